package com.dravodor.accounting.domain.payment.export.xml.util;

import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.bankaccount.BankAccountPersistencyManager;
import com.dravodor.accounting.domain.payment.PaymentFormatHelper;
import com.dravodor.base.configuration.Settings;
import com.dravodor.framework.domain.payment.sepa.data.LocationData;
import com.dravodor.framework.domain.payment.sepa.data.PartyData;
import com.dravodor.framework.domain.payment.sepa.data.PaymentInfoData;
import com.dravodor.accounting.domain.bankaccount.IBankAccount;

/** Reads what the XML mappers need from the SEPA data. */
public final class PaymentDataUtils {

	/** setting prefix: the IBAN that SEPA charges of a company bank account (code appended) are debited to */
	static final String CHARGES_IBAN_SETTING = "com.dravodor.payment.ChargesIBAN.";

	private PaymentDataUtils() {
	}

	/** the party's (first) address, or null */
	public static LocationData getAddress(PartyData party) {
		// Only the first location is used; a null party and a party without locations both give
		// null.
		return party == null || party.getLocations().isEmpty() ? null : party.getLocations().get(0);
	}

	/** the company bank account of the payment information block, or null */
	public static IBankAccount getBankAccount(PaymentInfoData paymentInfo) {
		// Without an oid no lookup is made at all.
		return paymentInfo.getBankAccountOid() == null ? null
				: BankAccountPersistencyManager.getBankAccountOrNull(paymentInfo.getBankAccountOid());
	}

	/**
	 * False whenever the block has no company bank account that can be found.
	 */
	public static boolean isUnicreditMulticashBGPaymentFormat(PaymentInfoData paymentInfo) {
		IBankAccount bankAccount = getBankAccount(paymentInfo);
		return bankAccount != null && PaymentFormatHelper.isUnicreditMulticashBGPaymentFormat(bankAccount);
	}

	/** the charges IBAN set for the company bank account in the settings, or null */
	public static String getChargesIBAN(PaymentInfoData paymentInfo) {
		IBankAccount bankAccount = getBankAccount(paymentInfo);
		// Only a BankAccount has the code that the setting key needs; other IBankAccount kinds and
		// null give null.
		if (!(bankAccount instanceof BankAccount)) {
			return null;
		}
		// For an account code "K1" this reads com.dravodor.payment.ChargesIBAN.K1.
		String iban = Settings.get(CHARGES_IBAN_SETTING + ((BankAccount) bankAccount).getCode());
		// Blank counts as unset. Spaces are removed, so "AB12 3456" becomes "AB123456".
		return iban == null || iban.isBlank() ? null : iban.replace(" ", "");
	}

	public static boolean isChargesIBANSet(PaymentInfoData paymentInfo) {
		return getChargesIBAN(paymentInfo) != null;
	}
}
