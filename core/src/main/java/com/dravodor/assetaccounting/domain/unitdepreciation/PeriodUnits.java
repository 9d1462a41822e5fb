package com.dravodor.assetaccounting.domain.unitdepreciation;

import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;

public class PeriodUnits extends PersistentObject {

	private BigDecimal mDepreciation;
	private boolean mIsDepreciated;
	private BigDecimal mMonthUnits;

	public PeriodUnits() {
		super(3);
	}

	public PeriodUnits(String objectid) {
		super(3, objectid);
	}

	public PeriodUnits(boolean readOnly) {
		super(3, readOnly);
	}

	public BigDecimal getDepreciation() {
		requireLoaded();
		return mDepreciation;
	}

	public void setDepreciation(BigDecimal value) {
		requireLoaded();
		mDepreciation = value;
	}

	public boolean getIsDepreciated() {
		requireLoaded();
		return mIsDepreciated;
	}

	public void setIsDepreciated(boolean value) {
		requireLoaded();
		mIsDepreciated = value;
	}

	public BigDecimal getMonthUnits() {
		requireLoaded();
		return mMonthUnits;
	}

	public void setMonthUnits(BigDecimal value) {
		requireLoaded();
		mMonthUnits = value;
	}

}
