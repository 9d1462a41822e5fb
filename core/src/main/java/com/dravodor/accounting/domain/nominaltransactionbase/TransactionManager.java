package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.framework.domain.company.Jurisdiction;
import com.dravodor.framework.domain.company.JurisdictionFactory;
import com.dravodor.framework.domain.company.JurisdictionType;

/** The posting rules of transactions that depend on the company's jurisdiction. */
public class TransactionManager {
	private final Jurisdiction mJurisdiction;

	/**
	 * Built only through getTransactionManager. The jurisdiction is fixed for the manager's life.
	 */
	private TransactionManager(Jurisdiction jurisdiction) {
		mJurisdiction = jurisdiction;
	}

	public static TransactionManager getTransactionManager(JurisdictionType type) {
		return new TransactionManager(JurisdictionFactory.getJurisdiction(type));
	}

	public Jurisdiction getJurisdiction() {
		return mJurisdiction;
	}

	/**
	 * Where postings go to a tax register by tax date (the jurisdictions with tax date and tax
	 * register), the tax date must lie in the period of the document date.
	 */
	public boolean taxDateAndDocumentDateMustBeInSamePeriod(NominalTransactionBase transaction) {
		// The transaction is not looked at, so the answer is the same for every transaction of the
		// jurisdiction.
		return mJurisdiction.useTaxDate() && mJurisdiction.useTaxRegister();
	}

	/** EU acquisitions are mirrored over a transitory customer only under Italian law */
	public boolean useTransitoryCustomer() {
		return mJurisdiction.getType() == JurisdictionType.IT;
	}
}
