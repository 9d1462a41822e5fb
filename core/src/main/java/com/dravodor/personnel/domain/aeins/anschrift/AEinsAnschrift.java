package com.dravodor.personnel.domain.aeins.anschrift;

import com.dravodor.personnel.domain.aeins.basictypes.Adresse;

/**
 * Part of an A1 application (AEins) record; plain values as sent to the health fund.
 */
public class AEinsAnschrift {
	/**
	 * Null until set: createAnschrift makes entries without an address.
	 */
	private Adresse mAdresse;
	/**
	 * 0 when unset.
	 */
	private int mAnschriftsart;

	public Adresse getAdresse() {
		return mAdresse;
	}

	public void setAdresse(Adresse value) {
		mAdresse = value;
	}

	public int getAnschriftsart() {
		return mAnschriftsart;
	}

	public void setAnschriftsart(int value) {
		mAnschriftsart = value;
	}
}
