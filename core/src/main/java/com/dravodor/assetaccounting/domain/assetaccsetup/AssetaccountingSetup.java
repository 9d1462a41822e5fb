/*
 * Holds a company's asset accounting settings: base currency, the offset account lists for
 * disposals and new additions with their flags, how cost centres are checked, whether asset codes
 * may change, and whether depreciation is posted indirectly. A setup belongs to a company through
 * its company id, which is set by the company constructor. getValidAssetaccountingSetup reads the
 * company's newest setup through the shared PM, which also loads, saves and deletes it.
 */
package com.dravodor.assetaccounting.domain.assetaccsetup;

import com.dravodor.assetaccounting.assetaccsetup.CostCentreValidationEnum;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.assetaccounting.domain.AssetPersistencyManager;
import com.dravodor.assetaccounting.persistency.assetaccountingsetup.AssetaccountingsetupContainer;

import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;

public class AssetaccountingSetup extends PersistentObject {

	private ICurrency mBaseCurrency;
	/**
	 * The arrays are kept and returned as given; no copy is made in the accessors.
	 */
	private OffsetAccount[] mDisposalOffsetAccounts;
	private boolean mIsDisposalOffsetAcc;
	private boolean mIsNewAddingOffsetAcc;
	private OffsetAccount[] mNewAdditionOffsetAccounts;
	private String mNote;

	public AssetaccountingSetup() {
		super(3);
	}

	public AssetaccountingSetup(String objectid) {
		super(3, objectid);
	}

	public AssetaccountingSetup(boolean readOnly) {
		super(3, readOnly);
	}

	public ICurrency getBaseCurrency() {
		requireLoaded();
		return mBaseCurrency;
	}

	public void setBaseCurrency(ICurrency value) {
		requireLoaded();
		mBaseCurrency = value;
	}

	/** the offset accounts allowed for disposals */
	public OffsetAccount[] getDisposalOffsetAccounts() {
		requireLoaded();
		return mDisposalOffsetAccounts;
	}

	public void setDisposalOffsetAccounts(OffsetAccount[] value) {
		requireLoaded();
		mDisposalOffsetAccounts = value;
	}

	public boolean getIsDisposalOffsetAcc() {
		requireLoaded();
		return mIsDisposalOffsetAcc;
	}

	public void setIsDisposalOffsetAcc(boolean value) {
		requireLoaded();
		mIsDisposalOffsetAcc = value;
	}

	public boolean getIsNewAddingOffsetAcc() {
		requireLoaded();
		return mIsNewAddingOffsetAcc;
	}

	public void setIsNewAddingOffsetAcc(boolean value) {
		requireLoaded();
		mIsNewAddingOffsetAcc = value;
	}

	public OffsetAccount[] getNewAdditionOffsetAccounts() {
		requireLoaded();
		return mNewAdditionOffsetAccounts;
	}

	public void setNewAdditionOffsetAccounts(OffsetAccount[] value) {
		requireLoaded();
		mNewAdditionOffsetAccounts = value;
	}

	public String getNote() {
		requireLoaded();
		return mNote;
	}

	public void setNote(String value) {
		requireLoaded();
		mNote = value;
	}


	/**
	 * PM makes a read-only AssetaccountingSetup for each row it reads;
	 * getValidAssetaccountingSetup queries through it.
	 */
	static final AssetPersistencyManager<AssetaccountingSetup, AssetaccountingsetupContainer> PM = new AssetPersistencyManager<>("assetaccountingsetupDao", r -> new AssetaccountingSetup(true));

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

	/**
	 * Only the company constructor sets this id; the other constructors leave it null.
	 */
	private String mOidCompany;

	/**
	 * A null company throws NullPointerException on getObjectid.
	 */
	public AssetaccountingSetup(AccountingCompany company) {
		super(3);
		mOidCompany = company.getObjectid();
	}

	/** the company's asset accounting setup (the newest, if it was saved more than once); an error if there is none */
	public static AssetaccountingSetup getValidAssetaccountingSetup(AccountingCompany company) {
		// Sorting by objectts descending puts the most recently stored setup first, e.g. of two
		// saves for the same company the later one is returned.
		AssetaccountingSetup setup = PM.queryFirst(new Order[] { Order.desc("objectts") },
				Restrictions.eq("oidcompany", company.getObjectid()), new AssetaccountingSetup[0]);
		if (setup == null) {
			// The message names the company's object id so the missing setup can be traced.
			throw ExceptionMapper.makeDataNotFoundPersistencyException("AssetaccountingSetup " + company.getObjectid());
		}
		return setup;
	}

	private boolean mAssetCodeChangable;
	/**
	 * Stored as the enum's int value and converted in getCheckCostCentres and setCheckCostCentres.
	 */
	private int mCheckCostCentres;
	private boolean mIsIndirDeprWithValAcc;

	/** true if an asset's code may be changed after it was created */
	public boolean getAssetCodeChangable() {
		requireLoaded();
		return mAssetCodeChangable;
	}

	public void setAssetCodeChangable(boolean value) {
		requireLoaded();
		mAssetCodeChangable = value;
	}

	/** when the cost centres of an asset are checked */
	public CostCentreValidationEnum getCheckCostCentres() {
		requireLoaded();
		return CostCentreValidationEnum.from_int(mCheckCostCentres);
	}

	public void setCheckCostCentres(CostCentreValidationEnum value) {
		requireLoaded();
		// A null value throws NullPointerException, since value() is called on it.
		mCheckCostCentres = value.value();
	}

	/** true if depreciation is posted indirectly, to a valuation adjustment account */
	public boolean getIsIndirDeprWithValAcc() {
		requireLoaded();
		return mIsIndirDeprWithValAcc;
	}

	public void setIsIndirDeprWithValAcc(boolean value) {
		requireLoaded();
		mIsIndirDeprWithValAcc = value;
	}
}
