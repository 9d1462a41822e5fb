package com.dravodor.personnel.persistency.employee.eeabsenttime;

import com.branerix.igf.core.persistency.PersistencyContainer;


/**
 * Row of EEABSENTTIME_T: one EEAbsentTime.
 */
public class EeabsenttimeContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidemployee;
	/**
	 * The deletion flag is text here, while the view container over the same absences carries
	 * deleted as a boolean. Convert it when moving values between the two.
	 */
	public String isdeleted;
	/** the absent-time kind (ABSENTTIME_T) */
	public String oidabsenttime;
}
