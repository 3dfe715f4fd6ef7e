/*
 * Draws 2D and 3D shapes with OpenGL ES 1.x fixed-function calls: colored or textured quads,
 * digits cut from texture atlases, circles, textured cubes and a cylindrical tyre; it also loads
 * bitmap resources into GL textures. Each draw fills a float array, copies it into a native-order
 * direct FloatBuffer, points the GL client arrays at it and calls glDrawArrays. The arrays and
 * most buffers come from static pools keyed by element count. Every method that asks for the same
 * size therefore shares one array or buffer, and each call overwrites what the previous one left.
 * Draw methods change GL state (client arrays, texturing, current color) and leave some of it on,
 * so what a call sees depends on the draw that ran before it.
 */
package com.lannodex.hanko;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Hashtable;

import javax.microedition.khronos.opengles.GL10;

/**
 * Has only static members and no per-instance state.
 */
public class GraphicUtil {
	/**
	 * Tyre radius in model units before scaling; with its x extent of -0.5..0.5, the unscaled tyre
	 * is one unit wide and one unit across.
	 */
	private static final float RADIUS = 0.5f;
	/**
	 * A centre of (0.375, 0.375) and a radius of 0.375 place the side disc in the texture square
	 * from 0 to 0.75 in both u and v.
	 */
	private static final float SIDE_TEXTURE_CENTER_U = 0.375f;
	private static final float SIDE_TEXTURE_CENTER_V = 0.375f;
	private static final float SIDE_TEXTURE_RADIUS = 0.375f;
	/**
	 * The tread samples v from 0.75 on its edge at x = -0.5 to 1.0 on its edge at x = +0.5, the
	 * band below the side disc.
	 */
	private static final float TYREROTATE_TEXTURE_BOTTOM_V = 1.0f;
	private static final float TYREROTATE_TEXTURE_TOP_V = 0.75f;
	/**
	 * Segment count for drawTyre; the tyre's array sizes, vertex count and scratch arrays all
	 * derive from it.
	 */
	private static final int TYRE_DIVIDES = 8;

	/**
	 * Scratch arrays keyed by length, one array per length for every caller. Each role has its own
	 * pool because drawTexture asks for an 8-float vertex array and an 8-float coordinate array at
	 * the same time, and a single pool would hand both the same array.
	 */
	private static Hashtable<Integer, float[]> verticesPool;
	private static Hashtable<Integer, float[]> colorsPool;
	private static Hashtable<Integer,float[]> coordsPool;

	/**
	 * Direct buffers keyed by float count, one pool per role for the same reason as the arrays
	 * above: a vertex buffer and a texture coordinate buffer of equal length must not share
	 * storage within one draw.
	 */
	private static Hashtable<Integer, FloatBuffer> polygonVerticesPool;
	private static Hashtable<Integer, FloatBuffer> polygonColorsPool;
	private static Hashtable<Integer, FloatBuffer> texCoordsPool;

	/**
	 * Decode options shared by every loadTexture call; the static block sets ARGB_8888, so bitmaps
	 * decode to 32-bit pixels with alpha.
	 */
	private static final BitmapFactory.Options	options		= new BitmapFactory.Options();
	static {
		verticesPool = new Hashtable<Integer, float[]>();
		colorsPool = new Hashtable<Integer, float[]>();
		coordsPool = new Hashtable<Integer, float[]>();
		
		polygonVerticesPool = new Hashtable<Integer, FloatBuffer>();
		polygonColorsPool = new Hashtable<Integer, FloatBuffer>();
		texCoordsPool = new Hashtable<Integer, FloatBuffer>();
		
		options.inPreferredConfig		= Bitmap.Config.ARGB_8888;
	}

	/**
	 * Returns the pooled array for size and creates it on first request. Callers get the same
	 * instance for the same size, so its contents are whatever the previous user left. Each draw
	 * method here writes every element before using it. For example, drawTexture and drawRectangle
	 * both receive the one 8-float array.
	 */
	public static float[] getVertices(int size) {
		float[] vertices = null;
		if(verticesPool.containsKey(size)) {
			vertices = verticesPool.get(size);
		}else{
			vertices = new float[size];
			verticesPool.put(size, vertices);
		}
		return vertices;
	}

	/**
	 * Same pooling as getVertices for color arrays; drawTexture and drawRectangle share the
	 * 16-float one.
	 */
	public static float[] getColors(int size) {
		float[] colors = null;
		if(colorsPool.containsKey(size)) {
			colors = colorsPool.get(size);
		}else{
			colors = new float[size];
			colorsPool.put(size, colors);
		}
		return colors;
	}
	
	/**
	 * Same pooling for texture coordinate arrays, kept apart from vertex arrays of equal length.
	 */
	public static float[] getCoords(int size) {
		float[] coords = null;
		if(coordsPool.containsKey(size)) {
			coords = coordsPool.get(size);
		}else{
			coords = new float[size];
			coordsPool.put(size, coords);
		}
		return coords;
	}
	
	/**
	 * Returns a direct buffer holding a copy of arr, reused for each array length. The first
	 * request for a length allocates through makeFloatBuffer, which already copies and rewinds.
	 * Later requests refill the existing buffer, so a buffer handed to glVertexPointer holds the
	 * data most recently written for that length.
	 */
	public final static FloatBuffer makeVerticesBuffer(float[] arr) {
		FloatBuffer fb;
		if(polygonVerticesPool.containsKey(arr.length)) {
			fb = polygonVerticesPool.get(arr.length);
			// clear resets position to 0 and limit to capacity; because the buffer was made for
			// exactly this length, put fills it completely.
			fb.clear();
			fb.put(arr);
			// Rewinds after put so GL reads from the first float rather than from the end.
			fb.position(0);
		}else{
			fb = makeFloatBuffer(arr);
			polygonVerticesPool.put(arr.length, fb);
		}

		return fb;
	}

	/**
	 * Same reuse rule as makeVerticesBuffer, in the color buffer pool.
	 */
	public final static FloatBuffer makeColorsBuffer(float[] arr) {
		FloatBuffer fb;
		if(polygonColorsPool.containsKey(arr.length)) {
			fb = polygonColorsPool.get(arr.length);
			fb.clear();
			fb.put(arr);
			fb.position(0);
		}else{
			fb = makeFloatBuffer(arr);
			polygonColorsPool.put(arr.length, fb);
		}

		return fb;
	}
	
	/**
	 * Same reuse rule as makeVerticesBuffer, in the texture coordinate buffer pool.
	 */
	public final static FloatBuffer makeTexCoordsBuffer(float[] arr) {
		FloatBuffer fb;
		if(texCoordsPool.containsKey(arr.length)) {
			fb = texCoordsPool.get(arr.length);
			fb.clear();
			fb.put(arr);
			fb.position(0);
		}else{
			fb = makeFloatBuffer(arr);
			texCoordsPool.put(arr.length, fb);
		}

		return fb;
	}
	
	/**
	 * Draws a vertical strip of five digit slots from a 4x4 atlas, centred on y, with the middle
	 * slot showing number. Slot i sits at y + 2h - i*h and shows number + i - 2. For number 0 the
	 * slots from top to bottom read 8, 9, 0, 1, 2. The sign of rotate picks which four slots are
	 * drawn: a non-negative value skips the top slot and a negative one skips the bottom slot.
	 */
	public static final void drawReel(GL10 gl, float x, float y, float w, float h, int texture, int number, float r, float g, float b, float a, float rotate) {
		final float wholeheight = h * 5;
		final float topY = y + 0.5f * wholeheight;
		final float fig1Y = topY - 0.5f * h;
		for(int i=0;i<5;i++) {
			float figNY = fig1Y - i * h ;
			// The single wrap below keeps figNumber in 0..9 only while number itself is in 0..9,
			// since i - 2 ranges over -2..2 and so the sum stays in -2..11.
			int figNumber = number + i - 2;
			if(figNumber < 0) {
				figNumber += 10;
			}else if(figNumber > 9) {
				figNumber -= 10;
			}

			// When rotate is exactly 0 this branch runs, so the else branch handles only negative
			// values.
			if(rotate >= 0 && (i == 1 || i == 2 || i == 3 || i == 4)) {
				drawNumber4_4(gl, x, figNY, w, h, texture, figNumber, 1, 1, 1, a);
			} else if(rotate <= 0 && (i == 0 || i == 1 || i == 2 || i == 3)) {
				drawNumber4_4(gl, x, figNY, w, h, texture, figNumber, 1, 1, 1, a);
			}
		}
	}
	
	/**
	 * Draws the lowest repeat decimal digits of number as a row of w-wide cells centred on x,
	 * padding with leading zeros and dropping higher digits. rightX is the row's right edge and
	 * fig1X the centre of the rightmost cell. Each pass takes number % 10 and moves one cell left.
	 * Example: x = 0, w = 1, repeat = 4, number = 305 gives cells at 1.5, 0.5, -0.5 and -1.5
	 * showing 5, 0, 3, 0. number is expected to be non-negative, because % keeps the sign.
	 */
	public static final void drawNumbers(GL10 gl, float x, float y, float w, float h, int texture, int number, int repeat, float r, float g, float b, float a) {
		final float wholeWidth = w * repeat;
		final float rightX = x + 0.5f * wholeWidth;
		final float fig1X = rightX - 0.5f * w;
		for(int i=0;i<repeat;i++) {
			float figNX = fig1X - i * w ;
			int n = number % 10;
			number = number / 10;
			drawNumber4_4(gl, figNX, y, w, h, texture, n, r, g, b, a);
		}
	}
	
	/**
	 * Anchors the row on the right rather than the centre: centerX simplifies to x + 0.5w, so
	 * fig1X equals x and the rightmost digit is centred on x, with the others stepping left.
	 * Example: x = 10, w = 2, repeat = 3 gives wholeWidth 6, centerX 10 + 3 - 2 = 11, and digit
	 * centres at 10, 8, 6.
	 */
	public static final void drawNumbersRightSide(GL10 gl, float x, float y, float w, float h, int texture, int number, int repeat, float r, float g, float b, float a) {
		final float wholeWidth = w * repeat;
		final float centerX = (x + 0.5f * wholeWidth) - 0.5f * w * (repeat-1);
		final float fig1X = centerX - 0.5f * w;
		for(int i=0;i<repeat;i++) {
			float figNX = fig1X - i * w ;
			int n = number % 10;
			number = number / 10;
			drawNumber4_4(gl, figNX, y, w, h, texture, n, 1, 1, 1, a);
		}
	}
	
	/**
	 * Uses the same right anchoring, but neighbouring digits are tansyukuRatio * w apart while
	 * each cell stays w wide, so a ratio below 1 makes cells overlap. Example: x = 0, w = 1, ratio
	 * 0.8, repeat 3 gives centres 0, -0.8 and -1.6.
	 */
	public static final void drawNumbersRightSide(GL10 gl, float x, float y, float w, float h, int texture, int number, int repeat, float r, float g, float b, float a, float tansyukuRatio) {
		final float wholeWidth = w * repeat;
		final float centerX = (x + 0.5f * wholeWidth) - 0.5f * w * (repeat-1);
		final float fig1X = centerX - 0.5f * w;
		for(int i=0;i<repeat;i++) {
			float figNX = fig1X - i * w * tansyukuRatio;
			int n = number % 10;
			number = number / 10;
			drawNumber4_4(gl, figNX, y, w, h, texture, n, 1, 1, 1, a);
		}
	}
	
	
	/**
	 * Spaces digits tansyukuRatio * w apart and bases the row's right edge on that narrower width,
	 * while the rightmost cell centre stays half a full w in from that edge. Example: x = 0, w =
	 * 1, ratio 0.8, repeat 2 gives wholeWidth 1.6, rightX 0.8, fig1X 0.3 and centres 0.3 and -0.5.
	 */
	public static final void drawNumbers(GL10 gl, float x, float y, float w, float h, int texture, int number, int repeat, float r, float g, float b, float a, float tansyukuRatio) {
		final float wholeWidth = repeat * w * tansyukuRatio;
		final float rightX = x + 0.5f * wholeWidth;
		final float fig1X = rightX - 0.5f * w;
		
		for(int i=0;i<repeat;i++) {
			float figNX = fig1X - i * w * tansyukuRatio;
			int n = number % 10;
			number = number / 10;
			drawNumber4_4(gl, figNX, y, w, h, texture, n, 1, 1, 1, a);
		}
	}
	
	/**
	 * Picks cell figNumber from a 5x5 atlas of 0.2-wide cells, counting along each row first:
	 * column figNumber % 5, row figNumber / 5. Example: 7 gives tx 0.4 and ty 0.2. Values 0..24
	 * stay inside the texture.
	 */
	public static final void drawNumber5_5(GL10 gl, float x, float y, float w, float h, int texture, int figNumber, float r, float g, float b, float a) {
		float tx = (figNumber % 5 ) * 0.2f;
		float ty = (figNumber / 5 ) * 0.2f;
		drawTexture(gl, x, y, w, h, texture, tx, ty, 0.2f, 0.2f, r, g, b, a);
	}
	
	/**
	 * Same scheme on a 4x4 grid of quarter cells, used by every digit-row method above. Example: 6
	 * gives column 2 and row 1, so tx 0.5 and ty 0.25. Values above 15 give ty of 1 or more.
	 */
	public static final void drawNumber4_4(GL10 gl, float x, float y, float w, float h, int texture, int figNumber, float r, float g, float b, float a) {
		float tx = (figNumber % 4 ) * 0.25f;
		float ty = (figNumber / 4 ) * 0.25f;
		drawTexture(gl, x, y, w, h, texture, tx, ty, 0.25f, 0.25f, r, g, b, a);
	}
	
	/**
	 * A single column of six rows taking the left 0.65 of the texture width; figNumber wraps
	 * modulo 6, so 8 selects row 2 at ty = 1/3.
	 */
	public static final void drawNumber6_2(GL10 gl, float x, float y, float w, float h, int texture, int figNumber, float r, float g, float b, float a) {
		float ty = (figNumber % 6) / 6.0f;
		drawTexture(gl, x, y, w, h, texture, 0, ty, 0.65f, 1.0f / 6.0f, r, g, b, a);
	}
	
	/**
	 * A 3x3 grid of thirds; 5 gives column 2 and row 1, so tx 2/3 and ty 1/3.
	 */
	public static final void drawNumber3_3(GL10 gl, float x, float y, float w, float h, int texture, int figNumber, float r, float g, float b, float a) {
		float tx = (figNumber % 3) / 3.0f;
		// The integer division picks the row before the float division scales it.
		float ty = ((figNumber / 3) / 3.0f);
		drawTexture(gl, x, y, w, h, texture, tx, ty, 1.0f / 3.0f, 1.0f / 3.0f, r, g, b, a);
	}
	
	/**
	 * A 2x2 grid of halves; 3 gives tx 0.5 and ty 0.5.
	 */
	public static final void drawNumber2_2(GL10 gl, float x, float y, float w, float h, int texture, int figNumber,  float r, float g, float b, float a) {
		float tx = (figNumber % 2) * 0.5f;
		float ty = (figNumber / 2) * 0.5f;
		drawTexture(gl, x, y, w, h, texture, tx, ty, 0.5f, 0.5f, r, g, b, a);
	}
	
	/**
	 * A full-width single column of eight rows; figNumber wraps modulo 8, so 9 shows row 1 at ty
	 * 1/8.
	 */
	public static final void drawNumber8_0(GL10 gl, float x, float y, float w, float h, int texture, int figNumber,  float r, float g, float b, float a) {
		float ty = (figNumber % 8) / 8.0f;
		drawTexture(gl, x, y, w, h, texture, 0, ty, 1.0f, 1.0f/8.0f, r, g, b, a);
	}
	
	/**
	 * A full-width column of six rows, wrapping modulo 6.
	 */
	public static final void drawNumber6_0(GL10 gl, float x, float y, float w, float h, int texture, int figNumber,  float r, float g, float b, float a) {
		float ty = (figNumber % 6) / 6.0f;
		drawTexture(gl, x, y, w, h, texture, 0, ty, 1.0f, 1.0f/6.0f, r, g, b, a);
	}
	
	/**
	 * A full-width column of five rows, wrapping modulo 5.
	 */
	public static final void drawNumber5_0(GL10 gl, float x, float y, float w, float h, int texture, int figNumber,  float r, float g, float b, float a) {
		float ty = (figNumber % 5) / 5.0f;
		drawTexture(gl, x, y, w, h, texture, 0, ty, 1.0f, 1.0f/5.0f, r, g, b, a);
	}
	
	/**
	 * A full-width column of four rows, wrapping modulo 4.
	 */
	public static final void drawNumber4_0(GL10 gl, float x, float y, float w, float h, int texture, int figNumber,  float r, float g, float b, float a) {
		float ty = (figNumber % 4) / 4.0f;
		drawTexture(gl, x, y, w, h, texture, 0, ty, 1.0f, 1.0f/4.0f, r, g, b, a);
	}
	
	/**
	 * Two columns by four rows; 5 gives column 1 and row 2, so tx 0.5 and ty 0.5. No wrap is
	 * applied, so values above 7 reach past v = 1.
	 */
	public static final void drawNumber4_2(GL10 gl, float x, float y, float w, float h, int texture, int figNumber,  float r, float g, float b, float a) {
		float tx = (figNumber % 2) / 2.0f;
		float ty = (figNumber / 2) / 4.0f;
		drawTexture(gl, x, y, w, h, texture, tx, ty, 1.0f / 2.0f, 1.0f / 4.0f, r, g, b, a);
	}
	
	/**
	 * Two full-height halves side by side; only the parity of figNumber matters, so 3 shows the
	 * right half.
	 */
	public static final void drawNumber0_2(GL10 gl, float x, float y, float w, float h, int texture, int figNumber,  float r, float g, float b, float a) {
		float tx = (figNumber % 2) / 2.0f;
		drawTexture(gl, x, y, w, h, texture, tx, 0, 1.0f / 2.0f, 1.0f, r, g, b, a);
	}
	
	/**
	 * Two columns by eight rows; 11 gives column 1 and row 5, so tx 0.5 and ty 5/8.
	 */
	public static final void drawNumber8_2(GL10 gl, float x, float y, float w, float h, int texture, int figNumber,  float r, float g, float b, float a) {
		float tx = (figNumber % 2) / 2.0f;
		float ty = (figNumber / 2) / 8.0f;
		drawTexture(gl, x, y, w, h, texture, tx, ty, 1.0f / 2.0f, 1.0f / 8.0f, r, g, b, a);
	}
	
	/**
	 * A full-width column of three rows, wrapping modulo 3.
	 */
	public static final void drawNumber3_0(GL10 gl, float x, float y, float w, float h, int texture, int figNumber, float r, float g, float b, float a) {
		float ty = (figNumber % 3) / 3.0f;
		drawTexture(gl, x, y, w, h, texture, 0, ty, 1.0f, 1.0f/3.0f, r, g, b, a);
	}
	
	/**
	 * A full-width column of two rows, wrapping modulo 2.
	 */
	public static final void drawNumber2_0(GL10 gl, float x, float y, float w, float h, int texture, int figNumber, float r, float g, float b, float a) {
		float ty = (figNumber % 2) / 2.0f;
		drawTexture(gl, x, y, w, h, texture, 0, ty, 1.0f, 1.0f/2.0f, r, g, b, a);
	}
	
	/**
	 * Draws an axis-aligned w by h quad centred on (x, y). It shows the texture rectangle that
	 * starts at (coordX, coordY) and spans coordWidth by coordHeight, with every vertex colored r,
	 * g, b, a. Vertices run bottom-left, bottom-right, top-left, top-right, which a four-vertex
	 * triangle strip turns into two triangles covering the quad.
	 */
	public static final void drawTexture(GL10 gl, float x, float y, float w, float h, int texture, float coordX, float coordY, float coordWidth, float coordHeight, float r, float g, float b, float a) {
		final float[] vertices = getVertices(4*2);
		vertices[0] = -0.5f * w + x;
		vertices[1] = -0.5f * h + y;
		vertices[2] = 0.5f * w + x; 
		vertices[3] = -0.5f * h + y;
		vertices[4] = -0.5f * w + x;
		vertices[5] = 0.5f * h + y;
		vertices[6] = 0.5f * w + x;
		vertices[7] = 0.5f * h + y;
		
		final float[] colors = getColors(4*4);
		// Writes one RGBA group per vertex: 4 vertices times 4 components fill all 16 floats.
		for(int i=0;i<4*4;) {
			colors[i++] = r;
			colors[i++] = g;
			colors[i++] = b;
			colors[i++] = a;
		}
		
		final float[] coords = getCoords(4*2);
		// The upper vertices take coordY and the lower ones coordY + coordHeight, so v increases
		// down the quad.
		coords[0] = coordX;               coords[1] = coordY + coordHeight;
		coords[2] = coordX + coordWidth;  coords[3] = coordY + coordHeight;
		coords[4] = coordX;               coords[5] = coordY;
		coords[6] = coordX + coordWidth;  coords[7] = coordY;
		
		final FloatBuffer polygonVertices = makeVerticesBuffer(vertices);
		final FloatBuffer polygonColors = makeColorsBuffer(colors);
		final FloatBuffer texCoords = makeTexCoordsBuffer(coords);

		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texture);

		// The pointers refer to pooled buffers, which keep their data only until another call
		// refills a buffer of the same length.
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, polygonVertices);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glColorPointer(4, GL10.GL_FLOAT, 0, polygonColors);
		gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoords);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);

		// Only the texture coordinate array and 2D texturing are switched off here; the vertex and
		// color arrays stay enabled for whatever is drawn next.
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisable(GL10.GL_TEXTURE_2D);
    }
	
	/**
	 * Draws the same quad as the other drawTexture, at depth z. x and y go into the vertex data,
	 * while z is applied as a translation between glPushMatrix and glPopMatrix, so the caller's
	 * model-view matrix is unchanged afterwards.
	 */
	public static final void drawTexture(GL10 gl, float x, float y, float z, float w, float h, int texture, float coordX, float coordY, float coordWidth, float coordHeight, float r, float g, float b, float a) {
		final float[] vertices = getVertices(4*2);
		vertices[0] = -0.5f * w + x;
		vertices[1] = -0.5f * h + y;
		vertices[2] = 0.5f * w + x; 
		vertices[3] = -0.5f * h + y;
		vertices[4] = -0.5f * w + x;
		vertices[5] = 0.5f * h + y;
		vertices[6] = 0.5f * w + x;
		vertices[7] = 0.5f * h + y;
		
		final float[] colors = getColors(4*4);
		for(int i=0;i<4*4;) {
			colors[i++] = r;
			colors[i++] = g;
			colors[i++] = b;
			colors[i++] = a;
		}
		
		final float[] coords = getCoords(4*2);
		coords[0] = coordX;               coords[1] = coordY + coordHeight;
		coords[2] = coordX + coordWidth;  coords[3] = coordY + coordHeight;
		coords[4] = coordX;               coords[5] = coordY;
		coords[6] = coordX + coordWidth;  coords[7] = coordY;
		
		final FloatBuffer polygonVertices = makeVerticesBuffer(vertices);
		final FloatBuffer polygonColors = makeColorsBuffer(colors);
		final FloatBuffer texCoords = makeTexCoordsBuffer(coords);

		gl.glPushMatrix();
		gl.glTranslatef(0, 0, z);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texture);

		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, polygonVertices);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glColorPointer(4, GL10.GL_FLOAT, 0, polygonColors);
		gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoords);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);

		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glPopMatrix();
    }
	
	/**
	 * Shows the whole texture: offset (0, 0) and size (1, 1) in texture space.
	 */
	public static final void drawTexture(GL10 gl, float x, float y, float w, float h, int texture, float r, float g, float b, float a) {
		drawTexture(gl, x, y, w, h, texture, 0,0,1,1, r, g, b, a);
	}
	
	/**
	 * Whole-texture form of the depth-translated drawTexture.
	 */
	public static final void drawTexture(GL10 gl, float x, float y, float z, float w, float h, int texture, float r, float g, float b, float a) {
		drawTexture(gl, x, y, z, w, h, texture, 0,0,1,1, r, g, b, a);
	}
	
	/**
	 * Decodes a drawable resource as ARGB_8888 through the shared options and uploads it as a new
	 * GL texture with linear filtering and only mip level 0. Returns the generated texture name
	 * and records it in TextureManager under resourceId. When decoding yields null, it returns 0
	 * and registers nothing.
	 */
	public static final int loadTexture(final GL10 gl, final Resources resources, final int resourceId ) {
		final int[]  textures = new int[1];
		final Bitmap bmp = BitmapFactory.decodeResource(resources, resourceId, options);       

		int result=0;

		if ( bmp != null ) {
			gl.glGenTextures(1, textures, 0);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bmp, 0);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
			// Binding 0 leaves no texture bound, so later texture parameter calls do not alter
			// this one.
			gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
			// The bitmap can be recycled here because texImage2D has already copied its pixels
			// into GL.
			bmp.recycle();
			result = textures[0];
			TextureManager.addTexture(resourceId, textures[0]);
		}
		return result;
	}
	
	/**
	 * Draws a filled circle of the given radius centred on (x, y) as divides separate triangles,
	 * each joining the centre with two neighbouring rim points. Example: divides 4 steps theta by
	 * pi/2, so the first triangle is (x, y), (x + radius, y), (x, y + radius). The array holds
	 * divides * 3 vertices of 2 floats each; divides 0 draws nothing.
	 */
	public static final void drawCircle(GL10 gl, float x, float y, int divides, float radius, float r, float g, float b, float a) {
		final float[] vertices = getVertices(divides*3*2);

		for (int i = 0, vi = 0 ; i < divides ; i++) {
			float theta1 = (2f / divides) * i * (float)Math.PI;
			float theta2 = (2f / divides) * (i + 1) * (float)Math.PI;
			vertices[vi++] = x; vertices[vi++] = y;
			vertices[vi++] = (float) Math.cos(theta1) * radius + x;
			vertices[vi++] = (float) Math.sin(theta1) * radius + y;
			vertices[vi++] = (float) Math.cos(theta2) * radius + x;
			vertices[vi++] = (float) Math.sin(theta2) * radius + y;
		}
		
		final FloatBuffer polygonVertices = makeVerticesBuffer(vertices);

		gl.glColor4f(r, g, b, a);
		// Without this, a color array left enabled by drawTexture or drawRectangle would override
		// the single color set by glColor4f.
		gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, polygonVertices);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDrawArrays(GL10.GL_TRIANGLES, 0, divides*3);
	}
	
	/**
	 * Draws an untextured w by h quad centred on (x, y), with the same vertex order as drawTexture
	 * and per-vertex color r, g, b, a. It leaves GL_TEXTURE_2D as it finds it; the drawTexture
	 * overloads switch texturing off when they finish.
	 */
	public static final void drawRectangle(GL10 gl, float x, float y, float w, float h, float r, float g, float b, float a) {
		final float[] vertices = getVertices(4*2);
		vertices[0] = -0.5f * w + x;
		vertices[1] = -0.5f * h + y;
		vertices[2] = 0.5f * w + x;
		vertices[3] = -0.5f * h + y;
		vertices[4] = -0.5f * w + x;
		vertices[5] = 0.5f * h + y;
		vertices[6] = 0.5f * w + x;
		vertices[7] = 0.5f * h + y;
		
		final float[] colors = getColors(4*4);
		for(int i=0;i<4*4;) {
			colors[i++] = r;
			colors[i++] = g;
			colors[i++] = b;
			colors[i++] = a;
		}
		
		final FloatBuffer polygonVertices = makeVerticesBuffer(vertices);
		final FloatBuffer polygonColors = makeColorsBuffer(colors);
		
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, polygonVertices);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glColorPointer(4, GL10.GL_FLOAT, 0, polygonColors);
		gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
	}
	
	/**
	 * Unit square, with w = h = 1, centred on (x, y).
	 */
	public static final void drawSquare(GL10 gl, float x, float y, float r, float g, float b, float a) {
		drawRectangle(gl, x, y, 1, 1, r, g, b, a);
	}
	
	/**
	 * Unit square centred on the origin.
	 */
	public static final void drawSquare(GL10 gl, float r, float g, float b, float a) {
		drawSquare(gl, 0, 0, r, g, b, a);
	}

	/**
	 * Opaque red (1, 0, 0, 1) unit square at the origin.
	 */
	public static final void drawSquare(GL10 gl) {
		drawSquare(gl, 1, 0, 0, 1);
	}

	/**
	 * Draws a textured unit cube centred at the origin of its own frame and placed by the matrix
	 * stack. Its 24 vertices form six faces of four, each drawn as its own four-vertex strip: z =
	 * +0.5, z = -0.5, x = -0.5, x = +0.5, y = +0.5, y = -0.5, each with a matching normal. With
	 * the matrix calls in this order, vertices rotate about z, then y, then x, are then scaled by
	 * w, h, d, and finally move to (x, y, z).
	 */
	public static final void drawCube(GL10 gl, float x, float y, float z, float w, float h, float d, float rx, float ry, float rz, int texture, float r, float g, float b, float a) {
		final float xWidth = 0.5f;
		final float yWidth = 0.5f;
		final float zWidth = 0.5f;
		
		// 72 floats: 3 coordinates times 4 vertices times 6 faces.
		final float[] vertices = getVertices(3*4*6);
		vertices[0] = -xWidth;
		vertices[1] = -yWidth;
		vertices[2] = zWidth;
		
		vertices[3] = xWidth;
		vertices[4] = -yWidth;
		vertices[5] = zWidth;
		
		vertices[6] = -xWidth;
		vertices[7] = yWidth;
		vertices[8] = zWidth;
		
		vertices[9] = xWidth;
		vertices[10] = yWidth;
		vertices[11] = zWidth;
		
		vertices[12] = -xWidth;
		vertices[13] = -yWidth;
		vertices[14] = -zWidth;
		
		vertices[15] = -xWidth;
		vertices[16] = yWidth;
		vertices[17] = -zWidth;
		
		vertices[18] = xWidth;
		vertices[19] = -yWidth;
		vertices[20] = -zWidth;
		
		vertices[21] = xWidth;
		vertices[22] = yWidth;
		vertices[23] = -zWidth;
		
		vertices[24] = -xWidth;
		vertices[25] = -yWidth;
		vertices[26] = zWidth;
		
		vertices[27] = -xWidth;
		vertices[28] = yWidth;
		vertices[29] = zWidth;
		
		vertices[30] = -xWidth;
		vertices[31] = -yWidth;
		vertices[32] = -zWidth;
		
		vertices[33] = -xWidth;
		vertices[34] = yWidth;
		vertices[35] = -zWidth;
		
		vertices[36] = xWidth;
		vertices[37] = -yWidth;
		vertices[38] = -zWidth;
		
		vertices[39] = xWidth;
		vertices[40] = yWidth;
		vertices[41] = -zWidth;
		
		vertices[42] = xWidth;
		vertices[43] = -yWidth;
		vertices[44] = zWidth;
		
		vertices[45] = xWidth;
		vertices[46] = yWidth;
		vertices[47] = zWidth;
		
		vertices[48] = -xWidth;
		vertices[49] = yWidth;
		vertices[50] = zWidth;
		
		vertices[51] = xWidth;
		vertices[52] = yWidth;
		vertices[53] = zWidth;
		
		vertices[54] = -xWidth;
		vertices[55] = yWidth;
		vertices[56] = -zWidth;
		
		vertices[57] = xWidth;
		vertices[58] = yWidth;
		vertices[59] = -zWidth;
		
		vertices[60] = -xWidth;
		vertices[61] = -yWidth;
		vertices[62] = zWidth;
		
		vertices[63] = -xWidth;
		vertices[64] = -yWidth;
		vertices[65] = -zWidth;
		
		vertices[66] = xWidth;
		vertices[67] = -yWidth;
		vertices[68] = zWidth;
		
		vertices[69] = xWidth;
		vertices[70] = -yWidth;
		vertices[71] = -zWidth;
		
		final float[] colors = getColors(3*4*6);
		for(int i=0;i<3*4*6;) {
			colors[i++] = r;
			colors[i++] = g;
			colors[i++] = b;
			colors[i++] = a;
		}
		
		// 48 floats: 2 per vertex for 24 vertices; each face maps the whole 0..1 texture square,
		// with its own corner order.
		final float[] coords = getCoords(2*4*6);
		coords[0] = 0; coords[1] = 0;
		coords[2] = 1; coords[3] = 0;
		coords[4] = 0; coords[5] = 1;
		coords[6] = 1; coords[7] = 1;
		
		coords[8] = 1; coords[9] = 0;
		coords[10] = 1; coords[11] = 1;
		coords[12] = 0; coords[13] = 0;
		coords[14] = 0; coords[15] = 1;
		
		coords[16] = 1; coords[17] = 0;
		coords[18] = 1; coords[19] = 1;
		coords[20] = 0; coords[21] = 0;
		coords[22] = 0; coords[23] = 1;
		
		coords[24] = 1; coords[25] = 0;
		coords[26] = 1; coords[27] = 1;
		coords[28] = 0; coords[29] = 0;
		coords[30] = 0; coords[31] = 1;

		coords[32] = 0; coords[33] = 0;
		coords[34] = 1; coords[35] = 0;
		coords[36] = 0; coords[37] = 1;
		coords[38] = 1; coords[39] = 1;

		coords[40] = 1; coords[41] = 0;
		coords[42] = 1; coords[43] = 1;
		coords[44] = 0; coords[45] = 0;
		coords[46] = 0; coords[47] = 1;
		
		// Unlike the 2D draws, these buffers are not pooled: three new direct buffers are
		// allocated on every call.
		final FloatBuffer polygonVertices = makeFloatBuffer(vertices);
		final FloatBuffer polygonColors = makeFloatBuffer(colors);
		final FloatBuffer polygonCoords = makeFloatBuffer(coords);

		gl.glPushMatrix();
		gl.glTranslatef(x, y, z);
		gl.glScalef(w, h, d);
		gl.glRotatef(rx, 1, 0, 0);
		gl.glRotatef(ry, 0, 1, 0);
		gl.glRotatef(rz, 0, 0, 1);
		
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texture);

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, polygonVertices);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glColorPointer(4, GL10.GL_FLOAT, 0, polygonColors);
		gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, polygonCoords);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		
		gl.glColor4f(1, 1, 1, 1);
		gl.glNormal3f(0, 0, 1);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		gl.glNormal3f(0, 0, -1);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 4, 4);
		// The two x faces use 0.8 gray and the others white; when the texture environment
		// multiplies by the current color, as GL's default modulate mode does, those two faces
		// come out darker.
		gl.glColor4f(0.8f, 0.8f, 0.8f, 1);
		gl.glNormal3f(-1, 0, 0);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 8, 4);
		gl.glNormal3f(1, 0, 0);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 12, 4);
		gl.glColor4f(1, 1, 1, 1);
		gl.glNormal3f(0, 1, 0);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 16, 4);
		gl.glNormal3f(0, -1, 0);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 20, 4);

		// Texturing and the coordinate array are switched off and the matrix is popped, restoring
		// the caller's transform; the vertex array stays enabled.
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glPopMatrix();
	}
	
	/**
	 * Uses the same geometry, transform order and face order as drawCube, but each face samples
	 * one quarter of the texture and every face is drawn in white. The two z faces take u 0.5..1,
	 * v 0..0.5, and the four x and y faces take u 0..0.5, v 0..0.5. Texture coordinates never
	 * exceed v = 0.5.
	 */
	public static final void drawDivTextureCube(GL10 gl, float x, float y, float z, float w, float h, float d, float rx, float ry, float rz, int texture, float r, float g, float b, float a) {
		final float xWidth = 0.5f;
		final float yWidth = 0.5f;
		final float zWidth = 0.5f;
		
		final float[] vertices = getVertices(3*4*6);
		vertices[0] = -xWidth;   vertices[1] = -yWidth;   vertices[2] = zWidth;
		vertices[3] = xWidth;    vertices[4] = -yWidth;   vertices[5] = zWidth;
		vertices[6] = -xWidth;   vertices[7] = yWidth;    vertices[8] = zWidth;
		vertices[9] = xWidth;    vertices[10] = yWidth;   vertices[11] = zWidth;
		vertices[12] = -xWidth;  vertices[13] = -yWidth;  vertices[14] =-zWidth;
		vertices[15] = -xWidth;  vertices[16] = yWidth;   vertices[17] =-zWidth;
		vertices[18] = xWidth;   vertices[19] = -yWidth;  vertices[20] =-zWidth;
		vertices[21] = xWidth;   vertices[22] = yWidth;   vertices[23] =-zWidth;
		vertices[24] = -xWidth;  vertices[25] = -yWidth;  vertices[26] =zWidth;
		vertices[27] = -xWidth;  vertices[28] = yWidth;   vertices[29] =zWidth;
		vertices[30] = -xWidth;  vertices[31] = -yWidth;  vertices[32] =-zWidth;
		vertices[33] = -xWidth;  vertices[34] = yWidth;   vertices[35] =-zWidth;
		vertices[36] = xWidth;   vertices[37] = -yWidth;  vertices[38] =-zWidth;
		vertices[39] = xWidth;   vertices[40] = yWidth;   vertices[41] =-zWidth;
		vertices[42] = xWidth;   vertices[43] = -yWidth;  vertices[44] =zWidth;
		vertices[45] = xWidth;   vertices[46] = yWidth;   vertices[47] =zWidth;
		vertices[48] = -xWidth;  vertices[49] = yWidth;   vertices[50] =zWidth;
		vertices[51] = xWidth;   vertices[52] = yWidth;   vertices[53] =zWidth;
		vertices[54] = -xWidth;  vertices[55] = yWidth;   vertices[56] =-zWidth;
		vertices[57] = xWidth;   vertices[58] = yWidth;   vertices[59] =-zWidth;
		vertices[60] = -xWidth;  vertices[61] = -yWidth;  vertices[62] =zWidth;
		vertices[63] = -xWidth;  vertices[64] = -yWidth;  vertices[65] =-zWidth;
		vertices[66] = xWidth;   vertices[67] = -yWidth;  vertices[68] =zWidth;
		vertices[69] = xWidth;   vertices[70] = -yWidth;  vertices[71] =-zWidth;
		
		final float[] colors = getColors(3*4*6);
		for(int i=0;i<3*4*6;) {
			colors[i++] = r;
			colors[i++] = g;
			colors[i++] = b;
			colors[i++] = a;
		}
		
		final float[] coords = getCoords(2*4*6);
		coords[0] = 0.5f; coords[1] = 0.0f;
		coords[2] = 1.0f; coords[3] = 0.0f;
		coords[4] = 0.5f; coords[5] = 0.5f;
		coords[6] = 1.0f; coords[7] = 0.5f;
		
		coords[8] = 1.0f; coords[9] = 0.0f;
		coords[10] = 1.0f; coords[11] = 0.5f;
		coords[12] = 0.5f; coords[13] = 0.0f;
		coords[14] = 0.5f; coords[15] = 0.5f;
		
		coords[16] = 0.5f; coords[17] = 0.0f;
		coords[18] = 0.5f; coords[19] = 0.5f;
		coords[20] = 0.0f; coords[21] = 0.0f;
		coords[22] = 0.0f; coords[23] = 0.5f;
		
		coords[24] = 0.5f; coords[25] = 0.0f;
		coords[26] = 0.5f; coords[27] = 0.5f;
		coords[28] = 0.0f; coords[29] = 0.0f;
		coords[30] = 0.0f; coords[31] = 0.5f;

		coords[32] = 0.0f; coords[33] = 0.0f;
		coords[34] = 0.5f; coords[35] = 0.0f;
		coords[36] = 0.0f; coords[37] = 0.5f;
		coords[38] = 0.5f; coords[39] = 0.5f;

		coords[40] = 0.5f; coords[41] = 0.0f;
		coords[42] = 0.5f; coords[43] = 0.5f;
		coords[44] = 0.0f; coords[45] = 0.0f;
		coords[46] = 0.0f; coords[47] = 0.5f;
		
		final FloatBuffer polygonVertices = makeFloatBuffer(vertices);
		final FloatBuffer polygonColors = makeFloatBuffer(colors);
		final FloatBuffer polygonCoords = makeFloatBuffer(coords);

		gl.glPushMatrix();
		gl.glTranslatef(x, y, z);
		gl.glScalef(w, h, d);
		gl.glRotatef(rx, 1, 0, 0);
		gl.glRotatef(ry, 0, 1, 0);
		gl.glRotatef(rz, 0, 0, 1);
		
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texture);

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, polygonVertices);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glColorPointer(4, GL10.GL_FLOAT, 0, polygonColors);
		gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, polygonCoords);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		
		gl.glColor4f(1, 1, 1, 1);
		gl.glNormal3f(0, 0, 1);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		gl.glNormal3f(0, 0, -1);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 4, 4);
		gl.glColor4f(1, 1, 1, 1);
		gl.glNormal3f(-1, 0, 0);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 8, 4);
		gl.glNormal3f(1, 0, 0);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 12, 4);
		gl.glColor4f(1, 1, 1, 1);
		gl.glNormal3f(0, 1, 0);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 16, 4);
		gl.glNormal3f(0, -1, 0);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 20, 4);

		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glPopMatrix();
    }
	
    /**
     * Draws a textured cylinder of radius RADIUS whose axis runs along x from -0.5 to 0.5, built
     * from TYRE_DIVIDES segments. Each segment has two tread triangles plus one fan triangle on
     * each flat side. Transforms apply in the same order as drawCube, so with no rotation w scales
     * the width along the axis while h and d scale the round profile. One texture holds both
     * parts: the tread uses the band v 0.75..1, and each side maps the disc set by the
     * SIDE_TEXTURE constants.
     */
    public final static void drawTyre(GL10 gl, float x, float y, float z, float w, float h, float d, float rx, float ry, float rz, int texture) {
    	// Sizes follow from the vertex count, 3 * 2 * 8 tread vertices plus 3 * 8 * 2 side
    	// vertices. At 3 floats per position and 2 per texture coordinate, that is 288 and 192
    	// floats with 8 divides.
    	float[] vertices = getVertices(3 * (3 * 2 * (TYRE_DIVIDES)+(3 * (TYRE_DIVIDES))*2));
    	float[] coords = getCoords(2 * (3 * 2 * (TYRE_DIVIDES)+(3 * (TYRE_DIVIDES))*2));
    	
    	// The rim arrays are static, so calls share them; the loop below refills them at the start
    	// of every call.
    	final float[] circleVerticesZ = mCircleVerticesZ;
    	final float[] circleVerticesY =  mCircleVerticesY;
    	final float[] sideTexCoordU = mSideTexCoordU;
    	for(int i=0;i<TYRE_DIVIDES;i++) {
    		float theta = (float)i / TYRE_DIVIDES * (float)Math.PI * 2.0f;
    		// z takes cosine and y takes sine, so angle 0 is the rim point at z = RADIUS, y = 0.
    		circleVerticesZ[i] = (float) Math.cos(theta) * RADIUS;
    		circleVerticesY[i] = (float) Math.sin(theta) * RADIUS;
    		// Each segment spans the same part of the texture, for example with 8 divides index 7
    		// gives 7/8 while index 8 is set to 1.0 below.
    		sideTexCoordU[i] = ((float)i / TYRE_DIVIDES);
    	}
    	sideTexCoordU[TYRE_DIVIDES] = 1.0f;
		
    	int calcPoint=0;
    	int calcTexPoint=0;
    	// tread: two triangles per segment
        for (int i = 0; i < TYRE_DIVIDES; i++) {
        	// j wraps the last segment's far edge back to rim point 0 to close the ring. Texture u
        	// uses i + 1 instead, so that edge maps to 1.0 rather than 0 and the texture does not
        	// run backwards across the last segment.
        	final int j = (i+1) % TYRE_DIVIDES;
        	
        	// The first triangle takes the left edge at angles i and j, then the right edge at i.
        	// The second reuses left j and right i and adds right j. v is 0.75 on the x = -0.5
        	// edge and 1.0 on the x = +0.5 edge.
        	vertices[calcPoint++] = -0.5f;
    		vertices[calcPoint++] = circleVerticesY[i];
    		vertices[calcPoint++] = circleVerticesZ[i];
    		coords[calcTexPoint++] = sideTexCoordU[i];
    		coords[calcTexPoint++] = TYREROTATE_TEXTURE_TOP_V;
        	
    		vertices[calcPoint++] = -0.5f;
    		vertices[calcPoint++] = circleVerticesY[j];
    		vertices[calcPoint++] = circleVerticesZ[j];
    		coords[calcTexPoint++] = sideTexCoordU[i+1];
    		coords[calcTexPoint++] = TYREROTATE_TEXTURE_TOP_V;
        	
    		vertices[calcPoint++] = 0.5f;
    		vertices[calcPoint++] = circleVerticesY[i];
    		vertices[calcPoint++] = circleVerticesZ[i];
    		coords[calcTexPoint++] = sideTexCoordU[i];
    		coords[calcTexPoint++] = TYREROTATE_TEXTURE_BOTTOM_V;
        	
    		vertices[calcPoint++] = -0.5f;
    		vertices[calcPoint++] = circleVerticesY[j];
    		vertices[calcPoint++] = circleVerticesZ[j];
    		coords[calcTexPoint++] = sideTexCoordU[i + 1];
    		coords[calcTexPoint++] = TYREROTATE_TEXTURE_TOP_V;
        	
    		vertices[calcPoint++] = 0.5f;
    		vertices[calcPoint++] = circleVerticesY[i];
    		vertices[calcPoint++] = circleVerticesZ[i];
    		coords[calcTexPoint++] = sideTexCoordU[i];
    		coords[calcTexPoint++] = TYREROTATE_TEXTURE_BOTTOM_V;
        	
    		vertices[calcPoint++] = 0.5f;
    		vertices[calcPoint++] = circleVerticesY[j];
    		vertices[calcPoint++] = circleVerticesZ[j];
    		coords[calcTexPoint++] = sideTexCoordU[i + 1];
    		coords[calcTexPoint++] = TYREROTATE_TEXTURE_BOTTOM_V;
        }
        
        // side at x = -0.5
        for(int i=0;i<TYRE_DIVIDES;i++) {
        	// Each side triangle joins the disc centre with the rim points at theta and
        	// theta_next. Rim positions use sine for y and cosine for z like the tread, while the
        	// texture disc uses cosine for u and sine for v. Example: theta 0 gives the rim point
        	// y 0, z 0.5 and the texture point (0.75, 0.375).
        	float theta = (float)i / TYRE_DIVIDES * (float)Math.PI * 2f;
        	float theta_next = (float)(i+1) / TYRE_DIVIDES * (float)Math.PI * 2f;
        	
        	// The centre of the side disc sits on the axis and samples the centre of the texture
        	// disc.
        	vertices[calcPoint++] = -0.5f;
    		vertices[calcPoint++] = 0.0f;
    		vertices[calcPoint++] = 0.0f;
    		coords[calcTexPoint++] = SIDE_TEXTURE_CENTER_U;
    		coords[calcTexPoint++] = SIDE_TEXTURE_CENTER_V;
        	
    		vertices[calcPoint++] = -0.5f;
    		vertices[calcPoint++] = (float) Math.sin(theta) * RADIUS;
    		vertices[calcPoint++] = (float) Math.cos(theta) * RADIUS;
    		coords[calcTexPoint++] = SIDE_TEXTURE_CENTER_U + (float) Math.cos(theta) * SIDE_TEXTURE_RADIUS;
    		coords[calcTexPoint++] = SIDE_TEXTURE_CENTER_V + (float) Math.sin(theta) * SIDE_TEXTURE_RADIUS;
        	
    		vertices[calcPoint++] = -0.5f;
    		vertices[calcPoint++] = (float) Math.sin(theta_next) * RADIUS;
    		vertices[calcPoint++] = (float) Math.cos(theta_next) * RADIUS;
    		coords[calcTexPoint++] =  SIDE_TEXTURE_CENTER_U + (float) Math.cos(theta_next) * SIDE_TEXTURE_RADIUS;
    		coords[calcTexPoint++] =  SIDE_TEXTURE_CENTER_V + (float) Math.sin(theta_next) * SIDE_TEXTURE_RADIUS;
        	}
        
        // side at x = 0.5
        for(int i=0;i<TYRE_DIVIDES;i++) {
        	// Repeats the loop above at x = +0.5; both sides sample the same disc of the texture.
        	float theta = (float)i / TYRE_DIVIDES * (float)Math.PI * 2f;
        	float theta_next = (float)(i+1) / TYRE_DIVIDES * (float)Math.PI * 2f;
        	
        	vertices[calcPoint++] = 0.5f;
    		vertices[calcPoint++] = 0.0f;
    		vertices[calcPoint++] = 0.0f;
    		coords[calcTexPoint++] = SIDE_TEXTURE_CENTER_U;
    		coords[calcTexPoint++] = SIDE_TEXTURE_CENTER_V;
        	
    		vertices[calcPoint++] = 0.5f;
    		vertices[calcPoint++] = (float) Math.sin(theta) * RADIUS;
    		vertices[calcPoint++] = (float) Math.cos(theta) * RADIUS;
    		coords[calcTexPoint++] = SIDE_TEXTURE_CENTER_U + (float) Math.cos(theta) * SIDE_TEXTURE_RADIUS;
    		coords[calcTexPoint++] = SIDE_TEXTURE_CENTER_V + (float) Math.sin(theta) * SIDE_TEXTURE_RADIUS;
        	
    		vertices[calcPoint++] = 0.5f;
    		vertices[calcPoint++] = (float) Math.sin(theta_next) * RADIUS;
    		vertices[calcPoint++] = (float) Math.cos(theta_next) * RADIUS;
    		coords[calcTexPoint++] =  SIDE_TEXTURE_CENTER_U + (float) Math.cos(theta_next) * SIDE_TEXTURE_RADIUS;
    		coords[calcTexPoint++] =  SIDE_TEXTURE_CENTER_V + (float) Math.sin(theta_next) * SIDE_TEXTURE_RADIUS;
        	}
    	
        final FloatBuffer verticesBuffer = makeVerticesBuffer(vertices);
        final FloatBuffer texCoordsBuffer = makeTexCoordsBuffer(coords);
        
        gl.glPushMatrix();
        gl.glTranslatef(x, y, z);
        gl.glScalef(w, h, d);
        gl.glRotatef(rx, 1, 0, 0);
        gl.glRotatef(ry, 0, 1, 0);
        gl.glRotatef(rz, 0, 0, 1);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, verticesBuffer);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        // With the color array off, glColor4f(1, 1, 1, 1) tints the whole tyre white.
        gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
        gl.glColor4f(1,1,1,1);
        
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordsBuffer);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, texture);
        // All 96 vertices are sent as separate triangles, as they are laid out; the vertex count
        // must stay in step with the sizes used for the vertex and coordinate arrays.
        gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 3 * 2 * (TYRE_DIVIDES)+(3 * (TYRE_DIVIDES))*2);
        // Texturing, the coordinate array and the matrix are restored afterwards; the vertex array
        // stays enabled and the color array stays disabled.
        gl.glDisable(GL10.GL_TEXTURE_2D);
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

        gl.glPopMatrix();
        
    }
	
	/**
	 * Rim scratch arrays for drawTyre, one entry per segment angle, holding RADIUS times cosine
	 * (z) and sine (y).
	 */
	private static float[] mCircleVerticesZ = new float[TYRE_DIVIDES];
	private static float[] mCircleVerticesY = new float[TYRE_DIVIDES];
	/**
	 * One entry longer than the rim arrays, so the last segment's far edge can take u = 1.0.
	 */
	private static float[] mSideTexCoordU = new float[TYRE_DIVIDES+1];
    
    /**
     * Copies arr into a new direct buffer of arr.length * 4 bytes in native byte order, the form
     * the GL pointer calls read, and rewinds it to position 0. Every call allocates; the pooled
     * make...Buffer methods call it only the first time they see a length.
     */
    public static final FloatBuffer makeFloatBuffer(float[] arr) {
		ByteBuffer bb = ByteBuffer.allocateDirect(arr.length*4);
		bb.order(ByteOrder.nativeOrder());
		FloatBuffer fb = bb.asFloatBuffer();
		fb.put(arr);
		fb.position(0);
		return fb;
	}

}
