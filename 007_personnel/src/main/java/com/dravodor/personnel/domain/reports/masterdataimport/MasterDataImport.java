/*
 * Runs a master-data import from one parsed file in two transactions. The first transaction reads
 * the file and, for each flag set in the import struct, imports social insurance data, health
 * funds, accident insurance funds, recipients and employment offices, then flushes and commits.
 * The second transaction compares the existing health funds with the imported ones and runs the
 * collected calculations. The progress bar advances through every step in a fixed order, even when
 * a step's flag is off, and each info field keeps its "not updated" text unless its area ran.
 */
package com.dravodor.personnel.domain.reports.masterdataimport;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.PersistencySession;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.service.ApplicationServiceAdapter;
import com.dravodor.base.service.TransactionStatusHolder;
import com.dravodor.base.service.TransactionalServiceAdapter;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.basictypes.CorbaExceptionMapper;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.personnel.domain.global.accidentinsurancefund.imports.xml.AIFXmlImport;
import com.dravodor.personnel.domain.global.employmentoffice.EmploymentOfficeOfficial;
import com.dravodor.personnel.domain.global.employmentoffice.EmploymentOfficeXmlImport;
import com.dravodor.personnel.domain.global.masterdata.StammdatendateiCreator;
import com.dravodor.personnel.domain.global.masterdataimport.MasterDataImportStruct;
import com.dravodor.personnel.domain.global.masterdataimport.MasterDataImportStructPackage.UpdateViaUnion;
import com.dravodor.personnel.domain.global.recipient.RecipientXmlImport;
import com.dravodor.personnel.domain.reports.masterdataimport.comparisonhealthfund.ComparisonHealthFunds;
import com.dravodor.personnel.domain.reports.masterdataimport.socialinsurance.SocialInsuranceXmlImport;
import com.dravodor.personnel.framework.ManageViaSettingTable;
import com.dravodor.personnel.servantimpl.global.healthfund.HealthFundServantImpl;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;

import de.gkv.masterdata.version1.Stammdatendatei;

import java.util.Date;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MasterDataImport {

	/**
	 * Default text for every per-area info field, returned by the getters for any area whose
	 * import flag was false.
	 */
	private static final String NOTUPDATED = "wurden nicht aktualisiert.";

	private static final Logger LOGGER = LoggerFactory.getLogger(MasterDataImport.class);

	private final MasterDataImportStruct			mMasterDataImport;
	private final MasterDataImportProgressBar		mProgressBar;
	private final AuthorizationToken				mToken;
	private final ReportFileStructCallback			mCallback;
	
	/**
	 * Stays null if execute fails before createDateiInfo runs, for example in beginUpdateService
	 * or getFileName.
	 */
	private String dateiInfo;
	private String globaleSVDatenInfo				= NOTUPDATED;
	private String gkvKrankenkassenInfo				= NOTUPDATED;
	private String uvTraegerInfo					= NOTUPDATED;
	private String bvEmpfaengerInfo					= NOTUPDATED;
	private String baDienststellenInfo				= NOTUPDATED;
	private String abgleichKrankenkassenInfo		= NOTUPDATED;
	
	public MasterDataImport(
		final MasterDataImportStruct		masterDataImport,
		final MasterDataImportProgressBar	progressBar,
		final AuthorizationToken			token,
		final ReportFileStructCallback		callback
	){
		mMasterDataImport	= masterDataImport;
		mProgressBar		= progressBar;
		mToken				= token;
		mCallback			= callback;
	}
	
	public void execute() throws BusinessDomainException {

		final ApplicationServiceAdapter  applServiceAdapter;
		final TransactionStatusHolder    txHolder;
		final TransactionalServiceAdapter txAdapter;
		// Not final because it is assigned inside the try; the first catch checks it for null
		// since beginUpdateService can throw before it is set.
		PersistencySession              context;
		applServiceAdapter = new ApplicationServiceAdapter();
		txHolder           = new TransactionStatusHolder();
		txAdapter          = new TransactionalServiceAdapter();
		context            = null;
        
		// Declared outside the try because the second phase calls createCalculations on it; it is
		// always constructed in step 2, even when importSocialInsurance is false.
		SocialInsuranceXmlImport socialInsuranceImporter = null;
		String				fileName = null;
		
		try{		    
			applServiceAdapter.beginUpdateService();
			context = applServiceAdapter.getContext();
			txHolder.setTransactionStatus( txAdapter.getUpdateTransaction() );
			UpdateViaUnion updateVia = mMasterDataImport.updateVia;
			fileName = StammdatendateiCreator.getFileName(updateVia);
			dateiInfo = createDateiInfo(fileName, updateVia);
			
			// read master data from file
			mProgressBar.nextStep(Step.ReadMasterData); // step 1
			Stammdatendatei stammdatendatei = StammdatendateiCreator.create(updateVia);
			// Discriminator 1 is the server-path variant, matching createDateiInfo; the path is
			// stored for the token's user only after the file was read without an exception.
			if (updateVia.discriminator() == 1) { // file read from server path
				ManageViaSettingTable.setPathForMasterDataXmlImport(
						mToken.getUserId(), updateVia.serverPath());
			}

			mProgressBar.nextStep(Step.ImportSocialInsurance); // step 2
			socialInsuranceImporter =
					new SocialInsuranceXmlImport(mToken, mProgressBar, stammdatendatei );

			if ( mMasterDataImport.importSocialInsurance )
			{
				socialInsuranceImporter.importXml();
				globaleSVDatenInfo = socialInsuranceImporter.getCreated() + " Sätze Sozialversicherung angelegt.";
				// The recalculation notice is appended only when the importer reports a
				// calculation date.
				if ( socialInsuranceImporter.getCalculationDate() != null ) {
					globaleSVDatenInfo += "\nAlle nicht ausgetretenen Mitarbeiter werden ab "
							+ DateMapper.toDDMMYYYYPointSeparationString(socialInsuranceImporter.getCalculationDate())
							+ " neu berechnet.";
				}
			}

			// import health fund
			mProgressBar.nextStep(Step.ImportHealthFundItsg); // step 3
			if ( mMasterDataImport.importHealthFundItsg )
			{
				gkvKrankenkassenInfo = new HealthFundServantImpl().importStammdatendatei( stammdatendatei, mProgressBar );
				ManageViaSettingTable.setFileForSIMasterDataXmlImport(fileName);
				ManageViaSettingTable.setLastHealthFundImportBySIMasterData();
			}

			// uv-Träger import BG
			mProgressBar.nextStep(Step.ImportAccidentInsuranceFund); // step 4
			if ( mMasterDataImport.importAccidentInsuranceFund )
			{
				// earliest possible start date of the import
				final Date firstStartDate = DateMapper.toDate("2025-01-01"); 
				
				// Start 24 Monate vor dem aktuellen Monatsanfang,
				// jedoch nicht vor dem frühesten Startdatum
				final Date currentDate = DateHelper.getFirstDayOfMonth(new Date());
				// Worked example: a run 10 months after the floor month gives a date 14 months
				// before the floor, so the floor is used; a run 30 months after the floor month
				// gives a date 6 months past the floor, which is kept.
				Date startDate = DateHelper.addMonths(currentDate, -24);
				if (DateHelper.before(startDate, firstStartDate)) {
					startDate =  firstStartDate;
				}
				AIFXmlImport aifXmlImport = new AIFXmlImport(stammdatendatei, startDate);
				aifXmlImport.create();
				aifXmlImport.resume(context, mProgressBar);
				// Writes the accident insurance fund changes made through this session before the
				// next import steps run.
				context.flush();
			
				uvTraegerInfo = aifXmlImport.getImported() + " Berufsgenossenschaften angelegt und " +
								aifXmlImport.getUpdated() + " aktualisiert.";
			}
	
			// Bv-Empfänger import
			mProgressBar.nextStep(Step.ImportRecipient); // step 5
			if ( mMasterDataImport.importRecipient )
			{
				RecipientXmlImport recipientImporter = new RecipientXmlImport(stammdatendatei, mProgressBar);
				recipientImporter.importXml();
				bvEmpfaengerInfo = recipientImporter.getCreated() + " Versorgungseinrichtungen angelegt, " +
								   recipientImporter.getUpdated() + " Versorgungseinrichtungen aktualisiert.";
			}
			
			// BA-Dienststellen import
			mProgressBar.nextStep(Step.ImportEmploymentOffice); // step 6
			if ( mMasterDataImport.importEmploymentOffice )
			{
				EmploymentOfficeXmlImport employmentOfficeImporter = new EmploymentOfficeXmlImport(stammdatendatei, mProgressBar);
				// Every existing office is deleted first, so after the import only the file's
				// entries remain and the summary counts only created ones.
				EmploymentOfficeOfficial.deleteAll(); // all BA-Dienststellen are deleted before import
				employmentOfficeImporter.importXml();
				baDienststellenInfo = employmentOfficeImporter.getCreated() + " Dienstellen angelegt.";
			}
			
			// Finish import
			LOGGER.debug( "flush: begin" );
			// Flushes pending changes before the commit so they belong to the first transaction.
			context.flush();
			LOGGER.debug( "flush: end" );
			LOGGER.debug( "commit: begin" );
			txAdapter.commit( txHolder.getTransactionStatus() );
			LOGGER.debug( "commit: end" );
		} catch ( RuntimeException | BusinessDomainException re ) {
			LOGGER.debug( "clearAll" );
			if ( context != null ) {
				context.clearAll();
			}
			txHolder.getTransactionStatus().setRollbackOnly();
			LOGGER.debug( "rollbackOnException" );
			txAdapter.rollbackOnException( txHolder.getTransactionStatus(), re );
			LOGGER.debug( "endService" );
			applServiceAdapter.endService();
			LOGGER.debug( "rethrow" );
			throw re;
		}
			
		// comparison existing healthfunds and news in imported XML file
		txHolder.setTransactionStatus( txAdapter.getUpdateTransaction() );
		try {
			mProgressBar.nextStep(Step.ComparisonHealthFund); // step 7
			// The comparison and the calculations use this fixed start date, not the 24-month
			// start date computed for the accident insurance import.
			String dateString = "2025-01-01"; 
			Date startDate = DateMapper.toDate(dateString);
			// The holder and adapter are shared, because comparisonHealthFund commits after each
			// health fund update and puts a new update transaction into the same holder; the
			// commit below therefore finishes whichever transaction was opened last.
			ComparisonHealthFunds comparisonHealthFunds = new ComparisonHealthFunds(mToken, mProgressBar, txHolder, txAdapter );
			abgleichKrankenkassenInfo = comparisonHealthFunds.comparisonHealthFund(startDate);
			ManageViaSettingTable.setLastHealthFundUpdate();
			ManageViaSettingTable.setFileForHealthFundImport(fileName);
			
			mProgressBar.nextStep(Step.CreateCalculations); // step 8
			
			// TP social insurance
			LOGGER.debug("socialInsuranceImporter.createCalculations()");
			// Runs whether or not importSocialInsurance was set, on the importer built in step 2.
			socialInsuranceImporter.createCalculations(mProgressBar, startDate);
			
			// TP health fund
			LOGGER.debug("comparisonHealthFunds.executeCalculations()");
			// Runs the calculation jobs that the comparison collected for health funds that needed
			// a valuation.
			comparisonHealthFunds.executeCalculations(mProgressBar);
			
			// Finish
			LOGGER.debug("flush: begin");
			context.flush();
			LOGGER.debug("flush: end");
			LOGGER.debug("commit: begin");
			txAdapter.commit( txHolder.getTransactionStatus() );
			LOGGER.debug("commit: end");
		} catch ( final BusinessDomainException e1 ) {
			LOGGER.debug( "clearAll" );
			context.clearAll();
			txHolder.getTransactionStatus().setRollbackOnly();
			LOGGER.debug( "rollbackOnException" );
			txAdapter.rollbackOnException(
				txHolder.getTransactionStatus(), e1 );
			LOGGER.debug( "endService" );
			applServiceAdapter.endService();
			// Replaces the comparison summary with the stack trace, so the comparison getter shows
			// the failure.
			abgleichKrankenkassenInfo = ExceptionUtils.getStackTrace(e1);
			
			LOGGER.debug( "setException" );		
			mCallback.setDomainException(CorbaExceptionMapper.toDomainExceptionStruct(e1));
			return;
		} catch ( final RuntimeException re1 ) {
			LOGGER.debug( "clearAll" );
			context.clearAll();
			txHolder.getTransactionStatus().setRollbackOnly();
			LOGGER.debug( "rollbackOnException" );
			txAdapter.rollbackOnException(
				txHolder.getTransactionStatus(), re1 );
			LOGGER.debug( "endService" );
			applServiceAdapter.endService();
			abgleichKrankenkassenInfo = ExceptionUtils.getStackTrace(re1);

			LOGGER.debug( "setException" );
			mCallback.setException( ExceptionMapper.makeDatabaseExceptionStruct(re1));
			return;
		}
		// Reached only on success; each catch ends the service itself before returning.
		LOGGER.debug( "endService" );
		applServiceAdapter.endService();
	}


	/**
	 * Maps discriminator 1 to the file name plus the server path, 2 to a client-download label and
	 * 3 to a server-download label; any other value gives a generic no-information text.
	 */
	private String createDateiInfo(String fileName, UpdateViaUnion updateVia) {
		int discriminator = updateVia.discriminator();

		switch (discriminator) {
		case 1: // server path
			return fileName + "; Pfad = " + updateVia.serverPath();
		case 2: // client download
			return fileName + " (Client-Download)";
		case 3: // server download
			return fileName + " (Server-Download)";
		}
		return "Keine Information über die Datei vorhanden.";
	}


	public String getDateiInfo() {
		return this.dateiInfo;
	}
	
	public String getGlobaleSVDatenInfo() {
		return this.globaleSVDatenInfo;
	}
	
	public String getGkvKrankenkassenInfo() {
		return this.gkvKrankenkassenInfo;
	}
	
	public String getUvTraegerInfo() {
		return this.uvTraegerInfo;
	}
	
	public String getBvEmpfaengerInfo() {
		return this.bvEmpfaengerInfo;
	}

	public String getBaDienststellenInfo() {
		return this.baDienststellenInfo;
	}
	
	public String getAbgleichKrankenkassenInfo() {
		return this.abgleichKrankenkassenInfo;
	}
}
