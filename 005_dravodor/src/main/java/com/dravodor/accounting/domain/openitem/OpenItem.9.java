package com.dravodor.accounting.domain.openitem;
import com.dravodor.accounting.domain.accountcleanup.AccountCleanupSession;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.downpaymentrequestallocation.DownPaymentRequestAllocationAmount;
import com.dravodor.accounting.domain.downpaymentrequestallocation.DownPaymentRequestAllocationAmountPersistencyManager;
import com.dravodor.accounting.domain.downpaymentrequestallocation.DownPaymentRequestAllocationHelper;
import com.dravodor.accounting.domain.dunningletter.DunningLetterSession;
import com.dravodor.accounting.domain.financesetup.CurrencyType;
import com.dravodor.accounting.domain.invoiceallocation.AllocationAmount;
import com.dravodor.accounting.domain.invoiceallocation.IPaymentOpenItem;
import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocationRemainderPersistencyManager;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.DownPaymentRequestOpenItemPersistencyManager;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.KsefNumberType;
import com.dravodor.accounting.domain.nlaccountopenitem.NLAccountOpenItem;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionExceptionMapper;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionHelper;
import com.dravodor.accounting.domain.openitemallocationbase.IAllocationBase;
import com.dravodor.accounting.domain.openitembase.IAccount;
import com.dravodor.accounting.domain.openitembase.OpenItemOperationType;
import com.dravodor.accounting.domain.openitembase.OpenItemSecondaryCurrencyAmounts;
import com.dravodor.accounting.domain.personalaccountreposting.PersonalAccountRepostingOpenItemPersistencyManager;
import com.dravodor.accounting.domain.purchaseregister.PurchaseInvoiceRegisterStatus;
import com.dravodor.accounting.domain.sequenceno.SequenceNo;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.text.TextFactory;
import com.dravodor.costing.base.domain.costunit.ICostUnit;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.framework.domain.isoftware.ISoftware;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import de.dravodor.accounting.domain.z4session.Z4PaymentPersistencyManager;

import java.math.BigDecimal;
import java.util.Date;

/**
 * <p>Represents a financial obligation between an organizational entity and a vendor or customer that remains unsettled
 * until a specified payment is received or made.</p>
 */
public class OpenItem extends PersistentObject implements IOpenItem, IPaymentOpenItem {

  /**
   * Validate methods for OpenItem.
   */
  private final OpenItemValidator validator = new OpenItemValidator();

  private OpenItem mDunningOpenItemForReplace;

  private boolean mInProcessing;

  private AccountCleanupSession mAccountCleanupSession;

  private boolean mIsReturnPayment;

  private PurchaseInvoiceRegisterStatus mPurchaseInvoiceRegisterStatus;

  private ICostUnit mCostUnit;

  public void setSeccurrConversionRates(OpenItemSecondaryCurrencyAmounts seccurrAmounts) {
    // A null argument leaves all four rates unchanged rather than clearing them.
    if (seccurrAmounts != null) {
      setSeccurr1ConversionRate(seccurrAmounts.mSeccurr1ConversionRate);
      setSeccurr2ConversionRate(seccurrAmounts.mSeccurr2ConversionRate);
      setSeccurr3ConversionRate(seccurrAmounts.mSeccurr3ConversionRate);
      setSeccurr4ConversionRate(seccurrAmounts.mSeccurr4ConversionRate);
    }
  }

  public boolean getInProcessing() {
    // Reads of persisted fields go through requireLoaded so the object's state is available before
    // returning the flag.
    requireLoaded();
    return mInProcessing;
  }

  public void setInProcessing(boolean inProcessing) {
    mInProcessing = inProcessing;
  }

  public boolean getNegotiatedExchangeRate(CurrencyType currencyType) {

    // Only the base currency can use a negotiated rate, taken from the personal account. Secondary
    // currencies always report false.
    if (currencyType == CurrencyType.BASE_CURRENCY) {
      return getPersonalAccount().getNegotiatedExchangeRate();
    }
    return false;
  }

  public OpenItem getOpenItem() {
    // Lets this item be used wherever IPaymentOpenItem code asks for its underlying open item.
    return this;
  }

  @Override
  public AccountCleanupSession getAccountCleanupSession() {
    requireLoaded();
    return mAccountCleanupSession;
  }


  /**
   * Whether the Open Item is created by Transfer.
   */
  private boolean mIsCreatedByTransfer = false;

  public boolean isCreatedByTransfer() {
    requireLoaded();
    return mIsCreatedByTransfer;
  }

  public void setIsCreatedByTransfer(boolean isCreatedByTransfer) {
    mIsCreatedByTransfer = isCreatedByTransfer;
  }

  public void setDunningOpenItemForReplace(OpenItem openItem) {
    mDunningOpenItemForReplace = openItem;
  }

  public OpenItem getDunningOpenItemForReplace() {
    return mDunningOpenItemForReplace;
  }

  private boolean mAssignedToFinalInvoice = false;
  private boolean mAssignedToFinalInvoiceCalculated = false;

  public boolean getAssignedToFinalInvoice() throws BusinessDomainException {
    if (!mAssignedToFinalInvoiceCalculated) {
      mAssignedToFinalInvoiceCalculated = true;

      // Computed once per instance. A new item, one that is not a down payment request, or a
      // finance setup without final invoices for down payment requests always yields false without
      // a database lookup. The flag is set before the lookup, so a lookup that throws leaves false
      // cached.
      if (!isNew() && isDownPaymentRequest() && getFinanceSetup_2().getFinalInvoiceWithDownPaymentRequest()) {
        mAssignedToFinalInvoice = DownPaymentRequestOpenItemPersistencyManager.assignedToFinalInvoice(this);
      }
    }
    return mAssignedToFinalInvoice;
  }

  private boolean mIsKronospanPL;
  private boolean mIsKronospanPLCalculated = false;

  public IAccount getAccount() {
    return getPersonalAccount();
  }

  /**
   * Always returns null for an Open Item.
   */
  public NLAccountOpenItem getNLAccountOpenItem() {
    return null;
  }

  /**
   * Returns true when Personal Account Adjustments are exist and is applied to Open Item.
   */
  public boolean getHasPersonalAccountAdjustments() {
    boolean result = false;
    // Only allocated items are inspected. The loop stops at the first allocation amount with
    // adjustment transactions, and a null array yields false.
    if (isAllocated()) {
      AllocationAmount[] aas = getAllocationAmounts();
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

  private boolean isKronospanPL() {
    // Jurisdiction and software edition are resolved once per instance and cached; later changes
    // to the personal account's company are not picked up.
    if (!mIsKronospanPLCalculated) {
      mIsKronospanPL = getPersonalAccount().getAccountingCompany().getJurisdictionType() == JurisdictionType.PL
          && ISoftware.isKronospan();
      mIsKronospanPLCalculated = true;
    }
    return mIsKronospanPL;
  }

  public void setIsReturnPayment(boolean isReturnPayment) {
    mIsReturnPayment = isReturnPayment;
  }

  /**
   * Determine if open item relates to return payment. Return payment (Pl: zwrot zaliczki), when direction is contrary,
   * than indicated is personal account entry
   */
  public boolean getIsReturnPayment() {
    requireLoaded();
    return mIsReturnPayment;
  }

  /**
   * Returns customer supplier address, oneoff or account address.
   */
  @Override
  public CustSupAddress getCustSupAddress() {
    CustSupAddress result;
    // One-off accounts carry their address on the open item itself; regular accounts use the
    // personal account's address.
    if (getPersonalAccount().getOneOffAccount()) {
      result = getOneOffAccountAddress();
    } else {
      result = getPersonalAccount().getAddress();
    }
    return result;
  }

  public IAllocationBase getCreationOpenItemAllocation() {
    // An allocation is returned only for remainder items that are not opening balances; otherwise
    // the result is null.
    if (!getIsOpeningBalance() && isRemainder()) {
      return OpenItemAllocationRemainderPersistencyManager.getOpenItemAllocation(this);
    }
    return null;
  }

  public SequenceNo getSequenceNoForAllocation() throws BusinessDomainException {
    return getFinanceSetup_2().getSequenceNoForAllocation();
  }

  public void addToOpenItem(final DownPaymentRequestAllocationAmount aa) throws BusinessDomainException {
    // Delegated so that the allocation bookkeeping lives in the down payment request helper.
    DownPaymentRequestAllocationHelper.addToOpenItem(this, aa);
  }

  public void removeFromOpenItem(final DownPaymentRequestAllocationAmount aa) throws BusinessDomainException {
    DownPaymentRequestAllocationHelper.removeFromOpenItem(this, aa);
  }


  private void checkIfProcessedForUpdate() throws BusinessDomainException {
    // Delegates to the validator, which decides whether processing state forbids updates.
    validator.checkIfProcessedForUpdate(this);
  }

  private boolean changedDiscount(IOpenItemDiscount oldDiscount, IOpenItemDiscount newDiscount) {
    if (!isNew()) {
      // An existing discount counts as changed when one side is null and the other is not, or when
      // the percentages differ by compareTo. Scale is ignored, so 5.0 and 5.00 are equal. New
      // items never report a change.
      return (newDiscount == null && oldDiscount != null) ||
          (newDiscount != null && oldDiscount == null) ||
          (newDiscount != null && oldDiscount != null
              && newDiscount.getPercent().compareTo(oldDiscount.getPercent()) != 0);
    }
    return false;
  }

  private boolean changedAmount(final BigDecimal amountOld, final BigDecimal amountNew) {
    // Comparison goes through TransactionHelper.isEqual rather than equals, so the result depends
    // on that helper's notion of equality. New items never report a change.
    if (!isNew()) {
      return !TransactionHelper.isEqual(amountOld, amountNew);
    }
    return false;
  }

  private void checkDiscounForUpdate() throws BusinessDomainException {
    // Allocated items may only change their discount under the PL jurisdiction check in
    // isKronospanPL, and even then not when any allocation carries personal account adjustments.
    // Bank statement and payment sessions block the change in every case, with the bank statement
    // check taking precedence.
    if (isAllocated()) {
      if (!isKronospanPL()) {
        throw OpenItemExceptionMapper.makeChangeNotAllowedBacauseAllocatedDomainException();
      } else if (getHasPersonalAccountAdjustments()) {
        throw TransactionExceptionMapper.makeHasPersonalAccountAdjustmentsDomainException();
      }
    }
    if (getBankStatementPostingSession() != null) {
      throw OpenItemExceptionMapper.makeChangeNotAllowedBacauseBankStatementSessionDomainException();
    } else if (getGeneratePaymentSession() != null) {
      throw OpenItemExceptionMapper.makeChangeNotAllowedBacausePaymentSessionDomainException();
    }
  }


  private DownPaymentRequestAllocationAmount[] mDownPaymentRequestAllocationAmounts;

  public DownPaymentRequestAllocationAmount[] getDownPaymentRequestAllocationAmounts() {
    // Lazily loaded and cached. New items skip the lookup, and a null result is replaced by an
    // empty array, so callers always get a non-null array.
    if (mDownPaymentRequestAllocationAmounts == null) {
      if (!isNew()) {
        mDownPaymentRequestAllocationAmounts =
            DownPaymentRequestAllocationAmountPersistencyManager.getDownPaymentRequestAllocationAmounts(this);
      }
      if (mDownPaymentRequestAllocationAmounts == null) {
        mDownPaymentRequestAllocationAmounts = new DownPaymentRequestAllocationAmount[0];
      }
    }
    return mDownPaymentRequestAllocationAmounts;
  }

  private boolean mIsDownPaymentRequestAllocated;

  public boolean getIsDownPaymentRequestAllocated() {
    requireLoaded();
    return mIsDownPaymentRequestAllocated;
  }

  public void setIsDownPaymentRequestAllocated(boolean b) {
    mIsDownPaymentRequestAllocated = b;
  }

  private BigDecimal mDownPaymentBaseAmount;

  public BigDecimal getDownPaymentBaseAmount() {
    requireLoaded();
    return mDownPaymentBaseAmount;
  }

  public void setDownPaymentBaseAmount(BigDecimal amount) {
    mDownPaymentBaseAmount = amount;
  }

  private BigDecimal mDownPaymentOpenAmount;

  public BigDecimal getDownPaymentOpenAmount() {
    requireLoaded();
    return mDownPaymentOpenAmount;
  }

  public void setDownPaymentOpenAmount(BigDecimal openAmount) {
    mDownPaymentOpenAmount = openAmount;
  }

  private BigDecimal mDownPaymentBaseOpenAmount;

  public BigDecimal getDownPaymentBaseOpenAmount() {
    requireLoaded();
    return mDownPaymentBaseOpenAmount;
  }

  public void setDownPaymentBaseOpenAmount(BigDecimal openAmount) {
    mDownPaymentBaseOpenAmount = openAmount;
  }

  private boolean mIsProcessingInRepostingPersonalAccount;
  private boolean mIsProcessingInRepostingPersonalAccountCalculated = false;

  public boolean getIsProcessingInRepostingPersonalAccount() {
    // Cached after the first call. The reposting lookup runs only when the item is flagged as in
    // processing; otherwise the answer is false without querying. A later change to the
    // in-processing flag is not reflected once cached.
    if (!mIsProcessingInRepostingPersonalAccountCalculated) {
      if (getInProcessing()) {
        mIsProcessingInRepostingPersonalAccount =
            PersonalAccountRepostingOpenItemPersistencyManager.isInProcessing(getObjectid());
      } else {
        mIsProcessingInRepostingPersonalAccount = false;
      }
      mIsProcessingInRepostingPersonalAccountCalculated = true;
    }
    return mIsProcessingInRepostingPersonalAccount;
  }

  public ICostUnit getCostUnit() {
    requireLoaded();
    return mCostUnit;
  }

  public void setCostUnit(ICostUnit costUnit) throws BusinessDomainException {
    setCostUnit(costUnit, true);
  }

  /**
   * Set CostUnit
   *
   * @param checkIfAllocated flag: false - will not check is allocated Open Item
   */
  public void setCostUnit(ICostUnit costUnit, boolean checkIfAllocated) throws BusinessDomainException {
    // Checks run only for persisted items whose cost unit actually changes. New items and
    // unchanged values are assigned without validation. The allocation check can be skipped by the
    // caller, but the payment session check cannot.
    if (!isNew() && PersistentObjectUtils.objectChanged(getCostUnit(), costUnit)) {
      if (checkIfAllocated) {
        validator.checkIfAllocated(this, OpenItemOperationType.UPDATE);
      }
      if (getGeneratePaymentSession() != null) {
        throw OpenItemExceptionMapper.makeChangeNotAllowedBacausePaymentSessionDomainException();
      }
    }
    mCostUnit = costUnit;
  }

  public PurchaseInvoiceRegisterStatus getPurchaseInvoiceRegisterStatus() {
    requireLoaded();
    return mPurchaseInvoiceRegisterStatus;
  }

  public void setPurchaseInvoiceRegisterStatus(PurchaseInvoiceRegisterStatus purchaseInvoiceRegisterStatus) {
    mPurchaseInvoiceRegisterStatus = purchaseInvoiceRegisterStatus;
  }

  public BigDecimal getOpenAmountSC(CurrencyType secondaryCurrencyType) {
    // Only the four secondary currency types are accepted; base or any other type throws
    // IllegalArgumentException. Values are signed open amounts.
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
        throw new IllegalArgumentException(
            TextFactory.makeArgumentNotSupported(secondaryCurrencyType));
    }
  }

  public BigDecimal getAmountSC(CurrencyType secondaryCurrencyType) {
    // Same contract as getOpenAmountSC, but returns signed original amounts.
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
        throw new IllegalArgumentException(
            TextFactory.makeArgumentNotSupported(secondaryCurrencyType));
    }
  }

  private Boolean isInZ4List;

  /**
   * A null Boolean marks "not yet determined". New items are never looked up and cache false;
   * persisted items query once per instance.
   */
  public boolean isInZ4List() {
    if (isInZ4List == null) {
      isInZ4List = !isNew() && Z4PaymentPersistencyManager.isInZ4List(this);
    }

    return isInZ4List;
  }


  private Date paymentEffectiveDate;

  public Date getPaymentEffectiveDate() {
    requireLoaded();
    return paymentEffectiveDate;
  }

  public void setPaymentEffectiveDate(Date paymentEffectiveDate) {
    this.paymentEffectiveDate = paymentEffectiveDate;
  }

  public boolean requiresPaymentEffectiveDate() {
    // Payment receipts never require the date. Otherwise the personal account entry decides, and a
    // missing entry means the date is not required.
    return !isPaymentReceipt()
        && getPersonalAccountEntry() != null
        && getPersonalAccountEntry().requiresPaymentEffectiveDate();
  }

  private DunningLetterSession mDunningLetterSession;

  public void setDunningLetterSession(DunningLetterSession session) {
    mDunningLetterSession = session;
  }


  /**
   * KSeF-related fields
   */


  private String ksefNumber;
  private KsefNumberType ksefNumberType;

  /**
   * @return ksef number
   */
  public String getKsefNumber() {
    requireLoaded();

    return ksefNumber;
  }

  /**
   * @param ksefNumber ksef number
   */
  public void setKsefNumber(final String ksefNumber) {
    this.ksefNumber = ksefNumber;
  }

  /**
   * @return ksef number type
   */
  public KsefNumberType getKsefNumberType() {
    requireLoaded();

    return ksefNumberType;
  }

  /**
   * @param ksefNumberType ksef number type
   */
  public void setKsefNumberType(final KsefNumberType ksefNumberType) {
    this.ksefNumberType = ksefNumberType;
  }

}
