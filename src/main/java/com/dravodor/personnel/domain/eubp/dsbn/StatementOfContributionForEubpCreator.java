package com.dravodor.personnel.domain.eubp.dsbn;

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
import com.dravodor.personnel.domain.reports.statementofcontribution.StatementOfContributionHealthFundBean;
import com.dravodor.personnel.domain.reports.statementofcontribution.StatementOfContributionReportDataSource;
import com.dravodor.personnel.domain.reports.statementofcontribution.StatementOfContributionSummBean;
import com.dravodor.personnel.domain.reports.statementofcontribution.StatementOfContributionTypeEnum;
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
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JRException;


public class StatementOfContributionForEubpCreator extends SpecialAccessPrintCommand<ReportFileStructCallback>{
    
    private final String mOidPCompany;
    private final Date mValidFrom;
    private final Date mValidUntil;
    
    
    public StatementOfContributionForEubpCreator( final AuthorizationToken token
                                                                    , final ReportFileStructCallback callback
                                                                    , final String oidPCompany
                                                                    , final Date   validFrom
                                                                    , final Date   validUntil ) {
        
        // Runs in an update transaction because records are created, flushed and destroyed.
        super( token, callback, TransactionMode.UPDATE, true );
        mOidPCompany = oidPCompany;
        mValidFrom = validFrom;
        mValidUntil = validUntil;
    }
    
    /**
     * Creates the records for the company over the whole range given to the constructor.
     */
    @Override
    public void execute() {
        
        createInsuranceDsbns( mOidPCompany
                            , mValidFrom
                            , mValidUntil
                            , getSpecialAccess()
                            , ( AllCallback )getCallback() );
    }
    
    
    private void createInsuranceDsbns( final String       oidPCompany
                                     , final Date         startDate
                                     , final Date         endDate
                                     , final SpecialAccess specialAccess
                                     , final AllCallback   callback ) {
        
        // Only the company is filtered; all other filter fields are empty strings.
        ReportFirstFilterStruct firstFilter = new ReportFirstFilterStruct( oidPCompany, "", "", "", "", "", "", "", "", "", "", "", "" );
        // Loads every existing record of the company, not only those of the requested period, so
        // duplicates are detected across all months.
        InsuranceDsbn[] oldInsuranceDsbns = InsuranceDsbnPersistencyManager.query( null, Restrictions.eq( "oidpcompany", oidPCompany ) );
        
        // existing records, used to drop newly created duplicates
        Set<String> oldInsuranceDsbnStrings = new TreeSet<>();
        for( InsuranceDsbn insuranceDsbn : oldInsuranceDsbns ) {
            oldInsuranceDsbnStrings.add( insuranceDsbn.toString() );
        }
        
        // Iterates month by month from the first day of the start month up to and including the
        // end date. Example: 15.03. to 10.05. gives 01.03., 01.04. and 01.05.; a start after the
        // end gives no month.
        for( Date validDate = DateHelper.getFirstDayOfMonth( startDate )
           ; DateHelper.afterOrEqual( endDate, validDate )
           ; validDate = DateHelper.addMonths( validDate, 1 ) ) {
    
            try {
                StatementOfContributionReportDataSource dataSource;
                ArrayList<String> errorList = new ArrayList<>();
    
                // The data source covers exactly one month, with validDate as both bounds, so each
                // pass builds the records of that month only.
                dataSource = new StatementOfContributionReportDataSource( callback
                                                                        , specialAccess
                                                                        , firstFilter
                                                                        , null
                                                                        , null
                                                                        , new ReportSortStruct[0]
                                                                        , validDate
                                                                        , validDate
                                                                        , false
                                                                        , true
                                                                        , false
                                                                        , StatementOfContributionTypeEnum.SOCT_UebermitteltesBeitragssoll
                                                                        , errorList
                                                                        , null
                                                                        , false,false );
                // Errors collected while building the data source abort the run before any record
                // of this month is created.
                if( !errorList.isEmpty() ) {
                    throw EubpExceptionMapper.makeErrorInSocException( errorList );
                }
                
                
                DataSourceFieldAccessor agBetriebsnummerAccessor = new DataSourceFieldAccessor( "ag_betriebsnummer" );
                DataSourceFieldAccessor kkBetriebsNrAccessor = new DataSourceFieldAccessor( "kk_betriebs_nr" );
                DataSourceFieldAccessor summBeanAccessor = new DataSourceFieldAccessor( "subreport_summ_bean" );
                DataSourceFieldAccessor healthFundBeanAccessor = new DataSourceFieldAccessor( "subreport_health_fund_bean" );
                DataSourceFieldAccessor rkHeaderAccessor = new DataSourceFieldAccessor( "rk_header" );
    
                while( dataSource.next() ) {
                    List<StatementOfContributionSummBean> summCollection = ( List<StatementOfContributionSummBean> )dataSource.getFieldValue( summBeanAccessor );
                    List<StatementOfContributionHealthFundBean> healthFundCollection = ( List<StatementOfContributionHealthFundBean> )dataSource.getFieldValue( healthFundBeanAccessor );
                    // Only the first summary bean and the first health fund bean are used; an
                    // empty list throws IndexOutOfBoundsException.
                    StatementOfContributionSummBean socSummBean = summCollection.get( 0 );
                    StatementOfContributionHealthFundBean healthFund0 = healthFundCollection.get( 0 );
        
                    PCompany pCompany = dataSource.getPCompany();
                    String agBetriebsNr = ( String )dataSource.getFieldValue( agBetriebsnummerAccessor );
        
                    PlantEmploymentOffice[] plantEmploymentOffices = PlantEmploymentOfficePersistencyManager.query( null
                                                                                                                  , Restrictions.conjunction( new Criterion[]{ Restrictions.eq( "EMPLOYERNUMBER"
                                                                                                                                   , agBetriebsNr )
                                                                                                                               , Restrictions.le( "validfrom"
                                                                                                                                   , DateMapper.toString( validDate ) )
                                                                                                                               , Restrictions.ge( "validuntil"
                                                                                                                                   , DateMapper.toString( validDate ) ) } ) );
                    // More than one plant employment office for the same employer number valid on
                    // this date is ambiguous and stops the run; zero matches is allowed and leaves
                    // the plant null.
                    if( plantEmploymentOffices.length > 1 ) {
                        throw new IllegalStateException( "Es wurden mehrere Sätze Betriebsstätte - Agentur für Arbeit gefunden. Betriebsnummer: "
                                                       + agBetriebsNr + "; Datum: " + DateMapper.toDDMMYYYYPointSeparationString( validDate ) );
                    }
        
                    Plant plant = ( plantEmploymentOffices.length > 0 )
                                    ? plantEmploymentOffices[ 0 ].getPlant()
                                    : null;
        
                    // A null summary bean yields no record for this row.
                    if( socSummBean != null ) {
                        
                        InsuranceDsbn insuranceDsbn = new InsuranceDsbn();
                        insuranceDsbn.setData(
                                pCompany,
                                plant,
                                agBetriebsNr,
                                ( String )dataSource.getFieldValue( kkBetriebsNrAccessor ),
                                /*fromDate*/validDate,
                                /*upToDate*/DateHelper.getLastDayOfMonth( validDate ),
                                /*mbeiTraeger    -KV 1000 =##*/ toBigDecimal( socSummBean.getF_summe_kv_1000_beitrag() ),
                                /*zbeiZeitarb    -KV 3000 =##*/ toBigDecimal( socSummBean.getF_summe_kv_3000_beitrag() ),
                                /*bmbeiPflege    -PV      =##*/ toBigDecimal( socSummBean.getF_summe_pv_0001_beitrag() ),
                                /*mbeirenten     -RV      =##*/ toBigDecimal( socSummBean.getF_summe_rv_0100_beitrag() ),
                                /*seerijZusa     -KV Zus. =##*/ toBigDecimal( socSummBean.getF_summe_kv_zusatzbeitrag() ),
                                /*bribanze       -AV      =##*/ toBigDecimal( socSummBean.getF_summe_av_0010_beitrag() ),
                                /*anleuteHaus    -RV Aufst=##*/ toBigDecimal( socSummBean.getF_summe_rv_0300_beitrag() ),
                                /*zuziarfe       -AV Maßf =##*/ toBigDecimal( socSummBean.getF_summe_av_0050_beitrag() ),
                                /*risch          -AV Konj =##*/ toBigDecimal( socSummBean.getF_summe_av_0020_beitrag() ),
                                /*anurvanzeF     -U1      =##*/ toBigDecimal( socSummBean.getF_summe_u1_beitrag() ),
                                /*anurvanzeInsMe -U2      =##*/ toBigDecimal( socSummBean.getF_summe_u2_beitrag() ),
                                /*mameboarrul    -KV 6000 =##*/ toBigDecimal( socSummBean.getF_summe_kv_6000_beitrag() ),
                                /*mameboarruln   -RV 0500 =##*/ toBigDecimal( socSummBean.getF_summe_rv_0500_beitrag() ),
                                /*mbdeyBesondga  -KV Freiw=##*/ toBigDecimal( socSummBean.getF_summe_kv_frw_beitrag() ),
                                /*mfwbePflege    -PV Freiw=##*/ toBigDecimal( socSummBean.getF_summe_pv_frw_beitrag() ),
                                /*steiieueba     -U1&U2   =##*/   toBigDecimal( socSummBean.getF_summe_u1_erstattung() )
                                       .add( toBigDecimal( socSummBean.getF_summe_u2_erstattung() ) ),
                                /*tatiealtg      -KV FW   =##*/ toBigDecimal( socSummBean.getF_summe_kv_fw_zusatzbeitrag() ),
                                /*Kurzarbeitbezug*/BigDecimal.ZERO,
                                /*Umlage         -KV BS   =##*/ BigDecimal.ZERO,
                                /*aberbetrse*/toBigDecimal( socSummBean.getF_summe_beitrag() ).subtract( toBigDecimal( socSummBean.getF_summe_st_beitrag() ) ),
                                /*akniBezEntfKV APP preC*/BigDecimalMapper.toBigDecimal( healthFund0.getKv_1000_percentage() ).add( BigDecimalMapper.toBigDecimal( healthFund0.getKv_additional_dues() ) ),
                                /****Zusatzbeitrag Arbeitnehmer C30***/BigDecimalMapper.toBigDecimal( healthFund0.getKv_3000_percentage() ).add( BigDecimalMapper.toBigDecimal( healthFund0.getKv_additional_dues() ) ),
                                /*ISO Rentenkonzept*/( ( String )dataSource.getFieldValue( rkHeaderAccessor ) ).substring( 0, 1 ),
                                /*steiuesoll*/toBigDecimal( socSummBean.getF_summe_st_beitrag() ),
                                /*wechsel*/"",
                                /*mbeiTraegeingev MatBed  -KV 1000 =##*/ toBigDecimal( socSummBean.getF_summe_kv_1000_beitrag_bs() ),
                                /*zbeiZeitarbeit     KV 3000 =##*/ toBigDecimal( socSummBean.getF_summe_kv_3000_beitrag_bs() ),
                                /*bmbeiPflegeing     PV      =##*/ toBigDecimal( socSummBean.getF_summe_pv_0001_beitrag_bs() ),
                                /*mbeirentenversicher RV     =##*/ toBigDecimal( socSummBean.getF_summe_rv_0100_beitrag_bs() ),
                                /*seerijZusatzb      KV Zus. =##*/ toBigDecimal( socSummBean.getF_summe_kv_zusatzbeitrag_bs() ),
                                /*bribanzeing        AV      =##*/ toBigDecimal( socSummBean.getF_summe_av_0010_beitrag_bs() ),
                                /*anleuteHausing     RV Aufst=##*/ toBigDecimal( socSummBean.getF_summe_rv_0300_beitrag_bs() ),
                                /*zuziarfeing        AV Maßf =##*/ toBigDecimal( socSummBean.getF_summe_av_0050_beitrag_bs() ),
                                /*risching           AV Konj =##*/ toBigDecimal( socSummBean.getF_summe_av_0020_beitrag_bs() ),
                                /*anurvanzeFing      U1      =##*/ toBigDecimal( socSummBean.getF_summe_u1_beitrag_bs() ),
                                /*anurvanzeInsMeing  U2      =##*/ toBigDecimal( socSummBean.getF_summe_u2_beitrag_bs() ),
                                /*mameboarruling     KV 6000 =##*/ toBigDecimal( socSummBean.getF_summe_kv_6000_beitrag_bs() ),
                                /*mameboarrulning    RV 0500 =##*/ toBigDecimal( socSummBean.getF_summe_rv_0500_beitrag_bs() ),
                                /*mbdeyBesondgaing   KV Freiw=##*/ toBigDecimal( socSummBean.getF_summe_kv_frw_beitrag_bs() ),
                                /*mfwbePflegeing     PV Freiw=##*/ toBigDecimal( socSummBean.getF_summe_pv_frw_beitrag_bs() ),
                                /*tatiealtging       KV FW BS=##*/ toBigDecimal( socSummBean.getF_summe_kv_fw_zusatzbeitrag_bs() ),
                                /*Kurzarbeitbezugsing*/BigDecimal.ZERO,
                                /*steiieuebsing      BS      =##*/ BigDecimal.ZERO,
                                /*steiuessollbs*/toBigDecimal( socSummBean.getF_summe_st_beitrag_bs() ),
                                /*mbeiTraegevermed  -KV 1000 =##*/ getValue( "kv_1000_beitrag", socSummBean ),
                                /*zbeiZeitarbeit    -KV 3000 =##*/ getValue( "kv_3000_beitrag", socSummBean ),
                                /*bmbeiPflege       -PV      =##*/ getValue( "pv_0001_beitrag", socSummBean ),
                                /*mbeirentenvermend -RV      =##*/ getValue( "rv_0100_beitrag", socSummBean ),
                                /*seerijZusatzb     -KV Zus. =##*/ getValue( "kv_zusatzbeitrag", socSummBean ),
                                /*bribanzeverme     -AV      =##*/ getValue( "av_0010_beitrag", socSummBean ),
                                /*anleuteHausvermeg -RV Aufst=##*/ getValue( "rv_0300_beitrag", socSummBean ),
                                /*zuziarfevermeg    -AV Maßf =##*/ getValue( "av_0050_beitrag", socSummBean ),
                                /*rischvermeg       -AV Konj =##*/ getValue( "av_0020_beitrag", socSummBean ),
                                /*anurvanzeFvermeg  -U1      =##*/ getValue( "u1_beitrag", socSummBean ),
                                /*anurvanzeInsMevmeg-U2      =##*/ getValue( "u2_beitrag", socSummBean ),
                                /*mameboarrulvm     -KV 6000 =##*/ getValue( "kv_6000_beitrag", socSummBean ),
                                /*mameboarrulnvmng  -RV 0500 =##*/ getValue( "rv_0500_beitrag", socSummBean ),
                                /*mbdeyBesondgavmng -KV Freiw=##*/ getValue( "kv_frw_beitrag", socSummBean ),
                                /*mfwbePflegevmng   -PV Freiw=##*/ getValue( "pv_frw_beitrag", socSummBean ),
                                /*tatiealtgvermeg   -KV FW   =##*/ getValue( "kv_fw_zusatzbeitrag", socSummBean ),
                                /*Kurzarbeitbezugssvmng*/ BigDecimal.ZERO,
                                /*steiieuebavermeg  -U1&U2   =##*/ BigDecimal.ZERO,
                                getValue( "st_beitrag", socSummBean ) );
    
                        // A record whose toString matches an existing one for this company is
                        // destroyed again, so only new combinations reach the flush. The
                        // comparison depends entirely on what InsuranceDsbn.toString includes.
                        if( oldInsuranceDsbnStrings.contains( insuranceDsbn.toString() ) ) {
                            insuranceDsbn.destroy();
                        } else {
                            // Flushing here writes each new record before the next row is read.
                            SessionContext.getInstance().getPersistencySession().flush();
                        }
                    }
                }
            } catch( JRException | PutDataException | IOException e ) {
                throw ExceptionMapper.makeApplicationException( e );
            } catch( BusinessDomainException e ) {
                // Only error 1006 of domain "PYBeitragsabrechnung" is tolerated: that month is
                // skipped and the loop goes on with the next one. Every other business error
                // aborts the whole run as an application exception.
                if( !e.getDomain().equals( "PYBeitragsabrechnung" ) || e.getErrorNumber() != 1006 ) {
                    throw ExceptionMapper.makeApplicationException( e );
                }
            }
        }
    }
    
    
    /**
     * Parses with ',' as decimal separator and '.' as grouping separator; the mapper's Zero
     * variant returns zero for a missing value, so the sums can be added without null checks.
     */
    private static BigDecimal toBigDecimal(String value) {
        return BigDecimalMapper.toBigDecimalZero( value, ',', '.' );
    }
    
    
    // reads the _bivm, _bsvm and _diff getters of the value by reflection and returns bivm - bsvm + diff
    private static BigDecimal getValue( final String                         valueName
                                      , final StatementOfContributionSummBean socSummBean ) throws IOException {
        
        try {
            Method methodBivm = socSummBean.getClass().getDeclaredMethod( "getF_summe_" + valueName + "_bivm" );
            Method methodBsvm = socSummBean.getClass().getDeclaredMethod( "getF_summe_" + valueName + "_bsvm" );
            Method methodDiff = socSummBean.getClass().getDeclaredMethod( "getF_summe_" + valueName + "_diff" );
    
            BigDecimal bivm = toBigDecimal( ( String )methodBivm.invoke( socSummBean ) );
            BigDecimal bsvm = toBigDecimal( ( String )methodBsvm.invoke( socSummBean ) );
            BigDecimal diff = toBigDecimal( ( String )methodDiff.invoke( socSummBean ) );
    
            return bivm.subtract( bsvm ).add( diff );
        } catch( NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e ) {
            throw new IOException( "valueName = " + valueName, e );
        }
    }
}
