/*
 * Calls CString's public static helpers: blank checks, case-insensitive equality, comparison and
 * number parsing. The parse calls expect the given default, or 0 without one, when the text is not
 * a plain number of that type or overflows it.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CStringTest {

	@Test
	public void publicCalls() {
		assertTrue(CString.isNull(null));
		assertTrue(CString.isNull(" "));
		// A false second argument makes whitespace not count as blank.
		assertFalse(CString.isNull(" ", false));

		assertTrue(CString.equals("MR", "mr"));
		// Two empty strings are expected to be unequal.
		assertFalse(CString.equals("", ""));
		assertEquals(-1, CString.compare(null, "a"));
		assertTrue(CString.compare("a", "B") < 0);
		// Without the flag, 'a' sorts before 'B' as if case is ignored; with true, it sorts after,
		// as raw character codes would.
		assertTrue(CString.compare("a", "B", true) > 0);

		assertEquals(-12, CString.parseInt("-12"));
		assertEquals(7, CString.parseInt((Object) "+7"));
		assertEquals(0, CString.parseInt((Object) null));
		assertEquals(5, CString.parseInt("1.5", 5));
		assertEquals(5, CString.parseInt("-", 5));
		assertEquals(0, CString.parseInt((Object) "-"));
		assertEquals(5, CString.parseInt("12345678901", 5));
		assertEquals(12345678901L, CString.parseLong("12345678901"));
		assertEquals(5L, CString.parseLong("x", 5L));
		assertEquals(5L, CString.parseLong("+", 5L));
		assertEquals(0L, CString.parseLong("-"));
		assertEquals(5L, CString.parseLong("99999999999999999999", 5L));

		// 2.3456 is expected back as 2.346, "-1" as 0, and "1e3" with 2 as the last argument as
		// the default 9.
		assertEquals(2.346f, CString.parseFloat((Object) "2.3456"), 0f);
		assertEquals(0f, CString.parseFloat((Object) "-1"), 0f);
		assertEquals(9f, CString.parseFloat("1e3", 9f, 2), 0f);

		assertTrue(CString.isNumber("-12"));
		assertFalse(CString.isNumber("1.5"));
		assertTrue(CString.isFloatNumber("12."));
		assertFalse(CString.isFloatNumber(".5"));
		assertFalse(CString.isFloatNumber("-"));

		assertEquals("abc", CString.charsToString(new char[] {'a', 'b', 'c'}));
	}
}
