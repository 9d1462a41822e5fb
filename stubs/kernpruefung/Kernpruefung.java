/*
 * Stand-in for outside code (core check of the social-insurance data exchange, "Kernpruefung"):
 * not part of the program. It checks the records that the callers build: the record is not
 * empty, it starts with its four-letter record name, and it does not exceed the record length;
 * the VOSZ header (when given) starts with "VOSZ". Findings are returned as messages with a
 * return code (0 = fine, 2 = errors) as the real check does.
 */
package kernpruefung;

public class Kernpruefung {
	private final String mVerfahren;
	private final int mMaxLaenge;

	public Kernpruefung() {
		this("DEUEV", 2000);
	}

	protected Kernpruefung(String verfahren, int maxLaenge) {
		mVerfahren = verfahren;
		mMaxLaenge = maxLaenge;
	}

	/** Checks one record (with its data blocks) against the VOSZ header record. */
	public Rueckgabe pruefe(String datensatz, String vosz) {
		Rueckgabe r = new Rueckgabe();
		if (datensatz == null || datensatz.trim().isEmpty()) {
			r.addFehler(mVerfahren + "001", "Datensatz fehlt");
			return r;
		}
		if (datensatz.length() < 4 || !datensatz.substring(0, 4).matches("[A-Z0-9]{4}")) {
			r.addFehler(mVerfahren + "002", "Kennung des Datensatzes ungueltig: "
					+ datensatz.substring(0, Math.min(4, datensatz.length())));
		}
		if (datensatz.length() > mMaxLaenge) {
			r.addFehler(mVerfahren + "003", "Datensatz laenger als " + mMaxLaenge + " Zeichen: " + datensatz.length());
		}
		if (vosz != null && !vosz.isEmpty() && !vosz.startsWith("VOSZ")) {
			r.addFehler(mVerfahren + "004", "Vorlaufsatz ungueltig");
		}
		for (int i = 0; i < datensatz.length(); i++) {
			char c = datensatz.charAt(i);
			if (c < 0x20 && c != '\t') {
				r.addFehler(mVerfahren + "005", "Unzulaessiges Zeichen an Stelle " + (i + 1));
				break;
			}
		}
		return r;
	}
}
