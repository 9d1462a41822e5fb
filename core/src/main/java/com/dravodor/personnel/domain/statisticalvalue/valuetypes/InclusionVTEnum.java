package com.dravodor.personnel.domain.statisticalvalue.valuetypes;

/**
 * How a value type is counted into a statistical value: not at all (0), or factor 1, factor 2 or
 * the result of its value positions added (1, 2, 3) or subtracted (4, 5, 6). {@link #value()} is
 * that code, {@link #from_int(int)} the reverse.
 */
public enum InclusionVTEnum {
	/**
	 * These codes are stored in STATVALUEVALUETYPE_T, so changing one misreads stored rows;
	 * include() treats codes above 3 as subtraction.
	 */
	IFE_KEINE_EINRECHNUNG(0),
	IFE_ADDITION_FAKTOR1(1),
	IFE_ADDITION_FAKTOR2(2),
	IFE_ADDITION_RESULTAT(3),
	IFE_SUBTRAKTION_FAKTOR1(4),
	IFE_SUBTRAKTION_FAKTOR2(5),
	IFE_SUBTRAKTION_RESULTAT(6);

	private final int mValue;

	InclusionVTEnum(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}

	public static InclusionVTEnum from_int(int value) {
		for (InclusionVTEnum each : values()) {
			if (each.mValue == value) {
				return each;
			}
		}
		// Unknown codes fail rather than mapping to no inclusion.
		throw new IllegalArgumentException("InclusionVTEnum " + value);
	}
}
