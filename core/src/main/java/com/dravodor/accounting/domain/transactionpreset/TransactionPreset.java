/*
 * Keeps a preset's fields and its list of nominal entries in memory. The list is read from the
 * store on first access and replaced as a whole through setNominalEntryPresets. On save it is
 * matched against the store: stored entries no longer in the list are destroyed. Deleting a preset
 * destroys its entries before the preset row. Getters and setters call requireLoaded first, so a
 * preset built from an object id fills itself before use.
 */
package com.dravodor.accounting.domain.transactionpreset;

import com.dravodor.accounting.ecsaleslist.ECSalesListTaxTypeEnum;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.util.Arrays;
import java.util.Comparator;

/**
 * A transaction preset of a company (TRANSACTIONPRESET_T): a code with the nominal entries (accounts and shares)
 * a posting is split into, used for nominal transactions, bank statement postings and adjustments.
 */
public class TransactionPreset extends PersistentObject implements ITransactionPreset {

	/**
	 * Entries are built with PRIORITY + 1.
	 */
	static final int PRIORITY = 5;

	static final DomainPersistencyManager<TransactionPreset, TransactionpresetContainer> PM =
			new DomainPersistencyManager<>("transactionpresetDao", () -> new TransactionPreset(true));

	private String mOidCompany;
	private String mCode;
	private String mDescription;
	private TransactionPresetType mPresetType;
	private TransactionPresetSplitType mTypeOfSplit;
	private boolean mChangeable;
	private ECSalesListTaxTypeEnum mTaxType;
	/**
	 * Null until first read or set. While null, saveImpl leaves the stored entries alone.
	 */
	private NominalEntryPreset[] mNominalEntryPresets;

	TransactionPreset(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/** a new preset of the company; saved on the next flush */
	public TransactionPreset(String oidCompany) {
		super(PRIORITY);
		mOidCompany = oidCompany;
	}

	/** a stored preset (loaded on first access) */
	public TransactionPreset(String objectid, int version) {
		super(PRIORITY, objectid, version);
	}

	public static TransactionPreset getTransactionPreset(String objectid) {
		// Loads at once. The (objectid, version) constructor loads only on first access.
		TransactionPreset preset = new TransactionPreset(true);
		preset.setObjectid(objectid);
		PM.load(preset);
		return preset;
	}

	/** the presets of the company matching the criterion, by code */
	public static TransactionPreset[] query(com.dravodor.base.persistency.criterion.Criterion criterion) {
		// The criterion is passed on unchanged; results come sorted by code ascending.
		return PM.query(new Order[] { Order.asc("code") }, criterion, new TransactionPreset[0]);
	}

	@Override
	protected void load() {
		PM.load(this);
	}

	@Override
	protected void saveImpl() throws BusinessDomainException {
		PM.save(this);
		if (mNominalEntryPresets != null) {
			for (NominalEntryPreset old : NominalEntryPreset.getNominalEntryPresets(this)) {
				// Entries are matched by object id. Example: with stored entries A, B, C and a
				// list holding A and C, only B is destroyed.
				if (Arrays.stream(mNominalEntryPresets).noneMatch(p -> old.getObjectid().equals(p.getObjectid()))) {
					old.destroy();
				}
			}
		}
	}

	@Override
	protected void deleteImpl() throws BusinessDomainException {
		// The entries are loaded first if needed, then destroyed before the preset, so no stored
		// entry keeps the id of a removed preset.
		for (NominalEntryPreset entry : getSortedNominalEntryPresets()) {
			entry.destroy();
		}
		PM.delete(this);
	}

	public String getOidCompany() {
		requireLoaded();
		return mOidCompany;
	}

	public boolean getChangeable() {
		requireLoaded();
		return mChangeable;
	}

	public String getCode() {
		requireLoaded();
		return mCode;
	}

	public String getDescription() {
		requireLoaded();
		return mDescription;
	}

	/** the nominal entries of the preset in their sequence */
	public NominalEntryPreset[] getSortedNominalEntryPresets() {
		requireLoaded();
		if (mNominalEntryPresets == null) {
			// A new preset has no stored rows, so the query is skipped. The result is kept in the
			// field for later calls and for saveImpl.
			mNominalEntryPresets = isNew() ? new NominalEntryPreset[0] : NominalEntryPreset.getNominalEntryPresets(this);
		}
		// Only a copy is sorted, so the kept array keeps its order. Ties keep their order because
		// object sorting is stable.
		NominalEntryPreset[] sorted = mNominalEntryPresets.clone();
		Arrays.sort(sorted, Comparator.comparingInt(NominalEntryPreset::getSequenceNo));
		return sorted;
	}

	public ECSalesListTaxTypeEnum getTaxType() {
		requireLoaded();
		return mTaxType;
	}

	public TransactionPresetType getTransactionPresetType() {
		requireLoaded();
		return mPresetType;
	}

	public TransactionPresetSplitType getTypeOfSplit() {
		requireLoaded();
		return mTypeOfSplit;
	}

	@Override
	public void setTypeOfSplit(TransactionPresetSplitType value) {
		requireLoaded();
		mTypeOfSplit = value;
	}

	@Override
	public void setTransactionPresetType(TransactionPresetType value) {
		requireLoaded();
		mPresetType = value;
	}

	@Override
	public void setTaxType(ECSalesListTaxTypeEnum value) {
		requireLoaded();
		mTaxType = value;
	}

	/** replaces the entries; each entry gets its position as sequence number */
	@Override
	public void setNominalEntryPresets(NominalEntryPreset[] entries) {
		requireLoaded();
		// Null becomes an empty list, so the next save destroys every stored entry. The given
		// array is kept, not copied.
		mNominalEntryPresets = entries == null ? new NominalEntryPreset[0] : entries;
		for (int i = 0; i < mNominalEntryPresets.length; i++) {
			// Positions start at one: three entries get 1, 2 and 3.
			mNominalEntryPresets[i].setSequenceNo((short) (i + 1));
		}
	}

	@Override
	public void setDescription(String value) {
		requireLoaded();
		mDescription = value;
	}

	@Override
	public void setCode(String value) {
		requireLoaded();
		mCode = value;
	}

	@Override
	public void setChangeable(boolean value) {
		requireLoaded();
		mChangeable = value;
	}
}
