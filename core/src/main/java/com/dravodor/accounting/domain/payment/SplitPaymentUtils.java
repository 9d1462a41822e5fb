package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.openitem.IOpenItem;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.OpenItemType;
import com.dravodor.accounting.domain.personalaccount.IPersonalAccountBankAddress;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.framework.domain.country.ICountry;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;

/**
 * Polish split payment (MPP): the VAT part of a supplier invoice is paid from the company's VAT
 * bank account, the net part from the paying bank account, both to the supplier's account.
 */
public class SplitPaymentUtils {

	private static final String POLAND = "PL";

	/** the supplier's tax number (NIP) of the open item, digits only, or null */
	public static String getTaxNumber(OpenItem openItem) {
		if (openItem == null) {
			return null;
		}
		// A one-off address takes precedence over the personal account's address.
		CustSupAddress address = openItem.getOneOffAccountAddress();
		if (address == null && openItem.getPersonalAccount() != null) {
			address = openItem.getPersonalAccount().getAddress();
		}
		if (address == null) {
			return null;
		}
		String taxNumber = address.getVatTaxNumber();
		if (StringMapper.isNullString(taxNumber)) {
			// The EC tax number is only a fallback when the VAT tax number is empty.
			taxNumber = address.getEcTaxNumber();
		}
		if (StringMapper.isNullString(taxNumber)) {
			return null;
		}
		String result = taxNumber.trim().toUpperCase();
		// The PL prefix is removed before the non-digits are stripped. For example, " pl
		// 123-456-32-18" becomes "PL 123-456-32-18", then " 123-456-32-18", then "1234563218".
		// Other letter prefixes simply vanish with the non-digits.
		if (result.startsWith(POLAND)) {
			result = result.substring(POLAND.length());
		}
		result = result.replaceAll("[^0-9]", "");
		// A number without digits gives null, not an empty string.
		return result.isEmpty() ? null : result;
	}

	/**
	 * A split payment in foreign currency: the open item was entered in another currency than the
	 * base currency of the run's company (its VAT part is then converted for the VAT account).
	 */
	public static boolean isForeignCurrencySplitPayment(GeneratePaymentSession session, IOpenItem openItem) {
		Object entered = openItem.getEnteredCurrency();
		// A missing entered currency counts as not foreign.
		return entered != null && !entered.equals(session.getFinanceSetup().getBaseCurrency());
	}

	/** the VAT bank account linked to the paying bank account, null if there is none */
	public static BankAccount getBankAccountForSplitPayment(BankAccount bankAccount) {
		return bankAccount == null ? null : bankAccount.getSplitPaymentBankAccount();
	}

	/**
	 * The VAT part goes to the same supplier account as the net part (the bank books it to the
	 * supplier's VAT account); without a given address the account's default address is used.
	 */
	public static IPersonalAccountBankAddress getBankAddressForSplitPayment(PersonalAccount personalAccount,
			IPersonalAccountBankAddress bankAddress) {
		if (bankAddress != null) {
			return bankAddress;
		}
		return personalAccount == null ? null : personalAccount.getDefaultBankAddress();
	}

	/**
	 * A supplier invoice with VAT, paid by bank transfer to a Polish bank account, of a supplier
	 * marked for split payment, in a payment (not collection) run of a Polish company.
	 */
	public static boolean isSplitPayment(GeneratePaymentSession session, PersonalAccount personalAccount,
			OpenItem openItem, Object bankCountry, ModeOfPayment modeOfPayment) {
		// Customer runs, direct debits, modes other than BACS and suppliers not marked for split
		// payment are excluded first.
		if (session.isCustomerSession() || session.getIsDirectDebit() || personalAccount == null
				|| !personalAccount.isSplitPayment() || openItem == null || modeOfPayment != ModeOfPayment.BACS) {
			return false;
		}
		// Only a known non-Polish country excludes. A null bank country, or one that is not an
		// ICountry, passes.
		if (bankCountry instanceof ICountry && !POLAND.equalsIgnoreCase(((ICountry) bankCountry).getIsoCode())) {
			return false;
		}
		OpenItemType type = openItem.getOpenItemType();
		// Any open item type other than these three invoice types is excluded.
		if (type != OpenItemType.INVOICE && type != OpenItemType.REMAINDER_INVOICE && type != OpenItemType.REPOSTED_INVOICE) {
			return false;
		}
		BigDecimal tax = openItem.getTaxAmount();
		// The check needs non-zero VAT of either sign and a usable tax number.
		return tax != null && tax.signum() != 0 && getTaxNumber(openItem) != null;
	}
}
