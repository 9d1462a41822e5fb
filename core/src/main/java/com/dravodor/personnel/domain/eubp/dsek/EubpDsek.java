package com.dravodor.personnel.domain.eubp.dsek;

import com.dravodor.personnel.domain.eubp.account.EubpAccount;
import com.dravodor.personnel.domain.eubp.basics.BasicRecord;

public class EubpDsek {
	private int mAnsatz;
	private BasicRecord mBasicRecord;
	private String mBbnrkk;
	private EubpAccount mEubpAccount;
	private String mMandant;
	private PartDsek[] mPartDseks;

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

	public Object setBbnrkk(String string) {
		mBbnrkk = string;
		return null;
	}

	public void setAnsatz(int iValue) {
		mAnsatz = iValue;
	}

	public void setPartDseks(PartDsek[] partDseks) {
		mPartDseks = partDseks;
	}
}
