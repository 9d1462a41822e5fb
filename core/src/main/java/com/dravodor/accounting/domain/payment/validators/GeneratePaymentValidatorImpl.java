package com.dravodor.accounting.domain.payment.validators;

import com.dravodor.accounting.domain.payment.GeneratePayment;
import com.dravodor.accounting.domain.payment.validation.errorcheck.BankDetailsErrorCheck;
import com.dravodor.accounting.domain.payment.validation.errorcheck.DefaultBankDetailsErrorCheck;
import com.dravodor.accounting.payment.GeneratePaymentErrormessageEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * A generated payment is in error when it pays nothing, when no own bank account could be
 * assigned (outside reverse factoring), or when its bank details fail the bank-details check.
 */
public class GeneratePaymentValidatorImpl implements GeneratePaymentValidator {

	private final BankDetailsErrorCheck mBankDetailsErrorCheck;

	public GeneratePaymentValidatorImpl() {
		// Uses DefaultBankDetailsErrorCheck; the other constructor takes any bank-details check.
		this(new DefaultBankDetailsErrorCheck());
	}

	public GeneratePaymentValidatorImpl(BankDetailsErrorCheck bankDetailsErrorCheck) {
		mBankDetailsErrorCheck = bankDetailsErrorCheck;
	}

	public List<GeneratePaymentErrormessageEnum> checkForErrors(GeneratePayment payment) {
		// All checks run and their findings accumulate; an empty list means no error.
		List<GeneratePaymentErrormessageEnum> result = new ArrayList<>();
		if (payment.hasNoRemittances()) {
			result.add(GeneratePaymentErrormessageEnum.GPET_HAS_NO_OPENITEMS);
		}
		// Reverse factoring needs no own bank account and also skips the bank-details check below.
		if (payment.getBankAccount() == null && !payment.getIsReverseFactoring()) {
			result.add(GeneratePaymentErrormessageEnum.GPET_NO_MATCHING_BANK_ACCOUNT_FOUND);
		}
		// Without a type of payment the bank details are not checked.
		if (payment.getTypeOfPayment() != null && !payment.getIsReverseFactoring()) {
			result.addAll(mBankDetailsErrorCheck.checkBankDetails(payment));
		}
		return result;
	}
}
