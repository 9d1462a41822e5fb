package com.dravodor.personnel.si;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/** SI12: the UV wage statement (DSLN) of a year, built from the BG's master data (DSSD) of that year. */
class UvelnCreateTest {

	/**
	 * Constructor arguments of the receive report: token, callback, sender SND1.
	 */
	private static final String TOKEN_ARG = "[" + SiData.TOKEN + ", \"@callback\", \"SND1\"]";

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	@Test
	void wageStatementOfYearFromMasterDataOfBg(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si12uveln");
		Path dguv = SiData.recvFolder(home, "DGUV");
		SiData.recvFolder(home, "VDAK");
		// the DSSD of 2022: query sent, answer read (as in UvsddProtocolReportTest)
		runner.run("com.dravodor.personnel.domain.reports.uv.UvsddProtocolReport", "execute",
				"{\"constructor\": [" + SiData.TOKEN + ", \"@callback\", [\"SIPC1\"], 2022, true], \"args\": []}",
				SiData.SENDER, SiData.COMPANY, "/si/uv.sql", "/si/employee.sql", "/si/uveln.sql");
		// The answer is placed only after the 2022 query has been built and sent.
		SiData.copy("/si/EUVU0003.DGUV", dguv);
		// No SQL here: the database loaded by the query run is still there.
		runner.run("com.dravodor.personnel.domain.reports.uv.receive.UvsddReceiveProtocolReport", "execute",
				"{\"constructor\": " + TOKEN_ARG + ", \"args\": []}");

		// The constructor gets the year 2022, the active sender TP of SND1, a SpecialAccess built
		// from the token and rendered by toString, and a shown progress bar; the method gets
		// company SIPC1; getCreateds is then called on the job's object.
		JsonNode created = runner.run("com.dravodor.personnel.domain.uv.UvelnCreate", "createMessagesForCompany",
				"{\"constructor\": [2022, {\"@call\": \"com.dravodor.personnel.domain.global.deuv.sender.DEUVSender\", \"method\": \"getDEUVSender\", "
						+ "\"args\": [\"SND1\"], \"get\": \"activeDEUVSenderTP\"}, "
						+ "{\"@call\": \"com.dravodor.personnel.framework.SpecialAccess\", \"constructor\": [" + SiData.TOKEN + ", false], "
						+ "\"method\": \"toString\", \"args\": [], \"get\": \"@this\"}, "
						+ "{\"@call\": \"com.dravodor.personnel.domain.reports.ProgressBarUpdater\", \"constructor\": [\"@callback\", \"Lohnnachweis\"], "
						+ "\"method\": \"show\", \"args\": [], \"get\": \"@this\"}], "
						+ "\"args\": [{\"@call\": \"com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager\", \"method\": \"getPCompany\", \"args\": [\"SIPC1\"]}], "
						+ "\"then\": [{\"method\": \"getCreateds\", \"args\": []}]}");
		// The second element of the result must hold exactly one created statement.
		assertEquals(1, created.at("/result/1").size(), created.toString());
		// a regular statement (UV01) of the membership with the BG's serial number and PIN; the employee
		// entered in 2024, so nobody is insured in 2022
		assertEquals("2022|UV01|0|11111111|4711000815|5|PIN123|F|Frau Lohn", JobRunner.query("si12uveln",
				"SELECT jahr, mdgrund, anzvers, bbnruv, mnr, lfdnr, mnrpin, transmitted, apnameap FROM UVDSLN_T"));
	}
}
