/*
 * Stores one record as public fields over PersistencyContainer, with descriptions, a key and two
 * validity dates; versionroot starts at 0, and object fields start at null.
 */
package com.dravodor.personnel.persistency.designationtype.employeegroupall;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of EMPLOYEEGROUPALL_T.
 */
public class EmployeegroupallContainer extends PersistencyContainer {

	/**
	 * Kept at 1L; Java serialization rejects a stream whose stored value differs from this one.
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
	public String employeegroupkey;
}
