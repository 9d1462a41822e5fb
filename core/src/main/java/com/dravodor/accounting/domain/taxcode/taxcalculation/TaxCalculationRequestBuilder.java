package com.dravodor.accounting.domain.taxcode.taxcalculation;

import com.dravodor.accounting.domain.taxcode.TaxRate;
import com.dravodor.interfaces.ICurrency;
import java.math.BigDecimal;

/**
 * What to calculate tax for: an amount (gross or net), the cash discount percent that reduces the
 * tax base (null or zero: none), the tax rates, the currency to round to, and whether it is output
 * tax (otherwise input tax).
 */
public class TaxCalculationRequestBuilder {

	/**
	 * TaxCalculationStrategy treats null as zero.
	 */
	private final BigDecimal mAmount;
	private final boolean mGross;
	/**
	 * In percent, so 2 means 2%, giving a factor of 0.98 on the tax base.
	 */
	private final BigDecimal mPercentDiscount;
	private final TaxRate[] mTaxRates;
	private final ICurrency mCurrency;
	private final boolean mOutputTax;

	public TaxCalculationRequestBuilder(BigDecimal amount, boolean gross, BigDecimal percentDiscount, TaxRate[] taxRates, ICurrency currency,
			boolean outputTax) {
		mAmount = amount;
		mGross = gross;
		mPercentDiscount = percentDiscount;
		// Null becomes an empty array, so the strategy can loop over the rates without a check.
		mTaxRates = taxRates == null ? new TaxRate[0] : taxRates;
		// Null means two decimals, HALF_UP, in TaxCalculationStrategy.
		mCurrency = currency;
		// Only when this is false is the non-deductible part worked out.
		mOutputTax = outputTax;
	}

	public BigDecimal getAmount() {
		return mAmount;
	}

	public boolean isGross() {
		return mGross;
	}

	public BigDecimal getPercentDiscount() {
		return mPercentDiscount;
	}

	public TaxRate[] getTaxRates() {
		return mTaxRates;
	}

	public ICurrency getCurrency() {
		return mCurrency;
	}

	public boolean isOutputTax() {
		return mOutputTax;
	}
}
