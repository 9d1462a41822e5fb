package com.dravodor.accounting.domain.dunninggroup;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;

/** A dunning group of customers: dunning letters of its customers use its description and letter layout. */
public class DunningGroup extends PersistentObject {

	/**
	 * Reads and writes through the bean dunninggroupDao; instances it creates are built read-only.
	 */
	static final DomainPersistencyManager<DunningGroup, DunninggroupContainer> PM = new DomainPersistencyManager<>("dunninggroupDao", () -> new DunningGroup(true));

	private String mOidCompany;
	private String mCode;
	private String mDescription;
	private String mSpecialDunningLetterXMLFile;

	public DunningGroup() {
		super(5);
	}

	/**
	 * For an existing row; fields are read at the first requireLoaded.
	 */
	public DunningGroup(String objectid) {
		super(5, objectid);
	}

	protected DunningGroup(boolean readOnly) {
		super(5, readOnly);
	}

	public String getOidCompany() {
		requireLoaded();
		return mOidCompany;
	}

	public void setOidCompany(String value) {
		// Unlike in DunningGrade, every setter calls requireLoaded before changing a field, as the
		// getters do.
		requireLoaded();
		mOidCompany = value;
	}

	public String getCode() {
		requireLoaded();
		return mCode;
	}

	public void setCode(String value) {
		requireLoaded();
		mCode = value;
	}

	/** The description; it is kept in one text for all languages. */
	public String getDescription(Language language) {
		requireLoaded();
		return mDescription;
	}

	public void setDescription(String value) {
		requireLoaded();
		mDescription = value;
	}

	/** File name of the special dunning letter layout of the group, or null for the standard one. */
	public String getSpecialDunningLetterXMLFile() {
		requireLoaded();
		return mSpecialDunningLetterXMLFile;
	}

	public void setSpecialDunningLetterXMLFile(String value) {
		requireLoaded();
		mSpecialDunningLetterXMLFile = value;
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
