package com.dravodor.personnel.domain.reports.reportdatatransfer.mapper;

public class ReportDataTransferExceptionMapper {
	public static Throwable makeNotTheSameDateForDatatransferOrPayment() {
		return null;
	}
}
