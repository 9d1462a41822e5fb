/*
 * Adds just a long description to the state PersistencyContainer supplies.
 */
package com.dravodor.personnel.persistency.global.accidentinsall;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of ACCIDENTINSALL_T.
 */
public class AccidentinsallContainer extends PersistencyContainer {
	public String longdescription;
}
