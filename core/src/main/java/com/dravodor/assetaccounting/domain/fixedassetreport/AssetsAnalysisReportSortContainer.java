/*
 * Plain holder for one analysis report entry: the asset oid, its depreciation area, the account
 * and cost centre codes used as sort keys, the allocation flags and the share; buildRows fills it
 * before sorting.
 */
package com.dravodor.assetaccounting.domain.fixedassetreport;

import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import java.util.Date;

public class AssetsAnalysisReportSortContainer {

	public String mAssetAccount;
	public String mCostCentre;
	public DepreciationArea mDeprArea;
	public boolean mIsCCAllocation;
	public boolean mIsCCMain;
	public boolean mIsRepostNLAcc;
	public String mOidFixedAsset;
	public int mShares;
	public Date mValidFrom;
	public Date mValidUntil;
}
