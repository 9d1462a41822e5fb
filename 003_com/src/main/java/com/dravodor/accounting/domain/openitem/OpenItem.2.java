package com.dravodor.accounting.domain.openitem;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.invoiceallocation.IPaymentOpenItem;
import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocation;
import com.dravodor.accounting.domain.nominaltransactionbase.CancelData;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntry;
import com.dravodor.accounting.domain.openitembase.OpenItemOperationType;
import com.dravodor.accounting.domain.openitembase.OpenItemSecondaryCurrencyAmounts;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

public class OpenItem extends PersistentObject implements IOpenItem, IPaymentOpenItem {
    public static final String CLASSNAME = OpenItem.class.getName();

    private AccountingCompany mCompany;

    private PersonalAccountEntry mPersonalAccountEntry;

    private boolean mInProcessing;

    private int mTransactionPersistencyType = 0;

    /**
     * Creates the cancellation counterpart of the given open item: the debit
     * side is inverted and transaction date and financial year are taken from
     * the cancel data.
     */
    public OpenItem(OpenItem copyFromOpenItem, CancelData cancelData)
            throws BusinessDomainException {
        super(6);

        mCompany = copyFromOpenItem.getCompany();
        // The personal account entry is not copied; the counterpart starts without one.
        mPersonalAccountEntry = null;

        mInProcessing = false;
        // The new item itself is not flagged as cancelled, even though it is created from cancel
        // data.
        this.setIsCancel(false);

        boolean debit = copyFromOpenItem.getIsDebit();
        // The counterpart posts on the opposite side, so allocating it against the copied item can
        // offset its amount.
        setIsDebit(!debit);

        this.setOpenItemType(copyFromOpenItem.getOpenItemType());
        // Transaction date and financial year come from the cancel data rather than the copied
        // item, so the counterpart is booked in the cancellation period.
        this.setTransactionDate(cancelData.getTransactionDate());
        this.setFinancialYear(cancelData.getFinancialYear());

        OpenItemSecondaryCurrencyAmounts seccurrOriginalAmounts =
                new OpenItemSecondaryCurrencyAmounts(
                        copyFromOpenItem.getSeccurr1OriginalAmount(),
                        copyFromOpenItem.getSeccurr2OriginalAmount(),
                        copyFromOpenItem.getSeccurr3OriginalAmount(),
                        copyFromOpenItem.getSeccurr4OriginalAmount());

        this.setBaseOriginalAmount(copyFromOpenItem.getBaseOriginalAmount(),
                seccurrOriginalAmounts);
        this.setOriginalAmount(copyFromOpenItem.getOriginalAmount());
        // The open amount starts at the full original amount because the counterpart is not yet
        // allocated; it takes the transaction's original amount, not the copied item's current
        // open amount.
        this.setOpenAmount(copyFromOpenItem.getOriginalAmount());
        // The base open amount reuses the same secondary currency amounts as the base original
        // amount, so both start identical in all currencies.
        this.setBaseOpenAmount(copyFromOpenItem.getBaseOriginalAmount(),
                seccurrOriginalAmounts);

        this.setEnteredCurrency(copyFromOpenItem.getEnteredCurrency());
        this.setConversionRate(copyFromOpenItem.getConversionRate());
        setSeccurr1ConversionRate(copyFromOpenItem.getSeccurr1ConversionRate());
        setSeccurr2ConversionRate(copyFromOpenItem.getSeccurr2ConversionRate());
        setSeccurr3ConversionRate(copyFromOpenItem.getSeccurr3ConversionRate());
        setSeccurr4ConversionRate(copyFromOpenItem.getSeccurr4ConversionRate());

        // The counterpart always starts unallocated, whatever the state of the copied item.
        this.setIsAllocated(false);
        this.setReferenceNumber(copyFromOpenItem.getReferenceNumber());
        this.setPersonalAccount(copyFromOpenItem.getPersonalAccount());
        this.setSequenceNumber(copyFromOpenItem.getSequenceNumber());
        this.setProcessID(copyFromOpenItem.getProcessID());
        this.setIsUnfinished(copyFromOpenItem.getIsUnfinished());
        this.setDocumentDate(copyFromOpenItem.getDocumentDate());
        // The transaction type is cleared instead of copied.
        this.setTransactionType(null);
        this.setTaxDate(copyFromOpenItem.getTaxDate());
        this.setNote(copyFromOpenItem.getNote());
        this.setIsInputTax(copyFromOpenItem.getIsInputTax());
        this.setDueDate(copyFromOpenItem.getDueDate());

        this.setValueDate(copyFromOpenItem.getValueDate());

        this.setDiscountType(copyFromOpenItem.getDiscountType());

        this.setDiscountableAmount(
                copyFromOpenItem.getDiscountableAmount());
        this.setDiscountableBaseAmount(
                copyFromOpenItem.getDiscountableBaseAmount());
        this.setDiscount1(copyFromOpenItem.getDiscount1());
        this.setDiscount2(copyFromOpenItem.getDiscount2());
        this.setDiscount3(copyFromOpenItem.getDiscount3());

        this.setTermOfPayment(copyFromOpenItem.getTermOfPayment());

        this.setBankAddress(copyFromOpenItem.getBankAddress());
        this.setPaymentType(copyFromOpenItem.getPaymentType());
        this.setWithholdDirectDebitOrPaymentToDate(copyFromOpenItem
                .getWithholdDirectDebitOrPaymentToDate());
        this.setWithholdReminderToDate(copyFromOpenItem
                .getWithholdReminderToDate());
        this.setForcedPayment(copyFromOpenItem.getForcedPayment());
        this.setDirectDebitOrPaymentDetails(copyFromOpenItem
                .getDirectDebitOrPaymentDetails());
        this.setOneOffAccountAddress(copyFromOpenItem.getOneOffAccountAddress());

        this.setFactoring(copyFromOpenItem.getFactoring());
        this.setFactoringNote(copyFromOpenItem.getFactoringNote());

        this.setInstalmentNumber(copyFromOpenItem.getInstalmentNumber());
        // The analysis codes are copied with both flags set to false.
        this.setAnalysisCodes(copyFromOpenItem.getAnalysisCodes(), false, false);

        this.setIsDownPayment(copyFromOpenItem.getIsDownPayment());
        this.setDownPaymentDiscountAmount(
                copyFromOpenItem.getDownPaymentDiscountAmount());
        this.setDownPaymentBaseDiscountAmount(
                copyFromOpenItem.getDownPaymentBaseDiscountAmount());
        this.setDownPaymentTaxCode(copyFromOpenItem.getDownPaymentTaxCode());

        this.setIsDownPaymentFinalInvoice(copyFromOpenItem
                .getIsDownPaymentFinalInvoice());
        this.setRemainderTaxCode(copyFromOpenItem.getRemainderTaxCode());
        this.setBankStatementData(copyFromOpenItem.getBankStatementData());

        this.setIsOpeningBalance(copyFromOpenItem.getIsOpeningBalance());

        this.setDeliveryAddress(copyFromOpenItem.getDeliveryAddress());
        this.setDunningAddress(copyFromOpenItem.getDunningAddress());
        this.setRepresentative(copyFromOpenItem.getRepresentative());

        this.setServiceTypeAWV(copyFromOpenItem.getServiceTypeAWV());

        this.setIsInterestOpenItem(copyFromOpenItem.getIsInterestOpenItem());
        // The tax rate is taken from the fixed tax rate of the copied item.
        this.setTaxRate(copyFromOpenItem.getFixTaxRate());
        this.setTaxAmount(copyFromOpenItem.getTaxAmount());
        this.setBaseTaxAmount(copyFromOpenItem.getBaseTaxAmount());

        this.setExcludeFromCentralizedPayment(
                copyFromOpenItem.getExcludeFromCentralizedPayment());
        this.setDownPaymentBaseTaxAmount(
                copyFromOpenItem.getDownPaymentBaseTaxAmount());
        this.setDownPaymentTaxAmount(copyFromOpenItem.getDownPaymentTaxAmount());
    }

    protected void load() {
        // Recurring and bank statement postings are never loaded through this class; calling load
        // for them throws an application exception.
        if (getIsRecurring() ||
            getIsBankStatementPosting()) {
            throw ExceptionMapper.makeApplicationException("openitem.load: should not be called");
        }
        OpenItemPersistencyManager.load(this);
    }

    protected void destroyImpl()
            throws BusinessDomainException {
        requireLoaded();

        // Deletion is refused while the item is allocated, used in a session or in a closed
        // session; these checks run before anything is destroyed.
        OpenItemDataChecker.checkIfAllocated(this, OpenItemOperationType.DELETE);
        OpenItemDataChecker.checkAllSessions(this, OpenItemOperationType.DELETE);
        OpenItemDataChecker.checkAllClosedSessions(this);

        // A remaining empty allocation would outlive its open item, so it is destroyed along with
        // it.
        OpenItemAllocation empty = getEmptyOpenItemAllocation();
        if (empty != null) {
            empty.makeSaveable();
            empty.destroy();
        }

        // a one-off bank address is destroyed together with the last open item using it
        if (this.getBankAddress() != null && this.getBankAddress().getIsOneOffAddress()) {
            // A count of exactly one means this item is the only user of the one-off bank address,
            // so the address goes too.
            if (OpenItemPersistencyManager.countOpenItemsUsingBankAddress(this.getBankAddress()) == 1) {
                this.getBankAddress().makeSaveable();
                this.getBankAddress().destroy();
            }
        }
    }

    protected void deleteImpl() {
        // Recurring items and bank statement postings are not deleted through the persistency
        // manager, matching the guard in load and save.
        if (!getIsRecurring() &&
            !getIsBankStatementPosting()) {
            OpenItemPersistencyManager.delete(this);
        }
    }

    public String getClassName() {
        return (CLASSNAME);
    }

    public String getDomainKey() {
        // The key has the form personal account key, document date and reference number, joined by
        // slashes.
        return (getPersonalAccount().getDomainKey() +
                "/" +
                DateMapper.toString(getDocumentDate()) +
                "/" + StringMapper.toString(getReferenceNumber()));
    }

    protected void saveImpl() {
        // Recurring items and bank statement postings are not saved through the persistency
        // manager.
        if (!getIsRecurring() &&
            !getIsBankStatementPosting()) {
            OpenItemPersistencyManager.save(this);
            // Only existing items are registered, so the status allocation rows are rewritten
            // after the save; new items are skipped here.
            if (!isNew()) {
                this.registerForLastExecute();
            }
        }
    }

    protected void lastExecuteImpl()
            throws BusinessDomainException {
        // Runs only for existing items whose current status asks for the allocation rows to be
        // updated.
        if (!isNew() && getCurrentStatus() != null &&
            getCurrentStatus().updateOpenItemAllocationRequired()) {
            // All stored status allocation rows are deleted first and then rewritten one per
            // current allocation, so stale rows never remain; an empty array leaves no rows.
            OpenItemStatusAllocationPersistencyManager.delete(this);
            OpenItemAllocation[] openItemAllocations =
                    getCurrentStatus().getCurrentOpenItemAllocations();
            int counter = 0;
            while (counter < openItemAllocations.length) {
                OpenItemStatusAllocationPersistencyManager.insert(this,
                        openItemAllocations[counter]);
                counter++;
            }
        }
    }
}
