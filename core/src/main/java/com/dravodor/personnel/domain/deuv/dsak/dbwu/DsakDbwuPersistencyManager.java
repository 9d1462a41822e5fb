package com.dravodor.personnel.domain.deuv.dsak.dbwu;

public class DsakDbwuPersistencyManager {
	public static final String OIDDEUVDSAK = "oiddeuvdsak";
}
