package com.dravodor.framework.domain.reports;

import net.sf.jasperreports.engine.JasperReport;

public class JasperReportCompiler {

	public static JasperReport compileReport(String arg0) {
		throw new UnsupportedOperationException("JasperReportCompiler.compileReport");
	}

	public static JasperReport compileReport(String arg0, String arg1) {
		throw new UnsupportedOperationException("JasperReportCompiler.compileReport");
	}
}
