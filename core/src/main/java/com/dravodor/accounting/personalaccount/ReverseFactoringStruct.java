package com.dravodor.accounting.personalaccount;


public class ReverseFactoringStruct {

	public String oidFactoringSupplier;

	public String factoringSupplierCode;

	public String factoringSupplierShortAddress;

	public String numberAtFactoringCompany;

	public Object hasTermOfPayment;
}
