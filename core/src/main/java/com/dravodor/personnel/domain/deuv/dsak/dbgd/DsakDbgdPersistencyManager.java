package com.dravodor.personnel.domain.deuv.dsak.dbgd;

public class DsakDbgdPersistencyManager {
	public static final String OIDDEUVDSAK = "oiddeuvdsak";
}
