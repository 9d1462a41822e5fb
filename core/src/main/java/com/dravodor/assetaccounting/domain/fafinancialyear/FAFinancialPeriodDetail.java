package com.dravodor.assetaccounting.domain.fafinancialyear;

import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;

public class FAFinancialPeriodDetail extends PersistentObject {

	private BigDecimal mDeprAreaClosed;

	public FAFinancialPeriodDetail() {
		super(3);
	}

	public FAFinancialPeriodDetail(String objectid) {
		super(3, objectid);
	}

	public FAFinancialPeriodDetail(boolean readOnly) {
		super(3, readOnly);
	}

	public BigDecimal getDeprAreaClosed() {
		requireLoaded();
		return mDeprAreaClosed;
	}

	public void setDeprAreaClosed(BigDecimal value) {
		requireLoaded();
		mDeprAreaClosed = value;
	}

}
