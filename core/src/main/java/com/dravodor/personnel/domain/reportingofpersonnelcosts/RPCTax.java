/*
 * Holds one version of an employee's tax data for the personnel cost report, with the validity
 * period inherited from RPCPeriod. Codes are ints, and allowances and amounts are BigDecimals.
 * equals compares every data column and ignores the period. hashCode leaves out the BigDecimal
 * columns so that it stays consistent with that value-based equality.
 */
package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Objects;

/** Tax data of one period. */
class RPCTax extends RPCPeriod {
	String mOidCommunity;
	String mOidTaxoffice;
	int mTaxBracket;
	int mChurchTaxEE;
	int mChurchTaxSpouse;
	int mTaxacation;
	int mPayeTaxFindings;
	String mChurchTaxDomicile;
	String mTin;
	/**
	 * These BigDecimal columns are compared by value through RPCPeriod.same, so a scale difference
	 * such as 100.0 against 100.00 does not make two versions differ.
	 */
	BigDecimal mPercentageSplit;
	BigDecimal mChildRelief;
	BigDecimal mFreeAllowanceYY;
	BigDecimal mFreeAllowanceMM;
	BigDecimal mFreeAllowanceWeekly;
	BigDecimal mFreeAllowanceDaily;
	BigDecimal mAddAmountYY;
	BigDecimal mAddAmountMM;
	BigDecimal mAddAmountWeekly;
	BigDecimal mAddAmountDaily;
	String mAssociationEE;

	/**
	 * Sets the inherited validity dates first, then stores the tax columns as given.
	 */
	public RPCTax(Date pValidFrom, Date pValidUntil, String pOidCommunity, String pOidTaxoffice, int pTaxBracket, int pChurchTaxEE, int pChurchTaxSpouse, int pTaxacation, int pPayeTaxFindings, String pChurchTaxDomicile, String pTin, BigDecimal pPercentageSplit, BigDecimal pChildRelief, BigDecimal pFreeAllowanceYY, BigDecimal pFreeAllowanceMM, BigDecimal pFreeAllowanceWeekly, BigDecimal pFreeAllowanceDaily, BigDecimal pAddAmountYY, BigDecimal pAddAmountMM, BigDecimal pAddAmountWeekly, BigDecimal pAddAmountDaily, String pAssociationEE) {
		mValidFrom = pValidFrom;
		mValidUntil = pValidUntil;
		mOidCommunity = pOidCommunity;
		mOidTaxoffice = pOidTaxoffice;
		mTaxBracket = pTaxBracket;
		mChurchTaxEE = pChurchTaxEE;
		mChurchTaxSpouse = pChurchTaxSpouse;
		mTaxacation = pTaxacation;
		mPayeTaxFindings = pPayeTaxFindings;
		mChurchTaxDomicile = pChurchTaxDomicile;
		mTin = pTin;
		mPercentageSplit = pPercentageSplit;
		mChildRelief = pChildRelief;
		mFreeAllowanceYY = pFreeAllowanceYY;
		mFreeAllowanceMM = pFreeAllowanceMM;
		mFreeAllowanceWeekly = pFreeAllowanceWeekly;
		mFreeAllowanceDaily = pFreeAllowanceDaily;
		mAddAmountYY = pAddAmountYY;
		mAddAmountMM = pAddAmountMM;
		mAddAmountWeekly = pAddAmountWeekly;
		mAddAmountDaily = pAddAmountDaily;
		mAssociationEE = pAssociationEE;
	}

	/** Same content, ignoring object data and validity period. */
	@Override
	public boolean equals(Object other) {
		// instanceof also rejects null.
		if (!(other instanceof RPCTax)) {
			return false;
		}
		RPCTax o = (RPCTax) other;
		// Ints are compared with ==. Strings and BigDecimals go through RPCPeriod.same, where
		// BigDecimals use compareTo. mValidFrom and mValidUntil are not compared.
		return same(mOidCommunity, o.mOidCommunity) && same(mOidTaxoffice, o.mOidTaxoffice) && mTaxBracket == o.mTaxBracket && mChurchTaxEE == o.mChurchTaxEE && mChurchTaxSpouse == o.mChurchTaxSpouse && mTaxacation == o.mTaxacation && mPayeTaxFindings == o.mPayeTaxFindings && same(mChurchTaxDomicile, o.mChurchTaxDomicile) && same(mTin, o.mTin) && same(mPercentageSplit, o.mPercentageSplit) && same(mChildRelief, o.mChildRelief) && same(mFreeAllowanceYY, o.mFreeAllowanceYY) && same(mFreeAllowanceMM, o.mFreeAllowanceMM) && same(mFreeAllowanceWeekly, o.mFreeAllowanceWeekly) && same(mFreeAllowanceDaily, o.mFreeAllowanceDaily) && same(mAddAmountYY, o.mAddAmountYY) && same(mAddAmountMM, o.mAddAmountMM) && same(mAddAmountWeekly, o.mAddAmountWeekly) && same(mAddAmountDaily, o.mAddAmountDaily) && same(mAssociationEE, o.mAssociationEE);
	}

	@Override
	public int hashCode() {
		// Hashes only the String and int columns. BigDecimal.hashCode depends on scale, so hashing
		// the amounts would give 100.0 and 100.00 different hashes even though equals treats them
		// as equal. Leaving the amounts out keeps equal objects hashing alike.
		return Objects.hash(mOidCommunity, mOidTaxoffice, mTaxBracket, mChurchTaxEE, mChurchTaxSpouse, mTaxacation, mPayeTaxFindings, mChurchTaxDomicile, mTin, mAssociationEE);
	}
}
