package com.dravodor.accounting.domain.representative;

import java.util.Date;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.domain.user.IUser;
import com.dravodor.serverbase.domain.user.IUserPersistencyManager;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.persistency.PersistentObject;

/** A representative (sales agent) of a company: a user, of a type, valid in a period (row of REPRESENTATIVE_T). */
public class Representative extends PersistentObject {

	static final DomainPersistencyManager<Representative, RepresentativeContainer> PM = new DomainPersistencyManager<>("representativeDao", () -> new Representative(true));

	private String mOidCompany;
	private String mUserCode;
	private int mRepresentativeType;
	private Date mValidFrom;
	private Date mValidUntil;
	private IUser mUser;

	public Representative() {
		super(5);
	}

	public Representative(String objectid) {
		super(5, objectid);
	}

	protected Representative(boolean readOnly) {
		super(5, readOnly);
	}

	public String getOidCompany() {
		requireLoaded();
		return mOidCompany;
	}

	public RepresentativeType getRepresentativeType() {
		requireLoaded();
		return RepresentativeType.values()[mRepresentativeType];
	}

	public Date getValidFrom() {
		requireLoaded();
		return mValidFrom;
	}

	public Date getValidUntil() {
		requireLoaded();
		return mValidUntil;
	}

	/** true if the representative is valid on the day (open ends are unlimited). */
	public boolean isValidOn(Date day) {
		requireLoaded();
		return (mValidFrom == null || !day.before(mValidFrom)) && (mValidUntil == null || !day.after(mValidUntil));
	}

	public IUser getUser() {
		requireLoaded();
		if (mUser == null && mUserCode != null) {
			mUser = UtilitiesManager.getBean("userPersistencyManager", IUserPersistencyManager.class).getUserByCode(mUserCode);
		}
		return mUser;
	}

	public void setUser(IUser value) {
		requireLoaded();
		mUser = value;
		mUserCode = value == null ? null : value.getCode();
	}

	@Override
	protected void load() {
		PM.load(this);
		mUser = null;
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
