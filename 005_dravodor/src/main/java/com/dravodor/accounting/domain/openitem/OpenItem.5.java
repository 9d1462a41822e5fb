package com.dravodor.accounting.domain.openitem;
import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.invoiceallocation.IPaymentOpenItem;
import com.dravodor.accounting.domain.invoiceallocation.dto.AllocationDate;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionExceptionMapper;
import com.dravodor.accounting.domain.openitembase.OpenItemSecondaryCurrencyAmounts;
import com.dravodor.accounting.domain.personalaccount.IPersonalAccountBankAddress;
import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.accounting.domain.taxcode.TaxCodePersistencyManager;
import com.dravodor.accounting.domain.termsofpayment.ITermOfPayment;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.domain.isoftware.ISoftware;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OpenItem extends PersistentObject
    implements IOpenItem, IPaymentOpenItem {

  private OpenItemType mOpenItemType;
  private String mNote;

  // amounts
  private BigDecimal mBaseOpenAmount;
  private BigDecimal mSeccurr1OpenAmount;
  private BigDecimal mSeccurr2OpenAmount;
  private BigDecimal mSeccurr3OpenAmount;
  private BigDecimal mSeccurr4OpenAmount;

  private boolean mIsAllocated;
  private Date mCompletedAllocationDate;
  private FinancialYear mCompletedAllocationYear; // year of mCompletedAllocationDate
  private String mAllocationNumber;

  // credit note / invoice correction fields
  private boolean mIsCancelled;
  private boolean mIsCancellation;

  private CustSupAddress mOneOffAccountAddress;

  private int mInstalmentNumber;

  private String[] mAnalysisCodes; // free analysis codes

  private boolean mIsDownPayment; // DP-related open item

  private BigDecimal mDownPaymentDiscountAmount;
  private BigDecimal mDownPaymentBaseDiscountAmount;
  private String mDownPaymentTaxCodeOID;
  private BigDecimal mDownPaymentTaxAmount;
  private BigDecimal mDownPaymentBaseTaxAmount;

  // tax code used to determine the remainder tax amount
    private String mRemainderTaxCodeOID;


  private boolean mIsUnfinished;

  private BankAccount mBankAccount;

  private ModeOfPayment mPaymentType; // payment choice

  private IPersonalAccountBankAddress mBankAddress; // address you pay to

  private Date mDueDate; // date when you should pay the item (Fälligkeitstermin)

  private Date mValueDate; // Belegwertdatum
  private OpenItemCurrentStatus mCurrentStatus;
  private ITermOfPayment mTermOfPayment;
  // discount holders:
  private BigDecimal mDiscountableAmount;
  private BigDecimal mDiscountableBaseAmount;
  private IOpenItemDiscount mDiscount1;
  private IOpenItemDiscount mDiscount2;
  private IOpenItemDiscount mDiscount3;
    // DP request amount, later used for checks
  private BigDecimal mDownPaymentAmount;


  /**
   * Null base amount is stored as zero, while missing secondary currency amounts stay null.
   * Remainder items run checkAmount on all five values before any field is written, so a failing
   * check leaves all five amounts unchanged.
   */
  private void setBaseOpenAmount( BigDecimal baseOpenAmount, OpenItemSecondaryCurrencyAmounts seccurrOpenAmounts, boolean checkAmount ) throws BusinessDomainException {
    if ( baseOpenAmount == null ) {
      baseOpenAmount = BigDecimal.ZERO;
    }

    BigDecimal seccurr1OpenAmount = null, seccurr2OpenAmount = null, seccurr3OpenAmount = null, seccurr4OpenAmount = null;
    if ( seccurrOpenAmounts != null ) {
      seccurr1OpenAmount = seccurrOpenAmounts.mSeccurr1Amount;
      seccurr2OpenAmount = seccurrOpenAmounts.mSeccurr2Amount;
      seccurr3OpenAmount = seccurrOpenAmounts.mSeccurr3Amount;
      seccurr4OpenAmount = seccurrOpenAmounts.mSeccurr4Amount;
    }

    // The check applies only to remainder invoices and credit notes, and only when the caller asks
    // for it.
    if ( checkAmount ) {
      if ( isRemainder() ) {
        checkAmount( baseOpenAmount );
        checkAmount( seccurr1OpenAmount );
        checkAmount( seccurr2OpenAmount );
        checkAmount( seccurr3OpenAmount );
        checkAmount( seccurr4OpenAmount );
      }
    }
    mBaseOpenAmount = baseOpenAmount;
    mSeccurr1OpenAmount = seccurr1OpenAmount;
    mSeccurr2OpenAmount = seccurr2OpenAmount;
    mSeccurr3OpenAmount = seccurr3OpenAmount;
    mSeccurr4OpenAmount = seccurr4OpenAmount;
  }

  /**
   * Set Seccurr-Amounts without checking base amount.
   * @param seccurrOpenAmounts
   */
  public void setSeccurrOpenAmounts( OpenItemSecondaryCurrencyAmounts seccurrOpenAmounts ) {
    BigDecimal seccurr1OpenAmount = null, seccurr2OpenAmount = null, seccurr3OpenAmount = null, seccurr4OpenAmount = null;
    if ( seccurrOpenAmounts != null ) {
      seccurr1OpenAmount = seccurrOpenAmounts.mSeccurr1Amount;
      seccurr2OpenAmount = seccurrOpenAmounts.mSeccurr2Amount;
      seccurr3OpenAmount = seccurrOpenAmounts.mSeccurr3Amount;
      seccurr4OpenAmount = seccurrOpenAmounts.mSeccurr4Amount;
    }
    mSeccurr1OpenAmount = seccurr1OpenAmount;
    mSeccurr2OpenAmount = seccurr2OpenAmount;
    mSeccurr3OpenAmount = seccurr3OpenAmount;
    mSeccurr4OpenAmount = seccurr4OpenAmount;
  }

  public String getNote() {
    requireLoaded();
    return mNote;
  }

  public void setNote( String note ) {
    protocol( "note", mNote, note );
    mNote = note;
  }

  public int getInstalmentNumber() {
    requireLoaded();
    return mInstalmentNumber;
  }

  public void setInstalmentNumber( int instalmentNumber ) {
    protocol( "instalmentnumber", mInstalmentNumber, instalmentNumber );
    mInstalmentNumber = instalmentNumber;
  }

  public String[] getAnalysisCodes() {
    requireLoaded();
    return mAnalysisCodes;
  }

  public void setAnalysisCodes( String[] codes ) throws BusinessDomainException {
    setAnalysisCodes( codes, false );
  }

  public void setAnalysisCodes( String[] codes, boolean usePreset ) throws BusinessDomainException {
    setAnalysisCodes( codes, usePreset, true );
  }

  public void setAnalysisCodes( String[] codes, boolean usePreset, boolean withCheck ) throws BusinessDomainException {
    // The stored array is whatever the personal account check returns, so it may differ from the
    // codes passed in. The call needs a personal account, and a failed check leaves the old codes
    // in place.
    mAnalysisCodes = getPersonalAccount().checkPersonalAccountOpenItemCodes( codes, withCheck, usePreset );
  }

  public boolean isAllocated() {
    requireLoaded();
    return mIsAllocated;
  }

  /**
   * Not passed to protocol, unlike most setters here.
   */
  public void setIsAllocated( boolean isAllocated ) {
    mIsAllocated = isAllocated;
  }

  @Override
  public BankAccount getBankAccount() {
    requireLoaded();
    return mBankAccount;
  }

  public void setBankAccount( BankAccount bankAccount ) {
    protocol( "bankaccount", mBankAccount, bankAccount );
    mBankAccount = bankAccount;
  }

  public boolean isDownPayment() {
    requireLoaded();
    return mIsDownPayment;
  }

  public void setIsDownPayment( boolean isDownPayment ) {
    protocol( "isdownpayment", mIsDownPayment, isDownPayment );
    mIsDownPayment = isDownPayment;
  }

    /**
     * Checks on the type of open item -
     * whether it is remainder one.
     *
     * @return <code>true</code> if <code>REMAINDER_INVOICE</code>
     * or <code>REMAINDER_CREDITNOTE</code> type of OI
     */
  public boolean isRemainder() {
    // Both remainder types count; checkAmount validation in setBaseOpenAmount depends on this.
    return getOpenItemType() == OpenItemType.REMAINDER_CREDITNOTE ||
            getOpenItemType() == OpenItemType.REMAINDER_INVOICE;
  }

    /**
     * Gets tax code OID which was used to determine the remainder tax amount.
     *
     * @return tax code OID
     */
    public String getRemainderTaxCodeOID() {
    requireLoaded();
    return mRemainderTaxCodeOID;
  }


    /**
     * Gets tax code object which was used to determine the remainder tax amount.
     *
     * @return tax code; <code>null</code> if no tax code OID is set
     */
    @Override
    public TaxCode getRemainderTaxCode() {
    requireLoaded();
    TaxCode taxCode = null;
    // Resolved on every call from the stored object id; an empty or null id yields null.
    if ( !StringMapper.isNullString( mRemainderTaxCodeOID ) ) {
      taxCode = TaxCodePersistencyManager.getTaxCode( mRemainderTaxCodeOID );
    }
    return taxCode;
  }

  /**
   * Sets the remainder tax code; not allowed to change once the item is allocated.
   *
   * @param remainderTaxCode
   */
  public void setRemainderTaxCode( TaxCode remainderTaxCode ) throws BusinessDomainException {
    // New items skip the check and the protocol entry. An existing allocated item may keep its tax
    // code but not change it.
    if ( !isNew() ) {
      // change attempt:
      if ( PersistentObjectUtils.objectChanged( getRemainderTaxCode(), remainderTaxCode ) ) {
        if ( isAllocated() ) {
          throw OpenItemExceptionMapper.makeChangeNotAllowedBacauseAllocatedDomainException();
        }
      }
      protocol( "remaindertaxcode", getRemainderTaxCode(), remainderTaxCode );
    }
    mRemainderTaxCodeOID = PersistentObjectUtils.getObjectidForContainer( remainderTaxCode );
  }

  public BigDecimal getDownPaymentDiscountAmount() {
    requireLoaded();
    return mDownPaymentDiscountAmount;
  }

  public void setDownPaymentTaxCode( TaxCode taxCode ) throws BusinessDomainException {
    setDownPaymentTaxCode( taxCode, true );
  }

  public void setDownPaymentTaxCode( TaxCode taxCode, boolean checkIfAllocated ) throws BusinessDomainException {
    // For existing items, a changed DP tax code is refused if the item is allocated (unless
    // checkIfAllocated is false). It is always refused once the DP request is assigned to a final
    // invoice.
    if ( !isNew() ) {
      // change attempt:
      if ( PersistentObjectUtils.objectChanged( getDownPaymentTaxCode(), taxCode ) ) {
        if ( checkIfAllocated ) {
          if ( isAllocated() ) {
              throw OpenItemExceptionMapper.makeChangeNotAllowedBacauseAllocatedDomainException();
          }
        }
        if ( getAssignedToFinalInvoice() ) {
          throw OpenItemExceptionMapper.makeDownPaymentRequestHasBeenAssignedToFinalInvoiceUpdateDomainException();
        }
      }
      protocol( "downpaymenttaxcode", getDownPaymentTaxCode(), taxCode );
    }
    mDownPaymentTaxCodeOID = PersistentObjectUtils.getObjectidForContainer( taxCode );
  }

  @Override
  public TaxCode getDownPaymentTaxCode() {
    requireLoaded();
    TaxCode downPaymentTaxCode = null;
    // Resolved on every call from the stored object id; an empty or null id yields null.
    if ( !StringMapper.isNullString( mDownPaymentTaxCodeOID ) ) {
      downPaymentTaxCode = TaxCodePersistencyManager.getTaxCode( mDownPaymentTaxCodeOID );
    }
    return downPaymentTaxCode;
  }

  /**
   * @return DP tax code OID
   */
  public String getDownPaymentTaxCodeOID() {
    requireLoaded();
    return mDownPaymentTaxCodeOID;
  }

  /**
   * @param amount DP discount amount
   */
  public void setDownPaymentDiscountAmount( BigDecimal amount ) throws BusinessDomainException {
    // The amount is validated before protocol, so a rejected value leaves both the field and the
    // protocol unchanged.
    checkAmount( amount );

    protocol( "downpaymentdiscountamount", mDownPaymentDiscountAmount, amount );
    mDownPaymentDiscountAmount = amount;
  }

  /**
   * @return DP base discount amount
   */
  public BigDecimal getDownPaymentBaseDiscountAmount() {
    requireLoaded();
    return mDownPaymentBaseDiscountAmount;
  }

  /**
   * @param amount DP base discount amount
   */
  public void setDownPaymentBaseDiscountAmount( BigDecimal amount ) throws BusinessDomainException {
    checkAmount( amount );

    protocol( "downpaymentbasediscountamount", mDownPaymentBaseDiscountAmount, amount );
    mDownPaymentBaseDiscountAmount = amount;
  }

  /**
   * @return DP request base tax amount
   */
  public BigDecimal getDownPaymentBaseTaxAmount() {
    requireLoaded();

    return mDownPaymentBaseTaxAmount;
  }

  /**
   * @param amount DP request base tax amount
   */
  public void setDownPaymentBaseTaxAmount( BigDecimal amount ) throws BusinessDomainException {
    checkAmount( amount );

    protocol( "downpaymentbasetaxamount", mDownPaymentBaseTaxAmount, amount );
    mDownPaymentBaseTaxAmount = amount;
  }

  /**
   * @return amount of VAT included in the DP request
   */
  public BigDecimal getDownPaymentTaxAmount() {
    requireLoaded();

    return mDownPaymentTaxAmount;
  }

  /**
   * @param amount DP tax amount
   */
  public void setDownPaymentTaxAmount( BigDecimal amount ) throws BusinessDomainException {
    checkAmount( amount );

    protocol( "downpaymenttaxamount", mDownPaymentTaxAmount, amount );
    mDownPaymentTaxAmount = amount;
  }

  /**
   * @return DP request amount
   */
  public BigDecimal getDownPaymentAmount() {
    requireLoaded();
    return mDownPaymentAmount;
  }

  /**
   * The DP request amount must not be changed on an existing item that is not
   * a DP request itself once the DP request is allocated.
   *
   * @param amount amount of newly defined DP request amount
   */
  public void setDownPaymentAmount( BigDecimal amount ) throws BusinessDomainException {
    checkAmount( amount );

    // Only applies to existing items that are not DP requests themselves. A changed DP amount is
    // refused once the related DP request is allocated. DP requests and new items may change it
    // freely.
    if ( !this.isDownPaymentRequest() && !isNew() ) {
      // checks only for the final/partial invoices on the update stage
      if ( changedAmount( getDownPaymentAmount(), amount ) && getIsDownPaymentRequestAllocated() ) {
        throw OpenItemExceptionMapper.makeChangeNotAllowedBacauseOfDownPaymentRequestAllocationDomainException( "" );
      }
    }
    protocol( "downpaymentamount", mDownPaymentAmount, amount );
    mDownPaymentAmount = amount;
  }

  public boolean isCancelled() {
    requireLoaded();
    return mIsCancelled;
  }

  /**
   * Not passed to protocol, unlike most setters here.
   */
  public void setIsCancelled( boolean isCancelled ) {
    mIsCancelled = isCancelled;
  }

  public boolean isCancellation() {
    requireLoaded();
    return mIsCancellation;
  }

  /**
   * Not passed to protocol, unlike most setters here.
   */
  public void setIsCancellation( boolean isCancellation ) {
    mIsCancellation = isCancellation;
  }

  @Override
  public CustSupAddress getOneOffAccountAddress() {
    requireLoaded();
    return mOneOffAccountAddress;
  }

  public void setOneOffAccountAddress( CustSupAddress address ) throws BusinessDomainException {
    // The one-off address may change only while the item has not been processed further; setting
    // an equal address passes without the check.
    if ( !isNew() && PersistentObjectUtils.objectChanged( getOneOffAccountAddress(), address ) ) {
      // change is allowed only if open item has not yet processed further:
      checkIfProcessedForUpdate();
    }
    protocol( "oneoffaccountaddress", mOneOffAccountAddress, address );
    mOneOffAccountAddress = address;
  }

  public IPersonalAccountBankAddress getBankAddress() {
    requireLoaded();
    return mBankAddress;
  }

  public void setBankAddress( IPersonalAccountBankAddress bankAddress ) throws BusinessDomainException {
    // When the software option is on, a standard (default, non-one-off) bank address is not stored
    // on the item and the field is cleared instead.
    if ( bankAddress != null && !bankAddress.getIsOneOffAddress() && bankAddress.getIsDefault() && ISoftware.getDoNotSetStandardBankAddressInOI() ) {
      bankAddress = null;
    }
    // Only an existing one-off bank address is special: it is owned by this item, so replacing or
    // clearing it destroys the old address object.
    if ( getBankAddress() != null && mBankAddress.getIsOneOffAddress() ) {
      // a different one-off bank address must not replace the current one-off address:
      if ( bankAddress != null ) {
        if ( bankAddress.getIsOneOffAddress() ) {
          // A one-off address with a different object id is refused outright, so an item never
          // swaps one one-off address for another; a non-one-off address may still replace it.
          if ( !PersistentObjectUtils.haveEqualObjectids( mBankAddress, bankAddress ) ) {
            throw ExceptionMapper.makeApplicationException( "OpenItem.setBankAddress: wrong one-off account bank address" );
          }
        }
      }

      // Runs when the new address is null or a different object; re-setting the same one-off
      // address keeps it alive.
      if ( bankAddress == null || !PersistentObjectUtils.haveEqualObjectids( bankAddress, mBankAddress ) ) {
        // destroy it
        mBankAddress.makeSaveable();
        mBankAddress.destroy();
      }
    }
    protocol( "bankaddress", mBankAddress, bankAddress );
    mBankAddress = bankAddress;
  }

  /**
   * Special setter for changing the <code>mBankAddress</code> field
   * within the migration routines; unlike <code>setBankAddress(...)</code>
   * it does not check the new one-off address.
   *
   * @param bankAddress the set <code>IPersonalAccountBankAddress</code>
   */
  public void setBankAddressFromMigration( IPersonalAccountBankAddress bankAddress ) throws BusinessDomainException {
    // Same ownership rule as setBankAddress: a replaced or cleared one-off address is destroyed,
    // but a different one-off address is accepted without the check.
    if ( getBankAddress() != null && mBankAddress.getIsOneOffAddress() ) {
      if ( bankAddress == null || !PersistentObjectUtils.haveEqualObjectids( bankAddress, mBankAddress ) ) {
        // destroy it
        mBankAddress.makeSaveable();
        mBankAddress.destroy();
      }
    }
    protocol( "bankaddress", mBankAddress, bankAddress );
    mBankAddress = bankAddress;
  }

  public ITermOfPayment getTermOfPayment() {
    requireLoaded();
    return mTermOfPayment;
  }

  public void setTermOfPayment( ITermOfPayment termOfPayment ) throws BusinessDomainException {
    // Payment receipts never carry a term of payment; the null also bypasses the blocked check.
    if ( isPaymentReceipt() ) {
      termOfPayment = null;
    }
    if ( termOfPayment != null ) {
      // A stopped (blocked) term of payment is rejected with its code.
      if ( termOfPayment.getStop() ) {
        throw TransactionExceptionMapper.makeTermsOfPaymentBlockedDomainException( termOfPayment.getCode() );
      }
    }
    protocol( "termofpayment", mTermOfPayment, termOfPayment );
    mTermOfPayment = termOfPayment;
  }

  @Override
  public OpenItemCurrentStatus getCurrentStatus() {
    requireLoaded();
    return mCurrentStatus;
  }

  public void setCurrentStatus( OpenItemCurrentStatus newStatus ) {
    // clearing the status also deletes the stored status allocation
    if ( getCurrentStatus() != null && newStatus == null ) {
      OpenItemStatusAllocationPersistencyManager.delete( this );
    }

    mCurrentStatus = newStatus;
  }

  public ICurrency getBaseCurrency() {
    return getPersonalAccount().getAccountingCompany().getFinanceSetup().getBaseCurrency();
  }

  /**
   * Checks whether the object is a DP request, based on its type
   *
   * @return <code>true</code> - when the object is a DP request
   */
  public boolean isDownPaymentRequest() {
    return getOpenItemType() == OpenItemType.DOWN_PAYMENT_REQUEST;
  }

  public void adjustDiscount() throws BusinessDomainException {
    OpenItemDiscountCalculator calc = new OpenItemDiscountCalculator( this );
    calc.setDiscount();
  }

  public BigDecimal getDiscountableAmount() {
    requireLoaded();
    return mDiscountableAmount;
  }

  public void setDiscountableAmount( BigDecimal discountableAmount ) throws BusinessDomainException {
    // The amount is checked before the payment receipt override, so an invalid amount fails even
    // for receipts.
    checkAmount( discountableAmount );
    if ( isPaymentReceipt() ) {
      // payment receipts get no discountable amount
      discountableAmount = null;
    }
    if ( !isNew() ) {
      // On existing items any change, including to or from null, must pass the discount update
      // check.
      if ( changedAmount( discountableAmount, getDiscountableAmount() ) ) {
        checkDiscounForUpdate();
      }
    }
    protocol( "discountableamount", mDiscountableAmount, discountableAmount );
    mDiscountableAmount = discountableAmount;
  }

  public BigDecimal getDiscountableBaseAmount() {
    requireLoaded();
    return mDiscountableBaseAmount;
  }

  public void setDiscountableBaseAmount( BigDecimal discountableBaseAmount ) throws BusinessDomainException {
    // Same order as setDiscountableAmount: check first, then null for payment receipts, then the
    // update check on change.
    checkAmount( discountableBaseAmount );
    if ( isPaymentReceipt() ) {
      // payment receipts get no discountable amount
      discountableBaseAmount = null;
    }
    if ( !isNew() ) {
      if ( changedAmount( discountableBaseAmount, getDiscountableBaseAmount() ) ) {
        checkDiscounForUpdate();
      }
    }
    protocol( "discountablebaseamount", mDiscountableBaseAmount, discountableBaseAmount );
    mDiscountableBaseAmount = discountableBaseAmount;
  }

  public IOpenItemDiscount[] getDiscounts() {
    // Only non-null discounts are returned, in slot order 1 to 3. The array is empty, not null,
    // when none is set.
    List<IOpenItemDiscount> discounts = new ArrayList<IOpenItemDiscount>();
    if ( getDiscount1() != null ) {
      discounts.add( getDiscount1() );
    }
    if ( getDiscount2() != null ) {
      discounts.add( getDiscount2() );
    }
    if ( getDiscount3() != null ) {
      discounts.add( getDiscount3() );
    }
    return discounts.toArray( new IOpenItemDiscount[0] );
  }

  public IOpenItemDiscount getDiscount1() {
    requireLoaded();
    return mDiscount1;
  }

  public void setDiscount1( IOpenItemDiscount discount1 ) throws BusinessDomainException {
    // Receipts are forced to null first, so clearing a discount on an existing receipt still goes
    // through the update check.
    if ( isPaymentReceipt() ) {
      // payment receipts get no discount
      discount1 = null;
    }
    // Unlike the amount setters, discount changes are not passed to protocol.
    if ( !isNew() ) {
      if ( changedDiscount( discount1, getDiscount1() ) ) {
        checkDiscounForUpdate();
      }
    }
    mDiscount1 = discount1;
  }

  public IOpenItemDiscount getDiscount2() {
    requireLoaded();
    return mDiscount2;
  }

  public void setDiscount2( IOpenItemDiscount discount2 ) throws BusinessDomainException {
    if ( isPaymentReceipt() ) {
      // payment receipts get no discount
      discount2 = null;
    }
    if ( !isNew() ) {
      if ( changedDiscount( discount2, getDiscount2() ) ) {
        checkDiscounForUpdate();
      }
    }
    mDiscount2 = discount2;
  }

  public IOpenItemDiscount getDiscount3() {
    requireLoaded();
    return mDiscount3;
  }

  public void setDiscount3( IOpenItemDiscount discount3 ) throws BusinessDomainException {
    if ( isPaymentReceipt() ) {
      // payment receipts get no discount
      discount3 = null;
    }
    if ( !isNew() ) {
      if ( changedDiscount( discount3, getDiscount3() ) ) {
        checkDiscounForUpdate();
      }
    }
    mDiscount3 = discount3;
  }

  public Date getValueDate() {
    requireLoaded();
    return mValueDate;
  }

  public void setValueDate( Date valueDate ) throws BusinessDomainException {
    // a DP request requires a value date
    if ( mOpenItemType == OpenItemType.DOWN_PAYMENT_REQUEST ) {
      if ( valueDate == null) {
        throw OpenItemExceptionMapper.makeValueDateMissingDomainException();
      }
    }
    // Changing the value date of an existing item goes through the discount update check.
    if ( !isNew() ) {
      if ( !DateHelper.equal( valueDate, getValueDate() ) ) {
        checkDiscounForUpdate();
      }
    }
    protocol( "valuedate", mValueDate, valueDate );
    mValueDate = valueDate;
  }

  public Date getCompletedAllocationDate() {
    requireLoaded();
    return mCompletedAllocationDate;
  }

  /**
   * Sets completed allocation date and year; <code>null</code> clears both.
   *
   * @param completedAllocationDate <code>AllocationDate</code>
   */
  public void setCompletedAllocationDate( AllocationDate completedAllocationDate ) {
    // Date and financial year are set together so the year always belongs to the stored date; a
    // null argument clears both.
    mCompletedAllocationDate = completedAllocationDate != null ? completedAllocationDate.getAllocationDate() : null;
    mCompletedAllocationYear = completedAllocationDate != null ? completedAllocationDate.getFinancialYear() : null;
  }

  public FinancialYear getCompletedAllocationYear() {
    requireLoaded();
    return mCompletedAllocationYear;
  }

  public String getAllocationNumber() {
    requireLoaded();
    return mAllocationNumber;
  }

  public void setAllocationNumber( String allocationNumber ) {
    protocol( "allocationnumber", mAllocationNumber, allocationNumber );
    mAllocationNumber = allocationNumber;
  }

  public Date getDueDate() {
    requireLoaded();
    return mDueDate;
  }

  public void setDueDate( Date dueDate ) throws BusinessDomainException {
    // Receipts have no due date. A DP request always needs one, and the null check comes after the
    // receipt override.
    if ( isPaymentReceipt() ) {
      dueDate = null;
    }

    if ( mOpenItemType == OpenItemType.DOWN_PAYMENT_REQUEST ) {
      if ( dueDate == null ) {
        throw OpenItemExceptionMapper.makeDueDateMissingDomainException();
      }
    }
    // Existing items cannot change the due date while a payment session is generating or a
    // reposting of the personal account is in progress.
    if ( !isNew() ) {
      if ( !DateHelper.equal( dueDate, getDueDate() ) ) {
        if ( getGeneratePaymentSession() != null ) {
          // must not be changed when in process of payment session:
          throw OpenItemExceptionMapper.makeChangeNotAllowedBacausePaymentSessionDomainException();
        } else if ( getIsProcessingInRepostingPersonalAccount() ) {
          throw TransactionExceptionMapper.makeAmendingNotAllowedBecauseOfRepostingSessionDomainException();
        }
      }
    }
    protocol( "duedate", mDueDate, dueDate );
    mDueDate = dueDate;
  }

  public boolean isUnfinished() {
    requireLoaded();
    return mIsUnfinished;
  }

  public void setIsUnfinished( boolean unfinished ) throws BusinessDomainException {
    if ( !isNew() ) {
      // Toggling the flag on an existing item is only allowed while it has not been processed
      // further; setting the same value skips the check.
      if ( isUnfinished() != unfinished ) {
        // change is allowed only if open item has not yet processed further:
        checkIfProcessedForUpdate();
      }
    }
    protocol( "isunfinished", mIsUnfinished, unfinished );
    mIsUnfinished = unfinished;
  }

  public ModeOfPayment getPaymentType() {
    requireLoaded();

    // A missing payment type is lazily replaced by UNKNOWN and stored, so this getter never
    // returns null.
    if ( mPaymentType == null ) {
      mPaymentType = ModeOfPayment.UNKNOWN;
    }

    return mPaymentType;
  }
}
