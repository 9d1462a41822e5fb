/*
 * Holds one record: two oid-prefixed String references, further Strings and one Date, gebdatum;
 * each field reads null until assigned.
 */
package com.dravodor.personnel.persistency.deuv.deuvdbgb;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

public class DeuvdbgbContainer extends PersistencyContainer {
	public String oiddeuvdsme;
	public String oiddeuvdsfz;
	public String gebname;
	public String gebvorsatzwort;
	public String gebnamenszusatz;
	public Date gebdatum;
	public String geschlecht;
	public String gebort;
	public String gebland;
}
