package com.dravodor.framework.domain.printservice;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.ApplicationException;
import com.dravodor.base.jasperreports.JasperReportRunner;
import com.dravodor.dao.dcp.DCPModel;
import com.dravodor.dao.dcp.JRDataSourceWithRawValue;
import com.dravodor.framework.basictypes.PrintServiceDataStructCallback;
import com.dravodor.framework.basictypes.ServiceTypeEnum;
import com.dravodor.framework.domain.printdocument.IPrintDocumentManager;
import com.dravodor.framework.domain.printdocument.ReportType;
import com.dravodor.framework.domain.reports.PrintJob;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.base.JRBasePrintPage;
import net.sf.jasperreports.engine.base.JRBasePrintText;
import net.sf.jasperreports.engine.export.ooxml.JRXlsxExporter;
import net.sf.jasperreports.export.SimpleExporterInput;
import net.sf.jasperreports.export.SimpleOutputStreamExporterOutput;
import net.sf.jasperreports.export.SimpleXlsxReportConfiguration;

/**
 * Writes DCP model report rows either into a database table or into an Excel workbook that goes to
 * the print manager.
 */
public class PrintServiceDCPManager {

	/**
	 * Cell size in report units. The page is columns × 100 by rows × 15; 4 columns and 11 rows
	 * (header plus 10) give 400 × 165.
	 */
	private static final int CELL_WIDTH = 100;
	private static final int CELL_HEIGHT = 15;

	/**
	 * Writes the report rows into the table of the DCP model in the reporting service's database
	 * (the program's own one when the service names none): one row per record, each column filled
	 * with the raw value of its model field. Without {@code append} the table is emptied first.
	 * The number of rows written goes to the callback, if there is one.
	 */
	public static void executePrintServiceProcess(PrintServiceDataStructCallback callback, DCPModel model,
			JRDataSource dataSource, ServiceTypeEnum serviceType, boolean append, PrintService printService) {
		// Only the database service type writes rows here; any other type throws.
		if (serviceType != ServiceTypeEnum.STE_DATABASE) {
			throw new ApplicationException("print service type " + serviceType + " writes no database rows");
		}
		// columns[i] receives fields[i]. Both arrays must match in length and order, or the
		// parameter count of the statement will not fit.
		String[] columns = model.getColumnNames();
		String[] fields = model.getFieldNames();
		// Columns A and B give "INSERT INTO T (A, B) VALUES (?, ?)". Values go in only through the
		// placeholders.
		StringBuilder insert = new StringBuilder("INSERT INTO ").append(model.getTableName()).append(" (");
		StringBuilder marks = new StringBuilder();
		for (int i = 0; i < columns.length; i++) {
			insert.append(i == 0 ? "" : ", ").append(columns[i]);
			marks.append(i == 0 ? "?" : ", ?");
		}
		insert.append(") VALUES (").append(marks).append(')');
		int count = 0;
		// No service, a null URL or a blank URL all mean the program's own database.
		boolean own = printService == null || printService.getConnectionUrl() == null
				|| printService.getConnectionUrl().trim().isEmpty();
		javax.sql.DataSource ownDataSource = own ? UtilitiesManager.getBean("dataSource", javax.sql.DataSource.class) : null;
		java.sql.Connection connection = null;
		try {
			// The own connection comes through Spring's DataSourceUtils, so it takes part in a
			// current Spring transaction. A foreign URL opens a separate connection through
			// DriverManager.
			connection = own ? org.springframework.jdbc.datasource.DataSourceUtils.getConnection(ownDataSource)
					: java.sql.DriverManager.getConnection(printService.getConnectionUrl());
			// Without append, all existing rows of the table are deleted on the same connection
			// before any insert.
			if (!append) {
				try (java.sql.Statement delete = connection.createStatement()) {
					delete.executeUpdate("DELETE FROM " + model.getTableName());
				}
			}
			try (java.sql.PreparedStatement statement = connection.prepareStatement(insert.toString())) {
				while (dataSource.next()) {
					for (int i = 0; i < fields.length; i++) {
						// The raw value when the source offers it, else the value fetched through
						// a generic field stub.
						Object value = dataSource instanceof JRDataSourceWithRawValue
								? ((JRDataSourceWithRawValue) dataSource).getFieldRawValue(fields[i])
								: dataSource.getFieldValue(field(fields[i]));
						// A Date becomes a Timestamp so the time of day is kept. A Boolean becomes
						// "T"/"F", as in the Excel output.
						if (value instanceof Date) {
							value = new java.sql.Timestamp(((Date) value).getTime());
						} else if (value instanceof Boolean) {
							value = ((Boolean) value) ? "T" : "F";
						}
						statement.setObject(i + 1, value);
					}
					statement.executeUpdate();
					// Counts executed inserts only. On an exception the callback gets nothing.
					count++;
				}
			}
		} catch (java.sql.SQLException | JRException e) {
			throw new ApplicationException(e);
		} finally {
			// The own connection is handed back through DataSourceUtils, not closed, so a
			// surrounding transaction stays usable.
			if (own) {
				org.springframework.jdbc.datasource.DataSourceUtils.releaseConnection(connection, ownDataSource);
			} else if (connection != null) {
				try {
					connection.close();
				} catch (java.sql.SQLException e) {
					// the rows are written; a failing close changes nothing
				}
			}
		}
		// The callback receives the table name and the row count as text.
		if (callback != null) {
			callback.putData(new String[] { model.getTableName(), String.valueOf(count) });
		}
	}

	/** as {@link #runReportToExcelFromTemplate}, the print job marked for the preset's receiver or user group */
	public static File runReportToExcelFromTemplateForUserGroup(String userId, DCPModel model,
			JRDataSourceWithRawValue dataSource, String prefix, ReportType reportType,
			PrintJob.PrintJobType printJobType, PrintService printService, boolean groupReport, String presetName,
			List<com.dravodor.serverbase.domain.user.IUser> groupMembers, com.dravodor.serverbase.domain.user.IUser receiver) {
		// Taken before the workbook is written, so the job's start includes the export.
		Date start = new Date();
		File file = writeExcel(model, dataSource, prefix);
		// This job is named after the preset, not the file name.
		PrintJob job = new PrintJob(userId, file, presetName, printJobType, start);
		job.setReportType(reportType);
		job.setCodePreset(presetName);
		job.setReceiver(receiver);
		job.setGroup(groupReport, groupMembers);
		toPrintManager(userId, job);
		return file;
	}

	/**
	 * Writes the report rows as an Excel workbook ("prefix_....xlsx" in the output folder), laid out
	 * by the DCP model: a header row of its column names, then one row per record of the data source
	 * with the raw values of the model's fields (numbers and dates as typed cells, in the formats of
	 * the server's region). The finished file is handed to the print manager as a job of the user.
	 * The print service (for database output) plays no part in a file output.
	 */
	public static File runReportToExcelFromTemplate(String userId, DCPModel model, JRDataSourceWithRawValue dataSource,
			String prefix, ReportType reportType, PrintJob.PrintJobType printJobType, PrintService printService) {
		// Taken before the workbook is written, so the job's start includes the export.
		Date start = new Date();
		File file = writeExcel(model, dataSource, prefix);
		PrintJob job = new PrintJob(userId, file, file.getName(), printJobType, start);
		job.setReportType(reportType);
		toPrintManager(userId, job);
		return file;
	}

	/**
	 * Field stub with value class Object, for data sources that give no raw values.
	 */
	private static net.sf.jasperreports.engine.JRField field(String name) {
		net.sf.jasperreports.engine.design.JRDesignField field = new net.sf.jasperreports.engine.design.JRDesignField();
		field.setName(name);
		field.setValueClass(Object.class);
		return field;
	}

	private static void toPrintManager(String userId, PrintJob job) {
		// With no user, or no printDocumentManager bean, no archive document is created; the file
		// is still written and returned.
		if (userId != null && UtilitiesManager.getApplicationContext().containsBean("printDocumentManager")) {
			UtilitiesManager.getBean("printDocumentManager", IPrintDocumentManager.class).createPrintDocumentFromPrintJob(job);
		}
	}

	/**
	 * All rows are collected in memory before export. Row 0 is the header of column names.
	 */
	private static File writeExcel(DCPModel model, JRDataSourceWithRawValue dataSource, String prefix) {
		String[] columns = model.getColumnNames();
		String[] fields = model.getFieldNames();
		List<Object[]> rows = new ArrayList<>();
		rows.add(columns);
		try {
			while (dataSource.next()) {
				Object[] row = new Object[fields.length];
				for (int i = 0; i < fields.length; i++) {
					row[i] = dataSource.getFieldRawValue(fields[i]);
				}
				rows.add(row);
			}
		} catch (JRException e) {
			throw new ApplicationException(e);
		}
		File file = JasperReportRunner.createOutputFile(prefix, ".xlsx");
		JRXlsxExporter exporter = new JRXlsxExporter();
		exporter.setExporterInput(new SimpleExporterInput(sheet(model.getTableName(), rows, columns.length)));
		exporter.setExporterOutput(new SimpleOutputStreamExporterOutput(file));
		SimpleXlsxReportConfiguration configuration = new SimpleXlsxReportConfiguration();
		// Lets the exporter turn numeric and date cells into typed Excel cells instead of text.
		configuration.setDetectCellType(true);
		// Everything is on one page, whose height grows with the row count.
		configuration.setOnePagePerSheet(false);
		configuration.setRemoveEmptySpaceBetweenRows(true);
		configuration.setWhitePageBackground(false);
		exporter.setConfiguration(configuration);
		try {
			exporter.exportReport();
		} catch (JRException e) {
			throw new ApplicationException(e);
		}
		return file;
	}

	/** one page holding the rows as a grid of text cells; values that are not text keep their type */
	private static JasperPrint sheet(String name, List<Object[]> rows, int columnCount) {
		// Locale and time zone are the server defaults, matching getRegionalSettings used for the
		// date pattern.
		String localeCode = Locale.getDefault(Locale.Category.FORMAT).toString();
		String timeZone = TimeZone.getDefault().getID();
		String datePattern = RegionalSettingManager.getRegionalSettings().getDatePattern();
		JasperPrint print = new JasperPrint();
		print.setName(name);
		// Math.max keeps the page size positive when there are no columns or no rows.
		print.setPageWidth(Math.max(1, columnCount) * CELL_WIDTH);
		print.setPageHeight(Math.max(1, rows.size()) * CELL_HEIGHT);
		print.setLocaleCode(localeCode);
		print.setTimeZoneId(timeZone);
		JRBasePrintPage page = new JRBasePrintPage();
		for (int r = 0; r < rows.size(); r++) {
			Object[] row = rows.get(r);
			for (int c = 0; c < row.length; c++) {
				Object value = row[c];
				JRBasePrintText cell = new JRBasePrintText(print.getDefaultStyleProvider());
				cell.setX(c * CELL_WIDTH);
				cell.setY(r * CELL_HEIGHT);
				cell.setWidth(CELL_WIDTH);
				cell.setHeight(CELL_HEIGHT);
				cell.setLocaleCode(localeCode);
				cell.setTimeZoneId(timeZone);
				if (value instanceof Boolean) {
					// Booleans show as "T"/"F", as in the database output.
					value = ((Boolean) value) ? "T" : "F";
				}
				// toPlainString avoids exponent notation; 1E+3 shows as "1000".
				cell.setText(value == null ? "" : value instanceof BigDecimal ? ((BigDecimal) value).toPlainString() : String.valueOf(value));
				if (value instanceof Number || value instanceof Date) {
					cell.setValue(value);
					cell.setValueClassName(value.getClass().getName());
					// Dates use the regional date pattern. A BigDecimal with decimals gets
					// "#,##0.00", so 1234.5 shows 1,234.50. All other numbers get "0".
					cell.setPattern(value instanceof Date ? datePattern
							: value instanceof BigDecimal && ((BigDecimal) value).scale() > 0 ? "#,##0.00" : "0");
				}
				page.addElement(cell);
			}
		}
		print.addPage(page);
		return print;
	}
}
