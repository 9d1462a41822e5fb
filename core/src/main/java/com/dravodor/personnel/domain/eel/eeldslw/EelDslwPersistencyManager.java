/*
 * Converts between EelDslw objects and EeldslwContainer rows of the eeldslwDao bean. The scalar
 * fields map one to one. The named data blocks are packed into one JSON object in the container's
 * blocks field, with the DBFE entries as an array in that object. query and load read rows and
 * pass them through fill. save builds a container from the object, inserts or updates it according
 * to isNew, then copies the identity and audit values of the returned container back. Every
 * failure of a DAO call is rethrown through ExceptionMapper.
 */
package com.dravodor.personnel.domain.eel.eeldslw;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.eel.EelBlock;
import com.dravodor.personnel.domain.eel.eeldbvo.EelDbvo;
import com.dravodor.personnel.domain.eel.eeldbvo.IEelDbvoPersistencyManager;
import com.dravodor.personnel.domain.eel.eeldbfe.EelDbfe;
import com.dravodor.personnel.persistency.eel.eeldslw.EeldslwContainer;
import com.dravodor.personnel.persistency.eel.eeldslw.IEeldslwDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Maps EelDslw records to rows of EELDSLW_T and back. The data blocks are kept as JSON in the column
 * BLOCKS (one member per block name); DBVO is stored through the EelDbvo persistency manager.
 */
public class EelDslwPersistencyManager {
	/**
	 * The mapper reads and writes fields of any visibility and ignores getters and setters, so the
	 * JSON holds the blocks' field state. Unknown members are skipped on read, so stored JSON with
	 * members that a block class lacks still loads.
	 */
	private static final ObjectMapper JSON = new ObjectMapper()
		.setVisibility(PropertyAccessor.ALL, JsonAutoDetect.Visibility.NONE)
		.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY)
		.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	/**
	 * The DAO is fetched from the application context on each call, not cached.
	 */
	private static IEeldslwDao dao() {
		return UtilitiesManager.getApplicationContext().getBean("eeldslwDao", IEeldslwDao.class);
	}

	private static IEelDbvoPersistencyManager dbvoPm() {
		return UtilitiesManager.getBean("eelDbvoPersistencyManager", IEelDbvoPersistencyManager.class);
	}

	/**
	 * Rows come back in the DAO's order for the given order and filter. Each row becomes a new
	 * EelDslw built from its object id and version and then filled. No matching rows give an empty
	 * array.
	 */
	static EelDslw[] query(Order[] order, Criterion filter) {
		EeldslwContainer[] rows;
		try {
			rows = dao().getRows(order, filter);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		EelDslw[] result = new EelDslw[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = new EelDslw(rows[i].getObjectid(), rows[i].getVersion(), true);
			fill(result[i], rows[i]);
		}
		return result;
	}

	/**
	 * Refreshes an existing object in place from the row with its object id. A missing row raises
	 * a data-not-found exception that carries the id.
	 */
	static void load(EelDslw dslw) {
		EeldslwContainer c;
		try {
			c = dao().getRowByObjectID(dslw.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(dslw.getObjectid());
		}
		fill(dslw, c);
	}

	/**
	 * Only the first DBVO the DBVO manager returns for this record is used; with none the result
	 * is null.
	 */
	static EelDbvo loadDbvo(EelDslw dslw) {
		EelDbvo[] rows = dbvoPm().query(dslw);
		return rows.length == 0 ? null : rows[0];
	}

	static void save(EelDslw d) {
		EeldslwContainer c = dao().getInitializedInstance();
		c.oideelaccount = d.getOidEelAccount();
		c.bbnrabsender = d.getBbnrAbsender();
		c.bbnrempfaenger = d.getBbnrEmpfaenger();
		c.eelversion = d.getEelVersion();
		c.datumerstellung = d.getDatumErstellung();
		c.fehlerkennz = d.getFehlerKennz();
		c.fehleranzahl = d.getFehlerAnzahl();
		c.versicherungsnr = d.getVersicherungsnr();
		c.geburtsdat = d.getGeburtsDat();
		c.bbnrvu = d.getBbnrVU();
		c.datensatzid = d.getDatensatzId();
		c.prodid = d.getProdId();
		c.modid = d.getModId();
		c.bbnrkk = d.getBbnrKK();
		c.rueckentgeltersatz = d.getRueckEntgeltErsatz();
		c.abgabegrund = d.getAbgabegrund();
		c.korrabgabegrund = d.getKorrabgabegrund();
		c.abrechnungsprogramm = d.getAbrechnungsprogramm();
		c.kennzstorno = d.getKennzStorno();
		// The flag is stored as "T" or "F"; fill reads any other value, including null, as false.
		c.mmdbfe = d.hasMmDbfe() ? "T" : "F";
		c.blocks = toJson(d);
		c.setObjectid(d.getObjectid());
		c.setVersion(d.getVersion());
		c.setLastUserid(d.getLastuser());
		c.setObjectTS(d.getTimestamp());
		try {
			// The current session's user code goes with the write. The container the DAO returns
			// replaces c, so the values copied back below come from the store's answer.
			String user = SessionContext.getInstance().getSession().getUserCode();
			c = d.isNew() ? dao().insert(user, c) : dao().update(user, c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Writing the returned id, version, user and timestamp back lets a following save or
		// delete of the same object address the row as now stored.
		d.setObjectid(c.getObjectid());
		d.setVersion(c.getVersion());
		d.setLastuser(c.getLastUserid());
		d.setTimestamp(c.getObjectTS());
	}

	static void delete(EelDslw d) {
		try {
			// The row is deleted by object id and version in the name of the session user.
			dao().delete(SessionContext.getInstance().getSession().getUserCode(), d.getObjectid(), d.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** A copy of a block for another record (null stays null). */
	static <T extends EelBlock> T copy(T block, EelDslw owner) {
		// A null block gives a null copy, so optional blocks can be copied without a check.
		if (block == null) {
			return null;
		}
		@SuppressWarnings("unchecked")
		T copy = (T) JSON.convertValue(JSON.valueToTree(block), block.getClass());
		// The copy is attached to the given owner, not to the owner of the source block.
		copy.setEelDslw(owner);
		return copy;
	}

	/**
	 * Builds one JSON object with a member for each present block and an always-present DBFE
	 * array. Example: with only DBNA set and no DBFE entries the result is
	 * {"DBNA":{...},"DBFE":[]}.
	 */
	private static String toJson(EelDslw d) {
		ObjectNode root = JSON.createObjectNode();
		put(root, "DBNA", d.getDbna());
		put(root, "DBAN", d.getDban());
		put(root, "DBAL", d.getDbal());
		put(root, "DBAE", d.getDbae());
		put(root, "DBZA", d.getDbza());
		put(root, "DBEE", d.getDbee());
		put(root, "DBAW", d.getDbaw());
		put(root, "DBFR", d.getDbfr());
		put(root, "DBUN", d.getDbun());
		put(root, "DBMU", d.getDbmu());
		put(root, "DBHE", d.getDbhe());
		put(root, "DBBE", d.getDbbe());
		put(root, "DBLT", d.getDblt());
		put(root, "DBAP", d.getDbap());
		put(root, "DBID", d.getDbid());
		put(root, "DBSD", d.getDbsd());
		ArrayNode fe = root.putArray("DBFE");
		for (EelDbfe f : d.getDbfe()) {
			fe.add(JSON.valueToTree(f));
		}
		return root.toString();
	}

	private static void put(ObjectNode root, String name, EelBlock block) {
		// Null and destroyed blocks are left out of the JSON, so a later fill reads them back as
		// null.
		if (block != null && !block.isDestroyed()) {
			root.set(name, JSON.valueToTree(block));
		}
	}

	/**
	 * Copies the row into the object: scalar fields first, then the blocks from the JSON. Each
	 * named block absent from the JSON is set to null, and DBFE becomes an empty array when its
	 * member is missing.
	 */
	private static void fill(EelDslw d, EeldslwContainer c) {
		d.setOidEelAccount(c.oideelaccount);
		d.setBbnrAbsender(c.bbnrabsender);
		d.setBbnrEmpfaenger(c.bbnrempfaenger);
		d.setEelVersion(c.eelversion);
		d.setDatumErstellung(c.datumerstellung);
		d.setFehlerKennz(c.fehlerkennz);
		d.setFehlerAnzahl(c.fehleranzahl);
		d.setVersicherungsnr(c.versicherungsnr);
		d.setGeburtsDat(c.geburtsdat);
		d.setBbnrVU(c.bbnrvu);
		d.setDatensatzId(c.datensatzid);
		d.setProdId(c.prodid);
		d.setModId(c.modid);
		d.setBbnrKK(c.bbnrkk);
		d.setRueckEntgeltErsatz(c.rueckentgeltersatz);
		d.setAbgabegrund(c.abgabegrund);
		d.setKorrabgabegrund(c.korrabgabegrund);
		d.setAbrechnungsprogramm(c.abrechnungsprogramm);
		d.setKennzStorno(c.kennzstorno);
		d.setMmDbfe("T".equals(c.mmdbfe));
		d.setObjectid(c.getObjectid());
		d.setVersion(c.getVersion());
		d.setLastuser(c.getLastUserid());
		d.setTimestamp(c.getObjectTS());
		// A null blocks field returns early, leaving the object's blocks and DBFE entries as they
		// were, not cleared.
		if (c.blocks == null) {
			return;
		}
		try {
			JsonNode root = JSON.readTree(c.blocks);
			d.setDbna(read(root, "DBNA", com.dravodor.personnel.domain.eel.eeldbna.EelDbna.class, d));
			d.setDban(read(root, "DBAN", com.dravodor.personnel.domain.eel.eeldban.EelDban.class, d));
			d.setDbal(read(root, "DBAL", com.dravodor.personnel.domain.eel.eeldbal.EelDbal.class, d));
			d.setDbae(read(root, "DBAE", com.dravodor.personnel.domain.eel.eeldbae.EelDbae.class, d));
			d.setDbza(read(root, "DBZA", com.dravodor.personnel.domain.eel.eeldbza.EelDbza.class, d));
			d.setDbee(read(root, "DBEE", com.dravodor.personnel.domain.eel.eeldbee.EelDbee.class, d));
			d.setDbaw(read(root, "DBAW", com.dravodor.personnel.domain.eel.eeldbaw.EelDbaw.class, d));
			d.setDbfr(read(root, "DBFR", com.dravodor.personnel.domain.eel.eeldbfr.EelDbfr.class, d));
			d.setDbun(read(root, "DBUN", com.dravodor.personnel.domain.eel.eeldbun.EelDbun.class, d));
			d.setDbmu(read(root, "DBMU", com.dravodor.personnel.domain.eel.eeldbmu.EelDbmu.class, d));
			d.setDbhe(read(root, "DBHE", com.dravodor.personnel.domain.eel.eeldbhe.EelDbhe.class, d));
			d.setDbbe(read(root, "DBBE", com.dravodor.personnel.domain.eel.eeldbbe.EelDbbe.class, d));
			d.setDblt(read(root, "DBLT", com.dravodor.personnel.domain.eel.eeldblt.EelDblt.class, d));
			d.setDbap(read(root, "DBAP", com.dravodor.personnel.domain.eel.eeldbap.EelDbap.class, d));
			d.setDbid(read(root, "DBID", com.dravodor.personnel.domain.eel.eeldbid.EelDbid.class, d));
			d.setDbsd(read(root, "DBSD", com.dravodor.personnel.domain.eel.eeldbsd.EelDbsd.class, d));
			// The list collects the DBFE entries in stored order before they are handed over as an
			// array.
			List<EelDbfe> fe = new ArrayList<>();
			JsonNode arr = root.get("DBFE");
			if (arr != null) {
				for (Iterator<JsonNode> it = arr.elements(); it.hasNext();) {
					EelDbfe f = JSON.treeToValue(it.next(), EelDbfe.class);
					fe.add(f);
				}
			}
			d.setDbfe(fe.toArray(new EelDbfe[0]));
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Returns null when the named member is missing; otherwise it returns the converted block with
	 * its owner set to the given record.
	 */
	private static <T extends EelBlock> T read(JsonNode root, String name, Class<T> type, EelDslw owner) throws Exception {
		JsonNode n = root.get(name);
		if (n == null) {
			return null;
		}
		T block = JSON.treeToValue(n, type);
		block.setEelDslw(owner);
		return block;
	}
}
