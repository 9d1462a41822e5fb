/*
 * Converts DEUVDsme records to and from DeuvdsmeContainer rows, using an IDeuvdsmeDao bean fetched
 * from the application context on every call. It handles only the record's own row: header fields,
 * MM flags and bookkeeping data. Block objects are left to their own managers, and DEUVDsme reads
 * them lazily. query and load build or refresh records through fill, and save writes through
 * fillContainer with an insert or an update chosen by isNew. delete removes a stored row by object
 * id and version. Each DAO exception is rethrown as an ExceptionMapper application exception.
 */
package com.dravodor.personnel.domain.deuv.deuvdsme;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.deuv.deuvdsme.DeuvdsmeContainer;
import com.dravodor.personnel.persistency.deuv.deuvdsme.IDeuvdsmeDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Maps DEUVDsme objects to rows of DEUVDSME_T and back.
 */
public class DEUVDsmePersistencyManager {
	/**
	 * Property names for Restrictions criteria, in the same way DEUVDsme filters the block
	 * managers on their OIDDEUVDSME.
	 */
	public static final String OBJECTID = "objectid";
	public static final String OIDDEUVACCOUNT = "oiddeuvaccount";

	private static IDeuvdsmeDao dao() {
		return UtilitiesManager.getApplicationContext().getBean("deuvdsmeDao", IDeuvdsmeDao.class);
	}

	/**
	 * An empty result gives an empty array.
	 */
	public static DEUVDsme[] query(Order[] order, Criterion filter, boolean readOnly) {
		DeuvdsmeContainer[] rows;
		try {
			rows = dao().getRows(order, filter);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		DEUVDsme[] result = new DEUVDsme[rows.length];
		for (int i = 0; i < rows.length; i++) {
			DeuvdsmeContainer c = rows[i];
			// The readOnly constructor leaves mBlocksLoaded false, so each record reads its blocks
			// only when one of them is first asked for.
			result[i] = new DEUVDsme(readOnly);
			fill(result[i], c);
		}
		return result;
	}

	/**
	 * Called from DEUVDsme.load. It overwrites every mapped field, including version and
	 * timestamp.
	 */
	public static void load(DEUVDsme o) {
		DeuvdsmeContainer c;
		try {
			c = dao().getRowByObjectID(o.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// A missing row raises the data-not-found exception carrying the record's object id.
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(o.getObjectid());
		}
		fill(o, c);
	}

	public static void save(DEUVDsme o) {
		// Starts from a fresh container each time, so every mapped column is written from the
		// record's current values.
		DeuvdsmeContainer c = dao().getInitializedInstance();
		fillContainer(c, o);
		try {
			String user = SessionContext.getInstance().getSession().getUserCode();
			// Insert for a record never stored, update otherwise, both in the name of the
			// session's user code.
			c = o.isNew() ? dao().insert(user, c) : dao().update(user, c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Takes over the id, version, last user and timestamp that the DAO returns, so a later
		// update or delete carries the version now stored.
		o.setObjectid(c.getObjectid());
		o.setVersion(c.getVersion());
		o.setLastuser(c.getLastUserid());
		o.setTimestamp(c.getObjectTS());
	}

	public static void delete(DEUVDsme o) {
		// A record never stored has no row, so no DAO call is made.
		if (o.isNew()) {
			return;
		}
		try {
			dao().delete(SessionContext.getInstance().getSession().getUserCode(), o.getObjectid(), o.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Sets only fields held in the record's own row. The block fields and mBlocksLoaded of o are
	 * left as they are.
	 */
	private static void fill(DEUVDsme o, DeuvdsmeContainer c) {
		// Sets only the stored account id; if an account object is already set on o,
		// getOidDEUVAccount still returns that object's id.
		o.setOidDEUVAccount(c.oiddeuvaccount);
		o.setBbnrAbsender(c.bbnrabsender);
		o.setBbnrEmpfaenger(c.bbnrempfaenger);
		o.setVersionsNr(c.versionsnr);
		o.setDatumErstellung(c.datumerstellung);
		o.setVersicherungsnr(c.versicherungsnr);
		o.setBbnrVerursacher(c.bbnrverursacher);
		o.setAzVerursacher(c.azverursacher);
		o.setBbnrKrankenkasse(c.bbnrkrankenkasse);
		o.setAzKrankenkasse(c.azkrankenkasse);
		o.setPersonengruppe(c.personengruppe);
		o.setAbgabegrund(c.abgabegrund);
		o.setStaat(c.staat);
		o.setMmMeldedaten(c.mmmeldedaten);
		o.setMmName(c.mmname);
		o.setMmGeburtsangaben(c.mmgeburtsangaben);
		o.setMmAnschrift(c.mmanschrift);
		o.setMmUvDaten(c.mmuvdaten);
		o.setMmKnappschaftSee(c.mmknappschaftsee);
		o.setMmSva(c.mmsva);
		o.setMmVergabeRueck(c.mmvergaberueck);
		o.setMmRueckGrv(c.mmrueckgrv);
		o.setMmSoDaten(c.mmsodaten);
		o.setStatuskennzeichen(c.statuskennzeichen);
		o.setMmKv(c.mmkv);
		o.setMmSteuerdaten(c.mmsteuerdaten);
		o.setProdId(c.prodid);
		o.setModId(c.modid);
		o.setDatensatzId(c.datensatzid);
		o.setDatensatzIdUrsprung(c.datensatzidursprung);
		o.setHauptbetriebsnummer(c.hauptbetriebsnummer);
		o.setMmBmDaten(c.mmbmdaten);
		o.setKennzkv(c.kennzkv);
		o.setMmEuDaten(c.mmeudaten);
		o.setObjectid(c.getObjectid());
		o.setVersion(c.getVersion());
		o.setLastuser(c.getLastUserid());
		o.setTimestamp(c.getObjectTS());
	}

	private static void fillContainer(DeuvdsmeContainer c, DEUVDsme o) {
		// Writes getOidDEUVAccount, so the attached account object's id is stored when one is set.
		c.oiddeuvaccount = o.getOidDEUVAccount();
		c.bbnrabsender = o.getBbnrAbsender();
		c.bbnrempfaenger = o.getBbnrEmpfaenger();
		c.versionsnr = o.getVersionsNr();
		c.datumerstellung = o.getDatumErstellung();
		c.versicherungsnr = o.getVersicherungsnr();
		c.bbnrverursacher = o.getBbnrVerursacher();
		c.azverursacher = o.getAzVerursacher();
		c.bbnrkrankenkasse = o.getBbnrKrankenkasse();
		c.azkrankenkasse = o.getAzKrankenkasse();
		c.personengruppe = o.getPersonengruppe();
		c.abgabegrund = o.getAbgabegrund();
		c.staat = o.getStaat();
		// The MM flags are written as held; attach and detach keep them in step with the blocks.
		c.mmmeldedaten = o.getMmMeldedaten();
		c.mmname = o.getMmName();
		c.mmgeburtsangaben = o.getMmGeburtsangaben();
		c.mmanschrift = o.getMmAnschrift();
		c.mmuvdaten = o.getMmUvDaten();
		c.mmknappschaftsee = o.getMmKnappschaftSee();
		c.mmsva = o.getMmSva();
		c.mmvergaberueck = o.getMmVergabeRueck();
		c.mmrueckgrv = o.getMmRueckGrv();
		c.mmsodaten = o.getMmSoDaten();
		c.statuskennzeichen = o.getStatuskennzeichen();
		c.mmkv = o.getMmKv();
		c.mmsteuerdaten = o.getMmSteuerdaten();
		c.prodid = o.getProdId();
		c.modid = o.getModId();
		c.datensatzid = o.getDatensatzId();
		c.datensatzidursprung = o.getDatensatzIdUrsprung();
		c.hauptbetriebsnummer = o.getHauptbetriebsnummer();
		c.mmbmdaten = o.getMmBmDaten();
		c.kennzkv = o.getKennzkv();
		c.mmeudaten = o.getMmEuDaten();
		c.setObjectid(o.getObjectid());
		c.setVersion(o.getVersion());
		c.setLastUserid(o.getLastuser());
		c.setObjectTS(o.getTimestamp());
	}
}
