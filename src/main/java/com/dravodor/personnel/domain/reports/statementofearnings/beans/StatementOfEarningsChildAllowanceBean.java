/*
 * Holds one child-allowance row of a statement-of-earnings report. The name, birth date,
 * calculation type and paid-until value are stored as plain strings. The amount is kept as a
 * BigDecimal, can be summed over several entries through addBetrag, and is only turned into
 * currency text when it is read.
 */
package com.dravodor.personnel.domain.reports.statementofearnings.beans;

import com.dravodor.personnel.domain.reports.library.ReportHelper;

import java.math.BigDecimal;

public class StatementOfEarningsChildAllowanceBean {


	private String oidRoot;

	private String nameKind;

	private String geburtsdatum;

	private String berechnungsart;

	private String zahlungbis;

	private BigDecimal betrag;

	public StatementOfEarningsChildAllowanceBean() {

	}

	public StatementOfEarningsChildAllowanceBean(String oidRoot, BigDecimal betrag) {
		super();
		this.oidRoot = oidRoot;
		this.betrag = betrag;
	}

	public void addBetrag(BigDecimal betrag) {
		// An unset total takes the first amount as it is, and later amounts are added to it. For
		// example, starting from null, adding 10 and then 5 gives 15.
		this.betrag = this.betrag == null ? betrag : this.betrag.add(betrag);
	}

	public String getNameKind() {
		return nameKind;
	}

	public String getGeburtsdatum() {
		return geburtsdatum;
	}

	public String getBerechnungsart() {
		return berechnungsart;
	}

	public String getZahlungbis() {
		return zahlungbis;
	}

	public String getBetrag() {
		// Returns text rather than the number, so a report column shows an empty string instead of
		// "null" when no amount was set.
		return betrag == null ? "" : ReportHelper.toCurrencyFormat(betrag);
	}

	public String getOidRoot() {
		return oidRoot;
	}

	public void setOidRoot(String oidRoot) {
		this.oidRoot = oidRoot;
	}

	public void setNameKind(String nameKind) {
		this.nameKind = nameKind;
	}

	public void setGeburtsdatum(String geburtsdatum) {
		this.geburtsdatum = geburtsdatum;
	}

	public void setBerechnungsart(String berechnungsart) {
		this.berechnungsart = berechnungsart;
	}

	public void setZahlungbis(String zahlungbis) {
		this.zahlungbis = zahlungbis;
	}

	public void setBetrag(BigDecimal betrag) {
		this.betrag = betrag;
	}


}
