package com.dravodor.personnel.persistency.average.averagevt;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of AVERAGEVT_T.
 */
public class AveragevtContainer extends PersistencyContainer {
	public static String oidaveragetp;

	public String oidvaluetype;

	public String useforhours;

	public String useforamounts;

	public String usefordays;
}
