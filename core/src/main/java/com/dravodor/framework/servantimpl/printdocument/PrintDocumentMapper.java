/*
 * Copies print documents field by field into PrintDocumentModel and back, and archive zip files
 * into PrintArchiveModel. Enum fields travel as their constant names and times as LocalDateTime in
 * the server's default zone, so both directions must stay in step. Caption translations go only
 * one way: toPrintDocument builds fresh PrintDocument objects without them.
 */
package com.dravodor.framework.servantimpl.printdocument;

import com.branerix.igf.ca.model.printdocument.PrintArchiveModel;
import com.branerix.igf.ca.model.printdocument.PrintDocumentModel;
import com.dravodor.framework.domain.printdocument.PrintArchiveZip;
import com.dravodor.framework.domain.printdocument.PrintDocument;
import com.dravodor.framework.domain.printdocument.PrintDocumentStatus;
import com.dravodor.framework.domain.printdocument.ReportType;
import com.dravodor.framework.domain.userreport.Report;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Maps print documents and archive files to the client's models and back. */
public final class PrintDocumentMapper {

	private static final PrintDocumentMapper INSTANCE = new PrintDocumentMapper();

	private PrintDocumentMapper() {
	}

	public static PrintDocumentMapper getInstance() {
		return INSTANCE;
	}

	public List<PrintDocumentModel> toModel(List<PrintDocument> printDocuments) {
		List<PrintDocumentModel> result = new ArrayList<>();
		// Expects a non-null list; a null element maps to a null entry, keeping positions aligned.
		for (PrintDocument printDocument : printDocuments) {
			result.add(toModel(printDocument));
		}
		return result;
	}

	public PrintDocumentModel toModel(PrintDocument d) {
		if (d == null) {
			return null;
		}
		PrintDocumentModel m = new PrintDocumentModel();
		m.setObjectid(d.getObjectid());
		m.setVersion(d.getVersion());
		m.setCode(d.getCode());
		m.setDescription(d.getDescription());
		m.setRecipient(d.getRecipient());
		m.setCreator(d.getCreator());
		m.setStartTime(toLocal(d.getStartTime()));
		m.setEndTime(toLocal(d.getEndTime()));
		m.setPathInArchive(d.getPathInArchive());
		// Stored as the constant's name, which toPrintDocument restores with valueOf.
		m.setStatus(d.getStatus() == null ? null : d.getStatus().name());
		m.setMediaType(d.getMediaType());
		m.setReportType(d.getReportType() == null ? null : d.getReportType().name());
		m.setCodePreset(d.getCodePreset());
		m.setGroupReport(d.isGroupReport());
		m.setUrl(d.getUrl());
		// Keyed by language oid in the order getTranslations gives; a second caption for the same
		// language replaces the first but keeps its position.
		Map<String, String> translations = new LinkedHashMap<>();
		for (Report.Translation t : d.getTranslations()) {
			translations.put(t.getOidLanguage(), t.getCaption());
		}
		m.setTranslations(translations);
		return m;
	}

	public List<PrintDocument> toPrintDocument(List<PrintDocumentModel> models) {
		List<PrintDocument> result = new ArrayList<>();
		for (PrintDocumentModel m : models) {
			PrintDocument d = new PrintDocument();
			d.setObjectid(m.getObjectid());
			d.setVersion(m.getVersion());
			d.setCode(m.getCode());
			d.setDescription(m.getDescription());
			d.setRecipient(m.getRecipient());
			d.setCreator(m.getCreator());
			d.setStartTime(toDate(m.getStartTime()));
			d.setEndTime(toDate(m.getEndTime()));
			d.setPathInArchive(m.getPathInArchive());
			// valueOf throws IllegalArgumentException for a name that matches no constant, ending
			// the whole list's conversion.
			d.setStatus(m.getStatus() == null ? null : PrintDocumentStatus.valueOf(m.getStatus()));
			d.setMediaType(m.getMediaType());
			d.setReportType(m.getReportType() == null ? null : ReportType.valueOf(m.getReportType()));
			d.setCodePreset(m.getCodePreset());
			d.setGroupReport(m.isGroupReport());
			d.setUrl(m.getUrl());
			result.add(d);
		}
		return result;
	}

	public PrintArchiveModel toModel(PrintArchiveZip zip) {
		if (zip == null) {
			return null;
		}
		PrintArchiveModel m = new PrintArchiveModel();
		m.setFileName(zip.getFileName());
		m.setCreationDate(zip.getCreationDate());
		m.setUrl(zip.getUrl());
		return m;
	}

	private static LocalDateTime toLocal(Date date) {
		// Reads the instant in the server's default zone: 12:00 UTC becomes 13:00 where the zone
		// is UTC+1.
		return date == null ? null : LocalDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault());
	}

	private static Date toDate(LocalDateTime time) {
		// Inverse of toLocal in the same zone; a local time skipped by a daylight-saving change
		// moves forward by the gap, so such a value does not come back unchanged.
		return time == null ? null : Date.from(time.atZone(ZoneId.systemDefault()).toInstant());
	}
}
