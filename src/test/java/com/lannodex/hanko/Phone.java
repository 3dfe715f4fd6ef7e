package com.lannodex.hanko;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import device.GL10StandIn;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The phone's part, as Robolectric plays it: launches MainActivity on a 1080x1920 screen, hands a
 * renderer made as MainActivity makes it a 1080x1920 surface on the GL stand-in, and passes
 * touches, keys, dialog buttons and time. It notes what the renderer asks of GL. As a test rule,
 * it launches before each test and pauses the game after it, so that its thread stays still.
 */
class Phone extends ExternalResource {
	static final int WIDTH = 1080;
	static final int HEIGHT = 1920;

	ActivityController<MainActivity> controller;
	MainActivity activity;
	MyManageThread thread;
	MyRenderer renderer;
	GL10 gl;
	final List<Integer> bound = new ArrayList<>();
	final List<Integer> deleted = new ArrayList<>();
	int generated;
	int drawn;

	@Override
	protected void before() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		thread = activity.mManageThread;
		GL10 device = GL10StandIn.create();
		InvocationHandler driver = Proxy.getInvocationHandler(device);
		gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class}, (proxy, method, args) -> {
			switch (method.getName()) {
			case "glGenTextures":
				generated += (Integer) args[0];
				break;
			case "glBindTexture":
				// Binding 0 unbinds, so only real textures are noted.
				if ((Integer) args[1] != 0) bound.add((Integer) args[1]);
				break;
			case "glDeleteTextures":
				// Reads n names from offset on, as glDeleteTextures(n, names, offset) takes them.
				for (int i = 0; i < (Integer) args[0]; i++) deleted.add(((int[]) args[1])[(Integer) args[2] + i]);
				break;
			case "glDrawArrays":
				drawn++;
				break;
			default:
				break;
			}
			return driver.invoke(device, method, args);
		});
		// The test drives this renderer itself, on the test thread, through surface() and frame().
		renderer = new MyRenderer(activity, thread);
		surface();
	}

	void surface() {
		renderer.onSurfaceCreated(gl, null);
		renderer.onSurfaceChanged(gl, WIDTH, HEIGHT);
	}

	void frame() {
		bound.clear();
		// Reset per frame, so bound and drawn tell of the last frame only.
		drawn = 0;
		renderer.onDrawFrame(gl);
	}

	void touch(int action, float px, float py) {
		long now = SystemClock.uptimeMillis();
		// Meta state 0: a plain single-pointer event at the given pixels.
		MotionEvent event = MotionEvent.obtain(now, now, action, px, py, 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
	}

	void tap(float px, float py) {
		touch(MotionEvent.ACTION_DOWN, px, py);
		touch(MotionEvent.ACTION_UP, px, py);
	}

	/** The screen pixels of a sprite's centre, from its GL units. */
	static float px(Object sprite) {
		// One GL unit is half the screen width: x = 0 gives 540 px, x = 1 gives 1080.
		return (sprite.getX() + 1f) * WIDTH / 2f;
	}

	static float py(Object sprite) {
		// Also scaled by the width, from the centre and flipped since pixels grow downward: y = 0
		// gives 960 px, y = 1 gives 420.
		return HEIGHT / 2f - sprite.getY() * WIDTH / 2f;
	}

	void tap(Object sprite) {
		tap(px(sprite), py(sprite));
	}

	void back() {
		// Down then up, as one real key press.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// Runs what the key handler posted, such as a dialog.
		idle();
	}

	/** Clicks a button (AlertDialog.BUTTON_POSITIVE or _NEGATIVE) of the dialog showing. */
	void dialog(int which) {
		AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
		shown.getButton(which).performClick();
		idle();
	}

	void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets the game thread run for ms, running what it posts to the main thread. */
	void run(long ms) {
		long end = System.currentTimeMillis() + ms;
		// do-while so the looper runs at least once, even for 0 ms.
		do {
			idle();
			sleep();
		} while (System.currentTimeMillis() < end);
		// One last pass runs what the thread posted during the final sleep.
		idle();
	}

	/** Lets the game thread run until the condition holds; fails after a generous limit. */
	void waitFor(BooleanSupplier condition) {
		// 60 s limit; the failure message carries the game's state.
		long end = System.currentTimeMillis() + 60000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out at " + status());
			idle();
			sleep();
		}
		idle();
	}

	/** Goes to a mode through a tap on the button that starts it, and waits for the door to open. */
	void enter(int mode, Object button) {
		tap(button);
		waitFor(() -> thread.mMyMode.getMode() == mode && thread.mMyDoor.getIsDoorNotUpdate());
	}

	private static void sleep() {
		try {
			// 10 ms steps give the game thread time to run between looper passes.
			Thread.sleep(10);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	/** The first view of the type in the activity's layout, or null. */
	<T extends View> T find(Class<T> type) {
		return find(activity.getWindow().getDecorView(), type);
	}

	private static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view)) return type.cast(view);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) return found;
			}
		}
		return null;
	}

	/** The GL name of a texture the renderer loaded: a field of MyRenderer, and its index in an array field. */
	int texture(String field, int index) {
		try {
			java.lang.reflect.Field f = MyRenderer.class.getDeclaredField(field);
			f.setAccessible(true);
			java.lang.Object value = f.get(renderer);
			// An array field is indexed; a single-int field ignores the index.
			return value instanceof int[] ? ((int[]) value)[index] : (Integer) value;
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	String file(String name) {
		return activity.getFileData(name);
	}

	long vibrated() {
		return shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
	}

	boolean played(int resourceId) {
		return shadowOf(activity.mSePlayer).wasResourcePlayed(resourceId);
	}

	/** How many times a stand-in logged this call. */
	long logged(String tag, String call) {
		return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.equals(call)).count();
	}

	String status() {
		GameManager game = thread.mMyGame;
		return "mode=" + thread.mMyMode.getMode() + " door=" + thread.mMyDoor.getDoorState()
				+ " state=" + game.getGameState() + " points=" + game.mMyPaper.getPoint()
				+ " misses=" + game.mMyPaper.getNotCorrectCounter() + " easyBest=" + game.getBestScore(0)
				+ " hardBest=" + game.getBestScore(1) + " sound=" + (thread.mMyTitle.getSoundOn() ? "on" : "off")
				+ " lang=" + (thread.mMyTitle.getIsJapanese() ? "ja" : "en");
	}

	@Override
	protected void after() {
		controller.pause();
	}
}
