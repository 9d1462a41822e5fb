/*
 * Supplier-only settings as public fields; reverse factoring sits in an optReverseFactoring, which
 * holds data only while its discriminator is true.
 */
package com.dravodor.accounting.personalaccount;


public class SupplierSpecificDataStruct {

	public boolean forcedPayment;

	public com.dravodor.accounting.taxcode.optTaxCode hasRitenutaTaxCode;

	public boolean liableForTaxation;

	public boolean certificateOfExemption;

	public String certificateValidTo;

	public optReverseFactoring hasReverseFactoring;
}
