package com.dravodor.accounting.domain.nominalledger;

public class NominalLedgerItemTypeMapper {

	public static int toInt(Object object) {
		throw new UnsupportedOperationException("NominalLedgerItemTypeMapper.toInt");
	}
}
