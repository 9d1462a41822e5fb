package com.dravodor.personnel.domain.employee;

import com.branerix.igf.core.scheduler.JobInformation;
import com.branerix.igf.core.scheduler.PreferredScheduler;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.base.types.time.TimeHelper;
import com.dravodor.base.types.time.TimestampHelper;
import com.dravodor.personnel.domain.absenttime.CutOfSocialInsuranceDaysEnum;
import com.dravodor.personnel.domain.assignments.pcompanyhealthfund.AssignmentPCompanyHealthFund;
import com.dravodor.personnel.domain.assignments.pcompanyhealthfund.AssignmentPCompanyHealthFundPersistencyManager;
import com.dravodor.personnel.domain.calculation.CalculationBasic;
import com.dravodor.personnel.domain.calculation.CalculationBasicPersistencyManager;
import com.dravodor.personnel.domain.calculation.EmployeeCalculatePersistencyManager;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTP;
import com.dravodor.personnel.domain.employee.advancepayment.AdvancePaymentTP;
import com.dravodor.personnel.domain.employee.advancepayment.AdvancePaymentTPPersistencyManager;
import com.dravodor.personnel.domain.employee.contacts.EmployeeContact;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.employee.insurance.TypeAgePartTimeEnum;
import com.dravodor.personnel.domain.employee.mapper.EmployeeExceptionMapper;
import com.dravodor.personnel.domain.employee.notes.EmployeeNote;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.employee.valueposition.ValuePositionPersistencyManager;
import com.dravodor.personnel.domain.evaluation.mapper.EvaluationExceptionMapper;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.personnel.framework.basictypes.PDateHelper;
import com.dravodor.personnel.framework.checkrun.WarningStateOfCheckEnum;
import com.dravodor.personnel.framework.personnelbasic.PersonnelBasic;
import com.dravodor.personnel.framework.taskreminder.TaskReminderHelper;
import com.dravodor.personnel.persistency.employee.valueposition.IValuepositionDao;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.domain.exception.StoredException;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;

public class Employee extends PersonnelPersistenceObject<PersonnelTimedPersistenceObject> implements
		IEmployee {

	private PCompany mPCompany;
	private int mPersonnelnumber;
	private Date mJournalizedUntil;
	private boolean mInValuation;
	private boolean mStateOfValuation;
	private Date mValuateEffectiveFrom;
	private Date mValuateValidFrom;
	private StoredException mException;
	private boolean mMasterdatachecked;
	private BigDecimal mLicenceCounter;

	private static IValuepositionDao daoValueposition = (IValuepositionDao) getDao(
			"valuepositionDao");

	/**
	 * The filter is passed through unchanged and the query is not sorted.
	 */
	private AssignmentPCompanyHealthFund resolveAssignment(Criterion filter) {
		AssignmentPCompanyHealthFund[] assignments = AssignmentPCompanyHealthFundPersistencyManager
				.query(null, filter);

		// Exactly one assignment is required. None, or several ambiguous ones, return null.
		if (assignments.length == 1) {
			return assignments[0];
		}
		return null;
	}

	public boolean isCalculationScheduled() {
		requireLoaded();
		// Pending work exists if either a scheduler job is queued or calculation rows are open.
		// Both sources are checked because each can exist without the other.
		if (!hasSchedjobRows() && !hasEmployeeCalculateRows()) {
			return false;
		}
		return true;
	}

	/**
	 * Wartet vermutlich gerade die Abarbeitung, wenn es Zeilen in Schedjob für
	 * ihn gibt.
	 */
	private boolean hasSchedjobRows() {
		List<JobInformation> jobInfos = getSchedulerService().getJobs(
				PreferredScheduler.CALCULATION);
		if (jobInfos.isEmpty()) {
			return false;
		} else {
			for (JobInformation jobInfo : jobInfos) {
				// The match is made on the description "<company key> / <personnel number>", not
				// on the job name. The name from getSchedulerCode carries a timestamp suffix and
				// differs on every call.
				if (jobInfo.getDescription().equals(getSchedulerDescription().toString())) {
					return true;
				}
			}
			return false;
		}
	}

	public boolean hasEqualSchedjob(Date effectivefrom, Date validfrom, String domainKey,
			String currentJobName) {
		List<JobInformation> jobInfos = getSchedulerService().getJobs(
				PreferredScheduler.CALCULATION);
		if (jobInfos.isEmpty()) {
			return false;
		} else {
			for (JobInformation jobInfo : jobInfos) {
				// The job doing this check is skipped so that it never matches itself.
				if (jobInfo.getName().equals(currentJobName)) {
					continue;
				}
				List<JobInformation> currentlyExecutingjobInfos = getSchedulerService()
						.getCurrentlyExecutingJobs(PreferredScheduler.CALCULATION);
				for (JobInformation currentlyExecutingJobInfo : currentlyExecutingjobInfos) {
					if (currentlyExecutingJobInfo.getName().equals(jobInfo.getName())) {
						continue;
					}
				}
				String jobDomainKey = (String) jobInfo.getExecutionParameter().get("suppliedDomainKey");
				// Jobs without a supplied domain key, or with another employee's key, never match.
				if (jobDomainKey == null || !jobDomainKey.equals(domainKey)) {
					continue;
				}
				String jobEffectiveFrom = (String) jobInfo.getExecutionParameter().get("effectiveFrom");
				// Jobs missing either date parameter cannot be compared and are ignored.
				if (jobEffectiveFrom == null) {
					continue;
				}
				String jobValidFrom = (String) jobInfo.getExecutionParameter().get("validFrom");
				if (jobValidFrom == null) {
					continue;
				}

				// The job parameters hold local date-time text without a zone. They are read in
				// the server's default zone so they compare with the Date arguments on the same
				// clock.
				Date jobEffectiveFromDate = new Date(LocalDateTime.parse(jobEffectiveFrom)
						.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
				Date jobValidFromDate = new Date(
						LocalDateTime.parse(jobValidFrom).atZone(ZoneId.systemDefault()).toInstant()
								.toEpochMilli());
				// A queued job counts as equal only if it starts at the same effective date and
				// its valid date is not later than the requested one. It then already covers the
				// requested range.
				if (DateHelper.equal(jobEffectiveFromDate, effectivefrom)
						&& DateHelper.beforeOrEqual(jobValidFromDate, validfrom)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Gibt es in EmployeeCalculate Datensätze, die berechnet werden müssen ?
	 */
	private boolean hasEmployeeCalculateRows() {
		// Only rows still open count: not before the journalized date, not bound to a calculation
		// case, and flagged as needing calculation.
		Criterion filters = Restrictions.conjunction(Restrictions.eq("oidemployee", getObjectid()),
				Restrictions.geProperty("effectivefrom", "journalizeduntil"),
				Restrictions.isNull("oidcalculationcase"),
				Restrictions.eq("calculatenecessary", BooleanMapper.toString(true)));

		if (EmployeeCalculatePersistencyManager.getRowCount(filters) != 0) {
			return true;
		}
		return false;
	}

	public String getSchedulerCode() {
		// The timestamp suffix keeps codes unique when the same employee is scheduled more than
		// once. For example "<key> / 42 / <time>".
		return getSchedulerDescription() + " / "
				+ TimeHelper.microSecondsToString(TimestampHelper.nextTime());
	}

	public StringBuffer getSchedulerDescription() {
		requireLoaded();
		StringBuffer buffer = new StringBuffer();
		buffer.append(mPCompany.getPCompanyKey());
		buffer.append(" / ");
		buffer.append(mPersonnelnumber);
		return buffer;
	}

	/**
	 * Journalisiert den Mitarbeiter bis journalTo, sofern alle Prüfungen bestanden sind.
	 * 
	 * @return Status der Journalisierung
	 * @throws BusinessDomainException
	 */
	public Journalize.StatusOfJournalize journalize(Date journalAt, Date journalTo,
			List<EmployeeForCalculateStruct> toCalculate, Date minCalculationStart)
			throws BusinessDomainException {

		// Check1: Bereits Datum korrekt?
		if (!DateHelper.equal(mJournalizedUntil, journalAt)) {
			// journalAt must equal the current journalized date. Any other value is treated as
			// already journalized, so a repeated run changes nothing.
			return Journalize.StatusOfJournalize.BEREITS_JOURNALISIERT;
		}

		// Check2: Stammdatenprüfung durchgeführt (ohne Fehler) ?
		if (!mMasterdatachecked) {
			// The checks that report a status come before the ones that throw. A caller can
			// therefore collect statuses for many employees and only stops on hard errors.
			return Journalize.StatusOfJournalize.FEHLERHAFT_GEPRUEFT;
		}

		// Check3: rote Prüflauf ?
		if (EmployeeExtended.getWarningStateOfCheck(getLastDateOfWithdrawal(), getLastCheck(),
				journalAt) == WarningStateOfCheckEnum.ROT) {
			return Journalize.StatusOfJournalize.PRUEFLAUF_FEHLT;
		}

		// Check4: In Berechnung ?
		if (mInValuation) {
			return Journalize.StatusOfJournalize.IN_BERECHNUNG;
		}

		// Check5: Gibt es Exceptions in der Abrechnung ?
		if (mException != null) {
			return Journalize.StatusOfJournalize.FEHLERHAFT_ABGERECHNET;
		}

		// Check6. Schedjob ?
		if (isCalculationScheduled()) {
			// Journalizing while a calculation is still pending would freeze a month whose results
			// may yet change.
			throw EmployeeExceptionMapper.makeWaitForSchedulerDomainException(
					getSchedulerDescription());
		}

		// Check7: noInsuranceDateExists
		if (noInsuranceDateExists()) {
			throw EmployeeExceptionMapper
					.makeNoInsuranceDatatExistsException(getSchedulerDescription());
		}

		// Check8: Personengruppe <> 102, 107 ,111 UND keine Zahlung bei SV-Tagen
		if (checkattendance(journalTo, journalTo)) {
			// The insurance record is read for the last day being journalized. Groups 102, 107 and
			// 111 are exempt from the payment check.
			Insurance ins = getInsurance(journalTo, journalTo);
			if (ins.getPersonGroup() != 102 && ins.getPersonGroup() != 107
					&& ins.getPersonGroup() != 111) {
				if (isNoPaymentWithSocialInsuranceDays(journalAt, journalTo)) {
					throw EvaluationExceptionMapper
							.makeNoPaymentWithSocialInsuranceDaysDomainException(
									DateHelper.getFirstDayOfMonth(journalTo),
									getSchedulerDescription());
				}
			}
		}
		// This only creates a reminder and never blocks journalizing.
		if (isAgePartTimeBeginPassivPeriod(journalTo)) {
			createTaskReminderAgePartTime(journalTo);
		}

		// Check8: Vorschuss nicht bezahlt
		AdvancePaymentTP[] tps = AdvancePaymentTPPersistencyManager.queryAll(null,
				Restrictions.conjunction(Restrictions.eq("oidemployee", getObjectid()),
						Restrictions.ge("validfrom",
								DateMapper.toString(DateHelper.getFirstDayOfMonth(journalTo))),
						Restrictions.le("validuntil",
								DateMapper.toString(DateHelper.getLastDayOfMonth(journalTo))),
						Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString()),
						Restrictions.eq("paid", "F")),
				true);

		if (tps.length > 0) {
			// Any open, unpaid advance payment in the journal month with a non-zero value stops
			// journalizing.
			for (AdvancePaymentTP each : tps) {
				if (!BigDecimalMapper.isZeroOrNull(each.getResult())
						|| !BigDecimalMapper.isZeroOrNull(each.getFactor1())
						|| !BigDecimalMapper.isZeroOrNull(each.getFactor1())) {
					throw EmployeeExceptionMapper
							.makeUnpaidAdvancePaymentExistsDomainException(getSchedulerDescription());
				}
			}
		}

		// Check9: Soll Journalisiert werden ?
		if (isToJournalize(journalTo)) {
			// Schritt1 : journalisieren
			mJournalizedUntil = journalTo;

			// Schritt2: Abrufzähler ermitteln
			mLicenceCounter = determineLicenceCounter(minCalculationStart);

			// Schritt3: Neuabrechnung notwendig ?
			checkCalculationNecessary(toCalculate);

			return Journalize.StatusOfJournalize.ERFOLGREICH;
		}

		// Reached when all checks pass but the valuation dates do not allow journalizing yet.
		// Nothing has been changed in that case.
		return Journalize.StatusOfJournalize.SONSTIGES;
	}

	/**
	 * Prüft anhand der Fehlzeiten im Monat von validDate, ob Anwesenheit vorliegt.
	 * 
	 * @throws BusinessDomainException
	 */
	public boolean checkattendance(Date effectiveDate, Date validDate)
			throws BusinessDomainException {
		Date validFrom = DateHelper.getFirstDayOfMonth(validDate);

		EEAbsentTimeTP[] fehlzeiten = getEEAbsentTimesTP(null,
				Restrictions.conjunction(
						Restrictions.le("effectivefrom", DateMapper.toString(effectiveDate)),
						Restrictions.ge("effectiveuntil", DateMapper.toString(effectiveDate)),
						Restrictions.le("validfrom",
								DateMapper.toString(DateHelper.getLastDayOfMonth(validFrom))),
						Restrictions.ge("validuntil", DateMapper.toString(validFrom)),
						Restrictions.eq("oidemployee", getObjectid())),
				true);

		// With no absence in the month, attendance is assumed.
		if (fehlzeiten.length == 0) {
			return true;
		} else {
			// A disqualifying absence anywhere in the month means no attendance, whatever the
			// other absences are.
			if (checkFehlzeiten(fehlzeiten, validFrom)) {
				if (fehlzeiten.length != 1) {
					Date tempDate = validFrom;
					Date endDate = DateHelper.getLastDayOfMonth(tempDate);
					boolean attendance = false;
					// Anwesenheit liegt vor, sobald ein Tag im Monat ohne kürzende Fehlzeit existiert
					while (DateHelper.beforeOrEqual(tempDate, endDate) && !attendance) {
						attendance = true;
						for (EEAbsentTimeTP eeATTP : fehlzeiten) {
							if (DateHelper.between(tempDate, eeATTP.getValidFrom(),
									eeATTP.getValidUntil())) {
								if (eeATTP.getEEAbsentTime().getAbsentTime()
										.getAbsentTimeTP(tempDate, tempDate)
										.getCutOfSocialInsuranceDays().value() != 0) {
									attendance = false;
								}
							}
						}
						tempDate = DateHelper.tomorrow(tempDate);
					}
					return attendance;
				} else {
					// A single absence matters only if it spans the whole month. A partial one
					// always leaves attendance days.
					if (!DateHelper.after(fehlzeiten[0].getValidFrom(), validFrom)
							&& !DateHelper.before(fehlzeiten[0].getValidUntil(),
									DateHelper.getLastDayOfMonth(validFrom))) {
						// The cut value is read with the month start as valid date, so a rule
						// change within the month is not considered here.
						return fehlzeiten[0].getEEAbsentTime().getAbsentTime()
								.getAbsentTimeTP(effectiveDate, validFrom).getCutOfSocialInsuranceDays()
								.value() == 0 ? true : false;
					} else {
						return true;
					}
				}
			} else {
				return false;
			}
		}
	}

	/**
	 * @return false, wenn eine der Fehlzeiten nach Ablauf des Zeitmonats kürzt oder
	 *         einen der relevanten Fehlzeitschlüssel hat
	 */
	private boolean checkFehlzeiten(EEAbsentTimeTP[] fehlzeiten, Date checkDate)
			throws BusinessDomainException {
		for (EEAbsentTimeTP eeATTP : fehlzeiten) {
			// The cut type is read as of the check date, which is the first of the month in
			// checkattendance.
			if (eeATTP.getEEAbsentTime().getAbsentTime().getAbsentTimeTP(checkDate, checkDate)
					.getCutOfSocialInsuranceDays() == CutOfSocialInsuranceDaysEnum.COSIDE_Kuerzung_nach_Ablauf_Zeitmonat) {
				return false;
			}
			// These absence keys always disqualify, independent of their cut setting.
			String[] relevanteFehlzeiten = { "BTV", "EZQ", "EZK", "FUQ" };
			String absentTimeKey = eeATTP.getEEAbsentTime().getAbsentTime()
					.getAbsentTimeKey();
			for (String fehlzeit : relevanteFehlzeiten) {
				if (StringMapper.equal(absentTimeKey, fehlzeit)) {
					return false;
				}
			}
		}
		return true;
	}

	private void createTaskReminderContact(EmployeeContact contact) {
		String reminderName = TaskReminderHelper
				.getIndividualMessageWithCompanyCodeAndPersonnelnumber(this,
						"gewünschte Kontaktaufnahme mit: ",
						contact.getAssignmentContact().getContactPerson());

		// Reminders are identified by name, so repeated journalizing or saving does not create
		// duplicates.
		if (!TaskReminderHelper.existsTaskReminder(reminderName)) {
			TaskReminderHelper.createTaskReminder(reminderName, contact.getTaskReminderDate(), "",
					SessionContext.getInstance().getSession().getUserCode());
		}
	}

	private void createTaskReminderNotes(EmployeeNote note) {

		String reminderName = TaskReminderHelper
				.getIndividualMessageWithCompanyCodeAndPersonnelnumber(this,
						"Notiz beachten zum Betreff: ",
						note.getAssignmentNote().getSubject());
		StringBuffer reminderNote = new StringBuffer();
		reminderNote.append("Datum: ")
				.append(DateMapper
						.toDDMMYYYYPointSeparationString(note.getAssignmentNote().getDate()))
				.append(" Ansprechpartner: ")
				.append(note.getAssignmentNote().getName()).append(" Notiz: ")
				.append(note.getAssignmentNote().getNote());

		if (!TaskReminderHelper.existsTaskReminder(reminderName)) {
			TaskReminderHelper.createTaskReminder(reminderName, note.getTaskReminderDate(),
					reminderNote.toString(),
					SessionContext.getInstance().getSession().getUserCode());
		}
	}

	private void createTaskReminderAgePartTime(Date journalTo) {

		String reminderName = TaskReminderHelper
				.getFixedMessageWithCompanyCodeAndPersonnelnumber(this,
						"Im Beginnmonat der ATZ-Freistellungsphase sind ggf. noch nicht verbeitragte Altwertguthaben als UV-Brutto zu verbeitragen");
		StringBuffer reminderNote = new StringBuffer();
		reminderNote.append("Bitte wenden Sie sich bei Fragen an Ihren Software-Partner");

		// The reminder date is the journalized date, so it falls in the month that triggered it.
		if (!TaskReminderHelper.existsTaskReminder(reminderName)) {
			TaskReminderHelper.createTaskReminder(reminderName, journalTo, reminderNote.toString(),
					SessionContext.getInstance().getSession().getUserCode());
		}
	}

	/**
	 * @param journalTo
	 * @return true, wenn im übergebenen, aktuellen Journalisierungsmonat der Beginnmonat der
	 *         Passivzeit liegt und noch nicht verbeitragte ATZ-Arbeitsguthaben / Zeitguthaben
	 *         vorhanden sind.
	 * @throws BusinessDomainException
	 */
	private boolean isAgePartTimeBeginPassivPeriod(Date journalTo)
			throws BusinessDomainException {
		boolean result = false;

		Insurance ins = getInsurance(journalTo, journalTo);
		// This applies only to person group 103 with block part-time, and only in the month whose
		// journalTo equals the start of the work exemption.
		if (ins.getPersonGroup() == 103) {
			if (ins.getTypeAgePartTime() == TypeAgePartTimeEnum.TOAPTE_BLOCKZEIT) {
				if (DateHelper.equal(ins.getBeginWorkExemption(), journalTo)) {
					ValuePosition[] vpArray = ValuePositionPersistencyManager.queryWithOutSort(
							Restrictions.conjunction(
									Restrictions.eq("oidemployee", getObjectid()),
									Restrictions.in("valuetypenumber",
											new String[] { Integer.toString(801165) }),
									Restrictions.le("effectivefrom",
											DateMapper.toString(journalTo)),
									Restrictions.ge("effectiveuntil",
											DateMapper.toString(journalTo)),
									Restrictions.le("validfrom",
											DateMapper
													.toString(DateHelper.getFirstDayOfMonth(
													journalTo))),
									Restrictions.ge("validuntil",
											DateMapper.toString(journalTo))));
					// Results of value type 801165 from the month start up to journalTo are
					// summed. A non-zero total means old credits still need contributions.
					BigDecimal oldAssets = BigDecimal.ZERO;
					for (ValuePosition vPos : vpArray) {
						oldAssets = oldAssets.add(vPos.getResult());
					}
					if (!BigDecimalMapper.isZero(oldAssets)) {
						result = true;
					}
				}
			}
		}
		return result;
	}

	/**
	 * @param journalTo
	 *            Valuierungsdatum
	 * @return true, wenn journalisiert werden soll
	 */
	private boolean isToJournalize(Date journalTo) {
		// A set valuation state journalizes unconditionally. Otherwise journalTo must be strictly
		// before both valuation dates, and an equal date blocks it.
		if (mStateOfValuation) {
			return true;
		}
		// journalTo < mValuateEffectivefrom UND journalTo < mValuateValidFrom
		return DateHelper.before(journalTo, mValuateEffectiveFrom)
				&& DateHelper.before(journalTo, mValuateValidFrom);
	}

	/**
	 * Schritt 3: ermittelt, ob eine Neuabrechnung notwendig ist, und trägt sie in toCalculate ein.
	 * 
	 * @param toCalculate
	 * @throws BusinessDomainException
	 */
	private void checkCalculationNecessary(List<EmployeeForCalculateStruct> toCalculate)
			throws BusinessDomainException {
		Date calculateUntil = getJournalizedUntil();

		CalculationBasic[] cBasics = CalculationBasicPersistencyManager.query(
				new Order[] { Order.asc("validfrom") },
				Restrictions.conjunction(
						Restrictions.eq("oidemployee", getObjectid()),
						Restrictions.ge("validfrom",
								DateMapper.toString(DateHelper.getFirstDayOfMonth(calculateUntil)))),
				true);

		// Only the earliest calculation basic from the journalized month on is checked, because
		// the query sorts by validfrom.
		if (cBasics.length > 0) {
			// Abrechnungsmerkmal mit validfrom im nächsten Monat oder zum künftigen Abrechnungsende
			Date futurecalculateUntil = PersonnelBasic.getPersonnelBasic()
					.getCalculationUntil(getJournalizedUntil());

			// A recalculation is triggered if that basic starts on the first of the next month or
			// at the future calculation end.
			if ((DateHelper.equal(cBasics[0].getValidFrom(),
					PDateHelper.getFirstDayNextMonth(calculateUntil))
					|| DateHelper.equal(cBasics[0].getValidFrom(), futurecalculateUntil))) {
				// The calculation start is the first day of the month after the basic's valid
				// date.
				toCalculate.add(new EmployeeForCalculateStruct(getObjectid(),
						DateMapper.toString(DateHelper
								.getFirstDayOfMonth(PDateHelper.getFirstDayNextMonth(
										cBasics[0].getValidFrom())))));
			}
		}

		// Wertpositionen mit Wertart 890100 im journalisierten Monat erfordern eine Neuabrechnung
		PersistencyDataSet valuePositionDatas = daoValueposition.getDataSet(null,
				Restrictions.conjunction(Restrictions.eq("oidemployee", getObjectid()),
						Restrictions.le("effectivefrom",
								DateMapper.toString(getJournalizedUntil())),
						Restrictions.ge("effectiveuntil", DateMapper
								.toString(DateHelper.getFirstDayOfMonth(getJournalizedUntil()))),
						Restrictions.le("validfrom", DateMapper.toString(getJournalizedUntil())),
						Restrictions.ge("validuntil", DateMapper
								.toString(DateHelper.getFirstDayOfMonth(getJournalizedUntil()))),
						Restrictions.eq("valuetypenumber", "890100")));
		// One matching row is enough. Recalculation then starts the day after the journalized
		// date.
		if (valuePositionDatas.hasNext()) {
			toCalculate.add(new EmployeeForCalculateStruct(getObjectid(), DateMapper
					.toString(DateHelper.tomorrow(getJournalizedUntil()))));
		}
	}

}
