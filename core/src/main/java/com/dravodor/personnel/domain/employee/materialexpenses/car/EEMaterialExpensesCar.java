package com.dravodor.personnel.domain.employee.materialexpenses.car;

import java.math.BigDecimal;

public class EEMaterialExpensesCar {

	private BigDecimal mCommutersTaxAllowance;
	private BigDecimal mDistance;
	private BigDecimal mListPrice;
	private BigDecimal mMonetaryBenefitContribution;
	private String mMonetaryBenefitValueType;
	private BigDecimal mOwnShare;
	private String mPercentRegulation;
	private String mVehicleLog;

	public BigDecimal getCommutersTaxAllowance() {
		return mCommutersTaxAllowance;
	}

	public BigDecimal getDistance() {
		return mDistance;
	}

	public BigDecimal getListPrice() {
		return mListPrice;
	}

	public BigDecimal getMonetaryBenefitContribution() {
		return mMonetaryBenefitContribution;
	}

	public String getMonetaryBenefitValueType() {
		return mMonetaryBenefitValueType;
	}

	public BigDecimal getOwnShare() {
		return mOwnShare;
	}

	public String getPercentRegulation() {
		return mPercentRegulation;
	}

	public String getVehicleLog() {
		return mVehicleLog;
	}
}
