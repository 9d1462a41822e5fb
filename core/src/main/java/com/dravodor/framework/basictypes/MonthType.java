/*
 * Calendar months; ordinals 0 to 11 match MonthEnum's numbers.
 */
package com.dravodor.framework.basictypes;

public enum MonthType {
	JANUARY, FEBRUARY, MARCH, APRIL, MAY, JUNE, JULY, AUGUST, SEPTEMBER, OCTOBER, NOVEMBER, DECEMBER
}
