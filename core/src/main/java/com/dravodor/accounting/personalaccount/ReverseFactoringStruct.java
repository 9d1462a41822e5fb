/*
 * Public-field data holder naming a factoring supplier by oid, code and short address, plus a
 * term-of-payment holder.
 */
package com.dravodor.accounting.personalaccount;


public class ReverseFactoringStruct {

	public String oidFactoringSupplier;

	public String factoringSupplierCode;

	public String factoringSupplierShortAddress;

	public String numberAtFactoringCompany;

	public com.dravodor.accounting.termsofpayment.optTermsOfPayment hasTermOfPayment;
}
