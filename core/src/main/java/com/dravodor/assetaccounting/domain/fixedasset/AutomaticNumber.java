package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.base.exception.BusinessDomainException;

/**
 * Automatic numbering of the assets of a group: the next code is the group's prefix followed by its
 * next number, left-padded with zeros to the group's length.
 */
public class AutomaticNumber {

	private final FixedAssetGroupData mGroup;

	AutomaticNumber(FixedAssetGroupData group) {
		mGroup = group;
	}

	/** the next free code of the group; the group's counter moves on (the group must be saveable) */
	public String createAutomaticCode() throws BusinessDomainException {
		checkAutomaticAssetCode();
		// A counter below 1 starts at 1. Codes already used by an asset of the company are
		// skipped.
		long next = Math.max(1, mGroup.getNumberRangeNext());
		String code;
		do {
			code = format(next++);
		} while (FixedAssetPersistencyManager.getFixedAssetByCode(mGroup.getAccountCompany(), code) != null);
		// The stored value is the number after the one returned. Example: next 7 with code 7 taken
		// returns 8 and stores 9.
		mGroup.setNumberRangeNext(next);
		return code;
	}

	/** the code the next asset would get, without moving the group's counter */
	public String peekAutomaticCode() {
		// This runs the same search as createAutomaticCode, but without the length check.
		long next = Math.max(1, mGroup.getNumberRangeNext());
		String code;
		do {
			code = format(next++);
		} while (FixedAssetPersistencyManager.getFixedAssetByCode(mGroup.getAccountCompany(), code) != null);
		return code;
	}

	/** checks that the next number still fits into the group's length */
	public void checkAutomaticAssetCode() throws BusinessDomainException {
		int length = mGroup.getNumberRangeLength();
		// A length of 0 or less means no limit. Only the counter is checked, not numbers skipped
		// later.
		if (length > 0 && Long.toString(Math.max(1, mGroup.getNumberRangeNext())).length() > length) {
			throw FixedAssetExceptionMapper.makeNextAutomaticNumberException(mGroup.getCode(), "AutomaticNumber.checkAutomaticAssetCode");
		}
	}

	private String format(long number) {
		String digits = Long.toString(number);
		StringBuilder b = new StringBuilder(mGroup.getNumberRangePrefix() == null ? "" : mGroup.getNumberRangePrefix());
		// Longer numbers are not cut. Example: prefix "A", length 4 and number 42 give "A0042".
		for (int i = digits.length(); i < mGroup.getNumberRangeLength(); i++) {
			b.append('0');
		}
		return b.append(digits).toString();
	}
}
