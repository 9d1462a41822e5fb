/*
 * Lists the four outcomes of the construction withholding tax check, each with the English default
 * text that getDefaultText supplies. value() and from_int map between a constant and its position,
 * so from_int throws for numbers outside 0 to 3.
 */
package de.dravodor.accounting.cwtcheck;

import com.dravodor.serverbase.domain.resource.TranslatableEnum;

/** IDL enumeration: outcome of the construction withholding tax check of a supplier, shown translated. */
public enum CWTCheckMessageEnum implements TranslatableEnum {
	/**
	 * Its text is empty; CwtCheckHelper.getMessageString returns "" for this constant without
	 * translating it.
	 */
	CWTCME_NONE(""),
	CWTCME_CERTIFICATE_EXPIRES("Exemption certificate expires soon"),
	CWTCME_NO_CERTIFICATE("No valid exemption certificate"),
	CWTCME_LIMIT_EXCEEDED("No valid exemption certificate and permitted limit exceeded: withholding tax must be deducted");

	private final String mText;

	CWTCheckMessageEnum(String text) {
		mText = text;
	}

	@Override
	public String getDefaultText() {
		return mText;
	}

	public int value() {
		return ordinal();
	}

	public static CWTCheckMessageEnum from_int(int value) {
		return values()[value];
	}
}
