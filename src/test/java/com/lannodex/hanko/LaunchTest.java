/*
 * Checks the state right after Phone launches MainActivity: the title mode, four distinct sound
 * IDs, a live game thread and both ad views. It also counts interstitial requests across a pause
 * and resume and, on a fresh surface, checks that 74 textures are generated, that each MyRenderer
 * field ending in Texture holds non-zero names, and that one frame draws the title.
 */
package com.lannodex.hanko;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ad_stir.icon.IconView;
import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The launch. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class LaunchTest {
	@Rule
	public final Phone phone = new Phone();

	@Test
	public void launchShowsTheTitleWithSoundsAdsAndEveryTexture() throws Exception {
		assertEquals(ModeManager.MODE_TITLE, phone.thread.mMyMode.getMode());
		// Only the first four entries are checked; each must be above 0 and no two alike.
		assertEquals(4, Arrays.stream(phone.activity.mSound, 0, 4).filter(id -> id > 0).distinct().count());
		assertTrue(phone.thread.isAlive());
		assertNotNull(phone.find(AdView.class));
		assertNotNull(phone.find(IconView.class));

		String interstitial = "showInterstitial(MainActivity, null, false, true)";
		assertEquals(1, phone.logged("goodADSDK", interstitial));
		// Each resume asks once more for the interstitial.
		phone.controller.pause().resume();
		assertEquals(2, phone.logged("goodADSDK", interstitial));

		// The surface after that resume loads all 74 textures, every texture field holding a name.
		phone.generated = 0;
		phone.surface();
		assertEquals(74, phone.generated);
		// Fields are chosen by the Texture suffix; an int field is wrapped in a one-element array
		// so both kinds are checked alike.
		for (Field field : MyRenderer.class.getDeclaredFields()) {
			if (!field.getName().endsWith("Texture")) continue;
			field.setAccessible(true);
			java.lang.Object value = field.get(phone.renderer);
			int[] names = value instanceof int[] ? (int[]) value : new int[] {(Integer) value};
			for (int name : names) assertNotEquals(field.getName(), 0, name);
		}

		phone.frame();
		// A title frame makes more than 20 draw calls.
		assertTrue(phone.drawn > 20);
		assertTrue(phone.bound.contains(phone.texture("mTitleTexture", 0)));
		assertTrue(phone.bound.contains(phone.texture("mSoundOnTexture", 0)));
	}
}
