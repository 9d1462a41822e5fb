/*
 * Plain holder of an employee's payroll status: valuation flags and message, journalizing and
 * check dates, access settings, licence counter and company. All fields are read through getters.
 * Only the retroactive-calculation ban date also has a setter, and its accessors use a lowercase
 * d.
 */
package com.dravodor.personnel.domain.employee;

import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.serverbase.domain.exception.StoredException;
import java.math.BigDecimal;
import java.util.Date;

public class EmployeeData {

	/**
	 * Null unless set through setdateOfBanRetroactiveCalculation.
	 */
	private Date mDateOfBanRetroactiveCalculation;
	private StoredException mException;
	private boolean mInValuation;
	private Date mJournalizedUntil;
	private Date mLastCheck;
	/**
	 * BigDecimal, so null rather than zero when never assigned.
	 */
	private BigDecimal mLicenceCounter;
	private boolean mMasterdatachecked;
	private PCompany mPCompany;
	/**
	 * Primitive int: 0 when never assigned, never null.
	 */
	private int mPersonnelnumber;
	private boolean mRetroactiveEntry;
	private boolean mSpecialAccess;
	/**
	 * Integer level kept next to the boolean mSpecialAccess flag; 0 when never assigned.
	 */
	private int mSpecialAccessLevel;
	private Date mStartEffectiveFrom;
	private String mStateOfValMessage;
	/**
	 * Valuation outcome flag; its text is kept apart in mStateOfValMessage.
	 */
	private boolean mStateOfValuation;
	private Date mValuateEffectiveFrom;
	private Date mValuateValidFrom;
	private boolean mWaitForValuation;

	public StoredException getException() {
		return mException;
	}

	public boolean getInValuation() {
		return mInValuation;
	}

	public Date getJournalizedUntil() {
		return mJournalizedUntil;
	}

	public Date getLastCheck() {
		return mLastCheck;
	}

	public BigDecimal getLicenceCounter() {
		return mLicenceCounter;
	}

	public boolean getMasterdatachecked() {
		return mMasterdatachecked;
	}

	public PCompany getPCompany() {
		return mPCompany;
	}

	public int getPersonnelnumber() {
		return mPersonnelnumber;
	}

	public boolean getRetroactiveEntry() {
		return mRetroactiveEntry;
	}

	public boolean getSpecialAccess() {
		return mSpecialAccess;
	}

	public int getSpecialAccessLevel() {
		return mSpecialAccessLevel;
	}

	public Date getStartEffectiveFrom() {
		return mStartEffectiveFrom;
	}

	public String getStateOfValMessage() {
		return mStateOfValMessage;
	}

	public boolean getStateOfValuation() {
		return mStateOfValuation;
	}

	public Date getValuateEffectiveFrom() {
		return mValuateEffectiveFrom;
	}

	public Date getValuateValidFrom() {
		return mValuateValidFrom;
	}

	public boolean getWaitForValuation() {
		return mWaitForValuation;
	}

	/** The day up to which no retroactive calculation may reach back (null: no ban). */
	public Date getdateOfBanRetroactiveCalculation() {
		return mDateOfBanRetroactiveCalculation;
	}

	public void setdateOfBanRetroactiveCalculation(Date pDate) {
		mDateOfBanRetroactiveCalculation = pDate;
	}
}
