/*
 * Maps a DEUV delivery-reason code, given as a string, to its German short text. It uses a fixed
 * table filled once when the class loads. The lookup trims the code first, so a code padded with
 * blanks still matches its entry.
 */
package com.dravodor.personnel.domain.deuv.mapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Short text of a DEUV Abgabegrund (reason of delivery), as named in the common principles of the
 * DEUV. An unknown code gives an empty text.
 */
public class ReasonOfDeliveryStringMapper {
	/**
	 * Keys are the bare two-digit codes, with no padding. The map is written only in the static
	 * block below and only read after that.
	 */
	private static final Map<String, String> TEXTS = new HashMap<>();

	static {
		// The codes fall into groups: 10 to 17 are registrations, 30 to 37 and 49 are
		// deregistrations, 40 is a combined registration and deregistration, the 50s are annual,
		// interruption and special messages, the 70s are early-retirement and pension-equalisation
		// messages, and 92 is the UV annual report.
		TEXTS.put("10", "Anmeldung wegen Beginn einer Beschäftigung");
		TEXTS.put("11", "Anmeldung wegen Krankenkassenwechsel");
		TEXTS.put("12", "Anmeldung wegen Beitragsgruppenwechsel");
		TEXTS.put("13", "Anmeldung wegen sonstiger Gründe");
		TEXTS.put("17", "Anmeldung wegen Wechsel der Rechtskreise");
		TEXTS.put("20", "Sofortmeldung");
		TEXTS.put("30", "Abmeldung wegen Ende einer Beschäftigung");
		TEXTS.put("31", "Abmeldung wegen Krankenkassenwechsel");
		TEXTS.put("32", "Abmeldung wegen Beitragsgruppenwechsel");
		TEXTS.put("33", "Abmeldung wegen sonstiger Gründe");
		TEXTS.put("34", "Abmeldung wegen Ende einer Beschäftigung nach Unterbrechung");
		TEXTS.put("35", "Abmeldung wegen Arbeitskampf");
		TEXTS.put("36", "Abmeldung wegen Wechsel des Entgeltabrechnungssystems");
		TEXTS.put("37", "Abmeldung wegen Wechsel der Rechtskreise");
		TEXTS.put("40", "Gleichzeitige An- und Abmeldung");
		TEXTS.put("49", "Abmeldung wegen Tod");
		TEXTS.put("50", "Jahresmeldung");
		TEXTS.put("51", "Unterbrechungsmeldung wegen Bezug von Entgeltersatzleistungen");
		TEXTS.put("52", "Unterbrechungsmeldung wegen Elternzeit");
		TEXTS.put("53", "Unterbrechungsmeldung wegen Wehr- oder Zivildienst");
		TEXTS.put("54", "Meldung von einmalig gezahltem Arbeitsentgelt");
		TEXTS.put("55", "Meldung von nicht vereinbarungsgemäß verwendetem Wertguthaben");
		TEXTS.put("56", "Meldung des Unterschiedsbetrags bei Entgeltersatzleistungen");
		TEXTS.put("57", "Gesonderte Meldung");
		TEXTS.put("58", "Meldung bei Beitragserstattung");
		TEXTS.put("70", "Meldung des Vorruhestandsgeldes");
		TEXTS.put("71", "Meldung des Vorruhestandsgeldes wegen Ende");
		TEXTS.put("72", "Entgeltmeldung Versorgungsausgleich");
		TEXTS.put("92", "UV-Jahresmeldung");
	}

	public static String getReasonOfDeliverString(String reasonOfDelivery) {
		// For example, " 50 " trims to "50" and gives "Jahresmeldung". Null or an unknown code
		// such as "99" gives "", so callers never receive null.
		String text = reasonOfDelivery == null ? null : TEXTS.get(reasonOfDelivery.trim());
		return text == null ? "" : text;
	}
}
