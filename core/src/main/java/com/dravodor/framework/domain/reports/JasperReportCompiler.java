package com.dravodor.framework.domain.reports;

import com.dravodor.base.configuration.Settings;
import com.dravodor.base.jasperreports.JasperReportRunner;

import java.io.File;

import net.sf.jasperreports.engine.JasperReport;

/** Compiles report templates through {@link JasperReportRunner} (which keeps them compiled). */
public final class JasperReportCompiler {

	/** folder (below the program's home folder) with the customised templates of user reports */
	static final String USER_REPORT_FOLDER = "userreports";

	private JasperReportCompiler() {
	}

	public static JasperReport compileReport(String template) {
		return JasperReportRunner.compile(template);
	}

	/**
	 * The template as customised for the user report (a file of the same name in
	 * userreports/&lt;oid of the user report&gt;/), else the standard template.
	 */
	public static JasperReport compileReport(String oidUserReport, String template) {
		// A null or blank oid means no user report. The oid is trimmed before it names the folder.
		if (oidUserReport != null && !oidUserReport.trim().isEmpty()) {
			File custom = new File(Settings.resolve(USER_REPORT_FOLDER + File.separator + oidUserReport.trim()),
					new File(template).getName());
			// If there is no regular file of that name, the standard template is compiled instead.
			if (custom.isFile()) {
				return JasperReportRunner.compile(custom.getPath());
			}
		}
		return JasperReportRunner.compile(template);
	}
}
