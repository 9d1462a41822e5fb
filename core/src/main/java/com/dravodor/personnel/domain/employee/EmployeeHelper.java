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
import java.math.BigDecimal;
import java.util.Date;

public class EmployeeHelper {

	public static void checkAssociationEE(Employee pEmployee0, Date pDate1, Date pDate2) {
		throw new UnsupportedOperationException("EmployeeHelper.checkAssociationEE");
	}

	public static GeneralCommunity getAppurtenantCommunity(Employee pEmployee0, Date pDate1, Date pDate2) {
		throw new UnsupportedOperationException("EmployeeHelper.getAppurtenantCommunity");
	}

	/** The ERA model of the appurtenant foundations. */
	public static ERAModel getAppurtenantERAModel(Employee pEmployee0, Date pDate1, Date pDate2) throws BusinessDomainException {
		Foundations foundations = getAppurtenantFoundations(pEmployee0, pDate1, pDate2);
		return foundations == null ? null : foundations.getEraModel();
	}

	public static PayScaleLevel[] getAppurtenantERAPayScaleLevels(Employee pEmployee0, Date pDate1, Date pDate2, ChoiceOfERAPaymentEnum pChoiceOfERAPaymentEnum3) {
		throw new UnsupportedOperationException("EmployeeHelper.getAppurtenantERAPayScaleLevels");
	}

	public static GeneralEmploymentOffice getAppurtenantEmploymentOffice(Employee pEmployee0, Date pDate1, Date pDate2) {
		throw new UnsupportedOperationException("EmployeeHelper.getAppurtenantEmploymentOffice");
	}

	public static GeneralEmploymentOffice getAppurtenantEmploymentOfficeForKug(Employee pEmployee0, Date pDate1, Date pDate2) {
		throw new UnsupportedOperationException("EmployeeHelper.getAppurtenantEmploymentOfficeForKug");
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
			PlantFoundations found = (PlantFoundations) plant.getPlantFoundations(pDate1, pDate2);
			if (found != null) {
				return found.getFoundations();
			}
		}
		return pEmployee0.getPCompany().getCompanyFoundations(pDate1, pDate2).getFoundations();
	}

	public static String getAppurtenantLawArea(Employee pEmployee0, Date pDate1, Date pDate2) {
		throw new UnsupportedOperationException("EmployeeHelper.getAppurtenantLawArea");
	}

	public static String getAppurtenantLawAreaWithPlantPlace(Employee pEmployee0, Date pDate1, Date pDate2) {
		throw new UnsupportedOperationException("EmployeeHelper.getAppurtenantLawAreaWithPlantPlace");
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
		return pEmployee0.getPCompany().getCompanySettings(pDate1, pDate2).getSettings();
	}

	/** The employee's own working time, else that of the plant or company foundations. */
	public static WorkingTime getAppurtenantWorkingTime(Employee pEmployee0, Date pDate1, Date pDate2) throws BusinessDomainException {
		WorkingTime workingTime = getAssociatedWorkingTime(pEmployee0, pDate1, pDate2);
		if (workingTime != null) {
			return workingTime;
		}
		Foundations foundations = getAppurtenantFoundations(pEmployee0, pDate1, pDate2);
		return foundations == null ? null : foundations.getWorkingTime();
	}

	/** The period of the appurtenant working time at the time points. */
	public static WorkingTimeTP getAppurtenantWorkingTimeTP(Employee pEmployee0, Date pDate1, Date pDate2) throws BusinessDomainException {
		WorkingTime workingTime = getAppurtenantWorkingTime(pEmployee0, pDate1, pDate2);
		return workingTime == null ? null : workingTime.getWorkingTimeTP(pDate1, pDate2);
	}

	/** The health fund that assesses the employee: the assessment fund of the insurance record if set, else its health fund. */
	public static HealthFund getAssessmentHealthFund(Employee pEmployee0, Date pDate1, Date pDate2) throws BusinessDomainException {
		Insurance insurance = pEmployee0.getInsurance(pDate1, pDate2);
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
