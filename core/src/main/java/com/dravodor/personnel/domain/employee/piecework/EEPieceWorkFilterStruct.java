package com.dravodor.personnel.domain.employee.piecework;

/** Selection of rows of employees; empty strings do not restrict. Dates as yyyy-MM-dd. */
public class EEPieceWorkFilterStruct {

	/**
	 * The defaults are empty, so a field left unset does not restrict.
	 */
	public String oidEmployee = "";
	public String fromDate = "";
	public String untilDate = "";

	public EEPieceWorkFilterStruct() {
	}

	/**
	 * Arguments are stored as given; only empty strings are documented as unrestricted.
	 */
	public EEPieceWorkFilterStruct(String oidEmployee, String fromDate, String untilDate) {
		this.oidEmployee = oidEmployee;
		this.fromDate = fromDate;
		this.untilDate = untilDate;
	}
}
