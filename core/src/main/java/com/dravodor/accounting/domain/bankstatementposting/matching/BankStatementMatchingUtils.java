package com.dravodor.accounting.domain.bankstatementposting.matching;

import com.dravodor.accounting.domain.bankstatementposting.BankStatementEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionUtils;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.BigDecimalMapper;

import java.math.BigDecimal;

/** Small rules shared by the matching steps of the bank statement posting. */
public final class BankStatementMatchingUtils {

	private BankStatementMatchingUtils() {
	}

	/** a format string starting with '*' means: the value may stand anywhere in the text */
	public static boolean startsWithAsterisk(String formatString) {
		return formatString != null && formatString.startsWith("*");
	}

	/** money received (not a payment out, see {@link BankStatementEntry#isPayment()}) for a customer account */
	public static boolean isCustomerReceipt(BankStatementEntry entry, PersonalAccount account) {
		// A null account counts as a customer, so a receipt whose payer has no account found gets
		// the customer rules.
		return !entry.isPayment() && (account == null || !account.isSupplier());
	}

	/**
	 * The discount of an open item in base currency: the amount in the open item's currency
	 * converted at the open item's rate and rounded to the base currency; unchanged if the open item
	 * is in base currency; null and zero stay as they are.
	 */
	public static BigDecimal calculateBaseDiscountAmount(OpenItem openItem, BigDecimal discountAmount, ICurrency baseCurrency) {
		// The early return spares the conversion and passes null or zero back unchanged. Callers
		// can therefore keep reading null as "no discount".
		if (BigDecimalMapper.isZeroOrNull(discountAmount)) {
			return discountAmount;
		}
		return TransactionUtils.toBaseAmount(discountAmount, openItem.getEnteredCurrency(), baseCurrency, openItem.getConversionRate());
	}
}
