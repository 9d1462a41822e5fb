package com.dravodor.personnel.domain.eubp.receive;

/**
 * One error block (DBFE) of a euBP response record: the error number (first seven characters)
 * and the error text after one separator position.
 */
public class EubpDbfe {

	private final String mFehlernummer;
	private final String mFehlertext;

	public EubpDbfe(String fehlernummer, String fehlertext) {
		mFehlernummer = fehlernummer;
		mFehlertext = fehlertext;
	}

	public String getFehlernummer() {
		return mFehlernummer;
	}

	public String getFehlertext() {
		return mFehlertext;
	}

	@Override
	public String toString() {
		// An empty text gives the number alone, without a trailing blank. EubpDbfesCreator trims
		// both parts before they get here.
		return mFehlertext.isEmpty() ? mFehlernummer : mFehlernummer + " " + mFehlertext;
	}
}
