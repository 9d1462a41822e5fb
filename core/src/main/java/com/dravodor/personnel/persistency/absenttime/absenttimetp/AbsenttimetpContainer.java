package com.dravodor.personnel.persistency.absenttime.absenttimetp;

import java.util.Date;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of ABSENTTIMETP_T: one period of an absent-time kind. The enumerations are stored as their
 * numbers, the flags as "T"/"F".
 */
public class AbsenttimetpContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidabsenttime;
	public String oidvaluetype;
	public String shortdescription;
	public String halfleavedayallowed;
	/**
	 * Plain ints: a new container holds 0 here, not null.
	 */
	public int cutofsocialinsurancedays;
	public int cutoftaxacationdays;
	public String calculationofparttimework;
	public int numberofu;
	public String deliminationofmonth;
	public int typeofdelivery;
	public String cutbyparttimepayperiod;
	public String foraggregationonly;
	public String isholiday;
	/**
	 * The periods are Date here, while COMPACCINSTP_T holds them as text.
	 */
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
}
