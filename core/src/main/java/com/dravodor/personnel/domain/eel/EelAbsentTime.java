package com.dravodor.personnel.domain.eel;

import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTP;

public class EelAbsentTime {
	public EelAbsentTime() {
	}

	public EelAbsentTime(Employee employee, EEAbsentTimeTP eEAbsentTimeTP) {
	}
}
