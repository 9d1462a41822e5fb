/*
 * Immutable record of one written export file. It holds the criteria the file was written for, its
 * number, its name and its transaction record count. Content generation strategies return one of
 * these for each file they write.
 */
package com.dravodor.accounting.domain.eaudit.export.common.dto;

import com.dravodor.accounting.domain.eaudit.export.common.criteria.EAuditExportCriteria;

/** A written (temporary) export file: its number, name and the number of transaction records in it. */
public class TempEAuditExportFileInfo {

	private final EAuditExportCriteria mCriteria;
	private final int mFileNumber;
	private final String mFileName;
	/**
	 * Taken as given by whoever creates the record; nothing here derives or checks it.
	 */
	private final int mTransactionRecordCount;

	public TempEAuditExportFileInfo(EAuditExportCriteria criteria, int fileNumber, String fileName, int transactionRecordCount) {
		mCriteria = criteria;
		mFileNumber = fileNumber;
		mFileName = fileName;
		mTransactionRecordCount = transactionRecordCount;
	}

	public EAuditExportCriteria getCriteria() {
		return mCriteria;
	}

	public int getFileNumber() {
		return mFileNumber;
	}

	public String getFileName() {
		return mFileName;
	}

	public int getTransactionRecordCount() {
		return mTransactionRecordCount;
	}
}
