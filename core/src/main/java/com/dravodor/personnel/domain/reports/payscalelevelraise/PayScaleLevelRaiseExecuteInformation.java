package com.dravodor.personnel.domain.reports.payscalelevelraise;

import com.dravodor.personnel.domain.reports.ReportFirstFilterStruct;
import com.dravodor.personnel.domain.reports.ReportSecondFilterStruct;
import com.dravodor.personnel.domain.reports.ReportSortStruct;
import com.dravodor.personnel.domain.reports.ReportThirdFilterStruct;

/** IDL struct: the run of a pay scale level raise (which stored raise, in which version, for which employees, sorted how). */
public class PayScaleLevelRaiseExecuteInformation {
	/**
	 * objectid and version identify the stored raise and the state of it that the run was started
	 * on.
	 */
	public String objectid;
	public int version;
	public boolean temporary;
	public ReportFirstFilterStruct firstFilter;
	public ReportSecondFilterStruct[] secondFilters;
	public ReportThirdFilterStruct thirdFilter;
	public ReportSortStruct[] sorts;
}
