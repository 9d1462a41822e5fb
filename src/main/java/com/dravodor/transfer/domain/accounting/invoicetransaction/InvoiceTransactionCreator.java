/*
 * Imports a transferred invoice into accounting. It either posts a new receivable, payable or
 * purchase-register invoice transaction, or cancels a posted one by adding its reverse transaction
 * to a batch. createOrCancelInvoiceTransaction routes on the cancel and correction flags. Each
 * create path builds its own transaction type on a batch and then calls fillInvoiceTransaction,
 * which maps header, PL-jurisdiction, correction, personal account, nominal entry, down payment
 * and tax-office-rate data, reworks the transaction, adds it to its batch and allocates its open
 * item last. All methods are static, and the only shared state is the user persistency manager
 * bean, fetched once when the class is initialized.
 */
package com.dravodor.transfer.domain.accounting.invoicetransaction;

import com.branerix.igf.core.util.StringUtil;
import com.dravodor.accounting.domain.batch.Batch;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.DownPaymentRequestOpenItem;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.DownPaymentRequestPostingManager;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.InvoicePayableTransaction;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.InvoiceReceivableTransaction;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.InvoiceTransaction;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.KsefNumberType;
import com.dravodor.accounting.domain.nominaltransactionbase.DownPaymentHelper;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntryMapper;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTaxEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTaxEntryMapper;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBasePersistencyManager;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntryMapper;
import com.dravodor.accounting.domain.nominaltransactionbase.PrepaidTax;
import com.dravodor.accounting.domain.nominaltransactionbase.cancellation.CancellationContext;
import com.dravodor.accounting.domain.nominaltransactionbase.cancellation.CancellationContextBuilder;
import com.dravodor.accounting.domain.nominaltransactionbase.exchangerate.ExchangeRateStrategy;
import com.dravodor.accounting.domain.nominaltransactionbase.exchangerate.ExchangeRateStrategyFactory;
import com.dravodor.accounting.domain.nominaltransactionbase.exchangerate.FixedTaxBasisDateStrategy;
import com.dravodor.accounting.domain.nominaltransactionbase.tax.resolver.FixedTaxRateResolver;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.OpenItemPersistencyManager;
import com.dravodor.accounting.domain.openitem.OpenItemType;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.purchaseregister.PurchaseInvoiceRegisterStatus;
import com.dravodor.accounting.domain.purchaseregister.PurchaseRegisterInvoice;
import com.dravodor.accounting.domain.purchaseregister.PurchaseWorkflow;
import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.accounting.domain.taxcode.TaxRate;
import com.dravodor.accounting.invoiceorcreditnotetransaction.DownPaymentDataStruct;
import com.dravodor.accounting.nominaltransactionbase.NominalLedgerEntryStruct;
import com.dravodor.accounting.transfer.invoice.KSeFNumberTypeEnum;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.session.SessionContext;
import com.dravodor.framework.domain.company.JurisdictionFactory;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.framework.domain.currency.ConversionTable;
import com.dravodor.framework.domain.currency.ExchangeRatePersistencyManager;
import com.dravodor.framework.domain.isoftware.ISoftware;
import com.dravodor.framework.domain.transfer.TransferConfigPersistencyManager;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.domain.user.IUserPersistencyManager;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.transfer.base.TransferExceptionMapper;
import com.dravodor.transfer.base.TransferHelper;
import com.dravodor.transfer.base.TransferTransactionHelper;
import com.dravodor.transfer.domain.accounting.transaction.NLTransactionBaseMapper;
import com.dravodor.transfer.domain.accounting.transaction.NLTransactionHelper;
import com.dravodor.transfer.domain.accounting.transaction.PAEntryMapper;
import com.dravodor.transfer.domain.accounting.transaction.TransferNLEntry;
import com.dravodor.transfer.domain.accounting.transaction.TransferTax;
import com.dravodor.transfer.domain.accounting.transaction.TransferTransactionTypeEnum;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.springframework.dao.IncorrectResultSizeDataAccessException;

import pl.dravodor.accounting.domain.taxcode.BaseDatePLType;
import pl.dravodor.accounting.domain.taxcode.TaxCodePL;

public class InvoiceTransactionCreator {
    /**
     * Fetched from the bean registry once, at class initialization, and read only by
     * extractCreator to check that a creator code names an existing user.
     */
    private static final IUserPersistencyManager userPersistencyManager =
        UtilitiesManager.getBean("userPersistencyManager",
            IUserPersistencyManager.class);

    /**
     * The order of the checks decides the path. A cancellation of one of the four invoice types,
     * or any correction flagged as cancel, is reversed first. Any other cancellation of a purchase
     * register import is rejected with a domain exception. Everything else is created as a new
     * transaction.
     */
    public static void createOrCancelInvoiceTransaction(TransferInvoice imp) throws BusinessDomainException {
        if (isInvoiceCancelation(imp) || isCorrectionCancelation(imp)) {
            cancelInvoiceTransaction(imp);
        } else if (cancelationNotAllowed(imp)) {
            throw TransferExceptionMapper.makeCancelationNotAllowedDomainException();
        } else {
            createInvoiceTransaction(imp);
        }
    }

    /**
     * Purchase register is tested first, so an import that is also flagged as customer or supplier
     * invoice still becomes a purchase register invoice. An import matching none of the three
     * throws IllegalArgumentException, which is unchecked and not a BusinessDomainException.
     */
    private static void createInvoiceTransaction(TransferInvoice imp) throws BusinessDomainException {
        if (imp.isPurchaseRegister()) {
            createPurchaseRegisterInvoice(imp);
        } else if (imp.isCustomerInvoice()) {
            createReceivableInvoiceTransaction(imp);
        } else if (imp.isSupplierInvoice()) {
            createPayableInvoiceTransaction(imp);
        } else {
            throw new IllegalArgumentException("Invalid invoice type specified!");
        }
    }

    /**
     * Builds the receivable transaction on the import's batch with 0 as the second constructor
     * argument. Reference numbers must be unique unless the import explicitly allows non-unique
     * ones.
     */
    private static void createReceivableInvoiceTransaction(TransferInvoice imp) throws BusinessDomainException {
        Batch batch = TransferTransactionHelper.getBatch(imp);
        InvoiceReceivableTransaction result = new InvoiceReceivableTransaction(batch, 0);
        result.setReferenceNumberMustBeUnique(!imp.getImportWithNotUniqueRefNum());
        fillInvoiceTransaction(result, imp);
    }

    /**
     * Same as the receivable path, but it also copies the delivery date. For the PL jurisdiction,
     * fillInvoiceTransaction sets the delivery date again, falling back to the document date.
     */
    private static void createPayableInvoiceTransaction(TransferInvoice imp) throws BusinessDomainException {
        Batch batch = TransferTransactionHelper.getBatch(imp);
        InvoicePayableTransaction result = new InvoicePayableTransaction(batch, 0);
        result.setReferenceNumberMustBeUnique(!imp.getImportWithNotUniqueRefNum());
        result.setDeliveryDate(imp.getDeliveryDate());
        fillInvoiceTransaction(result, imp);
    }

    /**
     * prepareReplace runs before the batch is fetched and the new invoice is built, and
     * replaceWith then receives that fresh invoice. The workflow entry records the current session
     * user as sender. It must be added before fillInvoiceTransaction so that it is already
     * attached when the invoice is reworked and added to its batch.
     */
    private static void createPurchaseRegisterInvoice(TransferInvoice imp) throws BusinessDomainException {
        AbstractPurchaseRegisterReplacer replacer = PurchaseRegisterReplacerFactory.getReplacer(imp);
        replacer.prepareReplace();
        Batch batch = TransferTransactionHelper.getBatch(imp);
        PurchaseRegisterInvoice purchaseRegisterInvoice = new PurchaseRegisterInvoice(batch);
        replacer.replaceWith(purchaseRegisterInvoice);
        PurchaseWorkflow workflow = new PurchaseWorkflow(purchaseRegisterInvoice);
        workflow.setEmailAddress("");
        workflow.setDate(VDate.getCurrentLocalizedDateAndTime());
        workflow.setNote("");
        workflow.setSentFrom(SessionContext.getInstance().getSession().getUserCode());
        workflow.setSentTo("");
        // The replacer's status is used when either the ISoftware purchase-register update flag or
        // the transfer config's purchase-invoice-register import option is set. Otherwise every
        // imported register invoice starts as NEW.
        if (ISoftware.getUpdatePurchaseRegister() || TransferConfigPersistencyManager.getTransferConfig().isPurchaseInvoiceRegisterImport()) {
            workflow.setStatus(replacer.getStatus());
        } else {
            workflow.setStatus(PurchaseInvoiceRegisterStatus.NEW);
        }

        purchaseRegisterInvoice.addWorkflow(workflow);
        fillInvoiceTransaction(purchaseRegisterInvoice, imp);
    }

    /**
     * The steps run in a fixed order. The personal account is resolved first because the
     * correction lookup, the personal account entry and the short address all use it. The base
     * fields are mapped before the tax office rate, because getTaxOfficeRate reads the foreign
     * currency rate, document date and tax date from result. The sequence number is set before the
     * nominal entries, rework runs only after every field is in place, and allocation runs last,
     * once the transaction is in its batch.
     */
    private static void fillInvoiceTransaction(InvoiceTransaction result, TransferInvoice imp) throws BusinessDomainException {
        PersonalAccount personalAccount = TransferHelper.getPersonalAccount(result.getCompany(),
            imp.getPersonalAccountEntry().getOpenItem().getPersonalaccountID(),
            TransferTransactionHelper.isCustomer(imp),
            imp.getPersonalAccountEntry().getOpenItem().getControlAccountID());
        // Whether the conversion rate is checked is taken from the transfer configuration, not
        // from the import.
        result.setCheckConversionRate(
            TransferConfigPersistencyManager.getTransferConfig().getCheckConversionRate());
        // The JPK VAT flag is set not to be required here. The JPK VAT value itself is copied from
        // the import further down.
        result.setJPKVATMustBeFilled(false);
        NLTransactionBaseMapper.fillNominalTransactionBase(imp, result);
        // This may be null. getTaxOfficeRate returns a rate only for foreign-currency PL invoices
        // with taxes, and only under the product flag or the company note marker.
        result.setTaxOfficeRate(getTaxOfficeRate(result, imp));

        // Under this ISoftware product flag, for PL companies only, the creator comes from the
        // tenth analysis code of the personal account entry and replaces the creator id only when
        // it is non-empty. The date of receipt is copied in either case.
        if (ISoftware.isKronospan() && JurisdictionType.PL.equals(result.getCompany().getJurisdictionType())) {
            String creatorFromERP = extractCreator(imp.getPersonalAccountEntry().getAnalysisCodes());
            if (StringUtil.isNotEmpty(creatorFromERP)) {
                result.setCreatorId(creatorFromERP);
            }

            result.setDateOfReceipt(imp.getDateOfReceipt());
        }

        // NOT_SPECIFIED is the default, kept for non-PL companies and for PL imports whose type
        // does not map below.
        result.setKsefNumberType(KsefNumberType.NOT_SPECIFIED);
        if (JurisdictionType.PL.equals(result.getCompany().getJurisdictionType())) {
            result.setDeliveryDate(imp.getDeliveryDate() != null ?
                imp.getDeliveryDate() :
                imp.getDocumentDate());
            result.setKsefNumber(imp.getKSeFNumber());
            // Consistency rules: a KSeF number together with the KSEF_DEFAULT type fails, and an
            // explicit non-default type without a number fails. Otherwise KSEF_INVOICE_NUMBER maps
            // to INVOICE_IDENTIFICATION and KSEF_IDENT_NUMBER to COLLECTION_IDENTIFICATION. A
            // number with a null type passes both checks and keeps NOT_SPECIFIED.
            if (!StringMapper.isNullString(imp.getKSeFNumber()) && imp.getKSeFNumberType() == KSeFNumberTypeEnum.KSEF_DEFAULT) {
                throw TransferExceptionMapper.makeKSEFNumberTypeMustBeSpecifiedDomainException();
            } else if (StringMapper.isNullString(imp.getKSeFNumber()) && imp.getKSeFNumberType() != null && imp.getKSeFNumberType() != KSeFNumberTypeEnum.KSEF_DEFAULT) {
                throw TransferExceptionMapper.makeKSEFNumberTypeMayNotBeSpecifiedDomainException();
            } else if (imp.getKSeFNumberType() == KSeFNumberTypeEnum.KSEF_INVOICE_NUMBER) {
                result.setKsefNumberType(KsefNumberType.INVOICE_IDENTIFICATION);
            } else if (imp.getKSeFNumberType() == KSeFNumberTypeEnum.KSEF_IDENT_NUMBER) {
                result.setKsefNumberType(KsefNumberType.COLLECTION_IDENTIFICATION);
            }
        }

        if (imp.isCorrection()) {
            // A correction is rejected outright when the company's jurisdiction reports no
            // correction transaction support.
            if (!JurisdictionFactory.getJurisdiction(result.getCompany().getJurisdictionType()).hasCorrectionTransaction()) {
                throw TransferExceptionMapper.makeCorrectionNotAllowedDomainException();
            }

            // Without a correction reference number the transaction is still flagged as a
            // correction, but it is not linked to any corrected document.
            if (!StringMapper.isNullString(imp.getCorrectionReferenceNumber())) {
                // The search uses the new transaction's financial year by default. It switches to
                // the year that contains the corrected document's date only when that date is
                // given and such a year exists.
                FinancialYear fy = result.getFinancialYear();
                if (imp.getCorrectionDocumentDate() != null) {
                    FinancialYear corrFY = FinancialYear.getFinancialYearByDate(result.getCompany(),
                        imp.getCorrectionDocumentDate());
                    if (corrFY != null) {
                        fy = corrFY;
                    }
                }
                // The lookup matches year, personal account, debit side, reference number and
                // document date. It must find exactly one transaction; none or several throw, and
                // the error message carries year code, account code, reference and date.
                NominalTransactionBase[] transactions = NominalTransactionBasePersistencyManager.getTransactions(fy, personalAccount,
                    imp.getPersonalAccountEntry().isDebit(), imp.getCorrectionReferenceNumber(),
                    imp.getCorrectionDocumentDate());
                if (transactions.length == 0) {
                    throw TransferExceptionMapper.makeNoTransactionForCorrectionFoundDomainException(fy.getCode(),
                        personalAccount.getCode(), imp.getCorrectionReferenceNumber(),
                        DateMapper.toString(imp.getCorrectionDocumentDate()));
                }
                if (transactions.length > 1) {
                    throw TransferExceptionMapper.makeMultipleTransactionsForCorrectionFoundDomainException(fy.getCode(),
                        personalAccount.getCode(), imp.getCorrectionReferenceNumber(),
                        DateMapper.toString(imp.getCorrectionDocumentDate()));
                }
                if (transactions[0] != null) {
                    result.setCorrectionToDocument(transactions[0]);
                }
            }
            result.setIsCorrection(true);
        }
        // These three flags are taken from the import before the personal account entry is built.
        result.setNoNetBalance(imp.getNoNetBalance());
        result.setIsInputTax(TransferInvoiceHelper.isInputTax(imp));
        result.setIsDownPaymentFinalInvoice(imp.isFinalInvoice());
        // The entry is bound to result and gets the resolved personal account before the mapper
        // fills amounts and open item data from the import.
        PersonalAccountEntry personalAccountEntry = new PersonalAccountEntry(result);
        personalAccountEntry.setPersonalAccount(personalAccount);
        PAEntryMapper.fillPersonalAccountEntry(personalAccountEntry, imp.getPersonalAccountEntry());

        result.setPersonalAccountEntry(personalAccountEntry);
        result.setJpkVAT(imp.getJpkVAT());
        // The sequence number is assigned before the nominal entries are created.
        new NLTransactionHelper().setSequenceNumberInto(result);
        // Nominal entries are built only when the import has any. The account's short address is
        // passed for their description, or "" when the config does not copy the name.
        if (imp.getNLEntries().length > 0) {
            new NLEntryHelper().setNLEntries(imp, result, getShortAddress(personalAccount));
        }

        // The finance setup decides how a final invoice settles its down payments. Either the down
        // payment requests listed by oid are posted as open items and the batch is marked as
        // holding imported final invoices, or prepaid personal account entries with their prepaid
        // tax are built from those oids.
        if (imp.isFinalInvoice()) {
            if (result.getCompany().getFinanceSetup().getFinalInvoiceWithDownPaymentRequest()) {
                DownPaymentRequestOpenItem[] downPaymentRequestOpenItems = DownPaymentRequestPostingManager.postDownPaymentRequests(
                    result, result.getTransactionDate(), result.getFinancialYear(),
                    imp.getPersonalAccountEntry().getOpenItem().getDownPaymentOids());
                result.setDownPaymentRequestOpenItems(downPaymentRequestOpenItems);
                result.getBatch().setHasImportedFinalInvoices(true);
            } else {
                setPrepaidPaEntries(imp, result);
            }
        }
        // For foreign currency, if no imported nominal entry is gross, the base currency balance
        // is checked and conversion to base currency is switched off for the transfer. For
        // example, two net entries trigger both steps, while a single gross entry among them skips
        // both.
        if (new NLTransactionHelper().isForeignCurrency(result)) {
            boolean hasEntriesWithIsGross = false;
            for (TransferNLEntry entry : imp.getNLEntries()) {
                if (entry.isGross()) {
                    hasEntriesWithIsGross = true;
                    break;
                }
            }
            if (!hasEntriesWithIsGross) {
                result.checkBaseCurrencyBalanced();
                result.setNoConversionToBaseCurrencyForTransfer(true);
            }
        }
        result.setCheckUseTaxNetAmount(false);
        // A fixed tax rate and its single tax code are set only when the selected strategy is
        // FixedTaxBasisDateStrategy and the resolver finds a rate. Otherwise both are left unset.
        ExchangeRateStrategy strategy = ExchangeRateStrategyFactory.selectStrategy(result);
        if (strategy instanceof FixedTaxBasisDateStrategy) {
            TaxRate taxRate = new FixedTaxRateResolver().resolveAutoFixedTaxRate(result);
            if (taxRate != null) {
                result.setFixedTaxRate(taxRate);
                result.setFixedTaxCode(new TaxCode[]{taxRate.getTaxCode()});
            }
        }
        // Rework runs after every field and entry is set. The batch gets the transaction only
        // after that.
        result.rework();
        result.getBatch().addTransaction(result);

        // Allocation needs the finished transaction's open items, so it must come after it is
        // added to the batch.
        allocateOpenItem(result, imp.getAllocationReferenceNumber(), imp.getAllocationDocumentDate());
    }

    /**
     * Reads a creator code only when there are exactly 10 analysis codes and the last one (index
     * 9) is non-empty. A code with no matching user throws. Any other shape, such as 9 codes,
     * returns null, and the caller then keeps the default creator.
     */
    private static String extractCreator(String[] analysisCodes) throws BusinessDomainException {
        if (analysisCodes.length == 10) {
            if (StringUtil.isNotEmpty(analysisCodes[9])) {
                String creator = analysisCodes[9];
                if (userPersistencyManager.getUserByCode(creator) == null) {
                    throw TransferExceptionMapper.makeUserNotFoundException(creator);
                }
                return creator;
            }
        }
        return null;
    }

    /**
     * Returns "" unless the transfer config asks for the account name to be copied into
     * descriptions.
     */
    private static String getShortAddress(PersonalAccount personalAccount) {
        String shortAddress = "";
        if (TransferConfigPersistencyManager.getTransferConfig().getCopyNameIntoDescription()) {
            shortAddress = personalAccount.getShortAddress();
        }
        return shortAddress;
    }

    /**
     * Nothing happens for unfinished transactions, a blank allocation reference, or a personal
     * account entry without open items. Otherwise the first open item of the new transaction is
     * allocated against one existing open item of the same account, found by reference and
     * document date.
     */
    private static void allocateOpenItem(InvoiceTransaction result, String allocationReferenceNumber,
                                         Date allocationDocumentDate)
        throws BusinessDomainException {
        if (!result.getIsUnfinished()) {
            if (!StringMapper.isNullString(allocationReferenceNumber)) {
                if (result.getPersonalAccountEntry() != null && result.getPersonalAccountEntry().getOpenItems() != null
                    && result.getPersonalAccountEntry().getOpenItems().length > 0) {
                    OpenItem openItem = result.getPersonalAccountEntry().getOpenItems()[0];
                    OpenItem[] foundOpenItems = OpenItemPersistencyManager.getTypedOpenItemByAccRefDate(
                        result.getPersonalAccount(), allocationReferenceNumber, allocationDocumentDate);
                    List<OpenItem> invoices = new ArrayList<>();
                    for (OpenItem oi : foundOpenItems) {
                        // Every open item type except payment, receipt and down payment request
                        // counts as an invoice candidate.
                        if (oi.getOpenItemType() != OpenItemType.PAYMENT && oi.getOpenItemType() != OpenItemType.RECEIPT
                            && oi.getOpenItemType() != OpenItemType.DOWN_PAYMENT_REQUEST) {
                            invoices.add(oi);
                        }
                    }
                    List<OpenItem> payments = new ArrayList<>();
                    // Payments and receipts are collected only when no invoice candidate was found
                    // and the config allows allocating payments. For example, one invoice plus two
                    // payments allocates the invoice, because the payments are never collected.
                    if (invoices.isEmpty() && TransferConfigPersistencyManager.getTransferConfig().getAllocatePayments()) {
                        for (OpenItem oi : foundOpenItems) {
                            if (oi.getOpenItemType() == OpenItemType.PAYMENT || oi.getOpenItemType() == OpenItemType.RECEIPT) {
                                payments.add(oi);
                            }
                        }
                    }
                    // An ambiguous match fails, for example two invoice candidates, or no invoice
                    // and two payments while payment allocation is on.
                    if (invoices.size() > 1 || payments.size() > 1) {
                        throw TransferExceptionMapper.makeMoreThanOneOpenItemForAllocationFoundDomainException(
                            allocationReferenceNumber, DateMapper.toString(allocationDocumentDate));
                    }
                    OpenItem toAllocate = null;
                    if (invoices.size() == 1) {
                        toAllocate = invoices.get(0);
                    } else if (payments.size() == 1) {
                        toAllocate = payments.get(0);
                    }
                    // Finding nothing fails unless the config ignores missing open items; in that
                    // case the transaction stays unallocated.
                    if (toAllocate == null
                        && !TransferConfigPersistencyManager.getTransferConfig().getIgnoreMissingOpenItem()) {
                        throw TransferExceptionMapper.makeNoOpenItemForAllocationFoundDomainException(
                            allocationReferenceNumber, DateMapper.toString(allocationDocumentDate));
                    }
                    if (toAllocate != null) {
                        new OIAllocationHelper().createOpenItemAllocation(openItem, new OpenItem[] {toAllocate});
                    }
                }
            }
        }
    }

    /**
     * Builds one prepaid personal account entry per down payment data record. Every record is
     * converted at the final invoice's own conversion rate, after all oids have been checked to
     * exist.
     */
    private static void setPrepaidPaEntries(TransferInvoice imp, InvoiceTransaction result) throws BusinessDomainException {
        PersonalAccount personalAccount = result.getPersonalAccount();
        String[] downPaymentOids = imp.getPersonalAccountEntry().getOpenItem().getDownPaymentOids();
        checkDownPaymentOids(downPaymentOids);
        BigDecimal conversionRateOfFinalInvoice = result.getConversionRate().getRate();
        DownPaymentDataStruct[] s = DownPaymentHelper.createDownPaymentData(downPaymentOids,
            conversionRateOfFinalInvoice, result.getTransactionDate(), result.getFinancialYear());
        PersonalAccountEntry[] prepaidPaEntries = new PersonalAccountEntry[s.length];
        for (int i = 0; i < prepaidPaEntries.length; i++) {
            prepaidPaEntries[i] = new PersonalAccountEntry(result);
            PersonalAccountEntryMapper.fillPrepaidPaEntry(prepaidPaEntries[i], s[i], personalAccount);
            // In foreign currency the base amount is the entered amount times the final invoice
            // rate, rounded by the base currency. For example, 100.00 at 4.3 gives 430.00. A null
            // entered amount gives zero.
            if (new NLTransactionHelper().isForeignCurrency(result)) {
                BigDecimal baseAmount = BigDecimalMapper.ZERO;
                if (prepaidPaEntries[i].getEnteredAmount() != null) {
                    baseAmount = prepaidPaEntries[i].getEnteredAmount().multiply(conversionRateOfFinalInvoice);
                    baseAmount = result.getFinanceSetup().getBaseCurrency().round(baseAmount);
                }
                prepaidPaEntries[i].setBaseAmount(baseAmount);
            }
            // The prepaid tax nominal and tax entries all get the sub priority one below their
            // personal account entry's.
            int subPriority = prepaidPaEntries[i].getSubPriority() - 1;
            // Nominal Entries + Prepaid Tax
            NominalLedgerEntry prepaidTaxNominalEntry = null;
            NominalLedgerEntry prepaidTaxAdditionalNominalEntry = null;
            // At most the first two nominal entries of a record are used, as main and additional
            // entry. Both are flagged as down payment and prepaid tax, and a third or later entry
            // is not read.
            if (s[i].nominalEntries.length > 0) {
                NominalLedgerEntryStruct tmp = s[i].nominalEntries[0];
                prepaidTaxNominalEntry = new NominalLedgerEntry(result);
                prepaidTaxNominalEntry.setIsDownPayment(true);
                prepaidTaxNominalEntry.setSubPriority(subPriority);
                prepaidTaxNominalEntry.setIsPrepaidTax(true);
                NominalLedgerEntryMapper.fillNominalLedgerEntry(prepaidTaxNominalEntry, tmp, result.getIsUnfinished());
                if (s[i].nominalEntries.length > 1) {
                    tmp = s[i].nominalEntries[1];
                    prepaidTaxAdditionalNominalEntry = new NominalLedgerEntry(result);
                    prepaidTaxAdditionalNominalEntry.setIsDownPayment(true);
                    prepaidTaxAdditionalNominalEntry.setSubPriority(subPriority);
                    prepaidTaxAdditionalNominalEntry.setIsPrepaidTax(true);
                    NominalLedgerEntryMapper.fillNominalLedgerEntry(prepaidTaxAdditionalNominalEntry, tmp, result.getIsUnfinished());
                }
            }
            // Tax Entries + Tax
            NominalTaxEntry prepaidTaxTaxEntry = null;
            NominalTaxEntry prepaidTaxAdditionalTaxEntry = null;
            // The tax entries follow the same rule as the nominal entries: the first two at most,
            // with the same flags and sub priority.
            if (s[i].taxEntries.length > 0) {
                NominalLedgerEntryStruct tmp = s[i].taxEntries[0];
                prepaidTaxTaxEntry = new NominalTaxEntry(result);
                prepaidTaxTaxEntry.setIsDownPayment(true);
                prepaidTaxTaxEntry.setSubPriority(subPriority);
                prepaidTaxTaxEntry.setIsPrepaidTax(true);
                NominalTaxEntryMapper.fillNominalTaxEntry(prepaidTaxTaxEntry, tmp, result.getIsUnfinished());
                if (s[i].taxEntries.length > 1) {
                    tmp = s[i].taxEntries[1];
                    prepaidTaxAdditionalTaxEntry = new NominalTaxEntry(result);
                    prepaidTaxAdditionalTaxEntry.setIsDownPayment(true);
                    prepaidTaxAdditionalTaxEntry.setSubPriority(subPriority);
                    prepaidTaxAdditionalTaxEntry.setIsPrepaidTax(true);
                    NominalTaxEntryMapper.fillNominalTaxEntry(prepaidTaxAdditionalTaxEntry, tmp, result.getIsUnfinished());
                }
            }
            // Any of the four parts may be null when the record had fewer entries.
            PrepaidTax prepaidTax = new PrepaidTax(prepaidTaxNominalEntry,
                prepaidTaxTaxEntry, prepaidTaxAdditionalNominalEntry, prepaidTaxAdditionalTaxEntry);
            prepaidPaEntries[i].setPrepaidTax(prepaidTax);
        }
        result.setPrepaidPaEntries(prepaidPaEntries);
    }

    /**
     * Each oid must load exactly one open item, which is then reloaded. An
     * IncorrectResultSizeDataAccessException becomes a down-payment-not-found domain exception
     * naming the oid, and other exceptions pass through.
     */
    private static void checkDownPaymentOids(String[] downPaymentOids) throws BusinessDomainException {
        for (String oid : downPaymentOids) {
            try {
                OpenItem openItem = OpenItemPersistencyManager.getOpenItem(oid);
                openItem.reload();
            } catch (IncorrectResultSizeDataAccessException e) {
                throw TransferExceptionMapper.makeDownPaymentNotFoundDomainException(oid);
            }
        }
    }

    /**
     * Any correction flagged as cancel counts, whatever its transaction type.
     */
    private static boolean isCorrectionCancelation(TransferInvoice invoice) {
        return invoice.isCorrection() && invoice.isCancel();
    }

    private static boolean isInvoiceCancelation(TransferInvoice invoice) throws BusinessDomainException {
        return TransferInvoiceHelper.isCancelation(invoice) && isInvoice(invoice);
    }

    /**
     * Only the four customer and supplier invoice and final invoice types qualify.
     */
    private static boolean isInvoice(TransferInvoice invoice) {
        return TransferTransactionTypeEnum.TTTE_CUSTOMER_FINALINVOICE.equals(invoice.getType()) ||
            TransferTransactionTypeEnum.TTTE_SUPPLIER_FINALINVOICE.equals(invoice.getType()) ||
            TransferTransactionTypeEnum.TTTE_CUSTOMERINVOICE.equals(invoice.getType()) ||
            TransferTransactionTypeEnum.TTTE_SUPPLIERINVOICE.equals(invoice.getType());
    }

    private static boolean cancelationNotAllowed(TransferInvoice imp) throws BusinessDomainException {
        return TransferInvoiceHelper.isCancelation(imp) && imp.isPurchaseRegister();
    }

    /**
     * The transaction to reverse is looked up by the cancel reference number when the import gives
     * one, else by its own reference number, with no date filter. Exactly one match is required.
     */
    private static NominalTransactionBase cancelInvoiceTransaction(TransferInvoice t) throws BusinessDomainException {
        AccountingCompany company = TransferHelper.getCompany(t.getCompanyID());
        FinancialYear year = TransferHelper.getFinancialYear(t);
        PersonalAccount personalAccount = TransferHelper.getPersonalAccount(company,
            t.getPersonalAccountEntry().getOpenItem().getPersonalaccountID(), t.isCustomerInvoice(),
            t.getPersonalAccountEntry().getOpenItem().getControlAccountID());

        String referenceNumber;
        if (!StringMapper.isNullString(t.getReferenceNumberCancel())) {
            referenceNumber = t.getReferenceNumberCancel();
        } else {
            referenceNumber = t.getReferenceNumber();
        }
        NominalTransactionBase[] transactions = NominalTransactionBasePersistencyManager.getTransactions(year,
            personalAccount, t.getPersonalAccountEntry().isDebit(), referenceNumber, null);
        if (transactions.length == 0) {
            throw TransferExceptionMapper.makeTransactionWithReferenceNumberNotFoundDomainException(referenceNumber);
        } else if (transactions.length > 1) {
            throw TransferExceptionMapper.makeMultipleTransactionWithReferenceNumberFoundDomainException(referenceNumber);
        }
        // With post-in-next-free-period on, the import's transaction date moves to the first open
        // day when one exists. This must happen before the cancellation context is built from that
        // date.
        if (TransferConfigPersistencyManager.getTransferConfig().getPostInNextFreePeriod()) {
            Date firstOpenDay = TransferTransactionHelper.getFirstOpenDay(year, t);
            if (firstOpenDay != null) {
                t.setTransactionDate(firstOpenDay);
            }
        }
        boolean cancelAllocatedOpenItem = TransferConfigPersistencyManager.getTransferConfig().getCancelAllocatedOpenItem();
        // An original with allocated items is refused unless the config allows cancelling
        // allocated open items or the import allows cancelling balanced ones.
        if (!cancelAllocatedOpenItem && transactions[0].hasAllocatedItem() && !t.getImportCancelInvoiceWithBalancedOpenItem()) {
            throw TransferExceptionMapper.makeOpenItemIsAlreadyBalancedDomainException();
        }
        InvoiceTransaction toCancel = (InvoiceTransaction) transactions[0];
        BigDecimal cancelAmount;
        // The cancel amount's sign follows the original. With negative postings disallowed and no
        // correction it is made positive; otherwise it is negated. For example, -500 becomes 500
        // in the first case, while 500 becomes -500 in the second. compareTo ignores scale, so
        // 500.00 matches 500.
        if (!toCancel.getNegativePostingsAllowed() && !t.isCorrection()) {
            cancelAmount = TransferInvoiceHelper.getCancelAmount(t).abs();
        } else {
            cancelAmount = TransferInvoiceHelper.getCancelAmount(t).negate();
        }
        if (toCancel.getPersonalAccountEntry().getAmount().compareTo(cancelAmount) != 0) {
            throw TransferExceptionMapper.makeAmountCancelTransactionNotMatchingDomainException(
                toCancel.getPersonalAccountEntry().getAmount() + " / " + cancelAmount);
        }
        // The reverse transaction goes into the session's batch of the import's batch type for the
        // original's batch, or into the original's own batch when there is none.
        Batch batch = t.getSession().getBatchByType(toCancel.getBatch(), t.getBatchType());
        if (batch == null) {
            batch = toCancel.getBatch();
        }
        batch.setTransaction(toCancel);
        toCancel.makeSaveable();
        // The original is journalized first if it is not already, before cancelTransaction runs.
        if (!toCancel.getIsJournalized()) {
            toCancel.journalize();
        }
        CancellationContext ctx = new CancellationContextBuilder(year, t.getTransactionDate()).withSequenceNumber(t.getSequenceNumber()).withDocumentDate(t.getDocumentDate()).withTaxDate(t.getTaxDate()).withReferenceNumber(t.getReferenceNumber()).withImportApplication(t.getSession().getImportApplication()).build();
        toCancel.cancelTransaction(ctx);
        NominalTransactionBase newTransaction = toCancel.getReverseTransactionBase();
        batch.addTransaction(newTransaction);
        // A BusinessDomainException from closing the batch does not stop the method, and the
        // reverse transaction is still returned.
        try {
            batch.close();
        } catch (BusinessDomainException ignored) {
        }
        return newTransaction;
    }

    private static ConversionRate getTaxOfficeRate(InvoiceTransaction result, TransferInvoice imp) throws
        BusinessDomainException {
        // A rate is computed only for PL companies with a foreign currency conversion rate and at
        // least one imported tax, and only under the product flag or when the company note
        // contains the marker text.
        if (result.getForeignCurrencyRate() != null && result.getForeignCurrencyRate().getConversionRate() != null
            && imp.getTaxes() != null && imp.getTaxes().length != 0
            && result.getCompany().getJurisdictionType().equals(JurisdictionType.PL) && (ISoftware.isKronospan()
            || result.getCompany().getNote() != null && result.getCompany().getNote().contains(
            "%UseInvRateBaseDateBasedOnTaxcode%"))) {
            Date conversionRate = result.getDocumentDate();
            TransferTax[] transferTaxes = imp.getTaxes();
            String[] taxCodes = new String[imp.getTaxes().length];
            for (int i = 0; i < transferTaxes.length; i++) {
                taxCodes[i] = transferTaxes[i].getTaxCodeID();
            }
            String[] transferTaxesWithoutDupl = Arrays.stream(taxCodes).distinct().toArray(String[]::new);
            // The date starts as the document date. Distinct tax codes are checked in import
            // order: the first one whose base date type is DOCUMENTDATE or NONE fixes the document
            // date and stops, and every other code, including an unknown one, sets the tax date.
            // For example, codes typed tax date and then document date end on the document date.
            for (String taxCodeID : transferTaxesWithoutDupl) {
                TaxCodePL taxCodePL = (TaxCodePL) TaxCode.getTaxCodeByImportCode(taxCodeID, result.getCompany().getJurisdictionType());
                if (taxCodePL != null && (taxCodePL.getBaseDateTaxPLType() == BaseDatePLType.DOCUMENTDATE
                    || taxCodePL.getBaseDateTaxPLType() == BaseDatePLType.NONE)) {
                    //if document date is present on taxcode
                    conversionRate = result.getDocumentDate();
                    break;
                } else {
                    conversionRate = result.getTaxDate();
                }
            }
            // Only the first imported tax is used to derive the rate.
            return getTaxOfficeRate(imp.getTaxes()[0], result, conversionRate);
        }
        return null;
    }

    /**
     * When the tax has non-zero base and foreign amounts, the rate is derived from them with 9
     * decimals HALF_UP, as foreign over base for inverse rates and base over foreign otherwise.
     * For example, base 430 and foreign 100, not inverse, gives 4.300000000.
     */
    private static ConversionRate getTaxOfficeRate(TransferTax transferTax, InvoiceTransaction result, Date dateConversionRate
    )
        throws BusinessDomainException {
        boolean inverseRate = result.getForeignCurrencyRate().getConversionRate().isInverseRate;
        if (!BigDecimalMapper.isZeroOrNull(transferTax.getBaseAmount())
            && !BigDecimalMapper.isZeroOrNull(transferTax.getForeignAmount())) {
            return new ConversionRate(
                inverseRate ?
                    transferTax.getForeignAmount().divide(transferTax.getBaseAmount(), 9, RoundingMode.HALF_UP) :
                    transferTax.getBaseAmount().divide(transferTax.getForeignAmount(), 9, RoundingMode.HALF_UP),
                inverseRate);
        } else {
            // Otherwise a rate is read only for a tax code whose isEuErwerb holds and a configured
            // tax office rates table, at the chosen date, from foreign to base currency. Every
            // other case returns null.
            TaxCode taxCode = TaxCode.getTaxCodeByImportCode(transferTax.getTaxCodeID(), result.getCompany().getJurisdictionType());
            if (taxCode != null && taxCode.isEuErwerb()) {
                ConversionTable conversionTable = result.getFinanceSetup().getTaxOfficeRatesTable();
                if (conversionTable != null) {
                    BigDecimal conversionRate = ExchangeRatePersistencyManager.getConversionRate(conversionTable,
                        result.getForeignCurrencyRate().getCurrency(), result.getBaseCurrency(), dateConversionRate, true);
                    return new ConversionRate(conversionRate, inverseRate);
                }
            }
        }
        return null;
    }
}
