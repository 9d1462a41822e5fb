/*
 * Plain data carrier for the tax of an open item: rate, code and amounts.
 */
package com.dravodor.accounting.openitem;

public class OpenItemTaxStruct {
	public Object baseTaxAmount;
	public Object enteredTaxAmount;
	public Object oidTaxRate;
	public Object taxCode;
	public Object taxRate;
}
