package com.dravodor.personnel.domain.uv;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.AssignmentPCompanyAccidentInsuranceFund;
import com.dravodor.personnel.domain.deuv.DeuvBasics;
import com.dravodor.personnel.domain.deuvmessaging.AdviceStateEnum;
import com.dravodor.personnel.domain.deuvmessaging.DeuvHelper;
import com.dravodor.personnel.domain.global.accidentinsurancefund.AccidentInsuranceFund;
import com.dravodor.personnel.domain.global.accidentinsurancefund.AccidentInsuranceFundTP;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSenderTP;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.uv.dsas.IUvDsasPersistencyManager;
import com.dravodor.personnel.domain.uv.dsln.IUvDslnPersistencyManager;
import com.dravodor.personnel.domain.uv.dssd.IUvDssdPersistencyManager;
import com.dravodor.serverbase.basictypes.VDate;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import kernpruefung.Rueckgabe;

/**
 * Base of the creators of UV messages (DSAS/DSSD, DSLN) for one report year and one sender. The
 * creation timestamp (ED) is fixed when the creator is built, so all records of one run share it.
 */
public class UvCreate {
	/** Last year with the old member number rules; see the creators. */
	protected static final int YEAR2022 = 2022;
	protected static final int YEAR2023 = 2023;
	/** Records created up to this year were sent without acknowledgement. */
	private static final int LAST_YEAR_WITHOUT_RESPONSE = 2019;

	protected final int mYear;
	protected final Date mYearDate;
	protected final DEUVSenderTP mDeuvSenderTP;
	protected PCompany mPCompany;
	protected AssignmentPCompanyAccidentInsuranceFund mAssAifCompany;
	private final String mCreatedOn;

	public UvCreate(int year, DEUVSenderTP senderTP) {
		mYear = year;
		// Year 0 means no report year. getCalculationStart then looks at today.
		mYearDate = year == 0 ? null : new GregorianCalendar(year, Calendar.JANUARY, 1).getTime();
		mDeuvSenderTP = senderTP;
		// Taken once per creator, so a new ED needs a new creator.
		mCreatedOn = DeuvBasics.formatDEUVTimestamp(new Date());
	}

	/** The creation timestamp (ED) of the records of this run. */
	public String getCreatedOn() {
		return mCreatedOn;
	}

	/** The calculation start of the current company (messages do not reach before it). */
	public Date getCalculationStart() throws BusinessDomainException {
		Date timePoint = mYearDate == null ? new Date() : mYearDate;
		// mPCompany must be set before the call, or this throws NullPointerException.
		return mPCompany.getCompanyFoundations(VDate.getDateMax(), timePoint).getCalculationStart();
	}

	public List<String> removeInvalidErrors(Rueckgabe rueckgabe, String[] invalids) {
		return DeuvHelper.removeInvalidErrors(rueckgabe, invalids);
	}

	/** Records created up to 2019 had no acknowledgement; they count as accepted when sent. */
	public boolean isCreated2019(String ed) {
		// ED starts with the four-digit year. Example: "2019..." gives 2019, which is true, and
		// "2020..." is false. An ED shorter than 4 characters is false. A non-numeric start throws
		// NumberFormatException.
		return ed != null && ed.length() >= 4 && Integer.parseInt(ed.substring(0, 4)) <= LAST_YEAR_WITHOUT_RESPONSE;
	}

	/** Accepted by the receiver, or sent before acknowledgements existed. */
	public boolean isErrorFree(AdviceStateEnum state, String ed) {
		// UEBERMITTELT is error-free only for old records. From 2020 on it waits for the
		// acknowledgement, see isResponseMissing.
		return state == AdviceStateEnum.ERFOLGREICH || (state == AdviceStateEnum.UEBERMITTELT && isCreated2019(ed));
	}

	/** Sent, and the acknowledgement is still awaited. */
	public boolean isResponseMissing(AdviceStateEnum state, String ed) {
		// For UEBERMITTELT this is exactly the complement of isErrorFree.
		return state == AdviceStateEnum.UEBERMITTELT && !isCreated2019(ed);
	}

	/** The file, the core check or the receiver's check refused the record. */
	public boolean isRejected(AdviceStateEnum state) {
		return state == AdviceStateEnum.FEHLER_DATEI || state == AdviceStateEnum.FEHLER_KERNPRUEFUNG
				|| state == AdviceStateEnum.FEHLER_BESTANDSPRUEFUNG;
	}

	/** The company number of the accident insurance fund valid at the date (null if none). */
	public String getBbnr(AccidentInsuranceFund aif, Date validTimePoint) {
		if (aif == null) {
			return null;
		}
		AccidentInsuranceFundTP tp = aif.getHistory().getItemOrNull(VDate.getDateMax(), validTimePoint);
		if (tp == null) {
			return null;
		}
		Object number = tp.getStdCompanyNoOfAccIns();
		// The number may be of any type and is passed on as its string form. Null stays null.
		return number == null ? null : number.toString();
	}

	/** Remuneration is reported in whole euros, rounded commercially. */
	public BigDecimal roundHalfUp(BigDecimal value) {
		// Examples: 1234.50 gives 1235, 1234.49 gives 1234 and -0.50 gives -1. Null gives 0.
		return value == null ? BigDecimal.ZERO : value.setScale(0, RoundingMode.HALF_UP);
	}

	/** Working hours are reported in whole hours, rounded up. */
	public BigDecimal roundUp(BigDecimal value) {
		// UP rounds away from zero. Examples: 37.01 gives 38 and -0.2 gives -1. Null gives 0.
		return value == null ? BigDecimal.ZERO : value.setScale(0, RoundingMode.UP);
	}

	/**
	 * The beans are looked up anew on every call.
	 */
	public static IUvDsasPersistencyManager getUvDsasPM() {
		return UtilitiesManager.getBean("uvDsasPersistencyManager", IUvDsasPersistencyManager.class);
	}

	public static IUvDssdPersistencyManager getUvDssdPM() {
		return UtilitiesManager.getBean("uvDssdPersistencyManager", IUvDssdPersistencyManager.class);
	}

	public static IUvDslnPersistencyManager getUvDslnPM() {
		return UtilitiesManager.getBean("uvDslnPersistencyManager", IUvDslnPersistencyManager.class);
	}
}
