package com.dravodor.personnel.domain.deuv;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.global.accidentinsurancefund.AccidentInsuranceFund;
import com.dravodor.serverbase.query.PutDataException;
import java.math.BigDecimal;
import java.util.Date;

public class COR {
	private Object mPayment;
	private String mPaymentDescription;
	private boolean mReducedByYearlyLimit;
	private String mUvReason;

	public COR() {
	}

	public COR(String string, String string2, String string3, String string4, String string5, String string6, String string7, BigDecimal bigDecimal, String string8, String string9) {
	}

	public COR(Object q578, Object q597, Object q1578, String string, String string2, Object q1579, Object q1580, BigDecimal bigDecimal, Object q1581, Object q1582) {
	}

	public COR(Date date, Date date2, AccidentInsuranceFund accidentInsuranceFund, String string, String string2, AccidentInsuranceFund accidentInsuranceFund2, String string3, BigDecimal bigDecimal) {
	}

	public COR(Date date, Date date2, AccidentInsuranceFund accidentInsuranceFund, String string, String string2, AccidentInsuranceFund accidentInsuranceFund2, String string3, BigDecimal bigDecimal, BigDecimal bigDecimal2) {
	}

	public COR(Date date, Date date2, Object q1578, String string, String string2, Object q1579, Object q1580, BigDecimal bigDecimal, Object q1581, Object q1582) {
	}

	public Object getPayment() {
		return mPayment;
	}

	public void add(COR cOR) throws BusinessDomainException, PutDataException {
	}

	public void add(COR cOR, String string) throws BusinessDomainException, PutDataException {
	}

	public String getPaymentDescription() {
		return mPaymentDescription;
	}

	public void setPayment(BigDecimal bigDecimal) {
		mPayment = bigDecimal;
	}

	public void setUvReason(String string) {
		mUvReason = string;
	}

	public void setReducedByYearlyLimit(boolean bValue) {
		mReducedByYearlyLimit = bValue;
	}

	public Object getAif() {
		return null;
	}

	public String getMembershipNr() {
		return null;
	}

	public Object getAifCor() {
		return null;
	}

	public Object getCor() {
		return null;
	}

	public Object getWorktime() {
		return null;
	}

	public boolean isReducedByYearlyLimit() {
		return mReducedByYearlyLimit;
	}

	public void setPaymentDescription(String string) {
		mPaymentDescription = string;
	}
}
