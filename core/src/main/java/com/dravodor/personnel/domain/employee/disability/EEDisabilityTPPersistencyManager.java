package com.dravodor.personnel.domain.employee.disability;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.personnel.domain.pcompany.PCompany;
import java.util.Date;

public class EEDisabilityTPPersistencyManager {

	public static EEDisabilityTP[] getDisabledEmployeesOfYear(PCompany pPCompany0, Date pDate1) {
		throw new UnsupportedOperationException("EEDisabilityTPPersistencyManager.getDisabledEmployeesOfYear");
	}

	public static EEDisabilityTP[] getDisabledEmployeesOfYear(PCompany pPCompany0, Date pDate1, Date pDate2) {
		throw new UnsupportedOperationException("EEDisabilityTPPersistencyManager.getDisabledEmployeesOfYear");
	}

	public static EEDisabilityTP[] queryAll(Order[] pOrder0, Criterion pCriterion1, boolean pBoolean2) {
		throw new UnsupportedOperationException("EEDisabilityTPPersistencyManager.queryAll");
	}
}
