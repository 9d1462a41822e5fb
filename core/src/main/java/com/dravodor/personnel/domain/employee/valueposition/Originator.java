package com.dravodor.personnel.domain.employee.valueposition;

public class Originator {

	private String mClassName;
	private int mPersistentValue;

	public String getClassName() {
		return mClassName;
	}

	public int getPersistentValue() {
		return mPersistentValue;
	}
}
