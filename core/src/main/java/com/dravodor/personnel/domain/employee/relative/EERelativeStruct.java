package com.dravodor.personnel.domain.employee.relative;

public class EERelativeStruct {

	public String history;
	public String root;
}
