/*
 * Builds the payment or collection proposals of a payment session from the session's selections
 * and settings. createGeneratePayments first checks the selected accounts, associations and open
 * items and puts the accepted ones into check maps, then loads invoices and credit notes, groups
 * them by payer, and calls createPayments to bundle them into GeneratePayment objects with
 * remittances. Each payment that is kept removes its payer, association and items from the check
 * maps, and whatever is left afterwards is reported as an error. The association map must be
 * filled before open items are read, and the map of ignored credit notes is filled by the first
 * payment pass and read by the optional second pass that pays out unmatched credit notes. The
 * payments are stored in the session and the error list is returned.
 */
package com.dravodor.accounting.domain.payment;

import com.branerix.igf.core.util.PersistableEnumUtils;
import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.bankaccount.IBankData;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.nominaltransactionbase.VatAmounts;
import com.dravodor.accounting.domain.openitem.EsrPayment;
import com.dravodor.accounting.domain.openitem.IOpenItem;
import com.dravodor.accounting.domain.openitem.IOpenItemDiscount;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.OpenItemDiscountManager;
import com.dravodor.accounting.domain.openitem.OpenItemType;
import com.dravodor.accounting.domain.openitem.SwissReferenceType;
import com.dravodor.accounting.domain.openitem.SwissReferenceTypeBuilder;
import com.dravodor.accounting.domain.personalaccount.IPersonalAccountBankAddress;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociation;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociationPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountBankAddressUtils;
import com.dravodor.accounting.domain.personalaccount.ReverseFactoring;
import com.dravodor.accounting.domain.personalaccount.Supplier;
import com.dravodor.accounting.domain.purchaseregister.PurchaseInvoiceRegisterStatus;
import com.dravodor.accounting.domain.termsofpayment.ITermOfPayment;
import com.dravodor.accounting.payment.GeneratePaymentErrorlistStruct;
import com.dravodor.accounting.payment.GeneratePaymentErrormessageEnum;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.text.TextFactory;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.basictypes.ConversionRateMapper;
import com.dravodor.framework.basictypes.addresses.IPostalAddress;
import com.dravodor.framework.basictypes.addresses.PostalAddress;
import com.dravodor.framework.domain.country.CountryHelper;
import com.dravodor.framework.domain.country.ICountry;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.framework.domain.currency.ExchangeRatePersistencyManager;
import com.dravodor.framework.domain.isoftware.ISoftware;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.framework.paymentbase.SepaDirectDebitTypeEnum;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GeneratePaymentManager {

    protected static Logger LOGGER = LoggerFactory.getLogger(GeneratePaymentManager.class.getName());

    /**
     * Checks the payment's session bank account for generated payments, and registers payments
     * that are added by hand through the public createPayments.
     */
    private final GeneratePaymentBankAccountManager bankAccountManager = new GeneratePaymentBankAccountManager();
    /**
     * Computes the VAT and net amounts that are used when a single-invoice payment is a split
     * payment.
     */
    private final SplitPaymentCalculator splitPaymentCalculator = new SplitPaymentCalculatorImpl();

    /**
     * Supplies every filter, date and mode flag that is read here. createGeneratePayments also
     * writes the new-filter flag and the resulting payments back into it.
     */
    private final GeneratePaymentSession session;

    /**
     * Fixed in the constructor. When true, createGeneratePayments runs a second pass that turns
     * credit notes left unmatched in the first pass into payments of their own, and the first pass
     * removes matched credit-note groups so that only unmatched ones become ignored.
     */
    private final boolean generatePaymentsWithCreditNotes;

    /**
     * Credit notes keyed by objectid that found no invoice group in the first pass.
     * checkCreditNote accepts them in the second pass without any further checks.
     */
    private final Map<String, OpenItem> ignoredCreditNotesMap;

    /**
     * Caches conversion rates by currency objectid for the lifetime of this manager. getRatesAsOf
     * gives one date per session, so one cached rate per currency is enough.
     */
    private final Map<String, ConversionRate> conversionRateMap = new HashMap<>();

    /**
     * Maps the objectid of each member account to the association that claimed it. It is filled
     * while associations are checked and read by getPaymentAssociation and checkAssociation. Only
     * the first association that claims an account keeps it.
     */
    private final Map<String, PaymentAssociation> paymentAssociationMap;

    /**
     * Wraps the settings that depend on the session, such as grouping per due date or treating all
     * credit notes in collection sessions.
     */
    private final GeneratePaymentISoftware iSoftware;

    public GeneratePaymentManager(GeneratePaymentSession session) {
        this.session = session;
        this.paymentAssociationMap = new HashMap<>();
        this.ignoredCreditNotesMap = new HashMap<>();
        // All five conditions must hold. For example, a supplier payment session with balance
        // check, no association and no down-payment requests enables the second pass, while a
        // customer session, a collection session or an association session disables it.
        this.generatePaymentsWithCreditNotes = session.getCheckBalance() && !session.isCustomerSession()
                && session.isPayment() && !session.getIsAssociation() && session.getNoDownPaymentRequests();
        this.iSoftware = new GeneratePaymentISoftware(session);
    }

    /**
     * The steps run in a set order. Account checks, then association checks (which fill
     * paymentAssociationMap for getOpenItems), then open-item checks, then the invoice pass, then
     * the optional credit-note pass, and finally leftover reporting. Errors are collected as they
     * appear, and the payments are handed to the session rather than returned.
     */
    public List<GeneratePaymentErrorlistStruct> createGeneratePayments() throws BusinessDomainException {
        session.setNewFilter(true);

        List<GeneratePaymentErrorlistStruct> errorList = new java.util.ArrayList<>();

        PersonalAccount[] selectedAccounts = session.getPersonalAccounts();
        // A null check map means that no accounts were selected, so there is no account filter. A
        // map means that each accepted account must receive a payment, otherwise it is reported at
        // the end.
        Map<String, PersonalAccount> personalAccountCheckList = null;
        if (selectedAccounts != null && selectedAccounts.length > 0) {
            personalAccountCheckList = new HashMap<>();
            for (PersonalAccount account : selectedAccounts) {
                GeneratePaymentErrormessageEnum err = checkAccount(account);
                if (err == null) {
                    personalAccountCheckList.put(account.getObjectid(), account);
                }
                else {
                    errorList.add(GeneratePaymentErrorlistMapper.toErrorStruct(account, err));
                }
            }
        }

        Map<String, PersonalAccountAssociation> associationCheckList;
        boolean associationFilter = false;
        // When the user has selected associations, failures are reported and leftovers count as
        // errors. When none are selected, every association of the company is loaded, and rejected
        // ones are skipped without any error.
        if (session.getIsAssociation()) {
            PersonalAccountAssociation[] associations = session.getPersonalAccountAssociations();
            if(associations != null && associations.length > 0){
                associationFilter = true;
            } else {
                associations = PersonalAccountAssociationPersistencyManager.getPersonalAccountAssociations(session.getAccountingCompany());
            }
            associationCheckList = null;
            if(associations != null) {
                associationCheckList = new HashMap<>();
                for (PersonalAccountAssociation association : associations) {
                    PaymentAssociation pAssociation = new PaymentAssociation(association, session.isCustomerSession());
                    GeneratePaymentErrormessageEnum error = checkAssociation(pAssociation);
                    if (error == null) {
                        associationCheckList.put(association.getObjectid(), association);
                        // Only an accepted association claims its member accounts. This order lets
                        // checkAssociation reject a later association whose head office an earlier
                        // one already claimed.
                        addToCorporateAccounts(pAssociation);
                    }
                    else {
                        if(associationFilter) {
                            errorList.add(GeneratePaymentErrorlistMapper.toErrorStruct(association, error));
                        }
                    }
                }
            }
        }
        else {
            associationCheckList = null;
        }

        OpenItem[] selectedOpenItems = session.getOpenItems();
        Map<String, OpenItem> openItemCheckList;
        // Selected open items go through checkOpenItem first. Each accepted item must later be
        // removed by a load step or by a payment, otherwise it is reported as not matching the
        // other criteria.
        if (selectedOpenItems != null && selectedOpenItems.length > 0) {
            openItemCheckList = new HashMap<>();
            for (OpenItem openItem : selectedOpenItems) {
                GeneratePaymentErrormessageEnum error = checkOpenItem(openItem);
                if (error != null) {
                    errorList.add(GeneratePaymentErrorlistMapper.toErrorStruct(openItem, error));
                }
                else {
                    openItemCheckList.put(openItem.getObjectid(), openItem);
                }
            }
        }
        else {
            openItemCheckList = null;
        }

        List<GeneratePayment> paymentList = new java.util.ArrayList<>();

        // First pass. It loads the invoices, groups them per payer, and offsets each payer's
        // credit notes against them, because withoutCreditNotes is false.
        Map<String, PersonalAccountOpenItems> openItems = getOpenItems(associationCheckList, openItemCheckList, errorList);
        createPayments(paymentList, openItems, personalAccountCheckList, associationCheckList, openItemCheckList,
                errorList, false);

        // Second pass. Credit notes of payers that have no payment yet, plus those the first pass
        // left unmatched, are grouped per account and become payments with no further credit-note
        // offsetting.
        if (generatePaymentsWithCreditNotes) {
            Map<String, PersonalAccountOpenItems> personalAccountCreditNotesMap = getAllCreditNotes(
                    paymentList, openItemCheckList, errorList);
            createPayments(paymentList, personalAccountCreditNotesMap, personalAccountCheckList, associationCheckList,
                    openItemCheckList, errorList, true);
        }

        // Accounts still left here had no payment created in either pass.
        if (personalAccountCheckList != null) {
            for (PersonalAccount pa : personalAccountCheckList.values()) {
                errorList.add(GeneratePaymentErrorlistMapper.toErrorStruct(pa,
                        GeneratePaymentErrormessageEnum.GPET_HAS_NO_OPENITEMS));
            }
        }

        // Leftover associations are reported only when the user selected them. Automatically
        // loaded associations without payments are expected.
        if (associationFilter && associationCheckList != null) {
            for (PersonalAccountAssociation ass : associationCheckList.values()) {
                errorList.add(GeneratePaymentErrorlistMapper.toErrorStruct(ass,
                        GeneratePaymentErrormessageEnum.GPET_HAS_NO_OPENITEMS));
            }
        }

        // Selected items that no load step touched did not come back from the data selection with
        // the session's other criteria.
        if (openItemCheckList != null) {
            for (OpenItem openItem : openItemCheckList.values()) {
                errorList.add(GeneratePaymentErrorlistMapper.toErrorStruct(openItem,
                        GeneratePaymentErrormessageEnum.GPET_OPEN_ITEM_SELECTION_DOES_NOT_CORRESPOND_TO_OTHER_SELECTED_CRITERIA));
            }
        }

        GeneratePayment[] result = paymentList.toArray(new GeneratePayment[0]);

        // Only collection sessions by direct debit are scanned for credit notes that must stop a
        // payment.
        if (session.getIsDirectDebit()) {
            checkForBlock(result);
        }

        session.setPayments(result);

        return errorList;
    }

    /**
     * Creates payments for one payer, or for one one-off address of a payer. It buckets the
     * invoices by a grouping key and the credit notes by the composite key, makes one payment per
     * invoice bucket, attaches the credit notes found under the bucket's composite key, applies
     * the split-payment, BACS-limit and bill rules, and keeps the payment only when it has
     * remittances and a bank account. With addPaymentManually set, the payment is registered
     * through bankAccountManager instead of being validated, and the bank address is taken from
     * the item itself.
     */
    public void createPayments(PersonalAccount personalAccount, PersonalAccountAssociation association,
            OpenItem[] paOpenItems, OpenItem[] creditNotes, List<GeneratePayment> paymentList,
            Map<String, PersonalAccount> personalAccountCheckList,
            Map<String, PersonalAccountAssociation> associationCheckList, Map<String, OpenItem> openItemCheckList,
            boolean addPaymentManually) throws BusinessDomainException {

        // Invoice buckets keyed either by the open item's objectid (the item is paid on its own)
        // or by the composite key from getOiSplitKey.
        Map<String, CurrencyPaymentTypeOpenItems> paymentTypes = new HashMap<>();
        for (OpenItem openItem : paOpenItems) {
            ModeOfPayment paymentType = getPaymentType(session, openItem, personalAccount);
            IPersonalAccountBankAddress bankAddress = getBankAddress(paymentType, openItem, personalAccount,
                    addPaymentManually);
            EsrPayment esrPayment = null;
            boolean isEsrPayment = isEsrPayment(paymentType, openItem);
            if (isEsrPayment) {
                esrPayment = getEsrPaymentWithCountry(openItem);
            }

            Date dueDate = null;
            String key;
            // Java reads this as (per item AND no credit notes) OR ESR OR Swiss structured
            // reference OR (no credit notes AND split payment). Any of these gives the item its
            // own payment, keyed by its objectid, and leaves its due date null.
            if (session.getPaymentPerOpenItem() && creditNotes.length == 0 || isEsrPayment
                    || withSwissStructuredReference(paymentType, openItem, bankAddress)
                    || (creditNotes.length == 0
                            && SplitPaymentHelper.isSplitPayment(session, personalAccount, openItem,
                                    PersonalAccountBankAddressUtils.getBankCountry(bankAddress), paymentType))) {

                key = openItem.getObjectid();
            }
            else {
                // Otherwise items share a payment when currency, mode, bank address, session
                // bank-account sort number and grouping due date are all equal. For example, two
                // EUR BACS invoices to the same bank address, through session account 1, with the
                // same due date fall into one bucket.
                dueDate = getDueDate(openItem, paymentType);
                key = getOiSplitKey(paymentType, openItem.getEnteredCurrency(), bankAddress,
                        openItem.getPaymentSessionBankAccount(), dueDate);
                if (!session.getNoDownPaymentRequests()) {
                    // When down-payment requests are being paid, items of different processes are
                    // kept in separate payments.
                    key += "/" + StringMapper.toString(openItem.getProcessID());
                }
                if (session.getFinanceSetup().getCostingForConstructionWork(personalAccount)) {
                    // With costing for construction work, items of different cost units are also
                    // kept apart.
                    key += "/" + PersistentObjectUtils.getObjectidForIDLMapper(openItem.getCostUnit());
                }
            }

            CurrencyPaymentTypeOpenItems tmp = paymentTypes.get(key);
            if (tmp == null) {
                tmp = new CurrencyPaymentTypeOpenItems(openItem.getEnteredCurrency(), paymentType, bankAddress,
                        dueDate, openItem.getPaymentSessionBankAccount(), esrPayment);
                paymentTypes.put(key, tmp);
            }
            tmp.add(openItem);
        }

        // Credit notes are always keyed compositely. They never get per-item keys, so they can
        // only be found through the composite key that is rebuilt for each invoice bucket below.
        Map<String, CurrencyPaymentTypeCreditNotes> paymentTypesCN = new HashMap<>();
        for (OpenItem creditNote : creditNotes) {
            ModeOfPayment paymentType = getPaymentType(session, creditNote, personalAccount);
            IPersonalAccountBankAddress bankAddress = getBankAddress(paymentType, creditNote, personalAccount,
                    addPaymentManually);
            Date dueDate = getDueDate(creditNote, paymentType);

            String key = getOiSplitKey(paymentType, creditNote.getEnteredCurrency(), bankAddress,
                    creditNote.getPaymentSessionBankAccount(), dueDate);

            CurrencyPaymentTypeCreditNotes tmp = paymentTypesCN.get(key);
            if (tmp == null) {
                tmp = new CurrencyPaymentTypeCreditNotes();
                paymentTypesCN.put(key, tmp);
            }
            tmp.add(creditNote);
        }

        for (CurrencyPaymentTypeOpenItems ptOpenItems : paymentTypes.values()) {
            // The payment takes its mode, bank address, currency, session bank account, ESR data
            // and due date from the bucket, so every invoice in it shares these values.
            GeneratePayment payment = createPayment(personalAccount, association,
                    ptOpenItems.getPaymentType(), ptOpenItems.getBankAddress(), ptOpenItems.getForeignCurrency(),
                    ptOpenItems.getPaymentSessionBankAccount(), addPaymentManually, ptOpenItems.getEsrPayment(),
                    ptOpenItems.getDueDate());

            OpenItem[] openItems = ptOpenItems.getOpenItems();

            if (personalAccount.getOneOffAccount()) {
                // One-off accounts carry no address of their own. The callers group their items by
                // one-off address, so the first item's address and bank data stand for all of
                // them.
                fillAddress(payment, openItems[0]);
            }

            GeneratePaymentRemittance[] invoiceRemittances = new GeneratePaymentRemittance[openItems.length];
            for (int i = 0; i < invoiceRemittances.length; i++) {
                // One invoice remittance is made per open item, in the same order, which lets the
                // split-payment check below address invoiceRemittances[0].
                invoiceRemittances[i] = createRemittance(payment, openItems[i]);
            }

            payment.setGeneratePaymentRemittances(invoiceRemittances);

            boolean stop = false;
            OpenItem[] paymentCreditNotes;
            CurrencyPaymentTypeCreditNotes ptCN = null;
            // ESR buckets never take credit notes.
            if (ptOpenItems.getEsrPayment() != null) {
                paymentCreditNotes = new OpenItem[0];
            }
            else {
                // The lookup key is rebuilt from the bucket's own fields. This works for buckets
                // keyed by objectid too, with their null due date.
                String creditNoteKey = getOiSplitKey(ptOpenItems.getPaymentType(), ptOpenItems.getForeignCurrency(),
                        ptOpenItems.getBankAddress(), ptOpenItems.getPaymentSessionBankAccount(), ptOpenItems.getDueDate());

                ptCN = paymentTypesCN.get(creditNoteKey);
                if (ptCN == null) {
                    paymentCreditNotes = new OpenItem[0];
                }
                else {
                    paymentCreditNotes = ptCN.getOpenItems();
                    if (generatePaymentsWithCreditNotes) {
                        // In second-pass mode the matched credit-note group is taken out of the
                        // map, so that only unmatched groups are left to be marked as ignored at
                        // the end of this method.
                        paymentTypesCN.remove(creditNoteKey);
                    }
                }
            }

            Date dueDateCN;
            Date ptOisDueDate = ptOpenItems.getDueDate();
            for (int i = 0; i < paymentCreditNotes.length; i++) {
                if (paymentCreditNotes[i] != null) {
                    if (ptOisDueDate != null) {
                        dueDateCN = ptOisDueDate;
                    }
                    else {
                        dueDateCN = paymentCreditNotes[i].getDueDate();
                        if (dueDateCN == null) {
                            dueDateCN = paymentCreditNotes[i].getDocumentDate();
                        }
                    }

                    if (ptOisDueDate == null || DateHelper.beforeOrEqual(dueDateCN, ptOisDueDate)) {
                        // The credit note becomes a negative remittance on this payment. It is
                        // then removed from the selection check map and from its group, and nulled
                        // in the array so that it cannot be attached twice.
                        GeneratePaymentRemittance creditNoteRemittance = createRemittance(payment,
                                paymentCreditNotes[i]);
                        payment.addRemittance(creditNoteRemittance);
                        if (openItemCheckList != null) {
                            openItemCheckList.remove(paymentCreditNotes[i].getObjectid());
                        }
                        if (ptCN != null) {
                            ptCN.remove(paymentCreditNotes[i]);
                        }
                        paymentCreditNotes[i] = null;
                    }
                }
            }

            // A split payment is applied only when the payment has exactly one invoice and no
            // credit note was attached. The VAT part is computed from that invoice's settlement
            // amount.
            if (invoiceRemittances.length == 1 && payment.getGeneratePaymentRemittances().length == 1
                    && isSplitPayment(payment, invoiceRemittances[0])) {
                IOpenItem openItem = invoiceRemittances[0].getOpenItem();
                VatAmounts splitPaymentVatAmounts = splitPaymentCalculator.getSplitPaymentVatAmounts(openItem,
                        invoiceRemittances[0].getSettlementAmount());

                invoiceRemittances[0].setSplitPaymentBaseVatAmount(splitPaymentVatAmounts.getTaxAmountBC());
                invoiceRemittances[0].setIsSplitPayment(true);

                payment.setIsSplitPayment(true);

                // For foreign-currency split payments, the net, net-discount and base VAT-discount
                // amounts are stored on the remittance, and a separate base-currency SplitPayment
                // for the VAT is attached to the payment.
                if (SplitPaymentHelper.isForeignCurrencySplitPayment(session, openItem)) {
                    SplitPaymentForeignCurrencyAmounts splitPaymentAmounts = splitPaymentCalculator
                            .getSplitPaymentForeignCurrencyAmounts(openItem, splitPaymentVatAmounts,
                                invoiceRemittances[0].getDiscountPercent());

                    invoiceRemittances[0].setSplitPaymentNetAmount(splitPaymentAmounts.getNetAmount());
                    invoiceRemittances[0].setSplitPaymentNetDiscountAmount(splitPaymentAmounts.getNetDiscountAmount());
                    invoiceRemittances[0].setSplitPaymentBaseVatDiscountAmount(splitPaymentAmounts.getBaseVatDiscountAmount());
                    invoiceRemittances[0].setPaymentAmountType(SplitPaymentType.FOREIGN_CURRENCY.getPaymentAmountType());

                    payment.setSplitPayment(createSplitPayment(payment, splitPaymentAmounts.getAmountOfVatPayment()));
                }
            }

            // Totals must be computed after all remittances are attached, because the BACS limit
            // check and validatePayment read the base amount.
            payment.calculatePaymentDetails();

            if (!session.getIsForeignPayment() && payment.getTypeOfPayment() == ModeOfPayment.BACS) {
                // Only domestic BACS payments can be turned into cheques when they reach the
                // session's shift amount.
                checkLimitBacsTransfer(payment, addPaymentManually);
            }

            if (addPaymentManually) {
                bankAccountManager.addGeneratePayment(session, payment);
            }
            else {
                // Generated payments below the session's minimum amount lose their session bank
                // account. Bills with a bank account get a due date from
                // getDueDateOfBillOfExchange and have the Z5a flag cleared.
                validatePayment(payment);

                if (payment.getBankAccount_2() != null && (payment.isReverseBill() || payment.isBill())) {
                    Date dueDate = getDueDateOfBillOfExchange(payment, session.getBaseDatePayment());
                    payment.setDueDate(dueDate);
                    payment.setZ5a(false);
                }
            }

            // A payment is kept only if it has remittances and either a bank account or a
            // reverse-factoring session. Kept payments may be cut into several by
            // SplitAsOfNumberOfItemsManager, and they clear their payer and association from the
            // check maps, so those are not reported as lacking open items.
            if (!payment.hasNoRemittances() && (payment.getBankAccount_2() != null || session.getIsReverseFactoring())) {
                LOGGER.debug("--- adding payment ---");
                paymentList.addAll(new SplitAsOfNumberOfItemsManager().split(payment));

                if (personalAccountCheckList != null && !personalAccountCheckList.isEmpty()) {
                    personalAccountCheckList.remove(payment.getPersonalAccount_2().getObjectid());
                }
                if (associationCheckList != null && !associationCheckList.isEmpty()) {
                    associationCheckList.remove(payment.getPersonalAccountAssociation().getObjectid());
                }
            }
            else {
                LOGGER.debug("--- dropping payment ---");
                // Dropped payments are destroyed, so none of their remittances is left behind.
                payment.destroy();
            }
        }

        if (generatePaymentsWithCreditNotes) {
            // Credit-note groups that no invoice bucket took are remembered, so that the second
            // pass accepts them for payers that already have a payment.
            for (CurrencyPaymentTypeCreditNotes ptCNOis : paymentTypesCN.values()) {
                addToIgnoredCreditNotes(ptCNOis.getOpenItems());
            }
        }
    }

    /**
     * Returns the date used for grouping. It is null when every item is paid on its own, or when
     * no rule asks for grouping by date. In direct-debit sessions where isIT holds, the item's
     * plain due date is used for isRibaCash modes or when the global setting groups by due date.
     * Otherwise the date from calculateDueDate is used when the session generates per due date for
     * this mode.
     */
    private Date getDueDate(OpenItem openItem, ModeOfPayment paymentType) {

        if (session.getPaymentPerOpenItem()) {
            return null;
        }

        Date dueDate = null;
        if (session.getIsDirectDebit() && session.isIT()){
            if (isRibaCash(paymentType) || ISoftware.getGroupOpenItemsByDueDateInCollectPaymentsIT()) {
                dueDate = openItem.getDueDate();
            }
        }
        else if (iSoftware.getGeneratePaymentPerDueDate(paymentType)) {
            dueDate = calculateDueDate(openItem);
        }
        return dueDate;
    }

    /**
     * Prefers the date of the discount that applies at the session's discount base date, then the
     * plain due date. A missing date or one before today becomes the session's execute date. For
     * example, items due yesterday and items with no due date all group under the execute date.
     */
    private Date calculateDueDate(final OpenItem openItem) {

        Date dueDate = getDiscountDueDate(openItem);

        if (dueDate == null) {
            dueDate = openItem.getDueDate();
        }

        if (dueDate == null || DateHelper.before(dueDate, DateHelper.today())) {
            dueDate = session.getExecuteDate();
        }

        return dueDate;
    }

    /**
     * Loads the invoices that match the session and the accepted associations. In association
     * sessions, an item whose account no accepted association claimed is skipped. The payer must
     * be set before keepOpenItem, because the checks and the bank-account choice read it. Each
     * item that is looked at is removed from the selection check map, whether it is kept or
     * rejected, and rejections are reported only when open items were selected.
     */
    private Map<String, PersonalAccountOpenItems> getOpenItems(Map<String, PersonalAccountAssociation> associationCheckList,
            Map<String, OpenItem> openItemCheckList, List<GeneratePaymentErrorlistStruct> errorList) throws BusinessDomainException {
        OpenItem[] openItems = GeneratePaymentDataSelector.getOpenItems(session, associationCheckList);
        LOGGER.debug("++++++ invoices {}", openItems.length);

        Map<String, PersonalAccountOpenItems> result = new HashMap<>();
        for (OpenItem openItem : openItems) {
            PaymentAssociation pAssociation = getPaymentAssociation(openItem);
            if (!session.getIsAssociation() || pAssociation != null) {
                PersonalAccount payer = getPayer(openItem, pAssociation);
                openItem.setPayer(payer);

                GeneratePaymentErrormessageEnum errorOpenItem = keepOpenItem(openItem, true);
                if (errorOpenItem == null) {
                    String oidPersonalAccount = payer.getObjectid();
                    PersonalAccountOpenItems temp = result.get(oidPersonalAccount);
                    if (temp == null) {
                        temp = new PersonalAccountOpenItems(payer, pAssociation);
                        result.put(oidPersonalAccount, temp);
                    }
                    temp.add(openItem);
                }
                else if (openItemCheckList != null) {
                    errorList.add(GeneratePaymentErrorlistMapper.toErrorStruct(openItem, errorOpenItem));
                }
                if (openItemCheckList != null) {
                    openItemCheckList.remove(openItem.getObjectid());
                }
            }
        }
        return result;
    }

    /**
     * Loads the credit notes for the second pass and groups the accepted ones by their own
     * account, with no association. Payers who already received a payment in the first pass are
     * rejected unless the credit note was left over there.
     */
    private Map<String, PersonalAccountOpenItems> getAllCreditNotes(List<GeneratePayment> paymentList,
            Map<String, OpenItem> openItemCheckList, List<GeneratePaymentErrorlistStruct> errorList) throws BusinessDomainException {

        final OpenItem[] allCreditNotes = GeneratePaymentDataSelector.getOpenItems(session, false,
                iSoftware.isConsiderAllCreditNotesInCollectPaymentsSession());
        LOGGER.debug("all creditNotes <{}>", allCreditNotes.length);

        Map<String, String> personalAccountsWithPaymentMap = getPersonalAccountsWithPayments(paymentList);

        Map<String, PersonalAccountOpenItems> result = new HashMap<>();
        for (OpenItem creditNote : allCreditNotes) {
            GeneratePaymentErrormessageEnum error = checkCreditNote(creditNote, personalAccountsWithPaymentMap);
            if (error == null) {
                PersonalAccount personalAccount = creditNote.getPersonalAccount();
                String oidPersonalAccount = personalAccount.getObjectid();
                PersonalAccountOpenItems temp = result.get(oidPersonalAccount);
                if (temp == null) {
                    temp = new PersonalAccountOpenItems(personalAccount, null);
                    result.put(oidPersonalAccount, temp);
                }
                temp.add(creditNote);
                creditNote.setPayer(personalAccount);
            }
            else if (openItemCheckList != null) {
                errorList.add(GeneratePaymentErrorlistMapper.toErrorStruct(creditNote, error));
            }
            if (openItemCheckList != null) {
                openItemCheckList.remove(creditNote.getObjectid());
            }
        }
        return result;
    }

    /**
     * Builds the set of payer keys that already have a payment. One-off accounts are keyed per
     * address, so a one-off address without a payment can still get one.
     */
    private Map<String, String> getPersonalAccountsWithPayments(List<GeneratePayment> paymentList) {
        Map<String, String> result = new HashMap<>();
        for (GeneratePayment generatePayment : paymentList) {
            CustSupAddress oneOffAddress = null;
            if (generatePayment.getPersonalAccount_2().getOneOffAccount()) {
                oneOffAddress = generatePayment.getOneOffAddress();
            }

            String mapKey = getPersonalAccountKey(generatePayment.getPersonalAccount_2(), oneOffAddress);
            result.put(mapKey, generatePayment.getPersonalAccount_2().getObjectid());
        }
        return result;
    }

    private GeneratePaymentErrormessageEnum checkCreditNote(OpenItem creditNote,
            Map<String, String> personalAccountsWithPaymentMap) throws BusinessDomainException {

        // A credit note left over in the first pass is accepted at once, before the has-payment
        // test and keepOpenItem.
        if (isIgnoredCreditNote(creditNote)) {
            return null;
        }

        if (personalAccountsWithPaymentMap.get(
                getPersonalAccountKey(creditNote.getPersonalAccount(), creditNote.getOneOffAccountAddress())) != null) {
            return GeneratePaymentErrormessageEnum.GPET_OPEN_ITEM_SELECTION_DOES_NOT_CORRESPOND_TO_OTHER_SELECTED_CRITERIA;
        }

        // Credit notes are checked with isInvoice false, which turns off the invoice-only filters
        // in checkSelectedCriteria.
        return keepOpenItem(creditNote, false);
    }

    /**
     * Runs one pass over the grouped items. In the first pass (withoutCreditNotes false), all
     * credit notes are loaded once and each payer group gets its own matching ones after
     * sortOutCreditNotes. In the second pass the items are themselves credit notes, so no others
     * are added. One-off accounts are split by address first, so each address gets separate
     * payments.
     */
    private void createPayments(List<GeneratePayment> paymentList, Map<String, PersonalAccountOpenItems> personalAccountsOpenItems,
            Map<String, PersonalAccount> personalAccountCheckList,
            Map<String, PersonalAccountAssociation> associationCheckList, Map<String, OpenItem> openItemCheckList,
            List<GeneratePaymentErrorlistStruct> errorList, boolean withoutCreditNotes) throws BusinessDomainException {

        Map<String, PersonalAccountOpenItems> personalAccountsCreditNotes = getCreditNotes(withoutCreditNotes);

        for (PersonalAccountOpenItems ois : personalAccountsOpenItems.values()) {
            PersonalAccount pa = ois.getPersonalAccount();

            if (pa.getOneOffAccount()) {
                OpenItem[] paOpenItems = ois.getOpenItems();
                Map<String, List<OpenItem>> addressMap = groupByAddress(paOpenItems);

                for (List<OpenItem> oiList : addressMap.values()) {
                    OpenItem[] adrOpenItems = new OpenItem[oiList.size()];
                    oiList.toArray(adrOpenItems);
                    CustSupAddress address = adrOpenItems[0].getOneOffAccountAddress();
                    OpenItem[] creditNotes;
                    if (withoutCreditNotes) {
                        creditNotes = new OpenItem[0];
                    }
                    else {
                        // For one-off accounts only credit notes of the same one-off address are
                        // offset, and their bank addresses are unified with the invoices' bank
                        // addresses before grouping.
                        creditNotes = getCreditNotes(pa, address, personalAccountsCreditNotes);
                        creditNotes = sortOutCreditNotes(creditNotes, pa, errorList, openItemCheckList);
                    }
                    sortOneOffAccountBankAddresses(adrOpenItems, creditNotes);
                    createPayments(pa, null, adrOpenItems, creditNotes, paymentList,
                            personalAccountCheckList, associationCheckList, openItemCheckList, false);
                }
            }
            else {
                OpenItem[] paOpenItems = ois.getOpenItems();
                OpenItem[] creditNotes;
                if (withoutCreditNotes) {
                    creditNotes = new OpenItem[0];
                }
                else {
                    // For normal payers the credit notes of every member account of the
                    // association, or of the parent and its child accounts, are gathered and then
                    // checked against the payer of the group.
                    creditNotes = getCreditNotes(pa, ois.getPaymentAssociation(), personalAccountsCreditNotes);
                    creditNotes = sortOutCreditNotes(creditNotes, ois.getPayer(), errorList, openItemCheckList);
                }
                createPayments(pa, ois.getPersonalAccountAssociation(), paOpenItems, creditNotes, paymentList,
                        personalAccountCheckList, associationCheckList, openItemCheckList, false);
            }
        }
    }

    private OpenItem[] getCreditNotes(PersonalAccount account, PaymentAssociation pAssociation,
            final Map<String, PersonalAccountOpenItems> personalAccountsCreditNotes) {
        PersonalAccount[] personalAccounts = getPersonalAccounts(account, pAssociation);
        return getCreditNotes(personalAccounts, personalAccountsCreditNotes);
    }

    /**
     * Decides whose credit notes may offset a payer's invoices: an association's members, a parent
     * account plus its children when sub-accounts are on, or just the account itself.
     */
    private PersonalAccount[] getPersonalAccounts(PersonalAccount account, PaymentAssociation pAssociation) {
        PersonalAccount[] result;

        if (pAssociation != null) {
            result = pAssociation.getAccounts();
        }
        else if (session.getWithSubAccounts() && account.getIsParentAccount()) {
            List<PersonalAccount> tmp = new ArrayList<>();
            tmp.add(account);
            tmp.addAll(account.getChildAccounts());
            result = new PersonalAccount[tmp.size()];
            tmp.toArray(result);
        }
        else {
            result = new PersonalAccount[] { account };
        }

        return result;
    }

    /**
     * Keeps only credit notes whose one-off address has the same objectid, compared with trimming.
     * Credit notes without a one-off address are left out, and oneOffAddress must not be null.
     */
    private OpenItem[] getCreditNotes(PersonalAccount pa, CustSupAddress oneOffAddress,
            Map<String, PersonalAccountOpenItems> personalAccountsCreditNotes) {
        OpenItem[] creditNotes = getCreditNotes(new PersonalAccount[] { pa }, personalAccountsCreditNotes);

        List<OpenItem> listCN = new ArrayList<>();

        for (OpenItem creditNote : creditNotes) {
            if (creditNote.getOneOffAccountAddress() != null &&
                    StringMapper.equalWithTrim(oneOffAddress.getObjectid(),
                            creditNote.getOneOffAccountAddress().getObjectid())) {
                listCN.add(creditNote);
            }
        }

        OpenItem[] result = new OpenItem[listCN.size()];
        listCN.toArray(result);
        return result;
    }

    private OpenItem[] getCreditNotes(PersonalAccount[] personalAccounts,
            Map<String, PersonalAccountOpenItems> personalAccountsCreditNotes) {
        // The map is null in the second pass, so no credit notes are collected then.
        if (personalAccountsCreditNotes == null) {
            return new OpenItem[0];
        }

        List<OpenItem> creditNotes = new ArrayList<>();
        for (PersonalAccount personalAccount : personalAccounts) {
            PersonalAccountOpenItems paOis = personalAccountsCreditNotes.get(personalAccount.getObjectid());
            if (paOis != null) {
                OpenItem[] ois = paOis.getOpenItems();
                for (OpenItem oi : ois) {
                    creditNotes.add(oi);
                }
            }
        }

        return creditNotes.toArray(new OpenItem[0]);
    }

    /**
     * Example: with a minimum of 50.00, a payment with base amount 30.00 has its session bank
     * account cleared. A payment of exactly 50.00 is checked by bankAccountManager instead.
     */
    private void validatePayment(GeneratePayment payment) throws BusinessDomainException {
        if (session.getMinAmountPayment() != null
                && session.getMinAmountPayment().compareTo(payment.getBaseAmount()) > 0) {
            payment.setPaymentSessionBankAccount(null);
        }
        else {
            bankAccountManager.checkPaymentSessionBankAccount(session, payment);
        }
    }

    /**
     * Credit notes are grouped by payer here without keepOpenItem. That check is done later in
     * sortOutCreditNotes against the payer of the invoice group they are offset against.
     */
    private Map<String, PersonalAccountOpenItems> getCreditNotes(boolean withoutCreditNotes) throws BusinessDomainException {
        if (withoutCreditNotes) {
            return null;
        }

        final OpenItem[] creditNotes = GeneratePaymentDataSelector.getOpenItems(session, false,
                iSoftware.isConsiderAllCreditNotesInCollectPaymentsSession());

        Map<String, PersonalAccountOpenItems> result = new HashMap<>();
        for (OpenItem openItem : creditNotes) {
            PaymentAssociation pAssociation = getPaymentAssociation(openItem);
            if (!session.getIsAssociation() || pAssociation != null) {
                PersonalAccount payer = getPayer(openItem, pAssociation);
                openItem.setPayer(payer);
                String oidPersonalAccount = payer.getObjectid();
                PersonalAccountOpenItems temp = result.get(oidPersonalAccount);
                if (temp == null) {
                    temp = new PersonalAccountOpenItems(payer, pAssociation);
                    result.put(oidPersonalAccount, temp);
                }
                temp.add(openItem);
            }
        }

        return result;
    }

    /**
     * Holds only when isIT holds, the session is not for anticipated direct debits, and the mode
     * is one of the two direct-debit modes. It decides whether a direct-debit item is grouped by
     * its plain due date.
     */
    private boolean isRibaCash(ModeOfPayment paymentType) {
        return session.isIT() && !session.getIsDirectDebitAnticipated()
                && (paymentType == ModeOfPayment.DIRECT_DEBIT || paymentType == ModeOfPayment.DIRECT_DEBIT_ANTICIPATED);
    }

    /**
     * Creates an empty payment for one bucket. It first resets the amounts, dates and notes, then
     * sets the mode, the currency and conversion rate, the postal address and the bank data. ESR
     * payments keep only the ESR country, and reverse factoring adds the factoring supplier. The
     * purpose code and urgency are set last, because they depend on the bank country and the mode.
     */
    private GeneratePayment createPayment(PersonalAccount personalAccount,
            PersonalAccountAssociation association, ModeOfPayment paymentType,
            IPersonalAccountBankAddress bankAddress, ICurrency currency,
            PaymentSessionBankAccount paymentSessionBankAccount, boolean addPayment, EsrPayment esrPayment,
            Date dueDate) throws BusinessDomainException {

        GeneratePayment payment = new GeneratePayment(session);

        payment.setPaymentSessionBankAccount(paymentSessionBankAccount);

        payment.setPersonalAccountBankAddress(bankAddress);
        payment.setPersonalAccount(personalAccount);
        payment.setPersonalAccountAssociation(association);

        boolean withSubAccounts = session.getWithSubAccounts() && personalAccount.getIsParentAccount();
        payment.setWithSubAccounts(withSubAccounts);

        payment.setDocumentDate(session.getBaseDatePayment());
        payment.setSequenceNumber(null);
        payment.setNote(null);
        payment.setAmount(null);
        payment.setBaseAmount(null);
        payment.setForcedPayment(false);
        payment.setDueDate(null);
        payment.setPostalAddress(null);
        payment.setEsrPayment(esrPayment);

        // A missing mode becomes BACS for ESR payments, and otherwise the account's default mode.
        if (paymentType == null) {
            if (esrPayment != null) {
                paymentType = ModeOfPayment.BACS;
            }
            else {
                paymentType = personalAccount.getPaymentType();
            }
        }
        payment.setTypeOfPayment(paymentType);

        payment.setCurrency(currency);
        ConversionRate conversionRate = getConversionRate(currency, addPayment);
        payment.setConversionRate(conversionRate);

        payment.setPaymentNote(null);
        payment.setStop(false);

        if (personalAccount.getOneOffAccount()) {
            fillPostalAddress(payment, null);
            clearBankData(payment);
        }
        else {
            fillPostalAddress(payment);
            if (bankAddress == null) {
                // When no bank address came from the items, the account's default one is tried
                // with the payment's bank account. getDefaultBankAddress reads that bank account's
                // bank data, so it must be non-null on this path.
                bankAddress = getDefaultBankAddress(personalAccount, paymentType, currency, payment.getBankAccount_2());
            }

            // Cheques carry no bank data. Bills of exchange and bills without acceptance also take
            // the bank's postal address as the payment's address.
            if (bankAddress != null && !payment.isCheque()) {
                IBankData bankData = bankAddress.getBankData();

                IPostalAddress postalAddress = bankData.getPostalAddress();
                if (postalAddress != null && (payment.getTypeOfPayment() == ModeOfPayment.BILL_OF_EXCHANGE
                        || payment.getTypeOfPayment() == ModeOfPayment.BILL_WITHOUT_ACCEPTANCE)) {
                    payment.setPostalAddress(postalAddress);
                }

                fillBankAddress(payment, bankAddress);
            }
            else {
                clearBankData(payment);
            }
        }

        if (esrPayment != null) {
            // ESR payments carry no bank details of their own. Only the country from
            // getCountryForEsrPayment is kept.
            clearBankData(payment);
            payment.setBankCountry(esrPayment.getCountry());
        }

        payment.setFactoringSupplier(null);
        payment.setNumberAtFactoringCompany(null);

        if (iSoftware.getGeneratePaymentPerDueDate(paymentType)) {
            // When the session generates payments per due date, the execute date is the grouping
            // due date, which may be null.
            payment.setExecuteDate(dueDate);
        }

        if (session.getIsReverseFactoring() && personalAccount.isSupplier()) {
            ReverseFactoring reverseFactoring = ((Supplier) personalAccount).getReverseFactoring();
            if(reverseFactoring != null) {
                payment.setFactoringSupplier(reverseFactoring.getFactoringSupplier());
                payment.setNumberAtFactoringCompany(reverseFactoring.getNumberAtFactoringCompany());
            }
        }
        // Must run after the bank data is filled, because it reads the bank country.
        payment.setPurposeCode(getPurposeCode(payment.getBankCountry(), payment.getCurrency(), payment.getPersonalAccount_2()));
        payment.setUrgentPayment(getUrgentPayment(paymentType));

        return payment;
    }

    /**
     * Urgency needs both the session flag and a mode that UrgentPaymentHelper allows.
     * clearBankData resets it to false.
     */
    private boolean getUrgentPayment(ModeOfPayment modeOfPayment) {
        return session.isUrgentPayment()&& UrgentPaymentHelper.isModeOfPaymentAllowed(modeOfPayment);
    }

    /**
     * Only foreign payments whose bank country ISO code is "AE" and whose currency code is "AED"
     * carry the account's payment details code. All others get null.
     */
    private String getPurposeCode(ICountry bankCountry, ICurrency paymentCurrency, PersonalAccount personalAccount) {
        if (session.getIsForeignPayment() && isAE(bankCountry) && isAED(paymentCurrency)) {
            return personalAccount.getPaymentDetailsCode();
        }
        return null;
    }

    private boolean isAE(ICountry bankCountry) {
        return bankCountry != null && StringMapper.equalWithTrim(bankCountry.getIsoCode(), "AE");
    }

    private boolean isAED(ICurrency currency) {
        return currency != null && StringMapper.equalWithTrim(currency.getCode(), "AED");
    }

    /**
     * Resets every bank and SEPA field, sets the direct-debit type to the company default, and
     * clears the purpose code and urgency, so nothing from an earlier fill is left.
     */
    private void clearBankData(GeneratePayment payment) throws BusinessDomainException {
        payment.setBankName(null);
        payment.setBankSortingCode(null, null);
        payment.setBankAccountNumber(null, null);
        payment.setShortAddressOwner(null);
        payment.setSwift(null);
        payment.setPostChequeAccount(null);
        payment.setBIC(null);
        payment.setBankCountry(null);
        payment.setSepaMandate(null);
        payment.setSepaMandateDate(null);
        payment.setSepaDirectDebitType(SepaDirectDebitTypeEnum.SDDTE_COMPANY);
        payment.setIsSepaOneOffDirectDebit(false);
        payment.setSepaLastUsage(null);
        payment.setValidUntil(null);
        payment.setPurposeCode(null);
        payment.setUrgentPayment(false);
    }

    /**
     * Falls back to the account's bank address only when the mode equals the account's default
     * mode, and the account is a supplier or the mode is a bill. The currency-specific address is
     * preferred over the default one. The address is dropped when it has no bank data, or when it
     * does not suit the session: a domestic session keeps only banks in the country of the company
     * bank, and a foreign session only banks elsewhere. Reverse-factoring sessions never get one.
     */
    private IPersonalAccountBankAddress getDefaultBankAddress(PersonalAccount personalAccount,
            ModeOfPayment paymentType, ICurrency currency, BankAccount bankAccount) {
        if (session.getIsReverseFactoring()) {
            return null;
        }

        IPersonalAccountBankAddress bankAddress = null;
        if (paymentType == personalAccount.getPaymentType()
                && (personalAccount.isSupplier()
                        || paymentType == ModeOfPayment.BILL_OF_EXCHANGE
                        || paymentType == ModeOfPayment.BILL_WITHOUT_ACCEPTANCE)) {
            bankAddress = personalAccount.getBankAddress(currency);
            if (bankAddress == null) {
                bankAddress = personalAccount.getDefaultBankAddress();
            }
            if (bankAddress != null) {
                IBankData bankData = bankAddress.getBankData();
                if (bankData != null) {
                    if (bankAccount.getBankData().getCountry().equals(bankData.getCountry())) {
                        if (session.getIsForeignPayment()) {
                            bankAddress = null;
                        }
                    }
                    else if (!session.getIsForeignPayment()) {
                        bankAddress = null;
                    }
                }
                else {
                    bankAddress = null;
                }
            }
        }
        return bankAddress;
    }

    /**
     * The settlement amount is the item's open amount and the discount comes from the discount
     * base date. For credit notes both are negated. For example, a credit note with 40.00 open and
     * 0.80 discount gives −40.00 and −0.80 on the payment.
     */
    private GeneratePaymentRemittance createRemittance(GeneratePayment payment, OpenItem openItem) {
        GeneratePaymentRemittance result = new GeneratePaymentRemittance(payment);

        result.setOpenItem(openItem);

        BigDecimal settlementAmount = openItem.getOpenAmount();
        BigDecimal discountPercent = getDiscountPercent(openItem);
        BigDecimal discountAmount = getDiscountAmount(openItem, settlementAmount, discountPercent);

        final boolean isCreditNote = PaymentHelper.isCreditNote(session, openItem);
        if (isCreditNote) {
            settlementAmount = settlementAmount.negate();
            discountAmount = discountAmount.negate();
        }

        result.setSettlementAmount(settlementAmount);
        result.setDiscountAmount(discountAmount);
        result.setDiscountPercent(discountPercent);

        return result;
    }

    /**
     * Payment receipts never earn a discount. Other items use the discount that applies at the
     * session's discount base date, or zero if there is none.
     */
    private BigDecimal getDiscountPercent(IOpenItem openItem) {
        if (!openItem.isPaymentReceipt()) {
            IOpenItemDiscount discount = OpenItemDiscountManager.getOpenItemDiscount(openItem, session.getBaseDateSettlementDiscount());
            if (discount != null) {
                return discount.getPercent();
            }
        }
        return BigDecimalMapper.ZERO;
    }

    /**
     * The discount amount is only computed when a non-zero percentage applies, which keeps
     * remittances without discount at exactly zero.
     */
    private BigDecimal getDiscountAmount(IOpenItem openItem, BigDecimal settlementAmount, BigDecimal discountPercent) {
        return !BigDecimalMapper.isZeroOrNull(discountPercent) ?
                calculateDiscountAmount(openItem, settlementAmount)
                : BigDecimalMapper.ZERO;
    }

    private BigDecimal calculateDiscountAmount(IOpenItem openItem, BigDecimal settlementAmount) {
        BigDecimal discountAmount = OpenItemDiscountManager
                .calculateSettlementDiscount(openItem, session.getBaseDateSettlementDiscount());

        // the rounding difference of the payment amount is added to the discount
        if (session.getRoundPaymentAmount().value() != 0 && !BigDecimalMapper.isZeroOrNull(discountAmount)) {
            BigDecimal paymentAmount = settlementAmount.subtract(discountAmount);
            BigDecimal paymentAmountAfterRound = roundPaymentAmount(paymentAmount);
            BigDecimal diff = paymentAmount.subtract(paymentAmountAfterRound);
            discountAmount = discountAmount.add(diff);
        }

        return discountAmount;
    }

    /**
     * Value 1 truncates to one decimal and value 2 to whole units, both toward zero. Any other
     * value throws, but the only caller skips value 0.
     */
    private BigDecimal roundPaymentAmount(BigDecimal paymentAmount) {
        switch (session.getRoundPaymentAmount().value()) {
            case 1:
                return paymentAmount.setScale(1, RoundingMode.DOWN);
            case 2:
                return paymentAmount.setScale(0, RoundingMode.DOWN);
            default:
                throw new IllegalArgumentException(
                        TextFactory
                            .makeArgumentNotSupported(session.getRoundPaymentAmount().value()));
        }
    }

    /**
     * For one-off accounts the address and bank details come from the open item. When a bank
     * address is present it replaces any ESR data on the payment.
     */
    private void fillAddress(GeneratePayment payment, IOpenItem openItem) throws BusinessDomainException {
        fillPostalAddress(payment, openItem);
        IPersonalAccountBankAddress bankAddress = openItem.getPaymentBankAddress();

        if (bankAddress == null) {
            clearBankData(payment);
        }
        else {
            fillBankAddress(payment, bankAddress);
            payment.setEsrPayment(null);
        }
    }

    /**
     * Copies the bank data, owner reference and validity date. The SEPA mandate fields and the
     * item-specific direct-debit type are set only for direct-debit payments; other payments keep
     * the company type.
     */
    private void fillBankAddress(FinancePayment payment, IPersonalAccountBankAddress bankAddress) throws BusinessDomainException {
        payment.setBankName(bankAddress.getBankData().getBankName());
        payment.setBankSortingCode(bankAddress.getBankData().getBankSortingCode(), null);
        payment.setShortAddressOwner(bankAddress.getBankData().getOtherReference(), false);
        payment.setSwift(bankAddress.getBankData().getSwift());
        payment.setBIC(bankAddress.getBankData().getBIC());
        payment.setBankCountry(bankAddress.getBankData().getCountry());
        payment.setPostChequeAccount(bankAddress.getPostChequeAccount());
        payment.setBankAccountNumber(bankAddress.getAccountNumber(), null);
        payment.setSepaDirectDebitType(SepaDirectDebitTypeEnum.SDDTE_COMPANY);
        payment.setValidUntil(bankAddress.getValidUntil());
        if (payment.isDirectDebit()) {
            payment.setSepaMandate(bankAddress.getSepaMandate());
            payment.setSepaMandateDate(bankAddress.getSepaMandateDate());
            payment.setSepaDirectDebitType(bankAddress.getSepaDirectDebitType());
            payment.setIsSepaOneOffDirectDebit(bankAddress.getOneOffDirectDebit());
            payment.setSepaLastUsage(bankAddress.getSepaLastUsage());
        }
    }

    /**
     * Cheques are sent to the deviating address when the account has one. Other payments use the
     * main address, or null if there is none.
     */
    private void fillPostalAddress(GeneratePayment payment) {
        PostalAddress paymentAddress = null;
        PersonalAccount pa = payment.getPersonalAccount_2();
        if (payment.isCheque() && pa.getDeviatingAddress() != null) {
            paymentAddress = pa.getDeviatingAddress().getPostalAddress();
        }
        else if (pa.getAddress() != null) {
            paymentAddress = pa.getAddress().getPostalAddress();
        }

        payment.setPostalAddress(paymentAddress);
    }

    /**
     * Without a one-off address the payment gets an empty PostalAddress instead of null.
     */
    private void fillPostalAddress(GeneratePayment payment, IOpenItem openItem) {
        if (openItem != null && openItem.getOneOffAccountAddress() != null) {
            payment.setPostalAddress(openItem.getOneOffAccountAddress().getPostalAddress());
        }
        else {
            payment.setPostalAddress(new PostalAddress(null, null, null, null, null, null, null, null));
        }
    }

    /**
     * Picks the bank address for an item and stores it as the item's payment bank address, which
     * fillAddress and getOiSplitKey later use. ESR items and reverse factoring get none. Swiss
     * structured references use the item's own address. One-off accounts use the item's address
     * when added by hand, and otherwise the address that sortOneOffAccountBankAddresses assigned.
     * Other accounts use the item's address for bank-based modes, or fall back to the
     * currency-specific address and then the default one.
     */
    private IPersonalAccountBankAddress getBankAddress(ModeOfPayment paymentType, OpenItem openItem,
            PersonalAccount pa, boolean addPayment) {

        if (isEsrPayment(paymentType, openItem) || session.getIsReverseFactoring()) {
            return null;
        }

        if (withSwissStructuredReference(paymentType, openItem, openItem.getBankAddress())) {
            IPersonalAccountBankAddress openItemBankAddress = openItem.getBankAddress();
            openItem.setPaymentBankAddress(openItemBankAddress);
            return openItemBankAddress;
        }

        IPersonalAccountBankAddress bankAddress = null;
        if (pa.getOneOffAccount()) {
            if (addPayment) {
                bankAddress = openItem.getBankAddress();
                openItem.setPaymentBankAddress(bankAddress);
            }
            else {
                bankAddress = openItem.getPaymentBankAddress();
            }
        }
        else {
            if (paymentType == ModeOfPayment.BACS
                    || paymentType == ModeOfPayment.BANK_COLLECTION
                    || paymentType == ModeOfPayment.DIRECT_DEBIT
                    || paymentType == ModeOfPayment.BILL_OF_EXCHANGE
                    || paymentType == ModeOfPayment.BILL_WITHOUT_ACCEPTANCE
                    || paymentType == ModeOfPayment.BACS_CHECK
                    || paymentType == ModeOfPayment.DIRECT_DEBIT_ANTICIPATED
                    || paymentType == ModeOfPayment.BACS_BILL_OF_EXCHANGE) {
                bankAddress = openItem.getBankAddress();
                // The item's own address is ignored when assignment follows the original currency,
                // when a parent account pays for its sub-accounts, or for bank collection when all
                // credit notes are considered. Java reads && before ||, so the last condition is
                // BANK_COLLECTION together with the setting.
                if (iSoftware.getAssignmentAccordingToOriginalCurrency()
                        || session.getWithSubAccounts() && pa.getIsParentAccount()
                        || paymentType == ModeOfPayment.BANK_COLLECTION
                        && iSoftware.isConsiderAllCreditNotesInCollectPaymentsSession()) {
                    bankAddress = null;
                }
                if (bankAddress == null) {
                    bankAddress = pa.getBankAddress(openItem.getEnteredCurrency());
                    if (bankAddress == null) {
                        bankAddress = pa.getDefaultBankAddress();
                    }
                }
            }
            // Modes outside the list, such as CHECK, store null here, so those items group without
            // a bank address.
            openItem.setPaymentBankAddress(bankAddress);
        }
        return bankAddress;
    }

    /**
     * The country is returned as soon as it is CH: first the company's country, then the country
     * of the account's or one-off address. Otherwise the default bank's country overrides it, and
     * the company's country is used only when no country was found at all.
     */
    private ICountry getCountryForEsrPayment(OpenItem openItem) throws BusinessDomainException {
        ICountry country = session.getAccountingCompany().getCountry();
        if (CountryHelper.isCH(country)) {
            return country;
        }

        PersonalAccount personalAccount = openItem.getPersonalAccount();

        CustSupAddress persAccAddress;
        if (personalAccount.getOneOffAccount()) {
            persAccAddress = openItem.getCustSupAddress();
        }
        else {
            persAccAddress = personalAccount.getAddress();
        }

        if (persAccAddress != null && persAccAddress.getPostalAddress() != null) {
            country = persAccAddress.getPostalAddress().getCountry();
        }

        if (CountryHelper.isCH(country)) {
            return country;
        }

        IPersonalAccountBankAddress bankAddress = personalAccount.getDefaultBankAddress();
        if (bankAddress != null && bankAddress.getBankData() != null) {
            country = bankAddress.getBankData().getCountry();
        }

        if (country == null) {
            country = session.getAccountingCompany().getCountry();
        }

        return country;
    }

    /**
     * Finds the country that is used to choose a session bank account. ESR items use the ESR rule.
     * Others use the bank country, then for cheque modes the deviating address, then the account's
     * or one-off address, which must exist on this last path.
     */
    private ICountry getPersonalAccountCountry(PersonalAccount payer,
            ModeOfPayment paymentType, IPersonalAccountBankAddress bankAddress, OpenItem openItem)
            throws BusinessDomainException {

        if (isEsrPayment(paymentType, openItem)) {
            return getCountryForEsrPayment(openItem);
        }

        ICountry result = null;
        if (bankAddress != null && bankAddress.getBankData() != null) {
            result = bankAddress.getBankData().getCountry();
        }

        if (result == null
                && (paymentType == ModeOfPayment.CHECK || paymentType == ModeOfPayment.CHECK_BILL_OF_EXCHANGE)
                && payer.getDeviatingAddress() != null
                && payer.getDeviatingAddress().getPostalAddress() != null) {
            result = payer.getDeviatingAddress().getPostalAddress().getCountry();
        }

        if (result == null) {
            CustSupAddress address;
            if (payer.getOneOffAccount()) {
                address = openItem.getOneOffAccountAddress();
            }
            else {
                address = payer.getAddress();
            }
            result = address.getPostalAddress().getCountry();
        }

        return result;
    }

    // key for grouping open items by currency, mode of payment, bank address, session bank account and due date
    private String getOiSplitKey(ModeOfPayment paymentType, ICurrency foreignCurrency,
            IPersonalAccountBankAddress bankAddress, PaymentSessionBankAccount paymentSessionBankAccount, Date dueDate) {
        // A missing session bank account counts as sort number 0. Example key: currency objectid,
        // "/", enum value of BACS, "/", bank address objectid, "/1/", and the formatted due date.
        int sortNo = 0;
        if (paymentSessionBankAccount != null) {
            sortNo = paymentSessionBankAccount.getSortNo();
        }
        return foreignCurrency.getObjectid() + "/"
                + PersistableEnumUtils.toSQLPropertyValue(paymentType) + "/"
                + PersistentObjectUtils.getObjectidForContainer(bankAddress) + "/"
                + sortNo + "/" + DateMapper.toString(dueDate);
    }

    private boolean isEsrPayment(ModeOfPayment paymentType, OpenItem openItem) {
        // ESR handling needs all of these: ESR data on the item, a domestic session, BACS, a
        // supplier account, a personal-account entry and an invoice.
        return openItem.getEsrPayment() != null
                && !session.getIsForeignPayment()
                && paymentType == ModeOfPayment.BACS
                && openItem.getPersonalAccount().isSupplier()
                && openItem.getPersonalAccountEntry() != null
                && openItem.getOpenItemType() == OpenItemType.INVOICE;
    }

    private void checkLimitBacsTransfer(GeneratePayment payment, boolean addPayment) throws BusinessDomainException {
        // Example: with a shift amount of 10,000 and an account whose mode is BACS_CHECK, a BACS
        // payment of 12,000 in base currency becomes a cheque. The bank and ESR data are cleared,
        // the address is refilled for cheques, and generated payments drop a session bank account
        // that no longer fits.
        if (session.getShiftAmountForCheque() != null
                && payment.getPersonalAccount_2().getPaymentType() == ModeOfPayment.BACS_CHECK
                && payment.getTypeOfPayment() == ModeOfPayment.BACS
                && payment.getBaseAmount().compareTo(session.getShiftAmountForCheque()) >= 0) {

            payment.setTypeOfPayment(ModeOfPayment.CHECK);
            if (payment.getPersonalAccount_2().getOneOffAccount()) {
                GeneratePaymentRemittance s[] = payment.getGeneratePaymentRemittances();
                OpenItem oi = null;
                if (s != null && s.length > 0) {
                    oi = s[0].getOpenItem();
                }
                fillPostalAddress(payment,  oi);
            }
            else {
                fillPostalAddress(payment);
            }
            payment.setEsrPayment(null);

            clearBankData(payment);
            if (!addPayment && !bankAccountManager.isValidBankAccount(payment.getPaymentSessionBankAccount(), session, payment)) {
                payment.setPaymentSessionBankAccount(null);
            }
        }
    }

    /**
     * The starting mode is the item's own mode, except for associations and parent accounts with
     * sub-accounts, which use the account's mode. The session's form type then limits it. Value 0
     * keeps the BACS, cheque and related modes and maps BACS_CHECK to BACS in domestic sessions.
     * Value 1 keeps the collection modes. Value 2 uses the account's mode, with BACS or cheque
     * chosen from the bank address. Values 3 and 4 force a bill. Value 5 forces reverse factoring.
     */
    private ModeOfPayment getPaymentType(GeneratePaymentSession session, OpenItem openItem, PersonalAccount pa) {
        ModeOfPayment paymentType = null;
        if (!session.getIsAssociation() && (!session.getWithSubAccounts() || !pa.getIsParentAccount())) {
            paymentType = openItem.getPaymentType();
        }
        else {
            paymentType = pa.getPaymentType();
        }
        if (paymentType == null) {
            paymentType = ModeOfPayment.UNKNOWN;
        }

        switch (session.getGeneratePaymentFormType().value()) {
            case 0:
                if (paymentType == ModeOfPayment.UNKNOWN) {
                    paymentType = pa.getPaymentType();
                }
                if (session.getIsForeignPayment()) {
                    if (paymentType != ModeOfPayment.BACS && paymentType != ModeOfPayment.CHECK
                            && paymentType != ModeOfPayment.BACS_BILL_OF_EXCHANGE
                            && paymentType != ModeOfPayment.CHECK_BILL_OF_EXCHANGE) {
                        paymentType = ModeOfPayment.UNKNOWN;
                    }
                }
                else {
                    if (paymentType != ModeOfPayment.BACS && paymentType != ModeOfPayment.CHECK
                            && paymentType != ModeOfPayment.BACS_CHECK && paymentType != ModeOfPayment.BACS_BILL_OF_EXCHANGE
                            && paymentType != ModeOfPayment.CHECK_BILL_OF_EXCHANGE) {
                        paymentType = ModeOfPayment.UNKNOWN;
                    }
                    if (paymentType == ModeOfPayment.BACS_CHECK) {
                        paymentType = ModeOfPayment.BACS;
                    }
                }
                break;
            case 1:
                if (paymentType == ModeOfPayment.UNKNOWN) {
                    paymentType = pa.getPaymentType();
                }
                if (paymentType != ModeOfPayment.BANK_COLLECTION
                        && paymentType != ModeOfPayment.DIRECT_DEBIT
                        && paymentType != ModeOfPayment.DIRECT_DEBIT_ANTICIPATED) {
                    // In collection sessions, a credit note of an account that pays by bank
                    // collection is kept as BANK_COLLECTION when all credit notes are considered,
                    // instead of becoming UNKNOWN.
                    if (PaymentHelper.isCreditNote(session, openItem)
                            && pa.getPaymentType() == ModeOfPayment.BANK_COLLECTION
                            && iSoftware.isConsiderAllCreditNotesInCollectPaymentsSession()) {
                        paymentType = ModeOfPayment.BANK_COLLECTION;
                    }
                    else {
                        paymentType = ModeOfPayment.UNKNOWN;
                    }
                }
                if (paymentType == ModeOfPayment.DIRECT_DEBIT_ANTICIPATED) {
                    paymentType = ModeOfPayment.DIRECT_DEBIT;
                }
                break;
            case 2:
                paymentType = pa.getPaymentType();
                if (paymentType == ModeOfPayment.BANK_COLLECTION
                        || paymentType == ModeOfPayment.DIRECT_DEBIT
                        || paymentType == ModeOfPayment.DIRECT_DEBIT_ANTICIPATED) {
                    paymentType = ModeOfPayment.BACS;
                }
                if (paymentType != ModeOfPayment.BACS && paymentType != ModeOfPayment.CHECK) {
                    paymentType = ModeOfPayment.UNKNOWN;
                }
                // For example, an account whose mode is CHECK_BILL_OF_EXCHANGE becomes UNKNOWN,
                // and then BACS if it has a bank address for the currency or a default one, and
                // CHECK otherwise.
                if (paymentType == ModeOfPayment.UNKNOWN) {
                    IPersonalAccountBankAddress bankAddress = pa.getBankAddress(openItem.getEnteredCurrency());
                    if (bankAddress == null) {
                        bankAddress = pa.getDefaultBankAddress();
                    }
                    if (bankAddress != null) {
                        paymentType = ModeOfPayment.BACS;
                    }
                    else {
                        paymentType = ModeOfPayment.CHECK;
                    }
                }
                break;
            case 3:
            case 4:
                if (paymentType != ModeOfPayment.BILL_OF_EXCHANGE && paymentType != ModeOfPayment.BILL_WITHOUT_ACCEPTANCE) {
                    paymentType = ModeOfPayment.BILL_OF_EXCHANGE;
                }
                break;
            case 5:
                paymentType = ModeOfPayment.REVERSE_FACTORING;
                break;
            default:
                break;
        }
        return paymentType;
    }

    /**
     * Works out the item's mode, bank address and country in the same way as when the payment is
     * built. It then returns the first non-split session bank account, in session order, that
     * bankAccountManager accepts for the item's currency, country and mode, or null. Passing true
     * makes one-off items take their own bank address as the payment bank address.
     */
    private PaymentSessionBankAccount getValidBankAccount(OpenItem openItem) throws BusinessDomainException {
        PersonalAccount payer = openItem.getPayer();
        ModeOfPayment paymentType = getPaymentType(session, openItem, payer);
        IPersonalAccountBankAddress bankAddress = getBankAddress(paymentType, openItem, payer, true);
        ICountry openItemCountry = getPersonalAccountCountry(payer, paymentType, bankAddress, openItem);

        ICurrency openItemCurrency = openItem.getEnteredCurrency();
        PaymentSessionBankAccount result = null;
        PaymentSessionBankAccount[] sessionBankAccounts = session.getPaymentSessionBankAccounts();
        for (int i = 0; i < sessionBankAccounts.length; i++) {
            if (!sessionBankAccounts[i].isSplitPayment()
                && bankAccountManager.isValidBankAccount(sessionBankAccounts[i], openItemCurrency, openItemCountry, session, paymentType)) {
                result = sessionBankAccounts[i];
                break;
            }
        }

        return result;
    }

    /**
     * Checks the user-selected items. Down-payment mode is exclusive in both directions, items in
     * processing are refused, blocked unverified purchase-register invoices are refused, and a
     * zero or null open amount counts as balanced.
     */
    private GeneratePaymentErrormessageEnum checkOpenItem(OpenItem openItem) {
        if (session.getNoDownPaymentRequests() && openItem.getOpenItemType() == OpenItemType.DOWN_PAYMENT_REQUEST) {
            return GeneratePaymentErrormessageEnum.GPET_OPEN_ITEM_IS_A_DOWN_PAYMENT_REQUEST;
        }

        if (!session.getNoDownPaymentRequests() && openItem.getOpenItemType() != OpenItemType.DOWN_PAYMENT_REQUEST) {
            return GeneratePaymentErrormessageEnum.GPET_OPEN_ITEM_IS_NOT_A_DOWN_PAYMENT_REQUEST;
        }

        if (openItem.getInProcessing()) {
            return GeneratePaymentErrormessageEnum.GPET_OPEN_ITEM_IS_IN_PROGRESS;
        }

        if (openItem.getPurchaseInvoiceRegisterStatus() == PurchaseInvoiceRegisterStatus.POSTED_WITHOUT_VERIFICATION
            && session.getFinanceSetup().getBlockPurchaseRegisterInvoices()) {
            return GeneratePaymentErrormessageEnum.GPET_OPEN_ITEM_POSTED_WHITOUT_VERIFICATION_IS_BLOCKED;
        }

        if (BigDecimalMapper.isZeroOrNull(openItem.getOpenAmount())) {
            return GeneratePaymentErrormessageEnum.GPET_OPEN_ITEM_IS_BALANCED;
        }

        return null;
    }

    /**
     * The payer must already be set on the item. On success the matching session bank account is
     * stored on the item, and getOiSplitKey groups by it. Reverse-factoring sessions skip the
     * bank-account search.
     */
    private GeneratePaymentErrormessageEnum keepOpenItem(OpenItem openItem, boolean isInvoice) throws BusinessDomainException {
        if (session.getFinanceSetup().getBlockPurchaseRegisterInvoices() &&
                openItem.getPurchaseInvoiceRegisterStatus() == PurchaseInvoiceRegisterStatus.POSTED_WITHOUT_VERIFICATION) {
            return GeneratePaymentErrormessageEnum.GPET_OPEN_ITEM_POSTED_WHITOUT_VERIFICATION_IS_BLOCKED;
        }

        PersonalAccount payer = openItem.getPayer();
        GeneratePaymentErrormessageEnum checkPayer = checkAccount(payer);
        if (checkPayer != null) {
            return checkPayer;
        }

        boolean checkSelectedCriteria = checkSelectedCriteria(openItem, isInvoice);
        if (!checkSelectedCriteria) {
            return GeneratePaymentErrormessageEnum.GPET_OPEN_ITEM_SELECTION_DOES_NOT_CORRESPOND_TO_OTHER_SELECTED_CRITERIA;
        }

        if (!session.getIsReverseFactoring()) {
            PaymentSessionBankAccount paymentSessionBankAccount = getValidBankAccount(openItem);
            if (paymentSessionBankAccount == null) {
                return GeneratePaymentErrormessageEnum.GPET_NO_MATCHING_BANK_ACCOUNT_FOUND;
            }
            openItem.setPaymentSessionBankAccount(paymentSessionBankAccount);
        }

        return null;
    }

    private boolean checkSelectedCriteria(OpenItem openItem, boolean isInvoice) {
        // With ignore-payments set, payment receipts are dropped only when they are checked as
        // credit notes.
        if (session.getIgnorePayments() && !isInvoice && openItem.isPaymentReceipt()) {
            return false;
        }

        PersonalAccount payer = openItem.getPayer();
        // In direct-debit sessions, an item with no mode of its own is dropped unless its payer
        // pays by direct debit or bank collection.
        if (session.getIsDirectDebit() &&
                openItem.getPaymentType() == ModeOfPayment.UNKNOWN && payer.getPaymentType() != ModeOfPayment.DIRECT_DEBIT
                && payer.getPaymentType() != ModeOfPayment.BANK_COLLECTION) {
            return false;
        }

        // In association sessions, an item with its own bank address is kept only if it belongs to
        // the payer itself and its address equals the payer's default bank address.
        if (session.getIsAssociation() && openItem.getBankAddress() != null) {
            if (!openItem.getPersonalAccount().equals(payer)) {
                return false;
            }

            IPersonalAccountBankAddress defaultBankAddress = payer.getDefaultBankAddress();
            if (defaultBankAddress == null || !defaultBankAddress.equals(openItem.getBankAddress())) {
                return false;
            }
        }

        if (isInvoice && session.getForcedPayments() && !openItem.getForcedPayment()){
            return false;
        }

        BigDecimal percentDiscount = getDiscountPercent(openItem);
        // With both the overdue and the with-discount filters on, an invoice passes if it is
        // overdue or has a discount. With only one filter on, it must meet that one. For example,
        // with both on, a not yet due invoice with a 2% discount passes, while one without a
        // discount is dropped.
        if (isInvoice && session.getInvoicesOverdue() && !isInvoiceOverdue(openItem, isInvoice) &&
            (!session.getInvoicesDueWithDiscount() || session.getInvoicesDueWithDiscount() &&
                !isInvoiceWithDiscount(percentDiscount, isInvoice))) {
            return false;
        }

        if (isInvoice && session.getInvoicesDueWithDiscount() && !isInvoiceWithDiscount(percentDiscount, isInvoice) &&
            (!session.getInvoicesOverdue() || session.getInvoicesOverdue() && !isInvoiceOverdue(openItem, isInvoice))){
            return false;
        }

        if (!checkDueDate(openItem, isInvoice, percentDiscount)){
            return false;
        }

        if (session.getIsReverseFactoring() && !openItem.getEnteredCurrency().equals(
                session.getFinanceSetup().getBaseCurrency())) {
            return false;
        }

        return true;
    }

    /**
     * Returns the due date of the discount that applies at the session's discount base date, or
     * null.
     */
    private Date getDiscountDueDate(final OpenItem openItem) {
        IOpenItemDiscount openItemDiscount = OpenItemDiscountManager.getOpenItemDiscount(openItem,
                session.getBaseDateSettlementDiscount());
        return openItemDiscount != null ? openItemDiscount.getDueDate() : null;
    }

    /**
     * Credit notes that are due at once skip every date rule. When a next payment date is set, an
     * item with a discount is postponed if the next run still gives at least the same percentage
     * (for example 3% now and 3% then; with 2% then it stays), and an item without a discount is
     * postponed unless it falls due before the next run. The due range filter applies only to
     * items that have a due date.
     */
    private boolean checkDueDate(OpenItem openItem, boolean isInvoice, BigDecimal percentDiscount){
        Date dueDate = openItem.getDueDate();
        if (!isInvoice && session.getCreditNotesDueImmediately()) {
            return true;
        }

        if (session.getNextDatePayment() != null) {
            if (!BigDecimalMapper.isZero(percentDiscount)) {
                BigDecimal percentNext =
                    OpenItemDiscountManager.getPercentDiscount(openItem, session.getNextDatePayment());
                if (percentDiscount.compareTo(percentNext) <= 0) {
                    LOGGER.debug("---openitem skipped due to discount {}/{} ---", openItem.getObjectid(), openItem.getReferenceNumber());
                    return false;
                }
            }
            else if (dueDate != null && DateHelper.beforeOrEqual(session.getNextDatePayment(), dueDate)) {
                LOGGER.debug("---openitem skipped due to not due {}/{} ---", openItem.getObjectid(), openItem.getReferenceNumber());
                return false;
            }
        }

        if (dueDate != null && (session.getDueFromDate() != null || session.getDueToDate() != null)) {
            if ((session.getDueFromDate() != null && DateHelper.before(dueDate, session.getDueFromDate())) ||
                (session.getDueToDate() != null && DateHelper.after(dueDate, session.getDueToDate()))){
                return false;
            }

        }

        return true;
    }

    /**
     * Overdue means that the due date lies strictly before the session's payment base date.
     * Invoices without a due date never count as overdue.
     */
    private boolean isInvoiceOverdue(OpenItem openItem, boolean isInvoice) {
        return isInvoice && openItem.getDueDate() != null &&
                DateHelper.before(openItem.getDueDate(), session.getBaseDatePayment());
    }

    private boolean isInvoiceWithDiscount(BigDecimal percentDiscount, boolean isInvoice) {
        return isInvoice && !BigDecimalMapper.isZero(percentDiscount);
    }

    /**
     * Each credit note is checked against the payer of the invoice group, which is set on it
     * first. Rejected ones are reported only when items were selected. The original array is
     * returned when none is dropped.
     */
    private OpenItem[] sortOutCreditNotes(OpenItem[] creditNotes, PersonalAccount personalAccount,
            List<GeneratePaymentErrorlistStruct> errorList, Map<String, OpenItem> openItemCheckList) throws BusinessDomainException {
        if (creditNotes == null || creditNotes.length == 0) {
            return creditNotes;
        }

        List<OpenItem> creditNoteList = new ArrayList<>();
        for (OpenItem creditNote : creditNotes) {
            creditNote.setPayer(personalAccount);
            GeneratePaymentErrormessageEnum error = keepOpenItem(creditNote, false);
            if (error == null) {
                creditNoteList.add(creditNote);
            }
            else if (openItemCheckList != null) {
                errorList.add(GeneratePaymentErrorlistMapper.toErrorStruct(creditNote, error));
                openItemCheckList.remove(creditNote.getObjectid());
            }
        }
        if (creditNoteList.size() == creditNotes.length) {
            return creditNotes;
        }
        else {
            OpenItem[] result = new OpenItem[creditNoteList.size()];
            creditNoteList.toArray(result);
            return result;
        }
    }

    /**
     * A single remittance gives its item's due date. Several remittances give the date that the
     * account's bill term of payment yields from the base date, or, without such a term, the
     * latest due date among the invoice remittances, which ignores the credit notes.
     */
    private Date getDueDateOfBillOfExchange(GeneratePayment payment, Date baseDatePayment) throws BusinessDomainException {
        Date dueDate = null;
        GeneratePaymentRemittance s[] = payment.getGeneratePaymentRemittances();
        if (s != null && s.length > 0) {
            if (s.length == 1) {
                OpenItem oi = s[0].getOpenItem();
                dueDate = oi.getDueDate();
            }
            else {
                ITermOfPayment term = payment.getPersonalAccount_2().getTermOfPaymentForBillOfExchange();
                if(term != null) {
                    dueDate = payment.getPersonalAccount_2().getDueDate(term, baseDatePayment);
                }
                else {
                    for (int i = 0; i < s.length; i++) {
                        OpenItem oi = s[i].getOpenItem();
                        if(!s[i].isCreditNote() && (dueDate == null || (oi.getDueDate() != null && DateHelper.after(oi.getDueDate(),
                                        dueDate)))) {
                        dueDate = oi.getDueDate();
                        }
                    }
                }
            }
        }
        return dueDate;
    }

    /**
     * One-off addresses make the key account/address. Normal accounts end with a bare slash, so
     * the two kinds of key never clash.
     */
    private String getPersonalAccountKey(PersonalAccount account, CustSupAddress oneOffAddress) {
        String key;

        if (oneOffAddress != null) {
            key = account.getObjectid() + "/" + oneOffAddress.getObjectid();
        }
        else {
            key = account.getObjectid() + "/";
        }

        return key;
    }

    /**
     * Marks a direct-debit payment as stopped when any attached credit note is a receipt or
     * reposted receipt (unless the automatic block is turned off), or carries its own mode outside
     * the collection and group-account modes while all credit notes are not considered. The scan
     * stops at the first match.
     */
    private void checkForBlock(GeneratePayment[] payments) {

        for (GeneratePayment payment : payments) {
            GeneratePaymentRemittance[] remittances = payment.getGeneratePaymentRemittances();

            boolean mustBlock = false;
            for (int i = 0; i < remittances.length && !mustBlock; i++) {
                if (remittances[i].isCreditNote()) {
                    OpenItem openItem = remittances[i].getOpenItem();

                    OpenItemType openItemType = openItem.getOpenItemType();
                    if (openItemType == OpenItemType.RECEIPT || openItemType == OpenItemType.REPOSTED_RECEIPT) {
                        if (!iSoftware.getDoNotSetAutomaticBlock()) {
                            mustBlock = true;
                        }
                    }
                    else {
                        ModeOfPayment paymentType = openItem.getPaymentType();
                        mustBlock = paymentType != ModeOfPayment.DIRECT_DEBIT
                                && paymentType != ModeOfPayment.BANK_COLLECTION
                                && paymentType != ModeOfPayment.VIA_GROUP_ACCOUNTS
                                && paymentType != ModeOfPayment.DIRECT_DEBIT_ANTICIPATED
                                && !iSoftware.isConsiderAllCreditNotesInCollectPaymentsSession();
                    }
                }
            }

            if (mustBlock) {
                payment.setStop(true);
            }
        }
    }

    /**
     * Groups the items by the objectid of their one-off address. Every item must have such an
     * address, or this fails.
     */
    private Map<String, List<OpenItem>> groupByAddress(OpenItem[] paOpenItems) {
        Map<String, List<OpenItem>> addressMap = new HashMap<>();
        for (OpenItem openItem : paOpenItems) {
            CustSupAddress address = openItem.getOneOffAccountAddress();

            List<OpenItem> addressList = addressMap.get(address.getObjectid());
            if (addressList == null) {
                addressList = new ArrayList<>();
                addressMap.put(address.getObjectid(), addressList);
            }
            addressList.add(openItem);
        }
        return addressMap;
    }

    /**
     * Checks run in order and the first failure wins. The wrong kind of account for the session, a
     * sub-account while sub-accounts are paid through parents, a blocked account outside customer
     * repayment, a customer repayment whose balance is not negative, and a base date in a
     * payment-free period are each refused.
     */
    private GeneratePaymentErrormessageEnum checkAccount(PersonalAccount personalAccount) {
        if (session.isCustomerSession() && !personalAccount.isCustomer()) {
            return GeneratePaymentErrormessageEnum.GPET_THIS_IS_NOT_A_CUSTOMER;
        }
        if (!session.isCustomerSession() && !personalAccount.isSupplier()) {
            return GeneratePaymentErrormessageEnum.GPET_THIS_IS_NOT_A_SUPPLIER;
        }
        if (session.getWithSubAccounts() && personalAccount.getIsChildAccount()) {
            return GeneratePaymentErrormessageEnum.GPET_IT_IS_A_SUBACCOUNT;
        }
        if (personalAccount.getWithhold() && !session.getIsCustomerRepayment()) {
            if (personalAccount.isCustomer()) {
                return GeneratePaymentErrormessageEnum.GPET_CUSTOMER_BLOCKED;
            }
            else {
                return GeneratePaymentErrormessageEnum.GPET_SUPPLIER_BLOCKED;
            }
        }
        if (session.getIsCustomerRepayment() && session.getCheckBalance() && personalAccount.isCustomer()
                && !isBalanceNegative(personalAccount)) {
            return GeneratePaymentErrormessageEnum.GPET_HAS_POSITIVE_BALANCE;
        }
        if (personalAccount.isDateInPeriodFreeFromPayments(session.getBaseDatePayment())) {
            return GeneratePaymentErrormessageEnum.GPET_BASEDATEPAYMENT_NOT_IN_FREEPERIOD;
        }

        return null;
    }

    /**
     * Refuses an association whose head office is missing, belongs to another company, is the
     * wrong kind for the session, is blocked, is in a payment-free period, or was already claimed
     * by an association checked earlier in this run.
     */
    private GeneratePaymentErrormessageEnum checkAssociation(PaymentAssociation pAssociation) {
        PersonalAccount payer = pAssociation.getPayer();
        if (payer == null) {
            return GeneratePaymentErrormessageEnum.GPET_ASSOCIATION_HAS_NO_HEADOFFICE;
        }
        if (!payer.getAccountingCompany().equals(session.getAccountingCompany())) {
            return GeneratePaymentErrormessageEnum.GPET_HEADOFFICE_NOT_IN_COMPANY;
        }
        if (payer.isCustomer() && !session.isCustomerSession()) {
            return GeneratePaymentErrormessageEnum.GPET_HEADOFFICE_NO_SUPPLIER;
        }
        if (payer.isSupplier() && session.isCustomerSession()) {
            return GeneratePaymentErrormessageEnum.GPET_HEADOFFICE_NO_CUSTOMER;
        }
        if (payer.getWithhold() && !session.getIsCustomerRepayment()) {
            return GeneratePaymentErrormessageEnum.GPET_HEADOFFICE_BLOCKED;
        }
        if (payer.isDateInPeriodFreeFromPayments(session.getBaseDatePayment())) {
            return GeneratePaymentErrormessageEnum.GPET_HEADOFFICE_FREE_FROM_PAYMENTS;
        }
        if (paymentAssociationMap.get(payer.getObjectid()) != null) {
            return GeneratePaymentErrormessageEnum.GPET_HEADOFFICE_ALREADY_IN_ANOTHER_ASSOCIATION;
        }

        return null;
    }

    /**
     * Reverse factoring gets no rate at all, and the base currency gets one. A payment added by
     * hand reuses the rate of an existing session payment in the same currency whose account has
     * no negotiated rate, so that it matches the payments already generated. Otherwise the cached
     * bank rate is used.
     */
    private ConversionRate getConversionRate(ICurrency currency, boolean addPayment) throws BusinessDomainException {
        ConversionRate result = null;

        if (!session.getIsReverseFactoring()) {
            if (currency.equals(session.getFinanceSetup().getBaseCurrency())) {
                result = ConversionRateMapper.ONE;
            }
            else {
                if (addPayment) {
                    GeneratePayment[] payments = session.getGeneratePayments();
                    for (int i = 0; i < payments.length; i++) {
                        if (!payments[i].getPersonalAccount_2().getNegotiatedExchangeRate()
                                && currency.equals(payments[i].getCurrency())) {
                            result = payments[i].getConversionRate();
                            break;
                        }
                    }
                }

                if (result == null) {
                    result = getConversionRate(currency);
                }
            }
        }
        return result;
    }

    /**
     * The base balance of the financial year is read in base currency. A failing lookup counts as
     * not negative, so checkAccount then refuses the customer as having a positive balance.
     */
    private boolean isBalanceNegative(PersonalAccount personalAccount) {
        BigDecimal result;
        try {
            result = personalAccount.getBaseBalance(session.getFinancialYear(),
                    session.getFinanceSetup().getBaseCurrency());
        }
        catch (BusinessDomainException de) {
            result = null;
        }
        return result != null && result.signum() < 0;
    }

    /**
     * One map is shared by invoices and credit notes, so identical bank details on different items
     * resolve to one address instance. getOiSplitKey keys by that instance's objectid, so these
     * items can then share a payment and offset each other.
     */
    private void sortOneOffAccountBankAddresses(OpenItem[] openItems, OpenItem[] creditNotes) {

        Map<String, IPersonalAccountBankAddress> bankAddressMap = new HashMap<>();
        sortOneOffAccountBankAddresses(openItems, bankAddressMap);
        sortOneOffAccountBankAddresses(creditNotes, bankAddressMap);
    }

    /**
     * Items without a bank address are skipped and keep whatever payment bank address they had.
     * The first item with given bank details supplies the instance that all later items with the
     * same details use.
     */
    private void sortOneOffAccountBankAddresses(OpenItem[] openItems, Map<String, IPersonalAccountBankAddress> bankAddressMap) {
        if (openItems == null || openItems.length == 0) {
            return;
        }

        for (OpenItem openItem : openItems) {
            IPersonalAccountBankAddress openItemBankAddress = openItem.getBankAddress();
            if (openItemBankAddress == null) {
                continue;
            }

            String key = getOneOffAccountBankAddressKey(openItemBankAddress);
            IPersonalAccountBankAddress bankAddress = bankAddressMap.get(key);
            if (bankAddress == null) {
                bankAddress = openItemBankAddress;
                bankAddressMap.put(key, openItemBankAddress);
            }

            openItem.setPaymentBankAddress(bankAddress);
        }
    }

    /**
     * Two addresses count as identical when the country objectid (empty if there is none), sort
     * code, account number, SWIFT, other reference, upper-cased bank name, deviating owner, SEPA
     * mandate data, direct-debit flags, creditor identifier and PC code all match after trimming.
     */
    private String getOneOffAccountBankAddressKey(IPersonalAccountBankAddress bankAddress) {
        String oidBankCountry = "";
        if (bankAddress.getBankData().getCountry() != null) {
            oidBankCountry = bankAddress.getBankData().getCountry().getObjectid();
        }

        String result =
                oidBankCountry + "/" + StringMapper.toStringWithTrim(bankAddress.getBankData().getBankSortingCode()) + "/" +
                StringMapper.toStringWithTrim(bankAddress.getAccountNumber()) + "/" +
                StringMapper.toStringWithTrim(bankAddress.getBankData().getSwift()) + "/" +
                StringMapper.toStringWithTrim(bankAddress.getBankData().getOtherReference()) + "/" +
                StringMapper.toStringWithTrim(StringMapper.toUpperCase(bankAddress.getBankData().getBankName())) + "/" +
                StringMapper.toStringWithTrim(bankAddress.getDeviatingOwner()) + "/" +
                StringMapper.toStringWithTrim(bankAddress.getSepaMandate()) + "/" +
                DateMapper.toString(bankAddress.getSepaMandateDate()) + "/" +
                BooleanMapper.toString(bankAddress.getBasicDirectDebit()) + "/" +
                BooleanMapper.toString(bankAddress.getOneOffDirectDebit()) + "/" +
                StringMapper.toStringWithTrim(bankAddress.getCreditorIdentifier()) + "/" +
                StringMapper.toString(bankAddress.getBankData().getPcCode());

        return result;
    }

    /**
     * An association's head office pays for all member accounts. Otherwise a child account is paid
     * through its parent when sub-accounts are on.
     */
    private PersonalAccount getPayer(OpenItem openItem, PaymentAssociation pAssociation) {
        PersonalAccount personalAccount;
        if (pAssociation != null) {
            personalAccount = pAssociation.getPayer();
        }
        else {
            personalAccount = openItem.getPersonalAccount();
            if (session.getWithSubAccounts() && personalAccount.getIsChildAccount()) {
                personalAccount = personalAccount.getParentAccount();
            }
        }
        return personalAccount;
    }

    /**
     * Returns null outside association sessions, and also for accounts that no accepted
     * association claimed.
     */
    private PaymentAssociation getPaymentAssociation(OpenItem openItem) {
        PaymentAssociation pAssociation = null;
        if (session.getIsAssociation()) {
            pAssociation = paymentAssociationMap.get(openItem.getPersonalAccount().getObjectid());
        }
        return pAssociation;
    }

    /**
     * Members that another association already claimed are skipped, so each account belongs to one
     * association only.
     */
    private void addToCorporateAccounts(PaymentAssociation pAssociation) {
        PersonalAccount[] accounts = pAssociation.getAssociation().getPersonalAccounts();
        for (PersonalAccount personalAccount : accounts) {
            if (paymentAssociationMap.get(personalAccount.getObjectid()) == null) {
                paymentAssociationMap.put(personalAccount.getObjectid(), pAssociation);
                pAssociation.addAccount(personalAccount);
            }
        }
    }

    /**
     * Keyed by objectid, so a credit note that is recorded twice is stored once.
     */
    private void addToIgnoredCreditNotes(OpenItem[] creditNotes) {
        for (OpenItem creditNote : creditNotes) {
            ignoredCreditNotesMap.put(creditNote.getObjectid(), creditNote);
        }
    }

    private boolean isIgnoredCreditNote(OpenItem creditNote) {
        return ignoredCreditNotesMap != null && ignoredCreditNotesMap.get(creditNote.getObjectid()) != null;
    }

    /**
     * The first request for a currency reads the rate from the bank rates table against the base
     * currency at getRatesAsOf(). Later requests reuse the cached rate.
     */
    private ConversionRate getConversionRate(final ICurrency currency) throws BusinessDomainException {
        ConversionRate conversionRate = conversionRateMap.get(currency.getObjectid());

        if (conversionRate == null) {
            conversionRate = ExchangeRatePersistencyManager.getConversionRate(true, session.getFinanceSetup().getBankRatesTable(),
                    currency, session.getFinanceSetup().getBaseCurrency(), getRatesAsOf());
            conversionRateMap.put(currency.getObjectid(), conversionRate);
        }

        return conversionRate;
    }

    /**
     * Uses the session's transaction date when it is set and the global setting asks for it, and
     * otherwise the payment base date.
     */
    private Date getRatesAsOf() {

        if (session.getTransactionDate() != null && ISoftware.getUseTransactionDateToCalculateExchangeRatesInPaymentSession()) {
            return session.getTransactionDate();
        }

        return session.getBaseDatePayment();
    }

    /**
     * Sets the country from getCountryForEsrPayment on the item's own EsrPayment object before
     * handing it back.
     */
    private EsrPayment getEsrPaymentWithCountry(final OpenItem openItem) throws BusinessDomainException {
        EsrPayment esrPayment = openItem.getEsrPayment();
        if (esrPayment != null) {
            ICountry country = getCountryForEsrPayment(openItem);
            esrPayment.setCountry(country);
        }
        return esrPayment;
    }

    /**
     * Asks again on the finished payment, using the payment's bank country and mode, which may
     * differ from the values available while grouping.
     */
    private boolean isSplitPayment(GeneratePayment payment, GeneratePaymentRemittance generatePaymentRemittance) {
        return SplitPaymentHelper.isSplitPayment(session, payment.getPersonalAccount_2(),
                generatePaymentRemittance.getOpenItem(), payment.getBankCountry(), payment.getTypeOfPayment());
    }

    /**
     * Builds a Swiss reference type from the item's company, reference, type and currency together
     * with the given bank address, mode and session, and reports whether it is a structured
     * reference.
     */
    private boolean withSwissStructuredReference(ModeOfPayment modeOfPayment, IOpenItem openItem,
                                                 IPersonalAccountBankAddress bankAddress) {

        SwissReferenceTypeBuilder referenceTypeBuilder = new SwissReferenceTypeBuilder(
                openItem.getPersonalAccount().getAccountingCompany())
                .withBankAddress(bankAddress)
                .withModeOfPayment(modeOfPayment)
                .withReference(openItem)
                .withOpenItemType(openItem)
                .withCurrency(openItem.getEnteredCurrency())
                .withPaymentSession(session);

        return SwissReferenceType.isStructuredReference(referenceTypeBuilder.build());
    }

    /**
     * The separate VAT payment is always BACS in base currency at rate one, for the base tax
     * amount. It uses the account's split-payment bank address when there is one, the net
     * payment's postal address and date, and a bank account from SplitPaymentHelper, and it is
     * marked for the whitelist check.
     */
    private SplitPayment createSplitPayment(GeneratePayment paymentOfNetAmount,
            BigDecimal baseTaxAmount) throws BusinessDomainException {

        SplitPayment result = new SplitPayment(paymentOfNetAmount);

        PersonalAccount personalAccount = paymentOfNetAmount.getPersonalAccount_2();
        result.setPersonalAccount(personalAccount);
        result.setAmount(baseTaxAmount);
        result.setBaseAmount(baseTaxAmount);
        result.setCurrency(session.getFinanceSetup().getBaseCurrency());
        result.setConversionRate(ConversionRateMapper.ONE);
        result.setDocumentDate(paymentOfNetAmount.getDocumentDate());

        IPersonalAccountBankAddress splitPaymentBankAddress = SplitPaymentHelper
                .getBankAddressForSplitPayment(paymentOfNetAmount.getPersonalAccount_2(),
                        paymentOfNetAmount.getPersonalAccountBankAddress());
        if (splitPaymentBankAddress != null) {
            fillBankAddress(result, splitPaymentBankAddress);
        }

        result.setPostalAddress(paymentOfNetAmount.getPostalAddress());
        result.setBankAccount(SplitPaymentHelper.getBankAccountForSplitPayment(paymentOfNetAmount.getBankAccount_2()));
        result.setTypeOfPayment(ModeOfPayment.BACS);

        result.setWhitelistCheckRequired();

        return result;
    }
}
