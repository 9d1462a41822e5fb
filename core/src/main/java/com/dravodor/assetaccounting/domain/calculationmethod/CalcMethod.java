/*
 * Holds a calculation method's code, base, type, note and validity dates, and is the base of the
 * depreciation, depreciation plan, imputed interest and special depreciation method kinds. PM
 * reads each row back as the subclass it was saved as, through create.
 * getInitialDepreciationPercentage picks an area's starting percentage from the method's kind and
 * the useful life, and getCalcMethodByCode finds a method by its code.
 */
package com.dravodor.assetaccounting.domain.calculationmethod;

import com.dravodor.assetaccounting.domain.AssetPersistencyManager;
import com.dravodor.assetaccounting.persistency.calcmethod.CalcmethodContainer;
import com.dravodor.base.persistency.criterion.Restrictions;

import com.dravodor.assetaccounting.calculationmethod.BaseCalcEnum;
import com.dravodor.assetaccounting.calculationmethod.MethodTypeEnum;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

public class CalcMethod extends PersistentObject {

	private int mBaseForCalc;
	private String mCode;
	private int mMethodTypeEnum;
	private String mNote;
	private Date mValidFrom;
	private Date mValidUntil;

	public CalcMethod() {
		super(3);
	}

	public CalcMethod(String objectid) {
		super(3, objectid);
	}

	public CalcMethod(boolean readOnly) {
		super(3, readOnly);
	}

	public BaseCalcEnum getBaseForCalc() {
		requireLoaded();
		return BaseCalcEnum.from_int(mBaseForCalc);
	}

	public void setBaseForCalc(BaseCalcEnum value) {
		requireLoaded();
		mBaseForCalc = value.value();
	}

	public String getCode() {
		requireLoaded();
		return mCode;
	}

	public void setCode(String value) {
		requireLoaded();
		mCode = value;
	}

	public MethodTypeEnum getMethodTypeEnum() {
		requireLoaded();
		return MethodTypeEnum.from_int(mMethodTypeEnum);
	}

	public void setMethodTypeEnum(MethodTypeEnum value) {
		requireLoaded();
		mMethodTypeEnum = value.value();
	}

	public String getNote() {
		requireLoaded();
		return mNote;
	}

	public void setNote(String value) {
		requireLoaded();
		mNote = value;
	}

	public Date getValidFrom() {
		requireLoaded();
		return mValidFrom;
	}

	public void setValidFrom(Date value) {
		requireLoaded();
		mValidFrom = value;
	}

	public Date getValidUntil() {
		requireLoaded();
		return mValidUntil;
	}

	public void setValidUntil(Date value) {
		requireLoaded();
		mValidUntil = value;
	}


	/**
	 * Unlike the other managers, the factory asks AssetPersistencyManager.kindOf for the kind a
	 * row was saved as, so PM.get can return a subclass; the casts in CalcMethodPersistencyManager
	 * rely on this.
	 */
	static final AssetPersistencyManager<CalcMethod, CalcmethodContainer> PM = new AssetPersistencyManager<>("calcmethodDao", r -> CalcMethod.create(AssetPersistencyManager.kindOf(r)));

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

	/** the read-only object of the kind a row was saved as */
	static CalcMethod create(String kind) {
		// A kind that matches none of the names gives a plain CalcMethod, and a cast to a subclass
		// would then throw ClassCastException.
		if ("DepreciationMethodData".equals(kind)) {
			return new DepreciationMethodData(true);
		}
		if ("DepreciationPlanMethodData".equals(kind)) {
			return new DepreciationPlanMethodData(true);
		}
		if ("ImputedInterestMethodData".equals(kind)) {
			return new ImputedInterestMethodData(true);
		}
		if ("SpecDepreciationMethodData".equals(kind)) {
			return new SpecDepreciationMethodData(true);
		}
		return new CalcMethod(true);
	}

	/**
	 * The depreciation percentage an area starts with under the method for a useful life of the given
	 * months: the method's own percentage where it has one, the first year's percentage of a
	 * depreciation plan, else the straight-line percentage 1200 / months (zero without a life).
	 */
	public static BigDecimal getInitialDepreciationPercentage(CalcMethod method, short periodInMonths) {
		// The plan's first-year percentage is returned as it is, without the zero check the other
		// kinds get.
		if (method instanceof DepreciationPlanMethodData) {
			return ((DepreciationPlanMethodData) method).getPercentForYear(1);
		}
		if (method instanceof DepreciationMethodData) {
			BigDecimal percentage = ((DepreciationMethodData) method).getPercentage();
			// A null or zero percentage falls through to the straight-line value from the useful
			// life.
			if (percentage != null && percentage.signum() != 0) {
				return percentage;
			}
		}
		if (method instanceof SpecDepreciationMethodData) {
			BigDecimal percentage = ((SpecDepreciationMethodData) method).getPercentage();
			if (percentage != null && percentage.signum() != 0) {
				return percentage;
			}
		}
		// Without a positive life the division below would fail, so zero is returned instead.
		if (periodInMonths <= 0) {
			return BigDecimal.ZERO;
		}
		// 1200 is 100 percent times 12 months, giving the yearly percentage, e.g. 60 months gives
		// 20.0000000000 and 7 months gives 171.4285714286, rounded half-even to 10 places.
		return new BigDecimal(1200).divide(new BigDecimal(periodInMonths), 10, RoundingMode.HALF_EVEN);
	}

	/** the method with the code, or null */
	public static CalcMethod getCalcMethodByCode(String code) {
		// Returns null when no method has the code.
		return PM.queryFirst(null, Restrictions.eq("code", code), new CalcMethod[0]);
	}
}
