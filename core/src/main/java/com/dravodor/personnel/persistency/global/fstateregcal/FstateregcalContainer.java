package com.dravodor.personnel.persistency.global.fstateregcal;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of FSTATEREGCAL_T: one day of the calendar of a federal-state region.
 */
public class FstateregcalContainer extends PersistencyContainer {
	public String oidfstateregion;
	/**
	 * String, not Date as elsewhere; sorted as text these are chronological only in a fixed
	 * year-first format.
	 */
	public String effectivefrom;
	public String effectiveuntil;
	public String validfrom;
	public String validuntil;
	public String calendardate;
	public String yyyy;
	public String mm;
	public int dayofweek;
	public String workingday;
	public String publicholiday;
	public String highlyholiday;
}
