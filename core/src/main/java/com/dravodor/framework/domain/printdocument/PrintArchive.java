/*
 * Keeps report files in a folder tree under the configured archive folder, one subfolder per
 * recipient, and links each file to a print document through a relative path "recipient/file name"
 * that getPathForPrintDocument resolves against that root. Files come in as copies of a print
 * job's output. They leave by a move to the report output folder or by deletion. Files that no
 * document records are turned into finished print documents when listed. The root is read from the
 * configuration bean on each call and is not cached. E-invoice files are listed from a separate
 * configured folder per company and filtered by day and type.
 */
package com.dravodor.framework.domain.printdocument;

import com.branerix.igf.ca.model.printdocument.EInvoiceModel;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.configuration.Configuration;
import com.dravodor.base.exception.ApplicationException;
import com.dravodor.base.jasperreports.JasperReportRunner;
import com.dravodor.framework.domain.reports.PrintJob;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The print archive on disk: one folder per recipient under the archive folder of the settings;
 * a document's path in the archive is "recipient/file name".
 */
public final class PrintArchive {

	/**
	 * Only static members; the class is never instantiated.
	 */
	private PrintArchive() {
	}

	private static Configuration configuration() {
		return UtilitiesManager.getBean("com.branerix.igf.configuration", Configuration.class);
	}

	private static Path archiveRoot() {
		return Paths.get(configuration().getArchiveDir());
	}

	/** copies the report file of the print job into the recipient's folder; returns its path in the archive */
	public static String createFileInPrintArchiveFromPrintJob(PrintJob printJob, String recipientCode) {
		// The recipient code is used directly as a folder name; createDirectories does nothing
		// when the folder already exists.
		Path folder = archiveRoot().resolve(recipientCode);
		try {
			Files.createDirectories(folder);
			Path target = folder.resolve(printJob.getTargetFilenameWithExtension());
			// With REPLACE_EXISTING, a later job with the same file name overwrites the earlier
			// file, so the earlier archive path then holds the newer content.
			Files.copy(printJob.getTargetFile().toPath(), target, StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new ApplicationException(e);
		}
		// The returned path always uses '/' whatever the platform separator is; it is the same
		// form that addAdditionalDocuments builds and compares against.
		return recipientCode + "/" + printJob.getTargetFilenameWithExtension();
	}

	/** the files in the user's folder that no print document names yet, as finished documents */
	public static List<PrintDocument> addAdditionalDocuments(String userid, List<PrintDocument> printDocuments) {
		// Known paths are matched by exact string, so a recorded path that differs in separator or
		// case counts as unknown.
		Set<String> known = new HashSet<>();
		for (PrintDocument printDocument : printDocuments) {
			known.add(printDocument.getPathInArchive());
		}
		List<PrintDocument> result = new ArrayList<>();
		// The File::isFile filter skips subfolders; listFiles returns null when the folder is
		// missing or unreadable, and that case gives an empty result below.
		File[] files = archiveRoot().resolve(userid).toFile().listFiles(File::isFile);
		if (files == null) {
			return result;
		}
		for (File file : files) {
			String pathInArchive = userid + "/" + file.getName();
			if (!known.contains(pathInArchive)) {
				PrintDocument document = new PrintDocument();
				document.setRecipient(userid);
				document.setCreator(userid);
				document.setCode(file.getName());
				document.setDescription(file.getName());
				// Start and end are both set to the file's modification time, since no run times
				// are known for such a file.
				document.setStartTime(new Date(file.lastModified()));
				document.setEndTime(new Date(file.lastModified()));
				document.setPathInArchive(pathInArchive);
				document.setStatus(PrintDocumentStatus.FINISHED);
				// The media type is the upper-cased text after the last dot: "report.v2.pdf" gives
				// "PDF", and both "report" and "report." give an empty string.
				int dot = file.getName().lastIndexOf('.');
				document.setMediaType(dot < 0 ? "" : file.getName().substring(dot + 1).toUpperCase());
				result.add(document);
			}
		}
		return result;
	}

	public static boolean fileExistsInArchiv(PrintDocument printDocument) {
		// The null check comes first because resolving a null path would throw.
		return printDocument.getPathInArchive() != null && Files.isRegularFile(getPathForPrintDocument(printDocument));
	}

	public static Path getPathForPrintDocument(PrintDocument printDocument) {
		return archiveRoot().resolve(printDocument.getPathInArchive());
	}

	/** moves the document's file into the output folder; returns its file name there */
	public static String moveFromArchiveToSpool(PrintDocument printDocument) {
		// The target keeps the source file name, so a spool file of that name is replaced; after
		// the move fileExistsInArchiv returns false for this document.
		Path source = getPathForPrintDocument(printDocument);
		try {
			Path folder = JasperReportRunner.getOutputFolder().toPath();
			Files.createDirectories(folder);
			Path target = folder.resolve(source.getFileName());
			Files.move(source, target, StandardCopyOption.REPLACE_EXISTING);
			return target.getFileName().toString();
		} catch (IOException e) {
			throw new ApplicationException(e);
		}
	}

	public static void deleteFromArchive(PrintDocument printDocument) {
		// A document without an archive path has no file; a file already gone is not an error
		// either, because deleteIfExists is used.
		if (printDocument.getPathInArchive() == null) {
			return;
		}
		try {
			Files.deleteIfExists(getPathForPrintDocument(printDocument));
		} catch (IOException e) {
			throw new ApplicationException(e);
		}
	}

	/** deletes the documents' files; only files in the user's own folder */
	public static void deleteFromArchive(String userid, List<PrintDocument> printDocuments) {
		for (PrintDocument printDocument : printDocuments) {
			String path = printDocument.getPathInArchive();
			// Only paths under the user's own folder are deleted: for user "u1", "u1/x.pdf"
			// matches but "u10/x.pdf" does not, because of the trailing slash; other documents are
			// skipped silently.
			if (path != null && path.startsWith(userid + "/")) {
				deleteFromArchive(printDocument);
			}
		}
	}

	/** the e-invoice files of the company (folder of the settings) changed between the two dates */
	public static List<EInvoiceModel> getEInvoiceFiles(String companyCode, Date from, Date to, EInvoiceDocType type) {
		List<EInvoiceModel> result = new ArrayList<>();
		// The folder is the configured e-invoice path plus the company code; a missing folder
		// gives an empty list.
		File[] files = Paths.get(configuration().getEInvoicePath(), companyCode).toFile().listFiles(File::isFile);
		if (files == null) {
			return result;
		}
		for (File file : files) {
			// The modification time becomes a day in the server's default time zone, and days are
			// compared, so both bounds are inclusive: a file changed at 23:59 on the "to" day is
			// included.
			LocalDate changed = Instant.ofEpochMilli(file.lastModified()).atZone(ZoneId.systemDefault()).toLocalDate();
			if ((from == null || !changed.isBefore(toLocalDate(from))) && (to == null || !changed.isAfter(toLocalDate(to)))
					&& (type == null || type.matches(file.getName()))) {
				EInvoiceModel model = new EInvoiceModel();
				model.setFileName(file.getName());
				model.setCreationDate(changed);
				result.add(model);
			}
		}
		// Sorted by file name in case-sensitive String order, because listFiles guarantees no
		// order.
		result.sort((a, b) -> a.getFileName().compareTo(b.getFileName()));
		return result;
	}

	private static LocalDate toLocalDate(Date date) {
		// A java.sql.Date uses its own day conversion; any other Date becomes a day in the system
		// default zone, the same zone used for the file times.
		return date instanceof java.sql.Date ? ((java.sql.Date) date).toLocalDate()
				: Instant.ofEpochMilli(date.getTime()).atZone(ZoneId.systemDefault()).toLocalDate();
	}
}
