/*
 * Credit transfer service for foreign payments: it stores the country profile and creates a new
 * ForeignPaymentCreditSchemaMapper for it each time CreditService3 asks for a schema mapper.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v3.credit.foreign;

import com.dravodor.accounting.domain.payment.export.xml.profile.CountryPaymentProfile;
import com.dravodor.accounting.domain.payment.iso20022.schema.v3.credit.common.CreditService3;
import com.dravodor.framework.domain.payment.sepa.schema.PaymentSchemaMapper;

import iso.sepa.version3.credit.CustomerCreditTransferInitiationV03;

public class ForeignPaymentCreditService3 extends CreditService3 {

	private final CountryPaymentProfile profile;

	public ForeignPaymentCreditService3(CountryPaymentProfile profile) {
		this.profile = profile;
    }

	/**
	 * Each call rebuilds the mapper, together with its address strategy, from the stored profile.
	 */
	protected PaymentSchemaMapper<CustomerCreditTransferInitiationV03> getSchemaMapper() {
		return new ForeignPaymentCreditSchemaMapper(profile);
    }

}
