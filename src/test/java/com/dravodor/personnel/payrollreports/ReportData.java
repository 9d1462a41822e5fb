package com.dravodor.personnel.payrollreports;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import com.dravodor.serverbase.JobRunner;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

/** Test data of the payroll report jobs: the payroll data of /payroll, a month calculated, and /payrollreports. */
final class ReportData {

	static final String[] PAYROLL = { "/payroll/global.sql", "/payroll/company.sql", "/payroll/valuetypes.sql",
			"/payroll/employee.sql" };

	private ReportData() {
	}

	/** the argument file /payrollreports/name */
	static String args(String name) throws Exception {
		return new String(Files.readAllBytes(JobRunner.resource("/payrollreports/" + name)), StandardCharsets.UTF_8);
	}

	/** calculates January 2022 of employee EE1 (job PY4), so that its value positions are stored */
	static void calculateJanuary(JobRunner runner) throws Exception {
		runner.run("com.dravodor.personnel.domain.calculation.PermanentCalculationJob", "calculate", args("calc.json"), PAYROLL);
	}

	/** the text of the only file of the output folder whose name starts with prefix (the file is deleted) */
	static String pdfText(JobRunner runner, String prefix) throws Exception {
		Path pdf;
		try (Stream<Path> files = Files.list(runner.getOutput())) {
			pdf = files.filter(p -> p.getFileName().toString().startsWith(prefix)).findFirst().orElseThrow();
		}
		PdfReader reader = new PdfReader(pdf.toString());
		StringBuilder text = new StringBuilder();
		PdfTextExtractor extractor = new PdfTextExtractor(reader);
		for (int i = 1; i <= reader.getNumberOfPages(); i++) {
			text.append(extractor.getTextFromPage(i)).append('\n');
		}
		reader.close();
		Files.delete(pdf);
		return text.toString();
	}
}
