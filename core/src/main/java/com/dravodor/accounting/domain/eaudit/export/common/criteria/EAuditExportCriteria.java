/*
 * Holds the date range of an export. Both ends are plain settable values and stay null until set.
 */
package com.dravodor.accounting.domain.eaudit.export.common.criteria;

import java.util.Date;

public class EAuditExportCriteria {

	private Date mDateFrom;

	private Date mDateTo;

	public Date getDateFrom() {
		return mDateFrom;
	}

	public void setDateFrom(Date value) {
		mDateFrom = value;
	}

	public Date getDateTo() {
		return mDateTo;
	}

	public void setDateTo(Date value) {
		mDateTo = value;
	}
}
