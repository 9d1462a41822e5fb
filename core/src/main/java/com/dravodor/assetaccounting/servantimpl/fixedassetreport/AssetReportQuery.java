package com.dravodor.assetaccounting.servantimpl.fixedassetreport;

import com.dravodor.assetaccounting.domain.fixedassetreport.FixedAssetReportFilterMapper;
import com.dravodor.assetaccounting.fixedassetreport.FixedAssetReportFilterStruct;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.serverbase.domain.filter.ExtendedFilterMapper;
import com.dravodor.serverbase.extendedquery.ExtendedFilterStruct;

import java.util.ArrayList;
import java.util.List;

/**
 * The selection of the asset reports over the asset rows (alias {@code fa}) and, where the report
 * reads areas, the area rows (alias {@code faa}): the company's assets (with history: the user's
 * copies as of the history date), the areas of the depreciation areas chosen, and the user's filter
 * elements. The filter's sort attributes are handed to {@link FixedAssetReportFilterMapper} for the
 * report's order.
 */
final class AssetReportQuery {

	private AssetReportQuery() {
	}

	static Criterion criterion(FixedAssetReportFilterStruct filter, boolean withAreas) {
		// The sort is handed to the mapper as a side effect, before the where clause is built.
		FixedAssetReportFilterMapper.setQuerySort(filter.sortSeq);
		Criterion where = Restrictions.eq("fa.oidcompany", filter.oidCompany);
		// With history, only the current user's copies are selected; all users' copies share the
		// same tables, told apart by last user id.
		if (filter.withHistory) {
			// The user comes from the current session, so this must run where a session is set.
			String user = SessionContext.getInstance().getSession().getUserCode();
			where = Restrictions.and(where, Restrictions.eq("fa.lastuserid", user));
			if (withAreas) {
				where = Restrictions.and(where, Restrictions.eq("faa.lastuserid", user));
			}
		}
		// Joins each area to its asset; without this, every area would pair with every asset.
		if (withAreas) {
			where = Restrictions.and(where, Restrictions.eqProperty("faa.oidfixedasset", "fa.objectid"));
			// A null or empty area list means all areas, not none.
			if (filter.areaShortSeq != null && filter.areaShortSeq.length > 0) {
				List<String> areas = new ArrayList<>();
				for (int i = 0; i < filter.areaShortSeq.length; i++) {
					areas.add(filter.areaShortSeq[i].oidTs.objectid);
				}
				where = Restrictions.and(where, Restrictions.in("faa.oiddeprearea", areas));
			}
		}
		// Null elements are skipped; the mapper may still return null for what remains.
		if (filter.filtersSeq != null) {
			List<ExtendedFilterStruct> elements = new ArrayList<>();
			for (ExtendedFilterStruct element : filter.filtersSeq) {
				// without the areas, conditions on area attributes cannot be checked
				if (element != null && (withAreas || !element.attributeCode.startsWith("faa."))) {
					elements.add(element);
				}
			}
			Criterion user = ExtendedFilterMapper.makeAnalysisCodesFilterString(elements.toArray(new ExtendedFilterStruct[0]));
			// null means the user's elements add no condition.
			if (user != null) {
				where = Restrictions.and(where, user);
			}
		}
		return where;
	}
}
