package com.dravodor.personnel.domain.workingtime;

public class WorkingTimePersistencyManager {
	public static WorkingTime getWorkingTime(String p0) {
		throw new UnsupportedOperationException("WorkingTimePersistencyManager.getWorkingTime is not implemented");
	}
}
