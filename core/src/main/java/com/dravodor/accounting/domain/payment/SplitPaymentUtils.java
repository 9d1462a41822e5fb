package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.personalaccount.IPersonalAccountBankAddress;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;

public class SplitPaymentUtils {

	public static String getTaxNumber(OpenItem arg0) {
		throw new UnsupportedOperationException("SplitPaymentUtils.getTaxNumber");
	}

	public static boolean isForeignCurrencySplitPayment(GeneratePaymentSession arg0, OpenItem arg1) {
		throw new UnsupportedOperationException("SplitPaymentUtils.isForeignCurrencySplitPayment");
	}

	public static BankAccount getBankAccountForSplitPayment(BankAccount arg0) {
		throw new UnsupportedOperationException("SplitPaymentUtils.getBankAccountForSplitPayment");
	}

	public static IPersonalAccountBankAddress getBankAddressForSplitPayment(PersonalAccount arg0, IPersonalAccountBankAddress arg1) {
		throw new UnsupportedOperationException("SplitPaymentUtils.getBankAddressForSplitPayment");
	}

	public static boolean isSplitPayment(GeneratePaymentSession arg0, PersonalAccount arg1, OpenItem arg2, Object arg3, ModeOfPayment arg4) {
		throw new UnsupportedOperationException("SplitPaymentUtils.isSplitPayment");
	}
}
