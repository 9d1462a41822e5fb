package com.dravodor.framework.domain.reports;

import com.dravodor.serverbase.domain.language.Language;

public interface ReportPresetInterface {

	Object getCompany();

	String getReportName(Language arg0);
}
