/*
 * Loads, queries, saves and deletes payment sessions through the payment session DAO, one row per
 * session. The sessiontype column holds "A" for advance payment sessions and "G" for payment runs.
 * query builds the matching subclass from that column and hands each row to fill, while save
 * derives the code back from the runtime type. Fields shared by both kinds map to common columns,
 * and only GeneratePaymentSession reads and writes the long list of selection and status columns.
 * Booleans go through BooleanMapper, enums through their int values, and DAO failures are rethrown
 * as application exceptions.
 */
package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.bankaccount.BankAccountPersistencyManager;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocation;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.paymentrun.GeneratePaymentFormTypeEnum;
import com.dravodor.accounting.paymentrun.SplitPaymentTypeEnum;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.persistency.criterion.SubSelect;
import com.dravodor.base.persistency.criterion.Subqueries;
import com.dravodor.base.session.SessionContext;
import com.dravodor.common.persistency.payment.IPaymentsessionDao;
import com.dravodor.common.persistency.payment.PaymentsessionContainer;
import com.dravodor.framework.domain.advisor.AdvisorPersistencyManager;
import com.dravodor.framework.domain.correspondencetext.CorrespondenceText;
import com.dravodor.framework.domain.paymentbase.PaymentTransferType;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

/**
 * Maps payment sessions (payment runs "G" and advance payment sessions "A") to and from
 * PAYMENTSESSION_T.
 */
public class FinancePaymentSessionPersistencyManager implements IFinancePaymentSessionPersistencyManager
{
    /**
     * Codes of the sessiontype column. On reading only ADVANCE is tested, so any other stored
     * value is treated as a payment run.
     */
    public static final String GENERATE = "G";
    public static final String ADVANCE = "A";

    /**
     * Property names used in the criteria below.
     */
    public static final String OIDCOMPANY = "oidcompany";
    public static final String SESSIONTYPE = "sessiontype";
    public static final String NAME = "name";

    private static IPaymentsessionDao getDao()
    {
        // Fetched from the application context each time it is needed.
        return UtilitiesManager.getApplicationContext().getBean("paymentsessionDao", IPaymentsessionDao.class);
    }

    private static String user()
    {
        return SessionContext.getInstance().getSession().getUserCode();
    }

    // ------------------------------------------------------------------ queries

    public FinancePaymentSession[] getSessionsByOpenItem(OpenItem openItem)
    {
        // Finds sessions that have a payment with a remittance line for this open item. The
        // subselect joins payments to GENPAYREMIT_T and yields their session ids, and the outer
        // filter keeps sessions whose objectid is among them. Because the filter is an IN test on
        // the session rows, a session with several matching lines is returned once, ordered by
        // name.
        return query(new Order[] {Order.asc(NAME)}, Subqueries.in("objectid", new SubSelect(
            "select p.oidsession from PAYMENT_T p join GENPAYREMIT_T r on r.oidpayment = p.objectid",
            Restrictions.eq("r.oidopenitem", openItem.getObjectid()))));
    }

    public FinancePaymentSession[] getSessionsByOpenItemAllocation(OpenItemAllocation allocation)
    {
        // Same lookup as by open item, but matched on the invoice allocation column of the
        // remittance lines.
        return query(new Order[] {Order.asc(NAME)}, Subqueries.in("objectid", new SubSelect(
            "select p.oidsession from PAYMENT_T p join GENPAYREMIT_T r on r.oidpayment = p.objectid",
            Restrictions.eq("r.oidinvoiceallocation", allocation.getObjectid()))));
    }

    /** the sessions of the company, of one kind ("G" or "A") */
    public static FinancePaymentSession[] getSessions(String oidCompany, String sessionType)
    {
        // The session type is compared with the stored code, so it must be GENERATE or ADVANCE of
        // this class.
        return query(new Order[] {Order.asc(NAME)},
            Restrictions.and(Restrictions.eq(OIDCOMPANY, oidCompany), Restrictions.eq(SESSIONTYPE, sessionType)));
    }

    public static boolean existsName(String oidCompany, String name)
    {
        try
        {
            // The session type is not part of the filter, so a name already used by an advance
            // session also counts as taken for a payment run of the same company.
            return getDao().getRowCount(Restrictions.and(Restrictions.eq(OIDCOMPANY, oidCompany), Restrictions.eq(NAME, name))) > 0;
        }
        catch (Exception e)
        {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    public static FinancePaymentSession[] query(Order[] sort, Criterion filter)
    {
        PaymentsessionContainer[] containers;
        try
        {
            // Any sort and filter can be passed. Each row becomes an already filled session
            // object, and the DAO's order is kept.
            containers = getDao().getRows(sort, filter);
        }
        catch (Exception e)
        {
            throw ExceptionMapper.makeApplicationException(e);
        }
        FinancePaymentSession[] result = new FinancePaymentSession[containers.length];
        for (int i = 0; i < containers.length; i++)
        {
            // Only the exact code A yields an advance session; G, null or any other value gives a
            // GeneratePaymentSession.
            FinancePaymentSession session = ADVANCE.equals(containers[i].sessiontype)
                ? new AdvancePaymentSession(containers[i].getObjectid())
                : new GeneratePaymentSession(containers[i].getObjectid());
            fill(session, containers[i]);
            result[i] = session;
        }
        return result;
    }

    // ------------------------------------------------------------------ load / save / delete

    public static void load(FinancePaymentSession session)
    {
        PaymentsessionContainer container;
        try
        {
            container = getDao().getRowByObjectID(session.getObjectid());
        }
        catch (Exception e)
        {
            throw ExceptionMapper.makeApplicationException(e);
        }
        // A missing row raises data not found with the objectid, instead of leaving the session
        // unfilled.
        if (container == null)
            throw ExceptionMapper.makeDataNotFoundPersistencyException(session.getObjectid());
        fill(session, container);
    }

    /**
     * Copies a row into the session without setting the objectid, which comes from the constructor
     * in query or is already held in load. The setters used here do not call requireLoaded, unlike
     * the getters of FinancePaymentSession.
     */
    private static void fill(FinancePaymentSession session, PaymentsessionContainer c)
    {
        session.setVersion(c.getVersion());
        session.setLastuser(c.getLastUserid());
        session.setTimestamp(c.getObjectTS());
        session.setName(c.name);
        session.setAccountingCompany(StringMapper.isNullString(c.oidcompany) ? null : AccountingCompanyPersistencyManager.getAccountingCompany(c.oidcompany));
        // setBankAccount passes the old and new objectid to protocol, so filling a session also
        // hands the loaded account to protocol.
        session.setBankAccount(StringMapper.isNullString(c.oidbankaccount) ? null : BankAccountPersistencyManager.getBankAccount(c.oidbankaccount));
        session.setCreationDate(c.creationdate);
        session.setExecuteDate(c.executedate);
        session.setIsForeignPayment(BooleanMapper.toBoolean(c.isforeignpayment));
        session.setIsDirectDebit(BooleanMapper.toBoolean(c.isdirectdebit));
        session.setGenerateSepa(BooleanMapper.toBoolean(c.generatesepa));
        session.setNote(c.note);
        if (session instanceof GeneratePaymentSession)
        {
            GeneratePaymentSession g = (GeneratePaymentSession) session;
            g.setTransactionDate(c.transactiondate);
            g.setIsCustomerRepayment(BooleanMapper.toBoolean(c.iscustomerrepayment));
            g.setIsReverseFactoring(BooleanMapper.toBoolean(c.isreversefactoring));
            g.setIsBillPayable(BooleanMapper.toBoolean(c.isbillpayable));
            g.setIsBillReceivable(BooleanMapper.toBoolean(c.isbillreceivable));
            g.setIsDirectDebitAnticipated(BooleanMapper.toBoolean(c.isdirectdebitanticipated));
            g.setIsAssociation(BooleanMapper.toBoolean(c.isassociation));
            g.setIsCustomerSession(BooleanMapper.toBoolean(c.iscustomersession));
            g.setBaseDatePayment(c.basedatepayment);
            g.setBaseDateSettlementDiscount(c.basedatesettlementdiscount);
            g.setDueFromDate(c.duefromdate);
            g.setDueToDate(c.duetodate);
            // The next payment date is kept as text in its column and converted with DateMapper;
            // an empty value gives null.
            g.setNextDatePayment(StringMapper.isNullString(c.nextdatepayment) ? null : DateMapper.toDate(c.nextdatepayment));
            g.setInvoicesOverdue(BooleanMapper.toBoolean(c.invoicesoverdue));
            g.setInvoicesDueWithDiscount(BooleanMapper.toBoolean(c.invoicesduewithdiscount));
            g.setCreditNotesDueImmediately(BooleanMapper.toBoolean(c.creditnotesdueimmediately));
            g.setPaymentPerOpenItem(BooleanMapper.toBoolean(c.paymentperopenitem));
            g.setWithSubAccounts(BooleanMapper.toBoolean(c.withsubaccounts));
            g.setMinAmountPayment(c.minamountpayment);
            g.setShiftAmountForCheque(c.shiftamountforcheque);
            // Round payment amount is stored as a decimal holding the enum's int value, and
            // intValue drops any fraction before the lookup.
            g.setRoundPaymentAmount(c.roundpaymentamount == null ? null : RoundPaymentAmountEnum.from_int(c.roundpaymentamount.intValue()));
            g.setGeneratePaymentFormType(GeneratePaymentFormTypeEnum.from_int(c.generatepaymentformtype));
            // The split payment type is stored as its int written as text. Integer.parseInt throws
            // NumberFormatException if that text is not a whole number.
            g.setSplitPaymentType(StringMapper.isNullString(c.splitpaymenttype) ? null : SplitPaymentTypeEnum.from_int(Integer.parseInt(c.splitpaymenttype)));
            // Form type and transfer type come from plain int columns, which save fills with 0
            // when the enum is null.
            g.setTransferType(PaymentTransferType.from_int(c.transfertype));
            g.setIgnorePayments(BooleanMapper.toBoolean(c.ignorepayments));
            g.setForcedPayments(BooleanMapper.toBoolean(c.forcedpayments));
            g.setConsiderSepaArea(BooleanMapper.toBoolean(c.considersepaarea));
            g.setUseOpenItemStatus(BooleanMapper.toBoolean(c.useopenitemstatus));
            g.setCheckBalance(BooleanMapper.toBoolean(c.checkbalance));
            g.setNoDownPaymentRequests(BooleanMapper.toBoolean(c.nodownpaymentrequests));
            g.setIgnoreNationalPaymentFormat(BooleanMapper.toBoolean(c.ignorenationalpaymentformat));
            g.setSplitEcTransfer(BooleanMapper.toBoolean(c.splitectransfer));
            g.setSendToDeviatingAddress(BooleanMapper.toBoolean(c.senddeviatingaddress));
            g.setAdvisor(StringMapper.isNullString(c.oidadvisor) ? null : AdvisorPersistencyManager.getAdvisor(c.oidadvisor));
            g.setFreeForPayment(c.freeforpayment);
            g.setPaymentsPosted(c.paymentsposted);
            g.setIsDone(c.isdone);
            g.setRemittanceAdviceDate(c.remittanceadvicedate);
            g.setCorrespondenceText(StringMapper.isNullString(c.oidcorrespondencetext) ? null : new CorrespondenceText(c.oidcorrespondencetext));
            g.setEntryLimit(c.entrylimit);
        }
    }

    public static void save(FinancePaymentSession session)
    {
        // Fills a fresh container from the session and inserts it when the session is new, or
        // updates it otherwise. The objectid, version, last user and timestamp are then copied
        // back from the row the DAO returns.
        PaymentsessionContainer c = getDao().getInitializedInstance();
        // Objectid and version are taken from the session, so an update targets its row with the
        // version the session holds.
        c.setObjectid(session.getObjectid());
        c.setVersion(session.getVersion());
        // The runtime type decides the code: AdvancePaymentSession is stored as A, and every other
        // session as G.
        c.sessiontype = session instanceof AdvancePaymentSession ? ADVANCE : GENERATE;
        c.name = session.getName();
        c.oidcompany = session.getAccountingCompany() == null ? null : session.getAccountingCompany().getObjectid();
        c.oidbankaccount = session.getBankAccount() == null ? null : session.getBankAccount().getObjectid();
        c.creationdate = session.getCreationDate();
        c.executedate = session.getExecuteDate();
        c.isforeignpayment = BooleanMapper.toString(session.getIsForeignPayment());
        c.isdirectdebit = BooleanMapper.toString(session.getIsDirectDebit());
        c.generatesepa = BooleanMapper.toString(session.getGenerateSepa());
        c.note = session.getNote();
        // Only payment runs write the generate columns; for an advance session they keep what
        // getInitializedInstance set.
        if (session instanceof GeneratePaymentSession)
        {
            GeneratePaymentSession g = (GeneratePaymentSession) session;
            c.transactiondate = g.getTransactionDate();
            c.iscustomerrepayment = BooleanMapper.toString(g.getIsCustomerRepayment());
            c.isreversefactoring = BooleanMapper.toString(g.getIsReverseFactoring());
            c.isbillpayable = BooleanMapper.toString(g.getIsBillPayable());
            c.isbillreceivable = BooleanMapper.toString(g.getIsBillReceivable());
            c.isdirectdebitanticipated = BooleanMapper.toString(g.getIsDirectDebitAnticipated());
            c.isassociation = BooleanMapper.toString(g.getIsAssociation());
            c.iscustomersession = BooleanMapper.toString(g.isCustomerSession());
            c.basedatepayment = g.getBaseDatePayment();
            c.basedatesettlementdiscount = g.getBaseDateSettlementDiscount();
            c.duefromdate = g.getDueFromDate();
            c.duetodate = g.getDueToDate();
            c.nextdatepayment = g.getNextDatePayment() == null ? null : DateMapper.toString(g.getNextDatePayment());
            c.invoicesoverdue = BooleanMapper.toString(g.getInvoicesOverdue());
            c.invoicesduewithdiscount = BooleanMapper.toString(g.getInvoicesDueWithDiscount());
            c.creditnotesdueimmediately = BooleanMapper.toString(g.getCreditNotesDueImmediately());
            c.paymentperopenitem = BooleanMapper.toString(g.getPaymentPerOpenItem());
            c.withsubaccounts = BooleanMapper.toString(g.getWithSubAccounts());
            c.minamountpayment = g.getMinAmountPayment();
            c.shiftamountforcheque = g.getShiftAmountForCheque();
            // These are the inverses of the conversions in fill. For example, a round amount enum
            // whose value is 2 is stored as the decimal 2, and a split payment type whose value is
            // 1 is stored as the text "1".
            c.roundpaymentamount = g.getRoundPaymentAmount() == null ? null : java.math.BigDecimal.valueOf(g.getRoundPaymentAmount().value());
            c.generatepaymentformtype = g.getGeneratePaymentFormType() == null ? 0 : g.getGeneratePaymentFormType().value();
            c.splitpaymenttype = g.getSplitPaymentType() == null ? null : String.valueOf(g.getSplitPaymentType().value());
            c.transfertype = g.getTransferType() == null ? 0 : g.getTransferType().value();
            c.ignorepayments = BooleanMapper.toString(g.getIgnorePayments());
            c.forcedpayments = BooleanMapper.toString(g.getForcedPayments());
            c.considersepaarea = BooleanMapper.toString(g.getConsiderSepaArea());
            c.useopenitemstatus = BooleanMapper.toString(g.getUseOpenItemStatus());
            c.checkbalance = BooleanMapper.toString(g.getCheckBalance());
            c.nodownpaymentrequests = BooleanMapper.toString(g.getNoDownPaymentRequests());
            c.ignorenationalpaymentformat = BooleanMapper.toString(g.getIgnoreNationalPaymentFormat());
            c.splitectransfer = BooleanMapper.toString(g.getSplitEcTransfer());
            c.senddeviatingaddress = BooleanMapper.toString(g.getSendToDeviatingAddress());
            c.oidadvisor = g.getAdvisor() == null ? null : g.getAdvisor().getObjectid();
            c.freeforpayment = g.getFreeForPayment();
            c.paymentsposted = g.getPaymentsPosted();
            c.isdone = g.getIsDone();
            c.remittanceadvicedate = g.getRemittanceAdviceDate();
            c.oidcorrespondencetext = g.getCorrespondenceText() == null ? null : g.getCorrespondenceText().getObjectid();
            c.entrylimit = g.getEntryLimit();
        }
        try
        {
            // If the DAO throws, the copy-back below is skipped, so the session keeps its old
            // objectid and version.
            c = session.isNew() ? getDao().insert(user(), c) : getDao().update(user(), c);
        }
        catch (Exception e)
        {
            throw ExceptionMapper.makeApplicationException(e);
        }
        session.setObjectid(c.getObjectid());
        session.setVersion(c.getVersion());
        session.setLastuser(c.getLastUserid());
        session.setTimestamp(c.getObjectTS());
    }

    public static void delete(FinancePaymentSession session)
    {
        try
        {
            // Removes the row by objectid together with the version held in the session. The
            // session object itself is not changed.
            getDao().delete(user(), session.getObjectid(), session.getVersion());
        }
        catch (Exception e)
        {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }
}
