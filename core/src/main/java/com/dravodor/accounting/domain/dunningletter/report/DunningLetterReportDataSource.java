package com.dravodor.accounting.domain.dunningletter.report;

import com.dravodor.accounting.dunningletter.DunningLetterPrintTypeEnum;
import com.dravodor.accounting.domain.dunningletter.DunningLetterSession;
import com.dravodor.accounting.persistency.dunningopenitemc.DunningopenitemcContainer;
import com.dravodor.serverbase.domain.language.Language;
import java.util.List;
import java.util.Map;
import com.dravodor.base.persistency.PersistencyDataSet;

public class DunningLetterReportDataSource {

	public DunningLetterReportDataSource(Language arg0, PersistencyDataSet arg1, List<DunningopenitemcContainer> arg2, boolean arg3, DunningLetterPrintTypeEnum arg4, boolean arg5, DunningLetterSession arg6) {
	}

	public Map<String, Object> getParameters(DunningLetterSession arg0, Language arg1) {
		throw new UnsupportedOperationException("DunningLetterReportDataSource.getParameters");
	}

	public boolean getHasNext() {
		throw new UnsupportedOperationException("DunningLetterReportDataSource.getHasNext");
	}

	public String getFaxSoftwareCode() {
		throw new UnsupportedOperationException("DunningLetterReportDataSource.getFaxSoftwareCode");
	}

	public String getEMail() {
		throw new UnsupportedOperationException("DunningLetterReportDataSource.getEMail");
	}

	public String getEmailCC() {
		throw new UnsupportedOperationException("DunningLetterReportDataSource.getEmailCC");
	}

	public Object getCurrentPersonalAccount() {
		throw new UnsupportedOperationException("DunningLetterReportDataSource.getCurrentPersonalAccount");
	}

	public Object getCurrentSubject() {
		throw new UnsupportedOperationException("DunningLetterReportDataSource.getCurrentSubject");
	}

	public String getDunningLetterEmailText() {
		throw new UnsupportedOperationException("DunningLetterReportDataSource.getDunningLetterEmailText");
	}

	public String getDunningLetterBodyText() {
		throw new UnsupportedOperationException("DunningLetterReportDataSource.getDunningLetterBodyText");
	}

	public String getDunningLetterFooterText() {
		throw new UnsupportedOperationException("DunningLetterReportDataSource.getDunningLetterFooterText");
	}
}
