/*
 * Spanish tax code: a TaxCode subclass that holds only a tax type. Loading and saving go through
 * TaxCodeESPersistencyManager, while lookup by id, listing and deletion go through the shared
 * TaxCodePersistencyManager. The tax type's numeric value decides getTaxHandlingType,
 * getTaxCodeType and the value-based predicates, and its numbering is its own: value 3 is EU_SALE
 * and OUTPUT here but MANUAL_TAX and INPUT in the CZ code. Changing the type through setTaxTypeES
 * runs an amend check and logs a protocol entry, while setData assigns without either.
 */
package es.dravodor.accounting.domain.taxcode;

import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.accounting.domain.taxcode.TaxCodePersistencyManager;
import com.dravodor.accounting.domain.taxcode.TaxCodeType;
import com.dravodor.accounting.domain.taxcode.TaxHandlingType;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.serverbase.mapper.ExceptionMapper;

import es.dravodor.accounting.taxcode.TaxTypeESEnum;

public class TaxCodeES extends TaxCode implements ITaxCodeES {

    private final static JurisdictionType jurisdiction = JurisdictionType.ES;

    private TaxTypeESEnum mTaxTypeES;

    public TaxCodeES() {
    }

    public TaxCodeES(boolean readOnly, boolean deferredLoad) {
        super(readOnly, deferredLoad);
    }

    /**
     * Returns the instance matching the given object id.
     */
    public static TaxCodeES getTaxCodeES(
            String objectid)
    {
        // The cast throws ClassCastException when the id resolves to a code of another type, and a
        // null result stays null.
        return (TaxCodeES)TaxCodePersistencyManager.getTaxCode(objectid);
    }

    public TaxCodeES(String objectid, int version) {
        super(objectid, version);
    }

    /**
     * Load and save use the ES-specific manager, while delete uses the shared one.
     */
    @Override
	protected void load() {
        TaxCodeESPersistencyManager.load(this);
    }

    @Override
	protected void deleteImpl() {
        TaxCodePersistencyManager.delete(this);
    }

    @Override
	protected void saveImpl() {
        TaxCodeESPersistencyManager.save(this);
    }

    /**
     * Sets the type with no requireLoaded call, amend check or protocol entry.
     */
    protected void setData(
            TaxTypeESEnum taxTypeES)
    {
        mTaxTypeES = taxTypeES;
    }

    /**
     * @see com.dravodor.accounting.domain.taxcode.TaxCode#getJurisdictionType()
     */
    @Override
	public JurisdictionType getJurisdictionType() {
        return jurisdiction;
    }

    /**
     * @return Returns the taxType.
     */
    public TaxTypeESEnum getTaxTypeES() {
        // Reads only after requireLoaded; setTaxTypeES does not call it.
        requireLoaded();
        return mTaxTypeES;
    }

    /**
     * @param value The taxType to set.
     * @throws BusinessDomainException
     */
    public void setTaxTypeES(TaxTypeESEnum value) throws BusinessDomainException {
        // Amending is checked only for an existing code whose type really changes. If the check
        // throws, the old type is kept and nothing is logged.
        if (!isNew() && mTaxTypeES != value) {
            checkForAmending();
        }

        // Runs before the assignment so that the old value's text is logged first, under the key
        // taxtypees.
        protocol("taxtypees", TaxTypeESMapper.toString(mTaxTypeES), TaxTypeESMapper.toString(value));
        mTaxTypeES = value;
    }

    /**
     * Returns all instances of <code>TaxCodeES</code> of the ES jurisdiction.
     * 
     * @return matching TaxCodes
     */
    public static TaxCodeES[] getTaxCodesES() {

        return convert(TaxCodePersistencyManager.getTaxCodes(jurisdiction));
    }

    private static TaxCodeES[] convert(TaxCode[] taxCodes) {
        // A null result from the manager becomes an empty array. arraycopy throws
        // ArrayStoreException if any element is not a TaxCodeES.
        if (taxCodes == null) {
            return new TaxCodeES[0];
        }

        TaxCodeES[] result = new TaxCodeES[taxCodes.length];
        System.arraycopy(taxCodes, 0, result, 0, taxCodes.length);

        return result;
    }

    /**
     * Maps the numeric ES tax type value to its handling type.
     *
     * @see com.dravodor.accounting.domain.taxcode.TaxCode#getTaxHandlingType()
     */
    @Override
	public TaxHandlingType getTaxHandlingType() {
        // Example: value 6 gives MANUAL_TAX and also makes isTaxOnImport true, while 8, the value
        // isManualTax tests, is MANUAL_TAX as well. Values 4 and 9 give REVERSE_CHARGE, matching
        // isEuErwerb. Values outside 0 to 9 throw.
        switch (getTaxTypeES().value()) {
            case 0: /* through */
            case 1: /* through */
            case 2:
                return TaxHandlingType.STANDARD;
			case 3: /* through */
            case 5: /* through */
            case 7:
                return TaxHandlingType.EU_SALE;
            case 4: /* through */
            case 9:
                return TaxHandlingType.REVERSE_CHARGE;
            case 6: /* through */
            case 8:
                return TaxHandlingType.MANUAL_TAX;
            default:
                throw ExceptionMapper.makeApplicationException("Unknown tax type: " + getTaxTypeES().value());
        }
    }

    /**
     * Maps the numeric ES tax type value to its tax code type.
     *
     * @see com.dravodor.accounting.domain.taxcode.TaxCode#getTaxCodeType()
     */
    @Override
	public TaxCodeType getTaxCodeType() {
        // The two MANUAL_TAX values split here: 6 is INPUT and 8 is OUTPUT_INPUT. The EU_SALE
        // values 3, 5 and 7 all give OUTPUT.
        switch (getTaxTypeES().value()) {
            case 0: /* through */
            case 4: /* through */
            case 8: /* through */
            case 9:
                return TaxCodeType.OUTPUT_INPUT;
            case 1: /* through */
            case 3: /* through */
            case 5: /* through */
            case 7:
                return TaxCodeType.OUTPUT;
            case 2: /* through */
            case 6:
                return TaxCodeType.INPUT;
            default:
                throw ExceptionMapper.makeApplicationException("Unknown tax type: " + getTaxTypeES().value());
        }
    }

    /**
     * @see com.dravodor.accounting.domain.taxcode.TaxCode#isAltTeilSteuer()
     */
    public boolean isAltTeilSteuer() {
        // Constant false whatever the tax type, as is isRitenuta.
        return false;
    }

    /**
     * @see com.dravodor.accounting.domain.taxcode.TaxCode#isTaxOnImport()
     */
    public boolean isTaxOnImport() {
        return getTaxTypeES().value() == 6;
    }

    /**
     * @see com.dravodor.accounting.domain.taxcode.TaxCode#isVorsteuer()
     */
    public boolean isVorsteuer() {
        return getTaxTypeES().value() == 2;
    }

    /**
     * @see com.dravodor.accounting.domain.taxcode.TaxCode#isMehrwertsteuer()
     */
    public boolean isMehrwertsteuer() {
        return getTaxTypeES().value() == 1;
    }

    /**
     * @see com.dravodor.accounting.domain.taxcode.TaxCode#isEuErwerb()
     */
    public boolean isEuErwerb() {
        // True for 4 and 9, the values getTaxHandlingType maps to REVERSE_CHARGE and
        // getTaxCodeType maps to OUTPUT_INPUT.
        return getTaxTypeES().value() == 4
                || getTaxTypeES().value() == 9;
    }

    /**
     * @see com.dravodor.accounting.domain.taxcode.ITaxCode#isEuErwerbType()
     */
    public boolean isEuErwerbType() {
        return isEuErwerb();
    }

    /**
     * Values 3, 5 and 7, tested by isEUSale, isEUTringularSales and isEUService, form the EU_SALE
     * handling group.
     */
    public boolean isEUSale() {
        return getTaxTypeES().value() == 3;
    }

    public boolean isEUTringularSales() {
        return getTaxTypeES().value() == 5;
    }

    public boolean isManualTax() {
        return getTaxTypeES().value() == 8;
    }

    /**
     * @see
     * com.dravodor.accounting.domain.taxcode.TaxCode#isUmsatzSteuer()
     */
    public boolean isUmsatzSteuer() {
        return getTaxTypeES().value() == 0;
    }

    /**
     * @see com.dravodor.accounting.domain.taxcode.TaxCode#isRitenuta()
     */
    public boolean isRitenuta() {
        return false;
    }

    public boolean isEUService() {
        return getTaxTypeES().value() == 7;
    }
}
