package com.lannodex.hanko;

import java.util.Hashtable;

import javax.microedition.khronos.opengles.GL10;

/**
 * Holds every texture that GraphicUtil.loadTexture made, so that they can all be deleted when the
 * GL context goes away with the surface.
 */
public class TextureManager {
	
	// テクスチャ名 → リソースID (同じリソースが二度読まれても、名前はそれぞれ残す)
	private static Hashtable<Integer, Integer> mTextures = new Hashtable<Integer, Integer>();

	public static final void addTexture(int resourceId, int textureName) {
		mTextures.put(textureName, resourceId);
	}
	
	/**
	 * Deletes every held texture with gl and forgets them; with none held, gl is not touched.
	 */
	public static final void deleteAll(GL10 gl) {
		// Hashtable's own methods lock this same object, so an addTexture waits until the names
		// are deleted and cleared.
		synchronized (mTextures) {
			if (mTextures.isEmpty()) {
				return;
			}
			// glDeleteTextures takes an int[], so the keys are copied into one and deleted in a
			// single call.
			int[] names = new int[mTextures.size()];
			int i = 0;
			for (Integer name : mTextures.keySet()) {
				names[i++] = name;
			}
			gl.glDeleteTextures(names.length, names, 0);
			mTextures.clear();
		}
	}

}
