/*
 * Plays whole games on the running game thread through Phone's taps, back key and lifecycle calls,
 * waiting on the thread's states rather than on fixed times. MyGlobal.rand is swapped for a Random
 * that always returns the lowest or the highest choice, which makes the papers predictable, and
 * leave puts back a fresh Random. The tests cover what each difficulty sets, stamping, scoring,
 * misses and game over, the game-over dialog's buttons, the back-key dialog and leaving the app
 * mid-play.
 */
package com.lannodex.hanko;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import com.ad_stir.icon.IconView;
import com.google.android.gms.ads.AdView;

import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Easy and hard games, play, the game-over buttons, the back key, and leaving and coming back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class GameTest {
	@Rule
	public final Phone phone = new Phone();
	private MyManageThread thread;
	private TitleManager title;
	private GameManager game;
	private PaperManager paper;

	@Before
	public void launch() {
		thread = phone.thread;
		title = thread.mMyTitle;
		game = thread.mMyGame;
		paper = game.mMyPaper;
	}

	/**
	 * MyGlobal.rand is static and outlives the test, so it is reset here for the tests that
	 * follow.
	 */
	@After
	public void leave() {
		MyGlobal.rand = new Random();
	}

	/** Papers drawn with the lowest choice of each pick match the sample; the highest, the most items. */
	static Random always(boolean highest) {
		// Only nextInt(int) is overridden: highest returns bound - 1, the largest value allowed,
		// and lowest returns 0; for example nextInt(3) gives 2 or 0.
		return new Random() {
			@Override
			public int nextInt(int bound) {
				return highest ? bound - 1 : 0;
			}
		};
	}

	/**
	 * The banner and icon ads must always share one visibility, and that shared value is returned.
	 */
	private int adVisibility() {
		assertEquals(phone.find(AdView.class).getVisibility(), phone.find(IconView.class).getVisibility());
		return phone.find(AdView.class).getVisibility();
	}

	/**
	 * A paper at x exactly 0 is standing still; the first page is left out because the hand does
	 * not stamp it.
	 */
	private void waitForStillPaperInPlay() {
		phone.waitFor(() -> game.getGameState() == GameStateManager.GAME_GAME && !paper.getIsFirstPage()
				&& paper.mPaper.getX() == 0f);
	}

	/** With play stopped, the still paper stays; the dialog's button resumes it with its timer moved on. */
	private void staysStoppedUntil(int button) {
		// For 1.5 s with play stopped the paper must not move; 300 ms after the button it is still
		// at 0, because its timer was moved on by the length of the stop instead of counting it,
		// and only later does it slide off to x below 0.
		phone.run(1500);
		assertEquals("stopped", 0f, paper.mPaper.getX(), 0f);
		phone.dialog(button);
		phone.run(300);
		assertEquals("the paper's timer moved on by the stop", 0f, paper.mPaper.getX(), 0f);
		phone.waitFor(() -> paper.mPaper.getX() < 0f);
	}

	/**
	 * With the highest random choice, the item count is the most the difficulty allows. The tap
	 * shows the small stamp 0.3 left of the button's centre and hides the ads; the door comment
	 * appears while the mode is still the title, then the game mode starts with the difficulty's
	 * paper duration and item count.
	 */
	private void startsAGame(Object button, int difficulty, long during, int items) {
		MyGlobal.rand = always(true);
		phone.tap(button);
		assertTrue(title.mSmallHanko.getIsShow());
		assertEquals(button.getX() - 0.3f, title.mSmallHanko.getX(), 0.0001f);
		phone.idle();
		assertEquals(View.INVISIBLE, adVisibility());
		phone.waitFor(() -> thread.mMyDoor.mComment.getIsShow());
		assertEquals(ModeManager.MODE_TITLE, thread.mMyMode.getMode());
		phone.waitFor(() -> thread.mMyMode.getMode() == ModeManager.MODE_GAME);
		assertEquals(difficulty, game.mMyDifficulty.getDifficulty());
		assertEquals(during, paper.getPaperDuring());
		assertEquals(items, paper.getCorrectKosuu());
		// The thread plays the go sound just after it sets GAME_GO.
		phone.waitFor(() -> game.getGameState() == GameStateManager.GAME_GO && phone.played(R.raw.go));
		// The ready sound must already have played by the time go has.
		assertTrue(phone.played(R.raw.ready));
		phone.waitFor(() -> game.getGameState() == GameStateManager.GAME_GAME);
	}

	@Test
	public void easyStartsAGameOfThousandMillisecondPapersWithOneItem() {
		startsAGame(title.mEasyButton, DifficultyManager.EASY, 1000, 1);
	}

	@Test
	public void hardStartsAGameOfSixHundredMillisecondPapersWithUpToThreeItems() {
		startsAGame(title.mHardButton, DifficultyManager.HARD, 600, 3);
	}

	@Test
	public void playStampsScoresMissesAndEndsOnTheThirdMissWithANewBest() {
		// With the lowest choice every paper matches the sample, so the one stamp scores and each
		// later unstamped paper is a miss.
		MyGlobal.rand = always(false);
		phone.tap(title.mEasyButton);
		phone.waitFor(() -> game.getGameState() == GameStateManager.GAME_GAME);
		// A tap on the hand during the first page leaves it up.
		phone.tap(game.mMyHand.mHand);
		assertEquals("the hand stays up on the first page", 0, game.mMyHand.getHandState());

		waitForStillPaperInPlay();
		// The played-sound record is cleared so that the check below sees only this stamp's sound.
		shadowOf(phone.activity.mSePlayer).clearPlayed();
		phone.tap(game.mMyHand.mHand);
		assertEquals(1, game.mMyHand.getHandState());
		phone.waitFor(() -> paper.getIsApproval() && phone.played(R.raw.hanko));
		phone.waitFor(() -> paper.getPoint() == 1);

		phone.waitFor(() -> game.mMyJudgeComment.getNotCorrectCounter() == 1 && game.mMyJudgeComment.mHukidashi.getIsShow());
		// A miss vibrates for 200 ms.
		assertEquals(200, phone.vibrated());
		// The thread turns the flash on just after it moves the screen.
		phone.waitFor(() -> game.getGameState() == GameStateManager.GAME_FLASH_QUAKE && game.getQuakeDeltaX() != 0f
				&& game.mMyFlash.getFlashOn());
		// The third miss ends the game, and the score of 1 is saved as the easy best and posted
		// once to the easy board.
		assertEquals(3, paper.getNotCorrectCounter());
		assertTrue(phone.played(R.raw.gameover));
		assertEquals("1", phone.file("easyscore.txt"));
		assertEquals(1, phone.logged("ScoreCenter", "postScore(com.lannodex.hanko_scoreboard1, 1)"));

		// The thread posts the ads just after it sets GAME_GAMEOVER_FIN.
		phone.waitFor(() -> game.getGameState() == GameStateManager.GAME_GAMEOVER_FIN && adVisibility() == View.VISIBLE);
		// A frame drawn at game over binds the dialog background.
		phone.frame();
		assertTrue(phone.bound.contains(phone.texture("mDialogBgTexture", 0)));
		// The new-best label blinks: shown, then hidden.
		phone.waitFor(() -> game.mGameOverDialog.mNewString0.getIsShow());
		phone.waitFor(() -> !game.mGameOverDialog.mNewString0.getIsShow());
	}

	@Test
	public void gameOverButtonsShowTheBoardAskForAnAdRetryAndGoToTheTitle() {
		// A hard game with no taps ends on three unstamped matching papers.
		MyGlobal.rand = always(false);
		GameOverDialog dialog = game.mGameOverDialog;
		phone.tap(title.mHardButton);
		phone.waitFor(() -> game.getGameState() == GameStateManager.GAME_GAMEOVER_FIN && adVisibility() == View.VISIBLE);

		// The ranking button opens the hard board; the appli button asks once for an interstitial.
		phone.tap(dialog.mRankingButton);
		phone.idle();
		assertEquals(1, phone.logged("ScoreCenter", "show(com.lannodex.hanko_scoreboard2)"));
		phone.tap(dialog.mAppliButton);
		phone.idle();
		assertEquals(1, phone.logged("goodADSDK", "showInterstitial(MainActivity)"));

		// Retry goes straight back to ready with the misses reset and the ads hidden, and the game
		// then runs to game over again.
		phone.tap(dialog.mRetryButton);
		phone.idle();
		assertEquals(GameStateManager.GAME_READY, game.getGameState());
		assertEquals(0, paper.getNotCorrectCounter());
		assertEquals(View.INVISIBLE, adVisibility());

		phone.waitFor(() -> game.getGameState() == GameStateManager.GAME_GAMEOVER_FIN);
		// To title shows the dialog's small stamp at once, then waits for the title with the door
		// settled.
		phone.tap(dialog.mToTitleButton);
		assertTrue(dialog.mSmallHanko.getIsShow());
		phone.waitFor(() -> thread.mMyMode.getMode() == ModeManager.MODE_TITLE && thread.mMyDoor.getIsDoorNotUpdate());
	}

	@Test
	public void backInAGameAsksNoResumesWithTheTimersMovedOnYesGoesToTheTitleElsewhereFinishes() {
		// Back during play opens a dialog; No resumes play, Yes returns to the title with the ads
		// shown, and a back on the title finishes the activity.
		MyGlobal.rand = always(false);
		phone.tap(title.mEasyButton);
		waitForStillPaperInPlay();
		phone.back();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		staysStoppedUntil(AlertDialog.BUTTON_NEGATIVE);

		phone.back();
		phone.dialog(AlertDialog.BUTTON_POSITIVE);
		assertEquals(ModeManager.MODE_TITLE, thread.mMyMode.getMode());
		assertEquals(View.VISIBLE, adVisibility());
		assertFalse(phone.activity.isFinishing());

		phone.back();
		assertTrue(phone.activity.isFinishing());
	}

	@Test
	public void leavingDuringPlayWaitsForThePauseDialogAndElsewhereJustStops() {
		// On a move to help, pause and stop freeze the door for 1 s with no dialog, and after
		// restart the move finishes. During play, leaving opens the dialog, and its Yes button
		// resumes play as No did in the back-key test.
		phone.tap(title.mHelpButton);
		phone.controller.pause().stop();
		float door = thread.mMyDoor.mRightDoor.getX();
		phone.run(1000);
		assertEquals(door, thread.mMyDoor.mRightDoor.getX(), 0f);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		phone.controller.restart().start().resume();
		phone.waitFor(() -> thread.mMyMode.getMode() == ModeManager.MODE_HELP && thread.mMyDoor.getIsDoorNotUpdate());
		phone.enter(ModeManager.MODE_TITLE, thread.mMyHelp.mToTitleButton);

		MyGlobal.rand = always(false);
		phone.tap(title.mEasyButton);
		waitForStillPaperInPlay();
		phone.controller.pause().stop();
		phone.idle();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		phone.controller.restart().start().resume();
		staysStoppedUntil(AlertDialog.BUTTON_POSITIVE);
	}
}
