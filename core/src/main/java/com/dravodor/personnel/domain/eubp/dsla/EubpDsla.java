package com.dravodor.personnel.domain.eubp.dsla;

import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.eubp.account.EubpAccount;
import com.dravodor.personnel.domain.eubp.basics.BasicRecord;

public class EubpDsla {
	private String mAzvu;
	private BasicRecord mBasicRecord;
	private Employee mEmployee;
	private EubpAccount mEubpAccount;
	private String mMandant;
	private boolean mMmvt;
	private PartDsla[] mPartDslas;
	private String mVsnr;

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

	public void setEmployee(Employee value) {
		mEmployee = value;
	}

	public Object setAzvu(String string) {
		mAzvu = string;
		return null;
	}

	public void setVsnr(String value) {
		mVsnr = value;
	}

	public void setMmvt(boolean value) {
		mMmvt = value;
	}

	public void setPartDslas(PartDsla[] value) {
		mPartDslas = value;
	}
}
