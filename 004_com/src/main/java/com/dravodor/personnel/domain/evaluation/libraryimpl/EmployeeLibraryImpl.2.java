package com.dravodor.personnel.domain.evaluation.libraryimpl;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.calculation.CalculationBasic;
import com.dravodor.personnel.domain.calculation.CalculationCase;
import com.dravodor.personnel.domain.calculation.mapper.CalculationExceptionMapper;
import com.dravodor.personnel.domain.employee.carriedforward.system.sidistance.EECarriedForwardSIDistance;
import com.dravodor.personnel.domain.employee.insurance.AssessmentDutyEnum;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.employee.tax.Tax;
import com.dravodor.personnel.domain.evaluation.library.EmployeeLibrary;
import com.dravodor.personnel.domain.evaluation.mapper.EvaluationExceptionMapper;
import com.dravodor.personnel.domain.global.ageparttimemodel.AgePartTimeModel;
import com.dravodor.personnel.domain.global.ageparttimemodel.AgePartTimeModelTP;
import com.dravodor.personnel.domain.global.federalstate.FederalState;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

/**
 * Hilfsfunktionen für den gezielten Zugriff auf Arbeitnehmerdaten
 */
public class EmployeeLibraryImpl implements EmployeeLibrary {

    private static final BigDecimal SIEBEN        = BigDecimal.valueOf(7);
    private static final BigDecimal DREISSIG      = BigDecimal.valueOf(30);
    private static final BigDecimal EINHUNDERT    = BigDecimal.valueOf(100);

    private final CalculationCase mCalculationCase;

    private Tax mTax = null;
    private Insurance mInsurance = null;

    private boolean mKugBerechnung = false;
    private boolean pvzLoaded = false;
    private int mPvz = 0;
    private boolean mKiStLStJA = false;
    private boolean mLohnsteuerberechnungDBA = false;

    @Override
    public int pvz() throws BusinessDomainException {
        // The result is computed once per instance and cached. It is 1 only when
        // marbAelterDreiUndZwanzig() is true and isMarbKindErz() is false; otherwise it is 0.
        if (!pvzLoaded) {
            if (marbAelterDreiUndZwanzig() && !this.isMarbKindErz()) {
                mPvz = 1;
            }
            this.pvzLoaded = true;
        }
        return mPvz;
    }

    @Override
    public FederalState bundeslandKiStWohnort() throws BusinessDomainException {
        if (getTax() == null) {
            return null;
        } else {
            return getTax().getFederalState();
        }
    }

    @Override
    public boolean isMarbKiStWohnort() throws BusinessDomainException {
        if (getTax() == null) {
            return false;
        } else {
            return getTax().getChurchTaxDomicile();
        }
    }

    @Override
    public boolean isKiStErhebung() throws BusinessDomainException {
        if (getTax() == null) {
            return false;
        } else {
            return getTax().getChurchTaxDeduction();
        }
    }

    @Override
    public boolean isMarbLStJA() throws BusinessDomainException {
        if (getTax() == null) {

            return false;
        } else {
            switch (getTax().getIncomeTaxReturnYY().value()) {
                case 0:
                    return false;

                default:
                    return true;
            }
        }
    }

    @Override
    public boolean isMarbLStJA34EStG() throws BusinessDomainException {
        if (getTax() == null) {
            return false;
        } else {
            switch (getTax().getIncomeTaxReturnYY().value()) {
                case 3:
                    return true;

                default:
                    return false;
            }
        }
    }

    @Override
    public boolean marbVerrgUnterzahlungKiSt() throws BusinessDomainException {
        if (getTax() == null) {
            return false;
        } else {
            return getTax().isComputationOfUnderpaymentChurchTax();
        }
    }

    @Override
    public boolean marbVerrgUnterzahlungLSt() throws BusinessDomainException {
        if (getTax() == null) {
            return false;
        } else {
            return getTax().isComputationOfUnderpaymentIncomeTax();
        }
    }

    @Override
    public boolean marbVerrgUnterzahlungSolZ() throws BusinessDomainException {
        if (getTax() == null) {
            return false;
        } else {
            return getTax().isComputationOfUnderpaymentSolidarityCharge();
        }
    }

    @Override
    public int marbKiStAbz() throws BusinessDomainException {
        int result = 0;
        if ((getTax() != null) && (getTax().getChurchTaxDeduction())) {
            result = getTax().getChurchTaxEE().value();
        }

        return result;

    }

    @Override
    public int marbKiStAbzEhegatte(int bulaSchl) throws BusinessDomainException {
        int result = 0;
        // The spouse share is only taken when all of these hold: the federal-state key is not 3, 4
        // or 9, the tax class is neither 1 nor 2, and church tax is deducted.
        if ((bulaSchl != 9) && (bulaSchl != 4) && (bulaSchl != 3) && (getTax() != null) && (stkl() != 1) &&
                (stkl() != 2) && (getTax().getChurchTaxDeduction())) {
            result = getTax().getChurchTaxSpouse().value();
        }
        return result;
    }

    @Override
    public int krv() throws BusinessDomainException {
        int result = 0;
        if (getTax() != null) {
            // Codes 2 and 3 map to results 1 and 2. A calculation with the mKugBerechnung flag set
            // always gives 0.
            switch (getTax().getPayeTaxFindings().value()) {
                case 2:
                    if (!mKugBerechnung) {
                        result = 1;
                    }
                    break;
                case 3:
                    if (!mKugBerechnung) {
                        result = 2;
                    }
                    break;

                default:
                    break;
            }
        }
        return result;
    }

    @Override
    public int r() throws BusinessDomainException {
        int result = 0;
        if (!this.mLohnsteuerberechnungDBA) {
            // Result is 1 when the employee has a church-tax code or mKiStLStJA is set. It is
            // always 0 in DBA mode.
            if ((getTax() != null) && ((getTax().getChurchTaxEE().value() != 0) || (this.mKiStLStJA))) {
                result = 1;
            }
        }
        return result;

    }

    private BigDecimal jaehrlHinzurechnungsbetrag() throws BusinessDomainException {
        if (getTax() == null) {
            return BigDecimal.ZERO;
        } else {
            return getTax().getAddAmountYY();
        }
    }

    private BigDecimal mtlHinzurechnungsbetrag() throws BusinessDomainException {
        if (getTax() == null) {
            return BigDecimal.ZERO;
        } else {
            // Zero and null amounts both become BigDecimal.ZERO, so the callers never multiply a
            // null. Note that jaehrlHinzurechnungsbetrag passes the yearly amount through without
            // this check.
            if (!BigDecimalMapper.isZeroOrNull(mTax.getAddAmountMM())) {
                return mTax.getAddAmountMM();
            } else {
                return BigDecimal.ZERO;
            }
        }
    }

    private BigDecimal jaehrlFreibetrag() throws BusinessDomainException {
        if (getTax() == null) {
            return BigDecimal.ZERO;
        } else {
            if (!BigDecimalMapper.isZeroOrNull(mTax.getFreeAllowanceYY())) {
                return mTax.getFreeAllowanceYY();
            } else {
                return BigDecimal.ZERO;
            }
        }
    }

    private BigDecimal mtlFreibetrag() throws BusinessDomainException {
        if (getTax() == null) {
            return BigDecimal.ZERO;
        } else {
            if (!BigDecimalMapper.isZeroOrNull(mTax.getFreeAllowanceMM())) {
                return mTax.getFreeAllowanceMM();
            } else {
                return BigDecimal.ZERO;
            }
        }
    }

    private int lzz                                = 2;
    private boolean pauschaleSteuerErmittlung      = false;

    @Override
    public int lzz() {
        return lzz;
    }

    @Override
    public void lzz(final int nlzz) {
        lzz = nlzz;
    }

    @Override
    public boolean isPauschaleSteuerErmittlung() {
        return pauschaleSteuerErmittlung;
    }

    @Override
    public void setPauschaleSteuerErmittlung(final boolean pauschaleSteuerErmittlung) {
        this.pauschaleSteuerErmittlung = pauschaleSteuerErmittlung;
    }

    private BigDecimal mHinzur = BigDecimal.ZERO;
    private boolean mHinzurLoaded = false;

    @Override
    public BigDecimal hinzur() throws BusinessDomainException {
        if (!isPauschaleSteuerErmittlung()) {
            // The loaded flag is set before the switch. If the calculation throws, later calls
            // return the old value instead of trying again. The flag is never reset, so a later
            // change of lzz has no effect once the value is cached.
            if (!mHinzurLoaded) {
                mHinzurLoaded = true;
                // Converts the stored amount into cents for the pay period lzz. 1 takes the yearly
                // amount, 2 the monthly, 3 is weekly (monthly * 7 / 30) and 4 is daily (monthly /
                // 30). Example for weekly: a monthly 300.00 gives 30000 * 7 / 30 = 7000 cents. Any
                // other lzz leaves the previous value unchanged.
                switch (lzz()) {
                    case 1:
                        mHinzur = jaehrlHinzurechnungsbetrag()
                                .multiply(EINHUNDERT)
                                .setScale(0, RoundingMode.HALF_UP);
                        break;

                    case 2:
                        mHinzur = mtlHinzurechnungsbetrag()
                                .multiply(EINHUNDERT)
                                .setScale(0, RoundingMode.HALF_UP);
                        break;

                    case 3:
                        mHinzur = mtlHinzurechnungsbetrag()
                                .multiply(EINHUNDERT)
                                .multiply(SIEBEN)
                                .divide(DREISSIG, 0, RoundingMode.HALF_UP);
                        break;

                    case 4:
                        mHinzur = mtlHinzurechnungsbetrag()
                                .multiply(EINHUNDERT)
                                .divide(DREISSIG, 0, RoundingMode.HALF_UP);
                        break;

                    default:
                        break;
                }
            }
        }
        return mHinzur;
    }

    @Override
    public void hinzur(final BigDecimal hinzur) {
        this.mHinzur = hinzur;
    }

    @Override
    public BigDecimal lzzhinzu() throws BusinessDomainException {
        if (!isPauschaleSteuerErmittlung()) {

            switch (lzz()) {
                case 1:
                    return jaehrlHinzurechnungsbetrag()
                            .multiply(EINHUNDERT)
                            .setScale(0, RoundingMode.HALF_UP);

                case 2:
                    return mtlHinzurechnungsbetrag()
                            .multiply(EINHUNDERT)
                            .setScale(0, RoundingMode.HALF_UP);

                case 3:
                    return mtlHinzurechnungsbetrag()
                            .multiply(EINHUNDERT)
                            .multiply(SIEBEN)
                            .divide(DREISSIG, 0, RoundingMode.HALF_UP);

                case 4:
                    return mtlHinzurechnungsbetrag()
                            .multiply(EINHUNDERT)
                            .divide(DREISSIG, 0, RoundingMode.HALF_UP);

                default:
                    break;
            }

        }
        return BigDecimal.ZERO;
    }

    private BigDecimal mWfundf = BigDecimal.ZERO;
    private boolean mWfundfLoaded = false;

    @Override
    public BigDecimal wfundf() throws BusinessDomainException {
        // Caches the result on the first call, even when flat-rate mode is on; in that mode the
        // stored result is zero. Switching the mode afterwards does not recompute the value.
        if (!mWfundfLoaded) {
            mWfundfLoaded = true;
            switch (lzz()) {
                case 1:
                    mWfundf = jaehrlFreibetrag()
                            .multiply(EINHUNDERT)
                            .setScale(0, RoundingMode.HALF_UP);
                    break;

                case 2:
                    mWfundf = mtlFreibetrag()
                            .multiply(EINHUNDERT)
                            .setScale(0, RoundingMode.HALF_UP);
                    break;

                case 3:
                    mWfundf = mtlFreibetrag()
                            .multiply(EINHUNDERT)
                            .multiply(SIEBEN)
                            .divide(DREISSIG, 0, RoundingMode.HALF_UP);
                    break;

                case 4:
                    mWfundf = mtlFreibetrag()
                            .multiply(EINHUNDERT)
                            .divide(DREISSIG, 0, RoundingMode.HALF_UP);
                    break;

                default:
                    mWfundf = BigDecimal.ZERO;
                    break;
            }

            // Flat-rate mode always yields zero, no matter which branch of the switch ran.
            if (isPauschaleSteuerErmittlung()) {
                mWfundf = BigDecimal.ZERO;
            }

        }

        return mWfundf;
    }

    @Override
    public void wfundf(final BigDecimal wfundf) {
        this.mWfundf = wfundf;
    }

    private int mVJahr;
    private boolean mVJahrLoaded = false;

    @Override
    public int vjahr() throws BusinessDomainException {
        if (!mVJahrLoaded) {
            mVJahrLoaded = true;
            if (getTax() != null) {
                // A missing tax record or missing pension start date yields year 0.
                if (getTax().getStartDateOfPension() != null) {
                    mVJahr = new VDate(getTax().getStartDateOfPension()).getYear();
                } else {
                    mVJahr = 0;
                }
            } else {
                mVJahr = 0;
            }
        }
        return mVJahr;
    }

    private int mAJahr;
    private boolean mAJahrLoaded = false;

    @Override
    public int ajahr() throws BusinessDomainException {
        // In DBA mode the result is forced to zero without touching the loaded flag. A later call
        // outside DBA mode still computes the value.
        if (!this.mLohnsteuerberechnungDBA) {
            if (!mAJahrLoaded) {
                mAJahrLoaded = true;
                if (getMaster() != null) {
                    if (getMaster().getDateOfBirth() != null) {
                        // Result = year of (birth date + 64 years − 1 day) + 1. Example: born
                        // 1960-01-01 gives 2023-12-31 and so 2024; born 1960-03-15 gives
                        // 2024-03-14 and so 2025.
                        mAJahr = new VDate
                                (DateHelper.yesterday(new VDate(getMaster().getDateOfBirth()).addYears(64).getDate()))
                                .getYear() + 1;
                    } else {
                        mAJahr = 0;
                    }
                } else {
                    mAJahr = 0;
                }
            }
        } else {
            mAJahr = 0;
        }
        return mAJahr;

    }

    private BigDecimal mLZZFreib = BigDecimal.ZERO;
    private boolean mLZZFreibLoaded = false;

    @Override
    public BigDecimal lzzfreib() throws BusinessDomainException {
        // Unlike wfundf, this method sets the loaded flag before checking flat-rate mode. A first
        // call in flat-rate mode fixes the value at its current one, zero unless a value was set
        // earlier.
        if (!mLZZFreibLoaded) {
            mLZZFreibLoaded = true;

            if (!isPauschaleSteuerErmittlung()) {
                switch (lzz()) {
                    case 1:
                        mLZZFreib = jaehrlFreibetrag()
                                .multiply(EINHUNDERT)
                                .setScale(0, RoundingMode.HALF_UP);
                        break;

                    case 2:
                        mLZZFreib = mtlFreibetrag()
                                .multiply(EINHUNDERT)
                                .setScale(0, RoundingMode.HALF_UP);
                        break;

                    case 3:
                        mLZZFreib = mtlFreibetrag()
                                .multiply(EINHUNDERT)
                                .multiply(SIEBEN)
                                .divide(DREISSIG, 0, RoundingMode.HALF_UP);
                        break;

                    case 4:
                        mLZZFreib = mtlFreibetrag()
                                .multiply(EINHUNDERT)
                                .divide(DREISSIG, 0, RoundingMode.HALF_UP);
                        break;
                    default:
                        mLZZFreib = BigDecimal.ZERO;
                        break;
                }
            }

        }
        return mLZZFreib;
    }

    @Override
    public void lzzfreib(final BigDecimal lzzfreib) throws BusinessDomainException {
        // Marks the value as loaded, so a value set here is never overwritten by the calculation.
        // The setters for hinzur, wfundf, jfreib and jhinzu do not set their flags, so a later
        // first read can still replace what was set.
        mLZZFreibLoaded = true;
        mLZZFreib = lzzfreib;
    }

    private BigDecimal mJFreib = BigDecimal.ZERO;
    private boolean mJFreibLoaded = false;

    @Override
    public BigDecimal jfreib() throws BusinessDomainException {
        if (!isPauschaleSteuerErmittlung()) {
            if (!mJFreibLoaded) {
                mJFreibLoaded = true;
                // The yearly amounts are truncated to whole cents with RoundingMode.DOWN, while
                // the per-period amounts round HALF_UP. Example: 12.345 becomes 1234 cents here
                // and 1235 in lzzfreib.
                mJFreib = jaehrlFreibetrag().multiply(EINHUNDERT).setScale(0, RoundingMode.DOWN);
            }
        }

        return mJFreib;
    }

    @Override
    public void jfreib(final BigDecimal jfreib) {
        this.mJFreib = jfreib;
    }

    private BigDecimal mJHinzu = BigDecimal.ZERO;
    private boolean mJHinzuLoaded = false;

    @Override
    public BigDecimal jhinzu() throws BusinessDomainException {
        if (!isPauschaleSteuerErmittlung()) {
            if (!mJHinzuLoaded) {
                mJHinzuLoaded = true;
                mJHinzu = jaehrlHinzurechnungsbetrag().multiply(EINHUNDERT).setScale(0, RoundingMode.DOWN);
            }
        }

        return mJHinzu;
    }

    @Override
    public void jhinzu(final BigDecimal jhinzu) {
        this.mJHinzu = jhinzu;
    }

    @Override
    public boolean versorgungsFreibetrag() throws BusinessDomainException {
        if (!isPauschaleSteuerErmittlung()) {
            if (getTax() != null) {
                return getTax().getPensionFreeDues();
            }
        }
        return false;
    }

    @Override
    public BigDecimal anzurechnendeSteuer() throws BusinessDomainException {
        // Unlike the other tax getters, this one has no null check on the tax record.
        return getTax().getTaxOfSwitzerland();
    }

    @Override
    public boolean negativeSteuerMoeglich() throws BusinessDomainException {
        if (getTax() != null) {
            return getTax().isNegativeTaxPossible();
        }
        return false;
    }

    @Override
    public HealthFund marbUmlagekasse() throws BusinessDomainException {
        HealthFund result = null;

        if (getInsurance() != null) {
            // The health fund is resolved for the calculation case's effective and valid dates,
            // possibly to its successor organisation.
            result = checkKrkFolgeOrganisation(mInsurance.getAssessmentHealthFund(), mCalculationCase.getEffectiveFrom(),
                    mCalculationCase.getValidFrom());
        }

        return result;
    }

    @Override
    public AssessmentDutyEnum marbUmlagePflichtig() throws BusinessDomainException {
        if (getInsurance() == null) {
            return AssessmentDutyEnum.ADE_KEINE;
        }

        return mInsurance.getAssessmentDuty();
    }

    @Override
    public boolean abweichendeBAVEinstellung() throws BusinessDomainException {
        if (getInsurance() == null) {
            return false;
        } else {
            return mInsurance.getDifferentPensionschemeSetting();
        }
    }

    @Override
    public BigDecimal marbProzentsatzRvUnterschiedATZ() throws BusinessDomainException {
        if (getInsurance() == null) {
            return BigDecimal.ZERO;
        } else {
            return getInsurance().getPercentagePIIncrease();
        }
    }

    @Override
    public BigDecimal marbProzentsatzMindestNettoATZ() throws BusinessDomainException {
        if (getInsurance() == null) {
            return BigDecimal.ZERO;
        } else {
            return getInsurance().getPercentageMinNetIncome();
        }
    }

    /**
     * Throws a domain exception both when insurance is missing and when no begin date is set.
     * Callers always get a date or an exception, never null.
     */
    @Override
    public Date marbBeginnAtz() throws BusinessDomainException {
        if (getInsurance() == null) {
            throw CalculationExceptionMapper.makeBeginnAltersTeilZeitNichtDefiniert();
        }
        if (getInsurance().getBeginAgePartTime() != null) {
            return getInsurance().getBeginAgePartTime();
        }

        throw CalculationExceptionMapper.makeBeginnAltersTeilZeitNichtDefiniert();
    }

    @Override
    public boolean isATZTVOeD() throws BusinessDomainException {
        boolean isATZTVOeD = false;

        if (getInsurance() == null) {
            throw CalculationExceptionMapper.makeBeginnAltersTeilZeitNichtDefiniert();
        }
        final AgePartTimeModel aptModel = getInsurance().getAgePartTimeModel();
        if (aptModel != null) {
            try {
                final AgePartTimeModelTP aptModelTP = aptModel.getAgePartTimeModelTP(mCalculationCase.getEffectiveFrom(),
                        mCalculationCase.getValidFrom());
                // When the time period found does not run to the maximum date, a CalculationBasic
                // is created for the day after it ends. The object is not kept here.
                if (!DateHelper.equal(aptModelTP.getValidUntil(), VDate.getDateMax())) {
                    new CalculationBasic(
                            mCalculationCase.getEmployee(),
                            mCalculationCase.getEffectiveFrom(),
                            DateHelper.tomorrow(aptModelTP.getValidUntil()),
                            aptModelTP.getClassName()
                    );
                }
                if (aptModelTP != null) {
                    isATZTVOeD = aptModelTP.getPIincreaseByPayScale();
                }
            } catch (final BusinessDomainException e) {
                if (!FrameWorkExceptionMapper.isHistoryException(e)) {
                    throw e;
                }
            }
        }
        return isATZTVOeD;
    }

    @Override
    public int marbPgs() throws BusinessDomainException {
        if (getInsurance() == null) {
            // Without insurance data the person group defaults to 997.
            return 997;
        }
        return getInsurance().getPersonGroup();
    }

    @Override
    public int marbBgrKv() throws BusinessDomainException {
        if (getInsurance() == null) {
            return 0;
        } else {
            return getInsurance().getDuesGroupHI();
        }
    }

    @Override
    public int marbBgrKvAndererAG() throws BusinessDomainException {
        if (getInsurance() == null) {
            return 0;
        } else {
            return getInsurance().getDuesGroupHIOfOther();
        }
    }

    @Override
    public int marbBgrRv() throws BusinessDomainException {
        if (getInsurance() == null) {
            return 0;
        } else {
            return getInsurance().getDuesGroupPI();
        }

    }

    @Override
    public int marbBgrRvAndererAG() throws BusinessDomainException {
        if (getInsurance() == null) {
            return 0;
        } else {
            return getInsurance().getDuesGroupPIOfOther();
        }
    }

    @Override
    public int marbBgrRvStoerfall() throws BusinessDomainException {
        int result = 0;

        // Contribution groups 1 to 3 are taken directly. Otherwise the highest group from 1 to 3
        // among the carried-forward SI distance records is used. Having no records, or no valid
        // group in them, raises the no-BGS-RV domain exception.
        if ((marbBgrRv() > 0) && (marbBgrRv() < 4)) {
            result = marbBgrRv();
        } else {
            final EECarriedForwardSIDistance[] vortraege = marb().getEECarriedForwardSIDistance();
            if (vortraege.length == 0) {
                throw EvaluationExceptionMapper.makeNoBGSRVStoerfallDomainException();
            }

            for (final EECarriedForwardSIDistance vortrag : vortraege) {
                if ((vortrag.getDuesGroupPI() > result) && (vortrag.getDuesGroupPI() < 4)) {
                    result = vortrag.getDuesGroupPI();
                }
            }
        }

        if (result > 0) {
            return result;
        } else {
            throw EvaluationExceptionMapper.makeNoBGSRVStoerfallDomainException();
        }
    }

    @Override
    public boolean marbSvFrei() throws BusinessDomainException {
        // An employee counts as exempt only when all four contribution groups (RV, PV, AV, KV) are
        // 0. This includes the case of missing insurance, where the getters return 0.
        if ((marbBgrRv() == 0) && (marbBgrPv() == 0) && (marbBgrAv() == 0) && (marbBgrKv() == 0)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int marbBgrAv() throws BusinessDomainException {
        if (getInsurance() == null) {
            return 0;
        } else {
            return getInsurance().getDuesGroupUI();
        }
    }

    @Override
    public int marbBgrAvAndererAG() throws BusinessDomainException {
        if (getInsurance() == null) {
            return 0;
        } else {
            return getInsurance().getDuesGroupUIOfOther();
        }
    }

}
