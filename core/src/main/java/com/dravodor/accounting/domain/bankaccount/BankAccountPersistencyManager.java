/*
 * Maps BankAccount objects to BANKACCOUNT_T rows through the bankaccountDao bean. load and the two
 * lookups read a row and pass it to fill. fill copies each mapped column, turns object-id columns
 * into company, currency, country and nominal account objects, and builds a BankData from the bank
 * columns. save copies the fields back into a fresh container, inserts or updates depending on
 * isNew, and puts the returned id, version, user and timestamp back onto the object. Exceptions
 * from the DAO are rethrown through ExceptionMapper as application exceptions.
 */
package com.dravodor.accounting.domain.bankaccount;

import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominalledger.NLItemCompanySettingPersistencyManager;
import com.dravodor.accounting.persistency.bankaccount.BankaccountContainer;
import com.dravodor.accounting.persistency.bankaccount.IBankaccountDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.framework.domain.country.CountryPersistencyManager;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

/** Maps bank accounts to and from BANKACCOUNT_T. */
public class BankAccountPersistencyManager
{
    /**
     * Column name used to find a bank account by its control account.
     */
    public static final String OIDNOMINALACCOUNT = "oidnominalaccount";

    private static IBankaccountDao getDao()
    {
        // Fetches the DAO bean from the application context on every call.
        return UtilitiesManager.getApplicationContext().getBean("bankaccountDao", IBankaccountDao.class);
    }

    private static String user()
    {
        // Code of the session's user, passed to the DAO on insert, update and delete.
        return SessionContext.getInstance().getSession().getUserCode();
    }

    /** the bank account of the object id, loaded on first access */
    public static BankAccount getBankAccount(String objectid)
    {
        // Reads nothing yet: the object carries only the id. A missing row surfaces only when load
        // runs and throws data-not-found.
        return new BankAccount(objectid);
    }

    /** the bank account of the object id, or null if there is no such row */
    public static BankAccount getBankAccountOrNull(String objectid)
    {
        // An id that StringMapper.isNullString accepts returns null without calling the DAO.
        if (StringMapper.isNullString(objectid))
            return null;
        BankaccountContainer c;
        try
        {
            c = getDao().getRowByObjectID(objectid);
        }
        catch (Exception e)
        {
            throw ExceptionMapper.makeApplicationException(e);
        }
        // A missing row gives null here, instead of the exception that load throws.
        if (c == null)
            return null;
        // The id is set before fill, giving a read-only object that matches the row.
        BankAccount result = new BankAccount(true);
        result.setObjectid(c.getObjectid());
        fill(result, c);
        return result;
    }

    /** true if the nominal account is the control account of a bank account */
    public boolean getIsNLAccountABankAccount(NLAccountCompanySetting nominalAccount)
    {
        // The nominal account must not be null, because its object id is read for the query.
        return getBankAccountByControlAccount(nominalAccount) != null;
    }

    /** the bank account whose control account is the nominal account, or null */
    public BankAccount getBankAccountByControlAccount(NLAccountCompanySetting nominalAccount)
    {
        BankaccountContainer[] rows;
        try
        {
            // Uses the oidnominalaccount restriction with no ordering (null). When several rows
            // match, only the first one returned is used.
            rows = getDao().getRows(null, Restrictions.eq(OIDNOMINALACCOUNT, nominalAccount.getObjectid()));
        }
        catch (Exception e)
        {
            throw ExceptionMapper.makeApplicationException(e);
        }
        if (rows.length == 0)
            return null;
        BankAccount result = new BankAccount(true);
        result.setObjectid(rows[0].getObjectid());
        fill(result, rows[0]);
        return result;
    }

    public static void load(BankAccount account)
    {
        BankaccountContainer c;
        try
        {
            // The account's id must already be set. A missing row is reported as data not found,
            // carrying that id.
            c = getDao().getRowByObjectID(account.getObjectid());
        }
        catch (Exception e)
        {
            throw ExceptionMapper.makeApplicationException(e);
        }
        if (c == null)
            throw ExceptionMapper.makeDataNotFoundPersistencyException(account.getObjectid());
        fill(account, c);
    }

    private static void fill(BankAccount a, BankaccountContainer c)
    {
        // Version, last user and timestamp come from the row, so a later update sends the version
        // that was read.
        a.setVersion(c.getVersion());
        a.setLastuser(c.getLastUserid());
        a.setTimestamp(c.getObjectTS());
        // Each object-id column becomes an object only when it is set. An unset id leaves the
        // field null.
        a.setCompany(StringMapper.isNullString(c.oidcompany) ? null : AccountingCompanyPersistencyManager.getAccountingCompany(c.oidcompany));
        a.setCode(c.code);
        a.setCurrency(StringMapper.isNullString(c.oidcurrency) ? null : CurrencyPersistencyManager.getCurrency(c.oidcurrency));
        a.setCountry(StringMapper.isNullString(c.oidcountry) ? null : CountryPersistencyManager.getCountry(c.oidcountry));
        a.setNominalAccount(StringMapper.isNullString(c.oidnominalaccount) ? null : NLItemCompanySettingPersistencyManager.getNLAccountCompanySetting(c.oidnominalaccount));
        a.setBankName(c.bankname);
        a.setBankSortingCode(c.banksortingcode);
        a.setBankAccountNumber(c.bankaccountnumber);
        a.setSwift(c.swift);
        a.setOtherReference(c.otherreference);
        a.setPcCode(c.pccode);
        a.setDeviatingOwner(c.deviatingowner);
        a.setNote(c.note);
        a.setSepaServiceID(c.sepaserviceid);
        // The flag columns are strings. BooleanMapper.toBoolean reads them here, and save writes
        // them back with BooleanMapper.toString.
        a.setGenerateSepa(BooleanMapper.toBoolean(c.generatesepa));
        a.setForeignBankAccount(BooleanMapper.toBoolean(c.foreignbankaccount));
        a.setReferenceReceiverBACS(c.referencereceiverbacs);
        a.setReferenceSenderBACS(c.referencesenderbacs);
        a.setReferenceApplicationBACS(c.referenceapplicationbacs);
        final String exporterClass = c.exporterclass;
        // The column is first copied into a final local, which the lambda captures. The export
        // format is then just that lambda returning the class name, or null when no class is
        // stored.
        a.setExportFormat(StringMapper.isNullString(exporterClass) ? null : () -> exporterClass);
        // Only the bare id is kept. getSplitPaymentBankAccount resolves it on request.
        a.setOidSplitPaymentBankAccount(c.oidsplitpaymentbankaccount);
        // BankData repeats the bank columns also set on the account and adds the BIC and ABA
        // number, which are kept only here. Its country is the same object that was just set on
        // the account.
        BankData data = new BankData();
        data.setBankName(c.bankname);
        data.setBankSortingCode(c.banksortingcode);
        data.setSwift(c.swift);
        data.setBIC(c.bic);
        data.setOtherReference(c.otherreference);
        data.setPcCode(c.pccode);
        data.setAbaNumber(c.abanumber);
        data.setCountry(a.getCountry());
        a.setBankData(data);
    }

    public static void save(BankAccount a)
    {
        // Starts from a container initialized by the DAO and overwrites each mapped column, so a
        // null field becomes a null column.
        BankaccountContainer c = getDao().getInitializedInstance();
        c.setObjectid(a.getObjectid());
        c.setVersion(a.getVersion());
        // save reads through the account's getters, and each of them calls requireLoaded.
        c.oidcompany = a.getCompany() == null ? null : a.getCompany().getObjectid();
        c.code = a.getCode();
        c.oidcurrency = a.getCurrency() == null ? null : a.getCurrency().getObjectid();
        c.oidcountry = a.getCountry() == null ? null : a.getCountry().getObjectid();
        c.oidnominalaccount = a.getNominalAccount() == null ? null : a.getNominalAccount().getObjectid();
        c.bankname = a.getBankName();
        c.banksortingcode = a.getBankSortingCode();
        c.bankaccountnumber = a.getBankAccountNumber();
        c.swift = a.getSwift();
        // BIC and ABA number are taken from BankData, not from the account. Without BankData, both
        // columns are written as null.
        c.bic = a.getBankData() == null ? null : a.getBankData().getBIC();
        c.abanumber = a.getBankData() == null ? null : a.getBankData().getAbaNumber();
        c.otherreference = a.getOtherReference();
        c.pccode = a.getPcCode();
        c.deviatingowner = a.getDeviatingOwner();
        c.note = a.getNote();
        c.sepaserviceid = a.getSepaServiceID();
        c.generatesepa = BooleanMapper.toString(a.getGenerateSepa());
        c.foreignbankaccount = BooleanMapper.toString(a.isForeignBankAccount());
        c.referencereceiverbacs = a.getReferenceReceiverBACS();
        c.referencesenderbacs = a.getReferenceSenderBACS();
        c.referenceapplicationbacs = a.getReferenceApplicationBACS();
        c.exporterclass = a.getExportFormat() == null ? null : a.getExportFormat().getExporterClass();
        c.oidsplitpaymentbankaccount = a.getOidSplitPaymentBankAccount();
        try
        {
            // A new account is inserted; any other is updated with the version it holds. The
            // container the DAO returns replaces c.
            c = a.isNew() ? getDao().insert(user(), c) : getDao().update(user(), c);
        }
        catch (Exception e)
        {
            throw ExceptionMapper.makeApplicationException(e);
        }
        // Copies back the id, version, user and timestamp from the container the DAO returned, so
        // the object matches the stored row.
        a.setObjectid(c.getObjectid());
        a.setVersion(c.getVersion());
        a.setLastuser(c.getLastUserid());
        a.setTimestamp(c.getObjectTS());
    }

    public static void delete(BankAccount a)
    {
        try
        {
            // Deletes by object id together with the version the object holds.
            getDao().delete(user(), a.getObjectid(), a.getVersion());
        }
        catch (Exception e)
        {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }
}
