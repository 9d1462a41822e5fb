/*
 * Holds one record made only of eight String fields, the first two oid-prefixed references; each
 * defaults to null.
 */
package com.dravodor.personnel.persistency.deuv.deuvdbna;

import com.branerix.igf.core.persistency.PersistencyContainer;

public class DeuvdbnaContainer extends PersistencyContainer {
	public String oiddeuvdsme;
	public String oiddeuvdsfz;
	public String familienname;
	public String vorname;
	public String vorsatzwort;
	public String namenszusatz;
	public String titel;
	public String aenderung;
}
