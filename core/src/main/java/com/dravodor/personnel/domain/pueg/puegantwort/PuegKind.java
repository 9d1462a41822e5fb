package com.dravodor.personnel.domain.pueg.puegantwort;

import java.util.Date;

public class PuegKind {
	public PuegKind() {
	}

	public PuegKind(PuegAntwort puegAntwort, int iValue, Date date) {
	}

	public Object getAbdatum() {
		return null;
	}

	public int getAnzahl() {
		return 0;
	}
}
