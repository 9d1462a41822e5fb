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

	public LanguageModel(Object arg0) {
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
		return mLocale;
	}

	public void setLocale(boolean value) {
		mLocale = value;
	}

	public String getIsoCode() {
		return mIsoCode;
	}

	public void setName(String arg0) {
		mName = arg0;
	}

	public void setCode(String arg0) {
		mCode = arg0;
	}

	public void setImportCode(String arg0) {
		mImportCode = arg0;
	}

	public void setUsedForLocalizedString(boolean arg0) {
		mUsedForLocalizedString = arg0;
	}

	public void setDefault(boolean arg0) {
		mDefault = arg0;
	}

	public void setHasLocale(boolean arg0) {
		mHasLocale = arg0;
	}

	public void setIsoCode(String arg0) {
		mIsoCode = arg0;
	}

	public void setIdent(ObjectIdentifierModel arg0) {
		mIdent = arg0;
	}
}
