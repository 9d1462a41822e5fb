package com.dravodor.personnel.domain.eubp;

/** Kind of client of an euBP transmission. */
public enum EubpMandantTypeEnum {
	PCompany, Plant, PlantPlace;

	public int value() {
		return ordinal();
	}

	/**
	 * Numbers outside 0..2 throw ArrayIndexOutOfBoundsException.
	 */
	public static EubpMandantTypeEnum from_int(int value) {
		return values()[value];
	}
}
