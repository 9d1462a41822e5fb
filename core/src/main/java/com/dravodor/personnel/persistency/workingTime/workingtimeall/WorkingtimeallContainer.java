package com.dravodor.personnel.persistency.workingTime.workingtimeall;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of WORKINGTIMEALL_T.
 */
public class WorkingtimeallContainer extends PersistencyContainer {
	public String weeklyworkingtime;

	public String workingdaysperweek;

	public String oidworkingtime;
}
