package com.dravodor.personnel.domain.payscale.payscalegroup;

import java.util.Date;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

public class PayScaleGroup extends PersonnelPersistenceObject<PayScaleGroupTP> {
	private String mPayScaleGroupKey;

	public PayScaleGroupTP getPayScaleGroupTP(Date p0, Date p1) {
		return getHistory().getItemOrNull(p0, p1);
	}

	public String getPayScaleGroupKey() {
		requireLoaded();
		return (String) mPayScaleGroupKey;
	}

	public static PayScaleGroup getPayScaleGroup(String p0) {
		throw new UnsupportedOperationException("PayScaleGroup.getPayScaleGroup is not implemented");
	}

	public PayScaleGroup() {
		super(1);
	}

	protected PayScaleGroup(boolean readOnly) {
		super(1, readOnly);
	}

	/** the stored periods of this object; a new object starts with an empty history */
	@Override
	public PersonnelHistory<PayScaleGroupTP> getHistory() {
		requireLoaded();
		if (mHistory == null) {
			mHistory = new PersonnelHistory<PayScaleGroupTP>(new PayScaleGroupTP[0]);
		}
		return mHistory;
	}
}
