package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.nominaltransactionbase.NominalLedgerEntryStruct;
import com.dravodor.base.exception.BusinessDomainException;

/** A tax entry from its struct. */
public class NominalTaxEntryMapper {

	/** the values of every entry (see NominalLedgerEntryMapper) and whether the tax is input tax */
	public static void fillNominalTaxEntry(NominalTaxEntry nominalTaxEntry, NominalLedgerEntryStruct nominalLedgerEntryStruct, boolean bValue)
			throws BusinessDomainException {
		// bValue is passed on unchanged; there it governs whether the tax rates are checked.
		nominalTaxEntry.setIsInputTax(nominalLedgerEntryStruct.isInputTax);
		NominalLedgerEntryMapper.fillNominalLedgerEntry(nominalTaxEntry, nominalLedgerEntryStruct, bValue);
	}
}
