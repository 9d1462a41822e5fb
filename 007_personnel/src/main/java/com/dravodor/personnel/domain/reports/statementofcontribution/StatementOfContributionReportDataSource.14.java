package com.dravodor.personnel.domain.reports.statementofcontribution;

import com.branerix.igf.core.util.CloneUtils;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.paymentofcontributions.TypeOfStatusEnum;
import com.dravodor.personnel.domain.employee.paymentofcontributions.mapper.TypeOfStatusEnumMapper;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.global.healthfund.HealthFundTP;
import com.dravodor.personnel.domain.reports.statementofcontribution.mapper.SOCRExceptionMapper;
import com.dravodor.personnel.domain.reports.statementofcontributionpaid.IPCompanyDataSource;
import com.dravodor.personnel.persistency.global.healthfundall.HealthfundallContainer;
import com.dravodor.personnel.persistency.global.healthfundall.IHealthfundallDao;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import net.sf.jasperreports.engine.JRDataSource;

public class StatementOfContributionReportDataSource implements JRDataSource, IPCompanyDataSource {

    private static IHealthfundallDao daoHealthfundall = (IHealthfundallDao) UtilitiesManager.getBean( "healthfundallDao",
                                                                                                      IHealthfundallDao.class );

    private String mMinijobZentraleDescription = "";

    private String mMinijobZDesBetriebsnummer = "";

    protected String mMinijobZentraleDescriptionSpace = "";

    protected String mMinijobZDesBetriebsnummerSpace = "";

    protected String mMinijobZentraleOidHealthFund = "";

    protected String mMinijobZentraleNumber = "";

    private String mFFSOidHealthFund = "";

    private String mSelHFDes = "";

    private void getHealthFundAllMinijobzentrale( Date forEffectiveDate,
                                                  Date forValidDate ) throws BusinessDomainException {

        PersistencyDataSet healthfundallDatas = null;

        healthfundallDatas = daoHealthfundall.getDataSet( null,
                                                          Restrictions.conjunction( new Criterion[] { Restrictions.eq( "stdcompanyno",
                                                                                                     "99300933" ),
                                                                                    Restrictions.eq( "answerback",
                                                                                                     Integer.toString( 0 ) ),
                                                                                    Restrictions.le( "effectivefrom",
                                                                                                     DateMapper.toString( DateHelper.getLastDayOfMonth( forEffectiveDate ) ) ),
                                                                                    Restrictions.ge( "effectiveuntil",
                                                                                                     DateMapper.toString( DateHelper.getFirstDayOfMonth( forEffectiveDate ) ) ),
                                                                                    Restrictions.le( "validfrom",
                                                                                                     DateMapper.toString( DateHelper.getLastDayOfMonth( forValidDate ) ) ),
                                                                                    Restrictions.ge( "validuntil",
                                                                                                     DateMapper.toString( DateHelper.getFirstDayOfMonth( forValidDate ) ) ) } ) );
        if ( !healthfundallDatas.hasNext() ) // Minijob Zentrale nicht gefunden,
                                             // suche alternative Betriebsnummer
        {
            healthfundallDatas = daoHealthfundall.getDataSet( null,
                                                              Restrictions.conjunction( new Criterion[] { Restrictions.eq( "stdcompanyno",
                                                                                                         "98000006" ),
                                                                                        Restrictions.eq( "answerback",
                                                                                                         Integer.toString( 0 ) ),
                                                                                        Restrictions.le( "effectivefrom",
                                                                                                         DateMapper.toString( DateHelper.getLastDayOfMonth( forEffectiveDate ) ) ),
                                                                                        Restrictions.ge( "effectiveuntil",
                                                                                                         DateMapper.toString( DateHelper.getFirstDayOfMonth( forEffectiveDate ) ) ),
                                                                                        Restrictions.le( "validfrom",
                                                                                                         DateMapper.toString( DateHelper.getLastDayOfMonth( forValidDate ) ) ),
                                                                                        Restrictions.ge( "validuntil",
                                                                                                         DateMapper.toString( DateHelper.getFirstDayOfMonth( forValidDate ) ) ) } ) );
        }
        if ( healthfundallDatas.hasNext() ) {
            String objectIDRoot = "";
            while ( healthfundallDatas.hasNext() ) {

                HealthfundallContainer healthfundallContainer = (HealthfundallContainer) healthfundallDatas.getNext();

                HealthFund hf = getHealthFund( healthfundallContainer.oidhealthfund );

                HealthFundTP hFTP = getHealthFundTP( healthfundallContainer.oidhealthfund,
                                                     healthfundallContainer.effectivefrom,
                                                     healthfundallContainer.validfrom );

                if ( hFTP.getAnswerBackEnum().value() == 0 ) {
                    if ( !StringMapper.isNullString( mMinijobZentraleDescription )
                                   && !StringMapper.equal( healthfundallContainer.objectidroot, objectIDRoot ) ) {
                        throw SOCRExceptionMapper.makeBundesknappschaftDoppeltDomainException();
                    }
                    objectIDRoot = healthfundallContainer.objectidroot;
                    mMinijobZentraleNumber = healthfundallContainer.stdcompanyno;
                    mMinijobZentraleDescription = StringMapper.isNullString( healthfundallContainer.shortdescription ) ? ""
                                    : healthfundallContainer.shortdescription;
                    mMinijobZDesBetriebsnummer = hf.getDomainKey() + hFTP.getStandardCompanyNumber();
                    mMinijobZentraleOidHealthFund = healthfundallContainer.oidhealthfund;
                    mMinijobZentraleDescriptionSpace = hf.getDomainKey() + "-";
                    mMinijobZDesBetriebsnummerSpace = mMinijobZDesBetriebsnummer + "-";
                }
            }
            healthfundallDatas.dispose();
        }
    }

    private List<EmployeeForSOCBean> filterHF_EmployeeForReport( List<EmployeeForSOCBean> beansLi ) {

        List<EmployeeForSOCBean> employeeForReportListAll = new LinkedList<EmployeeForSOCBean>();

        if ( StringMapper.isNullString( mSelHFDes ) ) {
            employeeForReportListAll.addAll( CloneUtils.clone( beansLi ) );
        } else {
            Iterator<EmployeeForSOCBean> beansIt = beansLi.iterator();
            EmployeeForSOCBean employeeForSOCBean = null;
            while ( beansIt.hasNext() ) {
                employeeForSOCBean = beansIt.next();

                if ( StringMapper.equal( employeeForSOCBean.getRefereToOidHealthFund(), mFFSOidHealthFund ) ) {
                    employeeForReportListAll.add( employeeForSOCBean );
                }
            }
        }
        return ( employeeForReportListAll );
    }

    private List<StatementOfContributionTypeBDBean> filterHF_EmployeeBDBeanFromInsuranceDuesForReport( List<StatementOfContributionTypeBDBean> beansLi ) {

        List<StatementOfContributionTypeBDBean> employeeForReportListAll = new LinkedList<StatementOfContributionTypeBDBean>();

        if ( StringMapper.isNullString( mSelHFDes ) ) {
            employeeForReportListAll.addAll( CloneUtils.clone( beansLi ) );
        } else {

            Iterator<StatementOfContributionTypeBDBean> beansIt = beansLi.iterator();
            StatementOfContributionTypeBDBean employeeForBDBean = null;
            while ( beansIt.hasNext() ) {
                employeeForBDBean = beansIt.next();
                if ( StringMapper.equal( employeeForBDBean.getRefereToOidHealthFund(), mFFSOidHealthFund ) ) {
                    employeeForReportListAll.add( employeeForBDBean );
                }
            }
        }
        return ( employeeForReportListAll );
    }

    private List<StatementOfContributionTypeBDBean> comperatorOldNew( List<StatementOfContributionTypeBDBean> newReportTypeBeanLi,
                                                                      List<StatementOfContributionTypeBDBean> oldReportTypeBeanLi ) {

        if ( newReportTypeBeanLi.isEmpty() && oldReportTypeBeanLi.isEmpty() ) {
            return new LinkedList<StatementOfContributionTypeBDBean>();
        }

        if ( oldReportTypeBeanLi.isEmpty() ) {
            // alle Neu
            setNewTypeBean( newReportTypeBeanLi );
            return newReportTypeBeanLi;
        } else if ( newReportTypeBeanLi.isEmpty() ) {
            // alle Storno
            setOldTypeBean( oldReportTypeBeanLi );
            return oldReportTypeBeanLi;

        } else if ( newReportTypeBeanLi.size() != oldReportTypeBeanLi.size() ) {

            setNewTypeBean( newReportTypeBeanLi );
            setOldTypeBean( oldReportTypeBeanLi );

            newReportTypeBeanLi.addAll( oldReportTypeBeanLi );

            return newReportTypeBeanLi;

        } else { // jetzt gleich Liste new Beans gleich old Beans

            if ( !areEqualReportLists( newReportTypeBeanLi, oldReportTypeBeanLi ) ) {

                List<StatementOfContributionTypeBDBean> newTypeBeanLi = extractBeansWhichAreNotEqual( newReportTypeBeanLi );

                List<StatementOfContributionTypeBDBean> oldTypeBeanLi = extractBeansWhichAreNotEqual( oldReportTypeBeanLi );

                setNewTypeBean( newTypeBeanLi );
                setOldTypeBean( oldTypeBeanLi );

                newTypeBeanLi.addAll( oldTypeBeanLi );

                return newTypeBeanLi;
            }
        }
        return new LinkedList<StatementOfContributionTypeBDBean>();
    }

    private List<StatementOfContributionTypeBDBean> extractBeansWhichAreNotEqual( List<StatementOfContributionTypeBDBean> reportTypeBeanLi ) {

        List<StatementOfContributionTypeBDBean> pureList = new LinkedList<StatementOfContributionTypeBDBean>();

        Iterator<StatementOfContributionTypeBDBean> reportTypeBeanIt = reportTypeBeanLi.iterator();

        StatementOfContributionTypeBDBean newSOfCTypeBean = null;
        while ( reportTypeBeanIt.hasNext() ) {
            newSOfCTypeBean = reportTypeBeanIt.next();
            pureList.add( newSOfCTypeBean );
        }
        return pureList;
    }

    private void setNewTypeBean( List<StatementOfContributionTypeBDBean> newTypeBeanLi ) {

        Iterator<StatementOfContributionTypeBDBean> newTypeBeanIt = newTypeBeanLi.iterator();

        StatementOfContributionTypeBDBean bean = null;
        while ( newTypeBeanIt.hasNext() ) {
            bean = newTypeBeanIt.next();
            bean.setStatus( TypeOfStatusEnumMapper.toEnumDescription( 1 ) );
            bean.setTypeOfStatusEnum( TypeOfStatusEnum.TOSE_NEU );
        }
    }

    private void setOldTypeBean( List<StatementOfContributionTypeBDBean> oldTypeBeanLi ) {

        Iterator<StatementOfContributionTypeBDBean> oldTypeBeanIt = oldTypeBeanLi.iterator();

        StatementOfContributionTypeBDBean bean = null;
        while ( oldTypeBeanIt.hasNext() ) {
            bean = oldTypeBeanIt.next();
            bean.setStatus( TypeOfStatusEnumMapper.toEnumDescription( 2 ) );
            bean.setTypeOfStatusEnum( TypeOfStatusEnum.TOSE_STORNO );
            bean.makeNegativeValues();
        }
    }

    private boolean areEqualBeansForValueCompare( StatementOfContributionTypeBDBean newTypeBean,
                                                  StatementOfContributionTypeBDBean oldBean ) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append( newTypeBean.getListen_typ() ).append( newTypeBean.getArbeitsentgelt_typ() ).append( newTypeBean.getRechtskreis() ).append( newTypeBean.getEmployeeForSOCBean().getReferToHealthFundStdCompanyNr() ).append( newTypeBean.getEmployeeForSOCBean().getReferToOidArbeitgeber() );
        String newBeanString = stringBuffer.toString();

        stringBuffer = new StringBuffer();
        stringBuffer.append( oldBean.getListen_typ() ).append( oldBean.getArbeitsentgelt_typ() ).append( oldBean.getRechtskreis() ).append( oldBean.getEmployeeForSOCBean().getReferToHealthFundStdCompanyNr() ).append( oldBean.getEmployeeForSOCBean().getReferToOidArbeitgeber() );
        String oldBeanString = stringBuffer.toString();
        if ( StringMapper.equal( newBeanString, oldBeanString ) ) {
            return true;
        }
        return false;
    }

    private boolean areEqualBSBIBeansForValueCompare( StatementOfContributionTypeBDBean bsvmBDTypeBean,
                                                      StatementOfContributionTypeBDBean bivmBDTypeBean ) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append( bsvmBDTypeBean.getTypeOfListEnum().value() ).append( bsvmBDTypeBean.getArbeitsentgelt_typ() ).append( bsvmBDTypeBean.getRechtskreis() ).append( bsvmBDTypeBean.getReferToHealthFundStdCompanyNr() ).append( bsvmBDTypeBean.getReferToOidArbeitgeber() );
        String newBeanString = stringBuffer.toString();

        stringBuffer = new StringBuffer();
        stringBuffer.append( bivmBDTypeBean.getTypeOfListEnum().value() ).append( bivmBDTypeBean.getArbeitsentgelt_typ() ).append( bivmBDTypeBean.getRechtskreis() ).append( bivmBDTypeBean.getReferToHealthFundStdCompanyNr() ).append( bivmBDTypeBean.getReferToOidArbeitgeber() );
        String oldBeanString = stringBuffer.toString();

        Date bsvmSortDate = DateHelper.getFirstDayOfMonth( bsvmBDTypeBean.getSortDate() );
        Date bivmSortDate = DateHelper.getFirstDayOfMonth( bivmBDTypeBean.getSortDate() );
        if ( DateHelper.equal( bsvmSortDate, bivmSortDate ) && StringMapper.equal( newBeanString, oldBeanString ) ) {
            return true;
        }
        return false;
    }

    private boolean areEqualValuesOfBeans( StatementOfContributionTypeBDBean newBean,
                                           StatementOfContributionTypeBDBean oldBean ) {

        String[] newValues = newBean.getFieldValues();
        String[] oldValues = oldBean.getFieldValues();

        for ( int i = 0; i < newValues.length; i++ ) {
            if ( !StringMapper.equal( newValues[i], oldValues[i] ) ) {
                return false;
            }
        }
        return true;
    }

    private boolean areEqualReportLists( List<StatementOfContributionTypeBDBean> newReportTypeBeanLi,
                                         List<StatementOfContributionTypeBDBean> oldReportTypeBeanLi ) {

        StatementOfContributionTypeBDBean newSOfCTypeBean = null;
        StatementOfContributionTypeBDBean oldSOfCTypeBean = null;
        boolean foundEqualBean = false;
        boolean equalBeansForValueCompare = false;
        Iterator<StatementOfContributionTypeBDBean> newReportTypeBeanIt = newReportTypeBeanLi.iterator();
        while ( newReportTypeBeanIt.hasNext() ) {
            newSOfCTypeBean = newReportTypeBeanIt.next();

            foundEqualBean = false; // pro newBean ein old
            Iterator<StatementOfContributionTypeBDBean> oldReportTypeBeanIt = oldReportTypeBeanLi.iterator();
            while ( oldReportTypeBeanIt.hasNext() ) {
                oldSOfCTypeBean = oldReportTypeBeanIt.next();

                equalBeansForValueCompare = areEqualBeansForValueCompare( newSOfCTypeBean, oldSOfCTypeBean );
                if ( equalBeansForValueCompare ) {
                    foundEqualBean = true;
                    boolean areEqual = areEqualValuesOfBeans( newSOfCTypeBean, oldSOfCTypeBean );
                    if ( areEqual ) {
                        newSOfCTypeBean.setExcludeBecauseEqualTypeBDBeans( true );
                        oldSOfCTypeBean.setExcludeBecauseEqualTypeBDBeans( true );
                    }
                    if ( !areEqual ) {
                        return false;
                    }
                    break; // old Beans Loop verlassen
                } else if ( !foundEqualBean && !oldReportTypeBeanIt.hasNext() )// pro
                                                                               // newBean
                                                                               // ein
                                                                               // old
                {
                    return false;
                }
            }
        }
        return true;
    }

    private List<StatementOfContributionTypeBDBean> keepNotEqualStornoNeuSOCTypeBDBeans( List<StatementOfContributionTypeBDBean> sOCTypeBDBeanLi ) {

        List<StatementOfContributionTypeBDBean> keineSOCTypeBDBeanLi = new LinkedList<StatementOfContributionTypeBDBean>(); // keine
                                                                                                                            // output
        List<StatementOfContributionTypeBDBean> stornoSOCTypeBDBeanLi = new LinkedList<StatementOfContributionTypeBDBean>(); // Storno
        // unbearbeitet
        List<StatementOfContributionTypeBDBean> newSOCTypeBDBeanLi = new LinkedList<StatementOfContributionTypeBDBean>(); // Neu
        // unbearbeitet

        // vorarbeit erzeuge
        Iterator<StatementOfContributionTypeBDBean> sOCTypeBDBeanIt = sOCTypeBDBeanLi.iterator();

        StatementOfContributionTypeBDBean sOCTypeBDBean = null;
        while ( sOCTypeBDBeanIt.hasNext() ) {
            sOCTypeBDBean = sOCTypeBDBeanIt.next();

            switch ( sOCTypeBDBean.getTypeOfStatusEnum().value() ) {
            case 0:
                keineSOCTypeBDBeanLi.add( sOCTypeBDBean );
                break;
            case 1:
                newSOCTypeBDBeanLi.add( sOCTypeBDBean );
                break;
            case 2:
                stornoSOCTypeBDBeanLi.add( sOCTypeBDBean );
                break;
            default:
                break;
            }
        }

        LinkedList<StatementOfContributionTypeBDBean> relevantBiBsVmSOCTypeBDBeansLi = new LinkedList<StatementOfContributionTypeBDBean>();
        relevantBiBsVmSOCTypeBDBeansLi.addAll( keineSOCTypeBDBeanLi ); // bewahre
        // BiBsVm
        // ohne
        // status

        // reduziere Storno/New
        Iterator<StatementOfContributionTypeBDBean> stornoSOCTypeBDBeanIt = stornoSOCTypeBDBeanLi.iterator();
        Iterator<StatementOfContributionTypeBDBean> newSOCTypeBDBeanIt = newSOCTypeBDBeanLi.iterator();

        StatementOfContributionTypeBDBean stornoSOCTypeBDBean = null;
        StatementOfContributionTypeBDBean newSOCTypeBDBean = null;
        boolean equalBeansForValueCompare = false;
        boolean areEqual = false;

        while ( stornoSOCTypeBDBeanIt.hasNext() ) {
            stornoSOCTypeBDBean = stornoSOCTypeBDBeanIt.next();

            if ( !stornoSOCTypeBDBean.getExcludeBecauseEqualTypeBDBeans() ) {
                newSOCTypeBDBeanIt = newSOCTypeBDBeanLi.iterator();
                while ( newSOCTypeBDBeanIt.hasNext() ) {
                    newSOCTypeBDBean = newSOCTypeBDBeanIt.next();

                    if ( newSOCTypeBDBean.getExcludeBecauseEqualTypeBDBeans()
                                    && stornoSOCTypeBDBean.getExcludeBecauseEqualTypeBDBeans() ) {
                        continue;
                    }

                    equalBeansForValueCompare = areEqualBSBIBeansForValueCompare( stornoSOCTypeBDBean, newSOCTypeBDBean );
                    if ( equalBeansForValueCompare ) {
                        areEqual = SOCDataSourceHelper.areBSBIDVMValuesNegativeEquals( stornoSOCTypeBDBean, newSOCTypeBDBean );
                        if ( areEqual ) {
                            stornoSOCTypeBDBean.setExcludeBecauseEqualTypeBDBeans( true );
                            newSOCTypeBDBean.setExcludeBecauseEqualTypeBDBeans( true );
                        }
                    }
                }
            }
        }

        // bewahre Liste unbearbeitet
        stornoSOCTypeBDBeanIt = stornoSOCTypeBDBeanLi.iterator();
        while ( stornoSOCTypeBDBeanIt.hasNext() ) {
            stornoSOCTypeBDBean = stornoSOCTypeBDBeanIt.next();
            if ( !stornoSOCTypeBDBean.getExcludeBecauseEqualTypeBDBeans() ) {
                relevantBiBsVmSOCTypeBDBeansLi.add( stornoSOCTypeBDBean );
            }
        }

        // bewahre Liste unbearbeitet
        newSOCTypeBDBeanIt = newSOCTypeBDBeanLi.iterator();
        while ( newSOCTypeBDBeanIt.hasNext() ) {
            newSOCTypeBDBean = newSOCTypeBDBeanIt.next();
            if ( !newSOCTypeBDBean.getExcludeBecauseEqualTypeBDBeans() ) {
                relevantBiBsVmSOCTypeBDBeansLi.add( newSOCTypeBDBean );
            }
        }
        return relevantBiBsVmSOCTypeBDBeansLi;
    }

    private List<StatementOfContributionTypeBDBean> keepNotEqualBiBsVmSOCTypeBDBeans( List<StatementOfContributionTypeBDBean> bsvmSOCTypeBDBeanLi,
                                                                                      List<StatementOfContributionTypeBDBean> bivmSOCTypeBDBeanLi ) {

        List<StatementOfContributionTypeBDBean> relevantBiBsVmSOCTypeBDBeansLi = new LinkedList<StatementOfContributionTypeBDBean>();

        Iterator<StatementOfContributionTypeBDBean> bsvmSOCTypeBDBeanIt = bsvmSOCTypeBDBeanLi.iterator();
        Iterator<StatementOfContributionTypeBDBean> bivmSOCTypeBDBeanIt = null;

        StatementOfContributionTypeBDBean bsvmSOCTypeBDBean = null;
        StatementOfContributionTypeBDBean bivmSOCTypeBDBean = null;
        boolean equalBeansForValueCompare = false;
        boolean areEqual = false;

        while ( bsvmSOCTypeBDBeanIt.hasNext() ) {
            bsvmSOCTypeBDBean = bsvmSOCTypeBDBeanIt.next();

            bivmSOCTypeBDBeanIt = bivmSOCTypeBDBeanLi.iterator();
            while ( bivmSOCTypeBDBeanIt.hasNext() ) {
                bivmSOCTypeBDBean = bivmSOCTypeBDBeanIt.next();
                equalBeansForValueCompare = areEqualBSBIBeansForValueCompare( bsvmSOCTypeBDBean, bivmSOCTypeBDBean );
                if ( equalBeansForValueCompare ) {
                    areEqual = false;
                    if ( bsvmSOCTypeBDBean.getTypeOfStatusEnum().value() == 0
                                    && bivmSOCTypeBDBean.getTypeOfStatusEnum().value() == 0 ) {
                        areEqual = SOCDataSourceHelper.areBSBIDVMValuesEquals( bsvmSOCTypeBDBean, bivmSOCTypeBDBean );
                    }
                    if ( areEqual ) {
                        bsvmSOCTypeBDBean.setExcludeBecauseEqualTypeBDBeans( true );
                        bivmSOCTypeBDBean.setExcludeBecauseEqualTypeBDBeans( true );
                    }
                }
            }
        }

        // bewahre Liste unbearbeitet
        bsvmSOCTypeBDBeanIt = bsvmSOCTypeBDBeanLi.iterator();
        while ( bsvmSOCTypeBDBeanIt.hasNext() ) {
            bsvmSOCTypeBDBean = bsvmSOCTypeBDBeanIt.next();
            relevantBiBsVmSOCTypeBDBeansLi.add( bsvmSOCTypeBDBean );
        }

        // bewahre Liste unbearbeitet
        bivmSOCTypeBDBeanIt = bivmSOCTypeBDBeanLi.iterator();
        while ( bivmSOCTypeBDBeanIt.hasNext() ) {
            bivmSOCTypeBDBean = bivmSOCTypeBDBeanIt.next();
            relevantBiBsVmSOCTypeBDBeansLi.add( bivmSOCTypeBDBean );
        }
        return relevantBiBsVmSOCTypeBDBeansLi;
    }
}
