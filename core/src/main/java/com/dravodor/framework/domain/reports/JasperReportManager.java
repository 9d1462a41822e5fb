/*
 * Every run method fills the report through fill, then exports it through pdf, text or exportPdf,
 * and each of these turns JRException into the unchecked ApplicationException. PDF variants may
 * pass the file through withLetterTemplate, which rewrites it in place, so the caller gets back
 * the same File. Afterwards, finish or matching inline code copies the file to the archive folder
 * if asked. Unless the printout is to be merged into one file, it also builds a PrintJob and hands
 * it to toPrintManager. Each start time is taken before filling, and the class keeps no state.
 */
package com.dravodor.framework.domain.reports;

import com.branerix.igf.core.upload.UploaderFactory;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.configuration.Configuration;
import com.dravodor.base.exception.ApplicationException;
import com.dravodor.base.jasperreports.JasperReportRunner;
import com.dravodor.framework.domain.printdocument.IPrintDocumentManager;
import com.dravodor.framework.domain.printdocument.ReportType;
import com.dravodor.serverbase.domain.user.IUser;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfImportedPage;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.export.JRPdfExporter;
import net.sf.jasperreports.engine.export.JRTextExporter;
import net.sf.jasperreports.export.SimpleExporterInput;
import net.sf.jasperreports.export.SimpleOutputStreamExporterOutput;
import net.sf.jasperreports.export.SimplePdfExporterConfiguration;
import net.sf.jasperreports.export.SimpleTextReportConfiguration;
import net.sf.jasperreports.export.SimpleWriterExporterOutput;

/**
 * Runs the reports of the print commands: fills the data source into the compiled template
 * ({@link JasperReportRunner}), writes PDF or text into the output folder, lays a company's
 * letter template (PDF) under the pages, copies files into the archive folder and hands finished
 * jobs to the print manager (bean {@code printDocumentManager}).
 */
public final class JasperReportManager {

	/**
	 * Millimetres to PDF points: 72 points per inch divided by 25.4 mm per inch, about 2.835, so
	 * 10 mm is about 28.35 points.
	 */
	private static final float POINTS_PER_MM = 72f / 25.4f;

	private JasperReportManager() {
	}

	/** the URL under which the client downloads the file of the output folder */
	public static URL toHttpServerURL(File file) {
		// Only the file name goes into the URL, not its folder.
		return UploaderFactory.INSTANCE.create().asRootURL(file.getName());
	}

	/** the URL that names the file */
	public static String getUrl(File file) {
		return JasperReportRunner.getUrl(file);
	}

	// ---------------------------------------------------------------- PDF

	public static File runReportToPdf(String userId, JasperReport report, Map<String, Object> parameters,
			JRDataSource dataSource, String prefix) {
		// No passwords, letter template or margin shift; pdf gets null for both passwords.
		return pdf(fill(report, parameters, dataSource), prefix, null, null);
	}

	/** PDF encrypted with the passwords (the user password opens it) */
	public static File runReportToPdf(String userId, JasperReport report, Map<String, Object> parameters,
			JRDataSource dataSource, String prefix, String userPassword, String ownerPassword) {
		return pdf(fill(report, parameters, dataSource), prefix, userPassword, ownerPassword);
	}

	/** PDF with the letter template under the pages (if background) and the content moved by the margins (mm) */
	public static File runReportToPdf(String userId, JasperReport report, Map<String, Object> parameters,
			JRDataSource dataSource, String prefix, byte[] letterTemplate, boolean background, int leftMargin, int topMargin) {
		// Right and bottom margins are passed as zero, so only left and top move the content: left
		// 10 gives dx ≈ 28.35 points, and top 5 gives dy ≈ -14.17 points.
		return runReportToPdf(userId, report, parameters, dataSource, prefix, letterTemplate, background, leftMargin,
				topMargin, 0, 0);
	}

	public static File runReportToPdf(String userId, JasperReport report, Map<String, Object> parameters,
			JRDataSource dataSource, String prefix, byte[] letterTemplate, boolean background, int leftMargin, int topMargin,
			int rightMargin, int bottomMargin) {
		// The PDF is written first and then rewritten by withLetterTemplate. It stays untouched
		// when there is no template to apply and all margins are zero.
		File file = pdf(fill(report, parameters, dataSource), prefix, null, null);
		return withLetterTemplate(file, letterTemplate, background, leftMargin, topMargin, rightMargin, bottomMargin);
	}

	/** PDF for the user; a copy goes into the archive folder */
	public static File runReportToPdfAndArchive(String userId, JasperReport report, Map<String, Object> parameters,
			JRDataSource dataSource, String prefix) {
		File file = runReportToPdf(userId, report, parameters, dataSource, prefix);
		// The copy is taken after export, so the archive gets the finished PDF. If copying fails,
		// ApplicationException is thrown although the user's file already exists.
		copyToArchive(file);
		return file;
	}

	/** PDF for the archive (a copy goes into the archive folder) */
	public static File runReportToArchive(JasperReport report, Map<String, Object> parameters, JRDataSource dataSource,
			String prefix, byte[] letterTemplate, boolean background, int leftMargin, int topMargin, int rightMargin,
			int bottomMargin) {
		// userId is null, so toPrintManager would hand over no job for this file. The template and
		// margins are applied before copyToArchive, so the archive gets the final pages.
		File file = runReportToPdf(null, report, parameters, dataSource, prefix, letterTemplate, background, leftMargin,
				topMargin, rightMargin, bottomMargin);
		copyToArchive(file);
		return file;
	}

	/** PDF that can be printed and copied but not changed (random owner password, no user password) */
	public static File runReportToPdfWithStdProtection(String userId, JasperReport report, Map<String, Object> parameters,
			JRDataSource dataSource, String prefix, String description, PrintJob.PrintJobType printJobType,
			boolean mergePrintoutToOneFile) {
		Date start = new Date();
		JasperPrint print = fill(report, parameters, dataSource);
		File file = JasperReportRunner.createOutputFile(prefix, ".pdf");
		// 16 random bytes become a 32-character hex owner password. It is neither returned nor
		// stored here.
		byte[] ownerPassword = new byte[16];
		new SecureRandom().nextBytes(ownerPassword);
		SimplePdfExporterConfiguration configuration = new SimplePdfExporterConfiguration();
		// Encrypted with a 128-bit key and no user password, so the file opens without one, while
		// the permissions below limit what can be done with it.
		configuration.setEncrypted(true);
		configuration.set128BitKey(true);
		configuration.setOwnerPassword(toHex(ownerPassword));
		// Printing and copying are the only rights granted; changing is not among them.
		configuration.setPermissions(PdfWriter.ALLOW_PRINTING | PdfWriter.ALLOW_COPY);
		// The file is created by createOutputFile first, then exportPdf writes into it with this
		// configuration.
		exportPdf(print, file, configuration);
		// When printouts are merged into one file, no job is handed over for this single file.
		if (!mergePrintoutToOneFile) {
			toPrintManager(new PrintJob(userId, file, description, printJobType, start));
		}
		return file;
	}

	public static File runReportToPdfWithReportTypeAndOptionalArchive(String userId, JasperReport report,
			Map<String, Object> parameters, JRDataSource dataSource, ReportType reportType,
			PrintJob.PrintJobType printJobType, boolean mergePrintoutToOneFile, boolean additionalOutputArchive) {
		Date start = new Date();
		// The file name prefix comes from the report type. finish gets a null description, so the
		// job is named after the file.
		File file = pdf(fill(report, parameters, dataSource), reportType.getPrefix(), null, null);
		finish(userId, file, reportType, printJobType, start, mergePrintoutToOneFile, additionalOutputArchive, null);
		return file;
	}

	public static File runReportToPdfWithReportTypeAndOptionalArchiveAndMargins(String userId, JasperReport report,
			Map<String, Object> parameters, JRDataSource dataSource, ReportType reportType, String prefix,
			PrintJob.PrintJobType printJobType, boolean additionalOutputArchive, boolean mergePrintoutToOneFile,
			byte[] letterTemplate, boolean background, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
		Date start = new Date();
		// Here the prefix is a parameter rather than the report type's, and the letter template
		// and margins are applied before finish.
		File file = runReportToPdf(userId, report, parameters, dataSource, prefix, letterTemplate, background, leftMargin,
				topMargin, rightMargin, bottomMargin);
		// This method takes additionalOutputArchive before mergePrintoutToOneFile, while finish
		// takes them the other way round. The call matches them by name, so keep that order when
		// editing.
		finish(userId, file, reportType, printJobType, start, mergePrintoutToOneFile, additionalOutputArchive, null);
		return file;
	}

	public static File runReportToPdfWithReportTypeAndOptionalArchiveForUserGroup(String userId, JasperReport report,
			Map<String, Object> parameters, JRDataSource dataSource, ReportType reportType,
			PrintJob.PrintJobType printJobType, boolean mergePrintoutToOneFile, boolean additionalOutputArchive,
			boolean groupReport, String presetName, List<IUser> groupMembers, IUser receiver) {
		Date start = new Date();
		File file = pdf(fill(report, parameters, dataSource), reportType.getPrefix(), null, null);
		// The archive copy is made whether or not the printout is merged.
		if (additionalOutputArchive) {
			copyToArchive(file);
		}
		if (!mergePrintoutToOneFile) {
			// The preset name is used both as the job's description and as its preset code.
			// Receiver and group members travel with the job.
			PrintJob job = new PrintJob(userId, file, presetName, printJobType, start);
			job.setReportType(reportType);
			job.setCodePreset(presetName);
			job.setReceiver(receiver);
			job.setGroup(groupReport, groupMembers);
			toPrintManager(job);
		}
		return file;
	}

	/** joins the PDF files (names in the output folder) into one file and hands it to the print manager */
	public static File mergeToOnePDFFromScheduler(List<String> fileNames, String prefix, String userId,
			String description, PrintJob.PrintJobType printJobType) {
		Date start = new Date();
		List<File> files = new ArrayList<>();
		for (String fileName : fileNames) {
			File file = new File(fileName);
			// Relative names are resolved against the output folder, and absolute paths are kept
			// as given.
			files.add(file.isAbsolute() ? file : new File(JasperReportRunner.getOutputFolder(), fileName));
		}
		File merged = JasperReportRunner.mergePdfFiles(files, prefix);
		// The merged file gets its job here, subject only to the checks in toPrintManager.
		toPrintManager(new PrintJob(userId, merged, description, printJobType, start));
		return merged;
	}

	// ---------------------------------------------------------------- text

	public static File runReportToAscii(String userId, JasperReport report, Map<String, Object> parameters,
			JRDataSource dataSource, String prefix, ReportType reportType, PrintJob.PrintJobType printJobType) {
		Date start = new Date();
		File file = text(fill(report, parameters, dataSource), prefix);
		// Text output is never archived or merged, since both flags are false. A job is therefore
		// handed over whenever toPrintManager's checks pass.
		finish(userId, file, reportType, printJobType, start, false, false, null);
		return file;
	}

	public static File runReportToAsciiForUserGroup(String userId, JasperReport report, Map<String, Object> parameters,
			JRDataSource dataSource, String prefix, ReportType reportType, PrintJob.PrintJobType printJobType,
			boolean groupReport, String presetName, List<IUser> groupMembers, IUser receiver) {
		Date start = new Date();
		File file = text(fill(report, parameters, dataSource), prefix);
		// Unlike the PDF group variant, there is no archive or merge choice, and the job is always
		// built.
		PrintJob job = new PrintJob(userId, file, presetName, printJobType, start);
		job.setReportType(reportType);
		job.setCodePreset(presetName);
		job.setReceiver(receiver);
		job.setGroup(groupReport, groupMembers);
		toPrintManager(job);
		return file;
	}

	/** the report as plain text (7 x 14 point cells) */
	public static String runReportToAsciiFormattedText(JasperReport report, Map<String, Object> parameters,
			JRDataSource dataSource) {
		JasperPrint print = fill(report, parameters, dataSource);
		// The text goes into memory rather than a file, so nothing reaches the output folder or
		// the print manager.
		StringWriter out = new StringWriter();
		JRTextExporter exporter = new JRTextExporter();
		exporter.setConfiguration(textConfiguration());
		exporter.setExporterInput(new SimpleExporterInput(print));
		exporter.setExporterOutput(new SimpleWriterExporterOutput(out));
		try {
			exporter.exportReport();
		} catch (JRException e) {
			throw new ApplicationException(e);
		}
		return out.toString();
	}

	// ---------------------------------------------------------------- fax

	/**
	 * PDF for the fax software: the file name is the prefix (which names the fax software) and the
	 * fax number of the data source.
	 */
	public static File runReportToFax(JasperReport report, Map<String, Object> parameters, JRDataSource dataSource,
			String prefix, byte[] letterTemplate, boolean background, int leftMargin, int topMargin, int rightMargin,
			int bottomMargin, JasperReportFaxDataSource faxDataSource) {
		JasperPrint print = fill(report, parameters, dataSource);
		// Only digits and '+' are kept, and a null number becomes empty: "+1 (555) 010-99" gives
		// "+155501099".
		String faxNumber = faxDataSource.getFaxNumber() == null ? "" : faxDataSource.getFaxNumber().replaceAll("[^0-9+]", "");
		// The cleaned number is appended to the prefix, so it becomes part of the output file
		// name.
		File file = pdf(print, prefix + faxNumber, null, null);
		// Nothing is archived or handed to the print manager here. The ...AndMargins variant below
		// adds the job through finish.
		return withLetterTemplate(file, letterTemplate, background, leftMargin, topMargin, rightMargin, bottomMargin);
	}

	public static File runReportToFaxWithReportTypeAndAndMargins(String userId, JasperReport report,
			Map<String, Object> parameters, JRDataSource dataSource, ReportType reportType, String prefix,
			PrintJob.PrintJobType printJobType, byte[] letterTemplate, boolean background, int leftMargin, int topMargin,
			int rightMargin, int bottomMargin, JasperReportFaxDataSource faxDataSource) {
		Date start = new Date();
		File file = runReportToFax(report, parameters, dataSource, prefix, letterTemplate, background, leftMargin,
				topMargin, rightMargin, bottomMargin, faxDataSource);
		// Both flags are false: no archive copy, and a job is always built.
		finish(userId, file, reportType, printJobType, start, false, false, null);
		return file;
	}

	// ---------------------------------------------------------------- helpers

	private static JasperPrint fill(JasperReport report, Map<String, Object> parameters, JRDataSource dataSource) {
		try {
			// Callers see only the unchecked ApplicationException; pdf, text and exportPdf wrap
			// errors the same way.
			return JasperReportRunner.fill(report, parameters, dataSource);
		} catch (JRException e) {
			throw new ApplicationException(e);
		}
	}

	private static File pdf(JasperPrint print, String prefix, String userPassword, String ownerPassword) {
		try {
			return JasperReportRunner.exportToPdf(print, prefix, userPassword, ownerPassword);
		} catch (JRException e) {
			throw new ApplicationException(e);
		}
	}

	private static File text(JasperPrint print, String prefix) {
		try {
			return JasperReportRunner.exportToText(print, prefix);
		} catch (JRException e) {
			throw new ApplicationException(e);
		}
	}

	private static SimpleTextReportConfiguration textConfiguration() {
		SimpleTextReportConfiguration configuration = new SimpleTextReportConfiguration();
		// The text exporter maps the page onto 7-point-wide and 14-point-high character cells, so
		// a 595-point-wide page gives about 85 columns.
		configuration.setCharWidth(7f);
		configuration.setCharHeight(14f);
		return configuration;
	}

	private static void exportPdf(JasperPrint print, File file, SimplePdfExporterConfiguration configuration) {
		JRPdfExporter exporter = new JRPdfExporter();
		exporter.setExporterInput(new SimpleExporterInput(print));
		exporter.setExporterOutput(new SimpleOutputStreamExporterOutput(file));
		exporter.setConfiguration(configuration);
		try {
			exporter.exportReport();
		} catch (JRException e) {
			throw new ApplicationException(e);
		}
	}

	/**
	 * Lays the first page of the letter template (if background and a template is given) under
	 * every page and moves the report's content by the margins (millimetres); the file is rewritten.
	 */
	static File withLetterTemplate(File file, byte[] letterTemplate, boolean background, int leftMargin, int topMargin,
			int rightMargin, int bottomMargin) {
		// A template counts only when background is set and the bytes are non-empty. Without a
		// template and with all four margins zero, the file is returned without being rewritten.
		boolean withTemplate = background && letterTemplate != null && letterTemplate.length > 0;
		if (!withTemplate && leftMargin == 0 && topMargin == 0 && rightMargin == 0 && bottomMargin == 0) {
			return file;
		}
		// Opposite margins cancel out. Left 20 mm and right 5 mm give dx = 15 × 2.835 ≈ 42.5
		// points to the right. Top 10 mm and bottom 0 give dy ≈ -28.3 points, which moves the
		// content down because PDF y grows upwards.
		float dx = (leftMargin - rightMargin) * POINTS_PER_MM;
		float dy = (bottomMargin - topMargin) * POINTS_PER_MM;
		// A separate file with the same prefix is written, because the original is still being
		// read as the source.
		File result = JasperReportRunner.createOutputFile(prefixOf(file), ".pdf");
		try (OutputStream out = new FileOutputStream(result)) {
			PdfReader content = new PdfReader(file.getPath());
			PdfReader template = withTemplate ? new PdfReader(letterTemplate) : null;
			Rectangle size = content.getPageSizeWithRotation(1);
			// With zero document margins, imported pages sit at exact coordinates. The first
			// page's size only opens the document, and the loop sets each page's size.
			Document document = new Document(size, 0, 0, 0, 0);
			PdfWriter writer = PdfWriter.getInstance(document, out);
			document.open();
			PdfContentByte canvas = writer.getDirectContent();
			for (int page = 1; page <= content.getNumberOfPages(); page++) {
				// The size is set before newPage, so each output page takes the size, with
				// rotation, of its source page.
				document.setPageSize(content.getPageSizeWithRotation(page));
				document.newPage();
				if (template != null) {
					// Only the template's first page is used, drawn unshifted at the origin. It is
					// drawn before the content, so the report lies on top of it.
					PdfImportedPage letter = writer.getImportedPage(template, 1);
					canvas.addTemplate(letter, 0, 0);
				}
				PdfImportedPage imported = writer.getImportedPage(content, page);
				// Each report page is drawn shifted by the margin offsets.
				canvas.addTemplate(imported, dx, dy);
			}
			// Closing the document finishes the output. The readers are closed only after that.
			document.close();
			content.close();
			if (template != null) {
				template.close();
			}
		} catch (IOException | DocumentException e) {
			throw new ApplicationException(e);
		}
		try {
			// The new file replaces the original under its old name and path, so the returned File
			// is the one passed in.
			Files.move(result.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new ApplicationException(e);
		}
		return file;
	}

	private static String prefixOf(File file) {
		String name = file.getName();
		// The prefix is the name up to its last underscore, so "invoice_123.pdf" gives "invoice".
		// With no underscore, or one at the first position, it falls back to "report".
		int underscore = name.lastIndexOf('_');
		return underscore > 0 ? name.substring(0, underscore) : "report";
	}

	private static void finish(String userId, File file, ReportType reportType, PrintJob.PrintJobType printJobType,
			Date start, boolean mergePrintoutToOneFile, boolean additionalOutputArchive, String description) {
		// The archive copy comes first, so if it fails, the exception stops the job from being
		// handed over.
		if (additionalOutputArchive) {
			copyToArchive(file);
		}
		if (!mergePrintoutToOneFile) {
			// A null description names the job after the file.
			PrintJob job = new PrintJob(userId, file, description == null ? file.getName() : description, printJobType, start);
			job.setReportType(reportType);
			toPrintManager(job);
		}
	}

	/** copies the file into the archive folder of the settings */
	static void copyToArchive(File file) {
		Configuration configuration = UtilitiesManager.getBean("com.branerix.igf.configuration", Configuration.class);
		// Missing archive folders are created. A file of the same name already there is
		// overwritten.
		Path folder = Paths.get(configuration.getArchiveDir());
		try {
			Files.createDirectories(folder);
			Files.copy(file.toPath(), folder.resolve(file.getName()), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new ApplicationException(e);
		}
	}

	/** a job of a print command (one with a print job type) is handed to the print manager, if there is one */
	private static void toPrintManager(PrintJob job) {
		// Returns silently for a null userId, as from runReportToArchive, or when no
		// printDocumentManager bean is registered.
		if (job.getUserid() == null || !UtilitiesManager.getApplicationContext().containsBean("printDocumentManager")) {
			return;
		}
		UtilitiesManager.getBean("printDocumentManager", IPrintDocumentManager.class).createPrintDocumentFromPrintJob(job);
	}

	private static String toHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			// Each byte becomes two lowercase hex digits; for a negative byte %02x gives its
			// unsigned value, so -1 becomes "ff".
			sb.append(String.format("%02x", b));
		}
		return sb.toString();
	}
}
