/*
 * Picks the three progress texts once, in German or English, when the object is built.
 */
package com.dravodor.transfer.domain.assetaccounting.fafileimport;

import com.dravodor.accounting.domain.documenttype.DocumentCategoryMapper;
import com.dravodor.serverbase.domain.language.Language;

/** The progress texts of the fixed asset ASCII import in the user's language (German or English). */
public class ProgressBarMessages {
	private final String mCreateFixedAssets;
	private final String mReadAsciiFiles;
	private final String mImportRecords;

	public ProgressBarMessages(Language language) {
		// A null language falls back to English.
		boolean german = language != null && DocumentCategoryMapper.isGermanLanguage(language);
		// Each text ends with a space because a code is appended directly after it, as
		// FAFileImportManager does with the import text.
		mReadAsciiFiles = german ? "ASCII-Dateien werden gelesen " : "Reading ASCII files ";
		mCreateFixedAssets = german ? "Anlagegüter werden erzeugt " : "Creating fixed assets ";
		mImportRecords = german ? "Sätze werden übernommen " : "Importing records ";
	}

	public String getCreateFixedAssets() {
		return mCreateFixedAssets;
	}

	public String getReadAsciiFiles() {
		return mReadAsciiFiles;
	}

	public String getImportRecords() {
		return mImportRecords;
	}
}
