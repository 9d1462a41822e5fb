package com.dravodor.personnel.domain.employee.relative;

/** Transfer form of one relative (IDL struct): the relative with its employee, and one period. */
public class EERelativeStruct {

	public EERelativeHistoryStruct history;
	public EERelativeRootStruct root;

	/**
	 * Leaves both parts null, to be filled field by field.
	 */
	public EERelativeStruct() {
	}

	public EERelativeStruct(EERelativeRootStruct root, EERelativeHistoryStruct history) {
		this.root = root;
		this.history = history;
	}
}
