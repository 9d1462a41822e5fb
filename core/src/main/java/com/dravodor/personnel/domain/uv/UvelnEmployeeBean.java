package com.dravodor.personnel.domain.uv;

public class UvelnEmployeeBean {
	private Object mBbnrgt;
	private String mCount;
	private Object mGtst;
	private Object mInsuranceNo;
	private String mName;
	private Object mOccupation;
	private Object mPayment;
	private Object mPersonnelnumber;
	private Object mWorktime;

	public void setCount(String string) {
		mCount = string;
	}

	public void setPersonnelnumber(Object aobject) {
		mPersonnelnumber = aobject;
	}

	public void setInsuranceNo(Object aobject) {
		mInsuranceNo = aobject;
	}

	public void setName(String string) {
		mName = string;
	}

	public void setBbnrgt(Object aobject) {
		mBbnrgt = aobject;
	}

	public void setGtst(Object aobject) {
		mGtst = aobject;
	}

	public void setOccupation(Object aobject) {
		mOccupation = aobject;
	}

	public void setPayment(Object aobject) {
		mPayment = aobject;
	}

	public void setWorktime(Object aobject) {
		mWorktime = aobject;
	}
}
