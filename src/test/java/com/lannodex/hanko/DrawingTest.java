/*
 * Draws one frame per mode through Phone and checks, from the texture names bound to GL, that each
 * screen uses the texture for the language chosen on the title and never the other one. It then
 * checks that a pause deletes every texture name generated so far, and that a new surface after
 * resume generates a full second set with higher names.
 */
package com.lannodex.hanko;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The drawing of every screen and of the door. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class DrawingTest {
	@Rule
	public final Phone phone = new Phone();

	/**
	 * The mode is set directly and one frame drawn; element language of the array field must be
	 * bound and element 1 - language not, so language must be 0 or 1.
	 */
	private void assertDraws(int mode, String languageTexture, int language) {
		phone.thread.mMyMode.setMode(mode);
		phone.frame();
		assertTrue("mode " + mode, phone.bound.contains(phone.texture(languageTexture, language)));
		assertFalse("mode " + mode, phone.bound.contains(phone.texture(languageTexture, 1 - language)));
	}

	@Test
	public void everyModeAndTheDoorDrawInTheLanguageAndPauseDeletesTheTextures() {
		// One tap on the language button selects index 1; the thread is then stopped so that only
		// the test changes the mode.
		phone.tap(phone.thread.mMyTitle.mLangButton);
		phone.thread.setIsActive(false);
		assertDraws(ModeManager.MODE_TITLE, "mLinkButtonTexture", 1);
		assertDraws(ModeManager.MODE_GAME, "mPaperTexture", 1);
		assertDraws(ModeManager.MODE_BESTSCORE, "mHankoTexture", 1);
		assertDraws(ModeManager.MODE_HELP, "mHelpDialogTexture", 1);
		assertDraws(ModeManager.MODE_STORY, "mStoryDialogTexture", 1);

		phone.thread.mMyDoor.setStateClose();
		phone.thread.mMyDoor.mComment.setIsShow(true);
		assertDraws(ModeManager.MODE_TITLE, "mCommentTexture", 1);
		assertTrue(phone.bound.contains(phone.texture("mDoorTexture", 0)));

		// The test takes the names made so far to be 1 through generated, and each must come back
		// from the pause's delete exactly once.
		Set<Integer> loaded = new HashSet<>();
		for (int name = 1; name <= phone.generated; name++) loaded.add(name);
		phone.controller.pause();
		assertEquals(loaded, new HashSet<>(phone.deleted));
		assertEquals(phone.generated, phone.deleted.size());

		phone.controller.resume();
		phone.surface();
		// Resume and a new surface load the 74 textures again, so the count doubles to 148 and the
		// new names lie above 74.
		assertEquals(2 * 74, phone.generated);
		assertTrue(phone.texture("mLinkButtonTexture", 1) > 74);
		assertDraws(ModeManager.MODE_TITLE, "mLinkButtonTexture", 1);
	}
}
