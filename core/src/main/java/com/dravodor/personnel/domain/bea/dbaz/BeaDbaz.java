package com.dravodor.personnel.domain.bea.dbaz;

import com.dravodor.personnel.domain.bea.dsab.BeaDsab;
import java.math.BigDecimal;
import java.util.Date;

public class BeaDbaz {
	private Object mAzaebeg;
	private boolean mAzaegr;
	private Object mAzvg;
	private Object mAzwoech;

	public BeaDbaz() {
	}

	public BeaDbaz(BeaDsab beaDsab) {
	}

	public Object getAzaebeg() {
		return mAzaebeg;
	}

	public Object makeSaveable() {
		return null;
	}

	public Object makeReadOnly() {
		return null;
	}

	public BeaDbaz createNew(BeaDsab beaDsab) {
		return null;
	}

	public boolean checkAttributes() {
		return false;
	}

	public boolean getAzaegr() {
		return mAzaegr;
	}

	public Object getAzvg() {
		return mAzvg;
	}

	public Object getAzwoech() {
		return mAzwoech;
	}

	public void init() {
	}

	public void setAzwoech(BigDecimal bigDecimal) {
		mAzwoech = bigDecimal;
	}

	public void setAzaegr(int iValue) {
		throw new UnsupportedOperationException("setAzaegr(int)");
	}

	public void setAzaebeg(Date date) {
		mAzaebeg = date;
	}

	public void setAzvg(BigDecimal bigDecimal) {
		mAzvg = bigDecimal;
	}

	public void setAzaebeg(Object aobject) {
		mAzaebeg = aobject;
	}

	public void setAzwoech(Object aobject) {
		mAzwoech = aobject;
	}

	public void setAzvg(Object aobject) {
		mAzvg = aobject;
	}

	public void setAzaegr(boolean bValue) {
		mAzaegr = bValue;
	}
}
