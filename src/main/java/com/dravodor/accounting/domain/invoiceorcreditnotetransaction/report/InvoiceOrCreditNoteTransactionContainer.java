/*
 * Turns one persisted ledger row (NlacctransactContainer) and the data shared by its whole
 * transaction (TransactionBaseDataForReport) into one flat row for an invoice or credit-note
 * report. The constructor does all the work. It splits the amounts into debit or credit columns
 * and resolves the tax code, personal or contra account, address, tax numbers, quantity, tax rate,
 * payment terms and, for PL invoices, the KSeF number. To do this it loads the referenced objects
 * through the persistency managers. The getters then only read fields or delegate to the shared
 * base data, and the five amount getters turn a missing amount into zero.
 */
package com.dravodor.accounting.domain.invoiceorcreditnotetransaction.report;

import com.branerix.igf.core.util.PersistableEnumUtils;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddressPersistencyManagerBase;
import com.dravodor.accounting.domain.documenttype.DocumentCategoryMapper;
import com.dravodor.accounting.domain.documenttype.DocumentCategoryType;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialYearPersistencyManager;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.InvoiceTransaction;
import com.dravodor.accounting.domain.nominaltransactionbase.EntryTypeEnum;
import com.dravodor.accounting.domain.nominaltransactionbase.EntryTypeMapper;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntryPersistencyManager;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionTypeMapper;
import com.dravodor.accounting.domain.openitembase.OpenItemHelper;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.accounting.domain.taxcode.TaxCodePersistencyManager;
import com.dravodor.accounting.domain.taxcode.TaxRate;
import com.dravodor.accounting.domain.taxcode.TaxRatePersistencyManager;
import com.dravodor.accounting.domain.termsofpayment.ITermOfPayment;
import com.dravodor.accounting.persistency.nlacctransact.NlacctransactContainer;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.framework.domain.isoftware.ISoftware;
import com.dravodor.framework.domain.quantityunit.QuantityUnit;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

/**
 * Every field is set in the constructor, but the debit and credit amounts of the side not taken
 * stay null until their getter first reads them.
 */
public class InvoiceOrCreditNoteTransactionContainer
{
  /**
   * Read once when the class loads; together with the company country it decides whether mName is
   * filled.
   */
  private static final boolean ISKRONOSPAN = ISoftware.isKronospan();

  private final AccountingCompany mCompany;
  private boolean mIsPersonal = false;
  private boolean mIsDebit = false;
  private PersonalAccount mPersonalAccount;
  private PersonalAccount mContraPersonalAccount;
  private final String mOidTransaction;
  private String mTransactionTypeAsString;
  private final int mDocumentCategory;
  private final boolean mIsPersonalAccountEntry;
  private final boolean mIsPLAccountEntry;
  private final String mFinancialYear;
  private final String mDescription;
  /**
   * Only one pair of the debit/credit fields below is set per row, chosen by container.debit.
   */
  private BigDecimal mBaseAmount;
  private BigDecimal mAmountDebit;
  private BigDecimal mAmountDebitOC;
  private BigDecimal mAmountCredit;
  private BigDecimal mAmountCreditOC;
  private TaxCode mTaxCode;
  private String mTaxCodeCode;
  private String mCode;
  private String mShortName;
  private String mName;
  private String mAddress;
  private String mPostalAddress;
  private String mTaxNumber;
  private String mECTaxNumber;
  private final String mProcessID;
  private final Date mReceiptDate;
  private final boolean mIsControlAccount;
  /**
   * Empty string rather than null when the row is not a control account, so getCodeControlAccount
   * never returns null.
   */
  private String mCodeControlAccount;
  private final boolean mIsPosted;
  private final String mLastUserID;
  private final Date mTimestampOfTransaction;
  private final String mCreatorID;
  private final Date mCreationDate;
  private final int mEntryNo;
  private final boolean mIsTaxEntry;
  private BigDecimal mQuantityAmount;
  private String mQuantityUnit;
  private BigDecimal mTaxRate;
  private String mPaymentConditionDesc;
  private final BigDecimal mNetAmount;
  /**
   * Stays empty unless the company is under PL jurisdiction and the row belongs to one of three
   * invoice transaction types.
   */
  private String mKSeFNumber;
  private InvoiceOrCreditNoteCostingTransactionDataSource mCostingTransactionDataSource;

  private final TransactionBaseDataForReport mTransactionBaseData;

  /**
   * Every lookup here runs eagerly, so building one row can issue several persistence reads. The
   * financial year lookup is dereferenced without a null check, so container.oidfinancialyear must
   * resolve.
   */
  public InvoiceOrCreditNoteTransactionContainer(NlacctransactContainer container, TransactionBaseDataForReport transactionBaseData, Language language, AccountingCompany company) throws BusinessDomainException
  {
    mTransactionBaseData = transactionBaseData;
    mCompany = company;
    mIsControlAccount = container.controlaccount;
    // For control accounts the row's own code doubles as the control account code.
    if(mIsControlAccount) {
      mCodeControlAccount = container.code;
    } else {
      mCodeControlAccount = "";
    }
    mIsDebit = container.debit;
    // Example: a debit row with baseamount 100 and enteredamount 90 gives mAmountDebit 100 and
    // mAmountDebitOC 90, while both credit fields stay null and later read as zero.
    if(mIsDebit) {
      mAmountDebit = container.baseamount;
      mAmountDebitOC = container.enteredamount;
    } else {
      mAmountCredit = container.baseamount;
      mAmountCreditOC = container.enteredamount;
    }
    // Takes the amount with the sign OpenItemHelper gives for this debit flag, then negates it, so
    // the report shows the opposite of that sign.
    mBaseAmount = OpenItemHelper.getAmountWithSign(container.baseamount, container.debit).negate();
    // This tax code can be replaced further down by the down-payment tax code, so that override
    // must stay after this step.
    if (!StringMapper.isNullString(container.oidtaxcode)) {
      mTaxCode = TaxCodePersistencyManager.getTaxCode(container.oidtaxcode);
      mTaxCodeCode = mTaxCode.getCode();
    }
    // Without a personal account the code and short name come straight from the row, and a
    // non-empty settingshortname takes precedence over shortname.
    if (StringMapper.isNullString(container.oidpersonalacc)) {
      mCode = StringMapper.toString(container.code);
      mShortName = StringMapper.toString(container.shortname);
      if (!StringMapper.isNullString(container.settingshortname)) {
        mShortName = StringMapper.toString(container.settingshortname);
      }
      mIsPersonal = false;
    } else {
      mPersonalAccount = PersonalAccountPersistencyManager.getPersonalAccount(container.oidpersonalacc);
      mCode = StringMapper.toString(mPersonalAccount.getCode());
      mShortName = StringMapper.toString(mPersonalAccount.getShortAddress());
      mIsPersonal = true;
	  // Defaults to empty strings, so personal rows without address data return "" from these
	  // getters, while non-personal rows leave them null.
	  mName = "";
      mAddress = "";
      mPostalAddress = "";
      mTaxNumber = "";
      mECTaxNumber = "";
      CustSupAddress custSupAddress = null;
      // The address is chosen in this order: the address referenced by the row, then the account's
      // deviating address, then its main address.
      if (!StringMapper.isNullString(container.oidcustsupadr)) {
        custSupAddress = CustSupAddressPersistencyManagerBase.getCustSupAddress(mPersonalAccount.getAccountingCompany().getObjectid(), container.oidcustsupadr);
      } else {
        if (mPersonalAccount.getDeviatingAddress() != null) {
          custSupAddress = mPersonalAccount.getDeviatingAddress();
        } else {
          custSupAddress = mPersonalAccount.getAddress();
          // For a one-off account on a personal account entry, the main address is replaced by the
          // address stored on a personal account entry of the same transaction.
          if(mPersonalAccount.getOneOffAccount() && container.entrytype == 4) { // 4 - EntryTypeEnum.ETE_PERSONALACCOUNTENTRY
            // here we must get from personal entries joined on entries
            // correct address
            Criterion filter = Restrictions.and
                    (
                            Restrictions.eq("entrytype",EntryTypeMapper.toString(EntryTypeEnum.ETE_PERSONALACCOUNTENTRY)),
                            Restrictions.eq("oidtransaction", container.t_objectid)
                    );
            // When several entries match, the first one is used; a null or empty result keeps the
            // main address and the account's short name.
            PersonalAccountEntry[] paEntry = NominalLedgerEntryPersistencyManager.getPersonalAccountEntries(filter);
            if(paEntry!=null && paEntry.length>0) {
              custSupAddress = paEntry[0].getCustSupAddress();
              mShortName = custSupAddress.getShortAddress();
            }
          }
        }
      }
      //address
      mPostalAddress = mAddress; // only to have value in variable (empty for now). will be overwritten later if we have data about address
      // The postal address and tax numbers here always come from the account's main address,
      // whichever address was chosen above.
      if (!mPersonalAccount.getOneOffAccount() && mPersonalAccount.getAddress() != null && mPersonalAccount.getAddress().getPostalAddress() != null) {
        mPostalAddress = mPersonalAccount.getAddress().getPostalAddress().getFormatedAddressWithPostOfficeBox(mPersonalAccount.getAccountingCompany(), mPersonalAccount.getAccountingCompany().getDefaultLanguage());
        mTaxNumber = mPersonalAccount.getAddress().getVatTaxNumber();
        mECTaxNumber = mPersonalAccount.getAddress().getEcTaxNumber();
      }
      // Tax numbers from the chosen address override the main-address ones only when they are
      // non-empty. Example: main VAT "A" and chosen VAT empty leaves mTaxNumber as "A".
      if (custSupAddress != null && custSupAddress.getPostalAddress() != null) {
        mAddress = custSupAddress.getPostalAddress().getFormatedAddressWithPostOfficeBox(mPersonalAccount.getAccountingCompany(), mPersonalAccount.getAccountingCompany().getDefaultLanguage());
        
        // mName is filled only when the ISKRONOSPAN flag is set and the company country ISO code
        // is "TR"; otherwise it stays "".
        if(ISKRONOSPAN && !StringMapper.isNullString(mCompany.getCountry().getIsoCode()) && mCompany.getCountry().getIsoCode().equals("TR"))//TR
        {
          mName = custSupAddress.getPostalAddress().getName();
          if(mName != null){
        	  // Line separators are replaced by spaces so a multi-line name prints on one line.
        	  // The separator is used as a regular expression pattern.
        	  mName = mName.replaceAll(System.getProperty("line.separator"), " ");
          }
        }
        
        if (!StringMapper.isNullString(custSupAddress.getVatTaxNumber())) {
          mTaxNumber = custSupAddress.getVatTaxNumber();
        }
        if (!StringMapper.isNullString(custSupAddress.getEcTaxNumber())) {
          mECTaxNumber = custSupAddress.getEcTaxNumber();
        }
      } 
    }
    // Resolved for every row, whether or not it is a personal row.
    if (!StringMapper.isNullString(container.oidcontrapersacc)) {
      mContraPersonalAccount = PersonalAccountPersistencyManager.getPersonalAccount(container.oidcontrapersacc);
    }
    // For down payments with their own tax code, that code replaces the one set from oidtaxcode
    // earlier.
    if (container.isdownpayment && !StringMapper.isNullString(container.oiddownpaymtaxcode)) {
      mTaxCode = TaxCodePersistencyManager.getTaxCode(container.oiddownpaymtaxcode);
      mTaxCodeCode = mTaxCode.getCode();
    }
    mOidTransaction = container.t_objectid;
    // The label normally comes from the document category, but cash transfers are labelled by
    // their transaction type instead.
    mTransactionTypeAsString = DocumentCategoryMapper.toStringLong(language, PersistableEnumUtils.toEnum(DocumentCategoryType.class, container.documentcategory));
    TransactionType transactType = PersistableEnumUtils.toEnum(TransactionType.class, container.transactiontype);
    if (transactType != null && transactType == TransactionType.CASH_TRANSFER) {
      mTransactionTypeAsString = TransactionTypeMapper.toStringLong(language, transactType);
    }
    mDocumentCategory = container.documentcategory;
    // meeting personal entry type
    mIsPersonalAccountEntry = (container.entrytype == 4);// 4 - EntryTypeEnum.ETE_PERSONALACCOUNTENTRY
    //accounttype: 1 - balance ; 2 - profit/lost; 3 - revenue
    mIsPLAccountEntry = container.accounttype == 2 || container.accounttype == 3;
    // Only the financial year code is kept, not the loaded object.
    mFinancialYear = FinancialYearPersistencyManager.getFinancialYear(container.oidfinancialyear).getCode(); 
    mDescription = container.description;
    mProcessID = container.processid;
    mReceiptDate = container.dateofreceipt;
    mIsPosted = container.isjournalized;
    mLastUserID = container.t_lastuserid;
    mTimestampOfTransaction = container.t_objectts;
    mCreatorID = container.creatorid;
    mCreationDate = container.creationdate;
    // getBaseCurrency reads mTransactionBaseData, which must already be assigned at the top of the
    // constructor before this call.
    if (!StringMapper.isNullString(container.oidactcosting)) {
      mCostingTransactionDataSource = new InvoiceOrCreditNoteCostingTransactionDataSource(container.oidactcosting, mIsDebit, getBaseCurrency(), language);
    }
    mEntryNo = container.entryno;
    mIsTaxEntry = (container.entrytype == 1);
    // The quantity stays null and the unit stays empty unless the loaded entry and its account
    // both supply a value.
    mQuantityAmount = null;
    mQuantityUnit = "";
    QuantityUnit quantityUnitForNominalEntry = null;
    // quantity of the nominal entry, scaled to the quantity unit of its account
    if(container.quantity != null) {
      // The container's quantity only gates this step. The value used is reloaded from the entry
      // with id e_objectid and rounded HALF_UP to its account unit's decimal places, for example
      // 2.345 with 2 places becomes 2.35.
      NominalLedgerEntry nominalEntry = NominalLedgerEntry.getNominalLedgerEntry( container.e_objectid);
      quantityUnitForNominalEntry = nominalEntry.getAccount().getQuantityUnit();
      if (nominalEntry.getQuantity() != null && quantityUnitForNominalEntry != null) {
        mQuantityAmount = nominalEntry.getQuantity();
        mQuantityAmount = mQuantityAmount.setScale(quantityUnitForNominalEntry.getDecimalPlaces(),RoundingMode.HALF_UP);
        mQuantityUnit = quantityUnitForNominalEntry.getCode();
      }
    }
    // tax
    if (!StringMapper.isNullString(container.oidtaxrate)) {
      // Left null when the row has no tax rate, so getTaxRate can return null.
      TaxRate taxRate = TaxRatePersistencyManager.getTaxRate(container.oidtaxrate);
      mTaxRate = taxRate.getRate();
    }
    // collecting payment condition description
    mPaymentConditionDesc = "";
    // The term of payment comes from the shared transaction data, so every row of one transaction
    // gets the same description.
    ITermOfPayment termOfPayment = transactionBaseData.getTermOfPayment();
    if(termOfPayment != null) {
      mPaymentConditionDesc = termOfPayment.getDescription(language);
    }
    mNetAmount = container.netamount;
    mKSeFNumber = "";
    // if it is Polish company then we get information about KSeF number for invoices
    if(company.getJurisdictionType() == JurisdictionType.PL &&
            (container.transactiontype == TransactionType.INVOICE_PAYABLE.externalValue() ||
                    container.transactiontype == TransactionType.INVOICE_RECEIVABLE.externalValue() ||
                    container.transactiontype == TransactionType.PURCHASE_REGISTER_INVOICE.externalValue())) {
      // The loaded transaction is cast to InvoiceTransaction; a null result leaves the KSeF number
      // empty.
      InvoiceTransaction inv = (InvoiceTransaction) NominalTransactionBase.getNominalTransactionBase(container.t_objectid, 0);
      if(inv != null){
        mKSeFNumber = inv.getKsefNumber();
      }
    }
  }

  public String getOidTransaction() {
    return StringMapper.toString(mOidTransaction);
  }

  /**
   * The sequence and reference numbers, dates, currencies and gross amounts are read from the
   * shared base data, so they are the same for every row of a transaction.
   */
  public String getSequenceNumber() {
    return StringMapper.toString(mTransactionBaseData.getSequenceNumber());
  }

  public String getFinancialYear() {
    return StringMapper.toString(mFinancialYear);
  }

  public String getDescription() {
    return StringMapper.toString(mDescription);
  }

  public String getReferenceNumber() {
    return StringMapper.toString(mTransactionBaseData.getReferenceNumber());
  }

  public String getCode() {
    return StringMapper.toString(mCode);
  }

  public String getTaxCode() {
    return StringMapper.toString(mTaxCodeCode);
  }

  public String getBaseCurrencyCode() {
    return StringMapper.toString(mTransactionBaseData.getBaseCurrencyCode());
  }

  public String getForeignCurrencyCode() {
    return StringMapper.toString(mTransactionBaseData.getForeignCurrencyCode());
  }

  public BigDecimal getForeignGrossAmount() {
    return mTransactionBaseData.getForeignGrossAmount();
  }

  public BigDecimal getBaseGrossAmount() {
    return mTransactionBaseData.getBaseGrossAmount();
  }

  /**
   * Lazily replaces null with zero and stores it. Example: on a credit row the first call sets and
   * returns 0.
   */
  public BigDecimal getAmountDebit() {
    if (this.mAmountDebit == null) {
      this.mAmountDebit = BigDecimal.ZERO;
    }
    return this.mAmountDebit;
  }

  public BigDecimal getAmountDebitOC() {
    if (this.mAmountDebitOC == null) {
      this.mAmountDebitOC = BigDecimal.ZERO;
    }
    return this.mAmountDebitOC;
  }

  public BigDecimal getAmountCredit() {
    if (this.mAmountCredit == null) {
      this.mAmountCredit = BigDecimal.ZERO;
    }
    return this.mAmountCredit;
  }

  public BigDecimal getAmountCreditOC() {
    if (this.mAmountCreditOC == null) {
      this.mAmountCreditOC = BigDecimal.ZERO;
    }
    return this.mAmountCreditOC;
  }

  /**
   * The zero fallback is kept from the same lazy pattern as the other amount getters.
   */
  public BigDecimal getBaseAmount() {
    if (this.mBaseAmount == null) {
      this.mBaseAmount = BigDecimal.ZERO;
    }
    return this.mBaseAmount;
  }

  /**
   * Returns either the document category label or, for cash transfers, the transaction type label.
   */
  public String getTransactionTypeAsString() {
    return StringMapper.toString(mTransactionTypeAsString);
  }

  public Date getTransactionDate() {
    return mTransactionBaseData.getTransactionDate();
  }

  public Date getTaxDate() {
    return mTransactionBaseData.getTaxDate();
  }

  public Date getDocumentDate() {
    return mTransactionBaseData.getDocumentDate();
  }

  public String getShortName() {
    return StringMapper.toString(mShortName);
  }

  public String getName() {
	return StringMapper.toString(mName);
  }
  
  public String getProcessID() {
	  return StringMapper.toString(mProcessID);
  }

  public Date getReceiptDate() {
	  return mReceiptDate;
  } 
  
  /**
   * Also called from the constructor to build the costing data source.
   */
  public ICurrency getBaseCurrency() {
    return mTransactionBaseData.getBaseCurrency();
  }

  public ICurrency getForeignCurrency() {
    return mTransactionBaseData.getForeignCurrency();
  }

  public boolean isDebit() {
    return mIsDebit;
  }

  public boolean isPersonal() {
    return mIsPersonal;
  }

  public PersonalAccount getPersonalAccount() {
    return mPersonalAccount;
  }

  public PersonalAccount getContraPersonalAccount() {
    return mContraPersonalAccount;
  }

  public String getDocumentType() {
    return StringMapper.toString(mTransactionBaseData.getDocumentType());
  }

  public int getDocumentCategory() {
    return mDocumentCategory;
  }

  public boolean getIsPersonalAccountEntry() {
    return mIsPersonalAccountEntry;
  }

  public boolean getIsPLAccountEntry() {
    return mIsPLAccountEntry;
  }

  public Date getValueDate() {
    return mTransactionBaseData.getValueDate();
  } 
  
  /**
   * Returns "" for rows that are not control accounts.
   */
  public String getCodeControlAccount() {
	return mCodeControlAccount;
  }
  
  public boolean getIsControlAccount() {
	return mIsControlAccount;
  }
  
  /**
   * Null unless the row carried a costing oid.
   */
  public InvoiceOrCreditNoteCostingTransactionDataSource getCostingTransactionDataSource(){
    return mCostingTransactionDataSource;
  }

  /**
   * Returns "" for personal rows without a usable address and null for non-personal rows, since
   * neither case goes through StringMapper.
   */
  public String getAddress(){
    return mAddress;
  }
  
  /**
   * Filled only from the main address of an account that is not one-off; otherwise "" on personal
   * rows.
   */
  public String getPostalAddress() {
    return mPostalAddress;
  }

  /**
   * Prefers the chosen address's VAT number and falls back to the main address's number.
   */
  public String getTaxNumber() {
    return mTaxNumber;
  }
  
  public String getECTaxNumber() {
    return mECTaxNumber;
  }
  
  public boolean getIsPosted() {
    return mIsPosted;
  }

  public String getLastUserID() {
    return mLastUserID;
  }

  public Date getTimestampOfTransaction() {
    return mTimestampOfTransaction;
  }

  public String getCreatorID() {
    return mCreatorID;
  }

  public Date getCreationDate() {
   return mCreationDate;
  }

  /**
   * Returns the entry number copied unchanged from the row.
   */
  public int getEnrryNo() {
    return mEntryNo;
  }

  public boolean getIsTaxEntry() {
    return mIsTaxEntry;
  }

  /**
   * Null when the row has no quantity, or when the entry or its account unit supplies none;
   * otherwise scaled to the unit's decimal places.
   */
  public BigDecimal getQuantityAmount() {
    return mQuantityAmount;
  }

  /**
   * "" whenever getQuantityAmount returns null.
   */
  public String getQuantityUnit() {
    return mQuantityUnit;
  }

  public BigDecimal getTaxRate() {
    return mTaxRate;
  }

  public Date getDueDate() {
    return mTransactionBaseData.getDueDate();
  }

  /**
   * "" when the transaction has no term of payment.
   */
  public String getPaymentConditionDesc() {
    return mPaymentConditionDesc;
  }

  /**
   * Copied unchanged from the row, with no zero fallback, unlike the debit and credit amounts.
   */
  public BigDecimal getNetAmount() {
    return mNetAmount;
  }

  /**
   * "" outside the PL invoice case or when the invoice could not be loaded.
   */
  public String getKSeFNumber() {
    return mKSeFNumber;
  }
}
