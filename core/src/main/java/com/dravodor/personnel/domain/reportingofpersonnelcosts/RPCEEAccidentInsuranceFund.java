/*
 * Holds one period of an employee's accident insurance assignment: fund id, risk class and serial
 * number, with the validity dates kept in the inherited RPCPeriod fields. Equality compares only
 * the three content fields, so two periods with the same assignment but different dates count as
 * equal.
 */
package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import java.util.Date;
import java.util.Objects;

/** Accident insurance assignment of one period. */
class RPCEEAccidentInsuranceFund extends RPCPeriod {
	String mOidAccidentInsuranceFund;
	String mClassOfRisk;
	String mSerialNumberAlpha;

	public RPCEEAccidentInsuranceFund(Date pValidFrom, Date pValidUntil, String pOidAccidentInsuranceFund, String pClassOfRisk, String pSerialNumberAlpha) {
		mValidFrom = pValidFrom;
		mValidUntil = pValidUntil;
		mOidAccidentInsuranceFund = pOidAccidentInsuranceFund;
		mClassOfRisk = pClassOfRisk;
		mSerialNumberAlpha = pSerialNumberAlpha;
	}

	/** Same content, ignoring object data and validity period. */
	@Override
	public boolean equals(Object other) {
		if (!(other instanceof RPCEEAccidentInsuranceFund)) {
			return false;
		}
		RPCEEAccidentInsuranceFund o = (RPCEEAccidentInsuranceFund) other;
		return same(mOidAccidentInsuranceFund, o.mOidAccidentInsuranceFund) && same(mClassOfRisk, o.mClassOfRisk) && same(mSerialNumberAlpha, o.mSerialNumberAlpha);
	}

	@Override
	public int hashCode() {
		// Hashes the same three fields that equals compares and leaves out the dates.
		return Objects.hash(mOidAccidentInsuranceFund, mClassOfRisk, mSerialNumberAlpha);
	}
}
