/*
 * Plain data carrier: discount amount, date and percent plus a day count.
 */
package com.dravodor.accounting.openitem;

public class OpenItemDiscountStruct {
	public Object discountAmount;
	public Object discountDate;
	public Object discountPercent;
	public short dueDays;
}
