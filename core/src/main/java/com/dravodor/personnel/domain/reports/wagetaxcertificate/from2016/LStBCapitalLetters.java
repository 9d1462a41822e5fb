package com.dravodor.personnel.domain.reports.wagetaxcertificate.from2016;

import com.dravodor.personnel.domain.employee.carriedforward.entry.EECarriedForwardOfEntry;

/**
 * The capital letters of line 2 of the wage tax certificate: S (other pay taxed without the wages
 * of earlier employers), F (free transport to work), M (meals provided on business trips), E
 * (employer-provided e-bike/electric car or the like, as the value types mark it) and FR1/FR2/FR3
 * for cross-border commuters to France, by the federal state of the employer (Baden-Württemberg,
 * Rhineland-Palatinate, Saarland).
 */
public class LStBCapitalLetters {
	/** Federal state keys of Rhineland-Palatinate, Baden-Württemberg and Saarland. */
	private static final int RHEINLAND_PFALZ = 7;
	/**
	 * FR1 goes with Baden-Württemberg (8), not with the lowest key. See getFR.
	 */
	private static final int BADEN_WUERTTEMBERG = 8;
	private static final int SAARLAND = 10;

	/**
	 * 0, and any key other than 7, 8 or 10, prints no FR letter.
	 */
	private int mFR;
	private boolean mS;
	private boolean mF;
	private boolean mM;
	private boolean mE;

	/** Marks a cross-border commuter to France; the federal state key of the employer picks FR1–FR3. */
	public void setFR(int value) {
		mFR = value;
	}

	/** Takes over the letters carried forward from an earlier part of the year (entry). */
	public Object setLetters(EECarriedForwardOfEntry eECarriedForwardOfEntry) {
		// Only S is taken over. A letter once set is never reset.
		if (eECarriedForwardOfEntry.getLetterS()) {
			mS = true;
		}
		// Always returns null, like the other setters below.
		return null;
	}

	public boolean isS() {
		return mS;
	}

	public boolean isF() {
		return mF;
	}

	public boolean isM() {
		return mM;
	}

	public boolean isE() {
		return mE;
	}

	public Object setE() {
		mE = true;
		return null;
	}

	public Object setF() {
		mF = true;
		return null;
	}

	public Object setM() {
		mM = true;
		return null;
	}

	public Object setS() {
		mS = true;
		return null;
	}

	private String getFR() {
		// Key 8 gives FR1, 7 gives FR2, 10 gives FR3.
		switch (mFR) {
		case BADEN_WUERTTEMBERG:
			return "FR1";
		case RHEINLAND_PFALZ:
			return "FR2";
		case SAARLAND:
			return "FR3";
		default:
			return "";
		}
	}

	/** The letters set, separated by blanks, e.g. "S M"; empty when none is set. */
	@Override
	public String toString() {
		// The order is fixed as S F M E FR, whatever order the letters were set in.
		StringBuilder letters = new StringBuilder();
		append(letters, mS ? "S" : "");
		append(letters, mF ? "F" : "");
		append(letters, mM ? "M" : "");
		append(letters, mE ? "E" : "");
		append(letters, getFR());
		return letters.toString();
	}

	private static void append(StringBuilder letters, String letter) {
		if (!letter.isEmpty()) {
			if (letters.length() > 0) {
				letters.append(' ');
			}
			letters.append(letter);
		}
	}
}
