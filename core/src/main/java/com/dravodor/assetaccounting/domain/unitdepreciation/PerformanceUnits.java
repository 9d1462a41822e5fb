package com.dravodor.assetaccounting.domain.unitdepreciation;

import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;

public class PerformanceUnits extends PersistentObject {

	private BigDecimal mAccumulatedUnits;

	public PerformanceUnits() {
		super(3);
	}

	public PerformanceUnits(String objectid) {
		super(3, objectid);
	}

	public PerformanceUnits(boolean readOnly) {
		super(3, readOnly);
	}

	public BigDecimal getAccumulatedUnits() {
		requireLoaded();
		return mAccumulatedUnits;
	}

	public void setAccumulatedUnits(BigDecimal value) {
		requireLoaded();
		mAccumulatedUnits = value;
	}

}
