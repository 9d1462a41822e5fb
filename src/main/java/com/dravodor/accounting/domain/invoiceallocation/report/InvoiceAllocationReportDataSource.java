/*
 * Feeds an invoice allocation report to JasperReports: the class implements JRDataSource over a
 * prepared list of report containers, one row per container. Before filling, a caller gets the
 * report-wide values from getParameters, such as account data, address, dates and labels
 * translated into the company's default language. JasperReports then calls next to move to the
 * following container and getFieldValue to read each named field of that row. The language, the
 * number formatter and the allocation are set once in the constructor and shared by all three
 * steps, and the current row lives in mContainer between calls.
 */
package com.dravodor.accounting.domain.invoiceallocation.report;

import com.branerix.igf.core.util.StringUtil;
import com.dravodor.accounting.domain.documenttype.DocumentCategoryMapper;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.invoiceallocation.AllocationAmount;
import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocation;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.jasperreports.JasperParameterHashMap;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.resource.TranslateableResourceList;
import com.dravodor.serverbase.mapper.BigDecimalFormatter;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.shared.Version;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds one forward-only iterator, so a data source can be walked through only once; a second
 * report fill needs a new instance built from the list.
 */
public class InvoiceAllocationReportDataSource implements JRDataSource {

	private static Logger LOGGER = LoggerFactory.getLogger(InvoiceAllocationReportDataSource.class.getName());

	private final OpenItemAllocation mOiAllocation;
	private final Iterator<InvoiceAllocationReportContainer> mIterator;
	/**
	 * Row most recently returned by next; null before the first call and after the list is
	 * exhausted, which makes getFieldValue return null for every field.
	 */
	private InvoiceAllocationReportContainer mContainer;
	private final AccountingCompany mCompany;
	private final String mRelease;
	/**
	 * Formatter with two decimal places, handed to the report as a parameter; getFieldValue itself
	 * returns amount fields unformatted.
	 */
	private BigDecimalFormatter mBigDecimalFormatter;
	/**
	 * Taken from the company, so every label, date and document category text is rendered in the
	 * company default language, not the user's.
	 */
	private final Language mLanguage;
	private String mAllocationNumber = "";

	/**
	 * The company must be non-null and return a non-null default language, since both are
	 * dereferenced here; the list is only iterated, never copied.
	 */
	public InvoiceAllocationReportDataSource(List<InvoiceAllocationReportContainer> list,
			AccountingCompany company, OpenItemAllocation oiAllocation, String allocationNumber) {

		mOiAllocation = oiAllocation;
		mIterator = list.iterator();
		mCompany = company;
		mLanguage = mCompany.getDefaultLanguage();
		mRelease = Version.getVersion();
		mAllocationNumber = allocationNumber;
		// Falls back to the formatter's no-argument constructor when the language has no locale,
		// so decimal separators then follow that default.
		if (mLanguage.hasLocale()) {
			mBigDecimalFormatter = new BigDecimalFormatter(mLanguage.getLocale());
		} else {
			mBigDecimalFormatter = new BigDecimalFormatter();
		}
		mBigDecimalFormatter.setDecimalPlaces(2);

	}

	/**
	 * Builds the report parameter map in three groups: allocation and account data, translated
	 * static captions, and translated column headers. Each key must match a parameter name
	 * declared in the report template, or that value never reaches the report. It can be called
	 * independently of next and getFieldValue because it reads only the allocation and the shared
	 * language.
	 */
	public Map<String, Object> getParameters() throws BusinessDomainException {

		Map<String, Object> parameters = new JasperParameterHashMap();
		PersonalAccount personalAccount = mOiAllocation.getPersonalAccount();

		parameters.put(PARAMETER_BIGDECIMALFORMATTER, mBigDecimalFormatter);
		parameters.put(PARAMETER_RELEASE, mRelease);
		parameters.put(PARAMETER_FINANCIALYEAR, mOiAllocation.getFinancialYear().getCode());
		parameters.put(PARAMETER_PA_CODE, personalAccount.getCode());
		parameters.put(PARAMETER_PA_SHORT_ADDRESS, personalAccount.getShortAddress());
		// One-off accounts carry no usable account address, so the address comes from the first
		// allocated open item instead; regular accounts use their postal address formatted for the
		// company and language.
		if (personalAccount.getOneOffAccount()) {
			parameters.put(PARAMETER_PA_ADDRESS, getOpenItemAddress(mOiAllocation));
		} else {
			parameters.put(PARAMETER_PA_ADDRESS,
					personalAccount.getAddress().getPostalAddress().getFormatedAddress(mCompany, mLanguage));
		}

		String associationName = "";
		// A missing association shows the translated "no association" label instead of an empty
		// cell; the same null check also drives the reference number format in getFieldValue.
		if (mOiAllocation.getAssociation() == null) {
			associationName = mInvoiceAllocationStaticList.getString(mLanguage, NO_ASSOCIATION);
		} else {
			associationName = mOiAllocation.getAssociation().getName();
		}
		parameters.put(PARAMETER_PA_ASSOCIATION, associationName);

		// Parameter_DueDate carries today's date at the time of filling, formatted for the
		// language, not a date taken from the allocation.
		parameters.put(PARAMETER_DUE_DATE, DateMapper.toString(mLanguage, DateHelper.today()));
		parameters.put(PARAMETER_ALLOCATION_DATE,
				DateMapper.toString(mLanguage, mOiAllocation.getAllocationDate()));
		parameters.put(PARAMETER_TRANSACTION_DATE,
				DateMapper.toString(mLanguage, mOiAllocation.getPaymentEffectiveDate()));
		parameters.put(PARAMETER_ALLOCATION_NUMBER, mAllocationNumber);

		// Static captions are looked up by index in the static resource list, so each index
		// constant must point at the intended entry of that list.
		parameters.put(STATIC_PAGE, mInvoiceAllocationStaticList.getString(mLanguage, PAGE));
		parameters.put(STATIC_FINANCIALYEAR, mInvoiceAllocationStaticList.getString(mLanguage, FINANCIALYEAR));
		parameters.put(STATIC_PA_CODE, mInvoiceAllocationStaticList.getString(mLanguage, PA_CODE));
		parameters.put(STATIC_PA_ASSOCIATION, mInvoiceAllocationStaticList.getString(mLanguage, PA_ASSOCIATION));
		parameters.put(STATIC_DUE_DATE, mInvoiceAllocationStaticList.getString(mLanguage, DUE_DATE));
		parameters.put(STATIC_SIGNATURE, mInvoiceAllocationStaticList.getString(mLanguage, SIGNATURE));
		parameters.put(STATIC_DATE_FROM, mInvoiceAllocationStaticList.getString(mLanguage, DATE_FROM));
		parameters.put(STATIC_TRANSACTION_DATE,
				mInvoiceAllocationStaticList.getString(mLanguage, TRANSACTION_DATE));
		parameters.put(STATIC_TITLE, mInvoiceAllocationStaticList.getString(mLanguage, TITLE));
		parameters.put(STATIC_ALLOCATION_NUMBER,
				mInvoiceAllocationStaticList.getString(mLanguage, ALLOCATION_NUMBER));

		// Column headers come from the separate header list, whose indices restart at zero, so
		// REFERENCE_NUMBER and PAGE both being 0 refer to different lists.
		parameters.put(HEADER_REFERENCE_NUMBER,
				mInvoiceAllocationHeaderList.getString(mLanguage, REFERENCE_NUMBER));
		parameters.put(HEADER_DOCUMENT_DATE, mInvoiceAllocationHeaderList.getString(mLanguage, DOCUMENT_DATE));
		parameters.put(HEADER_DUE_DATE, mInvoiceAllocationHeaderList.getString(mLanguage, HEAD_DUE_DATE));
		parameters.put(HEADER_AMOUNT, mInvoiceAllocationHeaderList.getString(mLanguage, AMOUNT));
		parameters.put(HEADER_BASE_AMOUNT, mInvoiceAllocationHeaderList.getString(mLanguage, BASE_AMOUNT));
		parameters.put(HEADER_OPEN_AMOUNT, mInvoiceAllocationHeaderList.getString(mLanguage, OPEN_AMOUNT));
		parameters.put(HEADER_SETTLEMENT_AMOUNT,
				mInvoiceAllocationHeaderList.getString(mLanguage, SETTLEMENT_AMOUNT));
		parameters.put(HEADER_DISCOUNT_AMOUNT,
				mInvoiceAllocationHeaderList.getString(mLanguage, DISCOUNT_AMOUNT));
		parameters.put(HEADER_CURRENCY, mInvoiceAllocationHeaderList.getString(mLanguage, CURRENCY));
		parameters.put(HEADER_CONVERSION_RATE, mInvoiceAllocationHeaderList.getString(mLanguage, CONVERSION_RATE));
		parameters.put(HEADER_CURRENCY_GAIN_LOST,
				mInvoiceAllocationHeaderList.getString(mLanguage, CURRENCY_GAIN_LOST));
		parameters.put(HEADER_ACCOUNT, mInvoiceAllocationHeaderList.getString(mLanguage, ACCOUNT));
		parameters.put(HEADER_TAX_CODE, mInvoiceAllocationHeaderList.getString(mLanguage, TAX_CODE));
		parameters.put(HEADER_NOTE, mInvoiceAllocationHeaderList.getString(mLanguage, NOTE));
		parameters.put(HEADER_COST_CENTER_UNIT,
				mInvoiceAllocationHeaderList.getString(mLanguage, COST_CENTER_UNIT));
		parameters.put(HEADER_DEBIT, mInvoiceAllocationHeaderList.getString(mLanguage, DEBIT));
		parameters.put(HEADER_CREDIT, mInvoiceAllocationHeaderList.getString(mLanguage, CREDIT));
		parameters.put(HEADER_KSEF_NUMBER, mInvoiceAllocationHeaderList.getString(mLanguage, KSEF_NUMBER));

		LOGGER.debug("getParameters - OK");

		return parameters;
	}

	/**
	 * Returns the formatted one-off address of the first allocated open item, or an empty string
	 * when the allocation has no amounts at all.
	 */
	private String getOpenItemAddress(OpenItemAllocation p_oiAllocation) throws BusinessDomainException {
		String result = "";

		AllocationAmount[] allocationAmounts = p_oiAllocation.getAllocationAmounts();
		// Guards both a null and an empty array, so an allocation without amounts gives a blank
		// address instead of an index failure.
		if (allocationAmounts == null || allocationAmounts.length == 0) {
			return result;
		}

		// one-off accounts take the address of the first allocated open item
		AllocationAmount allocationAmount = allocationAmounts[0];

		// Any further null along this chain (open item, one-off address, postal address) is not
		// guarded and propagates as an exception out of getParameters.
		return allocationAmount.getOpenItem().getOneOffAccountAddress().getPostalAddress()
				.getFormatedAddress(mCompany, mLanguage);
	}

	/**
	 * JasperReports calls this before reading each row; returning false ends the detail band.
	 * Exceptions from the iterator are rethrown through ExceptionMapper.
	 */
	@Override
	public boolean next() throws JRException {

		boolean result = false;

		try {
			result = mIterator.hasNext();
			if (result) {
				mContainer = mIterator.next();
			} else {
				// Clearing the row at the end keeps getFieldValue from returning values of the
				// last row after iteration has finished.
				mContainer = null;
			}
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}

		return result;
	}

	/**
	 * Maps a template field name to a value of the current row by comparing it against the FIELD_
	 * constants; an unknown name or a null row yields null. Strings and dates are post-processed
	 * after the lookup, and every exception is rethrown through ExceptionMapper.
	 */
	@Override
	public Object getFieldValue(JRField field) throws JRException {

		Object value = null;

		if (mContainer != null) {
			try {

				if (FIELD_TYPE.equals(field.getName())) {

					// Converts the row type to an Integer through its string form, so the template
					// receives a numeric type, e.g. type 2 becomes Integer 2.
					value = Integer.parseInt(String.valueOf(mContainer.getType()));

				} else if (FIELD_TYPE_DESCRIPTION.equals(field.getName())) {

					// row types: 0 payment receipt, 1 allocated open items, 2 remainders, 3 transactions
					switch (mContainer.getType()) {
					// Types outside 0 to 3 match no case and leave the description null.
					case 0:
						value = mInvoiceAllocationStaticList.getString(mLanguage, PAYMENT_RECEIPT);
						break;
					case 1:
						value = mInvoiceAllocationStaticList.getString(mLanguage, ALLOCATED_OPEN_ITEMS);
						break;
					case 2:
						value = mInvoiceAllocationStaticList.getString(mLanguage, REMAINDERS);
						break;
					case 3:
						value = mInvoiceAllocationStaticList.getString(mLanguage, TRANSACTIONS);
						break;
					}

				} else if (FIELD_OID_ADJ_TRANSACTION.equals(field.getName())) {

					value = mContainer.getOidAdjTransaction();

				} else if (FIELD_REFERENCE_NUMBER.equals(field.getName())) {

					// With an association, several accounts can appear in one report, so the
					// account code is prefixed, e.g. account 10001 and reference RE-7 give "10001
					// / RE-7"; without one only "RE-7" is shown.
					value = mContainer.getReferencenumber();
					if (mOiAllocation.getAssociation() != null) {
						value = mContainer.getAccountCode() + " / " + mContainer.getReferencenumber();
					}

				} else if (FIELD_KSEF_NUMBER.equals(field.getName())) {

					value = mContainer.getKSeFNumber();

				} else if (FIELD_DOCUMENT_DATE.equals(field.getName())) {

					value = mContainer.getDocumentDate();

				} else if (FIELD_DUE_DATE.equals(field.getName())) {

					value = mContainer.getDueDate();

				} else if (FIELD_AMOUNT.equals(field.getName())) {

					value = mContainer.getAmount();

				} else if (FIELD_BASE_AMOUNT.equals(field.getName())) {

					value = mContainer.getBaseAmount();

				} else if (FIELD_OPEN_AMOUNT.equals(field.getName())) {

					value = mContainer.getOpenAmount();

				} else if (FIELD_BASE_OPEN_AMOUNT.equals(field.getName())) {

					value = mContainer.getBaseOpenAmount();

				} else if (FIELD_SETTLEMENT_AMOUNT.equals(field.getName())) {

					value = mContainer.getSettlementAmount();

				} else if (FIELD_BASE_SETTLEMENT_AMOUNT.equals(field.getName())) {

					value = mContainer.getBaseSettlementAmount();

				} else if (FIELD_DISCOUNT_AMOUNT.equals(field.getName())) {

					value = mContainer.getSettlementDiscount();

				} else if (FIELD_BASE_DISCOUNT_AMOUNT.equals(field.getName())) {

					value = mContainer.getBaseSettlementDiscount();

				} else if (FIELD_CURRENCY.equals(field.getName())) {

					value = mContainer.getCurrency();

				} else if (FIELD_CONVERSION_RATE.equals(field.getName())) {

					value = mContainer.getConversionRate();

				} else if (FIELD_CURRENCY_GAIN_LOST.equals(field.getName())) {

					value = mContainer.getCurrencyGainLost();

				} else if (FIELD_ACCOUNT.equals(field.getName())) {

					value = mContainer.getAccountCode();

				} else if (FIELD_TAX_CODE.equals(field.getName())) {

					value = mContainer.getTaxCodeDescription();

				} else if (FIELD_NOTE.equals(field.getName())) {

					// The note column combines the long document category text with the note, e.g.
					// category text "Invoice" and note "partial" give "Invoice - partial"; with a
					// category but a null-string note only the category text is shown, and without
					// a category only the raw note.
					String note = mContainer.getNote();
					if (mContainer.getDocumentCategory() != null) {
						value = DocumentCategoryMapper.toStringLong(mLanguage, mContainer.getDocumentCategory());
						if (!StringMapper.isNullString(note)) {
							value = value + " - " + note;
						}
					} else {
						value = note;
					}

				} else if (FIELD_COST_CENTER_UNIT.equals(field.getName())) {

					// Cost centre and cost unit share one column, joined by a slash only when a
					// cost unit description exists, e.g. "Sales/Project A"; otherwise only the
					// cost centre description remains.
					value = mContainer.getCostCenterDescription();
					if (!StringMapper.isNullString(mContainer.getCostUnitDescription())) {
						value = value + "/" + mContainer.getCostUnitDescription();
					}

				} else if (FIELD_IS_DEBIT.equals(field.getName())) {

					value = mContainer.getIsDebit();

				}

				// Post-processing runs after every lookup, including composed values such as the
				// reference number or note, because they are Strings by then.
				if (value instanceof String) {

					// String values pass through StringUtil.toJasperString before reaching the
					// report.
					value = StringUtil.toJasperString((String) value);

				} else if (value instanceof Date) {

					// Date fields such as document and due date leave here as formatted strings in
					// the company language, so template fields for them must be declared as
					// strings; amounts, rates and the debit flag keep their original type.
					value = DateMapper.toString(mLanguage, (Date) value);

				}

			} catch (Exception e) {
				throw ExceptionMapper.makeApplicationException(e);
			}
		}

		return value;
	}

// static final
	private static final String PARAMETER_BIGDECIMALFORMATTER = "Parameter_BigDecimalFormatter";
	/**
	 * Keys of the map built by getParameters; each must equal a parameter name in the report
	 * template.
	 */
	private static final String PARAMETER_FINANCIALYEAR = "Parameter_FinancialYear";
	private static final String PARAMETER_RELEASE = "Parameter_Release";
	private static final String PARAMETER_PA_CODE = "Parameter_PACode";
	private static final String PARAMETER_PA_SHORT_ADDRESS = "Parameter_PAShortAddress";
	private static final String PARAMETER_PA_ADDRESS = "Parameter_PAAddress";
	private static final String PARAMETER_PA_ASSOCIATION = "Parameter_PAAssociation";
	private static final String PARAMETER_DUE_DATE = "Parameter_DueDate";
	private static final String PARAMETER_ALLOCATION_DATE = "Parameter_AllocationDate";
	private static final String PARAMETER_TRANSACTION_DATE = "Parameter_TransactionDate";
	private static final String PARAMETER_ALLOCATION_NUMBER = "Parameter_AllocationNumber";

	/**
	 * Parameter keys for translated captions; the matching text is resolved through the static
	 * resource list at the indices below.
	 */
	private static final String STATIC_PAGE = "Static_Page";
	private static final String STATIC_FINANCIALYEAR = "Static_FinancialYear";
	private static final String STATIC_PA_CODE = "Static_PACode";
	private static final String STATIC_PA_ASSOCIATION = "Static_PAAssociation";
	private static final String STATIC_DUE_DATE = "Static_DueDate";
	private static final String STATIC_SIGNATURE = "Static_Signature";
	private static final String STATIC_DATE_FROM = "Static_DateFrom";
	private static final String STATIC_TRANSACTION_DATE = "Static_TransactionDate";
	private static final String STATIC_TITLE = "Static_Title";
	private static final String STATIC_ALLOCATION_NUMBER = "Static_AllocationNumber";

	// enums of static values in Invoice allocation report
	private static final int PAGE = 0;
	/**
	 * Each index is a position in the default text array of mInvoiceAllocationStaticList: 15
	 * indices from 0 to 14 line up with 15 texts, e.g. PAGE 0 with "Seite"; adding a caption means
	 * appending a text and using the next index.
	 */
	private static final int FINANCIALYEAR = 1;
	private static final int PA_CODE = 2;
	private static final int PA_ASSOCIATION = 3;
	private static final int PAYMENT_RECEIPT = 4;
	private static final int ALLOCATED_OPEN_ITEMS = 5;
	private static final int REMAINDERS = 6;
	private static final int TRANSACTIONS = 7;
	private static final int DUE_DATE = 8;
	private static final int SIGNATURE = 9;
	private static final int DATE_FROM = 10;
	private static final int TRANSACTION_DATE = 11;
	private static final int NO_ASSOCIATION = 12;
	private static final int TITLE = 13;
	private static final int ALLOCATION_NUMBER = 14;

	/**
	 * Shared static list built once per class load and read by every instance through getString
	 * with the language; the array order defines what each index constant resolves to.
	 */
	private static TranslateableResourceList mInvoiceAllocationStaticList = TranslateableResourceList
			.createTranslateableResourceList("InvoiceAllocationStaticList",
					new String[] { "Seite", "Geschäftsjahr", "Konto", "Verband", "Gutschriftsbeleg", "Verrechnete Belege",
							"Neu angelegte OP", "Buchungen", "Datum", "Unterschrift", "vom", "Buchungsdatum",
							"kein Verband", "Verrechnungsbeleg", "Sequenznummer OPV" });

	// header
	private static final String HEADER_REFERENCE_NUMBER = "Header_ReferenceNumber";
	/**
	 * Parameter keys for column headers; the text for each is resolved through
	 * mInvoiceAllocationHeaderList.
	 */
	private static final String HEADER_DOCUMENT_DATE = "Header_DocumentDate";
	private static final String HEADER_DUE_DATE = "Header_DueDate";
	private static final String HEADER_AMOUNT = "Header_Amount";
	private static final String HEADER_BASE_AMOUNT = "Header_BaseAmount";
	private static final String HEADER_OPEN_AMOUNT = "Header_OpenAmount";
	private static final String HEADER_SETTLEMENT_AMOUNT = "Header_SettlementAmount";
	private static final String HEADER_DISCOUNT_AMOUNT = "Header_DiscountAmount";
	private static final String HEADER_CURRENCY = "Header_Currency";
	private static final String HEADER_CONVERSION_RATE = "Header_ConversionRate";
	private static final String HEADER_CURRENCY_GAIN_LOST = "Header_CurrencyGainLost";
	private static final String HEADER_ACCOUNT = "Header_Account";
	private static final String HEADER_TAX_CODE = "Header_TaxCode";
	private static final String HEADER_NOTE = "Header_Note";
	private static final String HEADER_COST_CENTER_UNIT = "Header_CostCenterUnit";
	private static final String HEADER_DEBIT = "Header_Debit";
	private static final String HEADER_CREDIT = "Header_Credit";
	private static final String HEADER_KSEF_NUMBER = "Header_KSeFNumber";

	// enums of header values in Invoice allocation report

	private static final int REFERENCE_NUMBER = 0;
	/**
	 * Indices into the header list's default texts: 18 indices from 0 to 17 line up with 18 texts,
	 * e.g. HEAD_DUE_DATE 2 with "Fällig"; reordering the array without the constants shifts every
	 * header.
	 */
	private static final int DOCUMENT_DATE = 1;
	private static final int HEAD_DUE_DATE = 2;
	private static final int AMOUNT = 3;
	private static final int BASE_AMOUNT = 4;
	private static final int OPEN_AMOUNT = 5;
	private static final int SETTLEMENT_AMOUNT = 6;
	private static final int DISCOUNT_AMOUNT = 7;
	private static final int CURRENCY = 8;
	private static final int CONVERSION_RATE = 9;
	private static final int CURRENCY_GAIN_LOST = 10;
	private static final int ACCOUNT = 11;
	private static final int TAX_CODE = 12;
	private static final int NOTE = 13;
	private static final int COST_CENTER_UNIT = 14;
	private static final int DEBIT = 15;
	private static final int CREDIT = 16;
	private static final int KSEF_NUMBER = 17;

	/**
	 * Header texts as a second resource list, looked up by the indices above with the company
	 * language in getParameters.
	 */
	private static TranslateableResourceList mInvoiceAllocationHeaderList = TranslateableResourceList
			.createTranslateableResourceList("InvoiceAllocationHeaderList",
					new String[] { "Belegnummer", "Belegdatum", "Fällig", "Betrag", "Betrag in HW", "Restbetrag",
							"Verrechnungsbetrag", "Skonto", "Währung", "Kurs", "Kursgewinn/Verlust", "Kontonummer",
							"Steuerschlüssel", "Beleghinweis", "KST/KTR", "Debit", "Credit", "KSeF Number"});

	// fields
	private static final String FIELD_TYPE = "Field_Type";
	/**
	 * Field names compared in getFieldValue; each must equal a field name declared in the report
	 * template, otherwise that field is filled with null.
	 */
	private static final String FIELD_TYPE_DESCRIPTION = "Field_TypeDescription";
	private static final String FIELD_REFERENCE_NUMBER = "Field_ReferenceNumber";
	private static final String FIELD_DOCUMENT_DATE = "Field_DocumentDate";
	private static final String FIELD_DUE_DATE = "Field_DueDate";
	private static final String FIELD_AMOUNT = "Field_Amount";
	private static final String FIELD_BASE_AMOUNT = "Field_BaseAmount";
	private static final String FIELD_OPEN_AMOUNT = "Field_OpenAmount";
	private static final String FIELD_BASE_OPEN_AMOUNT = "Field_BaseOpenAmount";
	private static final String FIELD_SETTLEMENT_AMOUNT = "Field_SettlementAmount";
	private static final String FIELD_BASE_SETTLEMENT_AMOUNT = "Field_BaseSettlementAmount";
	private static final String FIELD_DISCOUNT_AMOUNT = "Field_DiscountAmount";
	private static final String FIELD_BASE_DISCOUNT_AMOUNT = "Field_BaseDiscountAmount";
	private static final String FIELD_CURRENCY = "Field_Currency";
	private static final String FIELD_CONVERSION_RATE = "Field_ConversionRate";
	private static final String FIELD_CURRENCY_GAIN_LOST = "Field_CurrencyGainLost";
	private static final String FIELD_ACCOUNT = "Field_Account";
	private static final String FIELD_TAX_CODE = "Field_TaxCode";
	private static final String FIELD_NOTE = "Field_Note";
	private static final String FIELD_COST_CENTER_UNIT = "Field_CostCenterUnit";
	private static final String FIELD_IS_DEBIT = "Field_IsDebit";
	/**
	 * Returned as the container's value without conversion unless it is a String or Date, in which
	 * case the post-processing in getFieldValue applies.
	 */
	private static final String FIELD_OID_ADJ_TRANSACTION = "Field_OidAdjTransaction";
	private static final String FIELD_KSEF_NUMBER = "Field_KSeFNumber";
}
