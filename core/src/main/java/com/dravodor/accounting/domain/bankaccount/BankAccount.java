/*
 * A persistent bank account of an accounting company. It holds codes, bank name and numbers,
 * currency, country, its nominal control account, BACS references, and SEPA and export settings.
 * load, saveImpl and deleteImpl pass the object to BankAccountPersistencyManager, which fills or
 * writes the stored fields. Each getter of a stored field calls requireLoaded before it returns,
 * while setters only assign. In memory only, and not touched by the manager, it also keeps a list
 * of ledger entries added during the unit of work.
 */
package com.dravodor.accounting.domain.bankaccount;

import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.interfaces.IAccountingCompany;
import com.dravodor.interfaces.IExportFormat;
import java.util.ArrayList;
import java.util.List;
import com.dravodor.framework.domain.country.ICountry;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.accounting.domain.sequenceno.ISequenceNo;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry;

public class BankAccount extends PersistentObject implements IBankAccount {

	/**
	 * fill builds this from the same columns as the name, sorting code, SWIFT, other reference and
	 * PC code fields. It also adds the BIC and ABA number, which have no field of their own here
	 * and are saved from this object.
	 */
	private IBankData mBankData;

	private String mReferenceReceiverBACS;

	private String mNote;

	private String mSepaServiceID;

	private String mDeviatingOwner;

	private Cession mCession;

	private String mCode;

	private String mPcCode;

	private String mBankSortingCode;

	private String mBankName;

	private ICountry mCountry;

	private boolean mForeignBankAccount;

	private ICurrency mCurrency;

	private boolean mGenerateSepa;

	/**
	 * The nominal ledger account this bank account posts to. getBankAccountByControlAccount finds
	 * a bank account through this link.
	 */
	private NLAccountCompanySetting mNominalAccount;

	private String mBankAccountNumber;

	private String mSwift;

	private String mOtherReference;

	private ISequenceNo mSequenceNoDirectDebitFile;

	private IAccountingCompany mCompany;

	/**
	 * Holds only an exporter class name. fill sets it as a lambda returning the stored name, and
	 * save writes back getExporterClass.
	 */
	private IExportFormat mExportFormat;

	private String mReferenceApplicationBACS;

	private String mReferenceSenderBACS;

	/** the VAT bank account that pays the VAT part of split payments (PL), by object id */
	private String mOidSplitPaymentBankAccount;

	/** the bank account entries posted in this unit of work (not yet journalised) */
	private final List<NominalLedgerEntry> mEntries = new ArrayList<>();

	public BankAccount() {
		super(PRIORITY);
	}

	/**
	 * Takes the object id of a stored row. The fields stay unset until load runs.
	 */
	public BankAccount(String objectid) {
		super(PRIORITY, objectid);
	}

	/**
	 * The manager passes true here to build accounts that it fills directly from a row.
	 */
	public BankAccount(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/**
	 * Priority handed to PersistentObject by all three constructors.
	 */
	public static final int PRIORITY = 20;

	protected void load() {
		BankAccountPersistencyManager.load(this);
	}

	protected void saveImpl() {
		BankAccountPersistencyManager.save(this);
	}

	protected void deleteImpl() {
		BankAccountPersistencyManager.delete(this);
	}

	/**
	 * The code serves as domain key, so this also goes through requireLoaded.
	 */
	public String getDomainKey() {
		return getCode();
	}

	/**
	 * Removing an entry that is not in the list does nothing.
	 */
	public void removeEntry(NominalLedgerEntry entry) {
		mEntries.remove(entry);
	}

	/**
	 * Adds the entry only if no equal entry is already listed, so repeated calls leave a single
	 * copy.
	 */
	public void addEntry(NominalLedgerEntry entry) {
		if (!mEntries.contains(entry))
			mEntries.add(entry);
	}

	/**
	 * Returns a new array, so changing the result does not change the list. Unlike the other
	 * getters it does not call requireLoaded.
	 */
	public NominalLedgerEntry[] getEntries() {
		return mEntries.toArray(new NominalLedgerEntry[0]);
	}

	public IAccountingCompany getCompany() {
		requireLoaded();
		return mCompany;
	}

	/**
	 * Like every setter here, it assigns without calling requireLoaded. fill uses these setters to
	 * put the loaded values in place.
	 */
	public void setCompany(IAccountingCompany company) {
		mCompany = company;
	}

	public IExportFormat getExportFormat() {
		requireLoaded();
		return mExportFormat;
	}

	public void setExportFormat(IExportFormat exportFormat) {
		mExportFormat = exportFormat;
	}

	public String getReferenceApplicationBACS() {
		requireLoaded();
		return mReferenceApplicationBACS;
	}

	public void setReferenceApplicationBACS(String value) {
		mReferenceApplicationBACS = value;
	}

	public String getReferenceSenderBACS() {
		requireLoaded();
		return mReferenceSenderBACS;
	}

	public void setReferenceSenderBACS(String value) {
		mReferenceSenderBACS = value;
	}

	public IBankData getBankData() {
		requireLoaded();
		return mBankData;
	}

	public void setBankData(IBankData value) {
		mBankData = value;
	}


	public String getReferenceReceiverBACS() {
		requireLoaded();
		return mReferenceReceiverBACS;
	}

	public void setReferenceReceiverBACS(String value) {
		mReferenceReceiverBACS = value;
	}

	public String getNote() {
		requireLoaded();
		return mNote;
	}

	public void setNote(String value) {
		mNote = value;
	}

	public String getSepaServiceID() {
		requireLoaded();
		return mSepaServiceID;
	}

	public void setSepaServiceID(String value) {
		mSepaServiceID = value;
	}

	public String getDeviatingOwner() {
		requireLoaded();
		return mDeviatingOwner;
	}

	public void setDeviatingOwner(String value) {
		mDeviatingOwner = value;
	}

	public Cession getCession() {
		requireLoaded();
		return mCession;
	}

	public void setCession(Cession value) {
		mCession = value;
	}

	public String getCode() {
		requireLoaded();
		return mCode;
	}

	public void setCode(String value) {
		mCode = value;
	}

	public String getPcCode() {
		requireLoaded();
		return mPcCode;
	}

	public void setPcCode(String value) {
		mPcCode = value;
	}

	public String getBankSortingCode() {
		requireLoaded();
		return mBankSortingCode;
	}

	public void setBankSortingCode(String value) {
		mBankSortingCode = value;
	}

	public String getBankName() {
		requireLoaded();
		return mBankName;
	}

	public void setBankName(String value) {
		mBankName = value;
	}

	public ICountry getCountry() {
		requireLoaded();
		return mCountry;
	}

	public void setCountry(ICountry value) {
		mCountry = value;
	}

	public boolean isForeignBankAccount() {
		requireLoaded();
		return mForeignBankAccount;
	}

	public void setForeignBankAccount(boolean value) {
		mForeignBankAccount = value;
	}

	public ICurrency getCurrency() {
		requireLoaded();
		return mCurrency;
	}

	public void setCurrency(ICurrency value) {
		mCurrency = value;
	}

	public boolean getGenerateSepa() {
		requireLoaded();
		return mGenerateSepa;
	}

	public void setGenerateSepa(boolean value) {
		mGenerateSepa = value;
	}

	public NLAccountCompanySetting getNominalAccount() {
		requireLoaded();
		return mNominalAccount;
	}

	public void setNominalAccount(NLAccountCompanySetting value) {
		mNominalAccount = value;
	}

	public String getBankAccountNumber() {
		requireLoaded();
		return mBankAccountNumber;
	}

	public void setBankAccountNumber(String value) {
		mBankAccountNumber = value;
	}

	public String getSwift() {
		requireLoaded();
		return mSwift;
	}

	public void setSwift(String value) {
		mSwift = value;
	}

	public String getOtherReference() {
		requireLoaded();
		return mOtherReference;
	}

	public void setOtherReference(String value) {
		mOtherReference = value;
	}

	public ISequenceNo getSequenceNoDirectDebitFile() {
		requireLoaded();
		return mSequenceNoDirectDebitFile;
	}

	public void setSequenceNoDirectDebitFile(ISequenceNo value) {
		mSequenceNoDirectDebitFile = value;
	}

	public String getOidSplitPaymentBankAccount() {
		requireLoaded();
		return mOidSplitPaymentBankAccount;
	}

	public void setOidSplitPaymentBankAccount(String value) {
		mOidSplitPaymentBankAccount = value;
	}

	/** the bank account that pays the VAT part of split payments, null if none is set */
	public BankAccount getSplitPaymentBankAccount() {
		// Looks the account up again on each call from the stored object id. An unset id or a
		// missing row gives null; otherwise the result is a new read-only object filled from the
		// row.
		return BankAccountPersistencyManager.getBankAccountOrNull(getOidSplitPaymentBankAccount());
	}
}
