package com.dravodor.accounting.domain.payment.reversefactoring.primerevenue;

import com.branerix.igf.core.util.StringUtil;

/**
 * Various utility and helper methods to create the filename and the buyer id (i.e. the supplier's name).
 */
public class PrimeRevenueUtils
{
    private static final String UNKNOWN_BUYER_ID = "unknown";
    private static final int MAX_LENGTH_BUYER_ID = 15;

    private PrimeRevenueUtils()
    {
        // nothing
    }

    /**
     * Creates a string from a given index, formatting it with a leading zero if it is a
     * number less than 10. No other checks are performed.
     * @param index the index
     * @return the index as string with a leading zero (if needed)
     */
    public static String toSequenceNumber(int index)
    {
        // Only single digits get padded: 5 becomes "05", 12 stays "12"; a negative index such as
        // -1 becomes "0-1".
        return (index < 10) ? "0" + String.valueOf(index) : String.valueOf(index);
    }

    /**
     * <p>Creates a buyer id based on the supplier's name by only keeping digits and dots. We
     * then assume a given supplier's name will always be the same number.</p>
     * <p>
     * The buyer id is cut to a maximum length of {@value #MAX_LENGTH_BUYER_ID}.
     * </p>
     *
     * @param input supplier's name
     * @return the appropriate buyer id or {@value #UNKNOWN_BUYER_ID}
     */
    public static String toBuyerId(String input)
    {
        if (StringUtil.isEmpty(input))
        {
            return UNKNOWN_BUYER_ID;
        }

        // Keeps digits and dots only: "Supplier 12.3-4" becomes "12.34".
        String value = input.replaceAll("[^0-9.]", "");
        // suppliers are always identified with a number, otherwise we use the default.
        if (value.isBlank() || !value.matches(".*\\d.*"))
        {
            return UNKNOWN_BUYER_ID;
        }

        // cut to specified length
        return (value.length() > MAX_LENGTH_BUYER_ID) ?
                value.substring(0, MAX_LENGTH_BUYER_ID) : value;
    }
}
