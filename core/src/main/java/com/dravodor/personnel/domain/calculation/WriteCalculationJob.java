package com.dravodor.personnel.domain.calculation;

public class WriteCalculationJob {
	public void runAsService() {
		throw new UnsupportedOperationException("WriteCalculationJob.runAsService is not implemented");
	}
}
