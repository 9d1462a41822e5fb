/*
 * Row of INSTALMENT_T, holding the company object id and the contract number as public fields.
 */
package com.dravodor.accounting.domain.instalment;

import com.branerix.igf.core.persistency.PersistencyContainer;

public class InstalmentContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidcompany;
	public String contractnumber;
}
