package com.dravodor.personnel.domain.reports.eubp;

import com.dravodor.framework.basictypes.ReportFileStructCallback;

public class EubpProgressbar {
	public EubpProgressbar() {
	}

	public EubpProgressbar(ReportFileStructCallback reportFileStructCallback, int iValue) {
	}

	public void nextFile(int iValue) {
	}
}
