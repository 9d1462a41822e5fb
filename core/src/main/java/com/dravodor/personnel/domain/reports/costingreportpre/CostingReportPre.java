package com.dravodor.personnel.domain.reports.costingreportpre;

import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A stored preset of the costing report ("Kosten-Auswertung", table COSTINGREPORTPRE_T, which the costing report
 * reads as well). The table has no company column: a preset serves every company.
 */
public class CostingReportPre extends PersistentObject {

	private static final int PRIORITY = 1;

	private String mReportName;

	public CostingReportPre(String reportName) {
		super(PRIORITY);
		mReportName = reportName;
	}

	/**
	 * Only the persistency manager builds instances for stored rows. The name is then set through
	 * setData.
	 */
	CostingReportPre(String objectid, int version, boolean readOnly) {
		super(PRIORITY, objectid, version, readOnly);
	}

	void setData(String reportName) {
		mReportName = reportName;
	}

	@Override
	protected void load() {
		CostingReportPrePersistencyManager.load(this);
	}

	@Override
	public String getDomainKey() {
		return getReportName();
	}

	public String getReportName() {
		// A preset that is not loaded yet is filled from COSTINGREPORTPRE_T by load(). That read
		// fails if the row no longer exists.
		requireLoaded();
		return mReportName;
	}
}
