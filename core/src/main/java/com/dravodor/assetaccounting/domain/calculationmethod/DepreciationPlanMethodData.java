package com.dravodor.assetaccounting.domain.calculationmethod;

import com.dravodor.assetaccounting.calculationmethod.DistributionFirstYearEnum;
import java.math.BigDecimal;

public class DepreciationPlanMethodData extends CalcMethod {

	private int mDepreciationFirstYear;
	private BigDecimal[] mPercents;

	public DepreciationPlanMethodData() {
		super();
	}

	public DepreciationPlanMethodData(String objectid) {
		super(objectid);
	}

	public DepreciationPlanMethodData(boolean readOnly) {
		super(readOnly);
	}

	public DistributionFirstYearEnum getDepreciationFirstYear() {
		requireLoaded();
		return DistributionFirstYearEnum.from_int(mDepreciationFirstYear);
	}

	public void setDepreciationFirstYear(DistributionFirstYearEnum value) {
		requireLoaded();
		mDepreciationFirstYear = value.value();
	}

	public BigDecimal[] getPercents() {
		requireLoaded();
		return mPercents;
	}

	public void setPercents(BigDecimal[] value) {
		requireLoaded();
		mPercents = value;
	}

}
