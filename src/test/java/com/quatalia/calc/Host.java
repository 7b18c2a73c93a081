/*
 * Presses calculator keys named in the keys property and prints the display after each one, for
 * inspection rather than assertion. The options menu is created once, so the about key selects
 * item 0 and the exit key selects item 1. After an about key, the loop builds About from the
 * intent that Main recorded and prints its title and text.
 */
package com.quatalia.calc;

import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

/**
 * Starts Main under Robolectric and presses the keys named in the system
 * property keys (view id names, or about and exit for the menu), printing the display and the
 * status line after each. Run: mvn -q test -Dtest=Host -Dkeys="bt1 bt2 bt_plus bt3 bt_equal"
 */
@RunWith(RobolectricTestRunner.class)
public class Host {

	@Test
	public void run() throws Exception {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		Menu menu = new RoboMenu(main);
		main.onCreateOptionsMenu(menu);

		// When the property is unset, the split gives one empty token; the length check skips the
		// click, but the loop still prints a line.
		for (String key : System.getProperty("keys", "").trim().split("\\s+")) {
			if (key.equals("about") || key.equals("exit")) {
				main.onOptionsItemSelected(menu.getItem(key.equals("about") ? 0 : 1));
			} else if (key.length() > 0) {
				// Reflection on R.id resolves key names, so an unknown name throws and ends the
				// run.
				main.findViewById(R.id.class.getField(key).getInt(null)).performClick();
			}
			System.out.println(key + "\t[" + text(main, R.id.resultText) + "]\tstatus [" + text(main, R.id.statusText) + "]"
					+ (main.isFinishing() ? "\tfinished" : ""));
			if (key.equals("about")) {
				About about = Robolectric.buildActivity(About.class, shadowOf(main).getNextStartedActivity()).setup().get();
				System.out.println("About \"" + about.getTitle() + "\": " + text(about, R.id.editText1));
			}
		}
	}

	private static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
