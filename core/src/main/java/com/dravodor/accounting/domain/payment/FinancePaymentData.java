/*
 * Mutable transfer object in which every field is public and has a getter that returns it
 * unchanged. There are no checks or defaults, so unset reference fields are null and unset
 * booleans are false.
 */
package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.billofexchange.BillOfExchange;
import com.dravodor.accounting.domain.cashtransaction.CashTransaction;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.nominaltransactionbase.LedgerTypeEnum;
import com.dravodor.framework.paymentbase.PaymentTransactionTypeEnum;
import com.dravodor.framework.paymentbase.SepaDirectDebitTypeEnum;
import java.util.Date;

/** The stored finance data of a payment, handed to FinancePayment.setData by the persistency manager. */
public class FinancePaymentData
{
    /**
     * The fields are typed as domain objects rather than id strings, so whoever fills them needs
     * those objects at hand.
     */
    public BankAccount bankAccount;
    public LedgerTypeEnum ledgerType;
    /**
     * nominalAccount and personalAccount are separate fields, and nothing in this class checks
     * which one, or whether both, are set.
     */
    public NLAccountCompanySetting nominalAccount;
    public PersonalAccount personalAccount;
    public CashTransaction cashTransaction;
    public PaymentTransactionTypeEnum paymentTransactionType;
    public String paymentTransactionCode;
    public BillOfExchange billOfExchange;
    public Date dueDate;
    /**
     * z5a is a primitive boolean, so it cannot express an unknown state and defaults to false.
     */
    public boolean z5a;
    public String processId;
    /**
     * The SEPA fields for mandate, mandate date, debit type, one-off flag and last usage are
     * independent here, and their consistency is not checked in this class.
     */
    public String sepaMandate;
    public Date sepaMandateDate;
    public SepaDirectDebitTypeEnum sepaDirectDebitType;
    public boolean sepaOneOffDirectDebit;
    public Date sepaLastUsage;
    public Date validUntil;
    /**
     * Whitelist state, check time, request id and error code are four separate fields that are
     * kept exactly as given.
     */
    public WhitelistCheckState whitelistCheckState;
    public Date whitelistCheckedOn;
    public String whitelistCheckRequestId;
    public String whitelistCheckErrorCode;

    /**
     * The getters return the fields themselves, and the Date objects are shared, so changing a
     * Date obtained from a getter also changes this data.
     */
    public BankAccount getBankAccount() { return bankAccount; }

    public LedgerTypeEnum getLedgerType() { return ledgerType; }

    public NLAccountCompanySetting getNominalAccount() { return nominalAccount; }

    public PersonalAccount getPersonalAccount() { return personalAccount; }

    public CashTransaction getCashTransaction() { return cashTransaction; }

    public PaymentTransactionTypeEnum getPaymentTransactionType() { return paymentTransactionType; }

    public String getPaymentTransactionCode() { return paymentTransactionCode; }

    public BillOfExchange getBillOfExchange() { return billOfExchange; }

    public Date getDueDate() { return dueDate; }

    public boolean isZ5a() { return z5a; }

    public String getProcessId() { return processId; }

    public String getSepaMandate() { return sepaMandate; }

    public Date getSepaMandateDate() { return sepaMandateDate; }

    public SepaDirectDebitTypeEnum getSepaDirectDebitType() { return sepaDirectDebitType; }

    public boolean isSepaOneOffDirectDebit() { return sepaOneOffDirectDebit; }

    public Date getSepaLastUsage() { return sepaLastUsage; }

    public Date getValidUntil() { return validUntil; }

    public WhitelistCheckState getWhitelistCheckState() { return whitelistCheckState; }

    public Date getWhitelistCheckedOn() { return whitelistCheckedOn; }

    public String getWhitelistCheckRequestId() { return whitelistCheckRequestId; }

    public String getWhitelistCheckErrorCode() { return whitelistCheckErrorCode; }

}
