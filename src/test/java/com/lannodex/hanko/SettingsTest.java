/*
 * Drives the title screen's sound and language buttons through the Phone rule. It checks the flags
 * TitleManager reports, the text saved to sound.txt, lang.txt and the score files, and what a
 * pause and resume reads back. Each test acts by a tap or by WriteDataToFile, then calls
 * leaveAndComeBack, then asserts.
 */
package com.lannodex.hanko;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The sound and language switches, and the read-back of the settings and score files. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class SettingsTest {
	@Rule
	public final Phone phone = new Phone();
	private TitleManager title;

	@Before
	public void launch() {
		// Fetched once per test and asserted on after each resume, so the tests expect this same
		// title manager to be reloaded, not replaced.
		title = phone.thread.mMyTitle;
	}

	private void leaveAndComeBack() {
		// Pause then resume, with no restart, is the path on which the settings files must be read
		// again.
		phone.controller.pause().resume();
	}

	@Test
	public void soundButtonTurnsSoundOffThenOnAndResumeReadsItBack() {
		phone.tap(title.mSoundButton);
		assertFalse(title.getSoundOn());
		assertEquals("0", phone.file("sound.txt"));
		assertFalse(phone.played(R.raw.hanko));

		phone.tap(title.mSoundButton);
		assertTrue(title.getSoundOn());
		assertEquals("1", phone.file("sound.txt"));
		assertTrue(phone.played(R.raw.hanko));
		assertEquals(300, phone.vibrated());

		// Writing the file directly shows that resume takes the flag from sound.txt rather than
		// keeping the in-memory value.
		phone.activity.WriteDataToFile("sound.txt", "0");
		leaveAndComeBack();
		assertFalse(title.getSoundOn());
	}

	@Test
	public void languageButtonSwitchesTheTexturesAndResumeReadsItBack() {
		phone.tap(title.mLangButton);
		assertFalse(title.getIsJapanese());
		assertEquals("0", phone.file("lang.txt"));
		leaveAndComeBack();
		phone.surface();
		assertFalse(title.getIsJapanese());
		phone.frame();
		// Slot 1 of mLinkButtonTexture is bound when not Japanese and slot 0 when Japanese, judged
		// by which names the frame bound.
		assertTrue(phone.bound.contains(phone.texture("mLinkButtonTexture", 1)));
		assertFalse(phone.bound.contains(phone.texture("mLinkButtonTexture", 0)));

		phone.tap(title.mLangButton);
		assertTrue(title.getIsJapanese());
		assertEquals("1", phone.file("lang.txt"));
		phone.frame();
		assertTrue(phone.bound.contains(phone.texture("mLinkButtonTexture", 0)));
		assertFalse(phone.bound.contains(phone.texture("mLinkButtonTexture", 1)));
	}

	@Test
	public void missingOrEmptyFilesGiveSoundOnJapaneseAndNoBestScores() {
		String[] files = {"sound.txt", "lang.txt", "easyscore.txt", "hardscore.txt"};
		// Non-empty values come first, "0" for both switches and "5" for each score, so the
		// empty-file defaults below are not mistaken for values never read.
		for (String name : files) phone.activity.WriteDataToFile(name, name.endsWith("score.txt") ? "5" : "0");
		leaveAndComeBack();
		assertFalse(title.getSoundOn());
		assertFalse(title.getIsJapanese());
		assertEquals(5, phone.thread.mMyGame.getBestScore(1));

		for (String name : files) phone.activity.WriteDataToFile(name, "");
		leaveAndComeBack();
		assertTrue(title.getSoundOn());
		assertTrue(title.getIsJapanese());
		assertEquals(0, phone.thread.mMyGame.getBestScore(0));
		assertEquals(0, phone.thread.mMyGame.getBestScore(1));

		phone.activity.WriteDataToFile("sound.txt", "0");
		// The write just before deleting checks that the deletion decides the result; phone.file
		// answers "" both for a deleted file and for an empty name.
		for (String name : files) phone.activity.deleteFile(name);
		assertEquals("", phone.file("sound.txt"));
		assertEquals("", phone.file(""));
		leaveAndComeBack();
		assertTrue(title.getSoundOn());
		assertEquals(0, phone.thread.mMyGame.getBestScore(0));
	}
}
