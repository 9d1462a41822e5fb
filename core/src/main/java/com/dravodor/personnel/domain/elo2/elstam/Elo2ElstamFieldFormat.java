/*
 * Thirteen independent boolean flags, one per compared value of an ELSTAM record, each read and
 * written through its own getter and setter. hasChanges reduces them to one answer. Every flag
 * starts false, as Java booleans do, so a fresh instance reports no changes until a caller sets a
 * flag.
 */
package com.dravodor.personnel.domain.elo2.elstam;

/**
 * Which values of received ELStAM data differ from the employee's current tax data; the receipt
 * protocol prints those values highlighted.
 */
public class Elo2ElstamFieldFormat {
	/**
	 * There is no flag for Anidnr, Gueltigab or Ordnungsmerkmal, so differences in those values
	 * never count as a change here.
	 */
	private boolean mFormatAnzKindFrei;
	private boolean mFormatFaktor;
	private boolean mFormatFreiBetrJahr;
	private boolean mFormatFreiBetrMonat;
	private boolean mFormatFreiBetrTag;
	private boolean mFormatFreiBetrWoche;
	private boolean mFormatHinzuBetrJahr;
	private boolean mFormatHinzuBetrMonat;
	private boolean mFormatHinzuBetrTag;
	private boolean mFormatHinzuBetrWoche;
	private boolean mFormatKonfAn;
	private boolean mFormatKonfEG;
	private boolean mFormatSteuerklasse;

	public boolean getFormatAnzKindFrei() {
		return mFormatAnzKindFrei;
	}

	/**
	 * Setters simply overwrite the flag; passing false clears an earlier mark.
	 */
	public void setFormatAnzKindFrei(boolean value) {
		mFormatAnzKindFrei = value;
	}

	public boolean getFormatFaktor() {
		return mFormatFaktor;
	}

	public void setFormatFaktor(boolean value) {
		mFormatFaktor = value;
	}

	public boolean getFormatFreiBetrJahr() {
		return mFormatFreiBetrJahr;
	}

	public void setFormatFreiBetrJahr(boolean value) {
		mFormatFreiBetrJahr = value;
	}

	public boolean getFormatFreiBetrMonat() {
		return mFormatFreiBetrMonat;
	}

	public void setFormatFreiBetrMonat(boolean value) {
		mFormatFreiBetrMonat = value;
	}

	public boolean getFormatFreiBetrTag() {
		return mFormatFreiBetrTag;
	}

	public void setFormatFreiBetrTag(boolean value) {
		mFormatFreiBetrTag = value;
	}

	public boolean getFormatFreiBetrWoche() {
		return mFormatFreiBetrWoche;
	}

	public void setFormatFreiBetrWoche(boolean value) {
		mFormatFreiBetrWoche = value;
	}

	public boolean getFormatHinzuBetrJahr() {
		return mFormatHinzuBetrJahr;
	}

	public void setFormatHinzuBetrJahr(boolean value) {
		mFormatHinzuBetrJahr = value;
	}

	public boolean getFormatHinzuBetrMonat() {
		return mFormatHinzuBetrMonat;
	}

	public void setFormatHinzuBetrMonat(boolean value) {
		mFormatHinzuBetrMonat = value;
	}

	public boolean getFormatHinzuBetrTag() {
		return mFormatHinzuBetrTag;
	}

	public void setFormatHinzuBetrTag(boolean value) {
		mFormatHinzuBetrTag = value;
	}

	public boolean getFormatHinzuBetrWoche() {
		return mFormatHinzuBetrWoche;
	}

	public void setFormatHinzuBetrWoche(boolean value) {
		mFormatHinzuBetrWoche = value;
	}

	public boolean getFormatKonfAn() {
		return mFormatKonfAn;
	}

	public void setFormatKonfAn(boolean value) {
		mFormatKonfAn = value;
	}

	public boolean getFormatKonfEG() {
		return mFormatKonfEG;
	}

	public void setFormatKonfEG(boolean value) {
		mFormatKonfEG = value;
	}

	public boolean getFormatSteuerklasse() {
		return mFormatSteuerklasse;
	}

	public void setFormatSteuerklasse(boolean value) {
		mFormatSteuerklasse = value;
	}

	/** Whether any value differs. */
	public boolean hasChanges() {
		// A plain OR of all thirteen flags. Setting only the Steuerklasse flag gives true, and
		// clearing it again gives false. Any new flag must also be added to this expression, or it
		// will never make hasChanges true.
		return mFormatAnzKindFrei || mFormatFaktor || mFormatFreiBetrJahr || mFormatFreiBetrMonat || mFormatFreiBetrTag || mFormatFreiBetrWoche || mFormatHinzuBetrJahr || mFormatHinzuBetrMonat || mFormatHinzuBetrTag || mFormatHinzuBetrWoche || mFormatKonfAn || mFormatKonfEG || mFormatSteuerklasse;
	}
}
