/*
 * Mutable holder of the posting values preset for a bank statement entry;
 * BankStatementTransactionPresetManager fills every field from the entry in its constructor and
 * hands out this one instance, and no setter checks or copies its argument.
 */
package com.dravodor.accounting.domain.bankstatementposting;

import com.dravodor.accounting.ecsaleslist.ECSalesListTaxTypeEnum;
import java.util.List;
import java.util.Optional;

public class BankStatementTransactionPresetData {

	/**
	 * As built from account presets, Optional.empty() means no codes at all, otherwise there is
	 * one element per category in order, with an empty element for a category without a code.
	 */
	private Optional<List<Optional<String>>> mAnalysisCodes;

	private Object mCostUnit;

	private Object mCostCentre;

	private ECSalesListTaxTypeEnum mTaxType;

	private String mTaxCode;

	public Optional<List<Optional<String>>> getAnalysisCodes() {
		return mAnalysisCodes;
	}

	public void setAnalysisCodes(Optional<List<Optional<String>>> value) {
		mAnalysisCodes = value;
	}

	public Object getCostUnit() {
		return mCostUnit;
	}

	public void setCostUnit(Object value) {
		mCostUnit = value;
	}

	public Object getCostCentre() {
		return mCostCentre;
	}

	public void setCostCentre(Object value) {
		mCostCentre = value;
	}

	public ECSalesListTaxTypeEnum getTaxType() {
		return mTaxType;
	}

	public void setTaxType(ECSalesListTaxTypeEnum value) {
		mTaxType = value;
	}

	public String getTaxCode() {
		return mTaxCode;
	}

	public void setTaxCode(String value) {
		mTaxCode = value;
	}
}
