/*
 * Holds six text values of one transfer line. They are set only through the six-argument
 * constructor, and the getters return them unchanged. There are no setters, so the values stay
 * fixed after construction.
 */
package com.dravodor.personnel.domain.reports.statementofearnings.beans;

/** One transfer line of the payslip (pay deduction, pension scheme or garnishment), read by field name. */
public class StatementOfEarningsPayDeductionBean {
	private String mEmpfaenger;
	private String mVerwendungszweck;
	private String mBiccode;
	private String mIban;
	private String mBetrag;
	private String mZahlungsart;

	/**
	 * Leaves all six fields null. With no setters, a bean built this way keeps returning null from
	 * every getter.
	 */
	public StatementOfEarningsPayDeductionBean() {
	}

	/**
	 * All parameters are Strings, so swapping two arguments still compiles. Callers must keep this
	 * exact order.
	 */
	public StatementOfEarningsPayDeductionBean(String empfaenger, String verwendungszweck, String biccode, String iban,
			String betrag, String zahlungsart) {
		mEmpfaenger = empfaenger;
		mVerwendungszweck = verwendungszweck;
		mBiccode = biccode;
		mIban = iban;
		mBetrag = betrag;
		mZahlungsart = zahlungsart;
	}

	public String getEmpfaenger() {
		return mEmpfaenger;
	}

	public String getVerwendungszweck() {
		return mVerwendungszweck;
	}

	public String getBiccode() {
		return mBiccode;
	}

	public String getIban() {
		return mIban;
	}

	public String getBetrag() {
		return mBetrag;
	}

	public String getZahlungsart() {
		return mZahlungsart;
	}
}
