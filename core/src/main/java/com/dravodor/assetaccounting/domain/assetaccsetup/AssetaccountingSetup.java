package com.dravodor.assetaccounting.domain.assetaccsetup;

import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;

public class AssetaccountingSetup extends PersistentObject {

	private ICurrency mBaseCurrency;
	private BigDecimal mDisposalOffsetAccounts;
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

	public BigDecimal getDisposalOffsetAccounts() {
		requireLoaded();
		return mDisposalOffsetAccounts;
	}

	public void setDisposalOffsetAccounts(BigDecimal value) {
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

}
