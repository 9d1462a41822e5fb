package com.dravodor.accounting.domain.bankstatementidentification;

import java.util.List;
import com.dravodor.accounting.bankstatementposting.ReadUntilCharacterTypeEnum;

public class BankStatementOpenItemIdentification {

	public List<String> getPrefixes() {
		throw new UnsupportedOperationException("BankStatementOpenItemIdentification.getPrefixes");
	}

	public boolean getPositionFrom() {
		throw new UnsupportedOperationException("BankStatementOpenItemIdentification.getPositionFrom");
	}

	public List<String> getKeywords() {
		throw new UnsupportedOperationException("BankStatementOpenItemIdentification.getKeywords");
	}

	public boolean getIsNumeric() {
		throw new UnsupportedOperationException("BankStatementOpenItemIdentification.getIsNumeric");
	}

	public Object getOpenItemField() {
		throw new UnsupportedOperationException("BankStatementOpenItemIdentification.getOpenItemField");
	}

	public String getFormatString() {
		throw new UnsupportedOperationException("BankStatementOpenItemIdentification.getFormatString");
	}

	public ReadUntilCharacterTypeEnum getReadUntilCharacterType() {
		throw new UnsupportedOperationException("BankStatementOpenItemIdentification.getReadUntilCharacterType");
	}

	public Object getLength() {
		throw new UnsupportedOperationException("BankStatementOpenItemIdentification.getLength");
	}

	public Object getPositionUntil() {
		throw new UnsupportedOperationException("BankStatementOpenItemIdentification.getPositionUntil");
	}

	public Object getAppearingCharacters() {
		throw new UnsupportedOperationException("BankStatementOpenItemIdentification.getAppearingCharacters");
	}

	public Object getTransferFieldType() {
		throw new UnsupportedOperationException("BankStatementOpenItemIdentification.getTransferFieldType");
	}

	public Object getConcatenateReasonsOfPayment() {
		throw new UnsupportedOperationException("BankStatementOpenItemIdentification.getConcatenateReasonsOfPayment");
	}

	public Object getJoinType() {
		throw new UnsupportedOperationException("BankStatementOpenItemIdentification.getJoinType");
	}
}
