package com.dravodor.accounting.domain.openitem;

import com.branerix.igf.core.types.PersistableEnum;
import com.branerix.igf.core.util.PersistableEnumUtils;
import com.dravodor.accounting.domain.documenttype.DocumentCategoryType;
import com.dravodor.accounting.domain.invoiceallocation.AllocationAmount;
import com.dravodor.accounting.domain.invoiceallocation.IPaymentOpenItem;
import com.dravodor.accounting.domain.invoiceallocation.InvoiceAllocationType;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.DiscountType;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.InvoiceTransaction;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
import com.dravodor.accounting.domain.openitembase.OpenItemHelper;
import com.dravodor.accounting.domain.openitemstatus.OpenItemStatusHelper;
import com.dravodor.accounting.domain.openitemstatus.OpenItemStatusType;
import com.dravodor.accounting.domain.taxcode.TaxRate;
import com.dravodor.accounting.domain.taxcode.TaxRatePersistencyManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBase;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OpenItem extends PersistentObject implements IOpenItem, IPaymentOpenItem {

  private String mImportApplication;
  private boolean mFactoring;
  private String mFactoringNote;
  private boolean mIsDownPaymentFinalInvoice;
  private boolean mIsInterestOpenItem;
  private CostCentreBase mCostCentreBase;
  private ModeOfPayment mPaymentType;
  private OpenItemCurrentStatus mCurrentStatus;
  private DiscountType mDiscountType;
  private Date mWithholdDirectDebitOrPaymentToDate;
  private String mDirectDebitOrPaymentDetails;
  private Date mWithholdReminderToDate;
  private boolean mForcedPayment;

  public void setPaymentType(final ModeOfPayment paymentType) {
    // The payment type is protocolled in its SQL property form, old value first.
    protocol("paymentType", PersistableEnumUtils.toSQLPropertyValue((PersistableEnum) (Object) mPaymentType),
        PersistableEnumUtils.toSQLPropertyValue((PersistableEnum) (Object) paymentType));
    mPaymentType = paymentType;
  }

  public Date getWithholdDirectDebitOrPaymentToDate() {
    requireLoaded();
    return mWithholdDirectDebitOrPaymentToDate;
  }

  public void setWithholdDirectDebitOrPaymentToDate(final Date withholdToDate) {
    protocol("withholddirectdebitorpaymenttodate", mWithholdDirectDebitOrPaymentToDate, withholdToDate);
    mWithholdDirectDebitOrPaymentToDate = withholdToDate;
  }

  public Date getWithholdReminderToDate() {
    requireLoaded();
    return mWithholdReminderToDate;
  }

  public void setWithholdReminderToDate(final Date withholdReminderToDate) {
    protocol("withholdremindertodate", mWithholdReminderToDate, withholdReminderToDate);
    mWithholdReminderToDate = withholdReminderToDate;
  }

  public String getDirectDebitOrPaymentDetails() {
    requireLoaded();
    return mDirectDebitOrPaymentDetails;
  }

  public void setDirectDebitOrPaymentDetails(final String details) {
    protocol("directdebitorpaymentdetails", mDirectDebitOrPaymentDetails, details);
    mDirectDebitOrPaymentDetails = details;
  }

  public boolean getForcedPayment() {
    requireLoaded();
    return mForcedPayment;
  }

  public void setForcedPayment(final boolean forcedPayment) {
    protocol("forcedpayment", mForcedPayment, forcedPayment);
    mForcedPayment = forcedPayment;
  }

  public String getImportApplication() {
    requireLoaded();
    return mImportApplication;
  }

  public void setImportApplication(final String importApplication) {
    protocol("importapplication", mImportApplication, importApplication);
    mImportApplication = importApplication;
  }

  public boolean getFactoring() {
    requireLoaded();
    return mFactoring;
  }

  public void setFactoring(final boolean factoring) {
    protocol("factoring", mFactoring, factoring);
    mFactoring = factoring;
  }

  public String getFactoringNote() {
    requireLoaded();
    return mFactoringNote;
  }

  public void setFactoringNote(final String factoringNote) {
    protocol("factoringnote", mFactoringNote, factoringNote);
    mFactoringNote = factoringNote;
  }

  public int getOverdueDays(final Date entryDate) {
    return OpenItemHelper.calculateOverdueDays(entryDate, getDueDate());
  }

  /**
   * Overdue days are measured to the dunning date instead of the due date.
   */
  public int getOverdueDaysForReminderReport(final Date entryDate, final Date dunningDate) {
    return OpenItemHelper.calculateOverdueDays(entryDate, dunningDate);
  }

  public boolean isInterestOpenItem() {
    requireLoaded();
    return mIsInterestOpenItem;
  }

  /**
   * The interest flag can only be set while the item is new. On persisted items the call is
   * silently ignored.
   */
  public void setIsInterestOpenItem(final boolean interest) {
    if (isNew()) {
      mIsInterestOpenItem = interest;
    }
  }

  public void setCostCentreBase(final CostCentreBase costCentreBase) {
    protocol("costCentreBase", mCostCentreBase, costCentreBase);
    mCostCentreBase = costCentreBase;
  }

  public CostCentreBase getCostCentreBase() {
    requireLoaded();
    return mCostCentreBase;
  }

  private String mTaxRateOID;
  private BigDecimal mTaxAmount;
  private BigDecimal mBaseTaxAmount;
  private BigDecimal mNetAmount;
  private boolean mIsDiscountable1;

  public TaxRate getFixedTaxRate() {
    // A fixed tax rate exists only when the first rate is set and the second is empty. Rates 3 to
    // 5 are not checked.
    requireLoaded();
    // Falls nur eine Steuerrate angegeben ist, gibt es ein festes Mehrwertsteuerverhältnis
    if ((this.getTaxRate() != null) && (this.getTaxRate2() == null)) {
      return this.getTaxRate();
    } else {
      return null;
    }
  }

  // -----------------------------------------------------------------------------------------------
  // -----------  tax rate 1
  // -----------------------------------------------------------------------------------------------

  public void setTaxRate(final TaxRate taxRate) {
    protocol("taxrate", getTaxRate(), taxRate);
    mTaxRateOID = PersistentObjectUtils.getObjectidForContainer(taxRate);
  }

  public String getTaxRateOID() {
    requireLoaded();
    return mTaxRateOID;
  }

  @Override
  public TaxRate getTaxRate() {
    requireLoaded();
    TaxRate theTaxRate = null;
    if (!StringMapper.isNullString(mTaxRateOID)) {
      theTaxRate = TaxRatePersistencyManager.getTaxRate(mTaxRateOID);
    }
    return theTaxRate;
  }

  public void setTaxAmount(final BigDecimal taxAmount) {
    protocol("taxamount", mTaxAmount, taxAmount);
    mTaxAmount = taxAmount;
  }

  public BigDecimal getTaxAmount() {
    requireLoaded();
    return mTaxAmount;
  }

  public void setNetAmount(final BigDecimal netAmount) {
    protocol("netamount", mNetAmount, netAmount);
    mNetAmount = netAmount;
  }

  public BigDecimal getNetAmount() {
    requireLoaded();
    return mNetAmount;
  }

  /**
   * Null net amounts in the five tax-rate slots count as zero in the total.
   */
  public BigDecimal getNetAmountTotal() {
    requireLoaded();
    return BigDecimalMapper.toBigDecimal(mNetAmount).
            add(BigDecimalMapper.toBigDecimal(mNetAmount2))
            .add(BigDecimalMapper.toBigDecimal(mNetAmount3))
            .add(BigDecimalMapper.toBigDecimal(mNetAmount4))
            .add(BigDecimalMapper.toBigDecimal(mNetAmount5));
  }

  public void setBaseTaxAmount(final BigDecimal taxAmount) {
    protocol("basetaxamount", mBaseTaxAmount, taxAmount);
    mBaseTaxAmount = taxAmount;
  }

  public BigDecimal getOpenBaseNetAmount(final BigDecimal openBaseAmount) {
    // A null or zero open amount, or a cash transaction, has no open net part.
    if (BigDecimalMapper.isZeroOrNull(openBaseAmount) || mTransactionType == TransactionType.CASH_TRANSACTION) {
      return BigDecimal.ZERO;
    }
    boolean isdiff = (openBaseAmount.signum() < 0);
    BigDecimal myNetAmount = getNetAmountTotal();
    // With no net amounts stored, the open base amount itself is used as the net amount.
    if (BigDecimalMapper.isZeroOrNull(myNetAmount)) {
      myNetAmount = openBaseAmount;
    }
    // For a down-payment final invoice, when the first net plus tax exceeds the original amount,
    // the net amount is scaled down to the original. Example: net 100, tax 19, original 59.50
    // gives 59.50*100/119 = 50.00.
    if (mIsDownPaymentFinalInvoice) {
      BigDecimal altdowntotalamount = BigDecimalMapper.toBigDecimal(mNetAmount).add(BigDecimalMapper.toBigDecimal(mTaxAmount));
      if ((altdowntotalamount.abs().compareTo(this.getOriginalAmount().abs())) > 0) {
        myNetAmount = this.getOriginalAmount().multiply(mNetAmount).divide(altdowntotalamount, 2, RoundingMode.HALF_DOWN);
      }
    }
    // When the open amount equals the whole original amount, the full net amount is returned
    // without proportional rounding.
    if (openBaseAmount.compareTo(getOriginalAmount()) == 0) {
      return myNetAmount;
    }
    // The net share is scaled by the open part of the base original amount, then rounded to 2
    // places. Example: net 100, open 50, base original 200 gives 25.00.
    BigDecimal theResult = myNetAmount.multiply(openBaseAmount).divide(getBaseOriginalAmount(), RoundingMode.HALF_DOWN).setScale(2, RoundingMode.HALF_DOWN);
    // The result always takes the sign of openBaseAmount, whatever the signs of the net and
    // original amounts.
    if ((isdiff && theResult.signum() > 0) || (!isdiff && theResult.signum() < 0)) {
      theResult = theResult.negate();
    }
    return theResult;
  }

  public BigDecimal getBaseTaxAmount() {
    requireLoaded();
    return mBaseTaxAmount;
  }

  public boolean getIsDiscountable1() {
    requireLoaded();
    return mIsDiscountable1;
  }

  /**
   * The discountable flags are set without protocolling, unlike the amount setters.
   */
  public void setIsDiscountable1(final boolean isDiscountable) {
    mIsDiscountable1 = isDiscountable;
  }

  // -----------------------------------------------------------------------------------------------
  // -----------  tax rate 2
  // -----------------------------------------------------------------------------------------------

  private String mTaxRate2OID;
  private BigDecimal mTaxAmount2;
  private BigDecimal mNetAmount2;
  private boolean mIsDiscountable2;

  public void setTaxRate2(final TaxRate taxRate) {
    protocol("taxrate2", getTaxRate2(), taxRate);
    mTaxRate2OID = PersistentObjectUtils.getObjectidForContainer(taxRate);
  }

  public String getTaxRate2OID() {
    requireLoaded();
    return mTaxRate2OID;
  }

  @Override
  public TaxRate getTaxRate2() {
    requireLoaded();
    TaxRate theTaxRate2 = null;
    if (!StringMapper.isNullString(mTaxRate2OID)) {
      theTaxRate2 = TaxRatePersistencyManager.getTaxRate(mTaxRate2OID);
    }
    return theTaxRate2;
  }

  public void setTaxAmount2(final BigDecimal taxAmount) {
    protocol("taxamount2", mTaxAmount2, taxAmount);
    mTaxAmount2 = taxAmount;
  }

  public BigDecimal getTaxAmount2() {
    requireLoaded();
    return mTaxAmount2;
  }

  public void setNetAmount2(final BigDecimal netAmount) {
    protocol("netamount2", mNetAmount2, netAmount);
    mNetAmount2 = netAmount;
  }

  public BigDecimal getNetAmount2() {
    requireLoaded();
    return mNetAmount2;
  }

  public boolean getIsDiscountable2() {
    requireLoaded();
    return mIsDiscountable2;
  }

  public void setIsDiscountable2(final boolean isDiscountable) {
    mIsDiscountable2 = isDiscountable;
  }

  // -----------------------------------------------------------------------------------------------
  // -----------  tax rate 3
  // -----------------------------------------------------------------------------------------------

  private String mTaxRate3OID;
  private BigDecimal mTaxAmount3;
  private BigDecimal mNetAmount3;
  private boolean mIsDiscountable3;

  public void setTaxRate3(final TaxRate taxRate) {
    protocol("taxrate3", getTaxRate3(), taxRate);
    mTaxRate3OID = PersistentObjectUtils.getObjectidForContainer(taxRate);
  }

  public String getTaxRate3OID() {
    requireLoaded();
    return mTaxRate3OID;
  }

  @Override
  public TaxRate getTaxRate3() {
    requireLoaded();
    TaxRate theTaxRate3 = null;
    if (!StringMapper.isNullString(mTaxRate3OID)) {
      theTaxRate3 = TaxRatePersistencyManager.getTaxRate(mTaxRate3OID);
    }
    return theTaxRate3;
  }

  public void setTaxAmount3(final BigDecimal taxAmount) {
    protocol("taxamount3", mTaxAmount3, taxAmount);
    mTaxAmount3 = taxAmount;
  }

  public BigDecimal getTaxAmount3() {
    requireLoaded();
    return mTaxAmount3;
  }

  public void setNetAmount3(final BigDecimal netAmount) {
    protocol("netamount3", mNetAmount3, netAmount);
    mNetAmount3 = netAmount;
  }

  public BigDecimal getNetAmount3() {
    requireLoaded();
    return mNetAmount3;
  }

  public boolean getIsDiscountable3() {
    requireLoaded();
    return mIsDiscountable3;
  }

  public void setIsDiscountable3(final boolean isDiscountable) {
    mIsDiscountable3 = isDiscountable;
  }

  // -----------------------------------------------------------------------------------------------
  // -----------  tax rate 4
  // -----------------------------------------------------------------------------------------------

  private String mTaxRate4OID;
  private BigDecimal mTaxAmount4;
  private BigDecimal mNetAmount4;
  private boolean mIsDiscountable4;

  public void setTaxRate4(final TaxRate taxRate) {
    protocol("taxrate4", getTaxRate4(), taxRate);
    mTaxRate4OID = PersistentObjectUtils.getObjectidForContainer(taxRate);
  }

  public String getTaxRate4OID() {
    requireLoaded();
    return mTaxRate4OID;
  }

  @Override
  public TaxRate getTaxRate4() {
    requireLoaded();
    TaxRate theTaxRate4 = null;
    if (!StringMapper.isNullString(mTaxRate4OID)) {
      theTaxRate4 = TaxRatePersistencyManager.getTaxRate(mTaxRate4OID);
    }
    return theTaxRate4;
  }

  public void setTaxAmount4(final BigDecimal taxAmount) {
    protocol("taxamount4", mTaxAmount4, taxAmount);
    mTaxAmount4 = taxAmount;
  }

  public BigDecimal getTaxAmount4() {
    requireLoaded();
    return mTaxAmount4;
  }

  public void setNetAmount4(final BigDecimal netAmount) {
    protocol("netamount4", mNetAmount4, netAmount);
    mNetAmount4 = netAmount;
  }

  public BigDecimal getNetAmount4() {
    requireLoaded();
    return mNetAmount4;
  }

  public boolean getIsDiscountable4() {
    requireLoaded();
    return mIsDiscountable4;
  }

  public void setIsDiscountable4(final boolean isDiscountable) {
    mIsDiscountable4 = isDiscountable;
  }

  // -----------------------------------------------------------------------------------------------
  // -----------  tax rate 5
  // -----------------------------------------------------------------------------------------------

  private String mTaxRate5OID;
  private BigDecimal mTaxAmount5;
  private BigDecimal mNetAmount5;
  private boolean mIsDiscountable5;

  public void setTaxRate5(final TaxRate taxRate) {
    protocol("taxrate5", getTaxRate5(), taxRate);
    mTaxRate5OID = PersistentObjectUtils.getObjectidForContainer(taxRate);
  }

  public String getTaxRate5OID() {
    requireLoaded();
    return mTaxRate5OID;
  }

  @Override
  public TaxRate getTaxRate5() {
    requireLoaded();
    TaxRate theTaxRate5 = null;
    if (!StringMapper.isNullString(mTaxRate5OID)) {
      theTaxRate5 = TaxRatePersistencyManager.getTaxRate(mTaxRate5OID);
    }
    return theTaxRate5;
  }

  public void setTaxAmount5(final BigDecimal taxAmount) {
    protocol("taxamount5", mTaxAmount5, taxAmount);
    mTaxAmount5 = taxAmount;
  }

  public BigDecimal getTaxAmount5() {
    requireLoaded();
    return mTaxAmount5;
  }

  public void setNetAmount5(final BigDecimal netAmount) {
    protocol("netamount5", mNetAmount5, netAmount);
    mNetAmount5 = netAmount;
  }

  public BigDecimal getNetAmount5() {
    requireLoaded();
    return mNetAmount5;
  }

  public boolean getIsDiscountable5() {
    requireLoaded();
    return mIsDiscountable5;
  }

  public void setIsDiscountable5(final boolean isDiscountable) {
    mIsDiscountable5 = isDiscountable;
  }

  private DocumentCategoryType mDocumentCategory;
  private TransactionType mTransactionType;

  public DocumentCategoryType getDocumentCategory() {
    requireLoaded();
    return mDocumentCategory;
  }

  /**
   * Document category and transaction type are set without protocolling.
   */
  public void setDocumentCategory(final DocumentCategoryType documentCategory) {
    mDocumentCategory = documentCategory;
  }

  public TransactionType getTransactionType() {
    requireLoaded();
    return mTransactionType;
  }

  public void setTransactionType(final TransactionType transactionType) {
    mTransactionType = transactionType;
  }

  @Override
  public boolean isPaymentReceipt() {
    return OpenItemHelper.isPaymentReceipt(getOpenItemType());
  }

  /**
   * The discount type is resolved lazily: first from the invoice transaction of the personal
   * account entry, otherwise NO_DISCOUNT. The result is stored in the field, so later calls no
   * longer look it up.
   */
  public DiscountType getDiscountType() {
    requireLoaded();
    if (mDiscountType == null && getPersonalAccountEntry() != null && getPersonalAccountEntry().getTransaction().isInvoiceTransaction()) {
      mDiscountType = ((InvoiceTransaction) getPersonalAccountEntry().getTransaction()).getDiscountType();
    }
    if (mDiscountType == null) {
      mDiscountType = DiscountType.NO_DISCOUNT;
    }
    return mDiscountType;
  }

  public void setDiscountType(final DiscountType discountType) {
    mDiscountType = discountType;
  }

  private AllocationAmount[] mAllocationAmounts;

  /**
   * Only placeholder allocations may be removed. Every entry with the same object id is dropped,
   * and the array is left as it was when nothing matched.
   */
  public void removePlaceholderAllocationAmount(final AllocationAmount placeholderAllocationAmount) {
    if (placeholderAllocationAmount.getOpenItemAllocation().getAllocationType() != InvoiceAllocationType.PLACEHOLDER) {
      throw ExceptionMapper.makeApplicationException("This is no placeholder allocation");
    }
    List<AllocationAmount> allocationAmounts = new ArrayList<>();
    for (int i = 0; i < getAllocationAmounts().length; i++) {
      if (!PersistentObjectUtils.haveEqualObjectids(getAllocationAmounts()[i], placeholderAllocationAmount)) {
        allocationAmounts.add(getAllocationAmounts()[i]);
      }
    }
    if (allocationAmounts.size() == getAllocationAmounts().length) {
      return;
    }
    AllocationAmount theAllocationAmounts[] = new AllocationAmount[allocationAmounts.size()];
    mAllocationAmounts = allocationAmounts.toArray(theAllocationAmounts);
  }

  /**
   * Only placeholder allocations may be added. They are appended to the end of a new array, and
   * duplicates are not checked.
   */
  public void addPlaceholderAllocationAmount(final AllocationAmount placeholderAllocationAmount) {
    if (placeholderAllocationAmount.getOpenItemAllocation().getAllocationType() != InvoiceAllocationType.PLACEHOLDER) {
      throw ExceptionMapper.makeApplicationException("This is no placeholder allocation");
    }
    AllocationAmount[] tempAllocationAmounts = new AllocationAmount[getAllocationAmounts().length + 1];
    for (int i = 0; i < getAllocationAmounts().length; i++) {
      tempAllocationAmounts[i] = getAllocationAmounts()[i];
    }
    tempAllocationAmounts[tempAllocationAmounts.length - 1] = placeholderAllocationAmount;
    mAllocationAmounts = tempAllocationAmounts;
  }

  private void adjustCurrentStatus(final AllocationAmount allocationAmount, final boolean isRemoveCase) throws BusinessDomainException {
    // Bill-of-exchange statuses and items without a current status are left untouched by
    // allocation changes.
    if (getCurrentStatus() == null || OpenItemStatusHelper.isBillOfExchangeStatus(getCurrentStatus().getStatusType())) {
      return;
    }
    // A new allocation is registered as current before the check below, so it always takes part in
    // the adjustment.
    if (allocationAmount.isNew()) {
      mCurrentStatus.addCurrentOpenItemAllocation(allocationAmount.getOpenItemAllocation());
    }
    boolean isCurrentAllocation = allocationAmount.isNew();
    if (!isCurrentAllocation) {
      isCurrentAllocation = mCurrentStatus.isCurrentOpenItemAllocation(allocationAmount.getOpenItemAllocation());
    }
    if (isCurrentAllocation) {
      BigDecimal newBaseTotalAmout;
      // Removing an allocation counts as reducing its base total to zero, so the difference is the
      // negative of its old base total.
      if (isRemoveCase) {
        newBaseTotalAmout = BigDecimalMapper.ZERO;
        mCurrentStatus.removeCurrentOpenItemAllocation(allocationAmount.getOpenItemAllocation());
      } else {
        newBaseTotalAmout = allocationAmount.getBaseTotalAmount();
      }
      BigDecimal diffBaseTotalAmount = newBaseTotalAmout.subtract(allocationAmount.getBaseTotal_old());
      BigDecimal newTransferredAmount = null;
      BigDecimal theTransferAmount = null;
      boolean iscreditalloc = true;
      boolean doAdjust = true;
      // A zero change in the base total leaves the status and the transferred amount exactly as
      // they were, so no transfer is made.
      if (diffBaseTotalAmount.signum() == 0) {
        doAdjust = false;
      } else if (diffBaseTotalAmount.signum() == 1) {
        // A grown allocation reduces the transferred amount, but never by more than is currently
        // transferred, so the new transferred amount cannot drop below zero. Example: transferred
        // 30, diff +50 gives a transfer of 30 and a new transferred amount of 0.
        if (diffBaseTotalAmount.compareTo(getCurrentStatus().getTransferredAmount()) > 0) {
          theTransferAmount = getCurrentStatus().getTransferredAmount();
        } else {
          theTransferAmount = diffBaseTotalAmount;
        }
        newTransferredAmount = getCurrentStatus().getTransferredAmount().subtract(theTransferAmount);
      } else {
        // A shrunk allocation increases the transferred amount, capped at the payment settlement.
        // Example: settlement 100, diff -40 gives a transfer of 40; diff -120 gives a transfer of
        // 100.
        diffBaseTotalAmount = diffBaseTotalAmount.abs();
        if (diffBaseTotalAmount.compareTo(getCurrentStatus().getPaymentSettlement()) >= 0) {
          theTransferAmount = getCurrentStatus().getPaymentSettlement();
        } else {
          theTransferAmount = diffBaseTotalAmount;
        }
        newTransferredAmount = getCurrentStatus().getTransferredAmount().add(theTransferAmount);
        iscreditalloc = false;
      }
      if (doAdjust) {
        boolean doTransfer = false;
        OpenItemStatusType newStatusType;
        // A transferred amount of zero means fully settled. A transfer is only triggered when the
        // status actually changes to COMPLETELY_SETTLED, not when it already was.
        if (newTransferredAmount.signum() == 0) {
          if (mCurrentStatus.getStatusType() == OpenItemStatusType.COMPLETELY_SETTLED) {
            newStatusType = mCurrentStatus.getStatusType();
          } else {
            newStatusType = OpenItemStatusType.COMPLETELY_SETTLED;
            doTransfer = true;
          }
        } else {
          // When the transferred amount is back at the full payment settlement, the status returns
          // to the last payment status, and the allocation stops counting as current unless the
          // remove branch already dropped it.
          if (newTransferredAmount.compareTo(mCurrentStatus.getPaymentSettlement()) == 0) {
            newStatusType = mCurrentStatus.getLastPaymentStatusType();
            if (!isRemoveCase) {
              mCurrentStatus.removeCurrentOpenItemAllocation(allocationAmount.getOpenItemAllocation());
            }
            doTransfer = true;
          } else {
            if (mCurrentStatus.getStatusType() == OpenItemStatusType.PARTIALLY_SETTLED || mCurrentStatus.getStatusType() == OpenItemStatusType.OUTSTANDING_AMOUNT_UNCLEAR) {
              newStatusType = mCurrentStatus.getStatusType();
            } else {
              newStatusType = OpenItemStatusType.PARTIALLY_SETTLED;
            }
            doTransfer = true;
          }
        }
        // The status type and transferred amount are updated after the transfer call, so the
        // transfer manager still sees the status as it was before this adjustment.
        if (doTransfer && checkForOpenAmountTransfer()) {
          OpenAmountTransferManager theTransferManager = new OpenAmountTransferManager(this);
          theTransferManager.transfer(allocationAmount.getOpenItemAllocation(), theTransferAmount, iscreditalloc);
        }
        mCurrentStatus.setStatusType(newStatusType);
        mCurrentStatus.setTransferredAmount(newTransferredAmount);
      }
    }
  }
}
