package com.dravodor.personnel.domain.global.materialmodel;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.typeofvalue.ValueType;

import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

/**
 * One period of a material expenses model: a back reference to its model and twenty value types.
 * Every getter calls requireLoaded before returning, so a period known only by its id loads before
 * any value is read. The persistency manager fills the values at once through setData. createNew
 * copies them into a writable period, and load, save and delete hand the work to
 * MaterialExpensesModelTPPersistencyManager.
 */
public class MaterialExpensesModelTP extends PersonnelTimedPersistenceObject {
	/**
	 * The model this period belongs to; setData sets it, and createNew passes it on so a copy
	 * stays with the same model.
	 */
	private MaterialExpensesModel mMaterialExpensesModel;
	/**
	 * The value-type fields each appear four times: as a field, a getter, a line in createNew and
	 * a parameter of setData. Adding or removing one means changing all four places.
	 */
	private ValueType mValueTypeBase;
	private ValueType mValueTypeBenefitCar;
	private ValueType mValueTypeBenefitHyprid;
	private ValueType mValueTypeBenefitElectrical;
	private ValueType mValueTypeBenefitPedelec;
	private ValueType mValueTypeBaseRide;
	private ValueType mValueTypeWorkplace3;
	private ValueType mValueTypeWorkplaceLumpSum;
	private ValueType mValueTypeWorkplace2;
	private ValueType mValueTypeWorkplace1;
	private ValueType mValueTypePowerCost;
	private ValueType mValueTypeVariableAmountCarPedelec;
	private ValueType mValueTypeOwnShare;
	private ValueType mValueTypeBaseEbike;
	private ValueType mValueTypeEbikeMandatory;
	private ValueType mValueTypeEmployeeLeasingRate;
	private ValueType mValueTypeEmployerRate;
	private ValueType mValueTypeEbikeFree;
	private ValueType mValueTypeServiceCost;
	private ValueType mValueTypeVariableAmountEbike;

	/**
	 * Like every getter here, it loads the period first when needed.
	 */
	public ValueType getValueTypeBase() {
		requireLoaded();
		return mValueTypeBase;
	}

	public ValueType getValueTypeBenefitCar() {
		requireLoaded();
		return mValueTypeBenefitCar;
	}

	public ValueType getValueTypeBenefitHyprid() {
		requireLoaded();
		return mValueTypeBenefitHyprid;
	}

	public ValueType getValueTypeBenefitElectrical() {
		requireLoaded();
		return mValueTypeBenefitElectrical;
	}

	public ValueType getValueTypeBenefitPedelec() {
		requireLoaded();
		return mValueTypeBenefitPedelec;
	}

	public ValueType getValueTypeBaseRide() {
		requireLoaded();
		return mValueTypeBaseRide;
	}

	public ValueType getValueTypeWorkplace3() {
		requireLoaded();
		return mValueTypeWorkplace3;
	}

	public ValueType getValueTypeWorkplaceLumpSum() {
		requireLoaded();
		return mValueTypeWorkplaceLumpSum;
	}

	public ValueType getValueTypeWorkplace2() {
		requireLoaded();
		return mValueTypeWorkplace2;
	}

	public ValueType getValueTypeWorkplace1() {
		requireLoaded();
		return mValueTypeWorkplace1;
	}

	public ValueType getValueTypePowerCost() {
		requireLoaded();
		return mValueTypePowerCost;
	}

	/**
	 * Its copy and its setData parameter stand between those of PowerCost and OwnShare; the order
	 * of setData's parameters has to match the manager's call.
	 */
	public ValueType getValueTypeVariableAmountCarPedelec() {
		requireLoaded();
		return mValueTypeVariableAmountCarPedelec;
	}

	public ValueType getValueTypeOwnShare() {
		requireLoaded();
		return mValueTypeOwnShare;
	}

	public ValueType getValueTypeBaseEbike() {
		requireLoaded();
		return mValueTypeBaseEbike;
	}

	public ValueType getValueTypeEbikeMandatory() {
		requireLoaded();
		return mValueTypeEbikeMandatory;
	}

	public ValueType getValueTypeEmployeeLeasingRate() {
		requireLoaded();
		return mValueTypeEmployeeLeasingRate;
	}

	public ValueType getValueTypeEmployerRate() {
		requireLoaded();
		return mValueTypeEmployerRate;
	}

	public ValueType getValueTypeEbikeFree() {
		requireLoaded();
		return mValueTypeEbikeFree;
	}

	public ValueType getValueTypeServiceCost() {
		requireLoaded();
		return mValueTypeServiceCost;
	}

	public ValueType getValueTypeVariableAmountEbike() {
		requireLoaded();
		return mValueTypeVariableAmountEbike;
	}

	/**
	 * A new writable period with no id.
	 */
	public MaterialExpensesModelTP() {
		super(1);
	}

	/**
	 * The persistency manager uses readOnly true for periods it builds from rows; createNew passes
	 * false.
	 */
	protected MaterialExpensesModelTP(boolean readOnly) {
		super(1, readOnly);
	}

	@Override
	protected MaterialExpensesModelTP createNew() {
		// Only references are copied, so the copy and the original share the same ValueType and
		// model objects.
		MaterialExpensesModelTP copy = new MaterialExpensesModelTP(false);
		copy.mMaterialExpensesModel = mMaterialExpensesModel;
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
		// Only the period dates are checked; any value type may be null.
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		// The period's own domain key serves as its root key.
		return getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		// The display name of the class.
		return "Material Expenses Model TP";
	}

	/**
	 * Loads the period if needed, like the other getters.
	 */
	public MaterialExpensesModel getMaterialExpensesModel() {
		requireLoaded();
		return mMaterialExpensesModel;
	}

	/**
	 * Takes the id and version of a period that is already stored.
	 */
	MaterialExpensesModelTP(String objectid, int version) {
		super(1, objectid, version);
	}

	@Override
	protected void load() {
		// The period manager fills this instance from its row.
		MaterialExpensesModelTPPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		// The period manager writes the row.
		MaterialExpensesModelTPPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		// The period manager removes the row.
		MaterialExpensesModelTPPersistencyManager.delete(this);
	}

	/**
	 * All twenty value types share one type, so arguments passed in the wrong order still compile;
	 * the field a value lands in follows only from its position.
	 */
	void setData(MaterialExpensesModel root, ValueType valueTypeBase, ValueType valueTypeBenefitCar, ValueType valueTypeBenefitHyprid, ValueType valueTypeBenefitElectrical, ValueType valueTypeBenefitPedelec, ValueType valueTypeBaseRide, ValueType valueTypeWorkplace3, ValueType valueTypeWorkplaceLumpSum, ValueType valueTypeWorkplace2, ValueType valueTypeWorkplace1, ValueType valueTypePowerCost, ValueType valueTypeVariableAmountCarPedelec, ValueType valueTypeOwnShare, ValueType valueTypeBaseEbike, ValueType valueTypeEbikeMandatory, ValueType valueTypeEmployeeLeasingRate, ValueType valueTypeEmployerRate, ValueType valueTypeEbikeFree, ValueType valueTypeServiceCost, ValueType valueTypeVariableAmountEbike) {
		mMaterialExpensesModel = root;
		mValueTypeBase = valueTypeBase;
		mValueTypeBenefitCar = valueTypeBenefitCar;
		mValueTypeBenefitHyprid = valueTypeBenefitHyprid;
		mValueTypeBenefitElectrical = valueTypeBenefitElectrical;
		mValueTypeBenefitPedelec = valueTypeBenefitPedelec;
		mValueTypeBaseRide = valueTypeBaseRide;
		mValueTypeWorkplace3 = valueTypeWorkplace3;
		mValueTypeWorkplaceLumpSum = valueTypeWorkplaceLumpSum;
		mValueTypeWorkplace2 = valueTypeWorkplace2;
		mValueTypeWorkplace1 = valueTypeWorkplace1;
		mValueTypePowerCost = valueTypePowerCost;
		mValueTypeVariableAmountCarPedelec = valueTypeVariableAmountCarPedelec;
		mValueTypeOwnShare = valueTypeOwnShare;
		mValueTypeBaseEbike = valueTypeBaseEbike;
		mValueTypeEbikeMandatory = valueTypeEbikeMandatory;
		mValueTypeEmployeeLeasingRate = valueTypeEmployeeLeasingRate;
		mValueTypeEmployerRate = valueTypeEmployerRate;
		mValueTypeEbikeFree = valueTypeEbikeFree;
		mValueTypeServiceCost = valueTypeServiceCost;
		mValueTypeVariableAmountEbike = valueTypeVariableAmountEbike;
	}
}
