package com.dravodor.personnel.domain.reports.payscalelevelraise;

public class PayScaleLevelRaiseExecuteInformation {
	public Object firstFilter;
	public Object objectid;
	public Object secondFilters;
	public Object sorts;
	public boolean temporary;
	public Object thirdFilter;
	public boolean version;
}
