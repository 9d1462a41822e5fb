package com.dravodor.personnel.domain.global.materialmodel;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.typeofvalue.ValueType;

import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

public class MaterialExpensesModelTP extends PersonnelTimedPersistenceObject {
	private Object mValueTypeBase;
	private Object mValueTypeBenefitCar;
	private Object mValueTypeBenefitHyprid;
	private Object mValueTypeBenefitElectrical;
	private Object mValueTypeBenefitPedelec;
	private Object mValueTypeBaseRide;
	private Object mValueTypeWorkplace3;
	private Object mValueTypeWorkplaceLumpSum;
	private Object mValueTypeWorkplace2;
	private Object mValueTypeWorkplace1;
	private Object mValueTypePowerCost;
	private Object mValueTypeVariableAmountCarPedelec;
	private Object mValueTypeOwnShare;
	private ValueType mValueTypeBaseEbike;
	private ValueType mValueTypeEbikeMandatory;
	private ValueType mValueTypeEmployeeLeasingRate;
	private ValueType mValueTypeEmployerRate;
	private ValueType mValueTypeEbikeFree;
	private ValueType mValueTypeServiceCost;
	private Object mValueTypeVariableAmountEbike;

	public Object getValueTypeBase() {
		requireLoaded();
		return (Object) mValueTypeBase;
	}

	public Object getValueTypeBenefitCar() {
		requireLoaded();
		return (Object) mValueTypeBenefitCar;
	}

	public Object getValueTypeBenefitHyprid() {
		requireLoaded();
		return (Object) mValueTypeBenefitHyprid;
	}

	public Object getValueTypeBenefitElectrical() {
		requireLoaded();
		return (Object) mValueTypeBenefitElectrical;
	}

	public Object getValueTypeBenefitPedelec() {
		requireLoaded();
		return (Object) mValueTypeBenefitPedelec;
	}

	public Object getValueTypeBaseRide() {
		requireLoaded();
		return (Object) mValueTypeBaseRide;
	}

	public Object getValueTypeWorkplace3() {
		requireLoaded();
		return (Object) mValueTypeWorkplace3;
	}

	public Object getValueTypeWorkplaceLumpSum() {
		requireLoaded();
		return (Object) mValueTypeWorkplaceLumpSum;
	}

	public Object getValueTypeWorkplace2() {
		requireLoaded();
		return (Object) mValueTypeWorkplace2;
	}

	public Object getValueTypeWorkplace1() {
		requireLoaded();
		return (Object) mValueTypeWorkplace1;
	}

	public Object getValueTypePowerCost() {
		requireLoaded();
		return (Object) mValueTypePowerCost;
	}

	public Object getValueTypeVariableAmountCarPedelec() {
		requireLoaded();
		return (Object) mValueTypeVariableAmountCarPedelec;
	}

	public Object getValueTypeOwnShare() {
		requireLoaded();
		return (Object) mValueTypeOwnShare;
	}

	public ValueType getValueTypeBaseEbike() {
		requireLoaded();
		return (ValueType) mValueTypeBaseEbike;
	}

	public ValueType getValueTypeEbikeMandatory() {
		requireLoaded();
		return (ValueType) mValueTypeEbikeMandatory;
	}

	public ValueType getValueTypeEmployeeLeasingRate() {
		requireLoaded();
		return (ValueType) mValueTypeEmployeeLeasingRate;
	}

	public ValueType getValueTypeEmployerRate() {
		requireLoaded();
		return (ValueType) mValueTypeEmployerRate;
	}

	public ValueType getValueTypeEbikeFree() {
		requireLoaded();
		return (ValueType) mValueTypeEbikeFree;
	}

	public ValueType getValueTypeServiceCost() {
		requireLoaded();
		return (ValueType) mValueTypeServiceCost;
	}

	public Object getValueTypeVariableAmountEbike() {
		requireLoaded();
		return (Object) mValueTypeVariableAmountEbike;
	}

	public MaterialExpensesModelTP() {
		super(1);
	}

	protected MaterialExpensesModelTP(boolean readOnly) {
		super(1, readOnly);
	}

	@Override
	protected MaterialExpensesModelTP createNew() {
		MaterialExpensesModelTP copy = new MaterialExpensesModelTP(false);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mValueTypeBase = mValueTypeBase;
		copy.mValueTypeBenefitCar = mValueTypeBenefitCar;
		copy.mValueTypeBenefitHyprid = mValueTypeBenefitHyprid;
		copy.mValueTypeBenefitElectrical = mValueTypeBenefitElectrical;
		copy.mValueTypeBenefitPedelec = mValueTypeBenefitPedelec;
		copy.mValueTypeBaseRide = mValueTypeBaseRide;
		copy.mValueTypeWorkplace3 = mValueTypeWorkplace3;
		copy.mValueTypeWorkplaceLumpSum = mValueTypeWorkplaceLumpSum;
		copy.mValueTypeWorkplace2 = mValueTypeWorkplace2;
		copy.mValueTypeWorkplace1 = mValueTypeWorkplace1;
		copy.mValueTypePowerCost = mValueTypePowerCost;
		copy.mValueTypeVariableAmountCarPedelec = mValueTypeVariableAmountCarPedelec;
		copy.mValueTypeOwnShare = mValueTypeOwnShare;
		copy.mValueTypeBaseEbike = mValueTypeBaseEbike;
		copy.mValueTypeEbikeMandatory = mValueTypeEbikeMandatory;
		copy.mValueTypeEmployeeLeasingRate = mValueTypeEmployeeLeasingRate;
		copy.mValueTypeEmployerRate = mValueTypeEmployerRate;
		copy.mValueTypeEbikeFree = mValueTypeEbikeFree;
		copy.mValueTypeServiceCost = mValueTypeServiceCost;
		copy.mValueTypeVariableAmountEbike = mValueTypeVariableAmountEbike;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		return getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "Material Expenses Model TP";
	}
}
