package com.dravodor.personnel.domain.companyplant;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum PensionschemeSettingsEnum {
	/**
	 * PSE_ABBAU_JAEHRLICH is stored as 0 and PSE_ABBAU_PRO_RATA as 1. Reordering them swaps stored
	 * meanings.
	 */
	PSE_ABBAU_JAEHRLICH,
	PSE_ABBAU_PRO_RATA;

	public int value() {
		return ordinal();
	}

	public static PensionschemeSettingsEnum from_int(int value) {
		return values()[value];
	}
}
