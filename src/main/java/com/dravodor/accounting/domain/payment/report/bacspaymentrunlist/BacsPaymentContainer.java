/*
 * Builds one row of a BACS payment run list report, either from a remittance item produced by a
 * payment run or from an advance payment. Each constructor resolves the payee's personal account,
 * address, contact channels, bank details, amounts and dates once and stores them in fields. The
 * getters that follow only read those fields, and most of them turn a missing value into an empty
 * string. The personal account and the customer/supplier address feed several later lookups:
 * contact data, language, advisor, phone and fax. Rows are grouped by the key built by the
 * getOidForReportGroup overloads, and sorting is delegated to BacsPaymentComparator.
 */
package com.dravodor.accounting.domain.payment.report.bacspaymentrunlist;

import com.branerix.igf.core.util.PersistableEnumUtils;
import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.bankaccount.BankAccountPersistencyManager;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddressPersistencyManagerBase;
import com.dravodor.accounting.domain.nominalledger.NLItemCompanySetting;
import com.dravodor.accounting.domain.nominalledger.NLItemCompanySettingPersistencyManager;
import com.dravodor.accounting.domain.payment.AdvancePayment;
import com.dravodor.accounting.domain.payment.AdvancePaymentSession;
import com.dravodor.accounting.domain.payment.FinancePayment;
import com.dravodor.accounting.domain.payment.FinancePaymentPersistencyManager;
import com.dravodor.accounting.domain.payment.FinancePaymentSession;
import com.dravodor.accounting.domain.payment.GeneratePaymentISoftware;
import com.dravodor.accounting.domain.payment.GeneratePaymentSession;
import com.dravodor.accounting.domain.payment.PaymentHelper;
import com.dravodor.accounting.domain.payment.export.PaymentExporterFactory;
import com.dravodor.accounting.domain.payment.report.PaymentReportContainer;
import com.dravodor.accounting.domain.payment.report.PaymentReportHelper;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountContact;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.RemittanceType;
import com.dravodor.accounting.paymentrun.BacsPaymentRunListPrintOptionStruct;
import com.dravodor.accounting.persistency.genpayremitoi.GenpayremitoiContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.common.persistency.payment.PaymentContainer;
import com.dravodor.framework.basictypes.addresses.IPostalAddress;
import com.dravodor.framework.domain.advisor.Advisor;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.framework.domain.payment.sepa.data.PaymentInfoData;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.Date;

public class BacsPaymentContainer extends PaymentReportContainer
{
   /**
    * Resolved from the bean container during field initialisation, before either constructor body
    * runs. The advance-payment constructor relies on this to load the company bank account.
    */
   private final BankAccountPersistencyManager bankAccountPersistencyManager =
         UtilitiesManager.getBean("bankAccountPersistencyManager", BankAccountPersistencyManager.class);

   /**
    * Assigned only by the advance-payment constructor; it stays null for rows built from a payment
    * run.
    */
   private PaymentContainer mPaymentContainer;
   private final ICurrency mCurrency;
   private final FinancePaymentSession mSession;
   private final String mPayObjectId;
   private final String mOidPayment;
   private final IPostalAddress mPostalAddress;
   /**
    * Payee address behind phone, fax, correspondence language and the one-off short address. It
    * may stay null, in which case those getters fall back or return empty strings.
    */
   private CustSupAddress mCustSupAddress;
   private PersonalAccount mPersonalAccount;
   private NLItemCompanySetting mNLItemCompanySetting;
   private String mEmail,mEmailCC,mFax;
   private String mDefaultEmail,mDefaultFax;
   private Advisor mAdvisor;
   /**
    * Both constructors start this at NOREMITTANCE, and only setPersonalAccountContactData replaces
    * it, when a default advise contact exists.
    */
   private RemittanceType mRemittanceType;
   private String mTitle,mContactName;
   private final String mPAShortName;
   private final String mBankDeviatingOwner;
   private final Date mDocumentDate;
   private final Date mRemittanceDate;
   private Date mExecuteDate;
   private final BankAccount mCompanyBankAccount;
   /**
    * Never assigned by the advance-payment constructor, so isDebit() reports false for
    * advance-payment rows.
    */
   private boolean mIsDebit;
   private String mNumberAtFactoringCompany;

   /*
   Supplier Bank Details
    */
   private final String mBankName;
   private final String mOidBankAccount;
   private final String mBankSortingCode;
   private final String mBankAccountNumber;
   private final String mSwift;
   private final String mIban;
   /*
   Payment Details
    */
   private final BigDecimal mAmount;
   private final BigDecimal mPaymentAmount;
   private final BigDecimal mRemmitanceSettlementAmount;
   private final BigDecimal mOpenAmount;
   private final BigDecimal mDiscountAmount;
   private final BigDecimal mBaseAmountOfPayment;
   private final ModeOfPayment mPaymentType;
   private final String mEsrNumber;
   private final String mPostchequeAccount;
   private final String mMemberNumber;
   private final String mRemittanceDescription;
   private final String mReferenceDescription;
   private final String mReferenceNumber;
   private final String mSequenceNumber;
   private final String mOidNominalAccount;
   private final boolean mIsSepaPayment;
   private final String mSepaMandat;
   private final String mProcessId;
   /**
    * In the payment-run constructor this is filled only for SEPA payments. getSepaExecutionDate
    * falls back to mExecuteDate when it is null.
    */
   private Date mSepaExecuteDate;

   /**
    * Filled only when the session is an association run; otherwise both association fields stay
    * empty strings.
    */
   private String mPAAssociationCode;
   private String mPAAssociationShortAddress;

   private String mNote;

   /**
    * Builds a row from one payment-run remittance item. The payment loaded from the item and
    * session supplies currency, bank and mode-of-payment data, while the item itself supplies
    * names, dates and the remittance amounts.
    */
   public BacsPaymentContainer(GeneratePaymentSession pmtRunSession,
                               GenpayremitoiContainer genpayremitoiContainer,
                               PaymentInfoData paymentInfoData,
                               String fileName,
                               PaymentExporterFactory.PaymentExporterType paymentExporterType)
   {
      super(paymentInfoData, fileName, paymentExporterType);
      mSession = pmtRunSession;
      if (pmtRunSession.getAdvisor() != null)
      {
         this.mAdvisor = pmtRunSession.getAdvisor();
      }
      mNumberAtFactoringCompany = genpayremitoiContainer.numberatfactcomp;
      mPAShortName = genpayremitoiContainer.p_name;
      // Derived from the signs of the item's amounts; see the private isDebit overload.
      mIsDebit = isDebit(genpayremitoiContainer);
      mOidPayment = getPaymentOid(genpayremitoiContainer);
      // Loaded before any amount is formatted, because every format call below needs the currency
      // taken from this payment.
      FinancePayment payment = getPayment(genpayremitoiContainer, pmtRunSession);
      mCurrency = payment.getCurrency();
      mCompanyBankAccount = payment.getBankAccount();
      // Must come before setPersonalAccountContactData, which overwrites it from the account's
      // default contact. Swapping the order would discard the contact's send type.
      mRemittanceType = RemittanceType.NOREMITTANCE;
      // The address referenced by the item is looked up within the session's accounting company.
      if (!StringMapper.isNullString(genpayremitoiContainer.oidaddress))
      {
         mCustSupAddress =
               CustSupAddressPersistencyManagerBase.getCustSupAddress(mSession.getAccountingCompany().getObjectid(),
                                                                      genpayremitoiContainer.oidaddress);
      }
      if (!StringMapper.isNullString(genpayremitoiContainer.oidpersonalacc))
      {
         mPersonalAccount = PersonalAccountPersistencyManager.getPersonalAccount(genpayremitoiContainer.oidpersonalacc);
         setPersonalAccountContactData(mPersonalAccount);
         // For a regular account, the account's own address replaces the one loaded above. The
         // deviating address replaces that in turn, but only when the session asks for deviating
         // addresses and one exists. One-off accounts keep the item's address.
         if (!mPersonalAccount.getOneOffAccount())
         {
            mCustSupAddress = mPersonalAccount.getAddress();
            if (pmtRunSession.getSendToDeviatingAddress())
            {
               if (mPersonalAccount.getDeviatingAddress() != null)
               {
                  mCustSupAddress = mPersonalAccount.getDeviatingAddress();
               }
            }
         }
      }
      // Without a resolved customer/supplier address, the payment's own postal address supplies
      // the payee name and address.
      if (mCustSupAddress == null)
      {
         mPostalAddress = payment.getPostalAddress();
      }
      else
      {
         mPostalAddress = mCustSupAddress.getPostalAddress();
      }
      // The argument's static type selects the GenpayremitoiContainer overload, so the group key
      // is the personal account oid plus the payment object id.
      mPayObjectId = getOidForReportGroup(genpayremitoiContainer);
      // The original amount first gets its sign from the item's debit flag and whether the session
      // is a payment, and is then formatted to the payment currency. The open amount below is
      // handled the same way.
      mAmount = PaymentReportHelper.format(PaymentReportHelper.setSignum(genpayremitoiContainer.originalamount,
                                                                         genpayremitoiContainer.isdebit,
                                                                         mSession.isPayment()),
                                           mCurrency);

      mPaymentAmount = PaymentReportHelper.format(getPaymentAmount(genpayremitoiContainer, payment), mCurrency);
      mRemmitanceSettlementAmount = PaymentReportHelper.format(genpayremitoiContainer.settlementamount, mCurrency);
      mOpenAmount = PaymentReportHelper.format(PaymentReportHelper.setSignum(genpayremitoiContainer.openamount,
                                                                             genpayremitoiContainer.isdebit,
                                                                             mSession.isPayment()),
                                               mCurrency);
      mDiscountAmount = PaymentReportHelper.format(genpayremitoiContainer.discountamount, mCurrency);
      // Unlike the other amounts, this one is formatted to the accounting company's base currency.
      mBaseAmountOfPayment = PaymentReportHelper.format(getBaseAmountOfPayment(genpayremitoiContainer, payment),
                                                        mSession.getAccountingCompany().getFinanceSetup().getBaseCurrency());
      mDocumentDate = genpayremitoiContainer.p_documentdate;
      mRemittanceDate = genpayremitoiContainer.oi_documentdate;
      mExecuteDate = getExecuteDate(payment, pmtRunSession);
      mPaymentType = payment.getTypeOfPayment();
      mEsrNumber = getEsrNumber(payment);
      mPostchequeAccount = payment.getPostChequeAccount();
      mMemberNumber = getMemberNumber(payment);
      mBankName = payment.getBankName();
      mBankSortingCode = payment.getBankSortingCode();
      mBankAccountNumber = payment.getBankAccountNumber();
      mSwift = payment.getSwift();
      mIban = payment.getShortAddressOwner();
      mSepaMandat = payment.getSepaMandate();
      mOidBankAccount = getBankAccountOid(payment);
      mRemittanceDescription = genpayremitoiContainer.details;
      mReferenceDescription = genpayremitoiContainer.oi_note;
      mReferenceNumber = genpayremitoiContainer.oi_referencenumber;
      mSequenceNumber = genpayremitoiContainer.oi_sequencenumber;
      mBankDeviatingOwner = PaymentHelper.getPaymentBankDeviatingOwner(payment);
      mOidNominalAccount = "";
      //TODO Nominal-Account aus Container
      mIsSepaPayment = payment.isSepaPayment();
      // The SEPA direct debit execute date is read only for SEPA payments; otherwise the field
      // stays null.
      if (mIsSepaPayment)
      {
         this.mSepaExecuteDate = payment.getSepaDirectDebitExecuteDate();
      }
      this.mProcessId = genpayremitoiContainer.processid;
      this.mPAAssociationCode = "";
      this.mPAAssociationShortAddress = "";
      // For association runs, the code and short address come from the open item's personal
      // account (oi_oidpersonalacc), not from the payment's account.
      if (pmtRunSession.getIsAssociation())
      {
         PersonalAccount pa = PersonalAccountPersistencyManager.getPersonalAccount(genpayremitoiContainer.oi_oidpersonalacc);
         this.mPAAssociationCode = pa.getCode();
         this.mPAAssociationShortAddress = pa.getShortAddress();
      }
      this.mNote = genpayremitoiContainer.oi_note;
   }

   /**
    * The payment's own execute date is used only when it is set and the session generates payments
    * per due date for this payment type. Otherwise the session execute date is used, and the
    * session creation date replaces it when that is null.
    */
   private Date getExecuteDate(FinancePayment payment, GeneratePaymentSession session)
   {
      Date executeDate = null;
      if (payment.getExecuteDate() != null && new GeneratePaymentISoftware(session).getGeneratePaymentPerDueDate(payment.getTypeOfPayment()))
      {
         executeDate = payment.getExecuteDate();
      }
      else
      {
         executeDate = session.getExecuteDate();
         if(executeDate == null)
         {
            executeDate = session.getCreationDate();
         }
      }
      return executeDate;
   }

   /**
    * Builds a row from a stored advance payment. The exporter type passed to the parent is null.
    */
   public BacsPaymentContainer(AdvancePaymentSession session, PaymentContainer paymentContainer,  PaymentInfoData paymentInfoData, String fileName)
   {
      super(paymentInfoData, fileName, null);
      mSession = session;
      mPaymentContainer = paymentContainer;
      this.mOidPayment = this.mPaymentContainer.getObjectid();
      this.mCurrency = CurrencyPersistencyManager.getCurrency(mPaymentContainer.oidcurrency);
      this.mCompanyBankAccount = bankAccountPersistencyManager.getBankAccount(mPaymentContainer.oidbankaccount);
      // The advance payment is loaded under the session referenced by the container's session oid,
      // not the session passed in.
      AdvancePaymentSession aps = AdvancePaymentSession.getAdvancePaymentSession(mPaymentContainer.oidsession);
      AdvancePayment advancePayment = FinancePaymentPersistencyManager.getAdvancePayment(mPaymentContainer.getObjectid(), aps);
      this.mPostalAddress = advancePayment.getPostalAddress();
      // Set before setPersonalAccountContactData, for the same ordering reason as in the
      // payment-run constructor.
      mRemittanceType = RemittanceType.NOREMITTANCE;

      if (!StringMapper.isNullString(mPaymentContainer.oidpersonalacc))
      {
         mPersonalAccount = PersonalAccountPersistencyManager.getPersonalAccount(mPaymentContainer.oidpersonalacc);
         setPersonalAccountContactData(mPersonalAccount);
         // This constructor does not consult deviating addresses, and one-off accounts get no
         // customer/supplier address at all.
         if (!mPersonalAccount.getOneOffAccount())
         {
            mCustSupAddress = mPersonalAccount.getAddress();
         }
      }
      // The PaymentContainer overload is chosen here, so grouping depends on the bank details or
      // the nominal account.
      this.mPayObjectId = getOidForReportGroup(mPaymentContainer);
      this.mAmount =  PaymentReportHelper.format(this.mPaymentContainer.amount, this.mCurrency);
      // An advance payment is settled in full, so the payment and settlement amounts both equal
      // the formatted amount.
      this.mPaymentAmount = this.mAmount;
      this.mRemmitanceSettlementAmount = this.mAmount;
      // Open and discount amounts are always zero for an advance payment.
      this.mOpenAmount = BigDecimal.ZERO;
      this.mDiscountAmount = BigDecimal.ZERO;
      this.mBaseAmountOfPayment = PaymentReportHelper.format(this.mPaymentContainer.baseamount, this.mCurrency);
      this.mDocumentDate = this.mPaymentContainer.documentdate;
      this.mRemittanceDate = this.mDocumentDate;
      // The session execute date is used, falling back to the session creation date when it is
      // null.
      this.mExecuteDate = session.getExecuteDate();
      if(mExecuteDate == null)
      {
         mExecuteDate = session.getCreationDate();
      }
      this.mPAShortName = mPaymentContainer.name;
      // Maps the persisted mode-of-payment value to its ModeOfPayment enum constant.
      this.mPaymentType = PersistableEnumUtils.toEnum(ModeOfPayment.class, mPaymentContainer.typeofpayment);
      this.mEsrNumber = mPaymentContainer.esrnumber;
      this.mPostchequeAccount = mPaymentContainer.postchequeaccount;
      this.mMemberNumber = mPaymentContainer.membernumber;
      this.mBankName = mPaymentContainer.bankname;
      this.mBankSortingCode = mPaymentContainer.banksortingcode;
      this.mBankAccountNumber = mPaymentContainer.bankaccountnumber;
      this.mSwift = mPaymentContainer.swift;
      this.mOidBankAccount = mPaymentContainer.oidbankaccount;
      this.mIban = mPaymentContainer.shortaddressowner;
      this.mSepaMandat = mPaymentContainer.sepamandate;
      this.mRemittanceDescription = mPaymentContainer.note;
      this.mReferenceDescription = mPaymentContainer.note;
      this.mReferenceNumber = mPaymentContainer.referencenumber;
      this.mSequenceNumber = mPaymentContainer.sequencenumber;
      this.mBankDeviatingOwner = PaymentHelper.getPaymentBankDeviatingOwner(advancePayment);
      // When a nominal account oid is present, its company setting is loaded so that getNlAccCode
      // and getNlAccShortName can return values. Otherwise those getters return empty strings.
      if (!StringMapper.isNullString(mPaymentContainer.oidnominalaccount))
      {
         this.mOidNominalAccount = mPaymentContainer.oidnominalaccount;
         this.mNLItemCompanySetting = NLItemCompanySettingPersistencyManager.getNLAccountCompanySetting(mPaymentContainer.oidnominalaccount);
      }
      else
      {
         this.mOidNominalAccount = "";
      }
      this.mIsSepaPayment = advancePayment.isSepaPayment();
      this.mSepaExecuteDate = advancePayment.getSepaDirectDebitExecuteDate();
      this.mProcessId = paymentContainer.processid;
   }



   /**
    * Builds the grouping key. When account number, sort code and SWIFT are all empty, the key is
    * the nominal account oid if present, otherwise the personal account oid. Example: no bank data
    * and nominal oid "N1" gives "N1".
    */
   private String getOidForReportGroup(PaymentContainer paymentContainer)
   {
      String result = "";
      if(StringMapper.isNullString(paymentContainer.bankaccountnumber) &&
            StringMapper.isNullString(paymentContainer.banksortingcode) &&
            StringMapper.isNullString(paymentContainer.swift))
      {
         if(!StringMapper.isNullString(paymentContainer.oidnominalaccount))
         {
            result = paymentContainer.oidnominalaccount;
         }
         else
         {
            result = paymentContainer.oidpersonalacc;
         }
      }
      else
      {
         // With bank data, the key joins all four parts with slashes; for example
         // "PA1/12345678/40-11-22/ABCDGB2L". Java string concatenation writes a null part as the
         // text null.
         result = paymentContainer.oidpersonalacc +"/"+ paymentContainer.bankaccountnumber +"/"+ paymentContainer.banksortingcode +"/"+ paymentContainer.swift;
      }
      return result;
   }

   /**
    * The key is the item's personal account oid and payment object id joined by a slash, for
    * example "PA1/P7".
    */
   private String getOidForReportGroup(GenpayremitoiContainer container)
   {
      return container.oidpersonalacc + "/" + container.p_objectid;
   }

   public String getOidBankAccount()
   {
      return mOidBankAccount;
   }

   /**
    * Returns an empty string without a company bank account. Otherwise it returns the bank name,
    * or the name on the bank's postal address when the bank name is empty.
    */
   public String getCompanyBankName()
   {
      if (mCompanyBankAccount == null)
      {
         return "";
      }
      else
      {
         if(StringMapper.isNullString(mCompanyBankAccount.getBankData().getBankName()))
         {
            return StringMapper.toString(mCompanyBankAccount.getBankData().getPostalAddress().getName());
         }
         else
         {
            return mCompanyBankAccount.getBankData().getBankName();
         }
      }
   }

   public String getCompanyBankSortCode()
   {
      return mCompanyBankAccount == null ? "" : StringMapper.toString(mCompanyBankAccount.getBankSortingCode());
   }

   public String getCompanyBankAccount()
   {
      return mCompanyBankAccount == null ? "" : StringMapper.toString(mCompanyBankAccount.getBankAccountNumber());
   }

   public String getCompanyBankSwift()
   {
      return mCompanyBankAccount == null ? "" : StringMapper.toString(mCompanyBankAccount.getSwift());
   }

   /**
    * The company IBAN is read from the account's other reference and passed through the print
    * formatter.
    */
   public String getCompanyBankIban()
   {
      return mCompanyBankAccount == null ? "" : PaymentHelper.getIbanForPrintFormat(StringMapper.toString(mCompanyBankAccount.getOtherReference()));
   }

   /*
   Supplier Bank Details
    */
   public String getBankSortingCode()
   {
      return StringMapper.toString(mBankSortingCode);
   }

   public String getBankAccountNumber()
   {
      return StringMapper.toString(mBankAccountNumber);
   }

   public String getSwift()
   {
      return StringMapper.toString(mSwift);
   }

   /**
    * The stored IBAN value is passed through the print formatter before it is returned.
    */
   public String getPAIban()
   {
      return PaymentHelper.getIbanForPrintFormat(StringMapper.toString(mIban));
   }

   public String getSepaMandat()
   {
      return StringMapper.toString(mSepaMandat);
   }

   public String getReferenceNumber()
   {
      return StringMapper.toString(mReferenceNumber);
   }

   public String getSequenceNumber()
   {
      return StringMapper.toString(mSequenceNumber);
   }

   public String getRemittanceDescription()
   {
      return StringMapper.toString(mRemittanceDescription);
   }

   public String getReferenceDescription()
   {
      return StringMapper.toString(mReferenceDescription);
   }

   public ICurrency getCurrency()
   {
      return this.mCurrency;
   }

   public String getPACode()
   {
      if(this.mPersonalAccount != null)
      {
         return StringMapper.toString(this.mPersonalAccount.getCode());
      }
      else
      {
         return "";
      }
   }

   public String getNlAccCode()
   {
      if(this.mNLItemCompanySetting != null)
      {
         return StringMapper.toString(this.mNLItemCompanySetting.getNominalLedgerItem().getCode());
      }
      else
      {
         return "";
      }
   }

   public boolean getIsForeignPayment()
   {
      return mSession.getIsForeignPayment();
   }

   public String getOidPersonalAccount()
   {
      if(this.mPersonalAccount != null)
      {
         return StringMapper.toString(this.mPersonalAccount.getObjectid());
      }
      else
      {
         return "";
      }
   }

   public String getPAShortAddress()
   {
      if(this.mPersonalAccount != null)
      {
         return StringMapper.toString(this.mPersonalAccount.getShortAddress());
      }
      else
      {
         return "";
      }
   }



   public String getNlAccShortName()
   {
      if(this.mNLItemCompanySetting != null)
      {
         return StringMapper.toString(this.mNLItemCompanySetting.getNominalLedgerItem().getShortName());
      }
      else
      {
         return "";
      }
   }

   public Date getDocumentDate()
   {
      return this.mDocumentDate;
   }

   public BigDecimal getAmount()
   {
      return this.mAmount ;
   }

   /**
    * The name comes from the resolved postal address: the customer/supplier address when one was
    * found, otherwise the payment's address.
    */
   public String getPAName()
   {
      return StringMapper.toString(this.mPostalAddress.getName());
   }

   public String getEmail()
   {
      return StringMapper.toString(this.mEmail);
   }

   public String getEmailCC()
   {
      return StringMapper.toString(this.mEmailCC);
   }

   public String getFax()
   {
      return StringMapper.toString(this.mFax);
   }

   public String getDefaultEmail()
   {
      return StringMapper.toString(this.mDefaultEmail);
   }

   public String getDefaultFax()
   {
      return StringMapper.toString(this.mDefaultFax);
   }

   public String getTitle()
   {
      return StringMapper.toString(this.mTitle);
   }

   public String getContactName()
   {
      return StringMapper.toString(this.mContactName);
   }

   /**
    * Clears the email, CC, fax, title and contact name, then fills them from the account's default
    * advise contact. The remittance type is replaced only when that contact exists. Default email
    * and fax are not cleared and are set only from non-empty address values.
    */
   private void setPersonalAccountContactData(PersonalAccount pa)
   {
      this.mEmail = "";
      this.mEmailCC = "";
      this.mFax = "";
      this.mTitle = "";
      this.mContactName = "";
      PersonalAccountContact contact = pa.getAdviseDefaultContact();
      if(contact != null)
      {
         this.mRemittanceType = contact.getRemittanceSendType();
         // EMAIL and ASCII remittances both take the contact's email addresses. FAX takes the fax
         // number, and other send types leave email and fax empty.
         if((this.mRemittanceType == RemittanceType.EMAIL) || (this.mRemittanceType == RemittanceType.ASCII))
         {
            this.mEmail = contact.getEmail();
            this.mEmailCC = contact.getEmailCC();
         }
         else if(this.mRemittanceType == RemittanceType.FAX)
         {
            this.mFax = contact.getFax();
         }
         this.mTitle = contact.getTitle();
         this.mContactName = contact.getContactPerson();
      }
      // The deviating address, when present, is the only source for the defaults. It takes
      // precedence over the main address even when its email or fax is empty.
      if(pa.getDeviatingAddress() != null)
      {
         if(!StringMapper.isNullString(pa.getDeviatingAddress().getEMail()))
         {
            this.mDefaultEmail = pa.getDeviatingAddress().getEMail();
         }
         if(!StringMapper.isNullString(pa.getDeviatingAddress().getFax()))
         {
            this.mDefaultFax = pa.getDeviatingAddress().getFax();
         }
      }
      else
      {
         // One-off accounts are skipped here, so without a deviating address their default email
         // and fax stay unset.
         if(!pa.getOneOffAccount())
         {
            if(!StringMapper.isNullString(pa.getAddress().getEMail()))
            {
               this.mDefaultEmail = pa.getAddress().getEMail();
            }
            if(!StringMapper.isNullString(pa.getAddress().getFax()))
            {
               this.mDefaultFax = pa.getAddress().getFax();
            }
         }
      }
   }

   public String getPAShortName()
   {
      return StringMapper.toString(mPAShortName);
   }

   public IPostalAddress getPAPostalAddress()
   {
      return this.mPostalAddress;
   }

   public String getPayObjectId()
   {
      return this.mPayObjectId;
   }

   public BigDecimal getPaymentAmount()
   {
      return mPaymentAmount;
   }

   public BigDecimal getRemittanceSettlementAmount()
   {
      return this.mRemmitanceSettlementAmount;
   }

   public BigDecimal getOpenAmount()
   {
      return this.mOpenAmount;
   }

   public BigDecimal getDiscountAmount()
   {
      return this.mDiscountAmount;
   }

   public Date getRemittanceDate()
   {
      return this.mRemittanceDate;
   }

   public ModeOfPayment getPaymentType()
   {
      return this.mPaymentType;
   }

   public String getEsrNumber()
   {
      return StringMapper.toString(this.mEsrNumber);
   }

   public String getPostchequeAccount()
   {
      return StringMapper.toString(this.mPostchequeAccount);
   }

   public String getMemberNumber()
   {
      return StringMapper.toString(this.mMemberNumber);
   }

   public String getBankName()
   {
      return StringMapper.toString(this.mBankName);
   }

   public String getPayeePhoneNo()
   {
      if (mCustSupAddress != null)
      {
         return StringMapper.toString(mCustSupAddress.getPhone());
      }
      return "";
   }

   public String getPayeeFaxNo()
   {
      if (mCustSupAddress != null)
      {
         return StringMapper.toString(mCustSupAddress.getFax());
      }
      return "";
   }

   public String getOwnNumberAtPartner()
   {
      if (mPersonalAccount != null)
      {
         return StringMapper.toString(mPersonalAccount.getOwnNumberAtPartner());
      }
      return "";
   }

   /**
    * Uses the payee address's correspondence language first. Otherwise it uses the company's
    * report language when set, and finally the company's default language.
    */
   public Language getPALanguage()
   {
      if (mCustSupAddress != null)
      {
         return mCustSupAddress.getCorrespondenceLanguage();
      }
      else if (mSession.getAccountingCompany().getLanguageForReport() != null)
      {
         return mSession.getAccountingCompany().getLanguageForReport();
      }
      return mSession.getAccountingCompany().getDefaultLanguage();
   }

   /**
    * A session advisor stored at construction wins. Otherwise the personal account's advisor is
    * used, and null is returned when there is no account.
    */
   public Advisor getAdvisor()
   {
      if (mAdvisor != null)
      {
         return mAdvisor;
      }
      else if (mPersonalAccount != null)
      {
         return mPersonalAccount.getAdvisor();
      }
      return null;
   }

   public boolean isDebit()
   {
      return this.mIsDebit;
   }

   /**
    * Precedence groups this as (payment negative) or (settlement negative); null amounts count as
    * not negative. For example, amountofpayment -50 gives false, while both null or both positive
    * give true.
    */
   private boolean isDebit(GenpayremitoiContainer genContainer)
   {
      if(genContainer.amountofpayment != null && genContainer.amountofpayment.signum() == -1 ||
            genContainer.settlementamount != null && genContainer.settlementamount.signum() == -1)
      {
         return false;
      }
      return true;
   }

   public RemittanceType getRemittanceType()
   {
      return mRemittanceType;
   }

   public String getBankDeviatingOwner()
   {
      return this.mBankDeviatingOwner;
   }

   /**
    * Returns a value only for one-off accounts with an address. In the advance-payment constructor
    * one-off accounts get no address, so the result there is always empty.
    */
   public String getOneOfAccountShortAddress()
   {
      if(mPersonalAccount != null && mPersonalAccount.getOneOffAccount() && mCustSupAddress != null)
      {
         return StringMapper.toString(this.mCustSupAddress.getShortAddress());
      }
      else
      {
         return "";
      }
   }

   public boolean isSepaPayment()
   {
      return this.mIsSepaPayment;
   }

   public String getOidNominalAccount()
   {
      return this.mOidNominalAccount;
   }

   public String getProcessId()
   {
      return this.mProcessId;
   }

   /**
    * The three advisor getters use getAdvisor's fallback order and return an empty string when it
    * yields null.
    */
   public String getAdvisorName()
   {
      Advisor advisor = getAdvisor();
      if(advisor != null)
      {
         return advisor.getName();
      }
      return "";
   }

   public String getAdvisorPhone()
   {
      Advisor advisor = getAdvisor();
      if(advisor != null)
      {
         return advisor.getPhone();
      }
      return "";
   }

   public String getAdvisorEmail()
   {
      Advisor advisor = getAdvisor();
      if(advisor != null)
      {
         return advisor.getEmail();
      }
      return "";
   }

   /**
    * Priority order: the requested execution date from the payment info data, then the SEPA direct
    * debit execute date, then the general execute date.
    */
   public Date getSepaExecutionDate()
   {
      if(getPaymentInfoData() != null)
      {
         return getPaymentInfoData().getRequestedExecutionDate();
      }

      if(this.mSepaExecuteDate != null)
      {
         return this.mSepaExecuteDate;
      }
      else
      {
         return this.mExecuteDate;
      }
   }

   public BigDecimal getBaseAmountOfPayment()
   {
      return this.mBaseAmountOfPayment;
   }

   public String getOidPayment()
   {
      return mOidPayment;
   }

   public String getPAAssociationCode()
   {
      return this.mPAAssociationCode;
   }

   public String getPAAssociationShortAddress()
   {
      return this.mPAAssociationShortAddress;
   }

   public String getNumberAtFactoringCompany()
   {
      return this.mNumberAtFactoringCompany;
   }

   /**
    * The note is assigned only by the payment-run constructor, so it is null for advance-payment
    * rows.
    */
   public String getNote()
   {
      return mNote;
   }

   /**
    * SWIFT and IBAN are printed for SEPA payments, and for any payment whose account number is
    * empty even after StringMapper.toString.
    */
   public boolean printSwiftIban()
   {
      return isSepaPayment() || missingBankAccountNumber();
   }

   private boolean missingBankAccountNumber()
   {
      return StringMapper.isNullString(getBankAccountNumber());
   }

   /**
    * Delegates to BacsPaymentComparator with the account type and print options unchanged.
    */
   public static BacsPaymentComparator getBacsPaymentComparator(int accountType, BacsPaymentRunListPrintOptionStruct printOptions)
   {
      return BacsPaymentComparator.getBacsPaymentComparator(accountType, printOptions);
   }
}
