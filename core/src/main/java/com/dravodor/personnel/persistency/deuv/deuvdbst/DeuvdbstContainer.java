/*
 * Holds one record: the reference oiddeuvdsme, two Strings and the int steuerart, which defaults
 * to 0.
 */
package com.dravodor.personnel.persistency.deuv.deuvdbst;

import com.branerix.igf.core.persistency.PersistencyContainer;

public class DeuvdbstContainer extends PersistencyContainer {
	public String oiddeuvdsme;
	public int steuerart;
	public String stag;
	public String idnran;
}
