package com.dravodor.personnel.domain.bea.dbne;

import com.dravodor.personnel.domain.bea.dsne.BeaDsne;
import java.math.BigDecimal;
import java.util.Date;

public class BeaDbne {
	private Object mAvend;
	private Object mAzwoech;
	private Object mBvunfort;
	private Object mBvunfortu;
	private Object mMonatbeg;
	private Object mMonatend;
	private Object mNettoeinmal;
	private Object mNettolfd;
	private Object mSvbrege;
	private Object mSvbregebeg;
	private Object mSvbregeend;
	private Object mSvbreglf;

	public BeaDbne() {
	}

	public BeaDbne(BeaDsne beaDsne) {
	}

	public void makeSaveable() {
	}

	public void makeReadOnly() {
	}

	public void createNew(BeaDsne beaDsne) {
	}

	public boolean checkAttributes() {
		return false;
	}

	public Object getAvend() {
		return mAvend;
	}

	public Object getMonatbeg() {
		return mMonatbeg;
	}

	public Object getMonatend() {
		return mMonatend;
	}

	public Object getSvbreglf() {
		return mSvbreglf;
	}

	public Object getSvbrege() {
		return mSvbrege;
	}

	public Object getSvbregebeg() {
		return mSvbregebeg;
	}

	public Object getSvbregeend() {
		return mSvbregeend;
	}

	public Object getNettolfd() {
		return mNettolfd;
	}

	public Object getNettoeinmal() {
		return mNettoeinmal;
	}

	public Object getAzwoech() {
		return mAzwoech;
	}

	public Object getTtaufent() {
		return null;
	}

	public Object getBvunfort() {
		return mBvunfort;
	}

	public Object getBvunfortu() {
		return mBvunfortu;
	}

	public void init() {
	}

	public void setAvend(Date date) {
		mAvend = date;
	}

	public void setMonatbeg(Date date) {
		mMonatbeg = date;
	}

	public void setMonatend(Date date) {
		mMonatend = date;
	}

	public void setSvbreglf(BigDecimal bigDecimal) {
		mSvbreglf = bigDecimal;
	}

	public Object setSvbrege(BigDecimal bigDecimal) {
		mSvbrege = bigDecimal;
		return null;
	}

	public void setNettolfd(BigDecimal bigDecimal) {
		mNettolfd = bigDecimal;
	}

	public Object setNettoeinmal(BigDecimal bigDecimal) {
		mNettoeinmal = bigDecimal;
		return null;
	}

	public void setSvbregebeg(Object aobject) {
		mSvbregebeg = aobject;
	}

	public Object setSvbregeend(Object aobject) {
		mSvbregeend = aobject;
		return null;
	}

	public void setBvunfort(String string) {
		mBvunfort = string;
	}

	public Object setBvunfortu(String string) {
		mBvunfortu = string;
		return null;
	}

	public Object setAzwoech(Object aobject) {
		mAzwoech = aobject;
		return null;
	}
}
