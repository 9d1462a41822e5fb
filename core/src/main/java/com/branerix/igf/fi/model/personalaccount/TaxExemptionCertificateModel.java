/*
 * Mutable holder for one tax exemption certificate: identity, certificate number, amount, validity
 * period, optional tax code and an optional used amount. The amount is a BigDecimal and the
 * validity period is not wrapped in Optional, while the tax code and used amount are. None of
 * these values is validated or given a default.
 */
package com.branerix.igf.fi.model.personalaccount;

import java.math.BigDecimal;
import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import java.util.Optional;
import com.branerix.igf.ca.model.common.TimePeriodModel;

public class TaxExemptionCertificateModel {

	private Optional<com.branerix.igf.fi.model.taxcode.TaxCodeShortModel> mTaxCode;

	/**
	 * Typed Optional<Object>, unlike the BigDecimal mAmount, so callers must know the stored type
	 * before comparing the two.
	 */
	private Optional<Object> mUsedAmount;

	private ObjectIdentifierModel mObjectIdentifier;

	/**
	 * The spelling Excemption is part of the accessor names, so anything that maps JavaBeans
	 * properties by name sees it spelled that way.
	 */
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

	public void setUsedAmount(Optional<Object> usedAmount) {
		mUsedAmount = usedAmount;
	}

	public void setObjectIdentifier(ObjectIdentifierModel objectIdentifier) {
		mObjectIdentifier = objectIdentifier;
	}

	public void setValidPeriod(TimePeriodModel validPeriod) {
		mValidPeriod = validPeriod;
	}

	public void setAmount(BigDecimal amount) {
		mAmount = amount;
	}

	public void setTaxExcemptionCertificateNumber(String taxExcemptionCertificateNumber) {
		mTaxExcemptionCertificateNumber = taxExcemptionCertificateNumber;
	}
}
