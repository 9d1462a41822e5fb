package com.dravodor.personnel.domain.employee.insurance;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.assignments.pcompanyhealthfund.AssignmentPCompanyHealthFund;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEECompanyPlant;
import com.dravodor.personnel.domain.employee.mapper.EmployeeExceptionMapper;
import com.dravodor.personnel.framework.checkup.CheckUp;
import com.dravodor.personnel.framework.checkup.PersonCheckUp;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import java.util.Date;

public class InsuranceCheckUp {
    private final Employee mEmployee;
    private final Insurance mInsurance;
    private final static Date START_OF_DISABILTTY_CERTICATE = DateMapper.toDate("2015-01-01");
    private Date mPensionableAge;

    private void checkAssessmentDutyEnum() throws BusinessDomainException {

        // Validity ending before 2006-01-01 skips all assessment checks.
        if (isValidUntilBefore("2006-01-01")) {
            return;
        }

        if (mInsurance.getAssessmentDuty() != AssessmentDutyEnum.ADE_KEINE) {
            if (mInsurance.getAssessmentHealthFund() == null) {
                throw EmployeeExceptionMapper.makeAssessmentHealthFundMissingDomainException();
            }
        }

        // U1 alone is never accepted. Any duty other than none requires an assessment health fund.
        if (mInsurance.getAssessmentDuty() == AssessmentDutyEnum.ADE_U1) {
            throw EmployeeExceptionMapper.makeAssessment1IsInvalidDomainException();
        }

        // A managing director whose status code is not GmbH shareholder-director, and who is not
        // missing dues groups, may not use U1 together with U2.
        if (mInsurance.getMangingDirector() && mInsurance.getStatusCode() != StatusCodeEnum.SCE_GESCHAEFTSFUEHRENDER_GMBH_GESELLSCHAFTER
            && !mInsurance.missBgs()) {
            if (mInsurance.getAssessmentDuty() == AssessmentDutyEnum.ADE_U1_und_U2) {
                throw EmployeeExceptionMapper.makeAssessmentU1andU2NotAllowedDomainException();
            }
        }
    }

    private void checkNameAtBirth() throws BusinessDomainException {
            // Name at birth is optional and validated only when present.
            if (!StringMapper.isNullString(mInsurance.getNameAtBirth())) {
                PersonCheckUp.checkName(mInsurance.getNameAtBirth());
            }
    }

    private void checkPlaceOfBirth() throws BusinessDomainException {
        if (!mInsurance.getSpecialChecks()) {
            return;
        }
        // Place-of-birth checks run only under special checks, and only when the record is
        // DEUV-reportable or has a KVdR health fund. A missing place or EU state of birth is
        // tolerated when an insurance number exists. The place is validated in every case that
        // gets past these returns.
        if ((!mInsurance.isDEUVAdviceable()) && mInsurance.getHealthFundKVdR() == null) {
            return;
        }
        if ((StringMapper.isNullString(mInsurance.getPlaceOfBirth())
            || mInsurance.getEuStateOfBirth() == null)
            && StringMapper.isNullString(mInsurance.getInsuranceNo())) {
            throw EmployeeExceptionMapper.makePlaceOfBirthMissingDomainException();
        }
        PersonCheckUp.checkPlaceOfBirth(mInsurance.getPlaceOfBirth());
    }

    private void checkPersonGroup()  throws BusinessDomainException {

        CheckUp.checkPersonGroup(mInsurance.getPersonGroup(), mInsurance.getValidFrom());

        // Group 109 needs the miners' guild paying office only when isActuallyPgs109() holds.
        // Group 110 always needs it. The assignment is looked up for the plant valid at the
        // insurance's dates.
        switch (mInsurance.getPersonGroup()) {
            case 109:
                    if (isActuallyPgs109()) {
                        /* prüfen, ob der Krankenkasse die Zahlstelle der Bergbauknappschaft zugeordnet wurde */
                        if (!AssignmentPCompanyHealthFund.existsHFminersGuild(mEmployee.getPCompany(),
                            mEmployee.getAppurtenantPlant(mInsurance.getEffectiveFrom(), mInsurance.getValidFrom()),
                            mInsurance.getEffectiveFrom(), mInsurance.getValidFrom())) {
                            throw EmployeeExceptionMapper.makeMinersGuildMissingDomainException();
                        }
                    }
                break;
            case 110:
                    /* prüfen, ob der Krankenkasse die Zahlstelle der Bergbauknappschaft zugeordnet wurde */
                    if (!AssignmentPCompanyHealthFund.existsHFminersGuild(mEmployee.getPCompany(),
                            mEmployee.getAppurtenantPlant(mInsurance.getEffectiveFrom(), mInsurance.getValidFrom()),
                            mInsurance.getEffectiveFrom(), mInsurance.getValidFrom())) {
                        throw EmployeeExceptionMapper.makeMinersGuildMissingDomainException();
                    }
                    break;
            default:
                break;
        }
    }


    private void extendedCheckPersonGroup() throws BusinessDomainException {
        // Person groups above 127, except 190, require all four dues groups to be 0.
        if (mInsurance.getPersonGroup() > 127 && mInsurance.getPersonGroup() !=190) {
            if (mInsurance.getDuesGroupHI() != 0
                || mInsurance.getDuesGroupNI() != 0
                || mInsurance.getDuesGroupPI() != 0
                || mInsurance.getDuesGroupUI() != 0) {
                throw EmployeeExceptionMapper.makePersongroupNotAllowedBGS0000DomainException();
            }
            }

            // A fresh eeCompanyPlant bean is fetched and bound to this employee and the insurance
            // dates on every call. The company-number prefixes 985 and 987 allow only groups 102,
            // 103, 107, 111, 121 and 122.
            String companynumber = getEECompanyPlant().getCompanyNumber();

            if (companynumber.startsWith("985") || companynumber.startsWith("987")) {
                if (mInsurance.getPersonGroup() != 102
                        && mInsurance.getPersonGroup() != 103
                        && mInsurance.getPersonGroup() != 107
                    && mInsurance.getPersonGroup() != 111
                    && mInsurance.getPersonGroup() != 121
                    && mInsurance.getPersonGroup() != 122){
                        throw EmployeeExceptionMapper.makePersongroupFalseForDisabilityDomainException();
                }
            } else {
                // Groups 107 and 111 are accepted only under the 985 and 987 company-number
                // prefixes.
                if (mInsurance.getPersonGroup()==107 || mInsurance.getPersonGroup()==111) {
                    throw EmployeeExceptionMapper.makePersongroupOnlyForDisabilityDomainException();
                }
            }


            // Groups 107, 111 and 127 are rejected when validity starts before 2015-01-01.
            if (DateHelper.before(mInsurance.getValidFrom(), START_OF_DISABILTTY_CERTICATE)) {
                if (
                    (mInsurance.getPersonGroup() == 107
                        || mInsurance.getPersonGroup() == 111
                        || mInsurance.getPersonGroup() == 127
                    )) {
                    throw EmployeeExceptionMapper.makePersongroupNotValidBefore2015DomainException();
                }
            }

            // Group 120 is checked against the employee's journalized-until date, not against the
            // insurance validity.
            if (mInsurance.getPersonGroup() == 120) {
                if(DateHelper.before(mEmployee.getJournalizedUntil(), new VDate(2017, 5, 30).getDate())) {
                    throw EmployeeExceptionMapper.makePersongroup120NotValidBeforeJul2017DomainException();
                }
            }

            Date dateMarginal = new VDate(2017, 6, 1).getDate();

            // This mirrors the cut-off logic in checkDuesGroup. Without special checks, an
            // overlapping or later validity range triggers the check. With special checks, only a
            // start on or after the cut-off does. A journalized last withdrawal date ends the
            // method early, so the checks for groups 112, 113 and 114 below are skipped.
            if (!mInsurance.getSpecialChecks()) {
                if (mEmployee.isLastDateOfWithdrawalJournalized()) {
                    return;
                }
                else if ((DateHelper.between(
                    dateMarginal,
                    mInsurance.getValidFrom(),
                    mInsurance.getValidUntil()))
                    || DateHelper.afterOrEqual(mInsurance.getValidFrom(), dateMarginal)) {
                    additionalcheckAllDuesGroups();
                }
            }
            else {
                if (DateHelper.afterOrEqual(mInsurance.getValidFrom(), dateMarginal)) {
                    additionalcheckAllDuesGroups();
                }
            }
            // Groups 112 and 114 are allowed only with an LKK health fund; every other group
            // passes this test. For group 113 with LKK, farm allowances need a non-zero HI or NI
            // dues group.
            if ((mInsurance.getPersonGroup() != 112)
                    && (mInsurance.getPersonGroup() != 114)
                    || mInsurance.isHealthFundLKK()) {
                if (mInsurance.getPersonGroup() == 113 && mInsurance.isHealthFundLKK()) {
                    if (mInsurance.getDuesGroupHI() == 0
                            && mInsurance.getDuesGroupNI() == 0
                            && (!BigDecimalMapper.isZeroOrNull(mInsurance.getERallowanceHIFarm())
                               || !BigDecimalMapper.isZeroOrNull(mInsurance.getERallowanceNIFarm()))) {
                        throw EmployeeExceptionMapper.makeNoAllowanceFarmDomainException();
                    }
                }
            } else {
                throw EmployeeExceptionMapper.makePgsOnlyByLkkAllowedDomainException();
            }
    }

    private IEECompanyPlant getEECompanyPlant() {
        IEECompanyPlant eeCompanyPlant =
            UtilitiesManager.getBean(
                "eeCompanyPlant",
                IEECompanyPlant.class);
        eeCompanyPlant.setEmployee(mEmployee);
        eeCompanyPlant.setEffectiveFrom(mInsurance.getEffectiveFrom());
        eeCompanyPlant.setValidFrom(mInsurance.getValidFrom());
        return eeCompanyPlant;
    }

    private void checkDuesGroup() throws BusinessDomainException {
        CheckUp.checkDuesGroup(mInsurance.getValidFrom(), mInsurance.getValidUntil(),
            mInsurance.getDuesGroupHI(),mInsurance.getDuesGroupPI(),
            mInsurance.getDuesGroupUI(),mInsurance.getDuesGroupNI());

        // HI dues groups 4 and 5 are accepted only when the health fund is LKK.
        if ((mInsurance.getDuesGroupHI() == 4
                || mInsurance.getDuesGroupHI() == 5)
                        && !mInsurance.isHealthFundLKK()) {
            throw EmployeeExceptionMapper.makeDuesGroupLkkDomainException();
        }
        // These are two cut-off dates. From the first one the pension-age UI check applies. From
        // the second one only the time point moves, and that check is no longer run.
        Date dateMarginal = new VDate(2017, 0, 1).getDate();
        Date followingDateMarginal = new VDate(2022, 0, 1).getDate();

        Date timePoint = mInsurance.getValidFrom();
        // Without special checks, the reference point becomes the day after the journalized-until
        // date. It is used whenever the validity range contains the cut-off or starts on or after
        // it. If the last withdrawal date is already journalized, every later check here is
        // skipped, including the UI group 2 rules.
        if (!mInsurance.getSpecialChecks()) {
            if (mEmployee.isLastDateOfWithdrawalJournalized()) {
                return;
            }
            else if (
                DateHelper.between(
                    followingDateMarginal,
                    mInsurance.getValidFrom(),
                    mInsurance.getValidUntil())
                    || DateHelper.afterOrEqual(
                    mInsurance.getValidFrom(), followingDateMarginal)) {
                timePoint = DateHelper.tomorrow(mEmployee.getJournalizedUntil());
            }
            else if ((DateHelper.between(
                dateMarginal,
                mInsurance.getValidFrom(),
                mInsurance.getValidUntil()))
                || DateHelper.afterOrEqual(mInsurance.getValidFrom(), dateMarginal)) {
                timePoint = DateHelper.tomorrow(mEmployee.getJournalizedUntil());
                additionalcheckDuesGroupUI(timePoint);
            }
        }
        else {
            // With special checks, the UI check runs only for validity starting between the first
            // and second cut-off, measured at valid-from.
            if (!DateHelper.afterOrEqual(
                mInsurance.getValidFrom(), followingDateMarginal)) {

                if (DateHelper.afterOrEqual(mInsurance.getValidFrom(), dateMarginal)){
                    additionalcheckDuesGroupUI(timePoint);
                }
            }
        }

        // UI dues group 2 is tied to age. If the employer is freed of UI dues, a new first entry
        // must start at age 55 or later and before pensionable age. Otherwise the start must be at
        // or after pensionable age.
        if (mInsurance.getDuesGroupUI() == 2) {

            Date dateOfBirth
                = mEmployee.getMaster(mInsurance.getEffectiveFrom(),
                mInsurance.getValidFrom()).getDateOfBirth();

            if (mInsurance.getFreeingOfERDuesUI()) {


                if (mEmployee.getIsFirstEntry() && mInsurance.isNew()) {
                    // This uses the birth date valid at the insurance's own dates, not the one
                    // cached by calculatePensionableAge().
                    Date dateYearsLater = new VDate(dateOfBirth).addYears(55).getDate();
                    if (DateHelper.before(mInsurance.getValidFrom(), dateYearsLater)) {
                        throw EmployeeExceptionMapper.makeDuesGroupUITwoFalseERpaysUIDomainException();
                    }
                    dateYearsLater = new VDate(dateOfBirth).addYears(65).getDate();
                    if (!mInsurance.getStartOfPensionWith65()) {
                        dateYearsLater = calculatePensionableAge(dateOfBirth);
                    }
                    if (DateHelper.afterOrEqual(mInsurance.getValidFrom(), dateYearsLater)) {
                        throw EmployeeExceptionMapper.makeDuesGroupUITwoFalseERpaysUIDomainException();
                    }
                }
            }
            else {

                Date rentenEintritt = calculatePensionableAge();
                if (DateHelper.before(mInsurance.getValidFrom(), rentenEintritt)) {
                    throw EmployeeExceptionMapper.makeDuesGroupUITwoFalseDomainException();
                }
            }
        }
        else {
            // Freeing the employer of UI dues is allowed only together with UI dues group 2.
            if (mInsurance.getFreeingOfERDuesUI()) {
                throw EmployeeExceptionMapper.makeFreeingOfERDuesUIFalseDomainException();
            }
        }
    }

    /**
     * Pensionable age is computed once per instance and cached in mPensionableAge. Later calls
     * return the cached date, even if the start-of-pension flag changes afterwards.
     */
    private Date calculatePensionableAge() throws BusinessDomainException {

            if (mPensionableAge == null) {
                // The date of birth is read from the master record at the maximum date, not at the
                // insurance's effective or valid date. This gives the latest known birth date, so
                // every check in this instance uses the same value.
                Date dateOfBirth
                    = mEmployee.getMaster(VDate.getDateMax(),
                    VDate.getDateMax()).getDateOfBirth();

                mPensionableAge = new VDate(dateOfBirth).addYears(65).getDate();
                if (!mInsurance.getStartOfPensionWith65()) {
                    mPensionableAge = calculatePensionableAge(dateOfBirth);
                }
            }
            return mPensionableAge;
    }

    /**
     * The result is 65 years after birth plus extra months that depend on the birth year. Born
     * 1946 or earlier: no extra months. Born 1947 to 1958: one month per year after 1946. Born
     * 1959 to 1963: 12 months plus two per year after 1958. Born 1964 or later: 24 months.
     */
    public static Date calculatePensionableAge(Date dateOfBirth) throws BusinessDomainException {

            Date pensionableAge = new VDate(dateOfBirth).addYears(65).getDate();

            // Zuschlag in Monaten abhängig vom Geburtsjahr
            int geburtsjahr = new VDate(dateOfBirth).getYear();
            // Worked values: 1950 gives +4 months, 1958 gives +12, 1959 gives +14, 1963 gives +22
            // and 1964 gives +24. The 1958 to 1959 step is two months, not one.
            if (geburtsjahr > 1963 ) {
                pensionableAge = new VDate(pensionableAge).addMonths(24).getDate();
            } else if (geburtsjahr > 1958) {
                pensionableAge = new VDate(pensionableAge)
                    .addMonths(12 + (geburtsjahr - 1958) * 2).getDate();
            } else if(geburtsjahr > 1946) {
                pensionableAge = new VDate(pensionableAge)
                    .addMonths(geburtsjahr -1946).getDate();
            }
            return pensionableAge;
    }

    private void additionalcheckDuesGroupUI(final Date timePoint)
        throws BusinessDomainException {

        // Person groups 981 to 999 are exempt from the zero-UI-after-pension rule.
        if (mInsurance.getPersonGroup() >= 981
            && mInsurance.getPersonGroup() <= 999) {
            return;
        }
        // timePoint is compared with the pensionable age. A non-zero UI dues group is rejected
        // from that day on.
        Date dateYearsLater = calculatePensionableAge();
        if (DateHelper.afterOrEqual(timePoint, dateYearsLater)
                && mInsurance.getDuesGroupUI() != 0) {
            // The date passed to the exception is the first day of the month after the pensionable
            // age. For example, an age reached mid-March yields the first of April.
            throw EmployeeExceptionMapper
                    .makeDuesGroupUIZeroFalseDomainException(
                            DateHelper.tomorrow(DateHelper
                                    .getLastDayOfMonth(calculatePensionableAge())));
        }


    }

    private void additionalcheckAllDuesGroups() throws BusinessDomainException {
        // This exact combination, pension type 4 with group 101 and dues groups 3/1/0/1, must be
        // entered as person group 120 instead.
        if (mInsurance.getTypeOfPension() == 4
                && mInsurance.getPersonGroup() == 101
                && mInsurance.getDuesGroupHI() == 3
                && mInsurance.getDuesGroupPI() == 1
                && mInsurance.getDuesGroupUI() == 0
                && mInsurance.getDuesGroupNI() == 1 ) {
            throw EmployeeExceptionMapper.makeUsePersongroup120DomainException();
        }
    }

    /**
     * Types 0, 1 and 10 impose no dues-group limits. Any type not listed is rejected. Each listed
     * type checks HI, PI, UI and NI in that order, so the first failing insurance branch decides
     * the message.
     */
    private void checkTypeOfPensionAgainstDuesGroup() throws BusinessDomainException {
        switch (mInsurance.getTypeOfPension()) {
            case 0:
            case 1:
            case 10: break;
            case 2: checkValidHiTOP2(); checkValidPiTOP2(); checkValidUiTOP2(); checkValidNiTOP2(); break;
            case 3: checkValidHiTOP3(); checkValidPiROP3(); checkValidUiTOP3(); checkValidNiTOP3(); break;
            case 4: checkValidHiTOP4(); checkValidPiTOP4(); checkValidUiTOP4(); checkValidNiTOP4(); break;
            case 5: checkValidHiTOP5(); checkValidPiTOP5(); checkValidUiTOP5(); checkValidNiTOP5(); break;
            case 6:
            case 7: checkValidHiTOP6und7(); checkValidPiTOP6und7(); checkValidUiTOP6und7(); checkValidNiTOP6und7(); break;
            case 8:
            case 9: checkValidHiTOP8und9(); checkValidPiTOP8und9(); checkValidUiTOP8und9(); checkValidNiTOP8und9(); break;
            default: throw EmployeeExceptionMapper.makeTypeOfPensionFalseDomainException();
        }
    }

    private void checkValidHiTOP2() throws BusinessDomainException {
        switch (mInsurance.getDuesGroupHI()) {
            case 0:case 1:
            case 3: case 4:
            case 5: case 6:
            case 9: break;
            default: throw EmployeeExceptionMapper.makeTypeOfPensionTwoFalseDuesGroupDomainException();
        }
    }

    private void checkValidHiTOP3() throws BusinessDomainException {
        switch (mInsurance.getDuesGroupHI()) {
            case 0:
            case 3: case 4:
            case 5: case 6:
            case 9: break;
            default: throw EmployeeExceptionMapper.makeTypeOfPensionThreeFalseDuesGroupDomainException();
        }
    }

    private void checkValidHiTOP4() throws BusinessDomainException {
        switch (mInsurance.getDuesGroupHI()) {
            case 0:
            case 3: case 4:
            case 5: case 6:
            case 9: break;
            default: throw EmployeeExceptionMapper.makeTypeOfPensionForeFalseDuesGroupDomainException();
        }
    }

    private void checkValidHiTOP5() throws BusinessDomainException {
        switch (mInsurance.getDuesGroupHI()) {
            case 0:case 1:
            case 4:
            case 5: case 6:
            case 9: break;
            default: throw EmployeeExceptionMapper.makeTypeOfPensionFifeFalseDuesGroupDomainException();
        }
    }

    private void checkValidHiTOP6und7() throws BusinessDomainException {
        switch (mInsurance.getDuesGroupHI()) {
            case 0:case 1:
            case 3: case 4:
            case 5: case 6:
            case 9: break;
            default: throw EmployeeExceptionMapper.makeTypeOfPensionSixOrSevenFalseDuesGroupDomainException();
        }
    }

    private void checkValidHiTOP8und9() throws BusinessDomainException {
        switch (mInsurance.getDuesGroupHI()) {
            case 0:case 1:
            case 3: case 4:
            case 5: case 6:
            case 9: break;
            default: throw EmployeeExceptionMapper.makeTypeOfPensionEightOrNineFalseDuesGroupDomainException();
        }
    }

    private void checkValidPiTOP2() throws BusinessDomainException {
        switch (mInsurance.getDuesGroupPI()) {
            case 0: case 1:
            case 5: break;
            default: throw EmployeeExceptionMapper.makeTypeOfPensionTwoFalseDuesGroupDomainException();
        }
    }

    private void checkValidPiROP3() throws BusinessDomainException {
        switch (mInsurance.getDuesGroupPI()) {
            case 0: case 1:
            case 5: break;
            default: throw EmployeeExceptionMapper.makeTypeOfPensionThreeFalseDuesGroupDomainException();
        }
    }

    /**
     * For pension type 4, PI dues group 1 is allowed only with person group 120.
     */
    private void checkValidPiTOP4() throws BusinessDomainException {
        switch (mInsurance.getDuesGroupPI()) {
            case 0:
            case 3:
            case 5: break;
            case 1:
                if (mInsurance.getPersonGroup() != 120) {
                    throw EmployeeExceptionMapper.makeTypeOfPensionForeFalseDuesGroupDomainException();
                }
                break;
            default: throw EmployeeExceptionMapper.makeTypeOfPensionForeFalseDuesGroupDomainException();
        }
    }

    private void checkValidPiTOP5() throws BusinessDomainException {
        switch (mInsurance.getDuesGroupPI()) {
            case 0:
            case 1: break;
            default: throw EmployeeExceptionMapper.makeTypeOfPensionFifeFalseDuesGroupDomainException();
        }
    }

    private void checkValidPiTOP6und7() throws BusinessDomainException {
        switch (mInsurance.getDuesGroupPI()) {
            case 0:
            case 1:
            case 5: break;
            default: throw EmployeeExceptionMapper.makeTypeOfPensionSixOrSevenFalseDuesGroupDomainException();
        }
    }

    private void checkValidPiTOP8und9() throws BusinessDomainException {
        switch (mInsurance.getDuesGroupPI()) {
            case 0:
            case 1:
            case 3:
            case 5: break;
            default: throw EmployeeExceptionMapper.makeTypeOfPensionEightOrNineFalseDuesGroupDomainException();
        }
    }

    private void checkValidUiTOP2() throws BusinessDomainException {
        switch (mInsurance.getDuesGroupUI()) {
            case 0: case 1:
                break;
            default: throw EmployeeExceptionMapper.makeTypeOfPensionTwoFalseDuesGroupDomainException();
        }
    }

    private void checkValidUiTOP3() throws BusinessDomainException {
        switch (mInsurance.getDuesGroupUI()) {
            case 0: break;
            default: throw EmployeeExceptionMapper.makeTypeOfPensionThreeFalseDuesGroupDomainException();
        }
    }

    private void checkValidUiTOP4() throws BusinessDomainException {
        switch (mInsurance.getDuesGroupUI()) {
            case 0: case 1:
            case 2: break;
            default: throw EmployeeExceptionMapper.makeTypeOfPensionForeFalseDuesGroupDomainException();
        }
    }

    private void checkValidUiTOP5() throws BusinessDomainException {
        switch (mInsurance.getDuesGroupUI()) {
            case 0: case 1:
            case 2: break;
            default: throw EmployeeExceptionMapper.makeTypeOfPensionFifeFalseDuesGroupDomainException();
        }
    }

    private void checkValidUiTOP6und7() throws BusinessDomainException {
        switch (mInsurance.getDuesGroupUI()) {
            case 0: case 1:
            case 2: break;
            default: throw EmployeeExceptionMapper.makeTypeOfPensionSixOrSevenFalseDuesGroupDomainException();
        }
    }

    private void checkValidUiTOP8und9() throws BusinessDomainException {
        switch (mInsurance.getDuesGroupUI()) {
            case 0: case 1:
            case 2: break;
            default: throw EmployeeExceptionMapper.makeTypeOfPensionEightOrNineFalseDuesGroupDomainException();
        }
    }

    private void checkValidNiTOP2() throws BusinessDomainException {
        switch (mInsurance.getDuesGroupNI()) {
            case 0: case 1:
            case 2: break;
            default: throw EmployeeExceptionMapper.makeTypeOfPensionTwoFalseDuesGroupDomainException();
        }
    }


}
