package com.dravodor.framework.basictypes;

/** output medium of a report */
public enum ReportMediaType {
	/**
	 * DATABASE output is described by a DCPModel, which gives the target table and which report
	 * field fills each column.
	 */
	PDF, CSV, EXCEL, DATABASE
}
