package com.dravodor.personnel.domain.deuv;

import com.dravodor.personnel.domain.deuv.deuvdban.DEUVDban;
import com.dravodor.personnel.domain.deuv.deuvdbgb.DEUVDbgb;
import com.dravodor.personnel.domain.deuv.deuvdbna.DEUVDbna;
import com.dravodor.personnel.domain.deuv.dsak.DeuvDsakTransfer;
import com.dravodor.personnel.domain.deuvmessaging.BasicTransfer;
import java.math.BigDecimal;
import java.util.Date;

public class DeuvBasicComponents {
	public static final String DBAN = "dban";
	public static final String DBGB = "dbgb";
	public static final String DBNA = "dbna";

	public static Object append(StringBuilder stringBuilder, String string, int iValue) {
		return null;
	}

	public static void appNum(StringBuilder stringBuilder, int iValue, int iValue2) {
	}

	public static Object append(StringBuilder stringBuilder, Object arg1, int iValue) {
		return null;
	}

	public static void appNum(StringBuilder stringBuilder, String string, int iValue) {
	}

	public static void appDate(StringBuilder stringBuilder, Date date, int iValue) {
	}

	public static void appNk2(StringBuilder stringBuilder, BigDecimal bigDecimal, int iValue) {
	}

	public static String getVosz(BasicTransfer<?> basicTransfer) {
		return null;
	}

	public static String getDsko(BasicTransfer<?> basicTransfer) {
		return null;
	}

	public static String getNcsz(BasicTransfer<?> basicTransfer) {
		return null;
	}

	public static String getVosz(DeuvDsakTransfer deuvDsakTransfer) {
		return null;
	}

	public static Object getContentDbna(DEUVDbna dEUVDbna) {
		return null;
	}

	public static Object getContentDbgb(DEUVDbgb dEUVDbgb) {
		return null;
	}

	public static Object getContentDban(DEUVDban dEUVDban) {
		return null;
	}

	public static void appNum(StringBuilder stringBuilder, Object aobject, int iValue) {
	}

	public static void appDate(StringBuilder stringBuilder, Object aobject, int iValue) {
	}

	public static Object getContentDbna(Object aobject) {
		return null;
	}

	public static Object getContentDban(Object aobject) {
		return null;
	}

	public static void appNk3(StringBuilder stringBuilder, Object aobject, int iValue) {
	}

	public static void appNk1(StringBuilder stringBuilder, Object aobject, int iValue) {
	}

	public static void appNk2(StringBuilder stringBuilder, Object aobject, int iValue) {
	}

	public static void appNum(StringBuilder stringBuilder, boolean bValue, int iValue) {
	}

	public static void appDate(StringBuilder stringBuilder, boolean bValue, int iValue) {
	}
}
