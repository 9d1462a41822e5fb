/*
 * Holds one AVERAGEVT_T row: oidaveragetp and oidvaluetype as Strings, plus three int settings for
 * hours, amounts and days.
 */
package com.dravodor.personnel.persistency.average.averagevt;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of AVERAGEVT_T.
 */
public class AveragevtContainer extends PersistencyContainer {
	public String oidaveragetp;

	public String oidvaluetype;

	public int useforhours;

	public int useforamounts;

	public int usefordays;
}
