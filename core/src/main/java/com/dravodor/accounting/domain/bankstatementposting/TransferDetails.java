package com.dravodor.accounting.domain.bankstatementposting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.dravodor.accounting.bankstatementposting.BankStatementTransferFieldTypeEnum;

/** The fields of one imported bank statement line, in column order. */
public class TransferDetails {

	private final List<TransferField> mFields = new ArrayList<>();

	public void add(TransferField field) {
		mFields.add(field);
	}

	public List<TransferField> getFields() {
		// Read-only view: later add() calls show through it, but callers cannot change the list.
		return Collections.unmodifiableList(mFields);
	}

	/** The fields by type; for a type given twice the first column wins. */
	public Map<BankStatementTransferFieldTypeEnum, TransferField> getFieldsByType() {
		// Keeps the order of first appearance; a later field of the same type is reachable only
		// through getFields().
		Map<BankStatementTransferFieldTypeEnum, TransferField> result = new LinkedHashMap<>();
		for (TransferField field : mFields) {
			result.putIfAbsent(field.getFieldType(), field);
		}
		return result;
	}
}
