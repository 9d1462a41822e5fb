/*
 * Abstract finance payment that records where a payment is booked (a nominal or a personal
 * account, with a ledger type kept in step), its bank data, due date, cheque and bill details,
 * SEPA mandate data and a whitelist check result. Most setters log the old and new value through
 * protocol before assigning, while setData fills the fields directly without logging or side
 * effects. Setters that take an AuthorizationToken check an access right for the session's
 * accounting company before delegating to the plain setter. post finds the financial year for the
 * transaction date and hands off to the subclass's post, which can call createBankTransaction to
 * store the resulting cash transaction.
 */
package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.batch.Batch;
import com.dravodor.accounting.domain.billofexchange.BillOfExchange;
import com.dravodor.accounting.domain.cashtransaction.CashTransaction;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominaltransactionbase.LedgerTypeMapper;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionExceptionMapper;
import com.dravodor.accounting.domain.openitem.EsrPayment;
import com.dravodor.accounting.domain.openitem.SwissReferenceType;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.nominaltransactionbase.LedgerTypeEnum;
import com.dravodor.accounting.payment.GeneratePaymentErrormessageEnum;
import com.dravodor.accounting.servantimpl.AccountingRightList;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.framework.basictypes.addresses.PostalAddress;
import com.dravodor.framework.basictypes.addresses.PostalAddressMapper;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.framework.domain.paymentbase.Payment;
import com.dravodor.framework.domain.paymentbase.PaymentExceptionMapper;
import com.dravodor.framework.domain.paymentbase.PaymentTransactionTypeMapper;
import com.dravodor.framework.paymentbase.PaymentTransactionTypeEnum;
import com.dravodor.framework.paymentbase.SepaDirectDebitTypeEnum;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Subclasses supply the actual posting, the one-off address, the tax number and the list of errors
 * that hasError relies on.
 */
public abstract class FinancePayment extends Payment
 {
  private BankAccount mBankAccount;
  /**
   * Recomputed by setNominalAccount and setPersonalAccount from whichever account they leave set,
   * so it normally matches which of the two account fields is filled.
   */
  private LedgerTypeEnum mLedgerType;
  private NLAccountCompanySetting mNominalAccount;
  private PersonalAccount mPersonalAccount;
  /**
   * Has no setter; it is filled by createBankTransaction, copied by the copy constructor or loaded
   * through setData, and setChequeNumber edits it in place.
   */
  private CashTransaction mCashTransaction;
  private Date mDueDate;
  private boolean mZ5a;
  protected BillOfExchange mBillOfExchange;
  private String mProcessId;
  private PaymentTransactionTypeEnum mPaymentTransactionType;
  private String mPaymentTransactionCode;
  /**
   * Neither the copy constructor nor setData sets this field; setPaymentSessionBankAccount also
   * replaces mBankAccount.
   */
  private PaymentSessionBankAccount mPaymentSessionBankAccount;

  /**
   * copy constructor
   */
  protected FinancePayment(FinancePayment oldFinancePayment) throws BusinessDomainException
   {
    super(oldFinancePayment);

    // The account setters that follow recompute the ledger type from whichever account ends up
    // set.
    setLedgerType(oldFinancePayment.getLedgerType());
    // The nominal and personal setters each clear the other account and reset the ledger type. The
    // personal account is set only when present, so a missing one does not clear the nominal account.
    setNominalAccount(oldFinancePayment.getNominalAccount());
    if(oldFinancePayment.getPersonalAccount() != null)
      setPersonalAccount(oldFinancePayment.getPersonalAccount());
    // Assigned directly because no setter exists, so no protocol entry is written for it.
    mCashTransaction = oldFinancePayment.getCashTransaction();
    setDueDate(oldFinancePayment.getDueDate());
    setZ5a(oldFinancePayment.getZ5a());
    setBillOfExchange(oldFinancePayment.getBillOfExchange());
    setPaymentTransactionType(oldFinancePayment.getPaymentTransactionType());
    setPaymentTransactionCode(oldFinancePayment.getPaymentTransactionCode());
    setBankAccount(oldFinancePayment.getBankAccount());
    setProcessId(oldFinancePayment.getProcessId());
    setSepaMandate(oldFinancePayment.getSepaMandate());
    setSepaMandateDate(oldFinancePayment.getSepaMandateDate());
    setSepaDirectDebitType(oldFinancePayment.getSepaDirectDebitType());
    setIsSepaOneOffDirectDebit(oldFinancePayment.getIsSepaOneOffDirectDebit());
    setSepaLastUsage(oldFinancePayment.getSepaLastUsage());
    setValidUntil(oldFinancePayment.getValidUntil());
    // The state must be copied before the three detail fields below, because NOT_REQUIRED and
    // NOT_CHECKED clear those fields inside setWhitelistCheckState.
    setWhitelistCheckState(oldFinancePayment.getWhitelistCheckState());
    setWhitelistCheckedOn(oldFinancePayment.getWhitelistCheckedOn());
    setWhitelistCheckRequestId(oldFinancePayment.getWhitelistCheckRequestId());
    setWhitelistCheckErrorCode(oldFinancePayment.getWhitelistCheckErrorCode());
   }

  /**
   * make a new Object
   */
  protected FinancePayment(FinancePaymentSession session)
   {
    super(session);

    // Defaults for a brand-new payment only; loaded and copied payments get these values from
    // their data or from the source payment.
    mSepaDirectDebitType = SepaDirectDebitTypeEnum.SDDTE_COMPANY;
    mWhitelistCheckState = WhitelistCheckState.NOT_REQUIRED;
   }

  /**
   * get an instance
   *
   * @param objectid Objectid of this object to load
   * @param version Version of this object to load
   */
  protected FinancePayment(String objectid, int version, FinancePaymentSession session)
   {
    super(objectid, version, session);
   }

  /**
   * readonly object
   */
  protected FinancePayment(boolean readOnly, FinancePaymentSession session)
   {
    super(readOnly, session);
   }

  protected FinancePayment(String objectid, FinancePaymentSession session)
   {
    super(objectid, session);
   }

  /**
   * Builds the key as session key, document date, ledger type and account key joined by '/', e.g.
   * "S1/<date>/<type>/" followed by the nominal account key when the ledger type value is 0. A
   * getLedgerType result is needed here, because its value picks the last part.
   */
  public String getDomainKey()
   {
    StringBuffer key = new StringBuffer();
    key.append(getPaymentSession().getDomainKey()).append('/');
    key.append(DateMapper.toString(getDocumentDate())).append('/');
    key.append(LedgerTypeMapper.toString(getLedgerType())).append('/');

    switch(getLedgerType().value())
     {
       // Value 0 appends the nominal account key and value 1 the personal account key; any other
       // value ends the key with the literal text "no account".
       case 0:
         key.append(getNominalAccount().getDomainKey());
         break;
       case 1:
         key.append(getPersonalAccount().getDomainKey());
         break;
       default:
         key.append("no account");
     }

    return key.toString();
   }

  /*
   * an account has to be set
   */
  protected void check() throws BusinessDomainException
   {
    // A missing ledger type or the value 2 means no booking account, and the payment is rejected
    // with the no-account exception.
    if( getLedgerType() == null || getLedgerType().value() == 2)
      throw PaymentExceptionMapper.makeNoAccountSetDomainException();
   }

  /**
   * Fills every field straight from the data object, bypassing protocol, the control-account
   * check, the account and ledger type syncing and the whitelist clearing that the setters
   * perform.
   */
  public void setData(FinancePaymentData data)
   {
    mBankAccount = data.getBankAccount();
    mLedgerType = data.getLedgerType();
    mNominalAccount = data.getNominalAccount();
    mPersonalAccount = data.getPersonalAccount();
    mCashTransaction = data.getCashTransaction();
    mPaymentTransactionType = data.getPaymentTransactionType();
    mPaymentTransactionCode = data.getPaymentTransactionCode();
    mBillOfExchange = data.getBillOfExchange();
    mDueDate = data.getDueDate();
    mZ5a = data.isZ5a();
    mProcessId = data.getProcessId();
    mSepaMandate = data.getSepaMandate();
    mSepaMandateDate = data.getSepaMandateDate();
    mSepaDirectDebitType = data.getSepaDirectDebitType();
    mIsSepaOneOffDirectDebit = data.isSepaOneOffDirectDebit();
    mSepaLastUsage = data.getSepaLastUsage();
    mValidUntil = data.getValidUntil();
    mWhitelistCheckState = data.getWhitelistCheckState();
    mWhitelistCheckedOn = data.getWhitelistCheckedOn();
    mWhitelistCheckRequestId = data.getWhitelistCheckRequestId();
    mWhitelistCheckErrorCode = data.getWhitelistCheckErrorCode();
   }

  public FinancePaymentSession getFinancePaymentSession()
   {
    // Casts the base session; the constructors that take a session accept only a
    // FinancePaymentSession.
    return (FinancePaymentSession)getPaymentSession();
   }



//============================================= DUE DATE ===============================================
  /**
   * get due date
   */
  public Date getDueDate() {requireLoaded();return mDueDate;}



  /**
   * set due date
   */
  public void setDueDate(Date dueDate)
   {
    // Logs the field name with the old and new value before overwriting, so the change can be
    // traced.
    protocol("duedate", mDueDate, dueDate);
    mDueDate = dueDate;
   }



  public boolean getZ5a() {requireLoaded();return mZ5a;}



  public void setZ5a(boolean z5a)
   {
    protocol("z5a", mZ5a, z5a);
    mZ5a = z5a;
   }



  /**
   * get bill of exchange
   */
  public BillOfExchange getBillOfExchange() {requireLoaded();return mBillOfExchange;}



  /**
   * set bill of exchange
   */
  public void setBillOfExchange(BillOfExchange bill)
   {
    // Unlike most setters here, this one writes no protocol entry.
    mBillOfExchange = bill;
   }



  /**
   * get ledger type
   */
  public LedgerTypeEnum getLedgerType() {requireLoaded();return mLedgerType;}



  /**
   * set ledger type
   */
  protected void setLedgerType(LedgerTypeEnum ledgerType)
   {
    protocol("ledgertype", LedgerTypeMapper.toString(mLedgerType), LedgerTypeMapper.toString(ledgerType));
    mLedgerType = ledgerType;
   }



  /**
   * get nominal account
   */
  public NLAccountCompanySetting getNominalAccount() {requireLoaded();return mNominalAccount;}



  /**
   * set nominal account
   */
  public void setNominalAccount(NLAccountCompanySetting nominalAccount)
   throws BusinessDomainException
   {
    // Control accounts cannot take a payment directly; the check runs before any field changes, so
    // a rejected call leaves both accounts and the ledger type as they were.
    if( nominalAccount != null && nominalAccount.getNominalLedgerAccount().getControlAccount())
      throw TransactionExceptionMapper.makeNoControlAccountRequiredDomainException(nominalAccount.getNominalLedgerAccount().getCode());

    protocol("nominalaccount", mNominalAccount, nominalAccount);
    mNominalAccount = nominalAccount;

    // Nominal and personal accounts are exclusive, so setting one always clears the other, with
    // its own protocol entry.
    protocol("personalaccount", mPersonalAccount, null);
    mPersonalAccount = null;

    // Passing null therefore leaves the payment with no account at all, which check later rejects.
    if( mNominalAccount == null )
      setLedgerType(LedgerTypeEnum.LTE_NOLEDGERTYPE);
    else
      setLedgerType(LedgerTypeEnum.LTE_NOMINALACCOUNT);
   }



  /**
   * get personal account
   */
  public PersonalAccount getPersonalAccount() {requireLoaded();return mPersonalAccount;}



  /**
   * set personal account
   */
  public void setPersonalAccount(PersonalAccount personalAccount)
   {
    // No control-account check is made for personal accounts; otherwise this mirrors
    // setNominalAccount.
    protocol("personalaccount", mPersonalAccount, personalAccount);
    mPersonalAccount = personalAccount;

    protocol("nominalaccount", mNominalAccount, null);
    mNominalAccount = null;

    if( mPersonalAccount == null )
      setLedgerType(LedgerTypeEnum.LTE_NOLEDGERTYPE);
    else
      setLedgerType(LedgerTypeEnum.LTE_PERSONALACCOUNT);
   }



  /**
   * get accountcode of ledgertype
   */
  public String getAccountCode()
   {
    // A personal account code wins over the nominal one; with neither account set the result is
    // null.
    if(getPersonalAccount() != null)
      return getPersonalAccount().getCode();
    else if(getNominalAccount() != null)
      return getNominalAccount().getNominalLedgerAccount().getCode();
    else
      return null;
   }



  /**
   *                         get bank account
   */
  public BankAccount getBankAccount() {requireLoaded();return mBankAccount;}



  /**
   * set bank account
   */
  public void setBankAccount(BankAccount bankAccount) throws BusinessDomainException
   {
    // Stored without a protocol entry or any validation.
    mBankAccount = bankAccount;
   }


  public void setBankSortingCode(String bankSortingCode, AuthorizationToken token)
   {
    // Access is checked only when all hold: the payment already exists, a token is given, the
    // value actually changes and mustCheckAccess allows it. The plain setter is then called after
    // the check.
    if ((!isNew()) && (token != null) && (!StringMapper.equal(bankSortingCode, getBankSortingCode())) && mustCheckAccess())
     {
      token.checkAccess(AccountingRightList.getChangeBankDataForPaymentPaymentSessionRight(), getFinancePaymentSession().getAccountingCompany().getObjectid());
     }
    setBankSortingCode(bankSortingCode);
   }

  public void setBankAccountNumber(String bankAccountNumber, AuthorizationToken token)
   {
    if ((!isNew()) && (token != null) && (!StringMapper.equal(bankAccountNumber, getBankAccountNumber())) && mustCheckAccess())
     {
      token.checkAccess(AccountingRightList.getChangeBankDataForPaymentPaymentSessionRight(), getFinancePaymentSession().getAccountingCompany().getObjectid());
     }
    setBankAccountNumber(bankAccountNumber);
   }

  private boolean mustCheckAccess()
   {
    boolean mustCheck = false;
    // In a generate-payment session the check is skipped for direct debits and customer
    // repayments; every other kind of session always checks.
    if (getFinancePaymentSession().isGeneratePaymentSession())
     {
      GeneratePaymentSession session = (GeneratePaymentSession) getFinancePaymentSession();
      mustCheck = !session.getIsDirectDebit() && !session.getIsCustomerRepayment();
     }
    else
     {
      mustCheck = true;
     }
    return mustCheck;
   }

  public void setShortAddressOwner(String shortAddressOwner, AuthorizationToken token, boolean checkIban) throws BusinessDomainException
   {
    // Same rule as the other bank-data setters; checkIban is passed unchanged to the plain setter.
    if ((!isNew()) && (token != null) && (!StringMapper.equal(shortAddressOwner, getShortAddressOwner())) && mustCheckAccess())
     {
      token.checkAccess(AccountingRightList.getChangeBankDataForPaymentPaymentSessionRight(), getFinancePaymentSession().getAccountingCompany().getObjectid());
     }
    setShortAddressOwner(shortAddressOwner, checkIban);
   }

  public void setSwift(String swift, AuthorizationToken token)
   {
    if ((!isNew()) && (token != null) && (!StringMapper.equal(swift, getSwift())) && mustCheckAccess())
     {
      token.checkAccess(AccountingRightList.getChangeBankDataForPaymentPaymentSessionRight(), getFinancePaymentSession().getAccountingCompany().getObjectid());
     }
    setSwift(swift);
   }

// ============================================ PAYMENT TRANSACTION TYPE ====================================
 /**
  * get type of payment transaction type
  */
  public PaymentTransactionTypeEnum getPaymentTransactionType(){ requireLoaded();return mPaymentTransactionType; }



 /**
  * set type of payment transaction type
  */
  public void setPaymentTransactionType(PaymentTransactionTypeEnum ptt)
   {
    protocol("paymenttransactiontype", PaymentTransactionTypeMapper.toString(mPaymentTransactionType), PaymentTransactionTypeMapper.toString(ptt));
    mPaymentTransactionType = ptt;
   }

 /**
  *get payment transaction code
  */
  public String getPaymentTransactionCode(){ requireLoaded();return mPaymentTransactionCode; }



 /**
  * set payment transaction code
  */
  public void setPaymentTransactionCode(String paymentTransactionCode)
   {
    protocol("paymenttransactioncode", mPaymentTransactionCode, paymentTransactionCode);
    mPaymentTransactionCode = paymentTransactionCode;
   }



  protected String getProcessId() {requireLoaded();return mProcessId;}



  public void setProcessId(String processId)
   {
    protocol("processid", mProcessId, processId);
    mProcessId = processId;
   }



  /**
   * get Financial Year.
   * @return Financial Year.
   * @throws com.dravodor.base.exception.BusinessDomainException if financial year was null.
   */
  protected FinancialYear getFinancialYear() throws BusinessDomainException
   {
    // The year is looked up by transaction date, which in this class is the document date.
    FinancialYear financialYear = getFinancePaymentSession().getAccountingCompany().getFinancialYear(getTransactionDate());
    if(financialYear == null)
      throw PaymentExceptionMapper.makeNoFinancialYearDomainException();

    return financialYear;
   }



  public void post(Batch batch) throws BusinessDomainException
   {
    // Resolves the financial year first, so a date outside any year fails before the subclass
    // posting starts.
    post(batch, getFinancialYear(), getTransactionDate());
   }



  /**
   * Posting Payment without Creating Payment Session but with given finance year and transaction date.
   */
  protected abstract void post(Batch batch, FinancialYear financialYear, Date transactionDate) throws BusinessDomainException;



  protected void createBankTransaction(Batch batch, FinancialYear financialYear, Date transactionDate) throws BusinessDomainException
   {
    // Stores the cash transaction produced from this payment, so getCashTransaction and
    // setChequeNumber can use it later.
    mCashTransaction = new PaymentPostingCreator(this, batch, financialYear, transactionDate).create();
   }


  /**
   * CHECK_BILL_OF_EXCHANGE counts both as a reverse bill and as a cheque, while BILL_OF_EXCHANGE
   * counts only in isBill.
   */
  public boolean isReverseBill()
   {
    return getTypeOfPayment() != null
      &&  (getTypeOfPayment() == ModeOfPayment.CHECK_BILL_OF_EXCHANGE
          || getTypeOfPayment() == ModeOfPayment.BACS_BILL_OF_EXCHANGE);
   }

  public boolean isCheque()
   {
    return getTypeOfPayment() != null
      &&  (getTypeOfPayment() == ModeOfPayment.CHECK
          || getTypeOfPayment() == ModeOfPayment.CHECK_BILL_OF_EXCHANGE);
   }

  public boolean isBill()
   {
    return getTypeOfPayment() != null
      && (getTypeOfPayment() == ModeOfPayment.BILL_OF_EXCHANGE
          || getTypeOfPayment() == ModeOfPayment.BILL_WITHOUT_ACCEPTANCE);
   }

  /**
   * Same as the document date in this class.
   */
  protected Date getValueDate()
   {
    return getDocumentDate();
   }



//==============================================Cashtransaction=======================================
   /**
    * get cash transaction
    */
  public CashTransaction getCashTransaction(){ requireLoaded();return mCashTransaction; }



   /**
    * set number of cheque
    */
  public void setChequeNumber(int chequeNumber) throws BusinessDomainException
   {
    // Wrong payment types throw; for a cheque with no cash transaction, or one that is already
    // journalized, the call does nothing.
    requireLoaded();

    if(!isCheque())
      throw ExceptionMapper.makeApplicationException("wrong paymenttype:" + getTypeOfPayment());

    if(mCashTransaction != null && !mCashTransaction.getIsJournalized())
     {
      // The cash transaction is made saveable before its cheque number is changed.
      mCashTransaction.makeSaveable();
      mCashTransaction.setChequeNumber(chequeNumber);
     }
   }

   /**
    * get date of posting
    */
  protected Date getTransactionDate() throws BusinessDomainException
   {
    return getDocumentDate();
   }

  protected abstract CustSupAddress getOneOffAddress();

  /**
   * get amount towards idl
   */
  public BigDecimal getAmountToIdl()
   {
    // The full base payment amount; this class applies no reduction here.
    return super.getAmount();
   }



  /**
   * get amount in base currency towards idl
   */
  public BigDecimal getBaseAmountToIdl()
   {
    return super.getBaseAmount();
   }

  /**
   * Sets the BankAccount-Data of the related BankAccount.
   * @param sessionBankAccount the PaymentSessionBankAccount
   * @throws com.dravodor.base.exception.BusinessDomainException if setting the BankAccount fails
   */
  public void setPaymentSessionBankAccount(PaymentSessionBankAccount sessionBankAccount) throws BusinessDomainException
   {
    // The bank account is cleared first, so a null session account leaves the payment without a
    // bank account.
    mPaymentSessionBankAccount = sessionBankAccount;
    setBankAccount(null);
    if(sessionBankAccount != null)
     {
      setBankAccount(sessionBankAccount.getBankAccount());
     }
   }

  public PaymentSessionBankAccount getPaymentSessionBankAccount()
   {
    return mPaymentSessionBankAccount;
   }

  public void setPostalAddress(PostalAddress postalAddress, AuthorizationToken token)
   {
    // Checked only for existing payments in a generate-payment session that is a payment run, when
    // the new address differs from the current one after trimming; this needs the chief accountant
    // right, not the bank-data right.
    if (!isNew() && token != null && getFinancePaymentSession().isGeneratePaymentSession() && getFinancePaymentSession().isPayment() && !PostalAddressMapper.equalWithTrim(getPostalAddress(), postalAddress))
     {
      token.checkAccess(AccountingRightList.getGET_CHIEF_ACCOUNTANT(), getFinancePaymentSession().getAccountingCompany().getObjectid());
     }
    setPostalAddress(postalAddress);
   }

  public boolean isSepaPayment()
   {
    // Decided from the session, bank account, currency, bank country, owner, SWIFT and mandate
    // data together.
    return PaymentHelper.isSepaPayment(getFinancePaymentSession(), getBankAccount(), getCurrency(), getBankCountry(), getShortAddressOwner(), getSwift(), getSepaMandate(), getSepaMandateDate());
   }

  public boolean isDirectDebit()
   {
    return getFinancePaymentSession().getIsDirectDebit();
   }

  public boolean isDirectDebitAnticipated()
   {
    // Always false in this class.
    return false;
   }

  public String getSepaMandate()
   {
    requireLoaded();
    return mSepaMandate;
   }

  public void setSepaMandate(String sepaMandate)
   {
    mSepaMandate = sepaMandate;
   }

  private String mSepaMandate;

  public Date getSepaMandateDate()
   {
    requireLoaded();
    return mSepaMandateDate;
   }

  public void setSepaMandateDate(Date sepaMandateDate)
   {
    mSepaMandateDate = sepaMandateDate;
   }

  private Date mSepaMandateDate;

  public Date getSepaLastUsage()
   {
    requireLoaded();
    return mSepaLastUsage;
   }

  public void setSepaLastUsage(Date sepaLastUsage)
   {
    mSepaLastUsage = sepaLastUsage;
   }

  private Date mSepaLastUsage;

  public SepaDirectDebitTypeEnum getSepaDirectDebitType()
   {
    requireLoaded();
    return mSepaDirectDebitType;
   }

  public void setSepaDirectDebitType(SepaDirectDebitTypeEnum sepaDirectDebitType)
   {
    mSepaDirectDebitType = sepaDirectDebitType;
   }

  private SepaDirectDebitTypeEnum mSepaDirectDebitType;

  public boolean getIsSepaOneOffDirectDebit()
   {
    requireLoaded();
    return mIsSepaOneOffDirectDebit;
   }

  public void setIsSepaOneOffDirectDebit(boolean isSepaOneOffDirectDebit)
   {
    mIsSepaOneOffDirectDebit = isSepaOneOffDirectDebit;
   }

  @Override
  public boolean isFinancePayment()
   {
    return true;
   }

  public boolean isExportPayment()
   {
    return PaymentTypeUtils.isExportPaymentType(getTypeOfPayment());
   }

  private boolean mIsSepaOneOffDirectDebit;

  public Date getSepaDirectDebitExecuteDate()
   {
    // Always null in this class, like getExecuteDate and getEsrPayment below.
    return null;
   }

  public Date getValidUntil()
   {
    requireLoaded();
    return mValidUntil;
   }

  public void setValidUntil(Date validUntil)
   {
    mValidUntil = validUntil;
   }

  private Date mValidUntil;

  public Date getExecuteDate()
   {
    return null;
   }

  public EsrPayment getEsrPayment()
   {
    return null;
   }


  // ========================= Whitelist Check ================================


  public WhitelistCheckState getWhitelistCheckState()
   {
    requireLoaded();
    return mWhitelistCheckState;
   }

  private void setWhitelistCheckState(WhitelistCheckState whitelistCheckState)
   {
    // Resetting to NOT_REQUIRED or NOT_CHECKED also wipes the check date, request id and error
    // code, so no result from an earlier check stays behind.
    mWhitelistCheckState = whitelistCheckState;
    if (whitelistCheckState == WhitelistCheckState.NOT_REQUIRED || whitelistCheckState == WhitelistCheckState.NOT_CHECKED)
     {
      setWhitelistCheckedOn(null);
      setWhitelistCheckRequestId(null);
      setWhitelistCheckErrorCode(null);
     }
   }

  private WhitelistCheckState mWhitelistCheckState;

  public Date getWhitelistCheckedOn()
   {
    requireLoaded();
    return mWhitelistCheckedOn;
   }

  private void setWhitelistCheckedOn(Date whitelistCheckedOn)
   {
    mWhitelistCheckedOn = whitelistCheckedOn;
   }

  private Date mWhitelistCheckedOn;

  public String getWhitelistCheckRequestId()
   {
    requireLoaded();
    return mWhitelistCheckRequestId;
   }

  private void setWhitelistCheckRequestId(String whitelistCheckRequestId)
   {
    mWhitelistCheckRequestId = whitelistCheckRequestId;
   }

  private String mWhitelistCheckRequestId;

  public String getWhitelistCheckErrorCode()
   {
    requireLoaded();
    return mWhitelistCheckErrorCode;
   }

  private void setWhitelistCheckErrorCode(String whitelistCheckErrorCode)
   {
    mWhitelistCheckErrorCode = whitelistCheckErrorCode;
   }

  private String mWhitelistCheckErrorCode;

  /**
   * Sets the state first, so its clearing cannot erase the request id, the current timestamp and
   * the error code that are written after it.
   */
  public void setWhitelistCheckResult(WhitelistCheckState whitelistCheckState, String whitelistCheckRequestId, String whitelistCheckErrorCode)
   {
    setWhitelistCheckState(whitelistCheckState);
    setWhitelistCheckRequestId(whitelistCheckRequestId);
    setWhitelistCheckedOn(new Date());
    setWhitelistCheckErrorCode(whitelistCheckErrorCode);
    // An INVALID result stops the payment; other states leave the stop flag unchanged.
    if (whitelistCheckState != null && whitelistCheckState == WhitelistCheckState.INVALID)
     {
      setStop(true);
     }
   }

  public boolean isWhitelistCheckEnabled()
   {
    // Both NOT_CHECKED and any recorded result count as enabled; only null and NOT_REQUIRED do
    // not.
    WhitelistCheckState state = getWhitelistCheckState();
    return state != null && state != WhitelistCheckState.NOT_REQUIRED;
   }

  public void setWhitelistCheckRequired()
   {
    // When a check is required, the state goes back to NOT_CHECKED only if checking was not yet
    // enabled or the bank account number changed; otherwise an earlier result is kept. When not
    // required, the state becomes NOT_REQUIRED and the details are cleared.
    boolean whitelistCheckRequired = WhitelistCheckHelper.isWhitelistCheckRequired(this);
    if (whitelistCheckRequired)
     {
      if (!isWhitelistCheckEnabled() || hasBankAccountNumberChanged())
       {
        setWhitelistCheckState(WhitelistCheckState.NOT_CHECKED);
       }
     }
    else
     {
      setWhitelistCheckState(WhitelistCheckState.NOT_REQUIRED);
     }
   }


  public abstract String getTaxNumber();

  public SwissReferenceType getSwissReferenceType()  {  return SwissReferenceType.NO_REFERENCE;  }

  public String getSwissReference() {  return null;  }

  public SplitPayment getSplitPayment() {  return null;  }

  protected boolean isDownPayment() {  return false; }

  public abstract List<GeneratePaymentErrormessageEnum> checkForErrors();

  public ICurrency getBaseCurrency()
   {
    // Read from the finance setup of the payment's session.
    return getFinancePaymentSession().getFinanceSetup().getBaseCurrency();
   }

  public boolean hasError()
   {
    // Builds the full error list on every call; true when at least one error is found.
    return checkForErrors().size() != 0 ;
   }

 }
