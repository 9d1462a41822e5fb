/*
 * Feeds Jasper from a prepared row set while keeping one row read ahead, so it can tell where a
 * group of rows ends before the report moves on. Rows are grouped by personal account or by region
 * manager. When a group starts, its account, reminder contact, subject and letter texts are looked
 * up once and then serve the e-mail, fax and text getters until the next group. Report fields and
 * group keys are read by reflection from the row's public fields.
 */
package com.dravodor.accounting.domain.dunningletter.report;

import com.dravodor.accounting.domain.dunninggroup.DunningGrade;
import com.dravodor.accounting.domain.dunningletter.DunningLetterSession;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountContact;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountContactPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.accounting.dunningletter.DunningLetterPrintTypeEnum;
import com.dravodor.accounting.persistency.dunningopenitemc.DunningopenitemcContainer;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.framework.domain.reports.JasperReportDataSourceBase;
import com.dravodor.framework.domain.reports.JasperReportFaxDataSource;
import com.dravodor.framework.domain.systemoptions.FaxSoftware;
import com.dravodor.framework.domain.systemoptions.SystemOptions;
import com.dravodor.framework.domain.systemoptions.SystemOptionsPersistencyManager;
import com.dravodor.serverbase.domain.language.Language;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * The rows of the dunned open items (DUNNINGOPENITEMC_V) of a dunning run for the dunning letter
 * report; a report field is the column of the same name. With {@code newDocumentIfGroupChanged}
 * every personal account (for region managers: every representative) becomes a document of its
 * own: {@link #next()} ends at the first row of the next account and {@link #getHasNext()} tells
 * whether another document follows.
 */
public class DunningLetterReportDataSource extends JasperReportDataSourceBase implements JRDataSource, JasperReportFaxDataSource {

	/**
	 * The value helper looks up these names with case ignored; the account column also supplies
	 * the account when grouping by region manager.
	 */
	static final String COLUMN_PERSONALACCOUNT = "d_oidpersonalacc";
	static final String COLUMN_REGIONMANAGER = "oidregionmanager";
	static final String COLUMN_DUNNINGGRADE = "d_oiddunninggrade";

	private final PersistencyDataSet mRows;
	/**
	 * Handed whole to the sum subreport as a bean collection; next() never walks it.
	 */
	private final List<DunningopenitemcContainer> mSubSum;
	private final boolean mNewDocumentIfGroupChanged;
	private final DunningLetterPrintTypeEnum mPrintType;
	/**
	 * Either the region manager column or the personal account column, fixed at construction.
	 */
	private final String mGroupColumn;
	private final DunningLetterSession mSession;
	/**
	 * Taken from the first system options record; null when there are none, which turns the fax
	 * software code into an empty string.
	 */
	private final FaxSoftware mFaxSoftware;

	/** the row read ahead (the first of the next document or of the current one) */
	private DunningopenitemcContainer mPending;
	/**
	 * The row the report reads now; null before the first next() and after a group boundary, and
	 * next() treats null as the start of a new group.
	 */
	private DunningopenitemcContainer mCurrent;
	/**
	 * The group key of the current row, compared with the pending row's key to find boundaries.
	 */
	private String mCurrentGroup;
	private PersonalAccount mCurrentPersonalAccount;
	/**
	 * The reminder-default contact of the current account, else its first contact, else null.
	 */
	private PersonalAccountContact mContact;
	private String mCurrentSubject;
	private String mDunningLetterEmailText;
	private String mDunningLetterBodyText;
	private String mDunningLetterFooterText;

	public DunningLetterReportDataSource(Language language, PersistencyDataSet rows, List<DunningopenitemcContainer> subSum,
			boolean newDocumentIfGroupChanged, DunningLetterPrintTypeEnum printType, boolean forRegionManager,
			DunningLetterSession session) {
		super(language, language);
		mRows = rows;
		mSubSum = subSum;
		mNewDocumentIfGroupChanged = newDocumentIfGroupChanged;
		mPrintType = printType;
		mGroupColumn = forRegionManager ? COLUMN_REGIONMANAGER : COLUMN_PERSONALACCOUNT;
		mSession = session;
		SystemOptions[] options = SystemOptionsPersistencyManager.query(null, null);
		mFaxSoftware = options.length == 0 ? null : options[0].getFaxSoftware();
		// Reads the first row at once, so getHasNext and the data-to-print flag are right before
		// any next() call; an empty row set leaves both false.
		mPending = rows.hasNext() ? (DunningopenitemcContainer) rows.getNext() : null;
		mHasDataToPrint = mPending != null;
	}

	/** the parameters of the letter: run code and the rows for the sum subreport */
	public Map<String, Object> getParameters(DunningLetterSession session, Language language) throws BusinessDomainException {
		Map<String, Object> parameters = getParameters(false);
		parameters.put("P_SessionCode", session.getCode());
		parameters.put("P_BaseDueDate", session.getBaseDueDate());
		parameters.put("P_PrintType", mPrintType == null ? null : mPrintType.value());
		// Each call wraps the sub-sum rows in a new bean data source.
		parameters.put("P_SubSumDataSource", new JRBeanCollectionDataSource(mSubSum));
		parameters.put("P_Language", language == null ? null : language.getCode());
		return parameters;
	}

	/** the parameters of the letter for the run of this data source */
	@Override
	public Map<String, Object> getParameters() throws BusinessDomainException {
		return getParameters(mSession, mGlobalLanguage);
	}

	@Override
	public boolean next() {
		// No pending row means the row set is used up.
		if (mPending == null) {
			return false;
		}
		String group = stringValue(mPending, mGroupColumn);
		// A null current row counts as a change, so the first row, and the first row after a
		// boundary, loads that group's account and texts.
		boolean groupChanged = mCurrent == null || !Objects.equals(group, mCurrentGroup);
		// Example with splitting, rows A, A, B: the first three calls return true, true, false
		// with B left pending; for the next document, mCurrent is null, so B is returned and its
		// group loaded. Without splitting, B only switches the group and returns true.
		if (groupChanged && mCurrent != null && mNewDocumentIfGroupChanged) {
			// the row stays pending: it is the first row of the next document
			mCurrent = null;
			return false;
		}
		mCurrent = mPending;
		// The look-ahead moves on before changeGroup runs; changeGroup reads only the current row.
		mPending = mRows.hasNext() ? (DunningopenitemcContainer) mRows.getNext() : null;
		if (groupChanged) {
			changeGroup(group);
		}
		return true;
	}

	private void changeGroup(String group) {
		mCurrentGroup = group;
		// Read from the row even when grouping by region manager, so the account and contact come
		// from that group's first row.
		String oidAccount = stringValue(mCurrent, COLUMN_PERSONALACCOUNT);
		mCurrentPersonalAccount = oidAccount == null ? null : PersonalAccountPersistencyManager.getPersonalAccount(oidAccount);
		mContact = null;
		if (mCurrentPersonalAccount != null) {
			PersonalAccountContact[] contacts = PersonalAccountContactPersistencyManager.getContacts(mCurrentPersonalAccount);
			// The loop does not stop at a match, so the last contact flagged as reminder default
			// wins; with none flagged, the first contact is used.
			for (PersonalAccountContact contact : contacts) {
				if (contact.getReminderDefault()) {
					mContact = contact;
				}
			}
			if (mContact == null && contacts.length > 0) {
				mContact = contacts[0];
			}
		}
		String oidGrade = stringValue(mCurrent, COLUMN_DUNNINGGRADE);
		DunningGrade grade = oidGrade == null ? null : DunningGrade.getDunningGrade(oidGrade);
		// The subject is the grade's description, falling back to the run code when the row has no
		// grade or the grade has no description.
		mCurrentSubject = grade != null && grade.getDescription() != null ? grade.getDescription() : mSession.getCode();
		// The three texts come from the group's first row and stay the same for the whole group.
		mDunningLetterBodyText = stringValue(mCurrent, "bodytext");
		mDunningLetterFooterText = stringValue(mCurrent, "footertext");
		mDunningLetterEmailText = stringValue(mCurrent, "emailtext");
	}

	@Override
	public Object getFieldValue(JRField field) {
		// Null between documents, while no row is current.
		return mCurrent == null ? null : value(mCurrent, field.getName());
	}

	/** whether rows are left for another document */
	public boolean getHasNext() {
		return mPending != null;
	}

	public String getFaxSoftwareCode() {
		return mFaxSoftware == null ? "" : mFaxSoftware.getCode();
	}

	@Override
	public String getFaxNumber() {
		return mContact == null ? null : mContact.getFax();
	}

	public String getEMail() {
		return mContact == null ? null : mContact.getEmail();
	}

	public String getEmailCC() {
		return mContact == null ? null : mContact.getEmailCC();
	}

	public PersonalAccount getCurrentPersonalAccount() {
		return mCurrentPersonalAccount;
	}

	public String getCurrentSubject() {
		return mCurrentSubject;
	}

	public String getDunningLetterEmailText() {
		return mDunningLetterEmailText;
	}

	public String getDunningLetterBodyText() {
		return mDunningLetterBodyText;
	}

	public String getDunningLetterFooterText() {
		return mDunningLetterFooterText;
	}

	/** the value of the row's column (public field) of that name, case ignored; null if it has none */
	static Object value(Object row, String column) {
		// Both sides are lowercased with the root locale, so field D_OIDPERSONALACC matches column
		// d_oidpersonalacc under any default locale; getFields sees public fields only, inherited
		// ones included, and the first name match is returned.
		String wanted = column.toLowerCase(Locale.ROOT);
		for (Field f : row.getClass().getFields()) {
			if (f.getName().toLowerCase(Locale.ROOT).equals(wanted)) {
				try {
					return f.get(row);
				} catch (IllegalAccessException e) {
					// A field that cannot be read is treated like a missing one and gives null.
					return null;
				}
			}
		}
		return null;
	}

	private static String stringValue(Object row, String column) {
		Object v = value(row, column);
		// Values that are not strings become their toString text, so group keys compare as
		// strings.
		return v == null ? null : v.toString();
	}
}
