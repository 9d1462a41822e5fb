/*
 * Represents one open item's share in an invoice allocation: settlement, discount, residue and
 * conversion amounts in base, entered (foreign) and four secondary currencies, plus the adjustment
 * transactions that post discount, residue, gain/loss, foreign-currency and cross-account
 * differences. The public constructor that takes an open item checks it before the instance can be
 * used, then setAllocationAmount fills the amounts, and the adjust* methods create, update,
 * replace or delete the matching adjustment transactions from those amounts. A second constructor
 * builds a reversal from an existing instance, either negating its amounts or flipping its debit
 * side, as a CancellationContext decides. destroyImpl undoes the effect on the open item, deletes
 * the adjustment transactions and removes act taxation and split payment data from the original
 * tax entries. Persistence goes through AllocationAmountPersistencyManager, and most getters pass
 * through requireLoaded before they read a field.
 */
package com.dravodor.accounting.domain.invoiceallocation;

import com.dravodor.accounting.domain.financesetup.CurrencyType;
import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.domain.invoiceallocation.adjustment.AdjustmentTransactionManager;
import com.dravodor.accounting.domain.invoiceallocation.adjustment.AdjustmentTransactionType;
import com.dravodor.accounting.domain.invoiceallocation.adjustment.association.AssociationAdjustmentBalance;
import com.dravodor.accounting.domain.invoiceallocation.adjustment.association.AssociationAdjustmentTransactionManager;
import com.dravodor.accounting.domain.invoiceallocation.adjustment.conversion.ConversionAdjustmentTransactionManager;
import com.dravodor.accounting.domain.invoiceallocation.adjustment.residue.ResidueAdjustmentTransactionValidator;
import com.dravodor.accounting.domain.invoiceallocation.resolver.InvoiceAllocationExchangeRateResolver;
import com.dravodor.accounting.domain.invoiceallocation.utils.OpenItemAllocationHelper;
import com.dravodor.accounting.domain.invoiceallocation.validation.AllocationAmountValidator;
import com.dravodor.accounting.domain.nominaltransactionbase.ActTaxationManager;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTaxEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionExceptionMapper;
import com.dravodor.accounting.domain.nominaltransactionbase.cancellation.CancellationContext;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.OpenItemType;
import com.dravodor.accounting.domain.openitem.dates.PaymentEffectiveDateEntriesUpdater;
import com.dravodor.accounting.domain.openitem.service.PaymentEffectiveDateService;
import com.dravodor.accounting.domain.openitemallocationbase.IAllocationBase;
import com.dravodor.accounting.domain.openitembase.IOpenItemBase;
import com.dravodor.accounting.domain.openitembase.OpenItemSecondaryCurrencyAmounts;
import com.dravodor.accounting.domain.purchaseregister.PurchaseInvoiceRegisterStatus;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.text.TextFactory;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Maintains an Allocation Amount Entry, which is created when an inoice is
 * beeing posted.
 */
public class AllocationAmount extends InvoiceAllocationAmountBase implements IInvoiceAllocationAmount
{
    /**
     * Returned by getClassName, so the class identifies itself with its fully qualified name.
     */
    protected final static String CLASSNAME = AllocationAmount.class.getName();
    /**
     * Passed unchanged to every superclass constructor in this class.
     */
    private static final int PRIORITY = 8;

    /**
     * Owning allocation. It can be null on an instance built from an object id until the loaded
     * data is in place, which is why getOpenItemAllocation calls requireLoaded when it finds null.
     */
    private OpenItemAllocation mOpenItemAllocation;
    private PersonalAccountAdjustmentTransaction mDiscountAdjustment; // adjustment transaction for the discount amount
    private PersonalAccountAdjustmentTransaction mResidueAdjustment; // adjustment transaction form an existing residue payment
    private PersonalAccountAdjustmentTransaction mBaseConversionAdjustment; // adjustment transaction for the gain loss
    private PersonalAccountAdjustmentTransaction mSeccurr1ConversionAdjustment; // adjustment transaction for the seccurr 1 gain loss
    private PersonalAccountAdjustmentTransaction mSeccurr2ConversionAdjustment; // adjustment transaction for the seccurr 2 gain loss
    private PersonalAccountAdjustmentTransaction mSeccurr3ConversionAdjustment; // adjustment transaction for the seccurr 3 gain loss
    private PersonalAccountAdjustmentTransaction mSeccurr4ConversionAdjustment; // adjustment transaction for the seccurr 4 gain loss
    private PersonalAccountAdjustmentTransaction mForeignCurrencyAdjustment; // adjustment transaction for the foreign currency PersonalAccout
    private PersonalAccountAdjustmentTransaction mAssociationAdjustment; // adjustment transaction between the allocation's and the open item's PersonalAccount
    /**
     * Set only by setAllocationAmountNumber and setData; nothing in this class derives it.
     */
    private int mAllocationAmountNumber;
    private java.math.BigDecimal mInterestAmount; //interest amount on top of default interest
    private java.math.BigDecimal mInterestBaseAmount; //interest base amount on top of default interest
    private java.math.BigDecimal mDeduction; // deductions made to the invoice apart from discount
    private java.math.BigDecimal mBaseDeduction; // deductions in lc made to the invoice apart from discount
    private java.math.BigDecimal mAllowedDiscount; // amount which the vendor allowes to deduct
    private java.math.BigDecimal mAllowedBaseDiscount; // amount which the vendor allowes to deduct from the base amount
    private java.math.BigDecimal mUnauthorisedDeduction; // amount which is deducted unauthorised from the invoice
    private java.math.BigDecimal mUnauthorisedBaseDeduction; // amount which is deducted unauthorised from the invoice in the base currency
    private java.util.Date mFactoringESDate;
    /**
     * Snapshot taken in setData from the loaded base data, so it keeps the value as loaded even
     * after setBaseTotalAmount changes the current total. getBaseTotal_old returns zero when it
     * was never loaded.
     */
    private BigDecimal mBaseTotal_old; // base total amount as loaded
    /**
     * Cached result of isBaseCurrency, only meaningful once mIsBaseCurrencyCalculated is true.
     */
    private boolean mIsBaseCurrency;
    /**
     * Set once by the first isBaseCurrency call and never reset, so later changes to the open
     * item's currency or the base currency are not seen by that method.
     */
    private boolean mIsBaseCurrencyCalculated = false;
    /**
     * While true, calculateTotalAmount leaves every total amount untouched.
     */
    private boolean mIsBaseConversionDifferenceCleanup = false;

    /**
     * Builds a new allocation amount for an open item, rejecting it before the allocation is
     * stored when the open item cannot take part in this allocation.
     */
    public AllocationAmount(OpenItem openItem, OpenItemAllocation openItemAllocation)
            throws BusinessDomainException
    {
        super(PRIORITY, openItem);

        // Down payment requests are refused first, before any amount check.
        if (openItem.getOpenItemType() == OpenItemType.DOWN_PAYMENT_REQUEST) {
            throw OpenItemAllocationExceptionMapper.makeDownPaymentRequestCannotBeAllocatedDomainException();
        }

        // An open item counts as completely allocated when its original amount is non-zero but
        // both open amounts are zero; for example original 100, open 0 and base open 0 is refused.
        // An item whose original amount is zero passes, and a currency revaluation skips this
        // check.
        if (!openItemAllocation.isCurrencyRevaluation() &&
            openItem.getOriginalAmount().signum() != 0 &&
            openItem.getBaseOpenAmount().signum() == 0 &&
            openItem.getOpenAmount().signum() == 0) {
            throw OpenItemAllocationExceptionMapper.
                    makeOpenItemAlreadyCompleteAllocatedDomainException(StringMapper.toString(openItem.getReferenceNumber()));
        }

        // Cancellations skip the purchase register check, so a blocked purchase register invoice
        // can still be reversed; otherwise an item posted without verification is refused only
        // when the finance setup blocks such invoices.
        if (!openItemAllocation.isCancellation()) {
            if (openItem.getPurchaseInvoiceRegisterStatus() == PurchaseInvoiceRegisterStatus.POSTED_WITHOUT_VERIFICATION) {
                if (openItemAllocation.getFinanceSetup().getBlockPurchaseRegisterInvoices()) {
                    throw OpenItemAllocationExceptionMapper.
                            makeOpenItemFromPurchaseRegisterBlockedForAllocationDomainException(StringMapper.toString(openItem.getReferenceNumber()));
                }
            }
        }


        mOpenItemAllocation = openItemAllocation;
    }

    /**
     * Builds the reversal of an existing allocation amount. When cancelData.isInverseDebit is
     * true, every amount keeps its sign and the debit flag flips; otherwise amounts are negated
     * and the debit flag is kept. For example an old base total of 100 on the debit side becomes
     * 100 on the credit side in the first mode and -100 on the debit side in the second.
     */
    public AllocationAmount(AllocationAmount oldAllocationAmount, OpenItemAllocation openItemAllocation, CancellationContext cancelData)
            throws BusinessDomainException
    {
        super(PRIORITY, oldAllocationAmount.getOpenItem());
        mOpenItemAllocation = openItemAllocation;

        setIsDebit(getReverseIsDebit(oldAllocationAmount, cancelData));
        setBaseTotalAmount(getReverseAmount(oldAllocationAmount.getBaseTotalAmount(), cancelData));
        setForeignTotalAmount(getReverseAmount(oldAllocationAmount.getForeignTotalAmount(), cancelData));

        setSeccurr1TotalAmount(getReverseAmount(oldAllocationAmount.getSeccurr1TotalAmount(), cancelData));
        setSeccurr2TotalAmount(getReverseAmount(oldAllocationAmount.getSeccurr2TotalAmount(), cancelData));
        setSeccurr3TotalAmount(getReverseAmount(oldAllocationAmount.getSeccurr3TotalAmount(), cancelData));
        setSeccurr4TotalAmount(getReverseAmount(oldAllocationAmount.getSeccurr4TotalAmount(), cancelData));

        setBaseSettlementAmount(getReverseAmount(oldAllocationAmount.getBaseSettlementAmount(), cancelData));
        setForeignSettlementAmount(getReverseAmount(oldAllocationAmount.getForeignSettlementAmount(), cancelData));

        setSeccurr1SettlementAmount(getReverseAmount(oldAllocationAmount.getSeccurr1SettlementAmount(), cancelData));
        setSeccurr2SettlementAmount(getReverseAmount(oldAllocationAmount.getSeccurr2SettlementAmount(), cancelData));
        setSeccurr3SettlementAmount(getReverseAmount(oldAllocationAmount.getSeccurr3SettlementAmount(), cancelData));
        setSeccurr4SettlementAmount(getReverseAmount(oldAllocationAmount.getSeccurr4SettlementAmount(), cancelData));

        setBaseDiscount(getReverseAmount(oldAllocationAmount.getBaseDiscount(), cancelData));
        setForeignDiscount(getReverseAmount(oldAllocationAmount.getForeignDiscount(), cancelData));
        // Discount percent and, further down, all conversion rates are copied as they are because
        // a rate or percent is the same for an entry and its reversal.
        setDiscountPercent(oldAllocationAmount.getDiscountPercent());
        // Each adjustment transaction is reversed through getReversalAdjustment, which returns
        // null when the original had none.
        mDiscountAdjustment = getReversalAdjustment(oldAllocationAmount.getDiscountAdjustment(), cancelData);

        setSeccurr1Discount(getReverseAmount(oldAllocationAmount.getSeccurr1Discount(), cancelData));
        setSeccurr2Discount(getReverseAmount(oldAllocationAmount.getSeccurr2Discount(), cancelData));
        setSeccurr3Discount(getReverseAmount(oldAllocationAmount.getSeccurr3Discount(), cancelData));
        setSeccurr4Discount(getReverseAmount(oldAllocationAmount.getSeccurr4Discount(), cancelData));

        setBaseResidue(getReverseAmount(oldAllocationAmount.getBaseResidue(), cancelData));
        setForeignResidue(getReverseAmount(oldAllocationAmount.getForeignResidue(), cancelData));
        mResidueAdjustment = getReversalAdjustment(oldAllocationAmount.getResidueAdjustment(), cancelData);

        setSeccurr1Residue(getReverseAmount(oldAllocationAmount.getSeccurr1Residue(), cancelData));
        setSeccurr2Residue(getReverseAmount(oldAllocationAmount.getSeccurr2Residue(), cancelData));
        setSeccurr3Residue(getReverseAmount(oldAllocationAmount.getSeccurr3Residue(), cancelData));
        setSeccurr4Residue(getReverseAmount(oldAllocationAmount.getSeccurr4Residue(), cancelData));

        setConversionRate(oldAllocationAmount.getConversionRate());
        // Unlike the amounts above, conversion amounts are negated in both modes, whatever
        // isInverseDebit says.
        setBaseConversionAmount(BigDecimalMapper.negate(oldAllocationAmount.getBaseConversionAmount()));
        mBaseConversionAdjustment = getReversalAdjustment(oldAllocationAmount.getBaseConversionAdjustment(), cancelData);

        setSeccurr1ConversionAmount(BigDecimalMapper.negate(oldAllocationAmount.getSeccurr1ConversionAmount()));
        setSeccurr2ConversionAmount(BigDecimalMapper.negate(oldAllocationAmount.getSeccurr2ConversionAmount()));
        setSeccurr3ConversionAmount(BigDecimalMapper.negate(oldAllocationAmount.getSeccurr3ConversionAmount()));
        setSeccurr4ConversionAmount(BigDecimalMapper.negate(oldAllocationAmount.getSeccurr4ConversionAmount()));

        setSeccurr1ConversionRate(oldAllocationAmount.getSeccurr1ConversionRate());
        setSeccurr2ConversionRate(oldAllocationAmount.getSeccurr2ConversionRate());
        setSeccurr3ConversionRate(oldAllocationAmount.getSeccurr3ConversionRate());
        setSeccurr4ConversionRate(oldAllocationAmount.getSeccurr4ConversionRate());

        mSeccurr1ConversionAdjustment = getReversalAdjustment(oldAllocationAmount.getSeccurr1ConversionAdjustment(), cancelData);
        mSeccurr2ConversionAdjustment = getReversalAdjustment(oldAllocationAmount.getSeccurr2ConversionAdjustment(), cancelData);
        mSeccurr3ConversionAdjustment = getReversalAdjustment(oldAllocationAmount.getSeccurr3ConversionAdjustment(), cancelData);
        mSeccurr4ConversionAdjustment = getReversalAdjustment(oldAllocationAmount.getSeccurr4ConversionAdjustment(), cancelData);

        mAssociationAdjustment = getReversalAdjustment(oldAllocationAmount.getAssociationAdjustment(), cancelData);
        mForeignCurrencyAdjustment = getReversalAdjustment(oldAllocationAmount.getForeignCurrencyAdjustment(), cancelData);

        // Only in the inverse-debit mode does the constructor apply the new instance to its open
        // item, through removeFromOpenItem; in the negating mode it leaves the open item as it is.
        if (cancelData.isInverseDebit()) {
            getOpenItem().removeFromOpenItem(this);
        }
    }

    /**
     * Constructor for an existing stored instance with a known object id and version; it calls
     * requireLoaded at once, so the stored data is read during construction.
     */
    public AllocationAmount(String objectid, int version, OpenItem openItem, OpenItemAllocation openItemAllocation)
    {
        super(PRIORITY, objectid, version, openItem);
        mOpenItemAllocation = openItemAllocation;
        requireLoaded();
    }

    /**
     * Constructor passing a read-only flag to the superclass; it sets the allocation but reads no
     * stored data.
     */
    protected AllocationAmount(boolean readOnly, OpenItemAllocation openItemAllocation, OpenItem openItem)
    {
        super(PRIORITY, readOnly, openItem);
        mOpenItemAllocation = openItemAllocation;
    }

    /**
     * Constructor from an object id alone, without an open item; the allocation is set but data is
     * read only when a getter calls requireLoaded.
     */
    protected AllocationAmount(String objectid, OpenItemAllocation openItemAllocation)
    {
        super(PRIORITY, objectid);
        mOpenItemAllocation = openItemAllocation;
    }

    protected void load()
    {
        AllocationAmountPersistencyManager.load(this);
    }

    protected void deleteImpl()
    {
        AllocationAmountPersistencyManager.delete(this);
    }

    @Override
        public String getClassName()
        {
            return CLASSNAME;
        }

    @Override
        public String getDomainKey()
        {
            // The key joins the open item key and the allocation key with a slash, e.g. "OI1" and
            // "AL7" give "OI1/AL7".
            return getOpenItem().getDomainKey() + "/" + getOpenItemAllocation().getDomainKey();
        }

    protected void saveImpl()
    {
        AllocationAmountPersistencyManager.save(this);
    }

    /**
     * Removes this allocation amount: it refuses when a claim payment differences session exists
     * or the allocation is in the Z4 list, reverts the amount on the open item, deletes every
     * adjustment transaction, clears act taxation and split payment data on the original tax
     * entries and clears the payment effective dates.
     */
    protected void destroyImpl() throws BusinessDomainException
    {
        // Placeholder allocation amounts are only removed from the open item
        if (getOpenItemAllocation().isPlaceholder()) {
            // A placeholder is only detached from the open item and none of the postings below are
            // undone.
            getOpenItem().removePlaceholderAllocationAmount(this);
            return;
        }
        if (getOpenItemAllocation().getClaimPaymentDifferencesSession() != null) {
            throw OpenItemAllocationExceptionMapper.makeAmendingNotAllowedBecauseClaimPaymentDifferencesSessionDomainException();
        }

        if (getOpenItemAllocation().isInZ4List()) {
            throw OpenItemAllocationExceptionMapper.makeInvoiceAllocationIsInZ4ListDomainException();
        }

        // Reversal payments are added back to the open item while other allocations are removed
        // from it, so the open item's amounts return to where they were before this allocation.
        if (getOpenItemAllocation().isReversalPayment()) {
            getOpenItem().addToOpenItem(this);
        }
        else {
            getOpenItem().removeFromOpenItem(this);
        }
        // The open item's cancelled flag is cleared on every non-placeholder removal.
        getOpenItem().setIsCancelled(false);
        // The supplier flag on the discount adjustment is refreshed before the deletion loop, so
        // the delete runs with the flag matching the open item's current personal account.
        if (getDiscountAdjustment() != null) {
            mDiscountAdjustment.setIsSupplierDiscountAdjustment(getIsSupplier());
        }

        // delete all existing adjustment transactions
        List<PersonalAccountAdjustmentTransaction> adjustments = getAdjustmentTransactions();
        for (PersonalAccountAdjustmentTransaction adjustment : adjustments) {
            this.deleteAdjustmentTransaction(adjustment);
        }

        // With no original personal account entry there are no tax entries to clean up and this
        // step is skipped.
        PersonalAccountEntry originalPaEntry = getOpenItem().getOriginalPaEntry();
        if (originalPaEntry != null) {
            NominalTaxEntry[] taxEntries = originalPaEntry.getTransaction().getTaxEntries();
            for (NominalTaxEntry taxEntry : taxEntries)
            {
                // Act taxation and split payment data are keyed by the allocation, so each tax
                // entry drops only what this allocation added.
                taxEntry.removeActTaxation(mOpenItemAllocation);
                taxEntry.removeSplitPayment(mOpenItemAllocation);
            }
        }

        new PaymentEffectiveDateService(new PaymentEffectiveDateEntriesUpdater()).clearEffectiveDates(this);
    }

    /**
     * Fills the fields from stored data after the superclass has taken the base data;
     * mOpenItemAllocation is not touched here.
     */
    protected void setData(AllocationAmountData data)
    {
        super.setData(data.getBaseData());

        mDiscountAdjustment = data.getDiscountAdjustment();
        mResidueAdjustment = data.getResidueAdjustment();
        mBaseConversionAdjustment = data.getBaseConversionAdjustment();
        mAllocationAmountNumber = data.getAllocationAmountNumber();
        mAssociationAdjustment = data.getAssociationAdjustment();
        mInterestAmount = data.getInterestAmount();
        mInterestBaseAmount = data.getInterestBaseAmount();
        mDeduction = data.getDeduction();
        mBaseDeduction = data.getBaseDeduction();
        mAllowedDiscount = data.getAllowedDiscount();
        mAllowedBaseDiscount = data.getAllowedBaseDiscount();
        mUnauthorisedDeduction = data.getUnauthorisedDeduction();
        mUnauthorisedBaseDeduction = data.getUnauthorisedBaseDeduction();
        mFactoringESDate = data.getFactoringESDate();
        mSeccurr1ConversionAdjustment = data.getSeccurr1ConversionAdjustment();
        mSeccurr2ConversionAdjustment = data.getSeccurr2ConversionAdjustment();
        mSeccurr3ConversionAdjustment = data.getSeccurr3ConversionAdjustment();
        mSeccurr4ConversionAdjustment = data.getSeccurr4ConversionAdjustment();
        mForeignCurrencyAdjustment = data.getForeignCurrencyAdjustment();
        // The loaded base total is kept separately so getBaseTotal_old can later report it after
        // the current total is recalculated.
        mBaseTotal_old = data.getBaseData().getBaseTotalAmount();
    }

    /**
     * Shortcut for the common case that is not a down payment.
     */
    public void setAllocationAmount(final ConversionRate conversionRate,
                                    final java.math.BigDecimal foreignDiscount,
                                    final PersonalAccountAdjustmentTransaction residueAdjustment,
                                    final java.math.BigDecimal foreignSettlement,
                                    final java.math.BigDecimal baseSettlement,
                                    BigDecimal discountPercent)
        throws BusinessDomainException
    {
        setAllocationAmount(conversionRate, foreignDiscount, residueAdjustment, foreignSettlement, baseSettlement, false, discountPercent);
    }

    /**
     * Sets the amounts for one allocation step in a fixed order: previous allocation given back,
     * open item rate refreshed, rate, foreign and base settlement, discount, residue, discount
     * percent and, when parallel currencies are set up, secondary currency rates and settlements.
     */
    public void setAllocationAmount(final ConversionRate conversionRate,
                                    final java.math.BigDecimal foreignDiscount,
                                    final PersonalAccountAdjustmentTransaction residueAdjustment,
                                    final java.math.BigDecimal foreignSettlement,
                                    final java.math.BigDecimal baseSettlement,
                                    final boolean isDownPayment,
                                    BigDecimal discountPercent)
        throws BusinessDomainException
    {
        // Giving the old amount back first means the rate computed in step 2 and the later checks
        // see the open item as it was before this allocation. New instances and down payments have
        // nothing to give back.
        if(!isDownPayment && !isNew()) {
            // 1. give the previous allocation back to the open amount of the open item
            getOpenItem().addToOpenAmount(this);
        }
        // 2. set cached conversion rate in open item from its remaining open amounts
        if (!BigDecimalMapper.isZeroOrNull(getOpenItem().getOpenAmount())) {
            // Rate is base open amount over open amount, rounded HALF_UP to nine decimals; base
            // open 110.00 and open 100.00 give 1.100000000. The zero-or-null check above prevents
            // a division by zero.
            final BigDecimal newRate = getOpenItem().getBaseOpenAmount().divide(getOpenItem().getOpenAmount(), 9, RoundingMode.HALF_UP);
            getOpenItem().setNewConversionRate(new ConversionRate(newRate, false));
        }

        // 3. set conversion rate
        setConversionRateWithCheck(conversionRate);

        // 4. set foreign currency settlement amount
        setForeignSettlementAmountWithCheck(foreignSettlement);

        // 5. set base currency settlement amount
        setBaseSettlementAmountWithCheck(baseSettlement);

        // Discount is set after the settlements and before the residue; a zero discount also
        // resets the base and secondary discounts here.
        setForeignDiscountWithCheck(foreignDiscount);

        // The residue step can delete a previous residue adjustment or throw when a different
        // stored one is passed.
        setResidueAdjustment(residueAdjustment);

        setDiscountPercent(discountPercent);

        // Secondary amounts are derived from the foreign settlement just set, so this step must
        // stay after step 4. Without parallel currencies the secondary settlements and rates are
        // left as they were.
        if (getOpenItemAllocation().getFinanceSetup().hasParallelCurrencies()) {
            // 6. set secondary currency settlement amounts
            final OpenItemSecondaryCurrencyAmounts seccurrSettlements =
                OpenItemSecondaryCurrencyAmounts.convert(getOpenItemAllocation().getFinanceSetup(),
                                                         getForeignSettlementAmount(),
                                                         getOpenItem().getEnteredCurrency(),
                                                         InvoiceAllocationExchangeRateResolver.resolveExchangeRateDate(getOpenItemAllocation()),
                                                         InvoiceAllocationExchangeRateResolver.resolveConversionTableType(getOpenItemAllocation()),
                                                         getOpenItemAllocation().getSeccurr1ConversionRateMap(),
                                                         getOpenItemAllocation().getSeccurr2ConversionRateMap(),
                                                         getOpenItemAllocation().getSeccurr3ConversionRateMap(),
                                                         getOpenItemAllocation().getSeccurr4ConversionRateMap());
            // Rates are stored before amounts, both taken from the same conversion result so they
            // stay consistent.
            setSeccurrConversionRates(seccurrSettlements);
            setSeccurrSettlementAmounts(seccurrSettlements);
        }
    }

    /**
     * Loads on first access when the allocation is still unknown, so callers can rely on a
     * non-null result after loading.
     */
    public OpenItemAllocation getOpenItemAllocation()
    {
        if (mOpenItemAllocation == null)
            requireLoaded();

        return mOpenItemAllocation;
    }

    /**
     * Replaces the owning allocation without any check or loading.
     */
    protected void setOpenItemAllocation(final com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocation openItemAllocation)
    {
        mOpenItemAllocation = openItemAllocation;
    }

    /**
     * Reads the raw field so callers can test for a missing allocation without triggering
     * requireLoaded.
     */
    protected boolean isOpenItemAllocationNull()
    {
        return mOpenItemAllocation == null;
    }

    /**
     * Sets isDebit in the same way as OpenItem.
     */
    public void setIsDebit(OpenItem openItem)
    {
        setIsDebit(openItem.getIsDebit());
    }

    public void setAllocationAmountNumber(final int allocationAmountNumber)
    {
        mAllocationAmountNumber = allocationAmountNumber;
    }

    /**
     * Goes through requireLoaded before reading, as the other getters do.
     */
    public int getAllocationAmountNumber()
        {
            requireLoaded();
            return mAllocationAmountNumber;
        }

    /**
     * Returns zero instead of null, e.g. for a new instance that never went through setData.
     */
    public BigDecimal getBaseTotal_old()
    {
        requireLoaded();
        return mBaseTotal_old == null ? BigDecimalMapper.ZERO : mBaseTotal_old;
    }

    /**
     * Stores the absolute base settlement, so -50.00 is stored as 50.00. A null input becomes zero
     * and skips the rounding check. For an existing instance under a claim payment differences
     * session any change is refused; because compareTo ignores scale, replacing 50.00 with 50.0
     * counts as no change and is allowed.
     */
    private void setBaseSettlementAmountWithCheck(final java.math.BigDecimal baseSettlement)
        throws BusinessDomainException
    {
        java.math.BigDecimal baseSettlementAmount;
        if (baseSettlement == null) {
            baseSettlementAmount = java.math.BigDecimal.ZERO;
        }
        else{
            baseSettlementAmount = baseSettlement.abs();
            // The amount must already be rounded to the base currency; checkAmount throws instead
            // of rounding it.
            checkAmount(baseSettlementAmount, mOpenItemAllocation.getFinanceSetup().getBaseCurrency());
        }
        if (!isNew() && getOpenItemAllocation().getClaimPaymentDifferencesSession() != null) {
            if (getBaseSettlementAmount().compareTo(baseSettlementAmount) != 0)
                throw OpenItemAllocationExceptionMapper.makeAmendingNotAllowedBecauseClaimPaymentDifferencesSessionDomainException();
        }

        setBaseSettlementAmount(baseSettlementAmount);
    }

    /**
     * Same rules as the base settlement, but rounding is checked against the open item's entered
     * currency.
     */
    private void setForeignSettlementAmountWithCheck(final java.math.BigDecimal foreignSettlementAmount)
        throws BusinessDomainException
    {
        java.math.BigDecimal foreignSettlement;
        if (foreignSettlementAmount == null) {
            foreignSettlement = java.math.BigDecimal.ZERO;
        }
        else{
            foreignSettlement = foreignSettlementAmount.abs();
            checkAmount(foreignSettlement, getOpenItem().getEnteredCurrency());
        }
        if (!isNew() && getOpenItemAllocation().getClaimPaymentDifferencesSession() != null) {
            if (getForeignSettlementAmount().compareTo(foreignSettlement) != 0)
                throw OpenItemAllocationExceptionMapper.makeAmendingNotAllowedBecauseClaimPaymentDifferencesSessionDomainException();
        }

        setForeignSettlementAmount(foreignSettlement);
    }

    /**
     * When the open item's personal account uses a negotiated exchange rate, the rate passed in is
     * ignored and the open item's own rate is used.
     */
    private void setConversionRateWithCheck(ConversionRate conversionRate)
    {
        if (getOpenItem().getPersonalAccount().getNegotiatedExchangeRate()) {
            conversionRate = getOpenItem().getConversionRate();
        }

        setConversionRate(conversionRate);
    }

    /**
     * Stores the absolute foreign discount after checking its rounding in the entered currency.
     * Any non-zero discount, negative ones included because the test runs before abs, is refused
     * when the open item is a payment receipt.
     */
    private void setForeignDiscountWithCheck(final java.math.BigDecimal foreignDiscount)
        throws BusinessDomainException
    {
        java.math.BigDecimal foreignDisc;
        if (foreignDiscount == null) {
            foreignDisc = java.math.BigDecimal.ZERO;
        }
        else{
            if (foreignDiscount.signum() != 0) {
                // tests whether the discount is used for payments where no discount allowed
                if (getOpenItem().isPaymentReceipt())
                    throw OpenItemAllocationExceptionMapper.
                        makeDiscountOnlyForInvoiceOrCreditNoteDomainException(StringMapper.toString(getOpenItem().getReferenceNumber()));
            }
            foreignDisc = foreignDiscount.abs();
            checkAmount(foreignDisc, getOpenItem().getEnteredCurrency());
        }

        setForeignDiscount(foreignDisc);
        // A zero discount clears the base and secondary discounts here; non-zero ones are filled
        // later by adjustDiscountAdjustment from the discount adjustment entry.
        if (foreignDisc.signum() == 0) {
            setBaseDiscount(BigDecimal.ZERO);
            OpenItemSecondaryCurrencyAmounts seccurrAmounts = OpenItemSecondaryCurrencyAmounts.
                makeOpenItemSecondaryCurrencyAmounts(BigDecimal.ZERO,
                                                     BigDecimal.ZERO,
                                                     BigDecimal.ZERO,
                                                     BigDecimal.ZERO,
                                                     getOpenItemAllocation().getFinanceSetup());
            setSeccurrDiscountAmounts(seccurrAmounts);
        }
    }

    /**
     * False when the open item has no personal account, so callers need no null check.
     */
    public boolean getIsSupplier()
    {
        return getOpenItem().getPersonalAccount() != null && getOpenItem().getPersonalAccount().isSupplier();
    }

    /**
     * Brings the discount adjustment in line with the foreign discount: an existing one is
     * updated, or replaced and cancelled when the update returns a new transaction, or deleted
     * when the discount is now zero; a missing one is created when a discount exists. For a
     * non-zero discount the base and secondary discounts are then read from the adjustment's
     * personal account entry, so those values come from the posting and not from a separate
     * conversion.
     */
    protected void adjustDiscountAdjustment() throws BusinessDomainException
    {
        if (getDiscountAdjustment() != null) {

            // The supplier flag is refreshed before the update so the adjustment is rebuilt with
            // the open item's current personal account type.
            mDiscountAdjustment.setIsSupplierDiscountAdjustment(getIsSupplier());
            // discount revised
            if (getForeignDiscount().signum() != 0) {
                // The existing adjustment is made saveable before the update is attempted on it.
                mDiscountAdjustment.makeSaveable();
                final PersonalAccountAdjustmentTransaction newAdjustment = updateDiscountAdjustment(mDiscountAdjustment);
                if (newAdjustment != null) { // update produced a replacement, cancel the old adjustment
                    cancelAdjustmentTransaction(mDiscountAdjustment,
                                                AdjustmentTransactionType.DISCOUNT_ADJUSTMENT);
                    mDiscountAdjustment = newAdjustment;
                }
            }
            else{
                // The field is nulled after the delete so getAdjustmentTransactions no longer
                // lists it.
                deleteAdjustmentTransaction(mDiscountAdjustment);
                mDiscountAdjustment = null;
            }

        }
        else if (getForeignDiscount().signum() != 0) {
            // new adjustment
            mDiscountAdjustment = createDiscountAdjustment();
        }
        // Reached for a non-zero discount on each of the paths above, each of which leaves
        // mDiscountAdjustment assigned from an existing, replaced or newly created adjustment.
        if (getForeignDiscount().signum() != 0) {
            final PersonalAccountEntry paEntry = mDiscountAdjustment.getPersonalAccountEntry();
            setBaseDiscount(paEntry.getBaseAmount());
            OpenItemSecondaryCurrencyAmounts seccurrDiscounts = OpenItemSecondaryCurrencyAmounts.
                makeOpenItemSecondaryCurrencyAmounts(paEntry.getSeccurr1Amount(),
                                                     paEntry.getSeccurr2Amount(),
                                                     paEntry.getSeccurr3Amount(),
                                                     paEntry.getSeccurr4Amount(),
                                                     getOpenItemAllocation().getFinanceSetup());
            setSeccurrDiscountAmounts(seccurrDiscounts);
        }
    }


    private PersonalAccountAdjustmentTransaction createDiscountAdjustment() throws BusinessDomainException
    {
        return AdjustmentTransactionManager.createDiscountAdjustmentTransaction(this, true);
    }

    /**
     * Updates a discount adjustment in base currency; a non-null return is a replacement and the
     * caller cancels the old one.
     */
    private PersonalAccountAdjustmentTransaction updateDiscountAdjustment(PersonalAccountAdjustmentTransaction oldAdjustment) throws BusinessDomainException
    {
        return AdjustmentTransactionManager.updateAdjustmentTransaction(oldAdjustment,
                                                                        AdjustmentTransactionType.DISCOUNT_ADJUSTMENT,
                                                                        this,
                                                                        CurrencyType.BASE_CURRENCY,
                                                                        null, getOpenItemAllocation(), null);
    }

    /**
     * Like updateDiscountAdjustment but for a gain/loss adjustment in the given currency.
     */
    private PersonalAccountAdjustmentTransaction updateConversionAdjustment(PersonalAccountAdjustmentTransaction oldAdjustment, CurrencyType currencyType)
        throws BusinessDomainException
    {
        return AdjustmentTransactionManager.updateAdjustmentTransaction(oldAdjustment,
                                                                        AdjustmentTransactionType.CONVERSION_ADJUSTMENT,
                                                                        this,
                                                                        currencyType,
                                                                        null, getOpenItemAllocation(), null);
    }

    /**
     * Replaces the residue adjustment and copies its entered, base and secondary amounts into the
     * residue fields; null clears them to zero. An existing adjustment is deleted when the new one
     * is null or not yet stored, kept when it has the same object id, and any other stored
     * adjustment is refused.
     */
    private void setResidueAdjustment(final PersonalAccountAdjustmentTransaction residueAdjustment) throws BusinessDomainException
    {

        if (mResidueAdjustment != null) {
            if ((residueAdjustment == null) || residueAdjustment.isNew()) {
                AdjustmentTransactionManager.deleteAdjustmentTransaction(mResidueAdjustment,
                                                                         mOpenItemAllocation.getCancellationContext(),
                                                                         mOpenItemAllocation.getJournaliseAdjustments());
            }
            else if (!PersistentObjectUtils.haveEqualObjectids(mResidueAdjustment, residueAdjustment)) {
                // Only the residue adjustment already attached, identified by object id, may be
                // passed again for an existing one.
                throw ExceptionMapper.makeApplicationException("wrong residue adjustment");
            }
        }
        mResidueAdjustment = residueAdjustment;

        final java.math.BigDecimal foreignResidue;
        final java.math.BigDecimal baseResidue;
        final OpenItemSecondaryCurrencyAmounts seccurrResidues;
        if (mResidueAdjustment != null) {

            final ResidueAdjustmentTransactionValidator residueAdjustmentTransactionValidator = new ResidueAdjustmentTransactionValidator(this);
            // The validator receives this object and runs after the field is set, so it checks the
            // new adjustment together with the settlement and discount set earlier.
            residueAdjustmentTransactionValidator.checkResidueAdjustment();

            final PersonalAccountEntry paEntry = mResidueAdjustment.getPersonalAccountEntry();
            foreignResidue = paEntry.getEnteredAmount();
            baseResidue = paEntry.getBaseAmount();
            seccurrResidues = OpenItemSecondaryCurrencyAmounts.
                makeOpenItemSecondaryCurrencyAmounts(paEntry.getSeccurr1Amount(),
                                                     paEntry.getSeccurr2Amount(),
                                                     paEntry.getSeccurr3Amount(),
                                                     paEntry.getSeccurr4Amount(),
                                                     getOpenItemAllocation().getFinanceSetup());

        }
        else{
            foreignResidue = java.math.BigDecimal.ZERO;
            baseResidue = java.math.BigDecimal.ZERO;
            seccurrResidues = OpenItemSecondaryCurrencyAmounts.
                makeOpenItemSecondaryCurrencyAmounts(BigDecimal.ZERO,
                                                     BigDecimal.ZERO,
                                                     BigDecimal.ZERO,
                                                     BigDecimal.ZERO,
                                                     getOpenItemAllocation().getFinanceSetup());
        }
        setForeignResidue(foreignResidue);
        setBaseResidue(baseResidue);
        setSeccurrResidueAmounts(seccurrResidues);
    }


    /**
     * Deletes using the allocation's cancellation context and its journalise-adjustments setting,
     * so all deletions in this class follow the allocation's settings.
     */
    private void deleteAdjustmentTransaction(PersonalAccountAdjustmentTransaction adjustmentTransaction) throws BusinessDomainException
    {
        AdjustmentTransactionManager.deleteAdjustmentTransaction(adjustmentTransaction, getOpenItemAllocation().getCancellationContext(), getOpenItemAllocation().getJournaliseAdjustments());
    }

    /**
     * Runs the gain/loss logic for base and each of the four secondary currencies independently;
     * the foreign currency adjustment is handled by adjustForeignCurrencyAdjustment.
     */
    protected void adjustConversionAdjustment() throws BusinessDomainException
    {
        mBaseConversionAdjustment   = adjustConversionAdjustment(getBaseConversionAmount(), mBaseConversionAdjustment, CurrencyType.BASE_CURRENCY);
        mSeccurr1ConversionAdjustment = adjustConversionAdjustment(getSeccurr1ConversionAmount(), mSeccurr1ConversionAdjustment, CurrencyType.SECONDARY_CURRENCY_1);
        mSeccurr2ConversionAdjustment = adjustConversionAdjustment(getSeccurr2ConversionAmount(), mSeccurr2ConversionAdjustment, CurrencyType.SECONDARY_CURRENCY_2);
        mSeccurr3ConversionAdjustment = adjustConversionAdjustment(getSeccurr3ConversionAmount(), mSeccurr3ConversionAdjustment, CurrencyType.SECONDARY_CURRENCY_3);
        mSeccurr4ConversionAdjustment = adjustConversionAdjustment(getSeccurr4ConversionAmount(), mSeccurr4ConversionAdjustment, CurrencyType.SECONDARY_CURRENCY_4);
    }

    /**
     * Returns the adjustment to keep for one currency: a non-zero gain/loss creates one or updates
     * the existing one, cancelling it when the update returns a replacement; a zero or null
     * gain/loss deletes any existing one and returns null. For example a base conversion amount of
     * -3.50 with no adjustment yet creates a new one.
     */
    private PersonalAccountAdjustmentTransaction adjustConversionAdjustment(BigDecimal gainLoss, PersonalAccountAdjustmentTransaction conversionAdjustment, CurrencyType currencyType)
        throws BusinessDomainException
    {
        if ((gainLoss != null) && (gainLoss.signum() != 0)) {
            if (conversionAdjustment == null) {
                // new adjustment
                conversionAdjustment = createConversionAdjustment(currencyType);
            }
            else{
                conversionAdjustment.makeSaveable();
                final PersonalAccountAdjustmentTransaction newAdjustment = updateConversionAdjustment(conversionAdjustment, currencyType);
                if (newAdjustment != null) { // update produced a replacement, cancel the old adjustment
                    cancelAdjustmentTransaction(conversionAdjustment, AdjustmentTransactionType.CONVERSION_ADJUSTMENT);
                    conversionAdjustment = newAdjustment;
                }
            }
        }
        else if (conversionAdjustment != null) {
            deleteAdjustmentTransaction(conversionAdjustment);
            conversionAdjustment = null;
        }
        return conversionAdjustment;
    }

    /**
     * Keeps an association adjustment in step with whether one is needed: updated when it exists
     * and is needed, deleted when it exists and is not, created when it is needed and missing.
     */
    protected void adjustAssociationAdjustment() throws BusinessDomainException
    {
        // an association adjustment is needed when the allocation's personal account differs from the
        // open item's personal account and a base settlement amount exists
        boolean generateAssociationAdjustment = !getOpenItemAllocation().getPersonalAccount().equals(getOpenItem().getPersonalAccount()) &&
            !BigDecimalMapper.isZeroOrNull(getBaseSettlementAmount());

        if (getAssociationAdjustment() != null) {
            // adjustment already exists. update it if necessary
            if (generateAssociationAdjustment) {
                try {
                    // The adjustment is made saveable before the update is tried on it.
                    mAssociationAdjustment.makeSaveable();
                    AssociationAdjustmentTransactionManager.updateAssociationAdjustment(mAssociationAdjustment,
                                                                                        mOpenItemAllocation,
                                                                                        this, null);
                }
                catch (BusinessDomainException e) {
                    // Only a BusinessDomainException with error number 300 in domain "Transaction"
                    // leads to a replacement; the old adjustment is cancelled and a new one
                    // created. Every other exception is rethrown unchanged.
                    if ((e.getErrorNumber() == 300) &&
                        StringMapper.equal(e.getDomain(), "Transaction")) {
                        // update not possible, replace the adjustment by a new one
                        cancelAdjustmentTransaction(mAssociationAdjustment,
                                                    AdjustmentTransactionType.ASSOCIATION_ADJUSTMENT);
                        mAssociationAdjustment = createAssociationAdjustment();
                    }
                    else{
                        throw e;
                    }
                }
            }
            else{
                deleteAdjustmentTransaction(mAssociationAdjustment);
                mAssociationAdjustment = null;
            }
        }
        else if (generateAssociationAdjustment) {
            // adjustment does not exist. Generate
            mAssociationAdjustment = createAssociationAdjustment();
        }
    }

    /**
     * Cancels with the supplier flag and allocation, the same arguments used for discount,
     * conversion and association replacements.
     */
    private void cancelAdjustmentTransaction(PersonalAccountAdjustmentTransaction adjustment, AdjustmentTransactionType adjustmentType)
        throws BusinessDomainException
    {
        AdjustmentTransactionManager.cancelAdjustmentTransaction(adjustment, adjustmentType, getIsSupplier(), getOpenItemAllocation());
    }

    public PersonalAccountAdjustmentTransaction getBaseConversionAdjustment()
    {
        requireLoaded();
        return mBaseConversionAdjustment;
    }

    public PersonalAccountAdjustmentTransaction getDiscountAdjustment()
    {
        requireLoaded();
        return mDiscountAdjustment;
    }

    public PersonalAccountAdjustmentTransaction getResidueAdjustment()
    {
        requireLoaded();
        return mResidueAdjustment;
    }

    public PersonalAccountAdjustmentTransaction getAssociationAdjustment()
    {
        requireLoaded();
        return mAssociationAdjustment;
    }

    /**
     * Creates a gain/loss adjustment for one currency slot within this allocation.
     */
    private PersonalAccountAdjustmentTransaction createConversionAdjustment(CurrencyType currencyType) throws BusinessDomainException
    {
        return ConversionAdjustmentTransactionManager.createConversionAdjustmentTransaction(this, true, currencyType, null, getOpenItemAllocation(),
                                                                                            null);
    }


    private PersonalAccountAdjustmentTransaction createAssociationAdjustment() throws BusinessDomainException
    {
        return AssociationAdjustmentTransactionManager.createAssociationAdjustmentTransaction(this);
    }

    /**
     * Refuses an amount that its currency would round differently. Because compareTo ignores
     * scale, 10.5 and 10.50 both pass for a currency rounding to two decimals, while 10.505 fails.
     * The error value is personal account code, reference number and amount joined by slashes when
     * the account is known, otherwise only the amount.
     */
    private void checkAmount(BigDecimal amount, ICurrency currency) throws BusinessDomainException
    {
        if (currency.round(amount).compareTo(amount) != 0) {
            final String errorValue;
            if(getOpenItem()!=null && getOpenItem().getPersonalAccount()!=null){
                errorValue = getOpenItem().getPersonalAccount().getCode()
                    + "/" + StringMapper.toString(getOpenItem().getReferenceNumber())
                    + "/" + BigDecimalMapper.toString(amount);
            } else {
                errorValue = BigDecimalMapper.toString(amount);
            }
            throw TransactionExceptionMapper.makeRoundingNotCorrectDomainException(errorValue);
        }
    }

    /**
     * Validation rules live in AllocationAmountValidator, which receives this whole object.
     */
    protected void checkAllocationAmount() throws BusinessDomainException
    {
        final AllocationAmountValidator allocationAmountValidator = new AllocationAmountValidator();
        allocationAmountValidator.checkAllocationAmount(this);
    }

    /**
     * Act taxation is set for this allocation amount with the given tax report date by
     * ActTaxationManager.
     */
    protected void updateActTaxationData(Date taxReportDate) throws BusinessDomainException
    {

        final ActTaxationManager actTaxationManager = new ActTaxationManager();
        actTaxationManager.setActTaxation(this, taxReportDate);
    }


    /**
     * Records field name, old and new value through protocol before assigning, as the deduction,
     * interest and allowed discount setters do.
     */
    public void setDeduction(java.math.BigDecimal deduction)
    {
        protocol("deduction", mDeduction, deduction );
        mDeduction = deduction;
    }

    public java.math.BigDecimal getDeduction()
    {
        requireLoaded();
        return mDeduction;
    }

    public void setBaseDeduction(java.math.BigDecimal baseDeduction)
    {
        protocol("basededuction", mBaseDeduction, baseDeduction );
        mBaseDeduction = baseDeduction;
    }

    public java.math.BigDecimal getBaseDeduction()
    {
        requireLoaded();
        return mBaseDeduction;
    }

    public void setInterestAmount(java.math.BigDecimal interestAmount) {
        protocol("interestamount", mInterestAmount, interestAmount );
        mInterestAmount = interestAmount;
    }

    public void setInterestBaseAmount(java.math.BigDecimal interestBaseAmount) {
        protocol("interestbaseamount", mInterestBaseAmount, interestBaseAmount );
        mInterestBaseAmount = interestBaseAmount;
    }

    public java.math.BigDecimal getInterestBaseAmount() {
        requireLoaded();
        return mInterestBaseAmount;
    }

    public java.math.BigDecimal getInterestAmount() {
        requireLoaded();
        return mInterestAmount;
    }

    public java.math.BigDecimal getAllowedDiscount() {
        requireLoaded();
        return mAllowedDiscount;
    }

    public void setAllowedDiscount(java.math.BigDecimal allowedDiscount) {
        protocol("alloweddiscount", mAllowedDiscount, allowedDiscount);
        mAllowedDiscount = allowedDiscount;
    }

    public java.math.BigDecimal getAllowedBaseDiscount() {
        requireLoaded();
        return mAllowedBaseDiscount;
    }

    public void setAllowedBaseDiscount(java.math.BigDecimal allowedBaseDiscount) {
        protocol("allowedbasediscount", mAllowedBaseDiscount, allowedBaseDiscount);
        mAllowedBaseDiscount = allowedBaseDiscount;
    }

    /**
     * Unlike the deduction setters, the unauthorised deduction setters assign without calling
     * protocol.
     */
    public void setUnauthorisedDeduction(java.math.BigDecimal unauthorisedDeduction) {
        mUnauthorisedDeduction = unauthorisedDeduction;
    }

    /**
     * Returns the stored value when present, otherwise deduction minus allowed discount; a
     * deduction of 12 with an allowed discount of 5 gives 7.
     */
    public java.math.BigDecimal getUnauthorisedDeduction() {
        requireLoaded();
        if (mUnauthorisedDeduction != null)
            return mUnauthorisedDeduction;
        else
            return BigDecimalMapper.subtract(getDeduction(), getAllowedDiscount());
    }

    /**
     * Raw stored value, which stays null when nothing was stored, so callers can tell a stored
     * value from a derived one.
     */
    public java.math.BigDecimal getUnauthorisedDeductionWithoutCalculation() {
        requireLoaded();
        return mUnauthorisedDeduction;
    }

    public void setUnauthorisedBaseDeduction(java.math.BigDecimal unauthorisedBaseDeduction) {
        mUnauthorisedBaseDeduction = unauthorisedBaseDeduction;
    }

    /**
     * Base currency counterpart of getUnauthorisedDeduction: stored value, or base deduction minus
     * allowed base discount.
     */
    public java.math.BigDecimal getUnauthorisedBaseDeduction() {
        requireLoaded();
        if (mUnauthorisedBaseDeduction != null)
            return mUnauthorisedBaseDeduction;
        else
            return BigDecimalMapper.subtract(getBaseDeduction(), getAllowedBaseDiscount());
    }

    /**
     * Raw stored base value without the fallback calculation.
     */
    public java.math.BigDecimal getUnauthorisedBaseDeductionWithoutCalculation() {
        requireLoaded();
        return mUnauthorisedBaseDeduction;
    }

    /**
     * Compares the open item's entered currency with the finance setup's base currency once and
     * caches the result.
     */
    public boolean isBaseCurrency() {
        requireLoaded();

        if (!mIsBaseCurrencyCalculated) {
            mIsBaseCurrency = getOpenItem().getEnteredCurrency().equals(getOpenItemAllocation().getFinanceSetup().getBaseCurrency());
            mIsBaseCurrencyCalculated = true;
        }
        return mIsBaseCurrency;
    }

    public java.util.Date getFactoringESDate() {
        requireLoaded();
        return mFactoringESDate;
    }

    /**
     * Assigns without calling protocol.
     */
    public void setFactoringESDate(java.util.Date factoringESDate) {
        mFactoringESDate = factoringESDate;
    }

    public PersonalAccountAdjustmentTransaction getSeccurr1ConversionAdjustment() {
        requireLoaded();
        return mSeccurr1ConversionAdjustment;
    }

    public PersonalAccountAdjustmentTransaction getSeccurr2ConversionAdjustment() {
        requireLoaded();
        return mSeccurr2ConversionAdjustment;
    }

    public PersonalAccountAdjustmentTransaction getSeccurr3ConversionAdjustment() {
        requireLoaded();
        return mSeccurr3ConversionAdjustment;
    }

    public PersonalAccountAdjustmentTransaction getSeccurr4ConversionAdjustment() {
        requireLoaded();
        return mSeccurr4ConversionAdjustment;
    }

    /**
     * True when the foreign total equals the open item's open amount, e.g. open 250 and total 250;
     * unlike most getters it does not call requireLoaded.
     */
    public boolean isOICompleteAllocated() {
        return (getOpenItem().getOpenAmount().subtract(getForeignTotalAmount())).signum() == 0;
    }

    /**
     * Recalculates base and then secondary totals 1 to 4, but does nothing while the base
     * conversion difference cleanup flag is set.
     */
    public void calculateTotalAmount() throws BusinessDomainException
    {
        if (!mIsBaseConversionDifferenceCleanup) {
            calculateBaseTotalAmount();
            calculateSeccurrTotalAmount(CurrencyType.SECONDARY_CURRENCY_1);
            calculateSeccurrTotalAmount(CurrencyType.SECONDARY_CURRENCY_2);
            calculateSeccurrTotalAmount(CurrencyType.SECONDARY_CURRENCY_3);
            calculateSeccurrTotalAmount(CurrencyType.SECONDARY_CURRENCY_4);
        }
    }

    /**
     * Switches calculateTotalAmount off while true.
     */
    public void setIsBaseConversionDifferenceCleanup(boolean isBaseConversionDifferenceCleanup) {
        mIsBaseConversionDifferenceCleanup = isBaseConversionDifferenceCleanup;
    }

    public boolean getIsBaseConversionDifferenceCleanup() {
        return mIsBaseConversionDifferenceCleanup;
    }

    /**
     * Writes the allocation number into each adjustment listed by getAdjustmentTransactions.
     */
    public void setAllocationNumberInAdjustments(final String allocationNumber)
    {
        List<PersonalAccountAdjustmentTransaction> adjustments = getAdjustmentTransactions();

        for (PersonalAccountAdjustmentTransaction adjustment : adjustments) {
            adjustment.setAllocationNumber(allocationNumber);
        }

    }

    public PersonalAccountAdjustmentTransaction getForeignCurrencyAdjustment() {
        requireLoaded();
        return mForeignCurrencyAdjustment;
    }

    /**
     * Assigns without calling protocol or touching any transaction.
     */
    public void setForeignCurrencyAdjustment(final PersonalAccountAdjustmentTransaction foreignCurrencyAdjustment) {
        mForeignCurrencyAdjustment = foreignCurrencyAdjustment;

    }

    /**
     * Only for open items whose entered currency is not the base currency. An adjustment is wanted
     * when the caller asks for it and a foreign settlement exists, but not when an association
     * adjustment in a non-base currency already exists. Without an association adjustment, a
     * non-zero foreign association balance is added to the signed settlement for the call; if the
     * signed settlement is 80 and the balance -30, the sum 50 is used with debit set because it is
     * positive, and a zero sum means no adjustment.
     */
    protected void adjustForeignCurrencyAdjustment(boolean generateForeignCurrencyAdjustment,
                                                   AssociationAdjustmentBalance associationBalance) throws BusinessDomainException
    {
        if (!getOpenItem().getEnteredCurrency().equals(getOpenItemAllocation().getFinanceSetup().getBaseCurrency())) {
            final java.math.BigDecimal foreignSettlementAmount = getForeignSettlementAmount();
            boolean isDebit = getIsDebit();
            boolean resetForeignSettlement = false;

            boolean mustBeCreated = !BigDecimalMapper.isZeroOrNull(foreignSettlementAmount) && generateForeignCurrencyAdjustment;
            if (mustBeCreated) {
                if (getAssociationAdjustment() != null) {
                    if (getAssociationAdjustment().getEnteredCurrency().equals(getOpenItemAllocation().getFinanceSetup().getBaseCurrency()) == false) {
                        mustBeCreated = false;
                    }
                }
                else if (associationBalance != null && !BigDecimalMapper.isZeroOrNull(associationBalance.getForeignBalance())) {
                    final java.math.BigDecimal newForeignSettlement =
                        getForeignSettlementAmountWithSign().add(associationBalance.getForeignBalance());
                    if (newForeignSettlement.signum() == 0) {
                        mustBeCreated = false;
                    }
                    else{
                        setForeignSettlementAmount(newForeignSettlement.abs());
                        setIsDebit(newForeignSettlement.signum() > 0);
                        resetForeignSettlement = true;
                    }
                }
            }
            // The manager receives the final mustBeCreated flag and the existing adjustment, and
            // its result replaces the field.
            mForeignCurrencyAdjustment =
                AdjustmentTransactionManager.adjustConversionAdjustment(mustBeCreated, getForeignCurrencyAdjustment(), getOpenItemAllocation(), null,
                                                                        this, CurrencyType.FOREIGN_CURRENCY, null);
            // The settlement and debit flag are restored so the combined value is used only while
            // building the adjustment and never stays on this object.
            if (resetForeignSettlement) {
                setForeignSettlementAmount(foreignSettlementAmount);
                setIsDebit(isDebit);
            }
        }
    }

    /**
     * Only the four secondary currency types are accepted; any other type, such as base or foreign
     * currency, throws IllegalArgumentException.
     */
    public void setSeccurrencyConversionTransaction(CurrencyType currencyType, PersonalAccountAdjustmentTransaction adjustmentTransaction) {
        switch (currencyType) {
            case SECONDARY_CURRENCY_1:
                mSeccurr1ConversionAdjustment = adjustmentTransaction;
                break;
            case SECONDARY_CURRENCY_2:
                mSeccurr2ConversionAdjustment = adjustmentTransaction;
                break;
            case SECONDARY_CURRENCY_3:
                mSeccurr3ConversionAdjustment = adjustmentTransaction;
                break;
            case SECONDARY_CURRENCY_4:
                mSeccurr4ConversionAdjustment = adjustmentTransaction;
                break;
            default:
                throw new IllegalArgumentException(TextFactory.makeArgumentNotSupported(currencyType));
        }
    }

    /**
     * Collects the adjustments in a fixed order: discount, residue, base conversion, secondary
     * conversions 1 to 4, association and foreign currency. The helper decides which entries go
     * into the new list, and each getter goes through requireLoaded.
     */
    public List<PersonalAccountAdjustmentTransaction> getAdjustmentTransactions() {
        List<PersonalAccountAdjustmentTransaction> result = new ArrayList<PersonalAccountAdjustmentTransaction>();

        OpenItemAllocationHelper.addToAdjustmentTransactions(result, getDiscountAdjustment());
        OpenItemAllocationHelper.addToAdjustmentTransactions(result, getResidueAdjustment());
        OpenItemAllocationHelper.addToAdjustmentTransactions(result, getBaseConversionAdjustment());
        OpenItemAllocationHelper.addToAdjustmentTransactions(result, getSeccurr1ConversionAdjustment());
        OpenItemAllocationHelper.addToAdjustmentTransactions(result, getSeccurr2ConversionAdjustment());
        OpenItemAllocationHelper.addToAdjustmentTransactions(result, getSeccurr3ConversionAdjustment());
        OpenItemAllocationHelper.addToAdjustmentTransactions(result, getSeccurr4ConversionAdjustment());
        OpenItemAllocationHelper.addToAdjustmentTransactions(result, getAssociationAdjustment());
        OpenItemAllocationHelper.addToAdjustmentTransactions(result, getForeignCurrencyAdjustment());

        return result;
    }

    /**
     * Copies the four secondary amounts of the holder into the discount fields; the residue,
     * conversion, total and settlement setters below do the same for their fields.
     */
    public void setSeccurrDiscountAmounts(final OpenItemSecondaryCurrencyAmounts seccurrAmounts)
    {
        setSeccurr1Discount(seccurrAmounts.mSeccurr1Amount);
        setSeccurr2Discount(seccurrAmounts.mSeccurr2Amount);
        setSeccurr3Discount(seccurrAmounts.mSeccurr3Amount);
        setSeccurr4Discount(seccurrAmounts.mSeccurr4Amount);
    }

    public void setSeccurrResidueAmounts(final OpenItemSecondaryCurrencyAmounts seccurrAmounts)
    {
        setSeccurr1Residue(seccurrAmounts.mSeccurr1Amount);
        setSeccurr2Residue(seccurrAmounts.mSeccurr2Amount);
        setSeccurr3Residue(seccurrAmounts.mSeccurr3Amount);
        setSeccurr4Residue(seccurrAmounts.mSeccurr4Amount);
    }

    public void setSeccurrConversionAmounts(final OpenItemSecondaryCurrencyAmounts seccurrAmounts)
    {
        setSeccurr1ConversionAmount(seccurrAmounts.mSeccurr1Amount);
        setSeccurr2ConversionAmount(seccurrAmounts.mSeccurr2Amount);
        setSeccurr3ConversionAmount(seccurrAmounts.mSeccurr3Amount);
        setSeccurr4ConversionAmount(seccurrAmounts.mSeccurr4Amount);
    }

    public void setSeccurrTotalAmounts(final OpenItemSecondaryCurrencyAmounts seccurrAmounts)
    {
        setSeccurr1TotalAmount(seccurrAmounts.mSeccurr1Amount);
        setSeccurr2TotalAmount(seccurrAmounts.mSeccurr2Amount);
        setSeccurr3TotalAmount(seccurrAmounts.mSeccurr3Amount);
        setSeccurr4TotalAmount(seccurrAmounts.mSeccurr4Amount);
    }

    public void setSeccurrSettlementAmounts(final OpenItemSecondaryCurrencyAmounts seccurrAmounts)
    {
        setSeccurr1SettlementAmount(seccurrAmounts.mSeccurr1Amount);
        setSeccurr2SettlementAmount(seccurrAmounts.mSeccurr2Amount);
        setSeccurr3SettlementAmount(seccurrAmounts.mSeccurr3Amount);
        setSeccurr4SettlementAmount(seccurrAmounts.mSeccurr4Amount);
    }

    /**
     * Takes the conversion rates, not the amounts, from the holder.
     */
    public void setSeccurrConversionRates(final OpenItemSecondaryCurrencyAmounts seccurrAmounts)
    {
        setSeccurr1ConversionRate(seccurrAmounts.mSeccurr1ConversionRate);
        setSeccurr2ConversionRate(seccurrAmounts.mSeccurr2ConversionRate);
        setSeccurr3ConversionRate(seccurrAmounts.mSeccurr3ConversionRate);
        setSeccurr4ConversionRate(seccurrAmounts.mSeccurr4ConversionRate);
    }

    /**
     * A zero foreign total is refused unless the allocation is a currency revaluation or a down
     * payment; any non-zero total, negative ones included, passes.
     */
    public void checkForeignTotalAmount(BigDecimal foreignTotalAmount) throws BusinessDomainException
    {
        if (   foreignTotalAmount.signum() == 0
            && getOpenItemAllocation().getAllocationType() != InvoiceAllocationType.CURRENCY_REVALUATION
            && !getOpenItemAllocation().isDownPayment()) {
            throw OpenItemAllocationExceptionMapper.makeEmptyAllocationDomainException();
        }
    }

    public FinanceSetup getFinanceSetup()
    {
        return getOpenItemAllocation().getFinanceSetup();
    }

    public Date getDiscountDate()
    {
        return getOpenItemAllocation().getDiscountDate();
    }


    /**
     * Flips the debit flag only when the cancellation asks for an inverse debit.
     */
    @SuppressWarnings("boxing")
    private boolean getReverseIsDebit(AllocationAmount allocationAmount, CancellationContext cancelData)
    {
        boolean isDebit = allocationAmount.getIsDebit();
        if (cancelData.isInverseDebit()) {
            isDebit = !allocationAmount.getIsDebit();
        }
        return isDebit;
    }

    /**
     * Negates when no inverse debit is asked; 40 becomes -40. With an inverse debit the amount is
     * returned unchanged, and null stays null in both cases.
     */
    private BigDecimal getReverseAmount(BigDecimal amount, CancellationContext cancelData)
    {
        if ((amount != null) && !cancelData.isInverseDebit()) {
            return amount.negate();
        }
        return amount;
    }

    /**
     * For a cancellation the original adjustment is cancelled under automatic processing, and its
     * reverse transaction is taken and added to the same batch as the original. Otherwise a new
     * reversal is built from the original with the same cancellation data. A null input gives
     * null.
     */
    private PersonalAccountAdjustmentTransaction getReversalAdjustment(PersonalAccountAdjustmentTransaction adjustmentTransaction, CancellationContext cancelData) throws BusinessDomainException
    {
        PersonalAccountAdjustmentTransaction result = null;

        if (adjustmentTransaction != null) {
            if (cancelData.isCancellation()) {
                adjustmentTransaction.setIsAutomaticProcessing(true);
                adjustmentTransaction.cancelTransaction(cancelData);
                result = adjustmentTransaction.getReverseTransaction();
                adjustmentTransaction.getBatch().addTransaction(result);
            }
            else{
                result = new PersonalAccountAdjustmentTransaction(adjustmentTransaction, cancelData);
            }

        }
        return result;
    }

    /**
     * Returns the owning allocation under the IAllocationBase interface.
     */
    public IAllocationBase getAllocation()
    {
        return getOpenItemAllocation();
    }

    /**
     * Returns the open item under the IOpenItemBase interface.
     */
    public IOpenItemBase getOpenItemBase()
    {
        return getOpenItem();
    }

    /**
     * Returns the owning allocation under the IInvoiceAllocation interface.
     */
    @Override
    public IInvoiceAllocation getInvoiceAllocation()
    {
        return getOpenItemAllocation();
    }

}
