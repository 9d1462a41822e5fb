/*
 * Carries one print-manager document for the client as a plain mutable bean. It holds the identity
 * as object id and version, texts for code, description, recipient, creator, status, media type,
 * report type and preset code, start and end times, archive path, URL, a group-report flag and
 * captions per language. Each field has one getter and one setter that read or write it without
 * checks. The setter stores the translations map reference itself, so later changes a caller makes
 * to that map show in the model.
 */
package com.branerix.igf.ca.model.printdocument;

import java.time.LocalDateTime;
import java.util.Map;

/** a document of the print manager as the client shows it */
public class PrintDocumentModel {

	/**
	 * Object id and version are two separate fields here, not an ObjectIdentifierModel.
	 */
	private String mObjectid;
	/**
	 * Zero until set.
	 */
	private int mVersion;
	private String mCode;
	private String mDescription;
	private String mRecipient;
	private String mCreator;
	/**
	 * Start and end carry a time of day, unlike the LocalDate fields of the archive models.
	 */
	private LocalDateTime mStartTime;
	private LocalDateTime mEndTime;
	private String mPathInArchive;
	private String mStatus;
	private String mMediaType;
	private String mReportType;
	private String mCodePreset;
	/**
	 * Primitive flag, false until set.
	 */
	private boolean mGroupReport;
	private String mUrl;
	/** caption per language object id */
	private Map<String, String> mTranslations;

	public String getObjectid() { return mObjectid; }
	public void setObjectid(String v) { mObjectid = v; }
	public int getVersion() { return mVersion; }
	public void setVersion(int v) { mVersion = v; }
	public String getCode() { return mCode; }
	public void setCode(String v) { mCode = v; }
	public String getDescription() { return mDescription; }
	public void setDescription(String v) { mDescription = v; }
	public String getRecipient() { return mRecipient; }
	public void setRecipient(String v) { mRecipient = v; }
	public String getCreator() { return mCreator; }
	public void setCreator(String v) { mCreator = v; }
	public LocalDateTime getStartTime() { return mStartTime; }
	public void setStartTime(LocalDateTime v) { mStartTime = v; }
	public LocalDateTime getEndTime() { return mEndTime; }
	public void setEndTime(LocalDateTime v) { mEndTime = v; }
	public String getPathInArchive() { return mPathInArchive; }
	public void setPathInArchive(String v) { mPathInArchive = v; }
	public String getStatus() { return mStatus; }
	public void setStatus(String v) { mStatus = v; }
	public String getMediaType() { return mMediaType; }
	public void setMediaType(String v) { mMediaType = v; }
	public String getReportType() { return mReportType; }
	public void setReportType(String v) { mReportType = v; }
	public String getCodePreset() { return mCodePreset; }
	public void setCodePreset(String v) { mCodePreset = v; }
	public boolean isGroupReport() { return mGroupReport; }
	public void setGroupReport(boolean v) { mGroupReport = v; }
	public String getUrl() { return mUrl; }
	public void setUrl(String v) { mUrl = v; }
	/**
	 * Returns the stored map itself, which is null if no translations were set.
	 */
	public Map<String, String> getTranslations() { return mTranslations; }
	public void setTranslations(Map<String, String> v) { mTranslations = v; }
}
