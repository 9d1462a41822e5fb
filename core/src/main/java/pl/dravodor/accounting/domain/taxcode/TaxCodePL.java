/*
 * Represents a tax code of the PL jurisdiction, adding a base-date type to the common tax code
 * fields. It loads and saves that type through the shared tax code persistence calls and stores it
 * as its enum ordinal.
 */
package pl.dravodor.accounting.domain.taxcode;

import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.accounting.domain.taxcode.TaxCodePersistencyManager;
import com.dravodor.accounting.domain.taxcode.TaxcodeContainer;
import com.dravodor.framework.domain.company.JurisdictionType;

/** Tax code of the PL jurisdiction: a stored code with the date its tax arises from. */
public class TaxCodePL extends TaxCode {

	private BaseDatePLType mBaseDateTaxPLType;

	/**
	 * Only this constructor sets the jurisdiction type, but getJurisdictionType answers PL
	 * whatever was set.
	 */
	public TaxCodePL() {
		setJurisdictionType(JurisdictionType.PL);
	}

	public TaxCodePL(boolean readOnly, boolean deferredLoad) {
		super(readOnly, deferredLoad);
	}

	public TaxCodePL(String objectid, int version) {
		super(objectid, version);
	}

	public void fill(TaxcodeContainer c) {
		TaxCodePersistencyManager.fillBase(this, c);
		// A null column reads as NONE, so saving null and loading again gives NONE. Otherwise the
		// stored ordinal indexes values(): 2 gives TAXDATE, and any number outside 0 to 2 throws
		// ArrayIndexOutOfBoundsException, so reordering the enum changes the meaning of stored
		// rows.
		mBaseDateTaxPLType = c.basedatetaxpl == null ? BaseDatePLType.NONE : BaseDatePLType.values()[c.basedatetaxpl];
	}

	@Override
	protected void load() {
		fill(TaxCodePersistencyManager.getRow(this));
	}

	@Override
	protected void saveImpl() {
		TaxcodeContainer c = TaxCodePersistencyManager.toContainer(this);
		c.basedatetaxpl = getBaseDateTaxPLType() == null ? null : getBaseDateTaxPLType().ordinal();
		TaxCodePersistencyManager.write(this, c);
	}

	@Override
	public JurisdictionType getJurisdictionType() {
		return JurisdictionType.PL;
	}

	public BaseDatePLType getBaseDateTaxPLType() {
		requireLoaded();
		return mBaseDateTaxPLType;
	}

	public void setBaseDateTaxPLType(BaseDatePLType type) {
		requireLoaded();
		mBaseDateTaxPLType = type;
	}
}
