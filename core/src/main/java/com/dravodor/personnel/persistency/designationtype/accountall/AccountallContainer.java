/*
 * Holds one row with two string columns of its own: accountkey and shortdescription.
 */
package com.dravodor.personnel.persistency.designationtype.accountall;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of ACCOUNTALL_T.
 */
public class AccountallContainer extends PersistencyContainer {
	public String accountkey;

	public String shortdescription;
}
