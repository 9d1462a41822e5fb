/*
 * Builds the BusinessDomainException objects for errors of accounting payment runs. Every factory
 * goes through make, which gives the exception a fixed error number, the name of the operation it
 * belongs to, a message text, this class's name as domain and a values string. Numbers 1 to 7 each
 * cover a different check. Numbers 10 to 16 share one message pattern through noBankAccount and
 * differ only in the payment kind named. The factories only build the exception; callers decide
 * whether to throw it.
 */
package com.dravodor.accounting.domain.payment;

import com.dravodor.base.exception.BusinessDomainException;

/** Domain errors of accounting payment runs. */
public final class FinancePaymentExceptionMapper
{
    /**
     * Domain key put into every exception. It is the fully qualified class name, so moving or
     * renaming the class changes the key the exceptions carry.
     */
    private static final String DOMAIN = FinancePaymentExceptionMapper.class.getName();

    /**
     * Only static factories are offered, so no instance is ever created.
     */
    private FinancePaymentExceptionMapper()
    {
    }

    private static BusinessDomainException make(int number, String method, String text, String values)
    {
        // A null values argument becomes an empty string, so the exception never carries null
        // values; every factory without a parameter relies on this.
        return new BusinessDomainException(text, number, method, DOMAIN, values == null ? "" : values);
    }

    public static BusinessDomainException makeSessionCannotBeDeletedAsBillNotHonouredDomainException()
    {
        return make(1, "destroy", "The payment run cannot be deleted: a bill of exchange is not honoured yet", null);
    }

    public static BusinessDomainException makeBankAccountCannotBeChangedBecauseFreeForPaymentDomainException()
    {
        return make(2, "setBankAccount", "The bank account cannot be changed: the payment run is free for payment", null);
    }

    public static BusinessDomainException makeExecuteDateCannotBeChangedBecauseFreeForPaymentDomainException()
    {
        return make(3, "setExecuteDate", "The execute date cannot be changed: the payment run is free for payment", null);
    }

    public static BusinessDomainException makeMissingBankAccountForSplitPaymentDomainException()
    {
        return make(4, "getSplitPaymentBankAccount", "No bank account for split payments is set", null);
    }

    public static BusinessDomainException makeMissingSequenceNoForDirectDebitInstructionFileDomainException(String bankAccountCode)
    {
        // The bank account code goes both into the message and into values, so it can be read
        // without parsing the text.
        return make(5, "createExport", "Bank account " + bankAccountCode + " has no sequence number for direct debit files", bankAccountCode);
    }

    public static BusinessDomainException makeNoSessionBankAccountSelectedDomainException()
    {
        return make(6, "setPaymentSessionBankAccount", "No bank account of the payment run is selected", null);
    }

    public static BusinessDomainException makePaymentInOtherCurrencyDomainException(String bankAccountCode)
    {
        return make(7, "setBankAccount", "Bank account " + bankAccountCode + " is kept in another currency than the payment", bankAccountCode);
    }

    private static BusinessDomainException noBankAccount(int number, String kind, String personalAccountCode)
    {
        // Shared by numbers 10 to 16, which are all tagged with the operation assignBankAccount
        // and carry the personal account code in the text and in values. For example, number 14
        // gives "No bank account for payments via cheque found for personal account " followed by
        // the code.
        return make(number, "assignBankAccount", "No bank account for " + kind + " found for personal account " + personalAccountCode, personalAccountCode);
    }

    public static BusinessDomainException makeNoBankAccountForBillOfExchangeAcceptedDomainException(String personalAccountCode)
    {
        return noBankAccount(10, "accepted bills of exchange", personalAccountCode);
    }

    public static BusinessDomainException makeNoBankAccountForBillOfExchangeDomainException(String personalAccountCode)
    {
        return noBankAccount(11, "bills of exchange", personalAccountCode);
    }

    public static BusinessDomainException makeNoBankAccountForPaymentsViaBacsDomainException(String personalAccountCode)
    {
        return noBankAccount(12, "payments via bank transfer", personalAccountCode);
    }

    public static BusinessDomainException makeNoBankAccountForPaymentsViaBankCollectionDomainException(String personalAccountCode)
    {
        return noBankAccount(13, "payments via bank collection", personalAccountCode);
    }

    public static BusinessDomainException makeNoBankAccountForPaymentsViaChequeDomainException(String personalAccountCode)
    {
        return noBankAccount(14, "payments via cheque", personalAccountCode);
    }

    public static BusinessDomainException makeNoBankAccountForPaymentsViaDirectDebitDomainException(String personalAccountCode)
    {
        return noBankAccount(15, "direct debits", personalAccountCode);
    }

    public static BusinessDomainException makeNoBankAccountForPaymentsWithPaymentTypeUnknownDomainException(String personalAccountCode)
    {
        return noBankAccount(16, "payments of unknown payment type", personalAccountCode);
    }
}
