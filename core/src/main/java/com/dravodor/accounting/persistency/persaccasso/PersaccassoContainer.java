/*
 * Holds one personal account association: company, code, name and head account reference. Its
 * member accounts are PersaccassorelContainer rows.
 */
package com.dravodor.accounting.persistency.persaccasso;

import com.branerix.igf.core.persistency.PersistencyContainer;
public class PersaccassoContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidcompany;
	public String code;
	public String name;
	public String oidheadaccount;
}
