/*
 * A bank as a stored object with no columns of its own; all its data lives in BankTP periods kept
 * in a PersonnelHistory. Period lookups return null when no period covers the time points.
 * Persistence is delegated to BankPersistencyManager.
 */
package com.dravodor.personnel.domain.global.bank;

import com.dravodor.serverbase.basictypes.VDate;
import java.util.Date;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

public class Bank extends PersonnelPersistenceObject<BankTP> {

	public BankTP getBankTP(Date effectiveTimePoint, Date validTimePoint) {
		return getHistory().getItemOrNull(effectiveTimePoint, validTimePoint);
	}

	public BankTP getActiveBankTP() {
		// Uses the latest possible effective date and the current time as valid point, giving the
		// period in force today.
		return getHistory().getItemOrNull(VDate.getDateMax(), new Date());
	}

	public Bank() {
		super(1);
	}

	protected Bank(boolean readOnly) {
		super(1, readOnly);
	}

	/** the stored periods of this object; a new object starts with an empty history */
	@Override
	public PersonnelHistory<BankTP> getHistory() {
		requireLoaded();
		if (mHistory == null) {
			mHistory = new PersonnelHistory<BankTP>(new BankTP[0]);
		}
		return mHistory;
	}

	public Bank(String objectid) {
		super(1, objectid);
	}

	Bank(String objectid, int version) {
		super(1, objectid, version);
	}

	@Override
	protected void load() {
		BankPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		BankPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		BankPersistencyManager.delete(this);
	}

	void setData() {
		// no own columns
	}

	void setPeriods(BankTP[] periods) {
		mHistory = new PersonnelHistory<BankTP>(periods);
	}
}
