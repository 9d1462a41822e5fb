/*
 * Copies LStB domain objects to and from the flat LstbContainer rows of the "lstbDao" bean. The
 * query and load calls read through the DAO and copy each container into an object with fill. The
 * save call copies an object into a fresh container with fillContainer, inserts or updates it,
 * then writes the bookkeeping values the DAO returns back onto the object. Runtime failures from
 * the DAO calls are rethrown through ExceptionMapper as application exceptions. A failed load also
 * raises a not-found exception. fill and fillContainer must stay field-for-field in step, or a
 * value will not survive a save and reload.
 */
package com.dravodor.personnel.domain.lstb;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.lstb.TypeOfInstructionEnum;
import com.dravodor.personnel.domain.lstb.lstbaccount.LStBAccount;
import com.dravodor.personnel.domain.lstb.lstbmonat.LStBMonat;
import com.dravodor.personnel.domain.lstb.lstbmonat.LStBMonatPersistencyManager;
import com.dravodor.personnel.domain.lstb.lstbwert.LStBWert;
import com.dravodor.personnel.domain.lstb.lstbwert.LStBWertPersistencyManager;
import com.dravodor.personnel.persistency.lstb.lstb.ILstbDao;
import com.dravodor.personnel.persistency.lstb.lstb.LstbContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Maps {@link LStB} to and from LSTB_T rows (bean {@code lStBPersistencyManager}).
 */
public class LStBPersistencyManager {

	/**
	 * Looks the DAO up by bean name on every call instead of holding it in a field, so this class
	 * keeps no state between calls.
	 */
	private ILstbDao getDao() {
		return UtilitiesManager.getBean("lstbDao", ILstbDao.class);
	}

	/** One filled object per row; no rows gives an empty array. */
	public LStB[] query(Order[] sort, Criterion filters, boolean readOnly) {
		// fill runs inside the try, so a RuntimeException thrown while copying a row is wrapped
		// the same way as one from getRows. The result keeps the DAO's row order. For three rows
		// the loop builds result[0..2], each a new LStB carrying the same readOnly flag. For zero
		// rows the loop never runs and a length-0 array comes back.
		try {
			LstbContainer[] containers = getDao().getRows(sort, filters);
			LStB[] result = new LStB[containers.length];
			for (int i = 0; i < containers.length; i++) {
				result[i] = new LStB(readOnly);
				fill(result[i], containers[i]);
			}
			return result;
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Refreshes an existing object in place, keyed by its current objectid. Only the DAO lookup is
	 * wrapped by ExceptionMapper. The not-found exception and anything thrown by fill pass through
	 * unchanged. When no row matches, the object is left untouched.
	 */
	public void load(LStB bo) {
		LstbContainer container;
		try {
			container = getDao().getRowByObjectID(bo.getObjectid());
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (container == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		fill(bo, container);
	}

	/**
	 * Starts from the DAO's initialized container and overwrites it with every mapped field. Only
	 * the insert or update and the session lookup sit inside the try, so a failure inside
	 * fillContainer is not converted. isNew decides between insert and update. Both receive the
	 * current session's user code.
	 */
	public void save(LStB bo) {
		LstbContainer container = getDao().getInitializedInstance();
		fillContainer(container, bo);
		try {
			String user = SessionContext.getInstance().getSession().getUserCode();
			container = bo.isNew() ? getDao().insert(user, container) : getDao().update(user, container);
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// The returned container carries the id, version, last user and timestamp the DAO settled
		// on. Copying them back keeps the object usable for a later update or delete without
		// reloading. Without this step a newly inserted object would still hold its old objectid.
		bo.setObjectid(container.getObjectid());
		bo.setVersion(container.getVersion());
		bo.setLastuser(container.getLastUserid());
		bo.setTimestamp(container.getObjectTS());
	}

	/**
	 * Sends the objectid together with the version the object was last read or saved with. So
	 * after a save, the object must carry the version copied back by save before it is deleted.
	 */
	public void delete(LStB bo) {
		try {
			getDao().delete(SessionContext.getInstance().getSession().getUserCode(), bo.getObjectid(), bo.getVersion());
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Overwrites every mapped field of the object with the container's value, including the four
	 * bookkeeping fields at the end. Nothing from a previous state of the object survives except
	 * what this method does not set.
	 */
	private void fill(LStB bo, LstbContainer c) {
		// The account reference is rebuilt from the stored id alone, passing 0 as the second
		// constructor argument. An id that StringMapper treats as a null string gives a null
		// account rather than an object with an empty id.
		bo.setLStBAccount(StringMapper.isNullString(c.oidlstbaccount) ? null : new com.dravodor.personnel.domain.lstb.lstbaccount.LStBAccount(c.oidlstbaccount, 0));
		// versionsnr is an ordinary data column. It is separate from the row version that
		// setVersion handles at the end of this method.
		bo.setVersionsNr(c.versionsnr);
		bo.setEmpfaenger(c.empfaenger);
		bo.setLStBArt(c.lstbart);
		bo.setLStBVersion(c.lstbversion);
		bo.setDauerJahr(c.dauerjahr);
		bo.setPersGeschlecht(c.persgeschlecht);
		bo.setPersNamensvorsatz(c.persnamensvorsatz);
		bo.setPersNamenszusatz(c.persnamenszusatz);
		bo.setPersTitel(c.perstitel);
		bo.setPersGebName(c.persgebname);
		bo.setPersGebNamensvorsatz(c.persgebnamensvorsatz);
		bo.setPersGebNamenszusatz(c.persgebnamenszusatz);
		bo.setPersGeburtsdatum(c.persgeburtsdatum);
		bo.setPersMelderechtlichesGeburtsdatum(c.persmelderechtlichesgeburtsdatum);
		bo.setPersAdrStr(c.persadrstr);
		bo.setPersAdrHausnummer(c.persadrhausnummer);
		bo.setPersAdrHNrZusatz(c.persadrhnrzusatz);
		bo.setPersAdrAnschriftenzusatz(c.persadranschriftenzusatz);
		bo.setPersAdrOrt(c.persadrort);
		bo.setPersAdrPLZ(c.persadrplz);
		bo.setPersAdrAuslandLaenderkennzeichen(c.persadrauslandlaenderkennzeichen);
		bo.setPersAdrAuslandPLZ(c.persadrauslandplz);
		bo.setPersAdrPostfach(c.persadrpostfach);
		bo.setPersAdrPostfachPLZ(c.persadrpostfachplz);
		bo.setAnzahlU(c.anzahlu);
		bo.setBruttoArbLohn(c.bruttoarblohn);
		bo.setLSteuer(c.lsteuer);
		bo.setSoli(c.soli);
		bo.setArbnKiSteuer(c.arbnkisteuer);
		bo.setEhegKiSteuer(c.ehegkisteuer);
		bo.setErmStBetrMKalJahr(c.ermstbetrmkaljahr);
		bo.setLSteuerMKalJahr(c.lsteuermkaljahr);
		bo.setSoliMKalJahr(c.solimkaljahr);
		bo.setKiSteuerArbnMKalJahr(c.kisteuerarbnmkaljahr);
		bo.setKiSteuerEhegMKalJahr(c.kisteuerehegmkaljahr);
		bo.setKurzArbGeld(c.kurzarbgeld);
		bo.setKurzArbGeldAnteilig(c.kurzarbgeldanteilig);
		bo.setStFreiArbLohnDBA(c.stfreiarblohndba);
		bo.setStFreiArbLohnATE(c.stfreiarblohnate);
		bo.setStFreiArbgLeistg(c.stfreiarbgleistg);
		bo.setPauschArbgLeistg(c.pauscharbgleistg);
		bo.setStPflichtArbLohnMKalJahr(c.stpflichtarblohnmkaljahr);
		bo.setStFreiVerpfleg(c.stfreiverpfleg);
		bo.setStFreiDopHaushalt(c.stfreidophaushalt);
		bo.setAusgezKinderGeld(c.ausgezkindergeld);
		bo.setGrossbuchstaben(c.grossbuchstaben);
		bo.setArbgName(c.arbgname);
		bo.setArbgFANr(c.arbgfanr);
		bo.setArbgFAName(c.arbgfaname);
		bo.setArbgAdrStr(c.arbgadrstr);
		bo.setArbgAdrHausnummer(c.arbgadrhausnummer);
		bo.setArbgAdrHNrZusatz(c.arbgadrhnrzusatz);
		bo.setArbgAdrAnschriftenzusatz(c.arbgadranschriftenzusatz);
		bo.setArbgAdrOrt(c.arbgadrort);
		bo.setArbgAdrPLZ(c.arbgadrplz);
		bo.setArbgAdrGKPLZ(c.arbgadrgkplz);
		bo.setArbgAdrAuslandLaenderkennzeichen(c.arbgadrauslandlaenderkennzeichen);
		bo.setArbgAdrAuslandPLZ(c.arbgadrauslandplz);
		bo.setArbgAdrPostfach(c.arbgadrpostfach);
		bo.setArbgAdrPostfachPLZ(c.arbgadrpostfachplz);
		bo.setPersNr(c.persnr);
		bo.setArbgAnteilRenVers(c.arbganteilrenvers);
		bo.setArbnAnteilRenVers(c.arbnanteilrenvers);
		bo.setPersAdrPostfachort(c.persadrpostfachort);
		bo.setArbgAdrPostfachort(c.arbgadrpostfachort);
		bo.setPersAdrVermerk1(c.persadrvermerk1);
		bo.setPersAdrVermerk2(c.persadrvermerk2);
		bo.setPersAdrVermerk3(c.persadrvermerk3);
		// These four numbered slots each pair an amount with its year. Slot n of the object maps
		// only to slot n of the container. fillContainer repeats the same pairing, so reordering
		// one side alone would swap values between years.
		bo.setErmStVbezMKalenderjahr1(c.ermstvbezmkalenderjahr1);
		bo.setErmStVbezMKalenderjahrJahr1(c.ermstvbezmkalenderjahrjahr1);
		bo.setErmStVbezMKalenderjahr2(c.ermstvbezmkalenderjahr2);
		bo.setErmStVbezMKalenderjahrJahr2(c.ermstvbezmkalenderjahrjahr2);
		bo.setErmStVbezMKalenderjahr3(c.ermstvbezmkalenderjahr3);
		bo.setErmStVbezMKalenderjahrJahr3(c.ermstvbezmkalenderjahrjahr3);
		bo.setErmStVbezMKalenderjahr4(c.ermstvbezmkalenderjahr4);
		bo.setErmStVbezMKalenderjahrJahr4(c.ermstvbezmkalenderjahrjahr4);
		// Four numbered groups of six fields follow, one group per index. Each field of group n
		// goes to group n, in the same order that fillContainer writes them back.
		bo.setVBez1(c.vbez1);
		bo.setVBezJahr1(c.vbezjahr1);
		bo.setVBezBeginn1(c.vbezbeginn1);
		bo.setVBezEnde1(c.vbezende1);
		bo.setVBezBMGFreibetrag1(c.vbezbmgfreibetrag1);
		bo.setVBezEinmVersbezug1(c.vbezeinmversbezug1);
		bo.setVBez2(c.vbez2);
		bo.setVBezJahr2(c.vbezjahr2);
		bo.setVBezBeginn2(c.vbezbeginn2);
		bo.setVBezEnde2(c.vbezende2);
		bo.setVBezBMGFreibetrag2(c.vbezbmgfreibetrag2);
		bo.setVBezEinmVersbezug2(c.vbezeinmversbezug2);
		bo.setVBez3(c.vbez3);
		bo.setVBezJahr3(c.vbezjahr3);
		bo.setVBezBeginn3(c.vbezbeginn3);
		bo.setVBezEnde3(c.vbezende3);
		bo.setVBezBMGFreibetrag3(c.vbezbmgfreibetrag3);
		bo.setVBezEinmVersbezug3(c.vbezeinmversbezug3);
		bo.setVBez4(c.vbez4);
		bo.setVBezJahr4(c.vbezjahr4);
		bo.setVBezBeginn4(c.vbezbeginn4);
		bo.setVBezEnde4(c.vbezende4);
		bo.setVBezBMGFreibetrag4(c.vbezbmgfreibetrag4);
		bo.setVBezEinmVersbezug4(c.vbezeinmversbezug4);
		bo.setKammerbeitragHB(c.kammerbeitraghb);
		bo.setKammerbeitragSL(c.kammerbeitragsl);
		bo.setArbnAnteilWBUmlage(c.arbnanteilwbumlage);
		bo.setArbgAnteilZusatzVers(c.arbganteilzusatzvers);
		bo.setArbnAnteilZusatzVers(c.arbnanteilzusatzvers);
		bo.setAnzahlArbeitstage(c.anzahlarbeitstage);
		bo.setStFreiFahrtkAusw(c.stfreifahrtkausw);
		bo.setArbnAnteilKrankVers(c.arbnanteilkrankvers);
		bo.setArbnAnteilPflegVers(c.arbnanteilpflegvers);
		bo.setArbnAnteilArblVers(c.arbnanteilarblvers);
		bo.setBeitrPrKrankVers(c.beitrprkrankvers);
		// A second set of four amount/year slots with the NErm prefix, mapped index-for-index like
		// the Erm slots above. Keep both sets distinct when adding fields.
		bo.setNErmStVBezMKalenderjahr1(c.nermstvbezmkalenderjahr1);
		bo.setNErmStVBezMKalenderjahrJahr1(c.nermstvbezmkalenderjahrjahr1);
		bo.setNErmStVBezMKalenderjahr2(c.nermstvbezmkalenderjahr2);
		bo.setNErmStVBezMKalenderjahrJahr2(c.nermstvbezmkalenderjahrjahr2);
		bo.setNErmStVBezMKalenderjahr3(c.nermstvbezmkalenderjahr3);
		bo.setNErmStVBezMKalenderjahrJahr3(c.nermstvbezmkalenderjahrjahr3);
		bo.setNErmStVBezMKalenderjahr4(c.nermstvbezmkalenderjahr4);
		bo.setNErmStVBezMKalenderjahrJahr4(c.nermstvbezmkalenderjahrjahr4);
		bo.setArbgAnteilBerufsVers(c.arbganteilberufsvers);
		bo.setArbnAnteilBerufsVers(c.arbnanteilberufsvers);
		bo.setStFreiArbgZuschBerufsVers(c.stfreiarbgzuschberufsvers);
		bo.setSortiermerkmal(c.sortiermerkmal);
		bo.setStFreiGeKrankVers(c.stfreigekrankvers);
		bo.setStFreiPrKrankVers(c.stfreiprkrankvers);
		bo.setStFreiGePflegeVers(c.stfreigepflegevers);
		bo.setFreibetragDBATuerkei(c.freibetragdbatuerkei);
		bo.setDauerVon(c.dauervon);
		bo.setDauerBis(c.dauerbis);
		bo.setETIN(c.etin);
		bo.setIdNr(c.idnr);
		bo.setOrdnungsmerkmal(c.ordnungsmerkmal);
		bo.setPersNachname(c.persnachname);
		bo.setPersVorname(c.persvorname);
		bo.setArbgStNr(c.arbgstnr);
		// The stored int goes through TypeOfInstructionEnum.from_int. This includes 0, which
		// fillContainer writes when the object has no type.
		bo.setTypeOfInstruction(TypeOfInstructionEnum.from_int(c.typeofinstruction));
		bo.setKmId(c.kmid);
		bo.setRefKmId(c.refkmid);
		// Bookkeeping values are set last so the object reflects the row's identity and version as
		// read.
		bo.setObjectid(c.getObjectid());
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
	}

	/**
	 * Writes every mapped object field into the container. Any field added to fill must be added
	 * here too, and the reverse.
	 */
	private void fillContainer(LstbContainer c, LStB bo) {
		// The account is stored only by its objectid, obtained through PersistentObjectUtils. The
		// account object itself is not saved by this method.
		c.oidlstbaccount = PersistentObjectUtils.getObjectidForContainer(bo.getLStBAccount());
		c.versionsnr = bo.getVersionsNr();
		c.empfaenger = bo.getEmpfaenger();
		c.lstbart = bo.getLStBArt();
		c.lstbversion = bo.getLStBVersion();
		c.dauerjahr = bo.getDauerJahr();
		c.persgeschlecht = bo.getPersGeschlecht();
		c.persnamensvorsatz = bo.getPersNamensvorsatz();
		c.persnamenszusatz = bo.getPersNamenszusatz();
		c.perstitel = bo.getPersTitel();
		c.persgebname = bo.getPersGebName();
		c.persgebnamensvorsatz = bo.getPersGebNamensvorsatz();
		c.persgebnamenszusatz = bo.getPersGebNamenszusatz();
		c.persgeburtsdatum = bo.getPersGeburtsdatum();
		c.persmelderechtlichesgeburtsdatum = bo.getPersMelderechtlichesGeburtsdatum();
		c.persadrstr = bo.getPersAdrStr();
		c.persadrhausnummer = bo.getPersAdrHausnummer();
		c.persadrhnrzusatz = bo.getPersAdrHNrZusatz();
		c.persadranschriftenzusatz = bo.getPersAdrAnschriftenzusatz();
		c.persadrort = bo.getPersAdrOrt();
		c.persadrplz = bo.getPersAdrPLZ();
		c.persadrauslandlaenderkennzeichen = bo.getPersAdrAuslandLaenderkennzeichen();
		c.persadrauslandplz = bo.getPersAdrAuslandPLZ();
		c.persadrpostfach = bo.getPersAdrPostfach();
		c.persadrpostfachplz = bo.getPersAdrPostfachPLZ();
		c.anzahlu = bo.getAnzahlU();
		c.bruttoarblohn = bo.getBruttoArbLohn();
		c.lsteuer = bo.getLSteuer();
		c.soli = bo.getSoli();
		c.arbnkisteuer = bo.getArbnKiSteuer();
		c.ehegkisteuer = bo.getEhegKiSteuer();
		c.ermstbetrmkaljahr = bo.getErmStBetrMKalJahr();
		c.lsteuermkaljahr = bo.getLSteuerMKalJahr();
		c.solimkaljahr = bo.getSoliMKalJahr();
		c.kisteuerarbnmkaljahr = bo.getKiSteuerArbnMKalJahr();
		c.kisteuerehegmkaljahr = bo.getKiSteuerEhegMKalJahr();
		c.kurzarbgeld = bo.getKurzArbGeld();
		c.kurzarbgeldanteilig = bo.getKurzArbGeldAnteilig();
		c.stfreiarblohndba = bo.getStFreiArbLohnDBA();
		c.stfreiarblohnate = bo.getStFreiArbLohnATE();
		c.stfreiarbgleistg = bo.getStFreiArbgLeistg();
		c.pauscharbgleistg = bo.getPauschArbgLeistg();
		c.stpflichtarblohnmkaljahr = bo.getStPflichtArbLohnMKalJahr();
		c.stfreiverpfleg = bo.getStFreiVerpfleg();
		c.stfreidophaushalt = bo.getStFreiDopHaushalt();
		c.ausgezkindergeld = bo.getAusgezKinderGeld();
		c.grossbuchstaben = bo.getGrossbuchstaben();
		c.arbgname = bo.getArbgName();
		c.arbgfanr = bo.getArbgFANr();
		c.arbgfaname = bo.getArbgFAName();
		c.arbgadrstr = bo.getArbgAdrStr();
		c.arbgadrhausnummer = bo.getArbgAdrHausnummer();
		c.arbgadrhnrzusatz = bo.getArbgAdrHNrZusatz();
		c.arbgadranschriftenzusatz = bo.getArbgAdrAnschriftenzusatz();
		c.arbgadrort = bo.getArbgAdrOrt();
		c.arbgadrplz = bo.getArbgAdrPLZ();
		c.arbgadrgkplz = bo.getArbgAdrGKPLZ();
		c.arbgadrauslandlaenderkennzeichen = bo.getArbgAdrAuslandLaenderkennzeichen();
		c.arbgadrauslandplz = bo.getArbgAdrAuslandPLZ();
		c.arbgadrpostfach = bo.getArbgAdrPostfach();
		c.arbgadrpostfachplz = bo.getArbgAdrPostfachPLZ();
		c.persnr = bo.getPersNr();
		c.arbganteilrenvers = bo.getArbgAnteilRenVers();
		c.arbnanteilrenvers = bo.getArbnAnteilRenVers();
		c.persadrpostfachort = bo.getPersAdrPostfachort();
		c.arbgadrpostfachort = bo.getArbgAdrPostfachort();
		c.persadrvermerk1 = bo.getPersAdrVermerk1();
		c.persadrvermerk2 = bo.getPersAdrVermerk2();
		c.persadrvermerk3 = bo.getPersAdrVermerk3();
		// The Erm amount/year slots are written in the same index order fill reads them: amount n,
		// then year n.
		c.ermstvbezmkalenderjahr1 = bo.getErmStVbezMKalenderjahr1();
		c.ermstvbezmkalenderjahrjahr1 = bo.getErmStVbezMKalenderjahrJahr1();
		c.ermstvbezmkalenderjahr2 = bo.getErmStVbezMKalenderjahr2();
		c.ermstvbezmkalenderjahrjahr2 = bo.getErmStVbezMKalenderjahrJahr2();
		c.ermstvbezmkalenderjahr3 = bo.getErmStVbezMKalenderjahr3();
		c.ermstvbezmkalenderjahrjahr3 = bo.getErmStVbezMKalenderjahrJahr3();
		c.ermstvbezmkalenderjahr4 = bo.getErmStVbezMKalenderjahr4();
		c.ermstvbezmkalenderjahrjahr4 = bo.getErmStVbezMKalenderjahrJahr4();
		// The six fields of each numbered group are written back to the matching group index,
		// mirroring fill.
		c.vbez1 = bo.getVBez1();
		c.vbezjahr1 = bo.getVBezJahr1();
		c.vbezbeginn1 = bo.getVBezBeginn1();
		c.vbezende1 = bo.getVBezEnde1();
		c.vbezbmgfreibetrag1 = bo.getVBezBMGFreibetrag1();
		c.vbezeinmversbezug1 = bo.getVBezEinmVersbezug1();
		c.vbez2 = bo.getVBez2();
		c.vbezjahr2 = bo.getVBezJahr2();
		c.vbezbeginn2 = bo.getVBezBeginn2();
		c.vbezende2 = bo.getVBezEnde2();
		c.vbezbmgfreibetrag2 = bo.getVBezBMGFreibetrag2();
		c.vbezeinmversbezug2 = bo.getVBezEinmVersbezug2();
		c.vbez3 = bo.getVBez3();
		c.vbezjahr3 = bo.getVBezJahr3();
		c.vbezbeginn3 = bo.getVBezBeginn3();
		c.vbezende3 = bo.getVBezEnde3();
		c.vbezbmgfreibetrag3 = bo.getVBezBMGFreibetrag3();
		c.vbezeinmversbezug3 = bo.getVBezEinmVersbezug3();
		c.vbez4 = bo.getVBez4();
		c.vbezjahr4 = bo.getVBezJahr4();
		c.vbezbeginn4 = bo.getVBezBeginn4();
		c.vbezende4 = bo.getVBezEnde4();
		c.vbezbmgfreibetrag4 = bo.getVBezBMGFreibetrag4();
		c.vbezeinmversbezug4 = bo.getVBezEinmVersbezug4();
		c.kammerbeitraghb = bo.getKammerbeitragHB();
		c.kammerbeitragsl = bo.getKammerbeitragSL();
		c.arbnanteilwbumlage = bo.getArbnAnteilWBUmlage();
		c.arbganteilzusatzvers = bo.getArbgAnteilZusatzVers();
		c.arbnanteilzusatzvers = bo.getArbnAnteilZusatzVers();
		c.anzahlarbeitstage = bo.getAnzahlArbeitstage();
		c.stfreifahrtkausw = bo.getStFreiFahrtkAusw();
		c.arbnanteilkrankvers = bo.getArbnAnteilKrankVers();
		c.arbnanteilpflegvers = bo.getArbnAnteilPflegVers();
		c.arbnanteilarblvers = bo.getArbnAnteilArblVers();
		c.beitrprkrankvers = bo.getBeitrPrKrankVers();
		// The NErm slots mirror the Erm slots above, index for index.
		c.nermstvbezmkalenderjahr1 = bo.getNErmStVBezMKalenderjahr1();
		c.nermstvbezmkalenderjahrjahr1 = bo.getNErmStVBezMKalenderjahrJahr1();
		c.nermstvbezmkalenderjahr2 = bo.getNErmStVBezMKalenderjahr2();
		c.nermstvbezmkalenderjahrjahr2 = bo.getNErmStVBezMKalenderjahrJahr2();
		c.nermstvbezmkalenderjahr3 = bo.getNErmStVBezMKalenderjahr3();
		c.nermstvbezmkalenderjahrjahr3 = bo.getNErmStVBezMKalenderjahrJahr3();
		c.nermstvbezmkalenderjahr4 = bo.getNErmStVBezMKalenderjahr4();
		c.nermstvbezmkalenderjahrjahr4 = bo.getNErmStVBezMKalenderjahrJahr4();
		c.arbganteilberufsvers = bo.getArbgAnteilBerufsVers();
		c.arbnanteilberufsvers = bo.getArbnAnteilBerufsVers();
		c.stfreiarbgzuschberufsvers = bo.getStFreiArbgZuschBerufsVers();
		c.sortiermerkmal = bo.getSortiermerkmal();
		c.stfreigekrankvers = bo.getStFreiGeKrankVers();
		c.stfreiprkrankvers = bo.getStFreiPrKrankVers();
		c.stfreigepflegevers = bo.getStFreiGePflegeVers();
		c.freibetragdbatuerkei = bo.getFreibetragDBATuerkei();
		c.dauervon = bo.getDauerVon();
		c.dauerbis = bo.getDauerBis();
		c.etin = bo.getETIN();
		c.idnr = bo.getIdNr();
		c.ordnungsmerkmal = bo.getOrdnungsmerkmal();
		c.persnachname = bo.getPersNachname();
		c.persvorname = bo.getPersVorname();
		c.arbgstnr = bo.getArbgStNr();
		// A null type is stored as 0, while a set type is stored as its value(). For example, an
		// object with no type saves 0. On reload, fill passes that 0 to from_int like any other
		// stored number.
		c.typeofinstruction = bo.getTypeOfInstruction() == null ? 0 : bo.getTypeOfInstruction().value();
		c.kmid = bo.getKmId();
		c.refkmid = bo.getRefKmId();
		// The object's own id, version, last user and timestamp go into the container, so an
		// update targets the row the object came from.
		c.setObjectid(bo.getObjectid());
		c.setVersion(bo.getVersion());
		c.setLastUserid(bo.getLastuser());
		c.setObjectTS(bo.getTimestamp());
	}
}
