/*
 * Reads and writes the bank accounts of payment runs through the paysessbankaccDao bean. Rows are
 * fetched by run or by object id and copied into PaymentSessionBankAccount objects by fill. save
 * copies an object back into a container for insert or update. Failures of the reads, inserts,
 * updates and deletes are rethrown as application exceptions through ExceptionMapper. Bank account
 * and currency are stored as object ids and the mode of payment as its enum name, each null when
 * unset, while booleans go through BooleanMapper.
 */
package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.bankaccount.BankAccountPersistencyManager;
import com.dravodor.accounting.payment.BankAccountModeOfPaymentEnum;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.common.persistency.payment.IPaysessbankaccDao;
import com.dravodor.common.persistency.payment.PaysessbankaccContainer;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

/** Maps the bank accounts of payment runs to and from PAYSESSBANKACC_T. */
public class PaymentSessionBankAccountPersistencyManager
{
    private static IPaysessbankaccDao getDao()
    {
        // The DAO is looked up from the application context on each call, not kept in a field.
        return UtilitiesManager.getApplicationContext().getBean("paysessbankaccDao", IPaysessbankaccDao.class);
    }

    private static String user()
    {
        // The code of the current session's user, handed to the DAO with every insert, update and
        // delete.
        return SessionContext.getInstance().getSession().getUserCode();
    }

    public static PaymentSessionBankAccount[] getPaymentSessionBankAccounts(GeneratePaymentSession session)
    {
        PaysessbankaccContainer[] rows;
        try
        {
            // Only rows whose oidsession is the run's object id, ascending by sortno, so the array
            // keeps the run's order of bank accounts.
            rows = getDao().getRows(new Order[] {Order.asc("sortno")}, Restrictions.eq("oidsession", session.getObjectid()));
        }
        catch (Exception e)
        {
            throw ExceptionMapper.makeApplicationException(e);
        }
        PaymentSessionBankAccount[] result = new PaymentSessionBankAccount[rows.length];
        for (int i = 0; i < rows.length; i++)
        {
            // Each object is built with its row's id and filled from the row already read.
            result[i] = new PaymentSessionBankAccount(session, rows[i].getObjectid());
            fill(result[i], rows[i]);
        }
        return result;
    }

    public static void load(PaymentSessionBankAccount account)
    {
        PaysessbankaccContainer c;
        try
        {
            c = getDao().getRowByObjectID(account.getObjectid());
        }
        catch (Exception e)
        {
            throw ExceptionMapper.makeApplicationException(e);
        }
        // A missing row ends in a data-not-found exception carrying the object id instead of
        // leaving the object unfilled.
        if (c == null)
            throw ExceptionMapper.makeDataNotFoundPersistencyException(account.getObjectid());
        fill(account, c);
    }

    private static void fill(PaymentSessionBankAccount a, PaysessbankaccContainer c)
    {
        a.setVersion(c.getVersion());
        a.setLastuser(c.getLastUserid());
        a.setTimestamp(c.getObjectTS());
        // An empty id maps to a null reference; any other is resolved through the bank account or
        // currency persistency manager.
        a.setBankAccount(StringMapper.isNullString(c.oidbankaccount) ? null : BankAccountPersistencyManager.getBankAccount(c.oidbankaccount));
        a.setUseOpenItemStatus(BooleanMapper.toBoolean(c.useopenitemstatus));
        // The mode is stored by enum name, as save writes it with name(); valueOf throws on a name
        // the enum does not have.
        a.setBankAccountModeOfPayment(StringMapper.isNullString(c.bankaccountmodeofpayment) ? null : BankAccountModeOfPaymentEnum.valueOf(c.bankaccountmodeofpayment));
        a.setCurrencyOfOpenItems(StringMapper.isNullString(c.oidcurrencyofopenitems) ? null : CurrencyPersistencyManager.getCurrency(c.oidcurrencyofopenitems));
        a.setMaxTotalOfPayments(c.maxtotalofpayments);
        // A null total from the row becomes zero in the setter.
        a.setTotalOfPayments(c.totalofpayments);
        a.setCurrentBankBalance(c.currentbankbalance);
        a.setTotalOfNonPostedPaymentRuns(c.totalofnonpostedpaymentruns);
        a.setIsSplitPayment(BooleanMapper.toBoolean(c.issplitpayment));
        a.setSortNo(c.sortno);
    }

    public static void save(PaymentSessionBankAccount a)
    {
        PaysessbankaccContainer c = getDao().getInitializedInstance();
        c.setObjectid(a.getObjectid());
        c.setVersion(a.getVersion());
        c.oidsession = a.getSession().getObjectid();
        c.oidbankaccount = a.getBankAccount() == null ? null : a.getBankAccount().getObjectid();
        c.useopenitemstatus = BooleanMapper.toString(a.getUseOpenItemStatus());
        c.bankaccountmodeofpayment = a.getBankAccountModeOfPayment() == null ? null : a.getBankAccountModeOfPayment().name();
        c.oidcurrencyofopenitems = a.getCurrencyOfOpenItems() == null ? null : a.getCurrencyOfOpenItems().getObjectid();
        c.maxtotalofpayments = a.getMaxTotalOfPayments();
        c.totalofpayments = a.getTotalOfPayments();
        c.currentbankbalance = a.getCurrentBankBalance();
        c.totalofnonpostedpaymentruns = a.getTotalOfNonPostedPaymentRuns();
        c.issplitpayment = BooleanMapper.toString(a.isSplitPayment());
        c.sortno = a.getSortNo();
        try
        {
            // New objects are inserted, others updated, both under the current user's code.
            c = a.isNew() ? getDao().insert(user(), c) : getDao().update(user(), c);
        }
        catch (Exception e)
        {
            throw ExceptionMapper.makeApplicationException(e);
        }
        // The id, version, last user and timestamp of the returned row are taken back, so the next
        // update or delete sends what the DAO returned.
        a.setObjectid(c.getObjectid());
        a.setVersion(c.getVersion());
        a.setLastuser(c.getLastUserid());
        a.setTimestamp(c.getObjectTS());
    }

    public static void delete(PaymentSessionBankAccount a)
    {
        try
        {
            // The delete passes the object's current version along with its id.
            getDao().delete(user(), a.getObjectid(), a.getVersion());
        }
        catch (Exception e)
        {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }
}
