/*
 * PDF and ARCHIVE, in ReportExportFormatEnum's order, so their ordinals match.
 */
package com.dravodor.framework.basictypes;

public enum ReportExportFormatType {
	PDF, ARCHIVE
}
