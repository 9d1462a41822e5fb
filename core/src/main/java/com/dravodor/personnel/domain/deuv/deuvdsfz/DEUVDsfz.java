package com.dravodor.personnel.domain.deuv.deuvdsfz;

import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVAccount;
import com.dravodor.personnel.domain.deuv.deuvdban.DEUVDban;
import com.dravodor.personnel.domain.deuv.deuvdbgb.DEUVDbgb;
import com.dravodor.personnel.domain.deuv.deuvdbna.DEUVDbna;

public class DEUVDsfz {
	private DEUVAccount mDeuvAccount;

	public String getEpnr() {
		return null;
	}

	public void destroy() {
	}

	public boolean isCurrentVersion() {
		return false;
	}

	public DEUVDbna getDeuvDbna() {
		return null;
	}

	public DEUVDban getDeuvDban() {
		return null;
	}

	public DEUVDbgb getDeuvDbgb() {
		return null;
	}

	public void setDeuvAccount(DEUVAccount dEUVAccount) {
		mDeuvAccount = dEUVAccount;
	}

	public void makeReadOnly() {
	}

	public void makeSaveable() {
	}
}
