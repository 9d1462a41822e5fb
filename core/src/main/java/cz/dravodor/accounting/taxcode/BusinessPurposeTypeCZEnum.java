package cz.dravodor.accounting.taxcode;

/** CZ purpose of the taxable supply (deduction right) (IDL enum: value() is the stored number). */
public enum BusinessPurposeTypeCZEnum {
	BPTCZ_NONE,
	BPTCZ_FULL_DEDUCTION,
	BPTCZ_PARTIAL_DEDUCTION,
	BPTCZ_NO_DEDUCTION;

	/**
	 * The stored number is the position, from BPTCZ_NONE 0 to BPTCZ_NO_DEDUCTION 3. Reordering
	 * changes the meaning of stored data.
	 */
	public int value() {
		return ordinal();
	}

	public static BusinessPurposeTypeCZEnum from_int(int value) {
		return values()[value];
	}
}
