package com.dravodor.personnel.domain.eubp.dsbn;

import com.dravodor.personnel.domain.eubp.account.EubpAccount;
import com.dravodor.personnel.domain.eubp.basics.BasicRecord;

public class EubpDsbn {
	private BasicRecord mBasicRecord;
	private String mBbnrkk;
	private EubpAccount mEubpAccount;
	private String mMandant;

	public void setEubpAccount(EubpAccount eubpAccount) {
		mEubpAccount = eubpAccount;
	}

	public Object print() {
		return null;
	}

	public void setBasicRecord(BasicRecord basicRecord) {
		mBasicRecord = basicRecord;
	}

	public void setMandant(String string) {
		mMandant = string;
	}

	public void setBbnrkk(String string) {
		mBbnrkk = string;
	}

	public void addPart(PartDsbn partDsbn) {
	}
}
