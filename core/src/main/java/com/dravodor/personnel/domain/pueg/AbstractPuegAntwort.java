package com.dravodor.personnel.domain.pueg;

import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * The header data every PUEG answer record carries (message ids, dates of request and answer,
 * customer and assignment data, note codes), the employee it was matched to and its read-only
 * state once it has been processed. Answers taken in are stored (PUEGANTWORT_T,
 * PUEGANTWORTKUENDIGUNG_T), so that the same answer is not imported twice.
 */
public abstract class AbstractPuegAntwort extends PersistentObject implements IPuegAntwort {
	/**
	 * The header fields are kept as the strings received; the dates are not parsed.
	 */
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

	private static final int PRIORITY = 3;

	/**
	 * A new answer read from a file: it is stored on the next flush unless it is made read-only
	 * (no matching request, already imported).
	 */
	protected AbstractPuegAntwort() {
		// Passed as the first constructor argument, the same way the plant classes pass their
		// PRIORITY.
		super(PRIORITY);
	}

	/**
	 * Unlike the plant classes, these accessors never call requireLoaded.
	 */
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
		// Null, empty or whitespace-only counts as no note code.
		return mHinweiscode != null && !mHinweiscode.trim().isEmpty();
	}

	public void setEmployee(Employee employee) {
		mEmployee = employee;
	}

	public Employee getEmployee() {
		return mEmployee;
	}
}
