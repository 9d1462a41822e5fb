package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.taxcode.TaxRate;
import com.dravodor.base.exception.BusinessDomainException;
import java.math.BigDecimal;

/** Fills tax entries of generated postings. */
public class NominalTaxEntryManager {

	/**
	 * Fills the tax entry: its account (NLAccountCompanySetting), side (Boolean, true = debit),
	 * amount (BigDecimal), tax rate (TaxRate), description (String) and whether it is input tax.
	 */
	public static void fillNominalTaxEntry(NominalTaxEntry nominalTaxEntry, Object object, Object object2, Object object3, Object object4, Object object5, boolean bValue)
			throws BusinessDomainException {
		// Each value is cast to its type, so a value of another type throws ClassCastException.
		nominalTaxEntry.setAccount((NLAccountCompanySetting) object);
		// Only Boolean.TRUE gives debit; null or anything else gives credit.
		nominalTaxEntry.setIsDebit(Boolean.TRUE.equals(object2));
		nominalTaxEntry.setIsInputTax(bValue);
		// A null rate gives no rates.
		nominalTaxEntry.setTaxRate(object4 == null ? new TaxRate[0] : new TaxRate[] { (TaxRate) object4 });
		nominalTaxEntry.setEnteredAmount((BigDecimal) object3);
		nominalTaxEntry.setDescription((String) object5);
		// The entry gets no analysis codes.
		nominalTaxEntry.setAnalysisCodes(new String[0]);
	}
}
