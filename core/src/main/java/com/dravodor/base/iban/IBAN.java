package com.dravodor.base.iban;

/**
 * An International Bank Account Number, held in electronic format (upper case, no blanks).
 */
public class IBAN {

    private final String mElectronic;

    /**
     * Only code in this package can create one; IBANFactory passes the upper-cased text without
     * blanks.
     */
    IBAN(String electronic) {
        mElectronic = electronic;
    }

    /** e.g. DE89370400440532013000 */
    public String toElectronicFormat() {
        return mElectronic;
    }

    /** Groups of four characters separated by blanks, e.g. DE89 3704 0044 0532 0130 00. */
    public String toPrintFormat() {
        // Capacity allows one blank per four characters. For example, 22 characters print as 27
        // with 5 blanks.
        StringBuilder result = new StringBuilder(mElectronic.length() + mElectronic.length() / 4);
        for (int i = 0; i < mElectronic.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                result.append(' ');
            }
            result.append(mElectronic.charAt(i));
        }
        return result.toString();
    }

    @Override
    public boolean equals(Object other) {
        // Equality compares the electronic format, so IBANs read from print and electronic text
        // are equal.
        return other instanceof IBAN && ((IBAN) other).mElectronic.equals(mElectronic);
    }

    @Override
    public int hashCode() {
        return mElectronic.hashCode();
    }

    @Override
    public String toString() {
        return mElectronic;
    }
}
