package com.dravodor.personnel.domain.reportingofpersonnelcosts;

/**
 * IDL enumeration: the designation type of an {@link RPCDesignationStruct}. {@link #value()} is the
 * constant's number, {@link #from_int(int)} the reverse.
 */
public enum TypeOfRPCDesignationEnum {
	/**
	 * value() is the ordinal, so the declaration order is the number exchanged. Inserting or
	 * reordering a constant renumbers every constant after it.
	 */
	DTE_MITARBEITERKREIS,
	DTE_MITARBEITERGRUPPE,
	DTE_MITARBEITERFUNKTION,
	DTE_KOSTENTRAEGER,
	DTE_ABTEILUNG,
	DTE_ORGANISATIONSEINHEIT,
	DTE_SACHBEARBEITER,
	DTE_EINTRITTSGRUND,
	DTE_AUSTRITTSGRUND,
	DTE_KUENDIGUNGSGRUND,
	DTE_EMPFAENGER,
	DTE_WERTARTENGRUPPE,
	DTE_SACHMITTEL,
	DTE_KATEGORIE;

	public int value() {
		return ordinal();
	}

	public static TypeOfRPCDesignationEnum from_int(int value) {
		// Accepts only 0 to 13. Any other number throws ArrayIndexOutOfBoundsException.
		return values()[value];
	}
}
