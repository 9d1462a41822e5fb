/*
 * Holds a transaction handed over from the nominal ledger to asset accounting: amounts,
 * quantities, dates, status and type, with the asset account and financial year kept as object ids
 * and resolved when read. getFinancialYear turns a stored year id into the matching accounting
 * financial year. getNominalLedgerEntry goes back to the handed-over ledger transaction and picks
 * the entry booked on the asset account. Status and type are stored as ints and mapped to their
 * enums in the accessors. Load, save and delete go through the shared PM.
 */
package com.dravodor.assetaccounting.domain.accountingtransaction;

import com.dravodor.assetaccounting.domain.AssetPersistencyManager;
import com.dravodor.assetaccounting.persistency.fatransactionfromaccounting.FatransactionfromaccountingContainer;

import com.dravodor.accounting.domain.nominalledger.NominalLedgerAccount;
import com.dravodor.assetaccounting.accountingtransaction.TransactionStatusEnum;
import com.dravodor.assetaccounting.domain.AssetRefs;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialYear;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialYearPersistencyManager;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.financialyear.FinancialYearPersistencyManager;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominalledger.NLItemCompanySettingPersistencyManager;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntryPersistencyManager;
import com.dravodor.accounting.persistency.nlentry.NlentryContainer;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.assetaccounting.fixedasset.TransactionEnum;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;
import java.util.Date;

public class FATransactionFromAccounting extends PersistentObject {

	private BigDecimal mAmount;
	private String[] mAnalysisCodes;
	/**
	 * Only the account's object id is kept; getAssetAccount looks the account up again on every
	 * call.
	 */
	private String mOidAssetAccount;
	/**
	 * Either an asset financial year id or an accounting financial year id; getFinancialYear copes
	 * with both.
	 */
	private String mOidFinancialYear;
	private BigDecimal mForeignAmount;
	private ICurrency mForeignCurrency;
	private String mOidNlTransaction;
	private String mPostingText;
	private BigDecimal mQuantity;
	private String mReferenceNumber;
	private BigDecimal mRemainingAmount;
	private BigDecimal mRemainingForeignAmount;
	private String mRemainingQuantity;
	private Date mTransactionDate;
	private int mTransactionStatus;
	private int mTransactionType;

	public FATransactionFromAccounting() {
		super(3);
	}

	public FATransactionFromAccounting(String objectid) {
		super(3, objectid);
	}

	public FATransactionFromAccounting(boolean readOnly) {
		super(3, readOnly);
	}

	public BigDecimal getAmount() {
		requireLoaded();
		return mAmount;
	}

	public void setAmount(BigDecimal value) {
		requireLoaded();
		mAmount = value;
	}

	public String[] getAnalysisCodes() {
		requireLoaded();
		return mAnalysisCodes;
	}

	public void setAnalysisCodes(String[] value) {
		requireLoaded();
		mAnalysisCodes = value;
	}

	public NominalLedgerAccount getAssetAccount() {
		requireLoaded();
		// A null id is passed on to AssetRefs.byOid as it is, and setAssetAccount(null) stores
		// such a null.
		return AssetRefs.byOid(NominalLedgerAccount.class, mOidAssetAccount);
	}

	public void setAssetAccount(NominalLedgerAccount value) {
		requireLoaded();
		mOidAssetAccount = value == null ? null : value.getObjectid();
	}

	/**
	 * The accounting financial year of the handed-over transaction. The row stores an asset financial
	 * year: then the company's accounting year that holds the transaction date; a stored accounting
	 * year is taken as it is.
	 */
	public FinancialYear getFinancialYear() {
		requireLoaded();
		// The id is first tried as an asset financial year, since setFinancialYear only ever
		// stores those.
		FAFinancialYear faYear = FAFinancialYearPersistencyManager.getFAFinancialYear(mOidFinancialYear);
		if (faYear == null) {
			// Not an asset year, so the id is read as an accounting financial year directly.
			return FinancialYearPersistencyManager.getFinancialYear(mOidFinancialYear);
		}
		// The asset year only leads to its company; the accounting year is the one of that company
		// that holds the transaction date, e.g. a transaction dated in March gives the company's
		// year that contains that March.
		return FinancialYearPersistencyManager.getFinancialYearByDate(faYear.getAccountingCompany(), mTransactionDate);
	}

	/**
	 * The entry of the handed-over nominal ledger transaction that was posted to the asset account
	 * (the transaction's first entry when none names it).
	 */
	public NominalLedgerEntry getNominalLedgerEntry() {
		requireLoaded();
		// Entries come sorted by entry number, so the first row read is the lowest-numbered entry,
		// which stays the result if none is on the asset account.
		PersistencyDataSet rows = NominalLedgerEntryPersistencyManager.getDataSetNLEntries(new Order[] { Order.asc("entryno") },
				Restrictions.eq("oidtransaction", mOidNlTransaction));
		NlentryContainer found = null;
		String oidAccountSetting = null;
		while (rows.hasNext()) {
			NlentryContainer row = (NlentryContainer) rows.getNext();
			// On the first row only, the asset account's setting for that row's company is looked
			// up; ledger entries name the account by this setting's id, not by the account's own
			// id.
			if (found == null) {
				found = row;
				// Without an asset account no setting is looked up, the match below never
				// succeeds, and the first entry is returned.
				NLAccountCompanySetting setting = mOidAssetAccount == null ? null
						: NLItemCompanySettingPersistencyManager.getNLAccountCompanySetting(getAssetAccount(),
								AccountingCompanyPersistencyManager.getAccountingCompany(row.oidcompany));
				oidAccountSetting = setting == null ? null : setting.getObjectid();
			}
			// The first entry whose account is the setting wins, e.g. of entries 1, 2 and 3 with
			// entry 2 on the asset account, entry 2 is returned; the break stops reading further
			// rows.
			if (oidAccountSetting != null && oidAccountSetting.equals(row.oidaccount)) {
				found = row;
				break;
			}
		}
		// Disposed after the loop, so it also runs when the loop ends early through the break.
		rows.dispose();
		if (found == null) {
			// The ledger transaction has no entries at all.
			throw ExceptionMapper.makeDataNotFoundPersistencyException(mOidNlTransaction);
		}
		// The row is read again by its object id to return a full NominalLedgerEntry instead of
		// the raw container.
		return NominalLedgerEntryPersistencyManager.getNominalLedgerEntry(found.getObjectid());
	}

	public void setFinancialYear(FAFinancialYear value) {
		requireLoaded();
		mOidFinancialYear = value == null ? null : value.getObjectid();
	}

	public BigDecimal getForeignAmount() {
		requireLoaded();
		return mForeignAmount;
	}

	public void setForeignAmount(BigDecimal value) {
		requireLoaded();
		mForeignAmount = value;
	}

	public ICurrency getForeignCurrency() {
		requireLoaded();
		return mForeignCurrency;
	}

	public void setForeignCurrency(ICurrency value) {
		requireLoaded();
		mForeignCurrency = value;
	}

	public String getOidNlTransaction() {
		requireLoaded();
		return mOidNlTransaction;
	}

	public void setOidNlTransaction(String value) {
		requireLoaded();
		mOidNlTransaction = value;
	}

	public String getPostingText() {
		requireLoaded();
		return mPostingText;
	}

	public void setPostingText(String value) {
		requireLoaded();
		mPostingText = value;
	}

	public BigDecimal getQuantity() {
		requireLoaded();
		return mQuantity;
	}

	public void setQuantity(BigDecimal value) {
		requireLoaded();
		mQuantity = value;
	}

	public String getReferenceNumber() {
		requireLoaded();
		return mReferenceNumber;
	}

	public void setReferenceNumber(String value) {
		requireLoaded();
		mReferenceNumber = value;
	}

	public BigDecimal getRemainingAmount() {
		requireLoaded();
		return mRemainingAmount;
	}

	public void setRemainingAmount(BigDecimal value) {
		requireLoaded();
		mRemainingAmount = value;
	}

	public BigDecimal getRemainingForeignAmount() {
		requireLoaded();
		return mRemainingForeignAmount;
	}

	public void setRemainingForeignAmount(BigDecimal value) {
		requireLoaded();
		mRemainingForeignAmount = value;
	}

	public String getRemainingQuantity() {
		requireLoaded();
		return mRemainingQuantity;
	}

	public void setRemainingQuantity(String value) {
		requireLoaded();
		mRemainingQuantity = value;
	}

	public Date getTransactionDate() {
		requireLoaded();
		return mTransactionDate;
	}

	public void setTransactionDate(Date value) {
		requireLoaded();
		mTransactionDate = value;
	}

	public TransactionStatusEnum getTransactionStatus() {
		requireLoaded();
		return TransactionStatusEnum.from_int(mTransactionStatus);
	}

	public void setTransactionStatus(TransactionStatusEnum value) {
		requireLoaded();
		// A null status throws NullPointerException, because value() is called on it.
		mTransactionStatus = value.value();
	}

	public TransactionEnum getTransactionType() {
		requireLoaded();
		return TransactionEnum.from_int(mTransactionType);
	}

	public void setTransactionType(TransactionEnum value) {
		requireLoaded();
		// A null type throws NullPointerException in the same way.
		mTransactionType = value.value();
	}


	/**
	 * PM builds a read-only FATransactionFromAccounting for each row it reads and handles load,
	 * save and delete below.
	 */
	static final AssetPersistencyManager<FATransactionFromAccounting, FatransactionfromaccountingContainer> PM = new AssetPersistencyManager<>("fatransactionfromaccountingDao", r -> new FATransactionFromAccounting(true));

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
}
