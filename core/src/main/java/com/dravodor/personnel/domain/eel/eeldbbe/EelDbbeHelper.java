package com.dravodor.personnel.domain.eel.eeldbbe;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.calculation.CertificateCalculationCase;
import com.dravodor.personnel.domain.eel.EelEmployee;
import java.math.BigDecimal;

/** Values of the DBBE block: contributory pay during the benefit. */
public class EelDbbeHelper {
	/** the employer's supplement during the benefit; zero when none */
	public static BigDecimal getBeitrPflBrutto(EelEmployee eelEmployee) {
		BigDecimal pay = eelEmployee.getEEAbsentTimeTP().getStickPay();
		// Unlike EelDbaeHelper.getWaehreEelBrutto, missing pay gives zero here, and zero stays
		// zero.
		return pay == null ? BigDecimal.ZERO : pay;
	}

	/** the net of the gross, calculated for the month the absence starts in */
	public static BigDecimal getBeitrPflNetto(EelEmployee eelEmployee, BigDecimal brutto) throws BusinessDomainException {
		CertificateCalculationCase calc = new CertificateCalculationCase();
		// The net is calculated for the first day of the month the absence starts in. An absence
		// from 17 May uses 1 May.
		calc.init(eelEmployee.getEmployee(), eelEmployee.getEffectiveTimePointForCalculation(), DateHelper.getFirstDayOfMonth(eelEmployee.getEEAbsentTimeTP().getValidFrom()), brutto);
		calc.start();
		BigDecimal net = calc.getNetWage();
		// The net is read before the calculation's values are removed.
		calc.removeValuesOfCalculation();
		return net;
	}
}
