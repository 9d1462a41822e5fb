/*
 * Holds one row on PersistencyContainer, handled through IEaudxagDao. eauversion is an int,
 * gebdatum and auabag are Dates, and the rest are Strings. An unset String or Date reads as null,
 * and an unset eauversion reads as 0.
 */
package com.dravodor.personnel.persistency.eau.eaudxag;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

public class EaudxagContainer extends PersistencyContainer {
	public String oideauaccount;
	public int eauversion;
	public String bbnrabsender;
	public String bbnrempfaenger;
	public String bbnrverursacher;
	public String datumerstellung;
	public String prodid;
	public String modid;
	public String datensatzid;
	public String datensatzidursprung;
	public String kennzstorno;
	public String azvu;
	public String geschlecht;
	public String vorname;
	public String familienname;
	public String vsnr;
	public String gebname;
	public Date gebdatum;
	public String gebort;
	public Date auabag;
	public String mmdbap;
	public String apanrap;
	public String apnameap;
	public String aptelap;
	public String apfaxap;
	public String apemailap;
	public String apname1;
	public String apname2;
	public String apname3;
	public String applz;
	public String aport;
	public String apstrasse;
	public String aphausnr;
}
