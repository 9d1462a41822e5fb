package com.dravodor.personnel.domain.employee;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.companyplant.Foundations;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.employee.work.EEWork;
import com.dravodor.personnel.domain.plant.foundations.PlantFoundations;
import com.dravodor.personnel.domain.plant.settings.PlantSettings;
import com.dravodor.personnel.domain.companyplant.GeneralCommunity;
import com.dravodor.personnel.domain.companyplant.GeneralEmploymentOffice;
import com.dravodor.personnel.domain.companyplant.Settings;
import com.dravodor.personnel.domain.employee.dataera.ChoiceOfERAPaymentEnum;
import com.dravodor.personnel.domain.global.eramodel.ERAModel;
import com.dravodor.personnel.domain.global.federalstate.FederalState;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.payscale.payscalegroup.PayScaleLevel;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.workingtime.WorkingTime;
import com.dravodor.personnel.domain.workingtime.WorkingTimeTP;
import com.dravodor.personnel.domain.employee.mapper.EmployeeExceptionMapper;
import com.dravodor.personnel.domain.employee.tax.Tax;
import com.dravodor.personnel.domain.global.eramodel.ERAModelTP;
import com.dravodor.personnel.domain.global.federalstate.FederalStateTP;
import com.dravodor.personnel.domain.payscale.payscalegroup.PayScaleGroup;
import com.dravodor.personnel.domain.payscale.payscalegroup.PayScaleGroupTP;
import com.dravodor.personnel.domain.pcompany.community.CompanyCommunity;
import com.dravodor.personnel.domain.plant.emploffice.PlantEmploymentOffice;
import com.dravodor.personnel.domain.pcompany.emploffice.CompanyEmploymentOffice;
import com.dravodor.personnel.domain.plant.place.PlantPlaceTP;
import com.dravodor.serverbase.mapper.StringMapper;
import java.math.BigDecimal;
import java.util.Date;

public class EmployeeHelper {

	/**
	 * Codes as returned by FederalState.getFederalState(); checkAssociationEE accepts only these
	 * two.
	 */
	private static final int FEDERAL_STATE_BREMEN = 4;
	private static final int FEDERAL_STATE_SAARLAND = 10;

	/**
	 * An employee association contribution (Arbeitnehmerkammer) exists only in Bremen (4) and the
	 * Saarland (10): a tax record with the association set needs the appurtenant federal state to be
	 * one of these.
	 */
	public static void checkAssociationEE(Employee pEmployee0, Date pDate1, Date pDate2) throws BusinessDomainException {
		Tax tax = pEmployee0.getTaxOrNull(pDate1, pDate2);
		// Without a tax record at the time points, or with the association flag unset, there is
		// nothing to check.
		if (tax == null || !tax.getAssociationEE()) {
			return;
		}
		// The plant place's state counts before that of the foundations, so the place where the
		// employee works decides.
		FederalState state = getAppurtenantFederalStateWithPlantPlace(pEmployee0, pDate1, pDate2);
		// A missing state also throws, because the contribution cannot be confirmed without one.
		if (state == null || (state.getFederalState() != FEDERAL_STATE_BREMEN && state.getFederalState() != FEDERAL_STATE_SAARLAND)) {
			throw EmployeeExceptionMapper.makeAssociationEEAndFederalStateDontCorrespondingDomainException();
		}
	}

	/** The community of the employee's plant at the time points, else that of the company. */
	public static GeneralCommunity getAppurtenantCommunity(Employee pEmployee0, Date pDate1, Date pDate2) throws BusinessDomainException {
		Plant plant = getAppurtenantPlant(pEmployee0, pDate1, pDate2);
		// The plant counts only when its community record names a general community; otherwise the
		// company's is used.
		if (plant != null) {
			CompanyCommunity plantCommunity = plant.getPlantCommunity(pDate1, pDate2);
			if (plantCommunity != null && plantCommunity.getGeneralCommunity() != null) {
				return plantCommunity.getGeneralCommunity();
			}
		}
		// Requires the employee to have a company. The result is null when the company has no
		// community at the time points.
		CompanyCommunity companyCommunity = pEmployee0.getPCompany().getCompanyCommunity(pDate1, pDate2);
		return companyCommunity == null ? null : companyCommunity.getGeneralCommunity();
	}

	/** The ERA model of the appurtenant foundations. */
	public static ERAModel getAppurtenantERAModel(Employee pEmployee0, Date pDate1, Date pDate2) throws BusinessDomainException {
		Foundations foundations = getAppurtenantFoundations(pEmployee0, pDate1, pDate2);
		return foundations == null ? null : foundations.getEraModel();
	}

	/** The pay-scale levels of the ERA group (1, 3 or 4) the employee is paid from; empty for no ERA payment. */
	public static PayScaleLevel[] getAppurtenantERAPayScaleLevels(Employee pEmployee0, Date pDate1, Date pDate2, ChoiceOfERAPaymentEnum pChoiceOfERAPaymentEnum3) throws BusinessDomainException {
		ERAModel model = getAppurtenantERAModel(pEmployee0, pDate1, pDate2);
		// Without a model or a payment choice there are no levels. An empty array is returned
		// rather than null, so callers can iterate.
		if (model == null || pChoiceOfERAPaymentEnum3 == null) {
			return new PayScaleLevel[0];
		}
		// Precondition: the model has a period at these time points.
		ERAModelTP modelTP = model.getERAModelTP(pDate1, pDate2);
		PayScaleGroup group;
		switch (pChoiceOfERAPaymentEnum3) {
			case CEPE_ENTGELTGRUPPE_1:
				group = modelTP.getPayScaleGroup1();
				break;
			case CEPE_ENTGELTGRUPPE_3:
				group = modelTP.getPayScaleGroup3();
				break;
			case CEPE_ENTGELTGRUPPE_4:
				group = modelTP.getPayScaleGroup4();
				break;
			// Any other constant of the enum yields no group and so an empty array.
			default:
				group = null;
		}
		if (group == null) {
			return new PayScaleLevel[0];
		}
		PayScaleGroupTP groupTP = group.getPayScaleGroupTP(pDate1, pDate2);
		return groupTP == null ? new PayScaleLevel[0] : groupTP.getPayScaleLevels();
	}

	/**
	 * The employment office record of the employer: the plant's own when it has an employer number
	 * differing from the company's (the plant is the employer), else the company's.
	 */
	public static GeneralEmploymentOffice getAppurtenantEmploymentOffice(Employee pEmployee0, Date pDate1, Date pDate2) throws BusinessDomainException {
		// Both records are read before comparing, so both lookups run even when the plant wins.
		GeneralEmploymentOffice company = getCompanyEmploymentOffice(pEmployee0, pDate1, pDate2);
		GeneralEmploymentOffice plant = getPlantEmploymentOffice(pEmployee0, pDate1, pDate2);
		// The plant is the employer only with a non-empty employer number that differs from the
		// company's. A plant office with no number, or with the company's number, falls back to
		// the company record, which may be null.
		if (plant != null && !StringMapper.isNullString(plant.getEmployerNumber())
				&& (company == null || !StringMapper.equal(plant.getEmployerNumber(), company.getEmployerNumber()))) {
			return plant;
		}
		return company;
	}

	/**
	 * The employment office record for short-time work allowance (KUG): the plant's when the plant
	 * draws KUG itself (a KUG begin is set), else the company's.
	 */
	public static GeneralEmploymentOffice getAppurtenantEmploymentOfficeForKug(Employee pEmployee0, Date pDate1, Date pDate2) throws BusinessDomainException {
		GeneralEmploymentOffice plant = getPlantEmploymentOffice(pEmployee0, pDate1, pDate2);
		// The employer number plays no part here: a KUG begin alone makes the plant's record
		// apply.
		if (plant != null && plant.getBeginKugBezug() != null) {
			return plant;
		}
		return getCompanyEmploymentOffice(pEmployee0, pDate1, pDate2);
	}

	private static GeneralEmploymentOffice getPlantEmploymentOffice(Employee pEmployee0, Date pDate1, Date pDate2) throws BusinessDomainException {
		// Null when there is no employment, no plant or no plant office record at the time points.
		Plant plant = getAppurtenantPlant(pEmployee0, pDate1, pDate2);
		PlantEmploymentOffice office = plant == null ? null : plant.getPlantEmploymentOffice(pDate1, pDate2);
		return office == null ? null : office.getGeneralEmploymentOffice();
	}

	private static GeneralEmploymentOffice getCompanyEmploymentOffice(Employee pEmployee0, Date pDate1, Date pDate2) throws BusinessDomainException {
		CompanyEmploymentOffice office = pEmployee0.getPCompany().getCompanyEmploymentOffice(pDate1, pDate2);
		return office == null ? null : office.getGeneralEmploymentOffice();
	}

	/** The federal state of the appurtenant foundations, which decides the church tax rules. */
	public static FederalState getAppurtenantFederalStateForChurchTax(Employee pEmployee0, Date pDate1, Date pDate2) throws BusinessDomainException {
		Foundations foundations = getAppurtenantFoundations(pEmployee0, pDate1, pDate2);
		return foundations == null ? null : foundations.getFederalState();
	}

	/** The foundations of the employee's plant at the time points, else those of the company. */
	public static Foundations getAppurtenantFoundations(Employee pEmployee0, Date pDate1, Date pDate2) throws BusinessDomainException {
		Plant plant = getAppurtenantPlant(pEmployee0, pDate1, pDate2);
		if (plant != null) {
			PlantFoundations found = plant.getPlantFoundations(pDate1, pDate2);
			if (found != null) {
				return found.getFoundations();
			}
		}
		// Precondition: the company has a foundations record at the time points.
		return pEmployee0.getPCompany().getCompanyFoundations(pDate1, pDate2).getFoundations();
	}

	/** The law area (W/O) of the appurtenant settings. */
	public static String getAppurtenantLawArea(Employee pEmployee0, Date pDate1, Date pDate2) throws BusinessDomainException {
		Settings settings = getAppurtenantSettings(pEmployee0, pDate1, pDate2);
		return settings == null ? null : settings.getLawArea();
	}

	/** The law area of the federal state where the employee works (plant place, plant, company). */
	public static String getAppurtenantLawAreaWithPlantPlace(Employee pEmployee0, Date pDate1, Date pDate2) throws BusinessDomainException {
		FederalState state = getAppurtenantFederalStateWithPlantPlace(pEmployee0, pDate1, pDate2);
		// Without a state, or without a state period at the time points, the law area of the
		// settings is used instead.
		if (state == null) {
			return getAppurtenantLawArea(pEmployee0, pDate1, pDate2);
		}
		FederalStateTP stateTP = state.getFederalStateTP(pDate1, pDate2);
		return stateTP == null ? getAppurtenantLawArea(pEmployee0, pDate1, pDate2) : stateTP.getLawArea();
	}

	/** The federal state of the employment's plant place, else of the plant's foundations, else of the company's. */
	public static FederalState getAppurtenantFederalStateWithPlantPlace(Employee pEmployee0, Date pDate1, Date pDate2) throws BusinessDomainException {
		// The order is the plant place's state, then the plant's foundations, then the company's.
		// A place without a period or a state falls through.
		Employment employment = pEmployee0.getEmployment(pDate1, pDate2);
		if (employment != null && employment.getPlantPlace() != null) {
			PlantPlaceTP placeTP = employment.getPlantPlace().getPlantPlaceTPOrNull(pDate1, pDate2);
			if (placeTP != null && placeTP.getFederalState() != null) {
				return placeTP.getFederalState();
			}
		}
		Foundations foundations = getAppurtenantFoundations(pEmployee0, pDate1, pDate2);
		return foundations == null ? null : foundations.getFederalState();
	}

	/** The plant of the employment valid at the given time points (null: none). */
	public static Plant getAppurtenantPlant(Employee pEmployee0, Date pDate1, Date pDate2) throws BusinessDomainException {
		Employment employment = pEmployee0.getEmployment(pDate1, pDate2);
		return employment == null ? null : employment.getPlant();
	}

	/** The settings of the employee's plant at the time points when the plant has its own, else those of the company. */
	public static Settings getAppurtenantSettings(Employee pEmployee0, Date pDate1, Date pDate2) throws BusinessDomainException {
		Plant plant = getAppurtenantPlant(pEmployee0, pDate1, pDate2);
		if (plant != null) {
			PlantSettings plantSettings = plant.getPlantSettingOrNull(pDate1, pDate2);
			if (plantSettings != null) {
				return plantSettings.getSettings();
			}
		}
		// Precondition: the company has a settings record at the time points.
		return pEmployee0.getPCompany().getCompanySettings(pDate1, pDate2).getSettings();
	}

	/** The employee's own working time, else that of the plant or company foundations. */
	public static WorkingTime getAppurtenantWorkingTime(Employee pEmployee0, Date pDate1, Date pDate2) throws BusinessDomainException {
		WorkingTime workingTime = getAssociatedWorkingTime(pEmployee0, pDate1, pDate2);
		// The employee's own work record overrides the working time of the foundations.
		if (workingTime != null) {
			return workingTime;
		}
		Foundations foundations = getAppurtenantFoundations(pEmployee0, pDate1, pDate2);
		return foundations == null ? null : foundations.getWorkingTime();
	}

	/** The period of the appurtenant working time at the time points. */
	public static WorkingTimeTP getAppurtenantWorkingTimeTP(Employee pEmployee0, Date pDate1, Date pDate2) throws BusinessDomainException {
		WorkingTime workingTime = getAppurtenantWorkingTime(pEmployee0, pDate1, pDate2);
		// The period is read at the same time points that picked the working time.
		return workingTime == null ? null : workingTime.getWorkingTimeTP(pDate1, pDate2);
	}

	/** The health fund that assesses the employee: the assessment fund of the insurance record if set, else its health fund. */
	public static HealthFund getAssessmentHealthFund(Employee pEmployee0, Date pDate1, Date pDate2) throws BusinessDomainException {
		Insurance insurance = pEmployee0.getInsurance(pDate1, pDate2);
		// No insurance record at the time points gives no health fund.
		if (insurance == null) {
			return null;
		}
		return insurance.getAssessmentHealthFund() != null ? insurance.getAssessmentHealthFund() : insurance.getHealthFund();
	}

	/** The working time set on the employee's own work record at the time points (null: none). */
	public static WorkingTime getAssociatedWorkingTime(Employee pEmployee0, Date pDate1, Date pDate2) throws BusinessDomainException {
		EEWork work = pEmployee0.getEEWorkOrNull(pDate1, pDate2);
		return work == null ? null : work.getWorkingTime();
	}

	/** The period of the employee's own working time at the time points (null: none). */
	public static WorkingTimeTP getAssociatedWorkingTimeTP(Employee pEmployee0, Date pDate1, Date pDate2) throws BusinessDomainException {
		WorkingTime workingTime = getAssociatedWorkingTime(pEmployee0, pDate1, pDate2);
		return workingTime == null ? null : workingTime.getWorkingTimeTP(pDate1, pDate2);
	}

	/** The weekly working time of the appurtenant working time at the time points. */
	public static BigDecimal getWeeklyWorkingTime(Employee pEmployee0, Date pDate1, Date pDate2) throws BusinessDomainException {
		WorkingTimeTP workingTimeTP = getAppurtenantWorkingTimeTP(pEmployee0, pDate1, pDate2);
		return workingTimeTP == null ? null : workingTimeTP.getWeeklyWorkingTime();
	}
}
