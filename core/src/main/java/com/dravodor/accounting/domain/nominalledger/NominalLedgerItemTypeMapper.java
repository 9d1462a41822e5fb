package com.dravodor.accounting.domain.nominalledger;

import com.dravodor.accounting.nominalledger.NominalLedgerItemTypeEnum;

/** The number of a nominal ledger item kind (0 group, 1 account). */
public class NominalLedgerItemTypeMapper {

	/**
	 * A null type throws NullPointerException; there is no default number.
	 */
	public static int toInt(NominalLedgerItemTypeEnum type) {
		return type.value();
	}
}
