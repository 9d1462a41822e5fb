package com.dravodor.accounting.domain.transactionpreset;

import com.branerix.igf.core.types.PersistableEnum;

/** What a transaction preset is used for; ALL_PRESETS only selects in a filter and is never stored. */
public enum TransactionPresetType implements PersistableEnum {
	/**
	 * Stored through the persistent value, not the ordinal: ALL_PRESETS is -1 although its ordinal
	 * is 0.
	 */
	ALL_PRESETS((short) -1),
	NOMINAL_TRANSACTION((short) 0),
	BANK_STATEMENT((short) 1),
	ADJUSTMENT((short) 2);

	private final short mValue;

	TransactionPresetType(short value) {
		mValue = value;
	}

	@Override
	public short getPersistentValue() {
		return mValue;
	}
}
