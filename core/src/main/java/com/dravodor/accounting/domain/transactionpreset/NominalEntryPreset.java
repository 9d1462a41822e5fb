package com.dravodor.accounting.domain.transactionpreset;

import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominalledger.NLItemCompanySettingPersistencyManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;

/**
 * One nominal entry of a transaction preset (NOMINALENTRYPRESET_T): the account, debit or credit, its share of the
 * amount (percentage or amount, as the preset splits), an optional tax code and a posting text.
 */
public class NominalEntryPreset extends PersistentObject {

	/**
	 * The factory builds rows with the read-only constructor; stored and new entries use the other
	 * two constructors.
	 */
	static final DomainPersistencyManager<NominalEntryPreset, NominalentrypresetContainer> PM =
			new DomainPersistencyManager<>("nominalentrypresetDao", () -> new NominalEntryPreset(true));

	private String mOidTransactionPreset;
	private short mSequenceNo;
	private String mOidAccount;
	private boolean mIsDebit;
	private BigDecimal mShare;
	private String mOidTaxCode;
	private String mText;
	private transient ITransactionPreset mPreset;

	NominalEntryPreset(boolean readOnly) {
		// Every constructor uses TransactionPreset.PRIORITY + 1; keep all three in step if the
		// preset priority changes.
		super(TransactionPreset.PRIORITY + 1, readOnly);
	}

	/** a stored entry of the preset (loaded on first access) */
	public NominalEntryPreset(Object objectid, Object version, ITransactionPreset preset) {
		// objectid must be a String and version a Number, or the casts throw; a null version
		// throws NullPointerException.
		super(TransactionPreset.PRIORITY + 1, (String) objectid, ((Number) version).intValue());
		mPreset = preset;
	}

	/** a new entry of the preset; saved on the next flush */
	public NominalEntryPreset(ITransactionPreset preset) {
		super(TransactionPreset.PRIORITY + 1);
		mPreset = preset;
	}

	/** the stored entries of the preset */
	static NominalEntryPreset[] getNominalEntryPresets(TransactionPreset preset) {
		// Filtered on the preset's object id and ordered by sequence number.
		return PM.query(new Order[] { Order.asc("sequenceno") }, Restrictions.eq("oidtransactionpreset", preset.getObjectid()),
				new NominalEntryPreset[0]);
	}

	@Override
	protected void load() {
		PM.load(this);
	}

	@Override
	protected void saveImpl() {
		// The owner id is taken at save time, so an entry built for a preset that had no id yet
		// still links once saved. Without a preset, the loaded owner id is kept.
		if (mPreset != null) {
			mOidTransactionPreset = mPreset.getObjectid();
		}
		PM.save(this);
	}

	@Override
	protected void deleteImpl() {
		PM.delete(this);
	}

	/** the preset the entry belongs to, as given when it was built */
	public ITransactionPreset getTransactionPreset() {
		return mPreset;
	}

	public short getSequenceNo() {
		requireLoaded();
		return mSequenceNo;
	}

	void setSequenceNo(short value) {
		requireLoaded();
		mSequenceNo = value;
	}

	public NLAccountCompanySetting getAccount() {
		requireLoaded();
		if (mOidAccount == null) {
			return null;
		}
		Object setting = NLItemCompanySettingPersistencyManager.getNLAccountCompanySetting(mOidAccount);
		// An unset account gives null, and so does a setting of another kind.
		return setting instanceof NLAccountCompanySetting ? (NLAccountCompanySetting) setting : null;
	}

	public void setAccount(NLAccountCompanySetting account) {
		requireLoaded();
		// Only the id is kept; getAccount looks the setting up again on every call.
		mOidAccount = account == null ? null : account.getObjectid();
	}

	public String getOidAccount() {
		requireLoaded();
		return mOidAccount;
	}

	public boolean isDebit() {
		requireLoaded();
		return mIsDebit;
	}

	public void setDebit(boolean value) {
		requireLoaded();
		mIsDebit = value;
	}

	/** percentage or amount, as the preset splits */
	public BigDecimal getShare() {
		requireLoaded();
		return mShare;
	}

	public void setShare(BigDecimal value) {
		requireLoaded();
		mShare = value;
	}

	public String getOidTaxCode() {
		requireLoaded();
		return mOidTaxCode;
	}

	public void setOidTaxCode(String value) {
		requireLoaded();
		mOidTaxCode = value;
	}

	public String getText() {
		requireLoaded();
		return mText;
	}

	public void setText(String value) {
		requireLoaded();
		mText = value;
	}
}
