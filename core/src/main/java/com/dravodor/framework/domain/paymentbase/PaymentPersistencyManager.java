/*
 * Copies a payment's base data between the domain Payment and its PaymentContainer row.
 * fillPayment reads a loaded row into the object, fillContainer writes the object into a row, and
 * delete removes the row through the DAO bean. Currencies and countries are stored by object id
 * and resolved through their own persistency managers. Boolean flags pass through BooleanMapper in
 * both directions. fillPayment sets neither the object id nor the payment session, while
 * fillContainer writes both.
 */
package com.dravodor.framework.domain.paymentbase;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.session.SessionContext;
import com.dravodor.common.persistency.payment.IPaymentDao;
import com.dravodor.common.persistency.payment.PaymentContainer;
import com.dravodor.framework.basictypes.addresses.PostalAddress;
import com.dravodor.framework.domain.country.CountryPersistencyManager;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

/** Maps the payment base data (PAYMENT_T) of every kind of payment. */
public class PaymentPersistencyManager
{
    private static IPaymentDao getDao()
    {
        // The DAO is fetched from the application context on each call rather than held in a
        // field.
        return UtilitiesManager.getApplicationContext().getBean("paymentDao", IPaymentDao.class);
    }

    public static void delete(Payment payment)
    {
        try
        {
            // The row is deleted by the payment's object id and the version it holds, on behalf of
            // the current session's user code.
            getDao().delete(SessionContext.getInstance().getSession().getUserCode(), payment.getObjectid(), payment.getVersion());
        }
        catch (Exception e)
        {
            // Any failure is rethrown as the application exception, which needs no throws clause
            // and is therefore unchecked.
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    /** fills the base data of the payment from its row */
    public static void fillPayment(Payment p, PaymentContainer c)
    {
        p.setVersion(c.getVersion());
        p.setLastuser(c.getLastUserid());
        p.setTimestamp(c.getObjectTS());
        p.setStoredAmounts(c.amount, c.baseamount);
        p.setECAmount(c.ecamount);
        // When StringMapper treats the stored id as null, the currency stays null and no lookup is
        // made.
        p.setCurrency(StringMapper.isNullString(c.oidcurrency) ? null : CurrencyPersistencyManager.getCurrency(c.oidcurrency));
        // A conversion rate is rebuilt only if a rate is stored, and the inverse flag is turned
        // back from its text form.
        p.setConversionRate(c.conversionrate == null ? null : new ConversionRate(c.conversionrate, BooleanMapper.toBoolean(c.isinverserate)));
        p.setDocumentDate(c.documentdate);
        p.setName(c.name);
        // The mode of payment is stored as the text of its integer value, so "3" becomes
        // ModeOfPayment.from_int(3) and an empty value becomes UNKNOWN. Text that is not a number
        // makes parseInt throw NumberFormatException.
        p.setTypeOfPayment(StringMapper.isNullString(c.typeofpayment) ? ModeOfPayment.UNKNOWN : ModeOfPayment.from_int(Integer.parseInt(c.typeofpayment)));
        // The transfer type is the enum ordinal: 0 is STANDARD, 1 is URGENT and 2 is INSTANT. Any
        // other value throws ArrayIndexOutOfBoundsException.
        p.setTransferType(PaymentTransferType.from_int(c.transfertype));
        p.setPostChequeAccount(c.postchequeaccount);
        p.setBankName(c.bankname);
        p.setBankSortingCode(c.banksortingcode);
        p.setBankAccountNumber(c.bankaccountnumber);
        p.setSwift(c.swift);
        p.setShortAddressOwner(c.shortaddressowner);
        p.setDeviatingOwner(c.deviatingowner);
        p.setBankCountry(StringMapper.isNullString(c.oidbankcountry) ? null : CountryPersistencyManager.getCountry(c.oidbankcountry));
        // An address is built only if the name, street or town is stored, so a row that holds only
        // a postal code or a post office box yields no address.
        p.setPostalAddress(c.addressname == null && c.addressstreet == null && c.addresstown == null ? null
            : new PostalAddress(c.addressname, c.addressstreet, c.addresspostalcode, c.addresstown,
                StringMapper.isNullString(c.oidaddresscountry) ? null : CountryPersistencyManager.getCountry(c.oidaddresscountry),
                c.addresspostofficebox, c.addresspostcodepob, c.addressregion));
        p.setNote(c.note);
        p.setPaymentNote(c.paymentnote);
        p.setReferenceNumber(c.referencenumber);
        p.setPurposeCode(c.purposecode);
        p.setSequenceNumber(c.sequencenumber);
        p.setStop(BooleanMapper.toBoolean(c.stop));
        p.setForcedPayment(BooleanMapper.toBoolean(c.forcedpayment));
        p.setUrgentPayment(BooleanMapper.toBoolean(c.urgentpayment));
        // This runs after setBankAccountNumber, so the mark applies to the account number just
        // loaded.
        p.markBankAccountNumberStored();
    }

    /** writes the base data of the payment into the row */
    public static void fillContainer(PaymentContainer c, Payment p)
    {
        c.setObjectid(p.getObjectid());
        c.setVersion(p.getVersion());
        // The session is stored by its object id, and a payment without a session gets a null
        // reference.
        c.oidsession = p.getPaymentSession() == null ? null : p.getPaymentSession().getObjectid();
        c.amount = p.getAmount();
        c.baseamount = p.getBaseAmount();
        c.ecamount = p.getECAmount();
        c.oidcurrency = p.getCurrency() == null ? null : p.getCurrency().getObjectid();
        c.conversionrate = p.getConversionRate() == null ? null : p.getConversionRate().getRate();
        c.isinverserate = p.getConversionRate() == null ? null : BooleanMapper.toString(p.getConversionRate().isInverseRate);
        c.documentdate = p.getDocumentDate();
        c.name = p.getName();
        // The mode is written as the decimal text of its value, which is the form fillPayment
        // parses back.
        c.typeofpayment = p.getTypeOfPayment() == null ? null : String.valueOf(p.getTypeOfPayment().value());
        // A missing transfer type is written as 0, which reads back as STANDARD.
        c.transfertype = p.getTransferType() == null ? 0 : p.getTransferType().value();
        c.postchequeaccount = p.getPostChequeAccount();
        c.bankname = p.getBankName();
        c.banksortingcode = p.getBankSortingCode();
        c.bankaccountnumber = p.getBankAccountNumber();
        c.swift = p.getSwift();
        c.shortaddressowner = p.getShortAddressOwner();
        c.deviatingowner = p.getDeviatingOwner();
        c.oidbankcountry = p.getBankCountry() == null ? null : p.getBankCountry().getObjectid();
        PostalAddress a = p.getPostalAddress();
        // If there is no address, the container's address fields are not touched, so any values
        // already in them remain.
        if (a != null)
        {
            c.addressname = a.getName();
            c.addressstreet = a.getStreet();
            c.addresspostalcode = a.getPostalCode();
            c.addresstown = a.getTown();
            c.oidaddresscountry = a.getCountry() == null ? null : a.getCountry().getObjectid();
            c.addresspostofficebox = a.getPostOfficeBox();
            c.addresspostcodepob = a.getPostcodePostOfficeBox();
            c.addressregion = a.getRegion();
        }
        c.note = p.getNote();
        c.paymentnote = p.getPaymentNote();
        c.referencenumber = p.getReferenceNumber();
        c.purposecode = p.getPurposeCode();
        c.sequencenumber = p.getSequenceNumber();
        c.stop = BooleanMapper.toString(p.getStop());
        c.forcedpayment = BooleanMapper.toString(p.getForcedPayment());
        c.urgentpayment = BooleanMapper.toString(p.isUrgentPayment());
    }
}
