package com.dravodor.personnel.domain.eubp.dsbn;

import com.dravodor.personnel.domain.eubp.account.EubpAccount;
import com.dravodor.personnel.domain.eubp.basics.BasicRecord;

public class EubpDsbn {
	private BasicRecord mBasicRecord;
	private String mBbnrkk;
	private EubpAccount mEubpAccount;
	private String mMandant;

	public void setEubpAccount(EubpAccount value) {
		mEubpAccount = value;
	}

	public String print() {
		return null;
	}

	public void setBasicRecord(BasicRecord value) {
		mBasicRecord = value;
	}

	public void setMandant(String value) {
		mMandant = value;
	}

	public void setBbnrkk(String value) {
		mBbnrkk = value;
	}

	public void addPart(PartDsbn partDsbn) {
	}
}
