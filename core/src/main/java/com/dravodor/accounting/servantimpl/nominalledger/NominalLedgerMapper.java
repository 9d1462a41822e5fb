package com.dravodor.accounting.servantimpl.nominalledger;

public class NominalLedgerMapper {

	public static Object getInstance() {
		throw new UnsupportedOperationException("NominalLedgerMapper.getInstance");
	}
}
