package com.dravodor.personnel.domain.deuv.dsak.dbko;

public class DsakDbkoPersistencyManager {
	public static final String OIDDEUVDSAK = "oiddeuvdsak";
}
