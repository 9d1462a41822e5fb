package com.dravodor.transfer.domain.assetaccounting.common;

public class FATransferHelper {

	/**
	 * Examples: 250 records give a step of 2, and 50 records give 1. Zero records also give 1,
	 * which keeps the modulo in the progress report from dividing by zero.
	 */
	public static int getStepForProgressBar(int iValue) {
		// the progress is reported about a hundred times over the records, at least every record
		return Math.max(1, iValue / 100);
	}
}
