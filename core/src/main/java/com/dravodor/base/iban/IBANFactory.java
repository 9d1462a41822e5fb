package com.dravodor.base.iban;

import java.math.BigInteger;

/**
 * Spring bean "ibanFactory": reads IBANs in print or electronic format.
 */
public class IBANFactory {

    private static final BigInteger NINETY_SEVEN = BigInteger.valueOf(97);

    /**
     * @param text        the IBAN, blanks allowed, any case
     * @param lenient     true: only the form is checked (country code, check digits, letters and
     *                    digits, at most 34 characters); false: the ISO 7064 check sum (mod 97 = 1)
     *                    must be right too
     * @throws IllegalArgumentException when the text is no IBAN
     */
    public IBAN create(String text, boolean lenient) {
        if (text == null) {
            throw new IllegalArgumentException("IBAN is null");
        }
        // Only blanks are removed; tabs or dashes make the text fail the pattern.
        String electronic = text.replace(" ", "").toUpperCase();
        // The form is two letters, two digits, then 1 to 30 letters or digits, giving 5 to 34
        // characters. Country codes and per-country lengths are not checked.
        if (!electronic.matches("[A-Z]{2}[0-9]{2}[A-Z0-9]{1,30}")) {
            throw new IllegalArgumentException("Not an IBAN: [" + text + "]");
        }
        if (!lenient && !hasValidCheckSum(electronic)) {
            throw new IllegalArgumentException("Wrong IBAN check digits: [" + text + "]");
        }
        return new IBAN(electronic);
    }

    private static boolean hasValidCheckSum(String iban) {
        // The first four characters move to the end, and letters become 10 to 35 (A=10, Z=35).
        // DE89370400440532013000 becomes 370400440532013000131489, which is 1 mod 97.
        String rearranged = iban.substring(4) + iban.substring(0, 4);
        StringBuilder digits = new StringBuilder(rearranged.length() * 2);
        for (char c : rearranged.toCharArray()) {
            digits.append(Character.isDigit(c) ? String.valueOf(c) : String.valueOf(c - 'A' + 10));
        }
        // BigInteger is needed because the digit string, doubled by letters, is far longer than a
        // long can hold.
        return new BigInteger(digits.toString()).mod(NINETY_SEVEN).intValue() == 1;
    }
}
