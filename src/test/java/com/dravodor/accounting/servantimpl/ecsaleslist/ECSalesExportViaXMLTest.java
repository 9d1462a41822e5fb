package com.dravodor.accounting.servantimpl.ecsaleslist;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;

/**
 * ACC9: the EC sales list XML of company C1 (posting/company.sql, ecsales.sql) for the second
 * quarter of 2026 with a goods line (AT) and a services line (FR).
 */
class ECSalesExportViaXMLTest {

	private static final String EXPORT = ECSalesExportViaXML.class.getName();

	@TempDir
	Path mDir;

	@AfterEach
	void reset() {
		JobRunner.reset();
	}

	/**
	 * Constructor arguments: the list model of C1 for Q2 2026 with an AT goods line and an FR
	 * services line, then the jurisdiction; a non-empty extra must end in ", " because it sits
	 * before calendarYear.
	 */
	private static String list(String jurisdiction, String extra) {
		return "{\"constructor\": [{\"accountingCompany\": \"C1\", " + extra + "\"calendarYear\": 2026, \"quarter\": 2, \"reportFrequency\": \"ESLRF_QUARTER\","
				+ " \"reportedEntries\": [{\"calculatedResult\": 1234.56, \"ecCountryCode\": \"AT\", \"vatNumber\": \"U12345678\", \"taxType\": \"ESLTTE_GOODS\"},"
				+ " {\"calculatedResult\": 500.00, \"ecCountryCode\": \"FR\", \"vatNumber\": \"12345678901\", \"taxType\": \"ESLTTE_SERVICES\"}]}, \""
				+ jurisdiction + "\"], \"args\": []}";
	}

	@Test
	void germanListIsWritten() throws Exception {
		JobRunner runner = new JobRunner(mDir, "ecSalesDE");
		// The SQL scripts go with the first run only; later runs on this runner work on the same
		// data.
		String xml = runner.run(EXPORT, "createXML", list("DE", ""), "/posting/company.sql", "/posting/ecsales.sql").get("result").asText();
		assertTrue(xml.startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"), xml);
		for (String part : new String[] { "<element id=\"knri2\">123456789</element>", "<element id=\"jahr\">2026</element>",
				"<element id=\"Uname\">Muster GmbH</element>", "<element id=\"Utelefon\">+49 30 1234</element>",
				"<element id=\"quart\">2</element>", "<element id=\"zlnr\">Z42</element>" }) {
			assertTrue(xml.contains(part), part + " in " + xml);
		}
		// whole euros, cents dropped; goods 0, services 2, line numbers from 1
		assertTrue(xml.replaceAll("\\s", "").contains("<datarow><elementid=\"knre1\">AT</element><elementid=\"knre2\">U12345678</element>"
				+ "<elementid=\"zeile_m\">1</element><elementid=\"umsatz_art\">0</element><elementid=\"betrag\">1234</element></datarow>"), xml);
		assertTrue(xml.replaceAll("\\s", "").contains("<elementid=\"zeile_m\">2</element><elementid=\"umsatz_art\">2</element><elementid=\"betrag\">500</element>"), xml);
	}

	@Test
	void austrianBelgianAndDutchListsFollowTheirRules() throws Exception {
		JobRunner runner = new JobRunner(mDir, "ecSalesOthers");
		// AT: tax office and tax number (without its "U" prefix) as FASTNR, services flagged SOLEI
		String at = runner.run(EXPORT, "createXML", list("AT", "\"ecTaxOfficeNumber\": \"09\", "), "/posting/company.sql", "/posting/ecsales.sql")
				.get("result").asText().replaceAll("\\s", "");
		assertTrue(at.contains("<FASTNR>0923/4567</FASTNR>"), at);
		assertTrue(at.contains("<ZM><UID_MS>FR12345678901</UID_MS><SUM_BGLtype=\"kz\">500</SUM_BGL><SOLEI>J</SOLEI></ZM>"), at);
		// BE: ISO-8859-1, the default namespace spliced in before ns2, cents kept, codes L and S
		String be = runner.run(EXPORT, "createXML", list("BE", "")).get("result").asText();
		// Checked on the raw text, because stripping whitespace would break the prologue.
		assertTrue(be.startsWith("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>"), be);
		assertTrue(be.contains("<ns2:IntraConsignment xmlns=\"http://www.minfin.fgov.be/InputCommon\" xmlns:ns2="), be);
		// AmountSum is 1234.56 + 500.00 = 1734.56; ClientsNbr counts both entries.
		assertTrue(be.contains("AmountSum=\"1734.56\"") && be.contains("ClientsNbr=\"2\""), be);
		assertTrue(be.replaceAll("\\s", "").contains("<ns2:Code>S</ns2:Code><ns2:Amount>500.00</ns2:Amount>"), be);
		// NL: rounded euros, the base currency of the company, goods and services in blocks of their own
		String nl = runner.run(EXPORT, "createXML", list("NL", "")).get("result").asText().replaceAll("\\s", "");
		assertTrue(nl.contains("<Valutacode>EUR</Valutacode>"), nl);
		// Unlike DE, NL rounds: 1234.56 becomes 1235.
		assertTrue(nl.contains("<Levering><Landcode>AT</Landcode><Nummer>U12345678</Nummer><Bedrag>1235</Bedrag></Levering>"), nl);
		assertTrue(nl.contains("<Diensten><Landcode>FR</Landcode>"), nl);
	}
}
