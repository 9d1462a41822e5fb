/*
 * Base of every transaction entry, holding the attributes all entry kinds share and leaving
 * costing, tax code, tax rates, open item and owning transaction to subclasses. Stored values come
 * in once through setData. After that, each getter and setter first calls requireLoaded, and most
 * setters hand the field's key with its old and new value to protocol before replacing it. The
 * description is also kept as first stored, so changedDescription can tell an edit.
 */
package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.nlaccountopenitem.NLAccountOpenItem;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.accounting.domain.taxcode.TaxRate;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.costing.base.domain.actcostingdata.ActCosting;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;
import java.util.Objects;

/**
 * Attributes common to every line of a transaction: account, side, gross flag, quantity,
 * related company, analysis codes, description and entry number.
 */
public abstract class NominalEntryBase extends PersistentObject implements INominalEntryBase {

	/**
	 * Number of analysis code slots. setAnalysisCodes pads or cuts its input to this length and
	 * passes one key per slot, ac0 to ac9, to protocol.
	 */
	public static final int ANALYSIS_CODE_COUNT = 10;

	protected NominalEntryBase(int priority) {
		super(priority);
	}

	protected NominalEntryBase(int priority, String objectid) {
		super(priority, objectid);
	}

	protected NominalEntryBase(int priority, boolean readOnly) {
		super(priority, readOnly);
	}

	protected NominalEntryBase(int priority, String objectid, int version, boolean readOnly) {
		super(priority, objectid, version, readOnly);
	}

	static final int PRIORITY = 5;

	private NLAccountCompanySetting mAccount;
	private boolean mIsDebit;
	private boolean mIsGross;
	private BigDecimal mQuantity;
	private AccountingCompany mRelatedCompany;
	private String[] mAnalysisCodes = new String[ANALYSIS_CODE_COUNT];
	private String mDescription;
	/** the description as stored, to tell whether it was changed */
	private String mStoredDescription;
	private int mEntryNumber;

	/** Takes the stored values (called by the persistency manager when loading). */
	protected void setData(NominalEntryBaseData data) {
		mAccount = data.mAccount;
		mIsDebit = data.mIsDebit;
		mIsGross = data.mIsGross;
		mQuantity = data.mQuantity;
		mRelatedCompany = data.mRelatedCompany;
		// A null array from storage becomes ten empty slots; otherwise a copy is kept, so later
		// changes to the data object do not reach the entry. The copy keeps the stored length,
		// which is not cut to ten here.
		mAnalysisCodes = data.mAnalysisCodes == null ? new String[ANALYSIS_CODE_COUNT] : data.mAnalysisCodes.clone();
		mDescription = data.mDescription;
		// Snapshot of the loaded description. changedDescription compares against it, and no
		// setter updates it.
		mStoredDescription = data.mDescription;
		mEntryNumber = data.mEntryNumber;
	}

	public NLAccountCompanySetting getAccount() {
		requireLoaded();
		return mAccount;
	}

	public void setAccount(NLAccountCompanySetting account) throws BusinessDomainException {
		requireLoaded();
		// protocol gets the column key with the old and the new value before the field is
		// overwritten, so it sees what is being replaced.
		protocol("oidaccount", mAccount, account);
		mAccount = account;
	}

	public boolean getIsDebit() {
		requireLoaded();
		return mIsDebit;
	}

	public void setIsDebit(boolean debit) throws BusinessDomainException {
		requireLoaded();
		protocol("debit", mIsDebit, debit);
		mIsDebit = debit;
	}

	public boolean getIsGross() {
		requireLoaded();
		return mIsGross;
	}

	public void setIsGross(boolean gross) throws BusinessDomainException {
		requireLoaded();
		protocol("gross", mIsGross, gross);
		mIsGross = gross;
	}

	public BigDecimal getQuantity() {
		requireLoaded();
		return mQuantity;
	}

	public void setQuantity(BigDecimal quantity) throws BusinessDomainException {
		requireLoaded();
		protocol("quantity", mQuantity, quantity);
		mQuantity = quantity;
	}

	public AccountingCompany getRelatedCompany() {
		requireLoaded();
		return mRelatedCompany;
	}

	public void setRelatedCompany(AccountingCompany relatedCompany) {
		requireLoaded();
		protocol("oidrelatedcompany", mRelatedCompany, relatedCompany);
		mRelatedCompany = relatedCompany;
	}

	/** The ten analysis codes (entries may be null). */
	public String[] getAnalysisCodes() {
		requireLoaded();
		// Returns a copy, so a caller changing the array cannot bypass setAnalysisCodes and its
		// protocol calls.
		return mAnalysisCodes.clone();
	}

	public void setAnalysisCodes(String[] analysisCodes) {
		requireLoaded();
		// Always builds a fresh ten-slot array. A 3-element input fills slots 0 to 2 and leaves 3
		// to 9 null, a 12-element input loses its last two, and null clears all ten.
		String[] codes = new String[ANALYSIS_CODE_COUNT];
		if (analysisCodes != null) {
			System.arraycopy(analysisCodes, 0, codes, 0, Math.min(analysisCodes.length, ANALYSIS_CODE_COUNT));
		}
		for (int i = 0; i < ANALYSIS_CODE_COUNT; i++) {
			// Each slot goes to protocol separately under ac0 to ac9, including unchanged and null
			// ones.
			protocol("ac" + i, mAnalysisCodes[i], codes[i]);
		}
		mAnalysisCodes = codes;
	}

	public String getDescription() {
		requireLoaded();
		return mDescription;
	}

	public void setDescription(String description) {
		requireLoaded();
		protocol("description", mDescription, description);
		mDescription = description;
	}

	/** true if the description differs from the stored one (always false for a new entry). */
	public boolean changedDescription() {
		requireLoaded();
		// A new entry never reports a change. Otherwise a stored "Rent" against a current "Rent
		// Q2" gives true, while null against null gives false because Objects.equals treats two
		// nulls as equal.
		return !isNew() && !Objects.equals(mStoredDescription, mDescription);
	}

	public int getEntryNumber() {
		requireLoaded();
		return mEntryNumber;
	}

	public void setEntryNumber(int entryNumber) {
		requireLoaded();
		// Unlike the other setters, the entry number goes straight into the field without a
		// protocol call.
		mEntryNumber = entryNumber;
	}

	public abstract ActCosting getCosting();

	public abstract TaxCode getFixedTaxCode();

	public abstract NLAccountOpenItem getNLAccountOpenItem();

	public abstract TaxRate getTaxRate();

	public abstract TaxRate[] getTaxRates();

	public abstract NominalTransactionBase getTransaction();
}
