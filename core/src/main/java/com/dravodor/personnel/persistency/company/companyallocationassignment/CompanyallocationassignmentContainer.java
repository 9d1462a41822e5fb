/*
 * One COMPANYALLOCATIONASSIGNMENT_T row with two oid strings, oidpcompany and
 * oidallocationfoundations.
 */
package com.dravodor.personnel.persistency.company.companyallocationassignment;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of COMPANYALLOCATIONASSIGNMENT_T. */
public class CompanyallocationassignmentContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidpcompany;
	public String oidallocationfoundations;
}
