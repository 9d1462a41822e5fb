package com.dravodor.accounting.domain.openitem;
import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.invoiceallocation.AllocationAmount;
import com.dravodor.accounting.domain.invoiceallocation.AllocationAmountPersistencyManager;
import com.dravodor.accounting.domain.invoiceallocation.IPaymentOpenItem;
import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocation;
import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocationHelper;
import com.dravodor.accounting.domain.openitemallocationbase.AllocationNumberManager;
import com.dravodor.accounting.domain.openitembase.OpenItemHelper;
import com.dravodor.accounting.domain.openitembase.OpenItemSecondaryCurrencyAmounts;
import com.dravodor.accounting.domain.openitemstatus.OpenItemStatusHelper;
import com.dravodor.accounting.domain.openitemstatus.OpenItemStatusType;
import com.dravodor.accounting.domain.payment.PaymentSessionBankAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountBankAddress;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OpenItem extends PersistentObject
    implements IOpenItem, IPaymentOpenItem {
    private BigDecimal mOpenAmount;
    private BigDecimal mBaseOpenAmount;
    private BigDecimal mSeccurr1OpenAmount;
    private BigDecimal mSeccurr2OpenAmount;
    private BigDecimal mSeccurr3OpenAmount;
    private BigDecimal mSeccurr4OpenAmount;
    private boolean mIsAllocated;
    private String mAllocationNumber;
    private AllocationAmount[] mAllocationAmounts;
    private OpenItemCurrentStatus mCurrentStatus;
    private boolean mUpdateByOpenItemAllocation = false;
    private PersonalAccount mDunningLetterPersonalAccount;
    private boolean mIsDunningLetterInvoice;
    private PersonalAccount mPayer;
    private PaymentSessionBankAccount mPaymentSessionBankAccount;
    private Date mExecuteDate;
    private PersonalAccountBankAddress mPaymentBankAddress;
    private FinanceSetup mFinanceSetup = null;
    private boolean mIsAllocated_old = false;

    /**
     * Updates the current status and transferred amount for one allocation amount being added or
     * removed. Only allocations tracked as current on the status are adjusted; items without a
     * status or in a bill of exchange status are left untouched.
     */
    private void adjustCurrentStatus(AllocationAmount allocationAmount,
        boolean remove) throws BusinessDomainException {
        if (getCurrentStatus() != null) {
            // bill of exchange items are not adjusted here
            if (OpenItemStatusHelper.isBillOfExchangeStatus(getCurrentStatus().getStatusType())) {
                return;
            }

            if (allocationAmount.isNew()) {
                mCurrentStatus.addCurrentOpenItemAllocation(allocationAmount.getOpenItemAllocation());
            }

            // A new allocation was just registered above, so it is current without asking the
            // status again.
            boolean isCurrent = allocationAmount.isNew();

            if (!isCurrent)
                isCurrent = mCurrentStatus.isCurrentOpenItemAllocation(allocationAmount.getOpenItemAllocation());

            if (isCurrent) {
                BigDecimal newBaseTotal;

                if (remove) {
                    newBaseTotal = BigDecimalMapper.ZERO;
                    mCurrentStatus.removeCurrentOpenItemAllocation(allocationAmount.getOpenItemAllocation());
                } else {
                    newBaseTotal = allocationAmount.getBaseTotalAmount();
                }

                // The settlement is the change in base total since the allocation was last stored;
                // removing counts as a new total of zero, so the whole old total is undone.
                BigDecimal baseSettlement = newBaseTotal.subtract(allocationAmount.getBaseTotal_old());
                boolean backTransfer = true;

                BigDecimal newTransferredAmount = null;
                BigDecimal transferAmount = null;

                boolean adjust = true;

                if (baseSettlement.signum() == 0) {
                    adjust = false;
                } else if (baseSettlement.signum() == 1) {
                    // A positive delta moves base amount out of the transferred bucket, capped at
                    // what is currently transferred; e.g. settlement 70 against transferred 50
                    // moves only 50, leaving 0.
                    if (baseSettlement.compareTo(getCurrentStatus()
                                                               .getTransferredAmount()) > 0) {
                        transferAmount = getCurrentStatus()
                            .getTransferredAmount();
                    } else {
                        transferAmount = baseSettlement;
                    }

                    newTransferredAmount = getCurrentStatus()
                        .getTransferredAmount().subtract(transferAmount);
                } else {
                    // A negative delta means an allocation shrank or was removed, so the
                    // difference flows back into the transferred bucket, capped at the payment
                    // settlement; e.g. delta -30 with settlement 20 moves 20.
                    baseSettlement = baseSettlement.abs();

                    if (baseSettlement.compareTo(getCurrentStatus()
                                                                 .getPaymentSettlement()) >= 0) {
                        transferAmount = getCurrentStatus()
                            .getPaymentSettlement();
                    } else {
                        transferAmount = baseSettlement;
                    }

                    newTransferredAmount = getCurrentStatus()
                        .getTransferredAmount().add(transferAmount);
                    backTransfer = false;
                }

                if (adjust) {
                    boolean executeTransfer = false;
                    OpenItemStatusType openItemStatusType;

                    // Nothing left transferred means the item is fully settled; the transfer only
                    // runs on the first entry into that state, so repeating a settlement does not
                    // transfer twice.
                    if (newTransferredAmount.signum() == 0) {
                        if (mCurrentStatus.getStatusType() == OpenItemStatusType.COMPLETELY_SETTLED) {
                            openItemStatusType = mCurrentStatus.getStatusType();
                        } else {
                            openItemStatusType = OpenItemStatusType.COMPLETELY_SETTLED;
                            executeTransfer = true;
                        }
                    } else if (newTransferredAmount.compareTo(mCurrentStatus.getPaymentSettlement()) == 0) {
                        openItemStatusType = mCurrentStatus.getLastPaymentStatusType();

                        if (!remove) {
                            mCurrentStatus.removeCurrentOpenItemAllocation(allocationAmount.getOpenItemAllocation());
                        }

                        executeTransfer = true;
                    } else {
                        if ((mCurrentStatus.getStatusType() == OpenItemStatusType.PARTIALLY_SETTLED) ||
                                (mCurrentStatus.getStatusType() == OpenItemStatusType.OUTSTANDING_AMOUNT_UNCLEAR)) {
                            openItemStatusType = mCurrentStatus.getStatusType();
                        } else {
                            openItemStatusType = OpenItemStatusType.PARTIALLY_SETTLED;
                        }

                        executeTransfer = true;
                    }

                    // The status type and transferred amount are written after the transfer, so
                    // the transfer manager still sees the previous status values.
                    if (executeTransfer && checkForOpenAmountTransfer()) {
                        OpenAmountTransferManager man = new OpenAmountTransferManager(this);
                        man.transfer(allocationAmount.getOpenItemAllocation(),
                            transferAmount, backTransfer);
                    }

                    mCurrentStatus.setStatusType(openItemStatusType);
                    mCurrentStatus.setTransferredAmount(newTransferredAmount);
                }
            }
        }
    }

    /**
     * Applies an allocation amount to this item: reduces the open amounts, updates status and
     * allocated flag, records the complete-allocation date and year, and adds the amount to the
     * allocation list if it is not there yet.
     */
    public void addToOpenItem(AllocationAmount aa)
        throws BusinessDomainException {
        this.makeSaveable();

        OpenItemSecondaryCurrencyAmounts seccurrOpenAmounts = null;
        if (aa.getOpenItemAllocation().getFinanceSetup().hasParallelCurrencies()) {
            seccurrOpenAmounts = OpenItemSecondaryCurrencyAmounts.makeOpenItemSecondaryCurrencyAmounts(BigDecimalMapper.subtract(
                        getSeccurr1OpenAmount(), aa.getSeccurr1TotalAmount()),
                    BigDecimalMapper.subtract(getSeccurr2OpenAmount(),
                        aa.getSeccurr2TotalAmount()),
                    BigDecimalMapper.subtract(getSeccurr3OpenAmount(),
                        aa.getSeccurr3TotalAmount()),
                    BigDecimalMapper.subtract(getSeccurr4OpenAmount(),
                        aa.getSeccurr4TotalAmount()),
                    aa.getOpenItemAllocation().getFinanceSetup());
        }
        // A currency revaluation changes only base and parallel-currency open amounts; the foreign
        // open amount, status, allocation list and allocation number stay as they are.
        if (aa.getOpenItemAllocation().isCurrencyRevaluation()) {
            setBaseOpenAmount(getBaseOpenAmount()
                                  .subtract(aa.getBaseTotalAmount())
                , seccurrOpenAmounts, false);
            mIsAllocated = true;
            mUpdateByOpenItemAllocation = true;

            return;
        }

        BigDecimal newOpenAmount = getOpenAmount()
                                       .subtract(aa.getForeignTotalAmount());
        BigDecimal newBaseOpenAmount = getBaseOpenAmount()
                                           .subtract(aa.getBaseTotalAmount());

        setOpenAmount(newOpenAmount);
        setBaseOpenAmount(newBaseOpenAmount, seccurrOpenAmounts);
        adjustCurrentStatus(aa, false);
        adjustIsAllocated(aa.getOpenItemAllocation().isReversalPayment(), false);

        // Fully settled in base currency: the complete-allocation date is the latest allocation
        // date within the latest financial year among all allocations. A reversal payment being
        // added does not count as a candidate.
        if (getBaseOpenAmount().signum() == 0) {
            // Ensures mAllocationAmounts is loaded before it is read directly below.
            getAllocationAmounts();

            Date maxDate = null;
            FinancialYear maxYear = null;

            if (!aa.getOpenItemAllocation().isReversalPayment()) {
                maxDate = aa.getOpenItemAllocation().getAllocationDate();
                maxYear = aa.getOpenItemAllocation().getFinancialYear();
            }

            for (int i = 0; i < mAllocationAmounts.length; i++) {
                if (!PersistentObjectUtils.haveEqualObjectids(mAllocationAmounts[i],
                            aa)) {
                    OpenItemAllocation a = mAllocationAmounts[i].getOpenItemAllocation();

                    if (maxYear == null) {
                        maxYear = a.getFinancialYear();
                        maxDate = a.getAllocationDate();
                    }

                    // Years are compared by start date; a later year wins outright, and within the
                    // same year the later allocation date wins.
                    if (DateHelper.equal(maxYear.getValidFrom(),
                                a.getFinancialYear().getValidFrom())) {
                        if (DateHelper.before(maxDate, a.getAllocationDate())) {
                            maxDate = a.getAllocationDate();
                        }
                    } else {
                        if (DateHelper.before(maxYear.getValidFrom(),
                                    a.getFinancialYear().getValidFrom())) {
                            maxYear = a.getFinancialYear();
                            maxDate = a.getAllocationDate();
                        }
                    }
                }
            }

            setCompleteAllocationDate(maxDate);
            setCompleteAllocationYear(maxYear);
        } else {
            setCompleteAllocationDate(null);
            setCompleteAllocationYear(null);
        }

        // An allocation amount already in the list is only refreshed through the allocation
        // number; appending it again would count it twice.
        for (int i = 0; i < getAllocationAmounts().length; i++) {
            if (PersistentObjectUtils.haveEqualObjectids(getAllocationAmounts()[i],
                        aa)) {
                adjustAllocationNumber(true);

                return;
            }
        }

        AllocationAmount[] newArray = new AllocationAmount[getAllocationAmounts().length +
            1];

        for (int i = 0; i < getAllocationAmounts().length; i++) {
            newArray[i] = getAllocationAmounts()[i];
        }

        newArray[newArray.length - 1] = aa;
        mAllocationAmounts = newArray;

        mUpdateByOpenItemAllocation = true;

        adjustAllocationNumber(true);
    }

    /**
     * Adds the amount back to the open fields directly, without status, allocated flag or
     * allocation list updates and without making the object saveable.
     */
    public void addToOpenAmount(AllocationAmount aa) {
        requireLoaded();

        mOpenAmount = mOpenAmount.add(aa.getForeignTotalAmount());
        mBaseOpenAmount = mBaseOpenAmount.add(aa.getBaseTotalAmount());

        if (aa.getOpenItemAllocation().getFinanceSetup().hasParallelCurrencies()) {
            OpenItemSecondaryCurrencyAmounts seccurrOpenAmounts = OpenItemSecondaryCurrencyAmounts.makeOpenItemSecondaryCurrencyAmounts(BigDecimalMapper.add(
                        mSeccurr1OpenAmount, aa.getSeccurr1TotalAmount()),
                    BigDecimalMapper.add(mSeccurr2OpenAmount,
                        aa.getSeccurr2TotalAmount()),
                    BigDecimalMapper.add(mSeccurr3OpenAmount,
                        aa.getSeccurr3TotalAmount()),
                    BigDecimalMapper.add(mSeccurr4OpenAmount,
                        aa.getSeccurr4TotalAmount()),
                    aa.getOpenItemAllocation().getFinanceSetup());

            mSeccurr1OpenAmount = seccurrOpenAmounts.mSeccurr1Amount;
            mSeccurr2OpenAmount = seccurrOpenAmounts.mSeccurr2Amount;
            mSeccurr3OpenAmount = seccurrOpenAmounts.mSeccurr3Amount;
            mSeccurr4OpenAmount = seccurrOpenAmounts.mSeccurr4Amount;
        }
    }

    /**
     * Undoes an allocation amount on this item; the counterpart of addToOpenItem, with open
     * amounts raised instead of reduced.
     */
    public void removeFromOpenItem(AllocationAmount aa)
        throws BusinessDomainException {
        this.makeSaveable();

        OpenItemSecondaryCurrencyAmounts seccurrOpenAmounts = null;
        if (aa.getOpenItemAllocation().getFinanceSetup().hasParallelCurrencies()) {
            seccurrOpenAmounts = OpenItemSecondaryCurrencyAmounts.makeOpenItemSecondaryCurrencyAmounts(BigDecimalMapper.add(
                        getSeccurr1OpenAmount(), aa.getSeccurr1TotalAmount()),
                    BigDecimalMapper.add(getSeccurr2OpenAmount(),
                        aa.getSeccurr2TotalAmount()),
                    BigDecimalMapper.add(getSeccurr3OpenAmount(),
                        aa.getSeccurr3TotalAmount()),
                    BigDecimalMapper.add(getSeccurr4OpenAmount(),
                        aa.getSeccurr4TotalAmount()),
                    aa.getOpenItemAllocation().getFinanceSetup());
        }

        BigDecimal newBaseOpenAmount = getBaseOpenAmount()
                                           .add(aa.getBaseTotalAmount());

        // For a revaluation the item stays allocated as long as the base open amount differs from
        // the base original amount.
        if (aa.getOpenItemAllocation().isCurrencyRevaluation()) {
            setBaseOpenAmount(newBaseOpenAmount, seccurrOpenAmounts, false);
            mIsAllocated = (newBaseOpenAmount.compareTo(getBaseOriginalAmount()) != 0);
            mUpdateByOpenItemAllocation = true;

            return;
        }

        setBaseOpenAmount(newBaseOpenAmount, seccurrOpenAmounts);

        BigDecimal newOpenAmount = getOpenAmount()
                                       .add(aa.getForeignTotalAmount());

        setOpenAmount(newOpenAmount);
        adjustCurrentStatus(aa, true);
        adjustIsAllocated(aa.getOpenItemAllocation().isReversalPayment(), true);

        // A complete-allocation date is kept only when a return payment is removed and the item is
        // still fully settled; reversal payments are not counted in the search.
        if (aa.getOpenItemAllocation().isReturnPayment() &&
                (getBaseOpenAmount().signum() == 0)) {
            getAllocationAmounts();

            Date maxDate = null;
            FinancialYear maxYear = null;

            for (int i = 0; i < mAllocationAmounts.length; i++) {
                if (!PersistentObjectUtils.haveEqualObjectids(mAllocationAmounts[i],
                            aa) &&
                        !mAllocationAmounts[i].getOpenItemAllocation()
                                                  .isReversalPayment()) {
                    OpenItemAllocation a = mAllocationAmounts[i].getOpenItemAllocation();

                    if (maxYear == null) {
                        maxYear = a.getFinancialYear();
                        maxDate = a.getAllocationDate();
                    }

                    if (DateHelper.equal(maxYear.getValidFrom(),
                                a.getFinancialYear().getValidFrom())) {
                        if (DateHelper.before(maxDate, a.getAllocationDate())) {
                            maxDate = a.getAllocationDate();
                        }
                    } else {
                        if (DateHelper.before(maxYear.getValidFrom(),
                                    a.getFinancialYear().getValidFrom())) {
                            maxYear = a.getFinancialYear();
                            maxDate = a.getAllocationDate();
                        }
                    }
                }
            }

            setCompleteAllocationDate(maxDate);
            setCompleteAllocationYear(maxYear);
        } else {
            setCompleteAllocationDate(null);
            setCompleteAllocationYear(null);
        }

        List<AllocationAmount> remainingList = new ArrayList<AllocationAmount>();

        for (int i = 0; i < getAllocationAmounts().length; i++) {
            if (!PersistentObjectUtils.haveEqualObjectids(getAllocationAmounts()[i],
                        aa)) {
                remainingList.add(getAllocationAmounts()[i]);
            }
        }

        // Nothing was removed from the list, so the allocation number and update flag are left as
        // they are.
        if (remainingList.size() == getAllocationAmounts().length) {
            return;
        }

        mAllocationAmounts = new AllocationAmount[remainingList.size()];
        remainingList.toArray(mAllocationAmounts);
        mUpdateByOpenItemAllocation = true;
        adjustAllocationNumber(false);
    }

    public boolean isUpdateByOpenItemAllocation() {
        return mUpdateByOpenItemAllocation;
    }

    private void adjustAllocationNumber(boolean addToAllocation)
        throws BusinessDomainException {
        mAllocationNumber = AllocationNumberManager.getAllocationNumber(this,
                addToAllocation);
    }

    /**
     * An item counts as allocated while its base open amount differs from the base original
     * amount, or when a return payment is being removed. Payment receipts keep exactly one empty
     * allocation while unallocated (down payments get none) and lose it once allocated.
     */
    private void adjustIsAllocated(boolean isReturnPayment, boolean remove)
        throws BusinessDomainException {
        if (getBaseOpenAmount().compareTo(getBaseOriginalAmount()) != 0) {
            setIsAllocated(true);
        } else if (isReturnPayment && remove) {
            setIsAllocated(true);
        } else {
            setIsAllocated(false);
        }

        if (isPaymentReceipt()) {
            OpenItemAllocation empty = getEmptyOpenItemAllocation();

            if (!getIsAllocated()) {
                if (empty == null && !getIsDownPayment()) {
                    OpenItemAllocationHelper.createEmptyAllocation(this);
                }
            } else {
                if (empty != null) {
                    empty.makeSaveable();
                    empty.destroy();
                }
            }
        }
    }

    /**
     * Loaded lazily; stored allocations are read only for saved items that were allocated or are
     * payment receipts, otherwise an empty array is used, so the result is never null.
     */
    @Override
    public AllocationAmount[] getAllocationAmounts() {
        requireLoaded();

        if (mAllocationAmounts == null) {
            if (!isNew() && (mIsAllocated_old || isPaymentReceipt())) {
                mAllocationAmounts = AllocationAmountPersistencyManager.getAllocationAmounts(this);
            }

            if (mAllocationAmounts == null) {
                mAllocationAmounts = new AllocationAmount[0];
            }
        }

        return mAllocationAmounts;
    }

    /**
     * Replaces the stored entry with the same object id; an allocation amount not in the list is
     * ignored.
     */
    public void setAllocationAmount(AllocationAmount allocationAmount) {
        getAllocationAmounts();

        for (int i = 0; i < mAllocationAmounts.length; i++) {
            if (PersistentObjectUtils.haveEqualObjectids(mAllocationAmounts[i],
                        allocationAmount)) {
                mAllocationAmounts[i] = allocationAmount;

                break;
            }
        }
    }

    /**
     * Returns the first allocation flagged empty, or null if there is none.
     */
    public OpenItemAllocation getEmptyOpenItemAllocation() {
        for (int i = 0; i < getAllocationAmounts().length; i++) {
            if (getAllocationAmounts()[i].getOpenItemAllocation().isEmpty()) {
                return getAllocationAmounts()[i].getOpenItemAllocation();
            }
        }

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
     * Falls back to the item's own personal account when no separate payer is set.
     */
    public PersonalAccount getPayer() {
        if (mPayer == null) {
            return this.getPersonalAccount();
        } else {
            return mPayer;
        }
    }

    public void setPayer(PersonalAccount pa) {
        mPayer = pa;
    }

    public PaymentSessionBankAccount getPaymentSessionBankAccount() {
        return mPaymentSessionBankAccount;
    }

    public void setPaymentSessionBankAccount(PaymentSessionBankAccount ba) {
        mPaymentSessionBankAccount = ba;
    }

    public void setExecuteDate(Date date) {
        mExecuteDate = date;
    }

    public Date getExecuteDate() {
        return mExecuteDate;
    }

    public void setPaymentBankAddress(PersonalAccountBankAddress bankAddress) {
        mPaymentBankAddress = bankAddress;
    }

    public PersonalAccountBankAddress getPaymentBankAddress() {
        return mPaymentBankAddress;
    }

    public BigDecimal getSeccurr1OpenAmountWithSign() {
        return getAmountWithSign(this.getSeccurr1OpenAmount());
    }

    public BigDecimal getSeccurr1OriginalAmountWithSign() {
        return getAmountWithSign(this.getSeccurr1OriginalAmount());
    }

    public BigDecimal getSeccurr2OpenAmountWithSign() {
        return getAmountWithSign(this.getSeccurr2OpenAmount());
    }

    public BigDecimal getSeccurr2OriginalAmountWithSign() {
        return getAmountWithSign(this.getSeccurr2OriginalAmount());
    }

    public BigDecimal getSeccurr3OpenAmountWithSign() {
        return getAmountWithSign(this.getSeccurr3OpenAmount());
    }

    public BigDecimal getSeccurr3OriginalAmountWithSign() {
        return getAmountWithSign(this.getSeccurr3OriginalAmount());
    }

    public BigDecimal getSeccurr4OpenAmountWithSign() {
        return getAmountWithSign(this.getSeccurr4OpenAmount());
    }

    public BigDecimal getSeccurr4OriginalAmountWithSign() {
        return getAmountWithSign(this.getSeccurr4OriginalAmount());
    }

    private BigDecimal getAmountWithSign(BigDecimal amount) {
        return OpenItemHelper.makeAmountWithSign(amount, this.getIsDebit());
    }

    public BigDecimal getOriginalAmountWithSign() {
        return getAmountWithSign(this.getOriginalAmount());
    }

    public BigDecimal getBaseOriginalAmountWithSign() {
        return getAmountWithSign(this.getBaseOriginalAmount());
    }

    public BigDecimal getOpenAmountWithSign() {
        return getAmountWithSign(this.getOpenAmount());
    }

    public BigDecimal getBaseOpenAmountWithSign() {
        return getAmountWithSign(this.getBaseOpenAmount());
    }

    public void checkOpenItem() throws BusinessDomainException {
        OpenItemDataChecker dataChecker = new OpenItemDataChecker(this);
        dataChecker.checkData();
    }

    /**
     * Taken from the company on first use unless set explicitly, and cached after that.
     */
    public FinanceSetup getFinanceSetup() {
        if (mFinanceSetup == null) {
            mFinanceSetup = this.getCompany().getFinanceSetup();
        }
        return mFinanceSetup;
    }

    public void setFinanceSetup(FinanceSetup financeSetup) {
        mFinanceSetup = financeSetup;
    }

    /**
     * True only for opening balance items that carry a tax rate.
     */
    public boolean isGuideTaxSplit() {
        return getIsOpeningBalance() && (getTaxRate() != null);
    }
}
