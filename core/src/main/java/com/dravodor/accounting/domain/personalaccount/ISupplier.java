/*
 * Adds supplier-only getters to IPersonalAccount: forced payment, reverse factoring, a second tax
 * code, an exemption certificate with its end date, and tax liability.
 */
package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.accounting.domain.taxcode.TaxCode;

import java.util.Date;

/** The supplier side of a personal account. */
public interface ISupplier extends IPersonalAccount {

	boolean getForcedPayment();
	ReverseFactoring getReverseFactoring();
	TaxCode getRitenutaTaxCode();
	boolean getCertificateOfExemption();
	boolean getLiableForTaxation();
	Date getCertificateValidTo();
}
