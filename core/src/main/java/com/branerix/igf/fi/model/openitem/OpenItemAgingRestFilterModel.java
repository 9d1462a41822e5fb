package com.branerix.igf.fi.model.openitem;

import java.time.LocalDate;

/** Selects the open items of one aging bucket as of a reference date. */
public class OpenItemAgingRestFilterModel {

	/**
	 * Both fields start as null, unlike the Optional fields of the rest filter that holds this
	 * model.
	 */
	private LocalDate mReferenceDate;

	private PersAccInfoAgingEntryType mPersAccInfoAgingEntryType;

	public LocalDate getReferenceDate() {
		return mReferenceDate;
	}

	public void setReferenceDate(LocalDate value) {
		mReferenceDate = value;
	}

	public PersAccInfoAgingEntryType getPersAccInfoAgingEntryType() {
		return mPersAccInfoAgingEntryType;
	}

	public void setPersAccInfoAgingEntryType(PersAccInfoAgingEntryType value) {
		mPersAccInfoAgingEntryType = value;
	}
}
