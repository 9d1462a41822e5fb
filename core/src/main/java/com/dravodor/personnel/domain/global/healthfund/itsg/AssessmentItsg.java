package com.dravodor.personnel.domain.global.healthfund.itsg;

import com.dravodor.personnel.domain.global.healthfund.Assessment;

/** An assessment (U1/U2 rate) of an ITSG tariff period. */
public class AssessmentItsg extends Assessment {

	/**
	 * Only ties the assessment to an ITSG period; it behaves as any Assessment.
	 */
	public AssessmentItsg(HealthFundTPItsg healthFundTPItsg) {
		super(healthFundTPItsg);
	}
}
