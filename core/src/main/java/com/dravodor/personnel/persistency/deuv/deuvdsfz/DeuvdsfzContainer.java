/*
 * Holds one row as twelve public String fields on top of PersistencyContainer; IDeuvdsfzDao
 * creates, stores, reads and deletes it. Every field is a String, so any field never set reads as
 * null.
 */
package com.dravodor.personnel.persistency.deuv.deuvdsfz;

import com.branerix.igf.core.persistency.PersistencyContainer;

public class DeuvdsfzContainer extends PersistencyContainer {
	public String oiddeuvaccount;
	public String bbnrabsender;
	public String epnr;
	public String versionsnr;
	public String datumerstellung;
	public String versicherungsnr;
	public String bbnrverursacher;
	public String azverursacher;
	public String abgabegrund;
	public String prodid;
	public String modid;
	public String datensatzid;
}
