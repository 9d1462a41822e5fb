package com.dravodor.personnel.domain.employee;

import com.dravodor.serverbase.query.ObjectStruct;

/** The employee part of a history struct: identity and personnel number. */
public class EERootStruct {

	/**
	 * The personnel number is looked up per company, so it only identifies an employee together
	 * with oidPCompany.
	 */
	public ObjectStruct oidTs;
	public int personnelnumber;
	public String oidPCompany;

	public EERootStruct() {
	}

	public EERootStruct(ObjectStruct oidTs, int personnelnumber, String oidPCompany) {
		this.oidTs = oidTs;
		this.personnelnumber = personnelnumber;
		this.oidPCompany = oidPCompany;
	}
}
