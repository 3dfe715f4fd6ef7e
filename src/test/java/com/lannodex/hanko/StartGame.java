package com.lannodex.hanko;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: launches the game as a phone would and plays the steps of -Dtaps, printing one status
 * line after each. A step is a pixel point x,y (a tap), back, yes or no, with an optional +ms wait
 * (1000 ms by default). Not part of the default test run:
 * mvn -q test -Dtest=StartGame -Dtaps="270,960+9000 540,960"
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartGame {

	@Test
	public void start() {
		// This sends Log output, including the stubs' call logs, to stdout between the status
		// lines.
		ShadowLog.stream = System.out;
		Phone phone = new Phone();
		// Phone is not a @Rule here, so its setup and teardown are called by hand.
		phone.before();
		phone.frame();
		System.out.println("start -> " + phone.status());
		// With no -Dtaps the split yields one empty step, which is skipped below.
		for (String step : System.getProperty("taps", "").trim().split("\\s+")) {
			if (step.isEmpty()) continue;
			// The plus is escaped because split takes a regex, so "270,960+9000" taps and then
			// waits 9000 ms.
			String[] parts = step.split("\\+");
			if (parts[0].equals("back")) {
				phone.back();
			} else if (parts[0].equals("yes")) {
				phone.dialog(AlertDialog.BUTTON_POSITIVE);
			} else if (parts[0].equals("no")) {
				phone.dialog(AlertDialog.BUTTON_NEGATIVE);
			} else {
				String[] xy = parts[0].split(",");
				phone.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
			}
			phone.run(parts.length > 1 ? Long.parseLong(parts[1]) : 1000);
			phone.frame();
			System.out.println(step + " -> " + phone.status());
		}
		phone.after();
	}
}
