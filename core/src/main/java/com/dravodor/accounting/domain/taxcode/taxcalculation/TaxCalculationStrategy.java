/*
 * Turns a TaxCalculationRequestBuilder into gross, net, tax and non-deductible amounts. The
 * jurisdiction type it is built with is only returned by getJurisdictionType; calculateTax never
 * reads it. A null amount counts as zero. With no rates, or only null ones, the tax is zero and
 * gross equals net equals the amount.
 */
package com.dravodor.accounting.domain.taxcode.taxcalculation;

import com.dravodor.accounting.domain.taxcode.TaxRate;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.interfaces.ICurrency;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Calculates tax: per rate the tax of the (discount-reduced) net amount, rounded to the currency;
 * from a gross amount the net amount is found first (gross / (1 + sum of rates)), the tax is the
 * rest. The non-deductible part of input tax is the rate's non-deductible percent of its tax.
 */
public class TaxCalculationStrategy {

	private static final BigDecimal HUNDRED = BigDecimal.valueOf(100);

	private final JurisdictionType mJurisdiction;

	TaxCalculationStrategy(JurisdictionType jurisdiction) {
		mJurisdiction = jurisdiction;
	}

	public JurisdictionType getJurisdictionType() {
		return mJurisdiction;
	}

	private static BigDecimal round(BigDecimal value, ICurrency currency) {
		// Without a currency the value is rounded to two decimals, half up.
		return currency == null ? value.setScale(2, RoundingMode.HALF_UP) : currency.round(value);
	}

	public ICalculatedTax calculateTax(TaxCalculationRequestBuilder request) {
		BigDecimal amount = request.getAmount() == null ? BigDecimal.ZERO : request.getAmount();
		ICurrency currency = request.getCurrency();
		BigDecimal discountFactor = BigDecimal.ONE;
		// A null or zero discount leaves the factor at one. A 2% discount gives a factor of 0.98.
		if (request.getPercentDiscount() != null && request.getPercentDiscount().signum() != 0) {
			discountFactor = BigDecimal.ONE.subtract(request.getPercentDiscount().divide(HUNDRED, 10, RoundingMode.HALF_UP));
		}
		BigDecimal totalRate = BigDecimal.ZERO;
		for (TaxRate rate : request.getTaxRates()) {
			if (rate != null && rate.getRate() != null) {
				totalRate = totalRate.add(rate.getRate());
			}
		}
		// The discount shrinks the rate, not the amount: 19% with a 2% discount gives 18.62%.
		BigDecimal effectiveRate = totalRate.multiply(discountFactor);
		BigDecimal net;
		if (request.isGross()) {
			// Example: gross 118.62 at 18.62% gives a divisor of 1.1862 and a net of 100. This net
			// only feeds the tax loop below.
			BigDecimal divisor = BigDecimal.ONE.add(effectiveRate.divide(HUNDRED, 12, RoundingMode.HALF_UP));
			net = amount.divide(divisor, 12, RoundingMode.HALF_UP);
		} else {
			net = amount;
		}
		BigDecimal tax = BigDecimal.ZERO;
		BigDecimal nonDeductible = BigDecimal.ZERO;
		for (TaxRate rate : request.getTaxRates()) {
			if (rate == null || rate.getRate() == null) {
				continue;
			}
			// Each rate's tax is rounded on its own, so the total is a sum of rounded parts, not
			// the rounded total. Example: net 100, 19%, 2% discount gives 100 × 0.98 × 19 / 100 =
			// 18.62.
			BigDecimal rateTax = round(net.multiply(discountFactor).multiply(rate.getRate()).divide(HUNDRED, 12, RoundingMode.HALF_UP), currency);
			tax = tax.add(rateTax);
			// Only input tax gets a non-deductible part. Example: tax 18.62 at 50% non-deductible
			// gives 9.31.
			if (!request.isOutputTax() && rate.getNonDeductiblePercent() != null && rate.getNonDeductiblePercent().signum() != 0) {
				nonDeductible = nonDeductible.add(round(rateTax.multiply(rate.getNonDeductiblePercent()).divide(HUNDRED, 12, RoundingMode.HALF_UP), currency));
			}
		}
		BigDecimal gross;
		if (request.isGross()) {
			gross = amount;
			// The net is taken again as gross minus the rounded tax, so net + tax equals gross
			// exactly. Example: gross 100 at 19% gives 100 / 1.19 = 84.0336…, tax 15.97, net
			// 84.03.
			net = amount.subtract(tax);
		} else {
			net = amount;
			gross = amount.add(tax);
		}
		return new CalculatedTax(gross, net, tax, nonDeductible);
	}

	private static final class CalculatedTax implements ICalculatedTax {
		private final BigDecimal mGross;
		private final BigDecimal mNet;
		private final BigDecimal mTax;
		private final BigDecimal mNonDeductible;

		CalculatedTax(BigDecimal gross, BigDecimal net, BigDecimal tax, BigDecimal nonDeductible) {
			mGross = gross;
			mNet = net;
			mTax = tax;
			mNonDeductible = nonDeductible;
		}

		@Override
		public BigDecimal getGrossAmount() {
			return mGross;
		}

		@Override
		public BigDecimal getNetAmount() {
			return mNet;
		}

		@Override
		public BigDecimal getTaxAmount() {
			return mTax;
		}

		@Override
		public BigDecimal getNonDeductibleInputTaxAmount() {
			return mNonDeductible;
		}
	}
}
