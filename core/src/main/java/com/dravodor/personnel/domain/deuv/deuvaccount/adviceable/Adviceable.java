package com.dravodor.personnel.domain.deuv.deuvaccount.adviceable;

import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVEmployee;
import com.dravodor.personnel.domain.deuv.deuvtrigger.DEUVTrigger;

public class Adviceable {
	public void makeAccount(DEUVEmployee dEUVEmployee, DEUVTrigger dEUVTrigger) {
	}

	public boolean isAdviceable(Object aobject) {
		return false;
	}
}
