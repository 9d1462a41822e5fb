/*
 * Holds the company-car data of one material-expenses period in public fields that are filled from
 * outside. The getters turn the stored numbers into enumeration constants. They turn the stored
 * object ids into ValueType and MaterialExpensesModel objects, looking them up again on each call.
 */
package com.dravodor.personnel.domain.employee.materialexpenses.car;

import com.dravodor.personnel.domain.global.materialmodel.MaterialExpensesModel;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import java.math.BigDecimal;

/**
 * Company car of a material-expenses period. Stored with its period (see
 * EEMaterialExpensesTPPersistencyManager); value types and the model are kept by object id.
 */
public class EEMaterialExpensesCar {

	public BigDecimal commutersTaxAllowance;
	public BigDecimal distance;
	public BigDecimal listPrice;
	public BigDecimal assessmentBaseFactor;
	public BigDecimal monetaryBenefitContribution;
	public BigDecimal ownShare;
	public BigDecimal powerCost;
	public BigDecimal variableAmount;
	public BigDecimal numberOfKilometersPerMonths;
	public int numberOfDays;
	public boolean percentRegulation;
	public boolean vehicleLog;
	/**
	 * Ordinal of a TypeOfVehicle constant; the default 0 reads as TOV_KFZ.
	 */
	public int typeOfVehicle;
	/**
	 * Ordinal of a BenefitsCarFaresEnum constant; the default 0 reads as BCFE_KEINE.
	 */
	public int benefitsCarFares;
	/**
	 * Object ids of the referenced value types and model; a null id makes the matching getter
	 * return null without a lookup.
	 */
	public String oidMonetaryBenefitValueType;
	public String oidVTCarFares;
	public String oidVTLumpSum;
	public String oidOtherMaterialExpensesModel;

	public BigDecimal getCommutersTaxAllowance() {
		return commutersTaxAllowance;
	}

	public BigDecimal getDistance() {
		return distance;
	}

	public BigDecimal getListPrice() {
		return listPrice;
	}

	public BigDecimal getAssessmentBaseFactor() {
		return assessmentBaseFactor;
	}

	public BigDecimal getMonetaryBenefitContribution() {
		return monetaryBenefitContribution;
	}

	public BigDecimal getOwnShare() {
		return ownShare;
	}

	public BigDecimal getPowerCost() {
		return powerCost;
	}

	public BigDecimal getVariableAmount() {
		return variableAmount;
	}

	public BigDecimal getNumberOfKilometersPerMonths() {
		return numberOfKilometersPerMonths;
	}

	public int getNumberOfDays() {
		return numberOfDays;
	}

	public boolean getPercentRegulation() {
		return percentRegulation;
	}

	public boolean getVehicleLog() {
		return vehicleLog;
	}

	public TypeOfVehicle getTypeOfVehicle() {
		// from_int indexes values(), so a stored number outside 0 to 3 throws
		// ArrayIndexOutOfBoundsException instead of returning null.
		return TypeOfVehicle.from_int(typeOfVehicle);
	}

	public BenefitsCarFaresEnum getBenefitsCarFares() {
		// Same mapping as getTypeOfVehicle: for example 1 gives BCFE_PAUSCHAL_0_03, and any number
		// outside 0 to 4 throws.
		return BenefitsCarFaresEnum.from_int(benefitsCarFares);
	}

	public ValueType getMonetaryBenefitValueType() {
		return oidMonetaryBenefitValueType == null ? null : ValueType.getValueType(oidMonetaryBenefitValueType);
	}

	public ValueType getVTCarFares() {
		return oidVTCarFares == null ? null : ValueType.getValueType(oidVTCarFares);
	}

	public ValueType getVTLumpSum() {
		return oidVTLumpSum == null ? null : ValueType.getValueType(oidVTLumpSum);
	}

	/** The car's own material-expenses model, or null when the plant's model applies. */
	public MaterialExpensesModel getOtherMaterialExpensesModel() {
		return oidOtherMaterialExpensesModel == null ? null
				: MaterialExpensesModel.getMaterialExpensesModel(oidOtherMaterialExpensesModel);
	}
}
