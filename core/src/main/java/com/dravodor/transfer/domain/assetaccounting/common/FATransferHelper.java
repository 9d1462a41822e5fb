package com.dravodor.transfer.domain.assetaccounting.common;

public class FATransferHelper {

	public static int getStepForProgressBar(int iValue) {
		throw new UnsupportedOperationException("FATransferHelper.getStepForProgressBar");
	}
}
