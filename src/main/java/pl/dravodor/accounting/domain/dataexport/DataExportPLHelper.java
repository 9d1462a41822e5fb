/*
 * Static helpers for the Polish data export: they round and sign amounts, look up contra addresses
 * and country codes, and flatten addresses into one line. They also build query criteria and sort
 * orders from a DataExportPLPreset and turn dates into XML calendars. getTransactionFilter is the
 * base that getBankAccountAndCurrencyFilter extends. getInvoiceFilter builds the same conditions
 * again and adds a document-category restriction.
 */
package pl.dravodor.accounting.domain.dataexport;

import com.branerix.igf.core.util.PersistableEnumUtils;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddressPersistencyManagerBase;
import com.dravodor.accounting.domain.custsupaddress.ICustSupAddress;
import com.dravodor.accounting.domain.documenttype.DocumentCategoryType;
import com.dravodor.accounting.domain.factoringbase.FactoringHelper;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.accounting.domain.vatreturn.VATReturnHelper;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.framework.basictypes.addresses.IPostalAddress;
import com.dravodor.framework.domain.country.CountryPersistencyManager;
import com.dravodor.framework.domain.payment.sepa.base.DateAdapter;
import com.dravodor.interfaces.IAccountingCompany;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

public class DataExportPLHelper {

    public static final String SEPARATOR = "#####";

    public static final int MILLIS_IN_MINUTE = 60000;

    /**
     * Rounds half-up to two decimals: 10.125 becomes 10.13 and 10.124 becomes 10.12. A null amount
     * throws NullPointerException.
     */
    public static BigDecimal formatAmount(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * Rounds to whole units before converting. HALF_UP rounds ties away from zero, so 2.5 gives 3
     * and -2.5 gives -3.
     */
    public static BigInteger formatAmountToBigInteger(BigDecimal amount) {
        return amount.setScale(0, RoundingMode.HALF_UP).toBigInteger();
    }

    /**
     * Zero or null amounts skip the sign logic and come back as 0.00. Other amounts get their sign
     * from VATReturnHelper.setSignum, which is passed the inverse of isInputTax and the debit
     * flag, and are then rounded to two decimals.
     */
    public static BigDecimal getAmount(BigDecimal amount, boolean isInputTax, boolean isDebit)  {
        BigDecimal result = BigDecimal.ZERO;
        if (!BigDecimalMapper.isZeroOrNull(amount)) {
            result = VATReturnHelper.setSignum(amount, !isInputTax, isDebit);
        }
        return formatAmount(result);
    }

    /**
     * The contra personal account takes precedence: when its oid is set, that account's address is
     * returned and oidcustsupadr is ignored. When neither oid is set, the result is null.
     */
    public static CustSupAddress getCustSupAddress(String oidcompany, String oidcontrapersacc, String oidcustsupadr) {
        CustSupAddress result = null;
        if (!StringMapper.isNullString(oidcontrapersacc)) {
            PersonalAccount pa = PersonalAccountPersistencyManager.getPersonalAccount(oidcontrapersacc);
            result = pa.getAddress();
        } else if (!StringMapper.isNullString(oidcustsupadr)) {
            result = CustSupAddressPersistencyManagerBase.getCustSupAddress(oidcompany, oidcustsupadr);
        }
        return result;
    }

    /**
     * Returns an empty string rather than null when no country oid is given; otherwise returns the
     * ISO code of the stored country.
     */
    public static String getEcCountryCode(String oideccountry) {
        String result = "";
        if (!StringMapper.isNullString(oideccountry)) {
            result = CountryPersistencyManager.getCountry(oideccountry).getIsoCode();
        }
        return result;
    }

    public static XMLGregorianCalendar getCalendarInYYYYMMDD(Date valueDate) {
        return new DateAdapter().getCalendarInYYYYMMDD(valueDate);
    }

    @Deprecated
    public static XMLGregorianCalendar getCalendarInYYYYMMDDHHmmSS(Date valueDate) {
        return new DateAdapter().getCalendarInYYYYMMDDHHmmSS(valueDate);
    }

    /**
     * Matches entries of the preset's financial year whose transaction date lies in the preset
     * range, both ends included, and excludes unfinished ones. The flag is compared against the
     * string BooleanMapper produces for false.
     */
    public static Criterion getTransactionFilter(DataExportPLPreset preset) {
        return Restrictions.conjunction(new Criterion[] {
            Restrictions.eq("oidfinancialyear", preset.getFinancialYear().getObjectid()),
            getTransactionDateFilter(preset.getDateFrom(), preset.getDateUntil()),
            Restrictions.eq("isunfinished", BooleanMapper.toString(false))});
    }

    /**
     * Narrows the transaction filter to one bank account and one nominal account. The currency
     * condition is added only when oidCurrency is set, so a null or empty value matches every
     * currency.
     */
    public static Criterion getBankAccountAndCurrencyFilter(DataExportPLPreset preset, String oidBankAccount,
        String oidCurrency, String oidNominalAccount) {
        Junction result = Restrictions.conjunction(new Criterion[] {
            getTransactionFilter(preset),
            Restrictions.eq("OIDBANKACCOUNT", oidBankAccount)});
        result.add(Restrictions.eq("S_OBJECTID", oidNominalAccount));

        if (!StringMapper.isNullString(oidCurrency)) {
            result.add(Restrictions.eq("OIDENTEREDCURRENCY", oidCurrency));
        }

        return result;
    }

    private static Criterion getFinancialYearFilter(String oidFinancialYear) {
        return Restrictions.eq("oidfinancialyear", oidFinancialYear);
    }

    /**
     * Compares dates as the strings DateMapper produces; ge and le make both bounds inclusive.
     */
    private static Criterion getTransactionDateFilter(Date validFrom, Date validUntil) {
        return Restrictions.and(Restrictions.ge("transactiondate", DateMapper.toString(validFrom)),
            Restrictions.le("transactiondate", DateMapper.toString(validUntil)));
    }

    public static Order[] getTransactionSortByJournalRowNumberAndEntryNo() {
        return new Order[] {
            Order.asc("journalrownumber"),
            Order.asc("entryno")
        };
    }

    /**
     * Groups rows by journal transaction group first, then orders by date. Ties through
     * referencenumber are broken by t_objectid and then entryno, so the entries of one transaction
     * follow each other in entry order.
     */
    public static Order[] getTransactionSort() {
        return new Order[] {
            Order.asc("jourtransactgroup"),
            Order.asc("transactiondate"),
            Order.asc("sequencenumber"),
            Order.asc("documentdate"),
            Order.asc("referencenumber"),
            Order.asc("t_objectid"),
            Order.asc("entryno")
        };
    }

    /**
     *
     * @return sort by fields used to get result in the same order as on Account statement print
     */
    public static Order[] getTransactionSortLikeAccountStatementPrint() {
        return new Order[] {
            Order.asc("transactiondate"),
            Order.asc("documentdate"),
            Order.asc("creationdate"),
            Order.asc("e_objectts"),
            Order.asc("entryno"),
            Order.asc("referencenumber"),
            Order.asc("sequencenumber")
        };
    }

    /**
     * Normalises the text with makeDecimalString before parsing it. toBigInteger then drops any
     * fraction without rounding, so 12.9 gives 12, unlike formatAmountToBigInteger.
     */
    public static BigInteger toBigInteger(String value) {
        return BigDecimalMapper.toBigDecimalZero(StringMapper.makeDecimalString(value)).toBigInteger();
    }

    /**
     * Restricts to sales invoices, sales credit notes, purchase invoices, purchase credit notes
     * and adjustments, each as its SQL property value.
     */
    private static Criterion getDocumentCategoryFilterInvoice() {
        List<String> documentCategoryList = new ArrayList<String>();

        documentCategoryList.add(PersistableEnumUtils.toSQLPropertyValue(DocumentCategoryType.SALESINVOICES));
        documentCategoryList.add(PersistableEnumUtils.toSQLPropertyValue(DocumentCategoryType.SALESCREDITNOTES));
        documentCategoryList.add(PersistableEnumUtils.toSQLPropertyValue(DocumentCategoryType.PURCHASEINVOICES));
        documentCategoryList.add(PersistableEnumUtils.toSQLPropertyValue(DocumentCategoryType.PURCHASECREDITNOTES));
        documentCategoryList.add(PersistableEnumUtils.toSQLPropertyValue(DocumentCategoryType.ADJUSTMENT));

        return Restrictions.in("documentcategory", documentCategoryList);
    }

    /**
     * Builds the same year, date range and unfinished conditions as getTransactionFilter, and also
     * limits the document category to invoice-like documents.
     */
    public static Criterion getInvoiceFilter(DataExportPLPreset preset) {
        return Restrictions.conjunction(new Criterion[] {
            getFinancialYearFilter(preset.getFinancialYear().getObjectid()),
            getTransactionDateFilter(preset.getDateFrom(), preset.getDateUntil()),
            Restrictions.eq("isunfinished", BooleanMapper.toString(false)),
            getDocumentCategoryFilterInvoice()
        });
    }

    /**
     * Returns "." when there is no address or no postal address; otherwise returns the first name
     * line after FactoringHelper.checkField.
     */
    public static String getPersonalAccountName(ICustSupAddress address) {
        String result = ".";
        if((address != null) && (address.getPostalAddress() != null)){
            result = FactoringHelper.checkField(address.getPostalAddress().getName1());
        }
        return result;
    }

    /**
     * When an address is present, company must be non-null, because its default language selects
     * the formatting. Without an address, the "." placeholder is returned.
     */
    public static String getPersonalAccountAddress(ICustSupAddress address, IAccountingCompany company) throws BusinessDomainException {
        String result = ".";
        if((address != null) && (address.getPostalAddress() != null)){
            IPostalAddress postalAddress = address.getPostalAddress();
            result = postalAddress.getFormatedAddressRow(company, company.getDefaultLanguage(), DataExportPLHelper.SEPARATOR);
            // Drops everything up to and including the first separator, so the first formatted row
            // is left out; if the separator is absent, the address is kept whole.
            int separatorIndex = result.indexOf(DataExportPLHelper.SEPARATOR);
            if (separatorIndex >= 0) {
                result = result.substring(separatorIndex + DataExportPLHelper.SEPARATOR.length());
            }
            // Turns the remaining row separators into single spaces, e.g. "Street 1#####00-001
            // City" becomes "Street 1 00-001 City".
            result = result.replaceAll(DataExportPLHelper.SEPARATOR, " ");
            result = FactoringHelper.checkField(result);
        }
        return result;
    }

    /**
     * Converts the date with the JVM default time zone. The offset at that instant is turned from
     * milliseconds into minutes, e.g. +01:00 gives 3,600,000 / 60,000 = 60.
     */
    public XMLGregorianCalendar createXMLGregorianCalendar(Date date) throws BusinessDomainException {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int timezone = calendar.getTimeZone().getOffset(date.getTime()) / MILLIS_IN_MINUTE;
        XMLGregorianCalendar xmlGregorianCalendar = null;
        try {
            // Calendar months are zero-based while XML calendar months start at 1, hence the +1 on
            // MONTH.
            xmlGregorianCalendar = DatatypeFactory.newInstance().newXMLGregorianCalendar(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                calendar.get(Calendar.SECOND),
                calendar.get(Calendar.MILLISECOND),
                timezone);
        } catch (DatatypeConfigurationException e) {
            // A factory configuration failure is reported as an invalid-date domain exception
            // carrying the date's text.
            throw ExceptionMapper.makeDateInvalidDomainException(date.toString());
        }
        return xmlGregorianCalendar;
    }

}
