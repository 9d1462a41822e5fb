package com.dravodor.personnel.domain.eel;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.deuv.deuvaccount.PersonalCurrentData;
import com.dravodor.personnel.domain.eel.eeldban.EelDban;
import com.dravodor.personnel.domain.eel.eeldbna.EelDbna;
import com.dravodor.personnel.domain.deuvmessaging.basiccomponents.Dban;
import com.dravodor.personnel.domain.deuvmessaging.basiccomponents.Dbna;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTP;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.employee.master.Master;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.StringMapper;
import java.math.BigDecimal;
import java.util.Date;

/**
 * The employee side of an EEL advice: the employee and the absence (absent time) the certificate
 * is made for. Data are read in the latest effectiveness, valid at the start of the absence.
 */
public class EelEmployee {
	private Employee mEmployee;
	private EEAbsentTimeTP mEEAbsentTimeTP;
	private PersonalCurrentData mPersonalData;

	public EelEmployee() {
	}

	public EelEmployee(Employee employee, EEAbsentTimeTP absentTimeTP) {
		mEmployee = employee;
		mEEAbsentTimeTP = absentTimeTP;
	}

	public Employee getEmployee() {
		return mEmployee;
	}

	public EEAbsentTimeTP getEEAbsentTimeTP() {
		return mEEAbsentTimeTP;
	}

	private Date getValidTimePoint() {
		// Without an absence, data are read as valid at the current moment.
		return mEEAbsentTimeTP == null ? new Date() : mEEAbsentTimeTP.getValidFrom();
	}

	public PersonalCurrentData getPersonalData() throws BusinessDomainException {
		// The data are built once, from the time points at the first call, and reused afterwards.
		if (mPersonalData == null) {
			mPersonalData = new PersonalCurrentData(mEmployee, getEffectiveTimePoint(), getValidTimePoint());
		}
		return mPersonalData;
	}

	/** Name block (DBNA) from the master data valid at the start of the absence. */
	public EelDbna fillDbna(EelDbna dbna) throws BusinessDomainException {
		// The cut lengths are the DBNA field widths in EelComponents, so change both together.
		Master master = mEmployee.getMaster(getEffectiveTimePoint(), getValidTimePoint());
		Dbna data = new Dbna();
		data.setFamilienname(StringMapper.maxLength(master.getSurname(), 30));
		data.setVorname(StringMapper.maxLength(master.getFirstname(), 30));
		data.setVorsatzwort(StringMapper.maxLength(master.getNamePrefix(), 20));
		data.setNamenszusatz(StringMapper.maxLength(master.getNameAffix(), 20));
		data.setTitel(StringMapper.maxLength(master.getTitle(), 20));
		dbna.setDbnaData(data);
		return dbna;
	}

	/** Address block (DBAN) from the insurance data; the country only when abroad. */
	public EelDban fillDban(EelDban dban) throws BusinessDomainException {
		// The address comes from the insurance and the country from the master data, both valid at
		// the start of the absence.
		Insurance insurance = getInsurance(getValidTimePoint());
		Master master = mEmployee.getMaster(getEffectiveTimePoint(), getValidTimePoint());
		String state = master.getState() != null ? String.valueOf(master.getState().getState()) : null;
		Dban data = new Dban();
		// The codes "D" and "000" count as home and give an empty country. Any other state code is
		// cut to 3 characters.
		data.setLaenderkennz("D".equals(state) || "000".equals(state) ? "" : StringMapper.maxLength(state, 3));
		data.setPostleitzahl(StringMapper.maxLength(insurance.getPostalCode(), 10));
		data.setWohnort(StringMapper.maxLength(insurance.getDomicile(), 34));
		data.setStrasse(StringMapper.maxLength(insurance.getStreet(), 33));
		data.setHausnummer(StringMapper.maxLength(insurance.getStreetNumber(), 9));
		data.setAnschriftenzusatz(StringMapper.maxLength(insurance.getAddressaddendum(), 40));
		dban.setDbanData(data);
		return dban;
	}

	/** the data are read in the latest effectiveness */
	public Date getEffectiveTimePoint() {
		return VDate.getDateMax();
	}

	/**
	 * a certificate's calculation takes effect where the payroll stands: the day after the
	 * employee's journalized-until (today when nothing is journalized)
	 */
	public Date getEffectiveTimePointForCalculation() {
		Date journalizedUntil = mEmployee.getJournalizedUntil();
		// When the payroll is journalized to the end of a month, the calculation takes effect on
		// the first of the next month.
		return journalizedUntil == null ? VDate.getCurrentLocalizedDateAndTime() : DateHelper.tomorrow(journalizedUntil);
	}

	/** daily working time (hours) of the employment valid at the date: weekly hours / 5 */
	public BigDecimal getDailyWorkingTime(Date date) throws BusinessDomainException {
		BigDecimal weekly = mEmployee.getWeeklyWorkingTime(getEffectiveTimePoint(), date);
		// Without weekly hours the result is zero. The result has two decimals, rounded half up:
		// 38.5 weekly hours give 7.70, and 39 give 7.80.
		return weekly == null ? BigDecimal.ZERO : weekly.divide(BigDecimal.valueOf(5), 2, java.math.RoundingMode.HALF_UP);
	}

	public Insurance getInsurance(Date date) throws BusinessDomainException {
		// This overload always reads the latest effectiveness. The two-argument overloads let the
		// caller choose it.
		return mEmployee.getInsurance(getEffectiveTimePoint(), date);
	}

	public Employment getEmployment(Date effective, Date valid) throws BusinessDomainException {
		return mEmployee.getEmployment(effective, valid);
	}

	public Insurance getInsurance(Date effective, Date valid) throws BusinessDomainException {
		return mEmployee.getInsurance(effective, valid);
	}
}
