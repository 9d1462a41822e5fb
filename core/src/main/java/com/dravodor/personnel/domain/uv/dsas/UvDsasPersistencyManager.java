/*
 * Converts UvDsas objects to and from UvdsasContainer rows, using the DAO bean "uvdsasDao" taken
 * from the application context on each call. Every DAO failure is wrapped through ExceptionMapper,
 * so callers see application exceptions only. When a row is read, its references to company, fund
 * and assignment are resolved from stored objectids, and the mmap flag decides whether the ap
 * columns become a DBAP block. When a record is saved, the same data is flattened back into a
 * fresh container. The identity, version, user and timestamp returned by the DAO are then copied
 * onto the object.
 */
package com.dravodor.personnel.domain.uv.dsas;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.deuvmessaging.AdviceStateEnum;
import com.dravodor.personnel.persistency.uv.uvdsas.UvdsasContainer;
import com.dravodor.personnel.persistency.uv.uvdsas.IUvdsasDao;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.AssignmentPCompanyAccidentInsuranceFundPersistencyManager;
import com.dravodor.personnel.domain.deuv.Deuv;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.global.accidentinsurancefund.AccidentInsuranceFundPersistencyManager;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.domain.deuvmessaging.basiccomponents.Dbap;
import com.dravodor.personnel.domain.uv.dsas.dbap.UvDsasDbap;

/**
 * Maps UvDsas objects to rows of UVDSAS_T and back.
 */
public class UvDsasPersistencyManager implements IUvDsasPersistencyManager {
	private static IUvdsasDao dao() {
		// Not cached, so each operation looks the bean up again in the application context.
		return UtilitiesManager.getApplicationContext().getBean("uvdsasDao", IUvdsasDao.class);
	}

	@Override
	public UvDsas[] query(Order[] order, Criterion filter, boolean readOnly) {
		UvdsasContainer[] rows;
		try {
			rows = dao().getRows(order, filter);
		} catch (Exception e) {
			// Any DAO exception, checked or not, becomes an application exception, and nothing is
			// filled.
			throw ExceptionMapper.makeApplicationException(e);
		}
		UvDsas[] result = new UvDsas[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// Each row gets a new object with the caller's read-only mode; an empty result gives
			// an empty array, not null.
			result[i] = new UvDsas(readOnly);
			fill(result[i], rows[i]);
		}
		return result;
	}

	@Override
	public boolean exist(Criterion filter) {
		try {
			return dao().exists(filter);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	@Override
	public void load(UvDsas o) {
		UvdsasContainer c;
		try {
			c = dao().getRowByObjectID(o.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (c == null) {
			// A null row means no record has this objectid, and the object is left unfilled.
			throw ExceptionMapper.makeDataNotFoundPersistencyException(o.getObjectid());
		}
		fill(o, c);
	}

	@Override
	public void save(UvDsas o) {
		// A fresh initialized container is filled from the object, so no values from an earlier
		// read are carried along.
		UvdsasContainer c = dao().getInitializedInstance();
		fillContainer(c, o);
		try {
			String user = SessionContext.getInstance().getSession().getUserCode();
			// isNew chooses insert or update, and the session's user code is recorded with the
			// change; the container the DAO returns replaces the one that was sent.
			c = o.isNew() ? dao().insert(user, c) : dao().update(user, c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// These values are copied back from the returned container, so later update and delete
		// calls send the objectid and version the DAO returned.
		o.setObjectid(c.getObjectid());
		o.setVersion(c.getVersion());
		o.setLastuser(c.getLastUserid());
		o.setTimestamp(c.getObjectTS());
	}

	@Override
	public void delete(UvDsas o) {
		try {
			// Only the objectid and version of the object are passed, together with the current
			// user code.
			dao().delete(SessionContext.getInstance().getSession().getUserCode(), o.getObjectid(), o.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static void fill(UvDsas o, UvdsasContainer c) {
		// A null foreign key gives a null reference; otherwise the company and the fund are
		// fetched through their own persistency managers.
		o.setPCompany(c.oidpcompany == null ? null : PCompanyPersistencyManager.getPCompany(c.oidpcompany));
		o.setAccidentInsuranceFund(c.oidaccidentins == null ? null : AccidentInsuranceFundPersistencyManager.getAccidentInsuranceFund(c.oidaccidentins));
		o.setBbnrab(c.bbnrab);
		o.setBbnrep(c.bbnrep);
		o.setEd(c.ed);
		o.setDatensatzId(c.datensatzid);
		o.setVorgangsId(c.vorgangsid);
		o.setJahr(c.jahr);
		o.setBbnruv(c.bbnruv);
		o.setMnr(c.mnr);
		o.setLfdNr(c.lfdnr);
		o.setBbnrlb(c.bbnrlb);
		o.setBbnras(c.bbnras);
		o.setErrorMessage(c.errormessage);
		o.setFehlerKennz(c.fehlerkennz);
		o.setFehlerAnz(c.fehleranz);
		o.setProdId(c.prodid);
		o.setModId(c.modid);
		o.setKennzst(c.kennzst);
		// Flags are stored as text and the advice state as an int, each converted back through its
		// mapper.
		o.setTransmitted(BooleanMapper.toBoolean(c.transmitted));
		o.setCurrentFileNumber(c.currentfilenumber);
		o.setCanceled(c.canceled);
		o.setAdviceState(AdviceStateEnum.toAdviceStateEnum(c.advicestate));
		o.setMnrpin(c.mnrpin);
		o.setValidFrom(c.validfrom);
		o.setValidUntil(c.validuntil);
		// The assignment is found by a query on its objectid and reduced to one object with
		// Deuv.checkDistinct.
		o.setAssignmentPCompanyAIF(c.oidcompaccins == null ? null : Deuv.checkDistinct(AssignmentPCompanyAccidentInsuranceFundPersistencyManager.query(null, Restrictions.eq("objectid", c.oidcompaccins))));
		o.setUnrs(c.unrs);
		o.setAfgrund(c.afgrund);
		o.setMaster(BooleanMapper.toBoolean(c.ismaster));
		// The mmap flag alone decides whether the ap columns become a DBAP block. When it is
		// false, the block is set to null, so an object that is refilled loses any earlier block.
		if (BooleanMapper.toBoolean(c.mmap)) {
			Dbap d = new Dbap();
			d.setAnrap(c.apanrap);
			d.setNameap(c.apnameap);
			d.setTelap(c.aptelap);
			d.setFaxap(c.apfaxap);
			d.setEmailap(c.apemailap);
			d.setName1(c.apname1);
			d.setName2(c.apname2);
			d.setName3(c.apname3);
			d.setPlz(c.applz);
			d.setOrt(c.aport);
			d.setStrasse(c.apstrasse);
			d.setHausnr(c.aphausnr);
			o.setDbap(new UvDsasDbap());
			o.getDbap().setDbapData(d);
		} else {
			o.setDbap(null);
		}
		// The technical fields are set last, after all setters have run.
		o.setObjectid(c.getObjectid());
		o.setVersion(c.getVersion());
		o.setLastuser(c.getLastUserid());
		o.setTimestamp(c.getObjectTS());
	}

	private static void fillContainer(UvdsasContainer c, UvDsas o) {
		// References are stored as objectids; a null reference becomes a null column.
		c.oidpcompany = o.getPCompany() == null ? null : o.getPCompany().getObjectid();
		c.oidaccidentins = o.getAccidentInsuranceFund() == null ? null : o.getAccidentInsuranceFund().getObjectid();
		c.bbnrab = o.getBbnrab();
		c.bbnrep = o.getBbnrep();
		c.ed = o.getEd();
		c.datensatzid = o.getDatensatzId();
		c.vorgangsid = o.getVorgangsId();
		c.jahr = o.getJahr();
		c.bbnruv = o.getBbnruv();
		c.mnr = o.getMnr();
		c.lfdnr = o.getLfdNr();
		c.bbnrlb = o.getBbnrlb();
		c.bbnras = o.getBbnras();
		// no error is stored as NULL (as the original database did with empty text): UvsddReceive looks for ERRORMESSAGE IS NULL
		c.errormessage = StringMapper.isNullString(o.getErrorMessage()) ? null : o.getErrorMessage();
		c.fehlerkennz = o.getFehlerKennz();
		c.fehleranz = o.getFehlerAnz();
		c.prodid = o.getProdId();
		c.modid = o.getModId();
		c.kennzst = o.getKennzst();
		c.transmitted = BooleanMapper.toString(o.getTransmitted());
		c.currentfilenumber = o.getCurrentFileNumber();
		c.canceled = o.getCanceled();
		c.advicestate = AdviceStateEnum.toInt(o.getAdviceState());
		c.mnrpin = o.getMnrpin();
		c.validfrom = o.getValidFrom();
		c.validuntil = o.getValidUntil();
		c.oidcompaccins = o.getAssignmentPCompanyAIF() == null ? null : o.getAssignmentPCompanyAIF().getObjectid();
		c.unrs = o.getUnrs();
		c.afgrund = o.getAfgrund();
		c.ismaster = BooleanMapper.toString(o.isMaster());
		// mmap is true only when both the block and its data exist. A block without data is stored
		// as no block, and its ap columns keep the values of the initialized container.
		Dbap d = o.getDbap() == null ? null : o.getDbap().getDbapData();
		c.mmap = BooleanMapper.toString(d != null);
		if (d != null) {
			c.apanrap = d.getAnrap();
			c.apnameap = d.getNameap();
			c.aptelap = d.getTelap();
			c.apfaxap = d.getFaxap();
			c.apemailap = d.getEmailap();
			c.apname1 = d.getName1();
			c.apname2 = d.getName2();
			c.apname3 = d.getName3();
			c.applz = d.getPlz();
			c.aport = d.getOrt();
			c.apstrasse = d.getStrasse();
			c.aphausnr = d.getHausnr();
		}
		// The object's identity and version go into the container, which the update path in save
		// relies on.
		c.setObjectid(o.getObjectid());
		c.setVersion(o.getVersion());
		c.setLastUserid(o.getLastuser());
		c.setObjectTS(o.getTimestamp());
	}
}
