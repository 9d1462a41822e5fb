/*
 * Carries a compact view of an open item: numbers, dates, currency codes with their decimal
 * places, amounts in original and base currency, payment mode, notes and terms of payment. Unlike
 * OpenItemModel it keeps most values as plain Strings, Dates and shorts instead of Optionals and
 * nested models, and two fields are typed only as Object. It is a plain bean; every setter stores
 * its argument as given.
 */
package com.branerix.igf.fi.model.openitem;

import java.util.Map;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.time.LocalDate;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import java.util.Optional;
import com.branerix.igf.fi.model.personalaccount.PersonalAccountNoteModel;

public class OpenItemTinyModel {

	/**
	 * Typed as Object, so any value fits; a reader has to know what was stored in order to cast
	 * it.
	 */
	private Object mType;

	private String mReferenceNumber;

	private String mSequenceNumber;

	private String mOrderNumber;

	/**
	 * Transaction and due date are mutable java.util.Date instances shared with the caller, while
	 * the document date is an Optional LocalDate.
	 */
	private Date mTransactionDate;

	private Date mDueDate;

	/**
	 * No initializer, so null rather than Optional.empty() until setDocumentDate runs.
	 */
	private Optional<LocalDate> mDocumentDate;

	private String mFinancialYearCode;

	private String mBaseCurrencyCode;

	/**
	 * A short that reads 0 until set; it is not applied to mAmountBC here, so an amount such as
	 * 10.005 keeps three decimals even with 2 stored here.
	 */
	private short mBaseCurrencyDecimalPlaces;

	private String mOriginalCurrencyCode;

	private short mOriginalCurrencyDecimalPlaces;

	/**
	 * Total and open amount in original currency (OC) and base currency (BC), each set on its own
	 * with no cross-check.
	 */
	private BigDecimal mAmountOC;

	private BigDecimal mOpenAmountOC;

	private BigDecimal mAmountBC;

	private BigDecimal mOpenAmountBC;

	/**
	 * Also an Object; setDunningLevel accepts any value and getDunningLevel returns it uncast.
	 */
	private Object mDunningLevel;

	private ModeOfPayment mModeOfPayment;

	/**
	 * The notes list is stored by reference, so edits to the caller's list show here.
	 */
	private List<PersonalAccountNoteModel> mNotes;

	private String mTermsOfPaymentCode;

	/**
	 * Descriptions of the terms of payment as a String-to-String map kept by reference; its keys
	 * are whatever the caller put in.
	 */
	private Map<String, String> mTermsOfPaymentDescriptions;

	/**
	 * Primitive, so false on a new instance.
	 */
	private boolean mDownPayment;

	public Object getType() {
		return mType;
	}

	public void setType(Object value) {
		mType = value;
	}

	public String getReferenceNumber() {
		return mReferenceNumber;
	}

	public void setReferenceNumber(String value) {
		mReferenceNumber = value;
	}

	public String getSequenceNumber() {
		return mSequenceNumber;
	}

	public void setSequenceNumber(String value) {
		mSequenceNumber = value;
	}

	public String getOrderNumber() {
		return mOrderNumber;
	}

	public void setOrderNumber(String value) {
		mOrderNumber = value;
	}

	public Date getTransactionDate() {
		return mTransactionDate;
	}

	public void setTransactionDate(Date value) {
		mTransactionDate = value;
	}

	public Date getDueDate() {
		return mDueDate;
	}

	public void setDueDate(Date value) {
		mDueDate = value;
	}

	public Optional<LocalDate> getDocumentDate() {
		return mDocumentDate;
	}

	public void setDocumentDate(Optional<LocalDate> value) {
		mDocumentDate = value;
	}

	public String getFinancialYearCode() {
		return mFinancialYearCode;
	}

	public void setFinancialYearCode(String value) {
		mFinancialYearCode = value;
	}

	public String getBaseCurrencyCode() {
		return mBaseCurrencyCode;
	}

	public void setBaseCurrencyCode(String value) {
		mBaseCurrencyCode = value;
	}

	public short getBaseCurrencyDecimalPlaces() {
		return mBaseCurrencyDecimalPlaces;
	}

	public void setBaseCurrencyDecimalPlaces(short value) {
		mBaseCurrencyDecimalPlaces = value;
	}

	public String getOriginalCurrencyCode() {
		return mOriginalCurrencyCode;
	}

	public void setOriginalCurrencyCode(String value) {
		mOriginalCurrencyCode = value;
	}

	public short getOriginalCurrencyDecimalPlaces() {
		return mOriginalCurrencyDecimalPlaces;
	}

	public void setOriginalCurrencyDecimalPlaces(short value) {
		mOriginalCurrencyDecimalPlaces = value;
	}

	public BigDecimal getAmountOC() {
		return mAmountOC;
	}

	public void setAmountOC(BigDecimal value) {
		mAmountOC = value;
	}

	public BigDecimal getOpenAmountOC() {
		return mOpenAmountOC;
	}

	public void setOpenAmountOC(BigDecimal value) {
		mOpenAmountOC = value;
	}

	public BigDecimal getAmountBC() {
		return mAmountBC;
	}

	public void setAmountBC(BigDecimal value) {
		mAmountBC = value;
	}

	public BigDecimal getOpenAmountBC() {
		return mOpenAmountBC;
	}

	public void setOpenAmountBC(BigDecimal value) {
		mOpenAmountBC = value;
	}

	public Object getDunningLevel() {
		return mDunningLevel;
	}

	public void setDunningLevel(Object value) {
		mDunningLevel = value;
	}

	public ModeOfPayment getModeOfPayment() {
		return mModeOfPayment;
	}

	public void setModeOfPayment(ModeOfPayment value) {
		mModeOfPayment = value;
	}

	public List<PersonalAccountNoteModel> getNotes() {
		return mNotes;
	}

	public void setNotes(List<PersonalAccountNoteModel> value) {
		mNotes = value;
	}

	public String getTermsOfPaymentCode() {
		return mTermsOfPaymentCode;
	}

	public void setTermsOfPaymentCode(String value) {
		mTermsOfPaymentCode = value;
	}

	public Map<String, String> getTermsOfPaymentDescriptions() {
		return mTermsOfPaymentDescriptions;
	}

	public void setTermsOfPaymentDescriptions(Map<String, String> value) {
		mTermsOfPaymentDescriptions = value;
	}

	public boolean isDownPayment() {
		return mDownPayment;
	}

	public void setDownPayment(boolean value) {
		mDownPayment = value;
	}
}
