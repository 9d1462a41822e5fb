package com.dravodor.personnel.persistency.global.creditmodel;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of CREDITMODEL_T: a credit model (kind of working-time or value account) with its key. */
public class CreditmodelContainer extends PersistencyContainer {
	public String creditmodelkey;
	/**
	 * Primitive int: 0 in a fresh container, and it cannot be null.
	 */
	public int typeofcredit;
}
