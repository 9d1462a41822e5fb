package com.dravodor.personnel.domain.payscale;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

public class PayScale extends PersonnelPersistenceObject<PayScaleTP> {
	private String mPayScaleKey;
	private PayScaleTP mActivePayScale;

	public String getPayScaleKey() {
		requireLoaded();
		return (String) mPayScaleKey;
	}

	public PayScaleTP getActivePayScale() {
		requireLoaded();
		return (PayScaleTP) mActivePayScale;
	}

	public static PayScale getPayScale(String p0) {
		throw new UnsupportedOperationException("PayScale.getPayScale is not implemented");
	}

	public PayScale() {
		super(1);
	}

	protected PayScale(boolean readOnly) {
		super(1, readOnly);
	}

	/** the stored periods of this object; a new object starts with an empty history */
	@Override
	public PersonnelHistory<PayScaleTP> getHistory() {
		requireLoaded();
		if (mHistory == null) {
			mHistory = new PersonnelHistory<PayScaleTP>(new PayScaleTP[0]);
		}
		return mHistory;
	}
}
