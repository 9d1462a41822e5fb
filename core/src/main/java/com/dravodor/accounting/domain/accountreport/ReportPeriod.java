package com.dravodor.accounting.domain.accountreport;

import com.dravodor.serverbase.domain.language.Language;
import java.util.Date;

public class ReportPeriod {
	private String mCaption;


	public static ReportPeriod[] createPeriods(int[] iValue, Date date, Language language) {
		throw new UnsupportedOperationException("ReportPeriod.createPeriods");
	}

	public static ReportPeriod[] createPeriods(Date date, Language language) {
		throw new UnsupportedOperationException("ReportPeriod.createPeriods");
	}

	public String getCaption() {
		return mCaption;
	}
}
