package com.dravodor.accounting.domain.openitem;
import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.domain.invoiceallocation.AllocationAmount;
import com.dravodor.accounting.domain.invoiceallocation.AllocationAmountPersistencyManager;
import com.dravodor.accounting.domain.invoiceallocation.IPaymentOpenItem;
import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocation;
import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocationFactory;
import com.dravodor.accounting.domain.invoiceallocation.dto.AllocationDate;
import com.dravodor.accounting.domain.invoiceallocation.payment.PaymentEffectiveDateFromInvoiceResolver;
import com.dravodor.accounting.domain.invoiceallocation.utils.CompletedAllocationSelectionHelper;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.openitem.dates.CompletedAllocationDateResolver;
import com.dravodor.accounting.domain.openitemallocationbase.AllocationNumberManager;
import com.dravodor.accounting.domain.openitembase.OpenItemHelper;
import com.dravodor.accounting.domain.openitembase.OpenItemSecondaryCurrencyAmounts;
import com.dravodor.accounting.domain.openitemstatus.OpenItemStatus;
import com.dravodor.accounting.domain.openitemstatus.OpenItemStatusType;
import com.dravodor.accounting.domain.payment.GeneratePaymentRemittance;
import com.dravodor.accounting.domain.payment.GeneratePaymentSession;
import com.dravodor.accounting.domain.payment.PaymentSessionBankAccount;
import com.dravodor.accounting.domain.personalaccount.IPersonalAccountBankAddress;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OpenItem extends PersistentObject implements  IOpenItem, IPaymentOpenItem {
    // OpenItemValidator
    private final OpenItemValidator validator = new OpenItemValidator();

    // outstanding amounts
    private BigDecimal mOpenAmount;
    private BigDecimal mBaseOpenAmount;
    private BigDecimal mSeccurr1OpenAmount;
    private BigDecimal mSeccurr2OpenAmount;
    private BigDecimal mSeccurr3OpenAmount;
    private BigDecimal mSeccurr4OpenAmount;
    private boolean mIsAllocated;

    // Zerlegung
    private String mAllocationNumber;
    private AllocationAmount[] mAllocationAmounts;

    // Nebenzeiger
    private Date paymentEffectiveDate;
    private int mTransactionPersistencyType;
    private boolean mUpdateByOpenItemAllocation = false;
    private PersonalAccount mDunningLetterPersonalAccount;
    private boolean mIsDunningLetterInvoice;
    private PersonalAccount mPayer;
    private PaymentSessionBankAccount mPaymentSessionBankAccount;
    private Date mExecuteDate;
    private IPersonalAccountBankAddress mPaymentBankAddress;

    private FinanceSetup mFinanceSetup = null;
    private boolean mIsAllocated_old = false;

    /**
     * Adds an allocation amount to this open item and updates its open amounts.
     */
    public void addToOpenItem(AllocationAmount allocAmount) throws BusinessDomainException {
        this.makeSaveable();

        // make OpenItemSecondaryCurrencyAmounts object
        OpenItemSecondaryCurrencyAmounts seccurrOpenAmounts = null;

        // Secondary currency amounts are only computed when the finance setup has parallel
        // currencies. Otherwise they stay null and the setters below get null.
        if (allocAmount.getOpenItemAllocation().getFinanceSetup().hasParallelCurrencies()) {
            seccurrOpenAmounts = OpenItemSecondaryCurrencyAmounts.makeOpenItemSecondaryCurrencyAmounts(
                    BigDecimalMapper.subtract(this.getSeccurr1OpenAmount(), allocAmount.getSeccurr1TotalAmount()),
                    BigDecimalMapper.subtract(this.getSeccurr2OpenAmount(), allocAmount.getSeccurr2TotalAmount()),
                    BigDecimalMapper.subtract(this.getSeccurr3OpenAmount(), allocAmount.getSeccurr3TotalAmount()),
                    BigDecimalMapper.subtract(this.getSeccurr4OpenAmount(), allocAmount.getSeccurr4TotalAmount()),
                    allocAmount.getOpenItemAllocation().getFinanceSetup()
            );
        }

        // handle currency revaluation differently
        if (allocAmount.getOpenItemAllocation().isCurrencyRevaluation()) {
            // only update open amount in company currency and update status variable
            this.setBaseOpenAmount(this.getBaseOpenAmount().subtract(allocAmount.getBaseTotalAmount()), seccurrOpenAmounts, false);
            // The item counts as allocated even if the revaluation leaves the base open amount
            // equal to the original amount. Only removeFromOpenItem recalculates this flag for
            // revaluations.
            this.mIsAllocated = true;
            this.mUpdateByOpenItemAllocation = true;
            return;
        }

        // update open amounts
        BigDecimal newOpenAmount = this.getOpenAmount().subtract(allocAmount.getForeignTotalAmount());
        BigDecimal newBaseOpenAmount = this.getBaseOpenAmount().subtract(allocAmount.getBaseTotalAmount());

        this.setOpenAmount(newOpenAmount);
        this.setBaseOpenAmount(newBaseOpenAmount, seccurrOpenAmounts);

        // adjust OpenItemStatus
        this.adjustCurrentStatus(allocAmount, false);

        // Update open item status type and related time stamps
        this.adjustIsAllocated(allocAmount.getOpenItemAllocation().isReversalPayment(), false);
        // The completed and effective dates are only set once the company currency open amount is
        // exactly zero. Any remainder clears both dates.
        if (this.getBaseOpenAmount().signum() == 0) {
            // This makes sure the allocation amounts are loaded lazily before the dates are
            // resolved from the relevant allocations.
            this.getAllocationAmounts();
            this.updateCompletedAndEffectiveDates(allocAmount, false);
        } else {
            this.clearCompletedAndEffectiveDates();
        }

        // Allocation amounts are matched by object id, not by reference. If this amount is already
        // present, the open amounts have still been reduced, but the array is not extended. Only
        // the allocation number is refreshed.
        for (int i = 0; i < this.getAllocationAmounts().length; i++) {
            if (PersistentObjectUtils.haveEqualObjectids(this.getAllocationAmounts()[i], allocAmount)) {
                // AllocationAmount already exists
                this.adjustAllocationNumber(true);
                return;
            }
        }
        // add AllocationAmount to new array
        AllocationAmount[] newArray = new AllocationAmount[this.getAllocationAmounts().length + 1];
        for (int i = 0; i < this.getAllocationAmounts().length; i++) {
            newArray[i] = this.getAllocationAmounts()[i];
        }
        newArray[newArray.length - 1] = allocAmount;
        this.mAllocationAmounts = newArray;
        this.mUpdateByOpenItemAllocation = true;

        // The allocation number is recalculated only after the array holds the new amount.
        this.adjustAllocationNumber(true);
    }

    /**
     * Adds an amount to the foreign open amount and to the company currency open amount of this open item.
     * @param allocAmount The AllocationAmount to add the amounts from
     */
    public void addToOpenAmount(AllocationAmount allocAmount) {
        // Unlike addToOpenItem, this changes only the open amount fields. It does not touch the
        // status, the allocated flag, the dates or the allocation amount list.
        this.requireLoaded();
        this.mOpenAmount = this.mOpenAmount.add(allocAmount.getForeignTotalAmount());
        this.mBaseOpenAmount = this.mBaseOpenAmount.add(allocAmount.getBaseTotalAmount());

        // With parallel currencies the four secondary open amounts are rebuilt together through
        // the finance setup. Without them they keep their previous values.
        if (allocAmount.getOpenItemAllocation().getFinanceSetup().hasParallelCurrencies()) {
            OpenItemSecondaryCurrencyAmounts seccurrOpenAmounts =
                    OpenItemSecondaryCurrencyAmounts.makeOpenItemSecondaryCurrencyAmounts(
                            BigDecimalMapper.add(this.mSeccurr1OpenAmount, allocAmount.getSeccurr1TotalAmount()),
                            BigDecimalMapper.add(this.mSeccurr2OpenAmount, allocAmount.getSeccurr2TotalAmount()),
                            BigDecimalMapper.add(this.mSeccurr3OpenAmount, allocAmount.getSeccurr3TotalAmount()),
                            BigDecimalMapper.add(this.mSeccurr4OpenAmount, allocAmount.getSeccurr4TotalAmount()),
                            allocAmount.getOpenItemAllocation().getFinanceSetup()
                    );
            this.mSeccurr1OpenAmount = seccurrOpenAmounts.mSeccurr1Amount;
            this.mSeccurr2OpenAmount = seccurrOpenAmounts.mSeccurr2Amount;
            this.mSeccurr3OpenAmount = seccurrOpenAmounts.mSeccurr3Amount;
            this.mSeccurr4OpenAmount = seccurrOpenAmounts.mSeccurr4Amount;
        }
    }

    /**
     * Removes an allocation amount from this open item and updates its open amounts.
     */
    public void removeFromOpenItem(AllocationAmount allocAmount) throws BusinessDomainException {
        this.makeSaveable();

        // make OpenItemSecondaryCurrencyAmounts object
        OpenItemSecondaryCurrencyAmounts seccurrOpenAmounts = null;

        if (allocAmount.getOpenItemAllocation().getFinanceSetup().hasParallelCurrencies()) {
            seccurrOpenAmounts = OpenItemSecondaryCurrencyAmounts.makeOpenItemSecondaryCurrencyAmounts(
                    BigDecimalMapper.add(this.getSeccurr1OpenAmount(), allocAmount.getSeccurr1TotalAmount()),
                    BigDecimalMapper.add(this.getSeccurr2OpenAmount(), allocAmount.getSeccurr2TotalAmount()),
                    BigDecimalMapper.add(this.getSeccurr3OpenAmount(), allocAmount.getSeccurr3TotalAmount()),
                    BigDecimalMapper.add(this.getSeccurr4OpenAmount(), allocAmount.getSeccurr4TotalAmount()),
                    allocAmount.getOpenItemAllocation().getFinanceSetup()
            );
        }

        // Removing an allocation is the mirror of adding one: the allocated totals are added back.
        // For example, an open amount of 70 with a removed allocation of 30 returns to 100.
        BigDecimal newBaseOpenAmount = this.getBaseOpenAmount().add(allocAmount.getBaseTotalAmount());

        // handle currency revaluation differently
        if (allocAmount.getOpenItemAllocation().isCurrencyRevaluation()) {
            // only update the open amount in company currency and recalculate isAllocated
            this.setBaseOpenAmount(newBaseOpenAmount, seccurrOpenAmounts, false);
            // After a revaluation is removed, the item stays allocated unless the base open amount
            // is back at the base original amount.
            this.mIsAllocated = !(newBaseOpenAmount.compareTo(this.getBaseOriginalAmount()) == 0);
            this.mUpdateByOpenItemAllocation = true;
            return;
        }

        // update base open amounts and calculate foreign open amounts
        this.setBaseOpenAmount(newBaseOpenAmount, seccurrOpenAmounts);
        BigDecimal newOpenAmount = this.getOpenAmount().add(allocAmount.getForeignTotalAmount());
        this.setOpenAmount(newOpenAmount);

        // adjust OpenItemStatus
        this.adjustCurrentStatus(allocAmount, true);

        // Update open item status type and related time stamps
        this.adjustIsAllocated(allocAmount.getOpenItemAllocation().isReversalPayment(), true);
        // On removal, the dates are kept only when a return payment is removed and the base open
        // amount is zero. Every other removal clears them.
        if (allocAmount.getOpenItemAllocation().isReturnPayment() && this.getBaseOpenAmount().signum() == 0) {
            this.getAllocationAmounts();
            this.updateCompletedAndEffectiveDates(allocAmount, true);
        } else {
            this.clearCompletedAndEffectiveDates();
        }

        // add AllocationAmounts to a new list
        List<AllocationAmount> remainingList = new ArrayList<AllocationAmount>();
        for (int i = 0; i < this.getAllocationAmounts().length; i++) {
            if (!PersistentObjectUtils.haveEqualObjectids(this.getAllocationAmounts()[i], allocAmount)) {
                remainingList.add(this.getAllocationAmounts()[i]);
            }
        }

        // If no entry matched the object id, the list is unchanged. The method then returns
        // without setting the update flag or the allocation number, even though the open amounts
        // above were already increased.
        if (remainingList.size() == this.getAllocationAmounts().length) {
            // item did not exist already
            return;
        }

        this.mAllocationAmounts = new AllocationAmount[remainingList.size()];
        remainingList.toArray(this.mAllocationAmounts);
        this.mUpdateByOpenItemAllocation = true;

        // The allocation number is recalculated in remove mode after the array has shrunk.
        this.adjustAllocationNumber(false);
    }

    /**
     * Both dates are always cleared together, so one is never left set without the other.
     */
    public void clearCompletedAndEffectiveDates() {
        // Set both dates in the same manner.
        this.setCompletedAllocationDate(null);
        this.setPaymentEffectiveDate(null);
    }

    private void updateCompletedAndEffectiveDates(AllocationAmount current, boolean isRemoveCase) {
        // Resolve the completed allocation date from the relevant allocations
        List<OpenItemAllocation> allocations = CompletedAllocationSelectionHelper.getRelevantAllocations(this, current, isRemoveCase);
        AllocationDate completedDate = CompletedAllocationDateResolver.resolve(allocations);
        this.setCompletedAllocationDate(completedDate);

        // Update the payment effective date, if the OI is paid
        if (this.requiresPaymentEffectiveDate() && completedDate != null && completedDate.getAllocationDate() != null) {
            Date paymentEffectiveDate = PaymentEffectiveDateFromInvoiceResolver.resolve(allocations);
            this.setPaymentEffectiveDate(paymentEffectiveDate);
        } else {
            // Make sure the date is cleared otherwise
            this.setPaymentEffectiveDate(null);
        }
    }

    /**
     * Flag that indicates whether this open item has been updated by an allocation.
     */
    public boolean isUpdateByOpenItemAllocation() {
        return this.mUpdateByOpenItemAllocation;
    }

    /**
     * Method to maintain allocation number.
     */
    private void adjustAllocationNumber(boolean addToAllocation) throws BusinessDomainException {
        mAllocationNumber = AllocationNumberManager.getAllocationNumber(this, addToAllocation);
    }

    private void adjustIsAllocated(boolean isReturnPayment, boolean isRemoveCase) throws BusinessDomainException {
        // Any difference between the base open amount and the base original amount marks the item
        // as allocated. When they are equal, it counts as allocated only while a return payment is
        // being removed.
        if (this.getBaseOpenAmount().compareTo(this.getBaseOriginalAmount()) != 0) {
            this.setIsAllocated(true);
        } else if (isReturnPayment && isRemoveCase) {
            this.setIsAllocated(true);
        } else {
            this.setIsAllocated(false);
        }

        // cover implicit down payments and down payment invoices
        if (this.isPaymentReceipt()) {
            OpenItemAllocation placeholderAllocation = this.getPlaceholderAllocation();
            if (!this.isAllocated()) { //open item not paid
                if (placeholderAllocation == null
                        && !this.isDownPayment()) { // an invoice and not allocated already
                    OpenItemAllocationFactory.createPlaceholderAllocation(this);
                }
            } else { // open item paid
                if (placeholderAllocation != null) { // a remaining placeholder allocation
                    placeholderAllocation.makeSaveable();
                    placeholderAllocation.destroy();
                }
            }
        }
    }

    /**
     * Zerlegung des Open-Items
     * lazy initialization: die Zerlegung wird nur dann aus der DB gelesen, wenn bereits eine existieren kann.
     */
    @Override
    public AllocationAmount[] getAllocationAmounts() {
        this.requireLoaded();
        if (this.mAllocationAmounts == null) {
            // The allocation amounts are read from the database only if the item is already
            // persisted and was previously allocated or is a payment receipt. New items never
            // trigger a read.
            if (!this.isNew() && (this.mIsAllocated_old || this.isPaymentReceipt())) {
                this.mAllocationAmounts = AllocationAmountPersistencyManager.getAllocationAmounts(this);
            }
            // This method never returns null. If nothing was loaded, an empty array is cached, so
            // later calls do not query again.
            if (this.mAllocationAmounts == null) {
                this.mAllocationAmounts = new AllocationAmount[]{};
            }
        }
        return this.mAllocationAmounts;
    }

    /**
     * Update allocation amount within open item.
     *
     * @param allocationAmount The updated allocation amount
     */
    public void setAllocationAmount(AllocationAmount allocationAmount) {
        // This call ensures the lazy load has happened before the array is scanned. If no entry
        // has the same object id, nothing is replaced.
        this.getAllocationAmounts();
        for (int i = 0; i < this.mAllocationAmounts.length; i++) {
            if (PersistentObjectUtils.haveEqualObjectids(this.mAllocationAmounts[i], allocationAmount)) {
                this.mAllocationAmounts[i] = allocationAmount;
                return;
            }
        }
    }

    /**
     * Returns the placeholder allocation of this open item, if there is any.
     *
     * @return The placeholder allocation or null.
     */
    public OpenItemAllocation getPlaceholderAllocation() {
        // This returns the allocation of the first allocation amount whose allocation is a
        // placeholder. Each allocation amount is expected to have an allocation.
        for (int i = 0; i < this.getAllocationAmounts().length; i++) {
            if (this.getAllocationAmounts()[i].getOpenItemAllocation().isPlaceholder()) {
                return this.getAllocationAmounts()[i].getOpenItemAllocation();
            }
        }
        // no such abomination exists
        return null;
    }

    public PersonalAccount getDunningLetterPersonalAccount() {
        return mDunningLetterPersonalAccount;
    }

    public void setDunningLetterPersonalAccount(PersonalAccount pa) {
        mDunningLetterPersonalAccount = pa;
    }

    public boolean getIsDunningLetterInvoice() {
        return mIsDunningLetterInvoice;
    }

    public void setIsDunningLetterInvoice(boolean isInvoice) {
        mIsDunningLetterInvoice = isInvoice;
    }

    /**
     * @return the payer
     */
    public PersonalAccount getPayer() {
        // Without an explicit payer, the item's personal account is used as the payer.
        if (mPayer == null) {
            return this.getPersonalAccount();
        }
        return mPayer;
    }

    /**
     * @param payer the payer to set
     */
    public void setPayer(PersonalAccount payer) {
        mPayer = payer;
    }

    /**
     * Method to get the payment session bank account
     */
    public PaymentSessionBankAccount getPaymentSessionBankAccount() {
        return mPaymentSessionBankAccount;
    }

    /**
     * Method to set the payment session bank account
     */
    public void setPaymentSessionBankAccount(PaymentSessionBankAccount paymentSessionBankAccount) {
        mPaymentSessionBankAccount = paymentSessionBankAccount;
    }

    /**
     * Method to set the execute date
     */
    public void setExecuteDate(Date executeDate) {
        mExecuteDate = executeDate;
    }

    /**
     * Method to get the execute date
     */
    public Date getExecuteDate() {
        return mExecuteDate;
    }

    public void setPaymentBankAddress(IPersonalAccountBankAddress bankAddress) {
        mPaymentBankAddress = bankAddress;
    }

    @Override
    public IPersonalAccountBankAddress getPaymentBankAddress() {
        return mPaymentBankAddress;
    }

    /**
     * @return the secondary currency open amounts with sign
     */
    public BigDecimal getSeccurr1OpenAmountWithSign() {
        return this.getAmountWithSign(this.getSeccurr1OpenAmount());
    }

    public BigDecimal getSeccurr1OriginalAmountWithSign() {
        return this.getAmountWithSign(this.getSeccurr1OriginalAmount());
    }

    public BigDecimal getSeccurr2OpenAmountWithSign() {
        return this.getAmountWithSign(this.getSeccurr2OpenAmount());
    }

    public BigDecimal getSeccurr2OriginalAmountWithSign() {
        return this.getAmountWithSign(this.getSeccurr2OriginalAmount());
    }

    public BigDecimal getSeccurr3OpenAmountWithSign() {
        return this.getAmountWithSign(this.getSeccurr3OpenAmount());
    }

    public BigDecimal getSeccurr3OriginalAmountWithSign() {
        return this.getAmountWithSign(this.getSeccurr3OriginalAmount());
    }

    public BigDecimal getSeccurr4OpenAmountWithSign() {
        return this.getAmountWithSign(this.getSeccurr4OpenAmount());
    }

    public BigDecimal getSeccurr4OriginalAmountWithSign() {
        return this.getAmountWithSign(this.getSeccurr4OriginalAmount());
    }

    /**
     * Return the provided amount with sign
     */
    private BigDecimal getAmountWithSign(BigDecimal amount) {
        // The sign depends only on whether the item is a debit. The stored amounts are not
        // changed.
        return OpenItemHelper.makeAmountWithSign(amount, this.getIsDebit());
    }

    /**
     * @return the amount with sign
     */
    public BigDecimal getOriginalAmountWithSign() {
        return this.getAmountWithSign(this.getOriginalAmount());
    }

    public BigDecimal getBaseOriginalAmountWithSign() {
        return this.getAmountWithSign(this.getBaseOriginalAmount());
    }

    /**
     * @return the open amount with sign
     */
    public BigDecimal getOpenAmountWithSign() {
        return this.getAmountWithSign(this.getOpenAmount());
    }

    public BigDecimal getBaseOpenAmountWithSign() {
        return this.getAmountWithSign(this.getBaseOpenAmount());
    }

    public void checkOpenItem() throws BusinessDomainException {
        this.validator.checkData(this);
    }

    public FinanceSetup getFinanceSetup_2() {
        // The finance setup is taken from the company on first access and then cached.
        // setFinanceSetup can replace the cached value.
        if (this.mFinanceSetup == null) {
            this.mFinanceSetup = this.getCompany_2().getFinanceSetup();
        }
        return this.mFinanceSetup;
    }

    /**
     * @param financeSetup the financeSetup to set
     */
    public void setFinanceSetup(FinanceSetup financeSetup) {
        mFinanceSetup = financeSetup;
    }

    public boolean isGuideTaxSplit() {
        return (this.getIsOpeningBalance() && getTaxRate() != null);
    }

    protected void check() throws BusinessDomainException {
        // Unfinished and recurring items, bank statement postings and accounts with a negotiated
        // exchange rate skip all consistency checks below.
        if (this.isUnfinished() || this.getIsRecurring() || this.getIsBankStatementPosting() || this.getPersonalAccount().getNegotiatedExchangeRate()) {
            // these open items are not checked here
            return;
        }
        OpenItemHelper.checkOpenAmounts(this);

        // For down payments we need to check the base amounts too.

        if (this.isDownPayment() && this.isPaymentReceipt()) {
            // For down payment receipts, the foreign and base down payment open amounts must be
            // zero together. If one is zero and the other is not, an exception is thrown that
            // lists the reference, account code, original amount and both open amounts.
            if (this.getDownPaymentOpenAmount().signum() == 0 && this.getDownPaymentBaseOpenAmount().signum() != 0) {
                String errorValue = StringMapper.toString(this.getReferenceNumber()) + " / " +
                        StringMapper.toString(this.getPersonalAccount().getCode()) + " / " +
                        BigDecimalMapper.toString(this.getOriginalAmount()) + " / " +
                        BigDecimalMapper.toString(this.getDownPaymentOpenAmount()) + " / " +
                        BigDecimalMapper.toString(this.getDownPaymentBaseOpenAmount());
                throw OpenItemExceptionMapper.makeDownPaymentOpenAmountZeroDomainException(errorValue);
            }
            if (this.getDownPaymentOpenAmount().signum() != 0 && this.getDownPaymentBaseOpenAmount().signum() == 0) {
                String errorValue = StringMapper.toString(this.getReferenceNumber()) + " / " +
                        StringMapper.toString(this.getPersonalAccount().getCode()) + " / " +
                        BigDecimalMapper.toString(this.getOriginalAmount()) + " / " +
                        BigDecimalMapper.toString(this.getDownPaymentOpenAmount()) + " / " +
                        BigDecimalMapper.toString(this.getDownPaymentBaseOpenAmount());
                throw OpenItemExceptionMapper.makeDownPaymentOpenAmountNotZeroDomainException(errorValue);
            }
        }

        // OI paid -> the secondary currency open amounts have to be zero

        if (this.getSeccurr1OpenAmount() != null && this.getBaseOpenAmount().signum() == 0) {
            if (this.getSeccurr1OpenAmount().signum() != 0) throw ExceptionMapper.makeApplicationException("Open amount in SC1 is not zero");
        }

        if (this.getSeccurr2OpenAmount() != null && this.getBaseOpenAmount().signum() == 0) {
            if (this.getSeccurr2OpenAmount().signum() != 0) throw ExceptionMapper.makeApplicationException("Open amount in SC2 is not zero");
        }

        if (this.getSeccurr3OpenAmount() != null && this.getBaseOpenAmount().signum() == 0) {
            if (this.getSeccurr3OpenAmount().signum() != 0) throw ExceptionMapper.makeApplicationException("Open amount in SC3 is not zero");
        }

        if (this.getSeccurr4OpenAmount() != null && this.getBaseOpenAmount().signum() == 0) {
            if (this.getSeccurr4OpenAmount().signum() != 0) throw ExceptionMapper.makeApplicationException("Open amount in SC4 is not zero");
        }
    }

    /**
     * A transaction persistency type of 1 is treated as recurring, and 2 as a bank statement
     * posting. Any other value is neither.
     */
    public boolean getIsRecurring() {
        // transaction persistency type 1: recurring
        return this.mTransactionPersistencyType == 1;
    }

    public boolean getIsBankStatementPosting() {
        // transaction persistency type 2: bank statement posting
        return this.mTransactionPersistencyType == 2;
    }

    private boolean checkForOpenAmountTransfer() {
        // An open amount transfer applies only to invoices and credit notes, including their
        // reposted forms.
        return getOpenItemType() == OpenItemType.CREDITNOTE ||
                getOpenItemType() == OpenItemType.INVOICE ||
                getOpenItemType() == OpenItemType.REPOSTED_CREDITNOTE ||
                getOpenItemType() == OpenItemType.REPOSTED_INVOICE;
    }

    /**
     * Set a new current OpenItemStatus in the OpenItem.
     *
     * @param statusType
     * @throws BusinessDomainException
     */
    public void setNewStatus(OpenItemStatusType statusType, GeneratePaymentRemittance paymentRemittance) throws BusinessDomainException {
        this.makeSaveable();

        OpenItemCurrentStatus newStatus;

        // paymentRemittance is read only for the file-created and check-printed statuses. The free
        // and included-in-session statuses do not use it.
        switch (statusType) {
            case INCLUDED_IN_DIRECT_DEBIT_SESSION:
            case INCLUDED_IN_PAYMENT_SESSION:
            case FREE_FOR_COLLECTION:
            case FREE_FOR_PAYMENT:
                newStatus = new OpenItemCurrentStatus(statusType);
                break;
            case PAYMENT_FILE_CREATED:
            case CHECK_PRINTED:
            case FILE_FOR_COLLECTION_CREATED:
                // Determine whether the status change is allowed in the specified bank account
                GeneratePaymentSession session = paymentRemittance.getGeneratePayment().getGeneratePaymentSession_2();
                OpenItemStatus openItemStatus = session.getOpenItemStatusManager().getOpenItemStatus(paymentRemittance.getGeneratePayment().getBankAccount_2(), statusType);
                // The bank account of the remittance's payment must define a status for this type.
                // Otherwise the change is rejected.
                if (openItemStatus == null) throw OpenItemExceptionMapper.makeOpenItemStatusMissingDomainException();

                // Check if the open item is an outgoing or incoming invoice and use it's accounting information, if necessary
                NLAccountCompanySetting accountOfTransfer = null;
                if (this.checkForOpenAmountTransfer()) {
                    OpenAmountTransferManager manager = new OpenAmountTransferManager(this);
                    accountOfTransfer = manager.transfer(paymentRemittance, openItemStatus);
                }

                // The transfer account stays null for item types that are not transferred. The
                // remittance's transferred amount is still recorded.
                newStatus = new OpenItemCurrentStatus(statusType, accountOfTransfer, paymentRemittance.getTransferredAmount(), statusType, paymentRemittance.getTransferredAmount());
                break;
            default:
                // Any status type not listed above cannot be set through this method.
                throw ExceptionMapper.makeApplicationException("OI-Status not allowed");
        }

        setCurrentStatus(newStatus);
    }

}
