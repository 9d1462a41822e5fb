/*
 * A company's asset person, with a code and a name, saved, loaded and deleted through the static
 * PM using the DAO bean fapersonDao. The company link is held as an object id, resolved anew on
 * each getAccountingCompany call and cleared by setAccountingCompany(null). Each getter and setter
 * first calls requireLoaded.
 */
package com.dravodor.assetaccounting.domain.faperson;

import com.dravodor.assetaccounting.domain.AssetRefs;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.assetaccounting.domain.AssetPersistencyManager;
import com.dravodor.assetaccounting.persistency.faperson.FapersonContainer;

import com.dravodor.serverbase.persistency.PersistentObject;

public class FAPerson extends PersistentObject {


	public FAPerson() {
		super(3);
	}

	public FAPerson(String objectid) {
		super(3, objectid);
	}

	public FAPerson(boolean readOnly) {
		super(3, readOnly);
	}


	/**
	 * The manager builds its instances through the boolean constructor, passing true.
	 */
	static final AssetPersistencyManager<FAPerson, FapersonContainer> PM = new AssetPersistencyManager<>("fapersonDao", r -> new FAPerson(true));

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


	private String mOidCompany;
	private String mCode;
	private String mName;

	public AccountingCompany getAccountingCompany() {
		requireLoaded();
		return AssetRefs.byOid(AccountingCompany.class, mOidCompany);
	}

	public void setAccountingCompany(AccountingCompany value) {
		requireLoaded();
		mOidCompany = value == null ? null : value.getObjectid();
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
}
