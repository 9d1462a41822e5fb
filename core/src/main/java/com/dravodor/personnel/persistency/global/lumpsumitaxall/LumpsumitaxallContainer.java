package com.dravodor.personnel.persistency.global.lumpsumitaxall;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of LUMPSUMITAXALL_T.
 */
public class LumpsumitaxallContainer extends PersistencyContainer {
	public String validuntil;

	public String validfrom;

	public String percentage;
}
