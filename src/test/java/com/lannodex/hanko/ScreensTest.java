/*
 * Walks the title's other buttons on the running thread: best scores read from the score files,
 * both board buttons, help with a second tap ignored while the door moves, story paging by real
 * touches, the link, policy and appli buttons, and a tap on empty screen.
 */
package com.lannodex.hanko;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The best scores, help, story and links, from the title. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ScreensTest {
	@Rule
	public final Phone phone = new Phone();
	private TitleManager title;

	@Before
	public void launch() {
		title = phone.thread.mMyTitle;
	}

	@Test
	public void bestScoresShowTheFilesBestsAndBothBoards() {
		// The files are written before the pause and resume so that the resume reads them, giving
		// bests of 12 and 7.
		phone.activity.WriteDataToFile("easyscore.txt", "12");
		phone.activity.WriteDataToFile("hardscore.txt", "7");
		phone.controller.pause().resume();
		phone.enter(ModeManager.MODE_BESTSCORE, title.mBestScoreButton);
		assertEquals(12, phone.thread.mMyGame.getBestScore(0));
		assertEquals(7, phone.thread.mMyGame.getBestScore(1));

		BestScoreManager best = phone.thread.mMyBestScore;
		phone.tap(best.mEasyRankingButton);
		phone.idle();
		assertEquals(1, phone.logged("ScoreCenter", "show(com.lannodex.hanko_scoreboard1)"));
		phone.tap(best.mHardRankingButton);
		phone.idle();
		assertEquals(1, phone.logged("ScoreCenter", "show(com.lannodex.hanko_scoreboard2)"));

		phone.enter(ModeManager.MODE_TITLE, best.mToTitleButton);
	}

	@Test
	public void helpGoesThereAndBackAndATapWhileTheDoorMovesIsIgnored() {
		phone.tap(title.mHelpButton);
		// The story tap comes while the door is still moving, so the mode ends as help.
		phone.tap(title.mStoryButton);
		phone.waitFor(() -> phone.thread.mMyDoor.getIsDoorNotUpdate());
		assertEquals(ModeManager.MODE_HELP, phone.thread.mMyMode.getMode());
		phone.enter(ModeManager.MODE_TITLE, phone.thread.mMyHelp.mToTitleButton);
	}

	@Test
	public void storyPagesDragGlideAndSnapAndToTitleBlocksTheDrag() {
		phone.enter(ModeManager.MODE_STORY, title.mStoryButton);
		StoryManager story = phone.thread.mMyStory;

		// The first page holds against a drag to the right.
		phone.touch(MotionEvent.ACTION_DOWN, 100, 960);
		// From the first page a drag to the right leaves the base at 0.
		phone.touch(MotionEvent.ACTION_MOVE, 640, 960);
		assertEquals(0f, story.getDialogBasePosX(), 0f);
		phone.touch(MotionEvent.ACTION_UP, 640, 960);

		// A drag to the left moves the pages with the finger; the release glides on to page 2.
		phone.touch(MotionEvent.ACTION_DOWN, 1000, 960);
		phone.touch(MotionEvent.ACTION_MOVE, 190, 960);
		// By Phone's scale of 2/1080 GL units per pixel, the 810-pixel drag left is 1.5 units, so
		// the base is at -1.5.
		assertEquals(-1.5f, story.getDialogBasePosX(), 0.001f);
		phone.touch(MotionEvent.ACTION_UP, 190, 960);
		// The release glides on to exactly one page width left.
		phone.waitFor(() -> story.getDialogBasePosX() == -StoryManager.DIALOG_WIDTH);

		// The next-page hint blinks once on and off.
		phone.waitFor(() -> story.mNextString.getIsShow());
		phone.waitFor(() -> !story.mNextString.getIsShow());

		// A touch that starts on To title drags nothing.
		Object toTitle = story.mToTitleButton;
		float px = Phone.px(toTitle), py = Phone.py(toTitle);
		// A touch that starts on To title moves no page even 400 pixels later, and its release
		// returns to the title with the pages reset to 0.
		phone.touch(MotionEvent.ACTION_DOWN, px, py);
		phone.touch(MotionEvent.ACTION_MOVE, px - 400, py);
		assertEquals(-StoryManager.DIALOG_WIDTH, story.getDialogBasePosX(), 0f);
		phone.touch(MotionEvent.ACTION_UP, px - 400, py);
		phone.waitFor(() -> phone.thread.mMyMode.getMode() == ModeManager.MODE_TITLE);
		assertEquals(0f, story.getDialogBasePosX(), 0f);
	}

	@Test
	public void linkAndPolicyOpenTheirPagesAndAppliAsksForAnAd() {
		// The link opens a store search, the policy button opens its page, and the appli button
		// asks once for an interstitial.
		phone.tap(title.mLinkButton);
		Intent link = shadowOf(phone.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertTrue(link.getDataString().contains("/store/search?q="));

		phone.tap(title.mPolicyButton);
		Intent policy = shadowOf(phone.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, policy.getAction());
		assertTrue(policy.getDataString().endsWith("/hankopolicy.html"));

		phone.tap(title.mAppliButton);
		assertEquals(1, phone.logged("goodADSDK", "showInterstitial(MainActivity)"));
	}

	@Test
	public void aTapOnNoButtonDoesNothing() {
		// By Phone's formulas pixel (540, 555) is GL (0, 0.75), which hits no button: after 200 ms
		// the title and door are unchanged, no stamp shows, no activity starts, and the sound and
		// language files stay empty.
		phone.tap(540, 555);
		phone.run(200);
		assertEquals(ModeManager.MODE_TITLE, phone.thread.mMyMode.getMode());
		assertTrue(phone.thread.mMyDoor.getIsDoorNotUpdate());
		assertFalse(title.mSmallHanko.getIsShow());
		assertNull(shadowOf(phone.activity).getNextStartedActivity());
		assertEquals("", phone.file("sound.txt"));
		assertEquals("", phone.file("lang.txt"));
	}
}
