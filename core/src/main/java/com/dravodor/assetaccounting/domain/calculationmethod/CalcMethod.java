package com.dravodor.assetaccounting.domain.calculationmethod;

import com.dravodor.assetaccounting.calculationmethod.BaseCalcEnum;
import com.dravodor.assetaccounting.calculationmethod.MethodTypeEnum;
import com.dravodor.serverbase.persistency.PersistentObject;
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

}
