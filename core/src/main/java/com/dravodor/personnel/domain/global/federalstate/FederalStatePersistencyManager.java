package com.dravodor.personnel.domain.global.federalstate;

public class FederalStatePersistencyManager {
	public static FederalState getFederalState(String p0) {
		throw new UnsupportedOperationException("FederalStatePersistencyManager.getFederalState is not implemented");
	}
}
