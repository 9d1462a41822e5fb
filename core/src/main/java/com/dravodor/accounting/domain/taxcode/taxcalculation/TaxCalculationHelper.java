package com.dravodor.accounting.domain.taxcode.taxcalculation;

import com.dravodor.accounting.domain.taxcode.TaxRate;
import com.dravodor.base.configuration.Configuration;
import com.dravodor.framework.domain.company.Jurisdiction;
import com.dravodor.framework.domain.company.JurisdictionType;

public class TaxCalculationHelper {

	/** configuration key: the cash discount of an invoice reduces the tax base of its discountable lines */
	public static final String TAX_BASE_WITH_DISCOUNT = "com.dravodor.accounting.taxBaseReducedByDiscount";

	/**
	 * Whether the cash discount reduces the tax base: in Belgium, or where the configuration says
	 * so; only for rates that charge tax.
	 */
	public static boolean useDiscountForTaxCalculation(TaxRate[] taxRates, Configuration configuration, Jurisdiction jurisdiction) {
		boolean anyTax = false;
		// A null array or null entries are tolerated.
		for (TaxRate rate : taxRates == null ? new TaxRate[0] : taxRates) {
			// Only a non-zero rate counts; with all rates null or zero, false is returned before
			// the jurisdiction is looked at.
			anyTax |= rate != null && rate.getRate() != null && rate.getRate().signum() != 0;
		}
		if (!anyTax) {
			return false;
		}
		// Belgium reduces the tax base whatever the configuration says.
		if (jurisdiction != null && jurisdiction.getType() == JurisdictionType.BE) {
			return true;
		}
		// A missing configuration or key means no reduction.
		return configuration != null && configuration.getBoolean(TAX_BASE_WITH_DISCOUNT, false);
	}
}
