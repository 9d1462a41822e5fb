/*
 * Holds one row on PersistencyContainer and is passed to and from IDeuvdsmeDao. Most fields are
 * Strings that read as null when unset.
 */
package com.dravodor.personnel.persistency.deuv.deuvdsme;

import com.branerix.igf.core.persistency.PersistencyContainer;

public class DeuvdsmeContainer extends PersistencyContainer {
	public String oiddeuvaccount;
	public String bbnrabsender;
	public String bbnrempfaenger;
	public String versionsnr;
	public String datumerstellung;
	public String versicherungsnr;
	public String bbnrverursacher;
	public String azverursacher;
	public String bbnrkrankenkasse;
	public String azkrankenkasse;
	/**
	 * personengruppe and kennzkv are the only int fields. An unset one reads as 0, not null, so a
	 * stored 0 cannot be told apart from a value that was never filled in.
	 */
	public int personengruppe;
	public String abgabegrund;
	public String staat;
	public String mmmeldedaten;
	public String mmname;
	public String mmgeburtsangaben;
	public String mmanschrift;
	public String mmuvdaten;
	public String mmknappschaftsee;
	public String mmsva;
	public String mmvergaberueck;
	public String mmrueckgrv;
	public String mmsodaten;
	public String statuskennzeichen;
	public String mmkv;
	public String mmsteuerdaten;
	public String prodid;
	public String modid;
	public String datensatzid;
	public String datensatzidursprung;
	public String hauptbetriebsnummer;
	public String mmbmdaten;
	public int kennzkv;
	public String mmeudaten;
}
