package com.dravodor.personnel.domain.reports.statementofcontribution;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.global.healthfund.HealthFundTP;
import com.dravodor.personnel.domain.reports.library.EmployerBean;
import com.dravodor.personnel.domain.reports.library.ReportHelper;
import com.dravodor.personnel.domain.reports.library.ReportValues;
import com.dravodor.personnel.domain.reports.statementofcontribution.mapper.SOCRExceptionMapper;
import com.dravodor.personnel.domain.reports.statementofcontributionpaid.IPCompanyDataSource;
import com.dravodor.personnel.persistency.assignments.comphealthfunall.ComphealthfunallContainer;
import com.dravodor.personnel.persistency.assignments.comphealthfunall.IComphealthfunallDao;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;

public class StatementOfContributionReportDataSource implements JRDataSource, IPCompanyDataSource {
	private static IComphealthfunallDao daoComphealthfunall = (IComphealthfunallDao) UtilitiesManager
			.getBean("comphealthfunallDao", IComphealthfunallDao.class);

    private boolean		                                             mStatementOfContributionProCompany = false;
    private String                                      mPCompanyLongDescription;
    
	protected Date  								              mForEffectiveDate;
	protected Date                                      mForValidDate;

	private Date                                        mKleinsteRueckrechnungsmonatKrankenkasse;
	private final Map<String, HealthFundTP>             mHealthFundTPMap = new HashMap<String, HealthFundTP>();

	protected StatementOfContributionTypeBDBean                        mSOCTypeBDBean;
	private final List<StatementOfContributionTypeBean>                mTypeInsuredCollection = new LinkedList<StatementOfContributionTypeBean>();
	private final List<StatementOfContributionTypeBean>                mTypeLowIncomeEarnerInsuredCollection = new LinkedList<StatementOfContributionTypeBean>();
	private final List<StatementOfContributionTypeBean>                mTypeFlexibleZoneLowWageMIT_VERZICHTCollection = new LinkedList<StatementOfContributionTypeBean>();
	private final List<StatementOfContributionTypeBean>                mTypeFlexibleZoneLowWageOHNE_VERZICHTCollection = new LinkedList<StatementOfContributionTypeBean>();
	private final List<StatementOfContributionTypeBean>                mTypeFlexibleZoneLowWageNUR_AVCollection = new LinkedList<StatementOfContributionTypeBean>();
	private final List<StatementOfContributionTypeBean>                mTypeFlexibleZoneLowWageCollection = new LinkedList<StatementOfContributionTypeBean>();
	private final List<StatementOfContributionTypeBean>                mTypeInsignificatnEmploymentCollection = new LinkedList<StatementOfContributionTypeBean>();
	private final List<StatementOfContributionTypeBean>                mTypeVoluntaryInsuranceCollection = new LinkedList<StatementOfContributionTypeBean>();
	private final List<StatementOfContributionTypeBean>                mTypeLibleAssessmentCollection = new LinkedList<StatementOfContributionTypeBean>();
	private final List<StatementOfContributionTypeBean>                mTypeInsGUmlageCollection = new LinkedList<StatementOfContributionTypeBean>();
	private final List<StatementOfContributionTypeBean>                mTypeExemptFromCompulsaryInsuranceCollection = new LinkedList<StatementOfContributionTypeBean>();
	private final List<StatementOfContributionTypeBean>                mTypeNoIncomeEmployeeCollection = new LinkedList<StatementOfContributionTypeBean>();
	private final List<StatementOfContributionTypeBean>                mTypeKUGCollection = new LinkedList<StatementOfContributionTypeBean>();
	private final List<StatementOfContributionTypeBean>                mTypeVortragBeitragsdifferenzCollection = new LinkedList<StatementOfContributionTypeBean>();
	private final List<StatementOfContributionTypeBean>                mTypeAltersteilzeittCollection = new LinkedList<StatementOfContributionTypeBean>();
	private final List<StatementOfContributionTypeBean>                mTypeTransitionAreaCollection = new LinkedList<StatementOfContributionTypeBean>();
    private final List<StatementOfContributionTypeBean>                mTypeTransitionAreaNUR_AVCollection = new LinkedList<StatementOfContributionTypeBean>();
    private final List<StatementOfContributionTypeBean>                mTypeFiktive100AGCollection = new LinkedList<StatementOfContributionTypeBean>();
    
	protected ReportValues										  mReportValues;

	protected EmployerBean										              mEmployerBean = (EmployerBean) UtilitiesManager.getBean("employerBean",
            EmployerBean.class);
	
	protected void setFiledsFromBeanFieldsInReportLists() throws BusinessDomainException {
		if (!mSOCTypeBDBean.getExcludeBecauseEqualTypeBDBeans()) {
		    StatementOfContributionTypeBean sOCTBean = getReportTypeBeanFromReportTypeBDBean();
			if (DateHelper.before(mSOCTypeBDBean.getValidFromDate(), mKleinsteRueckrechnungsmonatKrankenkasse)) {
                mKleinsteRueckrechnungsmonatKrankenkasse = mSOCTypeBDBean.getValidFromDate();
			}

			// Nur der erste Eintrag einer Liste behaelt den Listentyp
			switch (mSOCTypeBDBean.getTypeOfListEnum().value()) {
				case 0:
					if (!mTypeInsuredCollection.isEmpty()) {
						sOCTBean.setF_listen_typ("");
					}
					mTypeInsuredCollection.add(sOCTBean);
					break;

				case 1:
					if (!mTypeLowIncomeEarnerInsuredCollection.isEmpty()) {
						sOCTBean.setF_listen_typ("");
					}
					mTypeLowIncomeEarnerInsuredCollection.add(sOCTBean);
					break;

				case 2:
					if (!mTypeFlexibleZoneLowWageCollection.isEmpty()) {
						sOCTBean.setF_listen_typ("");
					}
					mTypeFlexibleZoneLowWageCollection.add(sOCTBean);
					break;

                case 3:
                    if (!mTypeFlexibleZoneLowWageOHNE_VERZICHTCollection.isEmpty()) {
                        sOCTBean.setF_listen_typ("");
                    }
                    mTypeFlexibleZoneLowWageOHNE_VERZICHTCollection.add(sOCTBean);
                    break;

                case 4:
                    if (!mTypeFlexibleZoneLowWageMIT_VERZICHTCollection.isEmpty()) {
                        sOCTBean.setF_listen_typ("");
                    }
                    mTypeFlexibleZoneLowWageMIT_VERZICHTCollection.add(sOCTBean);
                    break;

                case 5:
                    if (!mTypeFlexibleZoneLowWageNUR_AVCollection.isEmpty()) {
                        sOCTBean.setF_listen_typ("");
                    }
                    mTypeFlexibleZoneLowWageNUR_AVCollection.add(sOCTBean);
                    break;
                    
				case 6:
					if (!mTypeInsignificatnEmploymentCollection.isEmpty()) {
						sOCTBean.setF_listen_typ("");
					}
					mTypeInsignificatnEmploymentCollection.add(sOCTBean);
					break;

				case 7:
					if (!mTypeVoluntaryInsuranceCollection.isEmpty()) {
						sOCTBean.setF_listen_typ("");
					}
					mTypeVoluntaryInsuranceCollection.add(sOCTBean);
					break;

				case 8:
					if (!mTypeLibleAssessmentCollection.isEmpty()) {
						sOCTBean.setF_listen_typ("");
					}
					mTypeLibleAssessmentCollection.add(sOCTBean);
					break;

				case 9:
					if (!mTypeExemptFromCompulsaryInsuranceCollection.isEmpty()) {
						sOCTBean.setF_listen_typ("");
					}
					mTypeExemptFromCompulsaryInsuranceCollection.add(sOCTBean);
					break;

				case 10:
					if (!mTypeNoIncomeEmployeeCollection.isEmpty()) {
						sOCTBean.setF_listen_typ("");
					}
					mTypeNoIncomeEmployeeCollection.add(sOCTBean);
					break;

				case 11:
					if (!mTypeKUGCollection.isEmpty()) {
						sOCTBean.setF_listen_typ("");
					}
					mTypeKUGCollection.add(sOCTBean);
					break;

				case 12:
					if (!mTypeVortragBeitragsdifferenzCollection.isEmpty()) {
						sOCTBean.setF_listen_typ("");
					}
					mTypeVortragBeitragsdifferenzCollection.add(sOCTBean);
					break;

				case 13:
					if (!mTypeAltersteilzeittCollection.isEmpty()) {
						sOCTBean.setF_listen_typ("");
					}
					mTypeAltersteilzeittCollection.add(sOCTBean);
					break;

				case 14:
					if (!mTypeInsGUmlageCollection.isEmpty()) {
						sOCTBean.setF_listen_typ("");
					}
					mTypeInsGUmlageCollection.add(sOCTBean);
					break;

				case 15:
					if (!mTypeTransitionAreaCollection.isEmpty()) {
						sOCTBean.setF_listen_typ("");
					}
					mTypeTransitionAreaCollection.add(sOCTBean);
					break;
					
				case 16:
                    if (!mTypeTransitionAreaNUR_AVCollection.isEmpty()) {
                        sOCTBean.setF_listen_typ("");
                    }
                    mTypeTransitionAreaNUR_AVCollection.add(sOCTBean);
                    break;
					
				case 17:
					if (!mTypeFiktive100AGCollection.isEmpty()) {
						sOCTBean.setF_listen_typ("");
					}
					mTypeFiktive100AGCollection.add(sOCTBean);
					break;

				default:
					break;
			}
		}
	}
	
	protected StatementOfContributionTypeBean getReportTypeBeanFromReportTypeBDBean() throws BusinessDomainException {

	    String name = StringMapper.isNullString(mSOCTypeBDBean.getVorname() + mSOCTypeBDBean.getFamilienname()) ? "" :
	        mSOCTypeBDBean.getFamilienname() + ", " + mSOCTypeBDBean.getVorname();
	    
		StatementOfContributionTypeBean sOCTBean = new StatementOfContributionTypeBean(
				mSOCTypeBDBean.getListen_typ(),
				mSOCTypeBDBean.getMonat_jahr_abrechnung(),
				mSOCTypeBDBean.getPers_nr(),
		        name,
				mSOCTypeBDBean.getBgs_kv(),
				mSOCTypeBDBean.getBgs_rv(),
				mSOCTypeBDBean.getBgs_av(),
				mSOCTypeBDBean.getBgs_pv(),
				mSOCTypeBDBean.getBgs_kv_tage(),
				mSOCTypeBDBean.getBgs_rv_tage(),
				mSOCTypeBDBean.getBgs_av_tage(),
				mSOCTypeBDBean.getBgs_pv_tage(),
				mSOCTypeBDBean.getParent(),
				mSOCTypeBDBean.getPgs(),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getArbeitsentgelt()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getSfnZuschlaege()),
				mSOCTypeBDBean.getArbeitsentgelt_typ(),
				mSOCTypeBDBean.getVersicherungsnummer(),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getUmlageentgelt()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getKv_entgelt()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAv_entgelt()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getRv_entgelt()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getPv_entgelt()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAna_1000()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAna_2000()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAna_3000()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAna_0100()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAna_0200()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAna_0010()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAna_0020()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAna_0001()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAna_0002()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAna_st()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAga_1000()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAga_2000()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAga_3000()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAga_0100()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAga_0200()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAga_0010()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAga_0020()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAga_0001()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAga_0002()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAga_st()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAga_5000()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAga_6000()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAga_0300()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAga_0400()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAga_0500()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAga_0600()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAga_u1()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAga_u2()),
				
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAga_freiwillig_kv()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAga_freiwillig_pv()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getRv_unterschied()),
				mSOCTypeBDBean.getBeitragsSollIstDescription(),
				mSOCTypeBDBean.getKug(),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getAga_0050()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getKv_ana_zusatzbeitrag()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getKv_aga_zusatzbeitrag()),
				ReportHelper.toCurrencyFormatIfNullString(mSOCTypeBDBean.getKv_fw_zusatzbeitrag())
        );

		if (StringMapper.isNullString(mSOCTypeBDBean.getStatus())) {
			sOCTBean.setF_status("");
		} else {
			sOCTBean.setF_status(mSOCTypeBDBean.getStatus() + " - " + mSOCTypeBDBean.getMonat_jahr());
		}

		return sOCTBean;
	}

	private List<ComphealthfunallContainer> getListCompHealthFundAll(final String[] resultOidPCompany,
			final Date forEffectiveDate, Date listFirstDate, Date listEndDate) {

		PersistencyDataSet compHealthFundallDatas;
		compHealthFundallDatas = daoComphealthfunall.getDataSet(new Order[] {
		    			Order.asc("oidpcompany"),
		    			Order.asc("validfrom")
		    		},
		    		Restrictions.conjunction(new Criterion[] {
		    			Restrictions.in("oidpcompany", resultOidPCompany),
		    			Restrictions.le("effectivefrom",DateMapper.toString(DateHelper.getLastDayOfMonth(forEffectiveDate))),
		    			Restrictions.ge("effectiveuntil",DateMapper.toString(DateHelper.getFirstDayOfMonth(forEffectiveDate))),
		    			Restrictions.le("validfrom",DateMapper.toString(listEndDate)),
		    			Restrictions.ge("validuntil",DateMapper.toString(listFirstDate))
					})
				);
		ComphealthfunallContainer comphealthfunallContainer = new ComphealthfunallContainer();
		List<ComphealthfunallContainer> liste = null;
		if(null != compHealthFundallDatas) {
			liste = new LinkedList<ComphealthfunallContainer>();
			while (compHealthFundallDatas.hasNext()) {
				comphealthfunallContainer = (ComphealthfunallContainer) compHealthFundallDatas
						.getNext();
				liste.add(comphealthfunallContainer);
			}
		}

		if (null != compHealthFundallDatas) {
			compHealthFundallDatas.dispose();
		}
		return liste;
	}
	
	/**
	 * @return HealthFundTP, gesucht über eine Map
	 * nach der objectid der Krankenkasse und
	 * dem effektiv- und valid-Datum.
	 * Key: objectId Krankenkasse + effectiveDate + validDate
	 * 
	 * @throws BusinessDomainException wenn keine passende Krankenkasse existiert
	 */
	protected HealthFundTP getHealthFundTP(final String healthFundOid, final Date effectiveDate, 
    												final Date validDate) throws BusinessDomainException {
		
		HealthFundTP hFTP;
		HealthFund   hF;
		String healthfundEffectiveValid = healthFundOid + 
		DateMapper.toDDMMYYYYPointSeparationString(effectiveDate) +
		DateMapper.toDDMMYYYYPointSeparationString(validDate);

		hFTP = mHealthFundTPMap.get(healthfundEffectiveValid);
		if (hFTP == null) {
			hF = getHealthFund(healthFundOid);
			try {
				hFTP = hF.getHealthFundTP(effectiveDate, validDate);
			}	catch (BusinessDomainException e) {
			    throw SOCRExceptionMapper.makeNoHealthfundExistent();
			}
			mHealthFundTPMap.put(healthfundEffectiveValid, hFTP);
		}
		return hFTP;
	}
	
	protected HealthFund getHealthFund(final String healthFundOid) {
		return mReportValues.getHealthFund(healthFundOid);
	}

	private String getLawAreaPlant(){
        String lawArea;
        if(!StringMapper.isNullString(mEmployerBean.getPlantLawareaLong())){
            lawArea = mEmployerBean.getPlantLawareaLong();
        }else {
            lawArea = mEmployerBean.getCompanyLawareaLong();
        }
		return lawArea;
	}

	private String getLawAreaCompany() {
		return mEmployerBean.getCompanyLawareaLong();
	}

	private String getPlantStdCompanyNumber() {
	    String betriebsnummer;
	    if(!StringMapper.isNullString(mEmployerBean.getPlantBetriebsnummer()) && !mStatementOfContributionProCompany){
            betriebsnummer = mEmployerBean.getPlantBetriebsnummer();
        } else{
            betriebsnummer = mEmployerBean.getCompanyBetriebsnummer();
        }
		return betriebsnummer;
	}

	private String getPlantCode() {
		String plantCode;
		if(!StringMapper.isNullString(mEmployerBean.getPlantBetriebsnummer()) && !mStatementOfContributionProCompany){
            plantCode = mEmployerBean.getPlantCode();
        } else{
            plantCode = mEmployerBean.getCompanyCode();
        }
		return plantCode;
	}

	 private String getPlantDescription() {
		 String plantDescription;
		 if(!StringMapper.isNullString(mEmployerBean.getPlantBetriebsnummer()) && !mStatementOfContributionProCompany){
		     plantDescription = mEmployerBean.getPlantLongDescription();
		 } else{
             plantDescription = mEmployerBean.getCompanyLongDescription();
        }
		 return plantDescription;
	 }


	private String getPlantPlzOrt() {
		String plantPlzOrt;
		if(!StringMapper.isNullString(mEmployerBean.getPlantBetriebsnummer()) && !mStatementOfContributionProCompany){
		    plantPlzOrt = mEmployerBean.getPlantPostalcode()+" "+ mEmployerBean.getPlantCity();
		} else{
            plantPlzOrt = mEmployerBean.getCompanyPostalcode()+" "+ mEmployerBean.getCompanyCity();
        }
		return plantPlzOrt;
	}

	private String getPlantStrNr() {
		String plantStrNr;
        if(!StringMapper.isNullString(mEmployerBean.getPlantBetriebsnummer()) && !mStatementOfContributionProCompany){
            plantStrNr = mEmployerBean.getPlantStreet();
        } else{
            plantStrNr = mEmployerBean.getCompanyStreet();
        }
		return plantStrNr;
	}

	private String getPlantLand() {
		String plantLand;
		if(!StringMapper.isNullString(mEmployerBean.getPlantBetriebsnummer()) && !mStatementOfContributionProCompany){
		    plantLand = mEmployerBean.getCompanyCountry();
		} else{
		    plantLand = mEmployerBean.getCompanyCountry();
		}
		return plantLand;
	}

	private String getCompanyStdCompanyNumber() {
		return mEmployerBean.getCompanyBetriebsnummer();
	}

	private String getCompanyCode() {
		return mEmployerBean.getCompanyCode();
	}

	private String getCompanyDescription() {
		return mEmployerBean.getCompanyLongDescription();
	}

	private String getCompanyPlzOrt() {
		return mEmployerBean.getCompanyPostalcode()+" "+ mEmployerBean.getCompanyCity();
	}

	private String getCompanyLand() {
		return mEmployerBean.getCompanyCountry();
	}

	private String getCompanyStrNr() {
		return mEmployerBean.getCompanyStreet();
	}
	
	private String getCompanyLongDescription(String oidPCompany) throws BusinessDomainException {
		if (StringMapper.isNullString(mPCompanyLongDescription)) {
			mPCompanyLongDescription =
					mReportValues.getCompanyLongDescription(oidPCompany, mForEffectiveDate, mForValidDate);
		}
		if (mPCompanyLongDescription.length() > 80) {
			mPCompanyLongDescription = mPCompanyLongDescription.substring(0, 80);
		}
		return mPCompanyLongDescription;
	}

	/**
	 * Liefert die Kurzbezeichnung der Krankenkasse
	 * @throws BusinessDomainException 
	 */
	protected String getHFShortDescription(String hfObjectId, Date forEffectiveDate, Date forValidDate) throws BusinessDomainException {
		return mReportValues.getHealthFundFShortDescription(hfObjectId, forEffectiveDate, forValidDate);
	}
}
