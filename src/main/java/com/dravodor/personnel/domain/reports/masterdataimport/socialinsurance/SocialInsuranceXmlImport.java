/*
 * Turns the contribution rates and calculation figures from a parsed master-data file into dated
 * social insurance history entries, then schedules employee recalculations. importXml groups the
 * file's records by start date into a sorted map of Values, adds periods for the stored history
 * entries that are still valid, and fills gaps by carrying each part forward from the previous
 * period. fill then applies each period's figures to a copy of the entry and stores the copy only
 * if a compared value changed. Each stored period moves calculationDate back to the earliest such
 * start. createCalculations must run after importXml, because it schedules jobs only when
 * calculationDate is set.
 */
package com.dravodor.personnel.domain.reports.masterdataimport.socialinsurance;

import com.branerix.igf.core.scheduler.ExecutionGroup;
import com.branerix.igf.core.scheduler.PreferredScheduler;
import com.branerix.igf.core.scheduler.SchedulerService;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.PersistencySession;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.calculation.PermanentCalculationJob;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.global.masterdata.xmlimport.XmlImport;
import com.dravodor.personnel.domain.global.socialinsurance.SocialInsurance;
import com.dravodor.personnel.domain.global.socialinsurance.SocialInsurancePersistencyManager;
import com.dravodor.personnel.domain.global.socialinsurance.SocialInsuranceTP;
import com.dravodor.personnel.domain.global.socialinsurance.global.SocialInsuranceGlobal;
import com.dravodor.personnel.domain.global.socialinsurance.lawarea.SocialInsuranceLawArea;
import com.dravodor.personnel.domain.reports.Progressbar;
import com.dravodor.personnel.framework.basictypes.PDateHelper;
import com.dravodor.personnel.framework.mapper.PBigDecimalMapper;
import com.dravodor.serverbase.basictypes.VDate;

import de.gkv.masterdata.version1.Stammdatendatei;
import de.gkv.masterdata.version1.Stammdatendatei.BeitragssaetzeSv;
import de.gkv.masterdata.version1.Stammdatendatei.Rechengroessen;
import de.gkv.masterdata.version1.Stammdatendatei.Rechengroessen.Beitragsbemessungsgrenzen;
import de.gkv.masterdata.version1.Stammdatendatei.Rechengroessen.Beitragsbemessungsgrenzen.KvPv;
import de.gkv.masterdata.version1.Stammdatendatei.Rechengroessen.Beitragsbemessungsgrenzen.RvAlv;
import de.gkv.masterdata.version1.Stammdatendatei.Rechengroessen.Beitragsbemessungsgrenzen.RvKbs;
import de.gkv.masterdata.version1.Stammdatendatei.Rechengroessen.Bezugsgroesse;
import de.gkv.masterdata.version1.Stammdatendatei.Rechengroessen.Geringverdiener;
import de.gkv.masterdata.version1.Stammdatendatei.Rechengroessen.Jahresarbeitsentgeltgrenze;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Uses the master data and the mCreated counter from XmlImport, and counts one for each period
 * that fill stores.
 */
public class SocialInsuranceXmlImport extends XmlImport {

	/**
	 * The user id of this token is given to every scheduled recalculation job.
	 */
	private final AuthorizationToken mToken;

	/**
	 * Advanced once per period in importXml; createCalculations reports to the progress bar passed
	 * to it instead.
	 */
	private final Progressbar<?> mProgressBar;

	/**
	 * Factors used in fill: twelve scales each limit read from the file, and the fractions derive
	 * bases from the health and nursing basic amount.
	 */
	private static BigDecimal TWELVE = BigDecimal.valueOf(12);

	private static BigDecimal ZERO_TWO = new BigDecimal("0.2");

	private static BigDecimal ZERO_EIGHT = new BigDecimal("0.8");

	private static BigDecimal ZERO_ZEROFIVE = new BigDecimal("0.05");

	/**
	 * Stays null until fill stores a changed period, and then holds the earliest stored start, so
	 * createCalculations does nothing after an import that changed nothing.
	 */
	private Date calculationDate = null;

	public SocialInsuranceXmlImport(AuthorizationToken token, Progressbar<?> progressBar, Stammdatendatei stammdatendatei)
	{
		// The parent keeps the file, which createValuesMap reads as mMasterdata.
		super(stammdatendatei);
		mToken = token;
		mProgressBar = progressBar;
	}

	/**
	 * Gibt das Berechnungsdatum zurueck oder null, wenn keine Historieneintraege im Importierten angelegt wurden.
	 * ACHTUNG Ueber dieses Attribut wird das Scheduling der Neuberechnungen der Mitarbeiter gesteuert.
	 */
	public Date getCalculationDate()
	{
		return calculationDate;
	}

	/**
	 * Sets the start of the recalculations that createCalculations schedules.
	 */
	public void setCalculationDate(Date calculationDate)
	{
		this.calculationDate = calculationDate;
	}

	/**
	 * Erzeugt die Historieneintraege fuer die Importierten Daten.
	 */
	public void importXml() throws BusinessDomainException
	{
		// Keys are ascending start dates, so the loops below walk the periods in time order; an
		// empty file stores nothing and leaves calculationDate as it was.
		SortedMap<LocalDate, Values> valuesMap = createValuesMap();
		if (valuesMap.isEmpty())
		{
			return;
		}
		Set<LocalDate> gueltigAbSet = new HashSet<>(valuesMap.keySet());
		LocalDate minGueltigAb = getMin(gueltigAbSet);
		Date minValidFrom = PDateHelper.toDate(minGueltigAb);
		// The first day of last year: going back twelve months from any day in year Y lands in
		// year Y-1, and the first day of that year is taken.
		LocalDate dateOfcomparison = DateHelper.toLocalDate(DateHelper.getFirstDayOfYear(DateHelper.addMonths(DateHelper.today(), -12)));
		// If the file starts before that date, an empty period is inserted there so that it
		// inherits the earlier figures below; fill stores only periods starting on or after this
		// date, so this is the earliest period that can be saved.
		if (minGueltigAb.isBefore(dateOfcomparison) && valuesMap.get(dateOfcomparison) == null)
		{
			valuesMap.put(dateOfcomparison, new Values());
		}

		SocialInsurance socialInsurance = SocialInsurancePersistencyManager.getInstance();
		// Only stored entries still valid on or after the file's earliest date matter; they come
		// sorted by validFrom.
		List<SocialInsuranceTP> socialInsuranceTPs = getHistoryFrom(socialInsurance, minValidFrom);
		if (socialInsuranceTPs.isEmpty())
		{
			// With no stored history there is nothing to inherit from, so the first period must
			// bring both rates and figures or an IllegalStateException ends the import.
			checkGueltigAb(minGueltigAb, valuesMap);
		}
		for (SocialInsuranceTP siTP : socialInsuranceTPs)
		{
			// An entry that starts before the file's first date is keyed at that first date, so
			// every period of the map lies inside the file's range.
			LocalDate gueltigAb = DateHelper.toLocalDate(DateHelper.max(siTP.getValidFrom(), minValidFrom));
			Values values = valuesMap.get(gueltigAb);
			if (values == null)
			{
				values = new Values();
				valuesMap.put(gueltigAb, values);
			}
			// A copy, as for the other periods (fill makes it saveable): the stored entry stays in
			// the history, so that adding the copy cuts it at the new period instead of moving it.
			values.socialInsuranceTP = createCopy(siTP);
		}
		BeitragssaetzeSv beitragssaetzeSv = null;
		Rechengroessen rechengroessen = null;
		SocialInsuranceTP socialInsuranceTP = null;
		Values previous = null;
		// Carry-forward pass: a period lacking rates, figures or an entry takes those of the
		// period before it; for example, if period A brings both parts and a later period B only
		// rates, B reuses A's figures.
		for (Entry<LocalDate, Values> entry : valuesMap.entrySet())
		{
			LocalDate gueltigAb = entry.getKey();
			Values values = entry.getValue();
			if (values.beitragssaetzeSv == null)
			{
				values.beitragssaetzeSv = beitragssaetzeSv;
			}
			if (values.rechengroessen == null)
			{
				values.rechengroessen = rechengroessen;
			}
			if (values.socialInsuranceTP == null)
			{
				// Reached only for the first period when no stored history exists; an empty entry
				// starting at the earliest date is used as the base.
				if (socialInsuranceTP == null)
				{
					socialInsuranceTP = createSocialInsuranceTP(minValidFrom);
				}
				// The inherited entry is copied before fill has run, so a later period starts from
				// the stored values and gets the imported values only through the inherited rates
				// and figures.
				values.socialInsuranceTP = createCopy(socialInsuranceTP);
			}
			if (previous != null)
			{
				// Each period ends the day before the next one starts, so the periods follow one
				// another without gaps or overlaps.
				previous.until = DateHelper.yesterday(PDateHelper.toDate(gueltigAb));
			}
			beitragssaetzeSv = values.beitragssaetzeSv;
			rechengroessen = values.rechengroessen;
			socialInsuranceTP = values.socialInsuranceTP;
			previous = values;
		}
		// The map is not empty here, so previous is set, and the last period stays open up to the
		// maximum date.
		previous.until = VDate.getDateMax();

		// The total counts every period, including inserted ones and those added for stored
		// entries.
		mProgressBar.setTotal(valuesMap.size());
		for (Entry<LocalDate, Values> entry : valuesMap.entrySet())
		{
			LocalDate gueltigAb = entry.getKey();
			Values values = entry.getValue();
			// Runs only after the pass above has set every period's end date, which fill stores as
			// validUntil.
			fill(values.socialInsuranceTP, values, gueltigAb);
			mProgressBar.nextProcessed();
		}
	}

	/**
	 * Schedules one recalculation job for each employee whose last withdrawal date is after
	 * startDate, starting at calculationDate; when calculationDate is null nothing is scheduled
	 * and the progress bar is not touched.
	 */
	public void createCalculations(Progressbar<?> progressBar, Date startDate) throws BusinessDomainException
	{
		if (calculationDate != null)
		{
			PersistencySession context = SessionContext.getInstance().getPersistencySession();

			Employee[] employees = IEmployeePersistencyManager.getInstance().getAllEE();
			progressBar.setTotal(employees.length);
			for (Employee employee : employees)
			{
				// The progress total counts all employees, but only those passing this check
				// advance it.
				if (employee.isLastDateOfWithdrawalAfter(startDate))
				{
					// Beginn der Neuberechnung ggf. vom Mitarbeiter korrigieren lassen
					Date effectiveFrom = DateHelper.tomorrow(employee.getJournalizedUntil());
					Date validFrom = calculationDate;
					// The employee may shift both dates; index 0 is used as the effective start
					// and index 1 as the valid start of the job.
					Date[] dates = employee.checkAndCorrectStartOfCalculation(effectiveFrom, validFrom);
					// Dates are passed as ISO-8601 local date-time text in the server's default
					// time zone, since the job parameters are strings.
					String correctEffectiveFrom = LocalDateTime
					    .ofInstant(Instant.ofEpochMilli(dates[0].getTime()), ZoneId.systemDefault())
					    .toString();
					String correctValidFrom = LocalDateTime
					    .ofInstant(Instant.ofEpochMilli(dates[1].getTime()), ZoneId.systemDefault())
					    .toString();
					// The job identifies the employee by object id and domain key, and gets the
					// class name of this import as the origin of the recalculation.
					Map<String, String> parameters = new HashMap<>();
					parameters.put("oidEmployee", employee.getObjectid());
					parameters.put("effectiveFrom", correctEffectiveFrom);
					parameters.put("validFrom", correctValidFrom);
					parameters.put("classOfBasic", this.getClass().getName());
					parameters.put("suppliedDomainKey", employee.getDomainKey());// Mandant
					SchedulerService schedulerService = UtilitiesManager.getBean("schedulerService", SchedulerService.class);
					// Adds the job to the calculation scheduler and execution group, owned by the
					// importing user and described by the employee's scheduler description.
					schedulerService.addJob(
					    PreferredScheduler.CALCULATION,
					    ExecutionGroup.CALCULATION,
					    mToken.getUserId(),
					    employee.getSchedulerDescription().toString(),
					    PermanentCalculationJob.class,
					    parameters);
					// Flushes the session after each job, so pending changes are written before
					// the next employee is handled.
					context.flush();
					progressBar.nextProcessed();
				}
			}
		}
	}

	/**
	 * Returns the earliest date, or null for an empty set; importXml calls it only after checking
	 * that the map is not empty.
	 */
	private LocalDate getMin(Set<LocalDate> localDates)
	{
		LocalDate result = null;
		for (LocalDate localDate : localDates)
		{
			// Keeps the current result unless the new date is strictly earlier, so ties keep the
			// first one found.
			if ((result != null) && !localDate.isBefore(result))
			{
				continue;
			}
			result = localDate;
		}
		return result;
	}

	/**
	 * Writes one period's figures into its entry, derives the dependent values, and stores the
	 * entry only if it differs from its state before this call and starts on or after the first
	 * day of last year.
	 */
	private void fill(SocialInsuranceTP socialInsuranceTP, Values values, LocalDate gueltigAb) throws BusinessDomainException
	{
		Date gueltigAbDate = PDateHelper.toDate(gueltigAb);

		SocialInsuranceGlobal siGlobal = socialInsuranceTP.getGlobal();
		SocialInsuranceLawArea siWest = socialInsuranceTP.getLawAreaWest();
		SocialInsuranceLawArea siEast = socialInsuranceTP.getLawAreaEast();

		// Erzeuge ein Backup, um gegen neue Werte abzugleichen
		SocialInsuranceTP oldSocialInsuranceTP = createCopy(socialInsuranceTP);

		BeitragssaetzeSv beitragssaetzeSv = values.beitragssaetzeSv;
		if (beitragssaetzeSv != null)
		{
			// Rates are taken over as given, with no scaling; a missing rates record leaves all
			// these fields at their inherited values.
			siGlobal.setAverageGeneralContributionRateForAllowanceInPHI(beitragssaetzeSv.getKvAllgemein());
			siGlobal.setAverageReducedContributionRateForAllowanceInPHI(beitragssaetzeSv.getKvErmaessigt());
			siGlobal.setAdditionalDuesHI(beitragssaetzeSv.getKvDzban());
			siGlobal.setTotalContributionRateForPensionersInsurance(beitragssaetzeSv.getRvAllgemein());
			siGlobal.setTotalContributionRateForMinersPensionersInsurance(beitragssaetzeSv.getRvKnappschaftlich());
			siGlobal.setTotalContributionRateForUnemploymentInsurance(beitragssaetzeSv.getAlv());
			siGlobal.setTotalContributionRateForNursingInsurance(beitragssaetzeSv.getPvBasisbeitragssatz());
			siGlobal.setSurchargeNI(beitragssaetzeSv.getPvZuschlag());
			siGlobal.setBlanketContributionRateForHealthInsuranceConcerningLowIncomeEarners(beitragssaetzeSv.getKvPauschal());
			siGlobal.setBlanketContributionRateForPensionersInsuranceConcerningLowIncomeEarners(beitragssaetzeSv.getRvPauschalAg());
			siGlobal.setPercentInsolvencyAssessment(beitragssaetzeSv.getInsolvenzgeldumlage());
			siGlobal.setNursingInsuranceReduction(beitragssaetzeSv.getPvAbschlag());
			siGlobal.setEEratePensionInsurance(beitragssaetzeSv.getRvAnteilAn());
			siGlobal.setLumpsumMinijob(beitragssaetzeSv.getPauschalsteuerMinijob());
		}
		Rechengroessen rechengroessen = values.rechengroessen;
		if (rechengroessen != null)
		{
			Beitragsbemessungsgrenzen beitragsbemessungsgrenzen = rechengroessen.getBeitragsbemessungsgrenzen();
			if (beitragsbemessungsgrenzen != null)
			{
				List<KvPv> kvPvs = beitragsbemessungsgrenzen.getKvPv();
				for (KvPv kvPv : kvPvs)
				{
					// Limits are multiplied by twelve, so 5000 in the file becomes 60000; a record
					// marked "O" goes to the east law area, any other mark, null included, to the
					// west.
					BigDecimal value = kvPv.getValue().multiply(TWELVE);
					if ("O".equals(kvPv.getRechtskreis()))
					{
						siEast.setMaximumAssessableEarningsForHealthAndNursingInsurance(value);
					}
					else
					{
						siWest.setMaximumAssessableEarningsForHealthAndNursingInsurance(value);
					}
				}
				List<RvAlv> rvAlvs = beitragsbemessungsgrenzen.getRvAlv();
				for (RvAlv rvAlv : rvAlvs)
				{
					BigDecimal value = rvAlv.getValue().multiply(TWELVE);
					if ("O".equals(rvAlv.getRechtskreis()))
					{
						siEast.setMaximumAssessableEarningsForPensionersAndUnemploymentInsurance(value);
					}
					else
					{
						siWest.setMaximumAssessableEarningsForPensionersAndUnemploymentInsurance(value);
					}
				}
				List<RvKbs> rvKbss = beitragsbemessungsgrenzen.getRvKbs();
				for (RvKbs rvKbs : rvKbss)
				{
					BigDecimal value = rvKbs.getValue().multiply(TWELVE);
					if ("O".equals(rvKbs.getRechtskreis()))
					{
						siEast.setMaximumAssessableEarningsForMinersPensionersInsurance(value);
					}
					else
					{
						siWest.setMaximumAssessableEarningsForMinersPensionersInsurance(value);
					}
				}
			}
			// A record marked "O" sets only the east pension and unemployment basic amount; any
			// other record sets both west basic amounts and the east health and nursing basic
			// amount.
			List<Bezugsgroesse> bezugsgroessen = rechengroessen.getBezugsgroesse();
			for (Bezugsgroesse bezugsgroesse : bezugsgroessen)
			{
				BigDecimal value = bezugsgroesse.getValue();
				if ("O".equals(bezugsgroesse.getRechtskreis()))
				{
					siEast.setBasicAmountForPensionersAndUnemploymentInsurance(value);
				}
				else
				{
					siWest.setBasicAmountForHealthAndNursingInsurance(value);
					siWest.setBasicAmountForPensionersAndUnemploymentInsurance(value);
					siEast.setBasicAmountForHealthAndNursingInsurance(value);
				}
			}
			Jahresarbeitsentgeltgrenze jahresarbeitsentgeltgrenze = rechengroessen.getJahresarbeitsentgeltgrenze();
			if (jahresarbeitsentgeltgrenze != null)
			{
				String allgemeineJae = jahresarbeitsentgeltgrenze.getAllgemeineJae();
				// new BigDecimal throws on text that is not a number, which ends the import.
				BigDecimal value = toBigDecimal(allgemeineJae);
				siWest.setAnnualEarningsLimitHI(value);
				siEast.setAnnualEarningsLimitHI(value);
			}
			Geringverdiener geringverdiener = rechengroessen.getGeringverdiener();
			if (geringverdiener != null)
			{
				BigDecimal geringverdienergrenzeBerufsausbildung = geringverdiener.getGeringverdienergrenzeBerufsausbildung();
				// The same value is written to both law areas.
				siWest.setGeneralMarginalValueOfLowIncomeEarners(geringverdienergrenzeBerufsausbildung);
				siEast.setGeneralMarginalValueOfLowIncomeEarners(geringverdienergrenzeBerufsausbildung);
			}
			// Every derived basis here comes from the health and nursing basic amount of the same
			// law area: with 3000 it gives 600 at 0.2 and 2400 at 0.8.
			siWest.setMinimumCalculationBasisForContributionOfHealthAndNursingInsurance(siWest.getBasicAmountForHealthAndNursingInsurance().multiply(ZERO_TWO));
			siEast.setMinimumCalculationBasisForContributionOfHealthAndNursingInsurance(siEast.getBasicAmountForHealthAndNursingInsurance().multiply(ZERO_TWO));
			siWest.setMinimumCalculationBasisForContributionOfPensionersInsurance(siWest.getBasicAmountForHealthAndNursingInsurance().multiply(ZERO_EIGHT));
			siEast.setMinimumCalculationBasisForContributionOfPensionersInsurance(siEast.getBasicAmountForHealthAndNursingInsurance().multiply(ZERO_EIGHT));

			// With the same 3000, these bases are 600, the unemployment basis is 3000 itself, and
			// the retirement income limit below is 150 at 0.05.
			siWest.setCalculationBasisForContributionOfHealthAndNursingInsurance(siWest.getBasicAmountForHealthAndNursingInsurance().multiply(ZERO_TWO));
			siEast.setCalculationBasisForContributionOfHealthAndNursingInsurance(siEast.getBasicAmountForHealthAndNursingInsurance().multiply(ZERO_TWO));
			siWest.setCalculationBasisForContributionOfPensionersAndUnemploymentInsurance(siWest.getBasicAmountForHealthAndNursingInsurance().multiply(ZERO_TWO));
			siEast.setCalculationBasisForContributionOfPensionersAndUnemploymentInsurance(siEast.getBasicAmountForHealthAndNursingInsurance().multiply(ZERO_TWO));
			siWest.setCalculationBasisForContributionOfUnemploymentInsurance(siWest.getBasicAmountForHealthAndNursingInsurance());
			siEast.setCalculationBasisForContributionOfUnemploymentInsurance(siEast.getBasicAmountForHealthAndNursingInsurance());
			siWest.setMinimumIncomeLimitForContributionOfHealtAndNursingInsuranceConcerningRetirementIncome(siWest.getBasicAmountForHealthAndNursingInsurance().multiply(ZERO_ZEROFIVE));
			siEast.setMinimumIncomeLimitForContributionOfHealtAndNursingInsuranceConcerningRetirementIncome(siEast.getBasicAmountForHealthAndNursingInsurance().multiply(ZERO_ZEROFIVE));

			// BigDecimal.valueOf(55601, 2) is 556.01; it is set when the value is zero, or when it
			// is lower than that and the period starts in 2025 or later.
			if (siGlobal.getLowWageFrom().signum() == 0 || (siGlobal.getLowWageFrom().compareTo(BigDecimal.valueOf(55601, 2)) < 0 && gueltigAb.getYear() >= 2025))
			{
				siGlobal.setLowWageFrom(BigDecimal.valueOf(55601, 2));
			}

		}

		// Derives the remaining fields after all imported values are set, so the comparison below
		// sees the derived values too.
		socialInsuranceTP.calculationOfRemainingFields();

		// Check auf Basis der ermittelten vs. existierenden Werte.
		Date dateOfcomparison = DateHelper.getFirstDayOfYear(DateHelper.addMonths(DateHelper.today(), -12));
		// The comparison covers only the fields listed in the isEqual methods; a change in any
		// other field does not cause a save.
		if (!isEqual(socialInsuranceTP, oldSocialInsuranceTP) && DateHelper.afterOrEqual(gueltigAbDate, dateOfcomparison))
		{
			SocialInsurance socialInsurance = SocialInsurancePersistencyManager.getInstance();
			// The end date comes from the carry-forward pass in importXml, so the stored periods
			// join up without overlap.
			socialInsuranceTP.setValidUntil(values.until);
			socialInsuranceTP.makeSaveable();
			// A copy of an entry that started earlier than this period is added as a new history
			// entry starting here; an entry already starting here is replaced at its own effective
			// date.
			if (!DateHelper.equal(socialInsuranceTP.getValidFrom(), gueltigAbDate))
			{
				socialInsuranceTP.setValidFrom(gueltigAbDate);
				socialInsurance.addHistory(socialInsuranceTP, false);
			}
			else
			{
				socialInsurance.setHistory(socialInsuranceTP, false, socialInsuranceTP.getEffectiveFrom());
			}
			// Only stored periods move calculationDate, and it only moves earlier.
			calculationDate = PDateHelper.minIgnoringNulls(calculationDate, gueltigAbDate);
			mCreated++;
		}
	}

	/**
	 * True only if the global part and both law areas match in every compared field; evaluation
	 * stops at the first difference.
	 */
	private static boolean isEqual(SocialInsuranceTP siTP1, SocialInsuranceTP siTP2)
	{
		return isEqual(siTP1.getGlobal(), siTP2.getGlobal())
		    && isEqual(siTP1.getLawAreaWest(), siTP2.getLawAreaWest())
		    && isEqual(siTP1.getLawAreaEast(), siTP2.getLawAreaEast());
	}

	/**
	 * The list must follow the fields of the global copy; a field left out here would be copied
	 * but would never cause a save when it changes.
	 */
	private static boolean isEqual(SocialInsuranceGlobal siGlobal1, SocialInsuranceGlobal siGlobal2)
	{
		return isEqual(siGlobal1, siGlobal2, SocialInsuranceGlobal::getAverageGeneralContributionRateForAllowanceInPHI) &&
		    isEqual(siGlobal1, siGlobal2, SocialInsuranceGlobal::getEEaverageGeneralContributionRateForAllowanceInPHI) &&
		    isEqual(siGlobal1, siGlobal2, SocialInsuranceGlobal::getERaverageGeneralContributionRateForAllowanceInPHI) &&

		    isEqual(siGlobal1, siGlobal2, SocialInsuranceGlobal::getAverageReducedContributionRateForAllowanceInPHI) &&
		    isEqual(siGlobal1, siGlobal2, SocialInsuranceGlobal::getEEaverageReducedContributionRateForAllowanceInPHI) &&
		    isEqual(siGlobal1, siGlobal2, SocialInsuranceGlobal::getERaverageReducedContributionRateForAllowanceInPHI) &&

		    isEqual(siGlobal1, siGlobal2, SocialInsuranceGlobal::getTotalContributionRateForPensionersInsurance) &&
		    isEqual(siGlobal1, siGlobal2, SocialInsuranceGlobal::getEEtotalContributionRateForPI) &&
		    isEqual(siGlobal1, siGlobal2, SocialInsuranceGlobal::getERtotalContributionRateForPI) &&

		    isEqual(siGlobal1, siGlobal2, SocialInsuranceGlobal::getTotalContributionRateForUnemploymentInsurance) &&
		    isEqual(siGlobal1, siGlobal2, SocialInsuranceGlobal::getEEtotalContributionRateForUI) &&
		    isEqual(siGlobal1, siGlobal2, SocialInsuranceGlobal::getERtotalContributionRateForUI) &&

		    isEqual(siGlobal1, siGlobal2, SocialInsuranceGlobal::getTotalContributionRateForNursingInsurance) &&
		    isEqual(siGlobal1, siGlobal2, SocialInsuranceGlobal::getEEtotalContributionRateForNI) &&
		    isEqual(siGlobal1, siGlobal2, SocialInsuranceGlobal::getERtotalContributionRateForNI) &&

		    isEqual(siGlobal1, siGlobal2, SocialInsuranceGlobal::getTotalContributionRateForMinersPensionersInsurance) &&
		    isEqual(siGlobal1, siGlobal2, SocialInsuranceGlobal::getEEtotalContributionRateForMinersPI) &&
		    isEqual(siGlobal1, siGlobal2, SocialInsuranceGlobal::getERtotalContributionRateForMinersPI) &&

		    isEqual(siGlobal1, siGlobal2, SocialInsuranceGlobal::getBlanketContributionRateForHealthInsuranceConcerningLowIncomeEarners) &&
		    isEqual(siGlobal1, siGlobal2, SocialInsuranceGlobal::getEEblanketContributionRateForHIConcerningLowIncomeEarners) &&
		    isEqual(siGlobal1, siGlobal2, SocialInsuranceGlobal::getERblanketContributionRateForHIConcerningLowIncomeEarners) &&

		    isEqual(siGlobal1, siGlobal2, SocialInsuranceGlobal::getBlanketContributionRateForPensionersInsuranceConcerningLowIncomeEarners) &&
		    isEqual(siGlobal1, siGlobal2, SocialInsuranceGlobal::getEEblanketContributionRateForPIConcerningLowIncomeEarners) &&
		    isEqual(siGlobal1, siGlobal2, SocialInsuranceGlobal::getERblanketContributionRateForPIConcerningLowIncomeEarners) &&

		    isEqual(siGlobal1, siGlobal2, SocialInsuranceGlobal::getInsignificantMaximumLimitForLowIncomeEarnersAmount) &&
		    isEqual(siGlobal1, siGlobal2, SocialInsuranceGlobal::getMinimumCalculationBasisForLowIncomeEarnersAmount) &&
		    isEqual(siGlobal1, siGlobal2, SocialInsuranceGlobal::getFactorForFormula) &&
		    isEqual(siGlobal1, siGlobal2, SocialInsuranceGlobal::getLowWageFrom) &&
		    isEqual(siGlobal1, siGlobal2, SocialInsuranceGlobal::getLowWageUntil) &&
		    isEqual(siGlobal1, siGlobal2, SocialInsuranceGlobal::getSurchargeNI) &&
		    isEqual(siGlobal1, siGlobal2, SocialInsuranceGlobal::getEESurchargeNI) &&
		    isEqual(siGlobal1, siGlobal2, SocialInsuranceGlobal::getERSurchargeNI) &&
		    isEqual(siGlobal1, siGlobal2, SocialInsuranceGlobal::getSurchargeHI) &&
		    isEqual(siGlobal1, siGlobal2, SocialInsuranceGlobal::getEESurchargeHI) &&
		    isEqual(siGlobal1, siGlobal2, SocialInsuranceGlobal::getERSurchargeHI) &&
		    isEqual(siGlobal1, siGlobal2, SocialInsuranceGlobal::getSurchargeUI) &&
		    isEqual(siGlobal1, siGlobal2, SocialInsuranceGlobal::getEESurchargeUI) &&
		    isEqual(siGlobal1, siGlobal2, SocialInsuranceGlobal::getERSurchargeUI) &&
		    isEqual(siGlobal1, siGlobal2, SocialInsuranceGlobal::getSurchargePI) &&
		    isEqual(siGlobal1, siGlobal2, SocialInsuranceGlobal::getEESurchargePI) &&
		    isEqual(siGlobal1, siGlobal2, SocialInsuranceGlobal::getERSurchargePI) &&
		    isEqual(siGlobal1, siGlobal2, SocialInsuranceGlobal::getPercentInsolvencyAssessment) &&
		    isEqual(siGlobal1, siGlobal2, SocialInsuranceGlobal::getAdditionalDues) &&
		    isEqual(siGlobal1, siGlobal2, SocialInsuranceGlobal::getDebtLimit) &&
		    isEqual(siGlobal1, siGlobal2, SocialInsuranceGlobal::getAdditionalDuesHI) &&
		    isEqual(siGlobal1, siGlobal2, SocialInsuranceGlobal::getAdditionalDuesKVDR) &&
		    isEqual(siGlobal1, siGlobal2, SocialInsuranceGlobal::getAdditionalDuesHIEE) &&
		    isEqual(siGlobal1, siGlobal2, SocialInsuranceGlobal::getAdditionalDuesHIER) &&
		    isEqual(siGlobal1, siGlobal2, SocialInsuranceGlobal::getFactorForFormulaTransition) &&
		    isEqual(siGlobal1, siGlobal2, SocialInsuranceGlobal::getNursingInsuranceReduction) &&
		    isEqual(siGlobal1, siGlobal2, SocialInsuranceGlobal::getEEratePensionInsurance) &&
		    isEqual(siGlobal1, siGlobal2, SocialInsuranceGlobal::getLumpsumMinijob);

	}

	/**
	 * Compares the law-area fields that createCopy passes to the law-area constructor.
	 */
	private static boolean isEqual(SocialInsuranceLawArea siLawArea1, SocialInsuranceLawArea siLawArea2)
	{
		return isEqual(siLawArea1, siLawArea2, SocialInsuranceLawArea::getBasicAmountForHealthAndNursingInsurance) &&
		    isEqual(siLawArea1, siLawArea2, SocialInsuranceLawArea::getBasicAmountForHealthAndNursingInsurance) &&
		    isEqual(siLawArea1, siLawArea2, SocialInsuranceLawArea::getBasicAmountForPensionersAndUnemploymentInsurance) &&
		    isEqual(siLawArea1, siLawArea2, SocialInsuranceLawArea::getMaximumAssessableEarningsForHealthAndNursingInsurance) &&
		    isEqual(siLawArea1, siLawArea2, SocialInsuranceLawArea::getMaximumAssessableEarningsForPensionersAndUnemploymentInsurance) &&
		    isEqual(siLawArea1, siLawArea2, SocialInsuranceLawArea::getMaximumAssessableEarningsForMinersPensionersInsurance) &&
		    isEqual(siLawArea1, siLawArea2, SocialInsuranceLawArea::getMinimumCalculationBasisForContributionOfHealthAndNursingInsurance) &&
		    isEqual(siLawArea1, siLawArea2, SocialInsuranceLawArea::getMinimumCalculationBasisForContributionOfPensionersInsurance) &&
		    isEqual(siLawArea1, siLawArea2, SocialInsuranceLawArea::getCalculationBasisForContributionOfHealthAndNursingInsurance) &&
		    isEqual(siLawArea1, siLawArea2, SocialInsuranceLawArea::getCalculationBasisForContributionOfPensionersAndUnemploymentInsurance) &&
		    isEqual(siLawArea1, siLawArea2, SocialInsuranceLawArea::getCalculationBasisForContributionOfUnemploymentInsurance) &&
		    isEqual(siLawArea1, siLawArea2, SocialInsuranceLawArea::getGeneralMarginalValueOfLowIncomeEarners) &&
		    isEqual(siLawArea1, siLawArea2, SocialInsuranceLawArea::getMinimumIncomeLimitForContributionOfHealtAndNursingInsuranceConcerningRetirementIncome) &&
		    isEqual(siLawArea1, siLawArea2, SocialInsuranceLawArea::getAnnualEarningsLimitHI);
	}

	/**
	 * Lets the comparisons take a getter method reference for any part type.
	 */
	private static interface GetBigDecimalFunction<T>
	{

		BigDecimal getBigDecimal(T t);
	}

	/**
	 * Reads the same field from both objects and compares the two values.
	 */
	private static <T> boolean isEqual(T t1, T t2, GetBigDecimalFunction<T> f)
	{
		return isEqual(f.getBigDecimal(t1), f.getBigDecimal(t2));
	}

	/**
	 * The value comparison is delegated to PBigDecimalMapper, so every field comparison follows
	 * its rules.
	 */
	private static boolean isEqual(BigDecimal bigDecimal1, BigDecimal bigDecimal2)
	{
		return PBigDecimalMapper.isEqual(bigDecimal1, bigDecimal2);
	}

	/**
	 * Builds a new entry with the same periods and fresh copies of the global part and both law
	 * areas, so changes to the copy leave the source entry untouched.
	 */
	private static SocialInsuranceTP createCopy(SocialInsuranceTP socialInsuranceTP)
	{
		SocialInsuranceTP copy = socialInsuranceTP.createNew();
		copy.setEffectiveFrom(socialInsuranceTP.getEffectiveFrom());
		copy.setEffectiveUntil(socialInsuranceTP.getEffectiveUntil());
		copy.setValidFrom(socialInsuranceTP.getValidFrom());
		copy.setValidUntil(socialInsuranceTP.getValidUntil());
		copy.setGlobal(createCopy(socialInsuranceTP.getGlobal()));
		copy.setLawAreaWest(createCopy(socialInsuranceTP.getLawAreaWest()));
		copy.setLawAreaEast(createCopy(socialInsuranceTP.getLawAreaEast()));
		// Copies come back read-only; fill makes one saveable just before storing it.
		copy.makeReadOnly();
		return copy;
	}

	/**
	 * Arguments follow the order of the law-area constructor; the list must change with that
	 * constructor.
	 */
	private static SocialInsuranceLawArea createCopy(SocialInsuranceLawArea siLawArea)
	{
		return new SocialInsuranceLawArea(
		    siLawArea.getBasicAmountForHealthAndNursingInsurance(),
		    siLawArea.getBasicAmountForPensionersAndUnemploymentInsurance(),
		    siLawArea.getMaximumAssessableEarningsForHealthAndNursingInsurance(),
		    siLawArea.getMaximumAssessableEarningsForPensionersAndUnemploymentInsurance(),
		    siLawArea.getMaximumAssessableEarningsForMinersPensionersInsurance(),
		    siLawArea.getMinimumCalculationBasisForContributionOfHealthAndNursingInsurance(),
		    siLawArea.getMinimumCalculationBasisForContributionOfPensionersInsurance(),
		    siLawArea.getCalculationBasisForContributionOfHealthAndNursingInsurance(),
		    siLawArea.getCalculationBasisForContributionOfPensionersAndUnemploymentInsurance(),
		    siLawArea.getCalculationBasisForContributionOfUnemploymentInsurance(),
		    siLawArea.getGeneralMarginalValueOfLowIncomeEarners(),
		    siLawArea.getMinimumIncomeLimitForContributionOfHealtAndNursingInsuranceConcerningRetirementIncome(),
		    siLawArea.getAnnualEarningsLimitHI());
	}

	/**
	 * The argument order must match the global constructor exactly, since neighboring arguments
	 * have the same type and a swap would not fail to compile.
	 */
	private static SocialInsuranceGlobal createCopy(SocialInsuranceGlobal siGlobal)
	{
		SocialInsuranceGlobal copy = new SocialInsuranceGlobal(
		    siGlobal.getAverageGeneralContributionRateForAllowanceInPHI(),
		    siGlobal.getEEaverageGeneralContributionRateForAllowanceInPHI(),
		    siGlobal.getERaverageGeneralContributionRateForAllowanceInPHI(),

		    siGlobal.getAverageReducedContributionRateForAllowanceInPHI(),
		    siGlobal.getEEaverageReducedContributionRateForAllowanceInPHI(),
		    siGlobal.getERaverageReducedContributionRateForAllowanceInPHI(),

		    siGlobal.getTotalContributionRateForPensionersInsurance(),
		    siGlobal.getEEtotalContributionRateForPI(),
		    siGlobal.getERtotalContributionRateForPI(),

		    siGlobal.getTotalContributionRateForUnemploymentInsurance(),
		    siGlobal.getEEtotalContributionRateForUI(),
		    siGlobal.getERtotalContributionRateForUI(),

		    siGlobal.getTotalContributionRateForNursingInsurance(),
		    siGlobal.getEEtotalContributionRateForNI(),
		    siGlobal.getERtotalContributionRateForNI(),

		    siGlobal.getTotalContributionRateForMinersPensionersInsurance(),
		    siGlobal.getEEtotalContributionRateForMinersPI(),
		    siGlobal.getERtotalContributionRateForMinersPI(),

		    siGlobal.getBlanketContributionRateForHealthInsuranceConcerningLowIncomeEarners(),
		    siGlobal.getEEblanketContributionRateForHIConcerningLowIncomeEarners(),
		    siGlobal.getERblanketContributionRateForHIConcerningLowIncomeEarners(),

		    siGlobal.getBlanketContributionRateForPensionersInsuranceConcerningLowIncomeEarners(),
		    siGlobal.getEEblanketContributionRateForPIConcerningLowIncomeEarners(),
		    siGlobal.getERblanketContributionRateForPIConcerningLowIncomeEarners(),

		    siGlobal.getInsignificantMaximumLimitForLowIncomeEarnersAmount(),
		    siGlobal.getMinimumCalculationBasisForLowIncomeEarnersAmount(),
		    siGlobal.getFactorForFormula(),
		    siGlobal.getLowWageFrom(),
		    siGlobal.getLowWageUntil(),

		    siGlobal.getSurchargeNI(),
		    siGlobal.getEESurchargeNI(),
		    siGlobal.getERSurchargeNI(),

		    siGlobal.getSurchargeHI(),
		    siGlobal.getEESurchargeHI(),
		    siGlobal.getERSurchargeHI(),

		    siGlobal.getSurchargeUI(),
		    siGlobal.getEESurchargeUI(),
		    siGlobal.getERSurchargeUI(),

		    siGlobal.getSurchargePI(),
		    siGlobal.getEESurchargePI(),
		    siGlobal.getERSurchargePI(),

		    siGlobal.getPercentInsolvencyAssessment(),
		    siGlobal.getAdditionalDues(),
		    siGlobal.getDebtLimit(),
		    siGlobal.getAdditionalDuesHI(),
		    siGlobal.getAdditionalDuesKVDR(),
		    siGlobal.getAdditionalDuesHIEE(),
		    siGlobal.getAdditionalDuesHIER(),
		    siGlobal.getFactorForFormulaTransition(),
		    siGlobal.getNursingInsuranceReduction(),
		    siGlobal.getEEratePensionInsurance(),
		    siGlobal.getLumpsumMinijob());

		return copy;
	}

	/**
	 * Holds one period: the file records starting on its date, the entry to be filled, and the
	 * period's last day.
	 */
	private class Values
	{
		private BeitragssaetzeSv beitragssaetzeSv;

		private Rechengroessen rechengroessen;

		private SocialInsuranceTP socialInsuranceTP;

		private Date until;
	}

	/**
	 * Groups the file's rates and figures by start date; a date may have only one of the two,
	 * which importXml later fills by carrying forward.
	 */
	private SortedMap<LocalDate, Values> createValuesMap()
	{
		SortedMap<LocalDate, Values> valuesMap = new TreeMap<>();
		for (BeitragssaetzeSv beitragssaetzeSv : mMasterdata.getBeitragssaetzeSv())
		{
			LocalDate gueltigAb = toLocalDate(beitragssaetzeSv.getGueltigAb());
			// A date seen for the first time gets an empty Values, so rates and figures with the
			// same date end up in the same period.
			Values values = valuesMap.computeIfAbsent(gueltigAb, x -> new Values());
			if (values.beitragssaetzeSv != null)
			{
				// Two rate records with the same start date stop the import, because it would be
				// unclear which one applies.
				throw new IllegalStateException("Zum Datum " + gueltigAb + " gibt es mehrere Beitragssätze.");
			}
			values.beitragssaetzeSv = beitragssaetzeSv;
		}
		for (Rechengroessen rechengroessen : mMasterdata.getRechengroessen())
		{
			LocalDate gueltigAb = toLocalDate(rechengroessen.getGueltigAb());
			Values values = valuesMap.computeIfAbsent(gueltigAb, x -> new Values());
			if (values.rechengroessen != null)
			{
				throw new IllegalStateException("Zum Datum " + gueltigAb + " gibt es mehrere Rechengrößen.");
			}
			values.rechengroessen = rechengroessen;
		}
		return valuesMap;
	}

	private static LocalDate toLocalDate(XMLGregorianCalendar xmlGregorianCalendar)
	{
		// The calendar's own time zone is kept, and only the date part is used as the key.
		return xmlGregorianCalendar.toGregorianCalendar().toZonedDateTime().toLocalDate();
	}

	/**
	 * Throws NumberFormatException for text that is not a number and NullPointerException for
	 * null.
	 */
	private static BigDecimal toBigDecimal(String s)
	{
		return new BigDecimal(s);
	}

	/**
	 * The new entry has only its start set; fill supplies all figures.
	 */
	private static SocialInsuranceTP createSocialInsuranceTP(Date minValidFrom)
	{
		SocialInsuranceTP socialInsuranceTP = new SocialInsuranceTP();
		socialInsuranceTP.setValidFrom(minValidFrom);
		return socialInsuranceTP;
	}

	/**
	 * Returns the stored entries whose validUntil is on or after the given date, ascending by
	 * validFrom.
	 */
	private static List<SocialInsuranceTP> getHistoryFrom(SocialInsurance socialInsurance, Date validDate)
	{
		List<SocialInsuranceTP> result = new ArrayList<>();
		for (SocialInsuranceTP socialInsuranceTP : socialInsurance.getHistory().getAll())
		{
			// Entries that ended before the given date are left out, since the import does not
			// touch them.
			if (DateHelper.beforeOrEqual(validDate, socialInsuranceTP.getValidUntil()))
			{
				result.add(socialInsuranceTP);
			}
		}
		result.sort((siTP1, siTP2) -> DateHelper.compare(siTP1.getValidFrom(), siTP2.getValidFrom()));
		return result;
	}

	/**
	 * Expects the date to be a key of the map; it checks that the first period, which has nothing
	 * to inherit, has both parts.
	 */
	private static void checkGueltigAb(LocalDate gueltigAb, Map<LocalDate, Values> valuesMap)
	{
		Values values = valuesMap.get(gueltigAb);
		if (values.beitragssaetzeSv == null)
		{
			throw new IllegalStateException("Zum Datum " + gueltigAb + " gibt Rechengrößen, aber keine Beitragssätze.");
		}
		if (values.rechengroessen == null)
		{
			throw new IllegalStateException("Zum Datum " + gueltigAb + " gibt Beitragssätze, aber keine Rechengrößen.");
		}
	}

}
