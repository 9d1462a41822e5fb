/*
 * Finds the ZVK assignment period in effect for a company, and optionally a plant, at a given
 * effective and valid date, and exposes the few row fields that are read. getAssignmentZVKTP
 * queries compzvktpDao for rows of that ZVK and company whose ranges contain both dates. It then
 * prefers the plant's own row over the company-wide row. The private constructor copies the chosen
 * row into fields that nothing changes afterwards.
 */
package com.dravodor.personnel.domain.assignments.pcompanyzvk;

import java.math.BigDecimal;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.global.recipient.Recipient;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.persistency.assignments.compzvktp.CompzvktpContainer;
import com.dravodor.personnel.persistency.assignments.compzvktp.ICompzvktpDao;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import java.util.Date;

/** One period of the assignment of a ZVK (supplementary pension fund) to a company or plant (COMPZVKTP_T), read-only. */
public class AssignmentPCompanyZVKTP {
	private Date mValidUntil;
	private boolean mCalculateAssessmZvk;
	private boolean mCalculateAddContZvk;
	private BigDecimal mMonthlyrecapitalisationAmount;

	/**
	 * the assignment period of the ZVK in effect at effective and valid at valid: the plant's own
	 * assignment when the plant has one, else the company's; null when neither is assigned
	 */
	public static AssignmentPCompanyZVKTP getAssignmentZVKTP(Recipient zvk, PCompany company, Plant plant, Date effective, Date valid) {
		// Both dates go into the criterion as DateMapper strings, and each range bound is
		// inclusive (le and ge).
		String e = DateMapper.toString(effective);
		String v = DateMapper.toString(valid);
		// zvk and company must not be null, because their object ids are read here.
		Criterion period = Restrictions.conjunction(new Criterion[] { Restrictions.eq("oidrecipient", zvk.getObjectid()),
				Restrictions.eq("oidpcompany", company.getObjectid()), Restrictions.le("effectivefrom", e), Restrictions.ge("effectiveuntil", e),
				Restrictions.le("validfrom", v), Restrictions.ge("validuntil", v) });
		CompzvktpContainer[] rows;
		try {
			ICompzvktpDao dao = (ICompzvktpDao) UtilitiesManager.getApplicationContext().getBean("compzvktpDao");
			rows = dao.getRows(null, period);
		} catch (Exception ex) {
			throw ExceptionMapper.makeApplicationException(ex);
		}
		CompzvktpContainer companyRow = null;
		for (CompzvktpContainer row : rows) {
			// A row with no plant is company-wide; if several match, the last one read wins.
			if (row.oidplant == null) {
				companyRow = row;
			} else if (plant != null && row.oidplant.equals(plant.getObjectid())) {
				return new AssignmentPCompanyZVKTP(row);
			}
		}
		return companyRow == null ? null : new AssignmentPCompanyZVKTP(companyRow);
	}

	private AssignmentPCompanyZVKTP(CompzvktpContainer c) {
		mValidUntil = DateMapper.toDate(c.validuntil);
		// Only the stored value "T" counts as true; any other value, null included, is false.
		mCalculateAssessmZvk = "T".equals(c.calculateassessmzvk);
		mCalculateAddContZvk = "T".equals(c.calculateaddcontzvk);
		mMonthlyrecapitalisationAmount = c.monthlyrecapamount;
	}

	public Date getValidUntil() {
		return mValidUntil;
	}

	public String getClassName() {
		return getClass().getName();
	}

	public boolean getCalculateAssessmZvk() {
		return mCalculateAssessmZvk;
	}

	public boolean getCalculateAddContZvk() {
		return mCalculateAddContZvk;
	}

	public BigDecimal getMonthlyrecapitalisationAmount() {
		return mMonthlyrecapitalisationAmount;
	}
}
