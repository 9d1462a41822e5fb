/*
 * Converts DsakDbgd blocks to DeuvdsakdbgdContainer rows and back through the deuvdsakdbgdDao
 * bean, and is the manager that DsakDbgd reaches through DeuvDsakHelper. Reading a row also
 * resolves the owning DeuvDsak from its oid through the DSAK manager, and rebuilds the AG address
 * as a NameAddress from nine columns. Saving flattens the block into a fresh container and inserts
 * or updates it depending on isNew. It then copies the returned objectid, version, last user and
 * timestamp back onto the block.
 */
package com.dravodor.personnel.domain.deuv.dsak.dbgd;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.deuv.dsak.DeuvDsakHelper;
import com.dravodor.personnel.domain.deuvmessaging.basictypes.NameAddress;
import com.dravodor.personnel.persistency.deuv.deuvdsakdbgd.DeuvdsakdbgdContainer;
import com.dravodor.personnel.persistency.deuv.deuvdsakdbgd.IDeuvdsakdbgdDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Maps DsakDbgd objects to rows of DEUVDSAKDBGD_T (one row per block, pointing to its DSAK).
 */
public class DsakDbgdPersistencyManager implements IDsakDbgdPersistencyManager {
	/**
	 * This name matches the container field that holds the owning DSAK's objectid.
	 */
	public static final String OIDDEUVDSAK = "oiddeuvdsak";

	/**
	 * The DAO is fetched from the application context on each call.
	 */
	private static IDeuvdsakdbgdDao dao() {
		return UtilitiesManager.getApplicationContext().getBean("deuvdsakdbgdDao", IDeuvdsakdbgdDao.class);
	}

	/**
	 * The whole loop sits inside the try, so a failure while filling a block, such as in the
	 * parent lookup, is wrapped the same way as a DAO failure.
	 */
	@Override
	public DsakDbgd[] query(Order[] sort, Criterion filter, boolean readOnly) {
		try {
			DeuvdsakdbgdContainer[] rows = dao().getRows(sort, filter);
			DsakDbgd[] result = new DsakDbgd[rows.length];
			for (int i = 0; i < rows.length; i++) {
				result[i] = new DsakDbgd(readOnly);
				fill(result[i], rows[i]);
			}
			return result;
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	@Override
	public void load(DsakDbgd o) {
		DeuvdsakdbgdContainer c;
		try {
			c = dao().getRowByObjectID(o.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// A missing row raises data-not-found for the block's objectid.
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(o.getObjectid());
		}
		fill(o, c);
	}

	/**
	 * The session's user code is sent as the acting user. The returned container supplies the new
	 * version, which a later delete sends.
	 */
	@Override
	public void save(DsakDbgd o) {
		DeuvdsakdbgdContainer c = dao().getInitializedInstance();
		fillContainer(c, o);
		try {
			String user = SessionContext.getInstance().getSession().getUserCode();
			c = o.isNew() ? dao().insert(user, c) : dao().update(user, c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		o.setObjectid(c.getObjectid());
		o.setVersion(c.getVersion());
		o.setLastuser(c.getLastUserid());
		o.setTimestamp(c.getObjectTS());
	}

	/**
	 * Sends the block's objectid and version, as the block holds them, together with the session's
	 * user code.
	 */
	@Override
	public void delete(DsakDbgd o) {
		try {
			dao().delete(SessionContext.getInstance().getSession().getUserCode(), o.getObjectid(), o.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static void fill(DsakDbgd o, DeuvdsakdbgdContainer c) {
		// Each row costs one lookup of its parent DSAK by oid.
		o.setDeuvDsak(DeuvDsakHelper.getDeuvDsakPM().getDeuvDsak(c.oiddeuvdsak));
		o.setGueltigAb(c.dtga);
		o.setNameAP(c.nameap);
		o.setTelAP(c.telap);
		o.setEmailAP(c.emailap);
		// A NameAddress is always built, whatever the address columns hold.
		o.setNameAddressAG(new NameAddress(c.name1, c.name2, c.name3, c.plz, c.ort, c.str, c.hausnr, c.postfach, c.ldkz));
		o.setObjectid(c.getObjectid());
		o.setVersion(c.getVersion());
		o.setLastuser(c.getLastUserid());
		o.setTimestamp(c.getObjectTS());
	}

	private static void fillContainer(DeuvdsakdbgdContainer c, DsakDbgd o) {
		// The block must be bound to a DSAK, because its objectid becomes the parent key.
		c.oiddeuvdsak = o.getDeuvDsak().getObjectid();
		// The fixed DBGD tag is written here, but fill does not read it back.
		c.kennung = o.getKennung();
		c.dtga = o.getGueltigAb();
		c.nameap = o.getNameAP();
		c.telap = o.getTelAP();
		c.emailap = o.getEmailAP();
		NameAddress a = o.getNameAddressAG();
		// When there is no address, the nine address columns keep whatever getInitializedInstance
		// set.
		if (a != null) {
			c.name1 = a.getName1();
			c.name2 = a.getName2();
			c.name3 = a.getName3();
			c.plz = a.getPostleitzahl();
			c.ort = a.getOrt();
			c.str = a.getStrasse();
			c.hausnr = a.getHausnummer();
			c.postfach = a.getPostfach();
			c.ldkz = a.getLaenderKennz();
		}
		c.setObjectid(o.getObjectid());
		c.setVersion(o.getVersion());
		c.setLastUserid(o.getLastuser());
		c.setObjectTS(o.getTimestamp());
	}
}
