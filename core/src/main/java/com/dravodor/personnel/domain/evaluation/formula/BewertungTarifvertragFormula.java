package com.dravodor.personnel.domain.evaluation.formula;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.evaluation.library.CalculationLibrary;
import com.dravodor.personnel.domain.evaluation.library.EmployeeLibrary;
import com.dravodor.personnel.domain.evaluation.library.GlobalLibrary;
import com.dravodor.personnel.domain.evaluation.library.ValuePositionLibrary;
import com.dravodor.personnel.domain.payscale.PayScale;
import com.dravodor.personnel.domain.payscale.payscalegroup.PayScaleGroup;
import com.dravodor.personnel.domain.payscale.payscalegroup.PayScaleGroupTP;
import com.dravodor.personnel.domain.payscale.payscalegroup.PayScaleLevel;

import java.math.BigDecimal;

/**
 * Assignment by tariff: the monthly value of the pay-scale level with the given number in the
 * period of the pay-scale group in force for the value position, handed to the calculation
 * library; a group without that period or level gives 0.
 */
public class BewertungTarifvertragFormula {
	private final CalculationLibrary callib;
	private final EmployeeLibrary eelib;
	private final GlobalLibrary gllib;
	private final ValuePositionLibrary wplib;
	private final PayScale tarifTabelle;
	private final PayScaleGroup tarifgruppe;
	private final int tarifstufe;

	public BewertungTarifvertragFormula(CalculationLibrary callib, EmployeeLibrary eelib, GlobalLibrary gllib,
			ValuePositionLibrary wplib, PayScale tarifTabelle, PayScaleGroup tarifgruppe, int tarifstufe) {
		this.callib = callib;
		this.eelib = eelib;
		this.gllib = gllib;
		this.wplib = wplib;
		this.tarifTabelle = tarifTabelle;
		this.tarifgruppe = tarifgruppe;
		this.tarifstufe = tarifstufe;
	}

	public void bewerte() throws BusinessDomainException {
		// The group's period is looked up by the position's effective and valid dates; tarifgruppe
		// must not be null.
		PayScaleGroupTP gruppe = tarifgruppe.getPayScaleGroupTP(wplib.wirksamAb(), wplib.gueltigAb());
		PayScaleLevel stufe = gruppe == null ? null : gruppe.getPayScaleLevel(tarifstufe);
		// A missing period or level yields 0 rather than an error, so an unknown level number
		// gives a monthly value of 0.
		callib.setTarifWertMonat(stufe == null ? BigDecimal.ZERO : stufe.getPayScaleValue());
	}
}
