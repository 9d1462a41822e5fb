package com.dravodor.personnel.domain.eau.eauaccount;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.personnel.domain.eau.eaudxag.EauDxag;
import com.dravodor.personnel.domain.eau.eaudxkk.EauDxkk;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTP;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import java.util.Date;
import java.util.List;

public class EauAccount {
	private boolean mAbsentTimeChanged;
	private Object mAdviceState;
	private Object mAktenzeichenSV;
	private String mAktenzeichenVU;
	private String mAnswerType;
	private boolean mCancelFromHF;
	private String mCanceled;
	private Object mCreatedOn;
	private Object mCurrentFileNumber;
	private int mCurrentFileNumberReceive;
	private DEUVRecipient mDEUVRecipient;
	private DEUVSender mDEUVSender;
	private Object mDateOfRefreshStatusPossible;
	private EauDxag mEauDxag;
	private Object mEffectiveFrom;
	private Employee mEmployee;
	private Object mErrorMessage;
	private Object mLastuser;
	private String mObjectid;
	private Object mOriginValidFrom;
	private Object mReasonOfDelivery;
	private Object mReasonOfInterrupt;
	private boolean mSuccession;
	private Object mTimestamp;
	private Object mTransmitted;
	private Object mValidFrom;
	private Date mValidUntil;
	private int mVersion;

	public EauAccount() {
	}

	public EauAccount(Object aobject, boolean bValue) {
	}

	public EauAccount(Employee employee, boolean bValue) {
	}

	public EauAccount(Employee employee) {
	}

	public void addError(String string) {
	}

	public void setAnswerType(String string) {
		mAnswerType = string;
	}

	public Object getAdviceState() {
		return mAdviceState;
	}

	public void makeSaveable() {
	}

	public void setAdviceState(EauAdviceStateEnum eauAdviceStateEnum) {
		mAdviceState = eauAdviceStateEnum;
	}

	public boolean isReadOnly() {
		return false;
	}

	public void addEauDxkkForProtocol(EauDxkk eauDxkk) {
	}

	public void setCurrentFileNumberReceive(int iValue) {
		mCurrentFileNumberReceive = iValue;
	}

	public Object setErrorMessage(String string) {
		mErrorMessage = string;
		return null;
	}

	public EauDxkk[] getEauDxkk() {
		return null;
	}

	public EEAbsentTimeTP getEEAbsentTimeTP() {
		return null;
	}

	public void setValidUntil(Object aobject) {
		mValidUntil = (Date) aobject;
	}

	public void setCancelFromHF(boolean bValue) {
		mCancelFromHF = bValue;
	}

	public Employee getEmployee() throws BusinessDomainException {
		return mEmployee;
	}

	public void setValidUntil(Date date) {
		mValidUntil = date;
	}

	public void setAbsentTimeChanged(boolean bValue) {
		mAbsentTimeChanged = bValue;
	}

	public Object getValidFrom() throws BusinessDomainException {
		return mValidFrom;
	}

	public EauAccount[] getExisitingEauAccountsNotClosed() {
		return null;
	}

	public void destroy() {
	}

	public EauDxag getEauDxag() {
		return mEauDxag;
	}

	public Date getValidUntil() throws BusinessDomainException {
		return mValidUntil;
	}

	public Object getReasonOfInterrupt() {
		return mReasonOfInterrupt;
	}

	public EauAccount[] getExisitingEauAccountsTransmitted() {
		return null;
	}

	public EauDxkk[] getEauDxkkWithReason(String string) {
		return null;
	}

	public boolean hasDxkkWithAUAfterReason4(String string) {
		return false;
	}

	public boolean isSuccession() {
		return mSuccession;
	}

	public void addError(String string, Date date) {
	}

	public void setEauDxag(EauDxag eauDxag) {
		mEauDxag = eauDxag;
	}

	public void setOriginValidFrom(Date date) {
		mOriginValidFrom = date;
	}

	public void setEffectiveFrom(Date date) {
		mEffectiveFrom = date;
	}

	public void setValidFrom(Date date) {
		mValidFrom = date;
	}

	public void setCreatedOn(String string) {
		mCreatedOn = string;
	}

	public void setReasonOfDelivery(int iValue) {
		mReasonOfDelivery = iValue;
	}

	public void setCanceled(String string) {
		mCanceled = string;
	}

	public Object setAktenzeichenSV(String string) {
		mAktenzeichenSV = string;
		return null;
	}

	public void setSuccession(boolean bValue) {
		mSuccession = bValue;
	}

	public EauAccount createNew() {
		return null;
	}

	public Object getOriginValidFrom() {
		return mOriginValidFrom;
	}

	public EauDxkk[] getEauDxkkCanceled() {
		return null;
	}

	public EauDxkk[] getEauDxkkWithoutCanceled(String[] strings) {
		return null;
	}

	public String getAktenzeichenVU() {
		return mAktenzeichenVU;
	}

	public EauAccount[] getOrigin() {
		return null;
	}

	public EauDxkk[] getEauDxkkWithoutReason() {
		return null;
	}

	public boolean isCancelled() {
		return false;
	}

	public EauAccount makeCancelation() {
		return null;
	}

	public DEUVRecipient getDEUVRecipient() {
		return mDEUVRecipient;
	}

	public static List<Criterion> getEmployeeFilter(String string, Object aobject, Object aobject2) {
		return null;
	}

	public boolean hasErrors() {
		return false;
	}

	public String getCanceled() {
		return mCanceled;
	}

	public String getObjectid() {
		return mObjectid;
	}

	public boolean isNew() {
		return false;
	}

	public int getVersion() {
		return mVersion;
	}

	public void specialMakeSaveable() {
	}

	public void specialDestroy() {
	}

	public Object getEffectiveFrom() throws BusinessDomainException {
		return mEffectiveFrom;
	}

	public Object getCreatedOn() {
		return mCreatedOn;
	}

	public Object getReasonOfDelivery() {
		return mReasonOfDelivery;
	}

	public Object getTransmitted() {
		return mTransmitted;
	}

	public Object getCurrentFileNumber() {
		return mCurrentFileNumber;
	}

	public Object getAktenzeichenSV() {
		return mAktenzeichenSV;
	}

	public DEUVSender getDEUVSender() {
		return mDEUVSender;
	}

	public Object getErrorMessage() {
		return mErrorMessage;
	}

	public boolean isCancelFromHF() {
		return mCancelFromHF;
	}

	public boolean isAbsentTimeChanged() {
		return mAbsentTimeChanged;
	}

	public Object getDateOfRefreshStatusPossible() {
		return mDateOfRefreshStatusPossible;
	}

	public Object getTimestamp() {
		return mTimestamp;
	}

	public Object getLastuser() {
		return mLastuser;
	}

	public void setAktenzeichenVU(Object aobject) {
		mAktenzeichenVU = aobject == null ? null : String.valueOf(aobject);
	}

	public String setReasonOfInterrupt(Object aobject) {
		mReasonOfInterrupt = aobject;
		return null;
	}

	public void setOriginValidFrom(Object aobject) {
		mOriginValidFrom = aobject;
	}

	public void setObjectid(String string) {
		mObjectid = string;
	}

	public void setVersion(int iValue) {
		mVersion = iValue;
	}

	public void setLastuser(Object aobject) {
		mLastuser = aobject;
	}

	public void setTimestamp(Object aobject) {
		mTimestamp = aobject;
	}

	public void setEffectiveFrom(String string) {
		mEffectiveFrom = string;
	}

	public void setValidFrom(String string) {
		mValidFrom = string;
	}

	public void setReasonOfDelivery(String string) {
		mReasonOfDelivery = string;
	}

	public void setTransmitted(String string) {
		mTransmitted = string;
	}

	public void setCurrentFileNumber(String string) {
		mCurrentFileNumber = string;
	}

	public void setAktenzeichenVU(String string) {
		mAktenzeichenVU = string;
	}

	public void setSuccession(String string) {
		mSuccession = "T".equals(string);
	}

	public void setCancelFromHF(String string) {
		mCancelFromHF = "T".equals(string);
	}

	public void setAbsentTimeChanged(String string) {
		mAbsentTimeChanged = "T".equals(string);
	}

	public void setDateOfRefreshStatusPossible(String string) {
		mDateOfRefreshStatusPossible = string;
	}

	public void setOriginValidFrom(String string) {
		mOriginValidFrom = string;
	}

	public Object setEmployee(String string) {
		throw new UnsupportedOperationException("setEmployee(String)");
	}

	public void setAdviceState(Object aobject) {
		mAdviceState = aobject;
	}

	public Object setEmployee(Object q0) {
		mEmployee = (Employee) q0;
		return null;
	}

	public static EauAccount[] getEauAccountsByFileNr(int iValue, DEUVRecipient dEUVRecipient) {
		return null;
	}

	public void setDEUVRecipient(DEUVRecipient dEUVRecipient) {
		mDEUVRecipient = dEUVRecipient;
	}

	public Object setEmployee(Employee employee) {
		mEmployee = employee;
		return null;
	}

	public void setDEUVSender(DEUVSender dEUVSender) {
		mDEUVSender = dEUVSender;
	}
}
