/*
 * A country row as a persistent object, loaded, saved and deleted through the shared PM, with
 * every accessor calling requireLoaded first. Company and CompanyAddress reach it through
 * ICountry, for the ISO code prefix and for postal addresses.
 */
package com.dravodor.framework.domain.country;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.domain.language.ILanguage;
import com.dravodor.serverbase.persistency.PersistentObject;

public class Country extends PersistentObject implements ICountry {

	static final DomainPersistencyManager<Country, CountryContainer> PM = new DomainPersistencyManager<>("countryDao", () -> new Country(true));

	private String mCode;
	private String mIsoCode;
	private String mDescription;
	/**
	 * Kept as booleans here, while CountryContainer holds these columns as strings.
	 */
	private boolean mEuCodes;
	private boolean mSepaCodeSet;

	public Country() {
		super(3);
	}

	public Country(String objectid) {
		super(3, objectid);
	}

	protected Country(boolean readOnly) {
		super(3, readOnly);
	}

	public String getCode() {
		requireLoaded();
		return mCode;
	}

	public void setCode(String value) {
		requireLoaded();
		mCode = value;
	}

	public String getIsoCode() {
		requireLoaded();
		return mIsoCode;
	}

	public void setIsoCode(String value) {
		requireLoaded();
		mIsoCode = value;
	}


	@Override
	public String getDescription(ILanguage language) {
		requireLoaded();
		return mDescription;
	}

	public void setDescription(String description) {
		requireLoaded();
		mDescription = description;
	}

	/**
	 * hasEuCodes and hasSepaCodeSet have no setters in this class, so only loading sets them.
	 */
	@Override
	public boolean hasEuCodes() {
		requireLoaded();
		return mEuCodes;
	}

	@Override
	public boolean hasSepaCodeSet() {
		requireLoaded();
		return mSepaCodeSet;
	}

	@Override
	protected void load() {
		PM.load(this);
	}

	@Override
	protected void saveImpl() throws BusinessDomainException {
		PM.save(this);
	}

	@Override
	protected void deleteImpl() throws BusinessDomainException {
		PM.delete(this);
	}
}
