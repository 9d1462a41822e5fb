/*
 * Converts DEUVSenderTP periods to and from DeuvsendertpContainer rows, using the IDeuvsendertpDao
 * bean looked up on each call. Reading builds a period from the row's id and version, then fill
 * copies in the bookkeeping values, period bounds, data, flags, address and six contact groups.
 * Writing fills a fresh container from the getters, inserts or updates it, and copies the stored
 * id, version, timestamp and user back. DAO failures are rethrown through ExceptionMapper, and the
 * session's user code is passed as the acting user.
 */
package com.dravodor.personnel.domain.global.deuv.sender;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.global.deuvsendertp.IDeuvsendertpDao;
import com.dravodor.personnel.persistency.global.deuvsendertp.DeuvsendertpContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.personnel.framework.basictypes.Communication;
import com.dravodor.personnel.framework.basictypes.PostalAddress;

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
			// Each period is created with the row's id and version before fill copies in the rest
			// of the row.
			result[i] = new DEUVSenderTP(rows[i].getObjectid(), rows[i].getVersion());
			// Without a root, each row gets a separate unloaded DEUVSender made from
			// oiddeuvsender, or none when that column is null. DEUVSenderPersistencyManager passes
			// the sender itself, so all of its periods share one instance.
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
			// A missing row is reported as data-not-found for the requested id.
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
		// Each flag is true only for the exact string "T".
		bo.setData(root, c.stdcompanynumber, c.name, c.dateofadmission, c.dateofstartpension, c.dateofstartaag, "T".equals(c.declarationbybreak), "T".equals(c.serviceprovider), c.sex, c.sexkvdr, c.sexaag, c.sexeel, c.sexuv, c.sexeau);
		// A PostalAddress and six Communication objects are always built, even when all their
		// columns are null, so after a load these getters return non-null values.
		bo.setContact(new PostalAddress(c.street, c.postalcode, c.city, c.district),
				communication(c.telephone, c.fax, c.email, c.contactperson),
				communication(c.telephonekvdr, c.faxkvdr, c.emailkvdr, c.contactpersonkvdr),
				communication(c.telephoneaag, c.faxaag, c.emailaag, c.contactpersonaag),
				communication(c.telephoneeel, c.faxeel, c.emaileel, c.contactpersoneel),
				communication(c.telephoneuv, c.faxuv, c.emailuv, c.contactpersonuv),
				communication(c.telephoneeau, c.faxeau, c.emaileau, c.contactpersoneau));
	}

	private static Communication communication(String telephone, String fax, String email, String contactPerson) {
		// The second and fifth Communication arguments have no columns in this table and are
		// always passed as null.
		return new Communication(telephone, null, fax, email, null, contactPerson);
	}

	public static void save(DEUVSenderTP bo) {
		// The container comes from the DAO already initialized, so any column left unset below
		// keeps its initial value.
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
		// The name is written with its line breaks, exactly as getNameWithNewLine returns it.
		c.name = bo.getNameWithNewLine();
		PostalAddress address = bo.getAddress();
		// A null address or Communication skips its whole column group, so those columns keep the
		// container's initial values and are not cleared explicitly.
		if (address != null) {
			c.street = address.getStreet();
			c.postalcode = address.getPostalCode();
			c.city = address.getCity();
			c.district = address.getDistrict();
		}
		Communication k = bo.getCommunication();
		if (k != null) {
			c.telephone = k.getTelephoneNumber();
			c.fax = k.getFaxNumber();
			c.email = k.getEMailAddress();
			c.contactperson = k.getContactPerson();
		}
		// The same variable k is reused for each kind. Every block copies telephone, fax, email
		// and contact person into that kind's columns.
		if ((k = bo.getCommunicationKVDR()) != null) {
			c.telephonekvdr = k.getTelephoneNumber();
			c.faxkvdr = k.getFaxNumber();
			c.emailkvdr = k.getEMailAddress();
			c.contactpersonkvdr = k.getContactPerson();
		}
		if ((k = bo.getCommunicationAAG()) != null) {
			c.telephoneaag = k.getTelephoneNumber();
			c.faxaag = k.getFaxNumber();
			c.emailaag = k.getEMailAddress();
			c.contactpersonaag = k.getContactPerson();
		}
		if ((k = bo.getCommunicationEEL()) != null) {
			c.telephoneeel = k.getTelephoneNumber();
			c.faxeel = k.getFaxNumber();
			c.emaileel = k.getEMailAddress();
			c.contactpersoneel = k.getContactPerson();
		}
		if ((k = bo.getCommunicationUV()) != null) {
			c.telephoneuv = k.getTelephoneNumber();
			c.faxuv = k.getFaxNumber();
			c.emailuv = k.getEMailAddress();
			c.contactpersonuv = k.getContactPerson();
		}
		if ((k = bo.getCommunicationEAU()) != null) {
			c.telephoneeau = k.getTelephoneNumber();
			c.faxeau = k.getFaxNumber();
			c.emaileau = k.getEMailAddress();
			c.contactpersoneau = k.getContactPerson();
		}
		c.dateofadmission = bo.getDateOfAdmission();
		c.dateofstartpension = bo.getDateOfStartPension();
		c.dateofstartaag = bo.getDateOfStartAAG();
		// Booleans are written as "T" or "F", the strings that fill reads back.
		c.declarationbybreak = bo.getDeclarationByBreak() ? "T" : "F";
		c.serviceprovider = bo.getServiceProvider() ? "T" : "F";
		c.sex = bo.getSex();
		c.sexkvdr = bo.getSexKVDR();
		c.sexaag = bo.getSexAAG();
		c.sexeel = bo.getSexEEL();
		c.sexuv = bo.getSexUV();
		c.sexeau = bo.getSexEAU();
		try {
			// isNew chooses insert or update. The returned container carries what the store
			// assigned, and the lines below copy it onto the period.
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
