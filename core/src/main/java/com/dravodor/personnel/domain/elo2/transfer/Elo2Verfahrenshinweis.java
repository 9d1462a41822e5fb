package com.dravodor.personnel.domain.elo2.transfer;

import java.util.Date;

/**
 * A procedure note (Verfahrenshinweis) of the ELStAM procedure: its code, the action it causes,
 * its message and, for notes that ask for it, the new reference date.
 */
public class Elo2Verfahrenshinweis {
	private final String mCode;
	private final Elo2Action mAction;
	private String mMessage;
	private Date mNewRefDate;

	public Elo2Verfahrenshinweis(String code, Elo2Action action) {
		mCode = code;
		mAction = action;
	}

	public String getCode() {
		return mCode;
	}

	public Elo2Action getAction() {
		return mAction;
	}

	public String getMessage() {
		return mMessage;
	}

	public void setMessage(String value) {
		mMessage = value;
	}

	/**
	 * The new reference date: the one set, else the first date (dd.MM.yyyy) named in the message,
	 * else null.
	 */
	public Date getNewRefDate() {
		if (mNewRefDate == null && mMessage != null) {
			// The date found is not stored, so each call parses the message again; only the first
			// dd.MM.yyyy match counts.
			java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d{2})\\.(\\d{2})\\.(\\d{4})").matcher(mMessage);
			if (m.find()) {
				// The month is passed less one: "05.03.yyyy" gives day 5 and month argument 2.
				return new com.dravodor.serverbase.basictypes.VDate(Integer.parseInt(m.group(3)),
						Integer.parseInt(m.group(2)) - 1, Integer.parseInt(m.group(1))).getDate();
			}
		}
		return mNewRefDate;
	}

	public void setNewRefDate(Date value) {
		mNewRefDate = value;
	}
}
