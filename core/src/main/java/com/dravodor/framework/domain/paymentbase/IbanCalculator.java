package com.dravodor.framework.domain.paymentbase;

import java.math.BigInteger;

/** IBAN check digits (ISO 13616, modulo 97). */
public final class IbanCalculator
{
    private static final BigInteger NINETY_SEVEN = BigInteger.valueOf(97);

    private IbanCalculator()
    {
    }

    /** true if the IBAN (spaces allowed) has a valid structure and check digits */
    public static boolean checkIBAN(String iban)
    {
        return isValidIban(iban);
    }

    public static boolean isValidIban(String iban)
    {
        if (iban == null)
            return false;
        // Spaces are removed and case is ignored, so a grouped or lowercase IBAN is accepted.
        String s = iban.replace(" ", "").toUpperCase();
        // The length must be 5 to 34 characters, starting with two letters and two digits.
        if (s.length() < 5 || s.length() > 34 || !s.matches("[A-Z]{2}[0-9]{2}[A-Z0-9]+"))
            return false;
        // Country code and check digits move to the end; the IBAN is valid when the resulting
        // number mod 97 is 1.
        return toNumber(s.substring(4) + s.substring(0, 4)).mod(NINETY_SEVEN).intValue() == 1;
    }

    /** the two check digits for country code and basic bank account number */
    public static String calculateCheckDigits(String countryCode, String bban)
    {
        // Check digits "00" are appended with the country code. 98 minus the remainder gives
        // 2..98, padded to two digits, e.g. 5 becomes "05".
        int check = 98 - toNumber(bban.replace(" ", "").toUpperCase() + countryCode.toUpperCase() + "00").mod(NINETY_SEVEN).intValue();
        return check < 10 ? "0" + check : String.valueOf(check);
    }

    private static BigInteger toNumber(String s)
    {
        StringBuilder digits = new StringBuilder();
        // Letters become 10..35 (A=10, Z=35), so the number can be twice as long as the IBAN;
        // BigInteger holds it.
        for (char c : s.toCharArray())
            digits.append(Character.isDigit(c) ? String.valueOf(c) : String.valueOf(c - 'A' + 10));
        return new BigInteger(digits.toString());
    }
}
