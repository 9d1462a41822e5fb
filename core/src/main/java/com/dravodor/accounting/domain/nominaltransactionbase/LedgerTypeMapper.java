package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.nominaltransactionbase.LedgerTypeEnum;

public class LedgerTypeMapper {

	public static boolean toString(LedgerTypeEnum ledgerTypeEnum) {
		throw new UnsupportedOperationException("LedgerTypeMapper.toString");
	}
}
