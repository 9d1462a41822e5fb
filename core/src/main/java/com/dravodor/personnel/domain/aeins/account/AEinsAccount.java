package com.dravodor.personnel.domain.aeins.account;

import com.dravodor.personnel.domain.aeins.dxa1.AEinsDxa1;
import com.dravodor.personnel.domain.aeins.dxag.AEinsDxag;
import com.dravodor.personnel.domain.aeins.dxao.AEinsDxao;
import com.dravodor.personnel.domain.aeins.dxav.AEinsDxav;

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
	private ReasonEnum mReason;
	private String mValidFrom;
	private Object mValidUntil;

	public AEinsAccount() {
	}

	public AEinsAccount(Employee employee) {
	}

	public void addError(String string) {
	}

	public ReasonEnum getReason() {
		return mReason;
	}

	public AEinsDxa1 getDxa1() {
		return null;
	}

	public AEinsDxav getDxav() {
		return null;
	}

	public AEinsDxao getDxao() {
		return null;
	}

	public AEinsDxag getDxag() {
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

	public void setCreatedOn(String value) {
		mCreatedOn = value;
	}

	public DEUVRecipient getDEUVRecipient() {
		return mDEUVRecipient;
	}

	public void setErrorMessage(String value) {
		mErrorMessage = value;
	}

	public boolean hasErrors() {
		return false;
	}

	public void setPCompany(PCompany value) {
		mPCompany = value;
	}

	public void setCanceled(String value) {
		mCanceled = value;
	}

	public void setAktenzeichenVU(String value) {
		mAktenzeichenVU = value;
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

	public void setValidUntil(Object value) {
		mValidUntil = value;
	}

	public void setReason(ReasonEnum value) {
		mReason = value;
	}

	public void setDEUVRecipient(DEUVRecipient value) {
		mDEUVRecipient = value;
	}
}
