package com.dravodor.personnel.domain.global.healthfund.itsg;

import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.global.healthfund.HealthFundFilterStruct;
import com.dravodor.personnel.domain.global.healthfund.HealthFundTP;
import java.util.Date;

public class HealthFundItsg {
	/** name (short description) of the health fund in the master data */
	private String mHealthFund;
	private HealthFundTPItsg mActiveHealthFundTP;

	public String getHealthFund() {
		return mHealthFund;
	}

	public void setHealthFund(String healthFund) {
		mHealthFund = healthFund;
	}

	public HealthFundTP[] getHealthFundItsgHistory(Date p0) {
		throw new UnsupportedOperationException("HealthFundItsg.getHealthFundItsgHistory is not implemented");
	}

	public HealthFundTP getHealthFundTP(Date p0, Date p1) {
		throw new UnsupportedOperationException("HealthFundItsg.getHealthFundTP is not implemented");
	}

	public static HealthFundTPItsg[] getActiveHealthFundsItsg(HealthFundFilterStruct[] p0, Object p1) {
		throw new UnsupportedOperationException("HealthFundItsg.getActiveHealthFundsItsg is not implemented");
	}

	public HealthFundTPItsg getActiveHealthFundTP() {
		return (HealthFundTPItsg) mActiveHealthFundTP;
	}

	public void createFusionReminder(HealthFund[] p0) {
		throw new UnsupportedOperationException("HealthFundItsg.createFusionReminder is not implemented");
	}

	public static HealthFundItsg getHealthFundItsg(String p0) {
		throw new UnsupportedOperationException("HealthFundItsg.getHealthFundItsg is not implemented");
	}
}
