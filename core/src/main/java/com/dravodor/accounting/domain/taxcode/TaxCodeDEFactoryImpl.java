/*
 * Looks up a tax code by object id and returns a view that passes each call straight to that code.
 * A null id gives null. The rate for a date is wrapped the same way.
 */
package com.dravodor.accounting.domain.taxcode;

import com.dravodor.interfaces.ITaxCodeDE;
import com.dravodor.interfaces.ITaxRateDE;
import com.dravodor.interfaces.factory.TaxCodeDEFactory;
import java.util.Date;

/** Bean "taxCodeDEFactory": a (German) tax code as payroll's cost export sees it. */
public class TaxCodeDEFactoryImpl extends TaxCodeDEFactory {

	@Override
	public ITaxCodeDE getTaxCodeDE(String oidTaxCode) {
		// For an id with no row, the persistency manager throws rather than returning null.
		TaxCode taxCode = TaxCodePersistencyManager.getTaxCode(oidTaxCode);
		if (taxCode == null) {
			return null;
		}
		return new ITaxCodeDE() {
			@Override
			public String getCode() {
				return taxCode.getCode();
			}

			@Override
			public String getImportCode() {
				return taxCode.getImportCode();
			}

			@Override
			public boolean isMehrwertsteuer() {
				return taxCode.isMehrwertsteuer();
			}

			@Override
			public boolean isVorsteuer() {
				return taxCode.isVorsteuer();
			}

			@Override
			public ITaxRateDE getTaxRateDE(Date date) {
				TaxRate rate = taxCode.getTaxRate(date);
				// The method reference adapts the rate into an ITaxRateDE; if the code has no rate
				// for that date, the result is null.
				return rate == null ? null : rate::getRate;
			}
		};
	}
}
