package com.dravodor.assetaccounting.domain.specialreserve;

import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;

public class SpecialReserve extends PersistentObject {

	private Date mStartConsumptionDate;

	public SpecialReserve() {
		super(3);
	}

	public SpecialReserve(String objectid) {
		super(3, objectid);
	}

	public SpecialReserve(boolean readOnly) {
		super(3, readOnly);
	}

	public Date getStartConsumptionDate() {
		requireLoaded();
		return mStartConsumptionDate;
	}

	public void setStartConsumptionDate(Date value) {
		requireLoaded();
		mStartConsumptionDate = value;
	}

}
