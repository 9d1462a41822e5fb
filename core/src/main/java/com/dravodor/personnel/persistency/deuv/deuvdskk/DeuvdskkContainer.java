/*
 * Holds one row as seven public String fields on PersistencyContainer, handled through
 * IDeuvdskkDao; any field not set reads as null.
 */
package com.dravodor.personnel.persistency.deuv.deuvdskk;

import com.branerix.igf.core.persistency.PersistencyContainer;

public class DeuvdskkContainer extends PersistencyContainer {
	public String oidemployee;
	public String bbnrag;
	public String bbnrab;
	public String gd;
	public String ed;
	public String vsnr;
	public String datensatzid;
}
