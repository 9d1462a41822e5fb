package com.branerix.igf.fi.model.personalaccount;

import java.math.BigDecimal;
import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import java.util.Optional;
import com.branerix.igf.ca.model.common.TimePeriodModel;

public class TaxExemptionCertificateModel {

	private String mTaxCode;

	private Optional<Object> mUsedAmount;

	private ObjectIdentifierModel mObjectIdentifier;

	private String mTaxExcemptionCertificateNumber;

	private BigDecimal mAmount;

	private TimePeriodModel mValidPeriod;

	public TimePeriodModel getValidPeriod() {
		return mValidPeriod;
	}

	public BigDecimal getAmount() {
		return mAmount;
	}

	public String getTaxExcemptionCertificateNumber() {
		return mTaxExcemptionCertificateNumber;
	}

	public String getTaxCode() {
		return mTaxCode;
	}

	public void setTaxCode(String value) {
		mTaxCode = value;
	}

	public ObjectIdentifierModel getObjectIdentifier() {
		return mObjectIdentifier;
	}

	public Optional<Object> getUsedAmount() {
		return mUsedAmount;
	}

	public void setUsedAmount(Optional<Object> arg0) {
		mUsedAmount = arg0;
	}

	public void setObjectIdentifier(ObjectIdentifierModel arg0) {
		mObjectIdentifier = arg0;
	}

	public void setValidPeriod(TimePeriodModel arg0) {
		mValidPeriod = arg0;
	}

	public void setAmount(BigDecimal arg0) {
		mAmount = arg0;
	}

	public void setTaxExcemptionCertificateNumber(String arg0) {
		mTaxExcemptionCertificateNumber = arg0;
	}
}
