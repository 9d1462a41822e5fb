package com.branerix.igf.core.util;

/** String helpers. */
public final class StringUtil {

	private StringUtil() {
	}

	public static boolean isEmpty(String s) {
		return s == null || s.isEmpty();
	}

	public static boolean isNotEmpty(String s) {
		return !isEmpty(s);
	}

	public static String repeat(char c, int count) {
		// A negative count gives "" instead of an exception.
		return String.valueOf(c).repeat(Math.max(0, count));
	}

	/**
	 * Text for a report field: report text fields are styled text, so the markup characters
	 * are escaped; null gives "".
	 */
	public static String toJasperString(String s) {
		if (s == null) {
			return "";
		}
		StringBuilder result = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			// Only &, < and > are escaped; quotes pass unchanged. Example: "a<b & c" becomes
			// "a&lt;b &amp; c".
			switch (c) {
				case '&': result.append("&amp;"); break;
				case '<': result.append("&lt;"); break;
				case '>': result.append("&gt;"); break;
				default: result.append(c);
			}
		}
		return result.toString();
	}
}
