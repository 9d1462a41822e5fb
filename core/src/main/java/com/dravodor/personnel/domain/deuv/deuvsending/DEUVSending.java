/*
 * Holds one sending's company object id, date and type, and passes storage to
 * DEUVSendingPersistencyManager through load, saveImpl and deleteImpl. Each getter calls
 * requireLoaded before returning its field, while setters only assign, so fill can set fields on a
 * fresh object.
 */
package com.dravodor.personnel.domain.deuv.deuvsending;

import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;

/**
 * One sending of DEUV data of a company (for example the Beitragsnachweis of a month), row of
 * DEUVSENDING_T.
 */
public class DEUVSending extends PersistentObject {
	private static final int PRIORITY = 1;

	private String mOidPCompany;
	private Date mDateofSending;
	private TypeOfSendingEnum mTypeOfSending;

	public DEUVSending() {
		super(PRIORITY);
	}

	public DEUVSending(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/**
	 * Passes the object id on to PersistentObject. Field values are read only through the getters,
	 * which call requireLoaded.
	 */
	public DEUVSending(String objectid) {
		super(PRIORITY, objectid);
	}

	@Override
	protected void load() {
		DEUVSendingPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		DEUVSendingPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		DEUVSendingPersistencyManager.delete(this);
	}

	public String getOidPCompany() {
		requireLoaded();
		return mOidPCompany;
	}

	public void setOidPCompany(String oidPCompany) {
		mOidPCompany = oidPCompany;
	}

	public Date getDateofSending() {
		requireLoaded();
		return mDateofSending;
	}

	public void setDateofSending(Date dateofSending) {
		mDateofSending = dateofSending;
	}

	public TypeOfSendingEnum getTypeOfSending() {
		requireLoaded();
		return mTypeOfSending;
	}

	public void setTypeOfSending(TypeOfSendingEnum typeOfSending) {
		mTypeOfSending = typeOfSending;
	}
}
