/*
 * Tests the rules of single managers built on their own, with the launched thread stopped and the
 * record of played sounds cleared before each test, so only the direct calls here move them. The
 * tests cover judging papers, the hand's path, the timed order of game states, best scores, story
 * paging and a button's hit box. REV, taken from MyManageThread, is the value handed to each
 * constructor, and the shared Random is reset after each test.
 */
package com.lannodex.hanko;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The rules the jobs rest on, on managers of their own; the launched game's thread is stopped, so
 * that it plays no part.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class RulesTest {
	private static final float REV = MyManageThread.GALLAXY_HEIGHT;
	@Rule
	public final Phone phone = new Phone();

	@Before
	public void stopTheGame() {
		phone.thread.setIsActive(false);
		shadowOf(phone.activity.mSePlayer).clearPlayed();
	}

	@After
	public void restoreRandom() {
		MyGlobal.rand = new Random();
	}

	/** Updates the paper until it has slid off and been judged, trying to stamp it on the way. */
	private static void slideOff(PaperManager paper) {
		while (paper.mPaper.getX() == 0f) paper.updatePaper();
		// Once the paper moves, its stamp is noted and an attempt made to flip it; it must not
		// change while sliding. The second loop runs until the paper is back at x 0, judged and
		// replaced.
		boolean stamped = paper.getIsApproval();
		paper.setIsApproval(!stamped, false);
		assertEquals("no stamp while sliding", stamped, paper.getIsApproval());
		while (paper.mPaper.getX() != 0f) paper.updatePaper();
	}

	@Test
	public void papersAreJudgedByMatchAndStampButTheFirstPageIsNot() {
		MyGlobal.rand = GameTest.always(false);
		// With a zero duration, at most one item and the lowest random choice, each paper matches
		// the sample; the first page starts stamped yet scores neither a point nor a miss.
		PaperManager paper = new PaperManager(REV);
		paper.setPaperDuring(0);
		paper.setMaxKosuu(1);
		paper.resetPaperInfo();
		assertTrue(paper.getIsApproval());
		slideOff(paper);
		assertEquals(0, paper.getPoint() + paper.getNotCorrectCounter());

		// A stamped match scores, an unstamped match is a miss and vibrates 200 ms;
		// setContentKosuu(2) makes a mismatch, which is a miss when stamped and a point when not.
		// Five papers have passed, so the order number is 5.
		paper.setIsApproval(true, false);
		slideOff(paper);
		assertEquals("stamped match", 1, paper.getPoint());
		slideOff(paper);
		assertEquals("unstamped match", 1, paper.getNotCorrectCounter());
		assertEquals(200, phone.vibrated());
		paper.mPaper.setContentKosuu(2);
		paper.setIsApproval(true, false);
		slideOff(paper);
		assertEquals("stamped mismatch", 2, paper.getNotCorrectCounter());
		paper.mPaper.setContentKosuu(2);
		slideOff(paper);
		assertEquals("unstamped mismatch", 2, paper.getPoint());
		assertEquals(5, paper.getOrderNumber());
	}

	@Test
	public void theHandGoesDownOnlyWhenTouchedAfterTheFirstPageAndStampsOnceOnItsWay() {
		HandManager hand = new HandManager(REV, 0f);
		Object h = hand.mHand;
		float top = h.getY();
		// On the first page a touch does nothing.
		hand.judgeTouchHand(0f, 0f, 0f, true);
		assertEquals("first page", 0, hand.getHandState());
		// A touch one float step right of the hand's right edge, and one just below the lower
		// bound the test uses, both miss; the exact corner hits and starts the move down.
		hand.judgeTouchHand(Math.nextUp(h.getX() + h.getWidth() / 2), top, 0f, false);
		hand.judgeTouchHand(0f, Math.nextDown(0f - h.getHeight() / 2), 0f, false);
		assertEquals("beside the hand", 0, hand.getHandState());
		hand.judgeTouchHand(h.getX() + h.getWidth() / 2, 0f - h.getHeight() / 2, 0f, false);
		assertEquals(1, hand.getHandState());

		// updateAutoHand returns true on one update only; the hand stops at y 0.33333334 in state
		// 2, ignores touches while moving, and goes back up to its start without a second stamp.
		int stamps = 0;
		while (hand.getHandState() == 1) {
			if (hand.updateAutoHand()) stamps++;
		}
		assertEquals(1, stamps);
		assertEquals(0.33333334f, h.getY(), 0f);
		hand.judgeTouchHand(0f, 0f, 0f, false);
		assertEquals("no touch while moving", 2, hand.getHandState());
		while (hand.getHandState() == 2) {
			if (hand.updateAutoHand()) stamps++;
		}
		assertEquals(1, stamps);
		assertEquals(top, h.getY(), 0f);
	}

	@Test
	public void gameStatesRunInOrderOnTheirTimes() {
		// The clock is moved back with addStateBaseTime; each shift is 1 ms past a round figure
		// (1001, 501, 301, 2651, 1001), and a check made before a shift keeps the state. With its
		// first flag false the ready check returns false and plays nothing; with it true it
		// returns true and plays ready. A later call with the second flag false moves to GO, plays
		// go and returns false.
		GameStateManager state = new GameStateManager();
		assertFalse(state.calcStageReadyTime(true, true));
		state.addStateBaseTime(-1001);
		assertFalse("sound off", state.calcStageReadyTime(false, true));
		assertFalse(phone.played(R.raw.ready));
		assertTrue(state.calcStageReadyTime(true, true));
		assertTrue(phone.played(R.raw.ready));
		assertEquals(GameStateManager.GAME_READY, state.getGameState());
		state.addStateBaseTime(-2000);
		assertFalse("ready sound played already", state.calcStageReadyTime(true, false));
		assertEquals(GameStateManager.GAME_GO, state.getGameState());
		assertTrue(phone.played(R.raw.go));

		state.calcStageGoTime();
		assertEquals(GameStateManager.GAME_GO, state.getGameState());
		state.addStateBaseTime(-501);
		state.calcStageGoTime();
		assertEquals(GameStateManager.GAME_GAME, state.getGameState());

		state.setGameState(GameStateManager.GAME_LASTCOMMENT);
		state.calcStageLastCommentTime();
		assertEquals(GameStateManager.GAME_LASTCOMMENT, state.getGameState());
		state.addStateBaseTime(-301);
		state.calcStageLastCommentTime();
		assertEquals(GameStateManager.GAME_FLASH_QUAKE, state.getGameState());
		assertFalse(state.calcStageFlashQuakeTime());
		state.addStateBaseTime(-2651);
		assertTrue(state.calcStageFlashQuakeTime());
		assertEquals(GameStateManager.GAME_PRE_GAMEOVER, state.getGameState());
		assertFalse(state.calcStagePreGameOverTime());
		state.addStateBaseTime(-1001);
		assertTrue(state.calcStagePreGameOverTime());
		assertEquals(GameStateManager.GAME_GAMEOVER_FIN, state.getGameState());
	}

	@Test
	public void theBestIsWrittenOnlyWhenBeatenAndPostedOnlyAboveZero() {
		// A score of 0 writes nothing and posts nothing; 5 is written and posted; a lower 3 leaves
		// the file at 5 but posts 5 again; hard keeps its own file and board.
		ScoreManager score = new ScoreManager();
		String easyPost = "postScore(com.lannodex.hanko_scoreboard1, ";
		score.checkAndSetBestScore(DifficultyManager.EASY, 0);
		phone.idle();
		assertEquals("", phone.file("easyscore.txt"));
		assertEquals(0, phone.logged("ScoreCenter", easyPost + "0)"));

		score.checkAndSetBestScore(DifficultyManager.EASY, 5);
		phone.idle();
		assertEquals("5", phone.file("easyscore.txt"));
		assertEquals(1, phone.logged("ScoreCenter", easyPost + "5)"));
		score.checkAndSetBestScore(DifficultyManager.EASY, 3);
		phone.idle();
		assertEquals("5", phone.file("easyscore.txt"));
		assertEquals(2, phone.logged("ScoreCenter", easyPost + "5)"));

		score.checkAndSetBestScore(DifficultyManager.HARD, 2);
		phone.idle();
		assertEquals("2", phone.file("hardscore.txt"));
		assertEquals(1, phone.logged("ScoreCenter", "postScore(com.lannodex.hanko_scoreboard2, 2)"));
		assertEquals(5, score.getBestScore(DifficultyManager.EASY));
	}

	private static void glide(StoryManager story) {
		// The tests take 100 updates as enough for any glide to finish.
		for (int i = 0; i < 100; i++) story.updateAfterDeltaX();
	}

	@Test
	public void storyDragsAreHeldToThePagesAndReleasesSnapToAPage() {
		// Pages are 2.3 apart and the base is held between 0 and -4.6. Taking setDialogPosXInfo as
		// the drag's start, the base moves by the drag: from -4.6 a move to 1.5 gives -3.1, which
		// glides to -2.3. From -2.3 a move to 1.3 gives -1.0, nearer 0; from 0 a move to -1.3 is
		// nearer -2.3.
		StoryManager story = new StoryManager(REV);
		story.setDialogPosXInfo(0f);
		story.touchMove(1f);
		assertEquals("first page", 0f, story.getDialogBasePosX(), 0f);
		story.touchMove(-5f);
		assertEquals("last page", -4.6f, story.getDialogBasePosX(), 0f);
		story.touchUp(-5f);
		glide(story);
		assertEquals(-4.6f, story.getDialogBasePosX(), 0f);

		story.setDialogPosXInfo(0f);
		story.touchMove(1.5f);
		story.touchUp(1.5f);
		glide(story);
		assertEquals("right to page 2", -2.3f, story.getDialogBasePosX(), 0f);

		// A release where the finger shows no direction glides to the nearer page.
		story.setDialogPosXInfo(0f);
		story.touchMove(1.3f);
		story.touchUp(0f);
		glide(story);
		assertEquals(0f, story.getDialogBasePosX(), 0f);
		story.setDialogPosXInfo(0f);
		story.touchMove(-1.3f);
		story.touchUp(0f);
		glide(story);
		assertEquals(-2.3f, story.getDialogBasePosX(), 0f);

		// A quick swipe, released just after its only move, glides the way the finger went.
		story.setDialogPosXInfo(0.8f);
		// From -2.3 a drag of -0.5 reaches only -2.8, yet the quick release glides on a whole page
		// to -4.6.
		story.touchMove(0.3f);
		story.touchUp(0.3f);
		glide(story);
		assertEquals("quick swipe left", -4.6f, story.getDialogBasePosX(), 0f);
		// A tap with no move turns no page.
		story.setDialogPosXInfo(0.5f);
		story.touchUp(0.5f);
		glide(story);
		assertEquals("tap", -4.6f, story.getDialogBasePosX(), 0f);
	}

	@Test
	public void aButtonIsHitOnItsEdgesAndMissedJustOutside() {
		// The hit box includes its edges; one float step outside misses and shows no stamp, and a
		// hit shows the small stamp and plays its sound.
		TitleManager title = new TitleManager(REV);
		Object easy = title.mEasyButton;
		float left = easy.getX() - easy.getWidth() / 2.0f, right = easy.getX() + easy.getWidth() / 2.0f;
		float bottom = easy.getY() - easy.getHeight() / 2.0f, top = easy.getY() + easy.getHeight() / 2.0f;
		assertFalse(title.judgeTouchEasyButton(Math.nextDown(left), top));
		assertFalse(title.judgeTouchEasyButton(right, Math.nextUp(top)));
		assertFalse(title.mSmallHanko.getIsShow());
		assertTrue(title.judgeTouchEasyButton(left, top));
		assertTrue(title.judgeTouchEasyButton(right, bottom));
		assertTrue(title.mSmallHanko.getIsShow());
		assertTrue(phone.played(R.raw.hanko));
	}
}
