package com.dravodor.accounting.personalaccount;


public class SupplierSpecificDataStruct {

	public boolean forcedPayment;

	public Object hasRitenutaTaxCode;

	public boolean liableForTaxation;

	public boolean certificateOfExemption;

	public String certificateValidTo;

	public Object hasReverseFactoring;
}
