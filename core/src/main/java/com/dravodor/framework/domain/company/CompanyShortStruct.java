/*
 * Carries a company's object reference, code and name; CompanyMapper fills it and reads oidTs back
 * to find the accounting company.
 */
package com.dravodor.framework.domain.company;

import com.dravodor.serverbase.query.ObjectStruct;

/** IDL struct: short data of a company */
public class CompanyShortStruct {

	public ObjectStruct oidTs;
	public String code;
	public String name;

	public CompanyShortStruct() {
	}

	public CompanyShortStruct(ObjectStruct oidTs, String code, String name) {
		this.oidTs = oidTs;
		this.code = code;
		this.name = name;
	}
}
