/*
 * Checks one transaction per checkTolerance call against the finance setup and base currency held
 * by the checker. It skips a transaction in base currency or without a rate, a setup without
 * currency tolerance, and a missing or zero table rate. Otherwise it tests the percentage first
 * and the amount second, and throws on the first limit exceeded (913 or 914). A tolerance part
 * that is null or not positive turns its own check off.
 */
package com.dravodor.accounting.domain.nominaltransactionbase.exchangerate;

import com.dravodor.accounting.domain.financesetup.ConversionTableType;
import com.dravodor.accounting.domain.financesetup.CurrencyType;
import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.domain.financesetup.ITolerance;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.framework.domain.currency.ExchangeRatePersistencyManager;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The rate a transaction was entered with may differ from the rate of the conversion table at its
 * exchange rate date only within the currency tolerance of the finance setup (percent of the table
 * rate; an amount tolerance compares the base totals).
 */
public class CurrencyToleranceChecker {

	private final FinanceSetup mFinanceSetup;
	/**
	 * An entered currency equal to this skips the check; it is also the target currency of the
	 * table lookup.
	 */
	private final ICurrency mBaseCurrency;

	public CurrencyToleranceChecker(FinanceSetup financeSetup, ICurrency baseCurrency) {
		mFinanceSetup = financeSetup;
		mBaseCurrency = baseCurrency;
	}

	public void checkTolerance(NominalTransactionBase transaction, ConversionTableType tableType) throws BusinessDomainException {
		ICurrency entered = transaction.getEnteredCurrency();
		ConversionRate rate = transaction.getConversionRate();
		if (entered == null || rate == null || rate.getRate() == null || entered.equals(mBaseCurrency)) {
			return;
		}
		ITolerance tolerance = mFinanceSetup.getCurrencyTolerance();
		if (tolerance == null) {
			return;
		}
		// Reads the base-currency conversion table of the given table type, from the entered
		// currency to the base currency, at the transaction's exchange rate date.
		ConversionRate tableRate = ExchangeRatePersistencyManager.getConversionRate(false,
				mFinanceSetup.getConversionTable(CurrencyType.BASE_CURRENCY, tableType), entered, mBaseCurrency, transaction.getExchangeRateDate());
		// A zero table rate is skipped because the percentage below divides by it.
		if (tableRate == null || tableRate.getRate() == null || tableRate.getRate().signum() == 0) {
			return;
		}
		// Taken as an absolute value, so a rate above the table rate and one below it are judged
		// alike.
		BigDecimal difference = rate.getRate().subtract(tableRate.getRate()).abs();
		if (tolerance.getPercentage() != null && tolerance.getPercentage().signum() > 0) {
			// Example: entered 1.05 and table 1.00 give 0.05 * 100 / 1.00 = 5.000000 percent,
			// which fails a 3 percent tolerance; exactly 3 passes because the comparison is
			// strict.
			BigDecimal percent = difference.multiply(BigDecimal.valueOf(100)).divide(tableRate.getRate(), 6, RoundingMode.HALF_UP);
			if (percent.compareTo(tolerance.getPercentage()) > 0) {
				throw ExceptionMapper.makeDomainException("Transaction", "CurrencyToleranceChecker.checkTolerance",
						rate.getRate() + "/" + tableRate.getRate(), 913, "The conversion rate is outside the currency tolerance");
			}
		}
		if (tolerance.getAmount() != null && tolerance.getAmount().signum() > 0 && transaction.getTotal() != null) {
			// Example: a total of -1000 and a rate difference of 0.05 give 1000 * 0.05 = 50, which
			// fails an amount tolerance of 20.
			BigDecimal amountDifference = transaction.getTotal().abs().multiply(difference);
			if (amountDifference.compareTo(tolerance.getAmount()) > 0) {
				throw ExceptionMapper.makeDomainException("Transaction", "CurrencyToleranceChecker.checkTolerance",
						amountDifference.toPlainString(), 914, "The conversion rate is outside the currency tolerance");
			}
		}
	}
}
