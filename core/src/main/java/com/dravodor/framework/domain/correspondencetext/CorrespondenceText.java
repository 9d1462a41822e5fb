package com.dravodor.framework.domain.correspondencetext;

import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A letter text (settlement advice, balance statement ...) with one variant per language
 * (CORRESPONDENCETEXT_T, variants in LANGUAGEVARIANT_T).
 */
public class CorrespondenceText extends PersistentObject {

	/**
	 * Passed to PersistentObject by both constructors.
	 */
	static final int PRIORITY = 5;

	private String mCode;
	private String mDescription;

	public CorrespondenceText() {
		super(PRIORITY);
	}

	public CorrespondenceText(String objectid) {
		super(PRIORITY, objectid);
	}

	@Override
	protected void load() {
		CorrespondenceTextPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		CorrespondenceTextPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		// The manager deletes the language variants before the text row.
		CorrespondenceTextPersistencyManager.delete(this);
	}

	public String getCode() {
		requireLoaded();
		return mCode;
	}

	public void setCode(String code) {
		requireLoaded();
		mCode = code;
	}

	public String getDescription() {
		requireLoaded();
		return mDescription;
	}

	public void setDescription(String description) {
		requireLoaded();
		mDescription = description;
	}

	/** the variant of the language, or null if the text has none in it */
	public LanguageVariant getLanguageVariant(Language language) {
		// A null language returns null without a query. Variants are not cached, so every call
		// queries LANGUAGEVARIANT_T.
		return language == null ? null : LanguageVariantPersistencyManager.getLanguageVariant(this, language.getObjectid());
	}
}
