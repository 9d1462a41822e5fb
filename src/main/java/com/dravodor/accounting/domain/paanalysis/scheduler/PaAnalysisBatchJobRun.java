/*
 * Runs a payment analysis for one accounting company as a batch job. For each chosen personal
 * account, for each chosen account association, or, when nothing is chosen, for every main account
 * plus company totals, it computes payment-practice, turnover and dunning values per financial
 * period and payment forecasts per open item, then writes a protocol report as a PDF. execute
 * drives three stages (accounts, associations, company), flushing and committing the update
 * transaction after each account and after each stage, and opening a fresh one each time except
 * after the last. The stages share the filtered period array, the session id stamped on records
 * made in this run, the current transaction status and the protocol counters that the report
 * prints at the end. Callers construct the object, call execute once, then read getResultURL.
 */
package com.dravodor.accounting.domain.paanalysis.scheduler;

import com.branerix.igf.core.util.PersistableEnumUtils;
import com.dravodor.accounting.domain.documenttype.DocumentCategoryType;
import com.dravodor.accounting.domain.dunningletter.DunningLetter;
import com.dravodor.accounting.domain.dunningletter.DunningLetterPersistencyManager;
import com.dravodor.accounting.domain.dunningletter.DunningLetterSession;
import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.domain.financialyear.FinancialPeriod;
import com.dravodor.accounting.domain.invoiceallocation.AllocationAmount;
import com.dravodor.accounting.domain.invoiceallocation.InvoiceAllocationType;
import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocation;
import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocationPersistencyManager;
import com.dravodor.accounting.domain.nominalledger.balance.Balances;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntryPersistencyManager;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBasePersistencyManager;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
import com.dravodor.accounting.domain.openitem.OpenAmounts;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.OpenItemDiscountManager;
import com.dravodor.accounting.domain.openitem.OpenItemManager;
import com.dravodor.accounting.domain.openitem.OpenItemPersistencyManager;
import com.dravodor.accounting.domain.openitem.OpenItemType;
import com.dravodor.accounting.domain.paanalysis.PaAnalysisData;
import com.dravodor.accounting.domain.paanalysis.PaAnalysisDataPersistencyManager;
import com.dravodor.accounting.domain.paanalysis.PaAnalysisDataRecordTypeEnum;
import com.dravodor.accounting.domain.paanalysis.PaAnalysisOptions;
import com.dravodor.accounting.domain.paanalysis.PaAnalysisOptionsPersistencyManager;
import com.dravodor.accounting.domain.paanalysis.PaAnalysisOverdue;
import com.dravodor.accounting.domain.paanalysis.PaAnalysisOverduePersistencyManager;
import com.dravodor.accounting.domain.paanalysis.PaAnalysisPaymentExpectation;
import com.dravodor.accounting.domain.paanalysis.PaAnalysisPaymentExpectationPersistencyManager;
import com.dravodor.accounting.domain.paanalysis.PaAnalysisPaymentPractice;
import com.dravodor.accounting.domain.paanalysis.PaAnalysisPaymentPracticePersistencyManager;
import com.dravodor.accounting.domain.paanalysis.PaAnalysisPresetData;
import com.dravodor.accounting.domain.paanalysis.PaAnalysisProtocolHelper;
import com.dravodor.accounting.domain.paanalysis.PaAnalysisValues;
import com.dravodor.accounting.domain.personalaccount.Customer;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociation;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociationPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.balance.PersonalAccountBalanceManager;
import com.dravodor.accounting.paanalysis.CalcMethodPayDaysEnum;
import com.dravodor.accounting.paanalysis.RecalculationEnum;
import com.dravodor.accounting.persistency.nlentry.NlentryContainer;
import com.dravodor.accounting.persistency.openitem.OpenitemContainer;
import com.dravodor.accounting.persistency.paanalysisdata.PaanalysisdataContainer;
import com.dravodor.accounting.persistency.paanalysispayexp.PaanalysispayexpContainer;
import com.dravodor.accounting.persistency.paanalysispaypra.PaanalysispaypraContainer;
import com.dravodor.accounting.persistency.persaccasso.PersaccassoContainer;
import com.dravodor.accounting.persistency.personalaccount.PersonalaccountContainer;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.PersistencySession;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.persistency.criterion.SubSelect;
import com.dravodor.base.persistency.criterion.Subqueries;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.service.ApplicationServiceAdapter;
import com.dravodor.base.service.TransactionalServiceAdapter;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.domain.protocolreports.PresetProtocolReportContainer;
import com.dravodor.framework.domain.protocolreports.PresetProtocolReportDataSource;
import com.dravodor.framework.domain.reports.JasperReportCompiler;
import com.dravodor.framework.domain.reports.JasperReportManager;
import com.dravodor.framework.domain.reports.PrintJob;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.language.LanguageManager;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.query.PutDataException;

import java.io.File;
import java.math.BigDecimal;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperReport;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.TransactionStatus;

public class PaAnalysisBatchJobRun
{
	/**
	 * Used only for debug output: progress through the account list and the average time spent per
	 * analysed account.
	 */
	private static Logger LOGGER = LoggerFactory.getLogger(PaAnalysisBatchJobRun.class.getName());

	// ---------------------------------------------------------------------
	// Declaration of instance variables.
	// ---------------------------------------------------------------------

	private final AuthorizationToken mToken;
	/**
	 * Persistence context taken from the application service adapter in execute; every flush in
	 * the analysis goes through it, so no analysis method can run before execute has set it.
	 */
	private PersistencySession mContext;
	/**
	 * Print job type passed to the report engine; execute switches it to ADHOCKEEPAFTERPRINTING
	 * when the run fails, so the failed run's protocol is printed with that type.
	 */
	protected PrintJob.PrintJobType mPrintJobType;
	/**
	 * File name prefix of the protocol PDF handed to the report manager.
	 */
	protected static String PDFFILE_PROTOCOL_PREFIX = "PPR";
	private TransactionalServiceAdapter mTxAdapter;
	private ApplicationServiceAdapter mApplAdapter;
	/**
	 * Status of the update transaction currently open; each commit is followed by
	 * getUpdateTransaction, so this always refers to the newest transaction, and the rollback in
	 * execute acts on that one only.
	 */
	private TransactionStatus mTxStatus;
	private final PaAnalysisPresetData mPresetData;
	/**
	 * Periods of the preset financial year, end periods excluded, that start no later than the
	 * preset period; filled in execute and looped over by every stage.
	 */
	private FinancialPeriod[] mFinPeriods;
	/**
	 * Fictive interest rate from the company finance setup, written into the values of every
	 * period that has at least one qualifying payment.
	 */
	private BigDecimal mInterestRate;
	/**
	 * Report language: the context language when one is found for the given oid, otherwise the
	 * company default language.
	 */
	private Language mLanguage;
	/**
	 * Localized time taken once at construction and printed on the protocol, so it shows when the
	 * job object was created rather than when the report was written.
	 */
	private final String mPrintTime;
	/**
	 * Message texts for the protocol; execute adds the exception text when a stage fails.
	 */
	private List<String> mProtocolMessages;
	/**
	 * Location of the protocol PDF, set in the finally block of execute.
	 */
	private URL mResultURL;

	/**
	 * Taken from the same clock read as the session id; payment forecasts use it as the earliest
	 * date at which a cash discount is evaluated.
	 */
	private Date mCurrentDate; // current date
	/**
	 * Start time of an account loop, read only when debug logging is on; the average-time log line
	 * divides the elapsed time by the number of accounts done.
	 */
	private long mCurrentMillis; // current milliseconds to calculate the running time
	/**
	 * Stamped on every PaAnalysisData built in this run; analyseSinglePA reuses a stored record
	 * carrying this id instead of computing it again, so an account reached twice in one run, for
	 * example through an association, is analysed once.
	 */
	private String mSessionID; // used to prevent recalculation in one session


	// Protocol counters
	private int mNumberOfAnalysedCustomers = 0;
	/**
	 * Period counters rise only when a period is actually recalculated for an account, not when
	 * stored values are reused.
	 */
	private int mNumberOfAnalysedCustPeriods = 0;
	private int mNumberOfAnalysedSuppliers = 0;
	private int mNumberOfAnalysedSuppPeriods = 0;
	/**
	 * Rises once per association processed; mNumberOfPAsInAssociations adds the full account count
	 * of each association, child accounts included.
	 */
	private int mNumberOfAnalysedAssociations = 0;
	private int mNumberOfPAsInAssociations = 0;
	/**
	 * Counts qualifying payment allocations and down-payment matches found in recalculated
	 * periods.
	 */
	private int mNumberOfAnalysedPayments = 0;
	/**
	 * Counts open items for which a forecast was built; accounts forecasted again through an
	 * association are counted again.
	 */
	private int mNumberOfOpenItemPaymForcasts = 0;
	/**
	 * Set only when the company stage ran, so the protocol can report that company sums exist.
	 */
	private boolean mHasCompanySummations = false;

	// ---------------------------------------------------------------------
	// Construction
	// ---------------------------------------------------------------------

	/** run the payment analysis as batch job
	 *
	 * @param token user information for protocol purposes
	 * @param preset preset data of the analysis
	 * @param oidGlobalLanguage oid of the context language, if null uses the default language
	 * @param printJobType print job type of the protocol report
	 */
	public PaAnalysisBatchJobRun(final AuthorizationToken token, final PaAnalysisPresetData preset, final String oidGlobalLanguage, final PrintJob.PrintJobType printJobType)
	{
		// The class has no superclass of its own, so this calls the Object constructor.
		super();

		// set start parameters
		mToken = token;
		// The preset supplies the company, financial year, period, selections, recalculation mode
		// and inclusion flags read throughout the run.
		mPresetData = preset;

		// get language
		mLanguage = LanguageManager.getInstance().getLanguage(oidGlobalLanguage);
		// When no language is found for the given oid, the company's default language is used
		// instead.
		if (mLanguage == null)
		{
			mLanguage = preset.getAccountingCompany().getDefaultLanguage();
		}

		// Captured here, before execute, and used unchanged on the protocol.
		mPrintTime = VDate.getCurrentLocalizedTime();
		mPrintJobType = printJobType;

		// Prepares the message list, the session id and the current date; all three must exist
		// before execute runs.
		init();
	}


	// *********************************************************************
	// *
	// * Private Methods
	// *
	// *********************************************************************

	/** init protocol variables
	 *
	 */
	private void init()
	{
		mProtocolMessages = new ArrayList<String>();

		// One clock read yields both the session id and the current date, so both describe the
		// same instant.
		final long sessionID = System.currentTimeMillis();
		mSessionID = String.valueOf(sessionID);
		mCurrentDate = new Date(sessionID);
	}


	/** start the PaAnalysis calculation job
	 *
	 * @throws BusinessDomainException
	 * @throws PutDataException
	 */
	public void execute() throws BusinessDomainException, PutDataException
	{
		// A failure in any stage is added to the protocol, rolled back and rethrown; the finally
		// block prints the protocol in both cases, so a failed run still produces a report.
		try
		{
			mTxAdapter = new TransactionalServiceAdapter();
			mApplAdapter = new ApplicationServiceAdapter();
			// Opens the first update transaction; every stage ends by committing it and, except
			// the last, opening a new one.
			mTxStatus = mTxAdapter.getUpdateTransaction();
			mApplAdapter.beginUpdateService();
			mContext = mApplAdapter.getContext();

			// End periods of the year are left out before the date filter below.
			final FinancialPeriod[] finPeriods = mPresetData.getFinancialYear().getFinancialPeriodsWithoutEndPeriods();

			// consider only the date range requested
			final List<FinancialPeriod> finPerList = new ArrayList<>();
			// Keeps periods starting on or before the preset period's start. Example: monthly
			// periods January to December with March chosen keeps January, February and March, so
			// earlier periods are analysed too.
			for (final FinancialPeriod financialPeriod : finPeriods)
			{
				if (DateHelper.beforeOrEqual(financialPeriod.getValidFrom(),
					mPresetData.getFinancialPeriod().getValidFrom()))
				{
					finPerList.add(financialPeriod);
				}
			}
			// The array is sized to the filtered list, so it may be empty, in which case no period
			// records are written in any stage.
			mFinPeriods = new FinancialPeriod[finPerList.size()];
			finPerList.toArray(mFinPeriods);
			// Read once, so every period of every account in this run gets the same rate.
			mInterestRate = mPresetData.getAccountingCompany().getFinanceSetup().getFictiveInterestRate();

			// Must run before the analysis so the company has analysis options; it only touches an
			// options object when none is found.
			checkOptions();

			// analyse all PAs if requested
			analysePersonalAccounts();
			// Stage one results are flushed and committed, then a new transaction is opened for
			// the association stage.
			mContext.flush();
			mTxAdapter.commit(mTxStatus);
			mTxStatus = mTxAdapter.getUpdateTransaction();

			// analyse all PA-Associations if requested
			analysePaAssociations();
			// Same commit and reopen after the association stage.
			mContext.flush();
			mTxAdapter.commit(mTxStatus);
			mTxStatus = mTxAdapter.getUpdateTransaction();

			// Analyse the whole company in single PA analysis presets
			if ((mPresetData.getCustomers() == null || mPresetData.getCustomers().length == 0)
				&& (mPresetData.getSuppliers() == null || mPresetData.getSuppliers().length == 0)
				&& (mPresetData.getPaAssociations() == null || mPresetData.getPaAssociations().length == 0))
			{
				// Company sums run only when no customers, suppliers or associations were chosen,
				// i.e. when stage one analysed all main accounts of the company.
				analyseCompany();
				mHasCompanySummations = true;
			}
			// The final commit opens no new transaction.
			mContext.flush();
			mTxAdapter.commit(mTxStatus);
		} catch (RuntimeException | BusinessDomainException | PutDataException e)
		{
			// The exception text becomes a protocol message so the report shows why the run
			// stopped.
			mProtocolMessages.add(ExceptionMapper.toString(e));
			// The failed run's protocol uses this print job type instead of the one given to the
			// constructor.
			this.mPrintJobType = PrintJob.PrintJobType.ADHOCKEEPAFTERPRINTING;
			ExceptionMapper.printException(e);
			// mTxStatus is null only if getting the first transaction failed; otherwise the newest
			// transaction is rolled back, while transactions committed earlier in the run stay
			// committed.
			if (mTxStatus != null)
			{
				mTxAdapter.rollbackOnException(mTxStatus, e);
			}
			// The original exception is rethrown unchanged after the report type switch.
			throw e;
		} finally
		{
			// Runs after success and after failure; the resulting URL is only reachable through
			// getResultURL.
			mResultURL = printProtocolReport();
		}

	}


	/** analyse personal accounts that appears in the preset two lists:
	 *  List of customers or List of suppliers or None
	 *
	 * @throws BusinessDomainException
	 * @throws PutDataException
	 */
	private void analysePersonalAccounts() throws BusinessDomainException, PutDataException
	{
		// check if user has chosen personal accounts to analyse
		if ((mPresetData.getCustomers() != null && mPresetData.getCustomers().length > 0)
			|| (mPresetData.getSuppliers() != null && mPresetData.getSuppliers().length > 0))
		{
			// combine two arrays of personal accounts to one PA array
			PersonalAccount[] paAccounts = new PersonalAccount[0];
			// Explicit selection: customers come first and suppliers are appended behind them.
			if (mPresetData.getCustomers() != null && mPresetData.getCustomers().length > 0)
			{
				paAccounts = mPresetData.getCustomers();
			}

			if (mPresetData.getSuppliers() != null && mPresetData.getSuppliers().length > 0)
			{
				// At this point paAccounts holds either the chosen customers or the initial empty
				// array.
				if (paAccounts != null && paAccounts.length > 0)
				{
					final PersonalAccount[] temp = new PersonalAccount[paAccounts.length
						+ mPresetData.getSuppliers().length];
					// Example: three customers and two suppliers give a five-element array,
					// indexes 0 to 2 customers and 3 to 4 suppliers.
					System.arraycopy(paAccounts, 0, temp, 0, paAccounts.length);
					System.arraycopy(mPresetData.getSuppliers(), 0, temp, paAccounts.length,
						mPresetData.getSuppliers().length);
					paAccounts = temp;
				} else
				{
					paAccounts = mPresetData.getSuppliers();
				}
			}

			// Used only as the total in the debug progress line.
			final int rowCount = paAccounts.length;
			int counter = 0;

			// if debug enabled
			if (LOGGER.isDebugEnabled())
			{
				mCurrentMillis = System.currentTimeMillis();
			}

			// loop over all accounts to be analysed
			for (final PersonalAccount pa : paAccounts)
			{
				// Account counters count each account once, however many of its periods are
				// recalculated.
				if (pa.isCustomer())
				{
					mNumberOfAnalysedCustomers++;
				} else
				{
					mNumberOfAnalysedSuppliers++;
				}

				// loop over all periods to be analysed
				for (final FinancialPeriod finPeriod : mFinPeriods)
				{
					// analyseSinglePA decides per period, from the recalculation mode, whether
					// stored values are reused or rebuilt; its return value is not needed here.
					analyseSinglePA(pa, finPeriod, mPresetData.getRecalculation());
				}

				// fill payment expectation for single PA
				fillPaymentExpectationForSinglePA(pa);

				// Forecasts are rebuilt once per account after all its periods, since they are per
				// open item rather than per period.
				counter++;
				// Commit every analysed PA to commit the objects to DB.
				mContext.flush();

				// Committing after every account keeps each account's results in its own
				// transaction; a later failure rolls back only the transaction open at that
				// moment.
				mTxAdapter.commit(mTxStatus);
				mTxStatus = mTxAdapter.getUpdateTransaction();

				// if debug enabled
				if (LOGGER.isDebugEnabled())
				{
					final String debKred = (pa.isCustomer()) ? "Debitor" : "Kreditor";

					LOGGER.debug("number of analysed personal accounts: {} of {}, current pa = {} ({})",
						new Object[]
						{	counter, rowCount, pa.getCode(), debKred});

					// Average over the accounts done so far: 5000 ms after 4 accounts logs 1250.
					// counter is at least 1 here, so there is no division by zero.
					LOGGER.debug("average time to analyse one personal account: {} ms",
						(System.currentTimeMillis() - mCurrentMillis) / counter);
				}
			}
		} else
		{
			// If presetData has a list of paAssociations, the personal accounts are analysed per association
			if (mPresetData.getPaAssociations() != null && mPresetData.getPaAssociations().length > 0)
			{
				// With associations chosen, their accounts are analysed by analysePaAssociations
				// instead of here.
				return;
			}

			// use full filter
			final Criterion filter = getFilterPersonalAccounts();
			// Sorted on the iscustomer column descending, then by account code.
			final Order[] sort =
			{Order.desc("iscustomer"), Order.asc("code")};

			// get row count
			final int rowCount = PersonalAccountPersistencyManager.getRowCount(filter);
			int counter = 0;

			// read objectid column only
			final String[] oidPAs = new String[rowCount];
			// Only the object id of each row is kept from this data set.
			final PersistencyDataSet dataSet = PersonalAccountPersistencyManager.getDataSet(sort, filter);

			int count = 0;
			// All object ids are read before any account is analysed, so the per-account commits
			// in the next loop run only after this data set has been fully consumed.
			while (dataSet.hasNext())
			{
				final PersonalaccountContainer paCont = (PersonalaccountContainer) dataSet.getNext();

				oidPAs[count] = paCont.getObjectid();
				count++;
			}

			// if debug enabled
			if (LOGGER.isDebugEnabled())
			{
				mCurrentMillis = System.currentTimeMillis();
			}

			for (int i = 0; i < oidPAs.length; i++)
			{
				// load the personal account by its objectid
				final PersonalAccount pa = PersonalAccountPersistencyManager.getPersonalAccount(oidPAs[i]);

				if (pa.isCustomer())
				{
					mNumberOfAnalysedCustomers++;
				} else
				{
					mNumberOfAnalysedSuppliers++;
				}

				// loop over all periods to be analysed
				for (final FinancialPeriod finPeriod : mFinPeriods)
				{
					// Same per-period handling as in the explicit-selection branch.
					analyseSinglePA(pa, finPeriod, mPresetData.getRecalculation());
				}

				// fill payment expectation for single PA
				fillPaymentExpectationForSinglePA(pa);

				counter++;
				// Commit every analysed PA to commit the objects to DB.
				mContext.flush();

				// Same per-account commit as in the explicit-selection branch.
				mTxAdapter.commit(mTxStatus);
				mTxStatus = mTxAdapter.getUpdateTransaction();

				// if debug enabled
				if (LOGGER.isDebugEnabled())
				{
					final String debKred = (pa.isCustomer()) ? "Debitor" : "Kreditor";

					LOGGER.debug("number of analysed personal accounts: {} of {}, current pa = {} ({})",
						new Object[]
						{	counter, rowCount, pa.getCode(), debKred});

					LOGGER.debug("average time to analyse one personal account: {} ms",
						(System.currentTimeMillis() - mCurrentMillis) / counter);
				}
			}
		}

	}


	/** analyse single personal account per financial period
	 *
	 * 1) see if record exists in PaAnalysisData_T and fill PaAnalysisValues
	 * 2) calculate analysis values new if necessary
	 *
	 * @param pa personal account to be analysed
	 * @param finPeriod finanical period for the analysis
	 * @param calcMode recalculation mode
	 * @return paanalysis values for the period
	 * @throws BusinessDomainException
	 */
	private PaAnalysisValues analyseSinglePA(final PersonalAccount pa, final FinancialPeriod finPeriod,
		final RecalculationEnum calcMode) throws BusinessDomainException
	{
		// A null account or period returns null, which association callers treat as nothing to
		// add.
		if (pa != null && finPeriod != null)
		{
			// select PaAnalysisData for PA and FinancialPeriod
			final PaAnalysisData pp = PaAnalysisDataPersistencyManager.getAnalysisDataForPersAcc(pa, finPeriod);

			// if PpAnalysisData is persisted and its from the current session
			if (pp != null && pp.getSessionID().equals(mSessionID))
			{
				// A record written earlier in this same run is reused whatever the recalculation
				// mode, so an account reached again is never recomputed or deleted twice.
				final PaAnalysisValues paAnalysisValues = new PaAnalysisValues();
				fillPaAnalysisValues(paAnalysisValues, pp);
				return paAnalysisValues;
			} else
			{
				// If flag for recalculation is set to "no", return existing record without update
				if (calcMode == RecalculationEnum.RECE_NO)
				{
					// RECE_NO returns a stored record from any earlier run unchanged; without a
					// stored record the code falls through and calculates one.
					if (pp != null)
					{
						final PaAnalysisValues paAnalysisValues = new PaAnalysisValues();
						fillPaAnalysisValues(paAnalysisValues, pp);
						return paAnalysisValues;
					}
				} else
				{
					// If flag for recalculation is set to "only for period P",...
					if (calcMode == RecalculationEnum.RECE_PERIODONLY)
					{
						// ...we don't do anything for other periods than P
						if (!finPeriod.equals(mPresetData.getFinancialPeriod()))
						{
							// but we react if there is no record existing
							if (pp != null)
							{
								// RECE_PERIODONLY behaves like RECE_NO for every period other than
								// the preset one.
								final PaAnalysisValues paAnalysisValues = new PaAnalysisValues();
								fillPaAnalysisValues(paAnalysisValues, pp);
								return paAnalysisValues;
							}
						} else
						{
							// Delete old data for requested period P
							PaAnalysisDataPersistencyManager.deleteAnalysisDataForPersAcc(pa, finPeriod);
							// For the preset period both the analysis record and its
							// payment-practice rows are deleted and flushed before the new ones
							// are created.
							PaAnalysisPaymentPracticePersistencyManager.deletePaymentPracticeForPersAcc(pa, finPeriod);
							mContext.flush();
						}
					} else
					{
						// calculate all records for all requested periods
						if (calcMode == RecalculationEnum.RECE_UNTILPERIOD)
						{
							// Delete old data for all requested periods
							PaAnalysisDataPersistencyManager.deleteAnalysisDataForPersAcc(pa, finPeriod);
							// RECE_UNTILPERIOD deletes and recalculates every period in
							// mFinPeriods; any other mode value deletes nothing and still
							// recalculates.
							PaAnalysisPaymentPracticePersistencyManager.deletePaymentPracticeForPersAcc(pa, finPeriod);
							mContext.flush();
						}
					}
				}
			}

			// check if personal account is blocked
			if (mPresetData.getInclLockedAccounts() == false
				&& (pa.getStop() == true || (pa.isCustomer() && ((Customer) pa).getDeliveryStop() == true)))
			{
				// Accounts with the stop flag, or customers with delivery stop, are skipped unless
				// locked accounts are included. The check follows the deletions, so in a
				// recalculation mode a blocked account's records for that period are removed and
				// none are written back.
				return null; // Exit from calculation
			}

			// new calculation was requested
			final PaAnalysisValues paAnalysisValues = new PaAnalysisValues();

			// 1.1 Payment Practice
			fillPaymentPracticeForSinglePA(paAnalysisValues, pa, finPeriod);

			// 1.2 Turnover data
			fillTurnoverDataForSinglePA(paAnalysisValues, pa, finPeriod);

			// create new paAnalysis
			new PaAnalysisData(mSessionID, mPresetData.getAccountingCompany(), null, pa,
				mPresetData.getFinancialYear(), finPeriod, PaAnalysisDataRecordTypeEnum.PERSONALACCOUNT, false,
				paAnalysisValues);

			// For protocol increase counters
			if (pa.isCustomer())
			{
				// Reached only on a real recalculation, so reused periods never raise the period
				// counters.
				mNumberOfAnalysedCustPeriods++;
			} else
			{
				mNumberOfAnalysedSuppPeriods++;
			}

			// and flush it to database
			mContext.flush();

			// The freshly computed values are returned so association callers can add them into
			// their per-period sums.
			return paAnalysisValues;
		}

		return null;
	}


	/**
	 * @param paAnalysisValues
	 * @param pa
	 * @param finPeriod
	 */
	private void fillPaymentPracticeForSinglePA(final PaAnalysisValues paAnalysisValues, final PersonalAccount pa,
		final FinancialPeriod finPeriod)
	{
		// Reset at the start; only the down-payment pass sets it to true, when at least one down
		// payment was matched to a request.
		paAnalysisValues.setContainsDownPayment(false);

		// filter for open item allocations for PA in time period
		Criterion oiaFilter;
		// Allocations of this account dated within the period and financial year, of type DONE or
		// NOTDONE, that are linked to a payment receipt.
		oiaFilter = Restrictions.conjunction(new Criterion[]
		{
			// filter personal account
			Restrictions.eq("oidpersonalacc", pa.getObjectid()),
			// filter allocation date within the period
			Restrictions.ge("allocationdate", DateMapper.toString(finPeriod.getValidFrom())),
			Restrictions.le("allocationdate", DateMapper.toString(finPeriod.getValidUntil())),
			Restrictions.eq("oidfinancialyear", mPresetData.getFinancialYear().getObjectid()),
			Restrictions
				.in(
					"allocationtype",
					new String[]
					{PersistableEnumUtils.toSQLPropertyValue(InvoiceAllocationType.DONE),
						PersistableEnumUtils.toSQLPropertyValue(InvoiceAllocationType.NOTDONE)}), Restrictions.isNotNull("oidpayreceipt")});

		// 1.1.1 get payments from open item allocations
		final OpenItemAllocation[] oiAllocation = OpenItemAllocationPersistencyManager.getOpenItemAllocations(
			oiaFilter);
		// Each qualifying allocation amount adds to the running sums in paAnalysisValues and
		// creates one payment-practice detail row for the period.
		for (int i = 0; i < oiAllocation.length; i++)
		{
			final AllocationAmount[] allocations = oiAllocation[i].getAllocationAmounts();
			for (int j = 0; j < allocations.length; j++)
			{
				// skip receipt partial amount allocation
				if (oiAllocation[i].getPaymentReceipt() != null
					&& !isPaymentReceipt(allocations[j].getOpenItem().getOpenItemType())
					// skip 0 payments
					&& !BigDecimalMapper.isZeroOrNull(allocations[j].getBaseSettlementAmount()))
				{
					// Rows are made only for amounts that settle an open item other than a payment
					// or receipt and have a non-zero settlement; the payment or receipt side of
					// the allocation is skipped.
					final PaAnalysisPaymentPractice paymentPractice = new PaAnalysisPaymentPractice(
						mPresetData.getAccountingCompany(), null, pa, mPresetData.getFinancialYear(), finPeriod,
						PaAnalysisDataRecordTypeEnum.PERSONALACCOUNT);

					// get payment receipt date
					final OpenItem openItemPR = oiAllocation[i].getPaymentReceipt().getOpenItem();
					final OpenItem openItem = allocations[j].getOpenItem();
					paymentPractice.setOpenItem(openItem);
					// The document date of the receipt's open item is the payment date for all day
					// counts and discount checks below.
					final Date paymentDate = openItemPR.getDocumentDate();

					// Credit-side amounts get factor -1, so their settlement, weighted days and
					// discounts subtract from the sums; unweighted day counts are summed without
					// the factor.
					BigDecimal factor = BigDecimal.ONE;
					if (!allocations[j].getIsDebit())
					{
						factor = factor.negate();
					}

					// calculate number of days1 between payment date and invoice date
					final BigDecimal numberOfDays1 = BigDecimal.valueOf(DateHelper.compareDate(paymentDate,
						openItem.getDocumentDate()));
					// Days1 runs between the payment date and the invoice document date. Example:
					// settlement 1000 on the debit side with a day count of 12 gives weightedPA1 =
					// 1000 × 12 × 1 = 12000; on the credit side it would be -12000.
					paymentPractice.setNumberOfDays1(numberOfDays1);
					paAnalysisValues.setNumberOfDays1(paAnalysisValues.getNumberOfDays1().add(numberOfDays1));
					// The weight stays zero when either the amount or the day count is zero.
					BigDecimal weightedPA1 = BigDecimal.ZERO;
					if (!BigDecimalMapper.isZeroOrNull(allocations[j].getBaseSettlementAmount())
						&& !BigDecimalMapper.isZeroOrNull(numberOfDays1))
					{
						weightedPA1 = allocations[j].getBaseSettlementAmount().multiply(numberOfDays1).multiply(factor);
					}
					paymentPractice.setWeightedPA1_BC(weightedPA1);

					// calculate number of days2 between payment date and due date
					final BigDecimal numberOfDays2 = BigDecimal.valueOf(DateHelper
						.compareDate(paymentDate, openItem.getDueDate()));
					// Days2 uses the open item's due date instead of its document date; its weight
					// follows the same rule as days1.
					paymentPractice.setNumberOfDays2(numberOfDays2);
					paAnalysisValues.setNumberOfDays2(paAnalysisValues.getNumberOfDays2().add(numberOfDays2));
					BigDecimal weightedPA2 = BigDecimal.ZERO;
					if (!BigDecimalMapper.isZeroOrNull(allocations[j].getBaseSettlementAmount())
						&& !BigDecimalMapper.isZeroOrNull(numberOfDays2))
					{
						weightedPA2 = allocations[j].getBaseSettlementAmount().multiply(numberOfDays2).multiply(factor);
					}
					paymentPractice.setWeightedPA2_BC(weightedPA2);

					if (!oiAllocation[i].getPaymentReceipt().equals(allocations[j]))
					{
						paAnalysisValues.setNumberOfPayments(paAnalysisValues.getNumberOfPayments().add(BigDecimal.ONE));
						mNumberOfAnalysedPayments++;
					}

					// The latest payment date wins; because afterOrEqual accepts ties, on equal
					// dates the amount read later replaces the earlier one.
					if (paAnalysisValues.getLastPaymentDate() == null
						|| DateHelper.afterOrEqual(paymentDate, paAnalysisValues.getLastPaymentDate()))
					{
						paAnalysisValues.setLastPaymentDate(paymentDate);
						// The last payment amount is the receipt's full original base amount, not
						// just the part settled on this open item.
						paAnalysisValues.setLastPaymentBC(openItemPR.getBaseOriginalAmount());

						// set last payment transaction
						final PersonalAccountEntry paEntryPR = openItemPR.getOriginalPaEntry();
						// Transaction details are set only when the receipt has an original entry
						// with a transaction; otherwise the previous values stay.
						if (paEntryPR != null && paEntryPR.getTransaction() != null)
						{
							paAnalysisValues.setOIDLastPaymentTransaction(paEntryPR.getTransaction().getObjectid());
							paAnalysisValues.setLastPaymentTransactType(paEntryPR.getTransaction().getTransactionType());
						}
					}
					// The settlement was already checked to be non-zero, so the payment sum
					// changes for every row created.
					paAnalysisValues.setSumPayments(paAnalysisValues.getSumPayments().add(
						BigDecimalMapper.toBigDecimal(allocations[j].getBaseSettlementAmount()).multiply(factor)));
					paAnalysisValues.setSumWeightedPayments1(paAnalysisValues.getSumWeightedPayments1().add(
						weightedPA1));
					paAnalysisValues.setSumWeightedPayments2(paAnalysisValues.getSumWeightedPayments2().add(
						weightedPA2));
					paymentPractice.setPaymentAmountBC(allocations[j].getBaseSettlementAmount().multiply(factor));

					// analyse cash discount
					if (!BigDecimalMapper.isZeroOrNull(allocations[j].getBaseDiscount()))
					{
						// Counts allocation amounts where a cash discount was actually taken.
						paAnalysisValues.setNumberOfCashDiscounts(paAnalysisValues.getNumberOfCashDiscounts().add(
							BigDecimal.ONE));
					}

					// The discountable amount is capped at the open item's original amount.
					// Example: original 1000, allocation total 1200 gives 1000 and the full
					// discount from calculateDiscount; allocation total 400 is below 1000, so the
					// allowed discount is recomputed from the settlement amount with
					// calculateDiscountAllowed.
					BigDecimal discountableAmount = allocations[j].getBaseTotalAmount();
					if (discountableAmount.compareTo(openItem.getBaseOriginalAmount()) > 0)
					{
						discountableAmount = openItem.getBaseOriginalAmount();
					}
					BigDecimal allowedDiscount = OpenItemDiscountManager.calculateDiscount(openItem,
						discountableAmount, paymentDate, openItem.getBaseCurrency());
					if (discountableAmount.compareTo(openItem.getBaseOriginalAmount()) < 0)
					{
						allowedDiscount = OpenItemDiscountManager.calculateDiscountAllowed(openItem, allocations[j]
							.getBaseSettlementAmount(), paymentDate, openItem.getBaseCurrency());
					}

					// Allowed discount is what could have been taken at the payment date; the
					// in-fact sum below adds what the allocation actually deducted.
					if (!BigDecimalMapper.isZeroOrNull(allowedDiscount))
					{
						paAnalysisValues.setSumCashDiscAllowed(paAnalysisValues.getSumCashDiscAllowed().add(
							BigDecimalMapper.toBigDecimal(allowedDiscount).multiply(factor)));
					}

					if (!BigDecimalMapper.isZeroOrNull(allocations[j].getBaseDiscount()))
					{
						paAnalysisValues.setSumCashDiscInFact(paAnalysisValues.getSumCashDiscInFact().add(
							BigDecimalMapper.toBigDecimal(allocations[j].getBaseDiscount()).multiply(factor)));
					}

					/*
					 * Get Residue information from AllocationAmount
					 * or take ResidueAdjustment-Object if compensation not run yet
					 */
					BigDecimal residueAdj = BigDecimal.ZERO;
					// A residue adjustment counts only for non-payment items. With a payment
					// receipt it is shared out in proportion to this settlement: residue 10,
					// settlement 490, receipt total 490 gives 10 × 490 / (490 + 10) = 9.80,
					// rounded half-up to two places. Its sign follows the debit flag of the
					// adjustment's own entry.
					if (oiAllocation[i].getResidueAdjustment() != null
						&& !BigDecimalMapper.isZeroOrNull(oiAllocation[i].getResidueAdjustment().getTotal())
						&& !isPaymentReceipt(openItem.getOpenItemType()))
					{
						residueAdj = oiAllocation[i].getResidueAdjustment().getTotal();
						if (oiAllocation[i].getPaymentReceipt() != null)
						{
							residueAdj = oiAllocation[i]
								.getResidueAdjustment()
								.getTotal()
								.multiply(allocations[j].getBaseSettlementAmount())
								.divide(oiAllocation[i].getPaymentReceipt().getBaseTotalAmount()
									.add(oiAllocation[i].getResidueAdjustment().getTotal()), 2, BigDecimal.ROUND_HALF_UP);
						}
						if (!oiAllocation[i].getResidueAdjustment().getPersonalAccountEntry().getIsDebit())
						{
							residueAdj = residueAdj.negate();
						}
					}
					// A base residue on the allocation amount itself replaces the adjustment value
					// entirely, signed by the allocation amount's debit flag.
					if (!BigDecimalMapper.isZeroOrNull(allocations[j].getBaseResidue()))
					{
						residueAdj = (allocations[j].getIsDebit()) ? allocations[j].getBaseResidue() : allocations[j]
							.getBaseResidue().negate();
					}
					// Sum and count change together, so each allocation amount with a residue adds
					// exactly one reduction.
					if (!BigDecimalMapper.isZeroOrNull(residueAdj))
					{
						paAnalysisValues.setSumReductions(paAnalysisValues.getSumReductions().add(residueAdj));
					}
					if (!BigDecimalMapper.isZeroOrNull(residueAdj))
					{
						paAnalysisValues.setNumberOfReductions(paAnalysisValues.getNumberOfReductions().add(
							BigDecimal.ONE));
					}

					// 1.1.2 interest rate (same as fictive interest rate in FinanceSetup)
					paAnalysisValues.setInterestRate(mInterestRate);

					// 1.1.3 mostly paid bank
					final String oidBankAcc = openItemPR.getBankAccount().getObjectid();
					// Called once per qualifying amount, so a receipt split over several open
					// items registers its bank account several times.
					paAnalysisValues.addMostlyPaidBank(oidBankAcc);
				}
			}
		} // end of allocation loop

		// 1.1.4 get last dunning information
		final DunningLetter dunnLetter = DunningLetterPersistencyManager.getDunningLetterForTimePeriod(pa,
			finPeriod.getValidFrom(), finPeriod.getValidUntil());
		// Only the letter the persistence manager finds for the period is considered, and only if
		// its session has a done flag set.
		if (dunnLetter != null)
		{
			final DunningLetterSession dlSession = dunnLetter.getDunningLetterSession();
			// when dunning letter is not printed and finished yet, do not use it
			if (dlSession != null && dlSession.getIsDone() != null)
			{
				// The stored dunning reference is the session's object id, not the letter's, and
				// the date is the session's base due date.
				paAnalysisValues.setOIDDunningLetter(dlSession.getObjectid());
				paAnalysisValues.setLastDunningDate(dlSession.getBaseDueDate());
				if (dunnLetter.getDunningGrade() != null)
				{
					// The level is taken from the dunning grade's process number and stays unset
					// when the letter has no grade.
					paAnalysisValues.setLastDunningLevel(dunnLetter.getDunningGrade().getProcessNumber());
				}
				paAnalysisValues.setLastDunningAmount(dunnLetter.getBaseUnpaidAmount());
			}
		}

		// 1.2 include down payments
		// look for dp-payments in date range
		// look for dp-requests of these open items
		// differences in time/amount are tracked
		if (mPresetData.getInclDownPayments())
		{
			// Down payments are added into the same sums and counters when the preset includes
			// them.
			this.fillPaymentPracticeForSinglePAFromDownPayments(paAnalysisValues, pa, finPeriod);
		}

		// 2 include overdue invoices with due date before the end of the period
		PaAnalysisOverduePersistencyManager.deleteAnalysisDataForPersAcc(pa, finPeriod);
		// Overdue rows for the period were deleted just above whether or not this option is set,
		// so switching the option off also clears previously stored overdue data.
		if (mPresetData.getInclOverdueInvoices())
		{
			// Overdue invoices go into their own record type and do not change paAnalysisValues.
			this.fillPaymentPracticeForSinglePAFromOverdue(pa, finPeriod);
		}
	}


	/**
	 * @param openItemType
	 * @return true if payment or receipt
	 */
	private boolean isPaymentReceipt(final OpenItemType openItemType)
	{
		// Reposted payments and receipts count as payments too, so allocation amounts of these
		// types never produce payment-practice rows.
		return (openItemType == OpenItemType.PAYMENT || openItemType == OpenItemType.RECEIPT
			|| openItemType == OpenItemType.REPOSTED_PAYMENT || openItemType == OpenItemType.REPOSTED_RECEIPT);
	}


	/**
	 * @param openItemType open item type
	 * @return true if instalment open item
	 */
	private boolean isInstalment(final OpenItemType openItemType)
	{
		// Used in forecasts: an instalment with a negative average delay is not moved before its
		// due date.
		return (openItemType == OpenItemType.INSTALLMENT_OPENITEM || openItemType == OpenItemType.REPOSTED_INSTALLMENT_OPENITEM);
	}


	/**
	 * @param paAnalysisValues
	 * @param pa
	 * @param finPeriod
	 */
	private void fillPaymentPracticeForSinglePAFromDownPayments(final PaAnalysisValues paAnalysisValues,
		final PersonalAccount pa, final FinancialPeriod finPeriod)
	{
		// filter for down payments for PA in time period
		Criterion dpFilter;
		// Finished, uncancelled down-payment open items of type payment or receipt for this
		// account, posted within the period and year, oldest transaction first.
		dpFilter = Restrictions.conjunction(new Criterion[]
		{
			// filter personal account
			Restrictions.eq("oidpersonalacc", pa.getObjectid()),
			// filter transaction date within the period
			Restrictions.ge("transactiondate", DateMapper.toString(finPeriod.getValidFrom())),
			Restrictions.le("transactiondate", DateMapper.toString(finPeriod.getValidUntil())),
			Restrictions.eq("oidfinancialyear", mPresetData.getFinancialYear().getObjectid()),
			// down payments
			Restrictions.eq("isdownpayment", BooleanMapper.toString(true)),
			// not cancel openitems
			// not canceled payments
			// not unfinished payments
			Restrictions.eq("iscancel", BooleanMapper.toString(false)),
			Restrictions.eq("iscanceled", BooleanMapper.toString(false)),
			Restrictions.eq("isunfinished", BooleanMapper.toString(false)),
			// openitemtype = payment or receipt
			Restrictions
				.in(
					"openitemtype",
					new String[]
					{PersistableEnumUtils.toSQLPropertyValue(OpenItemType.PAYMENT), PersistableEnumUtils.toSQLPropertyValue(OpenItemType.RECEIPT)})});

		// read all down payments
		final Order[] sort =
		{Order.asc("transactiondate")};
		// Each of these is matched to its requests by process id in the loop below.
		final OpenItem[] openItemsDP = OpenItemPersistencyManager.getOpenItems(sort, dpFilter);

		for (int i = 0; i < openItemsDP.length; i++)
		{
			// look for dp-request for the dp-payment
			Criterion dpReqFilter;
			// Requests share the account and process id, are not down payments themselves, are
			// neither cancel items nor cancelled nor unfinished, and are of type
			// DOWN_PAYMENT_REQUEST; no date limit applies.
			dpReqFilter = Restrictions.conjunction(new Criterion[]
			{
			// filter personal account
				Restrictions.eq("oidpersonalacc", pa.getObjectid()),
				// filter processID
				Restrictions.eq("processid", openItemsDP[i].getProcessID()),
				// not down payments
				// not cancel openitems
				// not canceled down payments requests
				// not unfinished down payments requests
				// openitemtype = down payment requests
				Restrictions.eq("isdownpayment", BooleanMapper.toString(false)),
				Restrictions.eq("iscancel", BooleanMapper.toString(false)),
				Restrictions.eq("iscanceled", BooleanMapper.toString(false)),
				Restrictions.eq("isunfinished", BooleanMapper.toString(false)),
				Restrictions.eq("openitemtype",
					PersistableEnumUtils.toSQLPropertyValue(OpenItemType.DOWN_PAYMENT_REQUEST))});

			// read the down payment requests
			final Order[] sortDpReq =
			{Order.asc("documentdate")};
			// Requests come oldest document date first, but every match is processed alike, so
			// order only affects ties on the last payment date.
			final OpenItem[] openItemsDpReq = OpenItemPersistencyManager.getOpenItems(sortDpReq, dpReqFilter);

			// Each matching request yields its own detail row and adds the payment's full original
			// amount to the sums and one to the payment count; no debit or credit factor is
			// applied here.
			for (int j = 0; j < openItemsDpReq.length; j++)
			{
				final PaAnalysisPaymentPractice paymentPractice = new PaAnalysisPaymentPractice(
					mPresetData.getAccountingCompany(), null, pa, mPresetData.getFinancialYear(), finPeriod,
					PaAnalysisDataRecordTypeEnum.PERSONALACCOUNT);

				// get payment date
				paymentPractice.setOpenItem(openItemsDpReq[j]);
				// The payment date is the down payment's document date; days are measured against
				// the request's document date and due date.
				final Date paymentDate = openItemsDP[i].getDocumentDate();

				// calculate number of days1 between payment date and dp-request date
				final BigDecimal numberOfDays1 = BigDecimal.valueOf(DateHelper.compareDate(paymentDate,
					openItemsDpReq[j].getDocumentDate()));
				paymentPractice.setNumberOfDays1(numberOfDays1);
				paAnalysisValues.setNumberOfDays1(paAnalysisValues.getNumberOfDays1().add(numberOfDays1));
				BigDecimal weightedPA1 = BigDecimal.ZERO;
				if (!BigDecimalMapper.isZeroOrNull(openItemsDP[i].getBaseOriginalAmount())
					&& !BigDecimalMapper.isZeroOrNull(numberOfDays1))
				{
					// Example: down payment 500 with a day count of 7 gives weightedPA1 = 3500.
					weightedPA1 = openItemsDP[i].getBaseOriginalAmount().multiply(numberOfDays1);
				}
				paymentPractice.setWeightedPA1_BC(weightedPA1);

				// calculate number of days2 between payment date and dp-request due date
				final BigDecimal numberOfDays2 = BigDecimal.valueOf(DateHelper.compareDate(paymentDate,
					openItemsDpReq[j].getDueDate()));
				paymentPractice.setNumberOfDays2(numberOfDays2);
				paAnalysisValues.setNumberOfDays2(paAnalysisValues.getNumberOfDays2().add(numberOfDays2));
				BigDecimal weightedPA2 = BigDecimal.ZERO;
				if (!BigDecimalMapper.isZeroOrNull(openItemsDP[i].getBaseOriginalAmount())
					&& !BigDecimalMapper.isZeroOrNull(numberOfDays2))
				{
					// Same weighting against the request's due date.
					weightedPA2 = openItemsDP[i].getBaseOriginalAmount().multiply(numberOfDays2);
				}
				paymentPractice.setWeightedPA2_BC(weightedPA2);

				// payment
				paAnalysisValues.setNumberOfPayments(paAnalysisValues.getNumberOfPayments().add(BigDecimal.ONE));
				mNumberOfAnalysedPayments++;

				// Latest-payment tracking works as in the allocation pass, ties going to the later
				// match.
				if (paAnalysisValues.getLastPaymentDate() == null
					|| DateHelper.afterOrEqual(paymentDate, paAnalysisValues.getLastPaymentDate()))
				{
					paAnalysisValues.setLastPaymentDate(paymentDate);
					paAnalysisValues.setLastPaymentBC(openItemsDP[i].getBaseOriginalAmount());

					// set last payment transaction
					if (openItemsDP[i].getPersonalAccountEntry() != null
						&& openItemsDP[i].getPersonalAccountEntry().getTransaction() != null)
					{
						paAnalysisValues.setOIDLastPaymentTransaction(openItemsDP[i].getPersonalAccountEntry()
							.getTransaction().getObjectid());
						paAnalysisValues.setLastPaymentTransactType(openItemsDP[i].getPersonalAccountEntry()
							.getTransaction().getTransactionType());
					}
				}
				paAnalysisValues.setSumPayments(paAnalysisValues.getSumPayments().add(
					openItemsDP[i].getBaseOriginalAmount()));
				paAnalysisValues.setSumWeightedPayments1(paAnalysisValues.getSumWeightedPayments1().add(weightedPA1));
				paAnalysisValues.setSumWeightedPayments2(paAnalysisValues.getSumWeightedPayments2().add(weightedPA2));
				paymentPractice.setPaymentAmountBC(openItemsDP[i].getBaseOriginalAmount());

				// DP tracking
				paAnalysisValues.setContainsDownPayment(true);
			}
		}
	}


	/**
	 * @param pa
	 * @param finPeriod
	 */
	private void fillPaymentPracticeForSinglePAFromOverdue(final PersonalAccount pa, final FinancialPeriod finPeriod)
	{
		// skip if already calculated
		if (PaAnalysisOverduePersistencyManager.getExistsAnalysisDataForPersAcc(pa, finPeriod))
		{
			// Leaves existing overdue data for this account and period untouched.
			return;
		}

		// filter for unallocated invoices of the PA that are overdue at the end of the period
		Criterion oiFilter;
		// Invoices of the account that are finished, not allocated, have no completed allocation
		// date and have a due date before the period's last day.
		oiFilter = Restrictions.conjunction(new Criterion[]
		{
		// filter personal account
			Restrictions.eq("oidpersonalacc", pa.getObjectid()),
			Restrictions.eq("isunfinished", BooleanMapper.toString(false)),
			Restrictions.eq("isallocated", BooleanMapper.toString(false)),
			Restrictions.isNull("completedallocdate"),
			// openitemtype = invoice
			Restrictions.eq("openitemtype", PersistableEnumUtils.toSQLPropertyValue(OpenItemType.INVOICE)),
			Restrictions.isNotNull("duedate"), Restrictions.lt("duedate", DateMapper.toString(finPeriod.getValidUntil()))});

		// read the overdue invoices
		final Order[] sort =
		{Order.asc("documentdate")};
		final OpenItem[] openItem = OpenItemPersistencyManager.getOpenItems(sort, oiFilter);

		BigDecimal sumNumberOfDays1 = BigDecimal.ZERO;
		BigDecimal sumNumberOfDays2 = BigDecimal.ZERO;
		BigDecimal sumPaymentAmount = BigDecimal.ZERO;
		BigDecimal sumWeightedPayments1 = BigDecimal.ZERO;
		BigDecimal sumWeightedPayments2 = BigDecimal.ZERO;
		// Invoices still unpaid are measured as if paid on the period's last day.
		final Date paymentDate = finPeriod.getValidUntil();

		// Example: one invoice of 500 for which compareDate gives 40 days from its document date
		// and 10 days from its due date yields weights 500 × 40 = 20000 and 500 × 10 = 5000.
		for (int i = 0; i < openItem.length; i++)
		{
			final BigDecimal paymentAmout = openItem[i].getBaseOriginalAmount();

			// calculate number of days1 between the last day of the time period and invoice date
			final BigDecimal numberOfDays1 = BigDecimal.valueOf(DateHelper.compareDate(paymentDate,
				openItem[i].getDocumentDate()));
			sumNumberOfDays1 = sumNumberOfDays1.add(numberOfDays1);
			BigDecimal weightedPA1 = BigDecimal.ZERO;
			if (!BigDecimalMapper.isZeroOrNull(paymentAmout) && !BigDecimalMapper.isZeroOrNull(numberOfDays1))
			{
				weightedPA1 = paymentAmout.multiply(numberOfDays1);
			}
			sumWeightedPayments1 = sumWeightedPayments1.add(weightedPA1);

			// calculate number of days2 between the last day of the time period and due date
			final BigDecimal numberOfDays2 = BigDecimal.valueOf(DateHelper.compareDate(paymentDate,
				openItem[i].getDueDate()));
			sumNumberOfDays2 = sumNumberOfDays2.add(numberOfDays2);
			BigDecimal weightedPA2 = BigDecimal.ZERO;
			if (!BigDecimalMapper.isZeroOrNull(paymentAmout) && !BigDecimalMapper.isZeroOrNull(numberOfDays2))
			{
				weightedPA2 = paymentAmout.multiply(numberOfDays2);
			}
			sumWeightedPayments2 = sumWeightedPayments2.add(weightedPA2);
			sumPaymentAmount = sumPaymentAmount.add(paymentAmout);
		}
		// One summary row per account and period, written only when at least one overdue invoice
		// exists; days3 is always zero.
		if (openItem.length > 0)
		{
			final PaAnalysisOverdue ppOverdue = new PaAnalysisOverdue(mPresetData.getAccountingCompany(), null, pa,
				mPresetData.getFinancialYear(), finPeriod, PaAnalysisDataRecordTypeEnum.PERSONALACCOUNT,
				pa.isCustomer());
			ppOverdue.setNumberOfDays1(sumNumberOfDays1);
			ppOverdue.setSumWeightedPayments1(sumWeightedPayments1);
			ppOverdue.setNumberOfDays2(sumNumberOfDays2);
			ppOverdue.setNumberOfDays3(BigDecimal.ZERO);
			ppOverdue.setSumWeightedPayments2(sumWeightedPayments2);
			ppOverdue.setSumPaymentsBC(sumPaymentAmount);
			// The payment count here is the number of overdue invoices found.
			ppOverdue.setNumberOfPayments(BigDecimal.valueOf(openItem.length));
			ppOverdue.setPaymentDate(paymentDate);
		}
	}


	/**
	 * @param pa
	 */
	private void fillTurnoverDataForSinglePA(final PaAnalysisValues paAnalysisValues, final PersonalAccount pa,
		final FinancialPeriod finPeriod)
	{
		String[] documentCategory;
		// Customers are measured on sales invoices and credit notes, suppliers on purchase
		// invoices and credit notes.
		if (pa.isCustomer())
		{
			documentCategory = new String[]
			{PersistableEnumUtils.toSQLPropertyValue(DocumentCategoryType.SALESINVOICES),
				PersistableEnumUtils.toSQLPropertyValue(DocumentCategoryType.SALESCREDITNOTES)};
		} else
		{
			documentCategory = new String[]
			{PersistableEnumUtils.toSQLPropertyValue(DocumentCategoryType.PURCHASEINVOICES),
				PersistableEnumUtils.toSQLPropertyValue(DocumentCategoryType.PURCHASECREDITNOTES)};
		}

		// Finished, uncancelled ledger entries of the account in those categories, with
		// transaction dates in the period and financial year.
		final Junction filter = Restrictions.conjunction(new Criterion[]
		{
			Restrictions.eq("oidpersonalacc", pa.getObjectid()),
			Restrictions.eq("isunfinished", BooleanMapper.toString(Boolean.FALSE)),
			Restrictions.eq("iscanceled", BooleanMapper.toString(Boolean.FALSE)),
			Restrictions.eq("oidfinancialyear", mPresetData.getFinancialYear().getObjectid()),
			Restrictions.ge("transactiondate", DateMapper.toString(finPeriod.getValidFrom())),
			Restrictions.le("transactiondate", DateMapper.toString(finPeriod.getValidUntil())),
			Restrictions.in("documentcategory", documentCategory)});

		// get balance
		final Balances balances = PersonalAccountBalanceManager.getBalances(new PersonalAccount[]
		{pa},
			mPresetData.getAccountingCompany(), true, mPresetData.getAccountingCompany().getFinanceSetup()
				.getBaseCurrency(), FinanceSetup.FinanceCurrencyType.BASECURRENCY, mPresetData.getFinancialYear(), finPeriod.getValidFrom(),
			finPeriod.getValidUntil(), null, null, false, true);

		// Turnover is net debit minus net credit of the period balance in base currency, with the
		// sign flipped for customers. Example: debit 300 and credit 1000 give -700, stored as 700
		// for a customer.
		BigDecimal netAmount = balances.netAmountDebit.subtract(balances.netAmountCredit);
		if (pa.isCustomer() && !BigDecimalMapper.isZeroOrNull(netAmount))
		{
			netAmount = netAmount.negate();
		}
		paAnalysisValues.setTurnoverBC(netAmount);

		// Each ledger entry is rebuilt as a personal account entry together with its transaction
		// so that its open items can be loaded.
		final PersistencyDataSet dataSet = NominalLedgerEntryPersistencyManager.getDataSetNLEntries(null, filter);
		while (dataSet.hasNext())
		{
			final NlentryContainer cont = (NlentryContainer) dataSet.getNext();
			final NominalTransactionBase transaction = NominalTransactionBasePersistencyManager
				.getTransaction(cont.oidtransaction);
			final PersonalAccountEntry paEntry = (PersonalAccountEntry) NominalLedgerEntryPersistencyManager
				.buildObjectFromContainer(cont, transaction, true);
			final OpenItem[] oi = OpenItemPersistencyManager.getOpenItems(paEntry);

			// Invoices add their base amount and a count and may become the last invoice; their
			// open amounts are measured as of the period's last day.
			if (cont.documentcategory == DocumentCategoryType.SALESINVOICES.persistentValue()
				|| cont.documentcategory == DocumentCategoryType.PURCHASEINVOICES.persistentValue())
			{
				paAnalysisValues.setSumInvoicesBC(paAnalysisValues.getSumInvoicesBC().add(cont.baseamount));
				paAnalysisValues.setNumberOfInvoices(paAnalysisValues.getNumberOfInvoices().add(BigDecimal.ONE));

				// On equal document dates the entry read later replaces the earlier one.
				if (paAnalysisValues.getDateOfLastInvoice() == null
					|| DateHelper.afterOrEqual(cont.documentdate, paAnalysisValues.getDateOfLastInvoice()))
				{
					paAnalysisValues.setDateOfLastInvoice(cont.documentdate);
					paAnalysisValues.setAmountOfLastInvoiceBC(cont.baseamount);
					paAnalysisValues.setOIDLastInvoiceTransaction(transaction.getObjectid());
					paAnalysisValues.setLastInvoiceTransactType(transaction.getTransactionType());
					paAnalysisValues.setLastInvoiceRefNo(transaction.getReferenceNumber());
				}

				// get open amounts per open items
				for (int i = 0; i < oi.length; i++)
				{
					// Open amount of each open item as of the period end, so payments made after
					// the period do not lower it.
					final OpenAmounts openAmounts = OpenItemManager.getOpenAmountForDate(oi[i]
						.getBaseOriginalAmount(), oi[i].getOriginalAmount(), oi[i].getSeccurr1OriginalAmount(), oi[i]
						.getSeccurr2OriginalAmount(), oi[i].getSeccurr3OriginalAmount(), oi[i]
						.getSeccurr4OriginalAmount(), oi[i].getObjectid(), finPeriod.getValidUntil(), null,
						oi[i].getCompleteAllocationDate(), null, null, false);

					paAnalysisValues.setOpenOfInvoicesBC(paAnalysisValues.getOpenOfInvoicesBC().add(
						BigDecimalMapper.toBigDecimal(openAmounts.getOpenBaseAmount())));
				}
			} else if (cont.documentcategory == DocumentCategoryType.SALESCREDITNOTES.persistentValue()
				|| cont.documentcategory == DocumentCategoryType.PURCHASECREDITNOTES.persistentValue())
			{
				// Credit notes add to their own sum and count and also overwrite the last invoice
				// transaction id and type, though not its date, amount or reference number.
				paAnalysisValues.setSumCreditNotesBC(paAnalysisValues.getSumCreditNotesBC().add(cont.baseamount));
				paAnalysisValues.setNumberOfCreditNotes(paAnalysisValues.getNumberOfCreditNotes().add(BigDecimal.ONE));

				paAnalysisValues.setOIDLastInvoiceTransaction(transaction.getObjectid());
				paAnalysisValues.setLastInvoiceTransactType(transaction.getTransactionType());

				// get open amounts per open items
				for (int i = 0; i < oi.length; i++)
				{
					// Same open-amount measurement as of period end, added to the credit-note open
					// sum.
					final OpenAmounts openAmounts = OpenItemManager.getOpenAmountForDate(oi[i]
						.getBaseOriginalAmount(), oi[i].getOriginalAmount(), oi[i].getSeccurr1OriginalAmount(), oi[i]
						.getSeccurr2OriginalAmount(), oi[i].getSeccurr3OriginalAmount(), oi[i]
						.getSeccurr4OriginalAmount(), oi[i].getObjectid(), finPeriod.getValidUntil(), null,
						oi[i].getCompleteAllocationDate(), null, null, false);

					paAnalysisValues.setOpenOfCreditNotesBC(paAnalysisValues.getOpenOfCreditNotesBC().add(
						openAmounts.getOpenBaseAmount()));
				}
			}
		}
	}


	/**
	 * @param pa
	 * @throws BusinessDomainException
	 */
	private void fillPaymentExpectationForSinglePA(final PersonalAccount pa) throws BusinessDomainException
	{
		// break if pa not there
		if (pa == null)
		{
			// A null account deletes and creates nothing.
			return;
		}

		// delete stored data
		PaAnalysisPaymentExpectationPersistencyManager.deletePaymentExpactationForPersAcc(pa);
		// The account's old forecasts are deleted and flushed before the blocked check, so a
		// skipped blocked account ends up with no forecasts at all.
		mContext.flush();

		// check if pa blocked
		if (mPresetData.getInclLockedAccounts() == false
			&& (pa.getStop() == true || (pa.isCustomer() == true && ((Customer) pa).getDeliveryStop() == true)))
		{
			return;
		}

		// get payment practice
		final int[] averagePaymDays = PaAnalysisData.getAveragePaymentPractice(pa, null);

		// get all open items
		final Order[] order =
		{Order.asc("objectid")};
		// Open items of the account that are not down payments and not fully allocated: either
		// finished non-zero items other than purchase-register invoices, or unfinished
		// purchase-register invoices whose transaction has POSTEDINVOICE false, found through a
		// subquery on ledger entries and transactions.
		final Junction filter = Restrictions.conjunction(new Criterion[]
		{Restrictions.eq("oidpersonalacc", pa.getObjectid()),
			Restrictions.eq("isdownpayment", BooleanMapper.toString(false)),
			Restrictions.isNull("completedallocdate"),
			Restrictions.disjunction(new Criterion[]
			{
			// Filter in case of pa-openitems
				Restrictions.conjunction(new Criterion[]
				{Restrictions.eq("isunfinished", BooleanMapper.toString(false)),
					// Avoid 0-Values
					Restrictions.ne("originalamount", "0"), Restrictions.ne("originalbaseamount", "0"),
					// Avoid double OpenItems with purchase invoice register for the supplier
					Restrictions.ne("transactiontype",
						PersistableEnumUtils.toSQLPropertyValue(TransactionType.PURCHASE_REGISTER_INVOICE))}),
				// Filter for unposted purchase invoice register open items
				Restrictions.conjunction(new Criterion[]
				{Restrictions.eq("isunfinished", BooleanMapper.toString(true)),
					Restrictions.eq("transactiontype",
						PersistableEnumUtils.toSQLPropertyValue(TransactionType.PURCHASE_REGISTER_INVOICE)),
					Subqueries
						.exists(new SubSelect(
							"SELECT NLENTRY_T.OBJECTID FROM NLENTRY_T, NLTRANSACTION_T",
							Restrictions
								.conjunction(new Criterion[]
								{
									Restrictions
										.eqProperty("OPENITEM_T.OIDPERSACCENTRY", "NLENTRY_T.OBJECTID"),
									Restrictions
										.eqProperty("NLENTRY_T.OIDTRANSACTION", "NLTRANSACTION_T.OBJECTID"),
									Restrictions
										.eq("NLTRANSACTION_T.POSTEDINVOICE", BooleanMapper.toString(false))})))})})});

		// Checked once per customer: if any unpaid claim item exists, every forecast of this
		// account goes into the dubious amount.
		boolean hasDisputedOpenItems = false;
		if (pa.isCustomer())
		{
			hasDisputedOpenItems = OpenItemPersistencyManager.hasUnpaidClaimOpenItems((Customer) pa);
		}

		// Read in object id order through a data set and built one by one.
		final PersistencyDataSet dataSet = OpenItemPersistencyManager.getOpenItemsDataSet(order, filter);
		while (dataSet.hasNext())
		{
			final OpenitemContainer oiCont = (OpenitemContainer) dataSet.getNext();
			final OpenItem openItem = OpenItemPersistencyManager.buildObjectFromContainer(oiCont, true);
			mNumberOfOpenItemPaymForcasts++;

			BigDecimal baseOpenAmount = openItem.getBaseOpenAmount();
			// For purchase-register invoices the base amount of the account entry is used as the
			// open amount instead of the open item's own.
			if (TransactionType.PURCHASE_REGISTER_INVOICE.equals(openItem.getTransactionType()))
			{
				final PersonalAccountEntry paEntry = openItem.getPersonalAccountEntry();
				baseOpenAmount = paEntry.getBaseAmount();
			}

			// create new payment expectation object
			final PaAnalysisPaymentExpectation paExp = new PaAnalysisPaymentExpectation(
				mPresetData.getAccountingCompany(), null, pa, PaAnalysisDataRecordTypeEnum.PERSONALACCOUNT, openItem,
				pa.isCustomer());

			// check if pa is blocked from receiving new items
			if (pa.getStop()
				|| (pa.isCustomer() && ((Customer) pa).getDeliveryStop() == true))
			{
				// Stopped accounts reach this only when locked accounts are included; they get the
				// maximum date for both forecasts and their whole signed open amount as blocked,
				// with no discount.
				paExp.setPaymentExpected(VDate.getDateMax());
				paExp.setPaymentExpectedWA(VDate.getDateMax());
				BigDecimal payAmount = baseOpenAmount;
				payAmount = setSignum(openItem, payAmount);
				paExp.setBlockedAmountBC(payAmount);
			} else if (hasDisputedOpenItems)
			{
				// Disputed accounts get the maximum dates too, with the signed open amount as
				// dubious.
				paExp.setPaymentExpected(VDate.getDateMax());
				paExp.setPaymentExpectedWA(VDate.getDateMax());
				BigDecimal payAmount = baseOpenAmount;
				payAmount = setSignum(openItem, payAmount);
				paExp.setDubiousAmountBC(payAmount);
			} else
			{
				/*
				 * PaymentExpected
				 */
				if (averagePaymDays[0] == Integer.MIN_VALUE
					&& averagePaymDays[1] == Integer.MIN_VALUE)
				{
					// no payment practices
					if (openItem.getDueDate() != null)
					{
						// averagePaymDays holds four averages, Integer.MIN_VALUE meaning none: [0]
						// days after document date and [1] days after due date for the expected
						// date, [2] and [3] the same for the WA date. With neither, the due date
						// is used, else the value date, else the document date.
						paExp.setPaymentExpected(openItem.getDueDate());
					} else
					{
						if (openItem.getValueDate() != null)
						{
							paExp.setPaymentExpected(openItem.getValueDate());
						} else
						{
							paExp.setPaymentExpected(openItem.getDocumentDate());
						}
					}
				} else
				{
					if (openItem.getDueDate() != null
						&& averagePaymDays[1] > Integer.MIN_VALUE)
					{
						if (isInstalment(openItem.getOpenItemType()) && averagePaymDays[1] < 0)
						{
							// An instalment with a negative due-date average keeps its due date;
							// otherwise the average is added. Example: due 10 March with average 5
							// gives 15 March; an instalment with -3 stays on 10 March.
							paExp.setPaymentExpected(openItem.getDueDate());
						} else
						{
							paExp.setPaymentExpected(DateHelper.add(openItem.getDueDate(),
								averagePaymDays[1]));
						}
					} else
					{
						// Without a due date or a due-date average, the document-date average is
						// added, e.g. document date 1 March plus 20 gives 21 March.
						paExp.setPaymentExpected(DateHelper.add(openItem.getDocumentDate(),
							averagePaymDays[0]));
					}
				}



				/*
				 * PaymentExpectedWA
				 */
				if (averagePaymDays[2] == Integer.MIN_VALUE
					&& averagePaymDays[3] == Integer.MIN_VALUE)
				{
					// no payment practices
					if (openItem.getDueDate() != null)
					{
						// The WA date follows the same fallback chain when neither [2] nor [3]
						// exists.
						paExp.setPaymentExpectedWA(openItem.getDueDate());
					} else
					{
						if (openItem.getValueDate() != null)
						{
							paExp.setPaymentExpectedWA(openItem.getValueDate());
						} else
						{
							paExp.setPaymentExpectedWA(openItem.getDocumentDate());
						}
					}
				} else
				{
					// use payment practice
					if (openItem.getDueDate() != null
						&& averagePaymDays[3] > Integer.MIN_VALUE)
					{
						if (isInstalment(openItem.getOpenItemType()) && averagePaymDays[3] < 0)
						{
							// Same instalment rule as above, using [3].
							paExp.setPaymentExpectedWA(openItem.getDueDate());
						} else
						{
							paExp.setPaymentExpectedWA(DateHelper.add(openItem.getDueDate(),
								averagePaymDays[3]));
						}
					} else
					{
						// Same document-date fallback, using [2].
						paExp.setPaymentExpectedWA(DateHelper.add(openItem.getDocumentDate(),
							averagePaymDays[2]));
					}
				}



				// check for overflow of date
				if (paExp.getPaymentExpected() != null
					&& DateHelper.after(paExp.getPaymentExpected(), VDate.getDateMax()))
				{
					// Any expected date past the maximum date is set to one day after the maximum.
					paExp.setPaymentExpected(DateHelper.add(VDate.getDateMax(), 1));
				}

				// check for overflow of date
				if (paExp.getPaymentExpectedWA() != null
					&& DateHelper.after(paExp.getPaymentExpectedWA(), VDate.getDateMax()))
				{
					// Same limit for the WA date.
					paExp.setPaymentExpectedWA(DateHelper.add(VDate.getDateMax(), 1));
				}

				// check if discount happen
				Date calcDate = paExp.getPaymentExpected();
				// The discount is evaluated at the expected date, or at the run's date if that is
				// later, so an item already past its expected date gets the discount valid now.
				if (mCurrentDate.after(calcDate))
				{
					calcDate = mCurrentDate;
				}

				final BigDecimal openAmount = baseOpenAmount;
				final BigDecimal discount = OpenItemDiscountManager.calculateDiscount(openItem, openAmount,
					calcDate, openItem.getBaseCurrency());

				// set paymentAmount considering cashdiscount
				BigDecimal payAmount = openAmount.subtract(discount);
				// Example: open amount 1000 and discount 20 give 980; a credit note stores -980.
				payAmount = setSignum(openItem, payAmount);
				paExp.setPaymentAmountBC(payAmount);

				if (TransactionType.PURCHASE_REGISTER_INVOICE.equals(openItem.getTransactionType()))
				{
					// Purchase-register invoices store the same amount again as REB amount, which
					// the company sums total separately.
					paExp.setREBAmountBC(payAmount);
				}
			}
		}
	}


	/**
	 * @param openItem
	 * @param amount
	 * @return signed amount if we handle credit note
	 */
	private BigDecimal setSignum(final OpenItem openItem, final BigDecimal amount)
	{
		BigDecimal result;
		// The amount is negated only for credit notes as isCreditNote defines them; zero stays
		// zero.
		if (isCreditNote(openItem))
		{
			result = amount.negate();
		} else
		{
			result = amount;
		}
		return result;
	}


	/**
	 * @param openItem
	 * @return true if check credit note
	 */
	private boolean isCreditNote(final OpenItem openItem)
	{
		final boolean isDebit = openItem.getIsDebit();
		boolean isCreditNote;
		// Supplier items count as credit notes when on the debit side, customer items when on the
		// credit side.
		if (openItem.getPersonalAccount().isSupplier())
		{
			isCreditNote = isDebit;
		} else
		{
			isCreditNote = !isDebit;
		}
		return isCreditNote;
	}


	/**
	 * Analyse the personal accounts in parameter lists of paAssociations
	 *
	 * @throws BusinessDomainException
	 * @throws PutDataException
	 */
	private void analysePaAssociations() throws BusinessDomainException, PutDataException
	{
		// check if user has chosen paAssociations accounts to analyse
		if (mPresetData.getPaAssociations() != null && mPresetData.getPaAssociations().length > 0)
		{
			// combine PA Associations
			final PersonalAccountAssociation[] paAssociations = mPresetData.getPaAssociations();

			// loop over all accounts to be analysed
			for (final PersonalAccountAssociation paAssociation : paAssociations)
			{
				// Each association is analysed and forecasted, then flushed; the commit happens
				// once in execute after all associations.
				analyseSinglePaAssociation(paAssociation);

				// fill payment expectation for single PA Association
				fillPaymentExpactationForPaAssociation(paAssociation);
				mContext.flush();

				mNumberOfAnalysedAssociations++;
			}
		} else
		{
			// With customers or suppliers chosen and no associations, no association is analysed.
			if ((mPresetData.getCustomers() != null && mPresetData.getCustomers().length > 0)
				|| (mPresetData.getSuppliers() != null && mPresetData.getSuppliers().length > 0))
			{
				// If presetData has a list of customers/suppliers, no paAssociation is analysed
				return;
			}

			// all paAssociations presetData
			final Criterion filter = getFilterPaAssociations();
			final Order[] sort =
			{Order.asc("code")};

			// All associations of the company, ordered by code.
			final PersistencyDataSet dataSet = PersonalAccountAssociationPersistencyManager.getDataSet(sort, filter);

			while (dataSet.hasNext())
			{
				final PersaccassoContainer paAssocCont = (PersaccassoContainer) dataSet.getNext();

				// build the PA Association from the container
				final PersonalAccountAssociation paAssoc = PersonalAccountAssociationPersistencyManager
					.buildObjectFromContainer(paAssocCont, true);

				// Analyse pa's in PA Association
				analyseSinglePaAssociation(paAssoc);

				// fill payment expectation for single PA Association
				fillPaymentExpactationForPaAssociation(paAssoc);
				mContext.flush();

				mNumberOfAnalysedAssociations++;
			}
		}
	}


	/**
	 * Analyse the personal accounts in PA Association
	 *
	 * @param paAssociation
	 * @throws BusinessDomainException
	 */
	private void analyseSinglePaAssociation(final PersonalAccountAssociation paAssociation)
		throws BusinessDomainException
	{
		// delete stored payment expectations for PA Association
		PaAnalysisPaymentExpectationPersistencyManager.deletePaymentExpactationForPaAssociation(paAssociation);
		// Association forecasts are deleted here and rebuilt afterwards by
		// fillPaymentExpactationForPaAssociation.
		mContext.flush();

		// get all pas in paAssociation
		final PersonalAccount[] pas = paAssociation.getPersonalAccounts();
		// Counts every account of the association, child accounts included.
		mNumberOfPAsInAssociations += pas.length;

		// loop over all relevant FinancialPeriods for calculation
		for (final FinancialPeriod finPeriod : mFinPeriods)
		{
			// Created per period, so each period's record holds only the values of that period.
			final PaAnalysisValues cumAnalysisValues = new PaAnalysisValues();
			// If flag for recalculation is set to "no", return existing record without update
			if (mPresetData.getRecalculation() == RecalculationEnum.RECE_NO)
			{
				// check if calculation was already executed
				if (PaAnalysisDataPersistencyManager.getExistsAnalysisDataForPaAssoc(paAssociation, finPeriod) == true)
				{
					// RECE_NO skips every period that already has an association record; such
					// periods get no new record and no practice copies.
					continue;
				}
			} else
			{
				// If flag for recalculation is set to "only for period P",...
				if (mPresetData.getRecalculation() == RecalculationEnum.RECE_PERIODONLY)
				{
					// ...we don't do anything for other periods than P
					if (!finPeriod.equals(mPresetData.getFinancialPeriod()))
					{
						// check if calculation was already excecuted
						if (PaAnalysisDataPersistencyManager.getExistsAnalysisDataForPaAssoc(paAssociation, finPeriod) == true)
						{
							// RECE_PERIODONLY skips stored periods other than the preset one.
							continue;
						}
					} else
					{
						// Delete old data for requested period P
						PaAnalysisDataPersistencyManager.deleteAnalysisDataForPaAssoc(paAssociation, finPeriod);
						// For the preset period the association record and its payment-practice
						// rows are deleted before rebuilding.
						PaAnalysisPaymentPracticePersistencyManager.deletePaymentPracticeForPaAssoc(paAssociation,
							finPeriod);
						mContext.flush();
					}
				} else
				{
					// calculate all records for all requested periods
					if (mPresetData.getRecalculation() == RecalculationEnum.RECE_UNTILPERIOD)
					{
						// Delete old data for all requested periods
						PaAnalysisDataPersistencyManager.deleteAnalysisDataForPaAssoc(paAssociation, finPeriod);
						// RECE_UNTILPERIOD deletes association data for every period before
						// rebuilding.
						PaAnalysisPaymentPracticePersistencyManager.deletePaymentPracticeForPaAssoc(paAssociation,
							finPeriod);
						mContext.flush();
					}
				}
			}

			// An association without accounts still gets an empty record for each period reached.
			if (pas.length > 0)
			{
				for (final PersonalAccount personalAccount : pas)
				{
					// Child accounts contribute neither values nor practice rows.
					if (personalAccount.getIsChildAccount() == false)
					{
						// loop over all pas in assoc and add the value to cumulative analysis values
						final PaAnalysisValues analysisValues = analyseSinglePA(personalAccount, finPeriod,
							mPresetData.getRecalculation());
						// Null from analyseSinglePA, as for a skipped blocked account, adds
						// nothing to the period sum.
						if (analysisValues != null)
						{
							cumAnalysisValues.add(analysisValues);
						}

						// combine calculated PA payment practices to one PaAssoc payment practice (consider time period)
						buildPaymPractDetailsForPaAssociation(personalAccount, finPeriod, paAssociation);
					}
				}
			}
			// create new paAnalysis
			new PaAnalysisData(mSessionID, mPresetData.getAccountingCompany(), paAssociation, null,
				mPresetData.getFinancialYear(), finPeriod, PaAnalysisDataRecordTypeEnum.PAASSOCIATION, false,
				cumAnalysisValues);
		}
	}


	/**
	 * Combine calculated PA payment practices to one PaAssoc payment practice (consider time period)
	 *
	 * @param personalAccount
	 * @param finPeriod
	 * @param paAssociation
	 */
	private void buildPaymPractDetailsForPaAssociation(final PersonalAccount personalAccount,
		final FinancialPeriod finPeriod, final PersonalAccountAssociation paAssociation)
	{
		// Reads the account's practice rows for the period, whether just rebuilt or kept from an
		// earlier run, and creates an association copy of each.
		final PersistencyDataSet dataSet = PaAnalysisPaymentPracticePersistencyManager.getDataSetForPersAcc(
			personalAccount, finPeriod);

		while (dataSet.hasNext())
		{
			final PaanalysispaypraContainer container = (PaanalysispaypraContainer) dataSet.getNext();

			final PaAnalysisPaymentPractice paPaymPract = PaAnalysisPaymentPracticePersistencyManager
				.buildObjectFromContainer(container, true);

			// copy the PA payment practice to the PA Association
			final PaAnalysisPaymentPractice paAssocPaymPract = new PaAnalysisPaymentPractice(
				paPaymPract.getAccountingCompany(), paAssociation, personalAccount, paPaymPract.getFinancialYear(),
				paPaymPract.getFinancialPeriod(), PaAnalysisDataRecordTypeEnum.PAASSOCIATION);

			// The copy keeps the account as well as the association, so association rows stay
			// traceable to the account they came from.
			paAssocPaymPract.setIsCustomer(paPaymPract.getIsCustomer());
			paAssocPaymPract.setOpenItem(paPaymPract.getOpenItem());
			paAssocPaymPract.setNumberOfDays1(paPaymPract.getNumberOfDays1());
			paAssocPaymPract.setNumberOfDays2(paPaymPract.getNumberOfDays2());
			paAssocPaymPract.setNumberOfDays3(paPaymPract.getNumberOfDays3());
			paAssocPaymPract.setPaymentAmountBC(paPaymPract.getPaymentAmountBC());
			paAssocPaymPract.setPaymentAmountFC(paPaymPract.getPaymentAmountFC());
			paAssocPaymPract.setPaymentAmountSec1(paPaymPract.getPaymentAmountSec1());
			paAssocPaymPract.setPaymentAmountSec2(paPaymPract.getPaymentAmountSec2());
			paAssocPaymPract.setPaymentAmountSec3(paPaymPract.getPaymentAmountSec3());
			paAssocPaymPract.setPaymentAmountSec4(paPaymPract.getPaymentAmountSec4());
		}
	}


	/**
	 * Fill payment expectation for PA Association
	 *
	 * @param paAssociation
	 * @throws BusinessDomainException
	 */
	private void fillPaymentExpactationForPaAssociation(final PersonalAccountAssociation paAssociation)
		throws BusinessDomainException
	{
		// All accounts of the association are forecasted here, child accounts included, unlike the
		// per-period analysis.
		final PersonalAccount[] pas = paAssociation.getPersonalAccounts();

		for (final PersonalAccount pa : pas)
		{
			// also increases the protocol counter of open item forecasts
			fillPaymentExpectationForSinglePA(pa);

			// Reads back the forecasts just built for the account and copies the open item,
			// expected date and payment amounts into association rows.
			final PersistencyDataSet dataSet = PaAnalysisPaymentExpectationPersistencyManager
				.getDataSetForPersAcc(pa);
			while (dataSet.hasNext())
			{
				final PaanalysispayexpContainer container = (PaanalysispayexpContainer) dataSet.getNext();

				final PaAnalysisPaymentExpectation paPaymExp = PaAnalysisPaymentExpectationPersistencyManager
					.buildObjectFromContainer(container, true);

				final PaAnalysisPaymentExpectation paAssocPaymExp = new PaAnalysisPaymentExpectation(
					paPaymExp.getAccountingCompany(), paAssociation, pa, PaAnalysisDataRecordTypeEnum.PAASSOCIATION,
					paPaymExp.getOpenItem(), paPaymExp.getIsCustomer());

				paAssocPaymExp.setOpenItem(paPaymExp.getOpenItem());
				paAssocPaymExp.setPaymentExpected(paPaymExp.getPaymentExpected());
				paAssocPaymExp.setPaymentAmountBC(paPaymExp.getPaymentAmountBC());
				paAssocPaymExp.setPaymentAmountFC(paPaymExp.getPaymentAmountFC());
				paAssocPaymExp.setPaymentAmountSec1(paPaymExp.getPaymentAmountSec1());
				paAssocPaymExp.setPaymentAmountSec2(paPaymExp.getPaymentAmountSec2());
				paAssocPaymExp.setPaymentAmountSec3(paPaymExp.getPaymentAmountSec3());
				paAssocPaymExp.setPaymentAmountSec4(paPaymExp.getPaymentAmountSec4());
			}
		}
	}


	/**
	 * analyse the whole company the personal accounts are working for
	 *
	 * @throws PutDataException
	 * @throws BusinessDomainException
	 */
	private void analyseCompany() throws PutDataException, BusinessDomainException
	{
		// delete stored payment expectations for company
		PaAnalysisPaymentExpectationPersistencyManager.deletePaymentExpactationForCompany(mPresetData
			.getAccountingCompany());

		// Customers are summed first, then suppliers, each side flushed after its forecast sums.
		analyseCompany(true);
		fillPaymentExpactationForCompany(true);
		mContext.flush();

		analyseCompany(false);
		fillPaymentExpactationForCompany(false);
		mContext.flush();
	}


	/**
	 * analyse the company customers or suppliers
	 *
	 * @param isCustomer true = debtors, false = creditors
	 * @throws PutDataException
	 * @throws BusinessDomainException
	 */
	private void analyseCompany(final boolean isCustomer) throws PutDataException, BusinessDomainException
	{
		// loop over all relevant FinancialPeriods for calculation
		final HashMap<String, FinancialPeriod> finPeriods = new HashMap<>();
		final HashMap<String, PaAnalysisValues> analysisValuesPerPeriod = new HashMap<>();
		boolean caclculationRequired = false;

		// Collects the periods that need a new company record, using the same recalculation rules
		// as for accounts; any other mode keeps the period without deleting.
		for (int i = 0; i < mFinPeriods.length; i++)
		{
			if (mPresetData.getRecalculation() == RecalculationEnum.RECE_NO)
			{
				// check if calculation was already excecuted
				if (PaAnalysisDataPersistencyManager.getExistsAnalysisDataForCompany(mPresetData
					.getAccountingCompany(), mFinPeriods[i], isCustomer) == true)
				{
					continue;
				}
			} else
			{
				// If flag for recalculation is set to "only for period P",...
				if (mPresetData.getRecalculation() == RecalculationEnum.RECE_PERIODONLY)
				{
					// ...we don't do anything for other periods than P
					if (!mFinPeriods[i].equals(mPresetData.getFinancialPeriod()))
					{
						// check if calculation was already executed
						if (PaAnalysisDataPersistencyManager.getExistsAnalysisDataForCompany(mPresetData
							.getAccountingCompany(), mFinPeriods[i], isCustomer) == true)
						{
							continue;
						}
					} else
					{
						// Delete old data for requested period P
						PaAnalysisDataPersistencyManager.deleteAnalysisDataForCompany(mPresetData.getAccountingCompany(),
							mFinPeriods[i], isCustomer);
						mContext.flush();
					}
				} else
				{
					// calculate all records for all requested periods
					if (mPresetData.getRecalculation() == RecalculationEnum.RECE_UNTILPERIOD)
					{
						// Delete old data for all requested periods
						PaAnalysisDataPersistencyManager.deleteAnalysisDataForCompany(mPresetData.getAccountingCompany(),
							mFinPeriods[i], isCustomer);
						mContext.flush();
					}
				}
			}

			// Periods are keyed by object id, each with an empty sum to collect into.
			finPeriods.put(mFinPeriods[i].getObjectid(), mFinPeriods[i]);
			analysisValuesPerPeriod.put(mFinPeriods[i].getObjectid(), new PaAnalysisValues());
			caclculationRequired = true;
		}

		if (caclculationRequired)
		{
			// read all PaAnalysisData for company

			final String[] finPerOids = new String[finPeriods.keySet().size()];
			finPeriods.keySet().toArray(finPerOids);

			// Account-level records for this side, the financial year and the collected periods.
			final Criterion filter = Restrictions.conjunction(new Criterion[]
			{Restrictions.eq("recordtype", PaAnalysisDataRecordTypeEnum.PERSONALACCOUNT.persistentValueAsString()),
				Restrictions.eq("iscustomer", BooleanMapper.toString(isCustomer)),
				Restrictions.eq("oidfinancialyear", mPresetData.getFinancialYear().getObjectid()),
				Restrictions.in("oidfinancialperiod", finPerOids)});

			final Order[] sort = new Order[0];

			final PersistencyDataSet dataSet = PaAnalysisDataPersistencyManager.getDataSet(filter, sort);
			while (dataSet.hasNext())
			{
				final PaanalysisdataContainer paCont = (PaanalysisdataContainer) dataSet.getNext();

				final PaAnalysisData paAnalysisData = PaAnalysisDataPersistencyManager.buildObjectFromContainer(
					paCont, true);
				final PaAnalysisValues paAnalysisValues = new PaAnalysisValues();
				fillPaAnalysisValues(paAnalysisValues, paAnalysisData);

				// add PaAnalysisData to summation entry of the company for the period of the paAnalysisData
				final PaAnalysisValues cumAnalysisValues = analysisValuesPerPeriod.get(paCont.oidfinancialperiod);
				// Every record is added into its period's sum; the map has an entry for every
				// period in the filter, so get always finds one.
				cumAnalysisValues.add(paAnalysisValues);
			}

			// HashMap iteration, so company records are created in no defined period order.
			final Iterator<Map.Entry<String, PaAnalysisValues>> it = analysisValuesPerPeriod.entrySet().iterator();
			while (it.hasNext())
			{
				final Map.Entry<String, PaAnalysisValues> entry = it.next();
				final String oidFinPer = entry.getKey();
				final PaAnalysisValues cumAnalysisValues = entry.getValue();
				final FinancialPeriod finPer = finPeriods.get(oidFinPer);
				if (cumAnalysisValues != null)
				{
					// create new paAnalysis
					new PaAnalysisData(mSessionID, mPresetData.getAccountingCompany(), null, null,
						mPresetData.getFinancialYear(), finPeriods.get(oidFinPer),
						PaAnalysisDataRecordTypeEnum.COMPANY, isCustomer, cumAnalysisValues);
				}
			}
		}
	}


	/**
	 * summation of payment expectation on company level
	 * @param isCustomer
	 */
	private void fillPaymentExpactationForCompany(final boolean isCustomer)
	{
		// read all payment expactation values
		final Junction filter = Restrictions.conjunction(new Criterion[]
		{Restrictions.eq("recordtype", PaAnalysisDataRecordTypeEnum.PERSONALACCOUNT.persistentValueAsString()),
			Restrictions.eq("oidcompany", mPresetData.getAccountingCompany().getObjectid()),
			Restrictions.eq("isCustomer", BooleanMapper.toString(isCustomer))});

		// All account-level forecasts of the company for this side.
		final PersistencyDataSet dataSet = PaAnalysisPaymentExpectationPersistencyManager.getDataSet(filter, null);

		// Two groupings: by expected date and by WA date; each distinct date gets one company row
		// holding summed amounts.
		final HashMap<Date, PaAnalysisPaymentExpectation> mapExps = new HashMap<>();
		final HashMap<Date, PaAnalysisPaymentExpectation> mapExpsWA = new HashMap<>();

		while (dataSet.hasNext())
		{
			final PaanalysispayexpContainer container = (PaanalysispayexpContainer) dataSet.getNext();

			final PaAnalysisPaymentExpectation paPaymExp = PaAnalysisPaymentExpectationPersistencyManager
				.buildObjectFromContainer(container, true);

			Date paymExpectedDate = paPaymExp.getPaymentExpected();
			PaAnalysisPaymentExpectation companyPaymExp;

			/*
			 * PaymentExpected
			 */
			if (mapExps.containsKey(paymExpectedDate) == true)
			{
				// Blocked, dubious and REB sums change only when the account row has that amount;
				// toBigDecimal covers a company row that has none yet.
				companyPaymExp = mapExps.get(paymExpectedDate);

				// add to existing company payment expectation entry
				companyPaymExp.setPaymentAmountBC(companyPaymExp.getPaymentAmountBC().add(
					BigDecimalMapper.toBigDecimal(paPaymExp.getPaymentAmountBC())));
				if (paPaymExp.getBlockedAmountBC() != null)
				{
					companyPaymExp.setBlockedAmountBC(BigDecimalMapper.toBigDecimal(companyPaymExp.getBlockedAmountBC())
						.add(BigDecimalMapper.toBigDecimal(paPaymExp.getBlockedAmountBC())));
				}
				if (paPaymExp.getDubiousAmountBC() != null)
				{
					companyPaymExp.setDubiousAmountBC(BigDecimalMapper.toBigDecimal(companyPaymExp.getDubiousAmountBC())
						.add(BigDecimalMapper.toBigDecimal(paPaymExp.getDubiousAmountBC())));
				}
				if (paPaymExp.getREBAmountBC() != null)
				{
					companyPaymExp.setREBAmountBC(BigDecimalMapper.toBigDecimal(companyPaymExp.getREBAmountBC())
						.add(BigDecimalMapper.toBigDecimal(paPaymExp.getREBAmountBC())));
				}
			} else
			{
				// First forecast on this date starts a new company row with its amounts.
				companyPaymExp = new PaAnalysisPaymentExpectation(mPresetData.getAccountingCompany(), null, null,
					PaAnalysisDataRecordTypeEnum.COMPANY, null, isCustomer);

				// create new company payment expectation entry
				companyPaymExp.setPaymentExpected(paymExpectedDate);
				companyPaymExp.setPaymentAmountBC(BigDecimalMapper.toBigDecimal(paPaymExp.getPaymentAmountBC()));
				if (paPaymExp.getBlockedAmountBC() != null)
				{
					companyPaymExp.setBlockedAmountBC(BigDecimalMapper.toBigDecimal(paPaymExp.getBlockedAmountBC()));
				}
				if (paPaymExp.getDubiousAmountBC() != null)
				{
					companyPaymExp.setDubiousAmountBC(BigDecimalMapper.toBigDecimal(paPaymExp.getDubiousAmountBC()));
				}
				if (paPaymExp.getREBAmountBC() != null)
				{
					companyPaymExp.setREBAmountBC(BigDecimalMapper.toBigDecimal(paPaymExp.getREBAmountBC()));
				}
			}

			// save company payment expectation entry
			mapExps.put(paymExpectedDate, companyPaymExp);

			/*
			 * PaymentExpectedWA
			 */
			paymExpectedDate = paPaymExp.getPaymentExpectedWA();
			if (mapExpsWA.containsKey(paymExpectedDate) == true)
			{
				companyPaymExp = mapExpsWA.get(paymExpectedDate);

				// add to existing company payment expectation entry
				companyPaymExp.setPaymentAmountBC(companyPaymExp.getPaymentAmountBC().add(
					BigDecimalMapper.toBigDecimal(paPaymExp.getPaymentAmountBC())));
				if (paPaymExp.getBlockedAmountBC() != null)
				{
					companyPaymExp.setBlockedAmountBC(BigDecimalMapper.toBigDecimal(companyPaymExp.getBlockedAmountBC())
						.add(BigDecimalMapper.toBigDecimal(paPaymExp.getBlockedAmountBC())));
				}
				if (paPaymExp.getDubiousAmountBC() != null)
				{
					companyPaymExp.setDubiousAmountBC(BigDecimalMapper.toBigDecimal(companyPaymExp.getDubiousAmountBC())
						.add(BigDecimalMapper.toBigDecimal(paPaymExp.getDubiousAmountBC())));
				}
				if (paPaymExp.getREBAmountBC() != null)
				{
					companyPaymExp.setREBAmountBC(BigDecimalMapper.toBigDecimal(companyPaymExp.getREBAmountBC())
						.add(BigDecimalMapper.toBigDecimal(paPaymExp.getREBAmountBC())));
				}
			} else
			{
				companyPaymExp = new PaAnalysisPaymentExpectation(mPresetData.getAccountingCompany(), null, null,
					PaAnalysisDataRecordTypeEnum.COMPANY, null, isCustomer);

				// create new company payment expectation entry
				companyPaymExp.setPaymentExpected(VDate.getDateMin());
				companyPaymExp.setPaymentExpectedWA(paymExpectedDate);
				companyPaymExp.setPaymentAmountBC(BigDecimalMapper.toBigDecimal(paPaymExp.getPaymentAmountBC()));
				if (paPaymExp.getBlockedAmountBC() != null)
				{
					companyPaymExp.setBlockedAmountBC(BigDecimalMapper.toBigDecimal(paPaymExp.getBlockedAmountBC()));
				}
				if (paPaymExp.getDubiousAmountBC() != null)
				{
					companyPaymExp.setDubiousAmountBC(BigDecimalMapper.toBigDecimal(paPaymExp.getDubiousAmountBC()));
				}
				if (paPaymExp.getREBAmountBC() != null)
				{
					companyPaymExp.setREBAmountBC(BigDecimalMapper.toBigDecimal(paPaymExp.getREBAmountBC()));
				}
			}

			// save company payment expectation entry
			mapExpsWA.put(paymExpectedDate, companyPaymExp);
		}
	}


	/**
	 * check if paAnalysisOptions exist for the accounting company
	 * if not create default options
	 */
	private void checkOptions()
	{
		// Looks up options by company object id; when none exist, defaults go onto a new object:
		// weighted-average method, 12 periods to observe, fixed period, purchase register
		// excluded, zero amount and days, and five colour values.
		PaAnalysisOptions options = PaAnalysisOptionsPersistencyManager.getPaAnalysisOptions(mPresetData
			.getAccountingCompany().getObjectid());
		if (options == null)
		{
			options = new PaAnalysisOptions(mPresetData.getAccountingCompany());
			options.setPaymentAmount1(BigDecimal.ZERO);
			options.setExpectedPaymentDays1(Short.valueOf((short) 0));
			options.setExpectedPaymentAmount1(BigDecimal.ZERO);

			options.setCalcMethodPayDays(CalcMethodPayDaysEnum.CMPDE_WEIGHTED_AVG);
			options.setPeriodsToObserve(Short.valueOf((short) 12));
			options.setFixedPeriod(true);
			options.setInclPurchaseInvoiceRegister(false);
			options.setColor1(Short.valueOf((short) 144));
			options.setColor2(Short.valueOf((short) 110));
			options.setColor3(Short.valueOf((short) 111));
			options.setColor4(Short.valueOf((short) 143));
			options.setColor5(Short.valueOf((short) 112));
		}
	}


	/**
	 * get filter for personal accounts data access
	 *
	 * @return filter of all personal accounts of the accounting company
	 */
	private Criterion getFilterPersonalAccounts()
	{
		// Main accounts of the company, i.e. with no parent account, that have at least one
		// balance row.
		final Junction filter = Restrictions.conjunction(new Criterion[] {
		// filter company
			Restrictions.eq("oidcompany", mPresetData.getAccountingCompany().getObjectid()),
			// filter main account
			Restrictions.isNull("oidparentaccount"),
			Subqueries.exists(new SubSelect("SELECT PERSACCBALANCE_T.OBJECTID FROM PERSACCBALANCE_T",
				Restrictions.eqProperty("PERSACCBALANCE_T.OIDPERSONALACC", "PERSONALACCOUNT_T.OBJECTID")))});

		return filter;
	}


	/**
	 * Get Filter for PA Association data access
	 *
	 * @return filter of all PA Association of the accounting company
	 */
	private Criterion getFilterPaAssociations()
	{
		// Only the company restriction applies, so every association of the company is included.
		final Junction filter = Restrictions.conjunction(new Criterion[] {
		// filter company
			Restrictions.eq("oidcompany", mPresetData.getAccountingCompany().getObjectid())});
		return filter;
	}


	/**
	 * fill PaAnalysisValues object with values from PaAnalysisData object
	 *
	 * @param paAnalysisValues
	 * @param pp
	 */
	private void fillPaAnalysisValues(final PaAnalysisValues paAnalysisValues, final PaAnalysisData pp)
	{
		// 0 Description
		paAnalysisValues.setForeignCurrency(pp.getForeignCurrency());

		// 1.1 Payment Practice
		// 1.1.1 payments data
		paAnalysisValues.setNumberOfDays1(pp.getNumberOfDays1());
		// Copies every stored field back into the values, so a reused record adds to association
		// and company sums just like a freshly computed one.
		paAnalysisValues.setNumberOfDays2(pp.getNumberOfDays2());
		paAnalysisValues.setNumberOfDays3(pp.getNumberOfDays3());
		paAnalysisValues.setOIDLastPaymentTransaction(pp.getOIDLastPaymentTransaction());
		paAnalysisValues.setLastPaymentTransactType(pp.getLastPaymentTransactType());
		paAnalysisValues.setLastPaymentDate(pp.getLastPaymentDate());
		paAnalysisValues.setNumberOfPayments(pp.getNumberOfPayments());
		paAnalysisValues.setSumPayments(pp.getSumPaymentsBC());
		paAnalysisValues.setFCSumPayments(pp.getSumPaymentsFC());
		paAnalysisValues.setSec1SumPayments(pp.getSumPaymentsSec1());
		paAnalysisValues.setSec2SumPayments(pp.getSumPaymentsSec2());
		paAnalysisValues.setSec3SumPayments(pp.getSumPaymentsSec3());
		paAnalysisValues.setSec4SumPayments(pp.getSumPaymentsSec4());

		paAnalysisValues.setNumberOfCashDiscounts(pp.getNumberOfCashDiscounts());
		paAnalysisValues.setSumCashDiscAllowed(pp.getSumCashDiscAllowedBC());
		paAnalysisValues.setFCSumCashDiscAllowed(pp.getSumCashDiscAllowedFC());
		paAnalysisValues.setSec1SumCashDiscAllowed(pp.getSumCashDiscAllowedSec1());
		paAnalysisValues.setSec2SumCashDiscAllowed(pp.getSumCashDiscAllowedSec2());
		paAnalysisValues.setSec3SumCashDiscAllowed(pp.getSumCashDiscAllowedSec3());
		paAnalysisValues.setSec4SumCashDiscAllowed(pp.getSumCashDiscAllowedSec4());
		paAnalysisValues.setSumCashDiscInFact(pp.getSumCashDiscInFactBC());
		paAnalysisValues.setFCSumCashDiscInFact(pp.getSumCashDiscInFactFC());
		paAnalysisValues.setSec1SumCashDiscInFact(pp.getSumCashDiscInFactSec1());
		paAnalysisValues.setSec2SumCashDiscInFact(pp.getSumCashDiscInFactSec2());
		paAnalysisValues.setSec3SumCashDiscInFact(pp.getSumCashDiscInFactSec3());
		paAnalysisValues.setSec4SumCashDiscInFact(pp.getSumCashDiscInFactSec4());

		paAnalysisValues.setNumberOfReductions(pp.getNumberOfReductions());
		paAnalysisValues.setSumReductions(pp.getSumReductionsBC());
		paAnalysisValues.setFCSumReductions(pp.getSumReductionsFC());
		paAnalysisValues.setSec1SumReductions(pp.getSumReductionsSec1());
		paAnalysisValues.setSec2SumReductions(pp.getSumReductionsSec2());
		paAnalysisValues.setSec3SumReductions(pp.getSumReductionsSec3());
		paAnalysisValues.setSec4SumReductions(pp.getSumReductionsSec4());

		// 1.1.2 interest rate
		paAnalysisValues.setInterestRate(pp.getInterestRate());

		// 1.1.3 mostly paid bank
		paAnalysisValues.setMostlyPaidBank(pp.getMostlyPaidBank());

		// 1.2 Turnover data
		paAnalysisValues.setNumberOfInvoices(pp.getNumberOfInvoices());
		paAnalysisValues.setNumberOfCreditNotes(pp.getNumberOfCreditNotes());
		paAnalysisValues.setSumInvoicesBC(pp.getSumInvoicesBC());
		paAnalysisValues.setSumInvoicesFC(pp.getSumInvoicesFC());
		paAnalysisValues.setSumInvoicesSec1(pp.getSumInvoicesSec1());
		paAnalysisValues.setSumInvoicesSec2(pp.getSumInvoicesSec2());
		paAnalysisValues.setSumInvoicesSec3(pp.getSumInvoicesSec3());
		paAnalysisValues.setSumInvoicesSec4(pp.getSumInvoicesSec4());
		paAnalysisValues.setOpenOfInvoicesBC(pp.getOpenOfInvoicesBC());
		paAnalysisValues.setOpenOfInvoicesFC(pp.getOpenOfInvoicesFC());
		paAnalysisValues.setOpenOfInvoicesSec1(pp.getOpenOfInvoicesSec1());
		paAnalysisValues.setOpenOfInvoicesSec2(pp.getOpenOfInvoicesSec2());
		paAnalysisValues.setOpenOfInvoicesSec3(pp.getOpenOfInvoicesSec3());
		paAnalysisValues.setOpenOfInvoicesSec4(pp.getOpenOfInvoicesSec4());
		paAnalysisValues.setSumCreditNotesBC(pp.getSumCreditNotesBC());
		paAnalysisValues.setSumCreditNotesFC(pp.getSumCreditNotesFC());
		paAnalysisValues.setSumCreditNotesSec1(pp.getSumCreditNotesSec1());
		paAnalysisValues.setSumCreditNotesSec2(pp.getSumCreditNotesSec2());
		paAnalysisValues.setSumCreditNotesSec3(pp.getSumCreditNotesSec3());
		paAnalysisValues.setSumCreditNotesSec4(pp.getSumCreditNotesSec4());
		paAnalysisValues.setOpenOfCreditNotesBC(pp.getOpenOfCreditNotesBC());
		paAnalysisValues.setOpenOfCreditNotesFC(pp.getOpenOfCreditNotesFC());
		paAnalysisValues.setOpenOfCreditNotesSec1(pp.getOpenOfCreditNotesSec1());
		paAnalysisValues.setOpenOfCreditNotesSec2(pp.getOpenOfCreditNotesSec2());
		paAnalysisValues.setOpenOfCreditNotesSec3(pp.getOpenOfCreditNotesSec3());
		paAnalysisValues.setOpenOfCreditNotesSec4(pp.getOpenOfCreditNotesSec4());

		paAnalysisValues.setOIDLastInvoiceTransaction(pp.getOIDLastInvoiceTransaction());
		paAnalysisValues.setLastInvoiceTransactType(pp.getLastInvoiceTransactType());
		paAnalysisValues.setLastInvoiceRefNo(pp.getLastInvoiceRefNo());
		paAnalysisValues.setDateOfLastInvoice(pp.getDateOfLastInvoice());
		paAnalysisValues.setAmountOfLastInvoiceBC(pp.getAmountOfLastInvoiceBC());
		paAnalysisValues.setAmountOfLastInvoiceFC(pp.getAmountOfLastInvoiceFC());
		paAnalysisValues.setAmountOfLastInvoiceSec1(pp.getAmountOfLastInvoiceSec1());
		paAnalysisValues.setAmountOfLastInvoiceSec2(pp.getAmountOfLastInvoiceSec2());
		paAnalysisValues.setAmountOfLastInvoiceSec3(pp.getAmountOfLastInvoiceSec3());
		paAnalysisValues.setAmountOfLastInvoiceSec4(pp.getAmountOfLastInvoiceSec4());

		// 1.3 Dunning Data
		paAnalysisValues.setNumberOfDunnings1(pp.getNumberOfDunnings1());
		// Dunning counts are only copied from stored records; the fresh calculation in this class
		// does not fill them.
		paAnalysisValues.setNumberOfDunnings2(pp.getNumberOfDunnings2());
		paAnalysisValues.setNumberOfDunnings3(pp.getNumberOfDunnings3());
		paAnalysisValues.setNumberOfDunnings4(pp.getNumberOfDunnings4());
		paAnalysisValues.setNumberOfDunnings5(pp.getNumberOfDunnings5());
		paAnalysisValues.setNumberOfDunnings6(pp.getNumberOfDunnings6());

		// last Turnover Data
		paAnalysisValues.setTurnoverBC(pp.getTurnoverBC());
		paAnalysisValues.setTurnoverFC(pp.getTurnoverFC());
		paAnalysisValues.setTurnoverSec1(pp.getTurnoverSec1());
		paAnalysisValues.setTurnoverSec2(pp.getTurnoverSec2());
		paAnalysisValues.setTurnoverSec3(pp.getTurnoverSec3());
		paAnalysisValues.setTurnoverSec4(pp.getTurnoverSec4());

		// last DunningData
		paAnalysisValues.setOIDDunningLetter(pp.getOIDDunningLetter());
		paAnalysisValues.setLastDunningDate(pp.getLastDunningDate());
		paAnalysisValues.setLastDunningLevel(pp.getLastDunningLevel());
		paAnalysisValues.setLastDunningAmount(pp.getLastDunningAmount());
	}


	/**
	 * print protocol report
	 *
	 * @return URL of created temp file (pdf)
	 * @throws BusinessDomainException
	 */
	private URL printProtocolReport() throws BusinessDomainException
	{
		// Collected messages and all protocol counters go into the report containers.
		final String[] protocollMess = new String[mProtocolMessages.size()];
		mProtocolMessages.toArray(protocollMess);

		PresetProtocolReportContainer[] containers;
		containers = PaAnalysisProtocolHelper.buildPresetProtocolContainers(mPresetData, mLanguage, protocollMess,
			mNumberOfAnalysedCustomers, mNumberOfAnalysedCustPeriods, mNumberOfAnalysedSuppliers,
			mNumberOfAnalysedSuppPeriods, mNumberOfAnalysedAssociations, mNumberOfPAsInAssociations,
			mNumberOfAnalysedPayments, mNumberOfOpenItemPaymForcasts, mHasCompanySummations);

		final PresetProtocolReportDataSource protocolDataSource = new PresetProtocolReportDataSource(PaAnalysisProtocolHelper.getReportName(mLanguage), mPresetData.getAccountingCompany().getCurrentAddress().getShortName(), mLanguage, mPrintTime, containers, true);

		JasperReport protocolReport = null;

		final Map<String, Object> parameters = protocolDataSource.getParameters();

		// The report template is compiled on every call.
		protocolReport = JasperReportCompiler.compileReport("com/dravodor/framework/jasperreport/protocolreports/PresetProtocolReport.jrxml");

		// The PDF is produced for the token's user with the protocol file prefix and the current
		// print job type.
		final File file = JasperReportManager.runReportToPdfWithStdProtection(this.mToken.getUserId(), protocolReport,
			parameters, protocolDataSource, PDFFILE_PROTOCOL_PREFIX,
			"Protokoll " + PaAnalysisProtocolHelper.getReportName(mLanguage), mPrintJobType, false);

		// Returns the server URL of the written PDF.
		return JasperReportManager.toHttpServerURL(file);
	}


	/**
	 * @return URL to protocol report
	 */
	public URL getResultURL()
	{
		// Null until execute has finished, and stays null when producing the report itself failed.
		return mResultURL;
	}
}
