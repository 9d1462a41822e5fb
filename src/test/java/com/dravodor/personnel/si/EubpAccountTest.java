package com.dravodor.personnel.si;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/**
 * SI13: the euBP servant's calls: statements of contribution kept for euBP, an euBP account (files to the pension
 * insurance) created for an employee with payroll results, responses received, accounts listed, cancelled and deleted.
 */
class EubpAccountTest {

	private static final String SERVANT = "com.dravodor.personnel.servantimpl.eubp.EubpServantImpl";
	/** payroll company PC1 (company number 12345678) with employee EE1 */
	private static final String[] PAYROLL = { "/payroll/global.sql", "/payroll/company.sql", "/payroll/valuetypes.sql",
			"/payroll/employee.sql" };
	/** the health fund of EE1 and the contribution record of January 2022, sent */
	private static final String[] DUES = { "/payrollreports/reports.sql", "/payrollreports/dues.sql", "/si5/soc.sql" };
	/** PC1 sending through SND1 to the pension insurance, January journalized, the DSLA wage types */
	private static final String[] EUBP = { SiData.SENDER, "/si/recipient_rv.sql", "/si5/sender.sql", "/si5/journalized.sql",
			"/si5/dsla_valuetypes.sql" };
	/**
	 * token, January 2022 as from and until, company PC1, the callback and an empty object; both
	 * runs below use it, so the second asks for the same month
	 */
	private static final String SOC = "{\"args\": [" + SiData.TOKEN + ", \"2022-01-01\", \"2022-01-31\", \"PC1\", \"@callback\", {}]}";

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	@Test
	void statementsOfContributionAreKeptOnceAndAccountIsCreatedFromThem(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si13create");
		// the payroll results of January 2022 (job PY4: payment 2,485.67)
		runner.run("com.dravodor.personnel.domain.calculation.PermanentCalculationJob", "calculate",
				"{\"args\": [{\"@call\": \"employeePersistencyManager\", \"method\": \"getEmployee\", \"args\": [\"EE1\"]}, \"2022-01-01\", \"2022-01-01\", null]}",
				PAYROLL);
		// the calculation above runs first, so its payroll results exist when the account is built
		// from this data
		JsonNode soc = runner.run(SERVANT, "saveStatementOfContributionForEubp", SOC, DUES);
		assertTrue(soc.toString().contains("EUBP_BEITRAGSSOLL_"), soc.toString());
		// the statement of contribution of January to AOK Bayern: KV 684.00, RV 744.00, PV 157.00
		assertEquals("12345678|108310400|2022-01-01|684|744|157", JobRunner.query("si13create",
				"SELECT bbnrabs, bbnrkk, zrbeg, kvbeitr1, rvbeitr1, pvbeitr FROM INSURANCEDSBN_T WHERE oidpcompany = 'PC1'"));
		// a second run leaves the month that is there already
		runner.run(SERVANT, "saveStatementOfContributionForEubp", SOC);
		assertEquals("1", JobRunner.query("si13create", "SELECT COUNT(*) FROM INSURANCEDSBN_T"));

		// the account's file is written into this send queue, which the test creates before the
		// account is built
		Files.createDirectories(home.resolve("perfidia/pem/sendq"));
		JsonNode created = runner.run(SERVANT, "createEubpAccount",
				"{\"args\": [" + SiData.TOKEN + ", \"12345678\", \"2026-03-01\", 2022, 2022, \"@callback\", {}]}", EUBP);
		assertTrue(created.toString().contains("EUBPCR_"), created.toString());
		List<Path> files = SiData.sendQueue(home);
		// the file name carries the file number 0001 and the recipient
		assertEquals("EEBE0001.RENTENVERSICHERUNG", files.get(0).getFileName().toString());
		List<String> lines = Files.readAllLines(files.get(0), StandardCharsets.ISO_8859_1);
		// the company number is padded with blanks to 15 characters before the next number
		assertTrue(lines.get(0).startsWith("VOSZAGBPL12345678       66667777"), lines.get(0));
		// the period ends with the last sending of statements of contribution (2022-01-31)
		assertTrue(line(lines, "DSST").contains("2021010120220131"), line(lines, "DSST"));
		assertTrue(line(lines, "DSAG").contains("Muster GmbH"), line(lines, "DSAG"));
		assertTrue(line(lines, "DSEK").contains("108310400"), line(lines, "DSEK"));
		// the statement of contribution kept above: January, KV 684.00, PV 157.00, RV 744.00, total 1,740.60
		String dsbn = line(lines, "DSBN");
		// amounts are a sign and 11 digits in cents: +00000068400 is 684.00, +00000015700 is
		// 157.00, +00000074400 is 744.00
		assertTrue(dsbn.contains("108310400      001002022010120220131+00000068400-00000000000+00000015700+00000074400"), dsbn);
		// 1,740.60 as +00000174060
		assertTrue(dsbn.contains("+00000174060"), dsbn);
		// the employee from his entry: personnel number, insurance number, name, birth date, person group 101, dues groups 1111
		String dsan = line(lines, "DSAN");
		assertTrue(dsan.contains("1001                15170585M013001"), dsan);
		assertTrue(dsan.contains("Mustermann                    Max                           19850517M000"), dsan);
		assertTrue(dsan.contains("101111120220101"), dsan);
		// the wage statement of January (a part of kind E billed on 2022-01-31) with the payment amount (890000) of the calculation
		String dsla = line(lines, "DSLA");
		assertTrue(dsla.contains("100/1001            15170585M013N0012022010131202201E20220131000000000"), dsla);
		// 2,485.67 in cents, the payment of job PY4
		assertTrue(dsla.contains("+00000248567"), dsla);
		assertTrue(lines.get(lines.size() - 1).startsWith("NCSZAGBPL"), lines.get(lines.size() - 1));
		// 7 records between VOSZ and NCSZ
		assertTrue(lines.get(lines.size() - 1).endsWith("0000000701"), lines.get(lines.size() - 1));
		// file numbers 1 until 1: one data file; the recipient's counter below stands at the same
		// 1 that the name EEBE0001 carries
		assertEquals("2|1|1|12345678", JobRunner.query("si13create",
				"SELECT advicestate, filenumberfrom, filenumberuntil, bbnrvu FROM EUBPACCOUNT_T"));
		assertEquals("1", JobRunner.query("si13create", "SELECT filenumbereubp FROM DEUVRECIPIENTTP_T WHERE objectid = 'RCPTP_RV'"));
		assertEquals("1", JobRunner.query("si13create", "SELECT COUNT(*) FROM EUBPDSAN_T WHERE oidemployee = 'EE1'"));
	}

	@Test
	void processedAccountIsListedAndCancelledButNotDeleted(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si13cancel");
		Path rv = SiData.recvFolder(home, "RENTENVERSICHERUNG");
		// these two folders stay empty; only the pension insurance folder holds a response
		SiData.recvFolder(home, "VDAK");
		SiData.recvFolder(home, "DGUV");
		SiData.copy("/si/EEBR0000.007", rv);
		runner.run(SERVANT, "receiveEubpResponses", "{\"args\": [" + SiData.TOKEN + ", \"SND1\", \"@callback\", {}]}",
				SiData.SENDER, SiData.COMPANY, "/si/recipient_rv.sql", "/si/eubp.sql");
		// the answer to its only data file makes the account processed (0) too
		assertEquals("0|0", JobRunner.query("si13cancel",
				"SELECT a.advicestate, d.advicestate FROM EUBPACCOUNT_T a JOIN EUBPDSST_T d ON d.oideubpaccount = a.objectid"));
		// the response is stored as read (answer file 7) and moved away
		assertEquals("16|7", JobRunner.query("si13cancel", "SELECT perfidiadatatype, filenumberrecv FROM DEUVRESPONSE_T"));
		assertTrue(Files.exists(rv.resolve("done/EEBR0000.007")));

		JsonNode accounts = runner.run(SERVANT, "getEubpAccounts", "{\"args\": [" + SiData.TOKEN + ", {\"bbnr\": \"12345678\"}]}").get("result");
		assertEquals(1, accounts.size(), accounts.toString());
		assertEquals("EA1", accounts.at("/0/objectID").asText());
		assertEquals(0, accounts.at("/0/adviceState").asInt());
		// the version read here is passed to delete and cancel
		int version = accounts.at("/0/version").asInt();
		assertEquals(0, runner.run(SERVANT, "getEubpAccounts", "{\"args\": [" + SiData.TOKEN + ", {\"bbnr\": \"87654321\"}]}").get("result").size());
		// a company number of other than eight characters is refused
		assertEquals("com.dravodor.base.exception.BusinessDomainException", runner.run(1, SERVANT, "getEubpAccounts",
				"{\"args\": [" + SiData.TOKEN + ", {\"bbnr\": \"1234\"}]}").get("exception").asText());

		// a processed account is not deleted
		JsonNode refused = runner.run(1, SERVANT, "deleteEubpAccount", "{\"args\": [" + SiData.TOKEN + ", \"EA1\", " + version + "]}");
		assertEquals("com.dravodor.base.exception.BusinessDomainException", refused.get("exception").asText(), refused.toString());

		JsonNode cancelled = runner.run(SERVANT, "cancelEubpAccount",
				"{\"args\": [" + SiData.TOKEN + ", \"EA1\", " + version + ", \"@callback\", {}]}");
		assertTrue(cancelled.toString().contains("EUBPCAR_"), cancelled.toString());
		// the original and its data file are cancelled (1); the cancellation (J) is a new account with the next file
		assertEquals("1|N", JobRunner.query("si13cancel", "SELECT advicestate, canceled FROM EUBPACCOUNT_T WHERE objectid = 'EA1'"));
		assertEquals("1", JobRunner.query("si13cancel", "SELECT advicestate FROM EUBPDSST_T WHERE objectid = 'ED1'"));
		assertEquals("2|J|1|1", JobRunner.query("si13cancel",
				"SELECT advicestate, canceled, filenumberfrom, filenumberuntil FROM EUBPACCOUNT_T WHERE objectid <> 'EA1'"));
		List<String> lines = Files.readAllLines(home.resolve("perfidia/pem/sendq/EEBE0001.RENTENVERSICHERUNG"), StandardCharsets.ISO_8859_1);
		// the cancelling DSST: our sender and the pension insurance, the period of the original, marked J
		String dsst = line(lines, "DSST");
		assertTrue(dsst.startsWith("DSSTEUBP 12345678       66667777"), dsst);
		assertTrue(dsst.contains("2024010120251231 J"), dsst);

		JsonNode dssts = runner.run(SERVANT, "getEubpDssts", "{\"args\": [" + SiData.TOKEN + ", \"EA1\"]}").get("result");
		// the data file of EA1 keeps its name EEBE0003 after the cancellation
		assertEquals("EEBE0003.RENTENVERSICHERUNG", dssts.at("/0/fileName").asText());
		assertEquals(1, dssts.at("/0/adviceState").asInt());
		// a cancelled account is not cancelled again
		JsonNode again = runner.run(SERVANT, "cancelEubpAccount",
				"{\"args\": [" + SiData.TOKEN + ", \"EA1\", " + (version + 1) + ", \"@callback\", {}]}");
		// this refusal comes through the callback, not as an exception, so the run has no leading
		// 1
		assertTrue(again.toString().contains("setDomainException"), again.toString());
	}

	@Test
	void transmittedAccountIsDeletedWithItsFiles(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si13delete");
		Path sendq = Files.createDirectories(home.resolve("perfidia/pem/sendq"));
		// without its file in the send queue the account is not deleted
		JsonNode missing = runner.run(1, SERVANT, "deleteEubpAccount", "{\"args\": [" + SiData.TOKEN + ", \"EA1\", 1]}",
				SiData.SENDER, SiData.COMPANY, "/si/recipient_rv.sql", "/si/eubp.sql");
		// the message names the file that is missing
		assertTrue(missing.get("message").asText().contains("EEBE0003.RENTENVERSICHERUNG"), missing.toString());

		// only the file's existence matters; its content is the bare VOSZ
		Files.writeString(sendq.resolve("EEBE0003.RENTENVERSICHERUNG"), "VOSZ");
		runner.run(SERVANT, "deleteEubpAccount", "{\"args\": [" + SiData.TOKEN + ", \"EA1\", 1]}");
		assertFalse(Files.exists(sendq.resolve("EEBE0003.RENTENVERSICHERUNG")));
		assertEquals("0|0", JobRunner.query("si13delete",
				"SELECT (SELECT COUNT(*) FROM EUBPACCOUNT_T), (SELECT COUNT(*) FROM EUBPDSST_T)"));
	}

	/**
	 * the first line that starts with the record identifier, or "" when there is none, so a
	 * missing record fails the contains check rather than throwing
	 */
	private static String line(List<String> lines, String kennung) {
		return lines.stream().filter(l -> l.startsWith(kennung)).findFirst().orElse("");
	}
}
