package com.dravodor.accounting.servantimpl.ecsaleslist;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.base.vat.standin.VatCheckStandInServer;
import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/**
 * ACC10: qualified VAT-id checks of the customers of a company (PersonalAccountQualifiedVATCheckCallbackImpl,
 * the AbstractQualifiedVATCheckCallbackImpl.execute() job) against the local stand-in of the BZSt and
 * VIES servers; posting/vatcheck.sql.
 */
class QualifiedVATCheckTest {

	private static final String CHECK = PersonalAccountQualifiedVATCheckCallbackImpl.class.getName();
	/**
	 * The token gives user ADMIN every right in every company.
	 */
	private static final String TOKEN = "{\"userId\": \"ADMIN\", \"rightsPerCompany\": {\"*\": [\"*\"]}}";

	@TempDir
	Path mDir;

	private VatCheckStandInServer mServer;

	@BeforeEach
	void startServer() throws Exception {
		mServer = new VatCheckStandInServer(Map.of("ATU12345678", "Alpen Handel GmbH|Ringstrasse 5|1010|Wien"));
		// Port 0 lets the server bind a free port and return it.
		int port = mServer.start(0);
		System.setProperty("vat.check.url", "http://localhost:" + port);
		System.setProperty("vat.bzst.qualified.url", "http://localhost:" + port + "/app/v1/abfrage/");
	}

	@AfterEach
	void reset() {
		// Stopped and the properties cleared after each test, because the next test starts a new
		// server on another port.
		mServer.stop();
		System.clearProperty("vat.check.url");
		System.clearProperty("vat.bzst.qualified.url");
		JobRunner.reset();
	}

	/**
	 * Accounts arrive as already quoted JSON strings; letter becomes the last constructor
	 * argument.
	 */
	private static String check(String company, String accounts, boolean letter) {
		return "{\"constructor\": [" + TOKEN + ", \"@callback\", \"" + company + "\", [" + accounts + "], " + letter + "], \"args\": []}";
	}

	@Test
	void customersAreCheckedAtTheBZStRestService() throws Exception {
		JobRunner runner = new JobRunner(mDir, "vatCheck");
		runner.run(CHECK, "execute", check("C1", "\"PA1\", \"PA2\"", false), "/posting/vatcheck.sql");
		// Rows are joined by ";" and columns by "|"; ORDER BY 1 fixes the row order.
		assertEquals("PA1|U12345678|VALID|VALID|VALID|VALID|VAT-200;PA2|99999999999|INVALID|INVALID|INVALID|INVALID|VAT-203",
				JobRunner.query("vatCheck", "SELECT oidpersonalaccount, lookupvatid, namematch, streetmatch, postcodematch, townmatch, responsecode"
						+ " FROM VATQUALIFIEDCHECK_T ORDER BY 1"));
	}

	@Test
	void olderBZStAndViesAreChosenByCompany() throws Exception {
		JobRunner runner = new JobRunner(mDir, "vatCheckServices");
		// a German company whose note asks for the older BZSt interface
		runner.run(CHECK, "execute", check("C1", "\"PA1\"", true), "/posting/vatcheck.sql", "/posting/vatcheck-oldbzst.sql");
		assertEquals("PA1|ATU12345678|VALID|200|T", JobRunner.query("vatCheckServices",
				"SELECT oidpersonalaccount, lookupvatid, responsematch, responsecode, confirmletter FROM VATQUALIFIEDCHECK_T"));
		// an Austrian company asks VIES, which answers with a request id; the street differs from the register
		runner.run(CHECK, "execute", check("C2", "\"PA3\"", false));
		assertEquals("ATU12345678|VALID|INVALID|200|true", JobRunner.query("vatCheckServices",
				"SELECT lookupvatid, namematch, streetmatch, responsecode, requestid IS NOT NULL FROM VATQUALIFIEDCHECK_T WHERE oidpersonalaccount = 'PA3'"));
		// accounts of another company are not checked, so there is nothing to check
		JsonNode none = runner.run(1, CHECK, "execute", check("C2", "\"PA1\"", false));
		assertEquals("com.dravodor.base.exception.BusinessDomainException", none.get("exception").asText());
		// a company without EU VAT id cannot ask
		JobRunner.query("vatCheckServices", "UPDATE COMPANY_T SET ectaxnumber = NULL WHERE objectid = 'C2'");
		none = runner.run(1, CHECK, "execute", check("C2", "\"PA3\"", false));
		assertEquals("com.dravodor.base.exception.BusinessDomainException", none.get("exception").asText());
		// Only the two successful checks (PA1 and PA3) wrote rows; the refused runs added none.
		assertEquals("2", JobRunner.query("vatCheckServices", "SELECT COUNT(*) FROM VATQUALIFIEDCHECK_T"));
	}
}
