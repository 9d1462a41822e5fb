/*
 * Callers set the employee, effective date and valid date before asking. Each getter first finds
 * the plant of the employee's employment at those two dates and prefers its data, then takes the
 * company's. Business exceptions from the history lookups are turned into application exceptions.
 */
package com.dravodor.personnel.domain.employee;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.companyplant.Foundations;
import com.dravodor.personnel.domain.global.federalstate.FederalState;
import com.dravodor.personnel.domain.global.federalstate.FederalStateTP;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.taxoffice.CompanyTaxOffice;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.plant.emploffice.PlantEmploymentOffice;
import com.dravodor.personnel.domain.plant.taxoffice.PlantTaxOffice;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import java.util.Date;

/**
 * Bean {@code eeCompanyPlant} (one instance per lookup): the employer data of an employee at a
 * day, taken from the plant the employee belongs to (when it has its own) and else from the
 * company: company number (Betriebsnummer) of the employment office, tax number of the tax office
 * and the law area (West/East) of the federal state of the foundations.
 */
public class EECompanyPlant implements IEECompanyPlant {
	private Employee mEmployee;
	/**
	 * Effective and valid date form the time point that is passed unchanged to every history
	 * lookup in this class.
	 */
	private Date mEffectiveFrom;
	private Date mValidFrom;

	@Override
	public String getCompanyNumber() {
		try {
			Plant plant = getPlant();
			if (plant != null) {
				PlantEmploymentOffice office = plant.getPlantEmploymentOfficeHistory().getItemOrNull(mEffectiveFrom, mValidFrom);
				// The plant's office counts only when it has a non-blank employer number;
				// otherwise the company's office is used.
				if (office != null && office.getGeneralEmploymentOffice() != null
						&& !StringMapper.isNullString(office.getGeneralEmploymentOffice().getEmployerNumber())) {
					return office.getGeneralEmploymentOffice().getEmployerNumber();
				}
			}
			// Reached when the employee has no plant or the plant's office gives no employer
			// number.
			return getPCompany().getCompanyEmploymentOffice(mEffectiveFrom, mValidFrom).getGeneralEmploymentOffice().getEmployerNumber();
		} catch (BusinessDomainException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	@Override
	public String getCompanyTaxNumber() {
		try {
			Plant plant = getPlant();
			if (plant != null) {
				PlantTaxOffice office = plant.getPlantTaxOffice(mEffectiveFrom, mValidFrom);
				// Same rule as for the company number: a blank plant tax number falls through to
				// the company.
				if (office != null && office.getGeneralTaxOffice() != null
						&& !StringMapper.isNullString(office.getGeneralTaxOffice().getTaxNumber())) {
					return office.getGeneralTaxOffice().getTaxNumber();
				}
			}
			CompanyTaxOffice office = getPCompany().getCompanyTaxOffice(mEffectiveFrom, mValidFrom);
			// A company tax office without a general tax office yields null rather than an
			// exception.
			return office.getGeneralTaxOffice() == null ? null : office.getGeneralTaxOffice().getTaxNumber();
		} catch (BusinessDomainException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	@Override
	public String getLawArea() {
		try {
			Plant plant = getPlant();
			// The plant, when present, decides the foundations; the company's are read only when
			// there is no plant.
			Foundations foundations = plant != null
					? plant.getPlantFoundations(mEffectiveFrom, mValidFrom).getFoundations()
					: getPCompany().getCompanyFoundations(mEffectiveFrom, mValidFrom).getFoundations();
			FederalState state = foundations.getFederalState();
			// A missing federal state or state period at the time point gives a null law area.
			FederalStateTP tp = state == null ? null : state.getFederalStateTP(mEffectiveFrom, mValidFrom);
			return tp == null ? null : tp.getLawArea();
		} catch (BusinessDomainException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	@Override
	public void setEffectiveFrom(Date pDate0) {
		mEffectiveFrom = pDate0;
	}

	@Override
	public void setEmployee(Employee pEmployee0) {
		mEmployee = pEmployee0;
	}

	@Override
	public void setValidFrom(Date pDate0) {
		mValidFrom = pDate0;
	}

	private PCompany getPCompany() {
		return mEmployee.getPCompany();
	}

	/**
	 * Null when the employee has no employment plant at the two dates; the getters then use the
	 * company.
	 */
	private Plant getPlant() throws BusinessDomainException {
		return mEmployee.getAppurtenantPlant(mEffectiveFrom, mValidFrom);
	}
}
