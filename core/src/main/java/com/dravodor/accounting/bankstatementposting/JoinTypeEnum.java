package com.dravodor.accounting.bankstatementposting;

/**
 * IDL enumeration: how an identification joins the next one (1 and, 0 or, 2 end of group).
 */
public enum JoinTypeEnum {
	/**
	 * OR is declared first so that it keeps the value 0 named in the class comment.
	 */
	JTE_OR,
	JTE_AND,
	JTE_END;

	public int value() {
		return ordinal();
	}

	public static JoinTypeEnum from_int(int value) {
		return values()[value];
	}
}
