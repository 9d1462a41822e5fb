/*
 * Converts between FixedAssetArea and the client structs in both directions. toGroupAreaIdl fills
 * the group-area part with percentages, factors, period and method. toIdl wraps that part and adds
 * the asset-specific values; when withValues is false, the money values are sent as empty strings.
 * The fill methods go the other way: percentages and factors always overwrite the area, while an
 * empty or zero start, period, method, historical value, status or date leaves the area's current
 * value in place. The array overloads map one element at a time and keep the order.
 */
package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.assetaccounting.depreciationarea.DepreciationAreaShortStruct;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.fixedasset.FixedAssetAreaStruct;
import com.dravodor.assetaccounting.fixedasset.FixedAssetGroupAreaStruct;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.query.ObjectStruct;

/** Maps asset areas to and from their IDL structs. */
public class FixedAssetAreaMapper {

	/**
	 * A null depreciation area gives a struct with default fields, so callers need not check for
	 * null. The ObjectStruct carries the id and version, with an empty timestamp and user.
	 */
	static DepreciationAreaShortStruct toAreaShort(DepreciationArea area) {
		DepreciationAreaShortStruct s = new DepreciationAreaShortStruct();
		if (area != null) {
			s.oidTs = new ObjectStruct(area.getObjectid(), area.getVersion(), "", "");
			s.code = area.getCode();
			s.belongsToBalanceSheet = area.getBelongsToBalanceSheet();
		}
		return s;
	}

	public static FixedAssetGroupAreaStruct toGroupAreaIdl(FixedAssetArea area) {
		FixedAssetGroupAreaStruct s = new FixedAssetGroupAreaStruct();
		s.area = toAreaShort(area.getDeprArea());
		s.depResValue = BigDecimalMapper.toString(area.getDepResValue());
		s.depreciationPercent = BigDecimalMapper.toString(area.getDepreciationPercent());
		s.imputedInterestPercent = BigDecimalMapper.toString(area.getImputedInterestPercent());
		s.perfInUnits = BigDecimalMapper.toString(area.getPerfInUnits());
		s.shiftFactor = BigDecimalMapper.toString(area.getShiftFactor());
		s.specDepreciationPercent = BigDecimalMapper.toString(area.getSpecDepreciationPercent());
		s.depreciationStart = area.getDepreciationStart();
		s.periodInYears = area.getPeriodInYears();
		s.periodInMonth = area.getPeriodInMonth();
		// A null method id is sent as "". fillGroupArea treats "" as not sent, so the round trip
		// keeps the method.
		s.oidDepreciationMethod = area.getOidDepreciationMethod() == null ? "" : area.getOidDepreciationMethod();
		return s;
	}

	public static FixedAssetGroupAreaStruct[] toGroupAreaIdl(FixedAssetArea[] areas) {
		FixedAssetGroupAreaStruct[] result = new FixedAssetGroupAreaStruct[areas.length];
		for (int i = 0; i < areas.length; i++) {
			result[i] = toGroupAreaIdl(areas[i]);
		}
		return result;
	}

	/** the area's struct; the values (replacement, historical acquisition) only with withValues */
	public static FixedAssetAreaStruct toIdl(FixedAssetArea area, boolean withValues) {
		FixedAssetAreaStruct s = new FixedAssetAreaStruct();
		s.fixedAssetGroupArea = toGroupAreaIdl(area);
		s.residualUnits = BigDecimalMapper.toString(area.getResidualUnits());
		// Without values these fields are "". On the way back, fillFixedAssetArea skips empty
		// strings, so a struct sent without values and returned unchanged leaves the stored
		// historical acquisition and replacement values as they were.
		s.historicalAcquisitionValue = withValues ? BigDecimalMapper.toString(area.getHistoricalAcquisitionValue()) : "";
		s.replacementValue = withValues ? BigDecimalMapper.toString(area.getReplacementValue()) : "";
		s.deprStartDate = com.dravodor.serverbase.mapper.DateMapper.toString(area.getDeprStartDate());
		s.status = area.getStatus();
		// Acquisition value, net book value and accumulated depreciation go out only.
		// fillFixedAssetArea never reads them back.
		s.acquisitionValue = withValues ? BigDecimalMapper.toString(area.getAcquisitionValue()) : "";
		s.netBookValue = withValues ? BigDecimalMapper.toString(area.getNetBookValue()) : "";
		s.accumDeprValue = withValues ? BigDecimalMapper.toString(area.getAccumDeprValue()) : "";
		s.lastDeprDate = com.dravodor.serverbase.mapper.DateMapper.toString(area.getLastDeprDate());
		return s;
	}

	public static FixedAssetAreaStruct[] toIdl(FixedAssetArea[] areas, boolean withValues) {
		FixedAssetAreaStruct[] result = new FixedAssetAreaStruct[areas.length];
		for (int i = 0; i < areas.length; i++) {
			result[i] = toIdl(areas[i], withValues);
		}
		return result;
	}

	/** sets the percentages and factors of the group area struct on the area (an empty value is zero) */
	public static void fillGroupArea(FixedAssetArea area, FixedAssetGroupAreaStruct s) {
		// These six setters always run, so a cleared field on the client becomes zero on the area.
		// The historical values below are treated differently: an empty one is skipped.
		area.setDepResValue(BigDecimalMapper.toBigDecimalZero(s.depResValue));
		area.setDepreciationPercent(BigDecimalMapper.toBigDecimalZero(s.depreciationPercent));
		area.setImputedInterestPercent(BigDecimalMapper.toBigDecimalZero(s.imputedInterestPercent));
		area.setPerfInUnits(BigDecimalMapper.toBigDecimalZero(s.perfInUnits));
		area.setShiftFactor(BigDecimalMapper.toBigDecimalZero(s.shiftFactor));
		area.setSpecDepreciationPercent(BigDecimalMapper.toBigDecimalZero(s.specDepreciationPercent));
		// A null start keeps the area's current depreciation start.
		if (s.depreciationStart != null) {
			area.setDepreciationStart(s.depreciationStart);
		}
		// Zero in both fields counts as no period sent. For example, 0 years and 0 months keeps
		// the current period, while 0 years and 6 months sets both fields, which sets the years to
		// 0.
		if (s.periodInYears != 0 || s.periodInMonth != 0) {
			area.setPeriodInYears(s.periodInYears);
			area.setPeriodInMonth(s.periodInMonth);
		}
		if (s.oidDepreciationMethod != null && !s.oidDepreciationMethod.isEmpty()) {
			area.setOidDepreciationMethod(s.oidDepreciationMethod);
		}
	}

	/** sets the values of the area struct on the area */
	public static void fillFixedAssetArea(FixedAssetArea area, FixedAssetAreaStruct s) {
		// The group part runs first, so any period from the struct is already on the area when the
		// residual life step below reads getUsefullLifeInMonth.
		fillGroupArea(area, s.fixedAssetGroupArea);
		area.setResidualUnits(BigDecimalMapper.toBigDecimalZero(s.residualUnits));
		if (s.historicalAcquisitionValue != null && !s.historicalAcquisitionValue.isEmpty()) {
			area.setHistoricalAcquisitionValue(BigDecimalMapper.toBigDecimal(s.historicalAcquisitionValue));
		}
		if (s.replacementValue != null && !s.replacementValue.isEmpty()) {
			area.setReplacementValue(BigDecimalMapper.toBigDecimal(s.replacementValue));
		}
		// a new area starts with its whole useful life left
		if (area.isNew() && area.getResidualLifeInMonth() == 0) {
			// Runs only for a new area that has no residual life yet. An existing area keeps its
			// residual life, even when it is 0.
			area.setResidualLifeInMonth(area.getUsefullLifeInMonth());
		}
		// A null status leaves the area's status unchanged.
		if (s.status != null) {
			area.setStatus(s.status);
		}
		// An empty date string counts as not sent and keeps the current depreciation start date.
		if (s.deprStartDate != null && !s.deprStartDate.isEmpty()) {
			area.setDeprStartDate(com.dravodor.serverbase.mapper.DateMapper.toDate(s.deprStartDate));
		}
	}
}
