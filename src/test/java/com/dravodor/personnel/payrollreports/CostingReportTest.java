package com.dravodor.personnel.payrollreports;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/** PR4: the costing report of a preset (cost centre split of the employment) and the allocation export. */
class CostingReportTest {

	private static final String REPORT = "com.dravodor.personnel.domain.reports.costingreport.CostingReportDataSource";
	private static final String MAPPER = "com.dravodor.personnel.domain.reports.export.AllocationMapper";

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	/**
	 * Argument files of these reports live under /payrollreports2, not /payroll.
	 */
	private static String args(String name) throws Exception {
		return JobRunner.text("/payrollreports2/" + name);
	}

	@Test
	void costingReportByCostCentre(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "pr4costing");
		// The report reads stored value positions, so January is calculated first in the same
		// database.
		ReportData.calculateJanuary(runner);
		JsonNode result = runner.run(REPORT, "next", args("costing.json"), "/payrollreports2/costing.sql").get("result");
		// Report fields are keyed with the "@this." prefix.
		assertEquals("Kosten je Kostenstelle", result.get("@this.FIELD_REPORT_NAME").asText());
		assertEquals("Kostenstelle", result.get("@this.FIELD_COLUMN1_NAME").asText());
		assertEquals("Wertart", result.get("@this.FIELD_COLUMN2_NAME").asText());
		assertEquals("Betrag", result.get("@this.FIELD_COLUMN3_NAME").asText());
		// salary 4,000.00 and KV employee part 342.00: 70 % to the employment's cost centre 4711, 30 % to 4712
		JsonNode rows = result.get("@this.mColumnResultsList");
		// Per cost centre there are two value types and a subtotal, then the grand total. 4000.00
		// × 70 % = 2800.00 and 342.00 × 70 % = 239.40 give 3039.40. The 30 % share gives 1200.00 +
		// 102.60 = 1302.60. Together that is 4342.00.
		assertEquals(7, rows.size(), rows.toString());
		assertRow(rows.get(0), "4711 Verw", "110000 Gehalt", "2.800,00");
		assertRow(rows.get(1), "4711 Verw", "610100 KV-AN", "239,40");
		// Subtotal rows have an empty value type and a leading "*".
		assertRow(rows.get(2), "4711 Verw", "", "*3.039,40");
		assertRow(rows.get(3), "4712 Vert", "110000 Gehalt", "1.200,00");
		assertRow(rows.get(4), "4712 Vert", "610100 KV-AN", "102,60");
		assertRow(rows.get(5), "4712 Vert", "", "*1.302,60");
		assertRow(rows.get(6), "GESAMTSUMME", "", "*4.342,00");
		// cost centre and cost unit in one preset are refused
		JsonNode failure = runner.run(1, REPORT, "next", args("costing.json").replace("\"CRP1\"", "\"CRP2\""));
		assertTrue(failure.get("message").asText().startsWith("Es können in einer Auswertung nur die Kostenstellen oder die Kostenträger"),
				failure.toString());
	}

	private static void assertRow(JsonNode row, String costCentre, String valueType, String amount) {
		assertEquals(costCentre, row.get(0).asText(), row.toString());
		assertEquals(valueType, row.get(1).asText(), row.toString());
		// the remainder left at the base cost centre keeps the scale of the stored value position
		assertTrue(row.get(2).asText().startsWith(amount), row.toString());
	}

	@Test
	void allocationExport(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "pr4alloc");
		// A fresh database, so every script is passed, allocation.sql last.
		JsonNode result = runner.run(MAPPER, "getAllocationBeans", args("allocation.json"), "/payroll/global.sql", "/payroll/company.sql",
				"/payroll/valuetypes.sql", "/payroll/employee.sql", "/payrollreports2/costing.sql", "/payrollreports2/allocation.sql").get("result");
		// one bean per account, allocation key and cost centre; the wage allocation account of the company
		assertEquals(List.of("4120 G1 KST1 110000 Gehalt", "4120 G1 KST2 110000 Gehalt", "4130 S1 keine 610200 RV-AN"), beans(result.get(0)));
		assertEquals("1740", result.get(1).asText());
		// a company without allocation setup (PC2) is refused with the program's own message
		JsonNode refused = runner.run(1, MAPPER, "getAllocationBeans", args("allocation.json").replace("\"PC1\"", "\"PC2\""));
		assertTrue(refused.get("message").asText().contains("Für die Firma sind keine Zuordnungskriterien hinterlegt."), refused.toString());
	}

	@Test
	void allocationChoiceAndAssignmentFilter(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "pr4allocfilter");
		String[] sql = { "/payroll/global.sql", "/payroll/company.sql", "/payroll/valuetypes.sql", "/payroll/employee.sql",
				"/payrollreports2/costing.sql", "/payrollreports2/allocation.sql" };
		// booking note of the allocations not transferred to financial accounting
		JsonNode notFibu = runner.run(MAPPER, "getAllocationBeans",
				args("allocation.json").replace("\"CAE_ALLE\"", "\"CAE_NICHT_FIBU\""), sql).get("result");
		assertEquals(List.of("4130 S1 keine 610200 RV-AN"), beans(notFibu.get(0)));
		// only cost centre 4711: its own allocation and the one for every cost centre
		JsonNode kst1 = runner.run(MAPPER, "getAllocationBeans", args("allocation.json").replace("[], 0", "[\"KST1\"], 0")).get("result");
		assertEquals(List.of("4120 G1 KST1 110000 Gehalt", "4130 S1 keine 610200 RV-AN"), beans(kst1.get(0)));
	}

	/** account, allocation key, assignment and value types of each bean, sorted */
	private static List<String> beans(JsonNode beans) {
		List<String> result = new ArrayList<>();
		for (JsonNode bean : beans) {
			// "keine" as assignment marks an allocation that applies to every cost centre.
			StringBuilder text = new StringBuilder(bean.get("accountKey").asText() + " " + bean.get("allocationKey").asText() + " "
					+ bean.get("oidAssignment").asText());
			for (JsonNode valueType : bean.get("valueTypeBeans")) {
				text.append(' ').append(valueType.get("valueTypeKey").asText()).append(' ').append(valueType.get("valueTypeDescription").asText());
			}
			result.add(text.toString());
		}
		Collections.sort(result);
		return result;
	}
}
