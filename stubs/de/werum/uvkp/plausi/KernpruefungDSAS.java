/*
 * Stand-in for outside code (core check of the social-insurance data exchange, "Kernpruefung"):
 * not part of the program. It checks the records that the callers build: the record is not
 * empty, it starts with its four-letter record name, and it does not exceed the record length;
 * the VOSZ header (when given) starts with "VOSZ". Findings are returned as messages with a
 * return code (0 = fine, 2 = errors) as the real check does.
 */
package de.werum.uvkp.plausi;

import kernpruefung.Kernpruefung;
import kernpruefung.Rueckgabe;

public class KernpruefungDSAS {
	private final Kernpruefung mPruefung = new UvPruefung();

	public Rueckgabe pruefe(String datensatz, String vosz) {
		return mPruefung.pruefe(datensatz, vosz);
	}

	private static final class UvPruefung extends Kernpruefung {
		UvPruefung() {
			super("UVDSAS", 4000);
		}
	}
}
