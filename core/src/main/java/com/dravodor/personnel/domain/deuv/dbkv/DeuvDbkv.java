package com.dravodor.personnel.domain.deuv.dbkv;

import com.dravodor.personnel.domain.deuv.deuvdsme.DEUVDsme;
import com.dravodor.serverbase.query.PutDataException;

public class DeuvDbkv {
	private Object mKennzrk;
	private Object mKennzst;

	public void destroy() {
	}

	public boolean compareToOld(DeuvDbkv deuvDbkv) {
		return false;
	}

	public void makeReadOnly() {
	}

	public void makeSaveable() {
	}

	public DeuvDbkv createNew(DEUVDsme dEUVDsme) {
		return null;
	}

	public void setKennzst(String string) {
		mKennzst = string;
	}

	public void setKennzrk(Object aobject) throws PutDataException {
		mKennzrk = aobject;
	}

	public Object getKennzst() {
		return mKennzst;
	}

	public Object getLfdrv() {
		return null;
	}

	public Object getLfdkv() {
		return null;
	}

	public Object getSvtg() {
		return null;
	}

	public Object getZrbgkv() {
		return null;
	}

	public Object getZrenkv() {
		return null;
	}

	public Object getEzeg() {
		return null;
	}

	public Object getBygr() {
		return null;
	}

	public Object getKennzrk() {
		return mKennzrk;
	}

	public Object getLfdav() {
		return null;
	}
}
