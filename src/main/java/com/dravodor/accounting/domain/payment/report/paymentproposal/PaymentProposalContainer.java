/*
 * Builds one row of a payment proposal printout by combining a generated payment-to-open-item
 * record, the FinancePayment it belongs to and the current GeneratePaymentSession. The constructor
 * does all the work: it copies account, bank and open-item data, formats amounts in payment and
 * base currency, derives the discount percent and flags rows with no positive amount. It also
 * fills optional columns according to the print options, association mode, split payment and the
 * company's jurisdiction. No field is changed after construction, and most getters just return the
 * stored value, while getIban and getSepaExecutionDate compute theirs on each call. Order inside
 * the constructor matters: getDiscountPercent reads the already formatted discount and settlement
 * amounts, and the base amounts are products of those formatted values and the conversion rate.
 */
package com.dravodor.accounting.domain.payment.report.paymentproposal;

import com.dravodor.accounting.domain.factoringbase.FactoringHelper;
import com.dravodor.accounting.domain.openitem.IOpenItemDiscount;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.OpenItemDiscountManager;
import com.dravodor.accounting.domain.openitem.OpenItemPersistencyManager;
import com.dravodor.accounting.domain.openitem.OpenItemTaxManager;
import com.dravodor.accounting.domain.payment.FinancePayment;
import com.dravodor.accounting.domain.payment.GeneratePaymentSession;
import com.dravodor.accounting.domain.payment.PaymentHelper;
import com.dravodor.accounting.domain.payment.SplitPaymentUtils;
import com.dravodor.accounting.domain.payment.export.PaymentExporterFactory;
import com.dravodor.accounting.domain.payment.report.PaymentReportContainer;
import com.dravodor.accounting.domain.payment.report.PaymentReportHelper;
import com.dravodor.accounting.domain.payment.resolver.PaymentDeviatingOwnerResolver;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociationPersistencyManager;
import com.dravodor.accounting.domain.taxcode.ITaxCode;
import com.dravodor.accounting.domain.termsofpayment.ITermOfPayment;
import com.dravodor.accounting.paymentrun.PaymentProposalPrintOptionStruct;
import com.dravodor.accounting.persistency.genpayremitoi.GenpayremitoiContainer;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.framework.domain.country.CountryPersistencyManager;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.framework.domain.payment.sepa.data.PaymentInfoData;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.framework.domain.paymentbase.PaymentTransferType;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.domain.language.ILanguage;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

public class PaymentProposalContainer extends PaymentReportContainer {

    private final PersonalAccount mPersonalAccount;
    private final String mPACode;
    private final String mOidPersAcc;
    private final String mShortAddress;
    private final String mPersAccNotes;

    private final String mAddress;
    private final String mName;
    private final ICurrency mPaymentCurrency;
    private final ICurrency mBaseCurrency;

    //Payment
    private final BigDecimal mAmount;
    private final ModeOfPayment mModeOfPayment;
    private final String mBankSortingCode;
    private final String mBankAccountNumber;
    private final String mOidBankAccount;
    private final Date mExecuteDate;
    private final String mESRNumber;
    private final String mMemberNumber;
    private final String mPostChequeCode;
    private final String mBankName;
    private final String mBankAccountCode;
    private final String mIBAN;
    private final String mSWIFT;
    //OpenItem
    private final String mReferenceNumber;
    private final Date mDocumentDate;
    private final BigDecimal mOpenAmount;
    private final BigDecimal mDiscountPercent;
    /**
     * Starts as a formatted zero and is replaced only when missed discounts are printed and the
     * open item has a first discount; it then holds that discount's percent at scale 2.
     */
    private BigDecimal mMissedDiscountPercent;
    private String mPAAssociationCode;
    private String mPAAssociationShortAddress;
    private final BigDecimal mOriginalAmount;
    private final BigDecimal mDiscountAmount;
    private BigDecimal mMissedDiscountAmount;
    private final BigDecimal mSettlementAmount;
    private final BigDecimal mPaymentAmount;
    private final BigDecimal mOriginalBaseAmount;
    private final BigDecimal mBaseDiscountAmount;
    private BigDecimal mBaseMissedDiscountAmount;
    private final BigDecimal mBaseSettlementAmount;
    private final BigDecimal mBaseAmountOfPayment;

    private final String mOidPayment;
    private final Date mDueDate;
    private String mFaxNumber;
    private String mPhone;
    private final String mOwnNumberAtPartner;
    private final String mSequenceNumber;
    private final String mOpenItemNote;
    private final OpenItem mOpenItem;
    /**
     * Empty unless the print options ask for tax codes and the open item has a tax code.
     */
    private String mTaxCode;
    //Printout
    private boolean mHasError;
    /**
     * -1 means no error; 0 or 1 is set together with mHasError, 0 for a payment run and 1
     * otherwise.
     */
    private int mError;
    /**
     * Zero when the record carries no rate, which makes every base amount derived by
     * multiplication zero as well.
     */
    private BigDecimal mConversionRate;
    private String mAssociationName;
    private final ITermOfPayment mTermOfPayment;

    private final String mBankDeviatingOwner;
    private String mDeviatingAddress;

    /**
     * Stays null unless the row has a nonzero discount and the open item has a discount for the
     * session's base settlement date.
     */
    private Date mDiscountDate;
    private final PaymentTransferType mTransferType;
    private final boolean mIsSplitPayment;
    private final BigDecimal mSplitPaymentBaseVatAmount;
    private final String mSplitPaymentTaxIDNumber;

    private final BigDecimal mSplitPaymentBaseVatDiscountAmount;
    private final boolean mIsSplitPaymentInForeignCurrency;


    private String mKSeFNumber;

    public PaymentProposalContainer(final GeneratePaymentSession session, final GenpayremitoiContainer pContainer,
	    final FinancePayment pPayment, final PaymentInfoData pPaymentInfoData, final String pFileName,
	    final PaymentExporterFactory.PaymentExporterType pPaymentExporterType,
	    final PaymentProposalPrintOptionStruct pPrintOptions,
	    final boolean pPrintMissedDiscount) {

	super(pPaymentInfoData, pFileName, pPaymentExporterType);

	mPersonalAccount = pPayment.getPersonalAccount();
	mPACode = mPersonalAccount.getCode();
	mOidPersAcc = mPersonalAccount.getObjectid();
	mShortAddress = mPersonalAccount.getShortAddress();
	// Notes are read only when print options exist and request them, so a null options struct
	// yields an empty string.
	mPersAccNotes = pPrintOptions != null && pPrintOptions.printPersonalAccountNotes ?
		PaymentReportHelper.getPersonalAccontNotes(mPersonalAccount) :
		"";
	mTermOfPayment = mPersonalAccount.getTermOfPayment();
	mOwnNumberAtPartner = mPersonalAccount.getOwnNumberAtPartner();

	mName = pContainer.p_name;

	mFaxNumber = "";
	mPhone = "";
	// One-off accounts keep empty fax and phone and their address is never read.
	if (!mPersonalAccount.getOneOffAccount()) {
	    mFaxNumber = mPersonalAccount.getAddress().getFax();
	    mPhone = mPersonalAccount.getAddress().getPhone();
	}

	final ILanguage language = session.getAccountingCompany().getDefaultLanguage();
	mAddress = getAddress(pContainer, language, pPrintOptions);

	mOidPayment = pPayment.getObjectid();

	mBankDeviatingOwner = PaymentDeviatingOwnerResolver.resolveDeviatingOwner(pPayment, session);
	mDeviatingAddress = "";
	// A deviating postal address is printed only for the three cheque and bill-of-exchange modes
	// listed; every other mode keeps an empty string even when the account has one.
	if (mPersonalAccount.getDeviatingAddress() != null && mPersonalAccount.getDeviatingAddress().getPostalAddress() != null
		&& (pPayment.getTypeOfPayment() == ModeOfPayment.CHECK
		|| pPayment.getTypeOfPayment() == ModeOfPayment.CHECK_BILL_OF_EXCHANGE
		|| pPayment.getTypeOfPayment() == ModeOfPayment.BACS_BILL_OF_EXCHANGE)) {
	    mDeviatingAddress =
		    mPersonalAccount.getDeviatingAddress().getPostalAddress().getFormatedAddressWithPostOfficeBox(
			    session.getAccountingCompany(), language);
	    mDeviatingAddress = FactoringHelper.checkField(StringMapper.toStringWithTrim(mDeviatingAddress));
	}

	// Payment
	mModeOfPayment = pPayment.getTypeOfPayment();
	mBankSortingCode = pPayment.getBankSortingCode();
	mPostChequeCode = pPayment.getPostChequeAccount();
	mBankAccountNumber = pPayment.getBankAccountNumber();
	mExecuteDate = pPayment.getExecuteDate();
	mESRNumber = getEsrNumber(pPayment);
	mMemberNumber = getMemberNumber(pPayment);
	mIBAN = pPayment.getShortAddressOwner();
	mSWIFT = pPayment.getSwift();
	mOidBankAccount = getBankAccountOid(pPayment);
	mBankName = getBankAccountName(pPayment);
	mBankAccountCode = getBankAccountCode(pPayment);

	mPaymentCurrency = CurrencyPersistencyManager.getCurrency(pContainer.oidcurrency);
	// mAmount is formatted in the record's currency, while mPaymentAmount below uses the payment's
	// own currency.
	mAmount = PaymentReportHelper.format(getAmount(pContainer, pPayment), mPaymentCurrency);
	mPaymentAmount = PaymentReportHelper.format(getPaymentAmount(pContainer, pPayment), pPayment.getCurrency());
	mSettlementAmount = PaymentReportHelper.format(pContainer.settlementamount, mPaymentCurrency);
	mDiscountAmount = PaymentReportHelper.format(pContainer.discountamount, mPaymentCurrency);
	// Must run after mDiscountAmount and mSettlementAmount are assigned, since getDiscountPercent
	// divides one by the other when the record has no percent.
	mDiscountPercent = getDiscountPercent(pContainer);

	mOpenItem = OpenItemPersistencyManager.getOpenItem(pContainer.oi_objectid);

	// The discount date lookup is skipped for rows without a discount, leaving mDiscountDate null.
	if (!BigDecimalMapper.isZeroOrNull(pContainer.discountamount)) {
	    final IOpenItemDiscount baseDateDiscount = OpenItemDiscountManager
		    .getOpenItemDiscount(mOpenItem, session.getBaseDateSettlementDiscount());

	    if (baseDateDiscount != null) {
		mDiscountDate = baseDateDiscount.getDueDate();
	    }
	}

	final boolean isPayment = session.isPayment();

	// The sign of the original and open amounts is set by PaymentReportHelper.setSignum from the
	// debit flag and whether the session is a payment run.
	final BigDecimal originalAmount = PaymentReportHelper.setSignum(pContainer.originalamount, pContainer.isdebit,
		isPayment);
	mOriginalAmount = PaymentReportHelper.format(originalAmount, mPaymentCurrency);

	//Base amounts
	if (pContainer.p_conversionrate != null) {
	    mConversionRate = pContainer.p_conversionrate;
	} else {
	    mConversionRate = BigDecimal.ZERO;
	}
	mBaseCurrency = session.getFinanceSetup().getBaseCurrency();
	mBaseAmountOfPayment = PaymentReportHelper.format(getBaseAmountOfPayment(pContainer, pPayment), mBaseCurrency);
	// Base settlement, discount and original amounts are recomputed from the formatted
	// payment-currency values, e.g. settlement 1000.00 at rate 1.5 gives 1500 before formatting in
	// base currency.
	mBaseSettlementAmount = PaymentReportHelper.format(mSettlementAmount.multiply(mConversionRate), mBaseCurrency);
	mBaseDiscountAmount = PaymentReportHelper.format(mDiscountAmount.multiply(mConversionRate), mBaseCurrency);
	mOriginalBaseAmount = PaymentReportHelper.format(mOriginalAmount.multiply(mConversionRate), mBaseCurrency);

	// Open Item
	mOpenAmount = PaymentReportHelper.format(PaymentReportHelper.setSignum(pContainer.openamount, pContainer.isdebit, isPayment), mPaymentCurrency);
	mOpenItemNote = pContainer.oi_note;
	mSequenceNumber = pContainer.oi_sequencenumber;
	mReferenceNumber = pContainer.oi_referencenumber;
	mDocumentDate = pContainer.oi_documentdate;
	mDueDate = pContainer.duedate;

	mAssociationName = "";
	mPAAssociationCode = "";
	mPAAssociationShortAddress = "";
	// In association mode the code and short address come from the open item's own personal
	// account, which is read separately from the payment's account.
	if (session.getIsAssociation()) {
	    mAssociationName = getPersonalAccountAssociationName(pContainer);
	    mPAAssociationCode = mOpenItem.getPersonalAccount().getCode();
	    mPAAssociationShortAddress = mOpenItem.getPersonalAccount().getShortAddress();
	}

	mTaxCode = "";
	if (pPrintOptions != null && pPrintOptions.printTaxCodes) {
	    final ITaxCode taxCode = OpenItemTaxManager.getTaxCode(mOpenItem);
	    if (taxCode != null) {
		mTaxCode = taxCode.getCode();
	    }
	}
	mHasError = false;
	mError = -1;
	// A row is flagged only when the session has no free-for-payment setting and the amount is
	// null, zero or negative; a zero amount in a payment run gives error 0, outside a payment run
	// error 1.
	if (session.getFreeForPayment() == null && (mAmount == null || mAmount.signum() <= 0)) {
	    if (isPayment) {
		mError = 0;
	    } else {
		mError = 1;
	    }
	    mHasError = true;
	}

	// All three missed-discount values start as formatted zeros so the printout never sees null
	// when the option is off or no first discount exists.
	mMissedDiscountPercent = PaymentReportHelper.format(BigDecimal.ZERO, mPaymentCurrency);
	mMissedDiscountAmount = PaymentReportHelper.format(BigDecimal.ZERO, mPaymentCurrency);
	mBaseMissedDiscountAmount = PaymentReportHelper.format(BigDecimal.ZERO, mPaymentCurrency);
	if (pPrintMissedDiscount) {
	    final IOpenItemDiscount openItemDiscount = mOpenItem.getDiscount1();

	    if (openItemDiscount != null) {
		mMissedDiscountPercent = openItemDiscount.getPercent().setScale(2, RoundingMode.HALF_UP);
		mMissedDiscountAmount = PaymentReportHelper.format(openItemDiscount.getAmount(), mPaymentCurrency);
		mBaseMissedDiscountAmount = PaymentReportHelper.format(openItemDiscount.getBaseAmount(), mPaymentCurrency);
	    }
	}
	mTransferType = pPayment.getTransferType();
	mIsSplitPayment = pContainer.issplitpayment;
	// The split payment VAT base is formatted in base currency regardless of whether the row is a
	// split payment.
	mSplitPaymentBaseVatAmount = PaymentReportHelper.format(pContainer.taxbaseamount, mBaseCurrency);

	// The tax number is looked up only for split payments; other rows get an empty string.
	mSplitPaymentTaxIDNumber = pContainer.issplitpayment ?
		SplitPaymentUtils.getTaxNumber(mOpenItem) :
		"";
	mSplitPaymentBaseVatDiscountAmount = PaymentReportHelper.format(getSplitPaymentBaseVatDiscountAmount(pContainer), mBaseCurrency);
	// Short-circuits, so SplitPaymentUtils is consulted only for split payment rows.
	mIsSplitPaymentInForeignCurrency = pContainer.issplitpayment && SplitPaymentUtils.isForeignCurrencySplitPayment(session, mOpenItem);

	mKSeFNumber = "";
	// The KSeF number is loaded only for companies in the PL jurisdiction, through a fresh lookup
	// of the open item by the record's object id; it stays empty when that lookup returns null.
	if (session.getAccountingCompany().getJurisdictionType() == JurisdictionType.PL) {
	    final OpenItem oi = OpenItemPersistencyManager.getOpenItem(pContainer.oi_objectid);
	    if (oi != null) {
		mKSeFNumber = oi.getKsefNumber();
	    }
	}
    }

    public boolean isSplitPaymentInForeignCurrency() {
	return mIsSplitPaymentInForeignCurrency;
    }

    /**
     * Returns the record's split payment tax discount only when the row is a split payment and its
     * discount percent is nonzero; a discount given as an amount with no percent therefore yields
     * zero here.
     */
    private BigDecimal getSplitPaymentBaseVatDiscountAmount(final GenpayremitoiContainer container) {
	return container.issplitpayment && !BigDecimalMapper.isZeroOrNull(container.discountpercent)
		? container.splitpaymtaxdiscam : BigDecimal.ZERO;
    }

    /**
     * Picks the percent in three cases: zero when there is no discount amount, the record's
     * percent when one is given, otherwise the amount divided by the settlement amount. E.g.
     * discount 25 on settlement 1000 gives 0.025 at scale 3, moved two places to 2.5, returned as
     * 2.50; discount 1 on 300 rounds to 0.003, giving 0.30. Scale 3 in the division limits a
     * derived percent to one decimal place before the final rescale to 2.
     */
    private BigDecimal getDiscountPercent(final GenpayremitoiContainer pContainer) {
	BigDecimal discountPercent;
	if (BigDecimalMapper.isZeroOrNull(pContainer.discountamount)) {
	    discountPercent = BigDecimal.valueOf(0);
	} else if (BigDecimalMapper.isZeroOrNull(pContainer.discountpercent)) {
	    discountPercent = mDiscountAmount.divide(mSettlementAmount, 3, RoundingMode.HALF_UP);
	    discountPercent = discountPercent.movePointRight(2);
	} else {
	    discountPercent = pContainer.discountpercent;
	}

	return discountPercent.setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * Returns an empty string when the payment has no bank account; getBankAccountName follows the
     * same rule.
     */
    private String getBankAccountCode(final FinancePayment pPayment) {
	return pPayment.getBankAccount() != null ? pPayment.getBankAccount().getCode() : "";
    }

    private String getBankAccountName(final FinancePayment pPayment) {
	return pPayment.getBankAccount() != null ? pPayment.getBankAccount().getBankName() : "";
    }

    /**
     * Returns the association's code, or an empty string when the record has no association id.
     */
    private String getPersonalAccountAssociationName(final GenpayremitoiContainer pContainer) {
	if (StringMapper.isNullString(pContainer.oidassociation)) {
	    return "";
	}
	return PersonalAccountAssociationPersistencyManager.getPersonalAccountAssociation(pContainer.oidassociation)
		.getCode();
    }

    /**
     * Returns an empty string unless print options exist and request addresses. Otherwise the post
     * office box is preferred over the street and the post-office-box postal code over the plain
     * postal code, then town and the country description in the company's default language are
     * appended. E.g. box "PO 12", box code "1000", town "Bern" and a country give "PO 12 1000 Bern
     * " followed by the country text.
     */
    private String getAddress(final GenpayremitoiContainer pContainer, final ILanguage pLanguage,
	    final PaymentProposalPrintOptionStruct pPrintOptions) {
	String address;

	if (pPrintOptions == null || !pPrintOptions.printAddress) {
	    return "";
	}

	String streetOrPostOfficeBox = "";
	if (!StringMapper.isNullString(pContainer.postofficebox)) {
	    streetOrPostOfficeBox = pContainer.postofficebox;
	} else if (!StringMapper.isNullString(pContainer.p_street)) {
	    streetOrPostOfficeBox = pContainer.p_street;
	}

	String postalCodeOrPostalCodePostOfficeBox = "";
	if (!StringMapper.isNullString(pContainer.postalcodepobox)) {
	    postalCodeOrPostalCodePostOfficeBox = pContainer.postalcodepobox;
	} else if (!StringMapper.isNullString(pContainer.p_postalcode)) {
	    postalCodeOrPostalCodePostOfficeBox = pContainer.p_postalcode;
	}

	// Both parts are joined even when empty, so a missing street and postal code leave leading
	// spaces that the StringMapper.toStringWithTrim call below is given to handle.
	address = streetOrPostOfficeBox + " " + postalCodeOrPostalCodePostOfficeBox + " ";

	if (!StringMapper.isNullString(pContainer.p_town)) {
	    address += pContainer.p_town + " ";
	}
	if (!StringMapper.isNullString(pContainer.oidcountry)) {
	    address += CountryPersistencyManager.getCountry(pContainer.oidcountry).getDescription(pLanguage);
	}
	// The combined string passes through StringMapper.toStringWithTrim and then
	// FactoringHelper.checkField, the same treatment the deviating address gets.
	address = FactoringHelper.checkField(StringMapper.toStringWithTrim(address));
	return address;
    }

    public boolean hasError() {
	return mHasError;
    }

    public int getError() {
	return mError;
    }

    public String getPACode() {
	return mPACode;
    }

    public String getOidPersAcc() {
	return mOidPersAcc;
    }

    public String getShortAddress() {
	return mShortAddress;
    }

    public String getAddress() {
	return mAddress;
    }

    public String getName() {
	return mName;
    }

    public ICurrency getPaymentCurrency() {
	return mPaymentCurrency;
    }

    public BigDecimal getAmount() {
	return mAmount;
    }

    public ModeOfPayment getModeOfPayment() {
	return mModeOfPayment;
    }

    public String getBankSortingCode() {
	return mBankSortingCode;
    }

    public String getBankAccountNumber() {
	return mBankAccountNumber;
    }

    public String getOidBankAccount() {
	return mOidBankAccount;
    }

    public Date getExecuteDate() {
	return mExecuteDate;
    }

    public String getESRNumber() {
	return mESRNumber;
    }

    public String getMemberNumber() {
	return mMemberNumber;
    }

    public String getPostChequeCode() {
	return mPostChequeCode;
    }

    public String getBankName() {
	return mBankName;
    }

    /**
     * The stored value comes from the payment's getShortAddressOwner and is reformatted for
     * printing by PaymentHelper on every call.
     */
    public String getIban() {
	return PaymentHelper.getIbanForPrintFormat(mIBAN);
    }

    public String getSwift() {
	return mSWIFT;
    }

    public String getReferenceNumber() {
	return mReferenceNumber;
    }

    public Date getDocumentDate() {
	return mDocumentDate;
    }

    public BigDecimal getOriginalAmount() {
	return mOriginalAmount;
    }

    public BigDecimal getOpenAmount() {
	return mOpenAmount;
    }

    public BigDecimal getSettlementAmount() {
	return mSettlementAmount;
    }

    public BigDecimal getDiscountPercent() {
	return mDiscountPercent;
    }

    public BigDecimal getMissedDiscountPercent() {
	return mMissedDiscountPercent;
    }

    public BigDecimal getDiscountAmount() {
	return mDiscountAmount;
    }

    public BigDecimal getMissedDiscountAmount() {
	return mMissedDiscountAmount;
    }

    public BigDecimal getPaymentAmount() {
	return mPaymentAmount;
    }

    public BigDecimal getBaseDiscountAmount() {
	return mBaseDiscountAmount;
    }

    public BigDecimal getBaseMissedDiscountAmount() {
	return mBaseMissedDiscountAmount;
    }

    public BigDecimal getBaseSettlementAmount() {
	return mBaseSettlementAmount;
    }

    public BigDecimal getBaseAmountOfPayment() {
	return mBaseAmountOfPayment;
    }

    public BigDecimal getOriginalBaseAmount() {
	return mOriginalBaseAmount;
    }

    public String getOidPayment() {
	return mOidPayment;
    }

    public Date getDueDate() {
	return mDueDate;
    }

    public String getFaxNumber() {
	return mFaxNumber;
    }

    public String getPhone() {
	return mPhone;
    }

    public String getOwnNumberAtPartner() {
	return mOwnNumberAtPartner;
    }

    public String getSequenceNumber() {
	return mSequenceNumber;
    }

    public String getOpenItemNote() {
	return mOpenItemNote;
    }

    public OpenItem getOpenItem() {
	return mOpenItem;
    }

    public String getTaxCode() {
	return mTaxCode;
    }

    public String getAssociationName() {
	return mAssociationName;
    }

    public String getBankAccountCode() {
	return mBankAccountCode;
    }

    public String getPersAccNotes() {
	return mPersAccNotes;
    }

    public ITermOfPayment getTermOfPayment() {
	return mTermOfPayment;
    }

    public String getBankDeviatingOwner() {
	return mBankDeviatingOwner;
    }

    public String getDeviatingAddress() {
	return mDeviatingAddress;
    }

    public String getKSeFNumber() {
	return mKSeFNumber;
    }

    /**
     * Returns null when the container was built without payment info data.
     */
    public Date getSepaExecutionDate() {
	if (getPaymentInfoData() != null) {
	    return getPaymentInfoData().getRequestedExecutionDate();
	}

	return null;
    }

    public String getPAAssociationCode() {
	return mPAAssociationCode;
    }

    public String getPAAssociationShortAddress() {
	return mPAAssociationShortAddress;
    }

    /**
     * Delegates to PaymentProposalComparator so the row order follows the given print options.
     */
    public static PaymentProposalComparator getComparator(final PaymentProposalPrintOptionStruct pOptions) {
	return PaymentProposalComparator.getComparator(pOptions);
    }

    public Date getDiscountDate() {
	return mDiscountDate;
    }

    public PersonalAccount getPersonalAccount() {
	return mPersonalAccount;
    }

    public boolean isSplitPayment() {
	return mIsSplitPayment;
    }

    public BigDecimal getSplitPaymentBaseVatAmount() {
	return mSplitPaymentBaseVatAmount;
    }

    public String getSplitPaymentTaxIDNumber() {
	return mSplitPaymentTaxIDNumber;
    }

    public BigDecimal getSplitPaymentBaseVatDiscountAmount() {
	return mSplitPaymentBaseVatDiscountAmount;
    }

    public PaymentTransferType getTransferType() {
	return mTransferType;
    }
}
