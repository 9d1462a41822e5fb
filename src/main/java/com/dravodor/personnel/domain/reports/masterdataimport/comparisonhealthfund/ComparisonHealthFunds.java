package com.dravodor.personnel.domain.reports.masterdataimport.comparisonhealthfund;

import com.dravodor.base.exception.ApplicationException;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.PersistencySession;
import com.dravodor.base.security.AuthorizationFailureException;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.service.TransactionStatusHolder;
import com.dravodor.base.service.TransactionalServiceAdapter;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.calculation.WriteCalculationJob;
import com.dravodor.personnel.domain.global.healthfund.AnswerBackEnum;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.global.healthfund.HealthFundFilterStruct;
import com.dravodor.personnel.domain.global.healthfund.HealthFundFilterStructPackage.optAdministrateByUser;
import com.dravodor.personnel.domain.global.healthfund.HealthFundFilterStructPackage.optAnswerBack;
import com.dravodor.personnel.domain.global.healthfund.HealthFundFilterStructPackage.optTypeOfHealthFund;
import com.dravodor.personnel.domain.global.healthfund.HealthFundTP;
import com.dravodor.personnel.domain.global.healthfund.itsg.DifferencesItsg;
import com.dravodor.personnel.domain.global.healthfund.itsg.HealthFundItsg;
import com.dravodor.personnel.domain.global.healthfund.itsg.HealthFundTPItsg;
import com.dravodor.personnel.domain.global.healthfund.itsg.UpdateJob;
import com.dravodor.personnel.domain.reports.Progressbar;
import com.dravodor.personnel.framework.personnelbasic.PersonnelBasic;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.DateMapper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Compares the active ITSG health fund data with the existing health funds and updates them.
 * Calculation jobs collected during the updates run later in executeCalculations.
 */
public class ComparisonHealthFunds {

	private final AuthorizationToken          mToken;
	private final Progressbar<?>              mProgressBar;
	private final TransactionStatusHolder     mTxHolder;
	private final TransactionalServiceAdapter mTxAdapter;
	
	private final List<WriteCalculationJob>	  mWriteCalculationJobs = new ArrayList<>();
	
	private static final Logger LOGGER = LoggerFactory.getLogger( ComparisonHealthFunds.class );

	public ComparisonHealthFunds(
		final AuthorizationToken          token,
		final Progressbar<?>              progressBar,
		final TransactionStatusHolder     txHolder,
		final TransactionalServiceAdapter txAdapter
	){
		mToken       = token;
		mProgressBar = progressBar;
		mTxHolder    = txHolder;
		mTxAdapter   = txAdapter;
	}

	/**
	 * Compare and partially update health funds.
	 * Every of them is updated in a new transaction.
	 *
	 * @param  startDate
	 * The start date of this update process.
	 * Only compared health funds which are valid on that day are compared.
	 * @return the result message as summary.
	 */
	public String comparisonHealthFund( final Date startDate) throws BusinessDomainException {

		// Get from database all active HealthFundItsg
		final optAnswerBack            optAnswer         =
			new optAnswerBack();
		// The optional filter fields are left unset and the strings empty. optAnswer is changed
		// later, so the second query uses the same filters array with an added answer-back
		// restriction.
		final HealthFundFilterStruct   healthFundFilterStruct = new HealthFundFilterStruct(
			new optTypeOfHealthFund(),
			optAnswer,
			"",
			"",
			"",
			"",
			"",
			"",
			new optAdministrateByUser()
		);
		final HealthFundFilterStruct[] filters = {healthFundFilterStruct};
		final HealthFundTPItsg[] healthFundTPsItsg = HealthFundItsg.getActiveHealthFundsItsg( filters, null );
		// Groups ITSG entries by standard company number. One number can map to several entries,
		// and all of them are compared.
		final Map<String, List<HealthFundTPItsg>> healthFundTPItsgMap = new HashMap<>();
		for ( final HealthFundTPItsg healthFundTPItsg : healthFundTPsItsg ) {
			final String key    = healthFundTPItsg.getStandardCompanyNumber();
			      List<HealthFundTPItsg> list = healthFundTPItsgMap.get(key);
			      if ( list == null ) {
			    	  list = new ArrayList<>();
			    	  healthFundTPItsgMap.put( key, list );
			      }
			      list.add( healthFundTPItsg );
		}
		// Get from database all active HealthFundTP
		optAnswer.answerBack( AnswerBackEnum.ABE_Krankenkasse );
		// Only ITSG entries whose number also appears on an active health fund of type
		// ABE_Krankenkasse are kept. Entries without a match are not compared or updated.
		final HealthFundTP[] healthFundTPs = HealthFund.getActiveHealthFunds( filters, null );
		final List<HealthFundTPItsg> healthFundTPItsgList = new ArrayList<>();
		for ( final HealthFundTP healthFundTP : healthFundTPs ) {
			final String standardCompanyNumber = healthFundTP.getStandardCompanyNumber();
			final List<HealthFundTPItsg> list = healthFundTPItsgMap.get( standardCompanyNumber );
			// If two health funds share a number, that number's ITSG entries are added twice.
			if ( list != null ) {
				healthFundTPItsgList.addAll( list );
			}
		}
		// Compare them and find the differences.
		String resultMessage = compareToItsg( healthFundTPItsgList, startDate );

		// Add them to a list and update all of them in a loop
		resultMessage += "\r\n------------------------------------------------------------------------------------------------------------\r\n\r\n";
		// Runs after the comparison text is built, so the comparison shows the state before the
		// updates.
		resultMessage += updateFromItsg( healthFundTPItsgList, startDate );

		return resultMessage;
	}


	/**
	 * Compare the given simplified health funds with the corresponding original
	 * instances found by them stdcno.
	 * Returns the result of the comparison and a summary.
	 *
	 * @param healthFundTPItsgList
	 * The list of the simplified instances of {@link HealthFundItsg} to find
	 * differences.
	 * @return the result message as summary and list of all found differences.
	 */
	public static String compareToItsg( final List<HealthFundTPItsg> healthFundTPItsgList,
										final Date startDate ) throws BusinessDomainException {
		// 32000 is the soft output limit used below. Once it is reached, each further difference
		// adds only its id.
		final StringBuilder buf = new StringBuilder(32000);
		final int count = healthFundTPItsgList.size();
		Date     firstImported = VDate.getDateMax();
		int      different = 0;
		int      valuations = 0;
		int      notfound = 0;
		int      ignored = 0;
		for ( final HealthFundTPItsg healthFundTPItsg : healthFundTPItsgList ) {
			final HealthFundItsg healthFundItsg = healthFundTPItsg.getHealthFundItsg();
			try {
				Date standardCompanyNumberValidUntil = healthFundTPItsg.getStandardCompanyNumberValidUntil();
				HealthFund healthFund = HealthFund.getByStdCompanyNo(healthFundTPItsg.getStandardCompanyNumber());
				
				// Nur wenn die BO nicht vorhanden ist
				// oder die im Prüfjahr noch gültig ist, weitermachen.
				// d.h. überspringe alle nicht vorhandenen, die vor dem Prüfjahr ungültig wurden.
				if (standardCompanyNumberValidUntil == null) {
					// do nothing
				} else if (healthFund == null										
						|| healthFund.getActiveHealthFundTP().getStandardCompanyNumberValidUntil() != null) {
					if ( DateHelper.before(standardCompanyNumberValidUntil, startDate) ) { // ungültig vor dem Prüfjahr
						continue; 
					}
				}
				// Unterschiede zur vorhandenen Krankenkasse ermitteln
				final DifferencesItsg diff = new DifferencesItsg(healthFundItsg, startDate );
				diff.removeWithdrawalEmployees(startDate);		// Austrittsmitarbeiter entfernen
				final Date di = diff.getBegin();
				// Keeps the earliest begin date of all differences. VDate.getDateMax() is the
				// starting value, so any real date replaces it.
				if ( di != null && DateHelper.after( firstImported, di ) ) {
					// The first imported health fund determines the date to
					// start updating employees.
					// later health funds do nothing.
					firstImported = di;
				}
				if ( diff.getValuateNeeded() ) {
					valuations++;
				}
				if ( diff.getBo() == null ) {
					notfound++;
				}
				if ( diff.isDifferent() ) {
					different++;
					// once the output is full, only the ids are listed
					if ( buf.length() < 32000 ) {
						buf.append( diff );
					} else {
						if ( ignored > 0 ) {
							buf.append( ", " );
						}
						if ( ignored % 8 == 0 ) {
							buf.append("\r\n");
						}
						buf.append( diff.getId() );
						ignored++;
					}
				}
			} catch ( final AuthorizationFailureException | BusinessDomainException bde ) {
				// Before rethrowing, the partial summary gathered so far is logged, because the
				// caller gets no result text.
				LOGGER.error(
					DifferencesItsg.summaryString(
						new StringBuilder(buf.length()+256),
						count, different, valuations, notfound
					).append(buf).toString()
				);
				throw bde;
			} catch ( final Throwable x ) {
				LOGGER.error(
					DifferencesItsg.summaryString(
						new StringBuilder(buf.length()+256),
						count, different, valuations, notfound
					).append(buf).toString()
				);
				// Non-domain failures are wrapped, and the failing entry is named in the message.
				throw new ApplicationException("thrower=[" + healthFundItsg + "]", x );
			}
		}
		if ( ignored != 0 ) {
			buf.append(
				"\r\n\r\n" +
				"Die Ausgabe der aufgelisteten Betriebsnummern " +
				"wurde abgekürzt.\r\n" +
				"Prüfen Sie die Krankenkassen einzeln."
			);
		}
		final StringBuilder b = new StringBuilder(buf.length()+256);
		b.append("Vergleiche ");
		// Example: count 1 gives "einen GKV-Beitragssatz", and count 0 or 3 gives "0
		// GKV-Beitragssätze" or "3 GKV-Beitragssätze".
		if ( count != 1 ) {
			b.append(count)
				.append(" GKV-Beitragssätze");
		} else {
			b.append("einen GKV-Beitragssatz");
		}
		b.append(" mit den vorhandenen Krankenkassen ab " + DateMapper.toDDMMYYYYPointSeparationString(startDate) + ".\r\n\r\n");
		return
			DifferencesItsg.summaryString(b, count, different, valuations, notfound)
			.append(buf)
			.toString();
	}

	private String updateFromItsg( final List<HealthFundTPItsg> healthFundTPItsgList,
								   final Date startDate ) throws BusinessDomainException {
		final StringBuilder b = new StringBuilder();
		final UpdateJob     updateJob = new UpdateJob();
		updateJob.setCount( healthFundTPItsgList.size() );
		updateJob.setStartDate(startDate);
		// The scheduler time of HealthFunds determines this calculation instant
		final Date schedulerTime = PersonnelBasic.getPersonnelBasic().getSchedulerTimeOfHealthFund();
		mProgressBar.setTotal( healthFundTPItsgList.size() );
		for ( final HealthFundTPItsg healthFundTPItsg : healthFundTPItsgList ) {
			// load the full instance of HealthFundItsg now
			final HealthFundItsg itsg = HealthFundItsg.getHealthFundItsg( healthFundTPItsg.getHealthFund().getObjectid());
			// get the PP database instances HealthFund to this standard company
			// number.
			final HealthFund[] targets = HealthFund.getHealthFundsByNo( healthFundTPItsg.getStandardCompanyNumber() );
			final HealthFund healthFund = HealthFund.getByStdCompanyNo(DifferencesItsg.getStandardCompanyNumber(itsg));
			
			final Date itsgSCNValidUntil = itsg.getActiveHealthFundTP().getStandardCompanyNumberValidUntil();
			// The same skip rule as in compareToItsg: an expired number is updated only if the
			// existing fund has no end date.
			if (itsgSCNValidUntil == null 				//kein ungültig ab Datum
					|| healthFund != null && healthFund.getActiveHealthFundTP().getStandardCompanyNumberValidUntil() == null	 // BO ist noch gültig
					|| !DateHelper.before(itsgSCNValidUntil, startDate)	// erst ab dem Startdatum ungültig
					) 
			{
		
				// create or update such instance, if necessary.
				itsg.createFusionReminder(targets);
				// initHealthFund may give several units of work per ITSG entry, and each one gets
				// its own commit.
				while ( updateJob.initHealthFund( itsg, targets ) ) {
					final PersistencySession context = SessionContext.getInstance().getPersistencySession();
					WriteCalculationJob calcJob = null;
					try {
						updateJob.makeUpdate();
						updateJob.removeWithdrawalEmployees(startDate);
						if ( updateJob.isDiffValuateNeeded() ) {
							calcJob = updateJob.valuate( mToken, schedulerTime );
						}
						// The TP Update:
						context.flush();
						// The job is recorded only after flush has succeeded, and before commit.
						if ( calcJob != null ) {
							mWriteCalculationJobs.add( calcJob );
						}
						// After committing, a new transaction is opened at once so the holder
						// always holds an open one for the next iteration and for the caller.
						mTxAdapter.commit( mTxHolder.getTransactionStatus() );
						mTxHolder.setTransactionStatus( mTxAdapter.getUpdateTransaction() );
					} catch ( final BusinessDomainException bde ) {
						LOGGER.warn(
							"Krankenkassenabgleich " + itsg.getHealthFund(),
							bde
						);
						context.clearAll();
						// A domain failure rolls back only this unit, and its message is added to
						// the result. The loop then moves on to the next unit. Runtime exceptions
						// are not caught here.
						mTxHolder.getTransactionStatus().setRollbackOnly();
						mTxAdapter.rollbackOnException(
							mTxHolder.getTransactionStatus(), bde
						);
						// After a rollback a fresh transaction is opened so the next unit can
						// commit on its own.
						mTxHolder.setTransactionStatus( mTxAdapter.getUpdateTransaction() );
						updateJob.appendToMessage( bde, b );
					}
				}
			}
			mProgressBar.nextProcessed();
		}
		return updateJob.buildResultMessage(b);
	}
	
	/**
	 * Executes the collected calculation jobs.
	 * If no calculation jobs are in the list, nothing happens.
	 * The given progressBar can be reused, it is used after total value is set.
	 *
	 * @param  progressBar
	 * The progress bar to work with.
	 * @throws BusinessDomainException
	 * If anything goes wrong at a calculation job.
	 */
	public void executeCalculations( final Progressbar<?> progressBar ) throws BusinessDomainException {
		// Jobs run in the order they were collected. If the list is empty the total is 0 and no
		// job runs.
		progressBar.setTotal( mWriteCalculationJobs.size() );
		for ( final WriteCalculationJob calcJob : mWriteCalculationJobs ) {
			calcJob.runAsService();
			progressBar.nextProcessed();
		}
	}
		
}
