package com.dravodor.personnel.domain.reports;

import com.dravodor.framework.basictypes.ReportFileStructCallback;

public class ProgressBarUpdater {
	private int mTotal;

	public ProgressBarUpdater() {
	}

	public ProgressBarUpdater(ReportFileStructCallback reportFileStructCallback, int iValue, int iValue2, String string) {
	}

	public ProgressBarUpdater(ReportFileStructCallback reportFileStructCallback, String string) {
	}

	public void show() {
	}

	public Object setTotal(int iValue) {
		mTotal = iValue;
		return null;
	}

	public void nextStep(String string) {
	}

	public void update(String string) {
	}

	public void update() {
	}

	public void nextStep() {
	}

	public Object setTotal(Object aobject) {
		throw new UnsupportedOperationException("setTotal(Object)");
	}
}
