/*
 * Carries one print-archive document between the database row, the archive folder and the client
 * as a mutable bean. PrintDocumentPersistencyManager copies every field except url and
 * translations to and from a PrintdocumentContainer. PrintArchive builds instances for unrecorded
 * files and resolves pathInArchive against the archive root. Getters return the stored objects
 * themselves, so changing the returned translations list or a returned Date changes this document.
 */
package com.dravodor.framework.domain.printdocument;

import com.dravodor.framework.domain.userreport.Report;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A document in the print archive of a user (row of PRINTDOCUMENT_T); url and translations are
 * filled when the document is handed to the client.
 */
public class PrintDocument {

	/**
	 * The database object id; it is null until createPrintDocument stores the row, and
	 * deletePrintDocuments skips documents whose id is still null.
	 */
	private String mObjectid;
	/**
	 * The row version read back from the database; it is passed to the DAO on delete.
	 */
	private int mVersion;
	private String mRecipient;
	private String mCreator;
	private String mCode;
	private String mDescription;
	private Date mStartTime;
	private Date mEndTime;
	/**
	 * The relative path "recipient/file name" under the archive root; null means no file, and
	 * fileExistsInArchiv and deleteFromArchive then check or delete nothing.
	 */
	private String mPathInArchive;
	private PrintDocumentStatus mStatus;
	/**
	 * For files found in the archive, this is the upper-cased extension, such as "PDF", or empty
	 * when the name has no dot.
	 */
	private String mMediaType;
	private ReportType mReportType;
	private String mCodePreset;
	private boolean mGroupReport;
	private String mUrl;
	/**
	 * Starts as an empty list so callers can add without a null check; setTranslations may replace
	 * it with null.
	 */
	private List<Report.Translation> mTranslations = new ArrayList<>();

	public String getObjectid() {
		return mObjectid;
	}

	public void setObjectid(String objectid) {
		mObjectid = objectid;
	}

	public int getVersion() {
		return mVersion;
	}

	public void setVersion(int version) {
		mVersion = version;
	}

	public String getRecipient() {
		return mRecipient;
	}

	public void setRecipient(String recipient) {
		mRecipient = recipient;
	}

	public String getCreator() {
		return mCreator;
	}

	public void setCreator(String creator) {
		mCreator = creator;
	}

	public String getCode() {
		return mCode;
	}

	public void setCode(String code) {
		mCode = code;
	}

	public String getDescription() {
		return mDescription;
	}

	public void setDescription(String description) {
		mDescription = description;
	}

	public Date getStartTime() {
		return mStartTime;
	}

	public void setStartTime(Date startTime) {
		mStartTime = startTime;
	}

	public Date getEndTime() {
		return mEndTime;
	}

	public void setEndTime(Date endTime) {
		mEndTime = endTime;
	}

	public String getPathInArchive() {
		return mPathInArchive;
	}

	public void setPathInArchive(String pathInArchive) {
		mPathInArchive = pathInArchive;
	}

	public PrintDocumentStatus getStatus() {
		return mStatus;
	}

	public void setStatus(PrintDocumentStatus status) {
		mStatus = status;
	}

	public String getMediaType() {
		return mMediaType;
	}

	public void setMediaType(String mediaType) {
		mMediaType = mediaType;
	}

	public ReportType getReportType() {
		return mReportType;
	}

	public void setReportType(ReportType reportType) {
		mReportType = reportType;
	}

	public String getCodePreset() {
		return mCodePreset;
	}

	public void setCodePreset(String codePreset) {
		mCodePreset = codePreset;
	}

	public boolean isGroupReport() {
		return mGroupReport;
	}

	public void setGroupReport(boolean groupReport) {
		mGroupReport = groupReport;
	}

	public String getUrl() {
		return mUrl;
	}

	public void setUrl(String url) {
		mUrl = url;
	}

	public List<Report.Translation> getTranslations() {
		return mTranslations;
	}

	public void setTranslations(List<Report.Translation> translations) {
		mTranslations = translations;
	}
}
