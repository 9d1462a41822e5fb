package com.dravodor.personnel.domain.reports.wagetax;

/**
 * Wage tax return form from 2007: same church tax lines as before, lines 32 and 33 are summed from
 * 2007 on (see the return).
 */
public class WageTaxValuePositonFactory2007 extends WageTaxValuePositonFactory {
}
