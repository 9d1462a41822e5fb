package com.dravodor.personnel.domain.reports.statementofcontribution;

import com.dravodor.personnel.domain.employee.employment.Employment;
import java.util.Date;

/**
 * The periods of a retroactive calculation of an employee: the month it went back to, and the
 * employment period as it is now (new) and as it was before (old), each with its employment.
 */
public class RetroActiveDates {
	/**
	 * No constructor sets anything, so every date and employment is null until its setter runs.
	 * Nothing here checks that from precedes until, or that the new and old periods relate.
	 */
	private Date mRetroActiveDate;
	private Date mNewValidFrom;
	private Date mNewValidUntil;
	private Date mOldValidFrom;
	private Date mOldValidUntil;
	/**
	 * Employment objects are held by reference, with no copy.
	 */
	private Employment mNewEmployment;
	private Employment mOldEmployment;

	public Date getRetroActiveDate() {
		return mRetroActiveDate;
	}

	public void setRetroActiveDate(Date value) {
		mRetroActiveDate = value;
	}

	public Date getNewValidFrom() {
		return mNewValidFrom;
	}

	public void setNewValidFrom(Date value) {
		mNewValidFrom = value;
	}

	public Date getNewValidUntil() {
		return mNewValidUntil;
	}

	public void setNewValidUntil(Date value) {
		mNewValidUntil = value;
	}

	public Date getOldValidFrom() {
		return mOldValidFrom;
	}

	public void setOldValidFrom(Date value) {
		mOldValidFrom = value;
	}

	public Date getOldValidUntil() {
		return mOldValidUntil;
	}

	public void setOldValidUntil(Date value) {
		mOldValidUntil = value;
	}

	public Employment getNewEmployment() {
		return mNewEmployment;
	}

	public void setNewEmployment(Employment value) {
		mNewEmployment = value;
	}

	public Employment getOldEmployment() {
		return mOldEmployment;
	}

	public void setOldEmployment(Employment value) {
		mOldEmployment = value;
	}
}
