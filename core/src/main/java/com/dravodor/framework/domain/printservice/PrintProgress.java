package com.dravodor.framework.domain.printservice;

import com.dravodor.framework.basictypes.ReportFileStructCallback;

public class PrintProgress implements ProgressInterface {

	public PrintProgress(ReportFileStructCallback arg0) {
	}

	public void updateProgress(int arg0, int arg1, String arg2, int arg3, int arg4, boolean arg5) {
		throw new UnsupportedOperationException("PrintProgress.updateProgress");
	}

	public void updateProgress(int arg0, int arg1, String arg2, int arg3, int arg4) {
		throw new UnsupportedOperationException("PrintProgress.updateProgress");
	}
}
