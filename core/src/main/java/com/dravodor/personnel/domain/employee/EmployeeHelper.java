package com.dravodor.personnel.domain.employee;

import com.dravodor.personnel.domain.companyplant.Foundations;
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

	public static ERAModel getAppurtenantERAModel(Employee pEmployee0, Date pDate1, Date pDate2) {
		throw new UnsupportedOperationException("EmployeeHelper.getAppurtenantERAModel");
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

	public static FederalState getAppurtenantFederalStateForChurchTax(Employee pEmployee0, Date pDate1, Date pDate2) {
		throw new UnsupportedOperationException("EmployeeHelper.getAppurtenantFederalStateForChurchTax");
	}

	public static Foundations getAppurtenantFoundations(Employee pEmployee0, Date pDate1, Date pDate2) {
		throw new UnsupportedOperationException("EmployeeHelper.getAppurtenantFoundations");
	}

	public static String getAppurtenantLawArea(Employee pEmployee0, Date pDate1, Date pDate2) {
		throw new UnsupportedOperationException("EmployeeHelper.getAppurtenantLawArea");
	}

	public static String getAppurtenantLawAreaWithPlantPlace(Employee pEmployee0, Date pDate1, Date pDate2) {
		throw new UnsupportedOperationException("EmployeeHelper.getAppurtenantLawAreaWithPlantPlace");
	}

	public static Plant getAppurtenantPlant(Employee pEmployee0, Date pDate1, Date pDate2) {
		throw new UnsupportedOperationException("EmployeeHelper.getAppurtenantPlant");
	}

	public static Settings getAppurtenantSettings(Employee pEmployee0, Date pDate1, Date pDate2) {
		throw new UnsupportedOperationException("EmployeeHelper.getAppurtenantSettings");
	}

	public static WorkingTime getAppurtenantWorkingTime(Employee pEmployee0, Date pDate1, Date pDate2) {
		throw new UnsupportedOperationException("EmployeeHelper.getAppurtenantWorkingTime");
	}

	public static WorkingTimeTP getAppurtenantWorkingTimeTP(Employee pEmployee0, Date pDate1, Date pDate2) {
		throw new UnsupportedOperationException("EmployeeHelper.getAppurtenantWorkingTimeTP");
	}

	public static HealthFund getAssessmentHealthFund(Employee pEmployee0, Date pDate1, Date pDate2) {
		throw new UnsupportedOperationException("EmployeeHelper.getAssessmentHealthFund");
	}

	public static WorkingTime getAssociatedWorkingTime(Employee pEmployee0, Date pDate1, Date pDate2) {
		throw new UnsupportedOperationException("EmployeeHelper.getAssociatedWorkingTime");
	}

	public static WorkingTimeTP getAssociatedWorkingTimeTP(Employee pEmployee0, Date pDate1, Date pDate2) {
		throw new UnsupportedOperationException("EmployeeHelper.getAssociatedWorkingTimeTP");
	}

	public static BigDecimal getWeeklyWorkingTime(Employee pEmployee0, Date pDate1, Date pDate2) {
		throw new UnsupportedOperationException("EmployeeHelper.getWeeklyWorkingTime");
	}
}
