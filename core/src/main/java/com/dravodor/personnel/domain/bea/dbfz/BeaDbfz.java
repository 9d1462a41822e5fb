package com.dravodor.personnel.domain.bea.dbfz;

import com.dravodor.personnel.domain.bea.dsab.BeaDsab;
import com.dravodor.personnel.domain.bea.dseu.BeaDseu;
import java.util.Date;

public class BeaDbfz {
	private Object mFehlart;
	private Object mFehlbeg;
	private boolean mFehlend;

	public BeaDbfz() {
	}

	public BeaDbfz(BeaDsab beaDsab) {
	}

	public BeaDbfz(BeaDseu beaDseu) {
	}

	public Object getFehlart() {
		return mFehlart;
	}

	public boolean getFehlend() {
		return mFehlend;
	}

	public Object makeSaveable() {
		return null;
	}

	public Object makeReadOnly() {
		return null;
	}

	public BeaDbfz createNew(BeaDsab beaDsab) {
		return null;
	}

	public boolean checkAttributes(Date date) {
		return false;
	}

	public BeaDbfz createNew(BeaDseu beaDseu) {
		return null;
	}

	public Object getFehlbeg() {
		return mFehlbeg;
	}

	public void init() {
	}

	public void setFehlbeg(Date date) {
		mFehlbeg = date;
	}

	public void setFehlend(Date date) {
		throw new UnsupportedOperationException("setFehlend(Date)");
	}

	public void setFehlend(Object aobject) {
		throw new UnsupportedOperationException("setFehlend(Object)");
	}

	public void setFehlart(String string) {
		mFehlart = string;
	}
}
