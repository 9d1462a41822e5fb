package com.dravodor.personnel.domain.bea.account;

import com.dravodor.personnel.domain.bea.dsab.BeaDsab;
import com.dravodor.personnel.domain.bea.dseu.BeaDseu;
import com.dravodor.personnel.domain.bea.dsne.BeaDsne;

public class BeaAccount {
	private BeaAdviceStateEnum mAdviceState;
	private String mErrorMessage;

	public BeaDsab createBeaDsab() {
		return null;
	}

	public BeaDseu createBeaDseu() {
		return null;
	}

	public BeaDsne createBeaDsne() {
		return null;
	}

	public Object setErrorMessage(String string) {
		mErrorMessage = string;
		return null;
	}

	public Object getBasicRecord() {
		return null;
	}

	public Object setAdviceState(BeaAdviceStateEnum beaAdviceStateEnum) {
		mAdviceState = beaAdviceStateEnum;
		return null;
	}
}
