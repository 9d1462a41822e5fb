package com.branerix.igf.fi.model.nominalledger;

import com.dravodor.accounting.domain.nominalledger.NominalLedger;

import java.util.function.Consumer;
import com.dravodor.framework.domain.company.ICompany;
import com.branerix.igf.ca.model.common.ObjectIdentifierModel;

public class NominalLedgerModel {

	private ObjectIdentifierModel mIdent;

	public NominalLedgerModel(NominalLedger arg0, Consumer<ICompany[]> arg1) {
	}

	public ObjectIdentifierModel getIdent() {
		return mIdent;
	}

	public void setIdent(ObjectIdentifierModel value) {
		mIdent = value;
	}
}
