/*
 * Holds a language for the client: identity, code, name, import code, default and localized-string
 * flags, and whether it has a locale, with that locale's text as ISO code. It is filled either by
 * setters or from a Language business object; any other non-null object is refused with
 * IllegalArgumentException. The two fields mLocale and mHasLocale mirror each other: the
 * constructor and both locale setters always write them together with the same value.
 */
package com.branerix.igf.ca.model.language;

import com.branerix.igf.ca.model.common.ObjectIdentifierModel;

public class LanguageModel {

	private boolean mLocale;

	private boolean mHasLocale;

	private String mIsoCode;

	private boolean mDefault;

	private boolean mUsedForLocalizedString;

	private String mImportCode;

	private String mCode;

	private String mName;

	private ObjectIdentifierModel mIdent;

	public LanguageModel() {
	}

	/** the model of a language business object (a {@link com.dravodor.serverbase.domain.language.Language}) */
	public LanguageModel(Object language) {
		// A null argument passes both checks and leaves every field at its default: no identity,
		// null texts and false flags.
		if (language instanceof com.dravodor.serverbase.domain.language.Language) {
			com.dravodor.serverbase.domain.language.Language l = (com.dravodor.serverbase.domain.language.Language) language;
			// Goes through the identifier's PersistentObject check, so the language's object id
			// and version are copied.
			mIdent = new ObjectIdentifierModel(l);
			mCode = l.getCode();
			mName = l.getName();
			mImportCode = l.getImportCode();
			mUsedForLocalizedString = l.isUsedForLocalizedString();
			mDefault = l.isDefault();
			mHasLocale = l.hasLocale();
			mLocale = l.hasLocale();
			// The ISO code is taken only when the language has a locale and that locale is set. If
			// hasLocale is false, the code stays null even if a locale object exists.
			mIsoCode = l.hasLocale() && l.getLocale() != null ? l.getLocale().toString() : null;
		} else if (language != null) {
			throw new IllegalArgumentException("not a language: " + language.getClass().getName());
		}
	}

	public ObjectIdentifierModel getIdent() {
		return mIdent;
	}

	public String getName() {
		return mName;
	}

	public String getCode() {
		return mCode;
	}

	public String getImportCode() {
		return mImportCode;
	}

	public boolean isUsedForLocalizedString() {
		return mUsedForLocalizedString;
	}

	public boolean isDefault() {
		return mDefault;
	}

	public boolean hasLocale() {
		// Reads mLocale, which both locale setters keep equal to mHasLocale.
		return mLocale;
	}

	public void setLocale(boolean value) {
		mLocale = value;
		mHasLocale = value;
	}

	public String getIsoCode() {
		return mIsoCode;
	}

	public void setName(String name) {
		mName = name;
	}

	public void setCode(String code) {
		mCode = code;
	}

	public void setImportCode(String importCode) {
		mImportCode = importCode;
	}

	public void setUsedForLocalizedString(boolean usedForLocalizedString) {
		mUsedForLocalizedString = usedForLocalizedString;
	}

	public void setDefault(boolean isDefault) {
		mDefault = isDefault;
	}

	/**
	 * Writes both mirrored fields, just as setLocale does, so the two setters are interchangeable.
	 */
	public void setHasLocale(boolean hasLocale) {
		mHasLocale = hasLocale;
		mLocale = hasLocale;
	}

	public void setIsoCode(String isoCode) {
		mIsoCode = isoCode;
	}

	public void setIdent(ObjectIdentifierModel ident) {
		mIdent = ident;
	}
}
