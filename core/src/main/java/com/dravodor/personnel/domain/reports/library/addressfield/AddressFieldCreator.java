package com.dravodor.personnel.domain.reports.library.addressfield;

import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.master.Master;
import java.util.Date;

public class AddressFieldCreator {
	public AddressFieldBean createAddressFieldBean(Employee employee, Date date) {
		return null;
	}

	public AddressFieldBean createAddressFieldBean(Employee employee) {
		return null;
	}

	public Master getMaster(Employee employee) {
		return null;
	}
}
