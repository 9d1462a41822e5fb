package com.dravodor.accounting.domain.openitem;

import java.math.BigInteger;

/**
 * Swiss payment references: QR references (27 digits, modulo 10 recursive check digit, only with a
 * QR-IBAN), ISO 11649 creditor references ("RF" + 2 check digits + up to 21 characters, modulo
 * 97) and QR-IBANs (CH/LI IBAN whose institution id lies in 30000-31999).
 */
public class SwissReferenceUtil {

	/**
	 * Lookup table for mod10Recursive: the running carry plus the next digit, modulo 10, selects
	 * the new carry.
	 */
	private static final int[] MOD10_TABLE = {0, 9, 4, 6, 8, 2, 7, 1, 3, 5};

	/** The reference an open item is paid with: the ESR/QR number of its slip, else its reference number. */
	public static String getReference(OpenItem openItem) {
		if (openItem == null) {
			return null;
		}
		EsrPayment esrPayment = openItem.getEsrPayment();
		// A blank ESR number falls back to the reference number, which may itself be null.
		if (esrPayment != null && !isBlank(esrPayment.getEsrNumber())) {
			return esrPayment.getEsrNumber();
		}
		return openItem.getReferenceNumber();
	}

	/** True for a Swiss or Liechtenstein IBAN whose institution id (IID) is a QR-IID (30000-31999). */
	public static boolean isQRIban(Object iban) {
		// Spaces are removed and letters upper-cased first, so printed IBAN groups and lower case
		// are accepted.
		String value = normalize(iban == null ? null : iban.toString());
		// 21 characters is the length of CH and LI IBANs; anything else is rejected before it is
		// parsed.
		if (value.length() != 21 || !(value.startsWith("CH") || value.startsWith("LI"))) {
			return false;
		}
		// Characters 5 to 9 are the institution id. A non-digit there returns false instead of
		// letting parseInt throw.
		if (!value.substring(4, 9).chars().allMatch(Character::isDigit)) {
			return false;
		}
		// For example, an IBAN whose characters 5 to 9 are 30005 has IID 30005 and passes the
		// range check; 32000 does not.
		int iid = Integer.parseInt(value.substring(4, 9));
		// The IBAN check moves country code and check digits to the end; the result must be 1
		// modulo 97.
		return iid >= 30000 && iid <= 31999 && mod97(value.substring(4) + value.substring(0, 4)) == 1;
	}

	/** True for a 27-digit QR reference whose last digit is its modulo 10 recursive check digit. */
	public static boolean isQRReference(String reference) {
		String value = normalize(reference);
		// The first 26 digits produce the check digit, which must equal the 27th.
		return value.length() == 27 && value.chars().allMatch(Character::isDigit)
				&& mod10Recursive(value.substring(0, 26)) == value.charAt(26) - '0';
	}

	/** True for an ISO 11649 creditor reference (RF, two check digits, 1 to 21 letters or digits). */
	public static boolean isCreditorReference(String reference) {
		String value = normalize(reference);
		// 5 to 25 characters means "RF", two check digits and 1 to 21 payload characters.
		// Lower-case input is accepted because normalize upper-cases it.
		if (value.length() < 5 || value.length() > 25 || !value.startsWith("RF")
				|| !Character.isDigit(value.charAt(2)) || !Character.isDigit(value.charAt(3))
				|| !value.chars().allMatch(c -> (c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z'))) {
			return false;
		}
		// The string is valid when the mod97 of the payload followed by "RF" and the check digits
		// is 1. The length check above keeps the payload from being empty.
		return mod97(value.substring(4) + value.substring(0, 4)) == 1;
	}

	/** The modulo 10 recursive check digit of a digit string (Swiss ESR/QR procedure). */
	public static int mod10Recursive(String digits) {
		// An empty string leaves the carry at 0 and gives check digit 0.
		int carry = 0;
		for (int i = 0; i < digits.length(); i++) {
			carry = MOD10_TABLE[(carry + digits.charAt(i) - '0') % 10];
		}
		// Maps carry 0 to 0, not to 10, so the result is always a single digit.
		return (10 - carry) % 10;
	}

	/** Letters count as 10 (A) to 35 (Z), as for IBAN and creditor reference checks. */
	private static int mod97(String text) {
		// Each letter becomes two digits, e.g. "RF" becomes "2715" and "A1" becomes "101", which
		// is 4 modulo 97.
		StringBuilder digits = new StringBuilder();
		for (char c : text.toCharArray()) {
			if (Character.isDigit(c)) {
				digits.append(c);
			} else if (c >= 'A' && c <= 'Z') {
				digits.append(c - 'A' + 10);
			} else {
				// Any other character gives -1, which never equals the required 1.
				return -1;
			}
		}
		// BigInteger is used because the digit strings run far past the range of a long.
		return new BigInteger(digits.toString()).mod(BigInteger.valueOf(97)).intValue();
	}

	static String normalize(String value) {
		// Null becomes an empty string; all whitespace is removed, not only at the ends.
		return value == null ? "" : value.replaceAll("\\s", "").toUpperCase();
	}

	private static boolean isBlank(String value) {
		return value == null || value.trim().isEmpty();
	}
}
