/*
 * Czech tax code: a TaxCode subclass that holds a tax type, business purpose, rate type, taxable
 * delivery type and two flags. Loading and saving go through TaxCodeCZPersistencyManager, while
 * lookup by id, listing and deletion go through the shared TaxCodePersistencyManager. The tax
 * type's numeric value drives getTaxHandlingType, getTaxCodeType and the value-based is...
 * predicates, so those switches and comparisons must be changed together. Only changes to the tax
 * type and business purpose are logged through protocol with their old and new text; the other
 * setters assign directly.
 */
package cz.dravodor.accounting.domain.taxcode;

import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.accounting.domain.taxcode.TaxCodePersistencyManager;
import com.dravodor.accounting.domain.taxcode.TaxCodeType;
import com.dravodor.accounting.domain.taxcode.TaxHandlingType;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.serverbase.mapper.ExceptionMapper;

import cz.dravodor.accounting.taxcode.BusinessPurposeTypeCZEnum;
import cz.dravodor.accounting.taxcode.TaxRateTypeCZEnum;
import cz.dravodor.accounting.taxcode.TaxTypeCZEnum;
import cz.dravodor.accounting.taxcode.TaxableDeliveryTypeEnum;

public class TaxCodeCZ extends TaxCode implements ITaxCodeCZ {

    /**
     * Fixed to CZ. It is returned by getJurisdictionType and is the filter getTaxCodesCZ passes to
     * the shared manager.
     */
    private final static JurisdictionType jurisdiction = JurisdictionType.CZ;

    /**
     * Its numeric value() selects the results of both switches and of every value-based is...
     * predicate below.
     */
    private TaxTypeCZEnum mTaxTypeCZ;
    private BusinessPurposeTypeCZEnum mBusinessPurposeTypeCZ;
    private TaxRateTypeCZEnum mTaxRateTypeCZ;
    private TaxableDeliveryTypeEnum mTaxableDeliveryType;
    private boolean mInsolvency;
    private boolean mDeductionOfInputTaxAccordingToParagraph75;

    public TaxCodeCZ() {
    }

    public TaxCodeCZ(boolean readOnly, boolean deferredLoad) {
        super(readOnly, deferredLoad);
    }

    /**
     * Returns the instance matching the given object id.
     */
    public static TaxCodeCZ getTaxCodeCZ(
            String objectid)
    {
        // The shared manager returns a TaxCode. The cast throws ClassCastException if the id
        // belongs to a code of another type, and a null result stays null.
        return (TaxCodeCZ)TaxCodePersistencyManager.getTaxCode(objectid);
    }

    public TaxCodeCZ(String objectid, int version) {
        super(objectid, version);
    }

    /**
     * Load and save use the CZ-specific manager, while delete uses the shared
     * TaxCodePersistencyManager.
     */
    @Override
	protected void load() {
        TaxCodeCZPersistencyManager.load(this);
    }

    @Override
	protected void deleteImpl() {
        TaxCodePersistencyManager.delete(this);
    }

    @Override
	protected void saveImpl() {
        TaxCodeCZPersistencyManager.save(this);
    }

    /**
     * Assigns all six fields at once with no requireLoaded call, amend check or protocol entry,
     * unlike setTaxTypeCZ and setBusinessPurposeType.
     */
    protected void setData(
            TaxTypeCZEnum taxTypeCZ,
            BusinessPurposeTypeCZEnum businessPurposeTypeCZ,
            TaxRateTypeCZEnum taxRateTypeCZ, TaxableDeliveryTypeEnum taxableDeliveryType,
            boolean insolvency, boolean deductionOfInputTaxAccordingToParagraph75)
    {
        mTaxTypeCZ = taxTypeCZ;
        mBusinessPurposeTypeCZ = businessPurposeTypeCZ;
        mTaxRateTypeCZ = taxRateTypeCZ;
        mTaxableDeliveryType = taxableDeliveryType;
        mInsolvency = insolvency;
        mDeductionOfInputTaxAccordingToParagraph75 =
                deductionOfInputTaxAccordingToParagraph75;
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
    public TaxTypeCZEnum getTaxTypeCZ() {
        // Each getter here calls requireLoaded before reading its field; none of the setters do.
        requireLoaded();
        return mTaxTypeCZ;
    }

    /**
     * @param value The taxType to set.
     * @throws BusinessDomainException
     */
    public void setTaxTypeCZ(TaxTypeCZEnum value) throws BusinessDomainException {
        // The amend check runs only for a code that is not new and only when the value actually
        // changes, so a new code or an unchanged type skips it. If checkForAmending throws,
        // nothing below runs and the old type is kept.
        if (!isNew() && mTaxTypeCZ != value) {
            checkForAmending();
        }

        // Must come before the assignment so that the old value's text goes in as the first
        // argument and the new one as the second.
        protocol("taxtypeCZ", TaxTypeCZMapper.toString(mTaxTypeCZ), TaxTypeCZMapper.toString(value));
        mTaxTypeCZ = value;
    }

    /**
     * @return Tax Rate Type.
     */
    public TaxRateTypeCZEnum getTaxRateTypeCZ() {
        requireLoaded();
        return mTaxRateTypeCZ;
    }

    /**
     * @param taxRateTypeCZ Tax Rate Type to set.
     */
    public void setTaxRateTypeCZ(TaxRateTypeCZEnum taxRateTypeCZ) {
        // Assigns directly with no amend check or protocol entry. The same holds for the taxable
        // delivery type, paragraph 75 and insolvency setters.
        mTaxRateTypeCZ = taxRateTypeCZ;
    }


    public TaxableDeliveryTypeEnum getTaxableDeliveryType() {
        requireLoaded();
        return mTaxableDeliveryType;
    }


    public void setTaxableDeliveryType(TaxableDeliveryTypeEnum taxableDeliveryType) {
        mTaxableDeliveryType = taxableDeliveryType;
    }


    public boolean getDeductionOfInputTaxAccordingToParagraph75() {
        requireLoaded();
        return mDeductionOfInputTaxAccordingToParagraph75;
    }


    public void setDeductionOfInputTaxAccordingToParagraph75(boolean deduction) {
        mDeductionOfInputTaxAccordingToParagraph75 = deduction;
    }

    public boolean getInsolvency() {
        requireLoaded();
        return mInsolvency;
    }

    public void setInsolvency(boolean flag) {
        mInsolvency = flag;
    }


    /**
     * Returns all instances of <code>TaxCodeCZ</code> of the CZ jurisdiction.
     *
     * @return matching TaxCodes
     */
    public static TaxCodeCZ[] getTaxCodesCZ() {

        // Fetches every code of the CZ jurisdiction from the shared manager and retypes the array
        // through convert.
        return convert(TaxCodePersistencyManager.getTaxCodes(jurisdiction));
    }

    private static TaxCodeCZ[] convert(TaxCode[] taxCodes) {
        // A null result becomes an empty array, so callers can loop over it without a null check.
        if (taxCodes == null) {
            return new TaxCodeCZ[0];
        }

        TaxCodeCZ[] result = new TaxCodeCZ[taxCodes.length];
        // arraycopy checks each element's runtime type, so an element that is not a TaxCodeCZ
        // throws ArrayStoreException instead of being copied.
        System.arraycopy(taxCodes, 0, result, 0, taxCodes.length);

        return result;
    }

    /**
     * Maps the numeric CZ tax type value to its handling type.
     *
     * @see com.dravodor.accounting.domain.taxcode.TaxCode#getTaxHandlingType()
     */
    @Override
	public TaxHandlingType getTaxHandlingType() {
        // Example: value 3 falls through to MANUAL_TAX even though isManualTax tests only 7. Value
        // 6 gives EU_SALE, and 5 or 9 give REVERSE_CHARGE, the same pair isEuErwerb tests. Any
        // value outside 0 to 9 throws an application exception.
        switch (getTaxTypeCZ().value()) {
            case 0: /* through */
            case 1: /* through */
            case 2:
                return TaxHandlingType.STANDARD;
			case 3: /* through */
			case 7: return TaxHandlingType.MANUAL_TAX;
            case 4: /* through */
            case 6: /* through */
            case 8:
                return TaxHandlingType.EU_SALE;
			case 5: /* through */
			case 9: return TaxHandlingType.REVERSE_CHARGE;
            default:
                throw ExceptionMapper.makeApplicationException("Unknown tax type: " + getTaxTypeCZ().value());
        }

    }


    /**
     * Maps the numeric CZ tax type value to its tax code type.
     *
     * @see com.dravodor.accounting.domain.taxcode.TaxCode#getTaxCodeType()
     */
    @Override
	public TaxCodeType getTaxCodeType() {
        // The groups differ from the handling switch. Value 3 is MANUAL_TAX there but INPUT here,
        // and the reverse-charge values 5 and 9 share OUTPUT_INPUT with 0 and 7. Values outside 0
        // to 9 throw.
        switch (getTaxTypeCZ().value()) {
            case 0: /* through */
            case 5: /* through */
            case 7: /* through */
            case 9:
                return TaxCodeType.OUTPUT_INPUT;
            case 1: /* through */
            case 4: /* through */
            case 6: /* through */
            case 8:
                return TaxCodeType.OUTPUT;
            case 2: /* through */
            case 3:
                return TaxCodeType.INPUT;
            default:
                throw ExceptionMapper.makeApplicationException("Unknown tax type: " + getTaxTypeCZ().value());
        }
    }

    /**
     * @see com.dravodor.accounting.domain.taxcode.TaxCode#isAltTeilSteuer()
     */
    public boolean isAltTeilSteuer() {
        // Constant false whatever the tax type, as are isRitenuta and isUseTax.
        return false;
    }

    /**
     * @see com.dravodor.accounting.domain.taxcode.TaxCode#isTaxOnImport()
     */
    public boolean isTaxOnImport() {
        // Value 3 is the code that getTaxHandlingType maps to MANUAL_TAX and getTaxCodeType maps
        // to INPUT.
        return getTaxTypeCZ().value() == 3;
    }

    /**
     * @see com.dravodor.accounting.domain.taxcode.TaxCode#isVorsteuer()
     */
    public boolean isVorsteuer() {
        return getTaxTypeCZ().value() == 2;
    }

    /**
     * @see com.dravodor.accounting.domain.taxcode.TaxCode#isMehrwertsteuer()
     */
    public boolean isMehrwertsteuer() {
        return getTaxTypeCZ().value() == 1;
    }

    /**
     * @see com.dravodor.accounting.domain.taxcode.TaxCode#isEuErwerb()
     */
    public boolean isEuErwerb() {
        // True for 5 and 9, exactly the values that getTaxHandlingType maps to REVERSE_CHARGE.
        return getTaxTypeCZ().value() == 5
                || getTaxTypeCZ().value() == 9;
    }

    /**
     * Values 4, 6 and 8, tested by isEUSale, isEUTringularSales and isEUService, together make up
     * the EU_SALE handling group.
     */
    public boolean isEUSale() {
        return getTaxTypeCZ().value() == 4;
    }

    public boolean isEUTringularSales() {
        return getTaxTypeCZ().value() == 6;
    }


    public boolean isManualTax() {
        return getTaxTypeCZ().value() == 7;
    }

    /**
     * @see
     * com.dravodor.accounting.domain.taxcode.TaxCode#isUmsatzSteuer()
     */
    public boolean isUmsatzSteuer() {
        return getTaxTypeCZ().value() == 0;
    }

    /**
     * @see com.dravodor.accounting.domain.taxcode.TaxCode#isRitenuta()
     */
    public boolean isRitenuta() {
        return false;
    }

    /**
     * @see com.dravodor.accounting.domain.taxcode.TaxCode#isUseTax()
     */
    public boolean isUseTax() {
        return false;
    }

    public boolean isEUService() {
        return getTaxTypeCZ().value() == 8;
    }


    public void setBusinessPurposeType(
            BusinessPurposeTypeCZEnum businessPurposeTypeCZ)
    {
        // A null value is rejected before protocol runs, so the stored purpose stays as it was.
        // Unlike setTaxTypeCZ, this setter has no amend check.
        if (businessPurposeTypeCZ == null) {
            throw ExceptionMapper.makeApplicationException("Invalid business Purpose Type");
        }

        // Logged under the key taxcategory, with the old value's text first because the field is
        // not yet overwritten.
        protocol("taxcategory", BusinessPurposeTypeCZMapper.toString(mBusinessPurposeTypeCZ),
                BusinessPurposeTypeCZMapper.toString(businessPurposeTypeCZ));

        mBusinessPurposeTypeCZ = businessPurposeTypeCZ;
    }


    public BusinessPurposeTypeCZEnum getBusinessPurposeTypeCZ() {
        requireLoaded();
        return mBusinessPurposeTypeCZ;
    }


	@Override
	public boolean isEuErwerbType()
	{
		// Delegates, so the result always matches isEuErwerb: true for values 5 and 9.
		return isEuErwerb();
	}

}
