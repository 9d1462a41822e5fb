package com.dravodor.personnel.domain.deuvmessaging;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;

/**
 * Choice of advice states offered by the advice lists; each entry turns into a filter on the
 * advice state column (default ADVICESTATE).
 */
public enum AdviceStateFilterEnum {
	/** built, not transmitted yet */
	OFFEN(0, AdviceStateEnum.AUFGEBAUT),
	/** transmitted, no acknowledgement yet */
	UEBERMITTELT(1, AdviceStateEnum.UEBERMITTELT),
	/** acknowledged without error */
	ERFOLGREICH(2, AdviceStateEnum.ERFOLGREICH),
	/** any kind of error */
	FEHLERHAFT(3, AdviceStateEnum.FEHLER_DATEI, AdviceStateEnum.FEHLER_KERNPRUEFUNG, AdviceStateEnum.FEHLER_BESTANDSPRUEFUNG),
	/**
	 * Filter numbers are not state numbers: filter 3 covers states 3 to 5, and filter 4 selects
	 * state 6.
	 */
	STORNIERT(4, AdviceStateEnum.STORNIERT);

	private final int mValue;
	private final AdviceStateEnum[] mStates;

	AdviceStateFilterEnum(int value, AdviceStateEnum... states) {
		mValue = value;
		mStates = states;
	}

	public int value() {
		return mValue;
	}

	public static AdviceStateFilterEnum from_int(int value) {
		for (AdviceStateFilterEnum each : values()) {
			if (each.mValue == value) {
				return each;
			}
		}
		throw new IllegalArgumentException("AdviceStateFilterEnum " + value);
	}

	public static Criterion getFilter(int filterValue) {
		return getFilter(filterValue, "advicestate");
	}

	public static Criterion getFilter(int filterValue, String column) {
		// An unknown filter number throws IllegalArgumentException before any criterion is built.
		AdviceStateEnum[] states = from_int(filterValue).mStates;
		String[] values = new String[states.length];
		for (int i = 0; i < states.length; i++) {
			values[i] = AdviceStateEnum.toDBString(states[i]);
		}
		// One state gives an equality test and several give an IN list, e.g. FEHLERHAFT becomes
		// column IN ("3", "4", "5").
		return values.length == 1 ? Restrictions.eq(column, values[0]) : Restrictions.in(column, values);
	}
}
