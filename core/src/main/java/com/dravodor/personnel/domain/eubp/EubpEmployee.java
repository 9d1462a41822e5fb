package com.dravodor.personnel.domain.eubp;

import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.eubp.account.EubpAccount;
import com.dravodor.personnel.domain.eubp.dsan.EubpDsan;
import com.dravodor.personnel.framework.Periods;

public class EubpEmployee {
	public EubpEmployee() {
	}

	public EubpEmployee(EubpAccount eubpAccount, Employee employee, Periods periods) {
	}

	public void fillDsan(EubpDsan eubpDsan) {
	}
}
