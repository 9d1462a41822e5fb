package com.dravodor.accounting.personalaccount;


public class SupplierSpecificDataStruct {

	public boolean forcedPayment;

	public Object hasRitenutaTaxCode;

	public boolean liableForTaxation;

	public boolean certificateOfExemption;

	public Object certificateValidTo;

	public Object hasReverseFactoring;
}
