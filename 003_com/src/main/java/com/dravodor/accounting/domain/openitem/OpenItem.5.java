package com.dravodor.accounting.domain.openitem;

import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.invoiceallocation.IPaymentOpenItem;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionExceptionMapper;
import com.dravodor.accounting.domain.openitembase.OpenItemSecondaryCurrencyAmounts;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountBankAddress;
import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.accounting.domain.taxcode.TaxCodePersistencyManager;
import com.dravodor.accounting.domain.termsofpayment.ITermOfPayment;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.domain.isoftware.ISoftware;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OpenItem extends PersistentObject implements IOpenItem, IPaymentOpenItem {

	private OpenItemType mOpenItemType;
	private String mNote;

	private BigDecimal mBaseOpenAmount;
	private BigDecimal mSeccurr1OpenAmount;
	private BigDecimal mSeccurr2OpenAmount;
	private BigDecimal mSeccurr3OpenAmount;
	private BigDecimal mSeccurr4OpenAmount;

	private boolean mIsAllocated;
	private Date mCompleteAllocationDate;
	private FinancialYear mCompleteAllocationYear;
	private String mAllocationNumber;
	private boolean mIsCancelled;
	private boolean mIsCancel;

	private CustSupAddress mOneOffAccountAddress;
	private int mInstalmentNumber;
	private String[] mAnalysisCodes;
	private boolean mIsDownPayment;
	private BigDecimal mDownPaymentDiscountAmount;

	private BigDecimal mDownPaymentBaseDiscountAmount;

	private String mDownPaymentTaxCodeOID;
	private BigDecimal mDownPaymentTaxAmount;
	private BigDecimal mDownPaymentBaseTaxAmount;
	private String mRemainderTaxCodeOID;

	private boolean mIsUnfinished;
	private BankAccount mBankAccount;
	private ModeOfPayment mPaymentType;

	private PersonalAccountBankAddress mBankAddress;
	private Date mDueDate;
	private Date mValueDate;

	private OpenItemCurrentStatus mCurrentStatus;

	private ITermOfPayment mTermOfPayment;

	private BigDecimal mDiscountableAmount;

	private BigDecimal mDiscountableBaseAmount;

	private OpenItemDiscount mDiscount1;

	private OpenItemDiscount mDiscount2;

	private OpenItemDiscount mDiscount3;
	private BigDecimal mDownPaymentAmount;


	/**
	 * Stores the base open amount and all four secondary-currency open amounts as one unit. A null
	 * base amount becomes zero, while the secondary amounts stay null when no holder is given.
	 * Amounts are checked only for remainder items and only when checkAmount is set. Every check
	 * runs before any field is written, so a rejected amount leaves all five fields unchanged.
	 */
	private void setBaseOpenAmount(BigDecimal baseOpenAmount, OpenItemSecondaryCurrencyAmounts seccurrOpenAmounts, boolean checkAmount)
	throws BusinessDomainException {

		if (baseOpenAmount == null) {
			baseOpenAmount = BigDecimal.ZERO;
		}
		BigDecimal seccurr1OpenAmount = null;
		BigDecimal seccurr2OpenAmount = null;
		BigDecimal seccurr3OpenAmount = null;
		BigDecimal seccurr4OpenAmount = null;
		if (seccurrOpenAmounts != null) {
			seccurr1OpenAmount = seccurrOpenAmounts.mSeccurr1Amount;
			seccurr2OpenAmount = seccurrOpenAmounts.mSeccurr2Amount;
			seccurr3OpenAmount = seccurrOpenAmounts.mSeccurr3Amount;
			seccurr4OpenAmount = seccurrOpenAmounts.mSeccurr4Amount;
		}
		if (checkAmount && getIsRemainder()) {

			checkAmount(baseOpenAmount);
			checkAmount(seccurr1OpenAmount);
			checkAmount(seccurr2OpenAmount);
			checkAmount(seccurr3OpenAmount);
			checkAmount(seccurr4OpenAmount);

		}

		mBaseOpenAmount = baseOpenAmount;
		mSeccurr1OpenAmount = seccurr1OpenAmount;
		mSeccurr2OpenAmount = seccurr2OpenAmount;
		mSeccurr3OpenAmount = seccurr3OpenAmount;
		mSeccurr4OpenAmount = seccurr4OpenAmount;
	}


	/**
	 * Unlike setBaseOpenAmount, this runs no amount check and writes no protocol entry. A null
	 * holder clears all four secondary amounts to null.
	 */
	public void setSeccurrOpenAmounts(OpenItemSecondaryCurrencyAmounts seccurrOpenAmounts) {
		BigDecimal seccurr1OpenAmount = null;
		BigDecimal seccurr2OpenAmount = null;
		BigDecimal seccurr3OpenAmount = null;
		BigDecimal seccurr4OpenAmount = null;
		if (seccurrOpenAmounts != null) {
			seccurr1OpenAmount = seccurrOpenAmounts.mSeccurr1Amount;
			seccurr2OpenAmount = seccurrOpenAmounts.mSeccurr2Amount;
			seccurr3OpenAmount = seccurrOpenAmounts.mSeccurr3Amount;
			seccurr4OpenAmount = seccurrOpenAmounts.mSeccurr4Amount;
		}
		mSeccurr1OpenAmount = seccurr1OpenAmount;
		mSeccurr2OpenAmount = seccurr2OpenAmount;
		mSeccurr3OpenAmount = seccurr3OpenAmount;
		mSeccurr4OpenAmount = seccurr4OpenAmount;
	}

	public String getNote() {
		requireLoaded();
		return mNote;
	}

	public void setNote(String note) {
		protocol("note", mNote, note);
		mNote = note;
	}

	public int getInstalmentNumber() {
		requireLoaded();
		return mInstalmentNumber;
	}

	public void setInstalmentNumber(int instalmentNumber) {
		protocol("instalmentnumber", mInstalmentNumber, instalmentNumber);
		mInstalmentNumber = instalmentNumber;
	}

	public String[] getAnalysisCodes() {
		requireLoaded();
		return mAnalysisCodes;
	}

	public void setAnalysisCodes(String[] codes) throws BusinessDomainException {
		setAnalysisCodes(codes, false); 
	}


	public void setAnalysisCodes(String[] codes, boolean usePreset)
	throws BusinessDomainException {
		setAnalysisCodes(codes, usePreset, true);
	}

	public void setAnalysisCodes(String[] codes, boolean usePreset, boolean withCheck)
	throws BusinessDomainException {
		// The personal account checks the codes and may return different ones. The returned array
		// is stored, not the argument.
		mAnalysisCodes = getPersonalAccount().checkPersonalAccountOpenItemCodes(codes, withCheck, usePreset); 
	}

	public boolean getIsAllocated() {
		requireLoaded();
		return mIsAllocated;
	}

	public void setIsAllocated(boolean isAllocated) {
		mIsAllocated = isAllocated;
	}

	@Override
	public BankAccount getBankAccount() {
		requireLoaded();
		return mBankAccount;
	}

	public void setBankAccount(BankAccount bankAccount) {
		protocol("bankaccount", mBankAccount, bankAccount);
		mBankAccount = bankAccount;
	}

	public boolean getIsDownPayment() {
		requireLoaded();
		return mIsDownPayment;
	}

	public void setIsDownPayment(boolean isDownPayment) {
		protocol("isdownpayment", mIsDownPayment, isDownPayment);
		mIsDownPayment = isDownPayment;
	}

	/**
	 * True only for remainder invoices and remainder credit notes. It controls whether
	 * setBaseOpenAmount checks amounts.
	 */
	public boolean getIsRemainder() {
		return getOpenItemType() == OpenItemType.REMAINDER_CREDITNOTE || getOpenItemType() == OpenItemType.REMAINDER_INVOICE;
	}

	public String getRemainderTaxCodeOID() {
		requireLoaded();
		return mRemainderTaxCodeOID;
	}

	@Override
	public TaxCode getRemainderTaxCode() {
		requireLoaded();
		TaxCode taxCode = null;
		if (!StringMapper.isNullString(mRemainderTaxCodeOID)) {
			taxCode = TaxCodePersistencyManager.getTaxCode(mRemainderTaxCodeOID);
		}
		return taxCode;
	}

	public void setRemainderTaxCode(TaxCode remainderTaxCode)
	throws BusinessDomainException {
		// New items skip both the allocation guard and the protocol entry. The OID is stored in
		// every case.
		if (!isNew()) {
			if (PersistentObjectUtils.objectChanged(getRemainderTaxCode(), remainderTaxCode)
					&& getIsAllocated()) {
				throw OpenItemExceptionMapper.makeChangeNotAllowedBacauseAllocatedDomainException();
			}
			protocol("remaindertaxcode", getRemainderTaxCode(), remainderTaxCode);
		}
		// Only the objectid of the tax code is kept. getRemainderTaxCode loads it again through
		// TaxCodePersistencyManager on each call, and returns null when no OID is stored.
		mRemainderTaxCodeOID = PersistentObjectUtils.getObjectidForContainer(remainderTaxCode);
	}

	public BigDecimal getDownPaymentDiscountAmount() {
		requireLoaded();
		return mDownPaymentDiscountAmount;
	}

	public void setDownPaymentTaxCode(TaxCode taxCode) throws BusinessDomainException {
		setDownPaymentTaxCode(taxCode, true);
	}	

	public void setDownPaymentTaxCode(TaxCode taxCode, boolean checkIfAllocated) throws BusinessDomainException {
		if (!isNew()) {
			// The allocation and final-invoice guards apply only when the tax code actually
			// changes. Passing checkIfAllocated = false bypasses only the allocation guard, not
			// the final-invoice guard.
			if (PersistentObjectUtils.objectChanged(getDownPaymentTaxCode(), taxCode)) {
				if (checkIfAllocated && getIsAllocated()) {
					throw OpenItemExceptionMapper.makeChangeNotAllowedBacauseAllocatedDomainException();
				}
				if (getAssignedToFinalInvoice()) {
					throw OpenItemExceptionMapper.makeDownPaymentRequestHasBeenAssignedToFinalInvoiceUpdateDomainException();
				}
			}
			protocol("downpaymenttaxcode", getDownPaymentTaxCode(), taxCode);
		}
		mDownPaymentTaxCodeOID = PersistentObjectUtils.getObjectidForContainer(taxCode);
	}

	@Override
	public TaxCode getDownPaymentTaxCode() {
		requireLoaded();
		TaxCode downPaymentTaxCode = null;
		if (!StringMapper.isNullString(mDownPaymentTaxCodeOID)) {
			downPaymentTaxCode = TaxCodePersistencyManager.getTaxCode(mDownPaymentTaxCodeOID);
		}
		return downPaymentTaxCode;
	}

	public String getDownPaymentTaxCodeOID() {
		requireLoaded();
		return mDownPaymentTaxCodeOID;
	}

	public void setDownPaymentDiscountAmount(BigDecimal amount)
	throws BusinessDomainException {
		checkAmount(amount);
		protocol("downpaymentdiscountamount", mDownPaymentDiscountAmount, amount);
		mDownPaymentDiscountAmount = amount;
	}

	public BigDecimal getDownPaymentBaseDiscountAmount() {
		requireLoaded();
		return mDownPaymentBaseDiscountAmount;
	}

	public void setDownPaymentBaseDiscountAmount(BigDecimal amount)
	throws BusinessDomainException {
		checkAmount(amount);
		protocol("downpaymentbasediscountamount", mDownPaymentBaseDiscountAmount, amount);
		mDownPaymentBaseDiscountAmount = amount;
	}

	public BigDecimal getDownPaymentBaseTaxAmount() {
		requireLoaded();
		return mDownPaymentBaseTaxAmount;
	}

	public void setDownPaymentBaseTaxAmount(BigDecimal amount)
	throws BusinessDomainException {
		checkAmount(amount);
		protocol("downpaymentbasetaxamount", mDownPaymentBaseTaxAmount, amount);
		mDownPaymentBaseTaxAmount = amount;
	}

	public BigDecimal getDownPaymentTaxAmount() {
		requireLoaded();
		return mDownPaymentTaxAmount;
	}

	public void setDownPaymentTaxAmount(BigDecimal amount)
	throws BusinessDomainException {
		checkAmount(amount);
		protocol("downpaymenttaxamount", mDownPaymentTaxAmount, amount);
		mDownPaymentTaxAmount = amount;
	}

	public BigDecimal getDownPaymentAmount() {
		requireLoaded();
		return mDownPaymentAmount;
	}


	public void setDownPaymentAmount(BigDecimal amount) 
	throws BusinessDomainException {
		checkAmount(amount);
		// The guard does not apply to the down payment request itself. On other stored items,
		// changing the amount is rejected once the down payment request has been allocated.
		// checkAmount runs first, so an invalid amount fails before this rule is evaluated.
		if (!isDownPaymentRequest() && !isNew() 
				&& changedAmount(getDownPaymentAmount(), amount)
				&& getIsDownPaymentRequestAllocated()) {
			throw OpenItemExceptionMapper.makeChangeNotAllowedBacauseOfDownPaymentRequestAllocationDomainException("");
		}
		protocol("downpaymentamount", mDownPaymentAmount, amount);
		mDownPaymentAmount = amount;
	}

	public boolean getIsCancelled() {
		requireLoaded();
		return mIsCancelled;
	}

	public void setIsCancelled(boolean isCancelled) {
		mIsCancelled = isCancelled;
	}

	public boolean getIsCancel() {
		requireLoaded();
		return mIsCancel;
	}

	public void setIsCancel(boolean isCancel) {
		mIsCancel = isCancel;
	}

	@Override
	public CustSupAddress getOneOffAccountAddress() {
		requireLoaded();
		return mOneOffAccountAddress;
	}

	public void setOneOffAccountAddress(CustSupAddress address)
	throws BusinessDomainException {
		if (!isNew()) {
			if (PersistentObjectUtils.objectChanged(getOneOffAccountAddress(), address)) {
				checkIfProcessedForUpdate();
			}
		}
		protocol("oneoffaccountaddress", mOneOffAccountAddress, address);
		mOneOffAccountAddress = address;
	}

	@Override
	public PersonalAccountBankAddress getBankAddress() {
		requireLoaded();
		return mBankAddress;
	}

	public void setBankAddress(PersonalAccountBankAddress bankAddress)
	throws BusinessDomainException {

		// A standard (default) bank address is not stored in the open item if the software setting says so
		if (bankAddress != null && !bankAddress.getIsOneOffAddress()
				&& bankAddress.getIsDefault()
				&& ISoftware.getDoNotSetStandardBankAddressInOI()) {
			bankAddress = null;
		}

		// When the current bank address is a one-off address, this block either rejects the change
		// or destroys the old address before it is replaced. It must run before mBankAddress is
		// reassigned, because the destroy acts on the old object.
		if (getBankAddress() != null
				&& mBankAddress.getIsOneOffAddress()) {
			// Existing bank address of open item is one-off address
			if (bankAddress != null && bankAddress .getIsOneOffAddress()
					&& !PersistentObjectUtils.haveEqualObjectids(mBankAddress, bankAddress)) {
				// Cannot change one-off bank address to another
				throw ExceptionMapper
				.makeApplicationException("OpenItem.setBankAddress: wrong one-off account bank address");
			}

			// Old one-off address isn't needed anymore -> destroy it
			if (bankAddress == null
					|| !PersistentObjectUtils.haveEqualObjectids(bankAddress, mBankAddress)) {
				// The old address is made saveable before destroy() is called on it. Keep this
				// order when changing this block.
				mBankAddress.makeSaveable();
				mBankAddress.destroy();
			}
		}			
		protocol("bankaddress", mBankAddress, bankAddress);
		mBankAddress = bankAddress;
	}

	// Sets the bank address without rejecting a change from one one-off address to another.
	public void setBankAddressFromMigration(PersonalAccountBankAddress bankAddress)
	throws BusinessDomainException {

		// Unlike setBankAddress, this never rejects a switch to a different one-off address and
		// never clears a default address. Any current one-off address that differs from the
		// argument, including a null argument, is destroyed.
		if (getBankAddress() != null
				&& mBankAddress.getIsOneOffAddress()) {
			// Existing bank address of open item is one-off address
			if (bankAddress != null
					&& PersistentObjectUtils.haveEqualObjectids(bankAddress, mBankAddress)) {
				// Same bank address, ok
			} else {
				// Old one-off address isn't needed anymore -> destroy it
				mBankAddress.makeSaveable();
				mBankAddress.destroy();
			}
		}			
		protocol("bankaddress", mBankAddress, bankAddress);
		mBankAddress = bankAddress;
	}

	public ITermOfPayment getTermOfPayment() {
		requireLoaded();
		return mTermOfPayment;
	}	

	/**
	 * Payment receipts never carry terms of payment, so any argument is replaced by null. That
	 * null then passes the stop check below.
	 */
	public void setTermOfPayment(ITermOfPayment termOfPayment)
	throws BusinessDomainException {
		if (isPaymentReceipt()) {
			termOfPayment = null;
		}
		if (termOfPayment != null && termOfPayment.getStop()) {
			throw TransactionExceptionMapper.makeTermsOfPaymentBlockedDomainException(termOfPayment.getCode());
		}
		protocol("termofpayment", mTermOfPayment, termOfPayment);
		mTermOfPayment = termOfPayment;
	}

	@Override
	public OpenItemCurrentStatus getCurrentStatus() {
		requireLoaded();
		return mCurrentStatus;
	}

	/**
	 * Clearing a status that was set also deletes this item's status allocation through
	 * OpenItemStatusAllocationPersistencyManager. Setting one status over another deletes nothing.
	 */
	public void setCurrentStatus(OpenItemCurrentStatus newStatus) {
		if (getCurrentStatus() != null
				&& newStatus == null) {
			OpenItemStatusAllocationPersistencyManager.delete(this);
		}
		mCurrentStatus = newStatus;
	}

	public ICurrency getBaseCurrency() {
		return getPersonalAccount().getAccountingCompany().getFinanceSetup().getBaseCurrency();
	}

	public boolean isDownPaymentRequest() {
		return getOpenItemType() == OpenItemType.DOWN_PAYMENT_REQUEST;
	}

	public void adjustDiscount() throws BusinessDomainException {
		OpenItemDiscountManager.setDiscount(this);
	}

	public BigDecimal getDiscountableAmount() {
		requireLoaded();
		return mDiscountableAmount;
	}

	/**
	 * The amount is checked before the payment-receipt rule replaces it with null. An invalid
	 * amount is therefore rejected even for receipts.
	 */
	public void setDiscountableAmount(BigDecimal discountableAmount)
	throws BusinessDomainException {
		checkAmount(discountableAmount);
		if (isPaymentReceipt()) {
			discountableAmount = null;
		}
		if (!isNew()) {
			// On stored items, a real change triggers checkDiscounForUpdate, which may reject it
			// before the field is written.
			if (changedAmount(discountableAmount, getDiscountableAmount())) {
				checkDiscounForUpdate();
			}
		}
		protocol("discountableamount", mDiscountableAmount, discountableAmount);
		mDiscountableAmount = discountableAmount;		
	}

	public BigDecimal getDiscountableBaseAmount() {
		requireLoaded();
		return mDiscountableBaseAmount;
	}

	public void setDiscountableBaseAmount(BigDecimal discountableBaseAmount)
	throws BusinessDomainException {
		checkAmount(discountableBaseAmount);
		if (isPaymentReceipt()) {
			discountableBaseAmount = null;
		}
		if (!isNew()) {
			if (changedAmount(discountableBaseAmount, getDiscountableBaseAmount())) {
				checkDiscounForUpdate();
			}
		}
		protocol("discountablebaseamount", mDiscountableBaseAmount, discountableBaseAmount);
		mDiscountableBaseAmount = discountableBaseAmount;		
	}

	/**
	 * Returns only the discounts that are set, in the order 1, 2, 3. With no discounts it returns
	 * an empty array, not null.
	 */
	@Override
	public OpenItemDiscount[] getDiscounts() {
		List<OpenItemDiscount> discounts = new ArrayList<OpenItemDiscount>();
		if (getDiscount1() != null) {
			discounts.add(getDiscount1());
		}
		if (getDiscount2() != null) {
			discounts.add(getDiscount2());
		}
		if (getDiscount3() != null) {
			discounts.add(getDiscount3());
		}
		return discounts.toArray(new OpenItemDiscount[]{});
	}

	@Override
	public OpenItemDiscount getDiscount1() {
		requireLoaded();
		return mDiscount1;
	}

	/**
	 * Payment receipts are forced to have no discount. Stored items check a changed discount
	 * before it is written. No protocol entry is made, unlike for the discountable amounts.
	 */
	public void setDiscount1(OpenItemDiscount discount1)
	throws BusinessDomainException {
		if (isPaymentReceipt()) {
			discount1 = null;
		}
		if (!isNew()) {
			if (changedDiscount(discount1, getDiscount1())) {
				checkDiscounForUpdate();
			}
		}
		mDiscount1 = discount1;		
	}

	@Override
	public OpenItemDiscount getDiscount2() {
		requireLoaded();
		return mDiscount2;
	}

	public void setDiscount2(OpenItemDiscount discount2)
	throws BusinessDomainException {
		if (isPaymentReceipt()) {
			discount2 = null;
		}
		if (!isNew()) {
			if (changedDiscount(discount2, getDiscount2())) {
				checkDiscounForUpdate();
			}
		}
		mDiscount2 = discount2;		
	}

	@Override
	public OpenItemDiscount getDiscount3() {
		requireLoaded();
		return mDiscount3;
	}

	public void setDiscount3(OpenItemDiscount discount3)
	throws BusinessDomainException {
		if (isPaymentReceipt()) {
			discount3 = null;
		}
		if (!isNew()) {
			if (changedDiscount(discount3, getDiscount3())) {
				checkDiscounForUpdate();
			}
		}
		mDiscount3 = discount3;		
	}

	public Date getValueDate() {
		requireLoaded();
		return mValueDate;
	}

	public void setValueDate(Date valueDate)
	throws BusinessDomainException {
		// A down payment request must have a value date. This test reads the field mOpenItemType
		// directly, not getOpenItemType().
		if (mOpenItemType == OpenItemType.DOWN_PAYMENT_REQUEST) {
			if (valueDate == null) {
				throw OpenItemExceptionMapper.makeValueDateMissingDomainException();
			}
		}
		if (!isNew()) {
			// On stored items, changing the value date counts as a discount change, because the
			// same discount update check is run.
			if (!DateHelper.equal(valueDate, getValueDate())) {
				checkDiscounForUpdate();
			}
		}
		protocol("valuedate", mValueDate, valueDate);
		mValueDate = valueDate;
	}

	public Date getCompleteAllocationDate() {
		requireLoaded();
		return mCompleteAllocationDate;
	}

	public void setCompleteAllocationDate(Date completeAllocationDate) {
		protocol("completeallocationdate", mCompleteAllocationDate, completeAllocationDate);
		mCompleteAllocationDate = completeAllocationDate;
	}

	public FinancialYear getCompleteAllocationYear() {
		requireLoaded();
		return mCompleteAllocationYear;
	}

	public void setCompleteAllocationYear(FinancialYear year) {
		protocol("completeallocationyear", mCompleteAllocationYear, year);
		mCompleteAllocationYear = year;
	}

	@Override
	public String getAllocationNumber() {
		requireLoaded();
		return mAllocationNumber;
	}

	public void setAllocationNumber(String allocationNumber) {
		protocol("allocationnumber", mAllocationNumber, allocationNumber);
		mAllocationNumber = allocationNumber;
	}

	@Override
	public Date getDueDate() {
		requireLoaded();
		return mDueDate;
	}

	/**
	 * Payment receipts drop the due date before the down-payment-request check. A down payment
	 * request still needs one.
	 */
	public void setDueDate(Date dueDate) throws BusinessDomainException {
		if (isPaymentReceipt()) {
			dueDate = null;
		}
		if (mOpenItemType == OpenItemType.DOWN_PAYMENT_REQUEST) {
			if (dueDate == null) {
				throw OpenItemExceptionMapper.makeDueDateMissingDomainException();
			}
		}
		if (!isNew()) {
			// On stored items, a changed due date is rejected while a payment session refers to
			// the item, or while a personal-account reposting is processing it.
			if (!DateHelper.equal(dueDate, getDueDate())) {
				GeneratePaymentSession paymentSession = getGeneratePaymentSession();
				if (paymentSession != null) {
					throw OpenItemExceptionMapper.makeChangeNotAllowedBacausePaymentSessionDomainException();
				}
				if (getIsProcessingInRepostingPersonalAccount()) {
					throw TransactionExceptionMapper.makeAmendingNotAllowedBecauseOfRepostingSessionDomainException();
				}
			}
		}
		protocol("duedate", mDueDate, dueDate);
		mDueDate = dueDate;
	}

	public boolean getIsUnfinished() {
		requireLoaded();
		return mIsUnfinished;
	}

	public void setIsUnfinished(boolean unfinished)
	throws BusinessDomainException {
		// The processed check runs only when the flag actually flips on a stored item.
		if (!isNew()) {
			if (getIsUnfinished() != unfinished) {
				checkIfProcessedForUpdate();
			}
		}
		protocol("isunfinished", mIsUnfinished, unfinished);
		mIsUnfinished = unfinished;
	}

	/**
	 * A missing payment type is stored as ModeOfPayment.UNKNOWN on first read, so this getter
	 * never returns null.
	 */
	public ModeOfPayment getPaymentType() {
		requireLoaded();
		if (mPaymentType == null) {
			mPaymentType = ModeOfPayment.UNKNOWN;
		}
		return mPaymentType;
	}
}
