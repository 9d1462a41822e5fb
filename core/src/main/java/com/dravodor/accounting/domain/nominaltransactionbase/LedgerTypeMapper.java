package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.nominaltransactionbase.LedgerTypeEnum;

/**
 * Static helper; the text is value() as a decimal number, not the constant name.
 */
public class LedgerTypeMapper {

	/** Persisted/protocol text of a ledger type: its numeric value, null stays null. */
	public static String toString(LedgerTypeEnum ledgerTypeEnum) {
		return ledgerTypeEnum == null ? null : String.valueOf(ledgerTypeEnum.value());
	}
}
