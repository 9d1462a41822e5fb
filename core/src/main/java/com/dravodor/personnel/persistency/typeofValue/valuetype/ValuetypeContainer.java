package com.dravodor.personnel.persistency.typeofValue.valuetype;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of VALUETYPE_T: the root of a value type (its number, kind and group).
 */
public class ValuetypeContainer extends PersistencyContainer {
	/**
	 * ValuetypesallContainer also carries this field, as it does typeofvaluetype and
	 * oidvaluetypegroup.
	 */
	public int valuetypenumber;

	public int typeofvaluetype;

	public String oidvaluetypegroup;
}
