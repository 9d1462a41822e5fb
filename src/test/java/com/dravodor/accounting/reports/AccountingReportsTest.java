package com.dravodor.accounting.reports;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/**
 * The accounting reports run from the start on one company (src/test/resources/accountingreports/base.sql): a
 * customer with the invoices RE-1001 (1190.00 open), RE-1002 (595.00, 300.00 open) and RE-1003 (paid on 2024-02-01),
 * a supplier with ER-77, their entries, a posted invoice, a dunning run, an allocation and costing on account 8400.
 */
class AccountingReportsTest {

	private static final String DATA = "/accountingreports/base.sql";
	private static final String TOKEN = "{\"userId\": \"ADMIN\", \"rightsPerCompany\": {\"*\": [\"*\"]}}";
	private static final String PKG = "com.dravodor.accounting.domain.personalaccountreport.";

	@TempDir
	Path mHome;

	@AfterEach
	void reset() {
		JobRunner.reset();
	}

	/** the open item list's preset for the customers with the key date (and which balanced items) */
	private static String openItemPreset(String keyDate, String balanced) {
		return openItemPreset(keyDate, balanced, "APE_NO");
	}

	private static String openItemPreset(String keyDate, String balanced, String aging) {
		return "{\"company\": \"CO1\", \"financialYear\": \"FY24\", \"amountsAsOf\": \"" + keyDate + "\", \"accountType\": \"PATE_CUSTOMER\","
				+ " \"name\": \"OP-Liste\", \"note\": \"\", \"reportLanguage\": \"LDE\", \"nameMode\": \"PARNME_ADDRESS\","
				+ " \"showSubReportStatistic\": \"ALWAYS\", \"printAging\": \"" + aging + "\", \"sumForeignCurrencies\": \"SFCE_NO\","
				+ " \"withBalancedOI\": \"" + balanced + "\", \"printAssociation\": \"PAE_NONE_ASSOCIATIONS\", \"printBalanceAndOIs\": \"PBE_YES_WITHOI\"}";
	}

	private String openItemList(String db, String keyDate, String balanced) throws Exception {
		return openItemList(db, openItemPreset(keyDate, balanced));
	}

	private String openItemList(String db, String preset) throws Exception {
		JobRunner runner = new JobRunner(mHome, db);
		runner.run(PKG + "PersonalAccountOpenItemReportPrint", "execute", "{\"constructor\": [" + TOKEN + ", \"OIR\", "
				+ preset
				+ ", \"LDE\", \"PDF\", \"2024-07-01 10:00\", \"NONE\", [], \"PERSACCREP_OIR_CUST\", \"ADHOC\", null, false, false], \"args\": []}", DATA);
		Path pdf = only(runner, "OIR_CUST");
		String text = JobRunner.pdfText(pdf);
		Files.delete(pdf);
		return text;
	}

	@Test
	void openItemListPrintsTheItemsOpenOnTheKeyDateWithTheirControlAccountSum() throws Exception {
		String text = openItemList("rep1", "2024-06-30", "BOIE_NOT_BALANCED");
		assertTrue(text.contains("RE-1001") && text.contains("RE-1002"), text);
		// paid before the key date; the supplier's item is no customer item
		assertFalse(text.contains("RE-1003") || text.contains("ER-77"), text);
		// the statistic per control account: 1190.00 + 300.00 on 1400
		assertTrue(text.contains("1400 Forderungen1490.0000000000"), text);
	}

	@Test
	void openItemListTakesAPaidItemAsOpenBeforeItsPaymentAndBalancedItemsOnlyWhenAsked() throws Exception {
		// on 2024-01-31 only RE-1003 was documented, and it was paid on 2024-02-01
		String beforePayment = openItemList("rep1early", "2024-01-31", "BOIE_NOT_BALANCED");
		assertTrue(beforePayment.contains("RE-1003"), beforePayment);
		assertFalse(beforePayment.contains("RE-1001"), beforePayment);
		// with all items the balanced one is listed too
		String all = openItemList("rep1all", "2024-06-30", "BOIE_ALL");
		assertTrue(all.contains("RE-1003") && all.contains("RE-1001"), all);
	}

	@Test
	void agingListPutsTheOpenAmountIntoTheColumnOfItsDaysOverdue() throws Exception {
		String text = openItemList("rep1aging", openItemPreset("2024-06-30", "BOIE_NOT_BALANCED", "APE_DUE_DATE"));
		assertTrue(text.startsWith("PersonalAccountOpenItemAgingReport"), text);
		// standard columns up to 30, 31-60, 61-90, 91-180 ... days: RE-1001 is 112 days overdue, RE-1002 56 days
		assertTrue(text.matches("(?s).*RE-1001.*Field_AgingAmountC 0 Field_AgingAmountC 0\\s+Field_AgingAmountC 0 Field_AgingAmountC 1190\\.0+.*"
				+ "RE-1002.*Field_AgingAmountC 0 Field_AgingAmountC 300\\.0+.*"), text);
	}

	@Test
	void mergedOpenItemListOfTheCustomersIsNamedForTheCustomers() throws Exception {
		// merged into one file: its prefix follows the preset's account type (persistent value 1 = customers)
		System.setProperty("com.dravodor.server.MergePrintoutToOneFile", "ALWAYS");
		try {
			JobRunner runner = new JobRunner(mHome, "rep1merged");
			runner.run(PKG + "PersonalAccountOpenItemReportPrint", "execute", "{\"constructor\": [" + TOKEN + ", \"OIR\", "
					+ openItemPreset("2024-06-30", "BOIE_NOT_BALANCED")
					+ ", \"LDE\", \"PDF\", \"2024-07-01 10:00\", \"NONE\", [], \"PERSACCREP_OIR_CUST\", \"ADHOC\", null, false, false], \"args\": []}", DATA);
			try (Stream<Path> files = Files.list(runner.getOutput())) {
				assertEquals(List.of("OIR_CUST", "OIR_CUST"), files.map(f -> f.getFileName().toString().substring(0, 8)).toList());
			}
		} finally {
			System.clearProperty("com.dravodor.server.MergePrintoutToOneFile");
		}
	}

	@Test
	void balanceListSumsTheEntriesOfEachAccountForThePeriod() throws Exception {
		JobRunner runner = new JobRunner(mHome, "rep2");
		String preset = "{\"company\": \"CO1\", \"financialYear\": \"FY24\", \"accountType\": \"PATE_ALL\", \"name\": \"Saldenliste\", \"note\": \"\","
				+ " \"reportLanguage\": \"LDE\", \"nameMode\": \"PARNME_ADDRESS\", \"showSubReportStatistic\": \"ALWAYS\", \"sumForeignCurrencies\": \"SFCE_NO\","
				+ " \"currency\": \"EUR\", \"sortPersonalAccount\": \"SORTCODE\", \"groupTotalPersonalAccount\": \"SORTNONE\", \"financialPeriod\": \"FP2406\","
				+ " \"periodFrom\": \"2024-02-01\", \"periodUntil\": \"2024-06-30\"}";
		JsonNode answer = runner.run(PKG + "PersonalAccountBalanceReportDataSource", "printToPdf", "{\"constructor\": [\"CO1\","
				+ " {\"@call\": \"" + PKG + "PersonalAccountBalanceReportDataSelector\", \"method\": \"getDataSet\", \"constructor\": [" + preset + "]},"
				+ preset + ", \"LDE\", \"LDE\", 2, \"2024-07-01 10:00\", " + preset + ", null, false, \"PDF\"],"
				+ " \"args\": [\"com/dravodor/accounting/jasperreport/personalaccountreport/PersonalAccountBalanceReport\", \"PABAL\"]}", DATA);
		String text = JobRunner.pdfText(Paths.get(answer.get("result").asText()));
		// customer: 238.00 before the period, 1785.00 debit and 533.00 credit in it; supplier: 500.00 credit
		assertTrue(text.matches("(?s).*10001.*238\\.0+.*1785\\.0+.*533\\.0+.*1490\\.0+.*70001.*500\\.0+.*-500\\.0+.*"), text);
	}

	@Test
	void statementOfAccountListsTheOpenItemsOfTheCustomer() throws Exception {
		JobRunner runner = new JobRunner(mHome, "rep3");
		runner.run(PKG + "PersonalAccountStatementOfAccountReportPrint", "execute", "{\"constructor\": [" + TOKEN + ", \"SOA\", "
				+ openItemPreset("2024-06-30", "BOIE_NOT_BALANCED")
				+ ", \"LDE\", \"PDF\", \"2024-07-01 10:00\", \"NONE\", [], \"PERSACCREP_SOA_CUST\", \"ADHOC\", null, false, false, 0, 0, null],"
				+ " \"args\": []}", DATA);
		String text = JobRunner.pdfText(only(runner, "SOA"));
		assertTrue(text.matches("(?s).*10001.*RE-1001.*1190\\.0+.*RE-1002.*300\\.0+.*"), text);
		assertFalse(text.contains("RE-1003"), text);
	}

	/** the account statements of the customers, February to June 2024, of the report type given; the text of the PDF */
	private static String accountStatement(JobRunner runner, String reportType, String... sql) throws Exception {
		return accountStatementOf(runner, "ASFTE_CUSTOMER", "PersonalAccounts", reportType, sql);
	}

	/** the same for the account type given (customer/supplier: selector PersonalAccounts, N/L ledger and cash book: NLAccounts) */
	private static String accountStatementOf(JobRunner runner, String accountType, String selector, String reportType, String... sql) throws Exception {
		String preset = "{\"company\": \"CO1\", \"financialYear\": \"FY24\", \"periodFrom\": \"2024-02-01\", \"periodUntil\": \"2024-06-30\","
				+ " \"currency\": \"EUR\", \"reportType\": \"" + reportType + "\", \"readingLines\": \"RLE_NO\", \"accountType\": \"" + accountType + "\"}";
		String pkg = "com.dravodor.accounting.domain.accountstatementreport.";
		JsonNode answer = runner.run(pkg + "AccountStatementsReportDataSource", "printToPdf", "{\"constructor\": ["
				+ "{\"@call\": \"com.dravodor.base.service.ApplicationServiceAdapter\", \"method\": \"getContext\", \"constructor\": []}, null, \"@callback\","
				+ "{\"@call\": \"" + pkg + "AccountStatementsReportDataSelector" + selector + "\", \"method\": \"getDataSet\", \"constructor\": [" + preset + "]},"
				+ preset + ", \"LDE\", \"LDE\", 1, \"2024-07-01 10:00\", " + preset + ", null, \"PDF\", false, false, false, false],"
				+ " \"args\": [\"com/dravodor/accounting/jasperreport/accountstatementreport/AccountStatementsReport\", \"ACCST\"]}", sql);
		return JobRunner.pdfText(Paths.get(answer.get("result").asText()));
	}

	@Test
	void accountStatementPrintsTheOpeningBalanceAndTheTransactionsOfThePeriod() throws Exception {
		String text = accountStatement(new JobRunner(mHome, "rep4"), "ASRTE_PROVISIONAL", DATA);
		assertTrue(text.contains("Field_OpeningBalanc 238.0000000000"), text);
		// the sub report's transaction rows in date order; the entry of January is in the opening balance only
		assertTrue(text.matches("(?s).*Zahlung 1003.*Rechnung 1001.*Rechnung 1002.*Teilzahlung 1002.*"), text);
		assertFalse(text.contains("70001") || text.contains("Rechnung 1003"), text);
	}

	@Test
	void accountStatementAuditTrailNumbersThePrintedEntriesWhichTheRerunPrintsAgain() throws Exception {
		JobRunner runner = new JobRunner(mHome, "rep4at");
		String text = accountStatement(runner, "ASRTE_AUDIT_TRAIL", DATA);
		assertTrue(text.matches("(?s).*Zahlung 1003.*Rechnung 1001.*Rechnung 1002.*Teilzahlung 1002.*"), text);
		// statement 1 is stamped on the entries printed (the one of January is before the period)
		String numbers = "SELECT objectid, inaccstatementno FROM NLENTRY_T WHERE oidpersonalacc = 'PA1' ORDER BY objectid";
		assertEquals("NE1|null;NE2|1;NE3|1;NE4|1;NE5|1", JobRunner.query("rep4at", numbers));
		// the next audit trail leaves them out and carries their balance forward as statement 2
		text = accountStatement(runner, "ASRTE_AUDIT_TRAIL");
		assertTrue(text.contains("Field_OpeningBalanc 1490.0000000000") && !text.contains("Rechnung 1001"), text);
		// the rerun prints statement 1 again with its entries and statement 2
		text = accountStatement(runner, "ASRTE_RERUN");
		assertTrue(text.matches("(?s).*Field_OpeningBalanc 238\\.0+.*Zahlung 1003.*Teilzahlung 1002.*Field_OpeningBalanc 1490\\.0+.*"), text);
		assertEquals("1|T;2|F", JobRunner.query("rep4at", "SELECT printnumber, hastransactions FROM ACCMAINTPERSACC_T ORDER BY printnumber"));
	}

	@Test
	void cashBookAuditTrailIsNumberedOnTheCashAccountAndPrintedAgainByTheRerun() throws Exception {
		JobRunner runner = new JobRunner(mHome, "rep4cb");
		String text = accountStatementOf(runner, "ASFTE_CASHBOOK", "NLAccounts", "ASRTE_AUDIT_TRAIL", DATA, "/accountingreports/cashbook.sql");
		assertTrue(text.matches("(?s).*Kasse.*Field_OpeningBalanc 100\\.0+.*Bareinlage.*Porto.*"), text);
		assertEquals("CB1|null;CB2|1;CB3|1", JobRunner.query("rep4cb", "SELECT objectid, cashbookprintno FROM NLENTRY_T WHERE oidaccount = 'NS1000' ORDER BY objectid"));
		// the second audit trail is statement 2 of the cash account, the rerun prints both
		text = accountStatementOf(runner, "ASFTE_CASHBOOK", "NLAccounts", "ASRTE_AUDIT_TRAIL");
		assertTrue(text.contains("Field_OpeningBalanc 130.0000000000") && !text.contains("Bareinlage"), text);
		text = accountStatementOf(runner, "ASFTE_CASHBOOK", "NLAccounts", "ASRTE_RERUN");
		assertTrue(text.matches("(?s).*Field_OpeningBalanc 100\\.0+.*Bareinlage.*Porto.*Field_OpeningBalanc 130\\.0+.*"), text);
		assertEquals("1|NS1000|T;2|NS1000|F", JobRunner.query("rep4cb", "SELECT printnumber, oidnlitem, hastransactions FROM ACCMAINTNLACC_T ORDER BY printnumber"));
	}

	@Test
	void postingJournalPrintsEveryRowOfTheTransactionsOfTheBatch() throws Exception {
		JobRunner runner = new JobRunner(mHome, "rep5");
		JsonNode answer = runner.run("com.dravodor.accounting.servantimpl.nominaltransactionbase.TransactionBatchReportCreator",
				"createTransactionBatchReport", "{\"args\": [{\"@call\": \"com.dravodor.base.persistency.criterion.Restrictions\", \"method\": \"eq\","
						+ " \"args\": [\"oidbatch\", \"B1\"]}, \"PDF\", \"INVOICE_RECEIVABLE\", \"CO1\", \"POSTING_DOCUMENT\", false, \"ADMIN\", true]}", DATA);
		String url = answer.get("result").get(0).asText();
		String text = JobRunner.pdfText(runner.getOutput().resolve(url.substring(url.lastIndexOf('/') + 1)));
		// the head data of the transaction (gross amount, due date of its open item) with each of its three rows
		assertTrue(text.matches("(?s).*F_BaseGrossAmount 1190\\.00.*10001.*F_Debit 1190\\.00.*8400.*F_Credit 1000\\.00.*1776.*F_Credit 190\\.00.*"), text);
		assertTrue(text.contains("F_DueDate Mar 10, 2024"), text);
		// entered in yen: the euro amounts keep their cents
		answer = new JobRunner(mHome, "rep5yen").run("com.dravodor.accounting.servantimpl.nominaltransactionbase.TransactionBatchReportCreator",
				"createTransactionBatchReport", "{\"args\": [{\"@call\": \"com.dravodor.base.persistency.criterion.Restrictions\", \"method\": \"eq\","
						+ " \"args\": [\"oidbatch\", \"B1\"]}, \"PDF\", \"INVOICE_RECEIVABLE\", \"CO1\", \"POSTING_DOCUMENT\", false, \"ADMIN\", true]}",
				DATA, "/accountingreports/yen.sql");
		url = answer.get("result").get(0).asText();
		String yen = JobRunner.pdfText(runner.getOutput().resolve(url.substring(url.lastIndexOf('/') + 1)));
		assertTrue(yen.matches("(?s).*F_BaseGrossAmount 1190\\.00.*F_Debit 1190\\.00.*F_Credit 1000\\.00.*F_Credit 190\\.00.*"), yen);
		// the costing splits of the revenue row, credit side
		assertTrue(text.matches("(?s).*F_CostType 100.*Produkte.*F_Amount -600\\.0+.*F_CostType 200.*Service.*F_Amount -400\\.0+.*"), text);
		// no transaction in another batch: the no-data error
		runner.run(1, "com.dravodor.accounting.servantimpl.nominaltransactionbase.TransactionBatchReportCreator", "createTransactionBatchReport",
				"{\"args\": [{\"@call\": \"com.dravodor.base.persistency.criterion.Restrictions\", \"method\": \"eq\", \"args\": [\"oidbatch\", \"B2\"]},"
						+ " \"PDF\", \"INVOICE_RECEIVABLE\", \"CO1\", \"POSTING_DOCUMENT\", false, \"ADMIN\", true]}");
	}

	@Test
	void dunningLetterListsTheDunnedItemsOfTheRun() throws Exception {
		JobRunner runner = new JobRunner(mHome, "rep6");
		JsonNode answer = runner.run("com.dravodor.accounting.servantimpl.dunningletter.DunningLetterReportFileCallbackImpl", "execute",
				"{\"constructor\": [" + TOKEN + ", \"@callback\", \"D1\", \"LDE\", \"DLPTE_LETTER\", 0, 0, null], \"args\": []}", DATA);
		JsonNode callback = answer.get("callbacks").get(0);
		assertEquals("DunningLetterReportFileStructCallback.putData", callback.get("callback").asText());
		String url = callback.get("args").get(0).get(0).asText();
		String text = JobRunner.pdfText(runner.getOutput().resolve(url.substring(url.lastIndexOf('/') + 1)));
		assertTrue(text.matches("(?s).*M-2024-06.*PA1.*RE-1001.*1190\\.0+.*DGR1.*"), text);
	}

	@Test
	void dunningBySalesPrintsTheRegionManagersLetterWhenTheRepresentativeTakesMailOnly() throws Exception {
		JobRunner runner = new JobRunner(mHome, "rep6sales");
		JsonNode answer = runner.run("com.dravodor.accounting.servantimpl.dunningletter.DunningLetterReportFileCallbackImpl", "execute",
				"{\"constructor\": [" + TOKEN + ", \"@callback\", \"D1\", \"LDE\", \"DLPTE_SALES\", 0, 0, null], \"args\": []}",
				"/accountingreports/base.sql", "/accountingreports/dunningsales.sql");
		// the mail pass of REP1 (no mail server: recorded as failed), then the letter of the region manager REP2
		assertTrue(answer.get("callbacks").toString().contains("DLR_"), answer.toString());
	}

	@Test
	void invoiceAllocationReportShowsTheSettledAndTheStillOpenAmount() throws Exception {
		JobRunner runner = new JobRunner(mHome, "rep7");
		JsonNode answer = runner.run("com.dravodor.accounting.servantimpl.invoiceallocation.InvoiceAllocationFileCallbackImpl", "execute",
				"{\"constructor\": [" + TOKEN + ", \"@callback\", {\"@call\": \"com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocationPersistencyManager\","
						+ " \"method\": \"getOpenItemAllocation\", \"args\": [\"A1\"]}, \"CO1\"], \"args\": []}", DATA);
		String url = answer.get("callbacks").get(0).get("args").get(0).get(0).asText();
		String text = JobRunner.pdfText(runner.getOutput().resolve(url.substring(url.lastIndexOf('/') + 1)));
		// the allocated invoice: 595.00, 300.00 still open, 295.00 settled by the receipt
		assertTrue(text.matches("(?s).*Verrechnete Belege.*RE-1002.*595\\.0+.*Field_OpenAmount 300\\.0+.*Field_SettlementAm 295\\.0+.*"), text);
		// the receipt's open amount 0 as the other amounts
		assertTrue(text.contains("Field_OpenAmount 0.0000000000") && !text.contains("0E-"), text);
	}

	private String costTypes(JobRunner runner, String from) throws Exception {
		JsonNode answer = runner.run("com.dravodor.framework.domain.reports.JasperReportManager", "runReportToPdf", "{\"args\": [\"ADMIN\","
				+ " {\"@call\": \"com.dravodor.framework.domain.reports.JasperReportCompiler\", \"method\": \"compileReport\","
				+ " \"args\": [\"com/dravodor/accounting/jasperreport/nlaccountreport/NLAccountBalanceCostingTypeSubReport\"]}, {},"
				+ " {\"@call\": \"com.dravodor.accounting.domain.nlaccountreport.NLAccountBalanceCostingTypeDataSource\", \"method\": \"getNumberOfRecords\", \"get\": \"@this\","
				+ " \"constructor\": [\"NS8400\", {\"@call\": \"com.dravodor.framework.domain.currency.CurrencyPersistencyManager\", \"method\": \"getCurrency\", \"args\": [\"EUR\"]},"
				+ " \"LDE\", \"FY24\", \"" + from + "\", \"2024-06-30\", 0, 0, 0, -1500, 1500, 0, 1500, 0, 1500, 0, false]}, \"NLKOA\"]}", DATA);
		return JobRunner.pdfText(Paths.get(answer.get("result").asText()));
	}

	@Test
	void accountBalanceByCostTypeSplitsTheAccountAndKeepsTheRestWithoutCostType() throws Exception {
		JobRunner runner = new JobRunner(mHome, "rep8");
		// revenue 1500.00 on 8400: 1000.00 to cost type 100, 400.00 to 200, 100.00 without cost type
		String period = costTypes(runner, "2024-02-01");
		assertTrue(period.matches("(?s).*100 .*Produkte.*F_Credit 1000\\.00.*200 .*Service.*F_Credit 400\\.00.*Ohne KoA.*F_Credit 100\\.00.*"), period);
		// from March the February splits are opening balance of their cost types
		String fromMarch = costTypes(runner, "2024-03-01");
		assertTrue(fromMarch.matches("(?s).*Produkte F_OpeningBalance -600\\.00.*F_Credit 400\\.00.*Service F_OpeningBalance -400\\.00.*F_Credit 0\\.00.*"), fromMarch);
	}

	@Test
	void taskReminderIsCreatedInTheUsersTodoFolderFoundByDateAndDeleted() throws Exception {
		JobRunner runner = new JobRunner(mHome, "fw2");
		String helper = "com.dravodor.personnel.framework.taskreminder.TaskReminderHelper";
		runner.run(helper, "createTaskReminder", "{\"args\": [\"Ablauf der Probezeit \", \"2024-07-31\", \"Probezeit Meier endet\"]}", DATA);
		// creator and recipient are the session user: one to-do folder, made with the reminder
		assertEquals("Ablauf der Probezeit |Probezeit Meier endet|TRUE",
				JobRunner.query("fw2", "SELECT r.name || '|' || r.note || '|' || (r.oidcreatorfolder = r.oidrecipientfolder) FROM TASKREMINDER_T r"));
		assertEquals("1", JobRunner.query("fw2", "SELECT COUNT(*) FROM TASKFOLDER_T WHERE oiduser = 'UADMIN'"));
		// a reminder of that name due on or before the date; names compared without trailing blanks
		assertTrue(runner.run(helper, "existsTaskReminder", "{\"args\": [\"Ablauf der Probezeit\", \"2024-07-31\"]}").get("result").asBoolean());
		assertFalse(runner.run(helper, "existsTaskReminder", "{\"args\": [\"Ablauf der Probezeit\", \"2024-07-30\"]}").get("result").asBoolean());
		runner.run(helper, "deleteTaskReminder", "{\"args\": [\"Ablauf der Probezeit \", \"2024-07-31\"]}");
		assertEquals("0", JobRunner.query("fw2", "SELECT COUNT(*) FROM TASKREMINDER_T"));
	}

	// ------------------------------------------------------------------ helpers

	/** the one output file whose name starts with the prefix */
	private static Path only(JobRunner runner, String prefix) throws Exception {
		try (Stream<Path> files = Files.list(runner.getOutput())) {
			List<Path> found = files.filter(p -> p.getFileName().toString().startsWith(prefix + "_")).toList();
			assertEquals(1, found.size(), found.toString());
			return found.get(0);
		}
	}
}
