package com.dravodor.accounting.domain.openitem;
import com.dravodor.accounting.domain.accountcleanup.AccountCleanupSession;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.downpaymentrequestallocation.DownPaymentRequestAllocationAmount;
import com.dravodor.accounting.domain.downpaymentrequestallocation.DownPaymentRequestAllocationAmountPersistencyManager;
import com.dravodor.accounting.domain.downpaymentrequestallocation.DownPaymentRequestAllocationManager;
import com.dravodor.accounting.domain.dunningletter.DunningLetterSession;
import com.dravodor.accounting.domain.financesetup.CurrencyType;
import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.domain.invoiceallocation.AllocationAmount;
import com.dravodor.accounting.domain.invoiceallocation.IPaymentOpenItem;
import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocationRemainderPersistencyManager;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.DownPaymentRequestOpenItemPersistencyManager;
import com.dravodor.accounting.domain.nlaccountopenitem.NLAccountOpenItem;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionExceptionMapper;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionHelper;
import com.dravodor.accounting.domain.openitemallocationbase.IAllocationBase;
import com.dravodor.accounting.domain.openitembase.IAccount;
import com.dravodor.accounting.domain.openitembase.OpenItemOperationType;
import com.dravodor.accounting.domain.openitembase.OpenItemSecondaryCurrencyAmounts;
import com.dravodor.accounting.domain.payment.ConversionRateMap;
import com.dravodor.accounting.domain.personalaccountreposting.PersonalAccountRepostingOpenItemPersistencyManager;
import com.dravodor.accounting.domain.purchaseregister.PurchaseInvoiceRegisterStatus;
import com.dravodor.accounting.domain.sequenceno.SequenceNo;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.text.TextFactory;
import com.dravodor.costing.base.domain.costunit.ICostUnit;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.framework.domain.isoftware.ISoftware;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class OpenItem extends PersistentObject implements IOpenItem, IPaymentOpenItem {


    // Amount in secondary currency 1
    private BigDecimal mSeccurr1OriginalAmount;

    // Open amount in secondary currency 1
    private BigDecimal mSeccurr1OpenAmount;

    // Conversion rate of secondary currency 1
    private ConversionRate mSeccurr1ConversionRate;

    // Amount in secondary currency 2
    private BigDecimal mSeccurr2OriginalAmount;

    // Open amount in secondary currency 2
    private BigDecimal mSeccurr2OpenAmount;

    // Conversion rate of secondary currency 2
    private ConversionRate mSeccurr2ConversionRate;

    // Amount in secondary currency 3
    private BigDecimal mSeccurr3OriginalAmount;

    // Open amount in secondary currency 3
    private BigDecimal mSeccurr3OpenAmount;

    // Conversion rate of secondary currency 3
    private ConversionRate mSeccurr3ConversionRate;

    // Amount in secondary currency 4
    private BigDecimal mSeccurr4OriginalAmount;

    // Open amount in secondary currency 4
    private BigDecimal mSeccurr4OpenAmount;

    // Conversion rate of secondary currency 4
    private ConversionRate mSeccurr4ConversionRate;

    // Dunning letter session
    private DunningLetterSession mDunningLetterSession;

    // Down payment base amount
    private BigDecimal mDownPaymentBaseAmount;

    // Flag indicating if open item is in processing
    private boolean mInProcessing;

    // Account cleanup session
    private AccountCleanupSession mAccountCleanupSession;

    // Return payment
    private boolean mIsReturnPayment;

    // Purchase Invoice Register Status
    private PurchaseInvoiceRegisterStatus mPurchaseInvoiceRegisterStatus;


     // Cost Unit
    private ICostUnit mCostUnit;


    /**
     * Null until first requested; see the getter.
     */
    private Map<ICurrency, ConversionRate> mSeccurrConversionRateMap = null;

    // Open item for replace
    private OpenItem mDunningOpenItemForReplace;

    // Is created by transfer
    private boolean mIsCreatedByTransfer = false;

    // Assigned to final invoice (lazily calculated)
    private boolean mAssignedToFinalInvoice = false;
    /**
     * Guards the lazy calculation, so false in the value field alone does not mean "not assigned".
     */
    private boolean mAssignedToFinalInvoiceCalculated = false;

    // Cached check for the PL jurisdiction customization (lazily calculated)
    private boolean mIsKronospanPL;
    /**
     * Guards the lazy jurisdiction check.
     */
    private boolean mIsKronospanPLCalculated = false;

    // Down payment open amounts
    private BigDecimal mDownPaymentOpenAmount;
    private BigDecimal mDownPaymentBaseOpenAmount;

    // Down payment request allocated
    private boolean mIsDownPaymentRequestAllocated;

    // Down payment request allocation amounts
    private DownPaymentRequestAllocationAmount[] mDownPaymentRequestAllocationAmounts;

    // Processing in repostingPersonalAccount
    private boolean mIsProcessingInRepostingPersonalAccount;
    /**
     * Guards the lazy reposting lookup.
     */
    private boolean mIsProcessingInRepostingPersonalAccountCalculated = false;



    public BigDecimal getSeccurr1OriginalAmount() {
        requireLoaded();
        return mSeccurr1OriginalAmount;
    }

    public BigDecimal getSeccurr1OpenAmount() {
        requireLoaded();
        return mSeccurr1OpenAmount;
    }


    public BigDecimal getSeccurr2OriginalAmount() {
        requireLoaded();
        return mSeccurr2OriginalAmount;
    }

    public BigDecimal getSeccurr2OpenAmount() {
        requireLoaded();
        return mSeccurr2OpenAmount;
    }


    public BigDecimal getSeccurr3OriginalAmount() {
        requireLoaded();
        return mSeccurr3OriginalAmount;
    }

    public BigDecimal getSeccurr3OpenAmount() {
        requireLoaded();
        return mSeccurr3OpenAmount;
    }


    public BigDecimal getSeccurr4OriginalAmount() {
        requireLoaded();
        return mSeccurr4OriginalAmount;
    }

    public BigDecimal getSeccurr4OpenAmount() {
        requireLoaded();
        return mSeccurr4OpenAmount;
    }


    public ConversionRate getSeccurr1ConversionRate() {
        requireLoaded();
        return mSeccurr1ConversionRate;
    }

    private void setSeccurr1ConversionRate(ConversionRate aConversionRate) {
        mSeccurr1ConversionRate = aConversionRate;
    }


    public ConversionRate getSeccurr2ConversionRate() {
        requireLoaded();
        return mSeccurr2ConversionRate;
    }

    private void setSeccurr2ConversionRate(ConversionRate aConversionRate) {
        mSeccurr2ConversionRate = aConversionRate;
    }


    public ConversionRate getSeccurr3ConversionRate() {
        requireLoaded();
        return mSeccurr3ConversionRate;
    }

    private void setSeccurr3ConversionRate(ConversionRate aConversionRate) {
        mSeccurr3ConversionRate = aConversionRate;
    }


    public ConversionRate getSeccurr4ConversionRate() {
        requireLoaded();
        return mSeccurr4ConversionRate;
    }

    private void setSeccurr4ConversionRate(ConversionRate aConversionRate) {
        mSeccurr4ConversionRate = aConversionRate;
    }


    /**
     * Chooses among the base rate and the four secondary rates according to the currency type.
     */
    public ConversionRate getConversionRate(CurrencyType secondaryCurrencyType) {
        return ConversionRateMap.makeRate(
                secondaryCurrencyType,
                getNewConversionRate(),
                getSeccurr1ConversionRate(),
                getSeccurr2ConversionRate(),
                getSeccurr3ConversionRate(),
                getSeccurr4ConversionRate());
    }

    /**
     * Built on first use from the finance setup and then cached. Later changes to the secondary
     * currency rates are not reflected unless the map is replaced through the setter.
     */
    public Map<ICurrency, ConversionRate> getSeccurrConversionRateMap() {
        if (mSeccurrConversionRateMap == null)
            mSeccurrConversionRateMap = makeSeccurrConversionRateMap(getFinanceSetup());
        return mSeccurrConversionRateMap;
    }

    public void setSeccurrConversionRateMap(Map<ICurrency, ConversionRate> map) {
        mSeccurrConversionRateMap = map;
    }


    /**
     * Only configured secondary currencies get an entry. A currency left unset in the finance
     * setup is absent from the map rather than mapped to null. The rate itself may still be null
     * if the item has none stored.
     */
    private Map<ICurrency, ConversionRate> makeSeccurrConversionRateMap(FinanceSetup fs) {
        Map<ICurrency, ConversionRate> map = new HashMap<ICurrency, ConversionRate>();
        if (fs.getSeccurrency1() != null) {
            ConversionRate seccurr1rate = getSeccurr1ConversionRate();
            map.put(fs.getSeccurrency1(), seccurr1rate);
        }
        if (fs.getSeccurrency2() != null) {
            ConversionRate seccurr2rate = getSeccurr2ConversionRate();
            map.put(fs.getSeccurrency2(), seccurr2rate);
        }
        if (fs.getSeccurrency3() != null) {
            ConversionRate seccurr3rate = getSeccurr3ConversionRate();
            map.put(fs.getSeccurrency3(), seccurr3rate);
        }
        if (fs.getSeccurrency4() != null) {
            ConversionRate seccurr4rate = getSeccurr4ConversionRate();
            map.put(fs.getSeccurrency4(), seccurr4rate);
        }
        return map;
    }


    /**
     * A null argument leaves all four rates unchanged. Otherwise all four are overwritten,
     * including with nulls, and the cached rate map is not rebuilt.
     */
    public void setSeccurrConversionRates(OpenItemSecondaryCurrencyAmounts seccurrAmounts) {
        if (seccurrAmounts != null) {
            setSeccurr1ConversionRate(seccurrAmounts.mSeccurr1ConversionRate);
            setSeccurr2ConversionRate(seccurrAmounts.mSeccurr2ConversionRate);
            setSeccurr3ConversionRate(seccurrAmounts.mSeccurr3ConversionRate);
            setSeccurr4ConversionRate(seccurrAmounts.mSeccurr4ConversionRate);
        }
    }


    public boolean getInProcessing() {
        requireLoaded();
        return mInProcessing;
    }

    public void setInProcessing(boolean processing) {
        mInProcessing = processing;
    }

    /**
     * Only the base currency can carry a negotiated rate, which is taken from the personal
     * account. Every secondary currency type yields false.
     */
    public boolean getNegotiatedExchangeRate(CurrencyType secondaryCurrencyType) {
        if (secondaryCurrencyType == CurrencyType.BASE_CURRENCY)
            return getPersonalAccount().getNegotiatedExchangeRate();
        else
            return false;
    }


    /**
     * Lets this class satisfy the payment open item interface by returning itself.
     */
    public OpenItem getOpenItem() {
        return this;
    }


    public AccountCleanupSession getAccountCleanupSession() {
        requireLoaded();
        return mAccountCleanupSession;
    }

    public boolean isCreatedByTransfer() {
        requireLoaded();
        return mIsCreatedByTransfer;
    }


    /**
     * Not guarded by any allocation or session check.
     */
    public void setIsCreatedByTransfer(boolean value) {
        mIsCreatedByTransfer = value;
    }


    public void setDunningOpenItemForReplace(OpenItem openItem) {
        mDunningOpenItemForReplace = openItem;
    }

    /**
     * Transient link used during dunning; it is not loaded, so no load check is made here.
     */
    public OpenItem getDunningOpenItemForReplace() {
        return mDunningOpenItemForReplace;
    }

    public void setDunningLetterSession(DunningLetterSession session) {
        mDunningLetterSession = session;
    }

    /**
     * Computed at most once per instance; the flag is set before the lookup, so if the lookup
     * throws, later calls return false instead of retrying. New items and items that are not down
     * payment requests stay false without a database query.
     */
    public boolean getAssignedToFinalInvoice() throws BusinessDomainException {
        if (!mAssignedToFinalInvoiceCalculated) {
            mAssignedToFinalInvoiceCalculated = true;
            // The query runs only when the finance setup enables final invoices with down payment
            // requests; otherwise the result is false.
            if (!isNew() && isDownPaymentRequest() && getFinanceSetup()
                    .getFinalInvoiceWithDownPaymentRequest())
                mAssignedToFinalInvoice = DownPaymentRequestOpenItemPersistencyManager
                        .assignedToFinalInvoice(this);
        }
        return mAssignedToFinalInvoice;
    }



    /**
     * The account of this item is always its personal account.
     */
    public IAccount getAccount() {
        return getPersonalAccount();
    }


    /**
     * A personal account open item has no nominal ledger counterpart.
     */
    public NLAccountOpenItem getNLAccountOpenItem() {
        return null;
    }


    /**
     * A cancel is refused while any processing session holds the item.
     */
    private void checkForCancel() throws BusinessDomainException {
        OpenItemDataChecker.checkAllSessions(this, OpenItemOperationType.CANCEL);
    }


    /**
     * False for unallocated items and for a null allocation array. Stops at the first allocation
     * amount with adjustment transactions.
     */
    public boolean getHasPersonalAccountAdjustments() {
        boolean result = false;
        if (getIsAllocated()) {
            AllocationAmount aas[] = getAllocationAmounts();
            if (aas != null) {
                for (AllocationAmount aa : aas) {
                    if (!aa.getAdjustmentTransactions().isEmpty()) {
                        result = true;
                        break;
                    }
                }
            }
        }
        return result;
    }


    /**
     * Cached after the first call, because it walks personal account, accounting company and
     * jurisdiction. True only for a PL jurisdiction combined with the ISoftware check.
     */
    private boolean isKronospanPL() {
        if (!mIsKronospanPLCalculated) {
            mIsKronospanPL = getPersonalAccount().getAccountingCompany().getJurisdictionType()
                    == JurisdictionType.PL && ISoftware.isKronospan();
            mIsKronospanPLCalculated = true;
        }
        return mIsKronospanPL;
    }


     public void setIsReturnPayment(boolean isReturnPayment) {
        mIsReturnPayment = isReturnPayment;
    }

    public boolean getIsReturnPayment() {
        requireLoaded();
        return mIsReturnPayment;
    }

    /**
     * One-off accounts keep their address on the open item, while regular accounts use the
     * personal account address.
     */
    @Override
    public CustSupAddress getCustSupAddress() {
        CustSupAddress result;
        if (getPersonalAccount().getOneOffAccount())
            result = getOneOffAccountAddress();
        else
            result = getPersonalAccount().getAddress();
        return result;
    }


    /**
     * Only a remainder item that is not an opening balance has a creating allocation; all other
     * items return null.
     */
    public IAllocationBase getCreationOpenItemAllocation() {
        if (!getIsOpeningBalance() && getIsRemainder())
            return OpenItemAllocationRemainderPersistencyManager.
                    getOpenItemAllocation(this);
        return null;
    }


    public SequenceNo getSequenceNoForAllocation() throws BusinessDomainException {
        return getFinanceSetup().getSequenceNoForAllocation();
    }


    /**
     * Delegates to the allocation manager, which keeps the open item in step with the allocation
     * amount.
     */
    public void addToOpenItem(DownPaymentRequestAllocationAmount aa) throws BusinessDomainException {
        DownPaymentRequestAllocationManager.addToOpenItem(this, aa);
    }


    public void removeFromOpenItem(DownPaymentRequestAllocationAmount aa) throws BusinessDomainException {
        DownPaymentRequestAllocationManager.removeFromOpenItem(this, aa);
    }


    /**
     * Session checks run before the allocation check, so a session conflict is reported first.
     */
    private void checkIfProcessedForUpdate() throws BusinessDomainException {
        OpenItemDataChecker.checkAllSessions(this, OpenItemOperationType.UPDATE);
        OpenItemDataChecker.checkIfAllocated(this, OpenItemOperationType.UPDATE);
    }


    /**
     * New items never count as changed. For persisted items, adding or removing a discount counts
     * as a change. Percentages are compared with compareTo, so 2.0 and 2.00 are treated as equal.
     */
    private boolean changedDiscount(OpenItemDiscount discountOld, OpenItemDiscount discountNew) {
        if (!isNew()) {
            return discountNew == null && discountOld != null || discountNew != null && discountOld == null ||
                    discountNew != null && discountOld != null &&
                            discountNew.getPercent().compareTo(discountOld.getPercent()) != 0;
        } else
            return false;

    }

    /**
     * New items never count as changed. For persisted items, equality is decided by the
     * transaction helper.
     */
    private boolean changedAmount(BigDecimal amountOld, BigDecimal amountNew) {
        if (!isNew())
            return !TransactionHelper.isEqual(amountOld, amountNew);
        else
            return false;
    }

    /**
     * An allocated item may have its discount changed only under the PL jurisdiction check, and
     * then only if no allocation amount carries personal account adjustments. Bank statement or
     * payment sessions block the change in every case.
     */
    private void checkDiscounForUpdate() throws BusinessDomainException {
        if (getIsAllocated()) {
            // Outside the PL jurisdiction case, any allocation blocks the change before
            // adjustments are examined.
            if (!isKronospanPL())
                throw OpenItemExceptionMapper.makeChangeNotAllowedBacauseAllocatedDomainException();
            if (getHasPersonalAccountAdjustments())
                throw TransactionExceptionMapper.makeHasPersonalAccountAdjustmentsDomainException();
        }
        if (getBankStatementPostingSession() != null)
            throw OpenItemExceptionMapper.makeChangeNotAllowedBacauseBankStatementSessionDomainException();
        if (getGeneratePaymentSession() != null)
            throw OpenItemExceptionMapper.makeChangeNotAllowedBacausePaymentSessionDomainException();
    }

    /**
     * Loaded lazily from the database for persisted items. A null result, or a new item, is
     * replaced by an empty array, so callers never see null. The array is cached, so allocations
     * added later are not reloaded.
     */
    public DownPaymentRequestAllocationAmount[] getDownPaymentRequestAllocationAmounts() {
        if (mDownPaymentRequestAllocationAmounts == null) {
            if (!isNew())
                mDownPaymentRequestAllocationAmounts = DownPaymentRequestAllocationAmountPersistencyManager
                        .getDownPaymentRequestAllocationAmounts(this);
            // Also covers a null returned by the persistency manager.
            if (mDownPaymentRequestAllocationAmounts == null)
                mDownPaymentRequestAllocationAmounts = new DownPaymentRequestAllocationAmount[0];
        }
        return mDownPaymentRequestAllocationAmounts;
    }


    public boolean getIsDownPaymentRequestAllocated() {
        requireLoaded();
        return mIsDownPaymentRequestAllocated;
    }

    public void setIsDownPaymentRequestAllocated(boolean allocated) {
        mIsDownPaymentRequestAllocated = allocated;
    }


    public BigDecimal getDownPaymentBaseAmount() {
        requireLoaded();
        return mDownPaymentBaseAmount;
    }


    public void setDownPaymentBaseAmount(BigDecimal amount) {
        mDownPaymentBaseAmount = amount;
    }


    public BigDecimal getDownPaymentOpenAmount() {
        requireLoaded();
        return mDownPaymentOpenAmount;
    }

    public void setDownPaymentOpenAmount(BigDecimal openAmount) {
        mDownPaymentOpenAmount = openAmount;
    }


    public BigDecimal getDownPaymentBaseOpenAmount() {
        requireLoaded();
        return mDownPaymentBaseOpenAmount;
    }


    public void setDownPaymentBaseOpenAmount(BigDecimal openAmount) {
        mDownPaymentBaseOpenAmount = openAmount;
    }


    /**
     * Cached after the first call. The reposting lookup runs only while the item is in processing,
     * and a later change to the processing flag is not reflected.
     */
    public boolean getIsProcessingInRepostingPersonalAccount() {
        if (!mIsProcessingInRepostingPersonalAccountCalculated) {
            if (getInProcessing())
                mIsProcessingInRepostingPersonalAccount = PersonalAccountRepostingOpenItemPersistencyManager
                        .isInProcessing(this);
            else 
                mIsProcessingInRepostingPersonalAccount = false;
            mIsProcessingInRepostingPersonalAccountCalculated = true;
        }
        return mIsProcessingInRepostingPersonalAccount;
    }


    public ICostUnit getCostUnit() {
        requireLoaded();
        return mCostUnit;
    }

    /**
     * Same as the two-argument form with the allocation check enabled.
     */
    public void setCostUnit(ICostUnit costUnit) throws BusinessDomainException {
        setCostUnit(costUnit, true);
    }


    /**
     * Checks run only for persisted items whose cost unit actually changes. Setting the same unit
     * again, or any unit on a new item, is never rejected.
     */
    public void setCostUnit(ICostUnit costUnit, boolean checkIfAllocated) throws BusinessDomainException {
        if (!isNew() && PersistentObjectUtils.objectChanged(getCostUnit(), costUnit)) {
            // Callers pass false to skip the allocation check; the payment session check still
            // applies.
            if (checkIfAllocated)
                OpenItemDataChecker.checkIfAllocated(this, OpenItemOperationType.UPDATE);
            if (getGeneratePaymentSession() != null)
                throw OpenItemExceptionMapper.makeChangeNotAllowedBacausePaymentSessionDomainException();
        }
        // Assigned only after every check has passed, so a rejected change leaves the old cost
        // unit in place.
        mCostUnit = costUnit;
    }


    public PurchaseInvoiceRegisterStatus getPurchaseInvoiceRegisterStatus() {
        requireLoaded();
        return mPurchaseInvoiceRegisterStatus;
    }


    public void setPurchaseInvoiceRegisterStatus(
            PurchaseInvoiceRegisterStatus purchaseInvoiceRegisterStatus) {
        mPurchaseInvoiceRegisterStatus = purchaseInvoiceRegisterStatus;
    }


    // Determines which processing program currently holds the open item


    public OpenItemProcessingProgramType getProcessingProgramType() {
        if (!getInProcessing())
            return OpenItemProcessingProgramType.NONE;
        else if (getGeneratePaymentSession() != null)
            return OpenItemProcessingProgramType.GENERATE_PAYMENT_SESSION;
        else if (getAdvicePostingSession() != null)
            return OpenItemProcessingProgramType.ADVICE_POSTING_SESSION;
        else if (getBankStatementPostingSession() != null)
            return OpenItemProcessingProgramType.BANK_STATEMENT_POSTING_SESSION;
        else if (getInstalment() != null)
            return OpenItemProcessingProgramType.INSTALMENT;
        else if (getAccountCleanupSession() != null)
            return OpenItemProcessingProgramType.ACCOUNT_CLEANUP_SESSION;
        else if (getDunningLetterSession() != null)
            return OpenItemProcessingProgramType.DUNNING_SESSION;
        else if (getCurrencyRevaluationSession() != null)
            return OpenItemProcessingProgramType.CURRENCY_REVALUATION_SESSION;
        else if (getIsProcessingInRepostingPersonalAccount())
            return OpenItemProcessingProgramType.REPOSTING_PERSONAL_ACCOUNT;
        else
            return OpenItemProcessingProgramType.NONE;
    }

    /**
     * Only the four secondary currency types are accepted; the base currency or any other type
     * throws IllegalArgumentException. The value returned is the signed open amount.
     */
    public BigDecimal getOpenAmountSC(CurrencyType secondaryCurrencyType) {
        switch (secondaryCurrencyType) {
            case SECONDARY_CURRENCY_1:
                return getSeccurr1OpenAmountWithSign();
            case SECONDARY_CURRENCY_2:
                return getSeccurr2OpenAmountWithSign();
            case SECONDARY_CURRENCY_3:
                return getSeccurr3OpenAmountWithSign();
            case SECONDARY_CURRENCY_4:
                return getSeccurr4OpenAmountWithSign();
            default:
                throw new IllegalArgumentException
                        (TextFactory.makeArgumentNotSupported(secondaryCurrencyType));
        }
    }

    /**
     * Same rule as the open amount variant, but returns the signed original amount.
     */
    public BigDecimal getAmountSC(CurrencyType secondaryCurrencyType) {
        switch (secondaryCurrencyType) {
            case SECONDARY_CURRENCY_1:
                return getSeccurr1OriginalAmountWithSign();
            case SECONDARY_CURRENCY_2:
                return getSeccurr2OriginalAmountWithSign();
            case SECONDARY_CURRENCY_3:
                return getSeccurr3OriginalAmountWithSign();
            case SECONDARY_CURRENCY_4:
                return getSeccurr4OriginalAmountWithSign();
            default:
                throw new IllegalArgumentException
                        (TextFactory.makeArgumentNotSupported(secondaryCurrencyType));
        }
    }

}
