package com.dravodor.accounting.domain.eaudit.export.common.dto;


public class TempEAuditExportFileInfo {

	public TempEAuditExportFileInfo(Object arg0, int arg1, String arg2, int arg3) {
	}
}
