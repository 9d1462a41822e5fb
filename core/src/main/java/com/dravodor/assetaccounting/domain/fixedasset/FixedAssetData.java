package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerAccount;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.assetaccounting.domain.AssetRefs;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.domain.faperson.FAPerson;
import com.dravodor.assetaccounting.fixedasset.FolderEnum;
import com.dravodor.assetaccounting.fixedasset.MainSubEnum;

import java.util.Date;

/** A fixed asset (folder type asset) with its dates, inventory data, areas and cost centres. */
public class FixedAssetData extends FixedAsset {

	private Date mAcquisitionDate;
	private Date mCommissioningDate;
	private Date mDisposalDate;
	private Date mInventoryDate;
	private String mInventoryNumber;
	private String mSerialNumber;
	private Date mValidFromDate;
	private Date mValidToDate;
	private int mMainSubAsset;
	private String mOidMainAsset;
	private FixedAsset mNewMainAsset; // set by setMainAsset while the main asset is new
	private String mOidPerson;

	private FixedAssetArea[] mFixedAssetAreas; // locally cached
	private FACostCentre[] mCostCenters; // locally cached

	public FixedAssetData(AccountingCompany company) {
		super(company);
		// Only the constructor for a new asset sets the folder type; the other constructors leave
		// it as the stored row has it.
		setType(FolderEnum.FOE_FIXEDASSET);
	}

	public FixedAssetData(boolean readOnly) {
		super(readOnly);
	}

	protected FixedAssetData(String objectid) {
		super(objectid);
	}

	/** the stored object of the client's id and version, to be changed: it is saved on the next flush */
	public FixedAssetData(String objectid, int version) {
		super(objectid, version);
		makeSaveable();
	}

	public Date getAcquisitionDate() {
		requireLoaded();
		return mAcquisitionDate;
	}

	public void setAcquisitionDate(Date value) {
		requireLoaded();
		mAcquisitionDate = value;
	}

	public Date getCommissioningDate() {
		requireLoaded();
		return mCommissioningDate;
	}

	public void setCommissioningDate(Date value) {
		requireLoaded();
		mCommissioningDate = value;
	}

	public Date getDisposalDate() {
		requireLoaded();
		return mDisposalDate;
	}

	public void setDisposalDate(Date value) {
		requireLoaded();
		mDisposalDate = value;
	}

	public Date getInventoryDate() {
		requireLoaded();
		return mInventoryDate;
	}

	public void setInventoryDate(Date value) {
		requireLoaded();
		mInventoryDate = value;
	}

	public String getInventoryNumber() {
		requireLoaded();
		return mInventoryNumber;
	}

	public void setInventoryNumber(String value) {
		requireLoaded();
		mInventoryNumber = value;
	}

	public String getSerialNumber() {
		requireLoaded();
		return mSerialNumber;
	}

	public void setSerialNumber(String value) {
		requireLoaded();
		mSerialNumber = value;
	}

	public Date getValidFromDate() {
		requireLoaded();
		return mValidFromDate;
	}

	public void setValidFromDate(Date value) {
		requireLoaded();
		mValidFromDate = value;
	}

	public Date getValidToDate() {
		requireLoaded();
		return mValidToDate;
	}

	public void setValidToDate(Date value) {
		requireLoaded();
		mValidToDate = value;
	}

	public MainSubEnum getMainSubAsset() {
		requireLoaded();
		// The field is held as the enum's int value and converted on every read.
		return MainSubEnum.from_int(mMainSubAsset);
	}

	public void setMainSubAsset(MainSubEnum value) {
		requireLoaded();
		mMainSubAsset = value.value();
	}

	/** the main asset of a sub asset, else null */
	public FixedAsset getMainAsset() {
		requireLoaded();
		// The main asset is resolved only from the stored id. A main asset set while it had no
		// object id yet reads back as null until saveImpl takes the id.
		return mOidMainAsset == null ? null : FixedAssetPersistencyManager.getFixedAssetWithCache(mOidMainAsset);
	}

	public void setMainAsset(FixedAsset value) {
		requireLoaded();
		mOidMainAsset = value == null ? null : value.getObjectid();
		// A new main asset is kept as an object because its id may not exist yet. Setting an asset
		// that is already stored, or null, drops any pending one.
		mNewMainAsset = value != null && value.isNew() ? value : null;
	}

	/** a main asset not saved yet (created in the same import) is saved before this one: its object id is taken then */
	@Override
	protected void saveImpl() {
		// The id has to be in place before super.saveImpl writes the row. Clearing the pending
		// asset means a later save keeps the stored id.
		if (mNewMainAsset != null) {
			mOidMainAsset = mNewMainAsset.getObjectid();
			mNewMainAsset = null;
		}
		super.saveImpl();
	}

	public FAPerson getPerson() {
		requireLoaded();
		return AssetRefs.byOid(FAPerson.class, mOidPerson);
	}

	public void setPerson(FAPerson value) {
		requireLoaded();
		mOidPerson = value == null ? null : value.getObjectid();
	}

	public FixedAssetArea[] getFixedAssetAreas() {
		if (mFixedAssetAreas == null) {
			// A new asset gets an empty array without a query. The result is cached, so rows
			// changed in the database are not seen until setFixedAssetAreas(null). Unlike the
			// field getters, this does not call requireLoaded.
			mFixedAssetAreas = isNew() ? new FixedAssetArea[0] : FixedAssetAreaPersistencyManager.getFixedAssetAreas(this);
		}
		return mFixedAssetAreas;
	}

	public void setFixedAssetAreas(FixedAssetArea[] areas) {
		mFixedAssetAreas = areas;
	}

	/** the asset's values in the given depreciation area, or null */
	public FixedAssetArea getFixedAssetArea(DepreciationArea area) {
		for (FixedAssetArea a : getFixedAssetAreas()) {
			// Areas without a depreciation area are skipped, and the first match wins. The area
			// argument must not be null.
			if (a.getDeprArea() != null && a.getDeprArea().getObjectid().equals(area.getObjectid())) {
				return a;
			}
		}
		return null;
	}

	public FACostCentre[] getCostCenters() {
		if (mCostCenters == null) {
			// The same caching applies as for the areas: a new asset gets an empty array and the
			// first read is kept.
			mCostCenters = isNew() ? new FACostCentre[0] : FACostCentre.getFACostCentres(this);
		}
		return mCostCenters;
	}

	/** replaces the cost centre shares; null drops the cached ones so they are read again */
	public void setCostCenters(FACostCentre[] costCentres) {
		mCostCenters = costCentres;
	}

	/**
	 * Checks that an accounting transaction taken over for the asset was posted on the asset's own
	 * asset account; an error if the accounts differ (or the transaction has none).
	 */
	public static void checkAssetAccount(NominalLedgerAccount assetAccount, NominalLedgerAccount transactionAccount)
			throws BusinessDomainException {
		// Accounts are compared by object id, not identity, because the two may be different
		// instances of the same account.
		if (assetAccount == null || transactionAccount == null || !assetAccount.getObjectid().equals(transactionAccount.getObjectid())) {
			throw FixedAssetExceptionMapper.makeAssetAccountWrongDomainException("FixedAssetData.checkAssetAccount");
		}
	}
}
