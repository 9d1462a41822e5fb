package com.dravodor.personnel.domain.global.healthfund.itsg;

import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.global.healthfund.HealthFundTP;

/**
 * A tariff period of a health fund as delivered by the ITSG master data: the same values as a
 * health fund period, belonging to the ITSG health fund it was imported for.
 */
public class HealthFundTPItsg extends HealthFundTP {
	private final HealthFundItsg mHealthFundItsg;

	public HealthFundTPItsg(HealthFundItsg healthFundItsg) {
		super((HealthFund) null);
		mHealthFundItsg = healthFundItsg;
	}

	public HealthFundItsg getHealthFundItsg() {
		return mHealthFundItsg;
	}

	/**
	 * @return A new period of the given health fund carrying the values (dates, rates,
	 *         assessments, address) of this ITSG period
	 */
	public HealthFundTP getFor(HealthFund healthFund) {
		HealthFundTP result = new HealthFundTP(healthFund);
		fill(result);
		return result;
	}
}
