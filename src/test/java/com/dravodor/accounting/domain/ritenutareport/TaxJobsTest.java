package com.dravodor.accounting.domain.ritenutareport;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/**
 * ACC12: Italian withholding-tax links (RitenutaActTaxationPersistencyManager), CZ/ES tax codes,
 * the order of the IT VAT return and the PL data export helper; posting/company.sql, invoice.sql,
 * purchaseinvoice.sql, taxes.sql.
 */
class TaxJobsTest {

	/**
	 * Loaded only by the first run of each test. Later runs of that test work on the same
	 * database.
	 */
	private static final String[] DATA = { "/posting/company.sql", "/posting/invoice.sql", "/posting/purchaseinvoice.sql", "/posting/taxes.sql" };
	private static final String RITENUTA = RitenutaActTaxationPersistencyManager.class.getName();

	@TempDir
	Path mDir;

	@AfterEach
	void reset() {
		JobRunner.reset();
	}

	@Test
	void ritenutaLinksAreStoredWithoutSignAndDeleted() throws Exception {
		JobRunner runner = new JobRunner(mDir, "ritenuta");
		// NET is a placeholder that each run replaces. AT1 comes with negative amounts and AT2
		// with an empty not-for-ritenuta amount, which is stored as null.
		String journal = "{\"args\": [[{\"oidActTaxation\": \"AT1\", \"reportedGrossAmount\": \"-238.00\", \"reportedNetAmount\": \"-200.00\","
				+ " \"reportedTaxAmount\": \"-38.00\", \"reportedTransactionDate\": \"2026-03-31\", \"reportedNotForRitenutaAmount\": {\"amount\": \"-5.00\"}},"
				+ " {\"oidActTaxation\": \"AT2\", \"reportedGrossAmount\": \"119.00\", \"reportedNetAmount\": \"NET\", \"reportedTaxAmount\": \"19.00\","
				+ " \"reportedTransactionDate\": \"2026-03-31\", \"reportedNotForRitenutaAmount\": {}}]]}";
		// AT1's -200.00, -38.00, -238.00 and -5.00 are expected back as 200, 38, 238 and 5.
		runner.run(RITENUTA, "setRelationEntriesFromStruct", journal.replace("NET", "100.00"), DATA);
		// the debit (input tax) entry's amounts arrive negative and are stored positive; the credit one as it is
		assertEquals("AT1|200|38|238|5|2026-03-31;AT2|100|19|119|null|2026-03-31", JobRunner.query("ritenuta",
				"SELECT oidacttaxation, newnetamount, newtaxamount, newtotalamount, newnotforritenuta, CAST(newtaxdate AS DATE) FROM RITENUTAACTTAX_T ORDER BY 1"));
		// a second report updates the existing links
		runner.run(RITENUTA, "setRelationEntriesFromStruct", journal.replace("NET", "90.00"));
		// The second report gives AT2 a net amount of 90.00. AT2's link is updated rather than
		// added, and AT1 is unchanged.
		assertEquals("AT1|200;AT2|90", JobRunner.query("ritenuta", "SELECT oidacttaxation, newnetamount FROM RITENUTAACTTAX_T ORDER BY 1"));
		// Deleting by RR1 removes both links of the report.
		runner.run(RITENUTA, "deleteEntries", "{\"args\": [\"RR1\"]}");
		assertEquals("0", JobRunner.query("ritenuta", "SELECT COUNT(*) FROM RITENUTAACTTAX_T"));
	}

	@Test
	void taxCodesVatReturnOrderAndPolishExport() throws Exception {
		JobRunner runner = new JobRunner(mDir, "taxCodes");
		// "get" picks the named properties of the returned object.
		JsonNode cz = runner.run("cz.dravodor.accounting.domain.taxcode.TaxCodeCZ", "getTaxCodeCZ",
				"{\"args\": [\"TCZ2\"], \"get\": [\"taxHandlingType\", \"taxCodeType\"]}", DATA).get("result");
		assertEquals("REVERSE_CHARGE OUTPUT_INPUT", cz.get("taxHandlingType").asText() + " " + cz.get("taxCodeType").asText());
		JsonNode es = runner.run("es.dravodor.accounting.domain.taxcode.TaxCodeES", "getTaxCodesES",
				"{\"args\": [], \"get\": [\"0.code\", \"0.taxHandlingType\", \"1.taxHandlingType\", \"2.code\", \"2.taxHandlingType\", \"2.taxCodeType\"]}")
				.get("result");
		// Entries 0 to 2 of the ES list are checked by index, so the order of getTaxCodesES
		// matters.
		assertEquals("ISP REVERSE_CHARGE STANDARD MAN MANUAL_TAX INPUT", es.get("0.code").asText() + " " + es.get("0.taxHandlingType").asText() + " "
				+ es.get("1.taxHandlingType").asText() + " " + es.get("2.code").asText() + " " + es.get("2.taxHandlingType").asText() + " "
				+ es.get("2.taxCodeType").asText());

		// IT VAT return: output tax lines before input tax lines, each kind in its given order
		JsonNode order = runner.run("it.dravodor.accounting.domain.vatreturn.report.VATReturnITReportDataSource", "getNumbers",
				"{\"constructor\": [[{\"number\": \"VP2\", \"isOutputTax\": false}, {\"number\": \"VP3\", \"isOutputTax\": true},"
						+ " {\"number\": \"VP4\", \"isOutputTax\": false}, {\"number\": \"VP5\", \"isOutputTax\": true}]], \"args\": []}").get("result");
		// Output-tax numbers VP3 and VP5 come first, then input-tax VP2 and VP4. Each group keeps
		// its input order.
		assertEquals("VP3 VP5 VP2 VP4", order.get(0).get("number").asText() + " " + order.get(1).get("number").asText() + " "
				+ order.get(2).get("number").asText() + " " + order.get(3).get("number").asText());

		// PL export: the address of the counter account without its first row, line breaks as blanks
		String helper = "pl.dravodor.accounting.domain.dataexport.DataExportPLHelper";
		// Both arguments are built by nested calls: the CPL account's address and its accounting
		// company.
		JsonNode address = runner.run(helper, "getPersonalAccountAddress", "{\"args\": [{\"@call\": \"" + helper
				+ "\", \"method\": \"getCustSupAddress\", \"args\": [\"CPL\", \"PAPL\", null]}, {\"@call\": "
				+ "\"com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager\", \"method\": \"getAccountingCompany\", \"args\": [\"CPL\"]}]}")
				.get("result");
		assertEquals("ul. Długa 5 lok. 3 00-950 Warszawa", address.asText());
		// amounts signed by the tax side and rounded, a missing address as "."
		assertEquals("-12.35", runner.run(helper, "getAmount", "{\"args\": [12.345, false, true]}").get("result").decimalValue().toPlainString());
		// A null account gives "." instead of a name.
		assertEquals(".", runner.run(helper, "getPersonalAccountName", "{\"args\": [null]}").get("result").asText());
	}
}
