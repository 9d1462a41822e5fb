package com.dravodor.personnel.domain.reports;

import net.sf.jasperreports.engine.util.DefaultFormatFactory;

/**
 * The format factory of the payroll reports (parameter REPORT_FORMAT_FACTORY): JasperReports' own
 * date and number formats for the report locale and time zone.
 */
public class ReportFormatFactory extends DefaultFormatFactory {
	/**
	 * Kept fixed so serialized instances stay readable after the class is recompiled.
	 */
	private static final long serialVersionUID = 1L;
}
