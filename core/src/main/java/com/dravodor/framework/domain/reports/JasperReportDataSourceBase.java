package com.dravodor.framework.domain.reports;

import com.dravodor.serverbase.domain.language.Language;

public class JasperReportDataSourceBase {

	public Language mGlobalLanguage;

	public Language mSelectedLanguage;

	public boolean mHasDataToPrint;

	public Object mRelease;

	public Object mReleaseInfoPrefix;

	public Object ALWAYS;

	public Object NO;

	public Object IF_TWO_OR_MORE_ACCOUNTS;

	public JasperReportDataSourceBase(Language arg0, Language arg1) {
	}
}
