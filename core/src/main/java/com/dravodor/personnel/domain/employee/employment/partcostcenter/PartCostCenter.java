/*
 * Holds one costCenter share of an employment: the owning employment, fixed at construction, plus
 * a settable costCenter and percentage that PartCostCenterMapper fills from and sends as a
 * PartCostCenterStruct.
 */
package com.dravodor.personnel.domain.employee.employment.partcostcenter;

import com.dravodor.personnel.domain.designationtype.costcenter.CostCenter;
import com.dravodor.personnel.domain.employee.employment.Employment;
import java.math.BigDecimal;

/** Share (percentage) of one costCenter in an employment. */
public class PartCostCenter {

	private Employment mEmployment;
	private CostCenter mCostCenter;
	private BigDecimal mPercentage;

	/**
	 * Leaves the employment null; with no setter for it, only the other constructor links a share
	 * to an employment.
	 */
	public PartCostCenter() {
	}

	public PartCostCenter(Employment employment) {
		mEmployment = employment;
	}

	public Employment getEmployment() {
		return mEmployment;
	}

	public CostCenter getCostCenter() {
		return mCostCenter;
	}

	public void setCostCenter(CostCenter pCostCenter) {
		mCostCenter = pCostCenter;
	}

	public BigDecimal getPercentage() {
		return mPercentage;
	}

	public void setPercentage(BigDecimal pPercentage) {
		mPercentage = pPercentage;
	}
}
