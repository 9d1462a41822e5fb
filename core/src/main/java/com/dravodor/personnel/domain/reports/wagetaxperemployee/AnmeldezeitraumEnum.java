package com.dravodor.personnel.domain.reports.wagetaxperemployee;

/**
 * Registration period of the wage tax return (§ 41a EStG): month, quarter or calendar year.
 */
public enum AnmeldezeitraumEnum {
	/**
	 * The codes are the ordinals, and from_int throws for values outside 0 to 2.
	 */
	AZ_MONAT,
	AZ_QUARTAL,
	AZ_JAHR;

	public int value() {
		return ordinal();
	}

	public static AnmeldezeitraumEnum from_int(int value) {
		return values()[value];
	}
}
