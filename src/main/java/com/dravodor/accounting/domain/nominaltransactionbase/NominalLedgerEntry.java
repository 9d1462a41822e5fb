package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.ageddatatransaction.AgedDataEntry;
import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.bankaccount.BankAccountPersistencyManager;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.invoiceallocation.PersonalAccountAdjustmentTransaction;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.InvoiceTransaction;
import com.dravodor.accounting.domain.nlaccountopenitem.NLAccountOpenItem;
import com.dravodor.accounting.domain.nlaccountopenitem.NLAccountOpenItemHelper;
import com.dravodor.accounting.domain.nlaccountopenitemallocation.NLAccountAllocationAmount;
import com.dravodor.accounting.domain.nlaccountopenitemallocation.NLAccountOpenItemAllocation;
import com.dravodor.accounting.domain.nlaccountopenitemallocation.NLAccountOpenItemAllocationHelper;
import com.dravodor.accounting.domain.nominalledger.AccountType;
import com.dravodor.accounting.domain.nominalledger.AssetCategory;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominalledgertransaction.NominalLedgerTransaction;
import com.dravodor.accounting.domain.nominaltransactionbase.cancellation.CancellationContext;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.OpenItemExceptionMapper;
import com.dravodor.accounting.domain.openitembase.OpenItemSecondaryCurrencyAmounts;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.accounting.domain.taxcode.TaxRate;
import com.dravodor.accounting.domain.taxcode.taxcalculation.ICalculatedTax;
import com.dravodor.accounting.domain.taxcode.taxcalculation.TaxCalculationHelper;
import com.dravodor.accounting.domain.taxcode.taxcalculation.TaxCalculationRequestBuilder;
import com.dravodor.accounting.domain.taxcode.taxcalculation.TaxCalculationStrategyFactory;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.configuration.Configuration;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.costing.base.domain.actcostingdata.ActCosting;
import com.dravodor.costing.base.domain.actcostingdata.ActCostingExceptionMapper;
import com.dravodor.costing.base.domain.actcostingdata.CostingSplit;
import com.dravodor.costing.base.domain.costtypebase.CostAccountBase;
import com.dravodor.framework.basictypes.AmountTypeEnum;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Entry (line) of a nominal transaction; base class of the specialised entry types.
 */
public class NominalLedgerEntry extends NominalEntryBase implements INominalLedgerEntry
{
	/**
	 * Currency kinds for getCurrencyAmounts
	 */
	public static final Integer ENTEREDCURRENCY = Integer.valueOf(0);
	public static final Integer BASECURRENCY = Integer.valueOf(1);
	public static final Integer SEC1CURRENCY = Integer.valueOf(2);
	public static final Integer SEC2CURRENCY = Integer.valueOf(3);
	public static final Integer SEC3CURRENCY = Integer.valueOf(4);
	public static final Integer SEC4CURRENCY = Integer.valueOf(5);
	
	public static final String CLASSNAME = NominalLedgerEntry.class.getName();
    
    // Refinement of persistent class
    public static final int PRIORITY = 5;

    /** The NominalTransactionBase instance this entry belongs to */
    private NominalTransactionBase mTransaction;
    private boolean mMustLoadTransaction;
 
    // six amounts (entered, in base currency, in each of four secondary currencies)
    private BigDecimal mEnteredAmount;
    private BigDecimal mBaseAmount;
    private BigDecimal mSeccurr1Amount;
    private BigDecimal mSeccurr2Amount;
    private BigDecimal mSeccurr3Amount;
    private BigDecimal mSeccurr4Amount;
    
    /** ActCosting for this item */
    private ActCosting mCosting;

    /** True if the current entry is discountable */
    private boolean mIsDiscountable;
    
    /** Oid of journal*/
    private String mOidJournal;

    /**
     * Journal No of the transaction
     */
    private String mJournalNo;    
    
    /** Oid of journal for second currency*/
    private String mOidSecondJournal;

    /**
     * Journal No for second currency of the transaction
     */
    private String mSecondaryJournalNo;
    
    /** True if the entry is a down payment */
    private boolean mIsDownPayment;
    
    /**
     * array of taxrates
     */
    private TaxRate[] mTaxRates;    

    /**
     * Open NL account item
     */
    private NLAccountOpenItem mNLAccountOpenItem;

    /** true if nondeductable inputvat */
    private boolean mIsNonDeductibleInputTax;

    /** <code>true</code> if entry had more than one taxcode before. */
    private boolean mHadSeveralTaxRates;
    
    /** entry amount just for tax calculation purpose*/
    private BigDecimal mUseTaxNetAmount;
    
    private BigDecimal mJournalRowNumber;

    /** Indicates that this entry does not contribute to the net balance. */
    private boolean mNoNetBalance;  

    /** Payment effective date for this entry */
    private Date mPaymentEffectiveDate;

    /* If the current entries are in a transaction with bank account, 
     * the contra bank account is set to the current entry. 
    */  
    protected BankAccount mContraBankAccount;

    /*
     * If the current entries are in a transaction with personal account, 
     * the contra personal account is set to the current entry.
     */     
    private PersonalAccount mContraPersonalAccount;
    
    /*
     * If the current entries are in a transaction with nl account, 
     * the contra nl account is set to the current entry.
     */    
	private NLAccountCompanySetting mContraNLAccount;
	
    /*
     * If the current entries are in a transaction with one off address, 
     * the contra one off  address is set to the current entry.
     */    
	private CustSupAddress mContraOneOffAddress;

    /** UID EU VAT Number */
	private IEuVatNumber mEuVatNumber;
	
	/** Contains the current account statement number.
	 */  
	private int mAccStatemNumber;
	
	/**
	 * Contains the current tax date for this entry.
	 */
	private Date mTaxDate;
	
	/**
	 * True if the asset account is discounted already.
	 */
	private boolean mIsFixedAssetPreDiscount;
	
	/**
	 * Cheque deposit specific data.
	 */
	private ChequeDepositData mChequeDepositData;
	
	/**
	 * Special tax posting for manual entered taxes
	 */
	private NLAccountFixTaxPosting mNLAccountFixTaxPosting;
    
    private boolean mIsPrepaidTax = false;

    private TaxCode mFixedTaxCode;

    private boolean mCheckAnalysisCodes = true;

	private BigDecimal mConvertedAmount; 

	private int mTransactionPersistencyType;

	/** If set costingBaseTotal is checked*/
	private boolean mCheckCostingBaseTotal = false;
	
	/** true if this is the tax entry of an invoice whose base amount was given */
	private boolean mIsTaxEntryOfInvoice = false;

	/** Flag if the account of this entry is to be adjusted */
	private boolean mIsEntryWithNLAccountToBeAdjusted = false;

	private NLAccountCompanySetting mAccount_old = null;

	/** when this flag is set, the corresponding NL account open item is created as already fully allocated */
	private boolean mDoNotCreateNLItem = false;

	/** Connection to NL account split header. */
    private NLAccountSplitHeader mNLAccountSplitHeader;

    /** Connection to NL account consolidated company. */
	private NLAccountCompanySetting mAccountConsolidatedCompany;
	
	/** Cached foreign gross amount. */
	private BigDecimal mForeignGrossAmount;	
	/** Cached foreign net amount. */
	private BigDecimal mForeignNetAmount;

	private Map<Integer, NominalLedgerCurrencyAmount>mCurrencyAmounts;

    /**
     * Constructor
     * Stores a reference to the NominalTransactionBase instance this entry belongs to and the persistency type
     */
    public NominalLedgerEntry(NominalTransactionBase transaction)
    {
        super(PRIORITY);    
		mTransactionPersistencyType = transaction.getTransactionPersistencyType();
        mTransaction = transaction;
        mMustLoadTransaction = false;

		mIsDiscountable = false;
		mIsDownPayment = false;
		mIsFixedAssetPreDiscount = false;
    }

    /**
     * Constructor
     */
    protected NominalLedgerEntry(String objectid, int transactionPersistencyType)
    {
        super(PRIORITY, objectid);
		mTransactionPersistencyType = transactionPersistencyType;
        mMustLoadTransaction = true;
    }

    public static NominalLedgerEntry getNominalLedgerEntry(String objectid)
    {
        return NominalLedgerEntryPersistencyManager.getNominalLedgerEntry(objectid, 0);
    }

    /**
     * Constructor
     * Stores a reference to the NominalTransactionBase instance this entry belongs to
     */
    protected NominalLedgerEntry(boolean readOnly, NominalTransactionBase transaction, int transactionPersistencyType)
    {
        super(PRIORITY, readOnly);
		mTransactionPersistencyType = transactionPersistencyType;
		
		if (transaction != null)
		{
			mTransaction = transaction;
		}
        mMustLoadTransaction = false;
    }

    /**
     * Constructor
     * Stores a reference to the NominalTransactionBase instance this entry belongs to
     * 
     * @param objectid
     * @param version
     * @param transaction
     */
    public NominalLedgerEntry(String objectid, int version, NominalTransactionBase transaction,
    	int transactionPersistencyType)
    {
        super(PRIORITY, objectid, version, true);
		mTransactionPersistencyType = transactionPersistencyType;

		requireLoaded();
		
		if (transaction != null)
		{
			mTransaction = transaction;
		}
        mMustLoadTransaction = false;
    }

    /**
     * Constructor for cancelling or reversing an entry.
     * 
     * @param entryToCancel the entry to be cancelled, the entry to copy the data from.
     * @param transaction the transaction this entry belongs to.
     * @param cancellationContext the context of the cancellation.
     * @throws BusinessDomainException
     */
    public NominalLedgerEntry(NominalLedgerEntry entryToCancel, 
        						NominalTransactionBase transaction,
    							CancellationContext cancellationContext) throws BusinessDomainException
    {
        super(PRIORITY);
		mTransactionPersistencyType = transaction.getTransactionPersistencyType();
		mTransaction = transaction;
		mMustLoadTransaction = false;
        
        // Inverse debit is accepted only for adjustment transactions. The check comes first,
        // before any state is copied from the entry being cancelled.
        if (cancellationContext.isInverseDebit() &&
            !transaction.isPersonalAccountAdjustmentTransaction()) {
			throw ExceptionMapper.makeApplicationException("The option 'Inverse Debit' is implemented for adjustments only.");
        }
		// set account before analysis codes
		setAccount(entryToCancel.getAccount());

		// the account is already set, so the analysis codes are not checked
		setCheckAnalysisCodes(false);
		setAnalysisCodes(entryToCancel.getAnalysisCodes());
        setDescription(entryToCancel.getDescription());
        setRelatedCompany(entryToCancel.getRelatedCompany());
		setIsDiscountable(entryToCancel.getIsDiscountable());
        // The quantity is negated for both cancellation and reversal.
        setQuantity(BigDecimalMapper.negate(entryToCancel.getQuantity()));
        // copy entry number
        setEntryNumber(entryToCancel.getEntryNumber());
		setIsGross(entryToCancel.getIsGross());
		setIsDownPayment(entryToCancel.getIsDownPayment());

		setTaxRate(entryToCancel.getTaxRates(), false);
		setIsNonDeductibleInputTax(entryToCancel.getIsNonDeductibleInputTax());
		setNoNetBalance(entryToCancel.getNoNetBalance());
		setContraBankAccount(entryToCancel.getContraBankAccount());
		setContraPersonalAccount(entryToCancel.getContraPersonalAccount());
		setContraNLAccount(entryToCancel.getContraNLAccount());
		setContraOneOffAddress(entryToCancel.getContraOneOffAddress());
		setEuVatNumber(entryToCancel.getEuVatNumber() != null ?
						(IEuVatNumber) new EuVatNumber(entryToCancel.getEuVatNumber()) :
						null);
		setIsFixedAssetPreDiscount(entryToCancel.getIsFixedAssetPreDiscount());
		setChequeDepositData(entryToCancel.getChequeDepositData());

		// A cancellation keeps the debit or credit side and negates every amount, for example 100
		// debit becomes -100 debit. A reversal flips the side and keeps the amounts, so 100 debit
		// becomes 100 credit. Both net the original entry to zero.
		if (cancellationContext.isCancellation())
		{
			setIsDebit(entryToCancel.getIsDebit());
			setUseTaxNetAmount(BigDecimalMapper.negate(entryToCancel.getUseTaxNetAmount()));
			setEnteredAmount(BigDecimalMapper.negate(entryToCancel.getEnteredAmount()));
			setBaseAmount(BigDecimalMapper.negate(entryToCancel.getBaseAmount()));
			setSeccurr1Amount(BigDecimalMapper.negate(entryToCancel.getSeccurr1Amount()));
			setSeccurr2Amount(BigDecimalMapper.negate(entryToCancel.getSeccurr2Amount()));
			setSeccurr3Amount(BigDecimalMapper.negate(entryToCancel.getSeccurr3Amount()));
			setSeccurr4Amount(BigDecimalMapper.negate(entryToCancel.getSeccurr4Amount()));
		}
		else // reverse entry
		{
			setIsDebit(!entryToCancel.getIsDebit());
			setUseTaxNetAmount(entryToCancel.getUseTaxNetAmount());
			setEnteredAmount(entryToCancel.getEnteredAmount());
			setBaseAmount(entryToCancel.getBaseAmount());
			setSeccurr1Amount(entryToCancel.getSeccurr1Amount());
			setSeccurr2Amount(entryToCancel.getSeccurr2Amount());
			setSeccurr3Amount(entryToCancel.getSeccurr3Amount());
			setSeccurr4Amount(entryToCancel.getSeccurr4Amount());
		}
		
        if (entryToCancel.getCosting() == null)
		{
			setCosting(null);
		}
		else
        {
			String referenceNumber = transaction.getReferenceNumber();
			// Cheque deposit entries carry their own reference number, which overrides the
			// transaction's reference number on the copied costing.
			if (entryToCancel.getChequeDepositData() != null)
			{
				referenceNumber = entryToCancel.getChequeDepositData().getReferenceNumber();
			}
			
			setCosting(new ActCosting(entryToCancel.getCosting(),
									  transaction.getTransactionDate(),
									  transaction.getFinancialYear().getCostingYear(),
									  transaction.getSequenceNumber(),
									  transaction.getImportApplication(),
									  referenceNumber,
									  cancellationContext.isInverseDebit()));
        }

		// Only a cancellation cancels the fixed asset record of the original entry. A reversal
		// creates a new fixed asset record for this entry instead.
		if (isAssetAccount())
		{
			if (transaction.getFixedAssetManager() != null)
			{
				if (cancellationContext.isCancellation())
				{
					transaction.getFixedAssetManager().cancel(this, entryToCancel);
				}
				else
				{
                	transaction.getFixedAssetManager().create(this);
		    	}
			}
		}		

		if (cancellationContext.isCancellation())
		{
			NLAccountOpenItem openItemToCancel = entryToCancel.getNLAccountOpenItem(); 
			if (openItemToCancel != null)
			{
				// If the account still needs open items on the cancellation date, the original
				// item is reset to fully open, or its real allocations are removed. A cancelling
				// item is then created and allocated against it.
				if (createOpenItem()) 
				{
					NLAccountAllocationAmount[] aas = openItemToCancel.getAllocationAmounts();
					// An unallocated item gets its open amounts restored to the original amounts
					// in every currency, and its completion date and year cleared.
					if (aas.length == 0) // not allocated 
					{
						openItemToCancel.setIsAllocated(false);
						openItemToCancel.setOpenAmount(openItemToCancel.getOriginalAmount());
						OpenItemSecondaryCurrencyAmounts seccurrOpenAmounts = 
							new OpenItemSecondaryCurrencyAmounts(openItemToCancel.getSeccurr1OriginalAmount(), 
								 openItemToCancel.getSeccurr2OriginalAmount(),
								 openItemToCancel.getSeccurr3OriginalAmount(),
								 openItemToCancel.getSeccurr4OriginalAmount());
						openItemToCancel.setBaseOpenAmount(openItemToCancel.getBaseOriginalAmount(),
							seccurrOpenAmounts);
						openItemToCancel.setCompleteAllocationDate(null);
						openItemToCancel.setCompleteAllocationYear(null);
					}
					else // open item is already allocated
					{
						for (int k=0; k<aas.length; k++)
						{
							NLAccountOpenItemAllocation openItemAllocation =
							aas[k].getNLAccountOpenItemAllocation();
												
							// a payment placeholder has no real allocation to reverse
							if (!openItemAllocation.isPaymentPlaceholder())
							{
								openItemAllocation.makeSaveable();
								openItemAllocation.setCancelData(entryToCancel.getCancelData());
								openItemAllocation.destroy();
							}
						}
					}
					mNLAccountOpenItem = new NLAccountOpenItem(openItemToCancel, this, cancellationContext);
					NLAccountOpenItemAllocationHelper.createCancelAllocation(openItemToCancel, mNLAccountOpenItem);
				}
				else
				{
					// The original has an open item, but none would be created on the cancellation
					// date, so the cancellation is rejected.
					throw TransactionExceptionMapper.makeStornoDateBeforeNLAccountOpenItemDateFromDomainException();
				}
			}
			else if (createOpenItem()) 
			{
				// The cancellation would require an open item, but the original entry never had
				// one, so it is rejected.
				throw TransactionExceptionMapper.makeStornoDateAfterNLAccountOpenItemDateFromDomainException();
			}
		} 
		else // no cancellation,  reverse entry
		{
			NLAccountOpenItem openItemToCancel = entryToCancel.getNLAccountOpenItem(); 
			if (openItemToCancel != null)
			{
				mNLAccountOpenItem = new NLAccountOpenItem(openItemToCancel, this, cancellationContext);
			}			
		}

		NLAccountFixTaxPosting fixTaxPostingToCancel = entryToCancel.getNLAccountFixTaxPosting();
		if (fixTaxPostingToCancel != null)
		{
			// Tax entries copied from a fixed tax posting get a sub-priority one below this
			// entry's own.
			int subPriority = getSubPriority() - 1; // use new subpriority for cancelled entry 
            NominalTaxEntry taxEntry = null;
			if (fixTaxPostingToCancel.getTaxEntry() != null)
			{
				taxEntry = new NominalTaxEntry(fixTaxPostingToCancel.getTaxEntry(), transaction, cancellationContext);
				taxEntry.setSubPriority(subPriority);
			}	
            NominalTaxEntry additionalTaxEntry = null;
			if (fixTaxPostingToCancel.getAdditionalTaxEntry() != null)
			{
				additionalTaxEntry = 
					new NominalTaxEntry(fixTaxPostingToCancel.getAdditionalTaxEntry(), transaction, cancellationContext);
				additionalTaxEntry.setSubPriority(subPriority);				
			}
		
			NLAccountFixTaxPosting fixTax = 
				new NLAccountFixTaxPosting(fixTaxPostingToCancel.getIsInputTax(), taxEntry, additionalTaxEntry);
			setNLAccountFixTaxPosting(fixTax);
		}

		NLAccountSplitHeader nlAccountSplitHeader = null;
		if (entryToCancel.getNLAccountSplitHeader() != null)
		{
			// The split header keeps its number and flags. Its totals are negated, even for a
			// reversal.
			nlAccountSplitHeader = new NLAccountSplitHeader(
					entryToCancel.getNLAccountSplitHeader().getNLSplitNo(),
					BigDecimalMapper.negate(entryToCancel.getNLAccountSplitHeader().getTotal()),
					BigDecimalMapper.negate(entryToCancel.getNLAccountSplitHeader().getBaseTotal()),
					entryToCancel.getNLAccountSplitHeader().getIsInputTax(),
					entryToCancel.getNLAccountSplitHeader().getIsCostingAlreadyPosted(),
					entryToCancel.getNLAccountSplitHeader().getProcessid());
		}
		setNLAccountSplitHeader(nlAccountSplitHeader);
    }

    /**
     * Destroys the current nominal ledger entry automatically.
     *
     * @throws BusinessDomainException
     */
    protected void destroyImpl() throws BusinessDomainException
    {

		// Recurring and bank statement postings skip these business checks because they are not
		// real postings yet. Their costing, fixed asset link and open item are still cleaned up
		// below.
		if (!getIsRecurring() && !getIsBankStatementPosting())
		{
			if (isPersonalAccountEntry())
			{
				// Allocated personal account items may only be removed by a cancellation
				// transaction. A cheque deposit gets its own, more specific error.
				if (((PersonalAccountEntry) this).hasAllocatedOpenItem()
					&& !getTransaction().isCancellation())
				{
					if (getTransaction().isChequeDepositTransaction())
					{
						throw OpenItemExceptionMapper.
							makeDeleteNotAllowedBecauseChequeAllocatedDomainException();
					}
					throw TransactionExceptionMapper.makeAllocatedOpenItemExistDomainException();
				}

				if (!getTransaction().getIsUnfinished())
				{
					PersonalAccount pa = getPersonalAccount();
					if (pa.getStop())
					{
						throw TransactionExceptionMapper.makePersonalAccountBlockedDomainException(
								pa.getCode());
					}
				}
	
				OpenItem[] openItems = ((PersonalAccountEntry) this).getOpenItems();
				for (OpenItem openItem : openItems)
				{
					openItem.makeSaveable();
					openItem.destroy();
				}
			}
		
			if (isBankAccountEntry())
			{
				((BankAccountEntry) this).checkForDestroy();
			}
		
			if (isNominalTaxEntry())
			{
				if (((NominalTaxEntry) this).isIncludedInVatReturn())
				{
					if (getTransaction().isPersonalAccountAdjustmentTransaction())
					{
						throw TransactionExceptionMapper.makeAdjustmentInTaxReturnReportDeletingNotAllowedDomainException();
					}
					throw TransactionExceptionMapper.makeTaxReturnReportExistDomainException();
				}
				if (((NominalTaxEntry) this).isIncludedInChamberContribution())
				{
					throw TransactionExceptionMapper.makeChamberContributionExistsDomainException();
				}
				if (((NominalTaxEntry) this).isIncludedInECSalesList())
				{
					throw TransactionExceptionMapper.makeECSalesListExistDomainException();
				}
			}

			if (!getTransaction().getIsUnfinished())
			{
				NLAccountCompanySetting nlAccount = getAccount();
		
				// The posting stop date works inclusively: a transaction dated on the stop date
				// itself is already blocked.
				if (nlAccount.getPostingStopDate() != null
						&& DateHelper.afterOrEqual(getTransactionDate(), nlAccount.getPostingStopDate()))
				{
					throw TransactionExceptionMapper.makeNominalAccountBlockedDomainException(
						nlAccount.getNominalLedgerAccount().getCode());
				}
			}
		}

		ActCosting costing = getCosting();
        if (costing != null)
        {
            costing.makeSaveable();
            costing.destroy();
        }

		// in case of fixed asset account it must be possible to delete booking
		if (getTransaction().getFixedAssetManager() != null)
		{
            getTransaction().getFixedAssetManager().delete(this);
        }

	 	// A fully allocated open item blocks the delete. The message lists the account code, the
	 	// allocation date, and the reference, sequence, process id and amount of the credit side,
	 	// which a user needs to find and undo the allocation first.
	 	if (getNLAccountOpenItem() != null)
    	{
			if (getNLAccountOpenItem().getIsAllocated())
			{
				NLAccountAllocationAmount[] allocationAmounts = mNLAccountOpenItem.getAllocationAmounts();
				if (allocationAmounts != null && allocationAmounts.length > 0)
				{
					NLAccountOpenItemAllocation nlAccountOpenItemAllocation =
						allocationAmounts[0].getNLAccountOpenItemAllocation();
					Date allocationDate =  nlAccountOpenItemAllocation.getAllocationDate();

					String referenceNumber = null;
					String sequenceNumber = null;
					String processId = null;
					BigDecimal amount = null;
										
					NLAccountAllocationAmount nlAccountAllocationAmount =
						nlAccountOpenItemAllocation.getCreditAllocationAmount();
					if (nlAccountAllocationAmount != null)
					{
						referenceNumber =
							nlAccountAllocationAmount.getNLAccountOpenItem().getReferenceNumber();
						sequenceNumber =
							nlAccountAllocationAmount.getNLAccountOpenItem().getSequenceNumber();
						processId =
							nlAccountAllocationAmount.getNLAccountOpenItem().getProcessID();
						amount =
							nlAccountAllocationAmount.getNLAccountOpenItem().getOriginalAmountWithSign();
					}
					
					String value= getNLAccountOpenItem().getNLAccount().getNominalLedgerItemCode(); 
					value += " / "+ DateMapper.toString(getNLAccountOpenItem().getNLAccount().
						getAccountingCompany().getDefaultLanguage(), allocationDate);
					value += " / " + StringMapper.toString(referenceNumber) + " / " + StringMapper.toString(sequenceNumber)+
						" / " + StringMapper.toString(processId);
					value += " / " + BigDecimalMapper.toString(amount);
					
					throw TransactionExceptionMapper.makeHasAllocatedNLAccountItemDomainException(value);
				}
			}
			// The entry's reference to its open item is cleared before the open item is destroyed,
			// so no stored row is left pointing at a deleted item.
			NominalLedgerEntryPersistencyManager.updateNLAccountOpenItem(this, null);
       		mNLAccountOpenItem.makeSaveable();
        	mNLAccountOpenItem.destroy();
    	}
    } 
    
 
    /**
     * Loads the current NominalLedgerEntry automatically.
     */
    protected void load()
    {
		// Persistency type 0 is a normal posting, 1 a recurring entry and 2 a bank statement
		// posting, matching getIsRecurring and getIsBankStatementPosting. Any other value fails
		// here, in deleteImpl, in saveImpl and in getEntries.
		switch (mTransactionPersistencyType)
		{
			case 0:
				NominalLedgerEntryPersistencyManager.load(this);
				break;

			case 1:
				RecurringNominalLedgerEntryPersistencyManager.load(this);
				break;

			case 2:
				BankStatementPostingTransactionEntryPersistencyManager.load(this);
				break;

			default:
				throw ExceptionMapper.makeApplicationException("Unknown persistency type");
		}
    }
    
    /**
     * Deletes the current nominal ledger entry automatically.
     */
    protected void deleteImpl()
    {
		switch (mTransactionPersistencyType)
		{
			case 0:
				NominalLedgerEntryPersistencyManager.delete(this);
				break;

			case 1:
				RecurringNominalLedgerEntryPersistencyManager.delete(this);
				break;

			case 2:
				BankStatementPostingTransactionEntryPersistencyManager.delete(this);
				break;

			default:
				throw ExceptionMapper.makeApplicationException("Unknown persistency type");
		}
    }

    public String getClassName() {
    	return this.getClass().getName();
	}

	/**
	 * Determines the domain key of this object.
	 *
	 * @return the domain key for this object.
	 */
	public String getDomainKey()
	{
		return getTransaction().getDomainKey() + "/" + getAccount().getDomainKey();
	}

    /**
     * Stores the current NominalLedgerEntry automatically.
     */
    protected void saveImpl()
    {
		switch (mTransactionPersistencyType)
		{
			case 0:
				NominalLedgerEntryPersistencyManager.save(this);
				if (getNLAccountOpenItem() != null)
				{
					// The open item reference is written in a last-execute step, after the entry
					// row is saved. Writing it in the same step as the save would leave it
					// pointing at an entry that is not stored yet.
					registerForLastExecute();
				}
				break;

			case 1:
				RecurringNominalLedgerEntryPersistencyManager.save(this);
				break;

			case 2:
				BankStatementPostingTransactionEntryPersistencyManager.save(this);
				break;

			default:
				throw ExceptionMapper.makeApplicationException("Unknown persistency type");
		}
	}
	
    protected void lastExecuteImpl() throws BusinessDomainException
    {
		NominalLedgerEntryPersistencyManager.updateNLAccountOpenItem(this, getNLAccountOpenItem());
    }
	
	protected boolean hasTransaction()
	{
		return mTransaction != null;
	}
	
	/**
	 * Set a reference to the NominalTransactionBase instance this entry belongs to
	 */
	public void setTransaction(NominalTransactionBase tx)
	{
		mTransaction = tx;
        mMustLoadTransaction = false;
	}

	/**
	 * Sets the data of the current NominalLedgerEntry.
	 *
	 * @param data the data to be set.
	 */
	protected void setData(NominalLedgerEntryData data)
	{
		setData(data.mNominalEntryBaseData);

        mCosting = data.mCosting;

		mIsDiscountable = data.mIsDiscountable;

        mOidJournal = data.mOidJournal;
        mJournalNo = data.mJournalNo;    

        mOidSecondJournal = data.mOidSecondJournal;
        mSecondaryJournalNo = data.mSecondaryJournalNo;    

    	mIsDownPayment = data.mIsDownPayment;
    	mTaxRates = data.mTaxRates;

       	mNLAccountOpenItem = data.mNLAccountOpenItem;
        
        mIsNonDeductibleInputTax = data.mIsNonDeductibleInputTax;
		mHadSeveralTaxRates = mTaxRates != null && mTaxRates.length > 1;
		mUseTaxNetAmount = data.mUseTaxNetAmount;
        mJournalRowNumber = data.mJournalRowNo;
		
		mEnteredAmount = data.mEnteredAmount;
		mBaseAmount = data.mBaseAmount;
		mSeccurr1Amount = data.mSeccurr1Amount;
		mSeccurr2Amount = data.mSeccurr2Amount;
		mSeccurr3Amount = data.mSeccurr3Amount;		
		mSeccurr4Amount = data.mSeccurr4Amount;	

		mNoNetBalance = data.mNoNetBalance;	

		mContraBankAccount = data.mContraBankAccount;
		mContraPersonalAccount = data.mContraPersonalAccount;
		mContraNLAccount = data.mContraNLAccount;
		mContraOneOffAddress = data.mContraOneOffAddress;
		mTaxDate = data.mTaxDate;
		mEuVatNumber = data.mEuVatNumber;
		mIsFixedAssetPreDiscount = data.mIsFixedAssetPreDiscount;
		mNLAccountFixTaxPosting = data.mNLAccountFixTaxPosting;
		mChequeDepositData = data.mChequeDepositData;	

		mAccStatemNumber = data.mAccStatemNumber;
		mAccount_old = data.mNominalEntryBaseData.getAccount();
		mNLAccountSplitHeader = data.mNLAccountSplitHeader;
		mPaymentEffectiveDate = data.mPaymentEffectiveDate;
	}

	/**
	 * This method is used to set the converted amount of the current entry.
	 * @param convertedAmount
	 */
	public void setConvertedAmount(BigDecimal convertedAmount)
	{
		mConvertedAmount = convertedAmount;
	}
	
	public BigDecimal getConvertedAmount()
	{
		return mConvertedAmount;
	}

	/**
	 * Returns the attrbute isFixedAssetPreDiscount.
	 *
	 * @return true if the asset account contains the discounted amount.
	 */		
	public boolean getIsFixedAssetPreDiscount()
	{
		requireLoaded();
		return mIsFixedAssetPreDiscount; 
	}

	/**
	 * Sets the isFixedAssetPreDiscount for the current nominal ledger entry.
	 *
	 * @param isFixedAssetPreDiscount <code>true</code> if the discounted amount is contained, <code>false</code> otherwise.
	 */	
	public void setIsFixedAssetPreDiscount(boolean isFixedAssetPreDiscount)
	{
		mIsFixedAssetPreDiscount = isFixedAssetPreDiscount;
	}	

	/**
	 * Returns contra bank account.
	 */
	public BankAccount getContraBankAccount()
	{
		requireLoaded();
		return mContraBankAccount;
	}
	
	/**
	  * Sets contra bank account.
	  * 
	  *  @param contraBankAccount the contra bank account to set to this entry.
	  */
	public void setContraBankAccount(BankAccount contraBankAccount)
	{
		mContraBankAccount = contraBankAccount;
	}
	
	/**
	 * Returns contra personal account.
	 */
	public PersonalAccount getContraPersonalAccount()
	{
		requireLoaded();
		return mContraPersonalAccount;
	}

	/**
	  * Sets contra personal account.
	  * 
	  *  @param personalAccount the contra personal account to set to this entry.
	  */
	public void setContraPersonalAccount(PersonalAccount personalAccount)
	{
		mContraPersonalAccount = personalAccount;
		if (getCosting() != null)
		{
			if (personalAccount != null)
			{
				getCosting().setPersonalAccount(personalAccount.getObjectid(), 
											    personalAccount.getCode(),
											    personalAccount.getShortAddress());
			}
			else		    
			{
				getCosting().setPersonalAccount("", "", "");
			}
		}
	}
	
	/**
	 * Returns contra one off  address.
	 */
	public CustSupAddress getContraOneOffAddress()
	{
		requireLoaded();
		return mContraOneOffAddress;
	}
	
	/**
	  * Sets contra one off  address.
	  * 
	  *  @param oneOffAddress the contra  address to set to this entry.
	  */
	public void setContraOneOffAddress(CustSupAddress oneOffAddress)
	{
		mContraOneOffAddress = oneOffAddress;
	}
	
	/**
	 * Returns contra nl account.
	 */
	public NLAccountCompanySetting getContraNLAccount()
	{
		requireLoaded();
		return mContraNLAccount;
	}
	
	/**
	  * Sets contra nl account.
	  * 
	  *  @param contraNLAccount the contra nl account to set to this entry.
	  */
	public void setContraNLAccount(NLAccountCompanySetting contraNLAccount)
	{
		mContraNLAccount = contraNLAccount;
	}	

	/**
	 * 
	 * Returns true if this entry does not contribute to the net balance.
	 */
	public boolean getNoNetBalance()
	{
		requireLoaded();
		return mNoNetBalance;
	}
	
	/**
	 * Indicates that this entry does not contribute to the net balance.
	 *  
	 */
	public void setNoNetBalance(boolean noNetBalance)
	{
		mNoNetBalance = noNetBalance;
	}

	public String getOidJournal()
	  	{ 
	    requireLoaded();
   	  	return mOidJournal; 
	   	}

	public String getJournalNo()
	  	{ 
	    requireLoaded();
		return mJournalNo; 
	   	}

	public String getOidSecondJournal()
	  	{ 
	    requireLoaded();
	   	return mOidSecondJournal; 
	   	}

	public String getSecondaryJournalNo()
	  	{ 
	    requireLoaded();
		return mSecondaryJournalNo; 
	   	}

     /**
      * Gets the accounting company to which this entrys belongs.
      *
      * @return the accounting company to which this entrys belongs.
      */
     public AccountingCompany getAccountingCompany()
     {
         return getTransaction().getCompany();
     }	   

     /**
      * Gets the date of the transaction this entry belongs to.
      *
      * @return the date of the transaction this entry belongs to.
      */
     public Date getTransactionDate()
     {
		return getTransaction().getTransactionDate();
	 }

    /**
     * Gets the financial year to which this entry belongs.
     *
     * @return the financial year to which this entry belongs.
     */
    public FinancialYear getFinancialYear()
    {
        return getTransaction().getFinancialYear();
    }
	
	public Date getTaxDate()
	{
		requireLoaded();
		return mTaxDate;
	}

	/**
	 * Returns the transaction for which this entry was created
	 */
	@Override
	public NominalTransactionBase getTransaction()
	{
		if (mTransaction == null && mMustLoadTransaction)
		{
			// The owning transaction is fetched lazily, and only for entries built from an object
			// id alone. After the first fetch the flag is cleared, so a null result is not looked
			// up again.
			mTransaction = NominalTransactionBaseManager.getTransactionByEntry(this, mTransactionPersistencyType);
        	mMustLoadTransaction = false;
		}
		return mTransaction;
	}

	/** 
	 *
	 * Returns the number of the row within the journal.
	 *
	 * @return the row number.
	 */
	public BigDecimal getJournalRowNumber()
	{
		requireLoaded();
		return mJournalRowNumber;
	}

	/**
	 * Sets the row number of the journal.
	 *
	 * @param rowNo the row number to set. 
	 */
	public void setJournalRowNumber(BigDecimal rowNo)
	{
		mJournalRowNumber = rowNo;
	}

	/**
	 * Removes the current nominal ledger entry from the balances of account and so forth.
	 *
	 * @throws BusinessDomainException
	 */
public void removeFromAccountBalance() throws BusinessDomainException
{
	// Consolidation transactions never touch account, bank, personal account or costing balances.
	if (getTransaction().getIsConsolidationTransaction()) return;
		
	if (isAgedDataEntry())
	{
		AgedDataEntry agedDataEntry = (AgedDataEntry) this;
		if (agedDataEntry.getPersonalAccount() == null)
		{
			getAccount().removeEntry(this);
			BankAccount bankAccount = ((UtilitiesManager.getBean(
					"bankAccountPersistencyManager", BankAccountPersistencyManager.class)))
							.getBankAccountByControlAccount(getAccount());
			if (bankAccount != null)
			{
				bankAccount.removeEntry(agedDataEntry);
			}
		}
		else
		{
			agedDataEntry.getPersonalAccount().removeEntry((AgedDataEntry) this);
			getAccount().removeEntry(this);
		}
	}
	else
	{
		// For opening and closing entries on an account that is a bank control account, the bank
		// balance is updated directly, since these entries are not bank account entries.
		if (TransactionOrigin.isOpeningEntry(getTransaction().getTransactionOrigin())
			|| TransactionOrigin.isClosingEntry(getTransaction().getTransactionOrigin()))
		{
			NLAccountCompanySetting nominalAccount = getAccount();
			BankAccountPersistencyManager bankAccountPersistencyManager = 
				(UtilitiesManager.getBean("bankAccountPersistencyManager", 
					BankAccountPersistencyManager.class));
			boolean isBankAccount = bankAccountPersistencyManager.getIsNLAccountABankAccount(nominalAccount);
			if (isBankAccount)
			{			
				BankAccount bankAccount = bankAccountPersistencyManager.getBankAccountByControlAccount(nominalAccount);
				if (bankAccount != null)
				{
					bankAccount.removeEntry(this);
				}
			}
		}
	
		if (isBankAccountEntry())
		{
			NLAccountCompanySetting nominalAccount = getAccount();
			NLAccountCompanySetting controlAccount = ((BankAccountEntry)this).getBankAccount().getNominalAccount();
			// A bank account entry changes the bank balance only when it is posted to the bank's
			// own control account.
			if (nominalAccount.equals(controlAccount))
			{
				((BankAccountEntry)this).getBankAccount().removeEntry((BankAccountEntry) this);
			}
		}
		
		if (isPersonalAccountEntry())
		{
			getPersonalAccount().removeEntry((PersonalAccountEntry) this);
		}
	
		if (getTransaction().isNominalLedgerTransaction())
		{
			NominalLedgerTransaction t = ((NominalLedgerTransaction)getTransaction());
			if (t.isPersonalAccountTransferTransaction())
			{
				t.getPersonalAccount().removeEntry(this);
			}
		}
	
		getAccount().removeEntry(this);
		if (getCosting() != null)
		{
			getCosting().removeFromCostingBalance();
		}
	
		// Entries without their own open item on an open-item account are counted into the
		// account's carried-forward item instead.
		if (getAccount().getUseOpenItems() &&
			getNLAccountOpenItem() == null &&
			getAccount().getCarriedForwardOpenItem() != null)
		{
			getAccount().getCarriedForwardOpenItem().removeFromCarriedOpenItem(this);
		}
	}
}

	/**
	 * Same as the two-argument form, with the carried-forward open item included.
	 */
	protected void addToAccountBalance(boolean withCosting) throws BusinessDomainException
    {
		addToAccountBalance(withCosting, true /* withCarriedForwardOI */);
    }

    /**
     * Adds the current nominal ledger entry to the balances of account and so forth.
     * Don't use for splitted payments if they have already the carried forward openitem in
	 * the lip.
     *
     * @param withCosting <code>true</code> take costing (depending on costing balance type), <code>false</code> don't take costing.
	 * @param withCarriedForwardOI <code>true</code> take carried forward open item, <code>false</code> don't take it.
     * @throws BusinessDomainException
     */
public void addToAccountBalance(boolean withCosting, boolean withCarriedForwardOI) throws BusinessDomainException
{
	if (getTransaction().getIsConsolidationTransaction()) return;

	if (isAgedDataEntry())
	{
		AgedDataEntry agedDataEntry = (AgedDataEntry) this;
		if (agedDataEntry.getPersonalAccount() == null)
		{
			getAccount().addEntry(this);
			BankAccount bankAccount = ((UtilitiesManager.getBean(
					"bankAccountPersistencyManager", BankAccountPersistencyManager.class)))
							.getBankAccountByControlAccount(getAccount());
			if (bankAccount != null)
			{
				bankAccount.addEntry(agedDataEntry);
			}
		}
		else
		{
			agedDataEntry.getPersonalAccount().addEntry((AgedDataEntry) this);
			getAccount().addEntry(this);
		}
	}
	else // No Aged Data Entry
	{
		if (TransactionOrigin.isOpeningEntry(getTransaction().getTransactionOrigin())
			|| TransactionOrigin.isClosingEntry(getTransaction().getTransactionOrigin()))
		{
			NLAccountCompanySetting nominalAccount = getAccount();
			BankAccountPersistencyManager bankAccountPersistencyManager = 
				(UtilitiesManager.getBean("bankAccountPersistencyManager", 
					BankAccountPersistencyManager.class));
			boolean isBankAccount = bankAccountPersistencyManager.getIsNLAccountABankAccount(nominalAccount);
			if (isBankAccount)
			{			
				BankAccount bankAccount = bankAccountPersistencyManager.getBankAccountByControlAccount(nominalAccount);
				if (bankAccount != null)
				{
					bankAccount.addEntry(this);
				}
			}
		}

		if (isBankAccountEntry())
		{
			NLAccountCompanySetting nominalAccount = getAccount();
			NLAccountCompanySetting controlAccount = ((BankAccountEntry)this).getBankAccount().getNominalAccount();
			if (nominalAccount.equals(controlAccount))
			{
				((BankAccountEntry)this).getBankAccount().addEntry((BankAccountEntry)this);
			}
		}
	
		if (isPersonalAccountEntry())
		{
			getPersonalAccount().addEntry((PersonalAccountEntry) this);
		}

		if (getTransaction().isNominalLedgerTransaction())
		{
			NominalLedgerTransaction t = ((NominalLedgerTransaction) getTransaction());
			if (t.isPersonalAccountTransferTransaction())
			{
				t.getPersonalAccount().addEntry(this);
			}
		}

		getAccount().addEntry(this);

		if (withCosting)
		{
			if (getCosting() != null)
			{
				getCosting().addToCostingBalance();
				getCosting().orderCostTypeBase();
			}
		}

		if (withCarriedForwardOI)
		{
			if (getAccount().getUseOpenItems() &&
				getNLAccountOpenItem() == null &&
				getAccount().getCarriedForwardOpenItem() != null)
			{
				getAccount().getCarriedForwardOpenItem().addToCarriedOpenItem(this);
			}
		}
	}// End No Aged Data Entry
}

	/**
	 * Deletes the fixed asset accounting entry associated with the entry
	 * @throws BusinessDomainException
	 */
	protected void deleteFixedAsset() throws BusinessDomainException
	{
		if (getTransaction().getFixedAssetManager() != null)
		{
            getTransaction().getFixedAssetManager().delete(this);
        }
	}

	private boolean isAssetAccount()
	{
		// A fixed asset account is excluded when asset accounting uses discounts and the
		// transaction is a supplier discount adjustment.
		return getAccount().getNominalLedgerAccount().getAccountCategory() == AssetCategory.FIXEDASSET 
				&& (!getTransaction().getFinanceSetup().getDiscountForAssetAccounting() || !getTransaction().getIsSupplierDiscountAdjustment());
	}

	/**
	 * Earned prepayment asset accounts count, except in adjustment transactions that are not
	 * conversion adjustments.
	 */
	public boolean isDownPaymentAssetAccount()
	{
		boolean isDownPaymentAssetAccount = false;
		if (getAccount().getNominalLedgerAccount().getAccountCategory() == AssetCategory.FIXEDASSET_EARNEDPREPAYMENT)
		{
			if (!getTransaction().isPersonalAccountAdjustmentTransaction())
			{
				isDownPaymentAssetAccount = true;
			}
			else if (((PersonalAccountAdjustmentTransaction) getTransaction()).getIsConversionAdjustment())
			{
				isDownPaymentAssetAccount = true;
			}
		}
		
		return isDownPaymentAssetAccount;
	}
	
	/**
	 * Performs the necessary fixed asset actions in case the entry is created, changed or deleted.
	 * 
	 * @throws BusinessDomainException
	 */
	public void updateFixedAsset() throws BusinessDomainException
	{
		if (getTransaction().getFixedAssetManager() == null)
		{
			return;
		}

		if (isNew())
		{
			if (isAssetAccount() || isDownPaymentAssetAccount())
			{
				getTransaction().getFixedAssetManager().create(this);
			}
		}
		else if (isAssetAccount() || isDownPaymentAssetAccount())
		{
			getTransaction().getFixedAssetManager().update(this);
		}
		else if (getAccount_old() != null &&
				 getAccount_old().getNominalLedgerAccount().getAccountType() == AccountType.ASSET)
        {
			getTransaction().getFixedAssetManager().delete(this);
        }
	}

	private NLAccountCompanySetting getAccount_old()
	{
		requireLoaded();
		return mAccount_old;
	}

	public void setIsPrepaidTax(boolean isPrepaidTax)
	{
		mIsPrepaidTax = isPrepaidTax;
	}

	public boolean getIsPrepaidTax()
	{
		return mIsPrepaidTax;
	}

	public void setEnteredAmountWithoutCheck(BigDecimal amount)
	{
		mEnteredAmount = amount;
	}

    public void setEnteredAmount(BigDecimal enteredAmount) throws BusinessDomainException
    {
    	setEnteredAmount(enteredAmount, null);
    }
    
	/**
	 * Set the entered amount of the transaction.
	 * This amount is expressed 
	 * - in the entered currency for all transactions except if the transaction is a nominal tax
	 *   transaction and the tax is prepaid. 
	 * - in base currency for nominal tax transactions with prepaid tax.
	 * A base currency difference (may include an exchange rate effect) is possible if the base amount 
	 * is expressed with another exchange rate than the one used to compute it using the entered amount. 
	 * 
	 * @param enteredAmount	the entered amount.
	 * @param baseAmount	non default base currency amount if the difference is resolved upstream 
	 * otherwise null.
	 * @throws BusinessDomainException
	 */
	public void setEnteredAmount(BigDecimal enteredAmount, BigDecimal baseAmount)
		throws BusinessDomainException
	{
		if (enteredAmount == null)
		{
			enteredAmount = BigDecimalMapper.ZERO;
		}
		// Cancellations skip the sign and rounding checks, because their amounts are negated
		// copies of checked amounts.
		if (!getTransaction().isCancellation())
		{
			checkForNonValidAmount(enteredAmount, getReferenceNumber());

			// The amount must already be within rounding tolerance of the currency precision; only
			// then is it rounded.
			PostingHelper.checkRoundingWithEpsilon(enteredAmount, getTransaction().getEnteredCurrency());

			// round to the precision of the currency
			enteredAmount = getTransaction().getEnteredCurrency().round(enteredAmount);

			if (baseAmount != null)
			{
				checkForNonValidAmount(baseAmount, "");
				PostingHelper.checkRoundingWithEpsilon(baseAmount, getTransaction().getBaseCurrency());
				baseAmount = getTransaction().getBaseCurrency().round(baseAmount);
			}
		}
		if (!isNew() && !TransactionHelper.isEqual(enteredAmount, getEnteredAmount()))
		{
			getTransaction().ensureFieldSpecificAmendingAllowed(
					new TransactionUsageChecker.TransactionUsageType[] 
					{
						TransactionUsageChecker.TransactionUsageType.JOURNALISED,
						TransactionUsageChecker.TransactionUsageType.CANCELLED
            		});
        }
		
 		mEnteredAmount = enteredAmount;
		// For prepaid tax the base amount is set with a rate of 1. If no base amount was given,
		// the entered amount is used.
		if (mIsPrepaidTax)
		{
			setEntryAmount(baseAmount != null ? baseAmount : enteredAmount, AmountTypeEnum.ATE_BASECURRENCY, 
				getTransaction().getBaseCurrency(), new ConversionRate(BigDecimal.valueOf(1), false));
		}
		// for tax entries of invoices the base amount is given
		else if (baseAmount != null && 
				 getTransaction().isInvoiceTransaction() && isNominalTaxEntry())
		{						
			setBaseAmount(baseAmount);
			mIsTaxEntryOfInvoice = true;
		}
		// Invalidate calculated gross/net amounts.
		mForeignGrossAmount = null;
		mForeignNetAmount = null;
		mCurrencyAmounts = null;
    }

	protected void checkForNonValidAmount(BigDecimal amount, String refno)
   		throws BusinessDomainException
	{
		// A negative amount, where signum returns -1, is refused unless the transaction allows
		// negative postings. Zero always passes.
		if (amount.signum() == -1 && !getTransaction().getNegativePostingsAllowed())
		{
	   		throw TransactionExceptionMapper.makeAmountNegativeDomainException(refno);
		}
	}

	private String getReferenceNumber()
	{
		return getTransaction().getOriginalOpenItem() != null ?
			getTransaction().getOriginalOpenItem().getReferenceNumber() : "";	
	}

    public BigDecimal getEnteredAmount()
    {
        requireLoaded();
        return mEnteredAmount;
    }

    public void setBaseAmount(BigDecimal amount) throws BusinessDomainException
    {
	    if (amount == null)
	    {
		    amount = BigDecimalMapper.ZERO;
	    }
	    
        // Changing the base amount is blocked by more usages than the entered amount, such as a
        // VAT return, an EC sales list or a split-paid open item.
        if (!isNew() && !TransactionHelper.isEqual(amount, getBaseAmount()))
        {
	        getTransaction().ensureFieldSpecificAmendingAllowed(
							new TransactionUsageChecker.TransactionUsageType[] 
							{
								TransactionUsageChecker.TransactionUsageType.JOURNALISED,
   						        TransactionUsageChecker.TransactionUsageType.CANCELLED,
    							TransactionUsageChecker.TransactionUsageType.HAS_ITEM_INCLUDED_IN_VAT_RETURN,
								TransactionUsageChecker.TransactionUsageType.HAS_ITEM_INCLUDED_IN_EC_SALES_LIST,
					            TransactionUsageChecker.TransactionUsageType.HAS_OPEN_ITEM_PAID_BY_SPLIT_PAYMENT
            			});
        }
        
		mBaseAmount = amount;
    }
    	
	public BigDecimal getBaseAmount()
	{
		requireLoaded();
		return mBaseAmount;
	}

    public void setSeccurr1Amount(BigDecimal amount) throws BusinessDomainException
    {
        if (!isNew() && !TransactionHelper.isEqual(amount, getSeccurr1Amount()))
        {
	        getTransaction().ensureFieldSpecificAmendingAllowed(
							new TransactionUsageChecker.TransactionUsageType[] 
							{
								TransactionUsageChecker.TransactionUsageType.JOURNALISED,
								TransactionUsageChecker.TransactionUsageType.CANCELLED,
								TransactionUsageChecker.TransactionUsageType.HAS_ITEM_INCLUDED_IN_VAT_RETURN
            			});
        }

		mSeccurr1Amount = amount;
    }
    	
	public BigDecimal getSeccurr1Amount()
	{
		requireLoaded();
		return mSeccurr1Amount;
	}

    public void setSeccurr2Amount(BigDecimal amount) throws BusinessDomainException
    {
        if (!isNew() && !TransactionHelper.isEqual(amount, getSeccurr2Amount()))
        {
	        getTransaction().ensureFieldSpecificAmendingAllowed(
							new TransactionUsageChecker.TransactionUsageType[] 
							{
								TransactionUsageChecker.TransactionUsageType.JOURNALISED,
								TransactionUsageChecker.TransactionUsageType.CANCELLED,
								TransactionUsageChecker.TransactionUsageType.HAS_ITEM_INCLUDED_IN_VAT_RETURN
            			});
        }

		mSeccurr2Amount = amount;
    }
    	
	public BigDecimal getSeccurr2Amount()
	{
		requireLoaded();
		return mSeccurr2Amount;
	}

    public void setSeccurr3Amount(BigDecimal amount) throws BusinessDomainException
    {
        if (!isNew() && !TransactionHelper.isEqual(amount, getSeccurr3Amount()))
        {
	        getTransaction().ensureFieldSpecificAmendingAllowed(
							new TransactionUsageChecker.TransactionUsageType[] 
							{
								TransactionUsageChecker.TransactionUsageType.JOURNALISED,
   						        TransactionUsageChecker.TransactionUsageType.CANCELLED,
    							TransactionUsageChecker.TransactionUsageType.HAS_ITEM_INCLUDED_IN_VAT_RETURN
            			});
        }

		mSeccurr3Amount = amount;
    }
    	
	public BigDecimal getSeccurr3Amount()
	{
		requireLoaded();
		return mSeccurr3Amount;
	}
	
    public void setSeccurr4Amount(BigDecimal amount) throws BusinessDomainException
    {
        if (!isNew() && !TransactionHelper.isEqual(amount, getSeccurr4Amount()))
        {
	        getTransaction().ensureFieldSpecificAmendingAllowed(
							new TransactionUsageChecker.TransactionUsageType[] 
							{
								TransactionUsageChecker.TransactionUsageType.JOURNALISED,
   						        TransactionUsageChecker.TransactionUsageType.CANCELLED,
    							TransactionUsageChecker.TransactionUsageType.HAS_ITEM_INCLUDED_IN_VAT_RETURN
            			});
        }

		mSeccurr4Amount = amount;
    }
    	
	public BigDecimal getSeccurr4Amount()
	{
		requireLoaded();
		return mSeccurr4Amount;
	}
	
	public boolean getCheckCostingBaseTotal() 
	{
		requireLoaded();
		return mCheckCostingBaseTotal;
	}

	public void setCheckCostingBaseTotal(boolean checkCostingBaseTotal)
	{
		mCheckCostingBaseTotal = checkCostingBaseTotal;
	}
	
	/**
	 * Sets the account to this entry if the account is new.
	 * Otherwise the method ensures
	 * that changing the account is allowed.
	 *
	 * @param account the account of this entry
	 * @throws BusinessDomainException
	 */
	@Override
	public void setAccount(NLAccountCompanySetting account) throws BusinessDomainException
	{
		if (account == null)
		{
			throw TransactionExceptionMapper.makeNLAccountMissingDomainException();
		}

		// Accounts are compared by object id. Changing the account of a stored entry requires base
		// amending to be allowed.
		if (!isNew() && !PersistentObjectUtils.haveEqualObjectids(getAccount(), account))
		{
			getTransaction().ensureBaseAmendingAllowed();
        }

		checkNominalAccount(account);
		super.setAccount(account);
	}

	/**
	 * Sets a new control account to this entry; a changed account is only
	 * checked against a journalised transaction.
     *
     * @param newAccount the account of this entry
	 * @throws BusinessDomainException
	 *
	 */
	public void setNewControlAccount(NLAccountCompanySetting newAccount) throws BusinessDomainException
	{
		if (newAccount == null)
		{
			throw TransactionExceptionMapper.makeNLAccountMissingDomainException();
		}

		// Unlike setAccount, changing a control account is blocked only when the transaction is
		// journalised.
		if (!isNew() && !PersistentObjectUtils.haveEqualObjectids(getAccount(), newAccount))
		{
			getTransaction().ensureFieldSpecificAmendingAllowed(
					new TransactionUsageChecker.TransactionUsageType[] 
					{
						TransactionUsageChecker.TransactionUsageType.JOURNALISED
            		});
        }

		checkNominalAccount(newAccount);        
		super.setAccount(newAccount);
	}
	
	private void checkNominalAccount(NLAccountCompanySetting account) throws BusinessDomainException
	{
		if (!account.isSettingInLedger(getAccountingCompany().getFinanceSetup()))
		{
			throw TransactionExceptionMapper.makeAccountNotValidDomainException(); 
		}
	
		// The same inclusive posting stop rule as in destroyImpl applies when the account is set.
		// An entry dated on or after the stop date is rejected.
		if (account.getPostingStopDate() != null
			&& DateHelper.afterOrEqual(getTransactionDate(), account.getPostingStopDate()))
		{
			throw TransactionExceptionMapper.makeNominalAccountBlockedDomainException(
				account.getNominalLedgerAccount().getCode());
		}
	}

	public BigDecimal getAmount()
	{
        return getForeignNetAmount();
	}

	/**
	 * Sets the debit flag to this entry if the entry is new.
	 * Otherwise the method ensures 
	 * that changing the debit flag is allowed.
	 *
	 * @param debit true for debit entry, false for credit entry
	 * @throws BusinessDomainException
	 */
	@Override
	public void setIsDebit(boolean debit) throws BusinessDomainException
    {
		if (!isNew() && getIsDebit() != debit)
		{
			getTransaction().ensureBaseAmendingAllowed();
		}

		super.setIsDebit(debit);
	}
	
	public void setIsDiscountable(boolean isDiscountable) throws BusinessDomainException
	{
		setIsDiscountable(isDiscountable, false);
	}		

    /**
     * Sets the discountable flag to this entry if the entry is new.
     * Otherwise the method ensures 
	 * that changing the discountable flag is allowed.
     *
     * @param discountable true for discountable entry
     * @param isMigrationGuide true if a tax entry may be discountable
	 * @throws BusinessDomainException
	 */
	public void setIsDiscountable(boolean discountable, boolean isMigrationGuide)
	throws BusinessDomainException
	{											 
		// Personal account, bank account and base difference entries are never discountable. Tax
		// entries are discountable only when isMigrationGuide is set.
		if (this instanceof PersonalAccountEntry || 
			(this instanceof NominalTaxEntry && !isMigrationGuide) ||
			this instanceof BankAccountEntry ||
			this instanceof BaseDifferenceEntry)
		{
			discountable = false;
		}

		if (!isNew() && getIsDiscountable() != discountable)
		{
			getTransaction().ensureFieldSpecificAmendingAllowed(
				new TransactionUsageChecker.TransactionUsageType[] 
				{
					TransactionUsageChecker.TransactionUsageType.CANCELLATION,
					TransactionUsageChecker.TransactionUsageType.CANCELLED,
					TransactionUsageChecker.TransactionUsageType.HAS_ALLOCATED_ITEM
    	        });
		}
				
		protocol("isdiscountable", mIsDiscountable, discountable);  
		mIsDiscountable = discountable;
	}

	public boolean getIsDiscountable()
	{
		requireLoaded();
		return mIsDiscountable;
	}	

	@Override
	public void setIsGross(boolean gross) throws BusinessDomainException
	{	
		// Only plain nominal entries can hold gross amounts. For all other entry kinds the flag is
		// forced to false.
		if (this instanceof PersonalAccountEntry ||
			this instanceof BankAccountEntry ||
			this instanceof BaseDifferenceEntry ||
			this instanceof NominalTaxEntry)
		{
			gross = false;
		}

		if (!isNew() && getIsGross() != gross)
		{
			getTransaction().ensureFieldSpecificAmendingAllowed(
					new TransactionUsageChecker.TransactionUsageType[] 
					{
						TransactionUsageChecker.TransactionUsageType.JOURNALISED,
						TransactionUsageChecker.TransactionUsageType.CANCELLATION
            		});
        }

		super.setIsGross(gross);
    }

	protected boolean setAnalysisCodesWithCheck()
	{		
		return (!getTransaction().getIsUnfinished()) && mCheckAnalysisCodes;
	}

	public void setCheckAnalysisCodes(boolean check)
	{
		mCheckAnalysisCodes = check;
	}

	@Override
	public TaxRate getTaxRate()
	{
		getTaxRates(); // make sure the tax rates are loaded
		
		// Returns null when the entry has no tax rate or has several.
		if (mTaxRates.length == 1)
			return mTaxRates[0];
		else
			return null;
	}

	public void setTaxRate(TaxRate[] taxRates) throws BusinessDomainException
	{
		setTaxRate(taxRates, true);
	}
    
     public void setTaxRate(TaxRate[] taxRates, boolean withCheck)
		throws BusinessDomainException
	{
		// Entries that carry no tax are given an empty array rather than null. A down payment in a
		// cheque deposit is the exception.
		if ((isPersonalAccountEntry() && !isChequeDepositDownPayment()) ||
			isBankAccountEntry() ||
			isBaseDifferenceEntry() ||
			taxRates == null)
		{
			taxRates = new TaxRate[0];
		}

		if (withCheck)
		{
			checkTaxRates(taxRates);
		}
		
		mTaxRates = taxRates;
    }

	/**
	 * Checks changed taxrate(s)
	 *
	 * @param taxRates the tax rates
	 * @throws BusinessDomainException
	 */
	private void checkTaxRates(TaxRate[] taxRates) throws BusinessDomainException
	{
		for (TaxRate taxRate : taxRates)
		{
			TaxCode taxCode = taxRate.getTaxCode();
            if (taxCode.getJurisdictionType() != getAccountingCompany().getJurisdictionType())
            {
                throw ExceptionMapper.makeApplicationException("TaxCode has other jurisdiction than company");
            }
            
			if (taxCode.getStop()) // Blocked taxcode
			{
				throw TransactionExceptionMapper.makeTaxCodeBlockedDomainException(taxCode.getCode());
			}
		}
		// only one tax code supported, except for US jurisdiction
		if (this.isNominalLedgerEntry() && taxRates.length > 1
			&& taxRates[0].getTaxCode().getJurisdictionType() != JurisdictionType.US) {
			throw TransactionExceptionMapper.makeOnlyOneTaxRateAllowedDomainException();
		}

		if (!isNew())
		{
			boolean hasBeenChanged = (taxRates.length != getTaxRates().length);

			if (!hasBeenChanged)
			{
				for (int i = 0; i < taxRates.length; i++)
				{
					if (!taxRates[i].equals(mTaxRates[i]))
				    {
					    hasBeenChanged = true;
					    break;
					}
				}
			}
			
			if (hasBeenChanged)
			{
		    	getTransaction().ensureBaseAmendingAllowed();
	  		}
		}
		
		// A tax entry must have exactly one tax rate.
		if (isNominalTaxEntry() && taxRates.length != 1)
		{
			throw ExceptionMapper.makeApplicationException("Tax rate has not be set");
		}
	}

	public boolean hasSeveralTaxRates()
	{
		getTaxRates(); // make sure the tax rates are loaded
		return mTaxRates.length > 1;
	}

	public boolean hadSeveralTaxRates()
	{
		requireLoaded();

		// A new entry never reports that it previously had several tax rates.
		if (isNew())
		{
			mHadSeveralTaxRates = false;
		}

		return mHadSeveralTaxRates;
	}

	/**
	 * Determines whether the entry is a down payment within a cheque deposit 
	 * transaction.
	 * 
	 * @return <code>true</code> if entry is a down payment within a cheque
	 *         deposit transaction, <code>false</code> otherwise.
	 */
	public boolean isChequeDepositDownPayment()
	{
		return getTransaction().isChequeDepositTransaction() &&
			this instanceof PersonalAccountEntry && getIsDownPayment();
	}

	public Map<Integer, NominalLedgerCurrencyAmount> getCurrencyAmounts()
	{
		if (mCurrencyAmounts == null)
		{
			mCurrencyAmounts = new HashMap<Integer, NominalLedgerCurrencyAmount>();
			
			mCurrencyAmounts.put(ENTEREDCURRENCY,
				new NominalLedgerCurrencyAmount(
					getTransaction().getEnteredCurrency(),
					getEnteredAmount(),
					AmountTypeEnum.ATE_ENTEREDCURRENCY));

			mCurrencyAmounts.put(BASECURRENCY,
				new NominalLedgerCurrencyAmount(
					getTransaction().getFinanceSetup().getBaseCurrency(),
					getBaseAmount(),
					AmountTypeEnum.ATE_BASECURRENCY));					

			// Secondary currencies are filled in order. A missing currency or amount at level n
			// leaves out every level above it, so the map never has gaps.
			if (getTransaction().getFinanceSetup().getSeccurrency1() != null &&
				getSeccurr1Amount() != null)
			{
				mCurrencyAmounts.put(SEC1CURRENCY,
					new NominalLedgerCurrencyAmount(
						getTransaction().getFinanceSetup().getSeccurrency1(),
						getSeccurr1Amount(),
						AmountTypeEnum.ATE_SECONDARYCURRENCY));					

				if (getTransaction().getFinanceSetup().getSeccurrency2() != null &&
					getSeccurr2Amount() != null)
				{
					mCurrencyAmounts.put(SEC2CURRENCY,
						new NominalLedgerCurrencyAmount(
							getTransaction().getFinanceSetup().getSeccurrency2(),
							getSeccurr2Amount(),
							AmountTypeEnum.ATE_SECONDARYCURRENCY));					

					if (getTransaction().getFinanceSetup().getSeccurrency3() != null &&
						getSeccurr3Amount() != null)
					{
						mCurrencyAmounts.put(SEC3CURRENCY,
							new NominalLedgerCurrencyAmount(
								getTransaction().getFinanceSetup().getSeccurrency3(),
								getSeccurr3Amount(),
								AmountTypeEnum.ATE_SECONDARYCURRENCY));					

						if (getTransaction().getFinanceSetup().getSeccurrency4() != null &&
							getSeccurr4Amount() != null)
						{
							mCurrencyAmounts.put(SEC4CURRENCY,
								new NominalLedgerCurrencyAmount(
									getTransaction().getFinanceSetup().getSeccurrency4(),
									getSeccurr4Amount(),
									AmountTypeEnum.ATE_SECONDARYCURRENCY));					
						}
					}	
				}		
			}
		}
		return mCurrencyAmounts;
	}
	
    /** sets downpayment */
    public void setIsDownPayment(boolean downPayment) throws BusinessDomainException
    {
		if (!isNew() && getIsDownPayment() != downPayment)
		{
			getTransaction().ensureBaseAmendingAllowed();
		}
		
		protocol("isdownpayment", mIsDownPayment, downPayment);  
		mIsDownPayment = downPayment;
	}

    public boolean getIsDownPayment()
	{ 
	    requireLoaded();
   	  	return mIsDownPayment; 
	}	

    public void setIsNonDeductibleInputTax(boolean nonDeductibleInputTax) throws BusinessDomainException
    {
		if (!isNew() && getIsNonDeductibleInputTax() != nonDeductibleInputTax)
		{
			getTransaction().ensureBaseAmendingAllowed();
		}
		
		protocol("isnondeductibleinputtax", mIsNonDeductibleInputTax, nonDeductibleInputTax);  
		mIsNonDeductibleInputTax = nonDeductibleInputTax;
	}	

    public boolean getIsNonDeductibleInputTax()
	{ 
	    requireLoaded();
   	  	return mIsNonDeductibleInputTax; 
	}	

	public BigDecimal getForeignNetAmount() 
	{
		// Return cached net amount if it is available.
        if (mForeignNetAmount == null)
        {
        	mForeignNetAmount = getEnteredAmount();
            // Only gross plain nominal entries with tax have their net amount derived through a
            // tax calculation. Otherwise the net amount is the entered amount.
            if (isNominalLedgerEntry() && getIsGross() && getTaxRates().length > 0)
            {
                ICurrency currency = getTransaction().getEnteredCurrency();
                boolean isFinalInvoice = isFinalInvoice();
				if(isFinalInvoice)
				{
					currency.setRappenRounding(true);
				}
                mForeignNetAmount = calculateTax(mForeignNetAmount,
                                                getIsGross(),
                                                currency,
                                                getTaxRates()).getNetAmount();
				if(isFinalInvoice)
				{
					currency.setRappenRounding(false);
				}
            }
		}
        return mForeignNetAmount;
	}

	public BigDecimal getForeignGrossAmount()
	{
		// Return cached gross amount if it is available.
		if (mForeignGrossAmount == null)
		{
			mForeignGrossAmount = getEnteredAmount();
			if (isNominalLedgerEntry() && !getIsGross() && getTaxRates().length > 0)
			{
				ICalculatedTax calculatedTax =
					calculateTax(mForeignGrossAmount,
	                             getIsGross(),
	                             getTransaction().getEnteredCurrency(),
	                             getTaxRates());
	            mForeignGrossAmount = calculatedTax.getGrossAmount();
			}
		}		
		return mForeignGrossAmount;
	}
	
	/**
	 * Sets the cached gross amount.  
	 * @param foreignGrossAmount The gross amount.
	 */
	public void setForeignGrossAmount(BigDecimal foreignGrossAmount) 
	{
		mForeignGrossAmount = foreignGrossAmount;
	}

	/**
	 * Sets the cached net amount.  
	 * @param foreignNetAmount The net amount.
	 */
	public void setForeignNetAmount(BigDecimal foreignNetAmount) 
	{
		mForeignNetAmount = foreignNetAmount;
	}

	/**
	 * Get the calculated tax according to the attributes of entry.
	 * @return The calculated tax according to the attribute of the entry.
	 */
    public ICalculatedTax calculateTax(BigDecimal amount, boolean gross, 
    		ICurrency currency, TaxRate[] taxRates)
    {
		BigDecimal percentDiscount = BigDecimalMapper.ZERO;

		Configuration configuration = UtilitiesManager.getBean("com.branerix.igf.configuration", Configuration.class);
		// An invoice's first discount percentage reduces the tax base only for discountable
		// entries, and only when the helper allows it for these rates.
		if (TaxCalculationHelper.useDiscountForTaxCalculation(taxRates,
				configuration, getTransaction().getJurisdiction())
				&& getIsDiscountable() && getTransaction().isInvoiceTransaction())
		{
			percentDiscount = ((InvoiceTransaction) getTransaction()).getDiscountPercent1();
		}
		
		return TaxCalculationStrategyFactory.getTaxCalculationStrategy(
				getTransaction().getCompany().getJurisdictionType(),
				configuration).calculateTax(
		        new TaxCalculationRequestBuilder(amount, gross, percentDiscount,
						taxRates, currency,
						!getTransaction().getIsInputTax()));
    }

    @Override
    public ActCosting getCosting()
    {
        requireLoaded();
        return mCosting;
    }

    public void setCosting(ActCosting costing) throws BusinessDomainException
    {
        if (!isNew())
        {
			// A stored entry may not swap one costing for a different one. It may only add a
			// costing or remove it, and removing it destroys the old costing.
			if (costing != null && mCosting != null &&
			    ! PersistentObjectUtils.haveEqualObjectids(costing, mCosting))
			{
            	throw ExceptionMapper.makeApplicationException("NominalLedgerEntry.setCosting: wrong costing for entry");
			}
			
			if (costing == null && mCosting!= null || costing != null && mCosting == null)
			{
				getTransaction().ensureFieldSpecificAmendingAllowed(
					new TransactionUsageChecker.TransactionUsageType[] 
					{
						TransactionUsageChecker.TransactionUsageType.CANCELLATION,
						TransactionUsageChecker.TransactionUsageType.CANCELLED
            		});
			}
			
			if (mCosting != null && costing == null)
			{
				mCosting.makeSaveable();
				mCosting.destroy();
			}
        }

        mCosting = costing;
    }
	
	@Override
	public void setQuantity(BigDecimal quantity) throws BusinessDomainException
	{
		if (!isNew() && !TransactionHelper.isEqual(quantity, getQuantity()))
		{
			getTransaction().ensureFieldSpecificAmendingAllowed(
					new TransactionUsageChecker.TransactionUsageType[] 
					{
						TransactionUsageChecker.TransactionUsageType.CANCELLATION,
						TransactionUsageChecker.TransactionUsageType.CANCELLED
            		});
		}

		super.setQuantity(quantity);
	}

	public void checkCosting() throws BusinessDomainException
	{
		if(getAccount().getHasCosting() && getCosting() == null && !getCostingAlreadyPosted()
				&& !getTransaction().getIsFromAssetAccounting()
				&& !getTransaction().getIsConsolidationTransaction() 
				&& getTransaction().getTransactionOrigin() != TransactionOrigin.BALANCE_IMPORT)
		{
		    throw TransactionExceptionMapper.makeCostingMissingDomainException(
		        getAccount().getNominalLedgerItemCode());  
		}
		
		if (getCosting() != null)
		{
			if (getCostingAlreadyPosted())
			{
				throw TransactionExceptionMapper.makeCostingAlreadyPostedDomainException(
					getAccount().getNominalLedgerItemCode());   
			}

		    checkCostAccount();
    	    getCosting().checkCosting();

	        // The costing splits must add up exactly to the net amount in the entered currency.
	        if (getCosting().getEnteredTotal().compareTo(getForeignNetAmount()) != 0)
			{
				throw ActCostingExceptionMapper.makeCostingSplitsAmountNotBalancedDomainException(
      				"<" + getCosting().getEnteredTotal() + ">/<" +
		          	getForeignNetAmount() + ">");
			}

			// The base total is checked only on new entries in a foreign currency, and only when
			// the check flag is set.
			if (getCheckCostingBaseTotal() && isNew() && !getTransaction().getEnteredCurrency().equals(getTransaction().getBaseCurrency()) &&
			    getBaseAmount() != null && getCosting().getBaseTotal().compareTo(getBaseAmount()) != 0)
			{
				throw ActCostingExceptionMapper.makeCostingSplitsAmountNotBalancedDomainException(
      				"<" + getCosting().getBaseTotal() + ">/<" +
		          	getBaseAmount() + ">");
			}
		}
	}

	private void checkCostAccount() throws BusinessDomainException
	{        
		if (getCosting() == null) return;
		
        // Unless free cost types are allowed, every split must use the cost type of the account's
        // cost account base.
        if (!getAccount().getFreeCostTypeEntry()) 
        {
	        CostAccountBase costAccountBase = getAccount().getCostAccountBase();
	        if (costAccountBase == null)
	        {
	            throw TransactionExceptionMapper.makeInvalidCostTypeDomainException(
	            	"posting line with N/L account <" + 
					getAccount().getNominalLedgerItemCode() + "> and with amount <" + 
					BigDecimalMapper.toString(getEnteredAmount()) + ">");
	        }
	        CostingSplit[] costingSplits = getCosting().getCostingSplits();
	        for (CostingSplit costingSplit : costingSplits)
	        {
	            if (costingSplit.getCostType() == null)
	            {
	                throw TransactionExceptionMapper.makeCostingTypeMissingDomainException();
	            }
	            if (!costingSplit.getCostType().getCostAccountBase().equals(costAccountBase))
	            {
	                throw TransactionExceptionMapper.makeInvalidCostTypeDomainException(
						"posting line with N/L account <" + 
						getAccount().getNominalLedgerItemCode() + "> and with amount <" + 
						BigDecimalMapper.toString(getEnteredAmount()) + ">");
	            }
	        }
		} 
		else 
        {
	        CostingSplit[] costingSplits = getCosting().getCostingSplits();
	        for (CostingSplit costingSplit : costingSplits)
	        {
	            if (costingSplit.getCostType() == null)
	            {
	                throw TransactionExceptionMapper.makeCostingTypeMissingDomainException();
	            }
	        }
		} 	
	}

    public void checkForeignCurrencyOfNLAccount() throws BusinessDomainException
    {
    	if (getAccount().getForeignCurrency() != null
    		&& !getTransaction().getEnteredCurrency().equals(getAccount().getForeignCurrency()))
    	{
    		throw TransactionExceptionMapper.makeInvalidCurrencyOfNLAccountDomainException(
    		    getAccount().getNominalLedgerItemCode());
    	}
    }
    	
	public void checkQuantity() throws BusinessDomainException
	{
		if (getAccount().getQuantityTypeIsFix() && getQuantity() == null)
		{
			throw TransactionExceptionMapper.makeQuantityNotSetDomainException(getAccount().getNominalLedgerItemCode());
		}
	}
		
	/**
	 * checks if the NL account requires the possibility to enter a
	 * relatedCompany and if this is the case it ensures that the
	 * relatedCompany is set.
	 */
	public void checkRelatedCompanyForAccount() throws BusinessDomainException
	{
		if (getRelatedCompany() == null && isRelatedCompanyRequired())
		{
			throw TransactionExceptionMapper.makeRelatedCompanyRequiredDomainException(
				getAccount().getNominalLedgerItemCode());
		}
	}
	
	private boolean isRelatedCompanyRequired()
	{
		return !(isPersonalAccountEntry()) && isRelatedCompanyAccount(getAccount());
	}
	
	private boolean isRelatedCompanyAccount(NLAccountCompanySetting account)
	{
		if (account == null)
		{
			return false;
		}
		
		return account.getNominalLedgerItem().isIntercompany()
			|| account.getNominalLedgerItem().isAffilliatedCompany();
	}
	
	/**
	 * Sets the base or secondary currency part of an amount.
	 */
	public void setEntryAmount(BigDecimal amount, AmountTypeEnum amountType,
		ICurrency currency, ConversionRate conversionRate)
		throws BusinessDomainException
	{
		// Amount type 0 is treated as base currency. Anything else is matched against the
		// secondary currencies by position. A currency not found among them sets no amount.
		if (amountType.value() == 0)
		{
			setBaseAmount(amount);
		}
		else // ATE_SECONDARYCURRENCY
		{
			ICurrency[] seccurr = getTransaction().getFinanceSetup().getSecondaryCurrencies();
			int i = 0;
			for (; i < seccurr.length && !seccurr[i].equals(currency); i++);
			
			if (i == 0) // index 0 -> secondary currency 1
			{
				setSeccurr1Amount(amount);
			}
	
			if (i == 1) // index 1 -> secondary currency 2
			{
				setSeccurr2Amount(amount);
			}
	
			if (i == 2) // index 2 -> secondary currency 3
			{
				setSeccurr3Amount(amount);
			}
	
			if (i == 3) // index 3 -> secondary currency 4
			{
				setSeccurr4Amount(amount);
			}
		}

		// Revaluation transactions leave costing amounts unconverted.
		if (getCosting() != null && !getTransaction().isRevaluationTransaction())
		{
			getCosting().convertToCurrency(getCosting().getCostingSplits(),
									   currency,
	                                   conversionRate.getRate(),
									   amountType, 
									   false /* NOT AfterPostingRemove */ ,
									   amount);
		}
	}			

	protected void updateRateInCosting()
	{
	    if (getCosting() != null)
	    {
	        getCosting().setConversionRate(getTransaction().getConversionRate().getRate());
	    }
	}
	
	/**
	 * Gets the data for cancellation of the current posting transaction.
	 * Is done according to the posting transaction to which it belongs.
	 *
	 * @return an instance with the data for cancellation of the posting transaction.
	 */
	public CancellationContext getCancelData()
	{
		return getTransaction().getCancellationContext();
	}

	/**
	 * Marks this nominal ledger entry as read only.
	 * Also the costing entries of this entry are marked as read only.
	 */
	public void makeEntryReadOnly()
	{
		makeReadOnly();

		if (getCosting() != null)
		{
			getCosting().makeCostingReadOnly();
		}
	}

	/**
	 * Indicates if the current entry belongs to a recurring transaction or not.
	 *
	 * @return <code>true</code> if the current entry belongs to a recurring transaction, <code>false</code> otherwise.
	 */
	public boolean getIsRecurring()
	{
		return mTransactionPersistencyType == 1;
	}

	/**
	 * Indicates if the current entry belongs to a bank statement posting transaction.
	 *
	 * @return <code>true</code> if the current entry belongs to a bank statement posting transaction, <code>false</code> otherwise.
	 */
	public boolean getIsBankStatementPosting()
	{
		return mTransactionPersistencyType == 2;
	}

	public void setTransactionPersistencyType(int type)
	{
		mTransactionPersistencyType = type;
	}

	public int getTransactionPersistencyType()
	{
		return mTransactionPersistencyType;
	}

	/**
	 * Gets the associated nominal ledger account open item.
	 *
	 * @return the nominal ledger account open item object.
	 */
	@Override
	public NLAccountOpenItem getNLAccountOpenItem()
	{
		requireLoaded();
		return mNLAccountOpenItem;
	}
	
	/**
	 * Determines if a nominal ledger account item posting should be created.
	 * 
	 * @return <code>true</code> if posting should be created, <code>false</code> otherwise.
	 */
	public boolean createOpenItem()
	{
		boolean result = false;
	
		// Consolidation, unfinished and balance import transactions never create open items.
		// Otherwise the account decides, based on the year and the date.
		if (!getTransaction().getIsConsolidationTransaction()
			&& !getTransaction().getIsUnfinished()
			&& getTransaction().getTransactionOrigin() != TransactionOrigin.BALANCE_IMPORT)
		{
			result = getAccount().createOpenItem(getTransaction().getFinancialYear(), getTransaction().getTransactionDate());
		}
		
		return result;
	}

	public void adjustNLAccountOpenItem() throws BusinessDomainException
	{
		// In this mode the open item is created, or reset, as already fully allocated: all open
		// amounts are zero and it is completed on the transaction date.
		if (createOpenItem() && getDoNotCreateNLItem())
		{
			if (getNLAccountOpenItem() != null)
			{
				mNLAccountOpenItem.makeSaveable();
				mNLAccountOpenItem.setIsAllocated(false);
			}
			else 
			{
				mNLAccountOpenItem = new NLAccountOpenItem(this);
			}

			NLAccountOpenItemHelper.fillDataFromEntry(mNLAccountOpenItem, this);
			OpenItemSecondaryCurrencyAmounts seccurrOpenAmounts =
				OpenItemSecondaryCurrencyAmounts.makeOpenItemSecondaryCurrencyAmounts(
					BigDecimal.ZERO,
					BigDecimal.ZERO,
					BigDecimal.ZERO,
					BigDecimal.ZERO, 
					getTransaction().getFinanceSetup());

			mNLAccountOpenItem.setBaseOpenAmount(BigDecimal.ZERO, seccurrOpenAmounts);
			mNLAccountOpenItem.setOpenAmount(BigDecimal.ZERO);		

			mNLAccountOpenItem.setIsAllocated(true);
			mNLAccountOpenItem.setCompleteAllocationDate(getTransaction().getTransactionDate());
			mNLAccountOpenItem.setCompleteAllocationYear(getTransaction().getFinancialYear());
		}
		else // normal mode
		{
			if (getNLAccountOpenItem() == null)
			{
				if (createOpenItem())
				{
					mNLAccountOpenItem = new NLAccountOpenItem(this);
					NLAccountOpenItemHelper.fillDataFromEntry(mNLAccountOpenItem, this);
										  
					if (NLAccountOpenItemAllocationHelper.canBeAllocated(this))
					{
						NLAccountOpenItemAllocationHelper.createEmptyAllocation(mNLAccountOpenItem);
					}
				}
			}
			else
			{
				mNLAccountOpenItem.makeSaveable();						
				mNLAccountOpenItem.setNominalLedgerEntry(this);

				if (createOpenItem()) 
				{
					NLAccountOpenItemHelper.fillDataFromEntry(mNLAccountOpenItem, this);
					// only if the open item is not already allocated
					if (!mNLAccountOpenItem.getIsAllocated())
					{
						NLAccountOpenItemAllocation emptyOpenItemAllocation =
							mNLAccountOpenItem.getEmptyAllocation();

						if (emptyOpenItemAllocation == null)
						{
							if (NLAccountOpenItemAllocationHelper.canBeAllocated(this))
							{
								NLAccountOpenItemAllocationHelper.createEmptyAllocation(mNLAccountOpenItem);
							}
						}
						else
						{
							emptyOpenItemAllocation.makeSaveable();
							if (!NLAccountOpenItemAllocationHelper.canBeAllocated(this))
							{
								emptyOpenItemAllocation.destroy();
							}							
							else
							{
								// adapt values of empty allocation maybe allocation values have changed
								emptyOpenItemAllocation.setFinancialYear(getTransaction().getFinancialYear());
								emptyOpenItemAllocation.setAllocationDate(getTransaction().getTransactionDate());

								NLAccountAllocationAmount allocationAmount =
									emptyOpenItemAllocation.getCreditAllocationAmount();
								if (allocationAmount != null)
								{
									allocationAmount.makeSaveable();
									allocationAmount.setConversionRate(mNLAccountOpenItem.getConversionRate());
									allocationAmount.setSeccurr1ConversionRate(mNLAccountOpenItem.getSeccurr1ConversionRate());
									allocationAmount.setSeccurr2ConversionRate(mNLAccountOpenItem.getSeccurr2ConversionRate());
									allocationAmount.setSeccurr3ConversionRate(mNLAccountOpenItem.getSeccurr3ConversionRate());
									allocationAmount.setSeccurr4ConversionRate(mNLAccountOpenItem.getSeccurr4ConversionRate());
								}

								emptyOpenItemAllocation.setNLAccount(getAccount());
							}
						}
					}
				}
				else
				{
					// The account no longer uses open items, so the existing item is removed.
					mNLAccountOpenItem.destroy();					
					mNLAccountOpenItem = null;
				}
			}
		}
	}

	/**
	 * Returns true if the array of taxRates contains more than one TaxRate.
	 */
	public boolean getHasSeveralTaxRates()
	{
		getTaxRates(); // make sure the tax rates are loaded
		return mTaxRates.length > 1;
	}

	@Override
	public TaxRate[] getTaxRates()
	{
		requireLoaded();
		if (mTaxRates == null)
		{
			mTaxRates = new TaxRate[0];
		}

		return mTaxRates;
	}

	public void setUseTaxNetAmount(BigDecimal useTaxNetAmount) throws BusinessDomainException
    {
		if (!getTransaction().isCancellation() && useTaxNetAmount != null)
		{
			PostingHelper.checkRounding(useTaxNetAmount, getTransaction().getEnteredCurrency());
		
			// Use-tax net amounts must not be negative. The transfer variant below skips only this
			// sign check.
			if (useTaxNetAmount.signum() == -1)
			{
				throw TransactionExceptionMapper.makeAmountNegativeDomainException();
			}
		}	
		
		protocol("usetaxnetamount", mUseTaxNetAmount, useTaxNetAmount);  
		mUseTaxNetAmount = useTaxNetAmount;
	}

	public void setUseTaxNetAmountFromTransfer(BigDecimal useTaxNetAmount) throws BusinessDomainException
    {
		if (!getTransaction().isCancellation() && useTaxNetAmount != null)
		{
			PostingHelper.checkRounding(useTaxNetAmount,
									 getTransaction().getEnteredCurrency());
		}
		
		protocol("usetaxnetamount", mUseTaxNetAmount, useTaxNetAmount);  
		mUseTaxNetAmount = useTaxNetAmount;
	}

	public BigDecimal getUseTaxNetAmount()
	{ 
	    requireLoaded();
   	  	return mUseTaxNetAmount; 
	}	

	@Override
	public TaxCode getFixedTaxCode()
	{
		return mFixedTaxCode;
	}

	public void setFixTaxCode(TaxCode fixedTaxCode)
	{
		mFixedTaxCode = fixedTaxCode;	
	}

	public NLAccountFixTaxPosting getNLAccountFixTaxPosting()
	{
		requireLoaded();
		return mNLAccountFixTaxPosting; 
	}
	
	/**
	 * Sets the fix tax posting for the current nominal ledger entry.
	 *
	 * @param fixTaxPosting the fix tax posting to set.
	 */	
	public void setNLAccountFixTaxPosting(NLAccountFixTaxPosting fixTaxPosting)
	{
		mNLAccountFixTaxPosting = fixTaxPosting;
	}

	/**
	 * Gets the cheque deposit specific data.
	 * 
	 * @return the cheque deposit data
	 */
	public ChequeDepositData getChequeDepositData()
	{
		requireLoaded();
		return mChequeDepositData;
	}
	
	/**
	 * Sets the cheque deposit specific data.
	 * 
	 * @param chequeDepositData the cheque deposit data to set
	 */
	public void setChequeDepositData(ChequeDepositData chequeDepositData)
	{
		mChequeDepositData = chequeDepositData;
	}
	
	public void setSeccurrAmounts(OpenItemSecondaryCurrencyAmounts seccurrAmounts)
		throws BusinessDomainException
	{
		if (seccurrAmounts != null)
		{
			setSeccurr1Amount(seccurrAmounts.mSeccurr1Amount);
			setSeccurr2Amount(seccurrAmounts.mSeccurr2Amount);
			setSeccurr3Amount(seccurrAmounts.mSeccurr3Amount);
			setSeccurr4Amount(seccurrAmounts.mSeccurr4Amount);
		}
	}

	public void setBaseAmountsWithoutConversion(BigDecimal baseAmount,
       OpenItemSecondaryCurrencyAmounts seccurrAmounts) throws BusinessDomainException
	{
	    setBaseAmount(baseAmount);    		
		setSeccurrAmounts(seccurrAmounts);
	}

    /**
     * Returns the nominal ledger entries of a transaction.
     * @param transaction the transaction for which to return the entries
     * @return the entries
     */
    public static NominalLedgerEntry[] getEntries(NominalTransactionBase transaction)
	{
		switch (transaction.getTransactionPersistencyType())
		{
			case 0:
				return NominalLedgerEntryPersistencyManager.getEntries(transaction);

			case 1:
				return RecurringNominalLedgerEntryPersistencyManager.getEntries(transaction);
		
			case 2:
				return BankStatementPostingTransactionEntryPersistencyManager.getEntries(transaction);

			default:
				throw ExceptionMapper.makeApplicationException("Unknown persistency type");
		}
	}		

	/**
	 * Returns the account statement number.
	 * 
	 * @return the account statement number if it is available.
	 */
	public int getAccStatemNumber()
	{
       	requireLoaded();
		return mAccStatemNumber;
	}

	/**
	 * Sets the account statement number.
	 * 
	 * @param accStatemNumber
	 */
	public void setAccStatemNumber(int accStatemNumber)
	{
		mAccStatemNumber = accStatemNumber;
	}
	
	/**
	 * Returns the personal account of the current entry.
	 * 
	 * @return The related personal account, if available, otherwise null.
	 */
	public PersonalAccount getPersonalAccount()
	{
		if (getTransaction().isNominalLedgerTransaction()
			&& getTransaction().isPersonalAccountTransferTransaction())
		{
			return ((NominalLedgerTransaction) getTransaction()).getPersonalAccount();
		}

		return null;
	}	
	
	/**
	 * Determines if entry is contained in a final invoice transaction.	 
	 */
	private boolean isFinalInvoice()
	{
		boolean isFinalInvoice = false;        
		if (getTransaction().isInvoiceTransaction())
		{
			isFinalInvoice = getTransaction().getIsDownPaymentFinalInvoice(); 
		}
		return isFinalInvoice;
	}
	
	/**
	 * returns whether the current entry is the tax entry of an invoice 
	 */
	protected boolean isTaxEntryOfInvoice()
	{
		return mIsTaxEntryOfInvoice;
	}

	public boolean isBankAccountEntry()
	{
		return false;
	}
	
	public boolean isPersonalAccountEntry()
	{
		return false;
	}

	public boolean isNominalTaxEntry()
	{
		return false;
	}

	public boolean isBaseDifferenceEntry()
	{
		return false;
	}

	/**
	 * Determines whether the entry is converted from the aged data
	 * 
	 * @return <code>true</code> if the entry was converted from the aged data, <code>false</code> otherwise.
	 */
	public boolean isAgedDataEntry()
	{
		return false;
	}

	public boolean isNominalLedgerEntry()
	{
		return !isPersonalAccountEntry() &&
			   !isBankAccountEntry() &&
			   !isBaseDifferenceEntry() &&
			   !isNominalTaxEntry() &&
			   !isAgedDataEntry();
	}

	/**
	 * Determines whether the entry should be adjusted or not, that means the line-account must change. 
	 * @return <code>false</code> if there is nothing to do.
	 * @return <code>true</code> otherwise
	 */
	public boolean isEntryWithNLAccountToBeAdjusted() 
	{
		return mIsEntryWithNLAccountToBeAdjusted;
	}

	/** 
	 * Sets the flag to indicate if the account of this entry is to be adjusted.
	 * @param b <code>true</code> if there is something to do. Otherwise <code>false</code>. 
	*/
	public void setIsEntryWithNLAccountToBeAdjusted(boolean b) 
	{
		mIsEntryWithNLAccountToBeAdjusted = b;
	}

	/**
	 * Gets the NL account split header which key values are used for item posting. 
	 * 
	 * @return the NL account split data
	 */
	public NLAccountSplitHeader getNLAccountSplitHeader()
	{
		requireLoaded();
		return mNLAccountSplitHeader;
	}
	
	/**
	 * Sets the NL account split header which key values are used for item posting. 
	 * 
	 * @param nlAccountSplitHeader
	 */
	public void setNLAccountSplitHeader(NLAccountSplitHeader nlAccountSplitHeader)
	{
		mNLAccountSplitHeader = nlAccountSplitHeader;
	}

	/**
	 * Returns costingAlreadyPosted value dependent on the NL account split header
	 * 
	 * @return costingAlreadyPosted value
	 */
	public boolean getCostingAlreadyPosted()
	{
		requireLoaded();
		
		// The split header's flag takes precedence over the transaction's flag when a split header
		// is present.
		return getNLAccountSplitHeader() != null ? 
			getNLAccountSplitHeader().getIsCostingAlreadyPosted() :  
			getTransaction().getCostingAlreadyPosted();
	}

	public void setDoNotCreateNLItem(boolean doNotCreateNLItem)
	{
		mDoNotCreateNLItem = doNotCreateNLItem;
	}

	public boolean getDoNotCreateNLItem()
	{
		return mDoNotCreateNLItem;
	}

	public NLAccountCompanySetting getAccountConsolidatedCompany()
	{
		requireLoaded();
		return mAccountConsolidatedCompany;
	}
	
	public void setAccountConsolidatedCompany(
		NLAccountCompanySetting account)
	{
		mAccountConsolidatedCompany = account;
	}
	
	/**
	 * Returns base net amount. 
	 */
	public BigDecimal getBaseNetAmount()
	{
		return null;
	}

	/**
	 * Returns the UID EU VAT Number.
	 */
	public IEuVatNumber getEuVatNumber()
	{
		requireLoaded();
		return mEuVatNumber;
	}
	
	/**
	 * Sets the UID EU VAT Number.
	 */
	public void setEuVatNumber(IEuVatNumber euVatNumber)
		throws BusinessDomainException
	{
		// No checks here.
		mEuVatNumber = euVatNumber;	
	}    

	/**
	 * effective payment date for this entry
	 */
	public Date getPaymentEffectiveDate()
	{
		requireLoaded();
		return mPaymentEffectiveDate;
	}

	/**
	 * effective payment date for this entry
	 */
	public void setPaymentEffectiveDate(Date paymentEffectiveDate)
	{
		mPaymentEffectiveDate = paymentEffectiveDate;
	}
}
