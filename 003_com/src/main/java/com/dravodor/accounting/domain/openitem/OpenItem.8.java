package com.dravodor.accounting.domain.openitem;
import com.dravodor.accounting.domain.cashtransaction.CashTransaction;
import com.dravodor.accounting.domain.chequedeposit.ChequeDepositTransaction;
import com.dravodor.accounting.domain.constructionproject.ConstructionProjectHelper;
import com.dravodor.accounting.domain.invoiceallocation.IPaymentOpenItem;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.InvoiceTransaction;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominaltransactionbase.ChequeDepositData;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTaxEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntry;
import com.dravodor.accounting.domain.openitembase.OpenItemHelper;
import com.dravodor.accounting.domain.openitemstatus.OpenItemStatus;
import com.dravodor.accounting.domain.openitemstatus.OpenItemStatusType;
import com.dravodor.accounting.domain.payment.GeneratePaymentRemittance;
import com.dravodor.accounting.domain.payment.GeneratePaymentSession;
import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.costing.base.domain.costunit.ICostUnit;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class OpenItem extends PersistentObject implements IOpenItem, IPaymentOpenItem {
    private String mTaxRateOID;
    private String mTaxRate2OID;
    private String mTaxRate3OID;
    private String mTaxRate4OID;
    private String mTaxRate5OID;

    private BigDecimal mBaseOriginalAmount;
    private BigDecimal mTaxAmount;
    private BigDecimal mNetAmount;

    private BigDecimal mNetAmount2;
    private BigDecimal mTaxAmount2;
    private BigDecimal mNetAmount3;
    private BigDecimal mTaxAmount3;
    private BigDecimal mNetAmount4;
    private BigDecimal mTaxAmount4;
    private BigDecimal mNetAmount5;
    private BigDecimal mTaxAmount5;

    private GeneratePaymentSession mGeneratePaymentSession;
    private boolean mInProcessing;
    private OpenItem mOriginalOpenItem;

    private boolean mIsDebit;

    // 1 = recurring transaction, 2 = bank statement posting
    private int mTransactionPersistencyType;
    private Date mInterestCalculationDate;

    /**
     * Transaction persistency type 1 means recurring.
     */
    public boolean getIsRecurring() {
        return mTransactionPersistencyType == 1;
    }

    /**
     * Transaction persistency type 2 means bank statement posting.
     */
    public boolean getIsBankStatementPosting() {
        return mTransactionPersistencyType == 2;
    }

    private boolean checkForOpenAmountTransfer() {
        return getOpenItemType() == OpenItemType.CREDITNOTE || getOpenItemType() == OpenItemType.INVOICE
                || getOpenItemType() == OpenItemType.REPOSTED_CREDITNOTE || getOpenItemType() == OpenItemType.REPOSTED_INVOICE;
    }

    /**
     * Checks run only for finished items that are neither recurring nor bank statement postings,
     * and are skipped for accounts with a negotiated exchange rate.
     */
    protected void check() throws BusinessDomainException {
        if (!getIsUnfinished() && !getIsRecurring() && !getIsBankStatementPosting()) {
            if (!getPersonalAccount().getNegotiatedExchangeRate()) 
            {
	            OpenItemHelper.checkOpenAmounts(this);
	
	            // For a down payment receipt, the entered and base open amounts must both be zero
	            // or both be non-zero.
	            if (getIsDownPayment() && isPaymentReceipt()) {
	                if (getDownPaymentOpenAmount().signum() == 0 && getDownPaymentBaseOpenAmount().signum() != 0) {
	                    String errorValue = StringMapper.toString(getReferenceNumber()) + " / " + StringMapper.toString(getPersonalAccount().getCode()) + " / " + BigDecimalMapper.toString(getOriginalAmount()) + " / " + BigDecimalMapper.toString(getDownPaymentOpenAmount()) + " / " + BigDecimalMapper.toString(getDownPaymentBaseOpenAmount());
	                    throw OpenItemExceptionMapper.makeDownPaymentOpenAmountZeroDomainException(errorValue);
	                }
	                else if (getDownPaymentOpenAmount().signum() != 0 && getDownPaymentBaseOpenAmount().signum() == 0) {
	                    String errorValue = StringMapper.toString(getReferenceNumber()) + " / " + StringMapper.toString(getPersonalAccount().getCode()) + " / " + BigDecimalMapper.toString(getOriginalAmount()) + " / " + BigDecimalMapper.toString(getDownPaymentOpenAmount()) + " / " + BigDecimalMapper.toString(getDownPaymentBaseOpenAmount());
	                    throw OpenItemExceptionMapper.makeDownPaymentOpenAmountNotZeroDomainException(errorValue);
	
	                }
	            }
	             // A secondary currency open amount may not stay non-zero once the base open
	             // amount is zero; a null secondary amount is not checked.
	             if (getSeccurr1OpenAmount() != null) {
	                if (getBaseOpenAmount().signum() == 0 && getSeccurr1OpenAmount().signum() != 0)
	                    throw ExceptionMapper.makeApplicationException("Open amount in SC1 is not zero");
	            }
	            if (getSeccurr2OpenAmount() != null) {
	                if (getBaseOpenAmount().signum() == 0 && getSeccurr2OpenAmount().signum() != 0)
	                    throw ExceptionMapper.makeApplicationException("Open amount in SC2 is not zero");
	            }
	
	            if (getSeccurr3OpenAmount() != null) {
	                if (getBaseOpenAmount().signum() == 0 && getSeccurr3OpenAmount().signum() != 0)
	                    throw ExceptionMapper.makeApplicationException("Open amount in SC3 is not zero");
	            }
	            if (getSeccurr4OpenAmount() != null) {
	                if (getBaseOpenAmount().signum() == 0 && getSeccurr4OpenAmount().signum() != 0)
	                    throw ExceptionMapper.makeApplicationException("Open amount in SC4 is not zero");
	            }
            }
        }
    }

    /**
     * The item is made saveable before any change so the new status is persisted.
     */
    public void setNewStatus(OpenItemStatusType type, GeneratePaymentRemittance remittance) throws BusinessDomainException {
        makeSaveable();
        OpenItemCurrentStatus newStatus;
        switch (type) {
            case INCLUDED_IN_PAYMENT_SESSION:
            case INCLUDED_IN_DIRECT_DEBIT_SESSION:
            case FREE_FOR_COLLECTION:
            case FREE_FOR_PAYMENT:
                newStatus = new OpenItemCurrentStatus(type);
                break;
            case PAYMENT_FILE_CREATED:
            case CHECK_PRINTED:
            case FILE_FOR_COLLECTION_CREATED:
                // File and check states need the remittance, so remittance must not be null for
                // them; for the other allowed states it is not read.
                GeneratePaymentSession session = remittance.getGeneratePayment().getGeneratePaymentSession();
                OpenItemStatus status = session.getOpenItemStatusManager().getOpenItemStatus(remittance.getGeneratePayment().getBankAccount(), type);
                // Without a status configured for the bank account and type, no state change
                // happens.
                if (status == null) {
                    throw OpenItemExceptionMapper.makeOpenItemStatusMissingDomainException();
                }
                NLAccountCompanySetting contraACC = null;
                // Only invoice and credit note items, including reposted ones, move their open
                // amount to a contra account; others keep a null contra account.
                if (checkForOpenAmountTransfer()) {
                    OpenAmountTransferManager manager = new OpenAmountTransferManager(this);
                    contraACC = manager.transfer(remittance, status);
                }
                newStatus = new OpenItemCurrentStatus(type, contraACC, remittance.getTransferredAmount(), type,
                        remittance.getTransferredAmount());
                break;
            default:
                throw ExceptionMapper.makeApplicationException("OI-Status not allowed");
        }
        setCurrentStatus(newStatus);
    }

    /**
     * A status is only reset, and an open amount transfer reversed, when one is set. The session
     * link and processing flag are cleared in every case.
     */
    public void resetStatus(GeneratePaymentRemittance remittance) throws BusinessDomainException {
        requireLoaded();
        if (getCurrentStatus() != null) {
            makeSaveable();
            // Mirrors the transfer in setNewStatus, so the same item types are handled in both.
            if (checkForOpenAmountTransfer()) {
                OpenAmountTransferManager aManager = new OpenAmountTransferManager(this);
                aManager.backTransfer(remittance);
            }
            setCurrentStatus(null);
        }
        mGeneratePaymentSession = null;
        mInProcessing = false;

    }

    /**
     * With a source entry the transaction's tax codes are returned; otherwise codes are collected
     * from this item, keyed by code so equal codes appear once. A remainder tax code replaces all
     * five rate slots.
     */
    public Map<String, TaxCode> getUsedTaxCodes() {
        Map<String, TaxCode> map = null;
        PersonalAccountEntry entry = getOriginalPaEntry();
        if (entry != null) {
          return entry.getTransaction().getUsedTaxCodes();
        }
        else {
            map = new HashMap<String, TaxCode>();

            if (getRemainderTaxCode() != null) {
                map.put(getRemainderTaxCode().getCode(), getRemainderTaxCode());
            }
            else {
                if (getTaxRate() != null) {
                    map.put(getTaxRate().getTaxCode().getCode(), getTaxRate().getTaxCode());
                }
                if (getTaxRate2() != null) {
                    map.put(getTaxRate2().getTaxCode().getCode(), getTaxRate2().getTaxCode());
                }
                if (getTaxRate3() != null) {
                    map.put(getTaxRate3().getTaxCode().getCode(), getTaxRate3().getTaxCode());
                }
                if (getTaxRate4() != null) {
                    map.put(getTaxRate4().getTaxCode().getCode(), getTaxRate4().getTaxCode());
                }
                if (getTaxRate5() != null) {
                    map.put(getTaxRate5().getTaxCode().getCode(), getTaxRate5().getTaxCode());
                }
            }
            return map;
        }
    }

    /**
     * Down payment tax code wins over the remainder tax code. A plain rate is returned only when
     * exactly the first slot is set; several rates yield null.
     */
    public TaxCode getUsedTaxCode() {
        if (getDownPaymentTaxCode() != null) {
            return getDownPaymentTaxCode();
        }
        else if (getRemainderTaxCode() != null) {
            return getRemainderTaxCode();
        }
        else if (getTaxRate() != null && getTaxRate2() == null)  {
            return getTaxRate().getTaxCode();
        }
        else {
            return null;
        }
    }

    public boolean getIsDebit() {
        requireLoaded();
        return mIsDebit;
    }

    private void setIsDebit(boolean isdebit) {
        this.mIsDebit = isdebit;
    }

    public boolean getRemainderRelatedToOpenItem() {
        return getOriginalOpenItem() != null;
    }

    /**
     * Uses this item's own entry and falls back to the root item's entry, so a remainder item can
     * reach the source transaction.
     */
    public PersonalAccountEntry getOriginalPaEntry() {
        PersonalAccountEntry entry = this.getPersonalAccountEntry();
        if (entry == null && this.getParentOpenItem() != null) {
            entry = this.getParentOpenItem().getPersonalAccountEntry();
        }
        return entry;
    }

    /**
     * Walks the chain of original open items up to the one without an original and returns that
     * root. It returns null when this item has no original. A cycle in the chain would never end.
     */
    public OpenItem getParentOpenItem() {
        requireLoaded();
        OpenItem item = this.getOriginalOpenItem();
        if (item != null) {
            boolean stop = false;
            do {
                if (item.getOriginalOpenItem() == null) {
                    stop = true;
                }
                else {
                    item = item.getOriginalOpenItem();
                }
            } while (!stop);
        }
        return item;
    }

    public void setOriginalOpenIten(OpenItem item) {
        mOriginalOpenItem = item;
    }

    public OpenItem getOriginalOpenItem() {
        requireLoaded();
        return mOriginalOpenItem;
    }

    public void setDownPaymentTaxData(NominalLedgerEntry[] downPaymentTaxEntries, TaxCode taxCode) throws BusinessDomainException {
        this.setDownPaymentTaxCode(taxCode);
        //calculation of down payment tax amount and down payment base tax amount derived from the down payment tax entries
        //if we have debit and credit down payment tax entries, they will be netted
         BigDecimal downPaymentBaseTaxAmount = null;
         BigDecimal downPaymentTaxAmount = null;
        // With no entries both amounts are set to null, which also clears earlier values.
        if (downPaymentTaxEntries != null && downPaymentTaxEntries.length > 0) {
            // With exactly two entries a debit and a credit entry are netted, e.g. 19 and 4 give
            // 15; abs keeps the result positive whichever comes first. With one entry, or more
            // than two, only the first entry is used unsigned.
            if (downPaymentTaxEntries.length == 2) {
                downPaymentBaseTaxAmount = downPaymentTaxEntries[0].getBaseAmount().subtract(downPaymentTaxEntries[1].getBaseAmount());
                downPaymentBaseTaxAmount = downPaymentBaseTaxAmount.abs();
                downPaymentTaxAmount = downPaymentTaxEntries[0].getEnteredAmount().subtract(downPaymentTaxEntries[1].getEnteredAmount());
                downPaymentTaxAmount = downPaymentTaxAmount.abs();
            }
            else {
                downPaymentBaseTaxAmount = downPaymentTaxEntries[0].getBaseAmount();
                downPaymentTaxAmount = downPaymentTaxEntries[0].getEnteredAmount();
            }
        }
        this.setDownPaymentBaseTaxAmount(downPaymentBaseTaxAmount);
        this.setDownPaymentTaxAmount(downPaymentTaxAmount);
    }

    
   public void copyDataFromTransaction()

			throws BusinessDomainException {

		// Items without a personal account entry keep their current data.
		if (this.getPersonalAccountEntry() == null) {

			// No Personal-Account-Entry connected

			return;

		}

		NominalTransactionBase transaction = this.getPersonalAccountEntry()

				.getTransaction();

		this.setPersonalAccount(this.getPersonalAccountEntry()

				.getPersonalAccount());

		this.setSequenceNumber(transaction.getSequenceNumber());

		this.setIsUnfinished(transaction.getIsUnfinished());

		// Storing data of source transaction to open item object

		this.setDocumentDate(transaction.getDocumentDate());

		this.setTransactionDate(transaction.getTransactionDate());

		this.setTransactionType(transaction.getTransactionType());

		// A cancel item takes the original document category; other items take the new one.
		if (this.getIsCancel())

			this.setDocumentCategory(transaction.getDocumentCategory());

		else

			this.setDocumentCategory(transaction.getDocumentCategory_New());

		this.setTaxDate(transaction.getTaxDate());

		if (transaction.isChequeDepositTransaction()) {

			// Cheque-Deposit-Transaction

			this
					.setBankAccount(((ChequeDepositTransaction) transaction)

							.getBankAccountEntry().getBankAccount()); // Bank-Account of cheque-deposit

			this.setValueDate(transaction.getValueDate());

			ChequeDepositData chequeDepositData = this
					.getPersonalAccountEntry().getChequeDepositData();

			if (chequeDepositData != null) {

				this.setReferenceNumber(chequeDepositData

						.getReferenceNumber());

				// Copy (cheque-deposit-entry related) process-id

				this.setProcessID(chequeDepositData.getProcessId());

			} else {

				this.setReferenceNumber(null);

				this.setProcessID(null);

			}

		} else {

			this.setReferenceNumber(transaction.getReferenceNumber());

			// in case of a mixed pa entry in a cash transction or down payment,
			// the process id of the pa entry must be taken
			if (transaction.isCashTransaction()
					&& (this.getIsDownPayment() || ((CashTransaction) transaction)
							.isSeveralAccounts())) {
				this.setProcessID(this.getPersonalAccountEntry()

						.getDownPaymentProcessId());
			} else
				this.setProcessID(transaction.getProcessId()); // Copy
																// process-id of
																// transaction
		}

		this.setConversionRate(transaction.getConversionRate());

		this.setEnteredCurrency(transaction.getEnteredCurrency());

		this.setSeccurr1ConversionRate(transaction.getSeccurr1ConversionRate());

		this.setSeccurr2ConversionRate(transaction.getSeccurr2ConversionRate());

		this.setSeccurr3ConversionRate(transaction.getSeccurr3ConversionRate());

		this.setSeccurr4ConversionRate(transaction.getSeccurr4ConversionRate());

		this.setFinancialYear(transaction.getFinancialYear());

		this.setDocumentType(transaction.getDocumentType());

		this.setIsCorrection(transaction.getIsCorrection());

		// A cancel item keeps its tax data; others are cleared first and only refilled below for a
		// single open item.
		if (!this.getIsCancel()) {

			// reset tax data

			this.setTaxRate(null);

			this.setTaxAmount(null);

			this.setBaseTaxAmount(null);

		}

		if (this.getIsDownPayment())

			this.setIsInputTax(this.getPersonalAccountEntry()

					.getDownPaymentInputTax());

		else

			this.setIsInputTax(transaction.getIsInputTax());

		if (transaction.isInvoiceTransaction()) {

			this
					.setDiscountType(((InvoiceTransaction) transaction)

							.getDiscountType());

			// Contra-NL-Account of the personal account entry

			this.setContraNLAccount(this.getPersonalAccountEntry()

					.getContraNLAccount());

			// Tax totals are taken only when this is the sole open item of the entry and not a
			// down payment, since they belong to the whole transaction. They are stored unsigned.
			if (!this.getIsCancel()
					&& this.getPersonalAccountEntry() != null
					&& this.getPersonalAccountEntry().getOpenItems().length == 1
					&& !this.getIsDownPayment()) {

				// single open item of the transaction ->
				// tax data of the transaction is taken
				this.setTaxRate(transaction.getFixTaxRate());

				if (((InvoiceTransaction) transaction).getTaxTotal() != null) {
					this
							.setTaxAmount(((InvoiceTransaction) transaction)

									.getTaxTotal().abs());
				}
				if (((InvoiceTransaction) transaction).getBaseTaxTotal() != null) {
					this
							.setBaseTaxAmount(((InvoiceTransaction) transaction)

									.getBaseTaxTotal().abs());
				}
			}

		}

		if (transaction.isCashTransaction()) {

			this
					.setBankAccount(((CashTransaction) transaction)

							.getBankAccountEntry().getBankAccount());

			this.setValueDate(transaction.getValueDate());

		}

		// A cost unit is set only for non-cancel, non-down-payment invoice items whose account
		// uses costing for construction work.
		if (!this.getIsCancel()
				&& !this.getPersonalAccountEntry().getIsDownPayment()
				&& transaction.getFinanceSetup().getCostingForConstructionWork(

						this.getPersonalAccountEntry().getPersonalAccount())
				&& transaction.isInvoiceTransaction()) {

			ICostUnit costUnit = ConstructionProjectHelper

					.getCostUnit(transaction);

			this.setCostUnit(costUnit);

		}
	}

    public Date getInterestCalculationDate() {
        requireLoaded();
        return mInterestCalculationDate;
    }

    public void setInterestCalculationDate(Date date) {
        mInterestCalculationDate = date;
    }

    public void setOriginalTaxAmountsInBaseCurrency() {
        // Without a personal account entry nothing is touched and the stored tax slots keep their
        // previous values.
        if (getPersonalAccountEntry() != null) {
            NominalTaxEntry[] entries = getPersonalAccountEntry().getTransaction().getTaxEntries();
            BigDecimal orgBaseAmount = getPersonalAccountEntry().getTransaction().getBaseTotal();

            // oiPercentage is this item's share of the transaction base total in percent, e.g.
            // base original 250 of a base total 1000 gives 100*250/1000 = 25. The division keeps
            // the dividend's scale, so a share below one unit of that scale can round to zero; a
            // zero or null base total makes the divide fail.
            BigDecimal oiPercentage = (BigDecimalMapper.HUNDRED.multiply(mBaseOriginalAmount)).divide(orgBaseAmount, RoundingMode.HALF_UP);

            if (entries.length > 0) {

                // A debit tax entry is stored negated so that debit and credit entries carry
                // opposite signs. The amount is then scaled by the item's share and rounded to 2
                // places, e.g. tax 190 at 25 percent gives 47.50.
                mTaxAmount = entries[0].getIsDebit() ? entries[0].getAmount().negate(): entries[0].getAmount();
                // Zero or null amounts are left as they are; multiplying a null would throw.
                if (!BigDecimalMapper.isZeroOrNull(mTaxAmount)) {
                    mTaxAmount = mTaxAmount.multiply(oiPercentage).divide(BigDecimalMapper.HUNDRED, 2, RoundingMode.HALF_UP);
                }

                mNetAmount = entries[0].getIsDebit() ? entries[0].getBaseNetAmount().negate(): entries[0].getBaseNetAmount();
                if (!BigDecimalMapper.isZeroOrNull(mNetAmount)) {
                    mNetAmount = mNetAmount.multiply(oiPercentage).divide(BigDecimalMapper.HUNDRED, 2, RoundingMode.HALF_UP);
                }

                // Each slot takes the tax rate of the entry at the same index, so slot order
                // follows the order of the transaction's tax entries.
                mTaxRateOID = entries[0].getTaxRate().getObjectid();
            }
            if (entries.length > 1) {

                mTaxAmount2 = entries[1].getIsDebit() ? entries[1].getAmount().negate(): entries[1].getAmount();
                if (!BigDecimalMapper.isZeroOrNull(mTaxAmount2)) {
                    mTaxAmount2 = mTaxAmount2.multiply(oiPercentage).divide(BigDecimalMapper.HUNDRED, 2, RoundingMode.HALF_UP);
                }

                mNetAmount2 = entries[1].getIsDebit() ? entries[1].getBaseNetAmount().negate(): entries[1].getBaseNetAmount();
                if (!BigDecimalMapper.isZeroOrNull(mNetAmount2)) {
                    mNetAmount2 = mNetAmount2.multiply(oiPercentage).divide(BigDecimalMapper.HUNDRED, 2, RoundingMode.HALF_UP);
                }

                mTaxRate2OID = entries[1].getTaxRate().getObjectid();
            }

            if (entries.length > 2) {

                mTaxAmount3 = entries[2].getIsDebit() ? entries[2].getAmount().negate(): entries[2].getAmount();
                if (!BigDecimalMapper.isZeroOrNull(mTaxAmount3)) {
                    mTaxAmount3 = mTaxAmount3.multiply(oiPercentage).divide(BigDecimalMapper.HUNDRED, 2, RoundingMode.HALF_UP);
                }

                mNetAmount3 = entries[2].getIsDebit() ? entries[2].getBaseNetAmount().negate(): entries[2].getBaseNetAmount();
                if (!BigDecimalMapper.isZeroOrNull(mNetAmount3)) {
                    mNetAmount3 = mNetAmount3.multiply(oiPercentage).divide(BigDecimalMapper.HUNDRED, 2, RoundingMode.HALF_UP);
                }

                mTaxRate3OID = entries[2].getTaxRate().getObjectid();

            }

            if (entries.length > 3) {

                mTaxAmount4 = entries[3].getIsDebit() ? entries[3].getAmount().negate(): entries[3].getAmount();
                if (!BigDecimalMapper.isZeroOrNull(mTaxAmount4)) {
                    mTaxAmount4 = mTaxAmount4.multiply(oiPercentage).divide(BigDecimalMapper.HUNDRED, 2, RoundingMode.HALF_UP);
                }

                mNetAmount4 = entries[3].getIsDebit() ? entries[3].getBaseNetAmount().negate(): entries[3].getBaseNetAmount();
                if (!BigDecimalMapper.isZeroOrNull(mNetAmount4)) {
                    mNetAmount4 = mNetAmount4.multiply(oiPercentage).divide(BigDecimalMapper.HUNDRED, 2, RoundingMode.HALF_UP);
                }

                mTaxRate4OID = entries[3].getTaxRate().getObjectid();

            }

            // Only the first five tax entries are taken over; any further entry is not stored on
            // the open item.
            if (entries.length > 4) {

                mTaxAmount5 = entries[4].getIsDebit() ? entries[4].getAmount().negate(): entries[4].getAmount();
                if (!BigDecimalMapper.isZeroOrNull(mTaxAmount5)) {
                    mTaxAmount5 = mTaxAmount5.multiply(oiPercentage).divide(BigDecimalMapper.HUNDRED, 2, RoundingMode.HALF_UP);
                }

                mNetAmount5 = entries[4].getIsDebit() ? entries[4].getBaseNetAmount().negate(): entries[4].getBaseNetAmount();
                if (!BigDecimalMapper.isZeroOrNull(mNetAmount5)) {
                    mNetAmount5 = mNetAmount5.multiply(oiPercentage).divide(BigDecimalMapper.HUNDRED, 2, RoundingMode.HALF_UP);
                }

                mTaxRate5OID = entries[4].getTaxRate().getObjectid();

            }

        }
    }
}
