package com.dravodor.personnel.domain.aag.account;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.aag.dser.AagDser;
import com.dravodor.personnel.domain.deuvmessaging.AdviceStateEnum;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import java.util.Date;

public class AagAccount {
	private boolean mAdviceState;
	private String mCanceled;
	private Object mCreatedOn;
	private DEUVRecipient mDEUVRecipient;
	private Object mDEUVSender;
	private Date mEffectiveFrom;
	private Object mErrorMessage;
	private boolean mNewCalculated;
	private Object mReasonOfDelivery;
	private Object mValidFrom;
	private Object mValidUntil;

	public AagAccount() {
	}

	public AagAccount(Employee employee) {
	}

	public void makeReadOnly() {
	}

	public void setValidFrom(Date date) {
		mValidFrom = date;
	}

	public void setValidUntil(Date date) {
		mValidUntil = date;
	}

	public AagDser getAagDser() {
		return null;
	}

	public Object getValidFrom() throws BusinessDomainException {
		return mValidFrom;
	}

	public Object getValidUntil() throws BusinessDomainException {
		return mValidUntil;
	}

	public boolean isNewCalculated() {
		return mNewCalculated;
	}

	public void setEffectiveFrom(Date date) {
		mEffectiveFrom = date;
	}

	public void setCreatedOn(Date date) {
		mCreatedOn = date;
	}

	public void setCanceled(String string) {
		mCanceled = string;
	}

	public AagDser createDser() {
		return null;
	}

	public Object getInsuranceNo() {
		return null;
	}

	public Object getErrorMessage() {
		return mErrorMessage;
	}

	public boolean hasErrors() {
		return false;
	}

	public boolean getTransmitted() {
		return false;
	}

	public void makeSaveable() {
	}

	public void destroy() {
	}

	public void updateCanceled(String string) {
	}

	public String getCanceled() {
		return mCanceled;
	}

	public boolean compareToOld(AagAccount aagAccount) {
		return false;
	}

	public boolean getAdviceState() {
		return mAdviceState;
	}

	public Object getCreatedOn() {
		return mCreatedOn;
	}

	public Employee getEmployee() throws BusinessDomainException {
		return null;
	}

	public AagAccount makeCancelation() {
		return null;
	}

	public DEUVRecipient getDEUVRecipient() {
		return mDEUVRecipient;
	}

	public void setReasonOfDelivery(Object aobject) {
		mReasonOfDelivery = aobject;
	}

	public void setNewCalculated(boolean bValue) {
		mNewCalculated = bValue;
	}

	public void setDEUVSender(Object aobject) {
		mDEUVSender = aobject;
	}

	public void setErrorMessage(String string) {
		mErrorMessage = string;
	}

	public void setDEUVRecipient(DEUVRecipient dEUVRecipient) {
		mDEUVRecipient = dEUVRecipient;
	}

	public Object setAdviceState(AdviceStateEnum adviceStateEnum) {
		throw new UnsupportedOperationException("setAdviceState(AdviceStateEnum)");
	}
}
