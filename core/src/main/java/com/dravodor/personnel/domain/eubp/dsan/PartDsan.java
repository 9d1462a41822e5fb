package com.dravodor.personnel.domain.eubp.dsan;

import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.employee.master.Master;
import com.dravodor.personnel.domain.eubp.account.EubpAccount;
import com.dravodor.personnel.domain.reports.reportdatatransfer.ReportDataTransfer;
import com.dravodor.serverbase.mapper.DateMapper;
import java.util.Date;

/**
 * One period part of a DSAN record (data of the employee) for the month the data is valid in: valid-from
 * date, time stamp of the last change, name, birth date, sex, nationality, address, person group, dues
 * groups and the dates of entry and withdrawal. print() gives the fixed-width part as written after the
 * part count of the DSAN record.
 */
public class PartDsan {
	/**
	 * Printed for a missing date and for any date past the far-future limit in toDate().
	 */
	private static final String NO_DATE = "00000000";

	private Date mGltAb;
	private String mAenddat;
	private String mFmname;
	private String mVorname;
	private Date mGbdat;
	private String mGeschlecht;
	private String mStaatsang;
	private String mPlz;
	private String mOrt;
	private String mStr;
	private String mHnr;
	private int mPersgr;
	private String mBygr;
	private Date mEintritt;
	private Date mAustritt;

	/**
	 * Defaults: empty texts, "000" for STAATSANG and "0000" for BYGR. The dates stay null and
	 * print as NO_DATE, and PERSGR stays 0.
	 */
	public void init(EubpAccount eubpAccount) {
		mAenddat = "";
		mFmname = "";
		mVorname = "";
		mGeschlecht = "";
		mStaatsang = "000";
		mPlz = "";
		mOrt = "";
		mStr = "";
		mHnr = "";
		mBygr = "0000";
	}

	/**
	 * Fills the part from the master, employment and insurance data valid at the date (the end of a month);
	 * the part is valid from the latest valid-from of the three.
	 */
	public void fill(Master master, Employment employment, Insurance insurance, Date date) {
		// The part starts when the newest of the three sources became valid. Null dates are
		// skipped, and if all three are null GLTAB is null.
		mGltAb = latest(latest(master.getValidFrom(), employment.getValidFrom()), insurance.getValidFrom());
		Date changed = latest(latest(master.getTimestamp(), employment.getTimestamp()), insurance.getTimestamp());
		// Eight date digits plus nine zeros fill the 17 positions of AENDDAT. A missing stamp
		// gives an empty string.
		mAenddat = changed == null ? "" : DateMapper.toYYYYMMDDString(changed) + "000000000";
		mFmname = master.getSurname();
		mVorname = master.getFirstname();
		mGbdat = master.getDateOfBirth();
		// A null sex becomes "", which toGeschlecht maps to "X".
		mGeschlecht = toGeschlecht(master.getSex() == null ? "" : master.getSex().name());
		// With no nationality the field falls back to the same "000" default as init().
		mStaatsang = insurance.getNationality() == null ? "000" : insurance.getNationality().getState();
		mPlz = master.getPostalCode();
		mOrt = master.getDomicile();
		mStr = master.getStreet();
		mHnr = master.getStreetNumber();
		mPersgr = insurance.getPersonGroup();
		// Four single-digit groups fill the four positions, e.g. 1, 1, 0, 1 gives "1101".
		mBygr = "" + insurance.getDuesGroupHI() + insurance.getDuesGroupPI() + insurance.getDuesGroupUI() + insurance.getDuesGroupNI();
		// The social-insurance dates take precedence over the general entry and withdrawal dates.
		mEintritt = employment.getDateOfEntrySI() != null ? employment.getDateOfEntrySI() : employment.getDateOfEntry();
		mAustritt = employment.getDateOfWithDrawalSI() != null ? employment.getDateOfWithDrawalSI() : employment.getDateOfWithDrawal();
	}

	/** true when the part carries the same data as the other, apart from its valid-from date and time stamp */
	public boolean isEqual(PartDsan partDsan) {
		// Compares without GLTAB and AENDDAT, so a new valid-from date or change stamp alone does
		// not make two months differ. Null gives false.
		return partDsan != null && printOhneGltAb().equals(partDsan.printOhneGltAb());
	}

	/** The part: GLTAB (yyyyMMdd, 8), AENDDAT (17) followed by the fields of printOhneGltAb(). */
	public String print() {
		return ReportDataTransfer.makeToNeededNumberLengthPEM(toDate(mGltAb), 8)
				+ ReportDataTransfer.makeToNeededNumberLengthPEM(mAenddat, 17) + printOhneGltAb();
	}

	/**
	 * The part without valid-from date and time stamp: FMNAME (30), VORNAME (30), GBDAT (8), GESCHLECHT (1),
	 * STAATSANG (3), PLZ (10), ORT (34), STR (33), HNR (9), PERSGR (3), BYGR (4), EINTRDAT (8), AUSTRDAT (8).
	 */
	private String printOhneGltAb() {
		// 181 characters: 30 + 30 + 8 + 1 + 3 + 10 + 34 + 33 + 9 + 3 + 4 + 8 + 8. With the 25 of
		// GLTAB and AENDDAT, the full part is 206.
		StringBuilder sb = new StringBuilder();
		sb.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mFmname, 30));
		sb.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mVorname, 30));
		sb.append(ReportDataTransfer.makeToNeededNumberLengthPEM(toDate(mGbdat), 8));
		sb.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mGeschlecht, 1));
		sb.append(ReportDataTransfer.makeToNeededNumberLengthPEM(mStaatsang, 3));
		sb.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mPlz, 10));
		sb.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mOrt, 34));
		sb.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mStr, 33));
		sb.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mHnr, 9));
		sb.append(ReportDataTransfer.makeToNeededNumberLengthPEM(Integer.toString(mPersgr), 3));
		sb.append(ReportDataTransfer.makeToNeededNumberLengthPEM(mBygr, 4));
		sb.append(ReportDataTransfer.makeToNeededNumberLengthPEM(toDate(mEintritt), 8));
		sb.append(ReportDataTransfer.makeToNeededNumberLengthPEM(toDate(mAustritt), 8));
		return sb.toString();
	}

	private static String toDate(Date date) {
		// Null and far-future dates both print as 00000000, so an open end date and a missing date
		// look the same.
		return date == null || date.after(DateMapper.toDate("2999-12-31")) ? NO_DATE : DateMapper.toYYYYMMDDString(date);
	}

	private static Date latest(Date a, Date b) {
		// Null-safe: a null side yields the other one, and equal dates return b.
		return a == null ? b : b == null || a.after(b) ? a : b;
	}

	/** M, W, D or X (unknown) */
	private static String toGeschlecht(String sex) {
		// Matched by suffix, so any enum name that ends in these words maps the same way. Anything
		// else gives "X".
		if (sex.endsWith("WEIBLICH")) {
			return "W";
		}
		if (sex.endsWith("MAENNLICH")) {
			return "M";
		}
		return sex.endsWith("DIVERS") ? "D" : "X";
	}
}
