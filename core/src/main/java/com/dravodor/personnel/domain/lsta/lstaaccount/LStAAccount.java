package com.dravodor.personnel.domain.lsta.lstaaccount;

import com.dravodor.personnel.domain.lsta.LStA;
import com.dravodor.personnel.domain.plant.Plant;
import java.util.Date;

public class LStAAccount {
	private int mAdviceState;
	private boolean mCorrected;
	private String mCreatedOn;
	private String mCurrentFileNumber;
	private Plant mPlant;
	private Object mTaxNumber;
	private String mTaxOffice;
	private Object mValidFrom;

	public void setValidFrom(Date date) {
		mValidFrom = date;
	}

	public void setAdviceState(int iValue) {
		mAdviceState = iValue;
	}

	public void setCreatedOn(String string) {
		mCreatedOn = string;
	}

	public Object setCorrected(boolean bValue) {
		mCorrected = bValue;
		return null;
	}

	public Object makeSaveable() {
		return null;
	}

	public Object getEffectiveFrom() {
		return null;
	}

	public Object getValidFrom() {
		return mValidFrom;
	}

	public boolean getCorrected() {
		return mCorrected;
	}

	public Object getRetroActiveTreatment() {
		return null;
	}

	public LStA getLStA() {
		return null;
	}

	public Object getTimestamp() {
		return null;
	}

	public Object setTaxNumber(Object aobject) {
		mTaxNumber = aobject;
		return null;
	}

	public Object setCurrentFileNumber(String string) {
		mCurrentFileNumber = string;
		return null;
	}

	public void setPlant(Plant plant) {
		mPlant = plant;
	}

	public void setTaxOffice(String string) {
		mTaxOffice = string;
	}
}
