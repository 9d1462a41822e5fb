/*
 * Getters call requireLoaded before reading their field, and load, save and delete all go through
 * the static PM, so one manager serves every instance of the session.
 */
package com.dravodor.accounting.domain.accountcleanup;

import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;

/** A stored account clean-up session (ACCOUNTCLEANUPSESSION_T); the open items it works on are in ACCOUNTCLEANUPSESSIONOI_T. */
public class AccountCleanupSession extends PersistentObject {
	/**
	 * Priority handed to PersistentObject by every constructor.
	 */
	static final int PRIORITY = 5;

	/**
	 * Reads and writes go through the DAO bean named here; its factory builds instances with the
	 * read-only constructor.
	 */
	static final DomainPersistencyManager<AccountCleanupSession, AccountcleanupsessionContainer> PM =
			new DomainPersistencyManager<>("accountcleanupsessionDao", () -> new AccountCleanupSession(true));

	private String mOidCompany;
	private String mName;

	public AccountCleanupSession() {
		super(PRIORITY);
	}

	protected AccountCleanupSession(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	public AccountCleanupSession(String objectid) {
		super(PRIORITY, objectid);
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

	public String getOidCompany() {
		// requireLoaded runs first so the stored value is in place before the field is returned.
		requireLoaded();
		return mOidCompany;
	}

	public String getName() {
		requireLoaded();
		return mName;
	}
}
