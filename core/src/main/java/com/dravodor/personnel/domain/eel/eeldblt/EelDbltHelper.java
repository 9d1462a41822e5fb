package com.dravodor.personnel.domain.eel.eeldblt;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.eel.EelCompany;
import com.dravodor.personnel.domain.eel.EelEmployee;
import com.dravodor.personnel.domain.eel.EelValues;
import com.dravodor.personnel.domain.eel.eelaccount.EelAccount;
import com.dravodor.personnel.domain.eel.eeldbvo.EelDbvoHelper;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTP;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Values of the DBLT block (Leistungsträger-specific data): apprenticeship, creditable previous
 * illnesses, gross during the benefit, marginal employment waiver and transition zone.
 */
public class EelDbltHelper {
	/** person groups of apprentices (Auszubildende) */
	private static final int[] APPRENTICES = { 102, 121, 122 };
	/** person group of marginal employment (Minijob) */
	private static final int MINIJOB = 109;
	/** value type of the fictitious gross in the transition zone (Übergangsbereich) */
	private static final int TRANSITION_ZONE = 333616;
	/** reasons of the EEL accounts whose previous illnesses can be credited */
	private static final String[] ORIGIN_REASONS = { "1", "11", "12" };

	/**
	 * True when the person group at the start of the absence is one of APPRENTICES.
	 */
	public static boolean getAusbVerh(EelEmployee eelEmployee) throws BusinessDomainException {
		int group = insurance(eelEmployee).getPersonGroup();
		for (int each : APPRENTICES) {
			if (each == group) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The EEL account of the latest earlier incapacity of the last six months that carries
	 * previous illnesses (DBVO); null when there is none.
	 */
	public static EelAccount getAnrechenbareVorerkrankungen(EelEmployee eelEmployee) {
		EEAbsentTimeTP[] tps = EelDbvoHelper.getFehlzeiten(eelEmployee, 6);
		String oidEmployee = eelEmployee.getEmployee().getObjectid();
		// the last entry is the absence of the advice itself
		for (int i = tps.length - 2; i >= 0; i--) {
			EelAccount account = EelAccount.getEelAccountOneOriginOrNull(oidEmployee, tps[i].getValidFrom(), ORIGIN_REASONS);
			// An account without a DSLW or without a DBVO does not count, and the search goes
			// further back.
			if (account != null && account.getEelDslw() != null && account.getEelDslw().getDbvo() != null) {
				return account;
			}
		}
		return null;
	}

	/** gross paid during the benefit: the employer's supplement plus the capital-forming benefits; null when none */
	public static BigDecimal getBruttoSb(EelEmployee eelEmployee, BigDecimal vwl) {
		BigDecimal pay = eelEmployee.getEEAbsentTimeTP().getStickPay();
		BigDecimal sum = (pay == null ? BigDecimal.ZERO : pay).add(vwl == null ? BigDecimal.ZERO : vwl);
		// A zero sum, also when both inputs are null, gives null rather than 0.
		return sum.signum() == 0 ? null : sum;
	}

	/** true for a marginal employment without exemption from pension insurance */
	public static boolean getMmVerzichtBeitrags(EelEmployee eelEmployee) throws BusinessDomainException {
		Insurance insurance = insurance(eelEmployee);
		// True only for group 109 when no exemption from pension insurance was offered.
		return insurance.getPersonGroup() == MINIJOB && !insurance.getOfferForExemptionFromPI();
	}

	/** true when the last billed month was paid in the transition zone */
	public static boolean getAeGleitzone(EelEmployee eelEmployee, EelCompany eelCompany, Date deviating) {
		// Month 0 is the last billed month, checked from its begin to its end.
		return EelValues.positions(eelEmployee, new int[] { TRANSITION_ZONE }, EelValues.monthBegin(eelEmployee, 0, deviating), EelValues.monthEnd(eelEmployee, 0, deviating)).length > 0;
	}

	/** capital-forming benefits (VWL) of the last billed month of the value type; null without value type */
	public static BigDecimal getVwl(ValueType valueType, EelEmployee eelEmployee, EelCompany eelCompany, Date deviating) {
		if (valueType == null) {
			return null;
		}
		return EelValues.valueTypeSum(eelEmployee, valueType.getValueTypeKey(), EelValues.monthBegin(eelEmployee, 0, deviating), EelValues.monthEnd(eelEmployee, 0, deviating));
	}

	private static Insurance insurance(EelEmployee eelEmployee) throws BusinessDomainException {
		// Insurance is taken as of the first day of the absence. A BusinessDomainException from
		// the lookup passes to the caller.
		return eelEmployee.getInsurance(eelEmployee.getEEAbsentTimeTP().getValidFrom());
	}
}
