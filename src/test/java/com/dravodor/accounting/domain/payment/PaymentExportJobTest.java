package com.dravodor.accounting.domain.payment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/**
 * PAY3, PAY4, PAY7, PAY8 and PAY11 through the start: the payment file of a payment run written by the
 * exporter of its bank account's export format (or the reverse factoring exporter), on runs put in
 * with SQL.
 */
class PaymentExportJobTest {

	private static final String EXPORT = "com.dravodor.accounting.domain.payment.export.PaymentExporterFactory";
	/**
	 * Every export run passes all the scripts, so each test finds its session whatever the test
	 * order.
	 */
	private static final String[] DATA = { "/payment/bankaccounts.sql", "/payment/isochsession.sql",
			"/payment/multicashsession.sql", "/payment/reversefactoringsession.sql", "/payment/plisession.sql" };

	/**
	 * One home directory and one runner serve all tests; the reset runs once, after the last test.
	 */
	@TempDir
	static Path sHome;
	private static JobRunner sRunner;

	@BeforeAll
	static void setUp() throws Exception {
		sRunner = new JobRunner(sHome, "paymentexportjob");
	}

	@AfterAll
	static void tearDown() {
		JobRunner.reset();
	}

	private static String session(String oid) {
		return "{\"args\": [{\"@call\": \"com.dravodor.accounting.domain.payment.GeneratePaymentSession\","
				+ " \"method\": \"getGeneratePaymentSession\", \"args\": [\"" + oid + "\"]}]}";
	}

	/** runs the export of the session and returns the text of its single file */
	private static String export(String oid, String fileName, Charset charset) throws Exception {
		// The result is the array of written file names; each of these sessions must write exactly
		// one.
		JsonNode result = sRunner.run(EXPORT, "export", session(oid), DATA).get("result");
		assertEquals(1, result.size(), result.toString());
		assertEquals(fileName, result.get(0).asText());
		// The file is decoded in the charset its format is written in.
		return new String(Files.readAllBytes(sRunner.getOutput().resolve(fileName)), charset);
	}

	@Test
	void pay11ExportFormatOfTheBankAccount() throws Exception {
		String helper = "com.dravodor.accounting.domain.payment.PaymentFormatHelper";
		String account = "{\"args\": [{\"@call\": \"com.dravodor.accounting.domain.bankaccount.BankAccountPersistencyManager\","
				+ " \"method\": \"getBankAccount\", \"args\": [\"%s\"]}]}";
		// the stored class name of BAISO has blanks around it
		assertTrue(sRunner.run(helper, "isIso20022CHPaymentFormat", String.format(account, "BAISO"), DATA).get("result").asBoolean());
		assertFalse(sRunner.run(helper, "isIso20022CHPaymentFormat", String.format(account, "BAUNI")).get("result").asBoolean());
		assertTrue(sRunner.run(helper, "isUnicreditMulticashBGPaymentFormat", String.format(account, "BAUNI")).get("result").asBoolean());
		// A null bank account is answered with false.
		assertFalse(sRunner.run(helper, "isIbpPaymentFormat", "{\"args\": [null]}").get("result").asBoolean());
	}

	@Test
	void pay4SwissIsoCreditTransferFile() throws Exception {
		String xml = export("PSISO", "ISOCH_100_20261203_101530.xml", StandardCharsets.UTF_8);
		assertTrue(xml.contains("xmlns=\"http://www.six-interbank-clearing.com/de/pain.001.001.03.ch.02.xsd\""), xml);
		// The control sum adds amounts across currencies: 2050.40 = 1250.40 CHF + 800.00 EUR.
		assertTrue(xml.contains("<NbOfTxs>2</NbOfTxs>") && xml.contains("<CtrlSum>2050.40</CtrlSum>"), xml);
		// the domestic CHF payment and the payment to the German bank go into two payment infos
		assertTrue(xml.contains("<PmtInfId>Zahlung Dez/1</PmtInfId>") && xml.contains("<PmtInfId>Zahlung Dez/2</PmtInfId>"), xml);
		assertTrue(xml.contains("<InstdAmt Ccy=\"CHF\">1250.40</InstdAmt>") && xml.contains("<InstdAmt Ccy=\"EUR\">800.00</InstdAmt>"), xml);
		assertTrue(xml.contains("<IBAN>CH9300762011623852957</IBAN>") && xml.contains("<IBAN>DE89370400440532013000</IBAN>"), xml);
		// the element order of a payment info of pain.001.001.03.ch.02
		assertTrue(xml.replaceAll("\\s", "").matches(".*<PmtMtd>TRF</PmtMtd><BtchBookg>true</BtchBookg><NbOfTxs>1</NbOfTxs>"
				+ "<ReqdExctnDt>2026-12-03</ReqdExctnDt><Dbtr>.*</Dbtr><DbtrAcct>.*</DbtrAcct><DbtrAgt>.*"), xml);

		// a direct debit run: LSV+ (BDD) collection, pain.008.001.02.ch.03, one file per local instrument and currency
		String debit = export("PSDD", "ISOCH_100_20261210_110000_BDD_CHF.xml", StandardCharsets.UTF_8).replaceAll("\\s", "");
		assertTrue(debit.contains("xmlns=\"http://www.six-interbank-clearing.com/de/pain.008.001.02.ch.03.xsd\""), debit);
		assertTrue(debit.contains("<PmtInfId>LSVDez/1</PmtInfId><PmtMtd>DD</PmtMtd><PmtTpInf><SvcLvl><Prtry>CHTA</Prtry></SvcLvl>"
				+ "<LclInstrm><Prtry>BDD</Prtry></LclInstrm></PmtTpInf><ReqdColltnDt>2026-12-10</ReqdColltnDt><Cdtr>"), debit);
		assertTrue(debit.contains("<CdtrSchmeId><Id><PrvtId><Othr><Id>MUS1W</Id><SchmeNm><Prtry>CHLS</Prtry></SchmeNm></Othr></PrvtId></Id></CdtrSchmeId>"), debit);
		// Stripping whitespace also drops the blank inside the tag, which is why InstdAmtCcy is
		// one word.
		assertTrue(debit.contains("<InstdAmtCcy=\"CHF\">310.50</InstdAmt><DbtrAgt><FinInstnId><ClrSysMmbId><MmbId>80808</MmbId>"), debit);
		assertTrue(debit.contains("<DbtrAcct><Id><IBAN>CH5604835012345678009</IBAN></Id></DbtrAcct>"), debit);
	}

	@Test
	void pay3UnicreditMulticashFile() throws Exception {
		String text = export("PSBG", "100_Unicredit_Multicash_20261204_090000.BGI", Charset.forName("windows-1251"));
		// Lines end with CRLF, so a split on "\n" alone would leave a "\r" on each line.
		String[] lines = text.split("\r\n");
		assertEquals("{1:F01RZBB9155XXXX0000000000}{2:I198RZBB9155XXXXN0000}{4:", lines[0]);
		// Amounts have a comma as decimal separator and are zero-padded, with the currency in
		// front.
		assertTrue(text.contains(":B1T:0000000001BGN000000000300,25\r\n"), text);
		assertTrue(text.contains("{2:I103RZBB9155XXXXN0000}{4:\r\n"), text);
		assertTrue(text.contains(":32A:261201BGN300,25\r\n:50K:/BG80BNBG96611020345678\r\n"), text);
		assertTrue(text.contains(":57D:UBBSBGSF\r\n") && text.contains(":59:/BG18RZBB91550123456789\r\n"), text);

		// a foreign run on a version 3 account: the INT file
		String foreign = export("PSBGF", "100_Multicash_20261205_093000.INT", Charset.forName("windows-1251"));
		// the second run of the company created that day (after PSRF)
		assertTrue(foreign.startsWith(":01:261202002\r\n:02:1500,00\r\n:03:1\r\n:04:RZBBBGSF\r\n"), foreign);
		assertTrue(foreign.contains(":32A:261202EUR1500,00\r\n") && foreign.contains(":57A:DEUTDEFF\r\n:59:/DE89370400440532013000\r\nLieferant GmbH\r\n"), foreign);
	}

	@Test
	void pay8EurofactorReverseFactoringFile() throws Exception {
		// The name is built from the session text and a date, here 31.01.27.
		String text = export("PSRF", "EF-4711-Factoring Dez_31.01.27.CSV", StandardCharsets.UTF_8);
		assertEquals(List.of("31.01.2027", "Factoring Dez;;RE-1005;28.11.2026;28.12.2026;4250,00;50,00;4200,00"),
				List.of(text.split("\r\n")));

		// the configured alternative format: PrimeRevenue
		String key = "com.dravodor.server.AlternativeReverseFactoringFormat";
		// The property is cleared in finally, so the other tests, which share the runner, see the
		// default exporter.
		System.setProperty(key, "PrimeRevenueReverseFactoringExporter");
		try {
			// "unknown" appears both in this file name and as the BuyerID.
			String csv = export("PSRF", "unknown_20261202_01.csv", StandardCharsets.UTF_8);
			assertEquals(List.of("BuyerID,SupplierRefNumber,DocType,OrgInvDate,Currency,MaturityDate,Amount,Reference,BuyerUniqueDocID",
					"unknown,,PO,2026-11-28,EUR,2026-12-28,4200.00,RE-1005,"), List.of(csv.split("\r\n")));
		} finally {
			System.clearProperty(key);
		}
	}

	@Test
	void pay7PolishElixirFile() throws Exception {
		String text = export("PSPL", "200_Elixir_20270202_120000.pli", Charset.forName("windows-1250"));
		// transfer (110), execution date, amount in grosze, own sorting code and account, payee account,
		// both names and addresses (quotes replaced, Polish letters kept), payee sorting code, details
		assertEquals("110,20270202,000000000123456,10201026,0,\"61109010140000071219812874\",\"89124010371111000012345678\","
				+ "\"Wzór Sp. z o.o.//ul. Długa 5/00-950 Warszawa\",\"Dostawca 'Łódź' S.A.//ul. Piotrkowska 10/90-001 Łódź\","
				+ "0,12401037,\"Dostawca;(131)///\",\"\",\"\",\"51\",\"\"\r\n", text);
	}
}
