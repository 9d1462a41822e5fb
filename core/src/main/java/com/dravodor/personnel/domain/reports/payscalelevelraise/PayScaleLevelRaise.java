package com.dravodor.personnel.domain.reports.payscalelevelraise;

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

	public Object getValidUntil() {
		return null;
	}

	public Object getValidFrom() {
		return null;
	}
}
