/*
 * A persistent asset report preset that holds a company, a language, print options, a code and a
 * note, plus the report filter stored as Java-serialized bytes in Base64 text. Every accessor
 * calls requireLoaded before touching a field. setFilter moves the filter's language into the
 * preset's own language oid and serializes the rest. getFilter deserializes a fresh copy and puts
 * the preset's language back, so a round trip keeps the language even though it is not in the
 * bytes. Loading, saving and deleting go through the static PM manager, and getExchangeRate is a
 * static helper for the report data sources.
 */
package com.dravodor.assetaccounting.domain.fixedassetreport;

import com.dravodor.assetaccounting.domain.AssetPersistencyManager;
import com.dravodor.assetaccounting.persistency.fixedassetreportpreset.FixedassetreportpresetContainer;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.assetaccounting.domain.AssetRefs;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.fixedassetreport.PrintTypePLEnum;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.assetaccounting.fixedassetreport.FixedAssetReportFilterStruct;
import com.dravodor.serverbase.language.LanguageStruct;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.ObjectMapper;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Base64;
import java.util.Date;

public class FixedAssetReportPreset extends PersistentObject {

	private String mOidAccountingCompany;
	private DepreciationArea[] mAssetAreas;
	private ICurrency mCurrency;
	private Date mDateForHistory;
	private String mOidLanguage;
	private boolean mPrintGroupTotalOnly;
	private boolean mPrintHistory;
	private boolean mPrintInterest;
	private boolean mPrintProtocol;
	private int mPrintTypePL;
	private boolean mWithGrants;
	private boolean mWithSingleTransactions;
	private String mCode;
	private String mNote;
	/** the filter of the preset as the client gave it (serialized, Base64) */
	private String mFilter;

	public FixedAssetReportPreset() {
		super(3);
	}

	public FixedAssetReportPreset(String objectid) {
		super(3, objectid);
	}

	/**
	 * The read-only form is the one the PM factory creates for stored presets.
	 */
	public FixedAssetReportPreset(boolean readOnly) {
		super(3, readOnly);
	}

	public AccountingCompany getAccountingCompany() {
		requireLoaded();
		// The company is kept as an object id and resolved anew on each call; an unknown id gives
		// whatever AssetRefs returns.
		return AssetRefs.byOid(AccountingCompany.class, mOidAccountingCompany);
	}

	public void setAccountingCompany(AccountingCompany value) {
		requireLoaded();
		mOidAccountingCompany = value == null ? null : value.getObjectid();
	}

	/** the depreciation areas of the report: the ones set, else those of the stored filter */
	public DepreciationArea[] getAssetAreas() {
		requireLoaded();
		// Filled lazily, and only once, from the stored filter; if the filter is missing or has no
		// areas the field stays null and the next call tries again, deserializing the filter each
		// time.
		if (mAssetAreas == null) {
			FixedAssetReportFilterStruct filter = getFilter();
			if (filter != null && filter.areaShortSeq != null) {
				mAssetAreas = new DepreciationArea[filter.areaShortSeq.length];
				for (int i = 0; i < mAssetAreas.length; i++) {
					// Each area short entry is resolved by the object id in its oidTs.
					mAssetAreas[i] = com.dravodor.assetaccounting.domain.depreciationarea.DepreciationAreaPersistencyManager
							.getDepreciationArea(filter.areaShortSeq[i].oidTs.objectid);
				}
			}
		}
		return mAssetAreas;
	}

	public void setAssetAreas(DepreciationArea[] value) {
		requireLoaded();
		// An explicit value overrides the areas derived from the filter; setting null makes the
		// next getAssetAreas derive them from the filter again.
		mAssetAreas = value;
	}

	public ICurrency getCurrency() {
		requireLoaded();
		return mCurrency;
	}

	public void setCurrency(ICurrency value) {
		requireLoaded();
		mCurrency = value;
	}

	public Date getDateForHistory() {
		requireLoaded();
		return mDateForHistory;
	}

	public void setDateForHistory(Date value) {
		requireLoaded();
		mDateForHistory = value;
	}

	public Language getLanguage() {
		requireLoaded();
		return AssetRefs.byOid(Language.class, mOidLanguage);
	}

	public void setLanguage(Language value) {
		requireLoaded();
		mOidLanguage = value == null ? null : value.getObjectid();
	}

	public boolean getPrintGroupTotalOnly() {
		requireLoaded();
		return mPrintGroupTotalOnly;
	}

	public void setPrintGroupTotalOnly(boolean value) {
		requireLoaded();
		mPrintGroupTotalOnly = value;
	}

	public boolean getPrintHistory() {
		requireLoaded();
		return mPrintHistory;
	}

	public void setPrintHistory(boolean value) {
		requireLoaded();
		mPrintHistory = value;
	}

	public boolean getPrintInterest() {
		requireLoaded();
		return mPrintInterest;
	}

	public void setPrintInterest(boolean value) {
		requireLoaded();
		mPrintInterest = value;
	}

	public boolean getPrintProtocol() {
		requireLoaded();
		return mPrintProtocol;
	}

	public void setPrintProtocol(boolean value) {
		requireLoaded();
		mPrintProtocol = value;
	}

	public PrintTypePLEnum getPrintTypePL() {
		requireLoaded();
		// The print type is stored as its int value and converted back on each read.
		return PrintTypePLEnum.from_int(mPrintTypePL);
	}

	public void setPrintTypePL(PrintTypePLEnum value) {
		requireLoaded();
		mPrintTypePL = value.value();
	}

	public boolean getWithGrants() {
		requireLoaded();
		return mWithGrants;
	}

	public void setWithGrants(boolean value) {
		requireLoaded();
		mWithGrants = value;
	}

	public boolean getWithSingleTransactions() {
		requireLoaded();
		return mWithSingleTransactions;
	}

	public void setWithSingleTransactions(boolean value) {
		requireLoaded();
		mWithSingleTransactions = value;
	}


	public String getCode() {
		requireLoaded();
		return mCode;
	}

	public void setCode(String value) {
		requireLoaded();
		mCode = value;
	}

	public String getNote() {
		requireLoaded();
		return mNote;
	}

	public void setNote(String value) {
		requireLoaded();
		mNote = value;
	}

	/** the report filter of the preset (null if none was stored), with the preset's language for the texts */
	public FixedAssetReportFilterStruct getFilter() {
		requireLoaded();
		// Both null and an empty string mean no filter was stored.
		if (mFilter == null || mFilter.isEmpty()) {
			return null;
		}
		FixedAssetReportFilterStruct filter;
		// Every call decodes and deserializes a new object, so changes to the returned filter
		// reach the preset only through setFilter.
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(mFilter)))) {
			filter = (FixedAssetReportFilterStruct) in.readObject();
		} catch (IOException | ClassNotFoundException e) {
			// Undecodable bytes, or a class that no longer matches, surface as an
			// IllegalStateException naming the preset's object id.
			throw new IllegalStateException("filter of report preset " + getObjectid(), e);
		}
		// The text language is rebuilt from the preset's own language column, because setFilter
		// strips it before serializing; with no language set, the field stays as deserialized,
		// which is null for filters written by setFilter.
		Language language = getLanguage();
		if (language != null) {
			LanguageStruct struct = new LanguageStruct();
			struct.oidTimestamp = ObjectMapper.toIdl(language);
			struct.code = language.getCode();
			struct.name = language.getName();
			filter.languageForLanguageDependentTexts = struct;
		}
		return filter;
	}

	public void setFilter(FixedAssetReportFilterStruct value) {
		requireLoaded();
		if (value == null) {
			mFilter = null;
			return;
		}
		// the language of the texts is kept in the preset's own column (the language struct is no value to serialize)
		LanguageStruct language = value.languageForLanguageDependentTexts;
		// A missing language struct, or one without oidTimestamp, clears the preset's language.
		mOidLanguage = language == null || language.oidTimestamp == null ? null : language.oidTimestamp.objectid;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// The language struct is removed only for the write, so it is not part of the serialized
		// bytes.
		value.languageForLanguageDependentTexts = null;
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(value);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		} finally {
			// Runs even if the write fails, so the caller's filter always gets its language struct
			// back.
			value.languageForLanguageDependentTexts = language;
		}
		// mFilter changes only after a successful write; on failure the previous stored filter is
		// kept.
		mFilter = Base64.getEncoder().encodeToString(bytes.toByteArray());
	}

	/**
	 * The manager works through the named DAO and creates read-only instances for the presets it
	 * reads.
	 */
	static final AssetPersistencyManager<FixedAssetReportPreset, FixedassetreportpresetContainer> PM = new AssetPersistencyManager<>("fixedassetreportpresetDao", r -> new FixedAssetReportPreset(true));

	/** the stored preset with the object id (null for null); a data-not-found error if there is none */
	public static FixedAssetReportPreset getFixedAssetReportPreset(String objectid) {
		// A null id gives null; a non-null id with no stored preset throws a data-not-found
		// persistency exception instead of returning null.
		FixedAssetReportPreset preset = PM.get(objectid);
		if (preset == null && objectid != null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(objectid);
		}
		return preset;
	}

	@Override
	protected void load() {
		PM.load(this);
	}

	@Override
	protected void saveImpl() {
		PM.save(this);
	}

	@Override
	protected void deleteImpl() {
		PM.delete(this);
	}

	/**
	 * the rate that converts amounts of the source currency into the target currency on the date
	 * (from the company's conversion table), 1 for the same currency, null if no rate is stored
	 */
	public static java.math.BigDecimal getExchangeRate(com.dravodor.accounting.domain.financialyear.AccountingCompany company,
			com.dravodor.interfaces.ICurrency source, com.dravodor.interfaces.ICurrency target, java.util.Date date) {
		// Currencies with equal codes give 1 even when the company has no finance setup.
		if (source != null && target != null && source.getCode().equals(target.getCode())) {
			return java.math.BigDecimal.ONE;
		}
		// Without a finance setup there is no conversion table, so there is no rate.
		if (company.getFinanceSetup() == null) {
			return null;
		}
		// The rate is looked up in the company's conversion table for the date; a missing rate
		// yields null.
		com.dravodor.framework.domain.currency.ConversionRate rate = com.dravodor.framework.domain.currency.ExchangeRatePersistencyManager
				.getConversionRate(false, company.getFinanceSetup().getConversionTable(), source, target, date);
		return rate == null ? null : rate.getRate();
	}
}
