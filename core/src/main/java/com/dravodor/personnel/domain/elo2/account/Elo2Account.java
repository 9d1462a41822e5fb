package com.dravodor.personnel.domain.elo2.account;

import com.dravodor.personnel.domain.elo2.AdviceStateEnum;
import com.dravodor.personnel.domain.elo2.ReasonOfDeliveryEnum;
import com.dravodor.personnel.domain.elo2.dueab.Elo2Dueab;
import com.dravodor.personnel.domain.elo2.duean.Elo2Duean;
import com.dravodor.personnel.domain.elo2.dueum.Elo2Dueum;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.pcompany.PCompany;
import java.util.Date;

public class Elo2Account {
	private boolean mAdviceState;
	private int mAnswerFileNumber;
	private String mCreatedOn;
	private Object mEffectiveFrom;
	private String mEmployerTaxNumber;
	private String mOrdnungsMerkmal;
	private Object mPCompany;
	private boolean mPlant;
	private boolean mReasonOfDelivery;
	private Object mTaxnumber;
	private boolean mTransmitted;
	private Object mValidFrom;
	private boolean mValidUntil;

	public Elo2Account() {
	}

	public Elo2Account(Employee employee) {
	}

	public boolean getAdviceState() {
		return mAdviceState;
	}

	public boolean getIsManual() {
		return false;
	}

	public String getDomainKey() {
		return null;
	}

	public Object getValidFrom() {
		return mValidFrom;
	}

	public void setCreatedOn(String string) {
		mCreatedOn = string;
	}

	public void setTaxnumber(String string) {
		mTaxnumber = string;
	}

	public void setEffectiveFrom(Date date) {
		mEffectiveFrom = date;
	}

	public void setValidFrom(Date date) {
		mValidFrom = date;
	}

	public void setOrdnungsMerkmal(String string) {
		mOrdnungsMerkmal = string;
	}

	public void setEmployerTaxNumber(String string) {
		mEmployerTaxNumber = string;
	}

	public Object getTaxnumber() {
		return mTaxnumber;
	}

	public Object getPCompany() {
		return mPCompany;
	}

	public Employee getEmployee() {
		return null;
	}

	public boolean getReasonOfDelivery() {
		return mReasonOfDelivery;
	}

	public Elo2Dueum getElo2Dueum() {
		return null;
	}

	public Elo2Duean getElo2Duean() {
		return null;
	}

	public void makeSaveable() {
	}

	public Elo2Dueab getElo2Dueab() {
		return null;
	}

	public Object getEffectiveFrom() {
		return mEffectiveFrom;
	}

	public boolean getElo2Elstam() {
		return false;
	}

	public boolean getValidUntil() {
		return mValidUntil;
	}

	public void setValidUntil(Date date) {
		throw new UnsupportedOperationException("setValidUntil(Date)");
	}

	public boolean getPlant() {
		return mPlant;
	}

	public String getEmployerTaxNumber() {
		return mEmployerTaxNumber;
	}

	public void setPCompany(PCompany pCompany) {
		mPCompany = pCompany;
	}

	public void setPlant(Object aobject) {
		throw new UnsupportedOperationException("setPlant(Object)");
	}

	public void setAnswerFileNumber(int iValue) {
		mAnswerFileNumber = iValue;
	}

	public void setTransmitted(boolean bValue) {
		mTransmitted = bValue;
	}

	public void setReasonOfDelivery(ReasonOfDeliveryEnum reasonOfDeliveryEnum) {
		throw new UnsupportedOperationException("setReasonOfDelivery(ReasonOfDeliveryEnum)");
	}

	public void setPCompany(Object aobject) {
		mPCompany = aobject;
	}

	public void setAdviceState(AdviceStateEnum adviceStateEnum) {
		throw new UnsupportedOperationException("setAdviceState(AdviceStateEnum)");
	}

	public void setValidFrom(Object aobject) {
		mValidFrom = aobject;
	}

	public void setTaxnumber(Object aobject) {
		mTaxnumber = aobject;
	}

	public void addError(Object aobject) {
	}
}
