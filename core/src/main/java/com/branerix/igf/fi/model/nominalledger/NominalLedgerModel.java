/*
 * Holds the identity, code and description of a nominal ledger as a mutable bean, either empty
 * from the no-arg constructor or filled from a NominalLedger object, after which the setters can
 * overwrite any field.
 */
package com.branerix.igf.fi.model.nominalledger;

import com.dravodor.accounting.domain.nominalledger.NominalLedger;

import java.util.function.Consumer;
import com.dravodor.framework.domain.company.ICompany;
import com.branerix.igf.ca.model.common.ObjectIdentifierModel;

public class NominalLedgerModel {

	private ObjectIdentifierModel mIdent;

	private String mCode;

	private String mDescription;

	public NominalLedgerModel() {
	}

	/** the chart of accounts of the ledger; none gives an empty model (the preload of company data is not needed here) */
	public NominalLedgerModel(NominalLedger ledger, Consumer<ICompany[]> preloadCompanyShortDependentData) {
		// With a null ledger nothing is read, so identity, code and description all stay null,
		// just as after the no-arg constructor.
		if (ledger != null) {
			mIdent = new ObjectIdentifierModel(ledger);
			mCode = ledger.getCode();
			mDescription = ledger.getDescription();
		}
	}

	public String getCode() {
		return mCode;
	}

	public void setCode(String value) {
		mCode = value;
	}

	public String getDescription() {
		return mDescription;
	}

	public void setDescription(String value) {
		mDescription = value;
	}

	public ObjectIdentifierModel getIdent() {
		return mIdent;
	}

	public void setIdent(ObjectIdentifierModel value) {
		mIdent = value;
	}
}
