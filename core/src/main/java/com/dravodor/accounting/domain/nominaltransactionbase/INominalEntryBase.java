/*
 * Common root of the entry interfaces: every entry exposes its account company setting.
 */
package com.dravodor.accounting.domain.nominaltransactionbase;

public interface INominalEntryBase {

	com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting getAccount();
}
