/*
 * Processes incoming acknowledgement files for the DEUEV reporting procedure by supplying the
 * procedure-specific values and outcome handlers to BasicAcknowledgement. The getters provide the
 * filename prefixes, procedure name, procedure code, regex alternations and Perfidia data type.
 * The three handlers deal with an error-free file, a file-level error and per-dataset errors. Each
 * handler loads the DEUVAccount records (and, for whole-file outcomes, the DEUVDsbd and DeuvDsak
 * records) sent under the send file number for this sender and recipient, sets their advice state,
 * and adds the file to the report.
 */
package com.dravodor.personnel.domain.deuv.receive;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.deuv.DeuvComponents;
import com.dravodor.personnel.domain.deuv.PerfidiaDataType;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVAccount;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVAccountPersistencyManager;
import com.dravodor.personnel.domain.deuv.deuvdsbd.DEUVDsbd;
import com.dravodor.personnel.domain.deuv.deuvdsbd.DEUVDsbdPersistencyManager;
import com.dravodor.personnel.domain.deuv.dsak.DeuvDsakHelper;
import com.dravodor.personnel.domain.deuv.dsak.dsak.DeuvDsak;
import com.dravodor.personnel.domain.deuvmessaging.AdviceStateEnum;
import com.dravodor.personnel.domain.deuvmessaging.BasicAcknowledgement;
import com.dravodor.personnel.domain.deuvmessaging.DeuvHelper;
import com.dravodor.personnel.domain.deuvmessaging.perfidia.PerfidiaHelper;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.framework.taskreminder.TaskReminderHelper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeuvAcknowledgement
    extends BasicAcknowledgement<DEUVAccount>
{
    /**
     * The two entries are handed to PerfidiaHelper.getFilenameFilter to select which incoming
     * files this class handles.
     */
    public static final String[] FILENAMEFILTER = { "EDUA0", "TDUA0" };

    private static final String VF = "DEUEV";
    /**
     * Non-capturing alternations of three codes each, one for each message direction, returned by
     * the two getters for use in the inherited pattern matching.
     */
    private static final String VFMM_AGSV = "(?:AGDEU|AGTRV|AGBVD)";
    private static final String VFMM_SVAG = "(?:KVDEU|RVTAG|BVAGD)";
    /**
     * Compiled once from the DeuvComponents pattern for VF. processDatasetErrors reads the named
     * groups DsId, FEHLERANZ and REST from them, so both patterns must define those groups.
     */
    private static final Pattern DSME_V07 = Pattern.compile( DeuvComponents.getDsmePattern_V07( VF ) );
    private static final Pattern DSME_V08 = Pattern.compile( DeuvComponents.getDsmePattern_V08( VF ) );

    
    public DeuvAcknowledgement( DEUVSender deuvSender )
    {
        super( deuvSender );
    }


    public FilenameFilter getFilenameFilter()
    {
        return PerfidiaHelper.getFilenameFilter( FILENAMEFILTER );
    }


    @Override
    public String getProcedureName()
    {
        return "DEÜV-Meldeverfahren";
    }

    
    @Override
    protected String getVF()
    {
        return VF;
    }


    @Override
    protected String getVFMM_AG_SV()
    {
        return VFMM_AGSV;
    }


    @Override
    protected String getVFMM_SV_AG()
    {
        return VFMM_SVAG;
    }


    @Override
    protected PerfidiaDataType getPerfidiaDataType()
    {
        return PerfidiaDataType.AGDEU;
    }


    /**
     * The same send file number selects all three kinds of record, and every one of them is set to
     * successful. The receive number is not used here.
     */
    @Override
    protected void processErrorFreeFile( final File file,
                                         final int fileNumberSend,
                                         final int fileNumberRecv )
        throws BusinessDomainException
    {
        // set all elements belonging to the send file counter to "successful"
        for( DEUVAccount account : getDeuvAccountsForFilenumber( fileNumberSend ) )
        {
            account.setAdviceState( AdviceStateEnum.ERFOLGREICH  );
        }
        for( DEUVDsbd dsbd : getDsbdsForFilenumber( fileNumberSend ) )
        {
            dsbd.setAdviceState( AdviceStateEnum.ERFOLGREICH  );
        }
        for( DeuvDsak dsak : getDsaksForFilenumber( fileNumberSend ) )
        {
            dsak.setAdviceState( AdviceStateEnum.ERFOLGREICH  );
        }

        // add the file to the report
        addFileForReport( file,
                          getAdviceStateDesc( AdviceStateEnum.ERFOLGREICH ) );
    }


    /**
     * Accounts already marked successful keep that state and their error message, and every other
     * account gets FEHLER_DATEI plus the error text. Dsbd and Dsak records are set to FEHLER_DATEI
     * without any such check. The report entry is the state description with the errors appended
     * directly.
     */
    @Override
    protected void processFileError( final File file,
                                     final int fileNumberSend,
                                     final int fileNumberRecv,
                                     final String errors )
        throws BusinessDomainException
    {
        // set all elements belonging to the send file counter to "error"
        for( DEUVAccount account : getDeuvAccountsForFilenumber( fileNumberSend ) )
        {
            if( account.getAdviceState() != AdviceStateEnum.ERFOLGREICH  )
            {
                account.setAdviceState( AdviceStateEnum.FEHLER_DATEI );
                account.setErrorMessage( errors );
            }
        }
        for( DEUVDsbd dsbd : getDsbdsForFilenumber( fileNumberSend ) )
        {
            dsbd.setAdviceState( AdviceStateEnum.FEHLER_DATEI  );
        }
        for( DeuvDsak dsak : getDsaksForFilenumber( fileNumberSend ) )
        {
            dsak.setAdviceState( AdviceStateEnum.FEHLER_DATEI  );
        }

        // add the file to the report
        addFileForReport( file,
                          getAdviceStateDesc( AdviceStateEnum.FEHLER_DATEI ) +
                          errors );
    }


    /**
     * Matches each returned dataset to an account by trimmed dataset id. Matched accounts get
     * successful or a core-check error depending on the error count. Accounts with no matching
     * dataset are treated as successful.
     */
    @Override
    protected void processDatasetErrors( final File file,
                                         final int fileNumberSend,
                                         final int fileNumberRecv,
                                         final List<String> datasets )
        throws BusinessDomainException
    {
        // first, find this file in DEUVAccount and join
        List<DEUVAccount> accounts = getDeuvAccountsForFilenumber( fileNumberSend );

        for( String dataSet : datasets )
        {
            // The V07 layout is tried first with the extra false argument, and the V08 layout is
            // tried only when that returns null.
            Matcher matcherDsme = checkInputGetMatcher( dataSet, 559, DSME_V07, false );
            if( matcherDsme == null )
            {
                matcherDsme = checkInputGetMatcher( dataSet, 559, DSME_V08 );
            }
            boolean found = false;

            String datensatzId = matcherDsme.group( "DsId" );
            for( DEUVAccount account : accounts )
            {
                if( StringMapper.equalWithTrim( account.getDEUVDsme().getDatensatzId(),
                                                datensatzId ) )
                {
                    // account found, remove from list
                    found = true;

                    // check if an error message has been transferred.
                    int anzFehler = Integer.valueOf( matcherDsme.group( "FEHLERANZ" ) );
                    if(anzFehler > 0 )
                    {
                        String rest = matcherDsme.group( "REST" );
                        String errors = getDbfeErrorString( getDbfes( rest ) );
                        
                        account.setAdviceState( AdviceStateEnum.FEHLER_KERNPRUEFUNG );
                        account.setErrorMessage( errors );
                        mDatasetsWithErrors.add( account ); // for report

                        // Runs after the error message has been set, so the check looks at the
                        // errors just parsed.
                        checkForInvalidInsuranceNo( account );
                    }
                    else
                    {
                        account.setAdviceState( AdviceStateEnum.ERFOLGREICH );
                    }

                    // remove "found" element from list so that it cannot be found again
                    accounts.remove( account );
                    break;
                }
            }
        }

        // all accounts that individually haven't been found in (DSME) dataset errors
        // are successful
        for( DEUVAccount account : accounts )
        {
            account.setAdviceState( AdviceStateEnum.ERFOLGREICH );
        }

        // add the file to the report
        addFileForReport( file, accounts.isEmpty() );
    }


    // return DEUVAccounts objects that belong to a combination of fileNumber and sender/recipient
    // this makes sure that an incoming message belongs to a former outgoing one
    private List<DEUVAccount> getDeuvAccountsForFilenumber( int fileNumber )
    {
        // The file number is compared as a string and combined by AND with the inherited
        // sender/recipient filter, so an incoming file only matches records from the corresponding
        // outgoing exchange.
        Criterion filter = Restrictions.and(
                               Restrictions.eq( DEUVAccountPersistencyManager.CURRENTFILENUMBER, String.valueOf( fileNumber ) ),
                               getSenderRecipientFilter() );

        List<DEUVAccount> result = new ArrayList<DEUVAccount>(); 
        
        for( DEUVAccount account : DEUVAccountPersistencyManager.query( null, filter ) )
        {
             // makeSaveable is called on each result before the handlers change its advice state.
             account.makeSaveable();
             result.add( account );
        }
        return result;
    }


    // return DEUVDsbd objects that belong to a combination of fileNumber and sender/recipient
    // this makes sure that an incoming message belongs to a former outgoing one
    private List<DEUVDsbd> getDsbdsForFilenumber( int fileNumber )
    {
        Criterion filter = Restrictions.and(
                               Restrictions.eq( "CURRENTFILENUMBER", String.valueOf( fileNumber ) ),
                               getSenderRecipientFilter() );

        List<DEUVDsbd> result = new ArrayList<DEUVDsbd>(); 
        
        // Queried with readOnly false and then made saveable, like the accounts.
        for( DEUVDsbd account :
             DEUVDsbdPersistencyManager.query( null, filter, false ) )
        {
             account.makeSaveable();
             result.add( account );
        }
        return result;
    }


    // return DEUVDsak objects that belong to a combination of fileNumber and sender/recipient
    // this makes sure that an incoming message belongs to a former outgoing one
    private List<DeuvDsak> getDsaksForFilenumber( final int fileNumber )
    {
        Criterion filter = Restrictions.and(
                               Restrictions.eq( "CURRENTFILENUMBER", String.valueOf( fileNumber ) ),
                               getSenderRecipientFilter() );

        List<DeuvDsak> result = new ArrayList<DeuvDsak>(); 
        
        for( DeuvDsak dsak :
             DeuvDsakHelper.getDeuvDsakPM().query( null, filter, false ) )
        {
             dsak.makeSaveable();
             result.add( dsak );
        }
        return result;
    }


    /**
     * The error message is upper-cased, and each configured insurance-number error code is
     * searched for case-insensitively. The first hit creates one reminder and stops the search, so
     * an account gets at most one reminder per call.
     */
    private void checkForInvalidInsuranceNo( final DEUVAccount account )
    {
        String error = account.getErrorMessage().toUpperCase();
        List<String> errorNumbers = DeuvHelper.getInsuranceNoErrors();

        if( !StringMapper.isNullString( error ) )
        {
            for( String each : errorNumbers )
            {
                if( error.contains( each.toUpperCase() ) )
                {
                    createInsuranceNoTaskReminder( account.getEmployee() );
                    break;
                }
            }
        }
    }


    /**
     * Creates a task reminder that the employee's insurance number is invalid.
     */
    public void createInsuranceNoTaskReminder( final Employee employee )
    {
        // The message names the employee through the helper that adds company code and personnel
        // number. The reminder is created with the current date, an empty third argument and the
        // session user's code.
        String message = TaskReminderHelper.getIndividualMessageWithCompanyCodeAndPersonnelnumber(
            employee,
            "SV-Nummer aus Mitarbeiter - " +
            "Sozialversicherung ist ungültig und muss ersetzt werden!" );
        TaskReminderHelper.createTaskReminder( message,
                                               new Date(),
                                               "",
                                               SessionContext.getInstance().getSession().getUserCode() );
    }
}
