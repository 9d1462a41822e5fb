package com.dravodor.personnel.domain.employee.insurance;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.mapper.EmployeeExceptionMapper;
import com.dravodor.serverbase.basictypes.VDate;

/**
 * Eine Sozialversicherung-Sache kann man auch in Unterklasse aufteilen.
 */
public class InsuranceCheckUp {

    /**
     * All checks read from this single Insurance object. The results reflect its values at the
     * moment each getter is called.
     */
    private final Insurance mInsurance;

    /**
     * Die Pruefung des Beitragsgruppenschlussels RV nach dem Typ-Schluessel ( 3 )
     *
     * @throws BusinessDomainException falsche Wert
     */
    private void checkValidNiTOP3() throws BusinessDomainException {

        // For this type of pension, only NI dues group 0, 1 or 2 is accepted. The check types 4,
        // 5, 6/7 and 8/9 accept the same values and differ only in the exception they throw.
        switch (mInsurance.getDuesGroupNI()) {
            case 0:
            case 1:
            case 2:
                break;
            default:
                throw EmployeeExceptionMapper.makeTypeOfPensionThreeFalseDuesGroupDomainException();
        }
    }

    /**
     * Die Pruefung des Beitragsgruppenschlussels RV nach dem Typ-Schluessel ( 4 )
     *
     * @throws BusinessDomainException falsche Wert
     */
    private void checkValidNiTOP4() throws BusinessDomainException {

        switch (mInsurance.getDuesGroupNI()) {
            case 0:
            case 1:
            case 2:
                break;
            default:
                throw EmployeeExceptionMapper.makeTypeOfPensionForeFalseDuesGroupDomainException();
        }
    }

    /**
     * Die Pruefung des Beitragsgruppenschlussels RV nach dem Typ-Schluessel ( 5 )
     *
     * @throws BusinessDomainException falsche Wert
     */
    private void checkValidNiTOP5() throws BusinessDomainException {

        switch (mInsurance.getDuesGroupNI()) {
            case 0:
            case 1:
            case 2:
                break;
            default:
                throw EmployeeExceptionMapper.makeTypeOfPensionFifeFalseDuesGroupDomainException();
        }
    }

    /**
     * Die Pruefung des Beitragsgruppenschlussels RV nach dem Typ-Schluessel ( 6 and 7 )
     *
     * @throws BusinessDomainException falsche Wert
     */
    private void checkValidNiTOP6und7() throws BusinessDomainException {

        switch (mInsurance.getDuesGroupNI()) {
            case 0:
            case 1:
            case 2:
                break;
            default:
                throw EmployeeExceptionMapper.makeTypeOfPensionSixOrSevenFalseDuesGroupDomainException();
        }
    }

    /**
     * Die Pruefung des Beitragsgruppenschlussels RV nach dem Typ-Schluessel ( 8 and 9 )
     *
     * @throws BusinessDomainException falsche Wert
     */
    private void checkValidNiTOP8und9() throws BusinessDomainException {

        switch (mInsurance.getDuesGroupNI()) {
            case 0:
            case 1:
            case 2:
                break;
            default:
                throw EmployeeExceptionMapper.makeTypeOfPensionEightOrNineFalseDuesGroupDomainException();
        }
    }

    /**
     * A type of pension of 4 or 5 may not be combined with person group 103. Any other combination
     * passes this check.
     */
    private void checkPersonGroupAgainstTypeOfPension() throws BusinessDomainException {

        if ((mInsurance.getTypeOfPension() == 4) || (mInsurance.getTypeOfPension() == 5))
            if (mInsurance.getPersonGroup() == 103)
                throw EmployeeExceptionMapper.makePersonGroupAndTypeOfPensionDontCorrespondingDomainException();

    }

    private void checkPersonGroupAgainstDuesGroup() throws BusinessDomainException {
        // Checks the dues groups allowed for each person group. Person group codes without a case,
        // such as 115, 117, 125 or 126, pass without any check.
        switch (mInsurance.getPersonGroup()) {
            case 101:
                // An all-zero record is rejected because at least one of the four branches must
                // carry a dues group. This same condition is repeated in most cases and is
                // factored out as checkDuesGroupNotZero for 121 to 124.
                if ((mInsurance.getDuesGroupHI() == 0) && (mInsurance.getDuesGroupPI() == 0) &&
                        (mInsurance.getDuesGroupUI() == 0) && (mInsurance.getDuesGroupNI() == 0))
                    throw EmployeeExceptionMapper.
                            makePersonGroupAndDuesGroupDontCorrespondingDomainException(101);
                // The branch checks run in the order HI, PI, UI, NI, so the first invalid branch
                // decides which exception surfaces.
                checkValidDuesGroupHi101();
                checkValidDuesGroupPi101();
                checkValidDuesGroupUi101();
                checkValidDuesGroupNi101();
                break;
            case 102:
                if ((mInsurance.getDuesGroupHI() == 0) && (mInsurance.getDuesGroupPI() == 0) &&
                        (mInsurance.getDuesGroupUI() == 0) && (mInsurance.getDuesGroupNI() == 0))
                    throw EmployeeExceptionMapper.
                            makePersonGroupAndDuesGroupDontCorrespondingDomainException(102);
                checkValidDuesGroupHi102();
                checkValidDuesGroupPi102();
                checkValidDuesGroupUi102();
                checkValidDuesGroupNi102();
                break;
            case 103:
                if ((mInsurance.getDuesGroupHI() == 0) && (mInsurance.getDuesGroupPI() == 0) &&
                        (mInsurance.getDuesGroupUI() == 0) && (mInsurance.getDuesGroupNI() == 0))
                    throw EmployeeExceptionMapper.
                            makePersonGroupAndDuesGroupDontCorrespondingDomainException(103);
                checkValidDuesGroupHi103();
                checkValidDuesGroupPi103();
                checkValidDuesGroupUi103();
                checkValidDuesGroupNi103();
                break;
            case 104:
                if ((mInsurance.getDuesGroupHI() == 0) && (mInsurance.getDuesGroupPI() == 0) &&
                        (mInsurance.getDuesGroupUI() == 0) && (mInsurance.getDuesGroupNI() == 0))
                    throw EmployeeExceptionMapper.
                            makePersonGroupAndDuesGroupDontCorrespondingDomainException(104);
                checkValidDuesGroupHI104();
                checkValidDuesGroupPi104();
                checkValidDuesGroupUi104();
                checkValidDuesGroupNi104();
                break;
            case 105:
                if ((mInsurance.getDuesGroupHI() == 0) && (mInsurance.getDuesGroupPI() == 0) &&
                        (mInsurance.getDuesGroupUI() == 0) && (mInsurance.getDuesGroupNI() == 0))
                    throw EmployeeExceptionMapper.
                            makePersonGroupAndDuesGroupDontCorrespondingDomainException(105);
                checkValidDuesGroupHi105();
                checkValidDuesGroupPi105();
                checkValidDuesGroupUi105();
                checkValidDuesGroupNi105();
                break;
            case 106:
                if ((mInsurance.getDuesGroupHI() == 0) && (mInsurance.getDuesGroupPI() == 0) &&
                        (mInsurance.getDuesGroupUI() == 0) && (mInsurance.getDuesGroupNI() == 0))
                    throw EmployeeExceptionMapper.
                            makePersonGroupAndDuesGroupDontCorrespondingDomainException(106);
                checkValidDuesGroupHi106();
                checkValidDuesGroupPi106();
                checkValidDuesGroupUi106();
                checkValidDuesGroupNi106();
                break;
            case 107:
                if ((mInsurance.getDuesGroupHI() == 0) && (mInsurance.getDuesGroupPI() == 0) &&
                        (mInsurance.getDuesGroupUI() == 0) && (mInsurance.getDuesGroupNI() == 0))
                    throw EmployeeExceptionMapper.
                            makePersonGroupAndDuesGroupDontCorrespondingDomainException(107);
                checkValidDuesGroupHi107();
                checkValidDuesGroupPi107();
                checkValidDuesGroupUi107();
                checkValidDuesGroupNi107();
                break;
            case 108:
                if ((mInsurance.getDuesGroupHI() == 0) && (mInsurance.getDuesGroupPI() == 0) &&
                        (mInsurance.getDuesGroupUI() == 0) && (mInsurance.getDuesGroupNI() == 0))
                    throw EmployeeExceptionMapper.
                            makePersonGroupAndDuesGroupDontCorrespondingDomainException(108);
                checkValidDuesGroupHi108();
                checkValidDuesGroupPi108();
                checkValidDuesGroupUi108();
                checkValidDuesGroupNi108();
                break;
            case 109:
                // For code 109, every check is skipped unless isActuallyPgs109() confirms the
                // group. checkValidDuesGroupNi109 repeats this guard, so it also stays harmless
                // when called from elsewhere.
                if (!isActuallyPgs109())
                    break;
                else if ((mInsurance.getDuesGroupHI() == 0) && (mInsurance.getDuesGroupPI() == 0) &&
                        (mInsurance.getDuesGroupUI() == 0) && (mInsurance.getDuesGroupNI() == 0)) {
                    // For person group 109, all four dues groups being 0 is rejected only when the
                    // validity end lies after 31 March 1999. If it lies on or before that date,
                    // the all-zero record is allowed and the per-branch checks below still run.
                    if (DateHelper.after(mInsurance.getValidUntil(), new VDate("1999-03-31").getDate())) // actually 31.3.1999
                        throw EmployeeExceptionMapper.
                                makePersonGroupAndDuesGroupDontCorrespondingDomainException(109);
                }
                checkValidDuesGroupHi109();
                checkValidDuesGroupPi109();
                checkValidDuesGroupUi109();
                checkValidDuesGroupNi109();
                break;
            // Person group 110 has no all-zero check, unlike most other groups. Its NI dues group
            // must be exactly 0, and the contribution scale check runs last, so a wrong NI value
            // reports the dues group error first.
            case 110:
                checkValidDuesGroupHi110();
                checkValidDuesGroupPi110();
                checkValidDuesGroupUi110();
                checkValidDuesGroupNi110();
                checkAgainstContributionScalePHIandNI();
                break;
            case 111:
                if ((mInsurance.getDuesGroupHI() == 0) && (mInsurance.getDuesGroupPI() == 0) &&
                        (mInsurance.getDuesGroupUI() == 0) && (mInsurance.getDuesGroupNI() == 0))
                    throw EmployeeExceptionMapper.
                            makePersonGroupAndDuesGroupDontCorrespondingDomainException(111);
                checkValidDuesGroupHi111();
                checkValidDuesGroupPi111();
                checkValidDuesGroupUi111();
                checkValidDuesGroupNi111();
                break;
            case 112:
                if ((mInsurance.getDuesGroupHI() == 0) && (mInsurance.getDuesGroupPI() == 0) &&
                        (mInsurance.getDuesGroupUI() == 0) && (mInsurance.getDuesGroupNI() == 0))
                    throw EmployeeExceptionMapper.
                            makePersonGroupAndDuesGroupDontCorrespondingDomainException(112);
                checkValidDuesGroupHi112();
                checkValidDuesGroupPi112();
                checkValidDuesGroupUi112();
                checkValidDuesGroupNi112();
                break;
            case 113:
                if ((mInsurance.getDuesGroupHI() == 0) && (mInsurance.getDuesGroupPI() == 0) &&
                        (mInsurance.getDuesGroupUI() == 0) && (mInsurance.getDuesGroupNI() == 0))
                    throw EmployeeExceptionMapper.
                            makePersonGroupAndDuesGroupDontCorrespondingDomainException(113);
                checkValidDuesGroupHi113();
                checkValidDuesGroupPi113();
                checkValidDuesGroupUi113();
                checkValidDuesGroupNi113();
                break;
            case 114:
                if ((mInsurance.getDuesGroupHI() == 0) && (mInsurance.getDuesGroupPI() == 0) &&
                        (mInsurance.getDuesGroupUI() == 0) && (mInsurance.getDuesGroupNI() == 0))
                    throw EmployeeExceptionMapper.
                            makePersonGroupAndDuesGroupDontCorrespondingDomainException(114);
                checkValidDuesGroupHi114();
                checkValidDuesGroupPi114();
                checkValidDuesGroupUi114();
                checkValidDuesGroupNi114();
                break;
            case 116:
                if ((mInsurance.getDuesGroupHI() == 0) && (mInsurance.getDuesGroupPI() == 0) &&
                        (mInsurance.getDuesGroupUI() == 0) && (mInsurance.getDuesGroupNI() == 0))
                    throw EmployeeExceptionMapper.
                            makePersonGroupAndDuesGroupDontCorrespondingDomainException(116);
                checkValidDuesGroupHi116();
                checkValidDuesGroupPi116();
                checkValidDuesGroupUi116();
                checkValidDuesGroupNi116();
                break;
            case 118:
                if ((mInsurance.getDuesGroupHI() == 0) && (mInsurance.getDuesGroupPI() == 0) &&
                        (mInsurance.getDuesGroupUI() == 0) && (mInsurance.getDuesGroupNI() == 0))
                    throw EmployeeExceptionMapper.
                            makePersonGroupAndDuesGroupDontCorrespondingDomainException(118);
                checkValidDuesGroupHi118();
                checkValidDuesGroupPi118();
                checkValidDuesGroupUi118();
                checkValidDuesGroupNi118();
                break;
            case 119:
                if ((mInsurance.getDuesGroupHI() == 0) && (mInsurance.getDuesGroupPI() == 0) &&
                        (mInsurance.getDuesGroupUI() == 0) && (mInsurance.getDuesGroupNI() == 0))
                    throw EmployeeExceptionMapper.
                            makePersonGroupAndDuesGroupDontCorrespondingDomainException(119);
                checkValidDuesGroupHi119();
                // This check and the one for 120 are spelled checkValif; callers must use that
                // exact name.
                checkValifDuesGroupPi119();
                checkValidDuesGroupUi119();
                checkValidDuesGroupNi119();
                break;
            case 120:
                if ((mInsurance.getDuesGroupHI() == 0) && (mInsurance.getDuesGroupPI() == 0) &&
                        (mInsurance.getDuesGroupUI() == 0) && (mInsurance.getDuesGroupNI() == 0))
                    throw EmployeeExceptionMapper.
                            makePersonGroupAndDuesGroupDontCorrespondingDomainException(120);
                checkValidDuesGroupHi120();
                checkValifDuesGroupPi120();
                checkValidDuesGroupUi120();
                checkValidDuesGroupNi120();
                break;
            case 121:
                // Groups 121 to 124 use the table-driven form. Each value list passed below is the
                // complete set of allowed codes for one branch. For example, with 123 an HI value
                // of 9 passes, but a PI value of 2 throws.
                checkDuesGroupNotZero(121);
                checkValidDuesGroupForPersonGroup(121, mInsurance.getDuesGroupHI(), 0, 1, 3);
                checkValidDuesGroupForPersonGroup(121, mInsurance.getDuesGroupPI(), 0, 1);
                checkValidDuesGroupForPersonGroup(121, mInsurance.getDuesGroupUI(), 0, 1);
                checkValidDuesGroupForPersonGroup(121, mInsurance.getDuesGroupNI(), 0, 1, 2);
                break;
            case 122:
                checkDuesGroupNotZero(122);
                checkValidDuesGroupForPersonGroup(122, mInsurance.getDuesGroupHI(), 0, 1, 3, 9);
                checkValidDuesGroupForPersonGroup(122, mInsurance.getDuesGroupPI(), 0, 1);
                checkValidDuesGroupForPersonGroup(122, mInsurance.getDuesGroupUI(), 0, 1);
                checkValidDuesGroupForPersonGroup(122, mInsurance.getDuesGroupNI(), 0, 1, 2);
                break;
            case 123:
                checkDuesGroupNotZero(123);
                checkValidDuesGroupForPersonGroup(123, mInsurance.getDuesGroupHI(), 0, 1, 3, 9);
                checkValidDuesGroupForPersonGroup(123, mInsurance.getDuesGroupPI(), 0, 1);
                checkValidDuesGroupForPersonGroup(123, mInsurance.getDuesGroupUI(), 0, 1, 2);
                checkValidDuesGroupForPersonGroup(123, mInsurance.getDuesGroupNI(), 0, 1, 2);
                break;
            case 124:
                checkDuesGroupNotZero(124);
                checkValidDuesGroupForPersonGroup(124, mInsurance.getDuesGroupHI(), 0, 1, 3, 9);
                checkValidDuesGroupForPersonGroup(124, mInsurance.getDuesGroupPI(), 0, 1, 3);
                checkValidDuesGroupForPersonGroup(124, mInsurance.getDuesGroupUI(), 0, 1, 2);
                checkValidDuesGroupForPersonGroup(124, mInsurance.getDuesGroupNI(), 0, 1, 2);
                break;
            case 127:
                if ((mInsurance.getDuesGroupHI() == 0) && (mInsurance.getDuesGroupPI() == 0) &&
                        (mInsurance.getDuesGroupUI() == 0) && (mInsurance.getDuesGroupNI() == 0))
                    throw EmployeeExceptionMapper.
                            makePersonGroupAndDuesGroupDontCorrespondingDomainException(127);
                checkValidDuesGroupHi127();
                checkValidDuesGroupPi127();
                checkValidDuesGroupUi127();
                checkValidDuesGroupNi127();
                break;
            // Code 190 reuses the four checks of group 110. Their exceptions therefore carry 110,
            // not 190, and the contribution scale check that 110 performs is not done here.
            case 190:
                checkValidDuesGroupHi110();
                checkValidDuesGroupPi110();
                checkValidDuesGroupUi110();
                checkValidDuesGroupNi110();
                break;
        }
    }

    /**
     * Rejects the record when the HI, PI, UI and NI dues groups are all 0. The passed person group
     * is only used in the exception, so callers must pass their own group code.
     */
    private void checkDuesGroupNotZero(int personGroup) throws BusinessDomainException {

        if ((mInsurance.getDuesGroupHI() == 0) && (mInsurance.getDuesGroupPI() == 0) &&
                (mInsurance.getDuesGroupUI() == 0) && (mInsurance.getDuesGroupNI() == 0))
            throw EmployeeExceptionMapper.
                    makePersonGroupAndDuesGroupDontCorrespondingDomainException(personGroup);
    }

    /**
     * Throws the person-group/dues-group exception unless duesGroup equals one of the listed
     * values. An empty list rejects every value. Each Integer is unboxed for the == comparison, so
     * the values are compared by number, not by reference.
     */
    private void checkValidDuesGroupForPersonGroup(int personGroup, int duesGroup, Integer... valid) throws BusinessDomainException {

        boolean wasValid = false;
        for (Integer validValue : valid) {
            if (duesGroup == validValue) {
                wasValid = true;
                break;
            }
        }

        if (!wasValid)
            throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(personGroup);
    }

    /**
     * Allows NI dues groups 0, 1 and 2 for group 101. Any other value throws with group 101 in the
     * exception.
     */
    private void checkValidDuesGroupNi101() throws BusinessDomainException { // PGS 101

        switch (mInsurance.getDuesGroupNI()) {
            case 0:
            case 1:
            case 2:
                break;
            default: {
                throw EmployeeExceptionMapper.
                        makePersonGroupAndDuesGroupDontCorrespondingDomainException(101);
            }
        }
    }

    private void checkValidDuesGroupNi102() throws BusinessDomainException { // PGS 102

        switch (mInsurance.getDuesGroupNI()) {
            case 0:
            case 1:
            case 2:
                break;
            default: {
                throw EmployeeExceptionMapper.
                        makePersonGroupAndDuesGroupDontCorrespondingDomainException(102);
            }
        }
    }

    private void checkValidDuesGroupNi103() throws BusinessDomainException { // PGS 103

        switch (mInsurance.getDuesGroupNI()) {
            case 0:
            case 1:
            case 2:
                break;
            default: {
                throw EmployeeExceptionMapper.
                        makePersonGroupAndDuesGroupDontCorrespondingDomainException(103);
            }
        }
    }

    /**
     * Group 104 allows only NI dues group 0, unlike the 0 to 2 range of most groups.
     */
    private void checkValidDuesGroupNi104() throws BusinessDomainException { // PGS 104

        switch (mInsurance.getDuesGroupNI()) {
            case 0:
                break;
            default: {
                throw EmployeeExceptionMapper.
                        makePersonGroupAndDuesGroupDontCorrespondingDomainException(104);
            }
        }
    }

    private void checkValidDuesGroupNi105() throws BusinessDomainException { // PGS 105

        switch (mInsurance.getDuesGroupNI()) {
            case 0:
            case 1:
            case 2:
                break;
            default: {
                throw EmployeeExceptionMapper.
                        makePersonGroupAndDuesGroupDontCorrespondingDomainException(105);
            }
        }
    }

    /**
     * Group 106 allows only NI dues group 0.
     */
    private void checkValidDuesGroupNi106() throws BusinessDomainException { // PGS 106

        switch (mInsurance.getDuesGroupNI()) {
            case 0:
                break;
            default: {
                throw EmployeeExceptionMapper.
                        makePersonGroupAndDuesGroupDontCorrespondingDomainException(106);
            }
        }
    }

    private void checkValidDuesGroupNi107() throws BusinessDomainException { // PGS 107

        switch (mInsurance.getDuesGroupNI()) {
            case 0:
            case 1:
            case 2:
                break;
            default: {
                throw EmployeeExceptionMapper.
                        makePersonGroupAndDuesGroupDontCorrespondingDomainException(107);
            }
        }
    }

    private void checkValidDuesGroupNi108() throws BusinessDomainException { // PGS 108

        switch (mInsurance.getDuesGroupNI()) {
            case 0:
            case 1:
            case 2:
                break;
            default: {
                throw EmployeeExceptionMapper.
                        makePersonGroupAndDuesGroupDontCorrespondingDomainException(108);
            }
        }
    }

    private void checkValidDuesGroupNi109() throws BusinessDomainException { // PGS 109

        // Returning here keeps the NI check in step with the guard in the 109 case, where a group
        // that is not actually 109 gets no checks at all.
        if (!isActuallyPgs109())
            return;

        switch (mInsurance.getDuesGroupNI()) {
            case 0:
            case 1:
            case 2:
                break;
            default: {
                throw EmployeeExceptionMapper.
                        makePersonGroupAndDuesGroupDontCorrespondingDomainException(109);
            }
        }
    }

    /**
     * Group 110 allows only NI dues group 0. This is also applied to code 190.
     */
    private void checkValidDuesGroupNi110() throws BusinessDomainException { // PGS 110

        switch (mInsurance.getDuesGroupNI()) {
            case 0:
                break;
            default: {
                throw EmployeeExceptionMapper.
                        makePersonGroupAndDuesGroupDontCorrespondingDomainException(110);
            }
        }
    }

    /**
     * Passes only when the PHI contribution scale is CSPHIE_KEINE and private NI is false. Either
     * a private health scale or private NI being set throws the private-insurance exception.
     */
    private void checkAgainstContributionScalePHIandNI() throws BusinessDomainException {

        if (!((mInsurance.getContributionScalePHI() == ContributionScalePHIEnum.CSPHIE_KEINE) &&
                (mInsurance.getPrivateNI() == false)))
            throw EmployeeExceptionMapper.
                    makePersongroupAndPrivateSiDontCorrespondigDomainException();
    }

    private void checkValidDuesGroupNi111() throws BusinessDomainException { // PGS 111

        switch (mInsurance.getDuesGroupNI()) {
            case 0:
            case 1:
            case 2:
                break;
            default: {
                throw EmployeeExceptionMapper.
                        makePersonGroupAndDuesGroupDontCorrespondingDomainException(111);
            }
        }
    }

    private void checkValidDuesGroupNi112() throws BusinessDomainException { // PGS 112

        switch (mInsurance.getDuesGroupNI()) {
            case 0:
            case 1:
            case 2:
                break;
            default: {
                throw EmployeeExceptionMapper.
                        makePersonGroupAndDuesGroupDontCorrespondingDomainException(112);
            }
        }
    }

    private void checkValidDuesGroupNi113() throws BusinessDomainException { // PGS 113

        switch (mInsurance.getDuesGroupNI()) {
            case 0:
            case 1:
            case 2:
                break;
            default: {
                throw EmployeeExceptionMapper.
                        makePersonGroupAndDuesGroupDontCorrespondingDomainException(113);
            }
        }
    }

    /**
     * Group 114 allows only NI dues group 0.
     */
    private void checkValidDuesGroupNi114() throws BusinessDomainException { // PGS 114

        switch (mInsurance.getDuesGroupNI()) {
            case 0:
                break;
            default: {
                throw EmployeeExceptionMapper.
                        makePersonGroupAndDuesGroupDontCorrespondingDomainException(114);
            }
        }
    }

    private void checkValidDuesGroupNi116() throws BusinessDomainException {  // PGS 116

        switch (mInsurance.getDuesGroupNI()) {
            case 0:
            case 1:
            case 2:
                break;
            default: {
                throw EmployeeExceptionMapper.
                        makePersonGroupAndDuesGroupDontCorrespondingDomainException(116);
            }
        }
    }

    private void checkValidDuesGroupNi118() throws BusinessDomainException { // PGS 118

        switch (mInsurance.getDuesGroupNI()) {
            case 0:
            case 1:
            case 2:
                break;
            default: {
                throw EmployeeExceptionMapper.
                        makePersonGroupAndDuesGroupDontCorrespondingDomainException(118);
            }
        }
    }

    private void checkValidDuesGroupNi119() throws BusinessDomainException { // PGS 119

        switch (mInsurance.getDuesGroupNI()) {
            case 0:
            case 1:
            case 2:
                break;
            default: {
                throw EmployeeExceptionMapper.
                        makePersonGroupAndDuesGroupDontCorrespondingDomainException(119);
            }
        }
    }

}
