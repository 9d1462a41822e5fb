/*
 * Holds one stored earnings certificate with the same delegation to its persistency manager as
 * RvbeaDxar. The certificate's months are kept together as one encoded string. getDxebMonths
 * parses that string into DxebMonth values, and setDxebMonths writes them back in the same format.
 * For example, "2023|5|0|AB=12.50,CD=3;2023|6|7|" reads as May 2023 with reason 0 and two fields,
 * then June 2023 with reason 7 and no fields. Writing that list back produces the same text.
 */
package com.dravodor.personnel.domain.rvbea.dxeb;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.rvbea.dxar.RvbeaDxar;
import com.dravodor.personnel.domain.rvbea.dxeb.field.DxebField;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The earnings certificate (DXEB, RV-BEA) answering a request (DXAR): per month the values of the
 * employee or the reason why the month cannot be certified.
 */
public class RvbeaDxeb extends PersistentObject {

	/**
	 * Passed to the superclass by all three constructors, where RvbeaDxar passes 1.
	 */
	private static final int PRIORITY = 2;

	private RvbeaDxar mRvbeaDxar;
	private int mVersionsnummer;
	private String mDsid;
	private String mBbnras;
	private String mBbnrvu;
	private String mBezugsid;
	private String mVsnr;
	private String mAzvu;
	private String mAnfgr;
	private int mAnfgrvers;
	/**
	 * Reason for the whole certificate, separate from the per-month reason inside the months text.
	 */
	private int mHinderungsgrund;
	/**
	 * Encoded months text. Use getDxebMonths and setDxebMonths rather than writing it by hand.
	 */
	private String mMonths;
	private Date mCreatedOn;

	public RvbeaDxeb() {
		super(PRIORITY);
	}

	public RvbeaDxeb(String objectId, int version) {
		super(PRIORITY, objectId, version);
	}

	protected RvbeaDxeb(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/**
	 * Looked up on each call.
	 */
	private static RvbeaDxebPersistencyManager getPM() {
		return UtilitiesManager.getBean("rvbeaDxebPersistencyManager", RvbeaDxebPersistencyManager.class);
	}

	@Override
	protected void load() {
		getPM().load(this);
	}

	@Override
	protected void saveImpl() throws BusinessDomainException {
		getPM().save(this);
	}

	@Override
	protected void deleteImpl() {
		getPM().delete(this);
	}

	public String getDomainKey() {
		return getObjectid();
	}

	public RvbeaDxar getRvbeaDxar() {
		requireLoaded();
		return mRvbeaDxar;
	}

	public void setRvbeaDxar(RvbeaDxar value) {
		mRvbeaDxar = value;
	}

	public int getVersionsnummer() {
		requireLoaded();
		return mVersionsnummer;
	}

	public void setVersionsnummer(int value) {
		mVersionsnummer = value;
	}

	public String getDsid() {
		requireLoaded();
		return mDsid;
	}

	public void setDsid(String value) {
		mDsid = value;
	}

	public String getBbnras() {
		requireLoaded();
		return mBbnras;
	}

	public void setBbnras(String value) {
		mBbnras = value;
	}

	public String getBbnrvu() {
		requireLoaded();
		return mBbnrvu;
	}

	public void setBbnrvu(String value) {
		mBbnrvu = value;
	}

	public String getBezugsid() {
		requireLoaded();
		return mBezugsid;
	}

	public void setBezugsid(String value) {
		mBezugsid = value;
	}

	public String getVsnr() {
		requireLoaded();
		return mVsnr;
	}

	public void setVsnr(String value) {
		mVsnr = value;
	}

	public String getAzvu() {
		requireLoaded();
		return mAzvu;
	}

	public void setAzvu(String value) {
		mAzvu = value;
	}

	public String getAnfgr() {
		requireLoaded();
		return mAnfgr;
	}

	public void setAnfgr(String value) {
		mAnfgr = value;
	}

	public int getAnfgrvers() {
		requireLoaded();
		return mAnfgrvers;
	}

	public void setAnfgrvers(int value) {
		mAnfgrvers = value;
	}

	public int getHinderungsgrund() {
		requireLoaded();
		return mHinderungsgrund;
	}

	public void setHinderungsgrund(int value) {
		mHinderungsgrund = value;
	}

	public String getMonths() {
		requireLoaded();
		return mMonths;
	}

	public void setMonths(String value) {
		mMonths = value;
	}

	public Date getCreatedOn() {
		requireLoaded();
		return mCreatedOn;
	}

	public void setCreatedOn(Date value) {
		mCreatedOn = value;
	}

	/** Record identifier of an earnings certificate. */
	public String getKennung() {
		// A fixed value that needs no load.
		return "DXEB";
	}

	/** One month of the certificate: a reason why it cannot be certified, or its values. */
	public static class DxebMonth {
		/**
		 * Keeps the passed field list itself, so later changes to that list show up through
		 * getDxebFields.
		 */
		private final int mYear;
		private final int mMonth;
		private final int mHinderungsgrund;
		private final List<DxebField> mDxebFields;

		public DxebMonth(int year, int month, int hinderungsgrund, List<DxebField> dxebFields) {
			mYear = year;
			mMonth = month;
			mHinderungsgrund = hinderungsgrund;
			mDxebFields = dxebFields;
		}

		public int getYear() {
			return mYear;
		}

		public int getMonth() {
			return mMonth;
		}

		public int getHinderungsgrund() {
			return mHinderungsgrund;
		}

		public List<DxebField> getDxebFields() {
			return mDxebFields;
		}
	}

	/**
	 * The months, stored in the column MONTHS as "year|month|reason|key=value,key=value" separated
	 * by ";" (values as plain decimals).
	 */
	public List<DxebMonth> getDxebMonths() {
		List<DxebMonth> result = new ArrayList<DxebMonth>();
		String months = getMonths();
		// Null or empty text gives an empty list.
		if (months == null || months.isEmpty()) {
			return result;
		}
		// String.split drops trailing empty pieces, so a final ";" adds no month.
		for (String month : months.split(";")) {
			// The -1 limit keeps trailing empty pieces, so "2023|6|7|" still splits into four
			// parts with an empty fourth.
			String[] parts = month.split("\\|", -1);
			List<DxebField> fields = new ArrayList<DxebField>();
			// An empty or absent fourth part means the month has no fields.
			if (parts.length > 3 && !parts[3].isEmpty()) {
				for (String field : parts[3].split(",")) {
					// Limit 2 splits only at the first "=". A piece with no "=" leaves keyValue[1]
					// missing and throws, and a non-decimal value makes BigDecimal throw
					// NumberFormatException.
					String[] keyValue = field.split("=", 2);
					fields.add(new DxebField(keyValue[0], new BigDecimal(keyValue[1])));
				}
			}
			// Year, month and reason must be integers, or Integer.parseInt throws
			// NumberFormatException.
			result.add(new DxebMonth(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), fields));
		}
		return result;
	}

	public void setDxebMonths(List<DxebMonth> months) {
		StringBuilder text = new StringBuilder();
		for (DxebMonth month : months) {
			// Separators go only between months, so there is no leading or trailing ";".
			if (text.length() > 0) {
				text.append(';');
			}
			// The trailing "|" is always written, even for a month with no fields, which the
			// reader takes as an empty field part.
			text.append(month.getYear()).append('|').append(month.getMonth()).append('|').append(month.getHinderungsgrund()).append('|');
			boolean first = true;
			for (DxebField field : month.getDxebFields()) {
				// toPlainString avoids exponent form, for example 1E+3 becomes "1000", which new
				// BigDecimal reads back unchanged. Keys are written as they are, so reading back
				// matches only for keys without ';', '|', ',' or '='.
				text.append(first ? "" : ",").append(field.getKey()).append('=').append(field.getValue().toPlainString());
				first = false;
			}
		}
		// An empty list stores "", which reads back as an empty list.
		setMonths(text.toString());
	}
}
