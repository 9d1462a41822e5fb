package com.dravodor.personnel.domain.employee.insurance;
import com.dravodor.base.exception.ApplicationException;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.mapper.EmployeeExceptionMapper;
import com.dravodor.personnel.domain.employee.master.Master;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.serverbase.basictypes.VDate;
import java.util.Date;

/**
 * Holds one employee and one insurance record and checks that the record's dues groups and person
 * group fit together. Each check returns silently when the value is allowed and otherwise throws a
 * business-domain exception carrying the person group number.
 */
public class InsuranceCheckUp {
	private final Employee mEmployee;
	private final Insurance mInsurance;

	/**
	 * Each checkValidDuesGroupXxNnn method accepts only the listed codes of one dues-group field
	 * for person group Nnn. Any value outside the list, including negatives, reaches default and
	 * throws with Nnn as the argument, so the number in the method name and the exception argument
	 * must stay in step.
	 */
	private void checkValidDuesGroupNi120() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupNI()) {
		case 0:
		case 1:
		case 2:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(120);
		}
	}

	private void checkValidDuesGroupNi127() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupNI()) {
		case 0:
		case 1:
		case 2:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(127);
		}
	}

	/**
	 * The UI variants read getDuesGroupUI(); the allowed sets differ per person group, so copying
	 * a case list from a neighbouring method changes which combinations are accepted.
	 */
	private void checkValidDuesGroupUi101() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupUI()) {
		case 0:
		case 1:
		case 2:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(101);
		}
	}

	private void checkValidDuesGroupUi102() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupUI()) {
		case 0:
		case 1:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(102);
		}
	}

	private void checkValidDuesGroupUi103() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupUI()) {
		case 0:
		case 1:
		case 2:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(103);
		}
	}

	/**
	 * For person group 104 the only UI code accepted is 0; the same holds for 106, 108, 110, 116
	 * and 118.
	 */
	private void checkValidDuesGroupUi104() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupUI()) {
		case 0:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(104);
		}
	}

	private void checkValidDuesGroupUi105() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupUI()) {
		case 0:
		case 1:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(105);
		}
	}

	private void checkValidDuesGroupUi106() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupUI()) {
		case 0:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(106);
		}
	}

	private void checkValidDuesGroupUi107() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupUI()) {
		case 0:
		case 1:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(107);
		}
	}

	private void checkValidDuesGroupUi108() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupUI()) {
		case 0:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(108);
		}
	}

	private void checkValidDuesGroupUi109() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupUI()) {
		case 0:
		case 1:
		case 2:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(109);
		}
	}

	private void checkValidDuesGroupUi110() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupUI()) {
		case 0:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(110);
		}
	}

	private void checkValidDuesGroupUi111() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupUI()) {
		case 0:
		case 1:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(111);
		}
	}

	private void checkValidDuesGroupUi112() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupUI()) {
		case 0:
		case 1:
		case 2:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(112);
		}
	}

	private void checkValidDuesGroupUi113() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupUI()) {
		case 0:
		case 1:
		case 2:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(113);
		}
	}

	private void checkValidDuesGroupUi114() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupUI()) {
		case 0:
		case 1:
		case 2:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(114);
		}
	}

	private void checkValidDuesGroupUi116() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupUI()) {
		case 0:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(116);
		}
	}

	private void checkValidDuesGroupUi118() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupUI()) {
		case 0:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(118);
		}
	}

	private void checkValidDuesGroupUi119() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupUI()) {
		case 0:
		case 1:
		case 2:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(119);
		}
	}

	private void checkValidDuesGroupUi120() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupUI()) {
		case 0:
		case 1:
		case 2:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(120);
		}
	}

	private void checkValidDuesGroupUi127() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupUI()) {
		case 0:
		case 1:
		case 2:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(127);
		}
	}

	/**
	 * The PI variants read getDuesGroupPI() and allow codes up to 5 depending on the person group.
	 */
	private void checkValidDuesGroupPi101() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupPI()) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(101);
		}
	}

	private void checkValidDuesGroupPi102() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupPI()) {
		case 0:
		case 1:
		case 2:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(102);
		}
	}

	private void checkValidDuesGroupPi103() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupPI()) {
		case 0:
		case 1:
		case 2:
		case 3:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(103);
		}
	}

	/**
	 * Person group 104 does not accept PI code 0, only 1 or 3.
	 */
	private void checkValidDuesGroupPi104() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupPI()) {
		case 1:
		case 3:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(104);
		}
	}

	private void checkValidDuesGroupPi105() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupPI()) {
		case 0:
		case 1:
		case 2:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(105);
		}
	}

	private void checkValidDuesGroupPi106() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupPI()) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(106);
		}
	}

	private void checkValidDuesGroupPi107() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupPI()) {
		case 0:
		case 1:
		case 2:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(107);
		}
	}

	private void checkValidDuesGroupPi108() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupPI()) {
		case 0:
		case 1:
		case 2:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(108);
		}
	}

	/**
	 * Person group 109 accepts PI codes 0, 1 and 5; 5 is accepted by no other PI check in this
	 * class.
	 */
	private void checkValidDuesGroupPi109() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupPI()) {
		case 0:
		case 1:
		case 5:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(109);
		}
	}

	private void checkValidDuesGroupPi110() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupPI()) {
		case 0:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(110);
		}
	}

	/**
	 * Person group 111 does not accept PI code 0, only 1 or 2.
	 */
	private void checkValidDuesGroupPi111() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupPI()) {
		case 1:
		case 2:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(111);
		}
	}

	private void checkValidDuesGroupPi112() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupPI()) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(112);
		}
	}

	private void checkValidDuesGroupPi113() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupPI()) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(113);
		}
	}

	private void checkValidDuesGroupPi114() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupPI()) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(114);
		}
	}

	private void checkValidDuesGroupPi116() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupPI()) {
		case 0:
		case 1:
		case 2:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(116);
		}
	}

	private void checkValidDuesGroupPi118() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupPI()) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(118);
		}
	}

	/**
	 * The method name is spelled checkValif; callers must use it exactly as written.
	 */
	private void checkValifDuesGroupPi119() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupPI()) {
		case 0:
		case 3:
		case 4:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(119);
		}
	}

	/**
	 * Person group 120 accepts PI code 1 only, so 0 is rejected here although the NI, UI and HI
	 * checks for 120 accept it.
	 */
	private void checkValifDuesGroupPi120() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupPI()) {
		case 1:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(120);
		}
	}

	/**
	 * Person group 127 does not accept PI code 0, only 1 to 4.
	 */
	private void checkValidDuesGroupPi127() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupPI()) {
		case 1:
		case 2:
		case 3:
		case 4:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(127);
		}
	}

	/**
	 * The HI variants read getDuesGroupHI(); its codes are not contiguous, and 6 and 9 appear only
	 * for some person groups.
	 */
	private void checkValidDuesGroupHi101() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupHI()) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 6:
		case 9:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(101);
		}
	}

	private void checkValidDuesGroupHi102() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupHI()) {
		case 0:
		case 1:
		case 3:
		case 4:
		case 9:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(102);
		}
	}

	private void checkValidDuesGroupHi103() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupHI()) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 9:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(103);
		}
	}

	/**
	 * The method name uses upper-case HI, unlike the other HI checks.
	 */
	private void checkValidDuesGroupHI104() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupHI()) {
		case 0:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(104);
		}
	}

	private void checkValidDuesGroupHi105() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupHI()) {
		case 0:
		case 1:
		case 2:
		case 3:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(105);
		}
	}

	private void checkValidDuesGroupHi106() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupHI()) {
		case 0:
		case 6:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(106);
		}
	}

	private void checkValidDuesGroupHi107() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupHI()) {
		case 0:
		case 1:
		case 2:
		case 3:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(107);
		}
	}

	private void checkValidDuesGroupHi108() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupHI()) {
		case 0:
		case 3:
		case 4:
		case 9:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(108);
		}
	}

	private void checkValidDuesGroupHi109() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupHI()) {
		case 0:
		case 3:
		case 6:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(109);
		}
	}

	private void checkValidDuesGroupHi110() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupHI()) {
		case 0:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(110);
		}
	}

	private void checkValidDuesGroupHi111() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupHI()) {
		case 0:
		case 1:
		case 2:
		case 3:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(111);
		}
	}

	/**
	 * Person group 112 accepts only HI code 4, so 0 is rejected.
	 */
	private void checkValidDuesGroupHi112() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupHI()) {
		case 4:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(112);
		}
	}

	private void checkValidDuesGroupHi113() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupHI()) {
		case 0:
		case 1:
		case 3:
		case 9:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(113);
		}
	}

	/**
	 * Person group 114 accepts only HI code 5, the only place 5 is allowed for HI.
	 */
	private void checkValidDuesGroupHi114() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupHI()) {
		case 5:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(114);
		}
	}

	private void checkValidDuesGroupHi116() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupHI()) {
		case 0:
		case 3:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(116);
		}
	}

	private void checkValidDuesGroupHi118() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupHI()) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 9:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(118);
		}
	}

	private void checkValidDuesGroupHi119() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupHI()) {
		case 0:
		case 3:
		case 9:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(119);
		}
	}

	private void checkValidDuesGroupHi120() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupHI()) {
		case 0:
		case 3:
		case 9:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(120);
		}
	}

	private void checkValidDuesGroupHi127() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupHI()) {
		case 0:
		case 1:
		case 2:
		case 3:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(127);
		}
	}

	/**
	 * Rejects person group 103 unless the employee reaches age 55 strictly before the insurance's
	 * validFrom date. Example: born 1960-03-01 gives a limit of 2015-03-01; validFrom 2015-03-01
	 * is rejected, 2015-03-02 passes. Every other person group passes this check untouched.
	 */
	private void checkPersonGroupAgainstDateOfBirth() throws BusinessDomainException {
		switch (this.mInsurance.getPersonGroup()) {
		// The German comment below says group 103 may be used only for an employee aged at least
		// 55.
		case 103:
			// Personengruppe 103 darf nur bei einem mindestens 55jährigen Mitarbeiter verwendet werden.
			if (this.mEmployee != null) {
				Master master = null;
				try {
					// Master data is looked up for the insurance's effective and valid dates, so
					// the age is judged against the record in force at that time.
					master = this.mEmployee.getMaster(this.mInsurance.getEffectiveFrom(), this.mInsurance.getValidFrom());
                } catch (final ApplicationException ae) {
                        // Application exceptions are rethrown at once so that only business-domain
                        // failures reach the tolerance check below.
                        throw ae;
                } catch (final BusinessDomainException bde) {
					// will tolerate a missing master-data record!
					if (!FrameWorkExceptionMapper.isHistoryException(bde)) { throw bde; }
				}
				// When the history lookup failed and was tolerated, master stays null and the age
				// rule is skipped, so person group 103 is accepted without checking.
				if (master != null) {
					final Date dateOfBirth = master.getDateOfBirth();
					// A missing date of birth also skips the age check rather than failing it.
					if (null != dateOfBirth) {
						final VDate vDate = new VDate(dateOfBirth);
						// The limit is derived by adding 55 calendar years to the birth date
						// through VDate, not by counting days.
						final VDate newVDate = vDate.addYears(55);
						final Date plus55Yrs = newVDate.getDate();
						/* if validFrom equal plus55Yrs - exception has to be thrown! */
						if (!DateHelper.after(this.mInsurance.getValidFrom(), plus55Yrs)) {
							throw EmployeeExceptionMapper.makePersonGroupAndDateOfBirthDontCorrespondingDomainException();
						}
					}
				}
			}
			break;
		default: // ok!
		} // switch (getPersonGroup())
	} // checkPersonGroupAgainstDateOfBirth
	
} // public class InsuranceCheckUp
