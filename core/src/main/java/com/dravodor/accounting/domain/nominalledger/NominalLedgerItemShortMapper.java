package com.dravodor.accounting.domain.nominalledger;

public class NominalLedgerItemShortMapper {

	public static NominalLedgerAccount toNominalLedgerAccount(com.dravodor.accounting.nominalledger.optAccount optAccount) {
		throw new UnsupportedOperationException("NominalLedgerItemShortMapper.toNominalLedgerAccount");
	}
}
