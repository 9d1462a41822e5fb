package com.dravodor.personnel.domain.evaluation.libraryimpl;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.assignments.pcompanyhealthfund.AssignmentPCompanyHealthFund;
import com.dravodor.personnel.domain.calculation.CalculationBasic;
import com.dravodor.personnel.domain.calculation.CalculationCase;
import com.dravodor.personnel.domain.calculation.TypeOfCalculationCase;
import com.dravodor.personnel.domain.employee.carriedforward.system.sidistance.EECarriedForwardSIDistance;
import com.dravodor.personnel.domain.employee.insurance.ContributionScalePHIEnum;
import com.dravodor.personnel.domain.employee.insurance.ContributionScaleVHIEnum;
import com.dravodor.personnel.domain.employee.insurance.ContributionScaleVNIEnum;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.employee.insurance.SpecialCategoryEnum;
import com.dravodor.personnel.domain.employee.insurance.mapper.DemandOfFreeAmountEnum;
import com.dravodor.personnel.domain.evaluation.library.EmployeeLibrary;
import com.dravodor.personnel.domain.evaluation.mapper.EvaluationExceptionMapper;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.global.healthfund.HealthFundTP;
import com.dravodor.personnel.domain.global.healthfund.TypeOfHealthFundEnum;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.Date;

public class EmployeeLibraryImpl implements EmployeeLibrary {
    private final CalculationCase mCalculationCase;
    private HealthFundTP mHealthFundTP = null;
    private boolean mHealthFundTPLoaded = false;
    private boolean mHealthFundTPKVdRLoaded = false;
    private HealthFundTP mHealthFundTPKVdR = null;
    private boolean mKrKWechselInKVdR = false;


    @Override
    public int marbBgrAvStoerfall() throws BusinessDomainException {
        int result = 0;
        // A direct value from 1 to 3 is used as is. Any other value falls back to the highest
        // carried-forward value from 1 to 3.
        if (marbBgrAv() > 0 && marbBgrAv() < 4)
            result = marbBgrAv();
        else {
            EECarriedForwardSIDistance[] vortraege = marb().getEECarriedForwardSIDistance();
            // With no carried-forward records, or none in the range 1 to 3, the result stays 0 and
            // the method throws.
            if (vortraege.length == 0)
                throw EvaluationExceptionMapper.makeNoBGSAVStoerfallDomainException();
            for (EECarriedForwardSIDistance vortrag : vortraege) {
                if (vortrag.getDuesGroupUI() > result && vortrag.getDuesGroupUI() < 4)
                    result = vortrag.getDuesGroupUI();
            }
        }
        if (result > 0)
            return result;
        else
            throw EvaluationExceptionMapper.makeNoBGSAVStoerfallDomainException();
    }

    @Override
    public int marbBgrPv() throws BusinessDomainException {
        if (getInsurance() == null)
            return 0;

        return getInsurance().getDuesGroupNI();
    }

    @Override
    public int marbBgrPvAndererAG() throws BusinessDomainException {
        if (getInsurance() == null)
            return 0;

        return getInsurance().getDuesGroupNIOfOther();
    }

    @Override
    public boolean isMarbInsGPflAndererAG() throws BusinessDomainException {
        if (getInsurance() == null)
            return false;

        return getInsurance().isInsGOfOther();
    }

    @Override
    public ContributionScaleVHIEnum marbBklFKv() throws BusinessDomainException {
        if (getInsurance() == null)
            return ContributionScaleVHIEnum.CSE_KEINE;

        return getInsurance().getContScaleVHI();
    }

    @Override
    public ContributionScalePHIEnum marbBklPKv() throws BusinessDomainException {
        if (getInsurance() == null)
            return ContributionScalePHIEnum.CSPHIE_KEINE;

        return getInsurance().getContributionScalePHI();

    }


    @Override
    public ContributionScaleVNIEnum marbBklFPv() throws BusinessDomainException {
        if (getInsurance() == null)
            return ContributionScaleVNIEnum.CSVNIE_KEINE;

        return getInsurance().getContScaleVNI();
    }


    @Override
    public int marbAGZFKv() throws BusinessDomainException {
        if (getInsurance() == null)
            return 0;

        return getInsurance().getERAllowanceVHI();
    }

    @Override
    public boolean marbPKv() throws BusinessDomainException {
        if (getInsurance() == null)
            return false;

        return getInsurance().getPrivateHI();
    }


    @Override
    public BigDecimal marbBeitrPKv() throws BusinessDomainException {
        if (getInsurance() == null)
            return BigDecimal.ZERO;

        return getInsurance().getTotalRateToPHI();
    }

    @Override
    public int marbAGZPKv() throws BusinessDomainException {
        if (getInsurance() == null)
            return 0;

        return getInsurance().getERAllowancePHI();
    }

    @Override
    public int marbAGZFPv() throws BusinessDomainException {
        if (getInsurance() == null)
            return 0;

        return getInsurance().getERAllowanceVNI();
    }

    @Override
    public boolean marbPPVv() throws BusinessDomainException {
        if (getInsurance() == null)
            return false;

        return getInsurance().getPrivateNI();
    }

    @Override
    public BigDecimal marbBeitrPPv() throws BusinessDomainException {
        if (getInsurance() == null)
            return BigDecimal.ZERO;

        return getInsurance().getTotalRateToPNI();
    }

    @Override
    public int marbAGZPPv() throws BusinessDomainException {
        if (getInsurance() == null)
            return 0;

        return getInsurance().getERAllowancePNI();

    }

    @Override
    public boolean marbErhBeitrErmKnappschRV() throws BusinessDomainException {
        if (getInsurance() == null)
            return false;

        return getInsurance().isIncreasedDuesMinersPISheme();
    }


    @Override
    public boolean marbAVBefreiungAG() throws BusinessDomainException {
        if (getInsurance() == null)
            return false;

        return getInsurance().getFreeingOfERDuesUI();
    }


    /**
     * This and the following getters have no null guard and need an Insurance record.
     */
    @Override
    public boolean isMarbKindErz() throws BusinessDomainException {
        return getInsurance().getNIChildEducation();
    }


    @Override
    public boolean isMarbKindErzKVdR() throws BusinessDomainException {
        return getInsurance().getNIChildOfEducKVdR();

    }


    @Override
    public boolean isKeineLeistungBAVKVdR() throws BusinessDomainException {
        return getInsurance().getIsNoPensionForParagraph229();
    }

    @Override
    public BigDecimal getKVdRFreibetrag() throws BusinessDomainException {
        return getInsurance().getFreeAmount();
    }

    @Override
    public DemandOfFreeAmountEnum getKennzeichenKVdRFreibetrag() throws BusinessDomainException {
        return getInsurance().getDemandOfFreeAmount();
    }

    /**
     * Returns if the employee is a "Geringverdiener"
     */
    @Override
    public boolean isMarbGeringverdiener() throws BusinessDomainException {
        // Unlike most getters here, there is no null guard, so this needs an Insurance record. It
        // is true for category value 1 or person group 121.
        return getInsurance().getSpecialCategoryOfPersons().value() == 1 || getInsurance().getPersonGroup() == 121;
    }

    /**
     * Returns if the employee is in the low income area
     */
    @Override
    public boolean isMarbGleitzoneAllgemein() throws BusinessDomainException {
        boolean hatGleitzonenregelung = false;
        if (getInsurance() != null) {
            // Values 2 and 3 carry the sliding-zone rule, but for the listed certificate case
            // types it only applies to certificate number 103.
            switch (getInsurance().getSpecialCategoryOfPersons().value()) {
                case 2:
                case 3:
                    // Bei Bescheinigungen gilt die Gleitzone nur für Bescheinigung 103
                    if (mCalculationCase.getTypeOfCalculationCase() != TypeOfCalculationCase.Bescheinigung
                            && mCalculationCase.getTypeOfCalculationCase() != TypeOfCalculationCase.BescheinigungOhneFehlzeit
                            && mCalculationCase.getTypeOfCalculationCase() != TypeOfCalculationCase.BescheinigungKompletterMonat
                            && mCalculationCase.getTypeOfCalculationCase() != TypeOfCalculationCase.BescheinigungOhneGleitzone
                            && mCalculationCase.getTypeOfCalculationCase() != TypeOfCalculationCase.BescheinigungOhneGleitzoneUndFZKindkrank
                            && mCalculationCase.getTypeOfCalculationCase() != TypeOfCalculationCase.BescheinigungOhneGeringverdienerGrenze)
                        hatGleitzonenregelung = true;
                    else if (mCalculationCase.GetCertificateNo() == 103)
                        hatGleitzonenregelung = true;
                    else
                        hatGleitzonenregelung = false;
                    break;
                default:
                    hatGleitzonenregelung = false;
            }
        } else hatGleitzonenregelung = false;
        return hatGleitzonenregelung;
    }

    @Override
    public SpecialCategoryEnum marbGleitzoneregelung() throws BusinessDomainException {
        SpecialCategoryEnum result = SpecialCategoryEnum.SCE_KEINE_BESONDERHEIT;
        if (getInsurance() != null)
            result = getInsurance().getSpecialCategoryOfPersons();
        return result;
    }

    @Override
    public boolean isMarbGleitzoneNurAV() throws BusinessDomainException {
        boolean result = false;
        // Needs an Insurance record. Only category value 3 returns true.
        switch (getInsurance().getSpecialCategoryOfPersons().value()) {
            case 3:
                result = true;
                break;
            default:
                break;
        }
        return result;
    }

    @Override
    public boolean kennzBestandGleitzone() throws BusinessDomainException {
        boolean result = false;
        // Only calculations valid before January 1, 2015 read the old low-wage flag.
        if (DateHelper.before(mCalculationCase.getValidFrom(), new VDate(2015, 0, 1).getDate()))
            if (getInsurance() != null)
                result = getInsurance().isOldLowWageArea();
        return result;
    }

    @Override
    public boolean kennzBestandGleitzone2022() throws BusinessDomainException {
        boolean result = false;
        // Applies only to validity dates from October 1, 2022 to December 1, 2023 inclusive
        // (zero-based months).
        if (DateHelper.afterOrEqual(mCalculationCase.getValidFrom(), new VDate(2022, 9, 1).getDate()) && DateHelper.beforeOrEqual(mCalculationCase.getValidFrom(), new VDate(2023, 11, 1).getDate()))
            if (getInsurance() != null)
                result = getInsurance().getUseTransitionBy31122022();
        return result;
    }

    @Override
    public boolean marbVerzichtRvReduzierung() throws BusinessDomainException {
        // From July 1, 2019 on this is always false, and the insurance is not read.
        if (DateHelper.afterOrEqual(mCalculationCase.getValidFrom(), new VDate(2019, 6, 1).getDate()))
            return false;
        return getInsurance().getNoExemptionPF();
    }

    @Override
    public boolean marbBeitragsabsenkungBeiKuG() throws BusinessDomainException {
        boolean result = false;
        // Dues reduction for reduced working hours is only considered when the health insurance
        // dues group is 9.
        if (marbBgrKv() == 9)
            result = getInsurance().isDecreaseOfDuesInReducedHours();

        return result;
    }

    @Override
    public HealthFund marbKrk() throws BusinessDomainException {
        if (getInsurance() != null)
            return checkKrkFolgeOrganisation(getInsurance().getHealthFund(), mCalculationCase.getEffectiveFrom(), mCalculationCase.getValidFrom());
        else
            return null;
    }


    @Override
    public boolean isMarbKrkLKK() throws BusinessDomainException {
        boolean isLKK = false;

        // Only checked for validity dates from 2019 on. It is false when no fund is found.
        if (DateHelper.afterOrEqual(mCalculationCase.getValidFrom(), new VDate(2019, 0, 1).getDate())) {
            HealthFund hf = marbKrk();
            if (hf == null)
                return isLKK;
            if (hf.getHealthFundTP(mCalculationCase.getEffectiveFrom(), mCalculationCase.getValidFrom()).getTypeOfHealthFundEnum() == TypeOfHealthFundEnum.TOHF_LKK)
                isLKK = true;
        }

        return isLKK;
    }

    @Override
    public BigDecimal marbKrkAnaBsZusatzbeitrag() throws BusinessDomainException {
        BigDecimal lBeitragssatz = BigDecimal.ZERO;
        HealthFundTP healthFundTP = getHealthFundTP();
        if (healthFundTP != null)
            lBeitragssatz = healthFundTP.getAdditionalDuesEE();

        if (lBeitragssatz == null)
            lBeitragssatz = BigDecimal.ZERO;
        return lBeitragssatz;
    }

    @Override
    public BigDecimal marbKrkAgaBsZusatzbeitrag() throws BusinessDomainException {
        BigDecimal lBeitragssatz = BigDecimal.ZERO;
        HealthFundTP healthFundTP = getHealthFundTP();
        if (healthFundTP != null)
            lBeitragssatz = healthFundTP.getAdditionalDuesER();

        if (lBeitragssatz == null)
            lBeitragssatz = BigDecimal.ZERO;
        return lBeitragssatz;
    }

    /**
     * Loads the tariff period once per instance. The flag is set before the lookup, so a failed or
     * history-exception lookup is not retried, and later calls return the cached value, possibly
     * null.
     */
    private HealthFundTP getHealthFundTP() throws BusinessDomainException {
        if (!mHealthFundTPLoaded) {
            mHealthFundTPLoaded = true;
            try {
                HealthFund healthFund = marbKrk();
                if (healthFund != null) {
                    mHealthFundTP = healthFund.getHealthFundTP(mCalculationCase.getEffectiveFrom(), mCalculationCase.getValidFrom());

                    // A tariff period that ends before the maximum date registers a calculation
                    // basis for the day after it ends. This is done for its side effect, since the
                    // object is not kept.
                    if (!DateHelper.equal(mHealthFundTP.getValidUntil(), VDate.getDateMax()))
                        new CalculationBasic(mCalculationCase.getEmployee(), mCalculationCase.getEffectiveFrom(), DateHelper.tomorrow(mHealthFundTP.getValidUntil()), mHealthFundTP.getClassName());
                }
            } catch (BusinessDomainException e) {
                // History exceptions are swallowed and leave the cached value null. All other
                // domain exceptions propagate.
                if (!FrameWorkExceptionMapper.isHistoryException(e))
                    throw e;
            }
        }
        return mHealthFundTP;
    }

    @Override
    public BigDecimal marbKrkBsZusatzbeitragKVdR() throws BusinessDomainException {
        // Prefers a predecessor fund detected by checkHealthFundBeiKVdRFusion; otherwise reads the
        // cached KVdR tariff period. Returns zero when neither gives a period or the period
        // carries no additional dues.
        BigDecimal lBeitragssatz = BigDecimal.ZERO;
        HealthFund healthFund = checkHealthFundBeiKVdRFusion();
        // Must run after checkHealthFundBeiKVdRFusion, which sets mKrKWechselInKVdR. After a fund
        // change the current validity date is used, otherwise the date from getValidFromKVdR.
        Date validFromKVdR = mKrKWechselInKVdR ? mCalculationCase.getValidFrom() : getValidFromKVdR(mCalculationCase.getValidFrom());
        HealthFundTP healthFundTP;
        if (healthFund != null)
            healthFundTP = healthFund.getHealthFundTP(mCalculationCase.getEffectiveFrom(), validFromKVdR);
        else
            healthFundTP = getHealthFundTPKVdR(validFromKVdR);
        if (healthFundTP != null)
            lBeitragssatz = healthFundTP.getAdditionalDues();

        if (lBeitragssatz == null)
            lBeitragssatz = BigDecimal.ZERO;
        return lBeitragssatz;
    }

    /**
     * Looks at the KVdR fund in the current month, the previous month and the month before that
     * (all from the first of the month). If the company number changed, it may return the old fund
     * so that the old additional dues still apply. Otherwise it returns the current fund, or null
     * when there is no current KVdR record.
     */
    private HealthFund checkHealthFundBeiKVdRFusion() throws BusinessDomainException {
        HealthFund healthFund = null;
        Date validFromAktuell = DateHelper.getFirstDayOfMonth(mCalculationCase.getValidFrom());
        HealthFundTP healthFundAktuell = getHealthFundTPKVdR(mCalculationCase.getEffectiveFrom(), validFromAktuell);
        Date validFromVormonat = DateHelper.addMonths(validFromAktuell, -1);
        HealthFundTP healthFundVormonat = getHealthFundTPKVdR(mCalculationCase.getEffectiveFrom(), validFromVormonat);
        Date validFromVorvormonat = DateHelper.addMonths(validFromAktuell, -2);
        HealthFundTP healthFundVorvormonat = getHealthFundTPKVdR(mCalculationCase.getEffectiveFrom(), validFromVorvormonat);

        // The fusion check only applies to validity dates from January 2021 on (VDate months are
        // zero-based here, so 0 is January). Earlier dates fall through to the current fund.
        if (DateHelper.afterOrEqual(mCalculationCase.getValidFrom(), new VDate(2021, 0, 1).getDate())) {

            // Wechsel der KVdR Krk zwischen Vorvormonat und Vormonat

            if (healthFundVormonat != null && healthFundVorvormonat != null && !StringMapper.equal(healthFundVormonat.getStandardCompanyNumber(), healthFundVorvormonat.getStandardCompanyNumber())) {
                mKrKWechselInKVdR = true;
                // The change counts as a successor hand-over only if the old number ends within
                // the month before last and its successor is the previous month's number. Then the
                // flag is cleared again.
                if (healthFundVorvormonat.getStandardCompanyNumberValidUntil() != null
                        && DateHelper.between(healthFundVorvormonat.getStandardCompanyNumberValidUntil(), validFromVorvormonat, DateHelper.getLastDayOfMonth(validFromVorvormonat))
                        && StringMapper.equal(healthFundVorvormonat.getStandardCompanyNumberSuccessor(), healthFundVormonat.getStandardCompanyNumber())) {
                    mKrKWechselInKVdR = false;
                    // Only when the new fund's additional dues start within the previous month is
                    // the older fund kept, so its rate still applies.
                    if (healthFundVormonat.getAdditionalDuesValidFrom() != null
                            && DateHelper.between(healthFundVormonat.getAdditionalDuesValidFrom(), validFromVormonat, DateHelper.getLastDayOfMonth(validFromVormonat))) {
                        healthFund = healthFundVorvormonat.getHealthFund();
                    }
                }
            }
            // Wechsel der KVdR Krk zwischen Vormonat und aktuellem Monat:
            // Stammnummer der KVdR Krk ändert sich; dann werden Stammnummer-Nachfolger des Vormonats
            // und Stammnummer des aktuellen Monats verglichen

            else if (healthFundAktuell != null && healthFundVormonat != null && !StringMapper.equal(healthFundAktuell.getStandardCompanyNumber(), healthFundVormonat.getStandardCompanyNumber())) {
                // The flag stays set unless the previous month's record names the current number
                // as its successor, ending within the previous month.
                mKrKWechselInKVdR = true;       // setze immer das Krk-Insolvenz-KVdR-Flag
                // Auf dem Record des Vormonats muss im Vormonat enden, welcher Stammnummer-Nachfolger gespeichert wird
                if (healthFundVormonat.getStandardCompanyNumberValidUntil() != null
                        && DateHelper.between(healthFundVormonat.getStandardCompanyNumberValidUntil(), validFromVormonat, DateHelper.getLastDayOfMonth(validFromVormonat))
                        && StringMapper.equal(healthFundVormonat.getStandardCompanyNumberSuccessor(), healthFundAktuell.getStandardCompanyNumber())) {
                    // Zusatzbeitrag der aktuellen Krk gilt erst ab dem aktuellen Monat

                    if (healthFundAktuell.getAdditionalDuesValidFrom() != null
                            && DateHelper.between(healthFundAktuell.getAdditionalDuesValidFrom(), validFromAktuell, DateHelper.getLastDayOfMonth(validFromAktuell)))
                        healthFund = healthFundVormonat.getHealthFund();

                    mKrKWechselInKVdR = false;
                }
            }
        }

        if (healthFund == null && healthFundAktuell != null)
            healthFund = healthFundAktuell.getHealthFund();

        return healthFund;
    }

    /**
     * Uncached lookup of the insurance's KVdR fund for the given dates, after resolving fusions.
     * Returns null when there is no insurance or no KVdR fund.
     */
    private HealthFundTP getHealthFundTPKVdR(Date effectiveDate, Date validDate) throws BusinessDomainException {
        HealthFundTP healthFundTP = null;
        Insurance insurance = getInsurance(effectiveDate, validDate);
        if (insurance != null) {
            HealthFund healthFund = insurance.getHealthFundKVdR();
            if (healthFund != null) {
                healthFund = checkKrkFolgeOrganisation(healthFund, effectiveDate, validDate);
                healthFundTP = healthFund.getHealthFundTP(effectiveDate, validDate);
            }
        }
        return healthFundTP;
    }

    /**
     * Cached like getHealthFundTP. Only the ValidDate of the first call is used, and later calls
     * with a different date get the first result.
     */
    private HealthFundTP getHealthFundTPKVdR(Date ValidDate) throws BusinessDomainException {
        if (!mHealthFundTPKVdRLoaded) {
            mHealthFundTPKVdRLoaded = true;
            try {
                HealthFund healthFund = marbKrkKVdR();
                if (healthFund != null) {
                    mHealthFundTPKVdR = healthFund.getHealthFundTP(mCalculationCase.getEffectiveFrom(), ValidDate);
                    if (!DateHelper.equal(mHealthFundTPKVdR.getValidUntil(), VDate.getDateMax()))
                        new CalculationBasic(mCalculationCase.getEmployee(), mCalculationCase.getEffectiveFrom(), DateHelper.tomorrow(mHealthFundTPKVdR.getValidUntil()), mHealthFundTPKVdR.getClassName());
                }
            } catch (BusinessDomainException e) {
                if (!FrameWorkExceptionMapper.isHistoryException(e))
                    throw e;
            }
        }
        return mHealthFundTPKVdR;
    }

    /**
     * Ermittelt unter Berücksichtigung von Fusionen die Folgeorganisation der mitgelieferten Krankenkasse
     * und gibt diese zurück. Ist sie der Firma nicht zugeordnet, wird eine Exception geworfen.
     *
     * @param healthFund    - die zu prüfende Krankenkasse
     * @param effectivefrom
     * @param validfrom
     * @return HealthFund
     */
    @Override
    public final HealthFund checkKrkFolgeOrganisation(HealthFund healthFund, Date effectivefrom, Date validfrom) throws BusinessDomainException {
        HealthFund currentHealthFund = healthFund;
        if (currentHealthFund != null) {

            // The fusion successor is resolved before the company assignment is checked, so the
            // assignment must exist for the successor fund.
            currentHealthFund = HealthFund.getHealthFundConsiderFusions(currentHealthFund, validfrom);

            AssignmentPCompanyHealthFund[] assignment = AssignmentPCompanyHealthFund.getAssignmentPCompanyHealthFund(marbFirma(), currentHealthFund);
            // If the company has no assignment for the resolved fund, the call fails, naming that
            // fund's tariff period at validfrom.
            if (assignment.length == 0) {
                HealthFundTP hftp = currentHealthFund.getHealthFundTP(effectivefrom, validfrom);
                throw EvaluationExceptionMapper.noAssignmentForFollowInstitutionDomainException(hftp, validfrom);
            }
        }
        return currentHealthFund;

    }

    @Override
    public HealthFund marbKrkKVdR() throws BusinessDomainException {
        if (getInsurance() != null)
            return checkKrkFolgeOrganisation(getInsurance().getHealthFundKVdR(), mCalculationCase.getEffectiveFrom(), mCalculationCase.getValidFrom());
        else
            return null;
    }
}
