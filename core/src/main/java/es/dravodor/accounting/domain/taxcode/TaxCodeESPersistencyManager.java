/*
 * Reads and writes an ES tax code. TaxCodePersistencyManager handles the shared TAXCODE_T columns,
 * and this class adds the ES tax type, stored in taxtypees as the enum ordinal.
 */
package es.dravodor.accounting.domain.taxcode;

import com.dravodor.accounting.domain.taxcode.TaxCodePersistencyManager;
import com.dravodor.accounting.domain.taxcode.TaxcodeContainer;

import es.dravodor.accounting.taxcode.TaxTypeESEnum;

/** Maps the ES tax codes: the base columns of TAXCODE_T plus the ES tax type. */
public class TaxCodeESPersistencyManager {

	public static void fill(TaxCodeES taxCode, TaxcodeContainer c) {
		TaxCodePersistencyManager.fillBase(taxCode, c);
		// from_int indexes values(), so a stored 2 yields TTES_INPUT_TAX and a number past the
		// last constant throws; null stays null.
		taxCode.setData(c.taxtypees == null ? null : TaxTypeESEnum.from_int(c.taxtypees));
	}

	public static void load(TaxCodeES taxCode) {
		fill(taxCode, TaxCodePersistencyManager.getRow(taxCode));
	}

	public static void save(TaxCodeES taxCode) {
		TaxcodeContainer c = TaxCodePersistencyManager.toContainer(taxCode);
		// value() is the ordinal, the reverse of the decoding in fill.
		c.taxtypees = taxCode.getTaxTypeES() == null ? null : taxCode.getTaxTypeES().value();
		TaxCodePersistencyManager.write(taxCode, c);
	}
}
