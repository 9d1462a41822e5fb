package com.dravodor.accounting.domain.openitem;

import com.branerix.igf.core.types.PersistableEnum;

/** The dunning status of an open item (OPENITEM_T.DUNNINGSTATUS): none, or disputed (excluded from dunning). */
public enum ReminderStatus implements PersistableEnum {
	/**
	 * Stored by number: keep the numbers stable and within the range of a short.
	 */
	NONE(0),
	DISPUTED_OPEN_ITEM(1);

	private final short mPersistentValue;

	ReminderStatus(int persistentValue) {
		mPersistentValue = (short) persistentValue;
	}

	@Override
	public short getPersistentValue() {
		return mPersistentValue;
	}
}
