package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.framework.domain.correspondencetext.CorrespondenceText;

/** The text printed on the balance statements of a personal account report: a correspondence text of the company. */
public class BalanceStatementText {

	private final CorrespondenceText mCorrespondenceText;

	public BalanceStatementText(CorrespondenceText correspondenceText) {
		// The text is kept as given. Null is accepted and returned as is.
		mCorrespondenceText = correspondenceText;
	}

	public CorrespondenceText getCorrespondenceText() {
		return mCorrespondenceText;
	}
}
