/*
 * Holds one LstbmonatContainer row of int and BigDecimal values, a Date and two Strings; it shares
 * the oidlstb field with LstbwertContainer.
 */
package com.dravodor.personnel.persistency.lstb.lstbmonat;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/** One row of LSTBMONAT_T. */
public class LstbmonatContainer extends PersistencyContainer {
	public String oidlstb;
	public int steuerklasse;
	public BigDecimal faktor;
	public BigDecimal kinder;
	public int kistabzugchurchtax;
	public int kistabzugehegattechurchtax;
	public BigDecimal steuerfreibetragjahr;
	public BigDecimal hinzurechnungsbetragjahr;
	public Date elstamgueltigab;
	public String kistabzugkonfession;
	public String kistabzugehegattekonfession;
	/**
	 * The jahr, monat, woche and tag variants are separate fields; nothing here derives one from
	 * another, so each must be set on its own.
	 */
	public BigDecimal steuerfreibetragmonat;
	public BigDecimal steuerfreibetragwoche;
	public BigDecimal steuerfreibetragtag;
	public BigDecimal hinzurechnungsbetragmonat;
	public BigDecimal hinzurechnungsbetragwoche;
	public BigDecimal hinzurechnungsbetragtag;
}
