package com.dravodor.assetaccounting.domain.calculationmethod;

import java.math.BigDecimal;

public class SpecDepreciationMethodData extends CalcMethod {

	private BigDecimal mPercentage;
	private BigDecimal[] mPercents;

	public SpecDepreciationMethodData() {
		super();
	}

	public SpecDepreciationMethodData(String objectid) {
		super(objectid);
	}

	public SpecDepreciationMethodData(boolean readOnly) {
		super(readOnly);
	}

	public BigDecimal getPercentage() {
		requireLoaded();
		return mPercentage;
	}

	public void setPercentage(BigDecimal value) {
		requireLoaded();
		mPercentage = value;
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
