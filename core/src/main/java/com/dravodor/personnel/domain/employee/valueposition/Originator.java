package com.dravodor.personnel.domain.employee.valueposition;

/** A class that value positions can stem from, with the number stored for it in the position rows. */
public class Originator {

	private final String mClassName;
	private final int mPersistentValue;

	/**
	 * persistentValue is the number stored as parent type, and OriginatorFactory assigns it
	 * counting up from 1.
	 */
	public Originator(String className, int persistentValue) {
		mClassName = className;
		mPersistentValue = persistentValue;
	}

	public String getClassName() {
		return mClassName;
	}

	public int getPersistentValue() {
		return mPersistentValue;
	}
}
