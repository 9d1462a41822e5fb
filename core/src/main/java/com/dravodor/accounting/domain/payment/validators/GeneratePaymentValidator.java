package com.dravodor.accounting.domain.payment.validators;

import com.dravodor.accounting.domain.payment.GeneratePayment;
import com.dravodor.accounting.payment.GeneratePaymentErrormessageEnum;

import java.util.List;

/** The checks of a generated payment: its error list. */
public interface GeneratePaymentValidator {

	/**
	 * GeneratePaymentValidatorImpl returns every finding, and an empty list when there is none.
	 */
	List<GeneratePaymentErrormessageEnum> checkForErrors(GeneratePayment payment);
}
