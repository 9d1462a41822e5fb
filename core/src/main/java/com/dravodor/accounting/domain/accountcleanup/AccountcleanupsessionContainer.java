/*
 * Column values of one cleanup session, its company id and name, for the persistency manager.
 */
package com.dravodor.accounting.domain.accountcleanup;

import com.branerix.igf.core.persistency.PersistencyContainer;

public class AccountcleanupsessionContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidcompany;
	public String name;
}
