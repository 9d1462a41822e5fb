package com.dravodor.personnel.domain.lstb.lstbaccount;

import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.lstb.LStB;
import com.dravodor.personnel.domain.lstb.TypeOfInstructionEnum;
import com.dravodor.personnel.domain.pcompany.PCompany;
import java.util.Date;

public class LStBAccount {
	public static Object CancelFlag;
	private boolean mAcknowledged;
	private Date mCreatedOn;
	private boolean mDeleted;
	private Object mETIN;
	private Date mEffectiveFrom;
	private Employee mEmployee;
	private String mErrorMessage;
	private Object mFirstname;
	private String mIdNr;
	private boolean mIncorrect;
	private boolean mManual;
	private Object mOrdnungsmerkmal;
	private PCompany mPCompany;
	private Object mPersonnelnumber;
	private String mReferenzKmId;
	private Object mSurname;
	private String mTaxNumber;
	private boolean mTransmitted;
	private Object mTypeOfInstruction;
	private Object mValidFrom;
	private Object mValidUntil;

	public Date getEffectiveFrom() {
		return mEffectiveFrom;
	}

	public Object setValidFrom(Date date) {
		mValidFrom = date;
		return null;
	}

	public String setValidUntil(Date date) {
		mValidUntil = date;
		return null;
	}

	public void setReferenzKmId(String string) {
		mReferenzKmId = string;
	}

	public String getKmId() {
		return null;
	}

	public Object check() {
		return null;
	}

	public Object getValidFrom() {
		return mValidFrom;
	}

	public Object getValidUntil() {
		return mValidUntil;
	}

	public Object getETIN() {
		return mETIN;
	}

	public String getIdNr() {
		return mIdNr;
	}

	public Object getOrdnungsmerkmal() {
		return mOrdnungsmerkmal;
	}

	public Object getSurname() {
		return mSurname;
	}

	public Object getFirstname() {
		return mFirstname;
	}

	public String getTaxNumber() {
		return mTaxNumber;
	}

	public Object getTypeOfInstruction() {
		return mTypeOfInstruction;
	}

	public String getReferenzKmId() {
		return mReferenzKmId;
	}

	public Employee getEmployee() {
		return mEmployee;
	}

	public void setEffectiveFrom(Date date) {
		mEffectiveFrom = date;
	}

	public void setCreatedOn(Date date) {
		mCreatedOn = date;
	}

	public void setTransmitted(boolean bValue) {
		mTransmitted = bValue;
	}

	public PCompany getPCompany() {
		return mPCompany;
	}

	public void setAcknowledged(boolean bValue) {
		mAcknowledged = bValue;
	}

	public void setIncorrect(boolean bValue) {
		mIncorrect = bValue;
	}

	public void setManual(boolean bValue) {
		mManual = bValue;
	}

	public void setErrorMessage(String string) {
		mErrorMessage = string;
	}

	public void setDeleted(boolean bValue) {
		mDeleted = bValue;
	}

	public Object getPersonnelnumber() {
		return mPersonnelnumber;
	}

	public LStB getLStB() {
		return null;
	}

	public void setTaxNumber(String string) {
		mTaxNumber = string;
	}

	public void setOrdnungsmerkmal(String string) {
		mOrdnungsmerkmal = string;
	}

	public void setIdNr(String string) {
		mIdNr = string;
	}

	public void setETIN(String string) {
		mETIN = string;
	}

	public void setPersonnelnumber(int iValue) {
		mPersonnelnumber = iValue;
	}

	public void setSurname(String string) {
		mSurname = string;
	}

	public void setFirstname(String string) {
		mFirstname = string;
	}

	public void setTypeOfInstruction(TypeOfInstructionEnum typeOfInstructionEnum) {
		mTypeOfInstruction = typeOfInstructionEnum;
	}

	public Object setEmployee(Employee employee) {
		mEmployee = employee;
		return null;
	}

	public Object setValidFrom(Object aobject) {
		mValidFrom = aobject;
		return null;
	}

	public String setValidUntil(Object aobject) {
		mValidUntil = aobject;
		return null;
	}

	public void setPCompany(PCompany pCompany) {
		mPCompany = pCompany;
	}

	public void setOrdnungsmerkmal(Object aobject) {
		mOrdnungsmerkmal = aobject;
	}

	public void setETIN(Object aobject) {
		mETIN = aobject;
	}

	public void setPersonnelnumber(Object aobject) {
		mPersonnelnumber = aobject;
	}

	public void setSurname(Object aobject) {
		mSurname = aobject;
	}

	public void setFirstname(Object aobject) {
		mFirstname = aobject;
	}
}
