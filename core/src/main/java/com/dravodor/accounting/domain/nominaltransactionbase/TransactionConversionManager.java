package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.domain.openitembase.OpenItemSecondaryCurrencyAmounts;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.interfaces.ICurrency;

import java.math.BigDecimal;

/**
 * Conversion of the entered amounts of a transaction's entries into the base currency and the
 * secondary currencies of the finance setup, at the transaction's rates.
 * <p>
 * Each entry's base amount is its entered amount times the transaction's conversion rate, rounded
 * to the base currency. For a finished transaction the converted debits and credits must balance:
 * a rounding difference (only possible in a foreign currency) is put on the entry with the largest
 * base amount of the side that is too small. An unfinished transaction is converted without that
 * balancing. In the base currency the base amount is the entered amount.
 */
public class TransactionConversionManager {

	/**
	 * scales the base (and secondary) amounts of the entries so that the base total becomes the new
	 * total; the entry with the largest amount takes the rounding difference
	 */
	public static void convertEntriesToNewTotalAmount(NominalTransactionBase transaction, ICurrency currency,
	                                                  BigDecimal newBaseTotal) throws BusinessDomainException {
		NominalLedgerEntry[] entries = transaction.getAllEnteredEntries();
		// With no currency given, the transaction's base currency is used for rounding.
		ICurrency base = currency != null ? currency : transaction.getBaseCurrency();
		BigDecimal debit = BigDecimal.ZERO;
		for (NominalLedgerEntry entry : entries) {
			if (entry.getIsDebit()) {
				debit = debit.add(nz(entry.getBaseAmount()));
			}
		}
		// A null new total or a zero debit total leaves every amount unchanged; the zero check
		// also prevents division by zero.
		if (newBaseTotal == null || debit.signum() == 0) {
			return;
		}
		// The factor is kept to 34 digits. Example with two decimals: three debits of 1.00 and a
		// new total of 2.00 give a factor of 0.6667. Each debit becomes 0.67 and the sum is 2.01,
		// so the largest (the first) takes -0.01 and becomes 0.66.
		BigDecimal factor = newBaseTotal.divide(debit, java.math.MathContext.DECIMAL128);
		BigDecimal[] sums = {BigDecimal.ZERO, BigDecimal.ZERO};
		NominalLedgerEntry[] largest = new NominalLedgerEntry[2];
		for (NominalLedgerEntry entry : entries) {
			BigDecimal scaled = round(base, nz(entry.getBaseAmount()).multiply(factor));
			entry.setBaseAmount(scaled);
			int side = entry.getIsDebit() ? 0 : 1;
			sums[side] = sums[side].add(scaled);
			// The comparison is strict, so among equal amounts the first entry stays the largest.
			if (largest[side] == null || nz(largest[side].getBaseAmount()).abs().compareTo(scaled.abs()) < 0) {
				largest[side] = entry;
			}
		}
		for (int side = 0; side < 2; side++) {
			// Debits and credits are each brought to the new total separately.
			BigDecimal difference = newBaseTotal.subtract(sums[side]);
			if (difference.signum() != 0 && largest[side] != null) {
				largest[side].setBaseAmount(nz(largest[side].getBaseAmount()).add(difference));
			}
		}
	}

	public static void convertForFinishedTransaction(NominalTransactionBase transaction) throws BusinessDomainException {
		convert(transaction, true);
	}

	public static void convertForUnfinishedTransaction(NominalTransactionBase transaction) throws BusinessDomainException {
		convert(transaction, false);
	}

	private static void convert(NominalTransactionBase transaction, boolean balance) throws BusinessDomainException {
		NominalLedgerEntry[] entries = transaction.getAllEnteredEntries();
		// A transaction with no entries is left as it is.
		if (entries == null || entries.length == 0) {
			return;
		}
		ICurrency baseCurrency = transaction.getBaseCurrency();
		ICurrency entered = transaction.getEnteredCurrency();
		// Only a known entered currency that differs from a known base currency counts as foreign,
		// and only then is balancing done.
		boolean foreign = entered != null && baseCurrency != null && !entered.equals(baseCurrency);
		ConversionRate rate = transaction.getConversionRate();
		FinanceSetup setup = transaction.getFinanceSetup();
		// Given base amounts are kept only in a foreign currency; in the base currency they are
		// always recomputed.
		boolean keepBaseAmounts = foreign && transaction.getNoConversionToBaseCurrencyForTransfer();

		BigDecimal debit = BigDecimal.ZERO;
		BigDecimal credit = BigDecimal.ZERO;
		NominalLedgerEntry largestDebit = null;
		NominalLedgerEntry largestCredit = null;
		for (NominalLedgerEntry entry : entries) {
			BigDecimal amount = nz(entry.getEnteredAmount());
			// an import whose base amounts are balanced as given keeps them (setNoConversionToBaseCurrencyForTransfer)
			BigDecimal baseAmount = keepBaseAmounts && entry.getBaseAmount() != null ? entry.getBaseAmount()
					: TransactionUtils.toBaseAmount(amount, entered, baseCurrency, rate);
			entry.setBaseAmount(baseAmount);
			if (setup != null) {
				// Secondary amounts are converted from the entered amount, not from the base
				// amount.
				entry.setSeccurrAmounts(OpenItemSecondaryCurrencyAmounts.convert(setup, amount, entered,
					transaction.getSeccurr1ConversionRate(), transaction.getSeccurr2ConversionRate(),
					transaction.getSeccurr3ConversionRate(), transaction.getSeccurr4ConversionRate()));
			}
			// a gross line keeps its gross base amount, but only its net part counts in the balance:
			// its tax is posted once more by the tax line
			BigDecimal balanceAmount = foreign && entry.isNominalLedgerEntry() && entry.getIsGross()
					? TransactionUtils.toBaseAmount(nz(entry.getForeignNetAmount()), entered, baseCurrency, rate) : baseAmount;
			if (entry.getIsDebit()) {
				debit = debit.add(balanceAmount);
				// The largest entry is picked by its full base amount, gross included, not by its
				// balance amount.
				if (largestDebit == null || nz(largestDebit.getBaseAmount()).abs().compareTo(baseAmount.abs()) < 0) {
					largestDebit = entry;
				}
			} else {
				credit = credit.add(balanceAmount);
				if (largestCredit == null || nz(largestCredit.getBaseAmount()).abs().compareTo(baseAmount.abs()) < 0) {
					largestCredit = entry;
				}
			}
		}
		// An unfinished transaction, one in the base currency, or one with kept base amounts is
		// never balanced.
		if (balance && foreign && !keepBaseAmounts) {
			BigDecimal difference = debit.subtract(credit);
			// Example: debits of 100.01 and credits of 100.00 add 0.01 to the largest credit.
			if (difference.signum() > 0 && largestCredit != null) {
				largestCredit.setBaseAmount(nz(largestCredit.getBaseAmount()).add(difference));
			} else if (difference.signum() < 0 && largestDebit != null) {
				// Subtracting the negative difference adds its size to the largest debit.
				largestDebit.setBaseAmount(nz(largestDebit.getBaseAmount()).subtract(difference));
			}
		}
	}

	private static BigDecimal round(ICurrency currency, BigDecimal amount) {
		// Without a currency, the amount is left unrounded.
		return currency == null ? amount : currency.round(amount);
	}

	/**
	 * A missing amount counts as zero in the sums and comparisons.
	 */
	private static BigDecimal nz(BigDecimal value) {
		return value == null ? BigDecimal.ZERO : value;
	}
}
