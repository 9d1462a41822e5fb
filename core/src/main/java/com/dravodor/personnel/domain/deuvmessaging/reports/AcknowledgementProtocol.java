package com.dravodor.personnel.domain.deuvmessaging.reports;

import com.dravodor.framework.domain.reports.JasperReportCompiler;
import com.dravodor.framework.domain.reports.JasperReportManager;
import com.dravodor.personnel.domain.deuvmessaging.basictypes.FileWithText;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.sf.jasperreports.engine.data.JRMapCollectionDataSource;

/**
 * The protocol of one run over received acknowledgement files (BasicAcknowledgement and its
 * subclasses): one row per processed file with the result text, then one row per data set the
 * recipient rejected.
 */
public final class AcknowledgementProtocol {
	private static final String TEMPLATE = "com/dravodor/personnel/jasperreport/deuvmessaging/AcknowledgementProtocol.jrxml";

	private AcknowledgementProtocol() {
	}

	/** the rows of the protocol: file and text of each processed file, then each rejected data set */
	public static List<Map<String, ?>> getRows(List<FileWithText> files, List<?> datasetsWithErrors, RowText rowText) {
		// All file rows come before all data set rows, and the printed protocol keeps that order.
		List<Map<String, ?>> rows = new ArrayList<>();
		for (FileWithText each : files) {
			Map<String, Object> row = new HashMap<>();
			row.put("file", each.getFile().getName());
			row.put("text", each.getText());
			rows.add(row);
		}
		for (Object each : datasetsWithErrors) {
			Map<String, Object> row = new HashMap<>();
			// A rejected data set has no file of its own. The empty string keeps the "file" key
			// present in every row.
			row.put("file", "");
			// rowText is called once per rejected data set and alone decides its text.
			row.put("text", rowText.getText(each));
			rows.add(row);
		}
		return rows;
	}

	/** one row of the protocol */
	public static Map<String, ?> row(String file, String text) {
		// Uses the same two keys as getRows, so rows built here can be mixed into a list from
		// getRows.
		Map<String, Object> row = new HashMap<>();
		row.put("file", file);
		row.put("text", text);
		return row;
	}

	/** prints the rows (see getRows) as PDF into the output folder and gives its URL */
	public static String print(String userId, String title, List<Map<String, ?>> rows, String prefix) {
		Map<String, Object> parameters = new HashMap<>();
		// The key "Title" has to match the parameter name in the template.
		parameters.put("Title", title);
		// The template is compiled again on every call.
		File pdf = JasperReportManager.runReportToPdf(userId, JasperReportCompiler.compileReport(TEMPLATE), parameters,
				new JRMapCollectionDataSource(rows), prefix);
		return JasperReportManager.getUrl(pdf);
	}

	/** the protocol text of one rejected data set */
	public interface RowText {
		String getText(Object dataset);
	}
}
