/*
 * Represents one payment that belongs to an AdvancePaymentSession. Each constructor passes its
 * session on to FinancePayment. Loading and saving go through FinancePaymentPersistencyManager,
 * while deletion goes through PaymentPersistencyManager. Posting consists of only a bank
 * transaction. A one-off address can be attached after construction, and checkForErrors collects
 * validation messages from the bank data without stopping at the first one.
 */
package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.batch.Batch;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.payment.GeneratePaymentErrormessageEnum;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.paymentbase.PaymentPersistencyManager;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A payment entered by hand in an advance payment session, on a personal or nominal account,
 * posted as a cash transaction.
 */
public class AdvancePayment extends FinancePayment
{
    /**
     * Null until setOneOffAddress is called, because no constructor sets it.
     */
    private CustSupAddress mOneOffAddress;

    public AdvancePayment(AdvancePaymentSession session)
    {
        super(session);
    }

    public AdvancePayment(String objectid, AdvancePaymentSession session)
    {
        super(objectid, session);
    }

    public AdvancePayment(boolean readOnly, AdvancePaymentSession session)
    {
        super(readOnly, session);
    }

    protected void load()
    {
        FinancePaymentPersistencyManager.load(this);
    }

    protected void saveImpl()
    {
        FinancePaymentPersistencyManager.save(this);
    }

    protected void deleteImpl()
    {
        PaymentPersistencyManager.delete(this);
    }

    public AdvancePaymentSession getAdvancePaymentSession()
    {
        // The cast relies on the session given to the constructors, and each of them only accepts
        // an AdvancePaymentSession.
        return (AdvancePaymentSession) getFinancePaymentSession();
    }

    public boolean isAdvancePayment()
    {
        return true;
    }

    public boolean getIsForeignPayment()
    {
        // Foreign status is not held per payment but read from the session, so all payments of one
        // session report the same value.
        return getFinancePaymentSession().getIsForeignPayment();
    }

    /**
     * Posting creates just the bank transaction for the given batch, financial year and
     * transaction date.
     */
    protected void post(Batch batch, FinancialYear financialYear, Date transactionDate) throws BusinessDomainException
    {
        createBankTransaction(batch, financialYear, transactionDate);
    }

    protected CustSupAddress getOneOffAddress()
    {
        return mOneOffAddress;
    }

    public void setOneOffAddress(CustSupAddress oneOffAddress)
    {
        mOneOffAddress = oneOffAddress;
    }

    public String getTaxNumber()
    {
        // Returns null when the whitelist check is off, so callers must allow for a missing tax
        // number.
        return isWhitelistCheckEnabled() ? WhitelistCheckHelper.getTaxNumber(this) : null;
    }

    /** a transfer needs bank data, a given IBAN must be valid, a foreign SEPA payment needs the BIC */
    public List<GeneratePaymentErrormessageEnum> checkForErrors()
    {
        // The checks run independently, so one payment can yield up to three messages, and an
        // empty list means every check passed.
        List<GeneratePaymentErrormessageEnum> result = new ArrayList<>();
        // A BACS payment is flagged only when short address owner, bank account number and post
        // cheque account are all empty; any one filled value is enough to pass.
        if (isBacs() && StringMapper.isNullString(getShortAddressOwner()) && StringMapper.isNullString(getBankAccountNumber())
            && StringMapper.isNullString(getPostChequeAccount()))
            result.add(GeneratePaymentErrormessageEnum.GPET_BACSTRANSFERDATA_MISSING);
        // getShortAddressOwner is validated as an IBAN only when it is filled, so an empty value
        // never produces GPET_IBAN_IS_INCORRECT.
        if (!StringMapper.isNullString(getShortAddressOwner()) && !com.dravodor.framework.domain.paymentbase.IbanCalculator.checkIBAN(getShortAddressOwner()))
            result.add(GeneratePaymentErrormessageEnum.GPET_IBAN_IS_INCORRECT);
        // The SWIFT message needs all three conditions at once: a SEPA payment, a foreign session
        // and an empty SWIFT.
        if (isSepaPayment() && StringMapper.isNullString(getSwift()) && getIsForeignPayment())
            result.add(GeneratePaymentErrormessageEnum.GPET_SWIFT_IS_MISSING);
        return result;
    }
}
