package com.dravodor.personnel.domain.pueg.puegantwort;

import java.util.Date;

/**
 * One entry of the children block of a PUEG answer: the number of children taken into account
 * from a date on.
 */
public class PuegKind {
	private PuegAntwort mPuegAntwort;
	private int mAnzahl;
	private Date mAbdatum;

	/**
	 * Leaves the answer and date null and the count 0. No setters can change them afterwards.
	 */
	public PuegKind() {
	}

	public PuegKind(PuegAntwort puegAntwort, int anzahl, Date abdatum) {
		mPuegAntwort = puegAntwort;
		mAnzahl = anzahl;
		mAbdatum = abdatum;
	}

	public PuegAntwort getPuegAntwort() {
		return mPuegAntwort;
	}

	public Date getAbdatum() {
		return mAbdatum;
	}

	public int getAnzahl() {
		return mAnzahl;
	}
}
