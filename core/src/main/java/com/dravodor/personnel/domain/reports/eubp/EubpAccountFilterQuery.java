package com.dravodor.personnel.domain.reports.eubp;

import com.dravodor.personnel.domain.eubp.EubpAccountFilterStruct;

public class EubpAccountFilterQuery {
	public static Object getEubpAccounts(EubpAccountFilterStruct eubpAccountFilterStruct) {
		return null;
	}
}
