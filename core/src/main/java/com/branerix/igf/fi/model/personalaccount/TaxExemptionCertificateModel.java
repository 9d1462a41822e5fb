package com.branerix.igf.fi.model.personalaccount;

import java.math.BigDecimal;
import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import java.util.Optional;
import com.branerix.igf.ca.model.common.TimePeriodModel;

public class TaxExemptionCertificateModel {

	private Optional<com.branerix.igf.fi.model.taxcode.TaxCodeShortModel> mTaxCode;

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

	public Optional<com.branerix.igf.fi.model.taxcode.TaxCodeShortModel> getTaxCode() {
		return mTaxCode;
	}

	public void setTaxCode(Optional<com.branerix.igf.fi.model.taxcode.TaxCodeShortModel> value) {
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
