/*
 * Holds one flat period row of a working-time model, referenced by oidworkingtime, with no
 * behaviour. Unlike WorkingtimeallContainer, its four period bounds are Strings, not Dates. The
 * weekly figures, the hours for each weekday and the daily and monthly targets are all BigDecimal.
 */
package com.dravodor.personnel.persistency.workingTime.workingtimetp;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;

/**
 * Row of WORKINGTIMETP_T.
 */
public class WorkingtimetpContainer extends PersistencyContainer {
	public String oidworkingtime;
	public String effectivefrom;
	public String effectiveuntil;
	public String validfrom;
	public String validuntil;
	public BigDecimal weeklyworkingtime;
	public BigDecimal workingdaysperweek;
	public String paidpublicholiday;
	public BigDecimal mondayhours;
	public BigDecimal tuesdayhours;
	public BigDecimal wednesdayhours;
	public BigDecimal thursdayhours;
	public BigDecimal fridayhours;
	public BigDecimal saturdayhours;
	public BigDecimal sundayhours;
	public BigDecimal dailytargethours;
	public BigDecimal monthlytargethours;
	public BigDecimal monthlytargetdays;
}
