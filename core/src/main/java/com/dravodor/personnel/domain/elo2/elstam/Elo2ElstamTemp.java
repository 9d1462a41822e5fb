/*
 * Holds one received ELSTAM record in memory only. It has the same values as Elo2Elstam apart from
 * the account, Angebdat and DateOfBirthElstam, with no persistence hooks and no requireLoaded
 * checks. Its own Elo2ElstamFieldFormat carries the flags that mark which values differ, and
 * canBeImported answers from those flags alone.
 */
package com.dravodor.personnel.domain.elo2.elstam;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Implements DetailMarker like Elo2Elstam but does not extend PersistentObject, so it has no
 * object id, version or save and delete.
 */
public class Elo2ElstamTemp implements com.dravodor.personnel.domain.elo2.DetailMarker {
	private String mAnidnr;
	private BigDecimal mAnzKindFrei;
	private BigDecimal mFaktor;
	private BigDecimal mFreiBetrJahr;
	private BigDecimal mFreiBetrMonat;
	private BigDecimal mFreiBetrTag;
	private BigDecimal mFreiBetrWoche;
	private Date mGueltigab;
	private BigDecimal mHinzuBetrJahr;
	private BigDecimal mHinzuBetrMonat;
	private BigDecimal mHinzuBetrTag;
	private BigDecimal mHinzuBetrWoche;
	/**
	 * The int fields start at 0, while the BigDecimal, Date and String fields stay null until set.
	 */
	private int mKonfAn;
	private int mKonfEG;
	private String mOrdnungsmerkmal;
	private int mSteuerklasse;

	public String getAnidnr() {
		return mAnidnr;
	}

	public Date getGueltigab() {
		return mGueltigab;
	}

	public int getSteuerklasse() {
		return mSteuerklasse;
	}

	/**
	 * Whether the record brings a change: a value differs from the employee's current tax data as
	 * marked in the field format (Elo2Receive compares them before it asks).
	 */
	public boolean canBeImported() {
		// A fresh instance has all flags false and returns false until a caller sets a flag on
		// getFieldFormat(). The field values themselves are not examined.
		return mFieldFormat.hasChanges();
	}

	public BigDecimal getHinzuBetrTag() {
		return mHinzuBetrTag;
	}

	/**
	 * Final and created with each record, so every record has its own flags and getFieldFormat
	 * always returns this same instance. Callers change the flags on it directly, since there is
	 * no setter.
	 */
	private final Elo2ElstamFieldFormat mFieldFormat = new Elo2ElstamFieldFormat();

	/** The flags of the values that differ from the current tax data. */
	public Elo2ElstamFieldFormat getFieldFormat() {
		return mFieldFormat;
	}

	public BigDecimal getHinzuBetrMonat() {
		return mHinzuBetrMonat;
	}

	public BigDecimal getHinzuBetrWoche() {
		return mHinzuBetrWoche;
	}

	public BigDecimal getHinzuBetrJahr() {
		return mHinzuBetrJahr;
	}

	public BigDecimal getFreiBetrJahr() {
		return mFreiBetrJahr;
	}

	public BigDecimal getFreiBetrMonat() {
		return mFreiBetrMonat;
	}

	public BigDecimal getAnzKindFrei() {
		return mAnzKindFrei;
	}

	public BigDecimal getFaktor() {
		return mFaktor;
	}

	public int getKonfAn() {
		return mKonfAn;
	}

	public int getKonfEG() {
		return mKonfEG;
	}

	public void setAnidnr(String value) {
		mAnidnr = value;
	}

	public void setAnzKindFrei(BigDecimal value) {
		mAnzKindFrei = value;
	}

	public void setFaktor(BigDecimal value) {
		mFaktor = value;
	}

	public void setFreiBetrJahr(BigDecimal value) {
		mFreiBetrJahr = value;
	}

	public void setFreiBetrMonat(BigDecimal value) {
		mFreiBetrMonat = value;
	}

	public void setFreiBetrTag(BigDecimal value) {
		mFreiBetrTag = value;
	}

	public void setFreiBetrWoche(BigDecimal value) {
		mFreiBetrWoche = value;
	}

	public void setGueltigab(Date value) {
		mGueltigab = value;
	}

	public void setHinzuBetrJahr(BigDecimal value) {
		mHinzuBetrJahr = value;
	}

	public void setHinzuBetrMonat(BigDecimal value) {
		mHinzuBetrMonat = value;
	}

	public void setHinzuBetrTag(BigDecimal value) {
		mHinzuBetrTag = value;
	}

	public void setHinzuBetrWoche(BigDecimal value) {
		mHinzuBetrWoche = value;
	}

	public void setKonfAn(int value) {
		mKonfAn = value;
	}

	public void setKonfEG(int value) {
		mKonfEG = value;
	}

	public void setOrdnungsmerkmal(String value) {
		mOrdnungsmerkmal = value;
	}

	public void setSteuerklasse(int value) {
		mSteuerklasse = value;
	}

	public BigDecimal getFreiBetrTag() {
		return mFreiBetrTag;
	}

	public BigDecimal getFreiBetrWoche() {
		return mFreiBetrWoche;
	}

	public String getOrdnungsmerkmal() {
		return mOrdnungsmerkmal;
	}
}
