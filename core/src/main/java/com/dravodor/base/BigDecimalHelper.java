package com.dravodor.base;

import java.math.BigDecimal;

import com.dravodor.serverbase.mapper.BigDecimalMapper;

public final class BigDecimalHelper {

    private BigDecimalHelper() {
    }

    /** The sum of the values; nulls count as zero. */
    public static BigDecimal sum(BigDecimal[] values) {
        BigDecimal result = BigDecimal.ZERO;
        // An empty array gives zero; a null array throws NullPointerException.
        for (BigDecimal value : values) {
            result = result.add(BigDecimalMapper.toBigDecimal(value));
        }
        return result;
    }

    /** Plain text without exponent, '.' as decimal point; null gives "". */
    public static String toString(BigDecimal value) {
        return BigDecimalMapper.toString(value);
    }
}
