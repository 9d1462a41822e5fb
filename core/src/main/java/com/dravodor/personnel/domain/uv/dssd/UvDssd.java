package com.dravodor.personnel.domain.uv.dssd;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.global.accidentinsurancefund.AccidentInsuranceFund;
import com.dravodor.personnel.domain.uv.dsas.UvDsas;
import com.dravodor.personnel.domain.uv.dssd.dbgt.UvDssdDbgt;
import java.util.Date;

public class UvDssd {
	private AccidentInsuranceFund mAccidentInsuranceFund;
	private boolean mAnzGtst;
	private String mBbnrab;
	private String mBbnras;
	private String mBbnrep;
	private String mBbnrlb;
	private String mBbnruv;
	private boolean mBeitragsmassstab;
	private String mDatensatzId;
	private UvDssdDbgt[] mDbgts;
	private Object mEd;
	private String mErrorMessage;
	private boolean mJahr;
	private String mLfdNr;
	private Object mMnr;
	private Object mMnrgbis;
	private Object mMnrgvon;
	private Object mPCompany;
	private UvDsas mUvDsas;
	private int mVersionsNr;
	private String mVorgangsId;

	public AccidentInsuranceFund getAccidentInsuranceFund() throws BusinessDomainException {
		return mAccidentInsuranceFund;
	}

	public Object getMnr() {
		return mMnr;
	}

	public Object getUnrs() {
		return null;
	}

	public Object getMnrgvon() {
		return mMnrgvon;
	}

	public Object getMnrgbis() {
		return mMnrgbis;
	}

	public boolean getBeitragsmassstab() {
		return mBeitragsmassstab;
	}

	public boolean getJahr() {
		return mJahr;
	}

	public static UvDssd[] getDssds(UvDsas uvDsas) {
		return null;
	}

	public UvDsas getUvDsas() {
		return mUvDsas;
	}

	public String getVorgangsId() {
		return mVorgangsId;
	}

	public String getBbnruv() {
		return mBbnruv;
	}

	public Object getEd() {
		return mEd;
	}

	public boolean isEqual(UvDssd uvDssd) {
		return false;
	}

	public String getObjectid() {
		return null;
	}

	public void makeReadOnly() {
	}

	public void makeSaveable() {
	}

	public void destroy() {
	}

	public boolean getAnzGtst() {
		return mAnzGtst;
	}

	public void setBbnrab(String string) {
		mBbnrab = string;
	}

	public void setBbnrep(String string) {
		mBbnrep = string;
	}

	public void setVersionsNr(int iValue) {
		mVersionsNr = iValue;
	}

	public void setEd(String string) {
		mEd = string;
	}

	public void setDatensatzId(String string) {
		mDatensatzId = string;
	}

	public void setVorgangsId(String string) {
		mVorgangsId = string;
	}

	public void setBbnrlb(String string) {
		mBbnrlb = string;
	}

	public void setBbnras(String string) {
		mBbnras = string;
	}

	public Object setLfdNr(Integer integer) {
		mLfdNr = integer == null ? null : String.valueOf(integer);
		return null;
	}

	public void setBbnruv(String string) {
		mBbnruv = string;
	}

	public void setMnr(String string) {
		mMnr = string;
	}

	public void setMnrgvon(Date date) {
		mMnrgvon = date;
	}

	public void setMnrgbis(Date date) {
		mMnrgbis = date;
	}

	public void setJahr(Integer integer) {
		throw new UnsupportedOperationException("setJahr(Integer)");
	}

	public void setBeitragsmassstab(Integer integer) {
		throw new UnsupportedOperationException("setBeitragsmassstab(Integer)");
	}

	public void setAnzGtst(Integer integer) {
		throw new UnsupportedOperationException("setAnzGtst(Integer)");
	}

	public void setUvDsas(UvDsas uvDsas) {
		mUvDsas = uvDsas;
	}

	public void setErrorMessage(String string) {
		mErrorMessage = string;
	}

	public String getBbnrlb() {
		return mBbnrlb;
	}

	public String getBbnras() {
		return mBbnras;
	}

	public String getLfdNr() {
		return mLfdNr;
	}

	public void setDbgts(UvDssdDbgt[] uvDssdDbgts) {
		mDbgts = uvDssdDbgts;
	}

	public boolean hasErrors() {
		return false;
	}

	public String getErrorMessage() {
		return mErrorMessage;
	}

	public UvDssdDbgt[] getDbgts() {
		return mDbgts;
	}

	public void setPCompany(Object aobject) {
		mPCompany = aobject;
	}

	public void setAccidentInsuranceFund(Object aobject) {
		mAccidentInsuranceFund = (AccidentInsuranceFund) aobject;
	}
}
