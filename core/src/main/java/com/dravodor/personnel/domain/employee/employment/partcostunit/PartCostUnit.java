package com.dravodor.personnel.domain.employee.employment.partcostunit;

import com.dravodor.personnel.domain.designationtype.costunit.CostUnit;
import java.math.BigDecimal;

public class PartCostUnit {

	private CostUnit mCostUnit;
	private BigDecimal mPercentage;

	public CostUnit getCostUnit() {
		return mCostUnit;
	}

	public BigDecimal getPercentage() {
		return mPercentage;
	}
}
