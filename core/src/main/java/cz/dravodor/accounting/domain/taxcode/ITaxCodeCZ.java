package cz.dravodor.accounting.domain.taxcode;

import cz.dravodor.accounting.taxcode.TaxTypeCZEnum;

/** A CZ tax code. */
public interface ITaxCodeCZ {

	/**
	 * For TaxCodeCZ this is null when the column is empty, as fill shows.
	 */
	TaxTypeCZEnum getTaxTypeCZ();
}
