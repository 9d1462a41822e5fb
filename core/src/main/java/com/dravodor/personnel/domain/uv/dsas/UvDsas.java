package com.dravodor.personnel.domain.uv.dsas;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.AssignmentPCompanyAccidentInsuranceFund;
import com.dravodor.personnel.domain.deuvmessaging.AdviceStateEnum;
import com.dravodor.personnel.domain.global.accidentinsurancefund.AccidentInsuranceFund;
import com.dravodor.personnel.domain.uv.dsas.dbap.UvDsasDbap;
import com.dravodor.serverbase.query.PutDataException;
import java.util.Date;

public class UvDsas {
	private Object mAccidentInsuranceFund;
	private Object mAdviceState;
	private String mAfgrund;
	private Object mAssignmentPCompanyAIF;
	private String mBbnrab;
	private Object mBbnras;
	private String mBbnrep;
	private Object mBbnrlb;
	private Object mCanceled;
	private int mCurrentFileNumber;
	private Object mEd;
	private Object mErrorMessage;
	private int mFehlerAnz;
	private String mFehlerKennz;
	private Object mKennzst;
	private boolean mLfdNr;
	private boolean mMaster;
	private Object mMnr;
	private Object mMnrpin;
	private String mModId;
	private String mProdId;
	private boolean mTransmitted;
	private Object mUnrs;
	private Object mValidFrom;
	private Date mValidUntil;
	private String mVorgangsId;

	public UvDsas() {
	}

	public UvDsas(String string) {
	}

	public boolean isMaster() {
		return mMaster;
	}

	public boolean hasErrors() {
		return false;
	}

	public Object getAdviceState() {
		return mAdviceState;
	}

	public Object getEd() {
		return mEd;
	}

	public String getVorgangsId() {
		return mVorgangsId;
	}

	public Object getErrorMessage() {
		return mErrorMessage;
	}

	public void setCanceled(String string) {
		mCanceled = string;
	}

	public Object getPCompany() throws PutDataException {
		return null;
	}

	public boolean getJahr() {
		return false;
	}

	public void setMnr(String string) {
		mMnr = string;
	}

	public Object getMnr() {
		return mMnr;
	}

	public void setUnrs(String string) {
		mUnrs = string;
	}

	public void setMnrpin(String string) {
		mMnrpin = string;
	}

	public void setLfdNr(int iValue) {
		throw new UnsupportedOperationException("setLfdNr(int)");
	}

	public void setBbnrlb(String string) {
		mBbnrlb = string;
	}

	public void setBbnras(String string) {
		mBbnras = string;
	}

	public void setValidFrom(Date date) {
		mValidFrom = date;
	}

	public void setValidUntil(Date date) {
		mValidUntil = date;
	}

	public Object setVorgangsId(String string) {
		mVorgangsId = string;
		return null;
	}

	public void setBbnrab(String string) {
		mBbnrab = string;
	}

	public void setBbnrep(String string) {
		mBbnrep = string;
	}

	public void setFehlerKennz(String string) {
		mFehlerKennz = string;
	}

	public void setFehlerAnz(int iValue) {
		mFehlerAnz = iValue;
	}

	public void setKennzst(String string) {
		mKennzst = string;
	}

	public void setAfgrund(String string) {
		mAfgrund = string;
	}

	public void setTransmitted(boolean bValue) {
		mTransmitted = bValue;
	}

	public void setCurrentFileNumber(int iValue) {
		mCurrentFileNumber = iValue;
	}

	public void setAdviceState(AdviceStateEnum adviceStateEnum) {
		mAdviceState = adviceStateEnum;
	}

	public UvDsasDbap createDbap() {
		return null;
	}

	public Object getAssignmentPCompanyAIF() {
		return mAssignmentPCompanyAIF;
	}

	public void setErrorMessage(String string) {
		mErrorMessage = string;
	}

	public boolean getLfdNr() {
		return mLfdNr;
	}

	public Object getBbnras() {
		return mBbnras;
	}

	public Object getBbnrlb() {
		return mBbnrlb;
	}

	public Object getBbnruv() {
		return null;
	}

	public void setMaster(boolean bValue) {
		mMaster = bValue;
	}

	public boolean isCanceledManually() {
		return false;
	}

	public Object makeReadOnly() {
		return null;
	}

	public boolean getTransmitted() {
		return mTransmitted;
	}

	public void makeSaveable() {
	}

	public void destroy() {
	}

	public boolean hasFileError() {
		return false;
	}

	public Object getCanceled() {
		return mCanceled;
	}

	public Object getKennzst() {
		return mKennzst;
	}

	public boolean equalForCancellation(UvDsas uvDsas) {
		return false;
	}

	public Object getMnrpin() {
		return mMnrpin;
	}

	public Object getUnrs() {
		return mUnrs;
	}

	public String getObjectid() {
		return null;
	}

	public UvDsas makeCopy() {
		return null;
	}

	public Object getValidFrom() throws BusinessDomainException {
		return mValidFrom;
	}

	public UvDsasDbap getDbap() {
		return null;
	}

	public Object getAccidentInsuranceFund() throws BusinessDomainException {
		return mAccidentInsuranceFund;
	}

	public void setEd(Object aobject) {
		mEd = aobject;
	}

	public void setProdId(String string) {
		mProdId = string;
	}

	public void setModId(String string) {
		mModId = string;
	}

	public void setAccidentInsuranceFund(AccidentInsuranceFund accidentInsuranceFund) {
		mAccidentInsuranceFund = accidentInsuranceFund;
	}

	public void setAssignmentPCompanyAIF(AssignmentPCompanyAccidentInsuranceFund assignmentPCompanyAccidentInsuranceFund) {
		mAssignmentPCompanyAIF = assignmentPCompanyAccidentInsuranceFund;
	}
}
