package com.dravodor.personnel.domain.reports.reportdatatransfer;

import com.dravodor.personnel.domain.global.deuv.sender.DEUVSenderTP;
import java.io.File;
import java.io.OutputStreamWriter;
import java.math.BigDecimal;

public class ReportDataTransfer {
	private Object mFFile;

	public ReportDataTransfer() {
	}

	public ReportDataTransfer(String string, String string2, boolean bValue) {
	}

	public ReportDataTransfer(String string, String string2, String string3, boolean bValue) {
	}

	public ReportDataTransfer(String string, String string2, DEUVSenderTP dEUVSenderTP) {
	}

	public static Object makeToNeededAlphanumericLeftLength(String string, int iValue) {
		return null;
	}

	public static Object makeToNeededNumberLengthPEM(String string, int iValue) {
		return null;
	}

	public void setFFile(File file) {
		mFFile = file;
	}

	public static String getEmployerPartElsterTaxNumber(String string, int iValue) {
		return null;
	}

	public void setValue() {
	}

	public String getWageTaxCertificateFileNumber() {
		return null;
	}

	public File createFile(int iValue) {
		return null;
	}

	public static Object makeToNeededNumberLength(String string, int iValue) {
		return null;
	}

	public static Object makeToNeededAlphanumericRightLength(String string, int iValue) {
		return null;
	}

	public static Object makeToNeededAlphanumericLeftLength(Object arg0, int iValue) {
		return null;
	}

	public String getWageTaxFileNumber() {
		return null;
	}

	public static Object reduceToSize(String string, int iValue) {
		return null;
	}

	public static Object makeToNeededNumberLength(Object arg0, int iValue) {
		return null;
	}

	public static Object reduceToSize(Object arg0, int iValue) {
		return null;
	}

	public static String getDezimalString(BigDecimal bigDecimal, int iValue, int iValue2) {
		return null;
	}

	public OutputStreamWriter getOutputStreamWriter(int iValue) {
		return null;
	}

	public String getEncodingNumeric(String string) {
		return null;
	}

	public String getCreatedFilePath() {
		return null;
	}

	public Object getFFile() {
		return mFFile;
	}

	public static Object makeToNeededNumberLengthPEM(Object aobject, int iValue) {
		return null;
	}

	public String getEncodingNumeric(Object aobject) {
		return null;
	}
}
