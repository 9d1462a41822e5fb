package com.dravodor.accounting.ecsaleslist;

/** What an EC sales list line reports: goods (0), triangulation (1), not reportable (2), services (3). */
public enum ECSalesListTaxTypeEnum {
	/**
	 * value() and from_int rely on this order; add new constants only at the end.
	 */
	ESLTTE_GOODS,
	ESLTTE_TRIANGULATION,
	ESLTTE_NOTREPORTABLE,
	ESLTTE_SERVICES;

	public int value() {
		return ordinal();
	}

	public static ECSalesListTaxTypeEnum from_int(int value) {
		return values()[value];
	}
}
