package com.dravodor.personnel.domain.eubp.dsan;

import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.employee.master.Master;
import com.dravodor.personnel.domain.eubp.account.EubpAccount;
import java.util.Date;

public class PartDsan {
	public void init(EubpAccount eubpAccount) {
	}

	public void fill(Master master, Employment employment, Insurance insurance, Date date) {
	}

	public boolean isEqual(PartDsan partDsan) {
		return false;
	}

	public String print() {
		return null;
	}
}
