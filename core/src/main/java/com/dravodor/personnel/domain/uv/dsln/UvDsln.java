package com.dravodor.personnel.domain.uv.dsln;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.deuvmessaging.AdviceStateEnum;
import com.dravodor.personnel.domain.uv.dsln.dbap.UvDslnDbap;
import com.dravodor.personnel.domain.uv.dsln.dbgt.UvDslnDbgt;
import com.dravodor.personnel.domain.uv.dssd.UvDssd;
import java.util.Date;

public class UvDsln {
	private Object mAccidentInsuranceFund;
	private Object mAdviceState;
	private boolean mAnuv;
	private String mAnzvers;
	private String mBbnrab;
	private String mBbnras;
	private String mBbnrep;
	private String mBbnrlb;
	private Object mBbnruv;
	private Object mCanceled;
	private int mCurrentFileNumber;
	private UvDslnDbgt[] mDbgts;
	private Object mEd;
	private String mErrorMessage;
	private int mFehlerAnz;
	private String mFehlerKennz;
	private Object mKennzst;
	private String mLfdNr;
	private String mMdgrund;
	private Object mMnr;
	private Object mMnrpin;
	private String mModId;
	private String mProdId;
	private boolean mTransmitted;
	private UvDssd mUvDssd;
	private String mUvgrund;
	private Object mValidUntil;
	private String mVorgangsId;
	private UvDslnDbgt mWithoutUvDuty;

	public Object getAdviceState() {
		return mAdviceState;
	}

	public Object getEd() {
		return mEd;
	}

	public Object getKennzst() {
		return mKennzst;
	}

	public Object getValidFrom() throws BusinessDomainException {
		return null;
	}

	public Object getValidUntil() throws BusinessDomainException {
		return mValidUntil;
	}

	public void setCanceled(String string) {
		mCanceled = string;
	}

	public void setMdgrund(String string) {
		mMdgrund = string;
	}

	public void setErrorMessage(String string) {
		mErrorMessage = string;
	}

	public boolean hasError() {
		return false;
	}

	public void setDbgts(UvDslnDbgt[] uvDslnDbgts) {
		mDbgts = uvDslnDbgts;
	}

	public void setWithoutUvDuty(UvDslnDbgt uvDslnDbgt) {
		mWithoutUvDuty = uvDslnDbgt;
	}

	public String getErrorMessage() {
		return mErrorMessage;
	}

	public Object getBbnruv() {
		return mBbnruv;
	}

	public Object getMnr() {
		return mMnr;
	}

	public UvDslnDbgt[] getDbgts() {
		return mDbgts;
	}

	public String getAnzvers() {
		return mAnzvers;
	}

	public void setUvgrund(String string) {
		mUvgrund = string;
	}

	public void setUvDssd(UvDssd uvDssd) {
		mUvDssd = uvDssd;
	}

	public void setValidUntil(Date date) {
		mValidUntil = date;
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

	public void setTransmitted(boolean bValue) {
		mTransmitted = bValue;
	}

	public void setCurrentFileNumber(int iValue) {
		mCurrentFileNumber = iValue;
	}

	public void setAdviceState(AdviceStateEnum adviceStateEnum) {
		mAdviceState = adviceStateEnum;
	}

	public UvDslnDbap createDbap() {
		return null;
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

	public boolean isDifferent(UvDsln uvDsln) {
		return false;
	}

	public String getVorgangsId() {
		return mVorgangsId;
	}

	public UvDsln makeCopy() {
		return null;
	}

	public void setAnzvers(String string) {
		mAnzvers = string;
	}

	public void setVorgangsId(String string) {
		mVorgangsId = string;
	}

	public void setBbnruv(String string) {
		mBbnruv = string;
	}

	public void setMnr(Object aobject) {
		mMnr = aobject;
	}

	public void setMnrpin(Object aobject) {
		mMnrpin = aobject;
	}

	public void setLfdNr(String string) {
		mLfdNr = string;
	}

	public void setBbnrlb(String string) {
		mBbnrlb = string;
	}

	public void setBbnras(String string) {
		mBbnras = string;
	}

	public void setAnuv(boolean bValue) {
		mAnuv = bValue;
	}

	public void setAccidentInsuranceFund(Object aobject) {
		mAccidentInsuranceFund = aobject;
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
}
