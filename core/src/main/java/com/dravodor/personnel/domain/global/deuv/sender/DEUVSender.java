/*
 * Represents a DEUV sender: a test-sender flag and a stored folder path on the root row, plus a
 * history of DEUVSenderTP periods. DEUVSenderPersistencyManager fills both through setData and
 * setPeriods when load runs, and writes them back on save and delete. The recipients belonging to
 * the sender are read once and then cached. The assigned payroll companies are found by scanning
 * every company's active settings on each call.
 */
package com.dravodor.personnel.domain.global.deuv.sender;

import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.base.configuration.Settings;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipientPersistencyManager;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.domain.pcompany.settings.CompanySettings;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

public class DEUVSender extends PersonnelPersistenceObject<DEUVSenderTP> {
	private boolean mTestSender;
	private DEUVRecipient[] mDEUVRecipients;
	private String mPerfidiaPath;

	public boolean isTestSender() {
		requireLoaded();
		return mTestSender;
	}

	public DEUVSenderTP getDEUVSenderTP(Date effectiveTimePoint, Date validTimePoint) throws com.dravodor.base.exception.BusinessDomainException {
		return getHistory().getItemOrNull(effectiveTimePoint, validTimePoint);
	}

	public DEUVSenderTP getActiveDEUVSenderTP() {
		// Takes the period at the latest possible effective date as valid now, and returns null
		// when the history has no such period.
		return getHistory().getItemOrNull(VDate.getDateMax(), new Date());
	}

	/** the data receiving offices of this sender (DEUVRECIPIENT_T.oiddeuvsender) */
	public DEUVRecipient[] getDEUVRecipients() {
		requireLoaded();
		// The array is cached on the first call, even when it is empty, and is never refreshed, so
		// recipients stored later are not seen by this instance. Rows are sorted by
		// typeofhealthfund.
		if (mDEUVRecipients == null) {
			mDEUVRecipients = DEUVRecipientPersistencyManager.query(new Order[] { Order.asc("typeofhealthfund") },
				Restrictions.eq("oiddeuvsender", getObjectid()));
		}
		return mDEUVRecipients;
	}

	/** the payroll companies whose current settings name this sender */
	public PCompany[] getAssignedPCompanies() {
		List<PCompany> result = new ArrayList<>();
		// Every company is loaded and checked on each call, and only its active settings count.
		// Companies whose active settings are missing or name no sender are skipped.
		for (PCompany each : PCompanyPersistencyManager.query(null, null)) {
			CompanySettings settings = each.getActiveCompanySettings();
			if (settings != null && settings.getDEUVSender() != null && getObjectid().equals(settings.getDEUVSender().getObjectid())) {
				result.add(each);
			}
		}
		return result.toArray(new PCompany[0]);
	}

	/** the Perfidia data folder; a relative path lies under the program's home folder */
	public String getPerfidiaPath() {
		requireLoaded();
		// A null stored path stays null and is not resolved.
		return mPerfidiaPath == null ? null : Settings.resolve(mPerfidiaPath).getPath();
	}

	/** the Perfidia data folder as stored (relative to the home folder or absolute) */
	String getStoredPerfidiaPath() {
		requireLoaded();
		return mPerfidiaPath;
	}

	public static DEUVSender getDEUVSender(String objectid) {
		return DEUVSenderPersistencyManager.getDEUVSender(objectid);
	}

	public DEUVSender(String objectid) {
		super(1, objectid);
	}

	/** the stored periods of this object; a new object starts with an empty history */
	@Override
	public PersonnelHistory<DEUVSenderTP> getHistory() {
		requireLoaded();
		if (mHistory == null) {
			mHistory = new PersonnelHistory<DEUVSenderTP>(new DEUVSenderTP[0]);
		}
		return mHistory;
	}

	/**
	 * Used by the persistency manager to build a sender for a known row and version.
	 */
	DEUVSender(String objectid, int version) {
		super(1, objectid, version);
	}

	@Override
	protected void load() {
		DEUVSenderPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		DEUVSenderPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		DEUVSenderPersistencyManager.delete(this);
	}

	void setData(boolean testSender, String perfidiaPath) {
		mTestSender = testSender;
		mPerfidiaPath = perfidiaPath;
	}

	/**
	 * Replaces the whole history with the given periods, in the order the manager queried them.
	 */
	void setPeriods(DEUVSenderTP[] periods) {
		mHistory = new PersonnelHistory<DEUVSenderTP>(periods);
	}
}
