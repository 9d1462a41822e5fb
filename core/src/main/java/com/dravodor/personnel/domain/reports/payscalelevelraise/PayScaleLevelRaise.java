package com.dravodor.personnel.domain.reports.payscalelevelraise;

import java.util.Date;

import com.dravodor.personnel.domain.payscale.PayScale;
import com.dravodor.personnel.domain.payscale.payscalegroup.PayScaleGroup;

public class PayScaleLevelRaise {
	public PayScaleLevelRaise() {
	}

	public PayScaleLevelRaise(Object aobject) {
	}

	public int getVersion() {
		return 0;
	}

	public PayScale getPayScale() {
		return null;
	}

	public PayScaleGroup getPayScaleGroup() {
		return null;
	}

	public Date getValidUntil() {
		return null;
	}

	public Date getValidFrom() {
		return null;
	}
}
