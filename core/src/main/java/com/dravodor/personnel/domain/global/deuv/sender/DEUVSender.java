package com.dravodor.personnel.domain.global.deuv.sender;

import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import java.util.Date;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

public class DEUVSender extends PersonnelPersistenceObject<DEUVSenderTP> {
	private boolean mTestSender;
	private DEUVRecipient[] mDEUVRecipients;
	private Object mAssignedPCompanies;
	private String mPerfidiaPath;

	public boolean isTestSender() {
		requireLoaded();
		return (boolean) mTestSender;
	}

	public static DEUVSenderTP getDEUVSenderTP(Date p0, Date p1) {
		throw new UnsupportedOperationException("DEUVSender.getDEUVSenderTP is not implemented");
	}

	public static Object getActiveDEUVSenderTP() {
		throw new UnsupportedOperationException("DEUVSender.getActiveDEUVSenderTP is not implemented");
	}

	public DEUVRecipient[] getDEUVRecipients() {
		requireLoaded();
		return (DEUVRecipient[]) mDEUVRecipients;
	}

	public Object getAssignedPCompanies() {
		requireLoaded();
		return (Object) mAssignedPCompanies;
	}

	public String getPerfidiaPath() {
		requireLoaded();
		return (String) mPerfidiaPath;
	}

	public static DEUVSender getDEUVSender(String p0) {
		throw new UnsupportedOperationException("DEUVSender.getDEUVSender is not implemented");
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
}
