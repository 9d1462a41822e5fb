package com.dravodor.accounting.servantimpl.bankaccount;

import com.branerix.igf.ca.model.currency.CurrencyModel;

public class BankAccountMapper {

	private BankAccountMapper mInstance;

	public static BankAccountMapper getInstance() {
		throw new UnsupportedOperationException("BankAccountMapper.getInstance");
	}

	public static CurrencyModel toModel(boolean arg0) {
		throw new UnsupportedOperationException("BankAccountMapper.toModel");
	}

	public static CurrencyModel toBO(CurrencyModel arg0) {
		throw new UnsupportedOperationException("BankAccountMapper.toBO");
	}
}
