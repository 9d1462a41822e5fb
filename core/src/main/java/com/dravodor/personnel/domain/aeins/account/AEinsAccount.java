package com.dravodor.personnel.domain.aeins.account;

import com.dravodor.personnel.domain.aeins.basictypes.ReasonEnum;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.pcompany.PCompany;
import java.util.Date;

public class AEinsAccount {
	private String mAdviceState;
	private String mAktenzeichenVU;
	private String mCanceled;
	private String mCreatedOn;
	private DEUVRecipient mDEUVRecipient;
	private String mErrorMessage;
	private PCompany mPCompany;
	private Object mReason;
	private String mValidFrom;
	private Object mValidUntil;

	public AEinsAccount() {
	}

	public AEinsAccount(Employee employee) {
	}

	public void addError(String string) {
	}

	public Object getReason() {
		return mReason;
	}

	public Object getDxa1() {
		return null;
	}

	public Object getDxav() {
		return null;
	}

	public Object getDxao() {
		return null;
	}

	public Object getDxag() {
		return null;
	}

	public String getAdviceState() {
		return mAdviceState;
	}

	public void makeSaveable() {
	}

	public void destroy() {
	}

	public String getAktenzeichenVU() {
		return mAktenzeichenVU;
	}

	public String getValidFrom() {
		return mValidFrom;
	}

	public Employee getEmployee() {
		return null;
	}

	public AEinsAccount makeCancelation() {
		return null;
	}

	public void setCreatedOn(String string) {
		mCreatedOn = string;
	}

	public DEUVRecipient getDEUVRecipient() {
		return mDEUVRecipient;
	}

	public void setErrorMessage(String string) {
		mErrorMessage = string;
	}

	public boolean hasErrors() {
		return false;
	}

	public void setPCompany(PCompany pCompany) {
		mPCompany = pCompany;
	}

	public void setCanceled(String string) {
		mCanceled = string;
	}

	public void setAktenzeichenVU(String string) {
		mAktenzeichenVU = string;
	}

	public String getCanceled() {
		return mCanceled;
	}

	public HealthFund getHealthFund(Date date) {
		return null;
	}

	public void setAdviceState(AEinsAdviceStateEnum aEinsAdviceStateEnum) {
		mAdviceState = aEinsAdviceStateEnum == null ? null : String.valueOf(aEinsAdviceStateEnum);
	}

	public void setValidFrom(Object aobject) {
		mValidFrom = aobject == null ? null : String.valueOf(aobject);
	}

	public void setValidUntil(Object aobject) {
		mValidUntil = aobject;
	}

	public void setReason(ReasonEnum reasonEnum) {
		mReason = reasonEnum;
	}

	public void setDEUVRecipient(DEUVRecipient dEUVRecipient) {
		mDEUVRecipient = dEUVRecipient;
	}
}
