package com.dravodor.framework.domain.printdocument;

import java.util.Optional;
import com.dravodor.accounting.personalaccountreport.PersonalAccountReportTypeEnum;

public class PrintDocument {

	private Object mCodePreset;

	private PersonalAccountReportTypeEnum mReportType;

	private Object mMediaType;

	private Object mEndTime;

	private Object mStartTime;

	private Optional<Object> mCode;

	private String mCreator;

	private boolean mGroupReport;

	private String mUrl;

	private PrintDocumentStatus mStatus;

	private String mDescription;

	private String mPathInArchive;

	private String mRecipient;

	public void setRecipient(String arg0) {
		mRecipient = arg0;
	}

	public void setPathInArchive(String arg0) {
		mPathInArchive = arg0;
	}

	public String getDescription() {
		return mDescription;
	}

	public void setStatus(PrintDocumentStatus arg0) {
		mStatus = arg0;
	}

	public String getPathInArchive() {
		return mPathInArchive;
	}

	public void setUrl(String arg0) {
		mUrl = arg0;
	}

	public PrintDocumentStatus getStatus() {
		return mStatus;
	}

	public String getUrl() {
		return mUrl;
	}

	public void setDescription(String arg0) {
		mDescription = arg0;
	}

	public void setGroupReport(boolean arg0) {
		mGroupReport = arg0;
	}

	public void setCreator(String arg0) {
		mCreator = arg0;
	}

	public void setCode(Optional<Object> arg0) {
		mCode = arg0;
	}

	public void setStartTime(Object arg0) {
		mStartTime = arg0;
	}

	public void setEndTime(Object arg0) {
		mEndTime = arg0;
	}

	public void setMediaType(Object arg0) {
		mMediaType = arg0;
	}

	public void setReportType(PersonalAccountReportTypeEnum arg0) {
		mReportType = arg0;
	}

	public void setCodePreset(Object arg0) {
		mCodePreset = arg0;
	}
}
