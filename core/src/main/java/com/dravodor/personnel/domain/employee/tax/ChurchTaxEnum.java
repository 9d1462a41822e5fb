package com.dravodor.personnel.domain.employee.tax;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 * The numbers 0..19 are the church-tax keys the code compares: 0 no entry, 1..3 allowed in every
 * federal state, 4..19 per state (Tax.checkChurchTaxExtended), 2 the evangelical key
 * (GlobalLibraryImpl.isBadWimpfen), 17 "is" in Bavaria (Elo2Receive). Elo2Receive finds the other
 * two-character ELStAM denominations by their text in ChurchTaxEnumMapper (the name after "CTE_"),
 * so the constants are named by those codes; which code has which of the other numbers is a guess
 * fitted to the per-state lists (1 rk, 3 ak; 4..6 historic codes allowed nowhere; Baden-Württemberg
 * 8/12/15 fb, ib, iw; Saarland 13 is; Rhineland-Palatinate 7/9/10/14 fa, fg, fm, il; Hesse 10/11/13/14;
 * Hamburg 18 jh; North Rhine-Westphalia 16 jd; Schleswig-Holstein 19 js).
 */
public enum ChurchTaxEnum {
	CTE_KEIN_EINTRAG,
	CTE_rk,
	CTE_ev,
	CTE_ak,
	CTE_lt,
	CTE_rf,
	CTE_fr,
	CTE_fa,
	CTE_fb,
	CTE_fg,
	CTE_fm,
	CTE_fs,
	CTE_ib,
	CTE_is,
	CTE_il,
	CTE_iw,
	CTE_jd,
	CTE_is_Bayern,
	CTE_jh,
	CTE_js;

	/**
	 * The number is the ordinal, and it is what the church-tax columns store, so inserting or
	 * reordering constants changes the meaning of every stored row.
	 */
	public int value() {
		return ordinal();
	}

	/**
	 * A number outside 0..19 throws ArrayIndexOutOfBoundsException, so -1 (no value) must be
	 * handled before this call.
	 */
	public static ChurchTaxEnum from_int(int value) {
		return values()[value];
	}
}
