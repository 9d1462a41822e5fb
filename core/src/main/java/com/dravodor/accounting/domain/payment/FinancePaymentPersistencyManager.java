/*
 * Reads and writes the payments of accounting payment runs through the payment DAO, one row per
 * payment. A paymentclass column tells generate ("G"), advance ("A") and split ("S") rows apart.
 * The readers filter by session and class, build the matching domain object and pass it with its
 * row to fill. fill first loads the base fields through PaymentPersistencyManager and then the
 * accounting-specific ones. save goes the other way through a fresh container and then copies the
 * identity, version and audit values returned by the DAO back into the payment; DAO failures are
 * rethrown as application exceptions through ExceptionMapper.
 */
package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.bankaccount.BankAccountPersistencyManager;
import com.dravodor.accounting.domain.cashtransaction.CashTransaction;
import com.dravodor.accounting.domain.nominalledger.NLItemCompanySettingPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.accounting.nominaltransactionbase.LedgerTypeEnum;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.common.persistency.payment.IPaymentDao;
import com.dravodor.common.persistency.payment.PaymentContainer;
import com.dravodor.framework.domain.paymentbase.PaymentPersistencyManager;
import com.dravodor.framework.domain.paymentbase.PaymentTransactionTypeMapper;
import com.dravodor.framework.paymentbase.SepaDirectDebitTypeEnum;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

/** Maps generated and advance payments to and from PAYMENT_T. */
public class FinancePaymentPersistencyManager
{
    /**
     * Values of the paymentclass column: save picks one from the payment's runtime type, and
     * rows() filters on it.
     */
    public static final String GENERATE = "G";
    public static final String ADVANCE = "A";
    public static final String SPLIT = "S";
    /**
     * Property names used in the criteria of rows().
     */
    public static final String OIDSESSION = "oidsession";
    public static final String SORTNUMBER = "sortnumber";

    private static IPaymentDao getDao()
    {
        // The DAO bean is looked up in the application context on every call; nothing is cached
        // here.
        return UtilitiesManager.getApplicationContext().getBean("paymentDao", IPaymentDao.class);
    }

    private static String user()
    {
        // User code of the current session, handed to the DAO on insert and update.
        return SessionContext.getInstance().getSession().getUserCode();
    }

    private static PaymentContainer[] rows(String oidSession, String paymentClass)
    {
        try
        {
            // Sorting on sortnumber first and then on objectid keeps rows that share a sort number
            // in a stable order. The callers' loops also handle an empty result.
            return getDao().getRows(new Order[] {Order.asc(SORTNUMBER), Order.asc("objectid")},
                Restrictions.and(Restrictions.eq(OIDSESSION, oidSession), Restrictions.eq("paymentclass", paymentClass)));
        }
        catch (Exception e)
        {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    /** the payments of the payment run, filled at once */
    public static GeneratePayment[] getGeneratePayments(GeneratePaymentSession session)
    {
        PaymentContainer[] containers = rows(session.getObjectid(), GENERATE);
        GeneratePayment[] result = new GeneratePayment[containers.length];
        for (int i = 0; i < containers.length; i++)
        {
            // Generate payments get the row's version in their constructor, while the advance
            // payments below are built from objectid and session only.
            result[i] = new GeneratePayment(containers[i].getObjectid(), containers[i].getVersion(), session);
            fill(result[i], containers[i]);
        }
        return result;
    }

    public static AdvancePayment[] getAdvancePayments(AdvancePaymentSession session)
    {
        PaymentContainer[] containers = rows(session.getObjectid(), ADVANCE);
        AdvancePayment[] result = new AdvancePayment[containers.length];
        for (int i = 0; i < containers.length; i++)
        {
            result[i] = new AdvancePayment(containers[i].getObjectid(), session);
            fill(result[i], containers[i]);
        }
        return result;
    }

    public static AdvancePayment getAdvancePayment(String objectid, AdvancePaymentSession session)
    {
        // Only wraps the objectid with its session; nothing is read from the database here.
        return new AdvancePayment(objectid, session);
    }

    public static void load(FinancePayment payment)
    {
        PaymentContainer container;
        try
        {
            container = getDao().getRowByObjectID(payment.getObjectid());
        }
        catch (Exception e)
        {
            throw ExceptionMapper.makeApplicationException(e);
        }
        // A missing row is reported as data not found with the objectid, rather than leaving the
        // payment unfilled.
        if (container == null)
            throw ExceptionMapper.makeDataNotFoundPersistencyException(payment.getObjectid());
        fill(payment, container);
    }

    private static void fill(FinancePayment payment, PaymentContainer c)
    {
        // Base payment fields are filled first. The finance data built below is then handed over
        // as one object through setData.
        PaymentPersistencyManager.fillPayment(payment, c);
        FinancePaymentData data = new FinancePaymentData();
        // Each reference column is resolved only when it holds a value, and an empty column leaves
        // the reference null. Bank account, nominal account and personal account are fetched
        // through their managers. The cash transaction and bill of exchange are only constructed
        // around their objectid.
        data.bankAccount = StringMapper.isNullString(c.oidbankaccount) ? null : BankAccountPersistencyManager.getBankAccount(c.oidbankaccount);
        data.ledgerType = LedgerTypeEnum.from_int(c.ledgertype);
        data.nominalAccount = StringMapper.isNullString(c.oidnominalaccount) ? null : NLItemCompanySettingPersistencyManager.getNLAccountCompanySetting(c.oidnominalaccount);
        data.personalAccount = StringMapper.isNullString(c.oidpersonalacc) ? null : PersonalAccountPersistencyManager.getPersonalAccount(c.oidpersonalacc);
        data.cashTransaction = StringMapper.isNullString(c.oidcashtransaction) ? null : new CashTransaction(c.oidcashtransaction);
        data.billOfExchange = StringMapper.isNullString(c.oidbillofexchange) ? null : new com.dravodor.accounting.domain.billofexchange.BillOfExchange(c.oidbillofexchange);
        data.paymentTransactionType = PaymentTransactionTypeMapper.toEnum(c.paymenttransactiontype);
        data.paymentTransactionCode = c.paymenttransactioncode;
                data.dueDate = c.duedate;
        data.z5a = BooleanMapper.toBoolean(c.z5a);
        data.processId = c.processid;
        data.sepaMandate = c.sepamandate;
        data.sepaMandateDate = c.sepamandatedate;
        data.sepaDirectDebitType = SepaDirectDebitTypeEnum.from_int(c.sepadirectdebittype);
        data.sepaOneOffDirectDebit = BooleanMapper.toBoolean(c.issepaoneoffdirectdebit);
        data.sepaLastUsage = c.sepalastusage;
        data.validUntil = c.validuntil;
        // An empty state column reads as NOT_REQUIRED. Any other text must match a constant name
        // exactly, because Enum.valueOf throws IllegalArgumentException otherwise. save writes
        // name(), so both ends use the same spelling.
        data.whitelistCheckState = StringMapper.isNullString(c.whitelistcheckstate) ? WhitelistCheckState.NOT_REQUIRED : WhitelistCheckState.valueOf(c.whitelistcheckstate);
        data.whitelistCheckedOn = c.whitelistcheckedon;
        data.whitelistCheckRequestId = c.whitelistcheckrequestid;
        data.whitelistCheckErrorCode = c.whitelistcheckerrorcode;
        payment.setData(data);
        // Only generate payments get the extra data. The SplitPayment built there is given this
        // payment as its owner.
        if (payment instanceof GeneratePayment)
        {
            GeneratePaymentData g = new GeneratePaymentData();
            g.withSubAccounts = BooleanMapper.toBoolean(c.withsubaccounts);
            g.factoringSupplier = StringMapper.isNullString(c.oidfactoringsupplier) ? null : PersonalAccountPersistencyManager.getSupplier(c.oidfactoringsupplier);
            g.numberAtFactoringCompany = c.numberatfactoringcompany;
            g.executeDate = c.executedate;
            g.splitPayment = BooleanMapper.toBoolean(c.issplitpayment);
            g.splitPaymentObject = StringMapper.isNullString(c.oidsplitpayment) ? null : new SplitPayment(c.oidsplitpayment, (GeneratePayment) payment);
            g.splitPaymentBaseVatAmount = c.splitpaymentbasevatamount;
            ((GeneratePayment) payment).setData(g);
            ((GeneratePayment) payment).setSortNumber(c.sortnumber);
        }
    }

    public static void save(FinancePayment payment)
    {
        // The payment is written as a new row or over its existing one, chosen by isNew. Its
        // objectid, version, last user and timestamp are then taken from the row the DAO returns,
        // so a following save works on the stored version.
        PaymentContainer c = getDao().getInitializedInstance();
        PaymentPersistencyManager.fillContainer(c, payment);
        // The class code comes from the runtime type: AdvancePayment gives A, SplitPayment gives
        // S, and anything else gives G. The AdvancePayment test runs first, so it wins if a type
        // matches both.
        c.paymentclass = payment instanceof AdvancePayment ? ADVANCE : payment instanceof SplitPayment ? SPLIT : GENERATE;
        c.oidbankaccount = payment.getBankAccount() == null ? null : payment.getBankAccount().getObjectid();
        // A null ledger type is stored as the value of LTE_NOLEDGERTYPE, and a null SEPA direct
        // debit type as 0, so these two columns always get a number.
        c.ledgertype = payment.getLedgerType() == null ? LedgerTypeEnum.LTE_NOLEDGERTYPE.value() : payment.getLedgerType().value();
        c.oidnominalaccount = payment.getNominalAccount() == null ? null : payment.getNominalAccount().getObjectid();
        c.oidpersonalacc = payment.getPersonalAccount() == null ? null : payment.getPersonalAccount().getObjectid();
        c.oidcashtransaction = payment.getCashTransaction() == null ? null : payment.getCashTransaction().getObjectid();
        c.oidbillofexchange = payment.getBillOfExchange() == null ? null : payment.getBillOfExchange().getObjectid();
        c.paymenttransactiontype = PaymentTransactionTypeMapper.toString(payment.getPaymentTransactionType());
        c.paymenttransactioncode = payment.getPaymentTransactionCode();
        c.duedate = payment.getDueDate();
        c.z5a = BooleanMapper.toString(payment.getZ5a());
        c.processid = payment.getProcessId();
        c.sepamandate = payment.getSepaMandate();
        c.sepamandatedate = payment.getSepaMandateDate();
        c.sepadirectdebittype = payment.getSepaDirectDebitType() == null ? 0 : payment.getSepaDirectDebitType().value();
        c.issepaoneoffdirectdebit = BooleanMapper.toString(payment.getIsSepaOneOffDirectDebit());
        c.sepalastusage = payment.getSepaLastUsage();
        c.validuntil = payment.getValidUntil();
        c.whitelistcheckstate = payment.getWhitelistCheckState() == null ? null : payment.getWhitelistCheckState().name();
        c.whitelistcheckedon = payment.getWhitelistCheckedOn();
        c.whitelistcheckrequestid = payment.getWhitelistCheckRequestId();
        c.whitelistcheckerrorcode = payment.getWhitelistCheckErrorCode();
        c.oidpaymentsessionbankaccount = payment.getPaymentSessionBankAccount() == null ? null : payment.getPaymentSessionBankAccount().getObjectid();
        // The generate-only columns are set just for GeneratePayment; for other payments they keep
        // what getInitializedInstance gave them.
        if (payment instanceof GeneratePayment)
        {
            GeneratePayment g = (GeneratePayment) payment;
            c.withsubaccounts = BooleanMapper.toString(g.getWithSubAccounts());
            c.oidfactoringsupplier = g.getFactoringSupplier() == null ? null : g.getFactoringSupplier().getObjectid();
            c.numberatfactoringcompany = g.getNumberAtFactoringCompany();
            c.executedate = g.getExecuteDate();
            c.issplitpayment = BooleanMapper.toString(g.isSplitPayment());
            c.splitpaymentbasevatamount = g.getSplitPaymentBaseVatAmount();
            c.sortnumber = g.getSortNumber();
            c.oidsplitpayment = g.getSplitPayment() == null ? null : g.getSplitPayment().getObjectid();
            c.oidassociation = g.getPersonalAccountAssociation() == null ? null : g.getPersonalAccountAssociation().getObjectid();
        }
        try
        {
            // If the DAO throws, the copy-back below is skipped, so the payment keeps its old
            // objectid and version and is not marked as having its bank account number stored.
            c = payment.isNew() ? getDao().insert(user(), c) : getDao().update(user(), c);
        }
        catch (Exception e)
        {
            throw ExceptionMapper.makeApplicationException(e);
        }
        payment.setObjectid(c.getObjectid());
        payment.setVersion(c.getVersion());
        payment.setLastuser(c.getLastUserid());
        payment.setTimestamp(c.getObjectTS());
        payment.markBankAccountNumberStored();
    }

    /** clears the stored reference to the split payment (before the split payment is destroyed) */
    public static void setSplitPaymentToNull(GeneratePayment payment)
    {
        // Only the oidsplitpayment column is listed, so only it is written, on the row whose
        // objectid matches. The payment object in memory is not changed.
        PaymentContainer c = getDao().getInitializedInstance();
        c.oidsplitpayment = null;
        try
        {
            getDao().updateAttributes(c, new String[] {"oidsplitpayment"}, Restrictions.eq("objectid", payment.getObjectid()));
        }
        catch (Exception e)
        {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }
}
