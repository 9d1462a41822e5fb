/*
 * Holds one record: the reference oiddeuvdsme, the Date pair beginn and ende, two BigDecimal
 * amounts and String fields; the class does not check that ende follows beginn, and unset amounts
 * are null.
 */
package com.dravodor.personnel.persistency.deuv.deuvdbme;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

public class DeuvdbmeContainer extends PersistencyContainer {
	public String oiddeuvdsme;
	public String stornokennzeichen;
	public String gleitzone;
	public Date beginn;
	public Date ende;
	public String waehrung;
	public BigDecimal entgelt;
	public String beitragsgruppe;
	public String taetigkeitssl;
	public String rechtskreis;
	public String mehrfachbesch;
	public String kennzsaisonarbeitnehmer;
	public BigDecimal entgeltrb;
}
