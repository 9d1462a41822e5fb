/*
 * Wraps a PCompany for the AAG refund. It reads the company's foundations, settings and health
 * fund assignments, passing VDate.getDateMax() as the first date argument and the day in question
 * as the second. The DEUV sender is fetched once and cached, but the sender's time-period data and
 * AAG contact are looked up again on each call. Refund percentages are found in two steps: first
 * the health fund assignment for the plant, or else the company, is resolved, then the assessment
 * with that assignment's serial number is searched in the fund's history at the day.
 */
package com.dravodor.personnel.domain.aag;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.assignments.pcompanyhealthfund.AssignmentPCompanyHealthFund;
import com.dravodor.personnel.domain.assignments.pcompanyhealthfund.AssignmentPCompanyHealthFundTP;
import com.dravodor.personnel.domain.deuvmessaging.DeuvHelper;
import com.dravodor.personnel.domain.deuvmessaging.basictypes.ContactPerson;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSenderTP;
import com.dravodor.personnel.domain.global.healthfund.Assessment;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.global.healthfund.HealthFundTP;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.foundations.CompanyFoundations;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.framework.basictypes.Communication;
import com.dravodor.personnel.framework.basictypes.PostalAddress;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.DateMapper;
import java.math.BigDecimal;
import java.util.Date;

/** The company of an AAG refund run: its DEUV sender, foundations and health fund assignments. */
public class AagCompany {
	/** The electronic AAG procedure is mandatory since 2011-01-01. */
	private static final Date AAG_START = DateMapper.toDate("2011-01-01");

	private final PCompany mPCompany;
	/**
	 * Filled by getDeuvSender on first use.
	 */
	private DEUVSender mDeuvSender;

	public AagCompany(PCompany pCompany) {
		mPCompany = pCompany;
	}

	public PCompany getPCompany() {
		return mPCompany;
	}

	private CompanyFoundations getFoundations() throws BusinessDomainException {
		// Both date arguments are VDate.getDateMax(), so the foundations are not read at any
		// payroll day.
		return mPCompany.getCompanyFoundations(VDate.getDateMax(), VDate.getDateMax());
	}

	public String getPCompanyName() throws BusinessDomainException {
		CompanyFoundations f = getFoundations();
		// Line breaks of the long description become spaces so the name stays on one line; without
		// foundations only the company key is returned.
		return f == null ? mPCompany.getPCompanyKey() : mPCompany.getPCompanyKey() + " " + f.getFoundations().getLongDescriptionWithNewLine().replaceAll("\\r?\\n", " ");
	}

	public DEUVSender getDeuvSender() throws BusinessDomainException {
		if (mDeuvSender == null) {
			// The check is on null, so a null result is fetched again on the next call.
			mDeuvSender = DeuvHelper.getDeuvSender(mPCompany);
		}
		return mDeuvSender;
	}

	private DEUVSenderTP getDeuvSenderTP() throws BusinessDomainException {
		return DeuvHelper.getDeuvSenderTP(mPCompany);
	}

	public String getDeuvSenderStdCompNo() throws BusinessDomainException {
		return DeuvHelper.getDeuvSenderStdCompNo(getDeuvSender());
	}

	private ContactPerson getContact() throws BusinessDomainException {
		// The contact person registered for AAG communication of the sender.
		return DeuvHelper.getCommunication(getDeuvSenderTP(), DeuvHelper.TypeOfCommunication.AAG);
	}

	public String getDeuvSenderPersonSex() throws BusinessDomainException {
		return getContact().getSex();
	}

	public Communication getCommunication() throws BusinessDomainException {
		return getContact().getCommunication();
	}

	public String getDeuvSenderNameLong() throws BusinessDomainException {
		Object name = getDeuvSenderTP().getNameWithNewLine();
		// Gives an empty string rather than null when the sender has no name.
		return name == null ? "" : name.toString();
	}

	public PostalAddress getDeuvSenderAddress() throws BusinessDomainException {
		return getDeuvSenderTP().getAddress();
	}

	public Date getCalculationStart() throws BusinessDomainException {
		return getFoundations().getCalculationStart();
	}

	public int getMonthsOfCalculation() throws BusinessDomainException {
		return getFoundations().getMonthsOfCalculation();
	}

	public Date getDateOfAagStart() {
		return AAG_START;
	}

	/** The company takes part in the U1 levy when its settings say it is assessable. */
	public boolean isAssessable(Date date) throws BusinessDomainException {
		// The settings are read at the given day.
		return mPCompany.getCompanySettings(VDate.getDateMax(), date).getSettings().getAssessable();
	}

	/** The assignment of the health fund to the plant (or else to the company) valid at the day. */
	public AssignmentPCompanyHealthFundTP getAssignmentPCompanyHealthFundTP(HealthFund healthFund, Plant plant, Date date)
			throws BusinessDomainException {
		// Keeps a company-wide assignment (one without a plant) as the fallback while the loop
		// looks for one made for the plant.
		AssignmentPCompanyHealthFundTP companyTP = null;
		for (AssignmentPCompanyHealthFund each : AssignmentPCompanyHealthFund.getAssignmentPCompanyHealthFund(mPCompany, healthFund)) {
			// Assignments without a time period valid at the day are ignored.
			AssignmentPCompanyHealthFundTP tp = each.getAssignmentPCompanyHealthFundTP(VDate.getDateMax(), date);
			if (tp == null) {
				continue;
			}
			Plant assigned = each.getPlant();
			// A plant match returns at once. Example: with assignments for plant P and for the
			// company, plant P gives P's period, while plant Q or no plant gives the company's
			// period.
			if (plant != null && assigned != null && plant.getObjectid().equals(assigned.getObjectid())) {
				return tp;
			}
			if (assigned == null) {
				// If several company-wide assignments are valid at the day, the last one in the
				// list wins.
				companyTP = tp;
			}
		}
		return companyTP;
	}

	public BigDecimal getErstattungsSatzU1(HealthFund healthFund, Plant plant, Date date) throws BusinessDomainException {
		AssignmentPCompanyHealthFundTP tp = getAssignmentPCompanyHealthFundTP(healthFund, plant, date);
		// Null when neither the plant nor the company has an assignment valid at the day;
		// otherwise the assignment's first assessment serial number is looked up under the key U1.
		return tp == null ? null : getRefundPercentage(healthFund, tp.getAssessment1(), "U1", date);
	}

	public BigDecimal getErstattungsSatzU2(HealthFund healthFund, Plant plant, Date date) throws BusinessDomainException {
		AssignmentPCompanyHealthFundTP tp = getAssignmentPCompanyHealthFundTP(healthFund, plant, date);
		return tp == null ? null : getRefundPercentage(healthFund, tp.getAssessment2(), "U2", date);
	}

	/** The refund percentage of the health fund's assessment with the given serial number. */
	private BigDecimal getRefundPercentage(HealthFund healthFund, int serialNumber, String key, Date date) throws BusinessDomainException {
		// The fund's history period at the day; without one there is no percentage.
		HealthFundTP hftp = healthFund.getHistory().getItem(date);
		if (hftp == null) {
			return null;
		}
		for (Assessment each : hftp.getAssessments()) {
			// the period keeps its assessments at the slots of their serial numbers; empty slots are null
			if (each == null) {
				continue;
			}
			Object serial = each.getSerialNumber();
			// Serial numbers are compared as text, so 1 matches whether it is stored as a number
			// or as "1". An assessment key, when present, must start with U1 or U2 as requested.
			if (serial != null && Integer.toString(serialNumber).equals(serial.toString())
					&& (each.getAssessmentKey() == null || each.getAssessmentKey().startsWith(key))) {
				Object percentage = each.getRefundPercentage();
				// The first matching assessment ends the search; a percentage that is not a
				// BigDecimal gives null.
				return percentage instanceof BigDecimal ? (BigDecimal) percentage : null;
			}
		}
		return null;
	}
}
