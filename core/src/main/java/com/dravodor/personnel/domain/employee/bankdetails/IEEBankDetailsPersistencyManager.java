package com.dravodor.personnel.domain.employee.bankdetails;

import com.dravodor.personnel.domain.employee.Employee;

public interface IEEBankDetailsPersistencyManager {

	EEBankDetails[] getEEBankDetails(Employee pEmployee0);
}
