package com.dravodor.personnel.domain.employee.bankdetails;

import com.dravodor.personnel.domain.employee.Employee;
import java.util.Date;

public interface IEEBankDetailsTPPersistencyManager {

	EEBankDetailsTP[] getEEBankDetailsTPs(Employee pEmployee0, Date pDate1, Date pDate2);
}
