package com.branerix.igf.fi.model.nominalledger;

import java.util.function.Consumer;
import com.dravodor.framework.domain.company.ICompany;
import com.branerix.igf.ca.model.common.ObjectIdentifierModel;

public class NominalLedgerModel {

	public NominalLedgerModel(NominalLedger arg0, Consumer<ICompany[]> arg1) {
	}

	public static ObjectIdentifierModel getIdent() {
		throw new UnsupportedOperationException("NominalLedgerModel.getIdent");
	}
}
