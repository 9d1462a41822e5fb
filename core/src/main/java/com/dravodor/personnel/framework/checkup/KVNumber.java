package com.dravodor.personnel.framework.checkup;

/**
 * A health insurance number (KVNR, unchangeable part): a capital letter, eight digits and a check
 * digit. The letter counts as its two-digit position in the alphabet (A = 01 ... Z = 26); the ten
 * digits so obtained are weighted 1, 2, 1, 2, ..., two-digit products replaced by their cross
 * sum; the sum modulo 10 is the check digit.
 */
public class KVNumber {
	private String mKvNumber;

	public KVNumber(String kvNumber) {
		mKvNumber = kvNumber;
	}

	/** true when a number is given and it has not the form above or its check digit is wrong; a blank number is not checked */
	public boolean isInvalidCheckDigit() {
		if (mKvNumber == null || mKvNumber.trim().isEmpty()) {
			return false;
		}
		String number = mKvNumber.trim().toUpperCase();
		// After trimming and upper-casing the number needs exactly one letter and nine digits, so
		// lower case passes.
		if (!number.matches("[A-Z][0-9]{9}")) {
			return true;
		}
		int letter = number.charAt(0) - 'A' + 1;
		// 'A' becomes "01" and 'Z' "26". That makes ten digits: two for the letter and eight from
		// the number.
		String digits = String.format("%02d", letter) + number.substring(1, 9);
		int sum = 0;
		for (int i = 0; i < digits.length(); i++) {
			// The weight is 1 on the letter's first digit and then alternates. A digit 7 at weight
			// 2 gives 14, which adds 5.
			int product = (digits.charAt(i) - '0') * (i % 2 == 0 ? 1 : 2);
			sum += product / 10 + product % 10;
		}
		return sum % 10 != number.charAt(9) - '0';
	}
}
