/*
 * Holds one payment's amounts, currency, mode of payment and the counterparty's bank data as
 * persistent fields. Getters call requireLoaded before returning a field, while setters do not;
 * most setters pass the old and new value to protocol under a lowercase key before assigning, but
 * the EC amount, transfer type, urgent and forced flags, purpose code, sequence number, postal
 * address and stored amounts are assigned directly. Bank account number and IBAN also form a key
 * that tells whether they changed since markBankAccountNumberStored last ran.
 */
package com.dravodor.framework.domain.paymentbase;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.basictypes.addresses.IPostalAddress;
import com.dravodor.framework.basictypes.addresses.PostalAddress;
import com.dravodor.framework.domain.country.ICountry;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One payment of a payment session: amount, currency, the bank data of the payee (or payer of a
 * direct debit) and the mode of payment. Finance payments (generated and advance payments) extend
 * it with the accounting data.
 */
public abstract class Payment extends PersistentObject
{
    /** kind of payment; a split payment run pays the VAT part of a split payment separately */
    public enum PaymentType
    {
        GENERATE_PAYMENT,
        SPLIT_PAYMENT,
        ADVANCE_PAYMENT,
        MANUAL_PAYMENT
    }

    /**
     * Passed by every constructor to the PersistentObject constructor.
     */
    public static final int PRIORITY = 60;

    private PaymentSession mPaymentSession;
    private BigDecimal mAmount;
    private BigDecimal mBaseAmount;
    private BigDecimal mECAmount;
    private ICurrency mCurrency;
    private ConversionRate mConversionRate;
    private Date mDocumentDate;
    private ModeOfPayment mTypeOfPayment;
    private PaymentTransferType mTransferType;
    private String mName;
    private String mPostChequeAccount;
    private String mBankName;
    private String mBankSortingCode;
    private String mBankAccountNumber;
    /**
     * Not a bank data value: it holds the account number and IBAN joined with a bar, as built by
     * markBankAccountNumberStored, and only the change check reads it.
     */
    private String mLoadedBankAccountNumber;
    private String mSwift;
    /**
     * Holds the IBAN (see its getter), checked only by the setter overload with checkIban.
     */
    private String mShortAddressOwner;
    private String mDeviatingOwner;
    private ICountry mBankCountry;
    /**
     * Always a PostalAddress or null, since setPostalAddress converts other IPostalAddress kinds.
     */
    private PostalAddress mPostalAddress;
    private String mNote;
    private String mPaymentNote;
    private String mReferenceNumber;
    private String mPurposeCode;
    private String mSequenceNumber;
    private boolean mStop;
    private boolean mForcedPayment;
    private boolean mUrgentPayment;

    /** copy constructor: a new payment with the data of the given one */
    protected Payment(Payment old)
    {
        // Reads the old payment through its getters, so each of those calls requireLoaded on it;
        // objects such as currency, conversion rate and postal address are shared between both
        // payments, not copied, and mLoadedBankAccountNumber is not copied and stays null.
        super(PRIORITY);
        mPaymentSession = old.getPaymentSession();
        mAmount = old.getAmount();
        mBaseAmount = old.getBaseAmount();
        mECAmount = old.getECAmount();
        mCurrency = old.getCurrency();
        mConversionRate = old.getConversionRate();
        mDocumentDate = old.getDocumentDate();
        mTypeOfPayment = old.getTypeOfPayment();
        mTransferType = old.getTransferType();
        mName = old.getName();
        mPostChequeAccount = old.getPostChequeAccount();
        mBankName = old.getBankName();
        mBankSortingCode = old.getBankSortingCode();
        mBankAccountNumber = old.getBankAccountNumber();
        mSwift = old.getSwift();
        mShortAddressOwner = old.getShortAddressOwner();
        mDeviatingOwner = old.getDeviatingOwner();
        mBankCountry = old.getBankCountry();
        mPostalAddress = old.getPostalAddress();
        mNote = old.getNote();
        mPaymentNote = old.getPaymentNote();
        mReferenceNumber = old.getReferenceNumber();
        mPurposeCode = old.getPurposeCode();
        mSequenceNumber = old.getSequenceNumber();
        mStop = old.getStop();
        mForcedPayment = old.getForcedPayment();
        mUrgentPayment = old.isUrgentPayment();
    }

    /** a new payment of the session */
    protected Payment(PaymentSession session)
    {
        super(PRIORITY);
        mPaymentSession = session;
        // Defaults are set only by this constructor; the id-based and readOnly constructors leave
        // mode of payment and transfer type null until set or loaded.
        mTypeOfPayment = ModeOfPayment.UNKNOWN;
        mTransferType = PaymentTransferType.STANDARD;
    }

    protected Payment(String objectid, int version, PaymentSession session)
    {
        super(PRIORITY, objectid, version);
        mPaymentSession = session;
    }

    protected Payment(boolean readOnly, PaymentSession session)
    {
        super(PRIORITY, readOnly);
        mPaymentSession = session;
    }

    protected Payment(String objectid, PaymentSession session)
    {
        super(PRIORITY, objectid);
        mPaymentSession = session;
    }

    // ------------------------------------------------------------------ kinds

    public boolean isFinancePayment() { return false; }

    public boolean isGeneratePayment() { return false; }

    public boolean isAdvancePayment() { return false; }

    public abstract boolean getIsForeignPayment();

    public boolean isBacs()
    {
        ModeOfPayment type = getTypeOfPayment();
        // True for BACS, BACS_CHECK and BACS_BILL_OF_EXCHANGE only; a null mode, possible after
        // the id-based constructors, gives false.
        return type == ModeOfPayment.BACS || type == ModeOfPayment.BACS_CHECK || type == ModeOfPayment.BACS_BILL_OF_EXCHANGE;
    }

    /** true for the modes of payment that collect money from the personal account */
    public boolean isDirectDebitType()
    {
        ModeOfPayment type = getTypeOfPayment();
        // BANK_COLLECTION counts too, besides both direct debit modes; a null mode gives false.
        return type == ModeOfPayment.DIRECT_DEBIT || type == ModeOfPayment.DIRECT_DEBIT_ANTICIPATED || type == ModeOfPayment.BANK_COLLECTION;
    }

    // ------------------------------------------------------------------ session

    public PaymentSession getPaymentSession() { return mPaymentSession; }

    /**
     * Protected, so only subclasses and this package can move a payment to another session; it
     * does not call protocol.
     */
    protected void setPaymentSession(PaymentSession session) { mPaymentSession = session; }

    // ------------------------------------------------------------------ amounts

    public BigDecimal getAmount() { requireLoaded(); return mAmount; }

    public void setAmount(BigDecimal amount)
    {
        // Passes the previous and new amount to protocol before the field changes, so the previous
        // value is still available to it.
        protocol("amount", mAmount, amount);
        mAmount = amount;
    }

    public BigDecimal getBaseAmount() { requireLoaded(); return mBaseAmount; }

    public void setBaseAmount(BigDecimal baseAmount)
    {
        protocol("baseamount", mBaseAmount, baseAmount);
        mBaseAmount = baseAmount;
    }

    /** sets the stored amounts as they are (used when the payment is loaded) */
    public void setStoredAmounts(BigDecimal amount, BigDecimal baseAmount)
    {
        // Unlike setAmount and setBaseAmount, neither value goes through protocol.
        mAmount = amount;
        mBaseAmount = baseAmount;
    }

    public BigDecimal getECAmount() { requireLoaded(); return mECAmount; }

    /**
     * Assigned without protocol, unlike the amount and base amount.
     */
    public void setECAmount(BigDecimal amount) { mECAmount = amount; }

    public ICurrency getCurrency() { requireLoaded(); return mCurrency; }

    public void setCurrency(ICurrency currency)
    {
        // Passes object ids instead of the currency objects, null-safe on both sides.
        protocol("currency", mCurrency == null ? null : mCurrency.getObjectid(), currency == null ? null : currency.getObjectid());
        mCurrency = currency;
    }

    public ConversionRate getConversionRate() { requireLoaded(); return mConversionRate; }

    public void setConversionRate(ConversionRate conversionRate)
    {
        protocol("conversionrate", mConversionRate, conversionRate);
        mConversionRate = conversionRate;
    }

    public Date getDocumentDate() { requireLoaded(); return mDocumentDate; }

    public void setDocumentDate(Date documentDate)
    {
        protocol("documentdate", mDocumentDate, documentDate);
        mDocumentDate = documentDate;
    }

    // ------------------------------------------------------------------ type

    public ModeOfPayment getTypeOfPayment() { requireLoaded(); return mTypeOfPayment; }

    public void setTypeOfPayment(ModeOfPayment typeOfPayment)
    {
        // isBacs and isDirectDebitType read this field on every call, so changing the mode changes
        // their answers at once.
        protocol("typeofpayment", mTypeOfPayment, typeOfPayment);
        mTypeOfPayment = typeOfPayment;
    }

    public PaymentTransferType getTransferType() { requireLoaded(); return mTransferType; }

    /**
     * Transfer type, urgent and forced flags are set without protocol.
     */
    public void setTransferType(PaymentTransferType transferType) { mTransferType = transferType; }

    public boolean isUrgentPayment() { requireLoaded(); return mUrgentPayment; }

    public void setUrgentPayment(boolean urgentPayment) { mUrgentPayment = urgentPayment; }

    public boolean getStop() { requireLoaded(); return mStop; }

    public void setStop(boolean stop)
    {
        protocol("stop", mStop, stop);
        mStop = stop;
    }

    public boolean getForcedPayment() { requireLoaded(); return mForcedPayment; }

    public void setForcedPayment(boolean forcedPayment) { mForcedPayment = forcedPayment; }

    // ------------------------------------------------------------------ bank data

    public String getName() { requireLoaded(); return mName; }

    public void setName(String name)
    {
        protocol("name", mName, name);
        mName = name;
    }

    public String getPostChequeAccount() { requireLoaded(); return mPostChequeAccount; }

    public void setPostChequeAccount(String postChequeAccount)
    {
        protocol("postchequeaccount", mPostChequeAccount, postChequeAccount);
        mPostChequeAccount = postChequeAccount;
    }

    public String getBankName() { requireLoaded(); return mBankName; }

    public void setBankName(String bankName)
    {
        protocol("bankname", mBankName, bankName);
        mBankName = bankName;
    }

    public String getBankSortingCode() { requireLoaded(); return mBankSortingCode; }

    public void setBankSortingCode(String bankSortingCode)
    {
        protocol("banksortingcode", mBankSortingCode, bankSortingCode);
        mBankSortingCode = bankSortingCode;
    }

    public String getBankAccountNumber() { requireLoaded(); return mBankAccountNumber; }

    public void setBankAccountNumber(String bankAccountNumber)
    {
        protocol("bankaccountnumber", mBankAccountNumber, bankAccountNumber);
        mBankAccountNumber = bankAccountNumber;
    }

    /** true when the bank account number (or IBAN) differs from the one stored last */
    public boolean hasBankAccountNumberChanged()
    {
        // A payment not yet stored always counts as changed; this check comes before
        // requireLoaded.
        if (isNew())
            return true;
        requireLoaded();
        // Compares the key saved by the last markBankAccountNumberStored with one built the same
        // way now; because the key joins account number and IBAN with a bar, changing either
        // reports a change, and setting a field back to its stored value does not.
        return !StringMapper.equal(mLoadedBankAccountNumber, StringMapper.toString(mBankAccountNumber) + "|" + StringMapper.toString(mShortAddressOwner));
    }

    /** remembers the stored bank account number; called by the persistency manager after load and save */
    public void markBankAccountNumberStored()
    {
        // Must use the same key format as hasBankAccountNumberChanged; changing one without the
        // other makes the comparison fail for every stored payment.
        mLoadedBankAccountNumber = StringMapper.toString(mBankAccountNumber) + "|" + StringMapper.toString(mShortAddressOwner);
    }

    public String getSwift() { requireLoaded(); return mSwift; }

    public void setSwift(String swift)
    {
        protocol("swift", mSwift, swift);
        mSwift = swift;
    }

    /** the BIC is kept as the SWIFT code */
    public void setBIC(String bic)
    {
        // Goes through setSwift, so the change is passed to protocol under the key swift.
        setSwift(bic);
    }

    /** the IBAN */
    public String getShortAddressOwner() { requireLoaded(); return mShortAddressOwner; }

    public void setShortAddressOwner(String shortAddressOwner)
    {
        protocol("shortaddressowner", mShortAddressOwner, shortAddressOwner);
        mShortAddressOwner = shortAddressOwner;
    }

    /**
     * Sets the IBAN; with checkIban a non-empty IBAN must pass the IBAN check.
     */
    public void setShortAddressOwner(String shortAddressOwner, boolean checkIban) throws BusinessDomainException
    {
        // A value that StringMapper.isNullString accepts skips the check even with checkIban;
        // otherwise isValidIban removes spaces, uppercases, requires 5 to 34 characters of two
        // letters, two digits, then letters or digits, and a remainder of 1 modulo 97, and a
        // failure throws before anything is set.
        if (checkIban && !StringMapper.isNullString(shortAddressOwner) && !IbanCalculator.isValidIban(shortAddressOwner))
            throw PaymentExceptionMapper.makeInvalidIbanDomainException(shortAddressOwner);
        // Shares setShortAddressOwner(String), so a valid IBAN is passed to protocol like any
        // other.
        setShortAddressOwner(shortAddressOwner);
    }

    public String getDeviatingOwner() { requireLoaded(); return mDeviatingOwner; }

    public void setDeviatingOwner(String deviatingOwner)
    {
        protocol("deviatingowner", mDeviatingOwner, deviatingOwner);
        mDeviatingOwner = deviatingOwner;
    }

    public ICountry getBankCountry() { requireLoaded(); return mBankCountry; }

    public void setBankCountry(ICountry bankCountry)
    {
        // Like the currency, passes null-safe object ids to protocol.
        protocol("bankcountry", mBankCountry == null ? null : mBankCountry.getObjectid(), bankCountry == null ? null : bankCountry.getObjectid());
        mBankCountry = bankCountry;
    }

    public PostalAddress getPostalAddress() { requireLoaded(); return mPostalAddress; }

    public void setPostalAddress(IPostalAddress postalAddress)
    {
        // Null and PostalAddress instances are stored as they are; any other IPostalAddress is
        // copied into a new PostalAddress from its name, street, postal code, town, country, post
        // office box, its postcode and region. No protocol call here.
        mPostalAddress = postalAddress == null || postalAddress instanceof PostalAddress ? (PostalAddress) postalAddress
            : new PostalAddress(postalAddress.getName(), postalAddress.getStreet(), postalAddress.getPostalCode(), postalAddress.getTown(),
                postalAddress.getCountry(), postalAddress.getPostOfficeBox(), postalAddress.getPostcodePostOfficeBox(), postalAddress.getRegion());
    }

    public String getNote() { requireLoaded(); return mNote; }

    public void setNote(String note)
    {
        protocol("note", mNote, note);
        mNote = note;
    }

    public String getPaymentNote() { requireLoaded(); return mPaymentNote; }

    public void setPaymentNote(String paymentNote)
    {
        protocol("paymentnote", mPaymentNote, paymentNote);
        mPaymentNote = paymentNote;
    }

    public String getReferenceNumber() { requireLoaded(); return mReferenceNumber; }

    public void setReferenceNumber(String referenceNumber)
    {
        protocol("referencenumber", mReferenceNumber, referenceNumber);
        mReferenceNumber = referenceNumber;
    }

    public String getPurposeCode() { requireLoaded(); return mPurposeCode; }

    /**
     * Purpose code and sequence number are set without protocol.
     */
    public void setPurposeCode(String purposeCode) { mPurposeCode = purposeCode; }

    public String getSequenceNumber() { requireLoaded(); return mSequenceNumber; }

    public void setSequenceNumber(String sequenceNumber) { mSequenceNumber = sequenceNumber; }
}
