/*
 * Holds one record of thirty public fields declared in alphabetical order: mostly Strings, the
 * oid-prefixed references oiddeuvrecipient and oiddeuvsender, and four ints that default to 0
 * until set.
 */
package com.dravodor.personnel.persistency.deuv.deuvdsak;

import com.branerix.igf.core.persistency.PersistencyContainer;

public class DeuvdsakContainer extends PersistencyContainer {
	public String additionalstring;
	public String additionalstring1;
	/**
	 * advicestate and currentfilenumber are ints here, as in DeuvaccountContainer; an unassigned
	 * row reads 0 for both.
	 */
	public int advicestate;
	public String azvu;
	public String bbnrabsender;
	public String bbnras;
	public String bbnrempfaenger;
	public String bbnrvu;
	public String canceled;
	public int currentfilenumber;
	public String datensatzid;
	public String datensatzidursprun;
	public String ed;
	public String errormessage;
	public int fean;
	public String fekz;
	public int gd;
	public String kennung;
	public String kennzst;
	public String mmdl;
	public String mmgd;
	public String mmko;
	public String mmsl;
	public String mmwa;
	public String modid;
	public String oiddeuvrecipient;
	public String oiddeuvsender;
	public String prodid;
	public String verfahren;
	public String versionsnr;
}
