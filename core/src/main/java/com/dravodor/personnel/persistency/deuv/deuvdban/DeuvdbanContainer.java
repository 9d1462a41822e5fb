/*
 * Holds one record made only of String fields, two oid-prefixed references followed by six text
 * fields, each null until set.
 */
package com.dravodor.personnel.persistency.deuv.deuvdban;

import com.branerix.igf.core.persistency.PersistencyContainer;

public class DeuvdbanContainer extends PersistencyContainer {
	public String oiddeuvdsme;
	public String oiddeuvdsfz;
	public String laenderkennz;
	public String postleitzahl;
	public String wohnort;
	public String strasse;
	public String hausnummer;
	public String anschriftenzusatz;
}
