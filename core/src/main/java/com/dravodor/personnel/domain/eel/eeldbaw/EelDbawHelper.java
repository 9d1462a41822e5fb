package com.dravodor.personnel.domain.eel.eeldbaw;

import com.dravodor.personnel.domain.eel.EelEmployee;

public class EelDbawHelper {
	public static Object getTage(EelEmployee eelEmployee, Object aobject) {
		return null;
	}
}
