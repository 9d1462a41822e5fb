/*
 * Stand-in for outside code (core check of the social-insurance data exchange, "Kernpruefung"):
 * not part of the program. It checks the records that the callers build: the record is not
 * empty, it starts with its four-letter record name, and it does not exceed the record length;
 * the VOSZ header (when given) starts with "VOSZ". Findings are returned as messages with a
 * return code (0 = fine, 2 = errors) as the real check does.
 */
package kernpruefung;

import java.util.ArrayList;
import java.util.List;

public class Rueckgabe {
	private final List<String> mMeldungen = new ArrayList<>();
	private int mReturnCode;

	public int getReturnCode() {
		return mReturnCode;
	}

	public String[] getRueckgabeMeldungen() {
		return mMeldungen.toArray(new String[0]);
	}

	void addFehler(String code, String text) {
		mMeldungen.add(code + " " + text);
		mReturnCode = Math.max(mReturnCode, 2);
	}
}
