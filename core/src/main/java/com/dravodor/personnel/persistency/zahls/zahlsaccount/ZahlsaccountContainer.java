/*
 * Holds one flat row with no behaviour. It carries six oid-prefixed object ids (oidemployee,
 * oidpcompany, oiddeuvsender, oidhealthfund, oidzahlsdsvz, oidcanceled) and the message data as
 * Strings. It also holds a validity range and due month, the advicestate and filenumber ints, the
 * createdon and transmittedon Dates, and an error message.
 */
package com.dravodor.personnel.persistency.zahls.zahlsaccount;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/** Row of ZAHLSACCOUNT_T: one message (Meldung) of the Zahlstellen-Meldeverfahren. */
public class ZahlsaccountContainer extends PersistencyContainer {
	public String oidemployee;
	public String oidpcompany;
	public String oiddeuvsender;
	public String oidhealthfund;
	public String oidzahlsdsvz;
	public String oidcanceled;
	public int personnelnumber;
	public String name;
	public String azvu;
	public String kvnr;
	public String zahlnummer;
	public String bbnrrecipient;
	public String reason;
	public Date validfrom;
	public Date validuntil;
	public Date duemonth;
	public String capitalpayment;
	public int advicestate;
	public int filenumber;
	public Date createdon;
	public Date transmittedon;
	public String errormessage;
}
