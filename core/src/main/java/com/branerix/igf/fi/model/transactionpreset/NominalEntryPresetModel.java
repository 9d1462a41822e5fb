/*
 * Holds one preset line: base identity, optional account, debit flag, share, optional tax code OID
 * and optional text.
 */
package com.branerix.igf.fi.model.transactionpreset;

import com.branerix.igf.fi.model.nominalledger.NominalLedgerShortModel;

import java.math.BigDecimal;
import java.util.Optional;

/** One nominal entry of a transaction preset as the client edits it. */
public class NominalEntryPresetModel {

	/**
	 * Starts as a fresh base with a null identifier, so getBase() returns an object even before
	 * setBase runs.
	 */
	private NominalEntryPresetBaseModel mBase = new NominalEntryPresetBaseModel();
	/**
	 * These Optional fields start empty rather than null, so a reader can call isPresent() on a
	 * new instance.
	 */
	private Optional<NominalLedgerShortModel> mAccount = Optional.empty();
	private boolean mDebit;
	/**
	 * Not initialized, so getShare() returns null until setShare runs, unlike the Optional fields
	 * here.
	 */
	private BigDecimal mShare;
	private Optional<String> mTaxCodeOid = Optional.empty();
	private Optional<String> mText = Optional.empty();

	public NominalEntryPresetBaseModel getBase() {
		return mBase;
	}

	public void setBase(NominalEntryPresetBaseModel value) {
		mBase = value;
	}

	public Optional<NominalLedgerShortModel> getAccount() {
		return mAccount;
	}

	public void setAccount(Optional<NominalLedgerShortModel> value) {
		mAccount = value;
	}

	public boolean isDebit() {
		return mDebit;
	}

	public void setDebit(boolean value) {
		mDebit = value;
	}

	public BigDecimal getShare() {
		return mShare;
	}

	public void setShare(BigDecimal value) {
		mShare = value;
	}

	public Optional<String> getTaxCodeOid() {
		return mTaxCodeOid;
	}

	public void setTaxCodeOid(Optional<String> value) {
		mTaxCodeOid = value;
	}

	public Optional<String> getText() {
		return mText;
	}

	public void setText(Optional<String> value) {
		mText = value;
	}
}
