/*
 * Turns one Master period into the EEMasterStruct sent to clients, writing dates through
 * DateMapper and texts through StringMapper, and adding the employee's id, personnel number and
 * company id as its root.
 */
package com.dravodor.personnel.domain.employee.master.mapper;

import com.dravodor.personnel.domain.employee.EERootStruct;
import com.dravodor.personnel.domain.employee.EETimePeriodStruct;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.master.EEMasterStruct;
import com.dravodor.personnel.domain.employee.master.Master;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ObjectMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.query.TimePeriodStruct;

public class EEMasterMapper {

	/** The master period with the root data of its employee; an employee without master gives an empty struct. */
	public static EEMasterStruct toIdl(Master master) {
		EEMasterStruct s = new EEMasterStruct();
		// A null master returns the struct as its constructor left it, with no field set here.
		if (master == null) return s;
		Employee ee = master.getEmployee();
		// Without an employee, root keeps its constructed value. With an employee but no company,
		// the company id is an empty string.
		if (ee != null) {
			s.root = new EERootStruct(ObjectMapper.toIdl(ee), ee.getPersonnelnumber(),
					ee.getPCompany() == null ? "" : ee.getPCompany().getObjectid());
		}
		s.oidTs = ObjectMapper.toIdl(master);
		// The effective dates go in the outer period struct and the valid dates in the nested
		// TimePeriodStruct.
		s.timePeriod = new EETimePeriodStruct(DateMapper.toString(master.getEffectiveFrom()),
				DateMapper.toString(master.getEffectiveUntil()),
				new TimePeriodStruct(DateMapper.toString(master.getValidFrom()), DateMapper.toString(master.getValidUntil())));
		s.surname = StringMapper.toString(master.getSurname());
		s.firstname = StringMapper.toString(master.getFirstname());
		s.title = StringMapper.toString(master.getTitle());
		s.namePrefix = StringMapper.toString(master.getNamePrefix());
		s.nameAffix = StringMapper.toString(master.getNameAffix());
		s.dateOfBirth = DateMapper.toString(master.getDateOfBirth());
		// A missing sex is sent as 0; otherwise the enum's value is sent.
		s.sex = master.getSex() == null ? 0 : master.getSex().value();
		s.street = StringMapper.toString(master.getStreet());
		s.streetNumber = StringMapper.toString(master.getStreetNumber());
		s.addressAddendum = StringMapper.toString(master.getAddressAddendum());
		s.postalCode = StringMapper.toString(master.getPostalCode());
		s.domicile = StringMapper.toString(master.getDomicile());
		// A missing state gives an empty id.
		s.oidState = master.getState() == null ? "" : master.getState().getObjectid();
		s.civilStatus = StringMapper.toString(master.getCivilStatus());
		return s;
	}
}
