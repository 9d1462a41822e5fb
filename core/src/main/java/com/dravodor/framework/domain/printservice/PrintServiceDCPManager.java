package com.dravodor.framework.domain.printservice;

import com.dravodor.dao.dcp.DCPModel;
import com.dravodor.accounting.domain.personalaccountreport.PersonalAccountOpenItemReportDataSource;
import com.dravodor.framework.basictypes.PrintServiceDataStructCallback;
import com.dravodor.framework.basictypes.ServiceTypeEnum;

public class PrintServiceDCPManager {

	public static void executePrintServiceProcess(PrintServiceDataStructCallback arg0, DCPModel arg1, PersonalAccountOpenItemReportDataSource arg2, ServiceTypeEnum arg3, boolean arg4, PrintService arg5) {
		throw new UnsupportedOperationException("PrintServiceDCPManager.executePrintServiceProcess");
	}
}
