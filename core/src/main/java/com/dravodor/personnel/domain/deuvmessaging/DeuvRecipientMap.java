package com.dravodor.personnel.domain.deuvmessaging;

import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.global.healthfund.TypeOfHealthFundEnum;
import java.util.Date;

public class DeuvRecipientMap {
	public DeuvRecipientMap() {
	}

	public DeuvRecipientMap(Object aobject) {
	}

	public DEUVRecipient getDeuvRecipient(HealthFund healthFund) {
		return null;
	}

	public static String updateStdCompNoHealthFund(String string, Date date) {
		return null;
	}

	public static String updateStdCompNoHealthFund(String string, Object aobject) {
		return null;
	}

	public DEUVRecipient updateDeuvRecipient(DEUVRecipient dEUVRecipient, String string) {
		return null;
	}

	public DEUVRecipient updateDeuvRecipient(DEUVRecipient dEUVRecipient, Object aobject) {
		return null;
	}

	public DEUVRecipient getDeuvRecipient(TypeOfHealthFundEnum typeOfHealthFundEnum, boolean bValue) {
		return null;
	}

	public static Object getRecipientByTypeOfHealthFund(TypeOfHealthFundEnum typeOfHealthFundEnum, DEUVSender dEUVSender) {
		return null;
	}
}
