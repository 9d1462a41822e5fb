/*
 * Print option for a payment run list: one flag to sort by short address.
 */
package com.dravodor.accounting.paymentrun;


public class BacsPaymentRunListPrintOptionStruct {

	public boolean sortByShortAddress;
}
