package com.dravodor.personnel.domain.global.deuv.sender;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.global.deuvsendertp.IDeuvsendertpDao;
import com.dravodor.personnel.persistency.global.deuvsendertp.DeuvsendertpContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Maps the periods of DEUVSender (DEUVSenderTP) to and from DEUVSENDERTP_T. */
public class DEUVSenderTPPersistencyManager {

	private static IDeuvsendertpDao dao() {
		return (IDeuvsendertpDao) UtilitiesManager.getApplicationContext().getBean("deuvsendertpDao");
	}

	/** the periods matching the criterion, each tied to its own DEUVSender (loaded on access) */
	public static DEUVSenderTP[] query(Order[] order, Criterion criterion) {
		return query(order, criterion, null);
	}

	/** the periods matching the criterion; root, when given, is the DEUVSender they belong to */
	static DEUVSenderTP[] query(Order[] order, Criterion criterion, DEUVSender root) {
		DeuvsendertpContainer[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		DEUVSenderTP[] result = new DEUVSenderTP[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = new DEUVSenderTP(rows[i].getObjectid(), rows[i].getVersion());
			fill(result[i], rows[i], root != null ? root : rows[i].oiddeuvsender == null ? null : new DEUVSender(rows[i].oiddeuvsender));
		}
		return result;
	}

	public static long getRowCount(Criterion criterion) {
		try {
			return dao().getRowCount(criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	public static void load(DEUVSenderTP bo) {
		DeuvsendertpContainer c;
		try {
			c = dao().getRowByObjectID(bo.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		fill(bo, c, c.oiddeuvsender == null ? null : new DEUVSender(c.oiddeuvsender));
	}

	private static void fill(DEUVSenderTP bo, DeuvsendertpContainer c, DEUVSender root) {
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		bo.setEffectiveFrom(c.effectivefrom);
		bo.setEffectiveUntil(c.effectiveuntil);
		bo.setValidFrom(c.validfrom);
		bo.setValidUntil(c.validuntil);
		bo.setData(root, c.stdcompanynumber, c.name, c.dateofadmission, c.dateofstartpension, c.dateofstartaag, "T".equals(c.declarationbybreak), "T".equals(c.serviceprovider), c.sex, c.sexkvdr, c.sexaag, c.sexeel, c.sexuv, c.sexeau);
	}

	public static void save(DEUVSenderTP bo) {
		DeuvsendertpContainer c = dao().getInitializedInstance();
		c.setObjectid(bo.getObjectid());
		c.setObjectTS(bo.getTimestamp());
		c.setLastUserid(bo.getLastuser());
		c.setVersion(bo.getVersion());
		c.oiddeuvsender = bo.getDEUVSender() == null ? null : bo.getDEUVSender().getObjectid();
		c.effectivefrom = bo.getEffectiveFrom();
		c.effectiveuntil = bo.getEffectiveUntil();
		c.validfrom = bo.getValidFrom();
		c.validuntil = bo.getValidUntil();
		c.stdcompanynumber = bo.getStdCompanyNumber();
		c.name = bo.getName();
		c.dateofadmission = bo.getDateOfAdmission();
		c.dateofstartpension = bo.getDateOfStartPension();
		c.dateofstartaag = bo.getDateOfStartAAG();
		c.declarationbybreak = bo.getDeclarationByBreak() ? "T" : "F";
		c.serviceprovider = bo.getServiceProvider() ? "T" : "F";
		c.sex = bo.getSex();
		c.sexkvdr = bo.getSexKVDR();
		c.sexaag = bo.getSexAAG();
		c.sexeel = bo.getSexEEL();
		c.sexuv = bo.getSexUV();
		c.sexeau = bo.getSexEAU();
		try {
			c = bo.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		bo.setObjectid(c.getObjectid());
		bo.setVersion(c.getVersion());
		bo.setTimestamp(c.getObjectTS());
		bo.setLastuser(c.getLastUserid());
	}

	public static void delete(DEUVSenderTP bo) {
		try {
			dao().delete(user(), bo.getObjectid(), bo.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
