package com.dravodor.personnel.domain.employee.insurance;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum SpecialCategoryEnum {
	// numbered as the first commit reads them: 1 Geringverdiener (person groups 102, 105, 119), 2 and
	// 3 the transition area, 3 its AV-only kind (EmployeeLibraryImpl, InsuranceCheckUp, message
	// 100385); 5 the compulsory insurance of § 5 SGB V from April 2007 (ErmittlungSVEntgeltLfdFormula);
	// 6 the one with the AV pay of the BUFDi (ErmittlungAVEntgeltLfdFormula); 7 the AV contribution of
	// 1 % of the reference value with person group 111; 9 GfB during parental leave (message
	// "9-GfB während Elternzeit"); the places of the two promotions (4, 8) are not given (the wage
	// account still prints 4 and 5 with the older texts "freiw.soz.Jahr" and "freiw.öko.Jahr")
	SCE_KEINE_BESONDERHEIT,
	SCE_GERINGVERDIENER,
	SCE_GLEITZONENREGELUNG,
	SCE_GLEITZONENREGELUNG_NUR_AV,
	SCE_FOERDERUNG_NACH_PAR_16A_SGB_II,
	SCE_PFLICHTVERSICHERUNG_PAR_5_SGB_V,
	SCE_6,
	SCE_AV_BEITRAG_1_PROZENT_BEZUGSGROESSE,
	SCE_FOERDERUNG_NACH_PAR_76_SGB_III,
	SCE_GFB_WAEHREND_ELTERNZEIT;

	public int value() {
		return ordinal();
	}

	public static SpecialCategoryEnum from_int(int value) {
		// Valid for 0..9. Formulas and checks compare the stored numbers, so a constant may only
		// be appended, never inserted, removed or moved.
		return values()[value];
	}
}
