package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;

public class DepreciationPlanIT extends PersistentObject {

	private BigDecimal mNonUsedPercentage;
	private BigDecimal mPlannedPercent;
	private BigDecimal mReducedPercent;

	public DepreciationPlanIT() {
		super(3);
	}

	public DepreciationPlanIT(String objectid) {
		super(3, objectid);
	}

	public DepreciationPlanIT(boolean readOnly) {
		super(3, readOnly);
	}

	public BigDecimal getNonUsedPercentage() {
		requireLoaded();
		return mNonUsedPercentage;
	}

	public void setNonUsedPercentage(BigDecimal value) {
		requireLoaded();
		mNonUsedPercentage = value;
	}

	public BigDecimal getPlannedPercent() {
		requireLoaded();
		return mPlannedPercent;
	}

	public void setPlannedPercent(BigDecimal value) {
		requireLoaded();
		mPlannedPercent = value;
	}

	public BigDecimal getReducedPercent() {
		requireLoaded();
		return mReducedPercent;
	}

	public void setReducedPercent(BigDecimal value) {
		requireLoaded();
		mReducedPercent = value;
	}

}
