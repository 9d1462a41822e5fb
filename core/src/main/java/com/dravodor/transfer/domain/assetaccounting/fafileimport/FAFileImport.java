package com.dravodor.transfer.domain.assetaccounting.fafileimport;

import com.dravodor.assetaccounting.fafileimport.FAFileImportTypeEnum;
import java.io.File;

public class FAFileImport {
	private String mCode;
	private String mDescription;
	private File mFixedAssetsFileName;
	private FAFileImportTypeEnum mImportType;
	private String mLocationsFileName;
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

	public File getFixedAssetsFileName() {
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
}
