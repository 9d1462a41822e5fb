package com.dravodor.personnel.domain.employee.paymentofcontributions;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum TypeOfListEnum {
	// numbered as StatementOfContributionReportDataSource sorts the records into its lists (case 0
	// insured ... 17 fictitious pay 100 % employer); 11 is the Kug list (SOCDataSourceHelper)
	TOLE_PFLICHTVERSICHERT,
	TOLE_GERINGVERDIENER,
	TOLE_GLEITZONE,
	TOLE_GLEITZONE_OHNE_VERZICHT,
	TOLE_GLEITZONE_MIT_VERZICHT,
	TOLE_GLEITZONE_NUR_AV,
	TOLE_MINIJOBS_GFB,
	TOLE_FREIWILLIG_VERSICHERT,
	TOLE_UMLAGEPFLICHT,
	TOLE_VERSICHERUNGSFREI,
	TOLE_OHNE_ENTGELT,
	TOLE_KURZARBEITERGELD,
	TOLE_VORTRAG_BEITRAGSDIFFERENZ,
	TOLE_ALTERSTEILZEIT,
	TOLE_INSG_UMLAGEPFLICHT,
	TOLE_UEBERGANGSBEREICH,
	TOLE_UEBERGANGSBEREICH_NUR_AV,
	TOLE_FIKTIVESENTGELT_100AG;

	public int value() {
		// The number is the declaration position and InsuranceDuesPersistencyManager stores it per
		// row, so reordering or inserting constants misreads stored rows.
		return ordinal();
	}

	public static TypeOfListEnum from_int(int value) {
		// Numbers outside 0 to 17 throw ArrayIndexOutOfBoundsException.
		return values()[value];
	}
}
