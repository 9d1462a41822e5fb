package com.dravodor.personnel.domain.eau.eauaccount;

/**
 * AU-Grund of an eAU request; the code is the ordinal (callers use ordinal()). The database keeps the number (see toInt).
 */
public enum ReasonOfInterruptEnum {
	/**
	 * LEER is number 0 and stands for "no reason"; a null or blank reason maps to it.
	 */
	LEER(0),
	GRUND_1(1),
	GRUND_2(2),
	GRUND_3(3),
	GRUND_4(4),
	GRUND_5(5),
	GRUND_6(6),
	GRUND_7(7),
	GRUND_8(8),
	GRUND_9(9);

	private final int mValue;

	ReasonOfInterruptEnum(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}

	public static ReasonOfInterruptEnum from_int(int value) {
		for (ReasonOfInterruptEnum each : values()) {
			if (each.mValue == value) {
				return each;
			}
		}
		throw new IllegalArgumentException("ReasonOfInterruptEnum " + value);
	}

	public static int toInt(ReasonOfInterruptEnum value) {
		// A null reason is stored as LEER's 0, so it reads back as LEER, not null.
		return value == null ? values()[0].mValue : value.mValue;
	}

	public static ReasonOfInterruptEnum toEnum(int value) {
		return from_int(value);
	}

	public static ReasonOfInterruptEnum toEnum(String value) {
		// Surrounding blanks are ignored: " 3 " gives GRUND_3. Non-numeric text throws
		// NumberFormatException, and "10" throws IllegalArgumentException.
		return value == null || value.trim().isEmpty() ? LEER : from_int(Integer.parseInt(value.trim()));
	}
}
