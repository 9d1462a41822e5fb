/*
 * Holds a setting value under application, section, user name and key as a row of SETTING_T. Each
 * getter and setter first calls requireLoaded. Load, saveImpl and deleteImpl hand the object to
 * the shared PM. PM copies the m-prefixed fields to and from the container columns whose names are
 * the same in lower case, e.g. mSettingKey to settingkey.
 */
package com.dravodor.framework.domain.setting;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;

public class Setting extends PersistentObject {

	/**
	 * The factory builds the read-only objects that query returns. The bean name picks the DAO
	 * from the current application context each time dao() finds that context changed.
	 */
	static final DomainPersistencyManager<Setting, SettingContainer> PM = new DomainPersistencyManager<>("settingDao", () -> new Setting(true));

	private String mApplication;
	private String mSection;
	private String mUserName;
	private String mSettingKey;
	private String mValue;

	public Setting() {
		super(5);
	}

	public Setting(String objectid) {
		super(5, objectid);
	}

	/**
	 * PM's factory uses this constructor for the objects built from query rows.
	 */
	protected Setting(boolean readOnly) {
		super(5, readOnly);
	}

	public String getApplication() {
		requireLoaded();
		return mApplication;
	}

	public void setApplication(String value) {
		requireLoaded();
		mApplication = value;
	}

	public String getSection() {
		requireLoaded();
		return mSection;
	}

	public void setSection(String value) {
		requireLoaded();
		mSection = value;
	}

	public String getUserName() {
		requireLoaded();
		return mUserName;
	}

	public void setUserName(String value) {
		requireLoaded();
		mUserName = value;
	}

	public String getSettingKey() {
		requireLoaded();
		return mSettingKey;
	}

	public void setSettingKey(String value) {
		requireLoaded();
		mSettingKey = value;
	}

	public String getValue() {
		requireLoaded();
		return mValue;
	}

	public void setValue(String value) {
		requireLoaded();
		mValue = value;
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
