/*
 * Turns down payment requests into real invoices on an intermediate ledger account, and later
 * undoes that. There are three flows: posting the invoices in one new batch, posting a single
 * request back, and resetting a set of requests by reversing their invoices.
 * postDownPaymentRequests marks each request with an open amount as settled and links it to its
 * new invoice in a DownPaymentRequestOpenItem. postBackDownPaymentRequest and resetInvoices read
 * that pairing, first check that the invoice's open item is not held by any processing session,
 * then recompute the request's open amounts. resetInvoices also groups the payments allocated to
 * the invoices, rebuilds them as down payment cash transactions, and only then reverses the
 * invoices and the original cash transactions.
 */
package com.dravodor.accounting.domain.invoiceorcreditnotetransaction;

import com.dravodor.accounting.cashtransaction.CashTransactionStruct;
import com.dravodor.accounting.domain.accountcleanup.AccountCleanupSession;
import com.dravodor.accounting.domain.accountcleanup.AccountCleanupSessionPersistencyManager;
import com.dravodor.accounting.domain.adviceposting.AdvicePostingSession;
import com.dravodor.accounting.domain.adviceposting.AdvicePostingSessionPersistencyManager;
import com.dravodor.accounting.domain.bankstatementposting.BankStatementPostingSession;
import com.dravodor.accounting.domain.bankstatementposting.BankStatementPostingSessionPersistencyManager;
import com.dravodor.accounting.domain.batch.Batch;
import com.dravodor.accounting.domain.cashtransaction.CashTransaction;
import com.dravodor.accounting.domain.cashtransaction.CashTransactionMapper;
import com.dravodor.accounting.domain.currencyrevaluation.CurrencyRevaluationSession;
import com.dravodor.accounting.domain.currencyrevaluation.CurrencyRevaluationSessionPersistencyManager;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.documenttype.DocumentCategoryType;
import com.dravodor.accounting.domain.dunningletter.DunningLetterSession;
import com.dravodor.accounting.domain.dunningletter.DunningLetterSessionPersistencyManager;
import com.dravodor.accounting.domain.dunningletter.DunningOpenItemCopyPersistencyManager;
import com.dravodor.accounting.domain.financesetup.CurrencyType;
import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.instalment.Instalment;
import com.dravodor.accounting.domain.instalment.InstalmentPersistencyManager;
import com.dravodor.accounting.domain.invoiceallocation.AllocationAmount;
import com.dravodor.accounting.domain.invoiceallocation.AllocationAmountManager;
import com.dravodor.accounting.domain.invoiceallocation.InvoiceAllocationType;
import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocation;
import com.dravodor.accounting.domain.invoiceallocation.RemainderOpenItem;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerAccount;
import com.dravodor.accounting.domain.nominaltransactionbase.CancelData;
import com.dravodor.accounting.domain.nominaltransactionbase.CancelDataBuilder;
import com.dravodor.accounting.domain.nominaltransactionbase.NLAccountSplit;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntryManager;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBaseManager;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntryManager;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionExceptionMapper;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionHelper;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionUseTypeEnum;
import com.dravodor.accounting.domain.openitem.BankStatementData;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.OpenItemDiscountManager;
import com.dravodor.accounting.domain.openitem.OpenItemPersistencyManager;
import com.dravodor.accounting.domain.openitem.OpenItemProcessingProgramType;
import com.dravodor.accounting.domain.openitem.OpenItemType;
import com.dravodor.accounting.domain.openitembase.OpenItemSecondaryCurrencyAmounts;
import com.dravodor.accounting.domain.payment.FinancePaymentSession;
import com.dravodor.accounting.domain.payment.IFinancePaymentSessionPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.accounting.domain.taxcode.TaxRate;
import com.dravodor.accounting.nominaltransactionbase.LedgerTypeEnum;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.text.TextFactory;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.serverbase.domain.user.IUserPersistencyManager;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stateless holder of static methods. The only static field is a user persistency bean, fetched
 * once when the class loads, which finds the current session user as owner of each new Batch.
 */
public class DownPaymentRequestPostingManager
{
    // -----------------------------------------------------------------------
    //   PUBLIC
    // -----------------------------------------------------------------------

    public static DownPaymentRequestOpenItem[] postDownPaymentRequests(
        InvoiceTransaction downPaymentFinalInvoice,
        Date transactionDate, FinancialYear financialYear, String[] oidDownPaymentRequests)
        throws BusinessDomainException
    {
        // Looks up each object id in turn and keeps the input order, so result slot i of the
        // overload below matches oidDownPaymentRequests[i].
        OpenItem[] downPaymentRequests = new OpenItem[oidDownPaymentRequests.length];

        for (int i = 0; i < oidDownPaymentRequests.length; i++)
        {
            downPaymentRequests[i] = OpenItemPersistencyManager.getOpenItem(oidDownPaymentRequests[i]);
        }

        //Call the main API with list of OpenItems
        return postDownPaymentRequests(downPaymentFinalInvoice, transactionDate, financialYear, downPaymentRequests);
    }

    /*
     * For each down payment request with an open amount, an invoice is created in a new batch.
     */
    public static DownPaymentRequestOpenItem[] postDownPaymentRequests(InvoiceTransaction downPaymentFinalInvoice,
        Date transactionDate, FinancialYear financialYear, OpenItem[] downPaymentRequests)
        throws BusinessDomainException
    {
        // A null or empty input returns an empty array before any Batch is created, so no empty
        // batch is left behind.
        if ((downPaymentRequests == null) || (downPaymentRequests.length == 0))
        {
            return new DownPaymentRequestOpenItem[0];
        }

        // One batch, owned by the current session user, collects every invoice this call creates.
        Batch batch = new Batch(financialYear.getCompany(), userPersistencyManager.query(SessionContext.getInstance().getSession().getUserCode()), true);

        DownPaymentRequestOpenItem[] result = new DownPaymentRequestOpenItem[downPaymentRequests.length];

        for (int i = 0; i < downPaymentRequests.length; i++)
        {
            // Any entry that is not a down payment request aborts the whole call with a domain
            // exception, even after earlier entries have already been turned into invoices in this
            // batch.
            if (! downPaymentRequests[i].isDownPaymentRequest())
            {
                throw TransactionExceptionMapper.makeDownPaymentRequestRequiredDomainException(
                    StringMapper.toString(downPaymentRequests[i].getReferenceNumber()));
            }

            InvoiceTransaction invoiceTransaction = null;

            // A request whose open amount is zero or null gets no invoice. Its result entry still
            // exists, but with a null invoice transaction, which the post-back and reset methods
            // treat as nothing to undo.
            if (! BigDecimalMapper.isZeroOrNull(downPaymentRequests[i].getOpenAmount()))
            {
                // A request already held by a payment generation session cannot be invoiced. The
                // message value joins the session name and reference number with a slash.
                if (downPaymentRequests[i].getGeneratePaymentSession() != null)
                {
                    throw TransactionExceptionMapper.makeDownPaymentRequestInPaymentSessionDomainException(
                         StringMapper.toString(downPaymentRequests[i].getGeneratePaymentSession().getName() +"/"+
                        StringMapper.toString(downPaymentRequests[i].getReferenceNumber())));
                }

                // isCreditNote is false and no source invoice is passed, so total, tax code, dates
                // and conversion rate all come from the request itself.
                invoiceTransaction = createInvoiceTransaction(batch, downPaymentRequests[i],
                    transactionDate, financialYear, downPaymentFinalInvoice, false, null);
                batch.addTransaction(invoiceTransaction);

                // The request is now shown as fully paid by the invoice: the down payment amount
                // equals its original amount, and the open amounts in entered, base and all four
                // secondary currencies become zero. postBackDownPaymentRequest and changeStatus
                // restore these values later.
                downPaymentRequests[i].makeSaveable();
                downPaymentRequests[i].setDownPaymentAmount(downPaymentRequests[i].getOriginalAmount());
                downPaymentRequests[i].setDownPaymentDiscountAmount(BigDecimal.ZERO);
                downPaymentRequests[i].setOpenAmount(BigDecimal.ZERO);

                OpenItemSecondaryCurrencyAmounts seccurrOpenAmounts =
                    OpenItemSecondaryCurrencyAmounts.makeOpenItemSecondaryCurrencyAmounts(
                        BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO,
                        invoiceTransaction.getFinanceSetup());

                downPaymentRequests[i].setBaseOpenAmount(BigDecimal.ZERO, seccurrOpenAmounts);

                //Move Dunning letter info from original DPR to the new Open Item created
                DunningLetterSession dunningLetterSession = downPaymentRequests[i].getDunningLetterSession();

                if (dunningLetterSession != null)
                {
                    downPaymentRequests[i].setDunningLetterSession(null);

                    // createPaEntry builds exactly one open item for the invoice, so index 0 is
                    // the invoice's open item.
                    OpenItem newOpenItem = invoiceTransaction.getPersonalAccountEntry().getOpenItems()[0];
                    newOpenItem.setDunningLetterSession(dunningLetterSession);
                    // The dunning session moves from the request to the invoice's open item. The
                    // request is recorded as the item it replaces, so dunning letter copies can be
                    // pointed at the new item.
                    newOpenItem.setDunningOpenItemForReplace(downPaymentRequests[i]);
                }
            }

            // Filled for every input index, whether or not an invoice was created, so the result
            // array has the same length and order as the input.
            result[i] = new DownPaymentRequestOpenItem(downPaymentFinalInvoice);
            result[i].setDownPaymentRequest(downPaymentRequests[i]);
            result[i].setInvoiceTransaction(invoiceTransaction);
        }

        // A batch with no transactions, because every request had no open amount, is made
        // read-only instead of being closed.
        if (batch.isEmpty())
        {
            batch.makeReadOnly();
        }
        else
        {
            batch.close();
        }

        return result;
    }

    /**
     * Undoes the invoice for one request. If the invoice's open item is still unallocated, the
     * invoice is reversed (or destroyed if not yet journalized) and the request becomes fully open
     * again. If it is allocated, reason value 2 is needed: a credit note clears the remaining open
     * amount, the invoice stays, and the request is reopened only for that remainder. Any other
     * reason with an allocated item throws.
     */
    public static void postBackDownPaymentRequest(DownPaymentRequestOpenItem downPaymentRequestOpenItem, CancelData cancelData,
        PostBackDownPaymentRequestReasonEnum postBackReason, InvoiceTransaction downPaymentFinalInvoice)
        throws BusinessDomainException
    {
        //If no Invoice transaction exist ignore!
        InvoiceTransaction invoiceTransaction = downPaymentRequestOpenItem.getInvoiceTransaction();

        if (invoiceTransaction == null)
        {
            return;
        }

        OpenItem downPaymentRequest = downPaymentRequestOpenItem.getDownPaymentRequest();
        OpenItem openItem = invoiceTransaction.getPersonalAccountEntry().getOpenItems()[0];

        // Checks first, before anything is changed, so that a blocked open item causes no partial
        // update. The journalized flag decides whether persistent session lookups are also run.
        checkSession(openItem, postBackReason, invoiceTransaction.getIsJournalized(), false);

        BigDecimal openAmount = null;
        boolean allocated = false;

        if (! openItem.getIsAllocated())
        {
            // Unallocated: nothing was paid against the invoice, so the whole invoice amount
            // recorded on the pairing goes back to being open on the request.
            openAmount = downPaymentRequestOpenItem.getInvoiceAmount();
        }
        else if (postBackReason.value() != 2)
        {
            // This overload throws in every branch, so for reasons other than 2 an allocated
            // invoice always ends the call here.
            makePostBackErrorMessage(postBackReason, openItem.getReferenceNumber());
        }
        else
        {
            // Reversing an allocated invoice: only the part still open on the invoice item, for
            // example 400 of 1000 when 600 was paid, goes back to the request. allocated=true
            // keeps the invoice from being reversed or destroyed further down.
            openAmount = openItem.getOpenAmount();
            allocated = true;

            // A fully paid invoice (open amount 0) needs no credit note, and the request will end
            // with an open amount of zero.
            if (openAmount.signum() != 0)
            {
                //Create CreditNote transaction
                Batch b = new Batch(invoiceTransaction.getCompany(), userPersistencyManager.query(SessionContext.getInstance().getSession().getUserCode()), true);

                // The credit note is posted in a separate new batch, dated with the cancel data.
                // Its total is the invoice open item's open amount, so allocating the two items
                // against each other clears the invoice.
                InvoiceTransaction creditNote = createInvoiceTransaction(b, downPaymentRequest,
                    cancelData.getTransactionDate(), cancelData.getFinancialYear(), downPaymentFinalInvoice, true, openItem);
                b.addTransaction(creditNote);
                b.close();

                executeOpenItemAllocation(openItem, creditNote.getPersonalAccountEntry().getOpenItems()[0]);
            }
        }

        downPaymentRequest.makeSaveable();

        // The open amount is capped at the request's original amount. Worked example: original
        // 1000, invoice open 400 gives open 400 and down payment amount 1000 - 400 = 600.
        openAmount = makeOpenAmount(openAmount, downPaymentRequest.getOriginalAmount());

        BigDecimal paymentAmount = downPaymentRequest.getOriginalAmount().subtract(openAmount);
        downPaymentRequest.setDownPaymentAmount(paymentAmount);
        downPaymentRequest.setDownPaymentDiscountAmount(BigDecimal.ZERO);
        downPaymentRequest.setOpenAmount(openAmount);

        FinanceSetup financeSetup = downPaymentRequest.getFinanceSetup();
        OpenItemSecondaryCurrencyAmounts seccurrOpenAmounts = null;

        if (financeSetup.hasParallelCurrencies())
        {
            // The same open amount is converted into each parallel currency with the request's own
            // secondary rates, and each result is capped at that currency's original amount, so
            // rounding cannot push it above the original.
            OpenItemSecondaryCurrencyAmounts s =
                OpenItemSecondaryCurrencyAmounts.convert(
                    financeSetup, openAmount, downPaymentRequest.getEnteredCurrency(),
                    downPaymentRequest.getSeccurr1ConversionRate(), downPaymentRequest.getSeccurr2ConversionRate(),
                    downPaymentRequest.getSeccurr3ConversionRate(), downPaymentRequest.getSeccurr4ConversionRate());

            BigDecimal seccurr1OpenAmount = makeOpenAmount(s.mSeccurr1Amount, downPaymentRequest.getSeccurr1OriginalAmount());
            BigDecimal seccurr2OpenAmount = makeOpenAmount(s.mSeccurr2Amount, downPaymentRequest.getSeccurr2OriginalAmount());
            BigDecimal seccurr3OpenAmount = makeOpenAmount(s.mSeccurr3Amount, downPaymentRequest.getSeccurr3OriginalAmount());
            BigDecimal seccurr4OpenAmount = makeOpenAmount(s.mSeccurr4Amount, downPaymentRequest.getSeccurr4OriginalAmount());

            seccurrOpenAmounts = new OpenItemSecondaryCurrencyAmounts(
                seccurr1OpenAmount, seccurr2OpenAmount, seccurr3OpenAmount, seccurr4OpenAmount);
        }

        // The base open amount is the entered open amount times the request's conversion rate,
        // rounded in the base currency and capped at the base original. For example, 400 at rate
        // 1.1 gives 440, unless the base original is lower.
        BigDecimal baseOpenAmount = makeOpenAmount(financeSetup.getBaseCurrency().round(
            openAmount.multiply(downPaymentRequest.getConversionRate().getRate())), downPaymentRequest.getBaseOriginalAmount());
        downPaymentRequest.setBaseOpenAmount(baseOpenAmount, seccurrOpenAmounts);

        // An unallocated invoice that has not been journalized but has already produced a tax
        // return report or an EC sales list is journalized here. Both branches do the same thing.
        // Once journalized, the invoice takes the reversal branch at the end instead of being
        // destroyed.
        if (! allocated && (! invoiceTransaction.getIsJournalized()))
        {
            if (invoiceTransaction.createdTaxReturnReport())
            {
                invoiceTransaction.makeSaveable();
                invoiceTransaction.journalize();
            }

            else if (invoiceTransaction.createdECSalesList())
            {
                invoiceTransaction.makeSaveable();
                invoiceTransaction.journalize();
            }
        }

        // The dunning session moves back from the invoice's open item to the request. Letter
        // copies are re-pointed only when the invoice is journalized.
        DunningLetterSession dunningLetterSession = openItem.getDunningLetterSession();

        if (dunningLetterSession != null)
        {
            openItem.setDunningLetterSession(null);
            downPaymentRequest.setDunningLetterSession(dunningLetterSession);

            if (invoiceTransaction.getIsJournalized())
            {
                DunningOpenItemCopyPersistencyManager.replaceOpenItem(dunningLetterSession, downPaymentRequest, openItem);
            }
        }

        // For an unjournalized invoice, any dunning session that still lists the invoice's open
        // item has its copies switched back to the request, passing no specific session.
        if (! invoiceTransaction.getIsJournalized())
        {
            // Is there a copy of the old invoice instead of the downpaymentrequest
            DunningLetterSession[] sessions = DunningLetterSessionPersistencyManager.getSessionsByOpenItem(openItem);

            if ((sessions != null) && (sessions.length > 0))
            {
                DunningOpenItemCopyPersistencyManager.replaceOpenItem(null, downPaymentRequest, openItem);
            }
        }

        // The request takes over the dunning grade, last dunning date, reminder status and dunning
        // address from the invoice's open item, including any dunning done while the invoice
        // existed.
        downPaymentRequest.setDunningData(openItem.getDunningGrade(), openItem.getLastDunningDate());
        downPaymentRequest.setReminderStatus(openItem.getReminderStatus());
        downPaymentRequest.setDunningAddress(openItem.getDunningAddress());

        // Only unallocated invoices are removed. An allocated invoice stays, cleared by the credit
        // note created above.
        if (! allocated)
        {
            // Reverse the invoice, or remove it from the batch if it is not journalized
            invoiceTransaction.makeSaveable();
            // Set before the reversal or destruction.
            invoiceTransaction.setIsAutomaticProcessing(true);

            Batch batch = invoiceTransaction.getBatch();

            if (invoiceTransaction.getIsJournalized())
            {
                // A journalized invoice is kept and offset by its reverse transaction, which is
                // added to the same batch and journalized at once.
                invoiceTransaction.reverse(cancelData);
                batch.addTransaction(invoiceTransaction.getReverseTransactionBase());
                invoiceTransaction.getReverseTransactionBase().journalize();
            }
            else
            {
                // An unjournalized invoice is destroyed and removed from its batch. If that leaves
                // the batch empty, the batch is destroyed too.
                invoiceTransaction.destroy();
                batch.removeTransaction(invoiceTransaction);
            }

            if (batch.isEmpty())
            {
                batch.makeSaveable();
                batch.destroy();
            }
        }
    }

    /*
     * Reverses the invoices created for the down payment requests and resets the state of the down
     * payment requests. Payments allocated to these invoices are regenerated as down payments, and the
     * original cash transactions are reversed.
     */
    public static void resetInvoices(CancelData cancelData, DownPaymentRequestOpenItem[] downPaymentRequestOpenItems)
        throws BusinessDomainException
    {
        // Invoices are gathered first and reversed only after the down payments have been
        // generated, so the allocations read by generateDownPayments still exist at that point.
        List<InvoiceTransaction> invoices = new ArrayList<InvoiceTransaction>();
        // Keyed by allocation object id. Several invoices cleared by one payment allocation share
        // a single Payment, and all their allocation amounts collect there.
        Map<String, Payment> paymentsMap = new HashMap<String, Payment>();

        for (int i = 0; i < downPaymentRequestOpenItems.length; i++)
        {
            InvoiceTransaction invoice = downPaymentRequestOpenItems[i].getInvoiceTransaction();

            if (invoice == null)
            {
                continue;
            }

            invoices.add(invoice);

            OpenItem openItem = invoice.getPersonalAccountEntry().getOpenItems()[0];
            // Passing true for journalized skips the persistent session lookups in checkSession,
            // so only sessions linked directly to the open item, or to its currency revaluation
            // allocations, block the reset.
            checkSession(openItem, PostBackDownPaymentRequestReasonEnum.PBDPRR_REVERSING, true, false);

            BigDecimal openAmount = null;

            if (openItem.getIsAllocated())
            {
                openAmount = openItem.getOpenAmount();

                AllocationAmount[] allocationAmounts = openItem.getAllocationAmounts();

                for (int j = 0; j < allocationAmounts.length; j++)
                {
                    AllocationAmount allocationAmount = allocationAmounts[j];
                    OpenItemAllocation openItemAllocation = allocationAmount.getOpenItemAllocation();

                    // Only allocations of type DONE or NOTDONE count. The allocation must have a
                    // payment receipt whose open item has a personal account entry and is a
                    // payment receipt. Every other allocation amount is skipped and does not
                    // become a down payment.
                    if (((openItemAllocation.getAllocationType() != InvoiceAllocationType.DONE) &&
                        (openItemAllocation.getAllocationType() != InvoiceAllocationType.NOTDONE)) ||
                        (openItemAllocation.getPaymentReceipt() == null) ||
                        (openItemAllocation.getPaymentReceipt().getOpenItem().getPersonalAccountEntry() == null) ||
                        (! openItemAllocation.getPaymentReceipt().getOpenItem().isPaymentReceipt()))
                    {
                        continue;
                    }

                    Payment payment = paymentsMap.get(openItemAllocation.getObjectid());
                    if (payment == null)
                    {
                        // The first matching amount creates the Payment, and takes the process id
                        // of the invoice open item that is being visited at that point.
                        payment = new Payment(openItemAllocation, openItem.getProcessID());
                        paymentsMap.put(openItemAllocation.getObjectid(), payment);
                    }

                    payment.add(allocationAmount);
                }
            }
            else
            {
                // An unallocated invoice gives its whole invoice amount back to the request.
                // Allocated ones use the invoice item's current open amount instead.
                openAmount =  downPaymentRequestOpenItems[i].getInvoiceAmount();
            }

            OpenItem downPaymentRequest = downPaymentRequestOpenItems[i].getDownPaymentRequest();

            downPaymentRequest.makeSaveable();
            // Recomputes the request's open, down payment, base and secondary amounts from the
            // amount chosen above. This is the same capping logic as in
            // postBackDownPaymentRequest.
            changeStatus(downPaymentRequest, openAmount);

            DunningLetterSession dunningLetterSession = openItem.getDunningLetterSession();

            // Unlike postBackDownPaymentRequest, dunning data is copied back only when a dunning
            // session is attached, and the copies are always re-pointed.
            if (dunningLetterSession != null)
            {
                openItem.setDunningLetterSession(null);
                downPaymentRequest.setDunningLetterSession(dunningLetterSession);
                DunningOpenItemCopyPersistencyManager.replaceOpenItem(dunningLetterSession, downPaymentRequest, openItem);

                downPaymentRequest.setDunningData(openItem.getDunningGrade(), openItem.getLastDunningDate());
                downPaymentRequest.setReminderStatus(openItem.getReminderStatus());
                downPaymentRequest.setDunningAddress(openItem.getDunningAddress());
            }

            // Clears the link so the pairing no longer refers to the invoice that is about to be
            // reversed.
            downPaymentRequestOpenItems[i].setInvoiceTransaction(null);
        }

        // Every Payment in the map is checked and turned into a new cash transaction here. The
        // list returned holds the original cash transactions, which are reversed further down.
        List<CashTransaction> cashTransactions = generateDownPayments(paymentsMap);

        for (int i = 0; i < invoices.size(); i++)
        {
            InvoiceTransaction invoice = invoices.get(i);

            invoice.makeSaveable();

            // An unjournalized invoice is journalized first, so that it can be offset by a reverse
            // transaction instead of being destroyed.
            if (! invoice.getIsJournalized())
            {
                invoice.journalize();
            }

            // The flags set here tell reverse() to journalize adjustments and cancel the invoice's
            // allocations. The down payments created above stand in for those allocations.
            invoice.setJournaliseAdjustments(true);
            invoice.setShouldCancelInvoiceAllocation(true);
            invoice.setFromGenerateDownPayment(true);
            invoice.setIsAutomaticProcessing(true);

            // Create the reverse transaction Base
            invoice.reverse(cancelData);
            invoice.getBatch().addTransaction(invoice.getReverseTransactionBase());
            invoice.getReverseTransactionBase().journalize();
        }

        // Each original cash transaction whose payment was copied is journalized if needed and
        // then reversed in its own batch. Together with the copy, this replaces the payment's
        // allocation against the invoice.
        for (int i = 0; i < cashTransactions.size(); i++)
        {
            CashTransaction cashTransaction = cashTransactions.get(i);

            cashTransaction.makeSaveable();

            if (! cashTransaction.getIsJournalized())
            {
                cashTransaction.journalize();
            }

            Batch batch = cashTransaction.getBatch();
            // The batch's journalized flag is read before the reversal is added and is set back to
            // true afterwards, so adding the reverse transaction does not leave a journalized
            // batch marked as unjournalized.
            boolean isJournalised = batch.getIsJournalized();

            // The reversal of a cash transaction keeps the original sequence number, unlike the
            // invoice reversals, which use the caller's cancel data as given.
            CancelData cd = new CancelDataBuilder(cancelData.getFinancialYear(), cancelData.getTransactionDate())
                .withMustUseOriginalSequenceNumber(true).build();

            // Create the reverse transaction Base
            cashTransaction.reverse(cd);
            batch.addTransaction(cashTransaction.getReverseTransactionBase());
            cashTransaction.getReverseTransactionBase().journalize();

            if (isJournalised)
            {
                batch.setIsJournalized(true);
            }
        }
    }

    // -----------------------------------------------------------------------
    //   PRIVATE
    // -----------------------------------------------------------------------

    private static InvoiceTransaction createInvoiceTransaction(Batch batch, OpenItem downPaymentRequest,
        Date transactionDate, FinancialYear financialYear, InvoiceTransaction downPaymentFinalInvoice, boolean isCreditNote, OpenItem invoice)
        throws BusinessDomainException
    {
        // Builds a complete invoice or credit note for the request's personal account, with one
        // personal account entry and one open item. The counter entries go to the finance setup's
        // intermediate account for down payment requests. Customers get receivable transactions
        // with sales categories and output tax; all other accounts get payable transactions with
        // purchase categories and input tax.
        PersonalAccount personalAccount = downPaymentRequest.getPersonalAccount();

        NominalTransactionBase base;
        DocumentCategoryType documentCategory;
        boolean isInputTax;

        if (personalAccount.isCustomer())
        {
            base = new InvoiceReceivableTransaction(batch, 0);

            if (isCreditNote)
            {
                documentCategory = DocumentCategoryType.SALESCREDITNOTES;
            }
            else
            {
                documentCategory = DocumentCategoryType.SALESINVOICES;
            }

            isInputTax = false;
        }
        else
        {
            base = new InvoicePayableTransaction(batch, 0);

            if (isCreditNote)
            {
                documentCategory = DocumentCategoryType.PURCHASECREDITNOTES;
            }
            else
            {
                documentCategory = DocumentCategoryType.PURCHASEINVOICES;
            }

            isInputTax = true;
        }

        FinanceSetup financeSetup = batch.getCompany().getFinanceSetup();
        TaxCode taxCode = null;
        Date taxDate = null;
        Date documentDate = null;
        BigDecimal total;
        ConversionRate conversionRate;

        if (isCreditNote)
        {
            // The credit note amount is the invoice open item's current open amount, and its tax
            // code and conversion rate are taken from that open item as well.
            total = invoice.getOpenAmount();

            if (invoice.getTaxRate() != null)
            {
                taxCode = invoice.getTaxRate().getTaxCode();
            }

            conversionRate = invoice.getConversionRate();

            // Dates come from the final invoice's cancel data when set. Each missing date falls
            // back separately to the final invoice's own tax or document date.
            if (downPaymentFinalInvoice.getCancelData() != null)
            {
                taxDate = downPaymentFinalInvoice.getCancelData().getTaxDate();
                documentDate = downPaymentFinalInvoice.getCancelData().getDocumentDate();
            }

            if (taxDate == null)
            {
                taxDate = downPaymentFinalInvoice.getTaxDate();
            }

            if (documentDate == null)
            {
                documentDate = downPaymentFinalInvoice.getDocumentDate();
            }
        }
        else
        {
            total = downPaymentRequest.getOpenAmount();
            taxCode = downPaymentRequest.getDownPaymentTaxCode();

            // A request without a tax code is rejected only when the final invoice's jurisdiction
            // requires a down payment tax code. Otherwise the invoice is posted with a null tax
            // code.
            if ((taxCode == null) &&
                downPaymentFinalInvoice.getTransactionManager().getJurisdiction().downPaymentTaxCodeRequired())
            {
                throw TransactionExceptionMapper.makeDownPaymentRequestWithoutTaxCodeDomainException(
                    downPaymentRequest.getReferenceNumber());
            }

            conversionRate = downPaymentRequest.getConversionRate();

            // Take the conversionrate of the Invoice transaction when the entered currencies are the same
            if (PersistentObjectUtils.haveEqualObjectids(
                downPaymentFinalInvoice.getEnteredCurrency(), downPaymentRequest.getEnteredCurrency()))
            {
                conversionRate = downPaymentFinalInvoice.getConversionRate();
            }

            taxDate = downPaymentRequest.getTaxDate();
            documentDate = downPaymentRequest.getDocumentDate();
        }

        // A missing tax date falls back to the document date, in both the credit note and the
        // invoice case.
        if (taxDate == null)
        {
            taxDate = documentDate;
        }

        NominalTransactionBaseManager.fillTransactionBase(base, transactionDate, documentDate, taxDate,
            downPaymentRequest.getReferenceNumber(), financeSetup, financialYear, total,
            downPaymentRequest.getEnteredCurrency(), conversionRate, isInputTax, isInputTax, true, taxCode,
            null, null, documentCategory, downPaymentRequest.getProcessID(), CurrencyType.BASE_CURRENCY);

        ((InvoiceTransaction) base).setPersonalAccount(personalAccount);

        if (isCreditNote)
        {
            ((InvoiceTransaction) base).setUseType(TransactionUseTypeEnum.TUTE_DOWN_PAYMENT_REQUEST_CREDITNOTE);
        }
        else
        {
            ((InvoiceTransaction) base).setUseType(TransactionUseTypeEnum.TUTE_DOWN_PAYMENT_REQUEST_INVOICE);
        }

        DiscountType discountType = DiscountType.NO_DISCOUNT;
        boolean withDiscount = false;

        // Only invoices can carry a discount, and only when the request has a non-zero first
        // percentage discount. The discount is then applied as COMPLETE, and withDiscount is
        // passed on to the ledger entry creation.
        if ((! isCreditNote) &&
            (! BigDecimalMapper.isZeroOrNull(OpenItemDiscountManager.getFirstPercentDiscount(downPaymentRequest))))
        {
            discountType = DiscountType.COMPLETE;
            withDiscount = true;
        }

        ((InvoiceTransaction) base).setDiscountType(discountType);

        PersonalAccountEntry paEntry = createPaEntry((InvoiceTransaction) base, total, downPaymentRequest, isCreditNote);
        ((InvoiceTransaction) base).setPersonalAccountEntry(paEntry);

        // The intermediate account is required. Without it the method throws, after the
        // transaction and its personal account entry have already been built in memory.
        NominalLedgerAccount account = ((InvoiceTransaction) base).getFinanceSetup().getIntermediateAccountForDownPaymentRequests();

        if (account == null)
        {
            throw TransactionExceptionMapper.makeIntermediateAccountForDownPaymentRequestsMissingDomainException();
        }

        CustSupAddress persAccAddress;

        // One-off accounts take the address stored on the request; all others take the account's
        // own address. Its short form becomes the description of the ledger entries.
        if (personalAccount.getOneOffAccount())
        {
            persAccAddress = downPaymentRequest.getOneOffAccountAddress();
        }
        else
        {
            persAccAddress = personalAccount.getAddress();
        }

        String description = persAccAddress.getShortAddress();
        boolean useNotDueTaxAccount = true;

        //TODO What about use transaction base after creation???
        NLAccountSplit nlAccountSplit =
            NominalLedgerEntryManager.createNLEntries(base, taxCode, taxDate, true,  isInputTax, description,
                account.getNLAccountCompanySetting(((InvoiceTransaction) base).getCompany()), ! paEntry.getIsDebit(),
                total, withDiscount, true,
                true, false, null, null, null, false);

        ((InvoiceTransaction) base).setNominalEntries(nlAccountSplit.getNominalEntries());
        ((InvoiceTransaction) base).setTaxEntries(nlAccountSplit.getTaxEntries());

        ((InvoiceTransaction) base).rework();

        return (InvoiceTransaction) base;
    }

    /**
     * Debit or credit follows the account type and the document: a customer invoice is debit, a
     * customer credit note credit, a supplier invoice credit, and a supplier credit note debit.
     */
    private static PersonalAccountEntry createPaEntry(InvoiceTransaction invoiceTransaction, BigDecimal amount, OpenItem downPaymentRequest,
        boolean isCreditNote)
        throws BusinessDomainException
    {
        PersonalAccountEntry paEntry = new PersonalAccountEntry(invoiceTransaction);
        PersonalAccount personalAccount = downPaymentRequest.getPersonalAccount();

        boolean isDebit = personalAccount.isCustomer();

        if (isCreditNote)
        {
            isDebit = ! isDebit;
        }

        PersonalAccountEntryManager.fillPersonalAccountEntry(paEntry, personalAccount, downPaymentRequest.getOneOffAccountAddress(), isDebit,
            amount, "", new String[0], false, null, null, null, invoiceTransaction.getTransactionDate(), invoiceTransaction.getFinancialYear(), false);

        // Exactly one open item is created. Callers rely on this when they read getOpenItems()[0].
        OpenItem[] openItems = new OpenItem[1];
        openItems[0] = new OpenItem(paEntry, personalAccount.getAccountingCompany());

        OpenItemType openItemType;

        if (isCreditNote)
        {
            openItemType = OpenItemType.CREDITNOTE;
        }
        else
        {
            openItemType = OpenItemType.INVOICE;
        }

        // Payment terms, due and value dates, bank and payment details, withhold dates, addresses,
        // analysis codes and representative are copied from the request, so the new item is
        // settled and dunned like the request.
        openItems[0].setOpenItemType(openItemType, TransactionHelper.getIsDebit(paEntry));
        openItems[0].setTermOfPayment(downPaymentRequest.getTermOfPayment());
        openItems[0].setDirectDebitOrPaymentDetails(downPaymentRequest.getDirectDebitOrPaymentDetails());
        openItems[0].setDueDate(downPaymentRequest.getDueDate());
        openItems[0].setForcedPayment(downPaymentRequest.getForcedPayment());
        openItems[0].setNote(paEntry.getDescription());
        openItems[0].setPaymentType(downPaymentRequest.getPaymentType());
        openItems[0].setBankAddress(downPaymentRequest.getBankAddress());
        openItems[0].setEsrPayment(downPaymentRequest.getEsrPayment());
        openItems[0].setValueDate(downPaymentRequest.getValueDate());
        openItems[0].setWithholdDirectDebitOrPaymentToDate(downPaymentRequest.getWithholdDirectDebitOrPaymentToDate());
        openItems[0].setWithholdReminderToDate(downPaymentRequest.getWithholdReminderToDate());
        openItems[0].setOneOffAccountAddress(downPaymentRequest.getOneOffAccountAddress());
        openItems[0].setIsDownPayment(paEntry.getIsDownPayment());
        openItems[0].setAnalysisCodes(downPaymentRequest.getAnalysisCodes());
        openItems[0].setRepresentative(downPaymentRequest.getRepresentative());
        openItems[0].setDeliveryAddress(downPaymentRequest.getDeliveryAddress());

        // Only invoices inherit the request's dunning grade, date, reminder status and address.
        // Credit notes start without dunning data.
        if (! isCreditNote)
        {
            openItems[0].setDunningData(downPaymentRequest.getDunningGrade(), downPaymentRequest.getLastDunningDate());
            openItems[0].setReminderStatus(downPaymentRequest.getReminderStatus());
            openItems[0].setDunningAddress(downPaymentRequest.getDunningAddress());
        }

        paEntry.setOpenItems(openItems);

        return paEntry;
    }

    /**
     * Throws a domain exception at the first session that holds the open item and returns normally
     * when none does. isRemainder selects the remainder messages and adds the dunning checks; for
     * non-remainder items a dunning session never blocks. The direct links and currency
     * revaluation allocations are always checked. The persistent lookups run only when
     * isJournalised is false.
     */
    private static void checkSession(OpenItem openItem, PostBackDownPaymentRequestReasonEnum postBackReason,
        boolean isJournalised, boolean isRemainder)
        throws BusinessDomainException
    {
        if (openItem.getGeneratePaymentSession() != null)
        {
            makePostBackErrorMessage(postBackReason, OpenItemProcessingProgramType.GENERATE_PAYMENT_SESSION,
                openItem.getGeneratePaymentSession().getName(), openItem.getReferenceNumber(), isRemainder);
        }

        if (openItem.getBankStatementPostingSession() != null)
        {
            makePostBackErrorMessage(postBackReason, OpenItemProcessingProgramType.BANK_STATEMENT_POSTING_SESSION,
                openItem.getBankStatementPostingSession().getName(), openItem.getReferenceNumber(), isRemainder);
        }

        if (openItem.getAdvicePostingSession() != null)
        {
            makePostBackErrorMessage(postBackReason, OpenItemProcessingProgramType.ADVICE_POSTING_SESSION,
                openItem.getAdvicePostingSession().getAdviceNumber(), openItem.getReferenceNumber(), isRemainder);
        }

        if (openItem.getInstalment() != null)
        {
            makePostBackErrorMessage(postBackReason, OpenItemProcessingProgramType.INSTALMENT,
                openItem.getInstalment().getContractNumber(), openItem.getReferenceNumber(), isRemainder);
        }

        if (openItem.getAccountCleanupSession() != null)
        {
            makePostBackErrorMessage(postBackReason, OpenItemProcessingProgramType.ACCOUNT_CLEANUP_SESSION,
                openItem.getAccountCleanupSession().getName(), openItem.getReferenceNumber(), isRemainder);
        }

        if (openItem.getCurrencyRevaluationSession() != null)
        {
            makePostBackErrorMessage(postBackReason, OpenItemProcessingProgramType.CURRENCY_REVALUATION_SESSION,
                openItem.getCurrencyRevaluationSession().getCode(), openItem.getReferenceNumber(), isRemainder);
        }

        // Dunning sessions block only remainder open items. A request invoice that is being dunned
        // can still be posted back, and its dunning data moves to the request.
        if (isRemainder && (openItem.getDunningLetterSession() != null))
        {
            makePostBackErrorMessage(postBackReason, OpenItemProcessingProgramType.DUNNING_SESSION,
                openItem.getDunningLetterSession().getCode(), openItem.getReferenceNumber(), isRemainder);
        }

        // An allocation that is a currency revaluation blocks the open item if any revaluation
        // session refers to that allocation. The session codes are joined with slashes.
        AllocationAmount[] allocationAmounts = openItem.getAllocationAmounts();

        for (int i = 0; i < allocationAmounts.length; i++)
        {
            OpenItemAllocation openItemAllocation = allocationAmounts[i].getOpenItemAllocation();

            if (openItemAllocation.isCurrencyRevaluation())
            {
                List<String> oids = new ArrayList<String>();
                oids.add(openItemAllocation.getObjectid());

                CurrencyRevaluationSession[] currencyRevaluationSessions =
                    CurrencyRevaluationSessionPersistencyManager.getSessionsByOpenItemAllocations(oids);

                if ((currencyRevaluationSessions != null) && (currencyRevaluationSessions.length > 0))
                {
                    StringBuffer s = new StringBuffer();

                    for (int j = 0; j < currencyRevaluationSessions.length; j++)
                    {
                        s.append(currencyRevaluationSessions[j].getCode());
                        s.append('/');
                    }

                    makePostBackErrorMessage(postBackReason, OpenItemProcessingProgramType.CURRENCY_REVALUATION_SESSION,
                        s.toString(), openItem.getReferenceNumber(), isRemainder);
                }
            }
        }

        // For unjournalized items, each session type is also searched by open item. Names are
        // joined with a trailing slash, so two payment sessions S1 and S2 on reference R7 produce
        // the message value "S1/S2//R7".
        if (! isJournalised)
        {
            FinancePaymentSession[] paymentSessions =
                UtilitiesManager.getBean(
                    "financePaymentSessionPersistencyManager", IFinancePaymentSessionPersistencyManager.class).getSessionsByOpenItem(openItem);

            if ((paymentSessions != null) && (paymentSessions.length > 0))
            {
                StringBuffer  s = new StringBuffer();

                for (int i = 0; i < paymentSessions.length; i++)
                {
                    s.append(paymentSessions[i].getName());
                    s.append('/');
                }

                makePostBackErrorMessage(postBackReason, OpenItemProcessingProgramType.GENERATE_PAYMENT_SESSION,
                    s.toString(), openItem.getReferenceNumber(), isRemainder);
            }

            BankStatementPostingSession[] bsiSessions = BankStatementPostingSessionPersistencyManager.getSessionsByOpenItem(openItem);

            if ((bsiSessions != null) && (bsiSessions.length > 0))
            {
                StringBuffer s = new StringBuffer();

                for (int i = 0; i < bsiSessions.length; i++)
                {
                    s.append(bsiSessions[i].getName());
                    s.append('/');
                }

                makePostBackErrorMessage(postBackReason, OpenItemProcessingProgramType.BANK_STATEMENT_POSTING_SESSION,
                    s.toString(), openItem.getReferenceNumber(), isRemainder);
            }

            AdvicePostingSession[] adviceSessions = AdvicePostingSessionPersistencyManager.getSessionsByOpenItem(openItem);

            if ((adviceSessions != null) && (adviceSessions.length > 0))
            {
                StringBuffer s = new StringBuffer();

                for (int i = 0; i < adviceSessions.length; i++)
                {
                    s.append(adviceSessions[i].getAdviceNumber());
                    s.append('/');
                }

                makePostBackErrorMessage(postBackReason, OpenItemProcessingProgramType.ADVICE_POSTING_SESSION,
                    s.toString(), openItem.getReferenceNumber(), isRemainder);
            }

            Instalment[] instalmentSessions = InstalmentPersistencyManager.getSessionsByOpenItem(openItem);

            if ((instalmentSessions != null) && (instalmentSessions.length > 0))
            {
                StringBuffer s = new StringBuffer();

                for (int i = 0; i < instalmentSessions.length; i++)
                {
                    s.append(instalmentSessions[i].getContractNumber());
                    s.append('/');
                }

                makePostBackErrorMessage(postBackReason, OpenItemProcessingProgramType.INSTALMENT,
                    s.toString(), openItem.getReferenceNumber(), isRemainder);
            }

            AccountCleanupSession[] accountCleanupSessions = AccountCleanupSessionPersistencyManager.getSessionsByOpenItem(openItem);

            if ((accountCleanupSessions != null) && (accountCleanupSessions.length > 0))
            {
                StringBuffer s = new StringBuffer();

                for (int i = 0; i < accountCleanupSessions.length; i++)
                {
                    s.append(accountCleanupSessions[i].getName());
                    s.append('/');
                }

                makePostBackErrorMessage(postBackReason, OpenItemProcessingProgramType.ACCOUNT_CLEANUP_SESSION,
                    s.toString(), openItem.getReferenceNumber(), isRemainder);
            }

            CurrencyRevaluationSession[] currencyRevaluationSessions =
                CurrencyRevaluationSessionPersistencyManager.getSessionsByOpenItem(openItem);

            if ((currencyRevaluationSessions != null) && (currencyRevaluationSessions.length > 0))
            {
                StringBuffer s = new StringBuffer();

                for (int i = 0; i < currencyRevaluationSessions.length; i++)
                {
                    s.append(currencyRevaluationSessions[i].getCode());
                    s.append('/');
                }

                makePostBackErrorMessage(postBackReason, OpenItemProcessingProgramType.CURRENCY_REVALUATION_SESSION,
                    s.toString(), openItem.getReferenceNumber(), isRemainder);
            }

            if (isRemainder)
            {
                DunningLetterSession[] dunningLetterSessions = DunningLetterSessionPersistencyManager.getSessionsByOpenItem(openItem);

                if ((dunningLetterSessions != null) && (dunningLetterSessions.length > 0))
                {
                    StringBuffer s = new StringBuffer();

                    for (int i = 0; i < dunningLetterSessions.length; i++)
                    {
                        s.append(dunningLetterSessions[i].getCode());
                        s.append('/');
                    }

                    makePostBackErrorMessage(postBackReason, OpenItemProcessingProgramType.DUNNING_SESSION,
                        s.toString(), openItem.getReferenceNumber(), isRemainder);
                }
            }
        }
    }

    /**
     * Throws for every session type except DUNNING_SESSION when isRemainder is false, which
     * returns normally. Remainder items get the remainder exception. Otherwise the reason value
     * picks the exception: 0 for removing, 1 for deleting the final invoice, 2 for reversing the
     * final invoice. Any other value raises IllegalArgumentException.
     */
    private static void makePostBackErrorMessage(PostBackDownPaymentRequestReasonEnum postBackReason,
        OpenItemProcessingProgramType sessionType, String sessionName, String referenceNumber, boolean isRemainder)
        throws BusinessDomainException
    {
        // Null-safe string conversion builds the message value as session name, slash, reference
        // number.
        String value = StringMapper.toString(sessionName) + "/" + StringMapper.toString(referenceNumber);

        switch (sessionType)
        {
            case DUNNING_SESSION :
                if (isRemainder)
                {
                    throw TransactionExceptionMapper.makeRemainderOIInDunningLetterSessionDomainException(value);
                }

                break;

            // In this case and the cases below, both the if and the else branch throw, so control
            // never falls through into the next case label.
            case ACCOUNT_CLEANUP_SESSION :
                if (isRemainder)
                {
                    throw TransactionExceptionMapper.makeRemainderOIInAccountCleanupSessionDomainException(value);
                }
                else
                {
                    switch (postBackReason.value())
                    {
                        case 0 :
                            throw TransactionExceptionMapper.makeRemovingDownPaymentRequestInAccountCleanupSessionDomainException(value);

                        case 1 :
                            throw TransactionExceptionMapper.makeDeletingFinalInvoiceDownPaymentRequestInAccountCleanupSessionDomainException(value);

                        case 2 :
                            throw TransactionExceptionMapper.makeReversingFinalInvoiceDownPaymentRequestInAccountCleanupSessionDomainException(value);

                        default :
                            throw new IllegalArgumentException(TextFactory.makeArgumentNotSupported(postBackReason.value()));
                   }
                }

            case INSTALMENT :
                if (isRemainder)
                {
                    throw TransactionExceptionMapper.makeRemainderOIInInstalmentSessionDomainException(value);
                }
                else
                {
                    switch (postBackReason.value())
                    {
                        case 0 :
                            throw TransactionExceptionMapper.makeRemovingDownPaymentRequestInInstalmentSessionDomainException(value);

                        case 1 :
                            throw TransactionExceptionMapper.makeDeletingFinalInvoiceDownPaymentRequestInInstalmentSessionDomainException(value);

                        case 2 :
                            throw TransactionExceptionMapper.makeReversingFinalInvoiceDownPaymentRequestInInstalmentSessionDomainException(value);

                        default :
                            throw new IllegalArgumentException(TextFactory.makeArgumentNotSupported(postBackReason.value()));
                    }
                }

            case ADVICE_POSTING_SESSION :
                if (isRemainder)
                {
                    throw TransactionExceptionMapper.makeRemainderOIInAdvicePostingSessionDomainException(value);
                }
                else
                {
                    switch (postBackReason.value())
                    {
                        case 0 :
                            throw TransactionExceptionMapper.makeRemovingDownPaymentRequestInAdvicePostingSessionDomainException(value);

                        case 1 :
                            throw TransactionExceptionMapper.makeDeletingFinalInvoiceDownPaymentRequestInAdvicePostingSessionDomainException(value);

                        case 2 :
                            throw TransactionExceptionMapper.makeReversingFinalInvoiceDownPaymentRequestInAdvicePostingSessionDomainException(value);

                        default :
                            throw new IllegalArgumentException(TextFactory.makeArgumentNotSupported(postBackReason.value()));
                    }
                }

            case BANK_STATEMENT_POSTING_SESSION :
                if (isRemainder)
                {
                    throw TransactionExceptionMapper.makeRemainderOIInBSISessionDomainException(value);
                }
                else
                {
                    switch (postBackReason.value())
                    {
                        case 0 :
                            throw TransactionExceptionMapper.makeRemovingDownPaymentRequestInBsiSessionDomainException(value);

                        case 1 :
                            throw TransactionExceptionMapper.makeDeletingFinalInvoiceDownPaymentRequestInBsiSessionDomainException(value);

                        case 2 :
                            throw TransactionExceptionMapper.makeReversingFinalInvoiceDownPaymentRequestInBsiSessionDomainException(value);

                        default :
                            throw new IllegalArgumentException(TextFactory.makeArgumentNotSupported(postBackReason.value()));
                    }
                }

            case GENERATE_PAYMENT_SESSION :
                if (isRemainder)
                {
                    throw TransactionExceptionMapper.makeRemainderOIInPaymentSessionDomainException(value);
                }
                else
                {
                    switch (postBackReason.value())
                    {
                        case 0 :
                            throw TransactionExceptionMapper.makeRemovingDownPaymentRequestInPaymentSessionDomainException(value);

                        case 1 :
                            throw TransactionExceptionMapper.makeDeletingFinalInvoiceDownPaymentRequestInPaymentSessionDomainException(value);

                        case 2 :
                            throw TransactionExceptionMapper.makeReversingFinalInvoiceDownPaymentRequestInPaymentSessionDomainException(value);

                        default :
                            throw new IllegalArgumentException(TextFactory.makeArgumentNotSupported(postBackReason.value()));
                    }
                }

            case CURRENCY_REVALUATION_SESSION :
                if (isRemainder)
                {
                    throw TransactionExceptionMapper.makeRemainderOIInCurrencyRevaluationSessionDomainException(value);
                }
                else
                {
                    switch (postBackReason.value())
                    {
                        case 0 :
                            throw TransactionExceptionMapper.makeRemovingDownPaymentRequestInCurrencyRevaluationSessionDomainException(value);

                        case 1 :
                            throw TransactionExceptionMapper.makeDeletingFinalInvoiceDownPaymentRequestInCurrencyRevaluationSessionDomainException(value);

                        case 2 :
                            throw TransactionExceptionMapper.makeReversingFinalInvoiceDownPaymentRequestInCurrencyRevaluationSessionDomainException(value);

                        default :
                        throw new IllegalArgumentException(TextFactory.makeArgumentNotSupported(postBackReason.value()));
                    }
                }

            // Any session type without a case raises IllegalArgumentException naming that type.
            default :
                throw new IllegalArgumentException(TextFactory.makeArgumentNotSupported(sessionType));
        }
    }

    /**
     * Used when the invoice open item is already allocated. It throws in every case: values 0, 1
     * and 2 each have their own "has been allocated" exception, and any other value raises
     * IllegalArgumentException.
     */
    private static void makePostBackErrorMessage(PostBackDownPaymentRequestReasonEnum postBackReason, String referenceNumber)
        throws BusinessDomainException
    {
        switch (postBackReason.value())
        {
            case 0 :
                throw TransactionExceptionMapper
                    .makeRemovingDownPaymentRequestHasBeenAllocatedDomainException(StringMapper.toString(referenceNumber));

            case 1 :
                throw TransactionExceptionMapper
                    .makeDeletingFinalInvoiceDownPaymentRequestHasBeenAllocatedDomainException(StringMapper.toString(referenceNumber));

            case 2 :
                throw TransactionExceptionMapper
                    .makeReversingFinalInvoiceDownPaymentRequestHasBeenAllocatedDomainException(StringMapper.toString(referenceNumber));

            default :
                throw new IllegalArgumentException(TextFactory.makeArgumentNotSupported(postBackReason.value()));
        }
    }

    /**
     * Returns the smaller of the two amounts and passes null straight through. For example, 1200
     * against an original of 1000 gives 1000, and 400 gives 400. originalAmount must be non-null
     * whenever openAmount is non-null.
     */
    private static BigDecimal makeOpenAmount(BigDecimal openAmount, BigDecimal originalAmount)
    {
        if (openAmount == null)
        {
            return null;
        }

        BigDecimal result;

        if (openAmount.compareTo(originalAmount) > 0)
        {
            result = originalAmount;
        }
        else
        {
            result = openAmount;
        }

        return result;
    }

    private static void executeOpenItemAllocation(OpenItem invoice, OpenItem creditNote)
        throws BusinessDomainException
    {
        // The allocation takes its company, financial year, date and personal account from the
        // credit note, and its secondary currency rates from it too. It is marked DONE straight
        // away.
        OpenItemAllocation result = new OpenItemAllocation(creditNote.getPersonalAccount().getAccountingCompany(),
            creditNote.getFinancialYear(), creditNote.getTransactionDate(),
            null, creditNote.getPersonalAccount(), false);
        result.setAllocationType(InvoiceAllocationType.DONE);

        result.setSeccurrConversionRates(creditNote);

        ConversionRate conversionRate;
        conversionRate = invoice.getConversionRate();

        // Each side is allocated with the absolute value of its own open amount, and both use the
        // invoice's conversion rate. The credit note's total equals the invoice's open amount, so
        // the two sides are equal and the invoice is cleared.
        AllocationAmount[] aas = new AllocationAmount[2];

        // Both sides use the conversion rate of the invoice
        aas[0] = AllocationAmountManager.createAllocationAmount(
            invoice, result, invoice.getOpenAmount().abs(), null, conversionRate, null);

        aas[1] = AllocationAmountManager.createAllocationAmount(
            creditNote, result, creditNote.getOpenAmount().abs(), null, conversionRate, null);

        result.setAllocationAmounts(aas);

        result.rework();
    }

   /*
    *  For each payment allocated to a down payment request invoice, a copy of its cash transaction is
    *  created in the same batch. If the payment covers more than the allocated invoices, the remainder
    *  stays on the original entry and a down payment entry is added for each invoice; otherwise the
    *  original entry becomes the down payment for the first invoice and further invoices get their own
    *  down payment entries. The original cash transactions are returned.
    */
    private static List<CashTransaction> generateDownPayments(Map<String, Payment> paymentsMap)
        throws BusinessDomainException
    {
        List<CashTransaction> cashTransactions = new ArrayList<CashTransaction>();

        for (Payment payment : paymentsMap.values())
        {
            // Runs every check before anything is copied. A payment with allocated remainders,
            // blocking sessions, invoices on the receipt's debit side, zero settlements or a
            // foreign currency stops the reset here.
            checkPayment(payment);

            OpenItemAllocation openItemAllocation = payment.getOpenItemAllocation();
            OpenItem openItem = openItemAllocation.getPaymentReceipt().getOpenItem();
            String processId = payment.getProcessId();

            PersonalAccountEntry paEntry = openItem.getPersonalAccountEntry();
            CashTransaction transaction = (CashTransaction) paEntry.getTransaction();
            cashTransactions.add(transaction);

            // The original cash transaction is copied through its IDL struct, with object ids
            // nulled. The copy is therefore filled as a new transaction with new objects, and the
            // original is left as it is for the later reversal.
            CashTransactionStruct s = CashTransactionMapper.toIdl(transaction, null);

            Batch b = transaction.getBatch();
            b.setTransaction(transaction);
            // A closed batch is opened only while the copy is added and reworked, and it is closed
            // again afterwards.
            boolean isClosed = b.getIsClosed();

            if (isClosed)
            {
                b.setIsClosed(false);
            }

            CashTransaction newTransaction = new CashTransaction(b);

            CashTransactionMapper.setObjectidToNull(s);
            newTransaction.setFromGenerateDownPayment(true);

            CashTransactionMapper.fillCashTransaction(s, newTransaction);
            b.addTransaction(newTransaction);

            // Finds the copy of the payment's own personal account entry among the new
            // transaction's entries. Its open item supplies the payment type and bank statement
            // data reused for every down payment entry.
            PersonalAccountEntry newPaEntry = getNewPaEntry(paEntry, newTransaction);

            OpenItem newOpenItem = newPaEntry.getOpenItems()[0];
            ModeOfPayment paymentType = newOpenItem.getPaymentType();
            BankStatementData bankStatementData = newOpenItem.getBankStatementData();

            BigDecimal originalAmount = newPaEntry.getEnteredAmount();
            List<AllocationAmount> allocationAmounts = payment.getAllocationAmounts();

            // Compares the entered amount of the payment entry with the absolute sum of the
            // allocations that were grouped for it. Any difference decides whether a remainder
            // stays as payment.
            BigDecimal downPaymentSum = payment.getPaymentTotalWithSign().abs();

            if (originalAmount.compareTo(downPaymentSum) != 0)
            {
                // Payment larger than its allocations: for example, 1000 paid against allocations
                // of 600 and 300 leaves 100 on the copied entry, plus one down payment entry of
                // 600 and one of 300. If the allocations sum to more than the payment, the method
                // throws.
                BigDecimal difference = originalAmount.subtract(downPaymentSum);

                if (difference.signum() < 0)
                {
                    throw TransactionExceptionMapper.makePaymentAmountLessDomainException(getErrorValue(openItemAllocation));
                }

                newPaEntry.setEnteredAmount(difference);
                newOpenItem.setOriginalAmount(difference);

                // Unless the ledger type value is already 3, the copy is switched to
                // LTE_SEVERALACCOUNTS. The single entry is detached without being destroyed and
                // added again, so more personal account entries can be added to the copy.
                if (newTransaction.getLedgerType().value() != 3)
                {
                    newTransaction.setLedgerType(LedgerTypeEnum.LTE_SEVERALACCOUNTS);
                    newTransaction.setPersonalAccountEntryWithoutDestroy(null);
                    newTransaction.addPersonalAccountEntry(newPaEntry);
                }

                for (int i = 0; i < allocationAmounts.size(); i++)
                {
                    AllocationAmount allocationAmount = allocationAmounts.get(i);

                    PersonalAccountEntry downPaymentPaEntry = createDownPaymentPaEntry(allocationAmount,
                        newTransaction, paymentType, bankStatementData);
                    downPaymentPaEntry.setProcessId(processId);

                    newTransaction.addPersonalAccountEntry(downPaymentPaEntry);
                }
            }
            else
            {
                // Payment equal to its allocations: the copied entry itself becomes the down
                // payment for the first invoice. It is moved to that invoice's account, one-off
                // address, down payment control account, tax code and discount. For example, 900
                // paid against 600 and 300 gives a 600 entry, and a second entry of 300 is added
                // below.
                newPaEntry.setIsDownPayment(true);

                AllocationAmount invoiceAllocationAmount = allocationAmounts.get(0);
                OpenItem invoice = invoiceAllocationAmount.getOpenItem();

                PersonalAccount personalAccount = invoice.getPersonalAccount();
                CustSupAddress oneOffAddress = invoice.getOneOffAccountAddress();

                newPaEntry.setPersonalAccount(personalAccount);
                newPaEntry.setOneOffAccountAddress(oneOffAddress, false);

                NLAccountCompanySetting controlAccount = getDownPaymentControlAccount(
                    personalAccount, newTransaction.getTransactionDate(), newTransaction.getFinancialYear());
                newPaEntry.setAccount (controlAccount);

                // The down payment amount is the absolute foreign settlement amount of the first
                // allocation, not the payment's original entered amount.
                BigDecimal downPaymentAmount = invoiceAllocationAmount.getForeignSettlementAmount().abs();
                newPaEntry.setEnteredAmount(downPaymentAmount);

                TaxCode taxCode = getDownPaymentTaxCode(invoice);
                newPaEntry.setDownPaymentTaxCode(taxCode);

                BigDecimal discount = getDownPaymentDiscountAmount(invoiceAllocationAmount);
                newPaEntry.setDownPaymentDiscountAmount(discount);
                newPaEntry.setProcessId(processId);

                newOpenItem.setOriginalAmount(downPaymentAmount);

                newOpenItem.setIsDownPayment(true);
                newOpenItem.setDownPaymentTaxCode(taxCode);
                newOpenItem.setDownPaymentDiscountAmount(discount);

                newOpenItem.setPersonalAccount(personalAccount);
                newOpenItem.setOneOffAccountAddress(oneOffAddress);

                // With one invoice, the transaction keeps a single entry and gets the process id
                // itself. With more, it is converted to several accounts like the remainder
                // branch, and process ids go on the individual entries.
                if (allocationAmounts.size() > 1)
                {
                    if (newTransaction.getLedgerType().value() != 3)
                    {
                        newTransaction.setLedgerType(LedgerTypeEnum.LTE_SEVERALACCOUNTS);
                        newTransaction.setPersonalAccountEntryWithoutDestroy(null);
                        newTransaction.addPersonalAccountEntry(newPaEntry);
                    }
                }
                else
                {
                    newTransaction.setProcessId(processId);
                }

                // Starts at 1 because the first allocation was absorbed into the copied entry
                // above.
                for (int i = 1; i < allocationAmounts.size(); i++)
                {
                    AllocationAmount allocationAmount = allocationAmounts.get(i);

                    PersonalAccountEntry downPaymentPaEntry = createDownPaymentPaEntry(allocationAmount,
                        newTransaction, paymentType, bankStatementData);
                    downPaymentPaEntry.setProcessId(processId);

                    newTransaction.addPersonalAccountEntry(downPaymentPaEntry);
                }
            }

            newTransaction.rework();

            if (isClosed)
            {
                b.setIsClosed(true);
            }

            // The copy is journalized only when its batch already is, so it matches the state of
            // the batch it was added to.
            if (b.getIsJournalized())
            {
                newTransaction.journalize();
            }
        }

        return cashTransactions;
    }

    /*
     * Sets the open amount of the down payment request to the given amount, capped at its original amount,
     * and updates the down payment, base and secondary currency open amounts accordingly.
     */
    private static void changeStatus(OpenItem downPaymentRequest, BigDecimal amount)
        throws BusinessDomainException
    {
        // amount must be non-null, since it is subtracted from the original amount. Example:
        // original 1000, amount 1200 gives open 1000 and down payment amount 0.
        BigDecimal openAmount = makeOpenAmount(amount, downPaymentRequest.getOriginalAmount());
        BigDecimal paymentAmount = downPaymentRequest.getOriginalAmount().subtract(openAmount);

        downPaymentRequest.setDownPaymentAmount(paymentAmount);
        downPaymentRequest.setDownPaymentDiscountAmount(BigDecimal.ZERO);
        downPaymentRequest.setOpenAmount(openAmount);

        FinanceSetup financeSetup = downPaymentRequest.getFinanceSetup();

        OpenItemSecondaryCurrencyAmounts seccurrOpenAmounts = null;

        if (financeSetup.hasParallelCurrencies())
        {
            OpenItemSecondaryCurrencyAmounts s =
                OpenItemSecondaryCurrencyAmounts.convert(
                    financeSetup, openAmount, downPaymentRequest.getEnteredCurrency(), downPaymentRequest.getSeccurr1ConversionRate(),
                    downPaymentRequest.getSeccurr2ConversionRate(), downPaymentRequest.getSeccurr3ConversionRate(),
                    downPaymentRequest.getSeccurr4ConversionRate());

            BigDecimal seccurr1OpenAmount = makeOpenAmount(s.mSeccurr1Amount, downPaymentRequest.getSeccurr1OriginalAmount());
            BigDecimal seccurr2OpenAmount = makeOpenAmount(s.mSeccurr2Amount, downPaymentRequest.getSeccurr2OriginalAmount());
            BigDecimal seccurr3OpenAmount = makeOpenAmount(s.mSeccurr3Amount, downPaymentRequest.getSeccurr3OriginalAmount());
            BigDecimal seccurr4OpenAmount = makeOpenAmount(s.mSeccurr4Amount, downPaymentRequest.getSeccurr4OriginalAmount());

            seccurrOpenAmounts = new OpenItemSecondaryCurrencyAmounts(
                seccurr1OpenAmount, seccurr2OpenAmount, seccurr3OpenAmount, seccurr4OpenAmount);
        }

        BigDecimal baseOpenAmount = makeOpenAmount(financeSetup.getBaseCurrency().round(
            openAmount.multiply(downPaymentRequest.getConversionRate().getRate())), downPaymentRequest.getBaseOriginalAmount());
        downPaymentRequest.setBaseOpenAmount(baseOpenAmount, seccurrOpenAmounts);
    }

    /*
     * Creating a down-payment paEntry for clearing
     */
    private static PersonalAccountEntry createDownPaymentPaEntry(AllocationAmount invoiceAllocationAmount,
        CashTransaction transaction, ModeOfPayment paymentType, BankStatementData bankStatementData)
        throws BusinessDomainException
    {
        // Each entry takes the invoice's personal account and one-off address, and the absolute
        // settled amount in the entered currency. Its debit side follows whether the cash
        // transaction is a payment. The tax code comes from the invoice's fixed tax rate and the
        // discount from the allocation.
        OpenItem invoice = invoiceAllocationAmount.getOpenItem();
        BigDecimal downPaymentAmount = invoiceAllocationAmount.getForeignSettlementAmount().abs();
        TaxCode taxCode = getDownPaymentTaxCode(invoice);
        BigDecimal discount = getDownPaymentDiscountAmount(invoiceAllocationAmount);

        PersonalAccountEntry result = PersonalAccountEntryManager.createPersonalAccountEntry(
            transaction, invoice.getPersonalAccount(), invoice.getOneOffAccountAddress(), transaction.getIsPayment(),
            downPaymentAmount, "", paymentType, bankStatementData, true, taxCode, discount);

        return result;
    }

    /**
     * Asks the personal account for its control account with the first argument true, for the
     * given date and year, and throws a domain exception carrying the account code when none is
     * found.
     */
    private static NLAccountCompanySetting getDownPaymentControlAccount(PersonalAccount personalAccount,
        Date transactionDate, FinancialYear financialYear)
        throws BusinessDomainException
    {
        NLAccountCompanySetting controlAccount =
            personalAccount.getControlAccount(true, transactionDate, financialYear);

        if (controlAccount == null)
        {
            throw TransactionExceptionMapper.makeNoDownPaymentAccountFoundDomainException(personalAccount.getCode());
        }

        return controlAccount;
    }

    /**
     * Returns null when the open item has no fixed tax rate, so the down payment then carries no
     * tax code.
     */
    private static TaxCode getDownPaymentTaxCode(OpenItem openItem)
        throws BusinessDomainException
    {
        TaxCode taxCode = null;
        TaxRate taxRate = openItem.getFixTaxRate();

        if (taxRate != null)
        {
            taxCode = taxRate.getTaxCode();
        }

        return taxCode;
    }

    /**
     * Non-zero discounts become absolute. Zero or null is returned unchanged, so the caller may
     * receive null.
     */
    private static BigDecimal getDownPaymentDiscountAmount(AllocationAmount allocationAmount)
        throws BusinessDomainException
    {
        BigDecimal discount = allocationAmount.getForeignDiscount();

        if (! BigDecimalMapper.isZeroOrNull(discount))
        {
            discount = discount.abs();
        }

        return discount;
    }

    /**
     * True as soon as a remainder open item of the allocation is allocated by anything other than
     * a currency revaluation. Such a remainder has been used further and blocks regenerating the
     * payment. The break only leaves the inner loop.
     */
    private static boolean hasAllocatedRemainderOpenItems(OpenItemAllocation openItemAllocation)
    {
        boolean result = false;
        RemainderOpenItem[] remainderOpenItems = openItemAllocation.getRemainderOpenItems();

        for (int i = 0; i < remainderOpenItems.length; i++)
        {
            if (remainderOpenItems[i].getOpenItem().getIsAllocated())
            {
                AllocationAmount[] aas = remainderOpenItems[i].getOpenItem().getAllocationAmounts();

                for (int j = 0; j < aas.length; j++)
                {
                    OpenItemAllocation oia = aas[j].getOpenItemAllocation();

                    if (! oia.isCurrencyRevaluation())
                    {
                        result = true;
                        break;
                    }
                }
            }
        }

        return result;
    }

    /**
     * True when no collected invoice amount is on the same debit side as the payment receipt, and
     * also for an empty list. A false result makes checkPayment throw.
     */
    private static boolean isDebitNotEqual(Payment payment)
    {
        boolean result = true;
        AllocationAmount paymentReceipt = payment.getOpenItemAllocation().getPaymentReceipt();
        List<AllocationAmount> allocationAmounts = payment.getAllocationAmounts();

        for (int i = 0; i < allocationAmounts.size(); i++)
        {
            AllocationAmount aa = allocationAmounts.get(i);

            if (aa.getIsDebit() == paymentReceipt.getIsDebit())
            {
                result = false;
                break;
            }
        }

        return result;
    }

    /**
     * Every invoice must have the same entered currency as the payment receipt, compared with
     * equals. A single mismatch returns false.
     */
    private static boolean checkCurrency(Payment payment)
    {
        OpenItem openItem = payment.getOpenItemAllocation().getPaymentReceipt().getOpenItem();
        List<AllocationAmount> allocationAmounts = payment.getAllocationAmounts();

        for (int i = 0; i < allocationAmounts.size(); i++)
        {
            OpenItem invoice = allocationAmounts.get(i).getOpenItem();

            if (! openItem.getEnteredCurrency().equals(invoice.getEnteredCurrency()))
            {
                return false;
            }
        }

        return true;
    }

    /**
     * True if any collected invoice amount has a zero foreign settlement amount, which would
     * produce a zero down payment entry.
     */
    private static boolean isPaymentAmountZero(Payment payment)
    {
        List<AllocationAmount> allocationAmounts = payment.getAllocationAmounts();

        for (int i = 0; i < allocationAmounts.size(); i++)
        {
            AllocationAmount aa = allocationAmounts.get(i);

            if(aa.getForeignSettlementAmount().signum() == 0)
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Applies the reversing-reason session check to each remainder open item of the allocation, as
     * a remainder and with persistent lookups enabled, so it throws at the first blocking session.
     */
    private static void checkSession(OpenItemAllocation openItemAllocation)
        throws BusinessDomainException
    {
        RemainderOpenItem[] remainderOpenItems = openItemAllocation.getRemainderOpenItems();

        for (int i = 0; i < remainderOpenItems.length; i++)
        {
            checkSession(remainderOpenItems[i].getOpenItem(), PostBackDownPaymentRequestReasonEnum.PBDPRR_REVERSING, false, true);
        }
    }

    /**
     * A transaction with a single personal account entry returns that entry. Otherwise the first
     * entry that is not a down payment and matches the original's account, debit side, entered
     * amount and ledger account is chosen; for one-off accounts the one-off address must match as
     * well. With no match it returns null.
     */
    private static PersonalAccountEntry getNewPaEntry(PersonalAccountEntry paEntry, CashTransaction newTransaction)
    {
        PersonalAccountEntry result = null;

        if (newTransaction.getPersonalAccountEntry() != null)
        {
            result = newTransaction.getPersonalAccountEntry();
        }
        else
        {
            PersonalAccountEntry[] newPaEntries = newTransaction.getPersonalAccountEntries();

            for (int i = 0; i < newPaEntries.length; i++)
            {
                PersonalAccount pa = newPaEntries[i].getPersonalAccount();

                if ((! newPaEntries[i].getIsDownPayment()) &&
                    pa.equals(paEntry.getPersonalAccount()) &&
                    (newPaEntries[i].getIsDebit() == paEntry.getIsDebit()) &&
                    newPaEntries[i].getEnteredAmount().compareTo(paEntry.getEnteredAmount()) == 0 &&
                    newPaEntries[i].getAccount().equals(paEntry.getAccount()))
                {
                    if (! pa.getOneOffAccount())
                    {
                        result = newPaEntries[i];
                        break;
                    }

                    if ((newPaEntries[i].getOneOffAccountAddress() != null) &&
                        (paEntry.getOneOffAccountAddress() != null) &&
                        newPaEntries[i].getOneOffAccountAddress().equals(paEntry.getOneOffAccountAddress()))
                    {
                        result = newPaEntries[i];
                        break;
                    }
                }
            }
        }

        return result;
    }

    /**
     * The checks run in a fixed order, and the first failure decides which exception the user
     * sees. Each message carries the allocation date and account code from getErrorValue.
     */
    private static void checkPayment(Payment payment)
        throws BusinessDomainException
    {
        OpenItemAllocation openItemAllocation = payment.getOpenItemAllocation();

        if (hasAllocatedRemainderOpenItems(openItemAllocation))
        {
            throw TransactionExceptionMapper.makeHasAllocatedRemainderOIDomainException(getErrorValue(openItemAllocation));
        }

        checkSession(openItemAllocation);

        if (! isDebitNotEqual(payment))
        {
            // The debit side conflict is reported as a payment problem for PAYMENT and
            // REPOSTED_PAYMENT items, and as a receipt problem for all other receipt types.
            if ((openItemAllocation.getPaymentReceipt().getOpenItem().getOpenItemType() != OpenItemType.PAYMENT) &&
                (openItemAllocation.getPaymentReceipt().getOpenItem().getOpenItemType() != OpenItemType.REPOSTED_PAYMENT))
            {
                throw TransactionExceptionMapper.makeDebitEqualReceiptDomainException(getErrorValue(openItemAllocation));
            }

            throw TransactionExceptionMapper.makeDebitEqualPaymentDomainException(getErrorValue(openItemAllocation));
        }

        if (isPaymentAmountZero(payment))
        {
            throw TransactionExceptionMapper.makePaymentAmountIsZeroDomainException(getErrorValue(openItemAllocation));
        }

        if (! checkCurrency(payment))
        {
            throw TransactionExceptionMapper.makePaymentInAnotherCurrencyDomainException(getErrorValue(openItemAllocation));
        }
    }

    /**
     * Formats the allocation date, a slash, and the personal account code, or an empty code when
     * the allocation has no account.
     */
    private static String getErrorValue(OpenItemAllocation openItemAllocation)
    {
        String persAccCode;

        if (openItemAllocation.getPersonalAccount() != null)
        {
            persAccCode = openItemAllocation.getPersonalAccount().getCode();
        }
        else
        {
            persAccCode = "";
        }

        // Example: an allocation with no personal account yields the formatted date followed by a
        // single slash.
        String result = DateMapper.toString(openItemAllocation.getAllocationDate()) + "/" + persAccCode;

        return result;
    }

    // -----------------------------------------------------------------------
    //   FIELDS
    // -----------------------------------------------------------------------

    private static final IUserPersistencyManager userPersistencyManager = 
        UtilitiesManager.getBean("userPersistencyManager", IUserPersistencyManager.class);
}
