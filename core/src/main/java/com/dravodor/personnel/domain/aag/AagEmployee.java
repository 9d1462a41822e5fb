package com.dravodor.personnel.domain.aag;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.carriedforward.system.sibreak.EECarriedForwardSystemSIBreak;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.serverbase.query.PutDataException;
import java.math.BigDecimal;
import java.util.Date;

public class AagEmployee {
	public AagEmployee() {
	}

	public AagEmployee(Employee employee, AagAdvice aagAdvice) {
	}

	public AagAbsentTime[] getRelevantAbsentTimes() {
		return null;
	}

	public Object getJournalizedUntil() throws BusinessDomainException {
		return null;
	}

	public Employee getEmployee() throws BusinessDomainException {
		return null;
	}

	public boolean hasU1Duty(Date date) {
		return false;
	}

	public boolean hasU2Duty(Date date) {
		return false;
	}

	public BigDecimal calculateValue(int iValue, Date date, Date date2) {
		return null;
	}

	public BigDecimal calculateValue(int iValue, Date date, Date date2, String string) {
		return null;
	}

	public boolean isNewCalculated(int iValue, Date date, Date date2) {
		return false;
	}

	public Employment getEmployment(Date date) throws BusinessDomainException {
		return null;
	}

	public EECarriedForwardSystemSIBreak getCFAbsentTime(AagAbsentTime aagAbsentTime) {
		return null;
	}

	public Object getPersonalData() {
		return null;
	}

	public String getIDString() {
		return null;
	}

	public Employment getActiveEmployment(Date date) {
		return null;
	}

	public Object getWeeklyWorkingTime(Date date) {
		return null;
	}

	public Object getDailyWorkingTime(Date date) {
		return null;
	}

	public Object getAssessmentHealthFund(Date date) {
		return null;
	}

	public Object getPlant(Date date) throws PutDataException, BusinessDomainException {
		return null;
	}

	public HealthFund getHealthFund(Date date) {
		return null;
	}

	public boolean isBestandsschutz2022(Date date) {
		return false;
	}

	public HealthFund getLegalHealthFund(Date date) {
		return null;
	}

	public Object getWorkDays(Object aobject, Object aobject2) {
		return null;
	}

	public Object getAbsentTime(Object aobject, Date date, Date date2) {
		return null;
	}

	public Object getLastWorkingDay(Object aobject, Object aobject2) {
		return null;
	}

	public Object getArtVersicherung(Object aobject) {
		return null;
	}

	public Object getDateOfEntry(Object aobject) {
		return null;
	}

	public void fillDbna(Object aobject) {
	}
}
