/*
 * Holder for a credit insurance contract: identity, contract number and an optional retention
 * percentage. Accessors store and return references unchanged.
 */
package com.branerix.igf.fi.model.personalaccount.creditcontrol;

import java.math.BigDecimal;

import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import java.util.Optional;

public class CreditInsuranceContractModel {

	private ObjectIdentifierModel mObjectIdentifier;

	/**
	 * Optional BigDecimal that is null until set, so a never-set field and an empty Optional
	 * differ.
	 */
	private Optional<BigDecimal> mRetentionInPercent;

	private String mContractNumber;

	public String getContractNumber() {
		return mContractNumber;
	}

	public Optional<BigDecimal> getRetentionInPercent() {
		return mRetentionInPercent;
	}

	public ObjectIdentifierModel getObjectIdentifier() {
		return mObjectIdentifier;
	}

	public void setObjectIdentifier(ObjectIdentifierModel objectIdentifier) {
		mObjectIdentifier = objectIdentifier;
	}

	public void setContractNumber(String contractNumber) {
		mContractNumber = contractNumber;
	}

	public void setRetentionInPercent(Optional<BigDecimal> retentionInPercent) {
		mRetentionInPercent = retentionInPercent;
	}
}
