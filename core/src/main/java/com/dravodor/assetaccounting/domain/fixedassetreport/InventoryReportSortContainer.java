package com.dravodor.assetaccounting.domain.fixedassetreport;

import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetArea;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetAreaPersistencyManager;
import com.dravodor.assetaccounting.persistency.fixedasset.FixedassetContainer;
import com.dravodor.assetaccounting.persistency.fixedassetarea.FixedassetareaContainer;
import com.dravodor.assetaccounting.persistency.fixedassette.FixedassetteContainer;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBase;
import com.dravodor.serverbase.domain.language.Language;

import java.lang.reflect.Field;
import java.util.Comparator;
import java.util.Date;

/**
 * One row of the inventory list before sorting: the asset (its row, or its copy as of the history
 * date), its area, the cost centre allocation of the row, and the values of the list's sort
 * attributes ({@code fa.xxx} a column of the asset row, {@code faa.xxx} of the area row), read when
 * the row is made. The data source that builds the rows is kept in {@link #mDataSource} while it sorts.
 */
public class InventoryReportSortContainer {

	/** the data source building the rows (its query gives the sort attributes); cleared after sorting */
	public static InventoryReportDataSource mDataSource;

	public String mOidFixedAsset;
	public FixedAssetArea mFixedAssetArea;
	public CostCentreBase mCostCentre;
	public boolean mIsCCAllocation;
	public boolean mIsCCMain;
	public int mShares;
	public boolean mWithHistory;
	public Language mLanguageForLanguageDependentTexts;
	public Language mGlobalLanguage;
	/** the values of the sort attributes, in the order of the sort */
	public Comparable<?>[] mSortValues;

	public InventoryReportSortContainer(FixedassetContainer faContainer, FixedassetteContainer fateContainer,
			Language languageForLanguageDependentTexts, Language globalLanguage, InventoryReportDataSource dataSource,
			FixedAssetArea area, CostCentreBase costCentre, boolean isCCAllocation, boolean isCCMain, int shares, boolean withHistory) {
		// The static field always holds the data source of the most recently built row.
		mDataSource = dataSource;
		// With history and an existing copy, the copy supplies both the asset oid and the "fa."
		// sort columns.
		FixedassetContainer asset = withHistory && fateContainer != null ? fateContainer : faContainer;
		mOidFixedAsset = asset.getObjectid();
		mFixedAssetArea = area;
		mCostCentre = costCentre;
		mIsCCAllocation = isCCAllocation;
		mIsCCMain = isCCMain;
		mShares = shares;
		mWithHistory = withHistory;
		mLanguageForLanguageDependentTexts = languageForLanguageDependentTexts;
		mGlobalLanguage = globalLanguage;
		FixedassetareaContainer areaRow = area == null ? null : FixedAssetAreaPersistencyManager.toContainer(area);
		// One value per sort attribute of the query. Without sort attributes, rows are ordered
		// only by asset and cost centre.
		int n = dataSource.mQuery.sortSeq == null ? 0 : dataSource.mQuery.sortSeq.length;
		mSortValues = new Comparable<?>[n];
		for (int i = 0; i < n; i++) {
			String code = dataSource.mQuery.sortSeq[i].attributeCode;
			// On an allocation row, sorting by cost centre uses the allocated cost centre, not the
			// asset's column.
			if ("fa.oidcostcenter".equals(code) && isCCAllocation) {
				mSortValues[i] = costCentre == null ? null : costCentre.getCode();
			} else if (code.startsWith("fa.")) {
				mSortValues[i] = column(asset, code.substring(3));
			} else if (code.startsWith("faa.") && areaRow != null) {
				mSortValues[i] = column(areaRow, code.substring(4));
			}
		}
	}

	/**
	 * Reads a public field of the row by name. An unknown name gives null, and a value that is not
	 * Comparable is compared by its text.
	 */
	private static Comparable<?> column(Object row, String name) {
		try {
			Field f = row.getClass().getField(name);
			Object value = f.get(row);
			if (value == null || value instanceof Comparable) {
				return (Comparable<?>) value;
			}
			return value.toString();
		} catch (NoSuchFieldException e) {
			return null;
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static int compareValues(Comparable a, Comparable b) {
		// Nulls sort first. Values of one class, or two dates, use their natural order. Mixed
		// classes compare as text, so Integer 10 sorts before "9".
		if (a == null || b == null) {
			return a == null ? (b == null ? 0 : -1) : 1;
		}
		if (a instanceof Date && b instanceof Date || a.getClass() == b.getClass()) {
			return a.compareTo(b);
		}
		return a.toString().compareTo(b.toString());
	}

	/**
	 * Orders the rows by the sort attributes, then by asset, then main cost centre allocation before
	 * the others, then by cost centre code.
	 */
	public static Comparator<InventoryReportSortContainer> getComparator() {
		return (x, y) -> {
			// Only the sort values both rows have are compared.
			int n = Math.min(x.mSortValues.length, y.mSortValues.length);
			for (int i = 0; i < n; i++) {
				int c = compareValues(x.mSortValues[i], y.mSortValues[i]);
				if (c != 0) {
					return c;
				}
			}
			int c = x.mOidFixedAsset.compareTo(y.mOidFixedAsset);
			if (c != 0) {
				return c;
			}
			// Arguments are swapped so that the main allocation (true) sorts before the others.
			c = Boolean.compare(y.mIsCCMain, x.mIsCCMain);
			if (c != 0) {
				return c;
			}
			return compareValues(x.mCostCentre == null ? null : x.mCostCentre.getCode(), y.mCostCentre == null ? null : y.mCostCentre.getCode());
		};
	}
}
