/*
 * Tests the payment services that turn SEPA data given as JSON into ISO 20022 pain XML, and the
 * mapper that builds that data from a payment run, all called through one shared JobRunner. The
 * xml helpers build a JSON call description: its args hold the SEPA data from a resource, and it
 * may also hold a constructor entry that asks the country profile factory for a profile. Each call
 * asks the service for getXML and parses the returned text into a namespace-aware DOM. The first,
 * text and children helpers then find elements by local name in any namespace, so one set of
 * assertions fits every schema version. The runner is created once before all tests and reset once
 * after them, so every test uses the same runner and home directory.
 */
package com.dravodor.accounting.domain.payment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import ch.dravodor.accounting.domain.payment.sepa.SepaChSchemaVersion;
import ch.dravodor.accounting.domain.payment.sepa.schemamapper.sps2025.debit.SepaDebitServiceSps2025;
import ch.dravodor.accounting.domain.payment.sepa.schemamapper.version3.credit.SepaCreditService3;
import ch.dravodor.accounting.domain.payment.sepa.schemamapper.version3.debit.SepaDebitService3;

import com.dravodor.accounting.domain.payment.export.xml.profile.CountryPaymentProfile;
import com.dravodor.accounting.domain.payment.export.xml.profile.CountryPaymentProfileFactory;
import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

/** PAY5 and PAY6: SEPA / ISO 20022 pain XML written through the start from SEPA data given as JSON. */
class SepaXmlJobTest {

	private static final String PROFILE_FACTORY = CountryPaymentProfileFactory.class.getName();
	/**
	 * Tests append the version and service subpackage to this prefix, for example ISO +
	 * "v10.credit.sepa.SepaCreditService10".
	 */
	private static final String ISO = "com.dravodor.accounting.domain.payment.iso20022.schema.";

	/**
	 * It is static because the static setUp needs it; JUnit then makes one directory that every
	 * test of the class shares.
	 */
	@TempDir
	static Path sHome;
	private static JobRunner sRunner;

	@BeforeAll
	static void setUp() throws Exception {
		// Runs before any test; every xml call and the payment run test use this one runner.
		sRunner = new JobRunner(sHome, "sepaxmljob");
	}

	@AfterAll
	static void tearDown() {
		// JobRunner.reset is static and runs once, after the last test of the class.
		JobRunner.reset();
	}

	/** the XML written by getXML of the service, built with the profile of the factory method (or none) */
	private static Document xml(String service, String profileMethod, String country) throws Exception {
		// A null bank account country means the data is not patched and no SQL resource is loaded.
		return xml(service, profileMethod, country, null);
	}

	/** as above; the payment info gets the stored country of the company bank account when given */
	private static Document xml(String service, String profileMethod, String country, String oidBankAccountCountry) throws Exception {
		ObjectMapper mapper = new ObjectMapper();
		ObjectNode json = mapper.createObjectNode();
		// Read as a mutable ObjectNode so a field of the first payment info can be overwritten
		// before sending.
		ObjectNode data = (ObjectNode) mapper.readTree(JobRunner.text("/payment/sepadata.json"));
		// When a country is given, the run also loads /payment/bankaccounts.sql.
		if (oidBankAccountCountry != null) {
			((ObjectNode) data.get("paymentInfos").get(0)).put("bankAccountCountry", oidBankAccountCountry);
		}
		// The whole SEPA data object is the single argument of getXML.
		json.putArray("args").add(data);
		// With a profile the JSON gains, for example, "constructor": [{"@call": factory, "method":
		// "forSepa", "args": ["DE"]}]; without one it has no constructor entry at all.
		if (profileMethod != null) {
			ObjectNode call = json.putArray("constructor").addObject();
			call.put("@call", PROFILE_FACTORY);
			call.put("method", profileMethod);
			call.putArray("args").add(country);
		}
		String text = (oidBankAccountCountry == null ? sRunner.run(service, "getXML", json.toString())
				: sRunner.run(service, "getXML", json.toString(), "/payment/bankaccounts.sql")).get("result").asText();
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// This is needed because the helpers use getElementsByTagNameNS and getLocalName. Without
		// namespace awareness, the DOM gives null local names and the children lists would fail.
		factory.setNamespaceAware(true);
		return factory.newDocumentBuilder().parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
	}

	private static Element first(Document doc, String name) {
		// The "*" wildcard matches any namespace, so one helper serves every pain schema. It
		// returns the first match in document order, or null when there is none, which makes text
		// fail.
		return (Element) doc.getElementsByTagNameNS("*", name).item(0);
	}

	private static String text(Document doc, String name) {
		// The trim strips the indentation whitespace around the value.
		return first(doc, name).getTextContent().trim();
	}

	/**
	 * Collects the distinct child element local names in the order they first appear, so a
	 * repeated element is listed once. For example, a PmtInf with two CdtTrfTxInf children ends
	 * its list with a single "CdtTrfTxInf". Text and whitespace nodes are skipped.
	 */
	private static List<String> children(Element element) {
		List<String> names = new ArrayList<>();
		for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.ELEMENT_NODE && !names.contains(n.getLocalName())) {
				names.add(n.getLocalName());
			}
		}
		return names;
	}

	@Test
	void pay5SwissSepaCreditAndDebitByVersion() throws Exception {
		// the version picks the service through its factory
		assertInstanceOf(SepaCreditService3.class, SepaChSchemaVersion.SEPA_CH_3.getFactory()
				.createCreditService(SepaChSchemaVersion.SEPA_CH_3).get());
		assertInstanceOf(SepaDebitServiceSps2025.class, SepaChSchemaVersion.SEPA_CH_SPS2025.getFactory()
				.createDebitService(SepaChSchemaVersion.SEPA_CH_SPS2025).get());

		Document credit = xml(SepaCreditService3.class.getName(), null, null);
		assertEquals("http://www.six-interbank-clearing.com/de/pain.001.001.03.ch.02.xsd",
				credit.getDocumentElement().getNamespaceURI());
		// List equality checks the element order the schema requires, not just that the elements
		// are present.
		assertEquals(List.of("PmtInfId", "PmtMtd", "BtchBookg", "NbOfTxs", "CtrlSum", "PmtTpInf", "ReqdExctnDt", "Dbtr",
				"DbtrAcct", "DbtrAgt", "CdtTrfTxInf"), children(first(credit, "PmtInf")));
		assertEquals(List.of("PmtId", "Amt", "ChrgBr", "CdtrAgt", "Cdtr", "CdtrAcct", "RmtInf"),
				children(first(credit, "CdtTrfTxInf")));
		// Counts every transaction element, because children would list the repeated name only
		// once.
		assertEquals(2, credit.getElementsByTagNameNS("*", "CdtTrfTxInf").getLength());
		// The control sum covers both transactions: with the first at 1000.00, the second must be
		// 500.50.
		assertEquals("1500.50", text(credit, "CtrlSum"));
		assertEquals("1000.00", text(credit, "InstdAmt"));
		// umlauts spelled out, '&' replaced: the Swiss character set
		assertEquals("Mueller + Soehne GmbH", ((Element) first(credit, "Cdtr")).getElementsByTagNameNS("*", "Nm").item(0).getTextContent());

		Document debit = xml(SepaDebitServiceSps2025.class.getName(), null, null);
		// The root's first child node is skipped. The assertion expects the message element as its
		// second child node, as when indentation text comes before it.
		assertEquals("CstmrDrctDbtInitn", debit.getDocumentElement().getFirstChild().getNextSibling().getLocalName());
		assertEquals(List.of("PmtInfId", "PmtMtd", "NbOfTxs", "CtrlSum", "PmtTpInf", "ReqdColltnDt", "Cdtr", "CdtrAcct",
				"CdtrAgt", "CdtrSchmeId", "DrctDbtTxInf"), children(first(debit, "PmtInf")));
		assertEquals("FRST", text(debit, "SeqTp"));
		assertEquals("M-1", text(debit, "MndtId"));
		// Inside CdtrSchmeId the identifier is nested under an outer Id (Id/PrvtId/Othr/Id), so
		// index 1 picks the inner element that holds the value.
		assertEquals("CH51ZZZ12345678901", ((Element) first(debit, "CdtrSchmeId")).getElementsByTagNameNS("*", "Id").item(1).getTextContent().trim());
	}

	@Test
	void pay5SwissSepaDebitVersion3AndSps2025() throws Exception {
		assertInstanceOf(SepaDebitService3.class, SepaChSchemaVersion.SEPA_CH_3.getFactory()
				.createDebitService(SepaChSchemaVersion.SEPA_CH_3).get());
		Document v3 = xml(SepaDebitService3.class.getName(), null, null);
		Element root = v3.getDocumentElement();
		assertEquals("http://www.six-interbank-clearing.com/de/pain.008.001.02.ch.01.xsd", root.getNamespaceURI());
		// The schemaLocation value pairs the namespace with the schema file name, separated by one
		// space.
		assertEquals("http://www.six-interbank-clearing.com/de/pain.008.001.02.ch.01.xsd pain.008.001.02.ch.01.xsd",
				root.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "schemaLocation"));
		assertEquals(List.of("MsgId", "CreDtTm", "NbOfTxs", "CtrlSum", "InitgPty"), children(first(v3, "GrpHdr")));
		assertEquals(List.of("PmtInfId", "PmtMtd", "NbOfTxs", "CtrlSum", "PmtTpInf", "ReqdColltnDt", "Cdtr", "CdtrAcct",
				"CdtrAgt", "CdtrSchmeId", "DrctDbtTxInf"), children(first(v3, "PmtInf")));
		assertEquals(List.of("SvcLvl", "LclInstrm", "SeqTp"), children(first(v3, "PmtTpInf")));
		assertEquals(List.of("PmtId", "InstdAmt", "ChrgBr", "DrctDbtTx", "DbtrAgt", "Dbtr", "DbtrAcct", "RmtInf"),
				children(first(v3, "DrctDbtTxInf")));
		assertEquals(List.of("MndtId", "DtOfSgntr", "AmdmntInd"), children(first(v3, "MndtRltdInf")));
		assertEquals(List.of("Ctry", "AdrLine"), children(first(v3, "PstlAdr")));
		// the debtor without a BIC: version 3 leaves its agent out, SPS 2025 writes NOTPROVIDED
		Element second = (Element) v3.getElementsByTagNameNS("*", "DrctDbtTxInf").item(1);
		// Compared with the first transaction's list, DbtrAgt is missing for the debtor without a
		// BIC.
		assertEquals(List.of("PmtId", "InstdAmt", "ChrgBr", "DrctDbtTx", "Dbtr", "DbtrAcct", "RmtInf"), children(second));

		Document sps = xml(SepaDebitServiceSps2025.class.getName(), null, null);
		assertEquals("http://www.six-interbank-clearing.com/de/pain.008.001.02.chsdd.02.xsd", sps.getDocumentElement().getNamespaceURI());
		Element spsSecond = (Element) sps.getElementsByTagNameNS("*", "DrctDbtTxInf").item(1);
		Element agent = (Element) spsSecond.getElementsByTagNameNS("*", "DbtrAgt").item(0);
		// Index 0 is the first Id under the debtor agent, which holds the placeholder instead of a
		// BIC.
		assertEquals("NOTPROVIDED", agent.getElementsByTagNameNS("*", "Id").item(0).getTextContent().trim());
		assertEquals("SEPA", text(sps, "Prtry"));
	}

	@Test
	void pay6IsoPainByVersionAndProfile() throws Exception {
		Document v10 = xml(ISO + "v10.credit.sepa.SepaCreditService10", "forSepa", "DE");
		assertEquals("urn:iso:std:iso:20022:tech:xsd:pain.001.001.09", v10.getDocumentElement().getNamespaceURI());
		// In version 10 the execution date is wrapped in a Dt child, while version 3 writes it
		// directly in ReqdExctnDt, as checked below.
		assertEquals("2026-12-03", text(v10, "Dt"));
		assertEquals("DEUTDEFF", ((Element) first(v10, "CdtrAgt")).getElementsByTagNameNS("*", "BICFI").item(0).getTextContent());
		assertEquals(List.of("PmtId", "Amt", "ChrgBr", "CdtrAgt", "Cdtr", "CdtrAcct", "RmtInf"),
				children(first(v10, "CdtTrfTxInf")));

		Document v3 = xml(ISO + "v3.credit.sepa.SepaCreditService3", "forSepa", "NL");
		assertEquals("urn:iso:std:iso:20022:tech:xsd:pain.001.001.03", v3.getDocumentElement().getNamespaceURI());
		assertEquals("2026-12-03", text(v3, "ReqdExctnDt"));
		// With the NL profile, version 3 writes the address as structured fields rather than
		// address lines.
		assertEquals(List.of("PstCd", "TwnNm", "Ctry"), children(first(v3, "PstlAdr")));

		Document debit = xml(ISO + "v10.debit.sepa.SepaDebitService10", "forSepa", "DE");
		assertEquals("urn:iso:std:iso:20022:tech:xsd:pain.008.001.08", debit.getDocumentElement().getNamespaceURI());
		// In this debit version PmtTpInf also appears inside each transaction, directly after
		// PmtId.
		assertEquals(List.of("PmtId", "PmtTpInf", "InstdAmt", "ChrgBr", "DrctDbtTx", "DbtrAgt", "Dbtr", "DbtrAcct", "RmtInf"),
				children(first(debit, "DrctDbtTxInf")));
		assertEquals(List.of("MndtId", "DtOfSgntr", "AmdmntInd"), children(first(debit, "MndtRltdInf")));

		Document foreign = xml(ISO + "v10.credit.foreign.ForeignPaymentCreditService10", "forForeignPayment", "DE");
		assertEquals("SHAR", text(foreign, "ChrgBr"));
		// Only the presence of the account currency is checked, not its position or value.
		assertTrue(children(first(foreign, "DbtrAcct")).contains("Ccy"));

		// US transfers: the local instrument is a choice, written with its code alone
		Document us = xml(ISO + "v3.credit.us.UsTransferCreditService3", null, null);
		assertEquals(List.of("Cd"), children(first(us, "LclInstrm")));

		// pain.001.001.03 for foreign payments from a Swiss account: no arrangement of the payee, the payer bears the charges
		Document foreign3 = xml(ISO + "v3.credit.foreign.ForeignPaymentCreditService3", "forForeignPayment", "CH", "CTRYCH");
		// The fourth argument stores CH as the company bank account country in the first payment
		// info, and it loads the bank account SQL.
		assertEquals("urn:iso:std:iso:20022:tech:xsd:pain.001.001.03", foreign3.getDocumentElement().getNamespaceURI());
		assertEquals("DEBT", text(foreign3, "ChrgBr"));
		// The payment info order matches the Swiss version 3 credit order checked in the first
		// test.
		assertEquals(List.of("PmtInfId", "PmtMtd", "BtchBookg", "NbOfTxs", "CtrlSum", "PmtTpInf", "ReqdExctnDt", "Dbtr", "DbtrAcct",
				"DbtrAgt", "CdtTrfTxInf"), children(first(foreign3, "PmtInf")));
	}

	@Test
	void profileFactoryFallsBackToTheStandardProfiles() {
		assertEquals(CountryPaymentProfile.SEPA_LU, CountryPaymentProfileFactory.forSepa("LU"));
		assertEquals(CountryPaymentProfile.SEPA_STANDARD, CountryPaymentProfileFactory.forSepa("DE"));
		// A null country falls back to the standard SEPA profile, just as a country without its
		// own profile does.
		assertEquals(CountryPaymentProfile.SEPA_STANDARD, CountryPaymentProfileFactory.forSepa(null));
		assertEquals(CountryPaymentProfile.FOREIGN_CH, CountryPaymentProfileFactory.forForeignPayment("CH"));
		assertEquals(CountryPaymentProfile.FOREIGN_STANDARD, CountryPaymentProfileFactory.forForeignPayment("US"));
		// Both profiles are checked to be outside SEPA.
		assertTrue(!CountryPaymentProfile.FOREIGN_DE.isSepa() && !CountryPaymentProfile.NON_SEPA_LV.isSepa());
	}

	@Test
	void pay6SepaDataOfAPaymentRun() throws Exception {
		// the SEPA data mapper builds the data of the files from the payments of a run
		String json = "{\"constructor\": [{\"@call\": \"com.dravodor.accounting.domain.payment.GeneratePaymentSession\","
				+ " \"method\": \"getGeneratePaymentSession\", \"args\": [\"PSISO\"]}, \"SEPA_PAIN_001_001_03\"], \"args\": []}";
		// The constructor receives the session from the "@call" and the format name; both SQL
		// resources are loaded before createSepaData runs.
		com.fasterxml.jackson.databind.JsonNode files = sRunner.run("com.dravodor.accounting.domain.payment.sepa.SepaDataMapper", "createSepaData",
				json, "/payment/bankaccounts.sql", "/payment/isochsession.sql").get("result");
		// All payments of the run must land in one file.
		assertEquals(1, files.size());
		com.fasterxml.jackson.databind.JsonNode file = files.get(0);
		assertEquals("CH", file.get("countryIsoCode").asText());
		assertEquals("Zahlung Dez", file.get("header").get("messageID").asText());
		assertEquals(2, file.get("header").get("numberOfTransactions").asInt());
		// compareTo ignores scale, so 2050.40 and 2050.4 count as equal, where equals would fail.
		assertEquals(0, new java.math.BigDecimal("2050.40").compareTo(file.get("header").get("controlSum").decimalValue()));
		com.fasterxml.jackson.databind.JsonNode info = file.get("paymentInfos").get(0);
		assertEquals("CH9300762011623852957", info.get("companyIban").asText());
		List<String> payments = new ArrayList<>();
		// Each payment becomes one space-separated string, so one list comparison checks the order
		// and all four fields.
		for (com.fasterxml.jackson.databind.JsonNode p : info.get("payments")) {
			payments.add(p.get("paymentEndToEndID").asText() + " " + p.get("iban").asText() + " " + p.get("bic").asText() + " "
					+ p.get("partyData").get("name").asText());
		}
		assertEquals(List.of("RE-1001 CH4431999123000889012 ZKBKCHZZ80A Holz Meier GmbH",
				"RE-2002 DE89370400440532013000 DEUTDEFF Lieferant GmbH"), payments);
	}
}
