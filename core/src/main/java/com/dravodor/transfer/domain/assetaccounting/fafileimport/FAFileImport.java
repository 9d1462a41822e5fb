/*
 * Holds the settings of one fixed asset file import as plain fields with getters and setters.
 * Nothing is checked, defaulted or derived: every field stays null until its setter runs, and
 * setters store null or empty strings just as given.
 */
package com.dravodor.transfer.domain.assetaccounting.fafileimport;

import com.dravodor.assetaccounting.fafileimport.FAFileImportTypeEnum;

/** The definition of a fixed asset ASCII import: its type, the files to read and the log file. */
public class FAFileImport {
	private String mCode;
	private String mDescription;
	/**
	 * One file name per record kind, each kept as given, with no check here that the file exists.
	 */
	private String mFixedAssetsFileName;
	/**
	 * The kind of import; FAFileImportTypeMapper turns it into a display name, and a null type
	 * gives an empty name there.
	 */
	private FAFileImportTypeEnum mImportType;
	private String mLocationsFileName;
	/**
	 * The log directory and the log file name are kept apart; this class never joins them into one
	 * path.
	 */
	private String mLogDirName;
	private String mLogFileName;
	private String mPersonsFileName;
	private String mProjectsFileName;
	private String mTextsFileName;
	private String mTransactionsFileName;


	public String getCode() {
		return mCode;
	}

	public String getDescription() {
		return mDescription;
	}

	public String getFixedAssetsFileName() {
		return mFixedAssetsFileName;
	}

	public FAFileImportTypeEnum getImportType() {
		return mImportType;
	}

	public String getLocationsFileName() {
		return mLocationsFileName;
	}

	public String getLogDirName() {
		return mLogDirName;
	}

	public String getLogFileName() {
		return mLogFileName;
	}

	public String getPersonsFileName() {
		return mPersonsFileName;
	}

	public String getProjectsFileName() {
		return mProjectsFileName;
	}

	public String getTextsFileName() {
		return mTextsFileName;
	}

	public String getTransactionsFileName() {
		return mTransactionsFileName;
	}
	public void setCode(String value) {
		mCode = value;
	}

	public void setDescription(String value) {
		mDescription = value;
	}

	public void setFixedAssetsFileName(String value) {
		mFixedAssetsFileName = value;
	}

	public void setImportType(FAFileImportTypeEnum value) {
		mImportType = value;
	}

	public void setLocationsFileName(String value) {
		mLocationsFileName = value;
	}

	public void setLogDirName(String value) {
		mLogDirName = value;
	}

	public void setLogFileName(String value) {
		mLogFileName = value;
	}

	public void setPersonsFileName(String value) {
		mPersonsFileName = value;
	}

	public void setProjectsFileName(String value) {
		mProjectsFileName = value;
	}

	public void setTextsFileName(String value) {
		mTextsFileName = value;
	}

	public void setTransactionsFileName(String value) {
		mTransactionsFileName = value;
	}
}
