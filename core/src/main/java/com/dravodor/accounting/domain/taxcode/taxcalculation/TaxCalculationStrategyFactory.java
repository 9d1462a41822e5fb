package com.dravodor.accounting.domain.taxcode.taxcalculation;

import com.dravodor.base.configuration.Configuration;
import com.dravodor.framework.domain.company.JurisdictionType;

/** The tax calculation of a jurisdiction (all jurisdictions calculate per rate, rounded per rate). */
public class TaxCalculationStrategyFactory {

	public static TaxCalculationStrategy getTaxCalculationStrategy(JurisdictionType jurisdictionType, Configuration configuration) {
		return new TaxCalculationStrategy(jurisdictionType);
	}

	/**
	 * Every call returns a new strategy that only carries the jurisdiction.
	 */
	public static TaxCalculationStrategy getTaxCalculationStrategy(JurisdictionType jurisdictionType) {
		return new TaxCalculationStrategy(jurisdictionType);
	}
}
