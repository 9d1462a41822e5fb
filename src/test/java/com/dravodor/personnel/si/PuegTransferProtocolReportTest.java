package com.dravodor.personnel.si;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;

/**
 * SI8: the DaBPV transfer with its protocol. The code has no layout of the request/cancellation
 * records to send (PuegTransfer), so the transfer stops there and leaves the accounts ready.
 */
class PuegTransferProtocolReportTest {

	private static final String TRANSFER = "com.dravodor.personnel.domain.reports.pueg.PuegTransferProtocolReport";
	/**
	 * one company per object of the list
	 */
	private static final String TRANSFER_ARGS = "{\"constructor\": [" + SiData.TOKEN + ", \"@callback\", [{\"oidPCompany\": \"SIPC1\"}]], \"args\": []}";

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	@Test
	void transferOfReadyAccounts(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si8transfer");
		// nothing ready yet: the company has no messages for the transfer
		String none = runner.run(TRANSFER, "execute", TRANSFER_ARGS, SiData.SENDER, SiData.COMPANY, "/si/employee.sql", "/si/recipient_rv.sql",
				"/si6/pueg_employee.sql").toString();
		assertTrue(none.contains("Es sind keine Meldungen zur \u00dcbermittlung vorhanden."), none);
		// a ready request of SIEE1 for the pension insurance: the send file cannot be written, the company is rolled back
		runner.run("com.dravodor.personnel.domain.reports.pueg.PuegProtocolReport", "execute",
				"{\"constructor\": [" + SiData.TOKEN + ", \"@callback\", \"SIPC1\", null, null, [], true], \"args\": []}");
		String refused = runner.run(TRANSFER, "execute", TRANSFER_ARGS).toString();
		assertTrue(refused.contains("setException") && refused.contains("DaBPV send file of sender 12345678 to DSRV (1 account(s))"), refused);
		// still ready (5) with file number 0 after the rollback
		assertEquals("5|0", JobRunner.query("si8transfer", "SELECT advicestate, currentfilenumber FROM PUEGACCOUNT_T WHERE oidemployee = 'SIEE1'"));
		// no file is left in the send queue
		assertTrue(SiData.sendQueue(home).isEmpty());
	}
}
