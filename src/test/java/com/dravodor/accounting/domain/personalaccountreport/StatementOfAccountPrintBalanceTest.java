package com.dravodor.accounting.domain.personalaccountreport;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/**
 * The statement of account (REP3) on the data of src/test/resources/accountingreports/base.sql: what the preset's
 * "print balance and open items" value makes the report print (PrintBalanceEnum numbered 0 balance with the open
 * items, 1 balance only, 2 neither, as the data source reads it).
 */
class StatementOfAccountPrintBalanceTest {

	/**
	 * Class names are built from this package prefix.
	 */
	private static final String PKG = "com.dravodor.accounting.domain.personalaccountreport.";
	/**
	 * Session token of ADMIN, with every right ("*") in every company ("*").
	 */
	private static final String TOKEN = "{\"userId\": \"ADMIN\", \"rightsPerCompany\": {\"*\": [\"*\"]}}";

	@TempDir
	static Path sHome;

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	/**
	 * The preset differs between cases only in printBalanceAndOIs.
	 */
	private static String preset(String printBalance) {
		return "{\"company\": \"CO1\", \"financialYear\": \"FY24\", \"amountsAsOf\": \"2024-06-30\", \"accountType\": \"PATE_CUSTOMER\","
				+ " \"name\": \"Kontoauszug\", \"note\": \"\", \"reportLanguage\": \"LDE\", \"nameMode\": \"PARNME_ADDRESS\","
				+ " \"showSubReportStatistic\": \"ALWAYS\", \"printAging\": \"APE_NO\", \"sumForeignCurrencies\": \"SFCE_NO\","
				+ " \"withBalancedOI\": \"BOIE_NOT_BALANCED\", \"printAssociation\": \"PAE_NONE_ASSOCIATIONS\", \"printBalanceAndOIs\": \"" + printBalance + "\"}";
	}

	@Test
	void printBalanceValueDecidesWhetherBalanceAndOpenItemsArePrinted() throws Exception {
		JobRunner runner = new JobRunner(sHome, "soaPrintBalance");
		// Each case is the enum name, the expected P_PrintBalance and the expected
		// P_PrintOpenItems.
		String[][] cases = { { "PBE_YES_WITHOI", "true", "true" }, { "PBE_YES_WITHOUTOI", "true", "false" }, { "PBE_NO_WITHOUTOI", "false", "false" } };
		for (String[] c : cases) {
			String preset = preset(c[0]);
			// the data source of the print job for its preset, and the report parameters it hands to the template
			JsonNode result = runner.run(PKG + "PersonalAccountStatementOfAccountReportPrint", "getDataSource", "{\"constructor\": [" + TOKEN
					+ ", \"SOA\", " + preset + ", \"LDE\", \"PDF\", \"2024-07-01 10:00\", \"NONE\", [], \"PERSACCREP_SOA_CUST\", \"ADHOC\", null, false, false, 0, 0, null],"
					+ " \"args\": [{\"@call\": \"com.fasterxml.jackson.databind.ObjectMapper\", \"method\": \"convertValue\", \"constructor\": [], \"args\": ["
					+ preset + ", \"" + PKG + "PersonalAccountReportPresetData\"]}, null],"
					+ " \"get\": [\"parameters.P_PrintBalance\", \"parameters.P_PrintOpenItems\"]}", "/accountingreports/base.sql").get("result");
			// Both values are read through the "get" paths of the call, and each failure names its
			// case.
			assertEquals(Boolean.parseBoolean(c[1]), result.get("parameters.P_PrintBalance").asBoolean(), c[0]);
			assertEquals(Boolean.parseBoolean(c[2]), result.get("parameters.P_PrintOpenItems").asBoolean(), c[0]);
		}
	}
}
