/*
 * One year of a depreciation plan: the year number, financial year code and bounds, a depreciated
 * flag, and planned and reduced percentages as text.
 */
package com.dravodor.assetaccounting.fixedasset;

import com.dravodor.serverbase.query.ObjectStruct;

/** IDL struct */
public class DepreciationPlanITStruct implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	public ObjectStruct oidTs;
	public short year;
	public String faFinYearCode;
	public String faFinYearFromDate;
	public String faFinYearUntilDate;
	public boolean isDepreciated;
	public String plannedPercent;
	public String reducedPercent;
}
