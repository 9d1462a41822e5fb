/*
 * Holds one row of mostly String fields on PersistencyContainer, with int counters and codes and a
 * Date, handled through IEeldslwDao. An unset int reads as 0, which cannot be told apart from a
 * stored 0.
 */
package com.dravodor.personnel.persistency.eel.eeldslw;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

public class EeldslwContainer extends PersistencyContainer {
	public String oideelaccount;
	public String bbnrabsender;
	public String bbnrempfaenger;
	public int eelversion;
	public String datumerstellung;
	public String fehlerkennz;
	public int fehleranzahl;
	public String versicherungsnr;
	public Date geburtsdat;
	public String bbnrvu;
	public String datensatzid;
	public String prodid;
	public String modid;
	public String bbnrkk;
	public String rueckentgeltersatz;
	/**
	 * abgabegrund is an int here, while DeuvdsfzContainer and DeuvdsmeContainer keep a field of
	 * the same name as a String, so values cannot be moved between them without conversion.
	 */
	public int abgabegrund;
	public int korrabgabegrund;
	public int abrechnungsprogramm;
	public String kennzstorno;
	public String mmdbfe;
	/** the data blocks of the record (without DBVO) as JSON */
	public String blocks;
}
