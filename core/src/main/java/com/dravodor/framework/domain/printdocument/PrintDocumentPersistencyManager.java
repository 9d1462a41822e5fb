package com.dravodor.framework.domain.printdocument;

import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores the print documents in PRINTDOCUMENT_T (bean {@code printDocumentPersistencyManager},
 * property {@code printdocumentDao}).
 */
public class PrintDocumentPersistencyManager implements IPrintDocumentPersistencyManager {

	private IPrintdocumentDao mDao;

	public void setPrintdocumentDao(IPrintdocumentDao dao) {
		mDao = dao;
	}

	/** a document of the same recipient with the same code replaces the older one */
	@Override
	public void purgeDuplicatePrintDocuments(PrintDocument printDocument) {
		// Deletes every row with the same recipient and code, including a row already stored for
		// this document; call it before createPrintDocument to keep one row per recipient and
		// code.
		for (PrintdocumentContainer c : mDao.getRows(null, Restrictions.and(
				Restrictions.eq("recipient", printDocument.getRecipient()), Restrictions.eq("code", printDocument.getCode())))) {
			mDao.delete(printDocument.getCreator(), c.getObjectid(), c.getVersion());
		}
	}

	@Override
	public void createPrintDocument(PrintDocument printDocument) {
		PrintdocumentContainer c = mDao.getInitializedInstance();
		c.recipient = printDocument.getRecipient();
		c.creator = printDocument.getCreator();
		c.code = printDocument.getCode();
		c.description = printDocument.getDescription();
		// A null date stays null; otherwise its millisecond value is copied into a new Timestamp.
		c.starttime = printDocument.getStartTime() == null ? null : new Timestamp(printDocument.getStartTime().getTime());
		c.endtime = printDocument.getEndTime() == null ? null : new Timestamp(printDocument.getEndTime().getTime());
		c.pathinarchive = printDocument.getPathInArchive();
		// A missing status is stored as FINISHED, ordinal 0; because ordinals are stored,
		// reordering PrintDocumentStatus changes the meaning of existing rows.
		c.status = printDocument.getStatus() == null ? PrintDocumentStatus.FINISHED.ordinal() : printDocument.getStatus().ordinal();
		c.mediatype = printDocument.getMediaType();
		c.reporttype = printDocument.getReportType() == null ? null : printDocument.getReportType().name();
		c.codepreset = printDocument.getCodePreset();
		c.groupreport = printDocument.isGroupReport() ? "T" : "F";
		// insert returns the stored container; its object id and version are copied back so that
		// the document can be deleted later.
		c = mDao.insert(printDocument.getCreator(), c);
		printDocument.setObjectid(c.getObjectid());
		printDocument.setVersion(c.getVersion());
	}

	@Override
	public List<PrintDocument> getAllPrintDocuments() {
		return toDocuments(mDao.getRows(new Order[] { Order.asc("starttime") }, null));
	}

	@Override
	public List<PrintDocument> getPrintDocumentsByUser(String userid) {
		return toDocuments(mDao.getRows(new Order[] { Order.asc("starttime") }, Restrictions.eq("recipient", userid)));
	}

	@Override
	public PrintDocument getPrintDocumentByUserAndCode(String userid, String code) {
		List<PrintDocument> found = toDocuments(mDao.getRows(null,
				Restrictions.and(Restrictions.eq("recipient", userid), Restrictions.eq("code", code))));
		// Several rows may match, and with no order given the first row the DAO returns is used;
		// null when none match.
		return found.isEmpty() ? null : found.get(0);
	}

	@Override
	public void deletePrintDocument(PrintDocument printDocument) {
		mDao.delete(printDocument.getRecipient(), printDocument.getObjectid(), printDocument.getVersion());
	}

	@Override
	public PrintDocument getPrintDocumentByObjectId(String objectid) {
		PrintdocumentContainer c = mDao.getRowByObjectID(objectid);
		return c == null ? null : toDocument(c);
	}

	@Override
	public List<PrintDocument> getPrintDocumentsByObjectId(List<String> objectids) {
		// An empty id list returns at once without a query.
		if (objectids.isEmpty()) {
			return new ArrayList<>();
		}
		return toDocuments(mDao.getRows(null, Restrictions.in("objectid", objectids)));
	}

	@Override
	public void deletePrintDocuments(List<PrintDocument> printDocuments) {
		for (PrintDocument printDocument : printDocuments) {
			if (printDocument.getObjectid() != null) {
				deletePrintDocument(printDocument);
			}
		}
	}

	private static List<PrintDocument> toDocuments(PrintdocumentContainer[] rows) {
		List<PrintDocument> result = new ArrayList<>();
		for (PrintdocumentContainer c : rows) {
			result.add(toDocument(c));
		}
		return result;
	}

	private static PrintDocument toDocument(PrintdocumentContainer c) {
		PrintDocument d = new PrintDocument();
		d.setObjectid(c.getObjectid());
		d.setVersion(c.getVersion());
		d.setRecipient(c.recipient);
		d.setCreator(c.creator);
		d.setCode(c.code);
		d.setDescription(c.description);
		d.setStartTime(c.starttime);
		d.setEndTime(c.endtime);
		d.setPathInArchive(c.pathinarchive);
		// from_int indexes the enum values, so a stored status outside 0..3 throws
		// ArrayIndexOutOfBoundsException.
		d.setStatus(PrintDocumentStatus.from_int(c.status));
		d.setMediaType(c.mediatype);
		// valueOf needs the exact constant name; an unknown stored name throws
		// IllegalArgumentException.
		d.setReportType(c.reporttype == null ? null : ReportType.valueOf(c.reporttype));
		d.setCodePreset(c.codepreset);
		d.setGroupReport("T".equals(c.groupreport));
		return d;
	}
}
