package com.dravodor.accounting.domain.openitem;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.invoiceallocation.IPaymentOpenItem;
import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocation;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.cancellation.CancellationContext;
import com.dravodor.accounting.domain.openitem.service.OpenItemCurrentStatusService;
import com.dravodor.accounting.domain.openitembase.OpenItemSecondaryCurrencyAmounts;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

public class OpenItem extends PersistentObject implements IOpenItem, IPaymentOpenItem {

	public final static String CLASSNAME = OpenItem.class.getName();
	
    private final OpenItemValidator validator            = new OpenItemValidator();
   	// -----------------------------------------------------------------------
	// attributes
	// -----------------------------------------------------------------------
	private AccountingCompany mCompany;
	private PersonalAccountEntry mPersonalAccountEntry;
	private boolean mInProcessing;
	private int mTransactionPersistencyType;
	
	/**
	 * Builds the reversing open item for a cancellation: same amounts, currencies and terms as the
	 * source, but on the opposite debit/credit side and dated by the cancellation context.
	 */
	public OpenItem(OpenItem source, CancellationContext context) throws BusinessDomainException {
		super(6);
		mTransactionPersistencyType = 0;
		mCompany = source.getCompany_2();
		mPersonalAccountEntry = null;
		mInProcessing = false;
		setIsCancellation(false);
		// The debit flag is inverted so that this item offsets the source item on the personal
		// account.
		setIsDebit(!source.getIsDebit());
		setOpenItemType(source.getOpenItemType());
		setTransactionDate(context.getTransactionDate());
		setFinancialYear(context.getFinancialYear());
		OpenItemSecondaryCurrencyAmounts   seccurrOriginalAmounts= new OpenItemSecondaryCurrencyAmounts(
				                                      source.getSeccurr1OriginalAmount(),
				                                      source.getSeccurr2OriginalAmount(),
				                                      source.getSeccurr3OriginalAmount(),
				                                      source.getSeccurr4OriginalAmount());
		setBaseOriginalAmount(source.getBaseOriginalAmount(),seccurrOriginalAmounts );
		setOriginalAmount(source.getOriginalAmount());
		// The open amount starts at the full original amount, so the reversing item is entirely
		// unallocated when created.
		setOpenAmount(source.getOriginalAmount());
		// The base open amount reuses the same secondary-currency amounts as the base original
		// amount, so every currency starts fully open.
		setBaseOpenAmount(source.getBaseOriginalAmount(),seccurrOriginalAmounts);
		
		setEnteredCurrency(source.getEnteredCurrency());
		setConversionRate(source.getConversionRate_2());
		setSeccurr1ConversionRate(source.getSeccurr1ConversionRate());
		setSeccurr2ConversionRate(source.getSeccurr2ConversionRate());
		setSeccurr3ConversionRate(source.getSeccurr3ConversionRate());
		setSeccurr4ConversionRate(source.getSeccurr4ConversionRate());
		// The new item always starts unallocated, whatever the allocation state of the source.
		setIsAllocated(false);
		setReferenceNumber(source.getReferenceNumber());
		setPersonalAccount(source.getPersonalAccount());
	
		setSequenceNumber(source.getSequenceNumber());
		setProcessID(source.getProcessID());
		setIsUnfinished(source.isUnfinished());
		setDocumentDate(source.getDocumentDate());
		// The transaction type is left null rather than copied from the source.
		setTransactionType(null);

		setTaxDate(source.getTaxDate());
		setNote(source.getNote());
		setIsInputTax(source.getIsInputTax());
		setDueDate(source.getDueDate());
		setValueDate(source.getValueDate());

		setDiscountType(source.getDiscountType());
		setDiscountableAmount(source.getDiscountableAmount());
		setDiscountableBaseAmount(source.getDiscountableBaseAmount());
		setDiscount1(source.getDiscount1());
		setDiscount2(source.getDiscount2());
		setDiscount3(source.getDiscount3());
		setTermOfPayment(source.getTermOfPayment());
		setBankAddress(source.getBankAddress());
		setPaymentType(source.getPaymentType());
		setWithholdDirectDebitOrPaymentToDate(source.getWithholdDirectDebitOrPaymentToDate());
		setWithholdReminderToDate(source.getWithholdReminderToDate());
		setForcedPayment(source.getForcedPayment());
		setDirectDebitOrPaymentDetails(source.getDirectDebitOrPaymentDetails());
		setOneOffAccountAddress(source.getOneOffAccountAddress());
		setFactoring(source.getFactoring());
		setFactoringNote(source.getFactoringNote());
		setInstalmentNumber(source.getInstalmentNumber());
		setAnalysisCodes(source.getAnalysisCodes(), false, false);
		setIsDownPayment(source.isDownPayment());		
		setDownPaymentDiscountAmount(source.getDownPaymentDiscountAmount());
		setDownPaymentBaseDiscountAmount(source.getDownPaymentBaseDiscountAmount());
		setDownPaymentTaxCode(source.getDownPaymentTaxCode());
		setIsDownPaymentFinalInvoice(source.getIsDownPaymentFinalInvoice());
		setRemainderTaxCode(source.getRemainderTaxCode());
		setBankStatementData(source.getBankStatementData());
		setIsOpeningBalance(source.getIsOpeningBalance());
		setDeliveryAddress(source.getDeliveryAddress());
		setDunningAddress(source.getDunningAddress());
		setRepresentative(source.getRepresentative());
		setServiceTypeAWV(source.getServiceTypeAWV());
		setIsInterestOpenItem(source.isInterestOpenItem());
		setTaxRate(source.getFixedTaxRate());
		setTaxAmount(source.getTaxAmount());
		setBaseTaxAmount(source.getBaseTaxAmount());
		setExcludeFromCentralizedPayment((source.getExcludeFromCentralizedPayment()));
		setDownPaymentBaseTaxAmount(source.getDownPaymentBaseTaxAmount());
		setDownPaymentTaxAmount(source.getDownPaymentTaxAmount());
		setPurchaseInvoiceRegisterStatus(source.getPurchaseInvoiceRegisterStatus());	
	}


    protected void load() {
    	// Recurring and bank-statement-posting items are never loaded through the persistency
    	// manager; reaching this point for one is treated as an application error.
    	if(this.getIsRecurring() || this.getIsBankStatementPosting()) {
    		throw ExceptionMapper.makeApplicationException("openitem.load: should not be called");
    	}
    	OpenItemPersistencyManager.load(this);
    }


	protected void destroyImpl() throws BusinessDomainException {
		requireLoaded();
		validator.checkForDestroy(this);
		// A placeholder allocation that belongs to this item is made saveable and destroyed
		// together with it.
		OpenItemAllocation placeholderAllocation = getPlaceholderAllocation();
		if (placeholderAllocation != null) {

			placeholderAllocation.makeSaveable();
			placeholderAllocation.destroy();

		}
		// A one-off bank address is destroyed only when this item is the single open item that
		// still uses it (count of 1), so an address shared with other items survives.
		if (getBankAddress() != null && getBankAddress().getIsOneOffAddress() && OpenItemPersistencyManager.countOpenItemsUsingBankAddress(getBankAddress()) == 1L) {
			getBankAddress().makeSaveable();
			getBankAddress().destroy();

		}
	}
	

    protected void deleteImpl() {
    	// Recurring and bank-statement-posting items are never deleted through the persistency
    	// manager, matching the rule in load and saveImpl.
    	if(!this.getIsRecurring() && !this.getIsBankStatementPosting())
    		OpenItemPersistencyManager.delete(this);
    }

    @Override
    public   String getClassName() {
        return CLASSNAME;
    }
    
    @Override
    public  String getDomainKey() {
        // The domain key joins personal account, document date and reference number with "/"; two
        // items that share all three get the same key.
        return getPersonalAccount().getDomainKey() + "/" + DateMapper.toString(getDocumentDate()) + "/"  + StringMapper.toString(getReferenceNumber());
    }
    
    protected void saveImpl() {
    	// Recurring and bank-statement-posting items are skipped on save, in line with load and
    	// deleteImpl.
    	if(this.getIsRecurring() || this.getIsBankStatementPosting()) {
    		return;
    	}
		OpenItemPersistencyManager.save(this);
		// Only items that already existed before this save are registered for the last-execute
		// step; a new item skips it.
		if (!isNew()) {
			registerForLastExecute();
		}
    }
    protected void lastExecuteImpl() throws BusinessDomainException {
		// A new item has no allocation state to bring up to date, so it returns at once; this
		// matches the registration rule in saveImpl.
		if (isNew()){
			return;
		}
		
		new OpenItemCurrentStatusService().updateAllocationIfRequired(this);
    }
 
   
}
