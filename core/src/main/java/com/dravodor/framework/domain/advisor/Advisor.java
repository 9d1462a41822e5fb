/*
 * Persistent advisor of a company, with name, phone, e-mail and the login code of a user it works
 * as. Every field accessor calls requireLoaded() before it touches its field. load, save and
 * delete all go to the shared PM, which uses bean advisorDao. The user is found from the code on
 * first request and cached until the code is set again.
 */
package com.dravodor.framework.domain.advisor;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;

public class Advisor extends PersistentObject {

	/**
	 * Shared by all advisors and by AdvisorPersistencyManager; its supplier builds instances
	 * through the protected constructor with readOnly true.
	 */
	static final DomainPersistencyManager<Advisor, AdvisorContainer> PM = new DomainPersistencyManager<>("advisorDao", () -> new Advisor(true));

	private String mOidCompany;
	private String mName;
	private String mPhone;
	private String mEmail;
	private String mUserCode;
	private com.dravodor.serverbase.domain.user.IUser mUser;

	public Advisor() {
		super(5);
	}

	public Advisor(String objectid) {
		super(5, objectid);
	}

	protected Advisor(boolean readOnly) {
		super(5, readOnly);
	}

	public String getOidCompany() {
		requireLoaded();
		return mOidCompany;
	}

	public void setOidCompany(String value) {
		requireLoaded();
		mOidCompany = value;
	}

	public String getName() {
		requireLoaded();
		return mName;
	}

	public void setName(String value) {
		requireLoaded();
		mName = value;
	}

	public String getPhone() {
		requireLoaded();
		return mPhone;
	}

	public void setPhone(String value) {
		requireLoaded();
		mPhone = value;
	}

	public String getEmail() {
		requireLoaded();
		return mEmail;
	}

	public void setEmail(String value) {
		requireLoaded();
		mEmail = value;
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

	/** the login code of the user this advisor works as, or null */
	public String getUserCode() {
		requireLoaded();
		return mUserCode;
	}

	public void setUserCode(String value) {
		requireLoaded();
		mUserCode = value;
		// Drops the cached user so the next getUser() looks it up again by the new code.
		mUser = null;
	}

	/** the user this advisor works as (reports for the advisor go to this user), or null */
	public com.dravodor.serverbase.domain.user.IUser getUser() {
		requireLoaded();
		// A null lookup result is not cached, so an unknown code is queried again on each call;
		// with no code, no lookup is made.
		if (mUser == null && mUserCode != null) {
			mUser = com.dravodor.base.UtilitiesManager.getBean("userPersistencyManager",
					com.dravodor.serverbase.domain.user.IUserPersistencyManager.class).getUserByCode(mUserCode);
		}
		return mUser;
	}
}
