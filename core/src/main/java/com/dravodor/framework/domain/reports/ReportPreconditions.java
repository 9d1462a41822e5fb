package com.dravodor.framework.domain.reports;

import com.dravodor.framework.domain.correspondencetext.CorrespondenceText;
import com.dravodor.serverbase.domain.language.Language;

public class ReportPreconditions {

	public void checkUsedLanguages(Language arg0, CorrespondenceText arg1, Object arg2, Language arg3) {
		throw new UnsupportedOperationException("ReportPreconditions.checkUsedLanguages");
	}
}
