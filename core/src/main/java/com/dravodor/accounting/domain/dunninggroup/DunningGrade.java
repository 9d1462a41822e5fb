/*
 * A dunning level of a dunning group, loaded lazily through the static PM; it keeps the group only
 * as an object id.
 */
package com.dravodor.accounting.domain.dunninggroup;

import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;

/** A level of dunning of a dunning group; the process number counts the levels from 1. */
public class DunningGrade extends PersistentObject {

	static final DomainPersistencyManager<DunningGrade, DunninggradeContainer> PM =
			new DomainPersistencyManager<>("dunninggradeDao", () -> new DunningGrade(true));

	private String mOidDunningGroup;
	private short mProcessNumber;
	private String mDescription;

	public DunningGrade() {
		super(5);
	}

	public DunningGrade(String objectid) {
		super(5, objectid);
	}

	protected DunningGrade(boolean readOnly) {
		super(5, readOnly);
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

	/**
	 * Builds a handle by id; no field is read until a getter calls requireLoaded.
	 */
	public static DunningGrade getDunningGrade(String objectid) {
		return new DunningGrade(objectid);
	}

	public DunningGroup getDunningGroup() {
		requireLoaded();
		// Each call builds a fresh DunningGroup from the stored id, which loads on its own first
		// access; with no id the result is null.
		return mOidDunningGroup == null ? null : new DunningGroup(mOidDunningGroup);
	}

	public void setDunningGroup(DunningGroup value) {
		// Only the group's object id is kept; null clears it.
		mOidDunningGroup = value == null ? null : value.getObjectid();
	}

	public short getProcessNumber() {
		requireLoaded();
		return mProcessNumber;
	}

	public void setProcessNumber(short value) {
		mProcessNumber = value;
	}

	public String getDescription() {
		requireLoaded();
		return mDescription;
	}

	public void setDescription(String value) {
		mDescription = value;
	}
}
