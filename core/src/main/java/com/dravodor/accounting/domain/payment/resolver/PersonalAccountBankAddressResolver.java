/*
 * Resolves which stored bank address of a personal account a payment goes to, and from it the bank
 * data. resolveBankData only unwraps what resolveBankAddress finds. The search compares account
 * numbers and IBANs after normalize has stripped spaces and upper-cased both sides.
 */
package com.dravodor.accounting.domain.payment.resolver;

import com.dravodor.accounting.domain.bankaccount.IBankData;
import com.dravodor.accounting.domain.payment.FinancePayment;
import com.dravodor.accounting.domain.payment.FinancePaymentSession;
import com.dravodor.accounting.domain.payment.GeneratePayment;
import com.dravodor.accounting.domain.personalaccount.IPersonalAccountBankAddress;
import com.dravodor.serverbase.mapper.StringMapper;

/**
 * Finds the bank address of the paid personal account that a payment goes to: the one the payment
 * was generated with, else the account's bank address with the payment's account number or IBAN.
 */
public class PersonalAccountBankAddressResolver {

	public static IBankData resolveBankData(FinancePayment payment, FinancePaymentSession session) {
		IPersonalAccountBankAddress address = resolveBankAddress(payment);
		return address == null ? null : address.getBankData();
	}

	public static IPersonalAccountBankAddress resolveBankAddress(FinancePayment payment) {
		// A bank address carried by a generated payment wins over any search; other payment types,
		// or a generated payment without one, fall through to the search.
		if (payment instanceof GeneratePayment && ((GeneratePayment) payment).getPersonalAccountBankAddress() != null) {
			return ((GeneratePayment) payment).getPersonalAccountBankAddress();
		}
		if (payment.getPersonalAccount() == null) {
			return null;
		}
		String accountNumber = normalize(payment.getBankAccountNumber());
		// The payment's short address owner field is the value compared as IBAN; normalizing both
		// sides makes "at61 19" and "AT6119" equal.
		String iban = normalize(payment.getShortAddressOwner());
		for (IPersonalAccountBankAddress address : payment.getPersonalAccount().getAllBankAddresses()) {
			String number = normalize(address.getAccountNumber());
			String addressIban = normalize(address.getBankData().getOtherReference());
			// An address with neither number is skipped; the test below also needs a non-empty
			// side, so an empty value never matches an empty payment field.
			if (number.isEmpty() && addressIban.isEmpty()) {
				continue;
			}
			// The first address in getAllBankAddresses order wins: its account number may equal
			// the payment's account number or IBAN, or its IBAN may equal the payment's IBAN.
			if (!number.isEmpty() && (number.equals(accountNumber) || number.equals(iban))
					|| !addressIban.isEmpty() && addressIban.equals(iban)) {
				return address;
			}
		}
		return null;
	}

	private static String normalize(String value) {
		// Values StringMapper counts as null become empty, so callers can use equals and isEmpty
		// without null checks.
		return StringMapper.isNullString(value) ? "" : value.replace(" ", "").toUpperCase();
	}
}
