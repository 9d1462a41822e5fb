package com.dravodor.personnel.domain.payscale.increaseinpayrates;

public class IncreaseInPayRatesPersistencyManager {
	public static String getIncreaseInPayRatesByKey(String p0, String p1) {
		throw new UnsupportedOperationException("IncreaseInPayRatesPersistencyManager.getIncreaseInPayRatesByKey is not implemented");
	}
}
