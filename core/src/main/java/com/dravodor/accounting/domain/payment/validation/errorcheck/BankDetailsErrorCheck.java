package com.dravodor.accounting.domain.payment.validation.errorcheck;

import com.dravodor.accounting.domain.payment.FinancePayment;
import com.dravodor.accounting.domain.payment.GeneratePayment;
import com.dravodor.accounting.payment.GeneratePaymentErrormessageEnum;

import java.util.List;

/** Checks the bank details of a payment; each finding is one error message. */
public interface BankDetailsErrorCheck {

	/**
	 * checkBacs takes any finance payment; checkBankDetails only a generated one, and
	 * GeneratePaymentValidatorImpl appends its findings.
	 */
	List<GeneratePaymentErrormessageEnum> checkBacs(FinancePayment payment);

	List<GeneratePaymentErrormessageEnum> checkBankDetails(GeneratePayment payment);
}
