/*
 * Serves EUBP requests: it lists the employer units for a year range, lists accounts and their
 * DSST files, deletes an account, and schedules account creation, account cancellation, receiving
 * of responses and the statement of contribution. Every public method runs inside try/finally so
 * that endService is called once the check and the work are done. The query methods (getEubpInfos,
 * getEubpAccounts, getEubpDssts) begin a query service and return mapped structs.
 * deleteEubpAccount begins an update service, deletes the account and flushes. The four scheduling
 * methods begin an update service and do not run their work directly; each builds a Runnable and
 * hands it to the LazyRunnableHolder as a low-priority job. The year arguments become dates
 * through the private helpers toValidFrom and getValidUntil.
 */
package com.dravodor.personnel.servantimpl.eubp;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.service.LazyRunnableHolder;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.personnel.domain.deuv.deuvsending.DEUVSending;
import com.dravodor.personnel.domain.deuv.deuvsending.DEUVSendingPersistencyManager;
import com.dravodor.personnel.domain.eubp.EubpAccountFilterStruct;
import com.dravodor.personnel.domain.eubp.EubpAccountStruct;
import com.dravodor.personnel.domain.eubp.EubpDsstStruct;
import com.dravodor.personnel.domain.eubp.EubpInfoStruct;
import com.dravodor.personnel.domain.eubp.EubpMandant;
import com.dravodor.personnel.domain.eubp.account.EubpAccount;
import com.dravodor.personnel.domain.eubp.dsst.EubpDsst;
import com.dravodor.personnel.domain.eubp.dsst.EubpDsstPersistencyManager;
import com.dravodor.personnel.domain.eubp.dsst.mapper.EubpDsstMapper;
import com.dravodor.personnel.domain.eubp.mapper.EubpAccountMapper;
import com.dravodor.personnel.domain.eubp.mapper.EubpExceptionMapper;
import com.dravodor.personnel.domain.eubp.mapper.EubpMandantMapper;
import com.dravodor.personnel.domain.reports.eubp.EubpAccountFilterQuery;
import com.dravodor.personnel.domain.reports.eubp.EubpsCreator;
import com.dravodor.personnel.domain.reports.eubp.Mandanten;
import com.dravodor.personnel.domain.reports.eubp.MandantenMap;
import com.dravodor.personnel.domain.reports.eubp.PCompanyWithPeriods;
import com.dravodor.personnel.domain.reports.eubp.PlantPlaceWithPeriods;
import com.dravodor.personnel.domain.reports.eubp.PlantWithPeriods;
import com.dravodor.personnel.domain.reports.eubp.cancel.EubpCancelAccountReport;
import com.dravodor.personnel.domain.reports.eubp.receive.EubpReceiveProtocolReport;
import com.dravodor.personnel.domain.reports.eubp.statementsOfContribution.StatementOfContributionForEubpCreator;
import com.dravodor.personnel.framework.access.PersonnelRightList;
import com.dravodor.personnel.framework.personnelbasic.PersonnelBasic;
import com.dravodor.personnel.servantimpl.employee.SpecialAccessServantBase;
import com.dravodor.serverbase.mapper.DateMapper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;

public class EubpServantImpl extends SpecialAccessServantBase implements EubpServantService
    {

    // $codepro.audit.disable declaredCheckedExceptions

    public EubpInfoStruct[] getEubpInfos(AuthorizationToken token, String companyNumber, String deliveryDate,
            int yearFrom, int yearUntil) throws BusinessDomainException
        {
        try
            {
            token.checkAccess(PersonnelRightList.getMakeEubpFileTransfer());
            setTokenForSpecialAccess(token);

            beginQueryService();

            // The range starts on 1 January of the year before yearFrom, but never before the
            // system start. The end is the date of the latest type-1 DEUV sending, or 31 December
            // of yearUntil when no such sending exists.
            Date validFrom = toValidFrom(yearFrom);
            Date validUntil = getValidUntil(yearUntil);
            // The units are looked up as they stand on the last day of the range.
            Date effectiveDate = validUntil;
            
            // The company number must be exactly 8 characters long, so "1234567" throws before the
            // map is built.
            if( companyNumber.length() != 8)
                {
                throw EubpExceptionMapper.makeIllegalLengthCompanyNumber(companyNumber);
                }
            MandantenMap mandantenMap = new MandantenMap(companyNumber, effectiveDate, validFrom, validUntil);
            
            // Copying the keys into a TreeSet sorts the numbers in ascending string order, so the
            // result is grouped by number. Within each number, the companies come first, then the
            // plants, then the plant places.
            TreeSet<String> betriebsnummern = new TreeSet<>(mandantenMap.getMandantenMap().keySet());
            List<EubpMandant> list = new ArrayList<>();
            
            for (String betriebsnummer : betriebsnummern)
                {
                Mandanten mandanten = mandantenMap.getMandanten(betriebsnummer);
                for (PCompanyWithPeriods pCompany : mandanten.getPCompanys())
                    {
                    list.add(new EubpMandant(pCompany.getPCompany()));
                    }
                    
                for (PlantWithPeriods plant : mandanten.getPlants())
                    {
                    list.add(new EubpMandant(plant.getPlant()));
                    }
                    
                for (PlantPlaceWithPeriods plantPlace : mandanten.getPlantPlaces())
                    {
                    list.add(new EubpMandant(plantPlace.getPlantPlace()));
                    }
                }
            // The mapper is given the map's own validUntil, not the local validUntil variable.
            return EubpMandantMapper.toInfoStruct(list, mandantenMap.getValidUntil());
            }
        finally
            {
            endService();
            }
        }

    /**
     * Schedules the creation of an EUBP account as a low-priority job.
     */
    public void createEubpAccount(AuthorizationToken token, String companyNumber, String deliveryDate, int yearFrom,
        int yearUntil, ReportFileStructCallback callback, LazyRunnableHolder lazyRunnable) throws BusinessDomainException
        {
        try
            {
            token.checkAccess(PersonnelRightList.getMakeEubpFileTransfer());
            setTokenForSpecialAccess(token);

            // update service
            beginUpdateService();
            // The dates are computed now, inside the update service, and getValidUntil reads the
            // sending table to do it. The runnable only receives the finished dates.
            final Runnable command = new EubpsCreator(token, callback, companyNumber, DateMapper.toDate(deliveryDate),
                    toValidFrom(yearFrom), getValidUntil(yearUntil));

            // The method returns once the job is handed over. The callback is passed to the
            // runnable and is not called here.
            lazyRunnable.setLowPriorityRunnable(command);            
            }
        finally
            {
            endService();
            }

        }

    public EubpAccountStruct[] getEubpAccounts(AuthorizationToken token, EubpAccountFilterStruct filter)
            throws BusinessDomainException
        {
        try
            {
            token.checkAccess(PersonnelRightList.getMakeEubpFileTransfer());
            setTokenForSpecialAccess(token);

            beginQueryService();
                                                       
            String companyNumber = filter.bbnr;
            
            // An empty bbnr passes this check, and so does an 8-character one. Any other length
            // throws, for example a 9-character number.
            if (companyNumber.length() != 0 && companyNumber.length() != 8)
                {
                throw EubpExceptionMapper.makeIllegalLengthCompanyNumber(companyNumber);
                }
            return EubpAccountMapper.toIdl(EubpAccountFilterQuery.getEubpAccounts(filter));
            }
        finally
            {
            endService();
            }
        }
    
    public EubpDsstStruct[] getEubpDssts(AuthorizationToken token, String oidEubpAcount) throws BusinessDomainException
        {
        try
            {
            token.checkAccess(PersonnelRightList.getMakeEubpFileTransfer());
            setTokenForSpecialAccess(token);

            beginQueryService();
            final EubpDsstPersistencyManager pm = EubpDsstPersistencyManager.getInstance();
            // The DSST files of one account are returned in ascending file-number order.
            final EubpDsst[] eubpDssts = pm.query(new Order[] { Order.asc("FILENUMBER") }, Restrictions.eq(
                    "OIDEUBPACCOUNT", oidEubpAcount), true);
            return EubpDsstMapper.toIdl(eubpDssts);
            }
        finally
            {
            endService();
            }
        }

    public void deleteEubpAccount(AuthorizationToken token, String oidEubpAccount, int versionEubpAccount) 
            throws BusinessDomainException
        {
        try
            {
            token.checkAccess(PersonnelRightList.getMakeEubpFileTransfer());
            
            // update service
            beginUpdateService();
            // The entity is built only from the oid and version the caller supplies, and is not
            // read first.
            EubpAccount eubpAccount = new EubpAccount(oidEubpAccount, versionEubpAccount); 
            eubpAccount.makeDeletion();
            // Flushing writes the deletion to the database before endService closes the update
            // service.
            getContext().flush();
            }
        finally
            {
            endService();
            }
        }

    public void cancelEubpAccount(AuthorizationToken token, String oidEubpAccount, int versionEubpAccount,
            ReportFileStructCallback callback, LazyRunnableHolder lazyRunnable) throws BusinessDomainException
        {
        try
            {
            token.checkAccess(PersonnelRightList.getMakeEubpFileTransfer());
            setTokenForSpecialAccess(token);

            // update service
            beginUpdateService();
            // The cancellation is done by EubpCancelAccountReport once the holder runs it. This
            // method only schedules it.
            final Runnable command = new EubpCancelAccountReport(token, callback, oidEubpAccount, versionEubpAccount);
            lazyRunnable.setLowPriorityRunnable(command);            
            }
        finally
            {
            endService();
            }
        }

    public void receiveEubpResponses(AuthorizationToken token, String oidDEUVSender, ReportFileStructCallback callback,
            LazyRunnableHolder lazyRunnable) throws BusinessDomainException
        {
        try
            {
            token.checkAccess(PersonnelRightList.getMakeEubpFileTransfer());
            setTokenForSpecialAccess(token);

            // update service
            beginUpdateService();
            // The runnable gets the token, the callback and the oid of the DEUV sender, and
            // collects the responses for that sender when it runs.
            final Runnable command = new EubpReceiveProtocolReport(token, callback, oidDEUVSender);
            lazyRunnable.setLowPriorityRunnable(command);            
            }
        finally
            {
            endService();
            }
        }
    
  

	@Override
	public void saveStatementOfContributionForEubp(AuthorizationToken token, String validFrom, String validUntil, String oidPcompany, 
			ReportFileStructCallback callback, LazyRunnableHolder lazyRunnable) throws BusinessDomainException 
		{
		try 
			{
			// The statement of contribution needs a different right from the other methods, and
			// that right is checked against the given company oid.
			token.checkAccess(PersonnelRightList.getPrintStatementOfContributionRight(), oidPcompany);
			setTokenForSpecialAccess(token);

			// update service
            beginUpdateService();
            // Here validFrom and validUntil arrive as date strings and go through DateMapper
            // unchanged, without the year-based helpers.
            final Runnable creator = new StatementOfContributionForEubpCreator(
            		token, callback, oidPcompany, DateMapper.toDate(validFrom), DateMapper.toDate(validUntil));
			lazyRunnable.setLowPriorityRunnable(creator);            
			}
		finally 
			{
			endService();
			}
		}
	// -----------------------------------------------------------------------------------------------------------------
    // help methods
    // -----------------------------------------------------------------------------------------------------------------

    // year minus 1
    private Date toValidFrom(int yearFrom)
        {
        // Example: yearFrom 2021 gives 2020-01-01. If the system start is 2020-06-01, the later
        // date, 2020-06-01, is returned instead.
        return DateHelper.max(PersonnelBasic.getPersonnelBasic().getSystemStart(),
                DateHelper.parse((yearFrom - 1) + "-01-01"));
        }

    private Date toValidUntil(int yearUntil)
        {
        // Example: yearUntil 2022 gives 2022-12-31.
        return DateHelper.parse((yearUntil) + "-12-31");
        }

    // date of the latest file sending, or the end of the given year if nothing was sent yet
    private Date getValidUntil(int year)
        {
        // Only sendings of type "1" are read. The SQL restriction keeps those whose date equals
        // the latest date among type-1 rows, so every row returned shares that date and the
        // descending order has no effect on which date is picked.
        DEUVSending[] deuvSendings = DEUVSendingPersistencyManager.query(new Order[] { Order.desc("DATEOFSENDING") },
            Restrictions.conjunction(new Criterion[] { Restrictions.eq(
                    "TYPEOFSENDING", "1"), 
                    Restrictions.sqlRestriction("DATEOFSENDING = (SELECT MAX(DATEOFSENDING) FROM DEUVSENDING_T A WHERE A.TYPEOFSENDING = 1)")}));

        // The year is used only when no type-1 sending exists. Once one exists, its date is
        // returned even if it lies after the requested year, for example a 2023 sending when
        // yearUntil is 2018.
        return (deuvSendings.length == 0) ? toValidUntil(year) : deuvSendings[0].getDateofSending();
        }
    }
