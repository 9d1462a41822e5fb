/*
 * Converts terms of payment into the client's model, either directly or wrapped in an Optional
 * that is empty for null.
 */
package com.dravodor.accounting.servantimpl.termsofpayment;

import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import com.branerix.igf.fi.model.termsofpayment.TermsOfPaymentModel;
import com.dravodor.accounting.domain.termsofpayment.ITermOfPayment;

import java.util.Optional;

/** Maps terms of payment to the client's model. */
public class TermsOfPaymentMapper {

	private static final TermsOfPaymentMapper INSTANCE = new TermsOfPaymentMapper();

	public static TermsOfPaymentMapper getInstance() {
		return INSTANCE;
	}

	/**
	 * Requires a non-null argument, since the code and description getters are called on it
	 * without a check; use toOptModel when the terms may be absent.
	 */
	public TermsOfPaymentModel toModel(ITermOfPayment termOfPayment) {
		TermsOfPaymentModel model = new TermsOfPaymentModel();
		model.setObjectIdentifier(new ObjectIdentifierModel(termOfPayment));
		model.setCode(termOfPayment.getCode());
		model.setDescription(termOfPayment.getDescription(null));
		return model;
	}

	public Optional<TermsOfPaymentModel> toOptModel(ITermOfPayment termOfPayment) {
		return termOfPayment == null ? Optional.empty() : Optional.of(toModel(termOfPayment));
	}
}
