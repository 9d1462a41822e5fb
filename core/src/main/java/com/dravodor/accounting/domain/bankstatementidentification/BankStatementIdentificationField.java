/*
 * Plain bean whose three values all start null. It only stores the transfer field, the operation
 * and the join type, and does not evaluate them against a statement line.
 */
package com.dravodor.accounting.domain.bankstatementidentification;

import com.dravodor.accounting.bankstatementposting.JoinTypeEnum;
import com.dravodor.accounting.bankstatementposting.OperationTypeEnum;
import com.dravodor.accounting.domain.bankstatementposting.TransferField;

/** One condition of an account identification: a transfer field value to compare, and how. */
public class BankStatementIdentificationField {

	private TransferField mFieldData;

	private OperationTypeEnum mOperationType;

	private JoinTypeEnum mJoinType;

	public TransferField getFieldData() {
		return mFieldData;
	}

	public void setFieldData(TransferField value) {
		mFieldData = value;
	}

	public OperationTypeEnum getOperationType() {
		return mOperationType;
	}

	public void setOperationType(OperationTypeEnum value) {
		mOperationType = value;
	}

	public JoinTypeEnum getJoinType() {
		return mJoinType;
	}

	public void setJoinType(JoinTypeEnum value) {
		mJoinType = value;
	}
}
