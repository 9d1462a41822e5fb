package com.dravodor.personnel.domain.deuv.deuvtrigger;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.rvbea.dxar.RvbeaDxar;
import java.util.Date;

public class DEUVTrigger {
	private String mDEUVAbsentTimeKey;
	private Object mEffectiveFrom;
	private Employee mEmployee;
	private RvbeaDxar mRvbeaDxar;
	private Object mTypeOfDeuvTrigger;
	private Object mValidFrom;
	private Object mValidUntil;

	public Object getTypeOfDeuvTrigger() {
		return mTypeOfDeuvTrigger;
	}

	public Object getValidFrom() throws BusinessDomainException {
		return mValidFrom;
	}

	public Object getValidUntil() throws BusinessDomainException {
		return mValidUntil;
	}

	public void makeReadOnly() {
	}

	public void setEmployee(Employee employee) {
		mEmployee = employee;
	}

	public void setValidFrom(Date date) {
		mValidFrom = date;
	}

	public void setValidUntil(Date date) {
		mValidUntil = date;
	}

	public void setEffectiveFrom(Date date) {
		mEffectiveFrom = date;
	}

	public void setTypeOfDeuvTrigger(TypeOfDeuvTriggerEnum typeOfDeuvTriggerEnum) {
		mTypeOfDeuvTrigger = typeOfDeuvTriggerEnum;
	}

	public boolean isSeparate() {
		return false;
	}

	public boolean isEntry() {
		return false;
	}

	public Object getEffectiveFrom() throws BusinessDomainException {
		return mEffectiveFrom;
	}

	public void setRvbeaDxar(RvbeaDxar rvbeaDxar) {
		mRvbeaDxar = rvbeaDxar;
	}

	public boolean IsCreatedAutomatically() {
		return false;
	}

	public void makeSaveable() {
	}

	public void destroy() {
	}

	public void setDEUVAbsentTimeKey(String string) {
		mDEUVAbsentTimeKey = string;
	}

	public String getDEUVAbsentTimeKey() {
		return mDEUVAbsentTimeKey;
	}

	public Object init(Employee employee, Date date, Date date2, Date date3, Date date4, TypeOfDeuvTriggerEnum typeOfDeuvTriggerEnum) {
		return null;
	}
}
