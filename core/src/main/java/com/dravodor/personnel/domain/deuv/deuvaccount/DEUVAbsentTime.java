package com.dravodor.personnel.domain.deuv.deuvaccount;

import com.dravodor.base.exception.BusinessDomainException;
import java.util.Date;

public class DEUVAbsentTime {
	public Date getValidFrom() throws BusinessDomainException {
		return null;
	}

	public Object getValidUntil() throws BusinessDomainException {
		return null;
	}

	public String getDEUVAbsentTimeKey() {
		return null;
	}
}
