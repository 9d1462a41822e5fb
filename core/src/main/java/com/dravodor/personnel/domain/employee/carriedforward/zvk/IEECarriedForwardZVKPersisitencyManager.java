package com.dravodor.personnel.domain.employee.carriedforward.zvk;

import com.dravodor.personnel.domain.employee.Employee;

public interface IEECarriedForwardZVKPersisitencyManager {

	EECarriedForwardZVK getEECarriedForwardZVK(Employee pEmployee0);
}
