package com.dravodor.personnel.domain.global.healthfund.itsg;

import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.global.healthfund.HealthFundTP;

/**
 * A tariff period of a health fund as delivered by the ITSG master data: the same values as a
 * health fund period, belonging to the ITSG health fund it was imported for; stored in
 * HEALTHFUNDTPITSG_T (the columns of HEALTHFUNDTP_T).
 */
public class HealthFundTPItsg extends HealthFundTP {

	public HealthFundTPItsg(HealthFundItsg healthFundItsg) {
		super(healthFundItsg);
	}

	/** a stored period of the ITSG health fund */
	HealthFundTPItsg(String objectid, int version, HealthFundItsg healthFundItsg) {
		super(objectid, version, healthFundItsg);
	}

	public HealthFundItsg getHealthFundItsg() {
		// The constructors take only a HealthFundItsg, which this cast relies on.
		return (HealthFundItsg) getHealthFund();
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

	@Override
	protected void load() {
		// These overrides route reads, writes and deletes to the ITSG tables instead of
		// HealthFundTP's.
		HealthFundTPItsgPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		HealthFundTPItsgPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		HealthFundTPItsgPersistencyManager.delete(this);
	}
}
