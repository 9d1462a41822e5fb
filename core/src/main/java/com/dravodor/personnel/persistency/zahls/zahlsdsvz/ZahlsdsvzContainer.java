/*
 * Holds one flat row of Strings plus three Dates: beginn, ende and gebdatum. Its versionsnr is a
 * String here, while UvdssdContainer keeps its versionsnr as an int.
 */
package com.dravodor.personnel.persistency.zahls.zahlsdsvz;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/** Row of ZAHLSDSVZ_T: the DSVZ record (Datensatz Versorgungszahlstelle) of one ZAHLS account. */
public class ZahlsdsvzContainer extends PersistencyContainer {
	public String kennung;
	public String verfahren;
	public String bbnrabsender;
	public String bbnrempfaenger;
	public String versionsnr;
	public String ed;
	public String datensatzid;
	public String zahlnummer;
	public String kvnr;
	public String azvu;
	public String grund;
	public Date beginn;
	public Date ende;
	public String kapitalleistung;
	public String name;
	public String vorname;
	public Date gebdatum;
}
