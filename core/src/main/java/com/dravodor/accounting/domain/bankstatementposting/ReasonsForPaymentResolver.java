package com.dravodor.accounting.domain.bankstatementposting;

import com.dravodor.accounting.bankstatementposting.BankStatementTransferFieldTypeEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The reasons for payment of a bank statement entry as one text: the combined field if the format
 * delivers one, otherwise the lines 1 to 14 in order.
 */
public class ReasonsForPaymentResolver {

	/**
	 * The order of the lines in the joined text; a non-blank combined field replaces all of them.
	 */
	private static final BankStatementTransferFieldTypeEnum[] LINES = {
			BankStatementTransferFieldTypeEnum.BSTFTE_REASONFORPAYMENT1, BankStatementTransferFieldTypeEnum.BSTFTE_REASONFORPAYMENT2,
			BankStatementTransferFieldTypeEnum.BSTFTE_REASONFORPAYMENT3, BankStatementTransferFieldTypeEnum.BSTFTE_REASONFORPAYMENT4,
			BankStatementTransferFieldTypeEnum.BSTFTE_REASONFORPAYMENT5, BankStatementTransferFieldTypeEnum.BSTFTE_REASONFORPAYMENT6,
			BankStatementTransferFieldTypeEnum.BSTFTE_REASONFORPAYMENT7, BankStatementTransferFieldTypeEnum.BSTFTE_REASONFORPAYMENT8,
			BankStatementTransferFieldTypeEnum.BSTFTE_REASONFORPAYMENT9, BankStatementTransferFieldTypeEnum.BSTFTE_REASONFORPAYMENT10,
			BankStatementTransferFieldTypeEnum.BSTFTE_REASONFORPAYMENT11, BankStatementTransferFieldTypeEnum.BSTFTE_REASONFORPAYMENT12,
			BankStatementTransferFieldTypeEnum.BSTFTE_REASONFORPAYMENT13, BankStatementTransferFieldTypeEnum.BSTFTE_REASONFORPAYMENT14 };

	private final Map<BankStatementTransferFieldTypeEnum, BankStatementField> mFields;

	public ReasonsForPaymentResolver(Map<BankStatementTransferFieldTypeEnum, BankStatementField> fields) {
		mFields = fields;
	}

	/**
	 * Null for a missing map, field or transfer field; a date value also gives null, as
	 * TransferField.getText() returns none for a date.
	 */
	private String text(BankStatementTransferFieldTypeEnum type) {
		BankStatementField field = mFields == null ? null : mFields.get(type);
		return field == null || field.getTransferField() == null ? null : field.getTransferField().getText();
	}

	/** the texts of the reasons for payment, empty ones left out */
	List<String> lines() {
		List<String> result = new ArrayList<>();
		String combined = text(BankStatementTransferFieldTypeEnum.BSTFTE_REASONSFORPAYMENT);
		// A blank combined field counts as missing, so the single lines are used.
		if (combined != null && !combined.trim().isEmpty()) {
			result.add(combined.trim());
			return result;
		}
		for (BankStatementTransferFieldTypeEnum line : LINES) {
			String t = text(line);
			if (t != null && !t.trim().isEmpty()) {
				result.add(t.trim());
			}
		}
		return result;
	}

	/** the lines joined by one blank */
	public String getRawReasonsForPaymentWithSpaces() {
		return String.join(" ", lines());
	}

	/** the lines joined, all white space removed (a number split over two lines is found whole) */
	public String getRawReasonsForPaymentWithoutSpaces() {
		// Lines "INV 12" and "345" give "INV12345" here, and "INV 12 345" with spaces.
		return String.join("", lines()).replaceAll("\\s+", "");
	}
}
