package com.dravodor.personnel.domain.eel.eeldbbe;

import com.dravodor.personnel.domain.eel.EelEmployee;
import java.math.BigDecimal;

public class EelDbbeHelper {
	public static BigDecimal getBeitrPflBrutto(EelEmployee eelEmployee) {
		return null;
	}

	public static BigDecimal getBeitrPflNetto(EelEmployee eelEmployee, BigDecimal bigDecimal) {
		return null;
	}
}
