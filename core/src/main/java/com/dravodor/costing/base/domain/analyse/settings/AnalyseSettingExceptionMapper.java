package com.dravodor.costing.base.domain.analyse.settings;

import com.dravodor.base.exception.BusinessDomainException;

/** Domain errors of the costing analyses. */
public final class AnalyseSettingExceptionMapper {

	/**
	 * The two codes let callers tell the limit exceptions apart; each factory below passes its own
	 * code, the field name "groupDrillDown" and this class's name.
	 */
	public static final int GROUP_DRILL_DOWN_COST_CENTRE_GROUPS = 1;
	public static final int GROUP_DRILL_DOWN_COST_UNIT_GROUPS = 2;

	/**
	 * Private constructor: the class only offers static factories and is never instantiated.
	 */
	private AnalyseSettingExceptionMapper() {
	}

	public static BusinessDomainException makeGroupDrillDownWithMoreThan1000CostCentreGroupsDomainException() {
		return new BusinessDomainException("A group drill-down may cover at most 1000 cost centre groups",
				GROUP_DRILL_DOWN_COST_CENTRE_GROUPS, "groupDrillDown", AnalyseSettingExceptionMapper.class.getName(), "");
	}

	public static BusinessDomainException makeGroupDrillDownWithMoreThan1000CostUnitGroupsDomainException() {
		return new BusinessDomainException("A group drill-down may cover at most 1000 cost unit groups",
				GROUP_DRILL_DOWN_COST_UNIT_GROUPS, "groupDrillDown", AnalyseSettingExceptionMapper.class.getName(), "");
	}
}
