/*
 * Moves DEUVDsbd records, including the DBPA block, between objects and DEUVDSBD_T rows through a
 * DAO bean looked up on every call. fill converts the stored columns into object values: it
 * resolves sender and recipient ids, maps flag strings through BooleanMapper, and reads the advice
 * state from RESERVE. fillContainer does the reverse and also writes the constant Kennung and
 * Verfahren. load, save and delete are package-private and serve DEUVDsbd's persistence hooks,
 * while query is public. Every DAO exception is rethrown through ExceptionMapper.
 */
package com.dravodor.personnel.domain.deuv.deuvdsbd;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.deuv.deuvdbpa.DeuvDbpa;
import com.dravodor.personnel.domain.deuvmessaging.AdviceStateEnum;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.persistency.deuv.deuvdsbd.DeuvdsbdContainer;
import com.dravodor.personnel.persistency.deuv.deuvdsbd.IDeuvdsbdDao;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Maps DEUVDsbd (with its DBPA block) to rows of DEUVDSBD_T and back.
 */
public class DEUVDsbdPersistencyManager {

	private static IDeuvdsbdDao dao() {
		return UtilitiesManager.getApplicationContext().getBean("deuvdsbdDao", IDeuvdsbdDao.class);
	}

	/**
	 * Builds one readOnly-flagged record per row, in DAO order; no rows gives an empty array.
	 */
	public static DEUVDsbd[] query(Order[] orders, Criterion criterion, boolean readOnly) {
		DeuvdsbdContainer[] rows;
		try {
			rows = dao().getRows(orders, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		DEUVDsbd[] result = new DEUVDsbd[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = new DEUVDsbd(readOnly);
			fill(result[i], rows[i]);
		}
		return result;
	}

	static void load(DEUVDsbd o) {
		DeuvdsbdContainer c;
		try {
			c = dao().getRowByObjectID(o.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// An object id with no row is reported as data not found.
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(o.getObjectid());
		}
		fill(o, c);
	}

	static void save(DEUVDsbd o) {
		// Starts from the DAO's initialized container, so the PA columns keep their initial values
		// when the record has no DBPA block.
		DeuvdsbdContainer c = dao().getInitializedInstance();
		fillContainer(c, o);
		try {
			String user = SessionContext.getInstance().getSession().getUserCode();
			// isNew chooses insert or update; identity and versioning are then copied back from
			// the DAO's result.
			c = o.isNew() ? dao().insert(user, c) : dao().update(user, c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		o.setObjectid(c.getObjectid());
		o.setVersion(c.getVersion());
		o.setLastuser(c.getLastUserid());
		o.setTimestamp(c.getObjectTS());
	}

	static void delete(DEUVDsbd o) {
		// A record that was never stored has no row, so delete does nothing.
		if (o.isNew()) {
			return;
		}
		try {
			dao().delete(SessionContext.getInstance().getSession().getUserCode(), o.getObjectid(), o.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static void fill(DEUVDsbd o, DeuvdsbdContainer c) {
		// A null id means no sender; otherwise the sender is looked up by its object id when the
		// row is read.
		o.setDEUVSender(c.oiddeuvsender == null ? null : DEUVSender.getDEUVSender(c.oiddeuvsender));
		o.setDEUVRecipient(c.oiddeuvrecipient == null ? null : DEUVRecipient.getDEUVRecipient(c.oiddeuvrecipient));
		o.setTransmitted(BooleanMapper.toBoolean(c.transmitted));
		// A null RESERVE falls back to AUFGEBAUT, which matches the field's default for new
		// records.
		o.setAdviceState(c.reserve == null ? AdviceStateEnum.AUFGEBAUT : AdviceStateEnum.toAdviceStateEnum(c.reserve));
		o.setCurrentFileNumber(c.currentfilenumber);
		o.setErrorMessage(c.errormessage);
		o.setWarning(c.warning);
		o.setBbnrAbsender(c.bbnrabsender);
		o.setBbnrEmpfaenger(c.bbnrempfaenger);
		// This replaces the default "01" with the stored value, which may be null.
		o.setVersionNr(c.versionsnr);
		o.setDatumErstellung(c.datumerstellung);
		o.setBbnrBeschBetrieb(c.bbnrbetriebsstaett);
		o.setDatumEreignis(c.datumereignis);
		o.setBbnrAbrstelle(c.bbnrabrstelle);
		o.setAbgabegrund(c.abgabegrund);
		o.setName1(c.name1);
		o.setName2(c.name2);
		o.setName3(c.name3);
		o.setPostleitzahl(c.postleitzahl);
		o.setOrt(c.ort);
		o.setStrasse(c.strasse);
		o.setHausnummer(c.hausnummer);
		o.setRechtsform(c.rechtsform);
		o.setRechtsformergaenzung(c.rechtsformergae);
		o.setKennzBeendigung(c.kennzbeendigung);
		o.setNameAP(c.nameap);
		o.setTelefonAP(c.telefonap);
		o.setEmailAP(c.emailap);
		o.setAzVerursacher(c.azverursacher);
		o.setDatensatzId(c.datensatzid);
		o.setKennzName(c.kennzname);
		o.setKennzAnschrift(c.kennzanschrift);
		o.setKennzAP(c.kennzap);
		o.setKennzunrs(c.kennzunrs);
		o.setProdId(c.prodid);
		o.setModId(c.modid);
		o.setUnrs(c.unrs);
		o.setMainUnrs(BooleanMapper.toBoolean(c.mainunrs));
		// The MMPA flag decides whether a block is built; when it is false the PA columns are
		// ignored and the record gets null.
		DeuvDbpa dbpa = null;
		if (BooleanMapper.toBoolean(c.mmpa)) {
			dbpa = new DeuvDbpa();
			dbpa.setKennzLoeschenPa(c.pakennzloeschen);
			dbpa.setArtPostanschrift(c.paart);
			dbpa.setName1(c.paname1);
			dbpa.setName2(c.paname2);
			dbpa.setName3(c.paname3);
			dbpa.setPostleitzahl(c.papostleitzahl);
			dbpa.setOrt(c.paort);
			dbpa.setStrasse(c.pastrasse);
			dbpa.setHausnummer(c.pahausnummer);
			dbpa.setPlzpostfach(c.paplzpostfach);
			dbpa.setPostfach(c.papostfach);
			dbpa.setLaenderkennzeichen(c.palaenderkennz);
		}
		// Always set, so a reloaded record drops any DBPA block it held before.
		o.setDbpa(dbpa);
		// Identity and versioning come last, after the data fields.
		o.setObjectid(c.getObjectid());
		o.setVersion(c.getVersion());
		o.setLastuser(c.getLastUserid());
		o.setTimestamp(c.getObjectTS());
	}

	private static void fillContainer(DeuvdsbdContainer c, DEUVDsbd o) {
		// Only the object ids of sender and recipient are stored; null objects give null ids.
		c.oiddeuvsender = o.getDEUVSender() == null ? null : o.getDEUVSender().getObjectid();
		c.oiddeuvrecipient = o.getDEUVRecipient() == null ? null : o.getDEUVRecipient().getObjectid();
		c.transmitted = BooleanMapper.toString(o.getTransmitted());
		// The advice state goes into the RESERVE column, which fill reads back into the enum.
		c.reserve = AdviceStateEnum.toDBString(o.getAdviceState());
		c.currentfilenumber = o.getCurrentFileNumber();
		c.errormessage = o.getErrorMessage();
		c.warning = o.getWarning();
		// These two come from DEUVDsbd's constants, not from stored fields.
		c.kennung = o.getKennung();
		c.verfahren = o.getVerfahren();
		c.bbnrabsender = o.getBbnrAbsender();
		c.bbnrempfaenger = o.getBbnrEmpfaenger();
		c.versionsnr = o.getVersionNr();
		c.datumerstellung = o.getDatumErstellung();
		c.bbnrbetriebsstaett = o.getBbnrBeschBetrieb();
		c.datumereignis = o.getDatumEreignis();
		c.bbnrabrstelle = o.getBbnrAbrstelle();
		c.abgabegrund = o.getAbgabegrund();
		c.name1 = o.getName1();
		c.name2 = o.getName2();
		c.name3 = o.getName3();
		c.postleitzahl = o.getPostleitzahl();
		c.ort = o.getOrt();
		c.strasse = o.getStrasse();
		c.hausnummer = o.getHausnummer();
		c.rechtsform = o.getRechtsform();
		c.rechtsformergae = o.getRechtsformergaenzung();
		c.kennzbeendigung = o.getKennzBeendigung();
		c.nameap = o.getNameAP();
		c.telefonap = o.getTelefonAP();
		c.emailap = o.getEmailAP();
		c.azverursacher = o.getAzVerursacher();
		c.datensatzid = o.getDatensatzId();
		c.kennzname = o.getKennzName();
		c.kennzanschrift = o.getKennzAnschrift();
		c.kennzap = o.getKennzAP();
		c.kennzunrs = o.getKennzunrs();
		c.prodid = o.getProdId();
		c.modid = o.getModId();
		c.unrs = o.getUnrs();
		c.mainunrs = BooleanMapper.toString(o.isMainUnrs());
		DeuvDbpa dbpa = o.getDbpa();
		// The flag mirrors whether a block is present; for example a record after createDbpa is
		// stored with MMPA true even when every PA value is null.
		c.mmpa = BooleanMapper.toString(dbpa != null);
		if (dbpa != null) {
			c.pakennzloeschen = dbpa.getKennzLoeschenPa();
			c.paart = dbpa.getArtPostanschrift();
			c.paname1 = dbpa.getName1();
			c.paname2 = dbpa.getName2();
			c.paname3 = dbpa.getName3();
			c.papostleitzahl = dbpa.getPostleitzahl();
			c.paort = dbpa.getOrt();
			c.pastrasse = dbpa.getStrasse();
			c.pahausnummer = dbpa.getHausnummer();
			c.paplzpostfach = dbpa.getPlzpostfach();
			c.papostfach = dbpa.getPostfach();
			c.palaenderkennz = dbpa.getLaenderkennzeichen();
		}
		c.setObjectid(o.getObjectid());
		c.setVersion(o.getVersion());
		c.setLastUserid(o.getLastuser());
		c.setObjectTS(o.getTimestamp());
	}
}
