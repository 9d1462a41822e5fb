/*
 * Copies InsuranceDsbn objects field by field to and from the DAO's containers, and turns each
 * exception from a DAO call into an application exception. query and load read rows and hand each
 * one to fill, which sets the business fields and rebuilds the company and plant references from
 * their ids. save copies the same fields the other way, inserts or updates under the session
 * user's code, and then writes the stored id, version, last user and time stamp back into the
 * object. delete removes a row by its id and version.
 */
package com.dravodor.personnel.domain.employee.paymentofcontributions.insurancedsbn;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.persistency.employee.insurancedsbn.IInsurancedsbnDao;
import com.dravodor.personnel.persistency.employee.insurancedsbn.InsurancedsbnContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Maps {@link InsuranceDsbn} to and from its rows in INSURANCEDSBN_T. */
public class InsuranceDsbnPersistencyManager {

	/**
	 * The DAO is fetched from the application context on every call and is not kept in a field, so
	 * the class needs no context when it loads.
	 */
	private static IInsurancedsbnDao getDao() {
		return UtilitiesManager.getBean("insurancedsbnDao", IInsurancedsbnDao.class);
	}

	public static InsuranceDsbn[] query(Order[] sort, Criterion filter) {
		// Only the DAO call is inside the try, so an exception thrown while building or filling
		// the objects below is not mapped.
		InsurancedsbnContainer[] rows;
		try {
			rows = getDao().getRows(sort, filter);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// The array has one object per row, in the order the DAO returns them under the given
		// sort; no rows gives an empty array, not null.
		InsuranceDsbn[] result = new InsuranceDsbn[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// Id and version come from the row through the constructor, because fill copies
			// neither of them.
			result[i] = new InsuranceDsbn(rows[i].getObjectid(), rows[i].getVersion());
			fill(result[i], rows[i]);
		}
		return result;
	}

	public static void load(InsuranceDsbn x) {
		InsurancedsbnContainer c;
		try {
			// The object must already carry its id; fill keeps that id and leaves the version as
			// the object has it.
			c = getDao().getRowByObjectID(x.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// A missing row becomes a data-not-found exception, and x is not filled at all.
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(x.getObjectid());
		}
		fill(x, c);
	}

	public static void save(InsuranceDsbn x) {
		// Starts from the DAO's initialized container, so any column not assigned below keeps
		// whatever that instance holds.
		InsurancedsbnContainer c = getDao().getInitializedInstance();
		// Id and version are passed as the object holds them; isNew decides further down whether
		// the row is inserted or updated, not these values.
		c.setObjectid(x.getObjectid());
		c.setVersion(x.getVersion());
		// Only the ids of the company and the plant are stored; a missing reference becomes a null
		// column.
		c.oidpcompany = x.getPcompany() == null ? null : x.getPcompany().getObjectid();
		c.oidplant = x.getPlant() == null ? null : x.getPlant().getObjectid();
		// Column bbnrabs takes getBbnrMandant here, and fill reads it back into setBbnrMandant, so
		// any change must be made in both places.
		c.bbnrabs = x.getBbnrMandant();
		c.bbnrkk = x.getBbnrkk();
		c.zrbeg = x.getZrbeg();
		c.zrend = x.getZrend();
		c.kvbeitr1 = x.getKvbeitr1();
		c.kvbeitr3 = x.getKvbeitr3();
		c.pvbeitr = x.getPvbeitr();
		c.rvbeitr1 = x.getRvbeitr1();
		c.zbp = x.getZbp();
		c.avbeitr1 = x.getAvbeitr1();
		c.rvbeitr3 = x.getRvbeitr3();
		c.insgu = x.getInsgu();
		c.avbeitr2 = x.getAvbeitr2();
		c.u1 = x.getU1();
		c.u2 = x.getU2();
		c.kvbeitr6 = x.getKvbeitr6();
		c.rvbeitr5 = x.getRvbeitr5();
		c.kvbeitrf = x.getKvbeitrf();
		c.pvbeitrf = x.getPvbeitrf();
		c.erstaag = x.getErstaag();
		c.zbf = x.getZbf();
		c.beitr2 = x.getBeitr2();
		c.beitr3 = x.getBeitr3();
		c.summ = x.getSumm();
		c.beitrsa = x.getBeitrsa();
		c.beitrsh = x.getBeitrsh();
		c.kennzrk = x.getKennzrk();
		c.beitr = x.getBeitr();
		c.stnr = x.getStnr();
		c.kv1schaetz = x.getKv1schaetz();
		c.kv3schaetz = x.getKv3schaetz();
		c.pvschaetz = x.getPvschaetz();
		c.rv1schaetz = x.getRv1schaetz();
		c.zbpschaetz = x.getZbpschaetz();
		c.av1schaetz = x.getAv1schaetz();
		c.rv3schaetz = x.getRv3schaetz();
		c.insgschaetz = x.getInsgschaetz();
		c.av2scaetz = x.getAv2scaetz();
		c.u1schaetz = x.getU1schaetz();
		c.u2schaetz = x.getU2schaetz();
		c.kv6schaetz = x.getKv6schaetz();
		c.rv5schaetz = x.getRv5schaetz();
		c.kvfschaetz = x.getKvfschaetz();
		c.pvfschaetz = x.getPvfschaetz();
		c.zbfschaetz = x.getZbfschaetz();
		c.beitr2schaetz = x.getBeitr2schaetz();
		c.beitr3schaetz = x.getBeitr3schaetz();
		c.beitrschaetz = x.getBeitrschaetz();
		c.kv1rest = x.getKv1rest();
		c.kv3rest = x.getKv3rest();
		c.pvrest = x.getPvrest();
		c.rv1rest = x.getRv1rest();
		c.zbprest = x.getZbprest();
		c.av1rest = x.getAv1rest();
		c.rv3rest = x.getRv3rest();
		c.insgrest = x.getInsgrest();
		c.av2rest = x.getAv2rest();
		c.u1rest = x.getU1rest();
		c.u2rest = x.getU2rest();
		c.kv6rest = x.getKv6rest();
		c.rv5rest = x.getRv5rest();
		c.kvfrest = x.getKvfrest();
		c.pvfrest = x.getPvfrest();
		c.zbfrest = x.getZbfrest();
		c.beitr2rest = x.getBeitr2rest();
		c.beitr3rest = x.getBeitr3rest();
		c.beitrrest = x.getBeitrrest();
		// The user code is read outside the try, so an exception from the session is not mapped
		// like the DAO errors.
		String user = SessionContext.getInstance().getSession().getUserCode();
		try {
			// isNew chooses insert or update, and the container the DAO returns replaces c, so the
			// values copied back below are the ones stored.
			c = x.isNew() ? getDao().insert(user, c) : getDao().update(user, c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Copying id and version back means a later save or delete of the same object works on the
		// row it now has.
		x.setObjectid(c.getObjectid());
		x.setVersion(c.getVersion());
		x.setLastuser(c.getLastUserid());
		x.setTimestamp(c.getObjectTS());
	}

	public static void delete(InsuranceDsbn x) {
		try {
			// The object's version is passed with the delete, just as it is with an update.
			getDao().delete(SessionContext.getInstance().getSession().getUserCode(), x.getObjectid(), x.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Sets each business field of x from the row; id, version, last user and time stamp stay as x
	 * already has them.
	 */
	private static void fill(InsuranceDsbn x, InsurancedsbnContainer c) {
		// Company and plant are built from the id alone, and are null when the column is null.
		x.setPcompany(c.oidpcompany == null ? null : new PCompany(c.oidpcompany));
		x.setPlant(c.oidplant == null ? null : new Plant(c.oidplant));
		x.setBbnrMandant(c.bbnrabs);
		x.setBbnrkk(c.bbnrkk);
		x.setZrbeg(c.zrbeg);
		x.setZrend(c.zrend);
		x.setKvbeitr1(c.kvbeitr1);
		x.setKvbeitr3(c.kvbeitr3);
		x.setPvbeitr(c.pvbeitr);
		x.setRvbeitr1(c.rvbeitr1);
		x.setZbp(c.zbp);
		x.setAvbeitr1(c.avbeitr1);
		x.setRvbeitr3(c.rvbeitr3);
		x.setInsgu(c.insgu);
		x.setAvbeitr2(c.avbeitr2);
		x.setU1(c.u1);
		x.setU2(c.u2);
		x.setKvbeitr6(c.kvbeitr6);
		x.setRvbeitr5(c.rvbeitr5);
		x.setKvbeitrf(c.kvbeitrf);
		x.setPvbeitrf(c.pvbeitrf);
		x.setErstaag(c.erstaag);
		x.setZbf(c.zbf);
		x.setBeitr2(c.beitr2);
		x.setBeitr3(c.beitr3);
		x.setSumm(c.summ);
		x.setBeitrsa(c.beitrsa);
		x.setBeitrsh(c.beitrsh);
		x.setKennzrk(c.kennzrk);
		x.setBeitr(c.beitr);
		x.setStnr(c.stnr);
		x.setKv1schaetz(c.kv1schaetz);
		x.setKv3schaetz(c.kv3schaetz);
		x.setPvschaetz(c.pvschaetz);
		x.setRv1schaetz(c.rv1schaetz);
		x.setZbpschaetz(c.zbpschaetz);
		x.setAv1schaetz(c.av1schaetz);
		x.setRv3schaetz(c.rv3schaetz);
		x.setInsgschaetz(c.insgschaetz);
		x.setAv2scaetz(c.av2scaetz);
		x.setU1schaetz(c.u1schaetz);
		x.setU2schaetz(c.u2schaetz);
		x.setKv6schaetz(c.kv6schaetz);
		x.setRv5schaetz(c.rv5schaetz);
		x.setKvfschaetz(c.kvfschaetz);
		x.setPvfschaetz(c.pvfschaetz);
		x.setZbfschaetz(c.zbfschaetz);
		x.setBeitr2schaetz(c.beitr2schaetz);
		x.setBeitr3schaetz(c.beitr3schaetz);
		x.setBeitrschaetz(c.beitrschaetz);
		x.setKv1rest(c.kv1rest);
		x.setKv3rest(c.kv3rest);
		x.setPvrest(c.pvrest);
		x.setRv1rest(c.rv1rest);
		x.setZbprest(c.zbprest);
		x.setAv1rest(c.av1rest);
		x.setRv3rest(c.rv3rest);
		x.setInsgrest(c.insgrest);
		x.setAv2rest(c.av2rest);
		x.setU1rest(c.u1rest);
		x.setU2rest(c.u2rest);
		x.setKv6rest(c.kv6rest);
		x.setRv5rest(c.rv5rest);
		x.setKvfrest(c.kvfrest);
		x.setPvfrest(c.pvfrest);
		x.setZbfrest(c.zbfrest);
		x.setBeitr2rest(c.beitr2rest);
		x.setBeitr3rest(c.beitr3rest);
		x.setBeitrrest(c.beitrrest);
	}
}
