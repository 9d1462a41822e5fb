package com.dravodor.personnel.domain.evaluation;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.evaluation.libraryimpl.CalculationLibraryImpl;

import java.math.BigDecimal;

/**
 * Formula "SolidaritaetszuschlagErmittlung": the solidarity surcharge of the month, from the same
 * programme flow run as the wage tax (see {@link LohnsteuerErmittlung}).
 */
public class SolidaritaetszuschlagErmittlung extends LohnsteuerErmittlung {

	/**
	 * The flow runs anew for this position with the same inputs and scaling; only the output taken
	 * differs.
	 */
	@Override
	protected BigDecimal amount(CalculationLibraryImpl callib) throws BusinessDomainException {
		return callib.solzlzz();
	}
}
