/*
 * A report preset's company and its report name in a given language.
 */
package com.dravodor.framework.domain.reports;

import com.dravodor.serverbase.domain.language.Language;

public interface ReportPresetInterface {

	com.dravodor.framework.domain.company.Company getCompany();

	String getReportName(Language language);
}
