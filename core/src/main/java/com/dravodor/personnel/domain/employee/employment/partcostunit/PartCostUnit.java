/*
 * Holds one costUnit share of an employment: the owning employment, fixed at construction, plus a
 * settable costUnit and percentage that PartCostUnitMapper fills from and sends as a
 * PartCostUnitStruct.
 */
package com.dravodor.personnel.domain.employee.employment.partcostunit;

import com.dravodor.personnel.domain.designationtype.costunit.CostUnit;
import com.dravodor.personnel.domain.employee.employment.Employment;
import java.math.BigDecimal;

/** Share (percentage) of one costUnit in an employment. */
public class PartCostUnit {

	private Employment mEmployment;
	private CostUnit mCostUnit;
	private BigDecimal mPercentage;

	/**
	 * Leaves the employment null; with no setter for it, only the other constructor links a share
	 * to an employment.
	 */
	public PartCostUnit() {
	}

	public PartCostUnit(Employment employment) {
		mEmployment = employment;
	}

	public Employment getEmployment() {
		return mEmployment;
	}

	public CostUnit getCostUnit() {
		return mCostUnit;
	}

	public void setCostUnit(CostUnit pCostUnit) {
		mCostUnit = pCostUnit;
	}

	public BigDecimal getPercentage() {
		return mPercentage;
	}

	public void setPercentage(BigDecimal pPercentage) {
		mPercentage = pPercentage;
	}
}
