package com.dravodor.accounting.personalaccount;


public class ReverseFactoringStruct {

	public Object oidFactoringSupplier;

	public Object factoringSupplierCode;

	public Object factoringSupplierShortAddress;

	public Object numberAtFactoringCompany;

	public Object hasTermOfPayment;
}
