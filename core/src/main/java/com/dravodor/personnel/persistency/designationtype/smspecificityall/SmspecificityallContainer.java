/*
 * Holds one record in public fields over PersistencyContainer with an oidcategory reference, a
 * key, a description and a numeric rating; versionroot defaults to 0.
 */
package com.dravodor.personnel.persistency.designationtype.smspecificityall;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of SMSPECIFICITYALL_T.
 */
public class SmspecificityallContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String objectidroot;
	public int versionroot;
	public String lastuseridroot;
	public Date objecttsroot;
	public Date validfrom;
	public Date validuntil;
	public String oidcategory;
	public String smspecificitykey;
	public String longdescription;
	/**
	 * BigDecimal keeps exact decimal digits; it is null, not zero, when unset, and arithmetic on
	 * null throws NullPointerException.
	 */
	public BigDecimal qualityrating;
}
