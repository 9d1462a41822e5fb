/*
 * Holds an account group's code and its names in every language in one object, whose load, save
 * and delete all go through the shared PM under the "accountgroupDao" name. Names are kept as one
 * encoded string and read or changed per language through AssetTexts.
 */
package com.dravodor.assetaccounting.domain.accountgroup;

import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.assetaccounting.domain.AssetTexts;
import com.dravodor.assetaccounting.domain.AssetPersistencyManager;
import com.dravodor.assetaccounting.persistency.accountgroup.AccountgroupContainer;

import com.dravodor.serverbase.persistency.PersistentObject;

public class AccountGroup extends PersistentObject {

	private String mCode;

	public AccountGroup() {
		super(3);
	}

	public AccountGroup(String objectid) {
		super(3, objectid);
	}

	public AccountGroup(boolean readOnly) {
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


	/**
	 * PM is given a factory that turns each row it reads into a read-only AccountGroup; the same
	 * manager then serves load, saveImpl and deleteImpl below.
	 */
	static final AssetPersistencyManager<AccountGroup, AccountgroupContainer> PM = new AssetPersistencyManager<>("accountgroupDao", r -> new AccountGroup(true));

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
	 * Every language's name lives in this one string in the AssetTexts format, so setName rewrites
	 * the whole string while keeping the other languages' entries and their order.
	 */
	private String mNames;

	/** the name in the language (the default name if there is none in it) */
	public String getName(Language language) {
		requireLoaded();
		return AssetTexts.get(mNames, language);
	}

	public void setName(Language language, String name) {
		requireLoaded();
		mNames = AssetTexts.put(mNames, language, name);
	}
}
