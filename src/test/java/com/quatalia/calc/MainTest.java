/*
 * Drives the calculator activity under Robolectric by clicking keys and reading the display and
 * status views, and also checks the About screen, the menu and the static square-root helper.
 * start() builds a fresh activity before each test. press clicks ids in order and returns the
 * display, and type turns a string into key clicks. The expected strings show the format: whole
 * results end with a dot, entries stay bare, and grouping adds commas.
 */
package com.quatalia.calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.widget.TextView;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	/**
	 * The digit keys come first, so KEYS[c - '0'] is the key for digit c;
	 * startsWithKeypadAndEmptyDisplay uses the rest only to check that each key exists.
	 */
	private static final int[] KEYS = {
		R.id.bt0, R.id.bt1, R.id.bt2, R.id.bt3, R.id.bt4, R.id.bt5, R.id.bt6, R.id.bt7, R.id.bt8, R.id.bt9,
		R.id.bt_dot, R.id.bt_pos_neg, R.id.bt_ac, R.id.bt_bc, R.id.bt_group,
		R.id.bt_plus, R.id.bt_minus, R.id.bt_product, R.id.bt_divisor, R.id.bt_equal,
		R.id.bt_sqrt, R.id.bt_square, R.id.bt_inverse, R.id.bt_percent,
		R.id.bt_m_clear, R.id.bt_m_plus, R.id.bt_m_minus, R.id.bt_m_result
	};

	private Main main;

	@Before
	public void start() {
		main = Robolectric.buildActivity(Main.class).setup().get();
	}

	private String press(int... ids) {
		for (int id : ids) {
			main.findViewById(id).performClick();
		}
		return text(R.id.resultText);
	}

	private String text(int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	private String type(String entry) {
		for (char c : entry.toCharArray()) {
			// A character other than a digit, '.' or '-' would pick a wrong key or index past the
			// array.
			press(c == '.' ? R.id.bt_dot : c == '-' ? R.id.bt_pos_neg : KEYS[c - '0']);
		}
		return text(R.id.resultText);
	}

	@Test
	public void startsWithKeypadAndEmptyDisplay() {
		for (int id : KEYS) {
			assertNotNull(main.findViewById(id));
		}
		assertEquals("", text(R.id.resultText));
		assertEquals("", text(R.id.statusText));
	}

	@Test
	public void numberEntry() {
		// A leading zero is dropped, a second dot is ignored, and '-' toggles the sign of the
		// current entry.
		assertEquals("7", type("07"));
		assertEquals("7.05", type(".05"));
		assertEquals("7.05", type("."));
		press(R.id.bt_ac);
		assertEquals("-5", type("-5"));
		assertEquals("5", type("-"));
		press(R.id.bt_ac);
		assertEquals("-0", type("-05"));
		assertEquals("-0.5", type(".5"));
		press(R.id.bt_ac);
		// Entry is expected to stop at 16 digits, so the 17th is ignored.
		assertEquals("1234567890123456", type("12345678901234567"));
	}

	@Test
	public void backspaceAndAllClear() {
		press(R.id.bt_m_clear);
		type("42");
		press(R.id.bt_m_plus);
		type("123");
		assertEquals("12", press(R.id.bt_bc));
		// All clear empties the display but keeps memory, so the later recall still gives 42.
		press(R.id.bt_ac);
		assertEquals("", text(R.id.resultText));
		assertEquals("42.", press(R.id.bt_m_result));
	}

	@Test
	public void arithmeticChainsAndEquals() {
		type("12");
		press(R.id.bt_plus);
		type("3");
		assertEquals("15.", press(R.id.bt_equal));
		assertEquals("=", text(R.id.statusText));

		press(R.id.bt_ac);
		type("2");
		// Operators apply left to right: 2×3 gives 6, then 6−4 shows 2 when divide is pressed, and
		// 2÷4 gives 0.5.
		press(R.id.bt_product);
		type("3");
		press(R.id.bt_minus);
		type("4");
		assertEquals("2.", press(R.id.bt_divisor));
		type("4");
		assertEquals("0.5", press(R.id.bt_equal));

		press(R.id.bt_ac);
		type("5");
		// A second operator replaces the first, so 5 + × 2 gives 10.
		press(R.id.bt_plus, R.id.bt_product);
		type("2");
		assertEquals("10.", press(R.id.bt_equal));

		press(R.id.bt_ac);
		type("8");
		press(R.id.bt_divisor);
		type("0");
		// Dividing by zero leaves the left operand, 8, on the display.
		assertEquals("8.", press(R.id.bt_equal));
	}

	@Test
	public void functions() {
		type("9");
		assertEquals("3.", press(R.id.bt_sqrt));
		assertEquals("9.", press(R.id.bt_square));
		// 1/9 is expected to show 16 fraction digits.
		assertEquals("0.1111111111111111", press(R.id.bt_inverse));

		press(R.id.bt_ac);
		type("50");
		assertEquals("0.5", press(R.id.bt_percent));

		press(R.id.bt_ac);
		type("-9");
		// The square root of a negative number and the inverse of zero both give 0.
		assertEquals("0.", press(R.id.bt_sqrt));

		press(R.id.bt_ac);
		type("0");
		assertEquals("0.", press(R.id.bt_inverse));
	}

	@Test
	public void memoryKeys() {
		press(R.id.bt_m_clear);
		assertEquals("", text(R.id.statusText));
		type("5");
		press(R.id.bt_m_plus);
		type("3");
		press(R.id.bt_m_plus);
		type("2");
		// Memory becomes 5+3−2 = 6, and the status line shows the last memory key.
		press(R.id.bt_m_minus);
		assertEquals("M−", text(R.id.statusText));
		assertEquals("6.", press(R.id.bt_m_result));
		assertEquals("MR", text(R.id.statusText));
		press(R.id.bt_m_clear);
		assertEquals("", text(R.id.statusText));
		assertEquals("0.", press(R.id.bt_m_result));
	}

	@Test
	public void groupingShowsSeparators() {
		type("1234567");
		assertEquals("1,234,567", press(R.id.bt_group));
		press(R.id.bt_product);
		type("2");
		assertEquals("2,469,134.", press(R.id.bt_equal));
		assertEquals("2469134.", press(R.id.bt_group));

		// Grouping is switched back on before the clear, so the entries below show commas while
		// keeping a trailing dot or a lone sign.
		press(R.id.bt_group, R.id.bt_ac);
		assertEquals("12.", type("12."));
		assertEquals("12.5", type("5"));
		press(R.id.bt_ac);
		assertEquals("1,234.", type("1234."));
		assertEquals("1,234.5", type("5"));
		press(R.id.bt_ac);
		assertEquals("-", type("-"));
		assertEquals("-5", type("5"));
		press(R.id.bt_ac);
		assertEquals("-0.5", type("0.5-"));
		press(R.id.bt_ac);
		assertEquals("-12,345", type("12345-"));
	}

	@Test
	public void menuOpensAboutAndExits() {
		Menu menu = new RoboMenu(main);
		assertTrue(main.onCreateOptionsMenu(menu));
		main.onOptionsItemSelected(menu.getItem(0));
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(About.class.getName(), intent.getComponent().getClassName());

		About about = Robolectric.buildActivity(About.class, intent).setup().get();
		// The title comes from the Title extra that About reads from Main's intent.
		assertEquals("SS", about.getTitle());
		assertEquals(about.getString(R.string.about_readme), ((TextView) about.findViewById(R.id.editText1)).getText().toString());
		about.findViewById(R.id.bt_close).performClick();
		assertTrue(about.isFinishing());

		// Closing About must not finish Main; only menu item 1 finishes it.
		assertFalse(main.isFinishing());
		main.onOptionsItemSelected(menu.getItem(1));
		assertTrue(main.isFinishing());
	}

	@Test
	public void decimalSqrt() {
		assertEquals(0, Main.decimalSqrt(new BigDecimal("9")).compareTo(new BigDecimal("3")));
		assertTrue(Main.decimalSqrt(new BigDecimal("2")).subtract(new BigDecimal("1.4142135623730950")).abs()
				.compareTo(new BigDecimal("0.0000000000000001")) < 0);
		// assertEquals on BigDecimal also compares scale, so the result for zero or negative input
		// must be exactly ZERO, not merely equal in value.
		assertEquals(BigDecimal.ZERO, Main.decimalSqrt(BigDecimal.ZERO));
		assertEquals(BigDecimal.ZERO, Main.decimalSqrt(new BigDecimal("-4")));
	}
}
