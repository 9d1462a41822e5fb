package com.dravodor.accounting.domain.payment.resolver;

import com.dravodor.accounting.domain.payment.FinancePayment;
import com.dravodor.accounting.domain.payment.GeneratePaymentSession;
import com.dravodor.accounting.domain.personalaccount.IPersonalAccountBankAddress;
import com.dravodor.serverbase.mapper.StringMapper;

/** The holder of the receiving bank account when it is not the personal account itself. */
public class PaymentDeviatingOwnerResolver {

	/** the payment's deviating owner, else the one of its bank address, else an empty text */
	public static String resolveDeviatingOwner(FinancePayment payment, GeneratePaymentSession session) {
		// The payment's own deviating owner takes precedence over the one of its bank address.
		if (!StringMapper.isNullString(payment.getDeviatingOwner())) {
			return payment.getDeviatingOwner();
		}
		// Found as PersonalAccountBankAddressResolver finds it; it can be null.
		IPersonalAccountBankAddress address = PersonalAccountBankAddressResolver.resolveBankAddress(payment);
		if (address != null && !StringMapper.isNullString(address.getDeviatingOwner())) {
			return address.getDeviatingOwner();
		}
		// An empty text rather than null, so callers can write it directly.
		return "";
	}
}
