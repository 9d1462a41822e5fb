package com.dravodor.accounting.domain.bankstatementposting;

import com.dravodor.accounting.bankstatementposting.BankStatementTransferFieldTypeEnum;
import com.dravodor.accounting.bankstatementposting.DataFieldTypeEnum;

public class TransferField {

	private int mSortNumber;

	public TransferField(BankStatementTransferFieldTypeEnum arg0, Object arg1) {
	}

	public static DataFieldTypeEnum getDataFieldType(BankStatementTransferFieldTypeEnum arg0) {
		throw new UnsupportedOperationException("TransferField.getDataFieldType");
	}

	public void setSortNumber(int arg0) {
		mSortNumber = arg0;
	}
}
