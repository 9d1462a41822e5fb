package com.branerix.igf.ca.mapper;

import com.branerix.igf.ca.model.currency.CurrencyModel;
import com.dravodor.accounting.persistency.nltransaction.NltransactionContainer;

public class ObjectIdentifierModelMapper {

	public static ObjectIdentifierModelMapper getInstance() {
		throw new UnsupportedOperationException("ObjectIdentifierModelMapper.getInstance");
	}

	public static CurrencyModel toModel(NltransactionContainer arg0) {
		throw new UnsupportedOperationException("ObjectIdentifierModelMapper.toModel");
	}
}
