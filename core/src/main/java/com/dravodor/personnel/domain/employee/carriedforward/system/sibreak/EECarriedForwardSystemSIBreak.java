package com.dravodor.personnel.domain.employee.carriedforward.system.sibreak;

import com.dravodor.personnel.domain.absenttime.AbsentTime;
import java.util.Date;

public class EECarriedForwardSystemSIBreak {

	private AbsentTime mAbsentTime;
	private Date mValidFrom;
	private Date mValidUntil;

	public AbsentTime getAbsentTime() {
		return mAbsentTime;
	}

	public Date getValidFrom() {
		return mValidFrom;
	}

	public Date getValidUntil() {
		return mValidUntil;
	}
}
