/*
 * Mutable settings for pulling an open item reference out of a statement line's text. They cover
 * which transfer field to read, prefixes and keywords, a position range or length, a format
 * string, the allowed characters, how payment reasons are concatenated, and the open item field
 * the result belongs to. The length, positions, numeric flag and appearing characters match the
 * parameters of BankStatementOpenItemIdentificationUtils.extractIdentTextViaFormatString, and the
 * format string matches the one taken by extractFormattedValue.
 */
package com.dravodor.accounting.domain.bankstatementidentification;

import java.util.List;

import com.dravodor.accounting.bankstatementposting.BankStatementTransferFieldTypeEnum;
import com.dravodor.accounting.bankstatementposting.ConcatenateReasonsOfPaymentEnum;
import com.dravodor.accounting.bankstatementposting.JoinTypeEnum;
import com.dravodor.accounting.bankstatementposting.OpenItemFieldEnum;
import com.dravodor.accounting.bankstatementposting.ReadUntilCharacterTypeEnum;

public class BankStatementOpenItemIdentification {

	private List<String> mPrefixes;

	/**
	 * 1-based start in the field value; the extraction helper returns an empty list for 0, for a
	 * negative value or for one past the end of the text, and an int field starts at 0.
	 */
	private int mPositionFrom;

	private List<String> mKeywords;

	/**
	 * When true, validateCharacters rejects letters, so only digits and the appearing characters
	 * pass.
	 */
	private boolean mIsNumeric;

	private OpenItemFieldEnum mOpenItemField;

	/**
	 * Null or empty makes extractFormattedValue return the trimmed text unchanged.
	 */
	private String mFormatString;

	private ReadUntilCharacterTypeEnum mReadUntilCharacterType;

	/**
	 * Used only when positionUntil is 0 or less: the end becomes positionFrom + length - 1, so
	 * from 5 with length 4 the text covers positions 5 to 8.
	 */
	private int mLength;

	/**
	 * Inclusive 1-based end; any positive value takes priority over the length and is cut to the
	 * text's length, while 0 together with no length reads to the end.
	 */
	private int mPositionUntil;

	/**
	 * Characters accepted besides digits (and letters when not numeric); null adds none.
	 */
	private String mAppearingCharacters;

	private BankStatementTransferFieldTypeEnum mTransferFieldType;

	private ConcatenateReasonsOfPaymentEnum mConcatenateReasonsOfPayment;

	private JoinTypeEnum mJoinType;

	public List<String> getPrefixes() {
		return mPrefixes;
	}

	public void setPrefixes(List<String> value) {
		mPrefixes = value;
	}

	public int getPositionFrom() {
		return mPositionFrom;
	}

	public void setPositionFrom(int value) {
		mPositionFrom = value;
	}

	public List<String> getKeywords() {
		return mKeywords;
	}

	public void setKeywords(List<String> value) {
		mKeywords = value;
	}

	public boolean getIsNumeric() {
		return mIsNumeric;
	}

	public void setIsNumeric(boolean value) {
		mIsNumeric = value;
	}

	public OpenItemFieldEnum getOpenItemField() {
		return mOpenItemField;
	}

	public void setOpenItemField(OpenItemFieldEnum value) {
		mOpenItemField = value;
	}

	public String getFormatString() {
		return mFormatString;
	}

	public void setFormatString(String value) {
		mFormatString = value;
	}

	public ReadUntilCharacterTypeEnum getReadUntilCharacterType() {
		return mReadUntilCharacterType;
	}

	public void setReadUntilCharacterType(ReadUntilCharacterTypeEnum value) {
		mReadUntilCharacterType = value;
	}

	public int getLength() {
		return mLength;
	}

	public void setLength(int value) {
		mLength = value;
	}

	public int getPositionUntil() {
		return mPositionUntil;
	}

	public void setPositionUntil(int value) {
		mPositionUntil = value;
	}

	public String getAppearingCharacters() {
		return mAppearingCharacters;
	}

	public void setAppearingCharacters(String value) {
		mAppearingCharacters = value;
	}

	public BankStatementTransferFieldTypeEnum getTransferFieldType() {
		return mTransferFieldType;
	}

	public void setTransferFieldType(BankStatementTransferFieldTypeEnum value) {
		mTransferFieldType = value;
	}

	public ConcatenateReasonsOfPaymentEnum getConcatenateReasonsOfPayment() {
		return mConcatenateReasonsOfPayment;
	}

	public void setConcatenateReasonsOfPayment(ConcatenateReasonsOfPaymentEnum value) {
		mConcatenateReasonsOfPayment = value;
	}

	public JoinTypeEnum getJoinType() {
		return mJoinType;
	}

	public void setJoinType(JoinTypeEnum value) {
		mJoinType = value;
	}
}
