package com.dravodor.accounting.domain.openitem;

import com.branerix.igf.core.util.PersistableEnumUtils;
import com.dravodor.accounting.domain.documenttype.DocumentCategoryType;
import com.dravodor.accounting.domain.invoiceallocation.AllocationAmount;
import com.dravodor.accounting.domain.invoiceallocation.IPaymentOpenItem;
import com.dravodor.accounting.domain.invoiceallocation.InvoiceAllocationType;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.DiscountType;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.InvoiceTransaction;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
import com.dravodor.accounting.domain.openitembase.OpenItemHelper;
import com.dravodor.accounting.domain.taxcode.TaxRate;
import com.dravodor.accounting.domain.taxcode.TaxRatePersistencyManager;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBase;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OpenItem extends PersistentObject implements IOpenItem, IPaymentOpenItem {
	
    /**
     * @link aggregationByValue
     */
    private AllocationAmount[] mAllocationAmounts;

    /** OID of the import application. */
    private String mImportApplication;

    /** Flag if the open item is factoring - system to pay the creditor instead of owner of company */
    private boolean mFactoring;
    
    /**
     * notes for factoring
     */
    private String mFactoringNote;

    /** Flag if open item belongs to a final invoice for a down-payment. */
    private boolean mIsDownPaymentFinalInvoice;
    
    private boolean mIsInterestOpenItem;
    
    /** Default cost centre base for journal entry */
    private CostCentreBase mCostCentreBase;

    /** Document category type from source transaction. */
    private DocumentCategoryType mDocumentCategory;

    /** Transaction type from source transaction. */
    private TransactionType mTransactionType;

    /** Payment type. */
    private ModeOfPayment mPaymentType;
    
    /** Discount type. */
    private DiscountType mDiscountType;

    private String mTaxRateOID;
    
    private BigDecimal mTaxAmount;
    private BigDecimal mBaseTaxAmount;

    private BigDecimal mNetAmount;
    
    private Date mWithholdDirectDebitOrPaymentToDate;
    
    private String mDirectDebitOrPaymentDetails;
    
    private Date mWithholdReminderToDate;
    
    private boolean mForcedPayment;
    
    private boolean mIsDiscountable1;
    
    private String mTaxRate2OID;
    
    private BigDecimal mTaxAmount2;  // in original currency
    private BigDecimal mNetAmount2;
    
    private boolean mIsDiscountable2;
    
    private String mTaxRate3OID;
    
    private BigDecimal mTaxAmount3;  // in original currency
    private BigDecimal mNetAmount3;
    
    private boolean mIsDiscountable3;

    private String mTaxRate4OID;
    
    private BigDecimal mTaxAmount4;  // in original currency
    private BigDecimal mNetAmount4;
    
    private boolean mIsDiscountable4;

    private String mTaxRate5OID;
    
    private BigDecimal mTaxAmount5;  // in original currency
    private BigDecimal mNetAmount5;
    
    private boolean mIsDiscountable5;
    
    
	public void setPaymentType(ModeOfPayment paymentType) {
        // Enum values are protocolled in their SQL property form, old value first. This setter
        // does not call requireLoaded.
        protocol("paymentType", PersistableEnumUtils.toSQLPropertyValue(mPaymentType), PersistableEnumUtils
                .toSQLPropertyValue(paymentType));
        mPaymentType = paymentType;
    }	
	
	public Date getWithholdDirectDebitOrPaymentToDate() {
        requireLoaded();
        return mWithholdDirectDebitOrPaymentToDate;
    }
	
	public void setWithholdDirectDebitOrPaymentToDate(Date withholdToDate) {
        protocol("withholddirectdebitorpaymenttodate", mWithholdDirectDebitOrPaymentToDate, withholdToDate);
        mWithholdDirectDebitOrPaymentToDate = withholdToDate;
    }

	public Date getWithholdReminderToDate() {
        requireLoaded();
        return mWithholdReminderToDate;
    }

	public void setWithholdReminderToDate(Date withholdReminderToDate) {
        protocol("withholdremindertodate", mWithholdReminderToDate, withholdReminderToDate);
        mWithholdReminderToDate = withholdReminderToDate;		
	}
	
	public String getDirectDebitOrPaymentDetails() {
        requireLoaded();
        return mDirectDebitOrPaymentDetails;
    }
	
	public void setDirectDebitOrPaymentDetails(String details) {
        protocol("directdebitorpaymentdetails", mDirectDebitOrPaymentDetails, details);
        mDirectDebitOrPaymentDetails = details;
    }
	
	public boolean getForcedPayment() {
        requireLoaded();
        return mForcedPayment;
    }
	
	public void setForcedPayment(boolean forcedPayment) {
        protocol("forcedpayment", mForcedPayment, forcedPayment);
        mForcedPayment = forcedPayment;
    }

    /**
     * @return OID der ImportApplication.
     */
    public String getImportApplication() {
        requireLoaded();
        return mImportApplication;
    }

    public void setImportApplication(String importApplication) {
        protocol("importapplication", mImportApplication, importApplication);
        mImportApplication = importApplication;
    }

    
    /**
     * @return true wenn das open item factoring ist
     */
    public boolean getFactoring() {
        requireLoaded();
        return mFactoring;
    }

    
    public void setFactoring(boolean factoring) {
        protocol("factoring", mFactoring, factoring);
        mFactoring = factoring;
        
    }
    
    public String getFactoringNote() {
        requireLoaded();
        return mFactoringNote;
    }

    
    public void setFactoringNote(String factoringNote) {
        protocol("factoringnote", mFactoringNote, factoringNote);
        mFactoringNote = factoringNote;
    }
    
    /**
     * Datum der Zahlung eines posted OpenItem, ansonsten null.
     */
    public Date getPaymentDate() {
        return OpenItemHelper.getPaymentDate(isPaymentReceipt(), getValueDate(), getDocumentDate());
    }

    /**
     * Datum der Zahlung eines posted OpenItem, ansonsten null. (Wert- oder Belegdatum, je nach
     * preferValueDate-Wert)
     */
    public Date getPaymentDate(boolean preferValueDate) {
        // Only payment receipts have a payment date. The value date is used when preferred and
        // present; otherwise the document date is used.
        if (isPaymentReceipt()) {
        	if (preferValueDate && getValueDate() != null)
        		return getValueDate();
        	else
        		return getDocumentDate();
        }
        else
            return null;
    }

    
    /**
     * Diese Methode berechnet die Anzahl der Tage, um die das OpenItem bezahlt wurde. Ist
     * das Item entsprechend dem Payment Term überfällig, so ist das Ergebnis positiv (Verzugstage)
     * ansonsten negativ (Vorschusstage).
     * 
     * @param paymentDate
     *            Datum der Zahlung
     * 
     * @return int Anzahl der Verzugstage
     */
    public int getOverdueDays(Date paymentDate) {
        // Positive results mean the payment came after the due date; negative results mean it came
        // early.
        return OpenItemHelper.calculateOverdueDays(paymentDate, getDueDate());
    }
    

    /**
     * Method calculates the number of overdue days between the given due date and a reference date
     * (eg date of dunning review).
     * 
     * @param referenceDate Stichtag
     * 
     * @return int Anzahl der Verzugstage
     */
    public int getOverdueDaysForReminderReport(Date referenceDate, Date dueDate) {
       
        return OpenItemHelper.calculateOverdueDays(referenceDate, dueDate);
    }

    
    public boolean getIsInterestOpenItem() {
        requireLoaded();
        return mIsInterestOpenItem;
    }
    
    
    public void setIsInterestOpenItem(boolean isInterestOpenItem) {
    	// The flag can be set only while the object is new; on a persisted item the call is
    	// silently ignored. Unlike most setters, it writes no protocol entry.
    	if (isNew()) {
    		// we only want to change the value during creation
        	mIsInterestOpenItem = isInterestOpenItem;
    	}
    }
    

    public void setCostCentreBase(CostCentreBase costCentreBase) {
        protocol("costCentreBase", mCostCentreBase, costCentreBase);
        mCostCentreBase = costCentreBase;
    }

    
    public CostCentreBase getCostCentreBase() {
        requireLoaded();
        return mCostCentreBase;
    }
    
    
    /**
     * The tax rate if only the first tax rate is set, otherwise null.
     */
    public TaxRate getFixTaxRate() {
        requireLoaded();

        // A fixed tax rate exists only when slot 1 is set and slot 2 is empty. Slots 3 to 5 are
        // not checked.
        if (getTaxRate() != null && getTaxRate2() == null) {
            return getTaxRate();
        }
        return null;
    }

    
    public void setTaxRate(TaxRate taxRate) {
        // The old tax rate is resolved through getTaxRate for the protocol before the new object
        // ID is stored, so the protocol records the rate objects rather than their IDs.
        protocol("taxrate", getTaxRate(), taxRate);
        // Only the object ID is kept; the rate is looked up again on every getTaxRate call.
        mTaxRateOID = PersistentObjectUtils.getObjectidForContainer(taxRate);
    }

    
    public String getTaxRateOID() {
        requireLoaded();
        return mTaxRateOID;
    }

    
    /**
     *  Get the tax rate used to calculate the tax amount.
     */
    @Override
    public TaxRate getTaxRate() {
        requireLoaded();
        TaxRate taxRate = null;
        // A null or blank object ID means no tax rate, and null is returned without a lookup.
        if (!StringMapper.isNullString(mTaxRateOID)) {
            taxRate = TaxRatePersistencyManager.getTaxRate(mTaxRateOID);
        }
        return taxRate;
    }
    
    
    public void setTaxAmount(BigDecimal taxAmount) {
        protocol("taxamount", mTaxAmount, taxAmount);
        mTaxAmount = taxAmount;
    }

    
    public BigDecimal getTaxAmount() {
        requireLoaded();
        return mTaxAmount;
    }
    

    public void setNetAmount(BigDecimal netAmount) {
        protocol("netamount", mNetAmount, netAmount);
        mNetAmount = netAmount;
    }
    

    public BigDecimal getNetAmount() {
        requireLoaded();
        return mNetAmount;
    }
    
    
    public BigDecimal getNetAmountTotal() {
        requireLoaded();
        // Null slots count as zero through toBigDecimal, so the total is defined even when only
        // the first slot is filled.
        return BigDecimalMapper.toBigDecimal(mNetAmount).add(BigDecimalMapper.toBigDecimal(mNetAmount2)).add(BigDecimalMapper.toBigDecimal(mNetAmount3)).add(BigDecimalMapper.toBigDecimal(mNetAmount4)).add(BigDecimalMapper.toBigDecimal(mNetAmount5));
    }
    

    public void setBaseTaxAmount(BigDecimal taxAmount) {
        protocol("basetaxamount", mBaseTaxAmount, taxAmount);
        mBaseTaxAmount = taxAmount;
    }    
      
    
    /**
     * @param baseAmount the amount for which the net amount has to be reevaluated.
     * 
     * @return net amount for the current allocation amount
     */
    public BigDecimal getOpenBaseNetAmount(BigDecimal baseAmount) {
        // A zero or null base amount, or a cash transaction, has no net share. This check also
        // prevents baseAmount.signum() from failing on null further down.
        if (BigDecimalMapper.isZeroOrNull(baseAmount) || (mTransactionType == TransactionType.CASH_TRANSACTION)) {
            return BigDecimal.ZERO;
        }

        boolean negativ = baseAmount.signum() < 0;

        BigDecimal netAmount = getNetAmountTotal();
        // With no net amounts set, the net equals the base amount, so the proportional result
        // comes out as baseAmount² / base original amount.
        if (BigDecimalMapper.isZeroOrNull(netAmount)) {
            // no net amount defined, use the baseAmount as netAmount
            netAmount = baseAmount;
        }

        if (mIsDownPaymentFinalInvoice) {
            // Only the first net and tax slots count here; amounts 2 to 5 are left out of this
            // total.
            BigDecimal altTotalAmount = BigDecimalMapper.toBigDecimal(mNetAmount).add(BigDecimalMapper.toBigDecimal(mTaxAmount));
            
            // The down-payment correction applies only when the first net plus first tax exceeds
            // the original amount in absolute value, meaning the open item holds only part of that
            // total.
            if (altTotalAmount.abs().compareTo(getOriginalAmount().abs()) > 0) {
                // calculate the net value to the downpayment percentage
                netAmount = getOriginalAmount().multiply(mNetAmount).divide(altTotalAmount, 2, RoundingMode.HALF_DOWN);
            }
        }
        
        /**
         * allocation covers the whole openitem-amount --> return total net value
         */
        if (baseAmount.compareTo(getOriginalAmount()) == 0) {
            return netAmount;
        }
        
        // Scales the net amount by the share of the base original amount that this allocation
        // covers, rounded to 2 places. Example: net 100.00, base amount 50.00, base original
        // amount 119.00 gives 100 × 50 / 119 = 42.02. The divide uses the scale of the product,
        // and the setScale then fixes the result to cents.
        BigDecimal result = netAmount.multiply(baseAmount).divide(getBaseOriginalAmount(), RoundingMode.HALF_DOWN).setScale(2, RoundingMode.HALF_DOWN);
        // the result keeps the sign of the base amount
        if ((negativ && result.signum() > 0) || (!negativ && result.signum() < 0)) {
            result = result.negate();
        }
        return result;
    }

    
    /**
     * Der Steuerbetrag zur eingesetzten Basiswährung der Transaktion (enstpricht mTaxAmount
     * für Transaktionen in Basiswährung)
     * 
     * @return BigDecimal Steuerbetrag
     */
    public BigDecimal getBaseTaxAmount() {
        requireLoaded();
        return mBaseTaxAmount;
    }
    
    
    /**
     * Flag if this openitem is for an Item which has discount (skonto)
     */
    public boolean getIsDiscountable1() {
        requireLoaded();
        return mIsDiscountable1;
    }
    
    
    public void setIsDiscountable1(boolean isDiscountable) {
    	// Unlike the amount setters, the discountable flags are assigned without a protocol entry.
    	mIsDiscountable1 = isDiscountable;
    }

    
    public void setTaxRate2(TaxRate taxRate) {
        protocol("taxrate2", getTaxRate2(), taxRate);
        mTaxRate2OID = PersistentObjectUtils.getObjectidForContainer(taxRate);
    }
    
    public String getTaxRate2OID() {
        requireLoaded();
        return mTaxRate2OID;
    }

    /**
     *  Get the tax rate used to calculate the tax amount.
     */
    @Override
    public TaxRate getTaxRate2() {
        requireLoaded();
        TaxRate taxRate = null;
        if (!StringMapper.isNullString(mTaxRate2OID)) {
            taxRate = TaxRatePersistencyManager.getTaxRate(mTaxRate2OID);
        }
        return taxRate;
    }
    
    
    public void setTaxAmount2(BigDecimal taxAmount) {
        protocol("taxamount2", mTaxAmount2, taxAmount);
        mTaxAmount2 = taxAmount;
    }

    
    public BigDecimal getTaxAmount2() {
        requireLoaded();
        return mTaxAmount2;
    }
    

    public void setNetAmount2(BigDecimal netAmount) {
        protocol("netamount2", mNetAmount2, netAmount);
        mNetAmount2 = netAmount;
    }
    

    public BigDecimal getNetAmount2() {
        requireLoaded();
        return mNetAmount2;
    } 

    /**
     *  Flag if this open item is for an Item which has discount (skonto)
     */
    public boolean getIsDiscountable2() {
        requireLoaded();
        return mIsDiscountable2;
    }
    
    
    public void setIsDiscountable2(boolean isDiscountable) {
        mIsDiscountable2 = isDiscountable;
    }
    
	
	public void setTaxRate3(TaxRate taxRate) {
        protocol("taxrate3", getTaxRate3(), taxRate);
        mTaxRate3OID = PersistentObjectUtils.getObjectidForContainer(taxRate);
    }
    
    public String getTaxRate3OID() {
        requireLoaded();
        return mTaxRate3OID;
    }

    /**
     *  Get the tax rate used to calculate the tax amount.
     */
    @Override
    public TaxRate getTaxRate3() {
        requireLoaded();
        TaxRate taxRate = null;
        if (!StringMapper.isNullString(mTaxRate3OID)) {
            taxRate = TaxRatePersistencyManager.getTaxRate(mTaxRate3OID);
        }
        return taxRate;
    }
    
    
    public void setTaxAmount3(BigDecimal taxAmount) {
        protocol("taxamount3", mTaxAmount3, taxAmount);
        mTaxAmount3 = taxAmount;
    }

    
    public BigDecimal getTaxAmount3() {
        requireLoaded();
        return mTaxAmount3;
    }
    

    public void setNetAmount3(BigDecimal netAmount) {
        protocol("netamount3", mNetAmount3, netAmount);
        mNetAmount3 = netAmount;
    }
    

    public BigDecimal getNetAmount3() {
        requireLoaded();
        return mNetAmount3;
    }
    
    /**
     *  Flag if this open item is for an Item which has discount (skonto)
     */
    public boolean getIsDiscountable3() {
        requireLoaded();
        return mIsDiscountable3;
    }
    
    
    public void setIsDiscountable3(boolean isDiscountable) {
        mIsDiscountable3 = isDiscountable;
    }
    
	
	public void setTaxRate4(TaxRate taxRate) {
        protocol("taxrate4", getTaxRate4(), taxRate);
        mTaxRate4OID = PersistentObjectUtils.getObjectidForContainer(taxRate);
    }
    
    public String getTaxRate4OID() {
        requireLoaded();
        return mTaxRate4OID;
    }

    /**
     *  Get the tax rate used to calculate the tax amount.
     */
    @Override
    public TaxRate getTaxRate4() {
        requireLoaded();
        TaxRate taxRate = null;
        if (!StringMapper.isNullString(mTaxRate4OID)) {
            taxRate = TaxRatePersistencyManager.getTaxRate(mTaxRate4OID);
        }
        return taxRate;
    }
    
    
    public void setTaxAmount4(BigDecimal taxAmount) {
        protocol("taxamount4", mTaxAmount4, taxAmount);
        mTaxAmount4 = taxAmount;
    }

    
    public BigDecimal getTaxAmount4() {
        requireLoaded();
        return mTaxAmount4;
    }
    

    public void setNetAmount4(BigDecimal netAmount) {
        protocol("netamount4", mNetAmount4, netAmount);
        mNetAmount4 = netAmount;
    }
    

    public BigDecimal getNetAmount4() {
        requireLoaded();
        return mNetAmount4;
    }
    
    /**
     *  Flag if this open item is for an Item which has discount (skonto)
     */
    public boolean getIsDiscountable4() {
        requireLoaded();
        return mIsDiscountable4;
    }
    
    
    public void setIsDiscountable4(boolean isDiscountable) {
        mIsDiscountable4 = isDiscountable;
    }
    
	
	public void setTaxRate5(TaxRate taxRate) {
        protocol("taxrate5", getTaxRate5(), taxRate);
        mTaxRate5OID = PersistentObjectUtils.getObjectidForContainer(taxRate);
    }
    
    public String getTaxRate5OID() {
        requireLoaded();
        return mTaxRate5OID;
    }

    /**
     *  Get the tax rate used to calculate the tax amount.
     */
    @Override
    public TaxRate getTaxRate5() {
        requireLoaded();
        TaxRate taxRate = null;
        if (!StringMapper.isNullString(mTaxRate5OID)) {
            taxRate = TaxRatePersistencyManager.getTaxRate(mTaxRate5OID);
        }
        return taxRate;
    }
    
    
    public void setTaxAmount5(BigDecimal taxAmount) {
        protocol("taxamount5", mTaxAmount5, taxAmount);
        mTaxAmount5 = taxAmount;
    }

    
    public BigDecimal getTaxAmount5() {
        requireLoaded();
        return mTaxAmount5;
    }
    

    public void setNetAmount5(BigDecimal netAmount) {
        protocol("netamount5", mNetAmount5, netAmount);
        mNetAmount5 = netAmount;
    }
    

    public BigDecimal getNetAmount5() {
        requireLoaded();
        return mNetAmount5;
    }
    
    /**
     *  Flag if this open item is for an Item which has discount (skonto)
     */
    public boolean getIsDiscountable5() {
        requireLoaded();
        return mIsDiscountable5;
    }
    
    
    public void setIsDiscountable5(boolean isDiscountable) {
        mIsDiscountable5 = isDiscountable;
    }
    

    /**
     * Setzt die Dokumentenkategorie der indirekt zugrunde liegenden Transaktion (entweder die Belegart eines Einkaufs-
     * oder eines Verkaufsbelegs oder die Zahlungsart eines Ausgleichs).
     * 
     * @param category Einkaufs- oder Verkaufsbelegart
     */
    public void setDocumentCategory(DocumentCategoryType category) {

        // Assigned without a protocol entry.
        mDocumentCategory = category;
    }

    /**
     * Dokumentenkategorie der indirekt zugrunde liegenden Transaktion.
     */
    public DocumentCategoryType getDocumentCategory() {
        requireLoaded();
        return mDocumentCategory;
    }

    /**
     * Setzt den Transactiontyp der indirekt zugrunde liegenden Transaktion. (Die Information wird aus der
     * PersonalAccountEntry (Haupt)-Transaktion gespiegelt.)
     */
    public void setTransactionType(TransactionType transactionType) {

        // Assigned without a protocol entry. The value also decides whether getOpenBaseNetAmount
        // returns zero for cash transactions.
        mTransactionType = transactionType;
    }
    
    
    /**
     * Transaktiontyp der indirekt zugrunde liegenden Transaktion. (Die Information wird aus der PersonalAccountEntry
     * (Haupt)-Transaktion gespiegelt.)
     */
    public TransactionType getTransactionType() {
        requireLoaded();
        return mTransactionType;
    }
    
    
    public boolean isPaymentReceipt() {
        return OpenItemHelper.isPaymentReceipt(getOpenItemType());
    }

    
    /**
     * The discount type of the invoice transaction, or NO_DISCOUNT if none is known.
     */
    public DiscountType getDiscountType() {
       requireLoaded();
       
       // The discount type is filled lazily from the invoice transaction and cached in the field.
       // Once it has been resolved, or set to NO_DISCOUNT, later changes to the transaction no
       // longer show here.
       if (mDiscountType == null && getPersonalAccountEntry() != null && getPersonalAccountEntry().getTransaction().isInvoiceTransaction())
           mDiscountType = ((InvoiceTransaction) getPersonalAccountEntry().getTransaction()).getDiscountType();
       
       // An unresolved discount type is cached as NO_DISCOUNT, so this getter never returns null.
       if (mDiscountType == null)
           mDiscountType = DiscountType.NO_DISCOUNT;
       
       return mDiscountType;
    }

    
    public void setDiscountType(DiscountType discountType) {
        // Setting null here makes the next getDiscountType call resolve the value again from the
        // transaction.
        mDiscountType = discountType;
    }

    
    /**
     * Entferne eine leere Verrechnung aus den AllocationAmounts
     * 
     * @param allocAmount leerer Verrechnung
     */
    public void removeEmptyAllocationAmount(AllocationAmount allocAmount) {
        // Only allocations of type EMPTY may be removed this way; any other type fails with an
        // application exception.
        if (allocAmount.getOpenItemAllocation().getAllocationType() != InvoiceAllocationType.EMPTY) {
            throw ExceptionMapper.makeApplicationException("removeEmptyAlocationAmount: this is no empty allocation");
        }

        List<AllocationAmount> tempList = new ArrayList<AllocationAmount>();
        for (int i = 0; i < getAllocationAmounts().length; i++) {
            // Entries are matched by object ID, not by reference, so every entry with the same ID
            // is dropped.
            if (!PersistentObjectUtils.haveEqualObjectids(getAllocationAmounts()[i], allocAmount)) {
                tempList.add(getAllocationAmounts()[i]);
            }
        }

        // No entry matched, so the array is left unchanged.
        if (tempList.size() == getAllocationAmounts().length) {
            return;
        }
        AllocationAmount[] newArray = new AllocationAmount[tempList.size()];
        mAllocationAmounts = tempList.toArray(newArray);
    }

    /**
     * Füge eine leere Verrechnung den AllocationAmounts hinzu
     * 
     * @param allocAmount leerer Verrechnung
     */
    public void addEmptyAllocationAmount (AllocationAmount allocAmount) {
        // Only allocations of type EMPTY may be appended. No duplicate check is made, so adding
        // the same allocation twice stores it twice.
        if (allocAmount.getOpenItemAllocation().getAllocationType() != InvoiceAllocationType.EMPTY)
            throw ExceptionMapper.makeApplicationException("addEmptyAllocationAmount: this is no empty allocation");

        // Builds a new array one longer and puts the new allocation last, keeping the existing
        // order.
        AllocationAmount[] newArray = new AllocationAmount[getAllocationAmounts().length + 1];
        for (int i = 0; i < getAllocationAmounts().length; i++) {
            newArray[i] = getAllocationAmounts()[i];
        }
        newArray[newArray.length - 1] = allocAmount; 
        
        mAllocationAmounts = newArray;
    }
}
