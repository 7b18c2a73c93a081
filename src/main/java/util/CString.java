/*
 * Null-tolerant string helpers: blank checks, case-insensitive comparison, and number parsing that
 * returns a caller-supplied default instead of throwing. Object overloads call toString and
 * delegate to the String versions, which screen input with a regex first and then catch
 * NumberFormatException for values outside the type's range.
 */
package util;

import java.math.BigDecimal;

public class CString {
	public static boolean isNull(String stringVal) {
		return CString.isNull(stringVal, true);
	}

	public static boolean isNull(String stringVal, boolean includeBlankString) {
		// When includeBlankString is true, whitespace-only values such as "  " also count as null;
		// trim is reached only for non-null values.
		return stringVal == null || (includeBlankString && stringVal.trim().equals(""));
	}
	
	public static boolean equals(String str1, String str2) {
		// Ignores case, so equals("Abc", "aBC") is true, while a null or blank value on either
		// side gives false.
		return CString.compare(str1, str2, false) == 0;
	}

	public static int compare(String str1, String str2) {
		return CString.compare(str1, str2, false);
	}

	public static int compare(String str1, String str2, boolean caseSensitive) {
		// Both orders return -1, so compare(null, "a") and compare("a", null) are both -1.
		if (CString.isNull(str1) || CString.isNull(str2)) return -1;// str가 null이면 작은 값이라고 판단한다.
		return caseSensitive ? str1.compareTo(str2) : str1.compareToIgnoreCase(str2);
	}

	public static int parseInt(String strNumber) {
		return CString.parseInt(strNumber, 0);
	}

	public static int parseInt(Object number) {
		return CString.parseInt(number, 0);
	}
	
	public static int parseInt(Object number, int defaultVal) {
		return number != null ? CString.parseInt(number.toString(), defaultVal) : defaultVal;
	}
	
	public static int parseInt(String strNumber, int defaultVal) {
		// Digits with at most one leading sign, in int range; anything else yields defaultVal.
		if (CString.isNull(strNumber) || !strNumber.matches("^[-+]{0,1}[0-9]+$")) {
			return defaultVal;
		} else {
			try {
				// "+5" passes the regex and parses to 5, while "99999999999" also passes but
				// overflows into the catch.
				return Integer.parseInt(strNumber);
			} catch (NumberFormatException e) {
				return defaultVal;
			}
		}

	}

	public static boolean isNumber(String strNumber) {
		if (CString.isNull(strNumber)) {
			return false;
		} else {
			// Because the digits are [0-9]*, a lone "-" or "+" matches here.
			return strNumber.matches("^[-+]{0,1}[0-9]*$");
		}
	}

	public static long parseLong(String strNumber) {
		return CString.parseLong(strNumber, 0);
	}

	public static long parseLong(Object number) {
		return CString.parseLong(number, 0);
	}
	
	public static long parseLong(Object number, long defaultVal) {
		return number != null ? CString.parseLong(number.toString(), defaultVal) : defaultVal;
	}
	
	public static float parseFloat(Object number) {
		return number != null ? CString.parseFloat(number.toString(), 0f, 3) : 0f;
	}
	
	public static float parseFloat(String number, float defaultVal, int scale) {
		// Accepts only unsigned plain decimals like "3" or "2.50"; signs, exponents and a leading
		// dot yield defaultVal.
		if (number != null && number.matches("^[0-9]+[\\.][0-9]+|^[0-9]+")) {
			float f = Float.parseFloat(number);
			BigDecimal bd = new BigDecimal(f);
			// For example, "2.71828" with scale 3 rounds half up to 2.718 before converting back
			// to the nearest float.
			bd = bd.setScale(scale, BigDecimal.ROUND_HALF_UP);
			return bd.floatValue();
		} else {
			return defaultVal;
		}
		
	}

	public static long parseLong(String number, long defaultVal) {
		if (CString.isNull(number) || !number.matches("^[-+]{0,1}[0-9]+$")) {
			return defaultVal;
		} else {
			try {
				return Long.parseLong(number);
			} catch (NumberFormatException e) {
				return defaultVal;
			}
		}
	}

	public static boolean isFloatNumber(String strNumber) {
		if (CString.isNull(strNumber)) {
			return false;
		} else {
			// Matches "5." and "-3.14" but not ".5".
			return strNumber.matches("^[-+]{0,1}[0-9]+[\\.]{0,1}[0-9]*$");
		}
	}

	public static String charsToString(char chars[]) {
		String val = "";
		for (int i=0; i<chars.length; i++) {
			// An empty array returns "".
			val += chars[i];
		}
		return val;
	}
}
