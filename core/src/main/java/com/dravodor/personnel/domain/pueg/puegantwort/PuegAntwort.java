package com.dravodor.personnel.domain.pueg.puegantwort;

import com.dravodor.personnel.domain.employee.Employee;

public class PuegAntwort {
	private Object mElterneigenschaftab;
	private String mHinweiscode;
	private Object mPuegKinder;

	public Object setElterneigenschaftab(Object arg0) {
		mElterneigenschaftab = arg0;
		return null;
	}

	public void setPuegKinder(PuegKind[] puegKinds) {
		mPuegKinder = puegKinds;
	}

	public boolean isReadOnly() {
		return false;
	}

	public boolean hasHinweiscode() {
		return false;
	}

	public Employee getEmployee() {
		return null;
	}

	public Object getPuegKinder() {
		return mPuegKinder;
	}

	public Object getElterneigenschaftab() {
		return mElterneigenschaftab;
	}

	public Object setHinweiscode(String string) {
		mHinweiscode = string;
		return null;
	}
}
