package com.dravodor.personnel.domain.eel.eeldbal;

import com.dravodor.personnel.domain.eel.EelCompany;
import com.dravodor.personnel.domain.eel.EelEmployee;
import java.util.Date;

public class EelDbalHelper {
	public static DateFromBean getDatumAB(EelEmployee eelEmployee) {
		return null;
	}

	public static Object getDatumBisForGO(EelEmployee eelEmployee) {
		return null;
	}

	public static Object getArbzeitMod(EelEmployee eelEmployee, Date date) {
		return null;
	}

	public static Object getLetzterAbrMonatVon(EelEmployee eelEmployee, EelCompany eelCompany, Date date) {
		return null;
	}

	public static Object getBeginKugBezug(EelEmployee eelEmployee, Date date) {
		return null;
	}

	public static boolean getEndKugBezug(EelEmployee eelEmployee, Date date) {
		return false;
	}

	public static int getMmKug(EelEmployee eelEmployee, EelCompany eelCompany, Date date, Object aobject) {
		return 0;
	}

	public static int getMmKug(EelEmployee eelEmployee, EelCompany eelCompany, Object aobject, Date date) {
		return 0;
	}

	public static Date getLetzterAbrMonatBis(EelEmployee eelEmployee, Date date) {
		return null;
	}

	public static Object getPflZuschlag(EelEmployee eelEmployee, Object aobject) {
		return null;
	}

	public static Object getGrundBeend(String string) {
		return null;
	}

	public static Object getGrundBeend(Object q166) {
		return null;
	}
}
