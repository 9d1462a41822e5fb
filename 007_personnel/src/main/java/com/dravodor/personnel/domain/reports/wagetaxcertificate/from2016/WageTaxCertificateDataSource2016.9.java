package com.dravodor.personnel.domain.reports.wagetaxcertificate.from2016;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.LStBHelper;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.WageTaxCertificateDataSourceInterface;
import com.dravodor.personnel.framework.Period;
import com.dravodor.personnel.framework.basictypes.PRestrictions;
import com.dravodor.personnel.persistency.company.comptaxofficeall.ComptaxofficeallContainer;
import com.dravodor.personnel.persistency.company.comptaxofficeall.IComptaxofficeallDao;
import com.dravodor.personnel.persistency.employee.employmentall.EmploymentallContainer;
import com.dravodor.personnel.persistency.employee.employmentall.IEmploymentallDao;
import com.dravodor.personnel.persistency.employee.insuranceall.IInsuranceallDao;
import com.dravodor.personnel.persistency.employee.insuranceall.InsuranceallContainer;
import com.dravodor.personnel.persistency.employee.tax.ITaxDao;
import com.dravodor.personnel.persistency.employee.tax.TaxContainer;
import com.dravodor.personnel.persistency.employee.valueposition.ValuepositionContainer;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.DateMapper;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class WageTaxCertificateDataSource2016 implements WageTaxCertificateDataSourceInterface {
    private static final ITaxDao daoTax;
    private static final IComptaxofficeallDao daoComptaxofficeall;
    private static final IEmploymentallDao daoEmploymentall;
    private static final IInsuranceallDao daoInsuranceall;
    /**
     * When true, value positions that isDbaOrAteVP flags are excluded from the guarded totals in
     * calculateSVRueckrechnung.
     */
    private boolean mHasDBAorATE = false;
    protected final int mYearInt;
    /**
     * Certificate amounts start at ZERO2; the ZVK and total-wage sums below start at
     * BigDecimal.ZERO. These running totals are filled by calculateSVRueckrechnung.
     */
    protected BigDecimal FIELD_StBegVBez = WageTaxCertificateDataSource2016.ZERO2;
    private BigDecimal FIELD_KurzArbGeld = WageTaxCertificateDataSource2016.ZERO2;
    private BigDecimal FIELD_KurzArbGeldAnteilig = WageTaxCertificateDataSource2016.ZERO2;
    private BigDecimal FIELD_AGAGesRV = WageTaxCertificateDataSource2016.ZERO2;
    private BigDecimal FIELD_AGABerufVersorg = WageTaxCertificateDataSource2016.ZERO2;
    private BigDecimal FIELD_ANAGesRV = WageTaxCertificateDataSource2016.ZERO2;
    private BigDecimal FIELD_StFreiArbgZuschGesKV = WageTaxCertificateDataSource2016.ZERO2;
    private BigDecimal FIELD_StFreiArbgZuschPrivKV = WageTaxCertificateDataSource2016.ZERO2;
    private BigDecimal FIELD_StFreiArbgZuschGesPV = WageTaxCertificateDataSource2016.ZERO2;
    private BigDecimal FIELD_KV_ANA = WageTaxCertificateDataSource2016.ZERO2;
    private BigDecimal mKVFreiwBeitrag = WageTaxCertificateDataSource2016.ZERO2;
    private BigDecimal FIELD_PV_ANA = WageTaxCertificateDataSource2016.ZERO2;
    private BigDecimal mPVFreiwBeitrag = WageTaxCertificateDataSource2016.ZERO2;
    private BigDecimal FIELD_AV_ANA = WageTaxCertificateDataSource2016.ZERO2;
    private BigDecimal FIELD_Priv_KV_PV = WageTaxCertificateDataSource2016.ZERO2;
    private BigDecimal FIELD_Kammerbeitrag_Saarland = WageTaxCertificateDataSource2016.ZERO2;
    private BigDecimal FIELD_AGA_Zusatzversorgung = WageTaxCertificateDataSource2016.ZERO2;
    private BigDecimal FIELD_ANA_Zusatzversorgung = WageTaxCertificateDataSource2016.ZERO2;
    private BigDecimal mBeitragspflichtigZVKUmlageAGA = BigDecimal.ZERO;
    private BigDecimal mSteuerfreiZVKUmlageAGA = BigDecimal.ZERO;
    private BigDecimal mPauschalsteuerpflichtigZVKUmlageAGA = BigDecimal.ZERO;
    private BigDecimal mSteuerpflichtigZVKUmlageAGA = BigDecimal.ZERO;
    private BigDecimal mGesamtesKVEntgelt = BigDecimal.ZERO;
    private BigDecimal mGesamtesRVEntgelt = BigDecimal.ZERO;
    private BigDecimal mGesamtesAVEntgelt = BigDecimal.ZERO;
    private BigDecimal mGesamtesPVEntgelt = BigDecimal.ZERO;

    /**
     * Spreads one monthly value position over its months inside the given period and adds the
     * signed total to the certificate field chosen by valuetypenumber. Fields accumulate across
     * calls and are never reset here.
     */
    private void calculateSVRueckrechnung(ValuepositionContainer valueposition, Period period, boolean add) {
        // The value position is clipped to the requested period: the later start date and the
        // earlier end date are used. An empty overlap returns before anything is accumulated.
        Date beginDate = DateHelper.max(valueposition.validfrom, period.from);
        Date endDate = DateHelper.min(valueposition.validuntil, period.until);
        if (DateHelper.after(beginDate, endDate)) {
            return;
        }

        // With add == false the monthly amount is negated, so the same routine both books and
        // reverses a value position. Every branch below works on this signed value, so a reversal
        // undoes exactly what the matching booking added.
        BigDecimal result1Month = add ? valueposition.results : valueposition.results.negate();
        // The month count includes both ends: for an overlap running from January to March, the
        // difference is 2, plus 1 gives 3 months, so result = 3 × the monthly amount.
        BigDecimal months = new BigDecimal(getDiffInMonths(endDate, beginDate) + 1);
        BigDecimal result = result1Month.multiply(months);

        switch (valueposition.valuetypenumber) {
            case 102500:
            case 102505:
                FIELD_StBegVBez = FIELD_StBegVBez.add(result);
                break;
            case 103500:
            case 400100:
            case 400400:
            case 695200:
            case 695500:
                FIELD_KurzArbGeld = FIELD_KurzArbGeld.add(result);
                break;
            case 103595:
            case 328510:
            case 328512:
            case 328514:
            case 328550:
            case 328610:
            case 328630:
            case 328730:
                // When the certificate has DBA or ATE data, value positions that isDbaOrAteVP
                // marks are left out of the totals. Every case guarded by this test follows the
                // same rule; cases without the guard always accumulate.
                if (mHasDBAorATE && isDbaOrAteVP(valueposition)) break;
                FIELD_ANAGesRV = FIELD_ANAGesRV.add(result);
                break;
            case 104710:
            case 104720:
            case 104730:
                FIELD_Priv_KV_PV = FIELD_Priv_KV_PV.add(result);
                break;
            case 111140:
                if (mHasDBAorATE && isDbaOrAteVP(valueposition)) break;
                mSteuerfreiZVKUmlageAGA = mSteuerfreiZVKUmlageAGA.add(result);
                break;
            case 111240:
                if (mHasDBAorATE && isDbaOrAteVP(valueposition)) break;
                mPauschalsteuerpflichtigZVKUmlageAGA = mPauschalsteuerpflichtigZVKUmlageAGA.add(result);
                break;
            case 111310:
                FIELD_AGA_Zusatzversorgung = FIELD_AGA_Zusatzversorgung.add(result);
                break;
            case 111320:
                FIELD_ANA_Zusatzversorgung = FIELD_ANA_Zusatzversorgung.add(result);
                break;
            case 111340:
                if (mHasDBAorATE && isDbaOrAteVP(valueposition)) break;
                mSteuerpflichtigZVKUmlageAGA = mSteuerpflichtigZVKUmlageAGA.add(result);
                break;
            case 111540:
                if (mHasDBAorATE && isDbaOrAteVP(valueposition)) break;
                mBeitragspflichtigZVKUmlageAGA = mBeitragspflichtigZVKUmlageAGA.add(result);
                break;
            case 150526:
                // This code counts toward short-time work pay only if the clipped end date lies
                // before 1 January 2022 (VDate months start at 0). Positions ending on or after
                // that date are ignored by this branch.
                if (DateHelper.before(endDate, new VDate(2022, 0, 1).getDate())) {
                    FIELD_KurzArbGeld = FIELD_KurzArbGeld.add(result);
                }
                break;
            case 230510:
                FIELD_KurzArbGeld = FIELD_KurzArbGeld.add(result);
                // From reporting year 2025 onward, this code is also summed into the pro-rata
                // short-time work field, in addition to the full total.
                if (mYearInt >= 2025) {
                    FIELD_KurzArbGeldAnteilig = FIELD_KurzArbGeldAnteilig.add(result);
                }
                break;
            case 250610:
                FIELD_Kammerbeitrag_Saarland = FIELD_Kammerbeitrag_Saarland.add(result);
                break;
            case 321050:
                if (mHasDBAorATE && isDbaOrAteVP(valueposition)) break;
                mGesamtesKVEntgelt = mGesamtesKVEntgelt.add(result);
                break;
            case 322510:
            case 322514:
            case 322516:
            case 322518:
            case 322610:
            case 322616:
            case 322630:
            case 322636:
            case 322730:
            case 322736:
            case 351510:
            case 351516:
            case 750300:
                if (mHasDBAorATE && isDbaOrAteVP(valueposition)) break;
                FIELD_KV_ANA = FIELD_KV_ANA.add(result);
                break;
            case 327050:
            case 773050:
                if (mHasDBAorATE && isDbaOrAteVP(valueposition)) break;
                mGesamtesRVEntgelt = mGesamtesRVEntgelt.add(result);
                break;
            case 329510:
            case 329512:
            case 329514:
            case 329520:
            case 329560:
            case 329610:
            case 329620:
            case 329640:
            case 329730:
            case 329740:
                // Unlike the other branches, these codes add result1Month once per month of the
                // overlap, so months excluded by the full-pension check drop out individually.
                // Example: a 4-month overlap with one excluded month adds 3 × result1Month instead
                // of result. The DBA/ATE exclusion is folded into the condition here, not written
                // as an early break.
                if (check100PercentAGBeitrag(valueposition, beginDate)
                        && (!mHasDBAorATE || !isDbaOrAteVP(valueposition))) {
                    // only months in which the employee is not an exempt full-pension recipient count
                    for (Iterator iterator = new Period(beginDate, endDate).iterator(); iterator.hasNext();) {
                        Period month = (Period) iterator.next();
                        if (!isVersicherungsfreierAltersvollrentner(valueposition.oidemployee, month.from)) {
                            FIELD_AGAGesRV = FIELD_AGAGesRV.add(result1Month);
                        }
                    }
                }
                break;
            case 333050:
                if (mHasDBAorATE && isDbaOrAteVP(valueposition)) break;
                mGesamtesAVEntgelt = mGesamtesAVEntgelt.add(result);
                break;
            case 334510:
            case 334514:
            case 334610:
            case 334630:
            case 334730:
                if (mHasDBAorATE && isDbaOrAteVP(valueposition)) break;
                FIELD_AV_ANA = FIELD_AV_ANA.add(result);
                break;
            case 339050:
                if (mHasDBAorATE && isDbaOrAteVP(valueposition)) break;
                mGesamtesPVEntgelt = mGesamtesPVEntgelt.add(result);
                break;
            case 340510:
            case 340514:
            case 340516:
            case 340518:
            case 340610:
            case 340616:
            case 340630:
            case 340636:
            case 340730:
            case 340736:
            case 355510:
            case 355516:
                if (mHasDBAorATE && isDbaOrAteVP(valueposition)) break;
                FIELD_PV_ANA = FIELD_PV_ANA.add(result);
                break;
            // This code reduces the health-insurance employee share instead of adding to it.
            // Because result already carries the booking or reversal sign, a reversal here
            // increases the total.
            case 750200:
                if (mHasDBAorATE && isDbaOrAteVP(valueposition)) break;
                FIELD_KV_ANA = FIELD_KV_ANA.subtract(result);
                break;
            // Voluntary contributions go into both the employee share and the separate voluntary
            // total, so the two sums move together. The same holds for 771000 with the
            // care-insurance fields.
            case 770000:
            case 770005:
                FIELD_KV_ANA = FIELD_KV_ANA.add(result);
                mKVFreiwBeitrag = mKVFreiwBeitrag.add(result);
                break;
            case 770020:
            case 770025:
            case 770030:
            case 770035:
            case 770040:
            case 770045:
                FIELD_StFreiArbgZuschGesKV = FIELD_StFreiArbgZuschGesKV.add(result);
                break;
            case 770120:
            case 770130:
            case 770140:
                FIELD_StFreiArbgZuschPrivKV = FIELD_StFreiArbgZuschPrivKV.add(result);
                break;
            case 771000:
                FIELD_PV_ANA = FIELD_PV_ANA.add(result);
                mPVFreiwBeitrag = mPVFreiwBeitrag.add(result);
                break;
            case 771020:
            case 771030:
            case 771040:
            case 771120:
            case 771130:
            case 771140:
                FIELD_StFreiArbgZuschGesPV = FIELD_StFreiArbgZuschGesPV.add(result);
                break;
            case 775510:
            case 775514:
            case 775560:
            case 775610:
            case 775630:
            case 775640:
            case 775730:
                if (mHasDBAorATE && isDbaOrAteVP(valueposition)) break;
                // Same per-month accumulation as the 329xxx codes, but without the
                // check100PercentAGBeitrag condition. Each month the employee is an exempt
                // full-pension recipient is skipped; for all other months result1Month is added
                // once.
                for (Iterator iterator1 = new Period(beginDate, endDate).iterator(); iterator1.hasNext();) {
                    Period month = (Period) iterator1.next();
                    if (!isVersicherungsfreierAltersvollrentner(valueposition.oidemployee, month.from)) {
                        FIELD_AGABerufVersorg = FIELD_AGABerufVersorg.add(result1Month);
                    }
                }
                break;
            // Value type numbers not listed here have no effect on any certificate field.
            default:
                break;
        }
    }

    private static BigDecimal toScale2(BigDecimal bigDecimal) {
        return LStBHelper.toScale2(bigDecimal);
    }

    private static BigDecimal toScale(int scale, BigDecimal bigDecimal) {
        return LStBHelper.toScale(scale, bigDecimal);
    }

    protected abstract void getTaxValues(List<TaxContainer> taxContainers, Date fromDate, Date untilDate) throws BusinessDomainException;

    /**
     * Loads employment rows for the given employees. Rows must be effective in the month of
     * forEffectiveDate (first to last day) and their validity must overlap the range from
     * listFirstDate to listEndDate. The result is grouped by employee, ordered by validfrom within
     * each group. Employees with no matching row have no map entry, so get() returns null for
     * them.
     */
    private static Map<String, List<EmploymentallContainer>> queryHashMapEmploymentAll(Collection<String> oidEmployees, Date forEffectiveDate, Date listFirstDate, Date listEndDate) {
        final Map<String, List<EmploymentallContainer>> employmentAllMap = new HashMap<>();
        final Criterion filter = Restrictions.conjunction(new Criterion[]{
            Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(forEffectiveDate))),
            Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(forEffectiveDate))),
            Restrictions.le("validfrom", DateMapper.toString(listEndDate)),
            Restrictions.ge("validuntil", DateMapper.toString(listFirstDate))
        });
        // The employee id list is split into several IN criteria, and each chunk is queried
        // separately. Results from all chunks are merged into the one map.
        for (Criterion inRestriction: PRestrictions.in("oidemployee", oidEmployees)) {
            PersistencyDataSet employmentAllDatas = daoEmploymentall.getDataSet(new Order[]{
                Order.asc("oidemployee"),
                Order.asc("validfrom")
            }, Restrictions.and(inRestriction, filter));
            while (employmentAllDatas.hasNext()) {
                EmploymentallContainer employmentAllContainer = (EmploymentallContainer) employmentAllDatas.getNext();
                List<EmploymentallContainer> liste = employmentAllMap.get(employmentAllContainer.oidemployee);
                if (liste == null) {
                    liste = new ArrayList<>();
                    employmentAllMap.put(employmentAllContainer.oidemployee, liste);
                }
                liste.add(employmentAllContainer);
            }
        }
        return employmentAllMap;
    }

    /**
     * Same filtering and grouping as the employment query, applied to insurance rows.
     */
    private static Map<String, List<InsuranceallContainer>> queryHashMapInsuranceall(Collection<String> oidEmployees, Date forEffectiveDate, Date listFirstDate, Date listEndDate) {
        final Map<String, List<InsuranceallContainer>> insuranceAllMap = new HashMap<>();
        final Criterion filter = Restrictions.conjunction(new Criterion[]{
            Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(forEffectiveDate))),
            Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(forEffectiveDate))),
            Restrictions.le("validfrom", DateMapper.toString(listEndDate)),
            Restrictions.ge("validuntil", DateMapper.toString(listFirstDate))
        });
        for (Criterion inRestriction: PRestrictions.in("oidemployee", oidEmployees)) {
            PersistencyDataSet insuranceAllDatas = daoInsuranceall.getDataSet(new Order[]{
                Order.asc("oidemployee"),
                Order.asc("validfrom")
            }, Restrictions.and(inRestriction, filter));
            while (insuranceAllDatas.hasNext()) {
                InsuranceallContainer insuranceAllContainer = (InsuranceallContainer) insuranceAllDatas.getNext();
                List<InsuranceallContainer> liste = insuranceAllMap.get(insuranceAllContainer.oidemployee);
                if (liste == null) {
                    liste = new ArrayList<>();
                    insuranceAllMap.put(insuranceAllContainer.oidemployee, liste);
                }
                liste.add(insuranceAllContainer);
            }
        }
        return insuranceAllMap;
    }

    /**
     * Unlike the employee queries, the company ids go into a single IN criterion without chunking.
     * Results are grouped by company, ordered by validfrom.
     */
    private static Map<String, List<ComptaxofficeallContainer>> queryHashMapCompanyTaxOfficeAll(Collection<String> oidPCompanys, Date forEffectiveDate, Date listFirstDate, Date listEndDate) {
        final Map<String, List<ComptaxofficeallContainer>> comptaxofficeallMap = new HashMap<>();
        PersistencyDataSet comptaxofficeallDatas = daoComptaxofficeall.getDataSet(new Order[]{
            Order.asc("oidpcompany"),
            Order.asc("validfrom")
        }, Restrictions.conjunction(new Criterion[]{
            Restrictions.in("oidpcompany", oidPCompanys),
            Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(forEffectiveDate))),
            Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(forEffectiveDate))),
            Restrictions.le("validfrom", DateMapper.toString(listEndDate)),
            Restrictions.ge("validuntil", DateMapper.toString(listFirstDate))
        }));
        while (comptaxofficeallDatas.hasNext()) {
            ComptaxofficeallContainer comptaxofficeallContainer = (ComptaxofficeallContainer) comptaxofficeallDatas.getNext();
            List<ComptaxofficeallContainer> liste = comptaxofficeallMap.get(comptaxofficeallContainer.oidpcompany);
            if (liste == null) {
                liste = new ArrayList<>();
                comptaxofficeallMap.put(comptaxofficeallContainer.oidpcompany, liste);
            }
            liste.add(comptaxofficeallContainer);
        }
        return comptaxofficeallMap;
    }

    /**
     * Same filtering and grouping as the employment query, applied to employee tax rows.
     */
    private static Map<String, List<TaxContainer>> queryHashMapTax(Collection<String> oidEmployees, Date forEffectiveDate, Date listFirstDate, Date listEndDate) {
        final Map<String, List<TaxContainer>> taxMap = new HashMap<>();
        final Criterion filter = Restrictions.conjunction(new Criterion[]{
            Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(forEffectiveDate))),
            Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(forEffectiveDate))),
            Restrictions.le("validfrom", DateMapper.toString(listEndDate)),
            Restrictions.ge("validuntil", DateMapper.toString(listFirstDate))
        });
        for (Criterion inRestriction: PRestrictions.in("oidemployee", oidEmployees)) {
            PersistencyDataSet taxDatas = daoTax.getDataSet(new Order[]{
                Order.asc("oidemployee"),
                Order.asc("validfrom")
            }, Restrictions.and(inRestriction, filter));
            while (taxDatas.hasNext()) {
                TaxContainer taxContainer = (TaxContainer) taxDatas.getNext();
                List<TaxContainer> liste = taxMap.get(taxContainer.oidemployee);
                if (liste == null) {
                    liste = new ArrayList<>();
                    taxMap.put(taxContainer.oidemployee, liste);
                }
                liste.add(taxContainer);
            }
        }
        return taxMap;
    }

    static {
        daoTax = (ITaxDao) UtilitiesManager.getBean("taxDao", ITaxDao.class);
        daoComptaxofficeall = (IComptaxofficeallDao) UtilitiesManager.getBean("comptaxofficeallDao", IComptaxofficeallDao.class);
        daoEmploymentall = (IEmploymentallDao) UtilitiesManager.getBean("employmentallDao", IEmploymentallDao.class);
        daoInsuranceall = (IInsuranceallDao) UtilitiesManager.getBean("insuranceallDao", IInsuranceallDao.class);
    }
}
