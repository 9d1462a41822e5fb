package com.dravodor.accounting.domain.currencyrevaluation;

public class CurrencyRevaluationSession {
	private boolean mAutomaticPosting;
	private boolean mCode;


	public boolean getAutomaticPosting() {
		return mAutomaticPosting;
	}

	public boolean getCode() {
		return mCode;
	}
}
