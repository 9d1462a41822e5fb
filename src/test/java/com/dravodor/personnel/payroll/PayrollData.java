package com.dravodor.personnel.payroll;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import com.dravodor.serverbase.JobRunner;

/** Test data of the payroll jobs: the SQL files and argument files under /payroll. */
final class PayrollData {

	static final String GLOBAL = "/payroll/global.sql";
	static final String COMPANY = "/payroll/company.sql";
	static final String EMPLOYEE = "/payroll/employee.sql";

	private PayrollData() {
	}

	/** the argument file /payroll/name */
	static String args(String name) throws Exception {
		return new String(Files.readAllBytes(JobRunner.resource("/payroll/" + name)), StandardCharsets.UTF_8);
	}

	/** the first column of the first row of the query on the in-memory database db (null: no row) */
	static String query(String db, String sql) throws Exception {
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:" + db, "sa", "");
				Statement s = c.createStatement(); ResultSet rs = s.executeQuery(sql)) {
			return rs.next() ? rs.getString(1) : null;
		}
	}
}
