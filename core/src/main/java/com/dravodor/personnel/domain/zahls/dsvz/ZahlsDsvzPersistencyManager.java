/*
 * Reads and writes ZahlsDsvz records through the zahlsdsvz DAO, which is looked up by name in the
 * application context on every call. load fetches a row by object id and copies it in through
 * fill. save copies the record into a new container and inserts or updates it under the session
 * user. delete removes the row by id and version. DAO failures are rethrown as application
 * exceptions through ExceptionMapper.
 */
package com.dravodor.personnel.domain.zahls.dsvz;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.zahls.zahlsdsvz.IZahlsdsvzDao;
import com.dravodor.personnel.persistency.zahls.zahlsdsvz.ZahlsdsvzContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Maps DSVZ records to and from ZAHLSDSVZ_T. */
public class ZahlsDsvzPersistencyManager {
	private static IZahlsdsvzDao dao() {
		return UtilitiesManager.getApplicationContext().getBean("zahlsdsvzDao", IZahlsdsvzDao.class);
	}

	public static void load(ZahlsDsvz x) {
		ZahlsdsvzContainer c;
		try {
			c = dao().getRowByObjectID(x.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(x.getObjectid());
		}
		fill(x, c);
	}

	public static void save(ZahlsDsvz x) {
		x.requireLoaded();
		ZahlsdsvzContainer c = dao().getInitializedInstance();
		c.setObjectid(x.getObjectid());
		c.setVersion(x.getVersion());
		// KENNUNG and VERFAHREN are written from the class constants, not from the record, and
		// fill does not read them back.
		c.kennung = ZahlsDsvz.KENNUNG;
		c.verfahren = ZahlsDsvz.VERFAHREN;
		c.bbnrabsender = x.getBbnrAbsender();
		c.bbnrempfaenger = x.getBbnrEmpfaenger();
		c.versionsnr = x.getVersionsNr();
		c.ed = x.getDatumErstellung();
		c.datensatzid = x.getDatenSatzId();
		c.zahlnummer = x.getZahlNummer();
		c.kvnr = x.getKvnr();
		c.azvu = x.getAzVu();
		c.grund = x.getGrund();
		c.beginn = x.getBeginn();
		c.ende = x.getEnde();
		// Stored as T or F, and fill maps only T to true.
		c.kapitalleistung = x.isKapitalleistung() ? "T" : "F";
		c.name = x.getName();
		c.vorname = x.getVorname();
		c.gebdatum = x.getGebDatum();
		try {
			String user = SessionContext.getInstance().getSession().getUserCode();
			c = x.isNew() ? dao().insert(user, c) : dao().update(user, c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// The id, version, last user and timestamp returned by the DAO are copied back so that a
		// later update or delete uses them.
		x.setObjectid(c.getObjectid());
		x.setVersion(c.getVersion());
		x.setLastuser(c.getLastUserid());
		x.setTimestamp(c.getObjectTS());
	}

	public static void delete(ZahlsDsvz x) {
		try {
			// The version goes to the DAO together with the object id.
			dao().delete(SessionContext.getInstance().getSession().getUserCode(), x.getObjectid(), x.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static void fill(ZahlsDsvz x, ZahlsdsvzContainer c) {
		x.setObjectid(c.getObjectid());
		x.setVersion(c.getVersion());
		x.setLastuser(c.getLastUserid());
		x.setTimestamp(c.getObjectTS());
		x.setBbnrAbsender(c.bbnrabsender);
		x.setBbnrEmpfaenger(c.bbnrempfaenger);
		x.setVersionsNr(c.versionsnr);
		x.setDatumErstellung(c.ed);
		x.setDatenSatzId(c.datensatzid);
		x.setZahlNummer(c.zahlnummer);
		x.setKvnr(c.kvnr);
		x.setAzVu(c.azvu);
		x.setGrund(c.grund);
		x.setBeginn(c.beginn);
		x.setEnde(c.ende);
		x.setKapitalleistung("T".equals(c.kapitalleistung));
		x.setName(c.name);
		x.setVorname(c.vorname);
		x.setGebDatum(c.gebdatum);
	}
}
