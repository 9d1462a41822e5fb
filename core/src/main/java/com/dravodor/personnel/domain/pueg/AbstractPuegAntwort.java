package com.dravodor.personnel.domain.pueg;

import com.dravodor.personnel.domain.employee.Employee;

/**
 * The header data every PUEG answer record carries (message ids, dates of request and answer,
 * customer and assignment data, note codes), the employee it was matched to and its read-only
 * state once it has been processed.
 */
public abstract class AbstractPuegAntwort implements IPuegAntwort {
	private String mMessageid;
	private String mMessageidref;
	private String mDatumanfrage;
	private String mDatumantwort;
	private String mKundennummer;
	private String mZuordnungsmerkmal;
	private String mOrdnungsbegriff;
	private String mIdnr;
	private String mHinweiscode;
	private Employee mEmployee;
	private boolean mReadOnly;

	public void setMessageid(String value) {
		mMessageid = value;
	}

	public String getMessageid() {
		return mMessageid;
	}

	public void setMessageidref(String value) {
		mMessageidref = value;
	}

	public String getMessageidref() {
		return mMessageidref;
	}

	public void setDatumanfrage(String value) {
		mDatumanfrage = value;
	}

	public String getDatumanfrage() {
		return mDatumanfrage;
	}

	public void setDatumantwort(String value) {
		mDatumantwort = value;
	}

	public String getDatumantwort() {
		return mDatumantwort;
	}

	public void setKundennummer(String value) {
		mKundennummer = value;
	}

	public String getKundennummer() {
		return mKundennummer;
	}

	public void setZuordnungsmerkmal(String value) {
		mZuordnungsmerkmal = value;
	}

	public String getZuordnungsmerkmal() {
		return mZuordnungsmerkmal;
	}

	public void setOrdnungsbegriff(String value) {
		mOrdnungsbegriff = value;
	}

	public String getOrdnungsbegriff() {
		return mOrdnungsbegriff;
	}

	public void setIdnr(String value) {
		mIdnr = value;
	}

	public String getIdnr() {
		return mIdnr;
	}

	public void setHinweiscode(String value) {
		mHinweiscode = value;
	}

	public String getHinweiscode() {
		return mHinweiscode;
	}

	/** true when the answer carries at least one note code. */
	public boolean hasHinweiscode() {
		return mHinweiscode != null && !mHinweiscode.trim().isEmpty();
	}

	public void setEmployee(Employee employee) {
		mEmployee = employee;
	}

	public Employee getEmployee() {
		return mEmployee;
	}

	/** An answer that has been processed is not changed any more. */
	public void makeReadOnly() {
		mReadOnly = true;
	}

	public boolean isReadOnly() {
		return mReadOnly;
	}
}
