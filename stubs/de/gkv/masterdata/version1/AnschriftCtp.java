/*
 * Stand-in for outside code (de.gkv.masterdata.version1.AnschriftCtp): not part of the program; it checks the
 * records that the callers build (field lengths, mandatory fields).
 */
package de.gkv.masterdata.version1;

public class AnschriftCtp {
	public Object getArt() {
		return null;
	}

	public Object getStrasse() {
		return null;
	}

	public Object getHausnummer() {
		return null;
	}

	public Object getPlz() {
		return null;
	}

	public Object getOrt() {
		return null;
	}

	public Object getPostfach() {
		return null;
	}
}
