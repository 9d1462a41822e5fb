package com.dravodor.personnel.domain.global.deuv.sender;

import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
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

	public DEUVSenderTP getDEUVSenderTP(Date p0, Date p1) throws com.dravodor.base.exception.BusinessDomainException {
		return getHistory().getItemOrNull(p0, p1);
	}

	public DEUVSenderTP getActiveDEUVSenderTP() {
		return getHistory().getItemOrNull(VDate.getDateMax(), new Date());
	}

	public DEUVRecipient[] getDEUVRecipients() {
		requireLoaded();
		return (DEUVRecipient[]) mDEUVRecipients;
	}

	/** the payroll companies whose current settings name this sender */
	public PCompany[] getAssignedPCompanies() {
		List<PCompany> result = new ArrayList<>();
		for (PCompany each : PCompanyPersistencyManager.query(null, null)) {
			CompanySettings settings = each.getActiveCompanySettings();
			if (settings != null && settings.getDEUVSender() != null && getObjectid().equals(settings.getDEUVSender().getObjectid())) {
				result.add(each);
			}
		}
		return result.toArray(new PCompany[0]);
	}

	public String getPerfidiaPath() {
		requireLoaded();
		return mPerfidiaPath;
	}

	public static DEUVSender getDEUVSender(String p0) {
		return DEUVSenderPersistencyManager.getDEUVSender(p0);
	}

	public DEUVSender(String p0) {
		super(1, p0);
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

	void setPeriods(DEUVSenderTP[] periods) {
		mHistory = new PersonnelHistory<DEUVSenderTP>(periods);
	}
}
