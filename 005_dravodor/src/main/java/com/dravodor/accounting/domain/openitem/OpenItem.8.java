package com.dravodor.accounting.domain.openitem;
import com.dravodor.accounting.domain.cashtransaction.CashTransaction;
import com.dravodor.accounting.domain.chequedeposit.ChequeDepositTransaction;
import com.dravodor.accounting.domain.constructionproject.ConstructionProjectHelper;
import com.dravodor.accounting.domain.financesetup.CurrencyType;
import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.domain.invoiceallocation.IPaymentOpenItem;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.InvoiceTransaction;
import com.dravodor.accounting.domain.nominaltransactionbase.ChequeDepositData;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTaxEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntry;
import com.dravodor.accounting.domain.payment.ConversionRateMap;
import com.dravodor.accounting.domain.payment.GeneratePaymentRemittance;
import com.dravodor.accounting.domain.payment.GeneratePaymentSession;
import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.costing.base.domain.costunit.ICostUnit;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class OpenItem extends PersistentObject implements IOpenItem, IPaymentOpenItem {
    private Date mInterestCalculationDate;
    private BigDecimal mBaseOriginalAmount;
    private ConversionRate mSeccurr1ConversionRate;
    private BigDecimal mSeccurr1OriginalAmount;
    private BigDecimal mSeccurr1OpenAmount;
    private ConversionRate mSeccurr2ConversionRate;
    private BigDecimal mSeccurr2OriginalAmount;
    private BigDecimal mSeccurr2OpenAmount;
    private ConversionRate mSeccurr3ConversionRate;
    private BigDecimal mSeccurr3OriginalAmount;
    private BigDecimal mSeccurr3OpenAmount;
    private ConversionRate mSeccurr4ConversionRate;
    private BigDecimal mSeccurr4OriginalAmount;
    private BigDecimal mSeccurr4OpenAmount;
    private boolean mIsDebit;
    private String mTaxRateOID;
    private BigDecimal mTaxAmount;
    private BigDecimal mNetAmount;
    private GeneratePaymentSession mGeneratePaymentSession;
    private boolean mInProcessing;
    private OpenItem mOriginalOpenItem;

    private String mTaxRate2OID;
    private BigDecimal mTaxAmount2;
    private BigDecimal mNetAmount2;
    private String mTaxRate3OID;
    private BigDecimal mTaxAmount3;
    private BigDecimal mNetAmount3;
    private String mTaxRate4OID;
    private BigDecimal mTaxAmount4;
    private BigDecimal mNetAmount4;
    private String mTaxRate5OID;
    private BigDecimal mTaxAmount5;
    private BigDecimal mNetAmount5;

    private Map<ICurrency, ConversionRate> mSeccurrConversionRateMap = null;

    /**
     * The transfer is reversed before the status is cleared, presumably because the transfer check
     * reads the current status. The session and processing flag are reset even when there was no
     * status to clear.
     */
    public void resetStatus(GeneratePaymentRemittance paymentRemittance) throws BusinessDomainException {
        requireLoaded();
        if (this.getCurrentStatus() != null) {
            makeSaveable();
            if (checkForOpenAmountTransfer()) {
                OpenAmountTransferManager manager = new OpenAmountTransferManager(this);
                manager.backTransfer(paymentRemittance);
            }
            setCurrentStatus(null);
        }
        this.mGeneratePaymentSession = null;
        this.mInProcessing = false;
    }

    public Map<String, TaxCode> getUsedTaxCodes() {
        // When an original personal account entry exists, the transaction's tax codes take
        // priority. Otherwise a remainder tax code replaces the five per-rate codes. Codes are
        // keyed by their code string, so rates that share a tax code appear only once.
        PersonalAccountEntry originalPaEntry = getOriginalPaEntry();
        if (originalPaEntry != null) {
            return originalPaEntry.getTransaction().getUsedTaxCodes();
        } else {
            Map<String, TaxCode> usedTaxCodes = new HashMap<>();
            if (this.getRemainderTaxCode() != null) {
                usedTaxCodes.put(this.getRemainderTaxCode().getCode(), this.getRemainderTaxCode());
            } else {
                if (this.getTaxRate() != null) {
                    usedTaxCodes.put(this.getTaxRate().getTaxCode().getCode(), this.getTaxRate().getTaxCode());
                }
                if (this.getTaxRate2() != null) {
                    usedTaxCodes.put(this.getTaxRate2().getTaxCode().getCode(), this.getTaxRate2().getTaxCode());
                }
                if (this.getTaxRate3() != null) {
                    usedTaxCodes.put(this.getTaxRate3().getTaxCode().getCode(), this.getTaxRate3().getTaxCode());
                }
                if (this.getTaxRate4() != null) {
                    usedTaxCodes.put(this.getTaxRate4().getTaxCode().getCode(), this.getTaxRate4().getTaxCode());
                }
                if (this.getTaxRate5() != null) {
                    usedTaxCodes.put(this.getTaxRate5().getTaxCode().getCode(), this.getTaxRate5().getTaxCode());
                }
            }
            return usedTaxCodes;
        }
    }

    /**
     * Priority: down-payment tax code, then remainder tax code, then the single tax rate. Returns
     * null when two or more rates are set, because no single code applies then.
     */
    public TaxCode getUsedTaxCode() {
        if (this.getDownPaymentTaxCode() != null) {
            return this.getDownPaymentTaxCode();
        }
        if (this.getRemainderTaxCode() != null) {
            return this.getRemainderTaxCode();
        }
        if (this.getTaxRate() != null && this.getTaxRate2() == null) {
            return this.getTaxRate().getTaxCode();
        }

        return null;
    }

    public boolean getIsDebit() {
        requireLoaded();
        return mIsDebit;
    }

    private void setIsDebit(boolean isdebit) {

        mIsDebit = isdebit;
    }


    /**
     * True whenever an original open item is set, meaning this item is a remainder split from
     * another item.
     */
    public boolean getRemainderRelatedToOpenItem() {
        return (getOriginalOpenItem_2() != null);
    }

    public PersonalAccountEntry getOriginalPaEntry() {
        PersonalAccountEntry paEntry = this.getPersonalAccountEntry();
        // Falls back to the root open item's personal account entry when this item has none of its
        // own.
        if (paEntry == null && this.getParentOpenItem() != null) {
            paEntry = this.getParentOpenItem().getPersonalAccountEntry();
        }
        return paEntry;
    }

    @Override
    public OpenItem getParentOpenItem() {
        // Follows the chain of original open items up to its root and returns that root, or null
        // when this item has no original. The loop only ends when it reaches an item without an
        // original, so a cycle in the chain would never end.
        requireLoaded();
        OpenItem parentOi = this.getOriginalOpenItem_2();
        if (parentOi != null) {
            boolean stop = false;
            do {
                if (parentOi.getOriginalOpenItem_2() == null) {
                    stop = true;
                } else {
                    parentOi = parentOi.getOriginalOpenItem_2();
                }
            } while (!stop);
        }

        return parentOi;
    }

    public void setOriginalOpenIten(OpenItem originalOpenItem) {
        this.mOriginalOpenItem = originalOpenItem;
    }

    public OpenItem getOriginalOpenItem_2() {
        requireLoaded();
        return mOriginalOpenItem;
    }

    public void setDownPaymentTaxData(NominalLedgerEntry[] downPaymentEntries, TaxCode downPaymentTaxCode) throws BusinessDomainException {
        this.setDownPaymentTaxCode(downPaymentTaxCode);

        BigDecimal downPaymentBaseTaxAmount = null;
        BigDecimal downPaymentTaxAmount = null;
        if (downPaymentEntries != null && downPaymentEntries.length > 0) {

            // Two entries: the absolute difference of their amounts is used
            if (downPaymentEntries.length == 2) {
                // Only the first two entries are read. Any other count uses the first entry alone.
                // With null or empty entries both amounts are stored as null.
                downPaymentBaseTaxAmount = downPaymentEntries[0].getBaseAmount().subtract(downPaymentEntries[1].getBaseAmount());
                downPaymentBaseTaxAmount = downPaymentBaseTaxAmount.abs();
                downPaymentTaxAmount = downPaymentEntries[0].getEnteredAmount().subtract(downPaymentEntries[1].getEnteredAmount());
                downPaymentTaxAmount = downPaymentTaxAmount.abs();
            } else {
                downPaymentBaseTaxAmount = downPaymentEntries[0].getBaseAmount();
                downPaymentTaxAmount = downPaymentEntries[0].getEnteredAmount();
            }
        }
        this.setDownPaymentBaseTaxAmount(downPaymentBaseTaxAmount);
        this.setDownPaymentTaxAmount(downPaymentTaxAmount);
    }

    public void copyDataFromTransaction() throws BusinessDomainException {
        // Has no effect on items without a personal account entry, for example items that only
        // point to an original open item.
        if (getPersonalAccountEntry() == null) {
            return;
        }

        NominalTransactionBase transaction = getPersonalAccountEntry().getTransaction();
        setPersonalAccount(getPersonalAccountEntry().getPersonalAccount());
        setSequenceNumber(transaction.getSequenceNumber());
        setIsUnfinished(transaction.getIsUnfinished());
        setDocumentDate(transaction.getDocumentDate());
        setTransactionDate(transaction.getTransactionDate());
        setTransactionType(transaction.getTransactionType());
        // Cancellations take the old document category and keep their existing tax fields. Every
        // other item has its tax rate and amounts cleared first, so they can be refilled below.
        if (isCancellation()) {
            setDocumentCategory(transaction.getDocumentCategory());
        } else {
            setDocumentCategory(transaction.getDocumentCategory_New());
        }
        setTaxDate(transaction.getTaxDate());
        if (transaction.isChequeDepositTransaction()) {
            setBankAccount(((ChequeDepositTransaction) transaction).getBankAccountEntry().getBankAccount());
            setValueDate(transaction.getValueDate());
            ChequeDepositData chequeDepositData = getPersonalAccountEntry().getChequeDepositData();
            if (chequeDepositData != null) {
                setReferenceNumber(chequeDepositData.getReferenceNumber());
                setProcessID(chequeDepositData.getProcessId());
            } else {
                setReferenceNumber(null);
                setProcessID(null);
            }
        } else {
            setReferenceNumber(transaction.getReferenceNumber());
            // Down payments and cash transactions with several accounts carry the process id of
            // the entry rather than of the transaction.
            if (transaction.isCashTransaction() && (isDownPayment() || ((CashTransaction) transaction).isSeveralAccounts())) {
                setProcessID(getPersonalAccountEntry().getDownPaymentProcessId());
            } else {
                setProcessID(transaction.getProcessId());
            }
        }
        setConversionRate(transaction.getConversionRate());
        setEnteredCurrency(transaction.getEnteredCurrency());
        setSeccurr1ConversionRate(transaction.getSeccurr1ConversionRate());
        setSeccurr2ConversionRate(transaction.getSeccurr2ConversionRate());
        setSeccurr3ConversionRate(transaction.getSeccurr3ConversionRate());
        setSeccurr4ConversionRate(transaction.getSeccurr4ConversionRate());
        setFinancialYear(transaction.getFinancialYear());
        setDocumentType(transaction.getDocumentType());
        setIsCorrection(transaction.getIsCorrection());
        if (!isCancellation()) {
            setTaxRate(null);
            setTaxAmount(null);
            setBaseTaxAmount(null);
        }
        if (isDownPayment()) {
            setIsInputTax(getPersonalAccountEntry().getDownPaymentInputTax());
        } else {
            setIsInputTax(transaction.getIsInputTax());
        }

        if (transaction.isInvoiceTransaction()) {
            setDiscountType(((InvoiceTransaction) transaction).getDiscountType());
            setContraNLAccount(getPersonalAccountEntry().getContraNLAccount());
            setKsefNumber(((InvoiceTransaction) transaction).getKsefNumber());
            setKsefNumberType(((InvoiceTransaction) transaction).getKsefNumberType());
            // The invoice's fixed rate and totals are copied only when this item is the entry's
            // sole open item, because split items would each claim the full tax. Totals are stored
            // as absolute values.
            if (!isCancellation() && getPersonalAccountEntry() != null && getPersonalAccountEntry().getOpenItems().length == 1 && !isDownPayment()) {
                setTaxRate(transaction.getFixedTaxRate());
                if (((InvoiceTransaction) transaction).getTaxTotal() != null) {
                    setTaxAmount(((InvoiceTransaction) transaction).getTaxTotal().abs());
                }
                if (((InvoiceTransaction) transaction).getBaseTaxTotal() != null) {
                    setBaseTaxAmount(((InvoiceTransaction) transaction).getBaseTaxTotal().abs());
                }
            }
        }
        if (transaction.isCashTransaction()) {
            setBankAccount(((CashTransaction) transaction).getBankAccountEntry().getBankAccount());
            setValueDate(transaction.getValueDate());
        }
        
        // A cost unit is assigned only to invoice items that are neither cancellations nor down
        // payments, and only when costing for construction work is enabled for the personal
        // account.
        if (!isCancellation() && !getPersonalAccountEntry().getIsDownPayment() && transaction.getFinanceSetup().getCostingForConstructionWork(getPersonalAccountEntry().getPersonalAccount())
                && transaction.isInvoiceTransaction()) {
            ICostUnit costUnit = ConstructionProjectHelper.getCostUnit(transaction);
            setCostUnit(costUnit);
        }
    }

    public Date getInterestCalculationDate() {
        requireLoaded();
        return mInterestCalculationDate;
    }

    public void setInterestCalculationDate(Date date) {
        mInterestCalculationDate = date;

    }

    /**
     * Does nothing when there is no personal account entry. It needs mBaseOriginalAmount to be set
     * beforehand, because the item's share of the transaction is derived from it.
     */
    public void setOriginalTaxAmountsInBaseCurrency() {
        if (getPersonalAccountEntry() != null) {
            NominalTaxEntry[] nlTaxEntries = getPersonalAccountEntry().getTransaction().getTaxEntries();
            BigDecimal orgBaseAmount = getPersonalAccountEntry().getTransaction().getBaseTotal();
            // Percentage of the transaction's base total that this open item carries, used to
            // scale every tax and net amount below. Example: base original 250.00 of a base total
            // 1000.00 gives 100 × 250.00 / 1000.00 = 25.00. The divide keeps the dividend's scale,
            // so for 2-decimal amounts the percentage keeps 2 decimals, and a zero base total
            // throws ArithmeticException.
            BigDecimal oiPercentage = BigDecimalMapper.HUNDRED.multiply(mBaseOriginalAmount).divide(orgBaseAmount, RoundingMode.HALF_UP);
            // Up to five tax entries are mapped, in array order, to the slots 1 to 5. Any entries
            // past the fifth are ignored, and slots with no matching entry keep whatever values
            // they held before.
            if (nlTaxEntries.length > 0) {
                // A debit tax entry is stored with its sign flipped, so debit and credit entries
                // come out with opposite signs. The amount is then cut to this item's share,
                // rounded half-up to 2 decimals: a tax of 190.00 at 25.00 percent gives 47.50.
                mTaxAmount = nlTaxEntries[0].getIsDebit() ? nlTaxEntries[0].getAmount().negate() : nlTaxEntries[0].getAmount();
                // Zero or null amounts are left as they are; only non-zero amounts are scaled by
                // the percentage.
                if (!BigDecimalMapper.isZeroOrNull(mTaxAmount)) {
                    mTaxAmount = mTaxAmount.multiply(oiPercentage).divide(BigDecimalMapper.HUNDRED, 2, RoundingMode.HALF_UP);
                }
                mNetAmount = nlTaxEntries[0].getIsDebit() ? nlTaxEntries[0].getBaseNetAmount().negate() : nlTaxEntries[0].getBaseNetAmount();
                if (!BigDecimalMapper.isZeroOrNull(mNetAmount)) {
                    mNetAmount = mNetAmount.multiply(oiPercentage).divide(BigDecimalMapper.HUNDRED, 2, RoundingMode.HALF_UP);
                }
                mTaxRateOID = nlTaxEntries[0].getTaxRate().getObjectid();
            }
            if (nlTaxEntries.length > 1) {
                mTaxAmount2 = nlTaxEntries[1].getIsDebit() ? nlTaxEntries[1].getAmount().negate() : nlTaxEntries[1].getAmount();
                if (!BigDecimalMapper.isZeroOrNull(mTaxAmount2)) {
                    mTaxAmount2 = mTaxAmount2.multiply(oiPercentage).divide(BigDecimalMapper.HUNDRED, 2, RoundingMode.HALF_UP);
                }
                mNetAmount2 = nlTaxEntries[1].getIsDebit() ? nlTaxEntries[1].getBaseNetAmount().negate() : nlTaxEntries[1].getBaseNetAmount();
                if (!BigDecimalMapper.isZeroOrNull(mNetAmount2)) {
                    mNetAmount2 = mNetAmount2.multiply(oiPercentage).divide(BigDecimalMapper.HUNDRED, 2, RoundingMode.HALF_UP);
                }
                mTaxRate2OID = nlTaxEntries[1].getTaxRate().getObjectid();
            }
            if (nlTaxEntries.length > 2) {
                mTaxAmount3 = nlTaxEntries[2].getIsDebit() ? nlTaxEntries[2].getAmount().negate() : nlTaxEntries[2].getAmount();
                if (!BigDecimalMapper.isZeroOrNull(mTaxAmount3)) {
                    mTaxAmount3 = mTaxAmount3.multiply(oiPercentage).divide(BigDecimalMapper.HUNDRED, 2, RoundingMode.HALF_UP);
                }
                mNetAmount3 = nlTaxEntries[2].getIsDebit() ? nlTaxEntries[2].getBaseNetAmount().negate() : nlTaxEntries[2].getBaseNetAmount();
                if (!BigDecimalMapper.isZeroOrNull(mNetAmount3)) {
                    mNetAmount3 = mNetAmount3.multiply(oiPercentage).divide(BigDecimalMapper.HUNDRED, 2, RoundingMode.HALF_UP);
                }
                mTaxRate3OID = nlTaxEntries[2].getTaxRate().getObjectid();
            }
            if (nlTaxEntries.length > 3) {
                mTaxAmount4 = nlTaxEntries[3].getIsDebit() ? nlTaxEntries[3].getAmount().negate() : nlTaxEntries[3].getAmount();
                if (!BigDecimalMapper.isZeroOrNull(mTaxAmount4)) {
                    mTaxAmount4 = mTaxAmount4.multiply(oiPercentage).divide(BigDecimalMapper.HUNDRED, 2, RoundingMode.HALF_UP);
                }
                mNetAmount4 = nlTaxEntries[3].getIsDebit() ? nlTaxEntries[3].getBaseNetAmount().negate() : nlTaxEntries[3].getBaseNetAmount();
                if (!BigDecimalMapper.isZeroOrNull(mNetAmount4)) {
                    mNetAmount4 = mNetAmount4.multiply(oiPercentage).divide(BigDecimalMapper.HUNDRED, 2, RoundingMode.HALF_UP);
                }
                mTaxRate4OID = nlTaxEntries[3].getTaxRate().getObjectid();
            }
            if (nlTaxEntries.length > 4) {
                mTaxAmount5 = nlTaxEntries[4].getIsDebit() ? nlTaxEntries[4].getAmount().negate() : nlTaxEntries[4].getAmount();
                if (!BigDecimalMapper.isZeroOrNull(mTaxAmount5)) {
                    mTaxAmount5 = mTaxAmount5.multiply(oiPercentage).divide(BigDecimalMapper.HUNDRED, 2, RoundingMode.HALF_UP);
                }
                mNetAmount5 = nlTaxEntries[4].getIsDebit() ? nlTaxEntries[4].getBaseNetAmount().negate() : nlTaxEntries[4].getBaseNetAmount();
                if (!BigDecimalMapper.isZeroOrNull(mNetAmount5)) {
                    mNetAmount5 = mNetAmount5.multiply(oiPercentage).divide(BigDecimalMapper.HUNDRED, 2, RoundingMode.HALF_UP);
                }
                mTaxRate5OID = nlTaxEntries[4].getTaxRate().getObjectid();
            }
        }
    }

    public BigDecimal getSeccurr1OriginalAmount() {
        requireLoaded();
        return mSeccurr1OriginalAmount;
    }

    public BigDecimal getSeccurr1OpenAmount() {
        requireLoaded();
        return mSeccurr1OpenAmount;
    }

    public BigDecimal getSeccurr2OriginalAmount() {
        requireLoaded();
        return mSeccurr2OriginalAmount;
    }

    public BigDecimal getSeccurr2OpenAmount() {
        requireLoaded();
        return mSeccurr2OpenAmount;
    }

    public BigDecimal getSeccurr3OriginalAmount() {
        requireLoaded();
        return mSeccurr3OriginalAmount;
    }

    public BigDecimal getSeccurr3OpenAmount() {
        requireLoaded();
        return mSeccurr3OpenAmount;
    }

    public BigDecimal getSeccurr4OriginalAmount() {
        requireLoaded();
        return mSeccurr4OriginalAmount;
    }

    public BigDecimal getSeccurr4OpenAmount() {
        requireLoaded();
        return mSeccurr4OpenAmount;
    }

    public ConversionRate getSeccurr1ConversionRate() {
        requireLoaded();
        return mSeccurr1ConversionRate;
    }

    private void setSeccurr1ConversionRate(ConversionRate rate) {

        mSeccurr1ConversionRate = rate;
    }

    public ConversionRate getSeccurr2ConversionRate() {
        requireLoaded();
        return mSeccurr2ConversionRate;
    }

    private void setSeccurr2ConversionRate(ConversionRate rate) {

        this.mSeccurr2ConversionRate = rate;
    }

    public ConversionRate getSeccurr3ConversionRate() {
        requireLoaded();
        return mSeccurr3ConversionRate;
    }

    private void setSeccurr3ConversionRate(ConversionRate rate) {

        mSeccurr3ConversionRate = rate;
    }

    public ConversionRate getSeccurr4ConversionRate() {
        requireLoaded();
        return mSeccurr4ConversionRate;
    }

    private void setSeccurr4ConversionRate(ConversionRate rate) {

        this.mSeccurr4ConversionRate = rate;
    }

    /**
     * Return conversion rate, based on given CurrencyType
     */
    public ConversionRate getConversionRate(CurrencyType currencyType) {
        return ConversionRateMap.makeRate(
                currencyType, getNewConversionRate(), getSeccurr1ConversionRate(), getSeccurr2ConversionRate(),
                getSeccurr3ConversionRate(), getSeccurr4ConversionRate());
    }

    public Map<ICurrency, ConversionRate> getSeccurrConversionRateMap() {
        // Built lazily from the finance setup on first access and cached after that. A map set
        // through the setter replaces the cache and is never rebuilt.
        if (mSeccurrConversionRateMap == null) {
            mSeccurrConversionRateMap = makeSeccurrConversionRateMap(getFinanceSetup_2());
        }
        return mSeccurrConversionRateMap;
    }

    public void setSeccurrConversionRateMap(Map<ICurrency, ConversionRate> rateMap) {
        mSeccurrConversionRateMap = rateMap;
    }

    /**
     * Only secondary currencies configured in the setup get an entry. A configured currency can
     * map to a null rate. Two currency slots that hold the same currency collapse into one key,
     * and the later slot wins.
     */
    private Map<ICurrency, ConversionRate> makeSeccurrConversionRateMap(FinanceSetup setup) {
        Map<ICurrency, ConversionRate> map = new HashMap<>();

        if (setup.getSeccurrency1() != null) {
            ConversionRate seccurr1rate = this.getSeccurr1ConversionRate();
            map.put(setup.getSeccurrency1(), seccurr1rate);
        }
        if (setup.getSeccurrency2() != null) {
            ConversionRate seccurr2rate = this.getSeccurr2ConversionRate();
            map.put(setup.getSeccurrency2(), seccurr2rate);
        }
        if (setup.getSeccurrency3() != null) {
            ConversionRate seccurr3rate = this.getSeccurr3ConversionRate();
            map.put(setup.getSeccurrency3(), seccurr3rate);
        }
        if (setup.getSeccurrency4() != null) {
            ConversionRate seccurr4rate = this.getSeccurr4ConversionRate();
            map.put(setup.getSeccurrency4(), seccurr4rate);
        }
        return map;
    }

}
