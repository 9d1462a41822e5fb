/*
 * Carries the company e-bike data of one material-expenses period in public fields; only the
 * financing kind is converted, from its stored number to a TypeOfFinancing constant.
 */
package com.dravodor.personnel.domain.employee.materialexpenses.ebike;

import java.math.BigDecimal;
import java.util.Date;

/** Company e-bike of a material-expenses period; stored with its period. */
public class EEMaterialExpensesEbike {

	public BigDecimal listPrice;
	public BigDecimal leasingRate;
	public BigDecimal chargeCompensation;
	public BigDecimal eeServiceCost;
	public BigDecimal variableAmount;
	public Date dateOfStartUp;
	/**
	 * Ordinal of TypeOfFinancing: 0 is ZUSAETZLICH and 1 is ENTGELTUMWANDLUNG; any other number
	 * makes getTypeOfFinancing throw ArrayIndexOutOfBoundsException.
	 */
	public int typeOfFinancing;
	public boolean benefitPrivateUse;

	public BigDecimal getListPrice() {
		return listPrice;
	}

	public BigDecimal getLeasingRate() {
		return leasingRate;
	}

	public BigDecimal getChargeCompensation() {
		return chargeCompensation;
	}

	public BigDecimal getEEServiceCost() {
		return eeServiceCost;
	}

	public BigDecimal getVariableAmount() {
		return variableAmount;
	}

	public Date getDateOfStartUp() {
		return dateOfStartUp;
	}

	public TypeOfFinancing getTypeOfFinancing() {
		return TypeOfFinancing.from_int(typeOfFinancing);
	}

	public boolean getBenefitPrivateUse() {
		return benefitPrivateUse;
	}
}
