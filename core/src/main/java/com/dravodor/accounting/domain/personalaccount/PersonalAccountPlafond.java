package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTaxEntry;
import com.dravodor.accounting.domain.taxcode.TaxCode;
import java.math.BigDecimal;
import java.util.Date;

/** A tax exemption certificate (plafond) of a personal account: purchases without tax up to its amount in its time (PERSACCPLAFOND_T). */
public class PersonalAccountPlafond extends PersistentObject {

	/**
	 * Loads, saves and deletes through the persaccplafondDao bean; the factory makes the read-only
	 * instances that loaded rows go into.
	 */
	static final DomainPersistencyManager<PersonalAccountPlafond, PersaccplafondContainer> PM =
			new DomainPersistencyManager<>("persaccplafondDao", () -> new PersonalAccountPlafond(true));

	private String mOidPersonalAccount;
	private BigDecimal mAmount;
	private BigDecimal mUsedAmount;
	private String mDocumentNumber;
	private Date mValidFrom;
	private Date mValidTo;
	private String mOidTaxCode;

	protected PersonalAccountPlafond(boolean readOnly) {
		super(6, readOnly);
	}

	/** a new one of the personalaccount; saved on the next flush */
	public PersonalAccountPlafond(PersonalAccount personalAccount) {
		super(6);
		mOidPersonalAccount = personalAccount.getObjectid();
	}

	/** a stored one of the personalaccount (loaded on first access) */
	public PersonalAccountPlafond(String objectid, Object version, PersonalAccount personalAccount) {
		// The version must be a Number, or the cast throws; only its int value is kept.
		super(6, objectid, ((Number) version).intValue());
		mOidPersonalAccount = personalAccount == null ? null : personalAccount.getObjectid();
	}

	@Override
	protected void load() {
		PM.load(this);
	}

	@Override
	protected void saveImpl() {
		PM.save(this);
	}

	@Override
	protected void deleteImpl() {
		PM.delete(this);
	}

	public TaxCode getTaxCode() {
		requireLoaded();
		// Each call makes a new TaxCode from the oid with version 0, so two calls never return the
		// same object.
		return mOidTaxCode == null ? null : new TaxCode(mOidTaxCode, 0);
	}

	public void setTaxCode(TaxCode taxCode) {
		requireLoaded();
		mOidTaxCode = taxCode == null ? null : taxCode.getObjectid();
	}

	/** books the tax-free amounts of the entries on the plafond: debits use it up, credits give it back */
	public void addFromPlafond(NominalTaxEntry[] taxEntries) {
		changeUsedAmount(taxEntries, false);
	}

	/** takes the amounts of the entries off the plafond again (the transaction is removed) */
	public void removeFromPlafond(NominalTaxEntry[] taxEntries) {
		changeUsedAmount(taxEntries, true);
	}

	/**
	 * The sign comes from getIsDebit, not from the amount, because the amount is made absolute
	 * first. Example: used 100, a debit of 30 and a credit of -10 (or 10) give 120 on add and 80
	 * on remove. A null used amount counts as zero, and entries without an amount are skipped.
	 */
	private void changeUsedAmount(NominalTaxEntry[] taxEntries, boolean remove) {
		requireLoaded();
		BigDecimal used = mUsedAmount == null ? BigDecimal.ZERO : mUsedAmount;
		for (NominalTaxEntry entry : taxEntries) {
			BigDecimal amount = entry.getEnteredBaseNetAmount();
			if (amount == null) {
				continue;
			}
			amount = amount.abs();
			if (!entry.getIsDebit()) {
				amount = amount.negate();
			}
			used = remove ? used.subtract(amount) : used.add(amount);
		}
		// Marked and assigned only after the whole array is summed, so a throw inside the loop
		// leaves the used amount unchanged. An empty array still marks the object and turns a null
		// used amount into zero.
		makeSaveable();
		mUsedAmount = used;
	}

	public BigDecimal getAmount() {
		requireLoaded();
		return mAmount;
	}

	public void setAmount(BigDecimal value) {
		requireLoaded();
		mAmount = value;
	}

	public BigDecimal getUsedAmount() {
		requireLoaded();
		return mUsedAmount;
	}

	public void setUsedAmount(BigDecimal value) {
		requireLoaded();
		mUsedAmount = value;
	}

	public String getDocumentNumber() {
		requireLoaded();
		return mDocumentNumber;
	}

	public void setDocumentNumber(String value) {
		requireLoaded();
		mDocumentNumber = value;
	}

	public Date getValidFrom() {
		requireLoaded();
		return mValidFrom;
	}

	public void setValidFrom(Date value) {
		requireLoaded();
		mValidFrom = value;
	}

	public Date getValidTo() {
		requireLoaded();
		return mValidTo;
	}

	public void setValidTo(Date value) {
		requireLoaded();
		mValidTo = value;
	}

	public String getOidTaxCode() {
		requireLoaded();
		return mOidTaxCode;
	}

	public void setOidTaxCode(String value) {
		requireLoaded();
		mOidTaxCode = value;
	}
}
