package com.dravodor.personnel.domain.employee.analysiscode;

/** Selection of rows of employees; empty strings do not restrict. Dates as yyyy-MM-dd. */
public class EEPAnalysisCodeFilterStruct {

	/**
	 * Empty defaults leave a field unrestricted. The mapper also treats null as empty.
	 */
	public String oidEmployee = "";
	public String fromDate = "";
	public String untilDate = "";

	public EEPAnalysisCodeFilterStruct() {
	}

	public EEPAnalysisCodeFilterStruct(String oidEmployee, String fromDate, String untilDate) {
		this.oidEmployee = oidEmployee;
		this.fromDate = fromDate;
		this.untilDate = untilDate;
	}
}
