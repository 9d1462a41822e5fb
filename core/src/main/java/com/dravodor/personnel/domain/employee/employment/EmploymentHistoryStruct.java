package com.dravodor.personnel.domain.employee.employment;

public class EmploymentHistoryStruct {

	public String oidTs;
	public String personnelnumberOld;
	public String timePeriod;
}
