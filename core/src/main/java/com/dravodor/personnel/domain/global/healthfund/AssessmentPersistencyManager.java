/*
 * Loads, saves and deletes the assessments of a health fund period through a DAO bean that is
 * looked up on each call. load returns 18 slots, and an assessment with serial number n goes into
 * index n-1. save copies an assessment into a new container, inserts or updates it, and writes the
 * stored id, version, timestamp and user back; DAO failures are rethrown as application
 * exceptions.
 */
package com.dravodor.personnel.domain.global.healthfund;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.global.healthfundtp.assessment.AssessmentContainer;
import com.dravodor.personnel.persistency.global.healthfundtp.assessment.IAssessmentDao;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Maps the assessments of a health fund period to and from ASSESSMENT_T (slot = serial number - 1). */
public class AssessmentPersistencyManager {

	/**
	 * The number of slots, which allows serial numbers 1 to 18.
	 */
	private static final int COUNT = 18;

	private static IAssessmentDao dao() {
		return (IAssessmentDao) UtilitiesManager.getApplicationContext().getBean("assessmentDao");
	}

	/** the assessments of the period with the given object id, at the slot of their serial number */
	static Assessment[] load(String oidHealthFundTP, HealthFundTP tp) {
		Assessment[] result = new Assessment[COUNT];
		AssessmentContainer[] rows;
		try {
			// Rows are selected by oidHealthFundTP alone; tp is only attached as the owner of each
			// result.
			rows = dao().getRows(new Order[] { Order.asc("serialnumber") }, Restrictions.eq("oidhealthfundtp", oidHealthFundTP));
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		for (AssessmentContainer c : rows) {
			int serial = c.serialnumber;
			Assessment a = new Assessment(c.getObjectid(), c.getVersion(), tp);
			a.setLastuser(c.getLastUserid());
			a.setTimestamp(c.getObjectTS());
			// The refundpcgenerale column holds the refund percentage.
			a.setData(c.assessmentkey, serial, c.submitpercentage, c.refundpcgenerale);
			// For example, serial 3 goes into index 2, while serial 0 or 19 is dropped without
			// notice. If two rows share a serial, the one read later overwrites the earlier one.
			if (serial >= 1 && serial <= COUNT) {
				result[serial - 1] = a;
			}
		}
		return result;
	}

	static void save(Assessment a) {
		AssessmentContainer c = dao().getInitializedInstance();
		c.setObjectid(a.getObjectid());
		c.setObjectTS(a.getTimestamp());
		c.setLastUserid(a.getLastuser());
		c.setVersion(a.getVersion());
		// An assessment with no period is stored with a null oidhealthfundtp.
		c.oidhealthfundtp = a.getHealthFundTP() == null ? null : a.getHealthFundTP().getObjectid();
		c.serialnumber = a.getSerialNumber();
		c.assessmentkey = a.getAssessmentKey();
		c.submitpercentage = a.getSubmitPercentage();
		c.refundpcgenerale = a.getRefundPercentage();
		try {
			// Inserts when the assessment is new, updates otherwise, under the current session's
			// user code.
			c = a.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		a.setObjectid(c.getObjectid());
		a.setVersion(c.getVersion());
		a.setTimestamp(c.getObjectTS());
		a.setLastuser(c.getLastUserid());
	}

	static void delete(Assessment a) {
		try {
			dao().delete(user(), a.getObjectid(), a.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
