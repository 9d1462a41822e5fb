package com.dravodor.personnel.domain.deuv.dsak.dbsl;

public class DsakDbslPersistencyManager {
	public static final String OIDDEUVDSAK = "oiddeuvdsak";
}
