package com.dravodor.framework.domain.paymentbase;

/**
 * Swiss post cheque accounts: written "NN-NNNNNN-C" (prefix, number, check digit); the OCR-B data
 * format is the 9 digits without dashes, the number filled up with zeros to 6 digits.
 */
public final class BankDataChecker
{
    /**
     * This is the table of the recursive method: each step maps (carry + digit) mod 10 through it.
     */
    private static final int[] MOD10_TABLE = {0, 9, 4, 6, 8, 2, 7, 1, 3, 5};

    private BankDataChecker()
    {
    }

    /** the account in the OCR-B data format, or "" if it is not a valid post cheque account */
    public static String toOcrBDataFormat(String postChequeAccount)
    {
        if (postChequeAccount == null)
            return "";
        String s = postChequeAccount.trim();
        String digits;
        if (s.contains("-")) {
            // split drops trailing empty strings, so "01-123-" yields two parts and is rejected.
            String[] parts = s.split("-");
            if (parts.length != 3 || parts[0].length() != 2 || parts[1].isEmpty() || parts[1].length() > 6 || parts[2].length() != 1)
                return "";
            // The middle part is padded with zeros to 6 digits, e.g. "01-12345-6" gives "01" + "0"
            // + "12345" + "6" = "010123456".
            digits = parts[0] + "000000".substring(parts[1].length()) + parts[1] + parts[2];
        } else {
            digits = s;
        }
        // Both forms must end up as exactly nine digits; letters or a wrong length give "".
        if (!digits.matches("[0-9]{9}"))
            return "";
        // The ninth digit must equal the check digit of the first eight.
        return checkDigit(digits.substring(0, 8)) == digits.charAt(8) - '0' ? digits : "";
    }

    /** the post cheque account in its written form "NN-N..N-C", or "" if it is not valid */
    public static String checkPostChequeAccount(String postChequeAccount)
    {
        String ocr = toOcrBDataFormat(postChequeAccount);
        if (ocr.isEmpty())
            return "";
        // Leading zeros are removed, but the lookahead keeps at least one digit, so "000000"
        // becomes "0".
        String number = ocr.substring(2, 8).replaceFirst("^0+(?=.)", "");
        return ocr.substring(0, 2) + "-" + number + "-" + ocr.charAt(8);
    }

    /** recursive modulo-10 check digit of Swiss payment slips */
    public static int checkDigit(String digits)
    {
        // An empty string gives 0. For "12": carry becomes table[1] = 9, then table[(9+2) % 10] =
        // 9, and the result is (10-9) % 10 = 1.
        int carry = 0;
        for (char c : digits.toCharArray())
            carry = MOD10_TABLE[(carry + (c - '0')) % 10];
        return (10 - carry) % 10;
    }
}
