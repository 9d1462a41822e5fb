/*
 * Holds the fax software choice as a row of SYSTEMOPTIONS_T. It is kept as an int ordinal in
 * mFaxSoftware, which DomainRows copies to the faxsoftware column. The getter maps it back through
 * FaxSoftware.values(), so the enum's constant order is the stored form.
 */
package com.dravodor.framework.domain.systemoptions;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;

public class SystemOptions extends PersistentObject {

	static final DomainPersistencyManager<SystemOptions, SystemoptionsContainer> PM = new DomainPersistencyManager<>("systemoptionsDao", () -> new SystemOptions(true));

	private int mFaxSoftware;

	public SystemOptions() {
		super(5);
	}

	public SystemOptions(String objectid) {
		super(5, objectid);
	}

	protected SystemOptions(boolean readOnly) {
		super(5, readOnly);
	}


	public FaxSoftware getFaxSoftware() {
		requireLoaded();
		// A stored number outside 0..3 throws ArrayIndexOutOfBoundsException. A field never set is
		// 0, which gives NONE.
		return FaxSoftware.values()[mFaxSoftware];
	}

	public void setFaxSoftware(FaxSoftware faxSoftware) {
		requireLoaded();
		// A null faxSoftware throws NullPointerException here.
		mFaxSoftware = faxSoftware.ordinal();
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
