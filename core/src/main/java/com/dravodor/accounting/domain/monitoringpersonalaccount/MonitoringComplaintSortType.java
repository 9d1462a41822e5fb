package com.dravodor.accounting.domain.monitoringpersonalaccount;

/** Whether a monitoring list shows open items under complaint: all, without them or exclusively them. */
public enum MonitoringComplaintSortType {
	ALL,
	/**
	 * WITHOUT leaves out items under complaint; EXCLUSIVELY keeps only those.
	 */
	WITHOUT,
	EXCLUSIVELY;
}
