package com.dravodor.accounting.domain.transactionpreset;

import com.branerix.igf.core.types.PersistableEnum;

/** How the amount of a posting is split over the nominal entries of a preset. */
public enum TransactionPresetSplitType implements PersistableEnum {
	/**
	 * These persistent values, 0 and 1, are what typeofsplit holds; keep them unchanged.
	 */
	PERCENTAGE((short) 0),
	AMOUNT((short) 1);

	private final short mValue;

	TransactionPresetSplitType(short value) {
		mValue = value;
	}

	@Override
	public short getPersistentValue() {
		return mValue;
	}
}
