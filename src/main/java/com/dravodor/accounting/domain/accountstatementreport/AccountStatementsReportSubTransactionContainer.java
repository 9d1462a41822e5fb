/*
 * Each row is filled by one of two routes. A compressed row comes from a date and a pair of debit
 * and credit totals. A ledger row comes from an NlentryContainer read under the
 * AccountStatementsReportPresetData options. The ledger route resolves display texts (period,
 * transaction type, contra account, tax code) through persistency managers, splits amounts by side
 * and currency, and picks one conversion rate. After that it may attach reverse entry, cost center
 * and invoice allocation sub data sources that receive this object. Storage goes through
 * AccountStatementsReportSubTransactionPersistencyManager, and setData refills a row read back
 * from storage.
 */
package com.dravodor.accounting.domain.accountstatementreport;

import com.branerix.igf.core.util.PersistableEnumUtils;
import com.dravodor.accounting.accountstatements.AccountStatementsFormTypeEnum;
import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.bankaccount.BankAccountPersistencyManager;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddressPersistencyManagerBase;
import com.dravodor.accounting.domain.documenttype.DocumentCategoryMapper;
import com.dravodor.accounting.domain.documenttype.DocumentCategoryType;
import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.domain.financesetup.FinanceSetup.FinanceCurrencyType;
import com.dravodor.accounting.domain.financialyear.FinancialPeriod;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.financialyear.FinancialYearPersistencyManager;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.InvoiceTransaction;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominalledger.NLItemCompanySettingPersistencyManager;
import com.dravodor.accounting.domain.nominaltransactionbase.EntryTypeEnum;
import com.dravodor.accounting.domain.nominaltransactionbase.EntryTypeMapper;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntryPersistencyManager;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTaxEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionOrigin;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionTypeMapper;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.accounting.domain.taxcode.TaxCodePersistencyManager;
import com.dravodor.accounting.domain.taxcode.TaxRate;
import com.dravodor.accounting.domain.taxcode.TaxRatePersistencyManager;
import com.dravodor.accounting.persistency.nlentry.NlentryContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.basictypes.ConversionRateMapper;
import com.dravodor.framework.basictypes.PaperFormatEnum;
import com.dravodor.framework.basictypes.ReportMediaType;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.framework.domain.isoftware.ISoftware;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.basictypes.RegionalSettings;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.mapper.BigDecimalFormatter;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One row of an account statement report, built either from a nominal ledger entry or as a
 * compressed debit/credit total, and persisted per session so the report engine can read it back.
 */
public class AccountStatementsReportSubTransactionContainer extends PersistentObject 
{
	protected static Logger LOGGER = LoggerFactory.getLogger(AccountStatementsReportSubTransactionContainer.class.getName());
	
	/**
	 * Read once when the class is loaded. Because the field is static final, its value is fixed
	 * for the life of the class, and the HommelWerke branches test this copy.
	 */
	private static final boolean ISOFTWARE_HOMMELWERKE						= ISoftware.isHommelWerke();
	/**
	 * Fixed at class load, like the flag above. It only decides whether nominal ledger statements
	 * show the process id as the reference number.
	 */
	private static final boolean ISOFTWARE_REEDEREIHARTMANN					= ISoftware.isReedereiHartmann();
	
	/**
	 * getClassName returns this value. It is package-private, so other classes of this package can
	 * refer to the same name.
	 */
	static final 		 String  CLASSNAME									= "com.dravodor.accounting.domain.accountstatementreport.AccountStatementsReportSubTransactionContainer";
	/**
	 * Each constructor passes this value to the PersistentObject superclass.
	 */
	private static final int     PRIORITY 									= 2;
	/**
	 * Fixed at class load. It gates the extra postal name, country and VAT number fields for
	 * personal contra accounts of HU companies.
	 */
	private static final boolean ISOFTWARE_KRONOSPAN                        = ISoftware.isKronospan();
	/**
	 * The platform line separator. The TR short-name step cuts at its first occurrence, so a
	 * postal name whose lines are split by some other separator is kept whole.
	 */
	private static final String  NEWLINE                                    = System.getProperty("line.separator");

	
	/**
	 * First half of getDomainKey. It groups the rows that belong to one report session.
	 */
	private String  			 		mSessionID;
	/**
	 * Holds the entry's object id. It stays null for opening balance rows and for compressed rows,
	 * because the compressed constructor never sets it.
	 */
	private String   					mOIDNLEntry;
	/**
	 * Compressed rows copy the transaction date here. Ledger rows take the entry container's
	 * object timestamp.
	 */
	private Date                        mNLEntryTimestamp;
	private Date						mCreationDate;
	/**
	 * Set only when the entered currency id resolves to a currency. That happens for cashbook
	 * statements, or for other statements when the preset asks for foreign currency; otherwise it
	 * stays null.
	 */
	private String 						mCurrencyCode;
	/**
	 * Selects which pair of rates from the entry becomes mConversionRate. Compressed rows are
	 * always BASECURRENCY.
	 */
	private FinanceCurrencyType 		mCurrencyType;
	private Date                        mTransactionDate;
	/**
	 * Period end date and text are filled only when the preset shows periods or period totals and
	 * the date falls in a known period.
	 */
	private Date                        mAccountingPeriodEndDate;
	private String 						mAccountingPeriod;
	private Date                        mDocumentDate;
	/**
	 * Holds localized display text, not the enum itself. It is empty when getTransactionType fails
	 * or finds nothing to show, and null when the entry has no type.
	 */
	private String 						mTransactionType;
	private String                      mReferenceNumber;
	private String                      mSequenceNumber;
	private String                      mJournalNumber;
	private String                      mDescription;
	/**
	 * Ends up as one resolved account code, the localized placeholder, or null for opening balance
	 * rows and for detailed reverse posting layouts.
	 */
	private String 						mContraAccCode;
	/**
	 * Filled only on the landscape layout. On portrait, personal accounts set it to an empty
	 * string and nominal or bank accounts leave it null.
	 */
	private String                      mContraAccShortname;
	/**
	 * Free text whose shape depends on the branch: "code - rate%" for personal account and other
	 * entries, and "label rate amount" for cashbook entries with tax.
	 */
	private String                      mTaxCode;
	private final BigDecimal			mAmountOpeningBalanceBC	= BigDecimal.ZERO;
	/**
	 * In ledger rows only the side named by the entry's debit flag is written. The opposite side,
	 * in every currency, keeps the ZERO from this initializer.
	 */
	private BigDecimal					mAmountDebitBC			= BigDecimal.ZERO;
	private BigDecimal					mAmountCreditBC			= BigDecimal.ZERO;
	/**
	 * The four secondary currency amounts follow the same one-sided rule as the base amounts.
	 */
	private BigDecimal                  mAmountDebitSec1        = BigDecimal.ZERO;
	private BigDecimal                  mAmountCreditSec1       = BigDecimal.ZERO;
	private BigDecimal                  mAmountDebitSec2        = BigDecimal.ZERO;
	private BigDecimal                  mAmountCreditSec2       = BigDecimal.ZERO;
	private BigDecimal                  mAmountDebitSec3        = BigDecimal.ZERO;
	private BigDecimal                  mAmountCreditSec3       = BigDecimal.ZERO;
	private BigDecimal                  mAmountDebitSec4        = BigDecimal.ZERO;
	private BigDecimal                  mAmountCreditSec4       = BigDecimal.ZERO;
	/**
	 * Filled only when the entered currency differs from the preset currency. Otherwise both sides
	 * stay ZERO.
	 */
	private BigDecimal					mAmountDebitOC			= BigDecimal.ZERO;
	private BigDecimal					mAmountCreditOC			= BigDecimal.ZERO;
	/**
	 * No constructor writes this field, so it stays ZERO unless setAmountOpeningBalanceOC is
	 * called from outside.
	 */
	private BigDecimal                  mAmountOpeningBalanceOC = BigDecimal.ZERO;
	/**
	 * Stays ConversionRateMapper.ZERO for compressed rows and for ledger rows whose currency type
	 * is null.
	 */
	private ConversionRate              mConversionRate         = ConversionRateMapper.ZERO;
	/**
	 * A Boolean object rather than a primitive. It is null on rows made by the plain constructors
	 * until setData supplies a value.
	 */
	private Boolean                     mIsCompressedPosting;
	/**
	 * Always ten slots when set by a constructor. Index i is printed as position i+1 by
	 * getAnalysisCodesString.
	 */
	private String[] 					mAnalysisCodes;
	/**
	 * Quantity and unit are set together, and only when quantities are requested, the entry has an
	 * account and a unit, and the quantity is non-zero.
	 */
	private BigDecimal 					mQuantity;
	private String 						mQuantityUnit;
    /**
     * Built only for personal contra accounts when the preset asks for the control account and
     * reverse postings are not in detail.
     */
    private String                      mControlAccInReversePosting;
    private boolean                     mIsOpeningBalance;
	/**
	 * Zero for compressed rows. Otherwise it is copied from the entry container.
	 */
	private int                         mEntryNo;
	/**
	 * Decides whether the report may print zero amounts for this row. The constructor defaults it
	 * to true, and the parallel currency conversion origins turn it off.
	 */
	private boolean                     mIsNullValuePrintingAllowed;
    /**
     * setData does not touch this field. A row restored from storage therefore keeps whatever
     * preset it already had, which is null after the plain constructors.
     */
    protected AccountStatementsReportPresetData mPreset;
    // optimization attribs for jasper
    private String                      mContraAccPAName;
    /**
     * Postal name and country are filled only in the Kronospan HU branches. A missing postal
     * address gives empty strings there rather than null.
     */
    private String                      mContraAccPACountry;
    private String                      mContraAccPAVATNo;
    private String mTaxRegisterNo;
	/**
	 * Set only when ISoftware enables the special journal prints and the company jurisdiction is
	 * PL. It then widens the contra account rule and switches the journal column to row numbers.
	 */
	private boolean mIsSpecialPrintsForKronospanPL;
	/**
	 * Preformatted text, so the report does not need to format the creation date itself.
	 */
	private String mCreationDateTime;
	/**
	 * Only setNote writes this field. Neither constructor nor setData fills it.
	 */
	private String mNote;
	/**
	 * Null unless the preset shows reverse postings in detail. The sub data source receives this
	 * row when it is created.
	 */
	private AccountStatementsReportSubReverseEntriesDataSource              mReverseEntriesDataSource;
    /**
     * Null unless the preset asks for a costing split and the entry's nominal account has costing.
     */
    private AccountStatementsReportSubCostCenterDistDataSource              mCostCenterDistDataSource;
    /**
     * Null unless every invoice allocation condition in the ledger constructor holds.
     */
    private AccountStatementsReportSubInvoiceAllocDataSource                mInvoiceAllocDataSource;
	/**
	 * An empty string after the ledger constructor when no number applies, null for compressed
	 * rows, and whatever setData passes for restored rows.
	 */
	private String mKSeFNumber;

	/**
	 * Leaves every field at its declared default, so the caller must fill the row, for example
	 * through setData.
	 */
	public AccountStatementsReportSubTransactionContainer()
	{
		super(PRIORITY, true);
	}
	
	/**
	 * Package-private, so only classes of this package can create a row tied to an existing object
	 * id.
	 */
	AccountStatementsReportSubTransactionContainer( String objectid )
	{
		super(PRIORITY, objectid);
	}
	
	// constructor for compressed postings (debit and credit totals)
	public AccountStatementsReportSubTransactionContainer( String sessionID, AccountStatementsReportPresetData preset,
											               FinancialYear finYear,         Language selectedLanguage,
											               Date transactionDate,          BigDecimal debit, BigDecimal credit )
	{
		super( PRIORITY );
		
		mSessionID             = sessionID;
		mPreset                = preset;
		mIsOpeningBalance      = false;
		
		try
		{
			// A compressed total has no document of its own, so the document date, transaction
			// date and entry timestamp all take the one date passed in.
			mDocumentDate      = transactionDate;
			mTransactionDate   = transactionDate;
			mNLEntryTimestamp  = transactionDate;
			mEntryNo           = 0;
	
			// Period data is looked up only when the preset shows periods or period totals; an
			// unknown period leaves both period fields null.
			if(preset.getWithPeriod() || preset.getPeriodTotals())
			{
				// Unlike the ledger constructor, this one does not load a missing financial year.
				// A null finYear with period options set fails here and surfaces through the catch
				// block as an application exception.
				FinancialPeriod finPer = finYear.getFinancialPeriod(mTransactionDate);
				if(finPer!=null)
				{
					mAccountingPeriodEndDate = finPer.getValidUntil();
					mAccountingPeriod        = finPer.getDescription(selectedLanguage);
					// When the period has no description in the selected language, its code is
					// shown instead.
					if(StringMapper.isNullString(mAccountingPeriod))
						mAccountingPeriod    = finPer.getCode();
				}
			}
			
			// Portrait layout shows only the net figure: debit 100 and credit 250 give credit 150
			// and debit 0. Landscape keeps both totals.
			if (preset.getPaperFormat() == PaperFormatEnum.PFE_PORTRAIT)
			{
				// A zero balance falls into the else branch, so both sides stay at zero.
				BigDecimal balance = debit.subtract(credit);
				if (balance.signum() < 0)
				{
					// The negation stores the credit figure as a positive number, matching how the
					// landscape branch stores the credit total.
					mAmountCreditBC = balance.negate();
				}
				else
				{
					mAmountDebitBC = balance;
				}
			}
			else
			{	
				// Landscape rows keep the caller's BigDecimal objects as given, without any
				// rounding or sign change.
				mAmountDebitBC	   = debit;
				mAmountCreditBC    = credit;
			}
			
			// Compressed rows are always in base currency, so the secondary and foreign amount
			// fields keep their ZERO defaults.
			mCurrencyType          = FinanceCurrencyType.BASECURRENCY;
			mIsCompressedPosting   = true;
			
			// attribs for jasper
            mAnalysisCodes         = new String[10];
		}
		catch(Exception e)
		{
		    // Any failure is printed and then rethrown as an application exception, so the caller
		    // never gets a half-built row.
		    ExceptionMapper.printException( e );
			throw ExceptionMapper.makeApplicationException( e );
		}
	}

	// constructor for nl entry items
	public AccountStatementsReportSubTransactionContainer( String sessionID, AccountStatementsReportPresetData preset,
											               FinancialYear finYear,         
											               NlentryContainer nlEntryContainer,
			
			                                               Language companyLanguage, Language selectedLanguage,
			                                               BigDecimalFormatter bdFormatter, 
			                                               RegionalSettings forcedJasperisationRegionalSettings,
			                                               
			                                               Date keyDate, Set<String> oidFinYearsList, boolean isKeyDateWithinEndPeriod,
			
			                                               FinanceSetup.FinanceCurrencyType currencyType,
			                                               
			                                               ReportMediaType outputFormat, boolean isSpecialNLAccountStatementForKronospan)
	{
		super( PRIORITY );
		
		try
        {
			// The session id and preset are stored first because the later steps read mPreset.
			mSessionID                  = sessionID;
			mIsCompressedPosting        = false;
			mPreset                     = preset;

            // Null until a step first needs the transaction. Later steps check for null before
            // loading, so the transaction is read at most once here, while getKSeFNumber does its
            // own lookup.
            NominalTransactionBase baseTransaction=null;

			// May be null. In that case the conversion rate block at the end is skipped and the
			// rate stays at its ZERO default.
			mCurrencyType               = currencyType; 
			mOIDNLEntry                 = nlEntryContainer.getObjectid();
			// An entry without an object id is the opening balance row, not a stored ledger entry.
			mIsOpeningBalance		    = (mOIDNLEntry==null);
			mTransactionDate            = nlEntryContainer.transactiondate;
			if(preset.getWithPeriod() || preset.getPeriodTotals())
			{
			    // The caller may pass no financial year; it is then loaded from the entry's own
			    // year reference.
			    if (finYear == null)
			        finYear             = FinancialYearPersistencyManager.getFinancialYear(nlEntryContainer.oidfinancialyear);
				// Periods are resolved from the transaction date, not from the document date.
				FinancialPeriod finPer  = finYear.getFinancialPeriod(mTransactionDate);
				if(finPer!=null)
				{
					mAccountingPeriodEndDate = finPer.getValidUntil();
					mAccountingPeriod        = finPer.getDescription(selectedLanguage);
					if(StringMapper.isNullString(mAccountingPeriod))
						mAccountingPeriod    = finPer.getCode();
				}
			}
			mDocumentDate      = nlEntryContainer.documentdate;
			// The object timestamp is also the fallback source for the creation date text below.
			mNLEntryTimestamp  = nlEntryContainer.getObjectTS();
			mEntryNo           = nlEntryContainer.entryno;
			mCreationDate      = nlEntryContainer.creationdate;
			// Falls back to the entry timestamp when no creation date was stored, so the creation
			// date and time text is always filled.
			if (nlEntryContainer.creationdate == null)
				mCreationDateTime  = DateHelper.toDateAndTime(nlEntryContainer.getObjectTS());
			else
				mCreationDateTime  = DateHelper.toDateAndTime(nlEntryContainer.creationdate);
			// A negative transaction type means none is set; the type text then stays null.
			if (nlEntryContainer.transactiontype >= 0)
				mTransactionType   = getTransactionType(
						PersistableEnumUtils.toEnum(TransactionType.class, nlEntryContainer.transactiontype),
						PersistableEnumUtils.toEnum(DocumentCategoryType.class, nlEntryContainer.documentcategory),
						selectedLanguage);
			// The Reederei Hartmann branch below may replace this with the entry's process id.
			mReferenceNumber   = nlEntryContainer.referencenumber;
			// Starts as true so that every origin not listed in the next check keeps zero printing
			// allowed.
			mIsNullValuePrintingAllowed = true;
			// Parallel currency conversion entries must not print zero values; every other origin
			// allows them.
			if ((nlEntryContainer.usetype == TransactionOrigin.PARAL_CURRENCY_FOREIGN_BANKACCOUNT_CONVERSION.persistentValue()) ||
					(nlEntryContainer.usetype == TransactionOrigin.PARAL_CURRENCY_FOREIGN_NLACCOUNT_CONVERSION.persistentValue()) ||
					(nlEntryContainer.usetype == TransactionOrigin.PARAL_CURRENCY_FOREIGN_NLACCOUNT_OPENITEM_CONVERSION.persistentValue()) ||
					(nlEntryContainer.usetype == TransactionOrigin.PARAL_CURRENCY_NLACCOUNT_CONVERSION.persistentValue()) ||
					(nlEntryContainer.usetype == TransactionOrigin.PARAL_CURRENCY_NLACCOUNT_OPENITEM_CONVERSION.persistentValue()) ||
					(nlEntryContainer.usetype == TransactionOrigin.PARAL_CURRENCY_PERSONALACCOUNT_CONVERSION.persistentValue()))
				mIsNullValuePrintingAllowed = false;

			// nominal ledger statements show the process id as reference number
			if ((ISOFTWARE_REEDEREIHARTMANN) && (mPreset.getAccountType() == AccountStatementsFormTypeEnum.ASFTE_NOMLEDGER))
				mReferenceNumber = nlEntryContainer.processid;

			// Evaluated per row instead of once per class because the jurisdiction comes from the
			// preset's company.
			if ( ISoftware.getSpecialJournalPrintsForKronospanPL() && preset.getCompany().getJurisdictionType() == JurisdictionType.PL )
			    mIsSpecialPrintsForKronospanPL                     = true;

			mSequenceNumber    = nlEntryContainer.sequencenumber;
			// Three independent conditions can replace this journal number with the journal row
			// number.
			mJournalNumber     = nlEntryContainer.journalno;
			// Under these settings the journal column shows the journal row number instead of the
			// journal number.
			if (ISoftware.getGlobalJournalNumberPerTransaction() || mIsSpecialPrintsForKronospanPL || isSpecialNLAccountStatementForKronospan)
				mJournalNumber = BigDecimalMapper.toString(nlEntryContainer.journalrownumber);
			// For cashbook statements this may still be replaced below when it is empty.
			mDescription       = nlEntryContainer.description;

			// attributes of cashbook 
			if (preset.getAccountType()==AccountStatementsFormTypeEnum.ASFTE_CASHBOOK)
			{
				// Cashbook rows resolve the entered currency code even when the preset does not
				// ask for foreign currency.
				if(!StringMapper.isNullString(nlEntryContainer.oidenteredcurrency))
				{
					ICurrency enteredCurr = CurrencyPersistencyManager.getCurrency(nlEntryContainer.oidenteredcurrency);
					if(enteredCurr!=null)
						mCurrencyCode = enteredCurr.getCode();
				}
				
				// In the cashbook an empty description is replaced by the first non-empty
				// description among the transaction's nominal entries.
				if( StringMapper.isNullString(mDescription) &&
				   !StringMapper.isNullString(nlEntryContainer.oidtransaction) ) 
				{
                    // The loaded transaction is kept in baseTransaction so the tax and amount
                    // steps below can reuse it instead of loading it again.
                    baseTransaction = NominalTransactionBase.getNominalTransactionBase(nlEntryContainer.oidtransaction, 0);
                    // Entries are scanned in the order the transaction returns them, and the first
                    // non-empty description wins. If every description is empty, mDescription
                    // stays empty.
                    NominalLedgerEntry[] nlEntry = baseTransaction.getNominalEntries();
					for( int i=0; i < nlEntry.length; i++ )
						if(!StringMapper.isNullString(nlEntry[i].getDescription())) 
						{
							mDescription = nlEntry[i].getDescription();
							break;
						}
				}
			}
			else if(mPreset.getWithForeignCurrency() && !StringMapper.isNullString(nlEntryContainer.oidenteredcurrency))
			{
				// Outside the cashbook the code is resolved only when foreign currency display is
				// requested, and an unknown currency leaves it null.
				ICurrency enteredCurr = CurrencyPersistencyManager.getCurrency(nlEntryContainer.oidenteredcurrency);
				if(enteredCurr!=null)
					mCurrencyCode = enteredCurr.getCode();
			}

			// Sets mKSeFNumber as a side effect; the method returns nothing.
			getKSeFNumber(preset, nlEntryContainer.transactiontype, nlEntryContainer.oidtransaction);
			
			// attributes for jasper
			mAnalysisCodes = new String[10];
			// With analysis codes turned off, all ten slots stay null, so getAnalysisCodesString
			// returns null for this row.
			if(preset.getWithAnalysisCodes()) 
			{
				mAnalysisCodes[0]    = nlEntryContainer.ac0;
				mAnalysisCodes[1]    = nlEntryContainer.ac1;
				mAnalysisCodes[2]    = nlEntryContainer.ac2;
				mAnalysisCodes[3]    = nlEntryContainer.ac3;
				mAnalysisCodes[4]    = nlEntryContainer.ac4;
				mAnalysisCodes[5]    = nlEntryContainer.ac5;
				mAnalysisCodes[6]    = nlEntryContainer.ac6;
				mAnalysisCodes[7]    = nlEntryContainer.ac7;
				mAnalysisCodes[8]    = nlEntryContainer.ac8;
				mAnalysisCodes[9]    = nlEntryContainer.ac9;
			}
			
			// get quantity data from the NL entry
			if(preset.getWithQuantities() && (nlEntryContainer.oidaccount!=null) && (nlEntryContainer.quantityunit!=null) &&
			   				            	 (!BigDecimalMapper.isZeroOrNull(nlEntryContainer.quantity)) )
			{
				// A zero or null quantity fails the guard, so the report never shows a zero
				// quantity with a unit.
				mQuantity     = nlEntryContainer.quantity;  
				mQuantityUnit = nlEntryContainer.quantityunit;
			}

			// CONTRA ACCOUNT AND LINES
			int contraAccCounter=0;
			// With reverse postings in detail, the contra account columns are left empty because
			// the reverse entries sub data source lists them instead.
			if(!preset.getReversePostingsInDetail() && !StringMapper.isNullString(nlEntryContainer.oidcontranlaccount) &&
			  (StringMapper.isNullString(nlEntryContainer.oidcontrapersacc) || (!StringMapper.isNullString(nlEntryContainer.oidcontrapersacc) && mIsSpecialPrintsForKronospanPL) ) ) 
			{
				// Each branch adds exactly one, so the counter only tells whether some contra
				// account was found.
				contraAccCounter++;
				// A personal contra account normally sends the code to the personal account
				// branch. The PL special prints flag keeps the nominal account here instead.
				NLAccountCompanySetting contraNominalAccount = NLItemCompanySettingPersistencyManager.getNLAccountCompanySetting(nlEntryContainer.oidcontranlaccount);
				mContraAccCode      = contraNominalAccount.getNominalLedgerItemCode();
				
				if (ISOFTWARE_HOMMELWERKE && (preset.getCompany().getJurisdictionType() == JurisdictionType.FR))
				    mContraAccCode = fillAccountCode_HommelWerke( contraNominalAccount, mContraAccCode);
                
				// optimization attribs for jasper
				if(mPreset.getPaperFormat() == PaperFormatEnum.PFE_LANDSCAPE)
				{
					// When the selected language matches the company language, the short name is
					// used directly. Otherwise the localized description is used, falling back to
					// the short name when it is empty.
					if( selectedLanguage.equals(companyLanguage)) 
						mContraAccShortname =contraNominalAccount.getShortName();
					else 
					{
					   mContraAccShortname =contraNominalAccount.getNominalLedgerItemDescription(selectedLanguage);
					   if (StringMapper.isNullString(mContraAccShortname)) 
						   mContraAccShortname =contraNominalAccount.getShortName();
					}
				}
			} 
			else if(!preset.getReversePostingsInDetail() && !StringMapper.isNullString(nlEntryContainer.oidcontrabankacc))
			{
				contraAccCounter++;
				// The bank account manager is fetched from the utilities bean registry on every
				// call, unlike the static managers used in the other branches.
				BankAccountPersistencyManager bankAccMan = UtilitiesManager
				        .getBean( "bankAccountPersistencyManager", BankAccountPersistencyManager.class );
				BankAccount contraBankAccount = bankAccMan.getBankAccount(nlEntryContainer.oidcontrabankacc);
				// contraAccCounter is 1 at this point, so this check always passes here.
				if(contraAccCounter<2) 
				{
					// The bank account's own code is shown. Only the HommelWerke FR branch
					// replaces it, using the bank's nominal account.
					mContraAccCode = contraBankAccount.getCode();
				
			        if (ISOFTWARE_HOMMELWERKE && (preset.getCompany().getJurisdictionType() == JurisdictionType.FR))
		                mContraAccCode = fillAccountCode_HommelWerke( contraBankAccount.getNominalAccount(), mContraAccCode );
			        
					// optimization attribs for jasper
					if(mPreset.getPaperFormat() == PaperFormatEnum.PFE_LANDSCAPE)
					{
						if( selectedLanguage.equals(companyLanguage)) 
							mContraAccShortname =contraBankAccount.getNominalAccount().getShortName();
						else 
						{
							mContraAccShortname =contraBankAccount.getNominalAccount().getNominalLedgerItemDescription(selectedLanguage);
							if (StringMapper.isNullString(mContraAccShortname)) 
								mContraAccShortname =contraBankAccount.getNominalAccount().getShortName();
						}
					}
				} 
			}
			else if(!StringMapper.isNullString(nlEntryContainer.oidcontrapersacc))
			{
				contraAccCounter++;			
				if(contraAccCounter<2) 
				{					
					// Reached only when neither the nominal nor the bank branch applied. With
					// reverse postings in detail, this is the only contra branch that can still
					// fill the code.
					PersonalAccount persAcc  = PersonalAccountPersistencyManager.getPersonalAccount(nlEntryContainer.oidcontrapersacc);
					mContraAccCode           = persAcc.getCode();
					// optimization attribs for jasper
					if(mPreset.getPaperFormat() == PaperFormatEnum.PFE_LANDSCAPE)
					{
						// One-off accounts take the address stored on the entry, looked up by
						// company and address id. A missing id or address leaves the short name
						// null.
						if( persAcc.getOneOffAccount() )
						{// one-off account
							if(!StringMapper.isNullString(nlEntryContainer.oidcontroneoffadr))
							{
								CustSupAddress address = CustSupAddressPersistencyManagerBase.getCustSupAddress(
										                              nlEntryContainer.oidcompany, nlEntryContainer.oidcontroneoffadr );
								if(address!=null)
								{
									mContraAccShortname = address.getShortAddress();
									if (ISOFTWARE_KRONOSPAN
									        && mPreset.getCompany().getJurisdictionType() == JurisdictionType.HU) {
										if (address.getPostalAddress() != null) {
											mContraAccPAName     = address.getPostalAddress().getName();
											mContraAccPACountry  = address.getPostalAddress().getCountry().getDescription(selectedLanguage);
										} else {
											mContraAccPAName     = "";
											mContraAccPACountry  = "";
										}
										// The VAT number is taken even when the postal address is
										// missing, so it can be filled while the name and country
										// are empty.
										mContraAccPAVATNo    = address.getEcTaxNumberWithPrefix();
									}
								}
							}
						} 
						else if (persAcc.getAddress() != null)
						{
							// Regular personal accounts use their own stored address. Without one,
							// the short name stays null.
							mContraAccShortname = persAcc.getAddress().getShortAddress();
							if (ISOFTWARE_KRONOSPAN && mPreset.getCompany().getJurisdictionType() == JurisdictionType.HU)
							{
								if (persAcc.getAddress().getPostalAddress() != null)
								{
									mContraAccPAName	  = persAcc.getAddress().getPostalAddress().getName();
									mContraAccPACountry   = persAcc.getAddress().getPostalAddress().getCountry().getDescription(selectedLanguage);
									
									// For a company whose country ISO code is TR, the short name
									// is the first line of the postal address name.
									if (mPreset.getCompany().getCountry().getIsoCode().equals("TR"))
									{
										// For a postal name "North Ltd" followed by a line break
										// and "Branch", the short name becomes "North Ltd". A name
										// with a single line is used in full.
										mContraAccShortname = mContraAccPAName;
										if (mContraAccShortname.contains(NEWLINE))
											mContraAccShortname = mContraAccShortname.substring(0, mContraAccShortname.indexOf(NEWLINE));
									}
								} 
								else 
								{
									mContraAccPAName     = "";
									mContraAccPACountry  = "";
								} 
								
								mContraAccPAVATNo      = persAcc.getAddress().getEcTaxNumberWithPrefix();
						    }
						}
					}
					else
						mContraAccShortname = "";
					
					// Appends the control account of the personal account in brackets, for example
					// "(1400 Receivables)".
					if(!preset.getReversePostingsInDetail() && preset.getControlAccInReversePosting())
					{
						// The control account depends on the down payment flag, the transaction
						// date and the financial year, so it can differ between entries of the
						// same personal account.
						NLAccountCompanySetting nlAccCompSett = persAcc.getControlAccount(	nlEntryContainer.isdownpayment, 
	                                                                    		            mTransactionDate, 
	                                                                    		            finYear );
						if(nlAccCompSett!=null)
						{
							StringBuffer tmpBuffer = new StringBuffer("(");

							String contrAccShortName;
							if( selectedLanguage.equals(companyLanguage)) 
								contrAccShortName = nlAccCompSett.getShortName();
							else 
							{							    
								contrAccShortName = nlAccCompSett.getNominalLedgerItemDescription(selectedLanguage);
								if (StringMapper.isNullString(contrAccShortName))
								    contrAccShortName =nlAccCompSett.getShortName();
							}
                            // The code is resolved after the name so that the HommelWerke
                            // replacement affects only the code part inside the brackets.
                            String controlAccCode = nlAccCompSett.getNominalLedgerItemCode();
                            if (ISOFTWARE_HOMMELWERKE && (preset.getCompany().getJurisdictionType() == JurisdictionType.FR))
                                controlAccCode = fillAccountCode_HommelWerke( nlAccCompSett, controlAccCode );
                            tmpBuffer.append( controlAccCode );
                            tmpBuffer.append( ' ' );
							tmpBuffer.append( contrAccShortName );
							tmpBuffer.append( ')' );
							
							mControlAccInReversePosting = tmpBuffer.toString();
						}
					}
				} 
			} 
			// Only on the non-detailed layout: when no single contra account was resolved (none or
			// several), a localized placeholder replaces the code. Opening balance rows (no object
			// id) keep the code empty.
			if((!preset.getReversePostingsInDetail()) && (contraAccCounter!=1) && (nlEntryContainer.getObjectid()!=null)) 
    			mContraAccCode = AccountStatementsReportDataSource.mAccountStatementsReportList.getString(selectedLanguage, 34);  
			
			// TAX CODE ITEM
			if(!preset.getReversePostingsInDetail()) 
			{
				// A negative entry type means none is set and skips the personal account branch.
				if ((nlEntryContainer.entrytype>=0) && (EntryTypeMapper.toEntryType(
				        nlEntryContainer.entrytype ) == EntryTypeEnum.ETE_PERSONALACCOUNTENTRY))
				{
					// Personal account entries without a transaction id get no tax code at all.
					if (!StringMapper.isNullString(nlEntryContainer.oidtransaction))
					{
						// Down payments take the tax code stored on the entry, shown with the rate
						// at the tax date, for example "V19 - 19%".
						if(nlEntryContainer.isdownpayment && !StringMapper.isNullString(nlEntryContainer.oiddownpaymtaxcode)) 
						{
	                        // tax entry in case of downpayment
							TaxCode taxCode = TaxCodePersistencyManager.getTaxCode(nlEntryContainer.oiddownpaymtaxcode);
							if (taxCode != null) 
							{
								// The rate is looked up at the entry's tax date. When no rate is
								// valid at that date, only the bare tax code is shown.
								TaxRate taxRate = taxCode.getTaxRate(nlEntryContainer.taxdate);
								mTaxCode        = taxCode.getCode();
								if(taxRate!=null)
									mTaxCode   = mTaxCode.concat(" - "+bdFormatter.toString(taxRate.getRate())+"%");
							}
						} 
						else 
						{
                            // tax entry of transaction (normal case)
                            if (baseTransaction == null)
                                baseTransaction = NominalTransactionBase.getNominalTransactionBase(
                                        nlEntryContainer.oidtransaction, 0);

							// The tax entries come from the whole transaction, not from this line,
							// so every personal account line of one transaction shows the same tax
							// text.
							NominalTaxEntry[] taxEntries = baseTransaction.getTaxEntries();
							if(taxEntries!=null)
							{
							    // Several tax entries cannot be shown in one column, so a
							    // localized placeholder is used; no tax entries leave the code
							    // unset.
							    if (taxEntries.length > 1)
							        mTaxCode = AccountStatementsReportDataSource.mAccountStatementsReportList.getString(selectedLanguage, 34);
								else if (taxEntries.length == 1)
									mTaxCode = taxEntries[0].getTaxRate().getTaxCode().getCode() + " - " + bdFormatter.toString(taxEntries[0].getTaxRate().getRate())+"%"; 
							}
						}
					}
				} 
				else if (preset.getAccountType()==AccountStatementsFormTypeEnum.ASFTE_CASHBOOK)
				{
                    // cashbook: tax rate and tax amount of the entry
                    BigDecimal taxAmount = BigDecimal.ZERO;
                    
                    // Starts as an empty string so that the concatenation below works when no rate
                    // can be found.
                    mTaxCode = "";
                    if (!BigDecimalMapper.isZeroOrNull(nlEntryContainer.basetaxtotal))
                    {
                        // A non-zero base tax total on the entry is used as it stands, and the
                        // transaction's tax entries are then not read.
                        taxAmount = nlEntryContainer.basetaxtotal;

                        if (!StringMapper.isNullString(nlEntryContainer.oidfixtaxrate)) 
                        {
                            TaxRate taxRate = TaxRatePersistencyManager.getTaxRate(nlEntryContainer.oidfixtaxrate);
                            if (taxRate != null) 
                                mTaxCode =  bdFormatter.toString(taxRate.getRate()) + "%";
                        }
                    } 
                    else if (!StringMapper.isNullString(nlEntryContainer.oidtransaction))
					{
                        // tax entry of transaction (normal case)
                        if (baseTransaction == null) 
							baseTransaction = NominalTransactionBase.getNominalTransactionBase(nlEntryContainer.oidtransaction, 0);
						
						NominalTaxEntry[]   taxEntries  = baseTransaction.getTaxEntries();
						// The tax amount starts from the entry's base tax total and adds each tax
						// entry amount of the transaction.
						taxAmount = BigDecimalMapper.toBigDecimal(nlEntryContainer.basetaxtotal);
						// When the transaction has exactly one tax entry, only its rate is shown,
						// without the tax code, unlike the personal account branch.
						if(taxEntries!=null)
						{
						    if (taxEntries.length > 1)
								mTaxCode = AccountStatementsReportDataSource.mAccountStatementsReportList.getString(selectedLanguage, 34);
							else if (taxEntries.length == 1)
								mTaxCode =  bdFormatter.toString(taxEntries[0].getTaxRate().getRate()) + "%";
						    // Starting from 10 on the entry, with tax entries of 5 and 3, the loop
						    // gives 18.
						    for(int i=0; i<taxEntries.length; i++)
						        taxAmount = taxAmount.add(taxEntries[i].getAmount());
						}
					}
                    
                    // In the cashbook a non-zero tax amount produces text of the form type, rate
                    // and amount with two decimals; the type label depends on input versus output
                    // tax.
                    if (!BigDecimalMapper.isZeroOrNull(taxAmount))
                    {
                        // The label is chosen from the entry's input tax flag, and the text comes
                        // from the report's localized string list.
                        String taxType = "";
    				    if (nlEntryContainer.isinputtax)
    				        taxType = AccountStatementsReportDataSource.mAccountStatementsReportList.getString(selectedLanguage, 67);
    				    else
                            taxType = AccountStatementsReportDataSource.mAccountStatementsReportList.getString(selectedLanguage, 68);
    				    // With a rate text of "19%", the result has the form label, "19%", amount.
    				    // With an empty rate text, two spaces separate the label from the amount.
    				    mTaxCode = taxType.concat(" ").concat(mTaxCode).concat(" ").concat( bdFormatter.toString(taxAmount, 2) );
                    }
                }
				else
				{
					// All other entry types show the tax code and rate stored directly on the
					// entry, and nothing when no rate id is set.
					if(!StringMapper.isNullString(nlEntryContainer.oidtaxrate)) 
    				{
    					TaxRate taxRate = TaxRatePersistencyManager.getTaxRate(nlEntryContainer.oidtaxrate);
    					if(taxRate!=null)
    						mTaxCode = taxRate.getTaxCode().getCode() + " - " +bdFormatter.toString(taxRate.getRate())+"%"; 
    				}
				}
			}
			
			// AMOUNTS
			if(nlEntryContainer.debit) 
			{
				// The debit flag decides the side. Base and secondary amounts are all written on
				// that one side.
				mAmountDebitBC      = BigDecimalMapper.toBigDecimal(nlEntryContainer.baseamount);
				mAmountDebitSec1    = BigDecimalMapper.toBigDecimal(nlEntryContainer.seccurr1amount);
				mAmountDebitSec2    = BigDecimalMapper.toBigDecimal(nlEntryContainer.seccurr2amount);
				mAmountDebitSec3    = BigDecimalMapper.toBigDecimal(nlEntryContainer.seccurr3amount);
				mAmountDebitSec4    = BigDecimalMapper.toBigDecimal(nlEntryContainer.seccur4amount);
				// The original currency amount is set only when the entered currency differs from
				// the preset currency.
				if(!StringMapper.isNullString(nlEntryContainer.oidenteredcurrency) && 
				   !nlEntryContainer.oidenteredcurrency.equals(mPreset.getCurrency().getObjectid()))
				{
					// Gross entries are rebuilt as a ledger entry object to obtain the net foreign
					// amount instead of the entered gross amount.
					if (nlEntryContainer.gross)
					{
						// The transaction is loaded here only if no earlier step has already
						// loaded it.
						if (baseTransaction == null)
							baseTransaction = NominalTransactionBase.getNominalTransactionBase(nlEntryContainer.oidtransaction, 0);
							
						// The rebuilt entry is used only to read its foreign net amount. It is not
						// stored in this row.
						NominalLedgerEntry nlEntry = NominalLedgerEntryPersistencyManager.buildObjectFromContainer(
								nlEntryContainer, baseTransaction, true);
						mAmountDebitOC                 = nlEntry.getForeignNetAmount();
					} 
					else
						mAmountDebitOC                 = BigDecimalMapper.toBigDecimal(nlEntryContainer.enteredamount);
				}
			} 
			else 
			{
				// Credit entries mirror the debit branch field for field.
				mAmountCreditBC     = BigDecimalMapper.toBigDecimal(nlEntryContainer.baseamount);
				mAmountCreditSec1   = BigDecimalMapper.toBigDecimal(nlEntryContainer.seccurr1amount);
				mAmountCreditSec2   = BigDecimalMapper.toBigDecimal(nlEntryContainer.seccurr2amount);
				mAmountCreditSec3   = BigDecimalMapper.toBigDecimal(nlEntryContainer.seccurr3amount);
				mAmountCreditSec4   = BigDecimalMapper.toBigDecimal(nlEntryContainer.seccur4amount);
				// The else below belongs to the inner if. When the entered currency equals the
				// preset currency, neither original currency amount is set and the credit stays
				// ZERO.
				if(!StringMapper.isNullString(nlEntryContainer.oidenteredcurrency) && 
				   !nlEntryContainer.oidenteredcurrency.equals(mPreset.getCurrency().getObjectid()) )
					if( nlEntryContainer.gross && !BigDecimalMapper.isZeroOrNull(nlEntryContainer.conversionrate) )
					{
				        if (baseTransaction == null)
				            baseTransaction = NominalTransactionBase.getNominalTransactionBase(nlEntryContainer.oidtransaction, 0);
				            
						NominalLedgerEntry nlEntry = NominalLedgerEntryPersistencyManager.
												                 buildObjectFromContainer(nlEntryContainer, baseTransaction, true);
						mAmountCreditOC = nlEntry.getForeignNetAmount();
					}
					else 
						mAmountCreditOC = BigDecimalMapper.toBigDecimal(nlEntryContainer.enteredamount);
			}
			// conversion rate depending on the currency type
			if (mCurrencyType != null) 
			{
                // Base currency entries of entry type 1 with a tax office rate use that rate
                // instead of the normal conversion rate.
                if (mCurrencyType == FinanceCurrencyType.BASECURRENCY) 
                {
					// The tax office rate is used only when the stored entry type value is 1 and
					// that rate is non-zero. Its inverse is taken as the matching pair.
					if ((nlEntryContainer.entrytype == 1) && !BigDecimalMapper.isZeroOrNull( nlEntryContainer.taxofficerate ))
						mConversionRate = new ConversionRate(nlEntryContainer.taxofficerate     , nlEntryContainer.inversetaxoffrate);
					else
						mConversionRate = new ConversionRate(nlEntryContainer.conversionrate    , nlEntryContainer.inverseconversrate);
				} 
				else if (mCurrencyType == FinanceCurrencyType.SECONDARY_1_CURRENCY)
					mConversionRate     = new ConversionRate(nlEntryContainer.seccurr1convrate  , nlEntryContainer.inverseseccur1rate);
				else if (mCurrencyType == FinanceCurrencyType.SECONDARY_2_CURRENCY)
					mConversionRate     = new ConversionRate(nlEntryContainer.seccurr2convrate  , nlEntryContainer.inverseseccur2rate);
				else if (mCurrencyType == FinanceCurrencyType.SECONDARY_3_CURRENCY)
					mConversionRate     = new ConversionRate(nlEntryContainer.seccurr3convrate  , nlEntryContainer.inverseseccur3rate);
				else if (mCurrencyType == FinanceCurrencyType.SECONDARY_4_CURRENCY) 
					mConversionRate     = new ConversionRate(nlEntryContainer.seccurr4convrate  , nlEntryContainer.inverseseccur4rate);
			}
			
			// The reverse entries data source reads fields of this object, so it must be created
			// after all entry fields above are set.
			if(preset.getReversePostingsInDetail()) 
				// rem DATASOURCEs for jasper must be instantiated after the nl entry items
				mReverseEntriesDataSource=new AccountStatementsReportSubReverseEntriesDataSource(this, nlEntryContainer, 
											                                                      companyLanguage, selectedLanguage, 
											                                                      forcedJasperisationRegionalSettings,bdFormatter,
											                                                      mCurrencyType, outputFormat);
			// The nominal account is looked up only when the preset asks for the costing split and
			// the entry has an account id.
			if(preset.getWithCostingSplit() && !StringMapper.isNullString(nlEntryContainer.oidaccount)) 
			{
			    NLAccountCompanySetting nlAccCompSet = NLItemCompanySettingPersistencyManager.getNLAccountCompanySetting(nlEntryContainer.oidaccount);
  			    // The cost center distribution is attached only for accounts that have costing.
  			    if (nlAccCompSet.getHasCosting())
	                    mCostCenterDistDataSource=new AccountStatementsReportSubCostCenterDistDataSource(this, nlEntryContainer, 
													                                                     selectedLanguage, 
													                                                     forcedJasperisationRegionalSettings, outputFormat);
	           }    			                                                 
    		// Invoice allocation is built only for customer or supplier statements, with a
    		// personal account and transaction types 1 or 3.
    		if (preset.getWithInvoiceAllocation() && 
    			       (preset.getAccountType() == AccountStatementsFormTypeEnum.ASFTE_CUSTOMER || 
    			        preset.getAccountType() == AccountStatementsFormTypeEnum.ASFTE_SUPPLIER) && 
                       !StringMapper.isNullString(nlEntryContainer.oidpersonalacc) &&
                        (nlEntryContainer.transactiontype == 1 || nlEntryContainer.transactiontype == 3))                                                
	        	mInvoiceAllocDataSource = new AccountStatementsReportSubInvoiceAllocDataSource( 
	        		    preset, this, nlEntryContainer, selectedLanguage, 
	        		    forcedJasperisationRegionalSettings, 
	        		    keyDate, oidFinYearsList, isKeyDateWithinEndPeriod,
	        		    outputFormat);
             
        }
		catch(Exception e)
		{
		    // Wrapping the exception means a failed lookup in any step aborts the whole row
		    // instead of leaving it partly filled.
		    ExceptionMapper.printException( e );
			throw ExceptionMapper.makeApplicationException( e );
		}
	}
	
	/**
	 * Calculates the KSeF number depending on the KSeF number of the invoice
	 * @param preset
	 * @param transactiontype
	 * @param oidtransaction
	 */
	private void getKSeFNumber(AccountStatementsReportPresetData preset, int transactiontype, String oidtransaction) {
		// Set to an empty string, never null, when no KSeF number applies.
		mKSeFNumber = "";
		// Only for Polish companies outside the cashbook, and only for invoice transaction types.
		if (preset.getCompany().getJurisdictionType() == JurisdictionType.PL
				&& preset.getAccountType() != AccountStatementsFormTypeEnum.ASFTE_CASHBOOK)
		{
			// Only these three transaction types can carry a KSeF number. Any other type keeps the
			// empty string.
			if (transactiontype == TransactionType.INVOICE_PAYABLE.externalValue()
					|| transactiontype == TransactionType.INVOICE_RECEIVABLE.externalValue()
					|| transactiontype == TransactionType.PURCHASE_REGISTER_INVOICE.externalValue()) {
				// The transaction is looked up by its own call, independent of the baseTransaction
				// cache in the constructor.
				InvoiceTransaction inv = (InvoiceTransaction) NominalTransactionBase
						.getNominalTransactionBase(oidtransaction, 0);
				// A missing invoice leaves the empty string. A found invoice's number is copied as
				// it is, which may be null.
				if (inv != null)
					mKSeFNumber = inv.getKsefNumber();
			}
		}
	}

	@Override
	protected void load() {
		// Reading back from storage is left entirely to the persistency manager, which fills this
		// object.
		AccountStatementsReportSubTransactionPersistencyManager.load(this);
	}
	
	/**
	 * Nothing needs releasing, so destroying a row does no extra work.
	 */
	@Override
	protected void destroyImpl() throws BusinessDomainException {}
	
	@Override
	protected void deleteImpl() {
		// Removing a stored row is likewise delegated to the persistency manager.
		AccountStatementsReportSubTransactionPersistencyManager.delete( this );
	}
	
	@Override
	public String getClassName() { return CLASSNAME; }
	
	/**
	 * The key combines session and entry, so one entry has one row per report session; the opening
	 * balance row gets "null" as its entry part.
	 */
	@Override
	public String getDomainKey() { return mSessionID+"/"+mOIDNLEntry; }
	
	/**
	 * Marks the method that stores the row.
	 */
	@Override
	protected void saveImpl() {
		// Writing goes through the same persistency manager as load and delete, which reads the
		// fields back through the getters.
		AccountStatementsReportSubTransactionPersistencyManager.save(this);
	}

	/**
	 * Restores a row from storage; the creation date and time text is rebuilt from the creation
	 * date, or empty when none is stored.
	 */
	public void setData( String sessionID,
			             String oidNLEntry,
			             Date nlEntryTimestamp,
			             Date creationDate,
			             String currencyCode,
			             FinanceCurrencyType currencyType,
			             Date transactionDate,
			             Date accountingPeriodEndDate,
			             String accountingPeriod,
			             Date documentDate,
			             String transactionType,
			             String referenceNumber,
			             String sequenceNumber,
			             String journalNumber,
			             String description,
			             String contraAccCode,
			             String contraAccShortname,
			             String controlAccInReversePosting,
			             String taxCode,
			             BigDecimal amountDebitBC,
			             BigDecimal amountCreditBC,
			             BigDecimal amountDebitSec1,
			             BigDecimal amountCreditSec1,
			             BigDecimal amountDebitSec2,
			             BigDecimal amountCreditSec2,
			             BigDecimal amountDebitSec3,
			             BigDecimal amountCreditSec3,
			             BigDecimal amountDebitSec4,
			             BigDecimal amountCreditSec4,
			             BigDecimal amountDebitOC,
			             BigDecimal amountCreditOC,
			             ConversionRate conversionRate,
			             Boolean isCompressedPosting,
			             String[]analysisCodes,
			             BigDecimal quantity,
			             String quantityUnit,
			             int entryNo,
			             boolean isOpeningBalance,
			             boolean isNullValuePrintingAllowed,
			             String contraAccPAName,
                         String contraAccPACountry,
                         String contraAccPAVATNo,
                         String ksefNumber )
	{
		// Overwrites every stored field. The preset, note, sub data sources and special print flag
		// are left as they were.
		mSessionID                       = sessionID;
		mOIDNLEntry                      = oidNLEntry;
		mNLEntryTimestamp				 = nlEntryTimestamp;
		mCreationDate					 = creationDate;
		mCurrencyCode                    = currencyCode;
		mCurrencyType                    = currencyType;
		mTransactionDate                 = transactionDate;
		mAccountingPeriodEndDate         = accountingPeriodEndDate;
		mAccountingPeriod                = accountingPeriod;
		mDocumentDate                    = documentDate;
		mTransactionType                 = transactionType;
		mReferenceNumber                 = referenceNumber;
		mSequenceNumber                  = sequenceNumber;
		mJournalNumber                   = journalNumber;
		mDescription                     = description;
		mContraAccCode                   = contraAccCode;
		mContraAccShortname              = contraAccShortname;
        mControlAccInReversePosting      = controlAccInReversePosting;
		mTaxCode                         = taxCode;
		mAmountDebitBC                   = amountDebitBC;
		mAmountCreditBC                  = amountCreditBC; 
		mAmountDebitSec1                 = amountDebitSec1;
		mAmountCreditSec1                = amountCreditSec1; 
		mAmountDebitSec2                 = amountDebitSec2;
		mAmountCreditSec2                = amountCreditSec2; 
		mAmountDebitSec3                 = amountDebitSec3;
		mAmountCreditSec3                = amountCreditSec3; 
		mAmountDebitSec4                 = amountDebitSec4;
		mAmountCreditSec4                = amountCreditSec4; 
		mAmountDebitOC                   = amountDebitOC;
		mAmountCreditOC                  = amountCreditOC; 
		mConversionRate                  = conversionRate;  
		mIsCompressedPosting             = isCompressedPosting;
		// The array reference is kept, not copied, so later changes to the caller's array show in
		// this row.
		mAnalysisCodes                   = analysisCodes;
		mQuantity                        = quantity;
		mQuantityUnit                    = quantityUnit;
		mEntryNo                         = entryNo;
		mIsOpeningBalance                = isOpeningBalance;
		mIsNullValuePrintingAllowed      = isNullValuePrintingAllowed;
        mContraAccPAName                 = contraAccPAName;
        mContraAccPACountry              = contraAccPACountry;
        mContraAccPAVATNo                = contraAccPAVATNo;
		// The creation date text is recomputed here instead of being passed in, so it always
		// matches the restored creation date.
		if ( mCreationDate != null )
			mCreationDateTime			 = DateHelper.toDateAndTime(mCreationDate );
		else
			mCreationDateTime			 = "";
		// Stored as passed. Unlike the constructor, this does not replace null with an empty
		// string.
		mKSeFNumber 					 = ksefNumber;
	}


	/**
	 * Returns an empty string on any lookup error, so a missing text never stops building the row.
	 */
	private String getTransactionType( TransactionType type, DocumentCategoryType documentCategory,
		                               Language language )
	{
		// An empty string is the default, so types that show nothing still return a non-null
		// value.
		String result = "";
		try 
		{
			// A null type makes the switch throw a NullPointerException, which the catch block
			// turns into an empty result.
			switch (type) 
			{
			case INVOICE_RECEIVABLE:
			case INVOICE_PAYABLE:
			case CASH_TRANSACTION:
			case PERSONAL_ACCOUNT_ADJUSTMENT:
				// Invoice, cash and adjustment rows show the document category; without a category
				// they stay empty.
				if( documentCategory != null) 
					result = DocumentCategoryMapper.toString(language, documentCategory);
				break;
			// Entered currency rows deliberately show no transaction type text.
			case ENTERED_CURRENCY:
				result="";
				break;
			default:
				// All remaining types show the localized name of the transaction type itself.
				result = TransactionTypeMapper.toString(language, type);
			}
		} 
		catch (Exception e) 
		{
			// Any exception from the mappers is swallowed here, so the caller always gets a string
			// back.
			result = "";
		}
		return result;
	}
	
	
	public String getSessionID() { return mSessionID; }
	
	public String getOIDNLEntry() { return mOIDNLEntry; }
	
	public Date getTransactionDate() { return mTransactionDate; }

	public FinanceCurrencyType getCurrencyType() { return mCurrencyType; }

	public Date getDocumentDate() { return mDocumentDate; }

	public String getTransactionType() { return mTransactionType; }

	public String getReferenceNumber() { return mReferenceNumber; }

	public String getSequenceNumber() { return mSequenceNumber; }

	public String getJournalNumber() { return mJournalNumber; }

	public String getDescription() { return mDescription; }

	public String getContraAccCode() { return mContraAccCode; }

	public String getContraAccShortname() { return mContraAccShortname; }
	
	public String getControlAccInReversePosting() { return mControlAccInReversePosting; }
	
	public BigDecimal getAmountDebitBC() { return mAmountDebitBC; }

	public BigDecimal getAmountCreditBC() { return mAmountCreditBC; }

	public BigDecimal getAmountDebitOC() { return mAmountDebitOC; }

	public BigDecimal getAmountCreditOC() { return mAmountCreditOC; }

	public ConversionRate getConversionRate() { return mConversionRate; }

	public String getTaxCode() { return mTaxCode; }
	
	public String getAccountingPeriod() { return mAccountingPeriod; }
	
	public Date getAccountingPeriodEndDate() { return mAccountingPeriodEndDate; }
	
	public Boolean getIsCompressedPosting() { return mIsCompressedPosting; } 

	public BigDecimal getQuantity() { return mQuantity; }

	public String getQuantityUnit() { return mQuantityUnit; }
	
	public String[]getAnalysisCodes() { return mAnalysisCodes; }
	
	public String getCurrencyCode() { return mCurrencyCode; }
	
	public String getNote() {return mNote;	}
	/**
	 * Only this setter writes the note. No constructor or storage step in this class fills it.
	 */
	public void setNote(String note) { mNote = note; }

	/**
	 * Lists each non-empty analysis code with its 1-based position, for example "   1 = A   3 =
	 * C"; returns null when there are none.
	 */
	public String getAnalysisCodesString() 
	{
		// A null array appears only on rows made by a plain constructor or restored by setData
		// with null.
		if(mAnalysisCodes==null) 
			return null;
		
		// Each slot is checked on its own, so gaps are skipped and the remaining positions keep
		// their original numbers.
		StringBuffer strBuffer = new StringBuffer();
		if(!StringMapper.isNullString(mAnalysisCodes[0]))
			strBuffer.append("   1 = ").append(StringMapper.toString(mAnalysisCodes[0]));
		if(!StringMapper.isNullString(mAnalysisCodes[1]))
			strBuffer.append("   2 = ").append(StringMapper.toString(mAnalysisCodes[1]));
		if(!StringMapper.isNullString(mAnalysisCodes[2]))
			strBuffer.append("   3 = ").append(StringMapper.toString(mAnalysisCodes[2]));
		if(!StringMapper.isNullString(mAnalysisCodes[3]))
			strBuffer.append("   4 = ").append(StringMapper.toString(mAnalysisCodes[3]));
		if(!StringMapper.isNullString(mAnalysisCodes[4]))
			strBuffer.append("   5 = ").append(StringMapper.toString(mAnalysisCodes[4]));
		if(!StringMapper.isNullString(mAnalysisCodes[5]))
			strBuffer.append("   6 = ").append(StringMapper.toString(mAnalysisCodes[5]));
		if(!StringMapper.isNullString(mAnalysisCodes[6]))
			strBuffer.append("   7 = ").append(StringMapper.toString(mAnalysisCodes[6]));
		if(!StringMapper.isNullString(mAnalysisCodes[7]))
			strBuffer.append("   8 = ").append(StringMapper.toString(mAnalysisCodes[7]));
		if(!StringMapper.isNullString(mAnalysisCodes[8]))
			strBuffer.append("   9 = ").append(StringMapper.toString(mAnalysisCodes[8]));
		// The label for position 10 has one leading space less, so every label is seven characters
		// wide.
		if(!StringMapper.isNullString(mAnalysisCodes[9]))
			strBuffer.append("  10 = ").append(StringMapper.toString(mAnalysisCodes[9]));
		String result = strBuffer.toString();
		
		// When all ten slots are empty, the buffer is empty, and null is returned instead of an
		// empty string.
		return StringMapper.isNullString(result)?null:result;
	}
	
	// replaces the account code by the code of the corporate asset or liability account, if one is set
	private String fillAccountCode_HommelWerke( NLAccountCompanySetting contraNominalAccount, String contraAccCode )
	{
	    // With neither corporate account set, the given code is returned unchanged.
	    String result = contraAccCode;
	    
        // When both corporate accounts are set, the asset account wins, because the liability
        // branch is then never reached.
        if (contraNominalAccount.getCorpAccountAsset() != null) 
        {
            // The code goes through StringMapper.toString before it replaces the account code.
            String corpAccountCode = StringMapper.toString(contraNominalAccount.getCorpAccountAsset().getNominalLedgerItemCode());
            result = corpAccountCode;
        } 
        else if (contraNominalAccount.getCorpAccountLiability() != null) 
        {
            String corpAccountCode = StringMapper.toString(contraNominalAccount.getCorpAccountLiability().getNominalLedgerItemCode());
            result = corpAccountCode;
        }
	    
	    return result;
	}

	
	public AccountStatementsReportSubReverseEntriesDataSource getReverseEntriesDataSource()              { return mReverseEntriesDataSource; }
	/**
	 * Lets a caller attach a reverse entries data source to a row that the constructor did not
	 * build, such as one restored through setData.
	 */
	public void setReverseEntriesDataSource( AccountStatementsReportSubReverseEntriesDataSource dataSource )
	{
        mReverseEntriesDataSource = dataSource;
	}

	public AccountStatementsReportSubCostCenterDistDataSource getCostCenterDistDataSource()          { return mCostCenterDistDataSource; }
	/**
	 * Replaces the cost center sub data source. The constructor sets it only for costing accounts.
	 */
	public void setCostCenterDistDataSource( AccountStatementsReportSubCostCenterDistDataSource dataSource )
	{
        mCostCenterDistDataSource = dataSource;
	}
	
	public AccountStatementsReportSubInvoiceAllocDataSource getInvoiceAllocDataSource()          { return mInvoiceAllocDataSource; }
	/**
	 * Replaces the invoice allocation sub data source. The constructor sets it only for customer
	 * or supplier statements.
	 */
	public void setInvoiceAllocDataSource( AccountStatementsReportSubInvoiceAllocDataSource dataSource )
	{
        mInvoiceAllocDataSource = dataSource;
	}

	public BigDecimal getAmountDebitSec1()                { return mAmountDebitSec1; }
	public BigDecimal getAmountCreditSec1()               { return mAmountCreditSec1; }
	
	public BigDecimal getAmountDebitSec2()                { return mAmountDebitSec2; }
	public BigDecimal getAmountCreditSec2()               { return mAmountCreditSec2; }
	
	public BigDecimal getAmountDebitSec3()                { return mAmountDebitSec3; }
	public BigDecimal getAmountCreditSec3()               { return mAmountCreditSec3; }
	
	public BigDecimal getAmountDebitSec4()                { return mAmountDebitSec4; }
	public BigDecimal getAmountCreditSec4()               { return mAmountCreditSec4; }

	public Date getNLEntryTimestamp() { return mNLEntryTimestamp; }
	public Date getCreationDate() { return mCreationDate; }
	
	/**
	 * True only for ledger rows whose entry has no object id. Compressed rows report false.
	 */
	public boolean getIsOpeningBalance()                              { return mIsOpeningBalance; }
	public String getContraAccPAName()                                { return mContraAccPAName; }
	public String getContraAccPACountry()                             { return mContraAccPACountry; }
	public String getContraAccPAVATNo()                               { return mContraAccPAVATNo; }
	public String getTaxRegisterNo()                                  { return mTaxRegisterNo; }
	public AccountStatementsReportPresetData getPreset()              { return mPreset; }
	public int getEntryNo() {return mEntryNo;	}
	public boolean getIsNullValuePrintingAllowed() {return mIsNullValuePrintingAllowed;	}
	public String getCreationDateTime() { return mCreationDateTime; }

	public BigDecimal getAmountOpeningBalanceOC() {	return mAmountOpeningBalanceOC; }
	/**
	 * The only way to set the original currency opening balance. No constructor or setData call
	 * writes it.
	 */
	public void setAmountOpeningBalanceOC( BigDecimal amountOpeningBalanceOC ) { mAmountOpeningBalanceOC = amountOpeningBalanceOC;	}
	
	/**
	 * Empty rather than null after the ledger constructor when no number applies.
	 */
	public String getKSeFNumber() { return mKSeFNumber; }
}
