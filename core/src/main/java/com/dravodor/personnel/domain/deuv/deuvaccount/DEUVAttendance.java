package com.dravodor.personnel.domain.deuv.deuvaccount;

import java.util.Date;

public class DEUVAttendance {
	public static final String FZ_EL_4_7 = "fz_el_4_7";
	public static final String FZ_EO_10_10 = "fz_eo_10_10";
	public static final String FZ_FUQ_1_9_4 = "fz_fuq_1_9_4";
	public static final String FZ_KGK_4_11 = "fz_kgk_4_11";
	public static final String FZ_KKG_10_9 = "fz_kkg_10_9";
	public static final String FZ_T_9_9 = "fz_t_9_9";

	public DEUVAttendance() {
	}

	public DEUVAttendance(DEUVEmployee dEUVEmployee) {
	}

	public DEUVAbsentTime[] getDEUVAbsentTimes() {
		return null;
	}

	public static boolean isUndelayed(String string) {
		return false;
	}

	public static boolean isWithdrawalByAbsence(String string) {
		return false;
	}

	public boolean isWithdrawalByAbsence(Date date) {
		return false;
	}

	public boolean isReason34(Date date) {
		return false;
	}

	public boolean isEelAbsence(Date date) {
		return false;
	}
}
