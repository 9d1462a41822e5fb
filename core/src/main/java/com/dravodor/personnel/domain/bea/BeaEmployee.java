package com.dravodor.personnel.domain.bea;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.bea.dban.BeaDban;
import com.dravodor.personnel.domain.bea.dbna.BeaDbna;
import com.dravodor.personnel.domain.deuv.deuvaccount.PersonalCurrentData;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.employee.master.Master;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.Date;

/**
 * The employee side of a BEA advice: the employee, the effective point of the data read, the
 * valid point, and the personal data that fill the name (DBNA) and address (DBAN) modules.
 */
public class BeaEmployee {

	private final Employee mEmployee;
	private final Date mEffectiveTimePoint;
	private final Date mValidTimePoint;
	private PersonalCurrentData mPersonalData;

	public BeaEmployee(Employee employee, Date effectiveTimePoint, Date validTimePoint) {
		mEmployee = employee;
		mEffectiveTimePoint = effectiveTimePoint;
		mValidTimePoint = validTimePoint;
	}

	public Employee getEmployee() {
		return mEmployee;
	}

	public Date getEffectiveTimePoint() {
		return mEffectiveTimePoint;
	}

	public PersonalCurrentData getPersonalData() throws BusinessDomainException {
		// Built on the first call for the valid point only, then reused. Later changes to the
		// employee's data are not reflected.
		if (mPersonalData == null) {
			mPersonalData = new PersonalCurrentData(mEmployee, mValidTimePoint);
		}
		return mPersonalData;
	}

	/** Name module from the master data valid at the valid point (lengths as in the DEUV DBNA). */
	public BeaDbna fillDbna(BeaDbna dbna) throws BusinessDomainException {
		// Both the effective and the valid point select the master record; a null master throws
		// NullPointerException on the next line.
		Master master = mEmployee.getMaster(mEffectiveTimePoint, mValidTimePoint);
		dbna.setFamilienname(StringMapper.maxLength(master.getSurname(), 30));
		dbna.setVorname(StringMapper.maxLength(master.getFirstname(), 30));
		dbna.setVorsatzwort(StringMapper.maxLength(master.getNamePrefix(), 20));
		dbna.setNamenszusatz(StringMapper.maxLength(master.getNameAffix(), 20));
		dbna.setTitel(StringMapper.maxLength(master.getTitle(), 20));
		return dbna;
	}

	/** Address module from the insurance data valid at the valid point; country only when abroad. */
	public BeaDban fillDban(BeaDban dban) throws BusinessDomainException {
		// Insurance and master are read at the same points, so address and country describe the
		// same moment.
		Insurance insurance = mEmployee.getInsurance(mEffectiveTimePoint, mValidTimePoint);
		Master master = mEmployee.getMaster(mEffectiveTimePoint, mValidTimePoint);
		// A missing state leaves the text null, which then goes to maxLength as null.
		String state = master.getState() != null ? String.valueOf(master.getState().getState()) : null;
		// Germany, given as "D" or "000", yields an empty country code. Any other state is cut to
		// three characters.
		dban.setLaenderkennz("D".equals(state) || "000".equals(state) ? "" : StringMapper.maxLength(state, 3));
		dban.setPostleitzahl(StringMapper.maxLength(insurance.getPostalCode(), 10));
		dban.setWohnort(StringMapper.maxLength(insurance.getDomicile(), 34));
		dban.setStrasse(StringMapper.maxLength(insurance.getStreet(), 33));
		dban.setHausnummer(StringMapper.maxLength(insurance.getStreetNumber(), 9));
		dban.setAnschriftenzusatz(StringMapper.maxLength(insurance.getAddressaddendum(), 40));
		return dban;
	}
}
