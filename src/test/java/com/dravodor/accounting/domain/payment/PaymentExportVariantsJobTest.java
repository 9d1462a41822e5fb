package com.dravodor.accounting.domain.payment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/**
 * PAY3 (domestic Multicash BG files of versions 1, 2 and 3 through their exporters) and PAY8 (Credit
 * Agricole reverse factoring) through the start.
 */
class PaymentExportVariantsJobTest {

	private static final String EXPORT = "com.dravodor.accounting.domain.payment.export.PaymentExporterFactory";
	private static final String[] DATA = { "/payment/bankaccounts.sql", "/payment/isochsession.sql",
			"/payment/multicashsession.sql", "/payment/multicashversions.sql", "/payment/reversefactoringsession.sql",
			"/payment/creditagricole.sql" };
	private static final String MT198 = "{1:F01RZBB9155XXXX0000000000}{2:I198RZBB9155XXXXN0000}{4:\r\n";
	private static final String MT103 = "{1:F01RZBB9155XXXX0000000000}{2:I103RZBB9155XXXXN0000}{4:\r\n";
	private static final String MT104 = "{1:F01RZBB9155XXXX0000000000}{2:I104RZBB9155XXXXN0000}{4:\r\n";

	@TempDir
	static Path sHome;
	private static JobRunner sRunner;

	@BeforeAll
	static void setUp() throws Exception {
		sRunner = new JobRunner(sHome, "paymentexportvariantsjob");
		sRunner.run("com.dravodor.accounting.domain.payment.PaymentFormatHelper", "isIbpPaymentFormat", "{\"args\": [null]}", DATA);
	}

	@AfterAll
	static void tearDown() {
		JobRunner.reset();
	}

	private static String export(String oid, String fileName, Charset charset) throws Exception {
		assertEquals(fileName, export(oid));
		return new String(Files.readAllBytes(sRunner.getOutput().resolve(fileName)), charset);
	}

	/** the name of the one file the export of the payment session writes */
	private static String export(String oid) throws Exception {
		JsonNode result = sRunner.run(EXPORT, "export", "{\"args\": [{\"@call\": \"com.dravodor.accounting.domain.payment.GeneratePaymentSession\","
				+ " \"method\": \"getGeneratePaymentSession\", \"args\": [\"" + oid + "\"]}]}").get("result");
		assertEquals(1, result.size(), result.toString());
		return result.get(0).asText();
	}

	@Test
	void pay3MulticashVersionFiles() throws Exception {
		Charset cp1251 = Charset.forName("windows-1251");
		// version 3, domestic credit transfer: MT198 summary, then one MT103 per payment, each block closed by "-}" and a form feed
		String credit = export("PSBG3", "100_Multicash_20261208_080000.BGI", cp1251);
		assertTrue(credit.startsWith(MT198 + ":20:261207001\r\n:12:151\r\n:77E::B01:261207\r\n:B1T:0000000001BGN000000000120,50\r\n-}\f" + MT103
				+ ":20:26120700100000\r\n:23B:CRED\r\n:32A:261207BGN120,50\r\n:50K:/BG18RZBB91550123456789\r\nMuster AG\r\n"), credit);
		// version 3 names both banks by SWIFT
		assertTrue(credit.contains(":52D:RZBBBGSF\r\nRaiffeisenbank\r\n:57D:UBBSBGSF\r\nUBB\r\n:59:/BG80BNBG96611020345678\r\n:70:\r\n /\r\n"), credit);
		assertTrue(credit.endsWith("/NTYPE/000000000000\r\n/OPNAT/J\r\n:71A:SHA\r\n:72:/DTYPE/PORD/OPER/BISER\r\n/BAEREF/000000000000000000\r\n/PROL/NORM\r\n-}\f"), credit);
		// version 3, direct debit run: MT104 with the sorting codes, the second run of the day
		String debit = export("PSBGD", "100_Multicash_20261209_083000.BGI", cp1251);
		assertTrue(debit.startsWith(MT198 + ":20:261207002\r\n"), debit);
		assertTrue(debit.contains("-}\f" + MT104 + ":20:26120700200000\r\n:23E:RFDD\r\n:30:261207\r\n"), debit);
		assertTrue(debit.contains(":52D:RZBB9155\r\nRaiffeisenbank\r\n:21:26120700200000\r\n:32B:BGN80,00\r\n:57D:UBBS8002\r\nUBB\r\n"), debit);
		assertTrue(debit.endsWith(":70:/BAEREF/000000000000000000\r\n/OPER/BISER/PROL/NORM\r\n /\r\n:71A:SHA\r\n-}\f"), debit);
		// the payee's account has no address: no blank line follows field 59
		assertTrue(debit.contains(":59:/BG80BNBG96611020345678\r\n:70:"), debit);

		// versions 1 and 2 through their own exporters: version 1 names both banks of a credit transfer by sorting code,
		// version 2 by SWIFT
		String v1 = export("PSBG1", "100_Multicash_20261215_080000.BGI", cp1251);
		assertTrue(v1.startsWith(MT198 + ":20:261214001\r\n:12:151\r\n:77E::B01:261214\r\n:B1T:0000000001BGN000000000120,50\r\n-}\f" + MT103
				+ ":20:26121400100000\r\n") && v1.endsWith("/PROL/NORM\r\n-}\f"), v1);
		assertTrue(v1.contains(":52D:RZBB9155\r\nRaiffeisenbank\r\n:57D:UBBS8002\r\nUBB\r\n"), v1);
		String v2 = export("PSBG2", "100_Multicash_20261215_083000.BGI", cp1251);
		assertTrue(v2.startsWith(MT198 + ":20:261214002\r\n") && v2.endsWith("/PROL/NORM\r\n-}\f"), v2);
		assertTrue(v2.contains(":52D:RZBBBGSF\r\nRaiffeisenbank\r\n:57D:UBBSBGSF\r\nUBB\r\n"), v2);
	}

	@Test
	void pay8CreditAgricoleReverseFactoringFile() throws Exception {
		String[] keys = { "com.dravodor.server.AlternativeReverseFactoringFormat", "com.dravodor.server.CreditAgricoleContractNumberByAnalysisCode",
				"com.dravodor.server.CreditAgricolePersonalAccountIDByAnalysisCode" };
		System.setProperty(keys[0], "CreditAgricoleReverseFactoringExporter");
		System.setProperty(keys[1], "2");
		System.setProperty(keys[2], "3");
		try {
			// contract number (2nd analysis code of the supplier, trimmed), contract type INH and the upload date (today; the
			// day after the start should the export cross midnight)
			Date before = new Date();
			String name = export("PSRF");
			Date today = name.equals("CA-2026-77_INH_" + new SimpleDateFormat("yyyyMMdd").format(before) + ".csv") ? before : new Date();
			assertEquals("CA-2026-77_INH_" + new SimpleDateFormat("yyyyMMdd").format(today) + ".csv", name);
			String csv = new String(Files.readAllBytes(sRunner.getOutput().resolve(name)), StandardCharsets.UTF_8);
			// header: contract, supplier id (3rd code), currency, upload date, lines incl. header, invoices and credit notes total;
			// then one line per remittance with the debitor number cut to 20 characters
			assertEquals(List.of("01;INVOICES;EFAG-REV;CA-2026-77;LF0815;EUR;;" + new SimpleDateFormat("dd.MM.yyyy").format(today) + ";2;4200,00;0,00",
					"02;DEB-0001234567890123;;RE-1005;28.11.2026;28.12.2026;EUR;4250,00;4200,00;D"), List.of(csv.split("\r\n")));
		} finally {
			for (String key : keys) {
				System.clearProperty(key);
			}
		}
	}
}
