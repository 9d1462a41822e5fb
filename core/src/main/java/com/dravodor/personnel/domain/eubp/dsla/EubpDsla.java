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

	public void setEmployee(Employee employee) {
		mEmployee = employee;
	}

	public Object setAzvu(String string) {
		mAzvu = string;
		return null;
	}

	public void setVsnr(String string) {
		mVsnr = string;
	}

	public void setMmvt(boolean bValue) {
		mMmvt = bValue;
	}

	public void setPartDslas(PartDsla[] partDslas) {
		mPartDslas = partDslas;
	}
}
