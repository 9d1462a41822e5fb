/*
 * Keeps one record in public fields on PersistencyContainer: short and long descriptions, root
 * bookkeeping fields, a validity range and a key; nothing checks that validfrom precedes
 * validuntil.
 */
package com.dravodor.personnel.persistency.designationtype.employmentgroall;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of EMPLOYMENTGROALL_T.
 */
public class EmploymentgroallContainer extends PersistencyContainer {

	/**
	 * Java serialization checks this value on read, so changing it breaks instances stored before.
	 */
	private static final long serialVersionUID = 1L;

	public String shortdescription;
	public String longdescription;
	public String objectidroot;
	public Date objecttsroot;
	public int versionroot;
	public String lastuseridroot;
	public Date validfrom;
	public Date validuntil;
	public String employmentgroupkey;
}
