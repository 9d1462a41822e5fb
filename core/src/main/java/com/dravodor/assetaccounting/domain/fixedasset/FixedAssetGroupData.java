package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.assetaccounting.fixedasset.FolderEnum;
import com.dravodor.assetaccounting.fixedasset.NumberAllocationEnum;

/** An asset group (folder): the default areas of its assets and their automatic numbering. */
public class FixedAssetGroupData extends FixedAsset {

	private int mNumberAllocation;
	private String mNumberRangePrefix;
	private int mNumberRangeLength;
	private long mNumberRangeNext;

	private FixedAssetArea[] mFixedAssetAreas; // locally cached

	public FixedAssetGroupData(AccountingCompany company) {
		super(company);
		// Only the constructor for a new group sets the folder type.
		setType(FolderEnum.FOE_GROUP);
	}

	public FixedAssetGroupData(boolean readOnly) {
		super(readOnly);
	}

	protected FixedAssetGroupData(String objectid) {
		super(objectid);
	}

	/** the stored object of the client's id and version, to be changed: it is saved on the next flush */
	public FixedAssetGroupData(String objectid, int version) {
		super(objectid, version);
		makeSaveable();
	}

	public NumberAllocationEnum getNumberAllocation() {
		requireLoaded();
		return NumberAllocationEnum.from_int(mNumberAllocation);
	}

	public void setNumberAllocation(NumberAllocationEnum value) {
		requireLoaded();
		mNumberAllocation = value.value();
	}

	/** the automatic numbering of the group's assets (prefix, length and next number of the group) */
	public AutomaticNumber getNumberRange() {
		requireLoaded();
		// A fresh AutomaticNumber over this group is returned on every call.
		return new AutomaticNumber(this);
	}

	/**
	 * These range accessors skip requireLoaded; use them only on a group already loaded, as
	 * getNumberRange ensures.
	 */
	String getNumberRangePrefix() {
		return mNumberRangePrefix;
	}

	int getNumberRangeLength() {
		return mNumberRangeLength;
	}

	long getNumberRangeNext() {
		return mNumberRangeNext;
	}

	void setNumberRangeNext(long next) {
		// This only changes the field; the new value is written when the group itself is saved.
		mNumberRangeNext = next;
	}

	public FixedAssetArea[] getFixedAssetAreas() {
		if (mFixedAssetAreas == null) {
			// A new group gets an empty array without a query. The first read is kept until
			// setFixedAssetAreas(null).
			mFixedAssetAreas = isNew() ? new FixedAssetArea[0] : FixedAssetAreaPersistencyManager.getFixedAssetAreas(this);
		}
		return mFixedAssetAreas;
	}

	public void setFixedAssetAreas(FixedAssetArea[] areas) {
		mFixedAssetAreas = areas;
	}

	/** the group's area in the depreciation area, or null */
	public FixedAssetArea getFixedAssetArea(com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea area) {
		for (FixedAssetArea a : getFixedAssetAreas()) {
			// Areas without a depreciation area are skipped, and the first match wins.
			if (a.getDeprArea() != null && a.getDeprArea().getObjectid().equals(area.getObjectid())) {
				return a;
			}
		}
		return null;
	}
}
