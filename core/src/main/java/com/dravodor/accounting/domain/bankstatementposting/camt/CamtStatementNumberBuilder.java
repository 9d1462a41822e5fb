package com.dravodor.accounting.domain.bankstatementposting.camt;

import java.math.BigDecimal;

/**
 * Chooses the statement number of a camt.053 statement: the tag configured ("ElctrncSeqNb",
 * "LglSeqNb" or "Id") names the element to take; without a configured tag, or if that element is
 * empty, the electronic sequence number, then the legal sequence number, then the statement id.
 */
public class CamtStatementNumberBuilder {

	private BigDecimal mElctrncSeqNb;
	private BigDecimal mLglSeqNb;
	private String mStatementId;
	private String mTag;

	public CamtStatementNumberBuilder setElctrncSeqNb(BigDecimal value) {
		mElctrncSeqNb = value;
		return this;
	}

	public CamtStatementNumberBuilder setLglSeqNb(BigDecimal value) {
		mLglSeqNb = value;
		return this;
	}

	public CamtStatementNumberBuilder setStatementId(String value) {
		mStatementId = value;
		return this;
	}

	public CamtStatementNumberBuilder setCamt53TagForStatementNumber(String tag) {
		mTag = tag;
		return this;
	}

	public String build() {
		// Matched case-insensitively after trimming; an unknown tag behaves like none.
		String tag = mTag == null ? "" : mTag.trim();
		String chosen = null;
		if (tag.equalsIgnoreCase("ElctrncSeqNb")) {
			chosen = text(mElctrncSeqNb);
		} else if (tag.equalsIgnoreCase("LglSeqNb")) {
			chosen = text(mLglSeqNb);
		} else if (tag.equalsIgnoreCase("Id")) {
			chosen = mStatementId;
		}
		if (chosen != null && !chosen.isEmpty()) {
			return chosen;
		}
		// The fallback checks presence, not emptiness: an empty statement id is returned as it is,
		// and null when nothing was set.
		if (mElctrncSeqNb != null) {
			return text(mElctrncSeqNb);
		}
		if (mLglSeqNb != null) {
			return text(mLglSeqNb);
		}
		return mStatementId;
	}

	private static String text(BigDecimal number) {
		// 42.00 gives "42"; 100 gives "100", not "1E+2".
		return number == null ? null : number.stripTrailingZeros().toPlainString();
	}
}
