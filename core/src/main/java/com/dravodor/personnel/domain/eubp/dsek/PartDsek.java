package com.dravodor.personnel.domain.eubp.dsek;

import java.util.Date;

public class PartDsek {
	public PartDsek() {
	}

	public PartDsek(Date date, String string, int iValue) {
	}
}
