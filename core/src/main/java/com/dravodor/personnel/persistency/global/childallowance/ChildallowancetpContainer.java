package com.dravodor.personnel.persistency.global.childallowance;

import java.util.Date;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of CHILDALLOWANCETP_T: one period of the global child-allowance settings. */
public class ChildallowancetpContainer extends PersistencyContainer {
	/**
	 * Declares no serialVersionUID, unlike most containers; if serialized, a changed field set
	 * alters the computed one.
	 */
	public String oidchildallowance;
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
	public String oidvaluetype;
}
