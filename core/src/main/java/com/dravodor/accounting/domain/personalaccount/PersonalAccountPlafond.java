package com.dravodor.accounting.domain.personalaccount;

import java.math.BigDecimal;
import java.util.Date;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTaxEntry;
import com.dravodor.accounting.domain.taxcode.TaxCode;

public class PersonalAccountPlafond {

	private TaxCode mTaxCode;

	private String mDocumentNumber;

	private BigDecimal mAmount;

	private Date mValidFrom;

	private Date mValidTo;

	public PersonalAccountPlafond(PersonalAccount arg0) {
	}

	public PersonalAccountPlafond(String arg0, Object arg1, PersonalAccount arg2) {
	}

	public Date getValidTo() {
		return mValidTo;
	}

	public Date getValidFrom() {
		return mValidFrom;
	}

	public BigDecimal getAmount() {
		return mAmount;
	}

	public String getDocumentNumber() {
		return mDocumentNumber;
	}

	public TaxCode getTaxCode() {
		return mTaxCode;
	}

	public BigDecimal getUsedAmount() {
		throw new UnsupportedOperationException("PersonalAccountPlafond.getUsedAmount");
	}

	public void setAmount(BigDecimal arg0) {
		mAmount = arg0;
	}

	public void setDocumentNumber(String arg0) {
		mDocumentNumber = arg0;
	}

	public void addFromPlafond(NominalTaxEntry[] arg0) {
		throw new UnsupportedOperationException("PersonalAccountPlafond.addFromPlafond");
	}

	public void removeFromPlafond(NominalTaxEntry[] arg0) {
		throw new UnsupportedOperationException("PersonalAccountPlafond.removeFromPlafond");
	}

	public void setTaxCode(TaxCode arg0) {
		mTaxCode = arg0;
	}

	public void setValidFrom(Date arg0) {
		mValidFrom = arg0;
	}

	public void setValidTo(Date arg0) {
		mValidTo = arg0;
	}
}
