package com.dravodor.personnel.persistency.workingTime.workingtimeall;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of WORKINGTIMEALL_V: a working-time model (WORKINGTIME_T) with one of its periods
 * (WORKINGTIMETP_T); hours and days per week as decimals.
 */
public class WorkingtimeallContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	/**
	 * A model with several periods appears in several rows, one row per period.
	 */
	public String oidworkingtime;
	public String workingtimekey;
	public String description;
	public BigDecimal weeklyworkingtime;
	public BigDecimal workingdaysperweek;
	public BigDecimal dailytargethours;
	public BigDecimal monthlytargethours;
	public BigDecimal monthlytargetdays;
	/**
	 * The period bounds are Date here but String in WorkingtimetpContainer, so convert them when
	 * copying between the two.
	 */
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
}
