package com.dravodor.accounting.domain.personalaccount;

import java.util.Date;

public interface ISupplier {

	boolean getForcedPayment();

	ReverseFactoring getReverseFactoring();

	String getRitenutaTaxCode();

	boolean getCertificateOfExemption();

	boolean getLiableForTaxation();

	Date getCertificateValidTo();
}
