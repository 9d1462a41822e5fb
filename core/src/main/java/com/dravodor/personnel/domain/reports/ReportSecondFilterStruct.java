package com.dravodor.personnel.domain.reports;

/**
 * IDL struct: a range of personnel numbers (both ends inclusive); 0 leaves that end open.
 */
public class ReportSecondFilterStruct {
	public int fromPersonnelNumber;
	public int untilPersonnelNumber;
	/** the company the personnel numbers belong to */
	public String oidPCompany;

	public ReportSecondFilterStruct() {
	}

	/**
	 * Leaves oidPCompany null.
	 */
	public ReportSecondFilterStruct(int fromPersonnelNumber, int untilPersonnelNumber) {
		this.fromPersonnelNumber = fromPersonnelNumber;
		this.untilPersonnelNumber = untilPersonnelNumber;
	}
}
