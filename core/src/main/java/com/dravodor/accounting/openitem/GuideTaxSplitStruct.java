/*
 * Plain data carrier for one tax split: public fields, no logic.
 */
package com.dravodor.accounting.openitem;

public class GuideTaxSplitStruct {
	public boolean isDiscountable;
	public Object netAmount;
	public Object taxAmount;
	public Object taxCode;
	public Object taxRate;
}
