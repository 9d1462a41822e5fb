package com.dravodor.transfer.domain.assetaccounting.fafileimport;

import com.dravodor.serverbase.domain.language.Language;

public class ProgressBarMessages {
	private String mCreateFixedAssets;
	private String mReadAsciiFiles;


	public ProgressBarMessages(Language language) {
		throw new UnsupportedOperationException("ProgressBarMessages.<init>");
	}

	public String getCreateFixedAssets() {
		return mCreateFixedAssets;
	}

	public String getReadAsciiFiles() {
		return mReadAsciiFiles;
	}
}
