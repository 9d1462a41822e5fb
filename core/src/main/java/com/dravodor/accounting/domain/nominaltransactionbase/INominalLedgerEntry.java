/*
 * Base of the bank, personal account and tax entry interfaces, adding three read methods.
 */
package com.dravodor.accounting.domain.nominaltransactionbase;

import java.math.BigDecimal;

public interface INominalLedgerEntry extends INominalEntryBase {

	boolean changedDescription();

	BigDecimal getUseTaxNetAmount();

	BigDecimal getJournalRowNumber();
}
