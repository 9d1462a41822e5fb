package com.dravodor.personnel.domain.global.state;

public class StatePersistencyManager {
	public static String getStateByKey(String p0) {
		throw new UnsupportedOperationException("StatePersistencyManager.getStateByKey is not implemented");
	}

	public static State getState(Object p0) {
		throw new UnsupportedOperationException("StatePersistencyManager.getState is not implemented");
	}
}
