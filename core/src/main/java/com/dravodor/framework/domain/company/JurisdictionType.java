package com.dravodor.framework.domain.company;

import com.branerix.igf.core.types.PersistableEnum;

/**
 * the country whose accounting and tax law a company follows; stored by its persistent value,
 * which is the same number as its position in this list (companies and tax codes store it so)
 */
public enum JurisdictionType implements PersistableEnum {
	/**
	 * The stored numbers must equal the ordinals and are persisted. Never reorder or renumber
	 * these constants; add new ones only at the end, with the next number.
	 */
	AT(0), BE(1), CH(2), CZ(3), DE(4), ES(5), FR(6), HU(7), IT(8), NL(9), PL(10), RO(11), RUS(12), UK(13), US(14);

	private final short mPersistentValue;

	JurisdictionType(int persistentValue) {
		// The range 0..14 fits easily in a short.
		mPersistentValue = (short) persistentValue;
	}

	public short getPersistentValue() {
		return mPersistentValue;
	}
}
