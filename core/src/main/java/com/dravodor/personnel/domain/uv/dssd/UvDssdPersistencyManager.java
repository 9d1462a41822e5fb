/*
 * Converts between UvDssd objects and UvdssdContainer rows through a DAO bean named uvdssdDao.
 * query and load fill objects from rows with fill; save copies the object into an initialized
 * container with fillContainer, inserts or updates depending on isNew, and writes the DAO's
 * identity, version, last user and timestamp back. DAO exceptions are rethrown through
 * ExceptionMapper. Only the record's own columns are mapped: the DBGT blocks are neither read nor
 * written here and are fetched separately by UvDssd.getDbgts.
 */
package com.dravodor.personnel.domain.uv.dssd;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.deuvmessaging.AdviceStateEnum;
import com.dravodor.personnel.persistency.uv.uvdssd.UvdssdContainer;
import com.dravodor.personnel.persistency.uv.uvdssd.IUvdssdDao;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.AssignmentPCompanyAccidentInsuranceFund;
import com.dravodor.personnel.domain.global.accidentinsurancefund.AccidentInsuranceFundPersistencyManager;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.domain.deuvmessaging.basiccomponents.Dbap;
import com.dravodor.personnel.domain.uv.dsas.UvDsas;

/**
 * Maps UvDssd objects to rows of UVDSSD_T and back.
 */
public class UvDssdPersistencyManager implements IUvDssdPersistencyManager {
	/**
	 * Looked up by bean name on every call; this class has no fields.
	 */
	private static IUvdssdDao dao() {
		return UtilitiesManager.getApplicationContext().getBean("uvdssdDao", IUvdssdDao.class);
	}

	@Override
	public UvDssd[] query(Order[] order, Criterion filter, boolean readOnly) {
		UvdssdContainer[] rows;
		try {
			rows = dao().getRows(order, filter);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// One object per row with the caller's readOnly flag; an empty result gives an empty
		// array.
		UvDssd[] result = new UvDssd[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = new UvDssd(readOnly);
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
	public void load(UvDssd o) {
		UvdssdContainer c;
		try {
			c = dao().getRowByObjectID(o.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// A missing row raises a data-not-found error carrying the requested objectid.
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(o.getObjectid());
		}
		fill(o, c);
	}

	@Override
	public void save(UvDssd o) {
		// The container is built outside the try, so only errors from the session lookup and the
		// DAO write are converted.
		UvdssdContainer c = dao().getInitializedInstance();
		fillContainer(c, o);
		try {
			String user = SessionContext.getInstance().getSession().getUserCode();
			// isNew chooses insert or update, and the returned container replaces c so the
			// copied-back values come from the DAO.
			c = o.isNew() ? dao().insert(user, c) : dao().update(user, c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// The new version must reach the object because delete and the next update send it.
		o.setObjectid(c.getObjectid());
		o.setVersion(c.getVersion());
		o.setLastuser(c.getLastUserid());
		o.setTimestamp(c.getObjectTS());
	}

	@Override
	public void delete(UvDssd o) {
		try {
			// Deletes this record's row only; its DBGT rows are not touched here, and
			// UvDssd.destroyImpl destroys them itself.
			dao().delete(SessionContext.getInstance().getSession().getUserCode(), o.getObjectid(), o.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static void fill(UvDssd o, UvdssdContainer c) {
		o.setPCompany(c.oidpcompany == null ? null : PCompanyPersistencyManager.getPCompany(c.oidpcompany));
		// Company and fund are fetched through their own persistency managers for each row; a null
		// id gives a null reference.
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
		// Read as stored; a NULL column leaves the message null, so hasErrors reports false.
		o.setErrorMessage(c.errormessage);
		// The DSAS is rebuilt as a reference from its id alone.
		o.setUvDsas(c.oiduvdsas == null ? null : new UvDsas(c.oiduvdsas));
		o.setVersionsNr(c.versionsnr);
		o.setMnrgvon(c.mnrgvon);
		o.setMnrgbis(c.mnrgbis);
		o.setBeitragsmassstab(c.beitragsmassstab);
		o.setAnzGtst(c.anzgtst);
		// fill does not touch the cached DBGT array, so a record reloaded through load keeps
		// blocks it had already fetched.
		o.setObjectid(c.getObjectid());
		o.setVersion(c.getVersion());
		o.setLastuser(c.getLastUserid());
		o.setTimestamp(c.getObjectTS());
	}

	private static void fillContainer(UvdssdContainer c, UvDssd o) {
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
		// no error is stored as NULL (as the original database did with empty text): UvHelper.getMissingUvDsln looks for errormessage IS NULL
		c.errormessage = StringMapper.isNullString(o.getErrorMessage()) ? null : o.getErrorMessage();
		// The DSAS link is stored by objectid only, and no DSAS gives a null column.
		c.oiduvdsas = o.getUvDsas() == null ? null : o.getUvDsas().getObjectid();
		c.versionsnr = o.getVersionsNr();
		c.mnrgvon = o.getMnrgvon();
		c.mnrgbis = o.getMnrgbis();
		c.beitragsmassstab = o.getBeitragsmassstab();
		c.anzgtst = o.getAnzGtst();
		// Identity and version are copied so update receives them with the new column values.
		c.setObjectid(o.getObjectid());
		c.setVersion(o.getVersion());
		c.setLastUserid(o.getLastuser());
		c.setObjectTS(o.getTimestamp());
	}
}
