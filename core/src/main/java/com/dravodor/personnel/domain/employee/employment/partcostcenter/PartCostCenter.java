package com.dravodor.personnel.domain.employee.employment.partcostcenter;

import com.dravodor.personnel.domain.designationtype.costcenter.CostCenter;
import java.math.BigDecimal;

public class PartCostCenter {

	private CostCenter mCostCenter;
	private BigDecimal mPercentage;

	public CostCenter getCostCenter() {
		return mCostCenter;
	}

	public BigDecimal getPercentage() {
		return mPercentage;
	}
}
