/*
 * Holds one flat row with no behaviour: a String key and a description.
 */
package com.dravodor.personnel.persistency.workingTime.workingtime;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of WORKINGTIME_T.
 */
public class WorkingtimeContainer extends PersistencyContainer {
	public String workingtimekey;
	public String description;
}
