package com.dravodor.personnel.domain.bea;

import com.dravodor.personnel.domain.bea.dban.BeaDban;
import com.dravodor.personnel.domain.bea.dbna.BeaDbna;
import com.dravodor.personnel.domain.employee.Employee;

public class BeaEmployee {
	public Employee getEmployee() {
		return null;
	}

	public Object getPersonalData() {
		return null;
	}

	public Object getEffectiveTimePoint() {
		return null;
	}

	public BeaDbna fillDbna(BeaDbna beaDbna) {
		return null;
	}

	public BeaDban fillDban(BeaDban beaDban) {
		return null;
	}
}
