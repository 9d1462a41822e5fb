/*
 * Treats one bank statement entry as a return debit note and fills it in from the payment it
 * reverses. The constructor picks a strategy from the session's statement format. The strategy
 * supplies the charges, the original amount and the reference number. findPayment uses these to
 * query for exactly one matching, fully allocated payment receipt, and updateEntry then writes the
 * charges, account, open items, settlements, error message and state onto the entry. The caller
 * owns the map of already claimed payments, and the processor adds to it. Sharing one map across
 * entries stops two entries from claiming the same payment.
 */
package com.dravodor.accounting.domain.bankstatementposting.matching;

import com.branerix.igf.core.util.PersistableEnumUtils;
import com.dravodor.accounting.bankstatementposting.BankStatementAllocationTypeEnum;
import com.dravodor.accounting.bankstatementposting.BankStatementEntryStateEnum;
import com.dravodor.accounting.bankstatementposting.BankStatementErrorMessageEnum;
import com.dravodor.accounting.domain.bankstatementposting.BankStatementEntry;
import com.dravodor.accounting.domain.bankstatementposting.BankStatementFormatUtils;
import com.dravodor.accounting.domain.bankstatementposting.BankStatementOpenItem;
import com.dravodor.accounting.domain.bankstatementposting.matching.returndebitnote.strategy.Camt053De00108ReturnDebitNoteStrategy;
import com.dravodor.accounting.domain.bankstatementposting.matching.returndebitnote.strategy.DefaultReturnDebitNoteStrategy;
import com.dravodor.accounting.domain.bankstatementposting.matching.returndebitnote.strategy.ReturnDebitNoteStrategy;
import com.dravodor.accounting.domain.invoiceallocation.AllocationAmount;
import com.dravodor.accounting.domain.invoiceallocation.AllocationAmountPersistencyManager;
import com.dravodor.accounting.domain.invoiceallocation.InvoiceAllocationType;
import com.dravodor.accounting.domain.invoiceallocation.returnpayment.ReturnPaymentStatusEnum;
import com.dravodor.accounting.domain.invoiceallocation.returnpayment.ReturnPaymentStatusMapper;
import com.dravodor.accounting.domain.personalaccount.IPersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.persistency.openitemalloc.IOpenitemallocDao;
import com.dravodor.accounting.persistency.openitemalloc.OpenitemallocContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.persistency.criterion.SubSelect;
import com.dravodor.base.persistency.criterion.Subqueries;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.Map;

public class ReturnDebitNoteProcessor {

    /**
     * Looked up once from UtilitiesManager when the class loads and shared by every instance;
     * nothing here closes or replaces it.
     */
    private final static IOpenitemallocDao openItemAllocDao
            = UtilitiesManager.getBean("openitemallocDao", IOpenitemallocDao.class);

    private final BankStatementEntry entry;

    private final ReturnDebitNoteStrategy strategy;

    /**
     * The entry must have a posting session, because createStrategy reads its format straight
     * away.
     */
    public ReturnDebitNoteProcessor(BankStatementEntry entry) {

        this.entry = entry;
        strategy = createStrategy(entry);
    }

    /**
     * Only the CAMT.053 format check chooses the dedicated strategy; any other format, including a
     * session with no format, falls back to the default strategy.
     */
    private ReturnDebitNoteStrategy createStrategy(BankStatementEntry entry) {

        if (BankStatementFormatUtils.isCamt053De00108(entry.getBankStatementPostingSession())) {
            return new Camt053De00108ReturnDebitNoteStrategy();
        }
        return new DefaultReturnDebitNoteStrategy();
    }

    /**
     * The charges are computed first because findPayment skips the lookup when they are null. The
     * entry is updated even when no payment is found, so it still ends up flagged as a return
     * debit note, in the uncleared state, with an error message.
     */
    public void findAndAllocatePayment(Map<String, AllocationAmount> allocatedPaymentMap) throws BusinessDomainException {

        BigDecimal charges = strategy.getCharges(entry);
        AllocationAmount allocatedPayment = findPayment(charges, allocatedPaymentMap);
        updateEntry(charges, allocatedPayment);
    }

    private void updateEntry(BigDecimal charges, AllocationAmount allocatedPayment) throws BusinessDomainException {

        // Every setter below derives its value only from charges and allocatedPayment. The
        // personal account is set before the allocation type because the allocation type depends
        // on it.
        entry.setCharges(charges);
        entry.setBaseCharges(getBaseCharges(charges, allocatedPayment));
        entry.setErrorMessage(determineErrorMessage(charges, allocatedPayment));
        entry.setIsReturnDebitNote(true);
        PersonalAccount personalAccount = getPersonalAccount(allocatedPayment);
        entry.setPersonalAccount(personalAccount);
        entry.setAllocationType(getAllocationType(personalAccount));
        entry.setBankStatementOpenItems(createBankStatementOpenItems(allocatedPayment));
        entry.setForeignSettlement(getForeignSettlement(allocatedPayment));
        entry.setBaseSettlement(getBaseSettlement(allocatedPayment));
        entry.setEntryState(getEntryState(allocatedPayment));
    }

    /**
     * Missing charges are checked first: findPayment also returns null in that case, so reporting
     * a missing payment would hide the real cause.
     */
    private BankStatementErrorMessageEnum determineErrorMessage(BigDecimal charges, AllocationAmount allocatedPayment) {

        if (charges == null) {
            return BankStatementErrorMessageEnum.BSME_RETURN_DEBIT_NOTE_CHARGES_COULD_NOT_BE_DETERMINED;
        }

        if (allocatedPayment == null) {
            return BankStatementErrorMessageEnum.BSME_ALLOCATED_PAYMENTS_NOT_FOUND;
        }

        return BankStatementErrorMessageEnum.BSME_NO_ERROR_MESSAGE;
    }

    /**
     * Returns null when the charges are null, when the reference number is blank, when zero or
     * several rows match, or when the matched payment is already in the map. For example, two
     * candidate rows give null rather than picking one.
     */
    private AllocationAmount findPayment(BigDecimal charges, Map<String, AllocationAmount> allocatedPaymentMap) {

        if (charges == null) {
            return null;
        }

        String referenceNumber = strategy.getReferenceNumber(entry);
        if (StringMapper.isNullString(referenceNumber)) {
            return null;
        }

        BigDecimal originalAmount = strategy.getOriginalAmount(entry);
        // All narrowing happens in the criterion; the first argument is passed as null.
        OpenitemallocContainer[] allocContainers = openItemAllocDao.getRows(null, getAllocatedPaymentFilter(originalAmount, referenceNumber));

        if (allocContainers != null && allocContainers.length == 1) {
            String oidAllocatedPayment = allocContainers[0].oidpayreceipt;
            // A payment already claimed by an earlier entry sharing this map is not handed out
            // again, and the entry stays unallocated.
            if (allocatedPaymentMap.get(oidAllocatedPayment) == null) {
                // Loaded payments are cached in the map under their payment receipt object id,
                // which marks them as claimed.
                AllocationAmount allocatedPayment = AllocationAmountPersistencyManager.getAllocationAmount(oidAllocatedPayment, null);
                allocatedPaymentMap.put(oidAllocatedPayment, allocatedPayment);
                return allocatedPayment;
            }
        }

        return null;
    }

    /**
     * With no payment the entry gets an empty array rather than null.
     */
    private BankStatementOpenItem[] createBankStatementOpenItems(AllocationAmount allocatedPayment) {

        if (allocatedPayment != null) {
            return new BankStatementOpenItem[]{createBankStatementOpenItem(allocatedPayment)};
        }
        return new BankStatementOpenItem[0];
    }

    private BankStatementOpenItem createBankStatementOpenItem(AllocationAmount allocatedPayment) {

        BankStatementOpenItem result = new BankStatementOpenItem(entry);
        result.setOpenItem(allocatedPayment.getOpenItem());
        // The open item's base settlement is recalculated from the signed foreign settlement at
        // the entry's conversion rate instead of being copied from the payment's stored base
        // amount.
        BigDecimal foreignSettlement = allocatedPayment.getForeignSettlementAmountWithSign();
        result.setForeignSettlement(foreignSettlement);
        BigDecimal baseSettlement = getBaseAmount(foreignSettlement);
        result.setBaseSettlement(baseSettlement);
        result.setConversionRate(entry.getConversionRate());
        result.setAllocatedPayment(allocatedPayment);
        return result;
    }

    private BankStatementAllocationTypeEnum getAllocationType(IPersonalAccount personalAccount) {

        // An unknown account defaults to the customer side.
        if ((personalAccount == null) || personalAccount.isCustomer()) {
            return BankStatementAllocationTypeEnum.BSATE_CUSTOMER;
        }
        return BankStatementAllocationTypeEnum.BSATE_SUPPLIER;
    }

    private BigDecimal getForeignSettlement(AllocationAmount allocatedPayment) {

        if (allocatedPayment != null) {
            return allocatedPayment.getForeignSettlementAmountWithSign();
        }
        return null;
    }

    private BigDecimal getBaseSettlement(AllocationAmount allocatedPayment) {

        if (allocatedPayment != null) {
            return allocatedPayment.getBaseSettlementAmountWithSign();
        }
        return null;
    }

    private BankStatementEntryStateEnum getEntryState(AllocationAmount allocatedPayment) {

        if (allocatedPayment != null) {
            return BankStatementEntryStateEnum.BSESE_ALLOCATED;
        }
        return BankStatementEntryStateEnum.BSESE_UNCLEARED;
    }

    /**
     * With a payment, the base charges are the difference of absolute values, for example
     * |−105.00| − |100.00| = 5.00. Without one, the charges are converted to base currency, and
     * null or zero charges pass through unchanged.
     */
    private BigDecimal getBaseCharges(BigDecimal charges, AllocationAmount allocatedPayment) {

        if (allocatedPayment != null) {
            return entry.getPaymentBaseAmount().abs().subtract(allocatedPayment.getBaseSettlementAmount().abs());
        }
        return getBaseAmount(charges);
    }

    private PersonalAccount getPersonalAccount(AllocationAmount allocatedPayment) {

        if (allocatedPayment != null) {
            return allocatedPayment.getOpenItem().getPersonalAccount();
        }
        return null;
    }

    /**
     * Matches payment receipts of the session's company that are in allocation type DONE with
     * return payment status none and are not yet used by a bank statement allocation. Their
     * allocation amount's foreign settlement must equal the original amount, and its open item
     * must be on the debit side opposite to the entry's payment flag, in the session's bank
     * account and entry currency, and, when given, carry the reference number.
     */
    private Criterion getAllocatedPaymentFilter(BigDecimal originalAmount, String referenceNumber) {

        Junction filter = Restrictions.conjunction()
                .add(Restrictions.eq("oidcompany", entry.getBankStatementPostingSession().getAccountingCompany().getObjectid()))
                .add(Restrictions.isNotNull("oidpayreceipt"))
                .add(Restrictions.eq("allocationtype", PersistableEnumUtils.toSQLPropertyValue(InvoiceAllocationType.DONE)))
                .add(Restrictions.eq("retpaymstatus", ReturnPaymentStatusMapper.toString(ReturnPaymentStatusEnum.RPSE_NONE)));

        Junction openItemFilter = Restrictions.conjunction()
                .add(Restrictions.eq("isdebit", BooleanMapper.toString(!entry.isPayment())))
                .add(Restrictions.eq("oidbankaccount", entry.getBankStatementPostingSession().getBankAccount().getObjectid()))
                .add(Restrictions.eq("oidenteredcurrency", entry.getPaymentCurrency().getObjectid()));

        // findPayment already rejects a blank reference, so in that path this filter is always
        // added.
        if (!StringMapper.isNullString(referenceNumber)) {
            openItemFilter.add(Restrictions.eq("referencenumber", referenceNumber, true));
        }
        // Excludes payments already allocated by bank statement postings, in addition to the map
        // check in findPayment.
        filter.add(Subqueries.notIn("oidpayreceipt", new SubSelect("SELECT OIDALLOCATEDPAYMEN FROM BANKSTATALLOCPAY_T ")));
        filter.add(Subqueries.in("oidpayreceipt", new SubSelect("SELECT objectid FROM allocationamount_T ",
                Restrictions.conjunction(
                        Restrictions.eq("FOREIGNSETTLEMENT", BigDecimalMapper.toString(originalAmount)),
                        Subqueries.in("oidopenitem", new SubSelect("SELECT objectid from openitem_T ", openItemFilter))
                ))));

        return filter;
    }

    /**
     * Converts only when the payment currency differs from the company's base currency,
     * multiplying by the entry's conversion rate and rounding in base currency; for example, 10.00
     * at rate 1.1 gives 11.00. Null or zero amounts are returned as they are.
     */
    private BigDecimal getBaseAmount(BigDecimal amount) {

        BigDecimal result = amount;
        if (!BigDecimalMapper.isZeroOrNull(amount)) {
            ICurrency baseCurrency = entry.getBankStatementPostingSession().getAccountingCompany().getFinanceSetup().getBaseCurrency();
            if (!entry.getPaymentCurrency().equals(baseCurrency)) {
                result = baseCurrency.round(result.multiply(entry.getConversionRate().getRate()));
            }
        }
        return result;
    }
}
