package com.dravodor.personnel.domain.pcompany.allocation.foundations;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 * What a company allocation (COMPALLOC…assignmentcriteria) is assigned by: 0 nothing, 1 employee
 * circle, 2 cost centre, 3 cost unit, 4 department, 5 organisational unit, 6/7 person in charge 1/2.
 */
public enum AssignmentCriteriaEnum {
	ACE_KEINE,
	ACE_MITARBEITERKREIS,
	ACE_KOSTENSTELLE,
	ACE_KOSTENTRAEGER,
	ACE_ABTEILUNG,
	ACE_ORGANISATIONSEINHEIT,
	ACE_SACHBEARBEITER1,
	ACE_SACHBEARBEITER2;

	/**
	 * The number is the ordinal, so reordering or inserting constants changes what stored numbers
	 * mean.
	 */
	public int value() {
		return ordinal();
	}

	public static AssignmentCriteriaEnum from_int(int value) {
		// Numbers outside 0 to 7 throw ArrayIndexOutOfBoundsException.
		return values()[value];
	}
}
