package com.dravodor.personnel.domain.reports.redhhcompensationreport;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.companyplant.GeneralEmploymentOffice;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.plant.PlantPersistencyManager;
import com.dravodor.personnel.domain.reports.library.EmployeeForReportGenerator;
import com.dravodor.serverbase.mapper.StringMapper;
import java.util.Date;

/**
 * The applicant of the Kug refund application: the company, or the plant when the application is made
 * for a plant and not by the company, with its employment office data of the list month.
 * The Kug reference number of the employment office is kept as "Stammnummer/Ableitungsnummer" in the
 * working-loss number; the part after the slash is the derivation number of a plant department.
 */
public class RedHHListHelper {
	private final PCompany mPCompany;
	private final Plant mPlant;
	private final boolean mRequesterFromCompany;
	private final Date mForEffectiveDate;
	private final Date mForValidDate;

	public RedHHListHelper(String oidPlant, Employee employee, EmployeeForReportGenerator generator, boolean requesterFromCompany) {
		// The report's company comes first, otherwise the employee's company.
		mPCompany = generator.getPCompany() != null ? generator.getPCompany() : employee.getPCompany();
		// A null-string plant id means no plant, so the company's office data is used.
		mPlant = StringMapper.isNullString(oidPlant) ? null : PlantPersistencyManager.plant(oidPlant);
		mRequesterFromCompany = requesterFromCompany;
		mForValidDate = generator.getForValidFromDate();
		// Without an effective date, the valid-from date is used for both dates.
		mForEffectiveDate = generator.getForEffectiveDate() != null ? generator.getForEffectiveDate() : mForValidDate;
	}

	/** the employment office data of the applicant: the plant's unless the company applies or no plant is given */
	public GeneralEmploymentOffice getGeneralEmploymentOffice() throws BusinessDomainException {
		// The company's office is used when the company applies or no plant is given.
		if (mPlant != null && !mRequesterFromCompany) {
			return mPlant.getPlantEmploymentOffice(mForEffectiveDate, mForValidDate).getGeneralEmploymentOffice();
		}
		return mPCompany.getCompanyEmploymentOffice(mForEffectiveDate, mForValidDate).getGeneralEmploymentOffice();
	}

	/** the Kug reference number (Stamm-Nr. Kug): the working-loss number up to a slash */
	public String getStammnummer() throws BusinessDomainException {
		String number = getGeneralEmploymentOffice().getWorkingLossNumber();
		if (number == null) {
			// Without a working-loss number both parts are null, not empty.
			return null;
		}
		// Only the first slash counts. "12345/02" gives Stammnummer "12345" and Ableitungsnummer
		// "02", while "12345" gives "12345" and "".
		int slash = number.indexOf('/');
		return (slash < 0 ? number : number.substring(0, slash)).trim();
	}

	/** the derivation number of the working-loss number (after a slash), empty when there is none */
	public String getAbleitungsnummer() throws BusinessDomainException {
		String number = getGeneralEmploymentOffice().getWorkingLossNumber();
		if (number == null) {
			return null;
		}
		int slash = number.indexOf('/');
		// A number without slash has no derivation number. It gives an empty string, unlike the
		// null for a missing number.
		return slash < 0 ? "" : number.substring(slash + 1).trim();
	}

	public PCompany getPCompany() {
		return mPCompany;
	}

	public Date getForEffectiveDate() {
		return mForEffectiveDate;
	}

	public Date getForValidDate() {
		return mForValidDate;
	}

	public Plant getPlant() {
		return mPlant;
	}
}
