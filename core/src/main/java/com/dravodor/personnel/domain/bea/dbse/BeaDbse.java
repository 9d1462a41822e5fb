package com.dravodor.personnel.domain.bea.dbse;

import com.dravodor.personnel.domain.bea.dsab.BeaDsab;
import com.dravodor.personnel.domain.bea.dseu.BeaDseu;
import java.math.BigDecimal;
import java.util.Date;

public class BeaDbse {
	private Object mAestedatbeg;
	private Object mFkt;
	private Object mKindfrb;
	private Object mStkl;

	public BeaDbse() {
	}

	public BeaDbse(BeaDsab beaDsab) {
	}

	public BeaDbse(BeaDseu beaDseu) {
	}

	public Object getAestedatbeg() {
		return mAestedatbeg;
	}

	public Object makeSaveable() {
		return null;
	}

	public Object makeReadOnly() {
		return null;
	}

	public BeaDbse createNew(BeaDsab beaDsab) {
		return null;
	}

	public BeaDbse createNew(BeaDseu beaDseu) {
		return null;
	}

	public Object getStkl() {
		return mStkl;
	}

	public Object getFkt() {
		return mFkt;
	}

	public Object getKindfrb() {
		return mKindfrb;
	}

	public void init() {
	}

	public Object setAestedatbeg(Object aobject) {
		mAestedatbeg = aobject;
		return null;
	}

	public void setStkl(int iValue) {
		mStkl = iValue;
	}

	public void setFkt(BigDecimal bigDecimal) {
		mFkt = bigDecimal;
	}

	public void setKindfrb(BigDecimal bigDecimal) {
		mKindfrb = bigDecimal;
	}

	public Object setAestedatbeg(Date date) {
		mAestedatbeg = date;
		return null;
	}
}
