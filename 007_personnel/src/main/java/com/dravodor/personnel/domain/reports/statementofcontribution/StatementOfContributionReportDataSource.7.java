package com.dravodor.personnel.domain.reports.statementofcontribution;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.jasperreports.JasperParameterHashMap;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.reports.library.ReportValues;
import com.dravodor.personnel.domain.reports.mapper.ReportExceptionMapper;
import com.dravodor.personnel.domain.reports.statementofcontributionpaid.IPCompanyDataSource;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StatementOfContributionReportDataSource implements JRDataSource, IPCompanyDataSource
{
	private static Logger LOGGER = LoggerFactory.getLogger( StatementOfContributionReportDataSource.class.getName() );

	protected boolean   mGoExit                                 = false;

	// header
	protected String	Temp_FIELD_firma_bezeichnung            = "";
	protected String	Temp_FIELD_betriebsstaette_bezeichnung  = "";
	protected String 	Temp_FIELD_firma_nr                     = "";
	protected String 	Temp_FIELD_betriebsstaette_nr           = "";
	protected String 	Temp_FIELD_betriebsstaette_steuernummer = "";
	protected String 	Temp_FIELD_AG_str_nr                    = "";
	protected String 	Temp_FIELD_AG_plz_ort                   = "";
	protected String 	Temp_FIELD_AG_land                      = "";
	protected String 	Temp_FIELD_AG_beitragskontonummer       = "";
    protected String    Temp_FIELD_AG_Key                       = "";
    protected String	Temp_FIELD_firma_steuernummer		    = "";
    protected String	Temp_FIELD_rk_header		       		= "";
    protected String	Temp_FIELD_AG_bezeichnung				= "";
	// wird über gesamten Report besetzt (Betriebsslevel ermittelt)
	protected String 	mAG_Betriebsnummer                      = "";
	protected String 	Temp_FIELD_AG_steuernummer              = "";
    private boolean     mStatementOfContributionProCompany = false;
	
	// parameter die mit gereicht werden müssen
	protected String    mStaticText_internalUse = "";
	protected String   	mUser                   = "";
	protected String    mOidPCompany;

	private String    mPCompanyLongDescription;

	protected Date      mForEffectiveDate;
	protected Date      mForValidDate;
	
	/*
	 * Hilfes KZ's, über die Zustand im lesen eines SCTypeBDBeans vorgangs wird gehalten
	 */
	protected Iterator<StatementOfContributionTypeBDBean>               mStatementOfContributionTypeBDBeanIt;
	protected StatementOfContributionTypeBDBean                         mSOCTypeBDBean;
	protected StatementOfContributionTypeBDBean                         mSOCTypeBDBeanNext;	

    
	/*
	 * Kollektionen der Bewegungsdaten
	 */
	private final List<StatementOfContributionTypeBean> mTypeInsuredCollection                            = new LinkedList<StatementOfContributionTypeBean>();
	private final List<StatementOfContributionTypeBean> mTypeLowIncomeEarnerInsuredCollection             = new LinkedList<StatementOfContributionTypeBean>();
	private final List<StatementOfContributionTypeBean> mTypeFlexibleZoneLowWageMIT_VERZICHTCollection   = new LinkedList<StatementOfContributionTypeBean>();
	private final List<StatementOfContributionTypeBean> mTypeFlexibleZoneLowWageOHNE_VERZICHTCollection = new LinkedList<StatementOfContributionTypeBean>();
	private final List<StatementOfContributionTypeBean> mTypeFlexibleZoneLowWageNUR_AVCollection         = new LinkedList<StatementOfContributionTypeBean>();
    private final List<StatementOfContributionTypeBean> mTypeFlexibleZoneLowWageCollection               = new LinkedList<StatementOfContributionTypeBean>();
	private final List<StatementOfContributionTypeBean> mTypeInsignificatnEmploymentCollection           = new LinkedList<StatementOfContributionTypeBean>();
	private final List<StatementOfContributionTypeBean> mTypeVoluntaryInsuranceCollection                = new LinkedList<StatementOfContributionTypeBean>();
	private final List<StatementOfContributionTypeBean> mTypeLibleAssessmentCollection                   = new LinkedList<StatementOfContributionTypeBean>();
	private final List<StatementOfContributionTypeBean> mTypeInsGUmlageCollection				          = new LinkedList<StatementOfContributionTypeBean>();
	private final List<StatementOfContributionTypeBean> mTypeExemptFromCompulsaryInsuranceCollection     = new LinkedList<StatementOfContributionTypeBean>();
	private final List<StatementOfContributionTypeBean> mTypeNoIncomeEmployeeCollection                   = new LinkedList<StatementOfContributionTypeBean>();
	private final List<StatementOfContributionTypeBean> mTypeKUGCollection                                = new LinkedList<StatementOfContributionTypeBean>();
	private final List<StatementOfContributionTypeBean> mTypeVortragBeitragsdifferenzCollection           = new LinkedList<StatementOfContributionTypeBean>();
	private final List<StatementOfContributionTypeBean> mTypeAltersteilzeittCollection                    = new LinkedList<StatementOfContributionTypeBean>();
    private final List<StatementOfContributionTypeBean> mTypeTransitionAreaCollection                  = new LinkedList<StatementOfContributionTypeBean>();
    private final List<StatementOfContributionTypeBean> mTypeTransitionAreaNUR_AVCollection            = new LinkedList<StatementOfContributionTypeBean>();
    private final List<StatementOfContributionTypeBean> mTypeFiktive100AGCollection                    = new LinkedList<StatementOfContributionTypeBean>();
	
	/*
	 * Summenbean Kollectionen
	 */
	
	private final StatementOfContributionTotalSumBean                                                         mTotalSumBean                             = new StatementOfContributionTotalSumBean();
	
	/*
	 * seitenzählerung der reports intern
	 */
	private int                                                                                               FIELD_seitenzahl_int;
	
	protected ReportValues    mReportValues;
	private int                                                                                               mCountIterations;

	/**
	 * @return report name
	 */
	private String getReportName()
	{
		return "Beitragsabrechnung";
	}

	/**
	 * @return the user ID of the user which invokes the report;
	 */
	protected String getUserID()
	{
		return SessionContext.getInstance().getSession().getUserCode();
	}

	protected boolean getHasNext()
	{
		if (    mStatementOfContributionTypeBDBeanIt != null
				&& (
						mStatementOfContributionTypeBDBeanIt.hasNext()
						|| mSOCTypeBDBeanNext != null ))
		{
			return true;
		}

		return false;
	}

	protected boolean isChangeInTypeBeans()
	{
		if ( LOGGER.isDebugEnabled() )
		{
			LOGGER.debug( 
					" mSOCTypeBDBean getReferToArbeitgeberDescription    = {}"+
							"getReferForSortHealthFundDescritionStdCompanyNr ={}"+
							"getRechtskreis                   ={}"+
							"getFirma_bezeichnung             ={},"+
							"getBetriebsstaette_bezeichnung   = {}"+
							"getArbeitgeber_bezeichnung       ={}"+
							"getKk_bezeichnung                = {}"+	
							"getRefereToHealthFundDescription ={}"+
							"getRefereToOidHealthFund         ={}"+
							"mSOCTypeBDBean.getPers_nr        ={}"+
							"mSOCTypeBDBean.getSortDateBSBI   ={}"+
							"mSOCTypeBDBean.getSortDate       ={}"+
							"mSOCTypeBDBean.getArbeitsentgelt ={}"
					,
					new Object[]{ 
							mSOCTypeBDBean.getReferToArbeitgeberDescription(),
							mSOCTypeBDBean.getReferForSortHealthFundDescritionStdCompanyNr(),
							mSOCTypeBDBean.getRechtskreis(),
							mSOCTypeBDBean.getFirma_bezeichnung(),
							mSOCTypeBDBean.getBetriebsstaette_bezeichnung(),
							mSOCTypeBDBean.getArbeitgeber_bezeichnung(),
							mSOCTypeBDBean.getKk_bezeichnung(),
							mSOCTypeBDBean.getRefereToHealthFundDescription(),
							mSOCTypeBDBean.getRefereToOidHealthFund(),
							mSOCTypeBDBean.getPers_nr(),
							mSOCTypeBDBean.getSortDateBSBI(),
							mSOCTypeBDBean.getSortDate(),
							mSOCTypeBDBean.getArbeitsentgelt() });

			if ( mSOCTypeBDBeanNext != null )
			{
				LOGGER.debug( 
						" mSOCTypeBDBeanNext getReferToArbeitgeberDescription    ={}"+
								"getReferForSortHealthFundDescritionStdCompanyNr ={}"+
								"getRechtskreis                   ={}"+
								"getFirma_bezeichnung             ={}"+
								"getBetriebsstaette_bezeichnung   ={}"+
								"getArbeitgeber_bezeichnung       = {}"+
								"getKk_bezeichnung                ={}"+
								"getRefereToHealthFundDescription ={}"+
								"getRefereToOidHealthFund         ={}"+
								"mSOCTypeBDBean.getPers_nr        ={}"+
								"mSOCTypeBDBean.getSortDateBSBI   ={}"+
								"mSOCTypeBDBean.getSortDate       ={}"+
								"mSOCTypeBDBean.getArbeitsentgelt={}"
						,
						new Object[]{  
								mSOCTypeBDBeanNext.getReferToArbeitgeberDescription(),
								mSOCTypeBDBeanNext.getReferForSortHealthFundDescritionStdCompanyNr(),
								mSOCTypeBDBeanNext.getRechtskreis(),
								mSOCTypeBDBeanNext.getFirma_bezeichnung(),
								mSOCTypeBDBeanNext.getBetriebsstaette_bezeichnung(),
								mSOCTypeBDBeanNext.getArbeitgeber_bezeichnung(),
								mSOCTypeBDBeanNext.getKk_bezeichnung(),
								mSOCTypeBDBeanNext.getRefereToHealthFundDescription(),
								mSOCTypeBDBeanNext.getRefereToOidHealthFund(),
								mSOCTypeBDBeanNext.getPers_nr(),
								mSOCTypeBDBeanNext.getSortDateBSBI(),
								mSOCTypeBDBeanNext.getSortDate(),
								mSOCTypeBDBeanNext.getArbeitsentgelt()  });
			}


		}

		if ( mSOCTypeBDBeanNext == null )
			return true;

		if ( isChangeInTypeBeans( mSOCTypeBDBean, mSOCTypeBDBeanNext ) )
		{
			LOGGER.debug( "+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++" );

			return true;
		}

		return false;
	}

	private boolean isChangeInTypeBeans( StatementOfContributionTypeBDBean pBean1, StatementOfContributionTypeBDBean pBean2 )
	{
		//1. Betriebsstätte
		if ( !StringMapper.equal( pBean1.getPlantStdCompanyNumber(), pBean2.getPlantStdCompanyNumber() ) )
		{
			return true;
		}

		//2. GKV
		if ( !StringMapper.equal( pBean1.getReferForSortHealthFundDescritionStdCompanyNr(),
				pBean2.getReferForSortHealthFundDescritionStdCompanyNr() ) )
		{
			return true;
		}

		//3. Rechtskreis
		if ( !StringMapper.equal( pBean1.getRechtskreis(), pBean2.getRechtskreis() ) )
		{
			return true;
		}

		return false;
	}

	public Map<String, Object> getParameters()
	{
		Map<String, Object> parameters = new JasperParameterHashMap();

		parameters.put("Parameter_User", mUser);
		parameters.put("zusatzText_1", mStaticText_internalUse);
		parameters.put("sichtDatum", DateMapper.toDDMMYYYYPointSeparationString(DateHelper.getFirstDayOfMonth(mForEffectiveDate)));

		List<StatementOfContributionTotalSumBean> tTotalSummCollection = new LinkedList<StatementOfContributionTotalSumBean>();
		tTotalSummCollection.add( mTotalSumBean );

		parameters.put("subreport_totalsumm_bean", tTotalSummCollection);
		
		return parameters;
	}
	
	private int getCountIterations( List<StatementOfContributionTypeBDBean> pList)
	{
		int tCount = 0;
		
		StatementOfContributionTypeBDBean pBean1 = null;
		
		for (Iterator<StatementOfContributionTypeBDBean> iterator = pList.iterator(); iterator.hasNext();) 
		{
			StatementOfContributionTypeBDBean pBean2 =  iterator.next();
			
			if ( pBean1 == null || isChangeInTypeBeans( pBean1, pBean2 ) )
			{
				pBean1 = pBean2;
				tCount++;
			}
		}
		
		return tCount;
	}
	
	public int getCountIterations()
	{
		return mCountIterations;
	}

	public boolean next() throws JRException
	{
		try
		{
			resetComponents();

			while( getHasNext() )
			{
				mSOCTypeBDBean      = mSOCTypeBDBeanNext;
				mSOCTypeBDBeanNext  = null;

				if ( mStatementOfContributionTypeBDBeanIt.hasNext() )
					mSOCTypeBDBeanNext  = mStatementOfContributionTypeBDBeanIt.next();

				if ( mSOCTypeBDBean != null )
				{
					mSOCTypeBDBean.setPers_nr( checkPNRForConsolidation( mSOCTypeBDBean.getPers_nr(), mSOCTypeBDBean.getOidPCompany() ) );
				}

				boolean tLeaveNaxt = isChangeInTypeBeans();

				if( tLeaveNaxt )
				{
					if ( mSOCTypeBDBeanNext == null )
					{
						mGoExit = true;
					}

					setHeaderFields();
					setFiledsFromBeanFieldsInReportLists();
					setCounterInBeans();

					steuerungAddSummFields();

					buildHeaderSubReports();
					buildSummCollection();

					return true;
				}

				setFiledsFromBeanFieldsInReportLists();
				steuerungAddSummFields();
			}

			return false;
		}
		catch( RuntimeException e )
		{
			throw e;
		}
		catch( Exception e )
		{
			throw new JRException( e );
		}
	}

	private void setCounterInBeans()
	{
		int tCounter = 0;
		
		//Zähler für Untergruppen einer Kasse setzen
		
		tCounter = setCounter( mTypeInsuredCollection, tCounter );
		tCounter = setCounter( mTypeLowIncomeEarnerInsuredCollection, tCounter );
		tCounter = setCounter( mTypeFlexibleZoneLowWageCollection, tCounter );
		tCounter = setCounter( mTypeFlexibleZoneLowWageMIT_VERZICHTCollection, tCounter );
		tCounter = setCounter( mTypeFlexibleZoneLowWageOHNE_VERZICHTCollection, tCounter );
		tCounter = setCounter( mTypeFlexibleZoneLowWageNUR_AVCollection, tCounter );
		tCounter = setCounter( mTypeInsignificatnEmploymentCollection, tCounter );
		tCounter = setCounter( mTypeVoluntaryInsuranceCollection, tCounter );
		tCounter = setCounter( mTypeLibleAssessmentCollection, tCounter );
		tCounter = setCounter( mTypeExemptFromCompulsaryInsuranceCollection, tCounter );
		tCounter = setCounter( mTypeNoIncomeEmployeeCollection, tCounter );
		tCounter = setCounter( mTypeKUGCollection, tCounter );
		tCounter = setCounter( mTypeVortragBeitragsdifferenzCollection, tCounter );
		tCounter = setCounter( mTypeAltersteilzeittCollection, tCounter );
		tCounter = setCounter( mTypeInsGUmlageCollection, tCounter );
		tCounter = setCounter( mTypeTransitionAreaCollection, tCounter );
		tCounter = setCounter( mTypeTransitionAreaNUR_AVCollection, tCounter );
		tCounter = setCounter( mTypeFiktive100AGCollection, tCounter );

		//Alle in Beiträge pflichtv. Versichte verschieben
		mTypeInsuredCollection.addAll( mTypeTransitionAreaCollection );
		mTypeInsuredCollection.addAll( mTypeTransitionAreaNUR_AVCollection );
		
		mTypeInsuredCollection.addAll( mTypeLowIncomeEarnerInsuredCollection );
		mTypeInsuredCollection.addAll( mTypeFlexibleZoneLowWageCollection );
		mTypeInsuredCollection.addAll( mTypeFlexibleZoneLowWageMIT_VERZICHTCollection );
		mTypeInsuredCollection.addAll( mTypeFlexibleZoneLowWageOHNE_VERZICHTCollection );
		mTypeInsuredCollection.addAll( mTypeFlexibleZoneLowWageNUR_AVCollection );
		
		mTypeInsuredCollection.addAll( mTypeInsignificatnEmploymentCollection );		
		mTypeInsuredCollection.addAll( mTypeVoluntaryInsuranceCollection );
		mTypeInsuredCollection.addAll( mTypeLibleAssessmentCollection );
		mTypeInsuredCollection.addAll( mTypeExemptFromCompulsaryInsuranceCollection );
		mTypeInsuredCollection.addAll( mTypeNoIncomeEmployeeCollection );
		
		mTypeInsuredCollection.addAll( mTypeKUGCollection );
		mTypeInsuredCollection.addAll( mTypeFiktive100AGCollection );

		mTypeInsuredCollection.addAll( mTypeVortragBeitragsdifferenzCollection );
		mTypeInsuredCollection.addAll( mTypeAltersteilzeittCollection );
		
		mTypeInsuredCollection.addAll( mTypeInsGUmlageCollection );
		
		//Alle entleeren, da nun in pflichtv. Bechäftigte
		mTypeLowIncomeEarnerInsuredCollection.clear();
		mTypeFlexibleZoneLowWageCollection.clear();
		mTypeFlexibleZoneLowWageMIT_VERZICHTCollection.clear();
		mTypeFlexibleZoneLowWageOHNE_VERZICHTCollection.clear();
		mTypeFlexibleZoneLowWageNUR_AVCollection.clear();
		
		mTypeInsignificatnEmploymentCollection.clear();
		mTypeVoluntaryInsuranceCollection.clear();
		mTypeLibleAssessmentCollection.clear();
		mTypeExemptFromCompulsaryInsuranceCollection.clear();
		mTypeNoIncomeEmployeeCollection.clear();

		mTypeKUGCollection.clear();
		mTypeVortragBeitragsdifferenzCollection.clear();
		mTypeAltersteilzeittCollection.clear();
		mTypeInsGUmlageCollection.clear();
		
		mTypeTransitionAreaCollection.clear();
        mTypeTransitionAreaNUR_AVCollection.clear();
        mTypeFiktive100AGCollection.clear();
	}

    private int setCounter( List<StatementOfContributionTypeBean> pBeanTypeLi, int pCounter )
    {
        int tCounter = pCounter;
        
        Iterator<StatementOfContributionTypeBean> tBeanTypeIt = pBeanTypeLi.iterator();
        while ( tBeanTypeIt.hasNext() )
		{
			tCounter++;
			StatementOfContributionTypeBean tBean = tBeanTypeIt.next();
			
			tBean.setF_employeeSerialNumber( Integer.toString( tCounter ) );
		}
        
        return tCounter;
    }

	protected void buildHeaderSubReports() throws BusinessDomainException
	{
		buildHealthFundCollection( mSOCTypeBDBean.getRefereToOidHealthFund() );
		buildHealthFundAssessmentCollection( mSOCTypeBDBean );
		buildSocialInsuranceCollection( StringMapper.equal( Temp_FIELD_rk_header, "West" ) ? "W" : "O" );

        // Seitenzahl
        FIELD_seitenzahl_int  = mTypeInsuredCollection.size() +
                mTypeLowIncomeEarnerInsuredCollection.size() +
                mTypeFlexibleZoneLowWageCollection.size()+
                mTypeFlexibleZoneLowWageMIT_VERZICHTCollection.size()+
                mTypeFlexibleZoneLowWageOHNE_VERZICHTCollection.size()+
                mTypeFlexibleZoneLowWageNUR_AVCollection.size()+
                
                mTypeInsignificatnEmploymentCollection.size() +
                mTypeVoluntaryInsuranceCollection.size() +
                mTypeLibleAssessmentCollection.size()+
                mTypeExemptFromCompulsaryInsuranceCollection.size()+
                mTypeNoIncomeEmployeeCollection.size()+ 
                
                mTypeKUGCollection.size() +
                mTypeFiktive100AGCollection.size() +
                mTypeVortragBeitragsdifferenzCollection.size()+
                mTypeAltersteilzeittCollection.size() +
                
                mTypeTransitionAreaCollection.size() +
                mTypeTransitionAreaNUR_AVCollection.size();
	}
	
	protected void setHeaderFields() throws BusinessDomainException
	{
		Temp_FIELD_firma_bezeichnung        = mPCompanyLongDescription;
		Temp_FIELD_firma_nr                 =  mReportValues.getPCompanyKey( mOidPCompany );

		if ( mSOCTypeBDBean.getReferToPLant() && !  mStatementOfContributionProCompany )
		{
			Temp_FIELD_betriebsstaette_bezeichnung  = mSOCTypeBDBean.getReferToArbeitgeberDescription();
			Temp_FIELD_betriebsstaette_nr           = mReportValues.getPlantKey(mSOCTypeBDBean.getReferToOidArbeitgeber());
		}

		setHealthFundAdress();
		setArbeitgeberFiledValues();
	}

	private void setArbeitgeberFiledValues() throws BusinessDomainException
	{
		if ( mSOCTypeBDBean.getReferToPLant() && !mStatementOfContributionProCompany )
		{
			Temp_FIELD_rk_header  = mSOCTypeBDBean.getPlantLawArea();
			Temp_FIELD_AG_bezeichnung   = mSOCTypeBDBean.getArbeitgeber_bezeichnung();
			Temp_FIELD_AG_str_nr        = mSOCTypeBDBean.getArbeitgeber_str_nr();
			Temp_FIELD_AG_plz_ort       = mSOCTypeBDBean.getArbeitgeber_plz_ort();
			Temp_FIELD_AG_land          = mSOCTypeBDBean.getArbeitgeber_land();

			mAG_Betriebsnummer              = mSOCTypeBDBean.getPlantStdCompanyNumber();

			Temp_FIELD_betriebsstaette_steuernummer = mReportValues.getPlantTaxNumber( mSOCTypeBDBean.getOidPlant(), mForEffectiveDate, mForValidDate );
			if ( StringMapper.isNullString( Temp_FIELD_betriebsstaette_steuernummer ) )
			{
				Temp_FIELD_betriebsstaette_steuernummer = mReportValues.getCompanyTaxNumber( mSOCTypeBDBean.getOidPCompany(), mForEffectiveDate, mForValidDate );
				if ( StringMapper.isNullString( Temp_FIELD_betriebsstaette_steuernummer ) )
				{
					throw ReportExceptionMapper.makePlantCompanyTaxNumberMissingDomainException();
				}

			}

			Temp_FIELD_AG_steuernummer=Temp_FIELD_betriebsstaette_steuernummer;
			Temp_FIELD_AG_Key          = mSOCTypeBDBean.getArbeitgeber_code();

			mSOCTypeBDBean.setEmployerKey( Temp_FIELD_AG_Key );
			mSOCTypeBDBean.setEmployerDescription(Temp_FIELD_AG_bezeichnung);

			if( mSOCTypeBDBean.getNurUmlage() )
			{
				Temp_FIELD_AG_beitragskontonummer = mSOCTypeBDBean.getAssessmentAccountnumber();
			}
			else
			{
				Temp_FIELD_AG_beitragskontonummer = mSOCTypeBDBean.getSVAccountnumber();
			}
		}
		else
		{
			Temp_FIELD_rk_header        = mSOCTypeBDBean.getPlantLawArea();
			Temp_FIELD_AG_bezeichnung   = mSOCTypeBDBean.getArbeitgeber_bezeichnung();
			Temp_FIELD_AG_str_nr        = mSOCTypeBDBean.getArbeitgeber_str_nr();
			Temp_FIELD_AG_plz_ort       = mSOCTypeBDBean.getArbeitgeber_plz_ort();
			Temp_FIELD_AG_land          = mSOCTypeBDBean.getArbeitgeber_land();

			mAG_Betriebsnummer              = mSOCTypeBDBean.getPlantStdCompanyNumber();


			Temp_FIELD_AG_Key          = mSOCTypeBDBean.getArbeitgeber_code();

			mSOCTypeBDBean.setEmployerKey( Temp_FIELD_AG_Key );
			mSOCTypeBDBean.setEmployerDescription(Temp_FIELD_AG_bezeichnung);

			Temp_FIELD_firma_steuernummer = mReportValues.getCompanyTaxNumber( mSOCTypeBDBean.getOidPCompany(), mForEffectiveDate, mForValidDate );

			Temp_FIELD_AG_steuernummer = Temp_FIELD_firma_steuernummer;

			if( mSOCTypeBDBean.getNurUmlage() )
			{
				Temp_FIELD_AG_beitragskontonummer = mSOCTypeBDBean.getAssessmentAccountnumber();
			}
			else
			{
				Temp_FIELD_AG_beitragskontonummer = mSOCTypeBDBean.getSVAccountnumber();
			}
		}
	}
}
