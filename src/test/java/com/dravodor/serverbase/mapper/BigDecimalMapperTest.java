package com.dravodor.serverbase.mapper;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

/**
 * Payroll adds clock times (hh.mm) by converting them to decimal hours and back
 * (CalculationCase.kumulationEchtzeit).
 */
class BigDecimalMapperTest {

    @Test
    void clockTimeConvertsToDecimalHoursAndBack() {
        // 1.45 reads as 1 h 45 min, which is 1.75 hours.
        assertEquals(new BigDecimal("1.75"), BigDecimalMapper.realTimeToDecimalTime(new BigDecimal("1.45")));
        // 0.25 hours are 15 minutes, so 2.25 hours read as 2.15.
        assertEquals(new BigDecimal("2.15"), BigDecimalMapper.decimalTimeToRealTime(new BigDecimal("2.25")));
        // 1:45 + 0:30 = 2:15
        BigDecimal sum = BigDecimalMapper.realTimeToDecimalTime(new BigDecimal("1.45"))
                .add(BigDecimalMapper.realTimeToDecimalTime(new BigDecimal("0.30")));
        // 1.75 + 0.50 = 2.25 hours, shown as 2.15.
        assertEquals(new BigDecimal("2.15"), BigDecimalMapper.decimalTimeToRealTime(sum));
        // 59.5 minutes round up to a full hour
        assertEquals(new BigDecimal("3.00"), BigDecimalMapper.decimalTimeToRealTime(new BigDecimal("2.9917")));
    }
}
