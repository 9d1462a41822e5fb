package com.dravodor.personnel.domain.employee.employment;

public class EEEmploymentStruct {

	public EmploymentHistoryStruct history;
	public String root;
}
