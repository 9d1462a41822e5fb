package com.dravodor.accounting.domain.invoiceallocation;

import com.branerix.igf.core.util.PersistableEnumUtils;
import com.dravodor.accounting.domain.batch.Batch;
import com.dravodor.accounting.domain.claimpaymentdifferences.ClaimPaymentDifferences;
import com.dravodor.accounting.domain.claimpaymentdifferences.ClaimPaymentDifferencesPersistencyManager;
import com.dravodor.accounting.domain.claimpaymentdifferences.ClaimPaymentDifferencesSession;
import com.dravodor.accounting.domain.financesetup.CurrencyType;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.invoiceallocation.adjustment.AdjustmentTransactionManager;
import com.dravodor.accounting.domain.invoiceallocation.adjustment.association.AssociationAdjustmentBalance;
import com.dravodor.accounting.domain.invoiceallocation.payment.PaymentOpenItemEffectiveDateResolver;
import com.dravodor.accounting.domain.invoiceallocation.resolver.InvoiceAllocationExchangeRateResolver;
import com.dravodor.accounting.domain.invoiceallocation.resolver.InvoiceAllocationPaymentEffectiveDateResolver;
import com.dravodor.accounting.domain.invoiceallocation.returnpayment.ReturnPaymentStatusEnum;
import com.dravodor.accounting.domain.nominaltransactionbase.ActTaxationManager;
import com.dravodor.accounting.domain.nominaltransactionbase.DownPaymentOpenItem;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionHelper;
import com.dravodor.accounting.domain.nominaltransactionbase.cancellation.CancellationContext;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.OpenItemExceptionMapper;
import com.dravodor.accounting.domain.openitem.dates.PaymentEffectiveDateEntriesUpdater;
import com.dravodor.accounting.domain.openitem.service.PaymentEffectiveDateService;
import com.dravodor.accounting.domain.openitemallocationbase.AllocationAmountComparator;
import com.dravodor.accounting.domain.openitemallocationbase.AllocationBalance;
import com.dravodor.accounting.domain.openitemallocationbase.AllocationNumberManager;
import com.dravodor.accounting.domain.openitemallocationbase.IRemainderOpenItemBase;
import com.dravodor.accounting.domain.openitemstatus.OpenItemStatusManager;
import com.dravodor.accounting.domain.payment.ConversionRateMap;
import com.dravodor.accounting.domain.payment.FinancePaymentSession;
import com.dravodor.accounting.domain.payment.IFinancePaymentSessionPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociation;
import com.dravodor.accounting.domain.personalaccountreposting.PersonalAccountReposting;
import com.dravodor.accounting.domain.sequenceno.SequenceNo;
import com.dravodor.accounting.domain.sequenceno.SequenceNoMappingManager;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.domain.company.Jurisdiction;
import com.dravodor.framework.domain.company.JurisdictionFactory;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.framework.domain.isoftware.ISoftware;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.domain.user.IUserPersistencyManager;
import com.dravodor.serverbase.domain.user.User;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import de.dravodor.accounting.domain.z4session.Z4PaymentPersistencyManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The OpenItemAllocation.
 */

 public class OpenItemAllocation extends InvoiceAllocationBase 
                                
                               implements IInvoiceAllocation {

    private static final IUserPersistencyManager userPersistencyManager = 
        UtilitiesManager.getBean("userPersistencyManager", IUserPersistencyManager.class);

    static final String CLASSNAME = OpenItemAllocation.class.getName();

    protected static Logger LOGGER = LoggerFactory.getLogger(OpenItemAllocation.class.getName()); 

    public static final int PRIORITY = 7;
    
    /**
    * The payment/receipt of this invoice allocation.
    */
    protected AllocationAmount mPaymentReceipt;

    /**
    * The allocation amounts of this invoice allocation.
    */
    protected AllocationAmount[] mAllocationAmounts;

    /**
    * The allocation type of this invoice allocation.
    */
    private InvoiceAllocationType mAllocationType;

    /**
    * The adjustment residue transaction of this invoice allocation.
    */
    private PersonalAccountAdjustmentTransaction mResidueAdjustment;

    /**
    * The remainder open items of this invoice allocation.
    */
    private RemainderOpenItem[] mRemainderOpenItems;

    /**
    * The factoring effective date.
    */
    private Date mFactoringESDate;
    
    /**
     * The ClaimFollowUpAction for this invoice allocation.
     */
    private ClaimFollowUpAction mClaimFollowUpAction;
    
    /**
     * The ClaimPaymentDifferencesSession for this invoice allocation.
     */
    private ClaimPaymentDifferencesSession mClaimPaymentDifferencesSession;
    
    /**
     * The ClaimPaymentDifferences for this invoice allocation.
     */
    private ClaimPaymentDifferences mClaimPaymentDifferences;

    /**
     * The InvoiceAllocationStatus.
     */
    private InvoiceAllocationStatus mStatus;
    
    /**
     * The PaymentOpenItemAllocation.
     */
    private OpenItemAllocation mPaymentOpenItemAllocation;
    
    /**
     * The ReversalPaymentOpenItemAllocation.
     */
    private OpenItemAllocation mReversalPaymentOpenItemAllocation;
    
    /**
     * The ReturnPaymentOpenItemAllocation.
     */
    private OpenItemAllocation mReturnPaymentOpenItemAllocation;
    
    /**
     * The return payment status.
     */
    private ReturnPaymentStatusEnum mReturnPaymentStatus;
    
    /**
     * Foreign currency adjustment
     * Exists if ... 
     *  - Residue adjustment exists
     *  - The currency of residue adjustment is not the base currency
     *  - currencies of the payment / allocation and adjustments
     *    are different
     *  - ...
     */
    private PersonalAccountAdjustmentTransaction mForeignCurrencyAdjustment;
    
    /**
     * The batch of this invoice allocation.
     */
    private Batch mBatch;

    private boolean mBatchEmpty = true;

    /**
     * The user to be set in the batch.
     */
    private User mUser;

    /**
     * The ConversionRateMap for secondary currency1.
     */
    private ConversionRateMap mSeccurr1ConversionRateMap;

    /**
     * The ConversionRateMap for secondary currency2.
     */
    private ConversionRateMap mSeccurr2ConversionRateMap;

    /**
     * The ConversionRateMap for secondary currency3.
     */
    private ConversionRateMap mSeccurr3ConversionRateMap;

    /**
     * The ConversionRateMap for secondary currency4.
     */
    private ConversionRateMap mSeccurr4ConversionRateMap;

    /**
     * The payment effective date.
     */
    protected Date mPaymentEffectiveDate;

    /**
     * The discount date.
     */
    protected Date mDiscountDate;

    /**
     * The old allocation type, is determined when loading the invoice
     * allocation.
     */
    private InvoiceAllocationType mAllocationType_old;

    /**
     * The NL batch of this invoice allocation.
     */
    private Batch mNLBatch;

    private boolean mNLBatchEmpty = true;

    /**
     * The NL transfer batch of this invoice allocation.
     */
    private Batch mNLTransferBatch;

    private boolean mNLTransferBatchEmpty = true;

    /**
     * The OpenItemStatusManager of this invoice allocation.
     */
    private OpenItemStatusManager mOpenItemStatusManager;

    private Jurisdiction mJurisdiction;
    
    /**
     * If set, the allocation balance in original currency is treated as zero.
     */
    private boolean mAllocationInOCBalanced = false;
    
    /**
     * Flag to skip the discount check.
     */
    private boolean mDoNotCheckDiscount = false;
    
    /**
     * The SequenceNoMappingManager of this invoice allocation.
     */
    private SequenceNoMappingManager mSequenceNoMappingManager;
    
    /**
     * The CancellationContext.
     */
    private CancellationContext mCancellationContext;

    /**
     * is true during automatic postings.
     */
    private boolean mIsAutomaticProcessing = false;

    /**
     * Is true if the update comes from the ClaimPaymentDifferencesSession;
     * the payment receipt is then not updated in the last execute.
     */
    private boolean mUpdateFromClaimPaymentDifferencesSession = false;

    /**
     * Is true during save and rework for factoring.
     */
    private boolean mUpdateFromFactoring = false;
    
    /**
     * The sequence number for allocation.
     */
    private String mSequenceNumberForAllocationNumber;

    /**
     * Was ReturnPaymentOpenItemAllocation loaded?
     */
     private boolean mReturnPaymentOpenItemAllocationLoaded = false;

    /**
     * Was PaymentOpenItemAllocation loaded?
     */
     private boolean mPaymentOpenItemAllocationLoaded = false;

    /**
     * Was ReversalPaymentOpenItemAllocation loaded?
     */
     private boolean mReversalPaymentOpenItemAllocationLoaded = false;

    /**
     * Journalize all adjustments 
     */
    private boolean mJournaliseAdjustments = false;

    /**
     * Down payment allocation was generated from the generate 
     * down payment request dialog
     */
    private boolean mFromGenerateDownPayment = false;

    /**
     * Allocation account for reverse postings
     */
    private PersonalAccountReposting mPersonalAccountReposting;
    
    private boolean mReversalTransaction = false;

    /**
     * Old value of the return payment status.
     */
    private ReturnPaymentStatusEnum mReturnPaymentStatus_old;
    
    private boolean mChangedReturnPaymentStatus = false;

    private Boolean isInZ4List;

    /**
     * Creates an object from an AccountingCompany.
     * @param company of type AccountingCompany.
     * @param allocationDate of type Date.
     * @param association of type PersonalAccountAssociation.
     * @param personalAccount of type PersonalAccount.
     * @param withSubAccounts of type boolean.
     */
    public OpenItemAllocation (AccountingCompany company, FinancialYear financialYear, 
        Date allocationDate, PersonalAccountAssociation association, 
        PersonalAccount personalAccount, boolean withSubAccounts) {
      
      super(company, financialYear, allocationDate, association, personalAccount, withSubAccounts, PRIORITY);
      mReturnPaymentStatus = ReturnPaymentStatusEnum.RPSE_NONE;
    }
    /**
     * Creates an object from a NominalTransactionBase.
     * @param transaction of type NominalTransactionBase.
     * @param allocationType of type InvoiceAllocationType.
     * @param association of type PersonalAccountAssociation.
     * @param personalAccount of type PersonalAccount.
     */
    public OpenItemAllocation (NominalTransactionBase transaction, InvoiceAllocationType allocationType, 
        PersonalAccountAssociation association, PersonalAccount personalAccount) {
      
      // Allocation date, company and year come from the transaction. The sub-account option is
      // always off.
      super(transaction.getBatch().getCompany(), transaction.getFinancialYear(), transaction.getTransactionDate(), 
          association, personalAccount, false, PRIORITY);
      mAllocationType = allocationType;
      mReturnPaymentStatus = ReturnPaymentStatusEnum.RPSE_NONE;
    }


    /**
     * Creates an object from a FinancialYear.
     * @param financialYear of type FinancialYear.
     * @param transactionDate of type Date.
     * @param allocationType of type InvoiceAllocationType.
     * @param personalAccount of type PersonalAccount.
     */
    public OpenItemAllocation (FinancialYear financialYear, Date transactionDate, 
        InvoiceAllocationType allocationType, PersonalAccount personalAccount) {
      
      super(financialYear.getCompany(), financialYear, transactionDate, 
        null, personalAccount, false, PRIORITY);
      mAllocationType = allocationType;
      mReturnPaymentStatus = ReturnPaymentStatusEnum.RPSE_NONE;
    }

    /**
     * Creates automatically an object to generate down payment allocation from an 
     * OpenItem which contains the total prepaid amount and several DownPaymentOpenItems.
     * followed by a rework.
     * @param prepaidOpenItem of type OpenItem.
     * @param downPaymentOpenItems of array type DownPaymentOpenItem
     */
    public OpenItemAllocation (OpenItem prepaidOpenItem, 
        DownPaymentOpenItem[] downPaymentOpenItems) throws BusinessDomainException {

      // The down payment allocation uses priority 4 instead of PRIORITY.
      super(prepaidOpenItem.getPersonalAccountEntry().getTransaction().getCompany(), 
          prepaidOpenItem.getPersonalAccountEntry().getTransaction().getFinancialYear(),
          prepaidOpenItem.getPersonalAccountEntry().getTransaction().getTransactionDate(), 
          null, prepaidOpenItem.getPersonalAccountEntry().getPersonalAccount(), false, 4);
      mReturnPaymentStatus = ReturnPaymentStatusEnum.RPSE_NONE;
          
      mAllocationType = InvoiceAllocationType.DOWNPAYMENT;
      
      ConversionRate conversionRate = prepaidOpenItem.getPersonalAccountEntry().getTransaction().
          getConversionRate();
    
      setPaymentReceipt(AllocationAmountFactory.createAllocationAmount(prepaidOpenItem,
          this, conversionRate, true));
      
      // Every down payment must have the same entered currency as the prepaid item. A mismatch is
      // rejected before any amounts are set.
      AllocationAmount[] allocationAmounts = new AllocationAmount[downPaymentOpenItems.length];

      // Create for each down payment an allocation
      for (int i = 0; i < allocationAmounts.length; i++) {
        if(!prepaidOpenItem.getPersonalAccountEntry().getTransaction().getEnteredCurrency().
            equals(downPaymentOpenItems[i].getDownPayment().getEnteredCurrency()))
          throw OpenItemAllocationExceptionMapper.
              makeDownPaymentAllocationInDifferentCurrenciesNotAllowedDomainException(); 
        
        allocationAmounts[i] = AllocationAmountFactory.createAllocationAmount(downPaymentOpenItems[i],
            this, conversionRate);
      }
      setAllocationAmounts(allocationAmounts);

      // The rework balances and posts right away, so this constructor can throw after setting the
      // receipt and amounts.
      rework();
    }

    /**
     * Initializes a new instance of the OpenItemAllocation class.
     * @param objectid the object identifier
     */
    public OpenItemAllocation(String objectid) {
      super(PRIORITY, objectid);
    }

    /**
     * Initializes a new instance of the OpenItemAllocation class.
     * @param objectid the object identifier.
     * @param version the version of the part entity.
     */
    public OpenItemAllocation(String objectid, int version) {
      super(PRIORITY, objectid, version);
    }


    /**
     * Initializes a new instance of the OpenItemAllocation
     * @param readOnly true, if this instance is read only
     */
    public OpenItemAllocation(boolean readOnly) {
      super(PRIORITY, readOnly);
    }
    
    public Jurisdiction getJurisdiction() {
      // Resolved once from the company's jurisdiction type and then cached.
      if(mJurisdiction==null) {
        mJurisdiction = JurisdictionFactory.getJurisdiction(getCompany().getJurisdictionType());
      }

      return mJurisdiction;
    }

    protected void load() {
      OpenItemAllocationPersistencyManager.load(this);
    }
    

    /**
     * Deletes the PersistentObject on the database.
     */
    protected void deleteImpl() {
      
      OpenItemAllocationPersistencyManager.delete(this);      
    }

    /**
     * Returns the class name of this object.
     * @return the logic's class name
     */
    public String getClassName() {
      
      return CLASSNAME;
    }


    public String getDomainKey() {

      // The domain key is the company key plus the allocation date, for example
      // "<companyKey>/<date>".
      return getCompany().getDomainKey() + "/" + DateMapper.toString(getAllocationDate());
    }

    protected void saveImpl() {

      OpenItemAllocationPersistencyManager.save(this);

      // The last-execute step is skipped only when the save comes from a claim payment differences
      // session and the return payment status is unchanged. If either condition holds,
      // lastExecuteImpl must run to write the payment receipt or the status.
      if(changedReturnPaymentStatus() || !updateFromClaimPaymentDifferencesSession()) {
        registerForLastExecute();
      }
    }

    protected void lastExecuteImpl() throws BusinessDomainException {

      // During an update from a claim payment differences session, the payment receipt link is
      // left as stored. Writing it here would overwrite what the session persisted.
      if(!updateFromClaimPaymentDifferencesSession()) {
        OpenItemAllocationPersistencyManager.updatePaymentReceipt(this);
      }

      if(mChangedReturnPaymentStatus) {
        AllocationAmountPersistencyManager.updateReturnPaymentStatus(this);
      }
    }
    
    public boolean updateFromClaimPaymentDifferencesSession() {
      return mUpdateFromClaimPaymentDifferencesSession;
    }
    
    public void setUpdateFromClaimPaymentDifferencesSession(boolean fromSession) {
      mUpdateFromClaimPaymentDifferencesSession = fromSession;
    }
    
    public boolean updateFromFactoring() {
      return mUpdateFromFactoring;
    }
    
    public void setUpdateFromFactoring(boolean fromFactoring) {
      mUpdateFromFactoring = fromFactoring;
    }

    /**
     * Deletes this invoice allocation together with its dependent objects.
     */
    protected void destroyImpl() throws BusinessDomainException {

      // All vetoes are checked before anything is destroyed, so a refused delete leaves the
      // allocation as it was.
      checkForDestroy();
      
      // Reset ReturnPaymentStatus and delete relations
      if (isReturnPayment()) {
        OpenItemAllocation[] reversalPaymentOpenItemAllocations = 
            ReturnPaymentAllocationRelPersistencyManager.getReversalPaymentOpenItemAllocations(this);

        // Reversal payments
        if (reversalPaymentOpenItemAllocations != null) { 
          // Map for check of all open items reconnected
          Map<String, String> openItemAllocationMap = new HashMap<String, String>();

          // Every reversal payment is destroyed first. Then each allocation that still touches
          // those open items must still have a return-payment relation, or the delete is refused.
          for (int i=0; i<reversalPaymentOpenItemAllocations.length; i++) {
            reversalPaymentOpenItemAllocations[i].makeSaveable();
            reversalPaymentOpenItemAllocations[i].destroy();
                                  
            // check if all open items reconnected for return payment
            AllocationAmount[] aas = reversalPaymentOpenItemAllocations[i].getAllocationAmounts();
            for(AllocationAmount allocationAmount:aas) {
              OpenItem openItem = allocationAmount.getOpenItem();
              AllocationAmount[] allocationAmounts = openItem.getAllocationAmounts();
              for(AllocationAmount aa:allocationAmounts) {
                  openItemAllocationMap.put(aa.getOpenItemAllocation().getObjectid(), 
                      aa.getOpenItemAllocation().getObjectid());
              }
            }
          }
          
          for (String openItemAllocationOID : openItemAllocationMap.values()) {
            if (!ReturnPaymentAllocationRelPersistencyManager.existsOpenItemAllocation(openItemAllocationOID)) {
              throw OpenItemAllocationExceptionMapper.makeDeleteReturnPaymentNotAllowedDomainException(""); 
            }
          }
        }

        OpenItemAllocation[] paymentOpenItemAllocations = 
            ReturnPaymentAllocationRelPersistencyManager.getPaymentOpenItemAllocations(this);

        // Payments
        if (paymentOpenItemAllocations != null) { 
          for (int i=0; i<paymentOpenItemAllocations.length; i++) {
            paymentOpenItemAllocations[i].makeSaveable();
            paymentOpenItemAllocations[i].setReturnPaymentStatus(
                ReturnPaymentStatusEnum.RPSE_NONE);
          }
        }
        ReturnPaymentAllocationRelPersistencyManager.deleteAll(this);
      }

      // The batches are collected before the adjustments are deleted, so that batches left empty
      // by this delete can be destroyed at the end.
      List<Batch> batches = getBatches(); 

      // delete payment/receipt
      if(getPaymentReceipt()!=null) {
        // The stored receipt link is cleared before the receipt is destroyed. A receipt that was
        // never saved is only made read-only.
        if(!isNew()){
          OpenItemAllocationPersistencyManager.setPaymentReceiptToNull(this);
        }
        if (getPaymentReceipt().isNew()) {
            getPaymentReceipt().makeReadOnly();
        } else { 
          // delete payment receipt 
          getPaymentReceipt().makeSaveable();
          getPaymentReceipt().destroy();
          
          removeCostUnitForConstructionWork();
        }
      }

      // delete all adjustments
      List<PersonalAccountAdjustmentTransaction> adjustments = getAdjustmentTransactions();

      for(PersonalAccountAdjustmentTransaction adjustment : adjustments) {
        AdjustmentTransactionManager.deleteAdjustmentTransaction(adjustment, 
            getCancellationContext(),  getJournaliseAdjustments());
      }
      
      new PaymentEffectiveDateService(new PaymentEffectiveDateEntriesUpdater()).clearEffectiveDates(this);

      // delete allocation amounts
      AllocationAmount[] allocationAmounts = getAllocationAmounts();
      
      // The amounts are destroyed before the remainder items and payment differences. The NL
      // transfer batch is closed only if one was created.
      for (AllocationAmount allocationAmount : allocationAmounts) {
        allocationAmount.makeSaveable();
        allocationAmount.destroy();
      }
      
      // close NLTransferbatch
      if (!mNLTransferBatchEmpty) {
        getNLTransferBatch().close();
      }

      // delete remainder open items
      RemainderOpenItem[] remainderOpenItems = getRemainderOpenItems();
      
      for (RemainderOpenItem remainderOpenItem : remainderOpenItems) {
        remainderOpenItem.makeSaveable();
        remainderOpenItem.destroy();
      }
      
      // delete claim payment differences
      if (getClaimPaymentDifferences() != null) {
          getClaimPaymentDifferences().makeSaveable();
          getClaimPaymentDifferences().destroy();
      }

      // delete batch when empty
      for(Batch batch : batches) {
        // Only batches left empty by this delete are destroyed. Those still holding other
        // transactions are kept.
        if(batch.isEmpty()) {
          batch.makeSaveable();
          batch.destroy();
        }
      } 

    }

    private void checkForDestroy() throws BusinessDomainException {
      
      if(isPostedBack()){
          throw OpenItemAllocationExceptionMapper.makePostedBackAllocationCannotBeDeletedDomainException();
      }

      // Down payment and instalment allocations can be deleted only during automatic processing.
      if(isDownPayment() && !getIsAutomaticProcessing()) {
        throw OpenItemAllocationExceptionMapper.makeDownPaymentAllocationCannotBeChangedDomainException();
      }
      
      // Check if allocation date is within validity period of transactions
      if(!isPlaceholder() && !ISoftware.getDoNotCheckAllocationDateWhenDeleting()) {
        checkAllocationDate(true);
      }

      if(isInstalment() && !getIsAutomaticProcessing()) {
      	throw OpenItemAllocationExceptionMapper.makeInstalmentAllocationCannotBeDeletedDomainException();
      }

      // If the invoice allocation is included in a ReverseFactoringSession
      // then it cannot be deleted
      if(isReverseFactoring()){
	      // A reverse factoring allocation used by any payment session cannot be deleted. The
	      // error names the first session found.
	      FinancePaymentSession[] paymentSessions = 
	      	UtilitiesManager.
				getBean("financePaymentSessionPersistencyManager", 
				IFinancePaymentSessionPersistencyManager.class).getSessionsByOpenItemAllocation(
				this); 
	      if(paymentSessions!=null && paymentSessions.length>0){
        	    throw OpenItemAllocationExceptionMapper.makeInvoiceAllocationIncludedInReverseFactoringSessionDomainException(paymentSessions[0].getName());
	      }
      }
      
      // Allocations in the Z4 list cannot be deleted.
      if(isInZ4List()) {
    	  throw OpenItemAllocationExceptionMapper.makeInvoiceAllocationIsInZ4ListDomainException();
      }
    }

    public void setIsAutomaticProcessing(boolean isAutomaticProcessing) {
      mIsAutomaticProcessing = isAutomaticProcessing;
    }

    public boolean getIsAutomaticProcessing() {
      return mIsAutomaticProcessing;
    }
    
    protected void setData(OpenItemAllocationData data) {

      super.setData(data.getOpenItemAllocationBaseData());

      mPaymentReceipt = data.getPaymentReceipt();
      mAllocationType = data.getAllocationType();
      mResidueAdjustment = data.getResidueAdjustment();
      mFactoringESDate = data.getFactoringESDate();
      mClaimFollowUpAction = data.getClaimFollowUpAction();
      mClaimPaymentDifferencesSession = data.getClaimPaymentDifferencesSession();
      mStatus = data.getStatus();
      mReturnPaymentStatus = data.getReturnPaymentStatus();
      mForeignCurrencyAdjustment = data.getForeignCurrencyAdjustmentt();

      // Init allocation type when loading
      mAllocationType_old = data.getAllocationType();
      mReturnPaymentStatus_old = data.getReturnPaymentStatus();
    }

    protected boolean getAllocationInOCBalanced() {
      return mAllocationInOCBalanced;
    }

    public void setAllocationInOCBalanced(boolean allocationInOCBalanced) {
      mAllocationInOCBalanced = allocationInOCBalanced;
    }
    
    public CancellationContext getCancellationContext() {
      return mCancellationContext;
    }

    public void setCancellationContext(CancellationContext context) {
      mCancellationContext = context;
    }
    
    public void setClaimPaymentDifferencesSession(ClaimPaymentDifferencesSession claimPaymentDifferencesSession) {
    	mClaimPaymentDifferencesSession = claimPaymentDifferencesSession;
    }
    
    /**
     * Gets the ClaimPaymentDifferencesSession.
     * @return returns the ClaimPaymentDifferencesSession.
     */
    public ClaimPaymentDifferencesSession getClaimPaymentDifferencesSession() {
    	// requireLoaded runs only while the field is null. A session set before loading is
    	// returned without loading.
    	if (mClaimPaymentDifferencesSession == null) {
            requireLoaded();            
        }

    	return mClaimPaymentDifferencesSession;
    }
    
    /**
     * Sets the ClaimFollowUpAction.
     * @param claimFollowUpAction
     */
    public void setClaimFollowUpAction(ClaimFollowUpAction claimFollowUpAction){
    	mClaimFollowUpAction = claimFollowUpAction;
    }
    
    /**
     * Gets the ClaimFollowUpAction.
     * @return The ClaimFollowUpAction.
     */
    public ClaimFollowUpAction getClaimFollowUpAction(){
    	requireLoaded();
    	// Null is returned as NOTHING. The default is also stored in the field, so a later save
    	// writes it.
    	if(mClaimFollowUpAction == null){
    		mClaimFollowUpAction = ClaimFollowUpAction.NOTHING;
    	}
    	return mClaimFollowUpAction;
    }


    /**
     * Sets the status.
     * @param status to set
     */
    public void setStatus(InvoiceAllocationStatus status) {

        // if status is set to FREE_FOR_ADJUSTMENT we must check
        // allocation type too, if the allocation type is DONE
        // then this has to be set to NOTDONE
        if (status != null
                && status == InvoiceAllocationStatus.FREE_FOR_ADJUSTMENT
                && getAllocationType() == InvoiceAllocationType.DONE) {
            setAllocationType(InvoiceAllocationType.NOTDONE);
        }
        
        mStatus = status;
    }

    /**
     * Gets the invoice allocation status.
     * @return a InvoiceAllocationStatus
     */
    public InvoiceAllocationStatus getStatus() {
      requireLoaded();
      
      // A missing status is returned as NONE, and that value is stored in the field.
      if (mStatus == null) {
        mStatus = InvoiceAllocationStatus.NONE;
      }
      
      return mStatus;
    }
    
    @Override
    public ClaimPaymentDifferences getClaimPaymentDifferences() {
    	requireLoaded();            
        
        // Payment differences are read from the database only for persisted allocations that have
        // a claim payment differences session.
        if(mClaimPaymentDifferences == null && !isNew()){
        	// the payment difference is loaded from the DB only if a
        	// claim payment differences session is set
        	if(getClaimPaymentDifferencesSession()!=null){
        		mClaimPaymentDifferences = ClaimPaymentDifferencesPersistencyManager.getClaimPaymentDifferences(this);
        	}
        }
        return mClaimPaymentDifferences;
    }

    /**
     * Sets the residue adjustment.
     * @param residueAdjustment to set
     */
    public void setResidueAdjustment(PersonalAccountAdjustmentTransaction residueAdjustment)
        throws BusinessDomainException {
      // An existing residue adjustment is deleted when it is cleared or replaced by a new one. A
      // persisted replacement must be the same object; a different objectid counts as an
      // application error.
      if(mResidueAdjustment!=null) {
        if(residueAdjustment==null || residueAdjustment.isNew()) {
          // Destroy existing adjustment if a new one will be created
          AdjustmentTransactionManager.deleteAdjustmentTransaction(mResidueAdjustment, 
              getCancellationContext(), getJournaliseAdjustments());
          
        } else {
          // adjust residue adjustment
          if (!PersistentObjectUtils.haveEqualObjectids(mResidueAdjustment, residueAdjustment)) {
            throw ExceptionMapper.makeApplicationException("wrong objectid for residue adjustment");
          }
        }
      }

      mResidueAdjustment = residueAdjustment;
    }

    /**
     * Gets the residue adjustment.
     * @return a PersonalAccountAdjustmentTransaction
     */
    public PersonalAccountAdjustmentTransaction getResidueAdjustment() {
      
      requireLoaded();
      return mResidueAdjustment;
    }

    /**
     * Gets the payment Receipt.
     * @return a AllocationAmount
     */
    @Override
    public AllocationAmount getPaymentReceipt() {
      
      requireLoaded();
      return mPaymentReceipt;
    }

    /**
     * Sets the payment Receipt.
     * @param paymentReceipt to set
     */
    public void setPaymentReceipt(AllocationAmount paymentReceipt) 
      throws BusinessDomainException {

      // force loading of allocation amounts
      getAllocationAmounts();

      if (getPaymentReceipt() != null && paymentReceipt != null &&
          !PersistentObjectUtils.haveEqualObjectids(mPaymentReceipt, paymentReceipt)) {
          
        throw ExceptionMapper.makeApplicationException(
          "OpenItemAllocation.setPaymentReceipt: wrong payment/receipt for allocation");
      }
      
      // Removing the receipt destroys it at once. This is refused while a claim payment
      // differences session is attached, because that session depends on the receipt.
      if (mPaymentReceipt != null && paymentReceipt == null){
        if(getClaimPaymentDifferencesSession()!=null) {
          throw OpenItemAllocationExceptionMapper.makeAmendingNotAllowedBecauseClaimPaymentDifferencesSessionDomainException();
        }
        
        mPaymentReceipt.makeSaveable();
        mPaymentReceipt.destroy();
    }
      
      mPaymentReceipt = paymentReceipt;
    }
    
    /**
     * Returns the payment/receipt effective date. If no effective date is set
     * then it is calculated.
     */
    public Date getPaymentEffectiveDate() {
      requireLoaded();
      
      // Computed on first request and cached. setPaymentEffectiveDate overrides this and skips the
      // calculation.
      if (mPaymentEffectiveDate == null) {
        mPaymentEffectiveDate = 
          InvoiceAllocationPaymentEffectiveDateResolver.resolve(this);
      }
       
      return mPaymentEffectiveDate;
    }

    /**
     * Allows setting the payment/receipt effective date without the calculation 
     */
    public void setPaymentEffectiveDate(Date paymentEffectiveDate) {
      mPaymentEffectiveDate = paymentEffectiveDate;
    }

    /**
     * Returns the discount date. If no discount date is set
     * then it is resolved from the payment/receipt.
     */
    public Date getDiscountDate() {
      // Resolved from the receipt's open item on first request. Without a receipt it stays null
      // and is resolved again on the next call.
      if (mDiscountDate == null && getPaymentReceipt() != null) {
        mDiscountDate = PaymentOpenItemEffectiveDateResolver.resolve(
          getPaymentReceipt().getOpenItem());
      }
       
      return mDiscountDate;
    }
    
    /**
     * Sets the discount date based on the given open item.
     */
    public void setDiscountDate(OpenItem paymentReceipt) {
      mDiscountDate = 
        PaymentOpenItemEffectiveDateResolver.resolve(paymentReceipt);
    }

    /**
     * Gets the allocation type.
     * @return a InvoiceAllocationType
     */
    public InvoiceAllocationType getAllocationType() {
      
      requireLoaded();
      return mAllocationType;
    }

    /**
     * Sets the allocation type.
     * @param allocationType to set
     */
    public void setAllocationType(InvoiceAllocationType allocationType) {
      // Setting a persisted FREE_FOR_ADJUSTMENT allocation from NOTDONE to DONE marks it ADJUSTED.
      // setStatus does the reverse move, from DONE back to NOTDONE.
      if (!isNew() &&
          getStatus() == InvoiceAllocationStatus.FREE_FOR_ADJUSTMENT &&
          allocationType == InvoiceAllocationType.DONE &&
          getAllocationType() == InvoiceAllocationType.NOTDONE) {
        setStatus(InvoiceAllocationStatus.ADJUSTED);
      }
      
      // The change is logged before the field is assigned, so protocol receives the old and the
      // new value.
      protocol("allocationtype", 
          PersistableEnumUtils.toSQLPropertyValue(mAllocationType), 
          PersistableEnumUtils.toSQLPropertyValue(allocationType));

      mAllocationType = allocationType;
    }

    /**
     * Gets the allocation amounts.
     * @return a AllocationAmount
     */
    @Override
    public AllocationAmount[] getAllocationAmounts() {
      
      requireLoaded();
      if(mAllocationAmounts == null) {
        // Amounts are read from the database only for persisted allocations. With a receipt
        // present, the query is given the receipt so that it is kept apart from the allocation
        // amounts.
        if(!isNew()) {
          if(mPaymentReceipt==null) {
            mAllocationAmounts = AllocationAmountPersistencyManager.getAllocationAmounts(this);
          } else {
            mAllocationAmounts = AllocationAmountPersistencyManager.getAllocationAmounts(this, mPaymentReceipt);
          }
        }
          
        // Never null after loading: an empty array is returned when there are no amounts, so
        // callers may loop without checking.
        if(mAllocationAmounts==null) {
          mAllocationAmounts = new com.dravodor.accounting.domain.invoiceallocation.AllocationAmount[0];
        }
      }

      return mAllocationAmounts;
    }

    /**
     * Gets the allocation amounts sorted according to the
     * sort number.
     * @return a AllocationAmount
     */
    @Override
    public AllocationAmount[] getSortedAllocationAmounts() {

      AllocationAmount[] allocationAmounts = getAllocationAmounts();

      // This sorts the cached array in place. Later calls to getAllocationAmounts therefore see
      // the sorted order too.
      if(allocationAmounts!=null && allocationAmounts.length>1) {
        Arrays.sort(allocationAmounts, AllocationAmountComparator.getComparator());
      }
      
      return allocationAmounts;
    }
    
    /**
     * Sets the allocation amounts.
     * @param allocationAmounts to set
     */
    public void setAllocationAmounts(AllocationAmount[] allocationAmounts) 
      throws BusinessDomainException {

      // Sorting numbers are array positions, 0 to n-1, so the order of the given array decides the
      // stored order.
      setSortingNumbers(allocationAmounts);
      
      // Amounts in the current set but missing from the new one are dropped by
      // removeUnusedObjects.
      mAllocationAmounts = 
        PersistentObjectUtils.removeUnusedObjects(getAllocationAmounts(), allocationAmounts).
            toArray(new AllocationAmount[0]);
    }

    /**
     * Sets the allocation amounts.
     * @param allocationAmounts to set
     */
    public void setAllocationAmounts(List<AllocationAmount> allocationAmounts) {

      // This overload neither renumbers the amounts nor drops any that are no longer used.
      mAllocationAmounts = new AllocationAmount[allocationAmounts.size()];
      
      allocationAmounts.toArray(mAllocationAmounts);
    }

    /**
     * @return the invoice allocation's batch
     */
    public Batch getBatch() throws BusinessDomainException {
      if(mBatch==null) {
        // Asking for the batch creates it on first use, which marks it non-empty. Calling getBatch
        // just to check would therefore create a batch; use the empty flag instead.
        mBatch = new Batch(getCompany(), getUser(), true);
        mBatchEmpty=false;
      }
    
      return mBatch;
    }
    
    /**
     * True only until a batch is created or set. rework closes the batch only when this flag is
     * false.
     */
    private boolean getBatchEmpty() {
      return mBatchEmpty;
    }

    /**
     * Sets the batch to null.
     */
    public void setBatchToNull() {
      mBatch=null;
      mBatchEmpty=true;
    }

    /**
     *
     * @param batch the invoice status batch to set
     */
    public void setBatch(Batch batch) {
      mBatch=batch;
      mBatchEmpty=false;
    }

    /**
     * @return the invoice allocation's NL batch
     */
    public Batch getNLBatch() throws BusinessDomainException {
      if(mNLBatch==null) {
        mNLBatch = new Batch(getCompany(), getUser(), true);
        mNLBatchEmpty=false;
      }
    
      return mNLBatch;
    }
    
    private boolean getNLBatchEmpty() {
      return mNLBatchEmpty;
    }

    /**
     * Set the batch of the NL batch to null
     */
    public void setNLBatchToNull() {
      mNLBatch=null;
      mNLBatchEmpty=true;
    }


    /**
     * @return the invoice allocation's NL transfer batch
     */
    public Batch getNLTransferBatch() throws BusinessDomainException {
      if(mNLTransferBatch==null) {
          mNLTransferBatch = new Batch(getCompany(), getUser(), true);
          mNLTransferBatchEmpty=false;
      }
    
      return mNLTransferBatch;
    }
    
    private boolean getNLTransferBatchEmpty() {
      return mNLTransferBatchEmpty;
    }

    /**
     * Returns the user of this invoice allocation.
     */
    private User getUser() {
      
      // Defaults to the user of the current session, looked up once.
      if (mUser == null) {
        mUser = userPersistencyManager.query(
            SessionContext.getInstance().getSession().getUserCode());
      }
      return mUser;
    }
    
    public void setUser(User user) {
        mUser = user;
    }
    
    
    /**
     *  Calculates and sets the conversion rate for the second
     *  currencies
     */
    public void setSeccurrConversionRates(OpenItem paymentReceiptOpenItem){
        
      // Without parallel currencies the four secondary maps stay unset, and their getters return
      // null.
      if (getFinanceSetup().hasParallelCurrencies()) {  
        ConversionRateMap rateMap;

        CurrencyType currencyType = CurrencyType.SECONDARY_CURRENCY_1;

        int i = 0;

        // The loop fills secondary currencies 1 to 4 in order. After the fourth map, currencyType
        // is set to null, which ends the loop.
        while (currencyType != null) {
          rateMap = new ConversionRateMap(getFinanceSetup(), currencyType, 
              InvoiceAllocationExchangeRateResolver.resolveExchangeRateDate(this), 
              paymentReceiptOpenItem, 
              InvoiceAllocationExchangeRateResolver.resolveConversionTableType(this)); 
          if (i == 0) {
            mSeccurr1ConversionRateMap = rateMap;
            currencyType = CurrencyType.SECONDARY_CURRENCY_2;
          }
          else if(i == 1) {
            mSeccurr2ConversionRateMap = rateMap;
            currencyType = CurrencyType.SECONDARY_CURRENCY_3;
          }
          else if(i == 2) {
            mSeccurr3ConversionRateMap = rateMap;
            currencyType = CurrencyType.SECONDARY_CURRENCY_4;
          }
          else if(i == 3) {
            mSeccurr4ConversionRateMap = rateMap;
            currencyType = null;
          }
          i++;
        }
      }
    }

    /**
     *  Make a common conversion rate map
     */
    public ConversionRateMap makeConversionRateMap(){
      // The base map is filled with rates from the receipt and all allocation amounts. Unlike the
      // secondary maps, no receipt open item is passed to the constructor.
      ConversionRateMap conversionRateMap =
          new ConversionRateMap(getFinanceSetup(), CurrencyType.BASE_CURRENCY, 
              InvoiceAllocationExchangeRateResolver.resolveExchangeRateDate(this), 
              null, 
              InvoiceAllocationExchangeRateResolver.resolveConversionTableType(this));

      if(getPaymentReceipt()!=null){
        conversionRateMap.addRate(getPaymentReceipt());
      }
      // getAllocationAmounts is called on every pass. It returns the cached array, so the loop
      // does not reload.
      for(int i = 0; i < getAllocationAmounts().length; i++){
        conversionRateMap.addRate(getAllocationAmounts()[i]);
      }

      return conversionRateMap;
    }

    /**
     *
     * @return seccurr1 conversion rate map for this invoice allocation
     */
    public ConversionRateMap getSeccurr1ConversionRateMap(){
      return mSeccurr1ConversionRateMap;
    }


    /**
     *
     * @return seccurr2 conversion rate map for this invoice allocation
     */
    public ConversionRateMap getSeccurr2ConversionRateMap(){
      return mSeccurr2ConversionRateMap;
    }

    /**
     *
     * @return seccurr3 conversion rate map for this invoice allocation
     */
    public ConversionRateMap getSeccurr3ConversionRateMap(){
      return mSeccurr3ConversionRateMap;
    }
    
    /**
     *
     * @return seccurr4 conversion rate map for this invoice allocation
     */
    public ConversionRateMap getSeccurr4ConversionRateMap(){
      return mSeccurr4ConversionRateMap;
    }

    public boolean isDownPayment(){
      return getAllocationType() == InvoiceAllocationType.DOWNPAYMENT;
    }

    public boolean isInstalment(){
      return getAllocationType() == InvoiceAllocationType.INSTALMENT;
    }

    public boolean isReverseFactoring(){
      return getAllocationType() == InvoiceAllocationType.REVERSE_FACTORING;
    }

    /**
     * A null array is ignored, so setAllocationAmounts(null) still runs removeUnusedObjects.
     */
    private void setSortingNumbers(AllocationAmount[] allocationAmounts) {

      if(allocationAmounts==null) {
        return;
      }
      
      for(int i=0;i<allocationAmounts.length;i++) {
        allocationAmounts[i].setAllocationAmountNumber(i);
      }
    }

    /**
     * Checks if the personal account 'openItemPA' fits the company, the association
     * or the personal account of this invoice allocation.
     */
    private void checkPersonalAccount(PersonalAccount personalAccount, 
        PersonalAccount openItemPA) throws BusinessDomainException{
      // The open item must belong to this company for every allocation type. Association and
      // account checks are skipped for repostings and reverse factoring.
      if(!openItemPA.getAccountingCompany().equals(getCompany())){
    		throw 
    			OpenItemAllocationExceptionMapper.makeOpenItemNotInCompanyDomainException(openItemPA.getCode());
      }
      if (getAllocationType() != InvoiceAllocationType.REPOSTING &&
    	  getAllocationType() != InvoiceAllocationType.REVERSE_FACTORING){
	      if(getAssociation()!=null) {
	        if (!getAssociation().hasAccount(openItemPA)) {
	          
	          throw OpenItemAllocationExceptionMapper.
	    			makePersonalAccountNotInAssociationDomainException(openItemPA.getCode()); 
	        }
	      } else if(!openItemPA.equals(personalAccount)) {
          // Without an association, another personal account is allowed only when sub-accounts are
          // included and that account's direct parent is the allocation's account.
          if (!getWithSubAccounts()) {
            
            throw OpenItemAllocationExceptionMapper.makeAllocationForDifferentPersonalAccountsNotAllowedDomainException();
          }
          
          if (openItemPA.getParentAccount() == null ||
              !openItemPA.getParentAccount().equals(personalAccount)) {
            
            throw OpenItemAllocationExceptionMapper.makeAllocationForDifferentPersonalAccountsNotAllowedDomainException();
          }
        }
      }
    }
    
    /**
     * Checks if the allocation date is within the valid date range of the
     * transactions.
     * @param deleting check is called by deleting
     */
    private void checkAllocationDate(boolean deleting) throws BusinessDomainException{      
      
    	// The && operators bind tighter than ||, so this is true when the date falls before the
    	// block-from date or after the block-to date. A missing bound is not checked.
    	if (getFinanceSetup().getPostBlockDateFrom() != null &&
    	  DateHelper.before(getAllocationDate(),getFinanceSetup().getPostBlockDateFrom()) ||
    	  getFinanceSetup().getPostBlockDateTo() != null &&
    	  DateHelper.after(getAllocationDate(),getFinanceSetup().getPostBlockDateTo())) {

    	  // When deleting, reversal transactions get their own closed-period message. Other
    	  // deletions get the generic message.
    	  if (deleting) {
    	      if (!mReversalTransaction) {
    	       
    	    	  throw OpenItemAllocationExceptionMapper.
    	    			makeDeletingNotPossibleAsAllocationDateIsNotWithinTheValidTransactionPeriodDomainException(
    	    					DateMapper.toString(getAllocationDate()));
    	      	}
    	    	
    	      	throw OpenItemAllocationExceptionMapper.
    	    			makeReverseAllocationFromClosedPeriodDomainException(
    	    					DateMapper.toString(getAllocationDate()));
    	
    	  } else {
    	    
    	      throw OpenItemAllocationExceptionMapper.
                		makeAllocationDateIsNotWithinTheValidTransactionPeriodDomainException(
                				DateMapper.toString(getAllocationDate()));
  	    }
      }
    }
    
    /**
     * The rework calculates the balance of this invoice allocation and adjusts
     * the conversion differences if necessary (residue adjustment in base currency).
     * It must be called once during the creation of an invoice allocation.
     * @exception BusinessDomainException
     */
    public void rework() throws BusinessDomainException {
      rework(true);
    }
    
    /**
     * The rework calculates the balance of this invoice allocation and adjusts
     * the conversion differences if necessary (residue adjustment in base currency).
     * It must be called once during the creation of an invoice allocation.<br>
     * <p>- The batch of the OpenItemAllocation is closed.</p>
     * @param closeBatch close batch automatically
     * @exception BusinessDomainException
     */
    public void rework(boolean closeBatch) throws BusinessDomainException {

      checkAllocationDate(false);

      // Cancellations and placeholders are still date-checked, but skip balancing and posting
      // entirely.
      if(isCancellation() || isPlaceholder()) {
        return;
      }
            
      checkIfEmptyAllocation();
      checkPersonalAccount();
      checkIfTransactionDateAfterAllocationDate();
      calculateTotalAmount();
      checkRemainderOpenItems();
      checkCurrency();

      // The balance must be taken after calculateTotalAmount, because the base currency totals it
      // sums are computed there.
      AllocationBalance allocationBalance = getAllocationBalance();

      // This may throw before anything is added to the open items. An unbalanced allocation
      // therefore leaves no partial changes on the open items.
      checkAndAdjustAllocationBalance(allocationBalance);

      // A foreign currency adjustment is needed when an original-currency residue remains,
      // remainder open items exist, or the items use more than one entered currency. The same flag
      // is passed to every amount below, so all parts of the allocation agree on it.
      boolean generateFCAdjustment = !BigDecimalMapper.isZeroOrNull(allocationBalance.totalAmountOC) ||
                                     getRemainderOpenItems().length>0 || isAllocationInDifferentCurrencies();

      adjustForeignCurrencyAdjustment(generateFCAdjustment);

      // The payment receipt is added to its open item before the allocation amounts. Its foreign
      // currency adjustment runs only after the loop, because it needs the association adjustments
      // the allocation amounts produce in adjustAssociationAdjustment.
      if (getPaymentReceipt() != null) {

        getPaymentReceipt().adjustConversionAdjustment();
        getPaymentReceipt().getOpenItem().addToOpenItem(getPaymentReceipt());
        getPaymentReceipt().checkAllocationAmount();
      }

      for (AllocationAmount allocationAmount : getAllocationAmounts()) { 

        allocationAmount.adjustConversionAdjustment();
        allocationAmount.getOpenItem().addToOpenItem(allocationAmount);
        allocationAmount.checkAllocationAmount();
        allocationAmount.adjustAssociationAdjustment();
        allocationAmount.adjustForeignCurrencyAdjustment(generateFCAdjustment, null); 
        //If the allocation number of the open item has changed, we must take this over to the adjustment lines
        allocationAmount.setAllocationNumberInAdjustments(allocationAmount.getOpenItem().getAllocationNumber());
      }

      String allocationNumberRemainderOI;

      // One allocation number is shared by all remainder open items. It is assigned only to items
      // not yet allocated, so an existing number is never replaced.
      allocationNumberRemainderOI = 
          AllocationNumberManager.getAllocationNumberForRemainderOpenItem(this);

      for (RemainderOpenItem remainderOpenItem : getRemainderOpenItems()) {
        
        remainderOpenItem.adjustAssociationAdjustment();
        remainderOpenItem.adjustForeignCurrencyAdjustment(generateFCAdjustment);
        
        // Repostings keep the allocation numbers of their remainder open items unchanged.
        if(!isReposting()) {
          if(!remainderOpenItem.getOpenItem().getIsAllocated()) {
            remainderOpenItem.getOpenItem().setAllocationNumber(allocationNumberRemainderOI);
          }

          remainderOpenItem.setAllocationNumberInAdjustments(allocationNumberRemainderOI);
        }
      }

      if (getPaymentReceipt() != null) {
        getPaymentReceipt().adjustForeignCurrencyAdjustment(generateFCAdjustment,getAssociationAdjustmentBalance());
        //If the allocation number of the open item has changed, we must take this over to the adjustment lines
        getPaymentReceipt().setAllocationNumberInAdjustments(
            getPaymentReceipt().getOpenItem().getAllocationNumber());
      }

      // The NL batch is not closed here. It is closed inside updateActTaxationData, which
      // repostings and down payments skip.
      if(closeBatch && !getBatchEmpty()) {
        getBatch().close(false);
      }

      if(!getNLTransferBatchEmpty()) {
          getNLTransferBatch().close(false);
      }

      // Repostings and down payments leave the act taxation data as it is.
      if (!isReposting() && !isDownPayment()) {
        updateActTaxationData();
      }
      
      // Effective dates are updated only after all amounts have been added to their open items.
      new PaymentEffectiveDateService(new PaymentEffectiveDateEntriesUpdater()).
          updateEffectiveDatesIfAllocated(this);
      
      setCostUnitForConstructionWork();
    }
    
    /**
     * Sets the cost unit for the payment/receipt open item.
     * This is done only if <i>costing for construction work</i> is enabled,
     * the payment/receipt is no down payment and there are allocation amounts.
     * The first allocated invoice supplies the cost unit and
     * tax code to the down payment/prepaid.
     */
    private void setCostUnitForConstructionWork() throws BusinessDomainException {
      // Only the first allocated invoice supplies the cost unit, tax code and input-tax flag.
      // Invoices after it are ignored.
      if (shouldBeSetCostUnitForConstructionWork() &&
          getAllocationAmounts().length > 0) {
        
        // Set CostUnit for PaymentReceipt OpenItem
        // Only the first AllocationAmount is used
        getPaymentReceipt().getOpenItem().setCostUnit(
            getAllocationAmounts()[0].getOpenItem().getCostUnit(), false);
        // Set DownPaymentTaxCode for PaymentReceipt OpenItem
        getPaymentReceipt().getOpenItem().setDownPaymentTaxCode(
            getAllocationAmounts()[0].getOpenItem().getUsedTaxCode(), false);
        
        getPaymentReceipt().getOpenItem().setIsInputTax(
            (getAllocationAmounts()[0].getOpenItem().getPersonalAccount().isSupplier() ?
             true : false),
            false);
      }
    }
    
    /**
     * Removes the cost unit for the payment/receipt open item.
     * This is done only if <i>costing for construction work</i> is enabled,
     * the payment/receipt is no down payment and the allocation is no placeholder.
     */
    private void removeCostUnitForConstructionWork() throws BusinessDomainException {
      // This is the reverse of setCostUnitForConstructionWork, used when a persisted payment
      // receipt is destroyed. Placeholders never received a cost unit, so they are skipped.
      if (!isPlaceholder() && shouldBeSetCostUnitForConstructionWork()) {
        // Remove CostUnit from PaymentReceipt OpenItem
        getPaymentReceipt().getOpenItem().setCostUnit(null);
        // Remove DownPaymentTaxCode from PaymentReceipt OpenItem
        getPaymentReceipt().getOpenItem().setDownPaymentTaxCode(null);
      }
    }
    
    private boolean shouldBeSetCostUnitForConstructionWork() {
      // Also false for a missing or down-payment receipt, so callers may dereference the receipt
      // once this returns true.
      return 
          getCompany().getFinanceSetup().getCostingForConstructionWork(getPersonalAccount()) 
          && getPaymentReceipt() != null && !getPaymentReceipt().getOpenItem().getIsDownPayment();
    }
    
    private void checkCurrency()  throws BusinessDomainException {
      if(isDownPayment() && isAllocationInDifferentCurrencies()) {
        throw OpenItemAllocationExceptionMapper.makeDownPaymentAllocationInDifferentCurrenciesNotAllowedDomainException();
      }
    }

    /**
     * Skipped when the software setting allows transaction dates after the allocation date.
     * Remainder open items are never checked.
     */
    private void checkIfTransactionDateAfterAllocationDate() throws BusinessDomainException {
      // An allocation of open items with a transaction date after
      // the allocation date is not possible
      boolean checkTransactionDateAfterAllocationDate = 
          !ISoftware.getTransactionDateAfterAllocationDate();
      
      if (getPaymentReceipt() != null) {
        checkTransactionDateAfterAllocationDate(getPaymentReceipt().getOpenItem(), 
            checkTransactionDateAfterAllocationDate);
      }
    
      for (AllocationAmount allocationAmount : getAllocationAmounts()) {
        
        checkTransactionDateAfterAllocationDate(allocationAmount.getOpenItem(), 
                checkTransactionDateAfterAllocationDate);
      }      
    }

    /**
     * Checks if the personal account entries are matching the allocation association
     * or the allocation personal account.
     */
    private void checkPersonalAccount() throws BusinessDomainException {
      
      PersonalAccount personalAccount = getPersonalAccountForCheck();

      if (getPaymentReceipt() != null) { 
        checkPersonalAccount(personalAccount, getPaymentReceipt().getOpenItem().
            getPersonalAccount());
      }
      
      if (getResidueAdjustment() != null) { 
        checkPersonalAccount(personalAccount, getResidueAdjustment().getPersonalAccountEntry().
            getPersonalAccount());
      }
    
      for (AllocationAmount allocationAmount : getAllocationAmounts()) { 
        checkPersonalAccount(personalAccount, allocationAmount.getOpenItem().
            getPersonalAccount());
      }

      for (RemainderOpenItem remainderOpenItem : getRemainderOpenItems()) {
        checkPersonalAccount(personalAccount, remainderOpenItem.getOpenItem().
            getPersonalAccount());
      }      
    }

    /**
     * Creates the association adjustment balance.
     */
    private AssociationAdjustmentBalance getAssociationAdjustmentBalance() {
      
      AssociationAdjustmentBalance associationBalance = 
        new AssociationAdjustmentBalance(getPaymentReceipt(), getFinanceSetup().getBaseCurrency());
        
      for (AllocationAmount allocationAmount : getAllocationAmounts()) {
        associationBalance.addToBalance(allocationAmount.getAssociationAdjustment());
      }

      for (RemainderOpenItem remainderOpenItem : getRemainderOpenItems()) {
        associationBalance.addToBalance(remainderOpenItem.getAssociationAdjustment());
      }
      
      return associationBalance;
    }    

    /**
     * Check remainder open items
     */
    private void checkRemainderOpenItems() throws BusinessDomainException {
      
      for (RemainderOpenItem remainderOpenItem : getRemainderOpenItems()) {
        checkRemainderOpenItem(remainderOpenItem.getOpenItem());
      }
    }
    
    /**
     * Is used for more than one foreign currency in an allocation?
     */
    public boolean isAllocationInDifferentCurrencies() {
      
      // The reference currency is taken from the payment receipt first, then the residue
      // adjustment, then the first allocation amount. Remainder open items are not compared.
      ICurrency foreignCurrency = null;
      
      if (getPaymentReceipt() != null) {
        foreignCurrency = getPaymentReceipt().getOpenItem().getEnteredCurrency();       
      } 
      
      if (getResidueAdjustment() != null) {

        if (foreignCurrency == null) {
          foreignCurrency = getResidueAdjustment().getEnteredCurrency();
        } else {
          if (!foreignCurrency.equals(getResidueAdjustment().getEnteredCurrency())) { 
            return true;
          }
        }
      } 
      
      // When foreignCurrency was already set from the payment receipt or residue adjustment, every
      // allocation amount is compared to it. Otherwise the first amount is compared with itself,
      // which is harmless.
      if (getAllocationAmounts().length > 0) {
        if (foreignCurrency == null) {
          foreignCurrency = getAllocationAmounts()[0].getOpenItem().getEnteredCurrency();
        }
        
        for (AllocationAmount allocationAmount : getAllocationAmounts()) {          
          if (!foreignCurrency.equals(allocationAmount.getOpenItem().getEnteredCurrency())) {            
            return true;
          }
        }
      } 
      
      return false;
    }

    /**
     * Calculate total amounts in base currency
     */
    private void calculateTotalAmount() throws BusinessDomainException {

      if (getPaymentReceipt() != null && !isCurrencyRevaluation()) { 
        getPaymentReceipt().calculateTotalAmount();
      }              
      
      for (AllocationAmount allocationAmount : getAllocationAmounts()) { 
        allocationAmount.adjustDiscountAdjustment();
        allocationAmount.calculateTotalAmount();
      }            
    }
    
    /**
     * Check if allocation is empty
     */
    private void checkIfEmptyAllocation() throws BusinessDomainException{

      // An allocation with no receipt, no amounts and no remainder items is reported as not
      // balanced, with an empty amount.
      if (getPaymentReceipt() == null && getAllocationAmounts().length == 0 &&
          getRemainderOpenItems().length == 0) {
        
        throw OpenItemAllocationExceptionMapper.makeNotBalancedDomainException("");
      }
    }
    
    /**
     * Person account determination for checking matching personal accounts
     */
    private PersonalAccount getPersonalAccountForCheck() {
     
      PersonalAccount personalAccount = null;

      // The reference account comes from the payment receipt, then the first allocation amount,
      // then the first remainder open item. It is null only when all three are empty, which
      // checkIfEmptyAllocation has already ruled out.
      if (getPaymentReceipt() != null) { 
        personalAccount = getPaymentReceipt().getOpenItem().getPersonalAccount();
      } else if (getAllocationAmounts().length > 0) { 
          personalAccount = getAllocationAmounts()[0].getOpenItem().getPersonalAccount();
      } else if (getRemainderOpenItems().length > 0) {
          personalAccount = getRemainderOpenItems()[0].getOpenItem().getPersonalAccount();
      }
      
      return personalAccount;
    }

    /**
     * Accumulates the balance of the payment/receipt, the residue adjustment,
     * the allocation amounts and the remainder open items.
     */
    public AllocationBalance getAllocationBalance() {
      
      AllocationBalance balance = new com.dravodor.accounting.domain.openitemallocationbase.AllocationBalance();
      
      if (getPaymentReceipt() != null) { 
        balance.addToBalance(getPaymentReceipt());
      }
      
      if (getResidueAdjustment() != null) {
        balance.addToBalance(getResidueAdjustment().getPersonalAccountEntry(), 
            getFinanceSetup().hasParallelCurrencies());
      }
    
      for (AllocationAmount allocationAmount : getAllocationAmounts()) { 
        balance.addToBalance(allocationAmount);
      }

      for (RemainderOpenItem remainderOpenItem : getRemainderOpenItems()) {
        // add values from remainder open item to balance
        balance.addToBalance(remainderOpenItem.getOpenItem());
      }
      
      // This forces the original-currency total to zero while leaving the base and secondary
      // totals as they are. The base difference can then be adjusted even if the original-currency
      // amounts do not net out.
      if(getAllocationInOCBalanced()) {
        balance.totalAmountOC = BigDecimal.ZERO;
      }

      return balance;
    }

    /**
     * Checks the allocation balance and adjusts remaining differences
     * in base and secondary currencies.
     * @param balance
     * @throws BusinessDomainException 
     */
    private void checkAndAdjustAllocationBalance(AllocationBalance balance) 
      throws BusinessDomainException {
      
      // A base currency difference is absorbed only in one case: the currency is the same
      // throughout, there is no original-currency residue, and every open item is fully allocated,
      // or the allocation is a down payment or is flagged OC-balanced. Any other difference is
      // rejected with the amount in the message.
      if(balance.totalAmountBC.signum() != 0) {// if not 0

        // display error message for common partial payment/receipt settings
        if(getPersonalAccount().getNegotiatedExchangeRate()) {

            throw OpenItemAllocationExceptionMapper.
              makeNotBalancedDomainException(BigDecimalMapper.toString(balance.totalAmountBC));
        }

        // foreign currency payments/credits must be balanced
        // This can be the residue adjustment ...
        if(isAllocationInDifferentCurrencies() || balance.totalAmountOC.signum() != 0) {

            throw OpenItemAllocationExceptionMapper.
                makeNotBalancedDomainException(BigDecimalMapper.toString(balance.totalAmountBC));
        
        }

        //... or the payment/receipt
        if(!getAllOICompleteAllocated() && !isDownPayment() && 
          !getAllocationInOCBalanced()) {

          throw OpenItemAllocationExceptionMapper.
            makeNotBalancedDomainException(BigDecimalMapper.toString(balance.totalAmountBC));
        }                      

        OpenItemAllocationBalanceManager.adjustBaseBalance(this, 
                CurrencyType.BASE_CURRENCY, balance.totalAmountBC);
      }

      // Allocated balance in second currency1
      if(balance.totalAmountSC1.signum() != 0){// if not 0
        OpenItemAllocationBalanceManager.adjustBaseBalance(this, 
            CurrencyType.SECONDARY_CURRENCY_1, balance.totalAmountSC1);
      }

      // Allocated balance in second currency2
      if(balance.totalAmountSC2.signum() != 0){// if not 0
        OpenItemAllocationBalanceManager.adjustBaseBalance(this, 
            CurrencyType.SECONDARY_CURRENCY_2, balance.totalAmountSC2);
      }

      // Allocated balance in second currency3
      if(balance.totalAmountSC3.signum() != 0){// if not 0
          OpenItemAllocationBalanceManager.adjustBaseBalance(this, 
              CurrencyType.SECONDARY_CURRENCY_3, balance.totalAmountSC3);
      }
      if(balance.totalAmountSC4.signum() != 0){// if not 0
          OpenItemAllocationBalanceManager.adjustBaseBalance(this, 
              CurrencyType.SECONDARY_CURRENCY_4, balance.totalAmountSC4);
      }
    }

    /**
     * Checks if the open items of the payment/receipt and of all allocation
     * amounts are completely allocated.
     */
    private boolean getAllOICompleteAllocated() {
     
      // True only when the receipt and every allocation amount fully use their open items.
      // Remainder open items are not included.
      if (getPaymentReceipt() != null && !getPaymentReceipt().isOICompleteAllocated()) {
        return false;
      }
      
      for (AllocationAmount allocationAmount : getAllocationAmounts()) {
        if (!allocationAmount.isOICompleteAllocated()) {
          return false;
        }
      } 

      return true;
    }

    /**
     * Updates the act taxation data (tax report date) of open items in this
     * invoice allocation.
     * @exception BusinessDomainException
     */
    private void updateActTaxationData() throws BusinessDomainException {
      Date taxReportDate;

      OpenItem payment = getPaymentReceiptForActTaxation();
      
      // The tax report date is the payment's value date, or its document date when there is no
      // value date. Without an actual payment, the allocation date is used.
      if (payment != null) {
        
        taxReportDate = payment.getValueDate();
        if (taxReportDate == null) taxReportDate = payment.getDocumentDate();
      } else {
        taxReportDate = getAllocationDate();
      }
      
      if (getResidueAdjustment() != null) {
        new ActTaxationManager().
          setActTaxation(getResidueAdjustment(), taxReportDate, 
          this, getResidueAdjustment().getPersonalAccountEntry().getBaseAmount());
      }
      
      if(getPaymentReceipt()!=null) {
        getPaymentReceipt().updateActTaxationData(taxReportDate);
      }

      for(int i=0;i<getAllocationAmounts().length;i++) {
        getAllocationAmounts()[i].updateActTaxationData(taxReportDate);
      }

      if(!getNLBatchEmpty()) {
        getNLBatch().close(false);
      }
    }

    /**
     * An allocation of open items with a transaction date after
     * the allocation date is not possible.
     */
    private void checkTransactionDateAfterAllocationDate(OpenItem openItem,
        boolean checkTransactionDateAfterAllocationDate) throws BusinessDomainException{
      if(checkTransactionDateAfterAllocationDate && 
        TransactionHelper.transactionDateBefore(
        getAllocationDate(), getFinancialYear(), 
        openItem.getTransactionDate(), openItem.getFinancialYear())) {

        throw OpenItemAllocationExceptionMapper.makeTransactionDateAfterAllocationDateDomainException(
                StringMapper.toString(openItem.getReferenceNumber()));
      }
    }

    /**
     * check remainder open item
     */
    private void checkRemainderOpenItem(OpenItem remainderOpenItem) 
        throws BusinessDomainException {
      
      BigDecimal originalAmount = remainderOpenItem.getOriginalAmount();
      
      // A remainder open item must have a non-zero amount.
      if (originalAmount == null || originalAmount.signum() == 0) {
        throw OpenItemExceptionMapper.makeAmountOfRemainderOpenItemIsZeroDomainException();
      }
      
      // An amount in FC must be equal to the amount in BC if the currency rate is 1 
      if(remainderOpenItem.getConversionRate().getRate().compareTo(BigDecimal.ONE)==0 &&
          originalAmount.compareTo(remainderOpenItem.getBaseOriginalAmount())!=0) {
        throw ExceptionMapper.makeApplicationException("Amounts in FC und BC must be equal");
      }
      
      // Is the base currency is used for a remainder open item, the currency rate 
      // have to be 1
      if(remainderOpenItem.getEnteredCurrency().
          equals(this.getFinanceSetup().getBaseCurrency())) { 
        if(remainderOpenItem.getConversionRate().getRate().compareTo(BigDecimal.ONE) != 0) {
          throw 
              OpenItemAllocationExceptionMapper.
                makeRemainderOiInvalidRateDomainException(
                  remainderOpenItem.getReferenceNumber());
        }
      }
    }

    /**
     * Returns the payment for act taxation. It is only available if the
     * open item of the payment/receipt is a payment/receipt, else null.
     * @return a OpenItem
     */
    public OpenItem getPaymentReceiptForActTaxation() {
      
      if (getPaymentReceipt() != null && getPaymentReceipt().getOpenItem().isPaymentReceipt()) {
        
        return getPaymentReceipt().getOpenItem();
      }
      
      return null;
    }

    /**
     * Returns the reference number of the payment/receipt. If there is no
     * payment/receipt the reference number of the given open item is used.
     * If even this open item does not have a reference number, 
     * the allocation date is used.
     * @return a String
     */
    public String getReferenceNumberForAdjustment(OpenItem openItem) {

      String result = "";

      // Fallback order for the reference: the receipt's reference, then the given open item's
      // reference, then the allocation date as text.
      if (getPaymentReceipt() != null) {
        result = getPaymentReceipt().getOpenItem().getReferenceNumber();
      } 
      
      if (StringMapper.isNullString(result) && openItem != null) {
        result = openItem.getReferenceNumber();
      }
      
      if (StringMapper.isNullString(result)) {
        result = DateMapper.toString(getAllocationDate());
      }
      
      return result;
    }

    /**
     * Gets the OpenItemStatusManager.
     * @return OpenItemStatusManager
     */
    public OpenItemStatusManager getOpenItemStatusManager(){
      
      if(mOpenItemStatusManager == null){
        mOpenItemStatusManager = new OpenItemStatusManager(getCompany());
      }
      return mOpenItemStatusManager;
    }

    /**
     * Gets the remainder openitems.
     * @return a RemainderOpenItem array
     */
    @Override
    public RemainderOpenItem[] getRemainderOpenItems() {
      if(mRemainderOpenItems == null) {
        if(!isNew()) {
          mRemainderOpenItems = RemainderOpenItemPersistencyManager.getRemainderOpenItems(this);
        }
        
        if(mRemainderOpenItems==null) {
          mRemainderOpenItems = new RemainderOpenItem[0];
        }

        // Instalment remainder items are sorted once, when first loaded. Arrays set later are not
        // sorted again.
        if(mRemainderOpenItems.length>1 && isInstalment()){
          Arrays.sort(mRemainderOpenItems, InstalmentOpenItemComparator.getComparator());
        }
      }
      
      return mRemainderOpenItems;
    }

    /**
     * Sets the remainder openitems.
     * @param openItems is a array of openitems which represents all the remainder openitems.
     */
    public void setRemainderOpenItems(OpenItem[] openItems) throws BusinessDomainException {

      RemainderOpenItem[] remainderOpenItems = getRemainderOpenItems();

      if(openItems==null) {
        openItems=new OpenItem[0];
      }

      Map<String, RemainderOpenItem> remainderOpenItemMap = new HashMap<String, RemainderOpenItem>();

      for(RemainderOpenItem remainderOpenItem : remainderOpenItems) {
        remainderOpenItemMap.put(remainderOpenItem.getOpenItem().getObjectid(), remainderOpenItem);
      }

      List<RemainderOpenItem> newList = new ArrayList<RemainderOpenItem>();

      // New open items get new remainder items. Persisted ones reuse their existing remainder
      // item, matched by objectid. A persisted open item without a matching entry is dropped.
      for(int i=0;i<openItems.length;i++) {
        if(openItems[i].isNew()) {
          newList.add(new RemainderOpenItem(this, openItems[i]));
        }
        else {
          RemainderOpenItem remainderOpenItem = 
              remainderOpenItemMap.get(openItems[i].getObjectid());
          if(remainderOpenItem!=null) {
            remainderOpenItem.makeSaveable();
            remainderOpenItem.setOpenItem(openItems[i]);

            newList.add(remainderOpenItem);
          }
        }
      }

      RemainderOpenItem[] newRemainderOpenItems = new RemainderOpenItem[newList.size()];
      newList.toArray(newRemainderOpenItems);

      List<RemainderOpenItem> changedObjects =
        PersistentObjectUtils.removeUnusedObjects(getRemainderOpenItems(), newRemainderOpenItems);

      mRemainderOpenItems = new RemainderOpenItem[changedObjects.size()];
      changedObjects.toArray(mRemainderOpenItems);
    }

    /**
     * Sets the remainder openitems.
     * @param remainderOpenItems is a array of remainderOpenItems which
     * represents all the remainder open items.
     */
    public void setRemainderOpenItems(RemainderOpenItem[] remainderOpenItems)
        throws BusinessDomainException {

      List<RemainderOpenItem> changedObjects =
          PersistentObjectUtils.removeUnusedObjects(getRemainderOpenItems(), remainderOpenItems);

      mRemainderOpenItems = new RemainderOpenItem[changedObjects.size()];
      changedObjects.toArray(mRemainderOpenItems);
    }

    /**
     * Gets the SequenceNoMappingManager.
     * @return SequenceNoMappingManager
     */
    public SequenceNoMappingManager getSequenceNoMappingManager(){

      if(mSequenceNoMappingManager == null){
        mSequenceNoMappingManager = new SequenceNoMappingManager(getCompany());
      }

      return mSequenceNoMappingManager;
    }
    
    public void setSequenceNoMappingManager(SequenceNoMappingManager manager) {
        
       mSequenceNoMappingManager = manager;
    }
    
    /**
     * @param sequenceNumberForAllocationNumber the sequence number 
     *  for next allocation entry
     */
    public void setSequenceNumberForAllocationNumber(String sequenceNumberForAllocationNumber) {
      mSequenceNumberForAllocationNumber = sequenceNumberForAllocationNumber;
    }

    /**
     * Returns the sequence number for a new allocation number
     */
    public String getSequenceNumberForAllocationNumber() throws BusinessDomainException {
      if(StringMapper.isNullString(mSequenceNumberForAllocationNumber)) {
        mSequenceNumberForAllocationNumber = AllocationNumberManager.getSequenceNumberForAllocationNumber(this);
      }
      
      return mSequenceNumberForAllocationNumber;
    }

    /**
     * Gets the factoring effective date.
     * @return a date
     */
    
    public Date getFactoringESDate() {
      
      requireLoaded();
      return mFactoringESDate;
    }

    /**
     * Sets the factoring effective date.
     */    
    public void setFactoringESDate(Date factoringESDate) {

      protocol("factoringesdate", mFactoringESDate, factoringESDate);

      mFactoringESDate = factoringESDate;
    }

    /**
     * Returns a Comparator which sorts by code, ignoring case.
     * @return a Comparator
     */
    public static Comparator<OpenItemAllocation> getCodeIgnoreCaseComparator() {
      return com.dravodor.accounting.domain.invoiceallocation.
            OpenItemAllocationIgnoreCaseComparatorCode.getComparator();
    }

    /**
     * Returns a Comparator which sorts by short address, ignoring case.
     * @return a Comparator
     */
    public static Comparator<OpenItemAllocation> getShortAddressIgnoreCaseComparator() {
      return com.dravodor.accounting.domain.invoiceallocation.
            OpenItemAllocationIgnoreCaseComparatorShortAddress.getComparator();
    }

    /**
     * Returns a Comparator for instalment open items.
     * @return a Comparator
     */
    public static Comparator<RemainderOpenItem> getInstalmentOpenItemComparator() {
        return InstalmentOpenItemComparator.getComparator();
    }
    
    /**
     * Get the old allocation type.
     * @return an InvoiceAllocationType
     */
    public InvoiceAllocationType getAllocationType_old() {

      requireLoaded();

      return mAllocationType_old;
    }

    /**
     * Sets the reversal payment open item allocation.
     */
    public void setReversalPaymentOpenItemAllocation(OpenItemAllocation reversalPaymentOpenItemAllocation) {
      mReversalPaymentOpenItemAllocation = reversalPaymentOpenItemAllocation;
      mReversalPaymentOpenItemAllocationLoaded = true;
    }

    /**
     * Gets the ReversalPaymentOpenItemAllocation.
     * @return OpenItemAllocation returns the reversal payment OpenItemAllocation.
     */
    public OpenItemAllocation getReversalPaymentOpenItemAllocation() {
      
      requireLoaded();

      // The loaded flag separates "not yet queried" from "queried and found none", so a null
      // result is not fetched again. The setter also sets the flag, so the database is not read
      // after it is called.
      if (!mReversalPaymentOpenItemAllocationLoaded) {
        if (!isNew()) {
        	mReversalPaymentOpenItemAllocation = 
        		ReturnPaymentAllocationRelPersistencyManager.
        			getReversalPaymentOpenItemAllocation(this);
        }
        mReversalPaymentOpenItemAllocationLoaded = true;
      }
      return mReversalPaymentOpenItemAllocation;
    }

    /**
     * @return true if this allocation is a reversal payment.
     */
    public boolean isReversalPayment(){
    	return getAllocationType() == InvoiceAllocationType.REVERSAL_PAYMENT;
    }

    /**
     * Sets the return payment open item allocation.
     */
    public void setReturnPaymentOpenItemAllocation(OpenItemAllocation returnPaymentOpenItemAllocation) {
    	mReturnPaymentOpenItemAllocation = returnPaymentOpenItemAllocation;
    	mReturnPaymentOpenItemAllocationLoaded = true;
    }

    /**
     * Gets the ReturnPaymentOpenItemAllocation.
     * @return OpenItemAllocation returns the return payment OpenItemAllocation.
     */
    public OpenItemAllocation getReturnPaymentOpenItemAllocation() {
      
      requireLoaded();
      
      if (!mReturnPaymentOpenItemAllocationLoaded) {
        if (!isNew()) {
        	mReturnPaymentOpenItemAllocation = 
                ReturnPaymentAllocationRelPersistencyManager.
        			getReturnPaymentOpenItemAllocation(this, true);
        }
        mReturnPaymentOpenItemAllocationLoaded = true;
      }
      return mReturnPaymentOpenItemAllocation;
    }

    /**
     * Gets the PaymentOpenItemAllocation.
     * @return OpenItemAllocation returns the payment OpenItemAllocation.
     */
    public OpenItemAllocation getPaymentOpenItemAllocation() {
      
      requireLoaded();
      
      if (!mPaymentOpenItemAllocationLoaded) {
        if (!isNew()) {
        	mPaymentOpenItemAllocation = 
        		ReturnPaymentAllocationRelPersistencyManager.getPaymentOpenItemAllocation(this);
        }
        mPaymentOpenItemAllocationLoaded = true;
      }
      return mPaymentOpenItemAllocation;
    }

    /**
     * @return the mReturnPaymentStatus
     */
    public ReturnPaymentStatusEnum getReturnPaymentStatus() {
      requireLoaded();
      return mReturnPaymentStatus;
    }

    /**
     * @param returnPaymentStatus the mReturnPaymentStatus to set
     */
    public void setReturnPaymentStatus(ReturnPaymentStatusEnum returnPaymentStatus) {
      mReturnPaymentStatus = returnPaymentStatus;
    }

    public boolean isPostedBack(){
    	// The posted-back and return-payment states are compared by the enum's persisted value
    	// rather than by constant.
    	return getReturnPaymentStatus().value() == 1;
    }

    public boolean isReturnPayment(){
    	return getReturnPaymentStatus().value() == 2;
    }

    public boolean getJournaliseAdjustments() {
      return mJournaliseAdjustments;
    }
    
    public void setJournaliseAdjustments(boolean journaliseAdjustments) {
      mJournaliseAdjustments = journaliseAdjustments;
    }
    public void setFromGenerateDownPayment(boolean fromGenerateDownPayment) {
      mFromGenerateDownPayment = fromGenerateDownPayment;
    }
    
    public boolean getFromGenerateDownPayment() {
      return mFromGenerateDownPayment;
    }

    /**
     * Gets the foreign currency adjustment.
     * @return a PersonalAccountAdjustmentTransaction
     */
    public PersonalAccountAdjustmentTransaction getForeignCurrencyAdjustment() {
      
      requireLoaded();
      
      return mForeignCurrencyAdjustment;
    }

    /**
     * Sets the foreign currency adjustment.
     * @param residueAdjustment to set
     */
    public void setForeignCurrencyAdjustment(PersonalAccountAdjustmentTransaction residueAdjustment) {
     
      // The value is stored without any checks. adjustForeignCurrencyAdjustment replaces it during
      // rework.
      mForeignCurrencyAdjustment = residueAdjustment;
    }

    private void adjustForeignCurrencyAdjustment(boolean generateForeignCurrencyAdjustment) 
        throws BusinessDomainException {
      
      // A foreign currency adjustment exists only with a residue adjustment in a non-base currency
      // and when the caller's flag is set. Otherwise the manager receives false and is passed the
      // existing adjustment.
      boolean mustBeCreated = getResidueAdjustment() != null && 
          !getResidueAdjustment().getEnteredCurrency().equals(getFinanceSetup().getBaseCurrency()) &&
          generateForeignCurrencyAdjustment;

      mForeignCurrencyAdjustment = AdjustmentTransactionManager.adjustConversionAdjustment(
          mustBeCreated, getForeignCurrencyAdjustment(), this, 
          getResidueAdjustment(), null, CurrencyType.FOREIGN_CURRENCY, null);
    }
    
    public void setReversalTransaction(boolean reversalTransaction) {
      mReversalTransaction = reversalTransaction;
    }
    
    public SequenceNo getSequenceNoForAllocation() {
      return getFinanceSetup().getSequenceNoForAllocation();
    }
    
    /**
     * Only the residue and the foreign currency adjustment. getAllAdjustmentTransactions also adds
     * the adjustments of each amount and remainder item.
     */
    public List<PersonalAccountAdjustmentTransaction> getAdjustmentTransactions(){
      List<PersonalAccountAdjustmentTransaction> result = new ArrayList<PersonalAccountAdjustmentTransaction>();

      PersonalAccountAdjustmentTransaction transaction = getResidueAdjustment();
      if (transaction != null) {
        result.add(transaction);
      }

      transaction = getForeignCurrencyAdjustment();
      if (transaction != null) {
        result.add(transaction);
      }

      return result;
    }
    
    public void journalizeAdjustments() throws BusinessDomainException {
      // Placeholders and NOTDONE allocations cannot be journalized.
      if (getAllocationType() == InvoiceAllocationType.PLACEHOLDER ||
          getAllocationType() == InvoiceAllocationType.NOTDONE) {
        throw OpenItemAllocationExceptionMapper.makeJournalizationNotPossibleDomainException();
      }
      // Set before the batches are closed and journalized, so that a save triggered during this
      // step does not rewrite the payment receipt link.
      setUpdateFromClaimPaymentDifferencesSession(true);
      
      List<Batch> batches = getBatches();
      
      // With no adjustments there are no batches, and the call is refused.
      if (batches.isEmpty()) {
        throw OpenItemAllocationExceptionMapper.makeNoAdjutmentsDomainException();
      }
      
      int count=0;
      
      // Each batch counts once for closing and once for journalizing. If none needed either step,
      // the adjustments were already journalized.
      for (Batch batch : batches) {
        if (!batch.getIsClosed()) {
          batch.makeSaveable();
          batch.close();
          count++;
        }
        
        if (!batch.getIsJournalized()) {
          batch.makeSaveable();
          batch.journalize();
          count++;
        }
      }
      
      if (count == 0) {
        throw OpenItemAllocationExceptionMapper.makeAdjustmentsAlreadyJournalizedDomainException();
      }
    }
    
    public List<Batch> getBatches() {
      Map<String, Batch> batchMap = new HashMap<String, Batch>();
      
      List<PersonalAccountAdjustmentTransaction> adjustments = getAllAdjustmentTransactions();
      
      for (PersonalAccountAdjustmentTransaction adjustment : adjustments) {
        // Adjustments in the same batch may hold different Batch instances. The map keys them by
        // objectid so every adjustment is attached to one shared instance.
        Batch batch = batchMap.get(adjustment.getBatch().getObjectid());

        if (batch == null) {
          batch = adjustment.getBatch();
          batchMap.put(batch.getObjectid(), batch);
        }
        
        batch.setTransaction(adjustment);
        adjustment.setBatchWithoutCheck(batch);
      }
      
      List<Batch> result = new ArrayList<Batch>();
      result.addAll(batchMap.values());
      
      return result;
    }
    
    private List<PersonalAccountAdjustmentTransaction> getAllAdjustmentTransactions() {
      List<PersonalAccountAdjustmentTransaction> result = new ArrayList<PersonalAccountAdjustmentTransaction>();
      
      result.addAll(getAdjustmentTransactions());
      
      AllocationAmount paymentReceipt = getPaymentReceipt();
      
      if (paymentReceipt != null) {
        result.addAll(paymentReceipt.getAdjustmentTransactions());
      }
      
      AllocationAmount[] allocationAmounts = getAllocationAmounts();
      
      for (AllocationAmount allocationAmount : allocationAmounts) {
        result.addAll(allocationAmount.getAdjustmentTransactions());
      }
      
      RemainderOpenItem[] remainderOpenItems = getRemainderOpenItems();
      
      for (RemainderOpenItem remainderOpenItem : remainderOpenItems) {
        result.addAll(remainderOpenItem.getAdjustmentTransactions());
      }
      
      return result;
    }
    
    /**
     * Allocation for reverse postings 
     */
    public void setPersonalAccountReposting(PersonalAccountReposting personalAccountReposting) {
      this.mPersonalAccountReposting=personalAccountReposting;
    }
    
    public PersonalAccountReposting getPersonalAccountReposting(){
      return mPersonalAccountReposting;
    }

    public boolean isDownPaymentRequestAllocation() {
      return false;
    }

    private boolean changedReturnPaymentStatus() {
      // Only a loaded (non-new) allocation can change its return payment status; the result is
      // cached in mChangedReturnPaymentStatus so lastExecuteImpl can read it after saveImpl has
      // computed it.
      mChangedReturnPaymentStatus = !isNew() && mReturnPaymentStatus != mReturnPaymentStatus_old;

      return mChangedReturnPaymentStatus;
    }
    
    @Override
    public IInvoiceAllocationAmountBase getPaymentReceiptBase() {
      return getPaymentReceipt();
    }
    
    public IRemainderOpenItemBase[] getRemainderOpenItemBases() {
      return getRemainderOpenItems();
    }
    
    @Override
    public IInvoiceAllocationAmountBase[] getAllocationAmountBases() {
      return getAllocationAmounts();
    }
    
    public boolean isInZ4List() {
      
      // The result is cached on first call and not refreshed. New allocations and placeholders
      // never count as in the list.
      if (isInZ4List == null) {
        isInZ4List = 
            !isNew() && !isPlaceholder() && Z4PaymentPersistencyManager.isInZ4List(this);
      }
      
      return isInZ4List;
    }

    public boolean isDoNotCheckDiscount() {
      return mDoNotCheckDiscount;
    }

    public void setDoNotCheckDiscount(boolean doNotCheckDiscount) {
      this.mDoNotCheckDiscount = doNotCheckDiscount;
    }

}
