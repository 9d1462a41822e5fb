package com.dravodor.personnel.payroll;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;

/**
 * PY4: the general specification BewertungWertposition of a derived value position hands every field with an
 * assignment to BewertungZuordnungFormula, also the fixed assignment (selection 0), not only the wage factor
 * (selection 1, from the employee's wage factor) and the tariff (selection 3, from the pay-scale table).
 */
class BewertungWertpositionTest {

	private static final String JOB = "com.dravodor.personnel.domain.calculation.PermanentCalculationJob";
	private static final String JANUARY = "{\"args\": [{\"@call\": \"employeePersistencyManager\", \"method\": \"getEmployee\","
			+ " \"args\": [\"EE1\"]}, \"2022-01-01\", \"2022-01-01\", null]}";

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	@Test
	void fixedAssignmentsValueFactorAndResultOfDerivedPosition(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "py4assignment");
		runner.run(JOB, "calculate", JANUARY, PayrollData.GLOBAL, PayrollData.COMPANY, "/payroll/valuetypes.sql",
				PayrollData.EMPLOYEE, "/evaluation/assignment.sql");
		// Shared by both queries below: the derived position 91000 of January.
		String where = " FROM VALUEPOSITION_T WHERE valuetypenumber = 91000 AND validfrom = '2022-01-01'";
		// factor 1 from the salary (kind 0 "factor 1 x factor 2" leaves a factor as it is), factor 2 and
		// the result the constant values
		assertEquals("4000|0.5|150", JobRunner.query("py4assignment", "SELECT factor1, factor2, results" + where));
	}

	@Test
	void factorValuedByEmployeesWageFactorOrByPayScaleLevel(@TempDir Path dir) throws Exception {
		new JobRunner(dir, "py4wagefactor").run(JOB, "calculate", JANUARY, PayrollData.GLOBAL, PayrollData.COMPANY,
				"/payroll/valuetypes.sql", PayrollData.EMPLOYEE, "/evaluation/wagefactor.sql");
		String factor2 = "SELECT factor2 FROM VALUEPOSITION_T WHERE valuetypenumber = 91001 AND validfrom = '2022-01-01'";
		// EE1's wage factor STD
		assertEquals("18.5", JobRunner.query("py4wagefactor", factor2));
		// Separate database with tariff.sql on top: factor 2 now comes from the pay-scale table
		// instead of the wage factor 18.5.
		new JobRunner(dir, "py4tariff").run(JOB, "calculate", JANUARY, PayrollData.GLOBAL, PayrollData.COMPANY,
				"/payroll/valuetypes.sql", PayrollData.EMPLOYEE, "/evaluation/wagefactor.sql", "/evaluation/tariff.sql");
		// level 2 of the pay-scale group
		assertEquals("3100", JobRunner.query("py4tariff", factor2));
	}
}
