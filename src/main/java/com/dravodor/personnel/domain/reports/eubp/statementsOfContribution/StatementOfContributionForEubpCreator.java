/*
 * Creates monthly contribution records (InsuranceDsbn) for one company over a date range, then
 * renders a report of the outcome. execute sets up the progress bar and calls
 * createInsuranceDsbns, which walks the range month by month. For each month it either skips the
 * month because records already exist, or builds records from a
 * StatementOfContributionReportDataSource. It sorts the successes, failures and skipped months
 * into the three m-fields, which are then handed to StatementOfContributionForEubpCreateReport.
 * createInsuranceDsbns must run before the report is built, because it is the only place those
 * fields are assigned, and the report URL is the one value sent back through the callback.
 */
package com.dravodor.personnel.domain.reports.eubp.statementsOfContribution;

import com.dravodor.base.callback.TransactionMode;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.dao.dcp.DataSourceFieldAccessor;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.personnel.domain.employee.paymentofcontributions.insurancedsbn.InsuranceDsbn;
import com.dravodor.personnel.domain.employee.paymentofcontributions.insurancedsbn.InsuranceDsbnPersistencyManager;
import com.dravodor.personnel.domain.eubp.mapper.EubpExceptionMapper;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.plant.emploffice.PlantEmploymentOffice;
import com.dravodor.personnel.domain.plant.emploffice.PlantEmploymentOfficePersistencyManager;
import com.dravodor.personnel.domain.reports.ReportFirstFilterStruct;
import com.dravodor.personnel.domain.reports.ReportSortStruct;
import com.dravodor.personnel.domain.reports.eubp.statementsOfContribution.StatementOfContributionForEubpCreateReportDataSource.EubpCreatedStatementsOfContribution;
import com.dravodor.personnel.domain.reports.eubp.statementsOfContribution.StatementOfContributionForEubpCreateReportDataSource.EubpCreatedStatementsOfContributionErrorBean;
import com.dravodor.personnel.domain.reports.statementofcontribution.StatementOfContributionHealthFundBean;
import com.dravodor.personnel.domain.reports.statementofcontribution.StatementOfContributionReportDataSource;
import com.dravodor.personnel.domain.reports.statementofcontribution.StatementOfContributionSummBean;
import com.dravodor.personnel.domain.reports.statementofcontribution.StatementOfContributionTypeEnum;
import com.dravodor.personnel.framework.Period;
import com.dravodor.personnel.framework.Periods;
import com.dravodor.personnel.framework.SpecialAccess;
import com.dravodor.personnel.servantimpl.employee.SpecialAccessPrintCommand;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.query.AllCallback;
import com.dravodor.serverbase.query.PutDataException;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

public class StatementOfContributionForEubpCreator extends SpecialAccessPrintCommand<ReportFileStructCallback>
{
	/**
	 * The company oid scopes every query below.
	 */
	private final String mOidPCompany;
	/**
	 * The date range is inclusive, and validFrom is moved back to the first day of its month
	 * before use.
	 */
	private final Date mValidFrom, mValidUntil;
	/**
	 * Set only by createInsuranceDsbns and null before that call. It holds one entry per employer
	 * number (getBbnrMandant) that received records, each listing the months created for it.
	 */
	private SortedSet<StatementOfContributionForEubpCreateReportDataSource.EubpCreatedStatementsOfContribution> mStatements;
	/**
	 * Failed months grouped by exception message, so an error that repeats yields one bean listing
	 * every month it hit.
	 */
	private SortedSet<StatementOfContributionForEubpCreateReportDataSource.EubpCreatedStatementsOfContributionErrorBean> mErrors;
	/**
	 * Newline-separated "from bis until" lines for months skipped because records already existed,
	 * or an empty string when there are none.
	 */
	private String mExistingPeriods;

	private EubpStatementOfContributionProgressbar mProgressbar;

	/**
	 * Runs in UPDATE transaction mode because execute creates records and may destroy them again.
	 */
	public StatementOfContributionForEubpCreator(
			AuthorizationToken token,
			ReportFileStructCallback callback,
			String oidPCompany,
			Date validFrom, Date validUntil)
	{
		super(token, callback, TransactionMode.UPDATE, true);
		mOidPCompany = oidPCompany;
		mValidFrom = validFrom;
		mValidUntil = validUntil;
	}

	@Override
	public void execute() throws BusinessDomainException, PutDataException
	{
		// The progress bar must exist before createInsuranceDsbns runs, since that method advances
		// it after each processed month.
		mProgressbar = new EubpStatementOfContributionProgressbar(getCallback());
		// Months that already have records leave the loop with continue before nextProcessed, so
		// the bar can stop short of the announced count.
		mProgressbar.nextStep(Step.CreateStatementsOfContribution, DateHelper.getDiffInMonths(mValidUntil, mValidFrom));
		createInsuranceDsbns(mOidPCompany, mValidFrom, mValidUntil, getSpecialAccess(), getCallback());
		StatementOfContributionForEubpCreateReport report = new StatementOfContributionForEubpCreateReport(
				getCallback(), getToken(),
				mOidPCompany,
				DateMapper.toDDMMYYYYPointSeparationString(mValidFrom),
				DateMapper.toDDMMYYYYPointSeparationString(mValidUntil),
				mStatements, mExistingPeriods, mErrors,
				mProgressbar);
		report.execute();
		// The generated report's URL is the single value returned to the caller.
		getCallback().putData(new String [] {report.getURL()});
	}

	private void createInsuranceDsbns(
			String oidPCompany, Date startDate, Date endDate,
			SpecialAccess specialAccess, AllCallback callback)
					throws BusinessDomainException
	{
		// Filters by company only; every other filter field is left empty.
		ReportFirstFilterStruct firstFilter = new ReportFirstFilterStruct(oidPCompany, "", "", "", "", "", "", "", "", "", "", "", "");
		// Working with first days keeps each pass aligned to a whole month. For example, a range
		// from mid-month M to the 10th of month M+1 processes M and M+1, then stops once validDate
		// reaches the first day of M+2.
		Date validDate = DateHelper.getFirstDayOfMonth(startDate);
		Map<String, EubpCreatedStatementsOfContribution> createdStatements = new HashMap<>();
		Map<String, EubpCreatedStatementsOfContributionErrorBean> createdErrors = new HashMap<>();
		Periods existingPeriods = new Periods();

		while (DateHelper.afterOrEqual(endDate, validDate))
		{
			// A month counts as existing when any record of the company has a zrbeg..zrend span
			// that contains the month's first day.
			InsuranceDsbn [] insuranceDsbns = InsuranceDsbnPersistencyManager.query(null,
					Restrictions.conjunction(new Criterion [] {
							Restrictions.eq("oidpcompany", oidPCompany),
							Restrictions.le("zrbeg", DateMapper.toString(validDate)),
							Restrictions.ge("zrend", DateMapper.toString(validDate))}));

			if (insuranceDsbns.length > 0)
			{
				existingPeriods.add(new Period(validDate, DateHelper.getLastDayOfMonth(validDate)));
				validDate = DateHelper.addMonths(validDate, 1);

				continue;
			}

			// Collects the records created for this month so they can be destroyed together if a
			// later row fails.
			List<InsuranceDsbn> statementsOfMonth = new LinkedList<InsuranceDsbn>();

			try
			{
				ArrayList<String> errorList = new ArrayList<String>();
				// Runs the contribution statement source for this single month, with from and to
				// both set to validDate. Problems it detects are gathered in errorList rather than
				// thrown.
				StatementOfContributionReportDataSource dataSource = new StatementOfContributionReportDataSource(
						callback, specialAccess, firstFilter, null, null, new ReportSortStruct [0],
						validDate, validDate,
						false, true, false, StatementOfContributionTypeEnum.SOCT_UebermitteltesBeitragssoll,
						errorList, null, false, false);

				// Turning the collected errors into an exception sends the month into the catch
				// blocks below before any record is built.
				if (!errorList.isEmpty()) throw EubpExceptionMapper.makeErrorInSocException(errorList);

				DataSourceFieldAccessor agBetriebsnummerAccessor = new DataSourceFieldAccessor("ag_betriebsnummer");
				DataSourceFieldAccessor kkBetriebsNrAccessor = new DataSourceFieldAccessor("kk_betriebs_nr");
				DataSourceFieldAccessor summBeanAccessor = new DataSourceFieldAccessor("subreport_summ_bean");
				DataSourceFieldAccessor healthFundBeanAccessor = new DataSourceFieldAccessor("subreport_health_fund_bean");
				DataSourceFieldAccessor rkHeaderAccessor = new DataSourceFieldAccessor("rk_header");

				// Each row yields at most one record, and only the first bean of each subreport
				// collection is read.
				while (dataSource.next())
				{
					@SuppressWarnings("unchecked")
					List<StatementOfContributionSummBean> summCollection =
							(List<StatementOfContributionSummBean>) dataSource.getFieldValue(summBeanAccessor);
					@SuppressWarnings("unchecked")
					List<StatementOfContributionHealthFundBean> healthFundCollection =
							(List<StatementOfContributionHealthFundBean>) dataSource.getFieldValue(healthFundBeanAccessor);

					StatementOfContributionSummBean socSummBean = summCollection.get(0);
					StatementOfContributionHealthFundBean healthFund0 = healthFundCollection.get(0);
					PCompany pCompany = dataSource.getPCompany();
					String agBetriebsNr = (String) dataSource.getFieldValue(agBetriebsnummerAccessor);
					// Resolves the plant through the employment-office entry for this employer
					// number that is valid on the month's first day.
					PlantEmploymentOffice [] plantEmploymentOffices = PlantEmploymentOfficePersistencyManager.query(
							null,
							Restrictions.conjunction(new Criterion [] {
									Restrictions.eq("EMPLOYERNUMBER", agBetriebsNr),
									Restrictions.le("validfrom", DateMapper.toString(validDate)),
									Restrictions.ge("validuntil", DateMapper.toString(validDate))}));

					// IllegalStateException is not a BusinessDomainException, so an ambiguous
					// plant aborts the whole run through the general catch instead of being
					// recorded as a month error.
					if (plantEmploymentOffices.length > 1)
					{
						throw new IllegalStateException("Es wurden mehrere S\u00e4tze Betriebsst\u00e4tte - Agentur f\u00fcr Arbeit gefunden. Betriebsnummer: "
								+ agBetriebsNr
								+ "; Datum: " + DateMapper.toDDMMYYYYPointSeparationString(validDate));
					}

					// Finding no entry is allowed; the record is then stored without a plant.
					Plant plant = plantEmploymentOffices.length > 0
							? plantEmploymentOffices[0].getPlant()
									: null;

							// Rows without a summary bean are skipped without creating a record.
							if (socSummBean != null)
							{
								InsuranceDsbn insuranceDsbn = new InsuranceDsbn();

								// The derived arguments work as follows: the U1 and U2 refunds are
								// added into one value; the total contribution minus the
								// st_beitrag sum is passed separately from that sum itself; each
								// health-fund rate is its percentage plus the additional dues; and
								// only the first character of rk_header is kept, so an empty
								// header throws and aborts the run. All other values are the plain
								// sums, the _bs sums, and getValue results for the same
								// contribution kinds.
								insuranceDsbn.setData(pCompany, plant, agBetriebsNr,
										(String) dataSource.getFieldValue(kkBetriebsNrAccessor),
										validDate, DateHelper.getLastDayOfMonth(validDate),
										toBigDecimal(socSummBean.getF_summe_kv_1000_beitrag()),
										toBigDecimal(socSummBean.getF_summe_kv_3000_beitrag()),
										toBigDecimal(socSummBean.getF_summe_pv_0001_beitrag()),
										toBigDecimal(socSummBean.getF_summe_rv_0100_beitrag()),
										toBigDecimal(socSummBean.getF_summe_kv_zusatzbeitrag()),
										toBigDecimal(socSummBean.getF_summe_av_0010_beitrag()),
										toBigDecimal(socSummBean.getF_summe_rv_0300_beitrag()),
										toBigDecimal(socSummBean.getF_summe_av_0050_beitrag()),
										toBigDecimal(socSummBean.getF_summe_av_0020_beitrag()),
										toBigDecimal(socSummBean.getF_summe_u1_beitrag()),
										toBigDecimal(socSummBean.getF_summe_u2_beitrag()),
										toBigDecimal(socSummBean.getF_summe_kv_6000_beitrag()),
										toBigDecimal(socSummBean.getF_summe_rv_0500_beitrag()),
										toBigDecimal(socSummBean.getF_summe_kv_frw_beitrag()),
										toBigDecimal(socSummBean.getF_summe_pv_frw_beitrag()),
										toBigDecimal(socSummBean.getF_summe_u1_erstattung()).
										add(toBigDecimal(socSummBean.getF_summe_u2_erstattung())),
										toBigDecimal(socSummBean.getF_summe_kv_fw_zusatzbeitrag()),
										BigDecimal.ZERO, BigDecimal.ZERO,
										toBigDecimal(socSummBean.getF_summe_beitrag()).
										subtract(toBigDecimal(socSummBean.getF_summe_st_beitrag())),
										BigDecimalMapper.toBigDecimal(healthFund0.getKv_1000_percentage()).
										add(BigDecimalMapper.toBigDecimal(healthFund0.getKv_additional_dues())),
										BigDecimalMapper.toBigDecimal(healthFund0.getKv_3000_percentage()).
										add(BigDecimalMapper.toBigDecimal(healthFund0.getKv_additional_dues())),
										((String) dataSource.getFieldValue(rkHeaderAccessor)).substring(0, 1),
										toBigDecimal(socSummBean.getF_summe_st_beitrag()),
										"",
										toBigDecimal(socSummBean.getF_summe_kv_1000_beitrag_bs()),
										toBigDecimal(socSummBean.getF_summe_kv_3000_beitrag_bs()),
										toBigDecimal(socSummBean.getF_summe_pv_0001_beitrag_bs()),
										toBigDecimal(socSummBean.getF_summe_rv_0100_beitrag_bs()),
										toBigDecimal(socSummBean.getF_summe_kv_zusatzbeitrag_bs()),
										toBigDecimal(socSummBean.getF_summe_av_0010_beitrag_bs()),
										toBigDecimal(socSummBean.getF_summe_rv_0300_beitrag_bs()),
										toBigDecimal(socSummBean.getF_summe_av_0050_beitrag_bs()),
										toBigDecimal(socSummBean.getF_summe_av_0020_beitrag_bs()),
										toBigDecimal(socSummBean.getF_summe_u1_beitrag_bs()),
										toBigDecimal(socSummBean.getF_summe_u2_beitrag_bs()),
										toBigDecimal(socSummBean.getF_summe_kv_6000_beitrag_bs()),
										toBigDecimal(socSummBean.getF_summe_rv_0500_beitrag_bs()),
										toBigDecimal(socSummBean.getF_summe_kv_frw_beitrag_bs()),
										toBigDecimal(socSummBean.getF_summe_pv_frw_beitrag_bs()),
										toBigDecimal(socSummBean.getF_summe_kv_fw_zusatzbeitrag_bs()),
										BigDecimal.ZERO, BigDecimal.ZERO,
										toBigDecimal(socSummBean.getF_summe_st_beitrag_bs()),
										getValue("kv_1000_beitrag", socSummBean),
										getValue("kv_3000_beitrag", socSummBean),
										getValue("pv_0001_beitrag", socSummBean),
										getValue("rv_0100_beitrag", socSummBean),
										getValue("kv_zusatzbeitrag", socSummBean),
										getValue("av_0010_beitrag", socSummBean),
										getValue("rv_0300_beitrag", socSummBean),
										getValue("av_0050_beitrag", socSummBean),
										getValue("av_0020_beitrag", socSummBean),
										getValue("u1_beitrag", socSummBean),
										getValue("u2_beitrag", socSummBean),
										getValue("kv_6000_beitrag", socSummBean),
										getValue("rv_0500_beitrag", socSummBean),
										getValue("kv_frw_beitrag", socSummBean),
										getValue("pv_frw_beitrag", socSummBean),
										getValue("kv_fw_zusatzbeitrag", socSummBean),
										BigDecimal.ZERO,
										BigDecimal.ZERO,
										getValue("st_beitrag", socSummBean)
										);
								statementsOfMonth.add(insuranceDsbn);
							}
				}
			}
			catch (BusinessDomainException e)
			{
				// Destroys this month's records so a failed month leaves nothing behind, while
				// earlier months keep theirs.
				for (InsuranceDsbn iDsbn : statementsOfMonth)
				{
					try
					{
						iDsbn.destroy();
					}
					catch (BusinessDomainException e1)
					{
						throw ExceptionMapper.makeApplicationException(e);
					}
				}

				// Cleared so the grouping loop after the try records no success for this month.
				statementsOfMonth.clear();

				// Keyed by message, so identical messages from different months share one bean
				// with one period per month.
				if (createdErrors.containsKey(e.getMessage()))
				{
					createdErrors.get(e.getMessage()).getPeriods().add(new Period(validDate, DateHelper.getLastDayOfMonth(validDate)));
				}
				else
				{
					EubpCreatedStatementsOfContributionErrorBean s = new EubpCreatedStatementsOfContributionErrorBean(new Periods(), e.getMessage());
					s.getPeriods().add(new Period(validDate, DateHelper.getLastDayOfMonth(validDate)));
					createdErrors.put(e.getMessage(), s);
				}
			}
			catch (Exception e)
			{
				// Any other failure removes this month's records and is rethrown, ending the loop;
				// records from earlier months are not destroyed here.
				for (InsuranceDsbn iDsbn : statementsOfMonth)
				{
					try
					{
						iDsbn.destroy();
					}
					catch (BusinessDomainException e1)
					{
						throw ExceptionMapper.makeApplicationException(e);
					}
				}
				throw ExceptionMapper.makeApplicationException(e);
			}

			// Groups by employer number, so a number that gets records in several months collects
			// one period per month.
			for (InsuranceDsbn iDsbn : statementsOfMonth)
			{
				if (createdStatements.containsKey(iDsbn.getBbnrMandant()))
				{
					createdStatements.get(iDsbn.getBbnrMandant()).getPeriods().add(new Period(validDate, DateHelper.getLastDayOfMonth(validDate)));
				}
				else
				{
					EubpCreatedStatementsOfContribution s = new EubpCreatedStatementsOfContribution(iDsbn.getBbnrMandant(), new Periods());
					s.getPeriods().add(new Period(validDate, DateHelper.getLastDayOfMonth(validDate)));
					createdStatements.put(iDsbn.getBbnrMandant(), s);
				}
			}

			// Months that failed with a BusinessDomainException also reach this point and count as
			// processed.
			validDate = DateHelper.addMonths(validDate, 1);
			mProgressbar.nextProcessed();
		}

		// Pushes the pending creations and deletions to the persistency session before the report
		// is built.
		SessionContext.getInstance().getPersistencySession().flush();

		// The TreeSets order the beans by their own natural ordering for the report.
		mStatements = new TreeSet<EubpCreatedStatementsOfContribution>(createdStatements.values());
		mErrors = new TreeSet<EubpCreatedStatementsOfContributionErrorBean>(createdErrors.values());

		StringBuilder stringBuilder = new StringBuilder();

		if (existingPeriods.isEmpty())
		{
			mExistingPeriods = "";
		}
		else
		{
			for (Period p : existingPeriods)
			{
				stringBuilder.append(p.getFromAsString() + " bis " + p.getUntilAsString() + "\n");
			}

			// Every line ends with a newline, and cutting the last character removes only the
			// trailing one: two periods give "A bis B\nC bis D". The isEmpty branch keeps
			// substring from being called with an end of -1.
			mExistingPeriods = stringBuilder.substring(0, stringBuilder.length() - 1);
		}
	}

	private static BigDecimal toBigDecimal(String string)
	{
		// Parses the beans' string amounts, giving comma and point as the two separator characters
		// to BigDecimalMapper.toBigDecimalZero.
		return BigDecimalMapper.toBigDecimalZero(string, ',', '.');
	}

	// Reads the _bivm, _bsvm and _diff getters of the given value by name and returns bivm - bsvm + diff
	private static BigDecimal getValue(String valueName, StatementOfContributionSummBean socSummBean) throws IOException
	{
		try
		{
			// getDeclaredMethod finds only getters declared on the bean's own runtime class, not
			// inherited ones.
			Method methodBivm = socSummBean.getClass().getDeclaredMethod("getF_summe_" + valueName + "_bivm");
			Method methodBsvm = socSummBean.getClass().getDeclaredMethod("getF_summe_" + valueName + "_bsvm");
			Method methodDiff = socSummBean.getClass().getDeclaredMethod("getF_summe_" + valueName + "_diff");
			BigDecimal bivm = toBigDecimal((String) methodBivm.invoke(socSummBean));
			BigDecimal bsvm = toBigDecimal((String) methodBsvm.invoke(socSummBean));
			BigDecimal diff = toBigDecimal((String) methodDiff.invoke(socSummBean));

			// For example, bivm 100, bsvm 80 and diff 5 give 100 - 80 + 5 = 25.
			return bivm.subtract(bsvm).add(diff);
		}
		catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e)
		{
			// A misspelled valueName surfaces here as NoSuchMethodException. The IOException names
			// the value and, since it is not a BusinessDomainException, aborts the run through the
			// general catch in createInsuranceDsbns.
			throw new IOException("valueName = " + valueName, e);
		}
	}
}
