/*
 * Turns accounting data into one flat report row: an open item, an allocation against an open
 * item, one nominal ledger entry of a personal account adjustment, or one costing split of such an
 * adjustment. Each constructor fills only the fields its source provides, so the others stay null,
 * false or zero. Open item and allocation amounts are signed through setSign, which leaves debit
 * amounts as they are and makes credit amounts negative. Ledger and costing rows instead keep the
 * base amount as given and carry the direction in the debit flag. The type code is stored
 * unchanged, and the caller decides its meaning.
 */
package com.dravodor.accounting.domain.invoiceallocation.report;

import com.dravodor.accounting.domain.documenttype.DocumentCategoryType;
import com.dravodor.accounting.domain.invoiceallocation.AllocationAmount;
import com.dravodor.accounting.domain.invoiceallocation.PersonalAccountAdjustmentTransaction;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.costing.base.domain.actcostingdata.ActCosting;
import com.dravodor.costing.base.domain.actcostingdata.CostingSplit;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.Date;

public class InvoiceAllocationReportContainer {

	/**
	 * Row kind chosen by the caller; no constructor checks or derives it.
	 */
	private int mType;
	private String mReferencenumber;
	private String mAllocationNumber;
	private Date mDocumentDate;
	private Date mDueDate;
	private BigDecimal mAmount;
	private BigDecimal mBaseAmount;
	/**
	 * Stays null for remainder open items built by the open item constructor.
	 */
	private BigDecimal mOpenAmount;
	private BigDecimal mBaseOpenAmount;
	private BigDecimal mSettlementAmount;
	private BigDecimal mBaseSettlementAmount;
	private BigDecimal mSettlementDiscount;
	private BigDecimal mBaseSettlementDiscount;
	private BigDecimal mConversionRate;
	/**
	 * Base-currency amount, signed by the allocation's direction; only the allocation constructor
	 * fills it.
	 */
	private BigDecimal mCurrencyGainLost;
	private String mCurrency;
	private String mTaxCodeDescription;
	private DocumentCategoryType mDocumentCategory;
	private String mCostCenterDescription;
	private String mCostUnitDescription;
	private String mAccountCode;
	/**
	 * Only the adjustment and costing constructors set this; open item and allocation rows keep
	 * false and show direction through the sign of their amounts instead.
	 */
	private boolean mIsDebit;
	/**
	 * Object id of the adjustment transaction, shared by its ledger and costing rows so a reader
	 * can group them under one adjustment.
	 */
	private String mOidAdjTransaction;
	private String mNote;
	private String mKSeFNumber;
	
	/**
	 * open item
	 */
	public InvoiceAllocationReportContainer(int type, OpenItem oi){
		this.setType(type);
		
		this.setAccountCode(oi.getPersonalAccount().getCode());
		this.setReferencenumber(oi.getReferenceNumber());
		this.setKSeFNumber(oi.getKsefNumber());
		this.setAllocationNumber(oi.getAllocationNumber());
		this.setDocumentDate(oi.getDocumentDate());
		this.setDueDate(oi.getDueDate());
		// Amounts take the open item's direction; for example, a credit item with original amount
		// 100.00 is stored as -100.00, and a debit item stays 100.00.
		this.setAmount(setSign(oi.getOriginalAmount(), oi.getIsDebit()));
		this.setBaseAmount(setSign(oi.getBaseOriginalAmount(), oi.getIsDebit()));
		// Remainder items leave both open amounts unset, so the report shows no open balance for
		// them.
		if(!oi.getIsRemainder()){
			this.setOpenAmount(setSign(oi.getOpenAmount(), oi.getIsDebit()));
			this.setBaseOpenAmount(setSign(oi.getBaseOpenAmount(), oi.getIsDebit()));
		}
		this.setCurrency(oi.getEnteredCurrency().getCode());
		// Stores the inverse of the item's conversion rate rather than the rate itself.
		this.setConversionRate(oi.getConversionRate().getInverseRate());
	}
	
	/**
	 * allocation
	 */
	public InvoiceAllocationReportContainer(int type, AllocationAmount allocationAmount){
		
		OpenItem oi = allocationAmount.getOpenItem();
		
		this.setType(type);

		this.setAccountCode(oi.getPersonalAccount().getCode());
		this.setReferencenumber(oi.getReferenceNumber());
		this.setKSeFNumber(oi.getKsefNumber());
		this.setAllocationNumber(oi.getAllocationNumber());
		this.setDocumentDate(oi.getDocumentDate());
		this.setDueDate(oi.getDueDate());
		this.setAmount(setSign(oi.getOriginalAmount(), oi.getIsDebit()));
		this.setBaseAmount(setSign(oi.getBaseOriginalAmount(), oi.getIsDebit()));
		
		// Unlike the open item constructor, open amounts are filled here even when the item is a
		// remainder.
		this.setOpenAmount(setSign(oi.getOpenAmount(), oi.getIsDebit()));
		this.setBaseOpenAmount(setSign(oi.getBaseOpenAmount(), oi.getIsDebit()));
		
		this.setCurrency(oi.getEnteredCurrency().getCode());
		this.setConversionRate(oi.getConversionRate().getInverseRate());
		
		// Settlement figures are signed by the allocation's own debit flag, not the open item's,
		// so a settlement can carry the opposite sign to the item amount on the same row.
		this.setSettlementAmount(setSign(allocationAmount.getForeignSettlementAmount(), allocationAmount.getIsDebit()));
		this.setBaseSettlementAmount(setSign(allocationAmount.getBaseSettlementAmount(), allocationAmount.getIsDebit()));
		this.setSettlementDiscount(setSign(allocationAmount.getForeignDiscount(), allocationAmount.getIsDebit()));
		this.setBaseSettlementDiscount(setSign(allocationAmount.getBaseDiscount(), allocationAmount.getIsDebit()));
		this.setCurrencyGainLost(setSign(allocationAmount.getBaseConversionAmount(), allocationAmount.getIsDebit())); //kurzovy zisk/ztrata
	}
	
	/**
	 * adjustment
	 */
	public InvoiceAllocationReportContainer(int type, PersonalAccountAdjustmentTransaction adjTransaction, NominalLedgerEntry entry){
		
		this.setType(type);
		
		this.setOidAdjTransaction(adjTransaction.getObjectid());
		// The account code comes from the ledger entry's nominal account, not from a personal
		// account as in the open item rows.
		this.setAccountCode(entry.getAccount().getNominalLedgerItemCode());
		this.setReferencenumber(adjTransaction.getReferenceNumber());
		this.setDocumentDate(adjTransaction.getDocumentDate());
		// Kept unsigned; the entry's direction is stored separately in the debit flag.
		this.setBaseAmount(entry.getBaseAmount());
		// Tax code is only filled when the entry has a tax rate; otherwise the description stays
		// null.
		if(entry.getTaxRate() != null){
			this.setTaxCodeDescription(entry.getTaxRate().getTaxCode().getCode());
		}
		this.setDocumentCategory(adjTransaction.getDocumentCategory());
		this.setNote(entry.getDescription());
		this.setIsDebit(entry.getIsDebit());
	}
	
	/**
	 * Costing
	 */
	public InvoiceAllocationReportContainer(int type, PersonalAccountAdjustmentTransaction adjTransaction, ActCosting actCosting, CostingSplit split) throws BusinessDomainException{
		
		this.setType(type);
		
		this.setOidAdjTransaction(adjTransaction.getObjectid());
		this.setBaseAmount(split.getBaseAmount());
		this.setIsDebit(actCosting.getIsDebit());
		
		// Note is built from the cost centre and cost unit codes: centre "C1" with unit "U2" gives
		// "C1/U2", only a unit gives "/U2", only a centre gives "C1", and neither gives an empty
		// string.
		String note = "";
		if (split.getCostCentre() != null) {
			// Uses the cost centre's current identifier code, which is also the start of the note.
			this.setCostCenterDescription(split.getCostCentre().getCurrentIdentifier().getCode());
			note = this.getCostCenterDescription();
		}
		if (split.getCostUnit() != null) {
			this.setCostUnitDescription(split.getCostUnit().getCode());
			// A unit code that StringMapper reports as a null string is still stored as the
			// description but adds nothing to the note, so no stray slash appears.
			if (!StringMapper.isNullString(this.getCostUnitDescription())) {
				note = note + "/" + this.getCostUnitDescription();
			}
		}
		this.setNote(note);
	}
	
    public String getAccountCode() {
		return mAccountCode;
	}

	public void setAccountCode(String accountCode) {
		mAccountCode = accountCode;
	}

	public BigDecimal getAmount() {
		return mAmount;
	}

	public void setAmount(BigDecimal amount) {
		mAmount = amount;
	}

	public BigDecimal getBaseAmount() {
		return mBaseAmount;
	}

	public void setBaseAmount(BigDecimal baseAmount) {
		mBaseAmount = baseAmount;
	}

	public BigDecimal getConversionRate() {
		return mConversionRate;
	}

	public void setConversionRate(BigDecimal conversionRate) {
		mConversionRate = conversionRate;
	}

	public String getCostCenterDescription() {
		return mCostCenterDescription;
	}

	public void setCostCenterDescription(String costCenterDescription) {
		mCostCenterDescription = costCenterDescription;
	}

	public String getCostUnitDescription() {
		return mCostUnitDescription;
	}

	public void setCostUnitDescription(String costUnitDescription) {
		mCostUnitDescription = costUnitDescription;
	}

	public String getCurrency() {
		return mCurrency;
	}

	public void setCurrency(String currency) {
		mCurrency = currency;
	}

	public BigDecimal getCurrencyGainLost() {
		return mCurrencyGainLost;
	}

	public void setCurrencyGainLost(BigDecimal currencyGainLost) {
		mCurrencyGainLost = currencyGainLost;
	}

	public Date getDocumentDate() {
		return mDocumentDate;
	}

	public void setDocumentDate(Date documentDate) {
		mDocumentDate = documentDate;
	}

	public Date getDueDate() {
		return mDueDate;
	}

	public void setDueDate(Date dueDate) {
		mDueDate = dueDate;
	}

	public BigDecimal getOpenAmount() {
		return mOpenAmount;
	}

	public void setOpenAmount(BigDecimal openAmount) {
		mOpenAmount = openAmount;
	}

	public BigDecimal getBaseOpenAmount() {
		return mBaseOpenAmount;
	}

	public void setBaseOpenAmount(BigDecimal baseOpenAmount) {
		mBaseOpenAmount = baseOpenAmount;
	}

	public String getReferencenumber() {
		return mReferencenumber;
	}

	public void setReferencenumber(String referencenumber) {
		mReferencenumber = referencenumber;
	}
	
	public String getKSeFNumber() {
		return mKSeFNumber;
	}
	
	public void setKSeFNumber(String ksefNumber) {
		mKSeFNumber = ksefNumber;
	}

	public BigDecimal getSettlementDiscount() {
		return mSettlementDiscount;
	}

	public void setSettlementDiscount(BigDecimal settlementDiscount) {
		mSettlementDiscount = settlementDiscount;
	}

	public BigDecimal getBaseSettlementDiscount() {
		return mBaseSettlementDiscount;
	}

	public void setBaseSettlementDiscount(BigDecimal baseSettlementDiscount) {
		mBaseSettlementDiscount = baseSettlementDiscount;
	}

	public String getTaxCodeDescription() {
		return mTaxCodeDescription;
	}

	public void setTaxCodeDescription(String taxCodeDescription) {
		mTaxCodeDescription = taxCodeDescription;
	}

	public int getType() {
		return mType;
	}

	public void setType(int type) {
		mType = type;
	}

	public BigDecimal getSettlementAmount() {
		return mSettlementAmount;
	}

	public void setSettlementAmount(BigDecimal settlementAmount) {
		mSettlementAmount = settlementAmount;
	}

	public BigDecimal getBaseSettlementAmount() {
		return mBaseSettlementAmount;
	}

	public void setBaseSettlementAmount(BigDecimal baseSettlementAmount) {
		mBaseSettlementAmount = baseSettlementAmount;
	}

	/**
	 * Meaningful only for adjustment and costing rows; see the field comment.
	 */
	public boolean getIsDebit() {
		return mIsDebit;
	}

	public void setIsDebit(boolean isDebit) {
		mIsDebit = isDebit;
	}

	public DocumentCategoryType getDocumentCategory() {
		return mDocumentCategory;
	}

	public void setDocumentCategory(DocumentCategoryType documentCategory) {
		mDocumentCategory = documentCategory;
	}

	public String getOidAdjTransaction() {
		return mOidAdjTransaction;
	}

	public void setOidAdjTransaction(String oidAdjTransaction) {
		mOidAdjTransaction = oidAdjTransaction;
	}

	public String getNote() {
		return mNote;
	}

	public void setNote(String note) {
		mNote = note;
	}

	/**
	 * Applies the row sign convention: a debit amount is returned unchanged and a credit amount is
	 * negated, so 250.00 with isDebit false becomes -250.00. The argument itself is not changed,
	 * because BigDecimal is immutable and negate returns a new value.
	 */
	private BigDecimal setSign(BigDecimal originalAmount, boolean isDebit) {
		BigDecimal result = originalAmount;
		if (!isDebit) {
			result = result.negate();
		}
		return result;
	}

	public String getAllocationNumber() {
		return mAllocationNumber;
	}

	public void setAllocationNumber(String allocationNumber) {
		mAllocationNumber = allocationNumber;
	}
	
}
