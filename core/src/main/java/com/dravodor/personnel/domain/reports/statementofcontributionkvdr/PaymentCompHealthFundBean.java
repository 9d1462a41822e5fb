package com.dravodor.personnel.domain.reports.statementofcontributionkvdr;

import com.dravodor.personnel.domain.assignments.pcompanyhealthfund.PaymentModeEnum;
import com.dravodor.personnel.framework.basictypes.TypeOfBankTransferEnum;
import java.util.Date;

public class PaymentCompHealthFundBean {
	public PaymentCompHealthFundBean() {
	}

	public PaymentCompHealthFundBean(String string, Object aobject, String string2, Object aobject2, String string3, String string4, String string5, String string6, PaymentModeEnum paymentModeEnum, boolean bValue, TypeOfBankTransferEnum typeOfBankTransferEnum, String string7, String string8, Date date, String string9, Object aobject3, String string10, String string11) {
	}

	public String getOidHealthFundRoot() {
		return null;
	}
}
