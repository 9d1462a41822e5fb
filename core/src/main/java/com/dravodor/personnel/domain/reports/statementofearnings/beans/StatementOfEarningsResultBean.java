package com.dravodor.personnel.domain.reports.statementofearnings.beans;

import com.dravodor.personnel.persistency.employee.valueposition.ValuepositionContainer;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class StatementOfEarningsResultBean {
	private Object mBlankLineOnSoe;
	private String mBruttoEinordnung;
	private String mCompressionKey;
	private String mDescription;
	private Object mEffectiveFrom;
	private Object mEffectiveUntil;
	private List mFactor1;
	private String mFactor2;
	private Object mFontOnSoe;
	private String mInfoText;
	private boolean mIsInfo;
	private String mOidCostCenter;
	private Object mOidValueType;
	private String mOidValueTypeGroup;
	private String mPercentage;
	private String mPerformfactor;
	private int mPositionOnSoE;
	private boolean mPrintDescription;
	private Object mPrintOnSoEFactor1;
	private Object mPrintOnSoEFactor2;
	private Object mPrintOnSoEResult;
	private String mRechenzeichen;
	private BigDecimal mResult;
	private String mShortDescription;
	private String mSteuerEinordnung;
	private String mSumCompressionKey;
	private String mSumFactor1;
	private String mSumResult;
	private String mSvEinordnung;
	private Object mValidFrom;
	private Date mValidUntil;
	private boolean mValueTypeNumber;

	public StatementOfEarningsResultBean() {
	}

	public StatementOfEarningsResultBean(ValuepositionContainer valuepositionContainer, boolean bValue) {
	}

	public StatementOfEarningsResultBean(StatementOfEarningsResultBean statementOfEarningsResultBean) {
	}

	public String getCompressionKey() {
		return mCompressionKey;
	}

	public boolean getValueTypeNumber() {
		return mValueTypeNumber;
	}

	public BigDecimal getResult() {
		return mResult;
	}

	public Object getEffectiveFrom() {
		return mEffectiveFrom;
	}

	public Object getValidFrom() {
		return mValidFrom;
	}

	public Date getValidUntil() {
		return mValidUntil;
	}

	public Object setValueTypeNumber(int iValue) {
		throw new UnsupportedOperationException("setValueTypeNumber(int)");
	}

	public String getSumCompressionKey() {
		return mSumCompressionKey;
	}

	public Object getPrintOnSoEResult() {
		return mPrintOnSoEResult;
	}

	public Object getPrintOnSoEFactor1() {
		return mPrintOnSoEFactor1;
	}

	public Object getPrintOnSoEFactor2() {
		return mPrintOnSoEFactor2;
	}

	public Object setOidCostCenter(String string) {
		mOidCostCenter = string;
		return null;
	}

	public boolean getCompressionOnSoe() {
		return false;
	}

	public List getFactor1() {
		return mFactor1;
	}

	public String getOidCostCenter() {
		return mOidCostCenter;
	}

	public String getFactor2() {
		return mFactor2;
	}

	public Object setFactor2(BigDecimal bigDecimal) {
		mFactor2 = bigDecimal == null ? null : String.valueOf(bigDecimal);
		return null;
	}

	public String getPercentage() {
		return mPercentage;
	}

	public Object setPercentage(BigDecimal bigDecimal) {
		mPercentage = bigDecimal == null ? null : String.valueOf(bigDecimal);
		return null;
	}

	public String getPerformfactor() {
		return mPerformfactor;
	}

	public Object setPerformfactor(BigDecimal bigDecimal) {
		mPerformfactor = bigDecimal == null ? null : String.valueOf(bigDecimal);
		return null;
	}

	public String getBruttoEinordnung() {
		return mBruttoEinordnung;
	}

	public String getSteuerEinordnung() {
		return mSteuerEinordnung;
	}

	public String getSvEinordnung() {
		return mSvEinordnung;
	}

	public void setBruttoEinordnung(String string) {
		mBruttoEinordnung = string;
	}

	public void setSteuerEinordnung(String string) {
		mSteuerEinordnung = string;
	}

	public void setSvEinordnung(String string) {
		mSvEinordnung = string;
	}

	public String getOidValueTypeGroup() {
		return mOidValueTypeGroup;
	}

	public Object getBlankLineOnSoe() {
		return mBlankLineOnSoe;
	}

	public Object getFontOnSoe() {
		return mFontOnSoe;
	}

	public Object setPositionOnSoE(Object arg0) {
		throw new UnsupportedOperationException("setPositionOnSoE(Object)");
	}

	public int getPositionOnSoE() {
		return mPositionOnSoE;
	}

	public Object setPrintOnSoEFactor1(Object arg0) {
		mPrintOnSoEFactor1 = arg0;
		return null;
	}

	public Object setPrintOnSoEFactor2(Object arg0) {
		mPrintOnSoEFactor2 = arg0;
		return null;
	}

	public Object setPrintOnSoEResult(Object arg0) {
		mPrintOnSoEResult = arg0;
		return null;
	}

	public void setFactor1(BigDecimal bigDecimal) {
		throw new UnsupportedOperationException("setFactor1(BigDecimal)");
	}

	public void setResult(BigDecimal bigDecimal) {
		mResult = bigDecimal;
	}

	public Object getNoPrintByZero() {
		return null;
	}

	public void setInfoText(String string) {
		mInfoText = string;
	}

	public void setCompressionKey(String string) {
		mCompressionKey = string;
	}

	public void setSumCompressionKey(String string) {
		mSumCompressionKey = string;
	}

	public void setPrintDescription(boolean bValue) {
		mPrintDescription = bValue;
	}

	public Object getOidValueType() {
		return mOidValueType;
	}

	public Object setRechenzeichen(String string) {
		mRechenzeichen = string;
		return null;
	}

	public String getInfoText() {
		return mInfoText;
	}

	public void setShortDescription(String string) {
		mShortDescription = string;
	}

	public void setDescription(String string) {
		mDescription = string;
	}

	public void setIsInfo(boolean bValue) {
		mIsInfo = bValue;
	}

	public Object setPositionOnSoE(int iValue) {
		mPositionOnSoE = iValue;
		return null;
	}

	public void setEffectiveFrom(Date date) {
		mEffectiveFrom = date;
	}

	public void setEffectiveUntil(Date date) {
		mEffectiveUntil = date;
	}

	public void setValidFrom(Date date) {
		mValidFrom = date;
	}

	public void setValidUntil(Date date) {
		mValidUntil = date;
	}

	public Object getEffectiveUntil() {
		return mEffectiveUntil;
	}

	public void setFactor1(boolean bValue) {
		throw new UnsupportedOperationException("setFactor1(boolean)");
	}

	public void setShortDescription(Object aobject) {
		mShortDescription = aobject == null ? null : String.valueOf(aobject);
	}

	public void setDescription(Object aobject) {
		mDescription = aobject == null ? null : String.valueOf(aobject);
	}

	public void setBlankLineOnSoe(Object aobject) {
		mBlankLineOnSoe = aobject;
	}

	public void setFontOnSoe(Object aobject) {
		mFontOnSoe = aobject;
	}

	public void setOidValueType(Object aobject) {
		mOidValueType = aobject;
	}

	public Object setValueTypeNumber(boolean bValue) {
		mValueTypeNumber = bValue;
		return null;
	}

	public void setSumResult(String string) {
		mSumResult = string;
	}

	public void setSumFactor1(String string) {
		mSumFactor1 = string;
	}

	public void setSumResult(Object q997) {
		mSumResult = q997 == null ? null : String.valueOf(q997);
	}

	public void setSumFactor1(Object q995) {
		mSumFactor1 = q995 == null ? null : String.valueOf(q995);
	}

	public void setSumResult(BigDecimal bigDecimal) {
		mSumResult = bigDecimal == null ? null : String.valueOf(bigDecimal);
	}

	public void setSumFactor1(BigDecimal bigDecimal) {
		mSumFactor1 = bigDecimal == null ? null : String.valueOf(bigDecimal);
	}

	public void setOidValueTypeGroup(String string) {
		mOidValueTypeGroup = string;
	}
}
