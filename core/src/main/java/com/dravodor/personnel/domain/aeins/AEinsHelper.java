package com.dravodor.personnel.domain.aeins;

import com.dravodor.personnel.domain.aeins.account.AEinsAccount;
import com.dravodor.personnel.domain.aeins.basictypes.Adresse;
import com.dravodor.personnel.domain.employee.SexEnum;
import com.dravodor.personnel.domain.global.state.State;

public class AEinsHelper {
	public static boolean checkAddress(Adresse adresse, AEinsAccount aEinsAccount, boolean bValue, boolean bValue2, boolean bValue3, Object aobject) {
		return false;
	}

	public static Object getGeschlecht(String string) {
		return null;
	}

	public static Object getGeschlecht(Object q11) {
		return null;
	}

	public static Object getGeschlecht(SexEnum sexEnum) {
		return null;
	}

	public static boolean checkState(State state) {
		return false;
	}
}
