/*
 * Represents a company row as a persistent object. Its fields are read and written through the
 * shared PM, which load, saveImpl and deleteImpl hand the object to. Every accessor calls
 * requireLoaded before touching a field. The default language, consolidation company and country
 * are kept only as object ids and turned into objects anew on each call, while the jurisdiction is
 * kept as an enum position. Addresses are separate rows, found by company id and validity date.
 */
package com.dravodor.framework.domain.company;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.framework.domain.country.CountryPersistencyManager;
import com.dravodor.framework.domain.country.ICountry;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.language.LanguageManager;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;

public class Company extends PersistentObject implements ICompany {

	/**
	 * Shared by the instance methods and by CompanyPersistencyManager; it gets the DAO bean name
	 * and a factory that makes read-only Company instances.
	 */
	static final DomainPersistencyManager<Company, CompanyContainer> PM = new DomainPersistencyManager<>("companyDao", () -> new Company(true));

	private String mCode;
	private String mName;
	private String mOidDefaultLanguage;
	private String mOidConsolidationCompanyMA;
	private String mOidCountry;
	private String mEcTaxNumber;
	private String mNote;
	/**
	 * Position of a JurisdictionType constant; getJurisdictionType indexes values() with it, so a
	 * value outside 0 to 14 throws ArrayIndexOutOfBoundsException.
	 */
	private int mJurisdiction;
	private Date mStoppedFrom;

	public Company() {
		super(5);
	}

	/**
	 * Only records the id; this constructor makes no query, so an unknown id is not noticed here.
	 */
	public Company(String objectid) {
		super(5, objectid);
	}

	protected Company(boolean readOnly) {
		super(5, readOnly);
	}

	public String getCode() {
		requireLoaded();
		return mCode;
	}

	public void setCode(String value) {
		requireLoaded();
		mCode = value;
	}

	public String getName() {
		requireLoaded();
		return mName;
	}

	public void setName(String value) {
		requireLoaded();
		mName = value;
	}

	public String getOidCountry() {
		requireLoaded();
		return mOidCountry;
	}

	public void setOidCountry(String value) {
		requireLoaded();
		mOidCountry = value;
	}

	public String getNote() {
		requireLoaded();
		return mNote;
	}

	public void setNote(String value) {
		requireLoaded();
		mNote = value;
	}

	public Date getStoppedFrom() {
		requireLoaded();
		return mStoppedFrom;
	}

	public void setStoppedFrom(Date value) {
		requireLoaded();
		mStoppedFrom = value;
	}


	public Language getDefaultLanguage() {
		requireLoaded();
		// A null id gives null; otherwise LanguageManager is asked on every call.
		return mOidDefaultLanguage == null ? null : LanguageManager.getInstance().getLanguage(mOidDefaultLanguage);
	}

	public void setDefaultLanguage(Language language) {
		requireLoaded();
		mOidDefaultLanguage = language == null ? null : language.getObjectid();
	}

	/** the company that consolidates this one in management accounting, or null */
	public Company getConsolidationCompanyMA() {
		requireLoaded();
		// getCompany turns a null id into null, otherwise builds a new Company for the id on each
		// call rather than returning a shared instance.
		return CompanyPersistencyManager.getCompany(mOidConsolidationCompanyMA);
	}

	public void setConsolidationCompanyMA(Company company) {
		requireLoaded();
		mOidConsolidationCompanyMA = company == null ? null : company.getObjectid();
	}

	public JurisdictionType getJurisdictionType() {
		requireLoaded();
		// Works because each constant's persistent value equals its position, for example a stored
		// 4 gives DE.
		return JurisdictionType.values()[mJurisdiction];
	}

	public void setJurisdictionType(JurisdictionType type) {
		requireLoaded();
		// Stores the ordinal, which equals the persistent value; a null type throws
		// NullPointerException.
		mJurisdiction = type.ordinal();
	}

	public ICountry getCountry() {
		requireLoaded();
		return CountryPersistencyManager.getCountry(mOidCountry);
	}

	/** stopped on the date: a stop date is set and lies on or before the date */
	public boolean isStopped(Date date) {
		requireLoaded();
		return mStoppedFrom != null && !mStoppedFrom.after(date);
	}

	@Override
	public String getECTaxNumber(boolean withCountryPrefix) {
		requireLoaded();
		// A null number stays null even when the prefix is asked for.
		if (mEcTaxNumber == null || !withCountryPrefix) {
			return mEcTaxNumber;
		}
		ICountry country = getCountry();
		// A missing country or ISO code gives no prefix, and the number comes back as stored.
		String prefix = country == null || country.getIsoCode() == null ? "" : country.getIsoCode().trim();
		// With ISO code DE, "123" becomes "DE123", while "DE123" is returned unchanged, so the
		// prefix is never doubled.
		return mEcTaxNumber.startsWith(prefix) ? mEcTaxNumber : prefix + mEcTaxNumber;
	}

	public void setECTaxNumber(String value) {
		requireLoaded();
		mEcTaxNumber = value;
	}

	/** the address valid today */
	public CompanyAddress getCurrentAddress() {
		// Queries on each call; the result is not kept.
		return getAddress(new Date());
	}

	/** the address valid on the date: the one with the latest valid-from on or before it */
	public CompanyAddress getAddress(Date date) {
		requireLoaded();
		// Sorting by validfrom descending and keeping only rows on or before the date puts the
		// wanted address first. For example, with addresses valid from day 1 and day 10, asking
		// for day 5 leaves only the day-1 row.
		CompanyAddress[] addresses = CompanyAddress.PM.query(new Order[] { Order.desc("validfrom") },
				Restrictions.and(Restrictions.eq("oidcompany", getObjectid()), Restrictions.le("validfrom", date)),
				new CompanyAddress[0]);
		// Null when no address of the company is valid yet on the date.
		return addresses.length == 0 ? null : addresses[0];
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
