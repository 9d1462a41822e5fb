/*
 * Holds a day number and a MonthEnum month, with no year.
 */
package com.dravodor.accounting.personalaccount;

import com.dravodor.framework.basictypes.MonthEnum;

public class DayMonthStruct {

	public short day;

	public MonthEnum month;
}
