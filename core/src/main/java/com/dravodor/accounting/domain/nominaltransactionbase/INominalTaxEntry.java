/*
 * Tax entry view that adds only whether the tax is input tax.
 */
package com.dravodor.accounting.domain.nominaltransactionbase;

public interface INominalTaxEntry extends INominalLedgerEntry {

	boolean getIsInputTax();
}
