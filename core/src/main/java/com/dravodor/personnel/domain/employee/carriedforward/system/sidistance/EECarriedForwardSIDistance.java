package com.dravodor.personnel.domain.employee.carriedforward.system.sidistance;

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

	public Date getValidFrom() {
		return mValidFrom;
	}
}
