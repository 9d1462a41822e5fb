/*
 * Calls Tax.checkChurchTax on EE1's active tax period and switches the church-tax keys of row TX1
 * directly in the database between calls. Only the first call loads the scripts, and every later
 * one checks the updated row. A null result means the check passed, and a message means it
 * refused.
 */
package com.dravodor.personnel.payroll;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;

/** The church-tax check of an employee's tax period (Tax.checkChurchTax) with the church-tax keys of the company's federal state (9, Bavaria). */
class ChurchTaxCheckTest {

	private static final String TAX = "com.dravodor.personnel.domain.employee.tax.Tax";
	/**
	 * Constructs the Tax from the activeTax of EE1 and calls checkChurchTax without arguments.
	 */
	private static final String ARGS = "{\"constructor\": {\"@call\": \"employeePersistencyManager\", \"method\": \"getEmployee\", \"args\": [\"EE1\"], "
			+ "\"get\": \"activeTax\"}, \"args\": []}";
	/**
	 * Compared whole with assertEquals, so any change in the wording or spacing of the refusal
	 * breaks the test.
	 */
	private static final String NOT_IN_STATE = "Die ausgewählte Religionsgemeinschaft ist im zugeordneten Bundesland zur Erhebung der Kirchensteuer "
			+ "nicht zugelassen. Bitte die Auswahlen der Religionszugehörigkeiten ändern oder den Haken im Feld Kirchensteuerabzug entfernen";

	/**
	 * Runs after every test rather than once per class.
	 */
	@AfterEach
	void reset() {
		JobRunner.reset();
	}

	@Test
	void churchTaxKeysOfTheFederalState(@TempDir Path dir) throws Exception {
		String db = "py11churchtax";
		JobRunner runner = new JobRunner(dir, db);
		runner.run(TAX, "checkChurchTax", ARGS, PayrollData.GLOBAL, PayrollData.COMPANY, PayrollData.EMPLOYEE, "/payroll4/company.sql");
		// evangelical (2) is levied everywhere, "is" of Bavaria (17) only there
		JobRunner.query(db, "UPDATE TAX_T SET churchtaxdeduction = 'T', churchtaxee = 2, churchtaxspouse = 0 WHERE objectid = 'TX1'");
		assertTrue(runner.run(TAX, "checkChurchTax", ARGS).path("result").isNull());
		JobRunner.query(db, "UPDATE TAX_T SET churchtaxee = 17 WHERE objectid = 'TX1'");
		assertTrue(runner.run(TAX, "checkChurchTax", ARGS).path("result").isNull());
		// a key of Baden-Württemberg (8) is refused in Bavaria
		JobRunner.query(db, "UPDATE TAX_T SET churchtaxee = 8 WHERE objectid = 'TX1'");
		assertEquals(NOT_IN_STATE, runner.run(1, TAX, "checkChurchTax", ARGS).path("message").asText());
		// the spouse's key must differ from the employee's
		JobRunner.query(db, "UPDATE TAX_T SET churchtaxee = 2, churchtaxspouse = 2 WHERE objectid = 'TX1'");
		// This text is compared as it stands, including the double space before "unterscheidet".
		assertEquals("Eine Auswahl des KiSt-Abzuges Ehegatte ist nur zulässig, wenn sie sich von der Auswahl KiSt-Abzug des Steuerpflichtigen  unterscheidet",
				runner.run(1, TAX, "checkChurchTax", ARGS).path("message").asText());
	}
}
