/*
 * Holds one carried-forward SI payment row with separate west and east amounts for HI, PI, UI and
 * NI, the PI and UI dues groups, and a valid-from date. The package-private constructor copies
 * every field from the row once. With no setters, the values stay as read. Amounts are null where
 * the row holds null.
 */
package com.dravodor.personnel.domain.employee.carriedforward.system.sidistance;

import com.dravodor.personnel.persistency.employee.cfofsidistance.CfofsidistanceContainer;
import java.math.BigDecimal;
import java.util.Date;

public class EECarriedForwardSIDistance {

	private int mDuesGroupPI;
	private int mDuesGroupUI;
	private BigDecimal mHIPaymentEast;
	private BigDecimal mHIPaymentWest;
	private BigDecimal mNIPaymentEast;
	private BigDecimal mNIPaymentWest;
	private BigDecimal mPIPaymentEast;
	private BigDecimal mPIPaymentWest;
	private BigDecimal mUIPaymentEast;
	private BigDecimal mUIPaymentWest;
	private Date mValidFrom;

	/**
	 * Only code in this package can build instances. A null row throws NullPointerException on the
	 * first field read.
	 */
	EECarriedForwardSIDistance(CfofsidistanceContainer c) {
		mValidFrom = c.validfrom;
		mDuesGroupPI = c.duesgrouppi;
		mDuesGroupUI = c.duesgroupui;
		mHIPaymentWest = c.hipaymentwest;
		mPIPaymentWest = c.pipaymentwest;
		mUIPaymentWest = c.uipaymentwest;
		mNIPaymentWest = c.nipaymentwest;
		mHIPaymentEast = c.hipaymenteast;
		mPIPaymentEast = c.pipaymenteast;
		mUIPaymentEast = c.uipaymenteast;
		mNIPaymentEast = c.nipaymenteast;
	}

	public int getDuesGroupPI() {
		return mDuesGroupPI;
	}

	public int getDuesGroupUI() {
		return mDuesGroupUI;
	}

	public BigDecimal getHIPaymentEast() {
		return mHIPaymentEast;
	}

	public BigDecimal getHIPaymentWest() {
		return mHIPaymentWest;
	}

	public BigDecimal getNIPaymentEast() {
		return mNIPaymentEast;
	}

	public BigDecimal getNIPaymentWest() {
		return mNIPaymentWest;
	}

	public BigDecimal getPIPaymentEast() {
		return mPIPaymentEast;
	}

	public BigDecimal getPIPaymentWest() {
		return mPIPaymentWest;
	}

	public BigDecimal getUIPaymentEast() {
		return mUIPaymentEast;
	}

	public BigDecimal getUIPaymentWest() {
		return mUIPaymentWest;
	}

	/**
	 * EECarriedForwardSIDistancePersistencyManager returns entries sorted ascending by this date.
	 */
	public Date getValidFrom() {
		return mValidFrom;
	}
}
