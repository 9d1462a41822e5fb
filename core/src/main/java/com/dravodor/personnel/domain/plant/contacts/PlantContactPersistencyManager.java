/*
 * Maps PlantContact objects to and from PLANTCONTACT_T through the DAO bean "plantcontactDao",
 * which is fetched on each call. save flattens the AssignmentContact into four columns and encodes
 * the contact type as its numeric value, with -1 for none; fill reverses both. The owning plant is
 * obtained from PlantPersistencyManager.plant, which builds a Plant from its object id. Writes
 * carry the session user's code and copy back the DAO's id, timestamp and version.
 */
package com.dravodor.personnel.domain.plant.contacts;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.plant.PlantPersistencyManager;
import com.dravodor.personnel.persistency.plant.plantcontact.IPlantcontactDao;
import com.dravodor.personnel.persistency.plant.plantcontact.PlantcontactContainer;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import java.util.Date;
import com.dravodor.personnel.domain.employee.contacts.AssignmentContact;
import com.dravodor.personnel.domain.companyplant.TypeOfContactEnum;

/** Maps PlantContact to and from PLANTCONTACT_T; every DAO failure is rethrown as an application exception. */
public class PlantContactPersistencyManager {

	private static IPlantcontactDao dao() {
		return (IPlantcontactDao) UtilitiesManager.getApplicationContext().getBean("plantcontactDao");
	}

	public static void load(PlantContact bo) {
		PlantcontactContainer c;
		try {
			c = dao().getRowByObjectID(bo.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// A missing row becomes a data-not-found exception for the object id.
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		// The plant is built from its id only, so its own data is read later, when the plant loads
		// itself.
		fill(bo, c, c.oidplant == null ? null : PlantPersistencyManager.plant(c.oidplant));
	}

	public static void save(PlantContact bo) {
		PlantcontactContainer c = dao().getInitializedInstance();
		c.setObjectid(bo.getObjectid());
		c.setObjectTS(bo.getTimestamp());
		c.setLastUserid(bo.getLastuser());
		c.setVersion(bo.getVersion());
		// A null plant is stored as a null id, which load reads back as a null plant.
		c.oidplant = bo.getPlant() == null ? null : bo.getPlant().getObjectid();
		// -1 marks a missing type, and fill turns any negative column back into null: a type with
		// value 2 is stored as 2, and null is stored as -1.
		c.typeofcontact = bo.getTypeOfContact() == null ? -1 : bo.getTypeOfContact().value();
		AssignmentContact a = bo.getAssignmentContact();
		// Without an AssignmentContact, the person, phone, fax and email columns keep the values
		// from getInitializedInstance.
		if (a != null) {
			c.contactperson = a.getContactPerson();
			c.phone = a.getPhone();
			c.fax = a.getFax();
			c.email = a.getEMail();
		}
		c.contactformofaddress = bo.getContactFormOfAddress();

		try {
			// isNew chooses insert or update, and the returned container supplies the values
			// copied back below.
			c = bo.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		bo.setLastuser(c.getLastUserid());
		bo.setObjectid(c.getObjectid());
		bo.setTimestamp(c.getObjectTS());
		bo.setVersion(c.getVersion());
	}

	public static void delete(PlantContact bo) {
		try {
			dao().delete(user(), bo.getObjectid(), bo.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** the rows matching the criterion, each tied to the given plant (or to the plant of its row when null) */
	public static PlantContact[] query(Order[] order, Criterion criterion, Plant plant) {
		PlantcontactContainer[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		PlantContact[] result = new PlantContact[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// A plant passed in is shared by all rows. Otherwise each row gets its own Plant
			// object built from its oidplant.
			Plant owner = plant != null ? plant : rows[i].oidplant == null ? null : PlantPersistencyManager.plant(rows[i].oidplant);
			result[i] = new PlantContact(rows[i].getObjectid(), rows[i].getVersion(), owner);
			fill(result[i], rows[i], owner);
		}
		return result;
	}

	public static PlantContact[] query(Order[] order, Criterion criterion) {
		return query(order, criterion, null);
	}

	/** the rows matching the criterion, read-only */
	public static PlantContact[] queryAll(Order[] order, Criterion criterion) {
		PlantContact[] result = query(order, criterion, null);
		for (PlantContact each : result) {
			each.makeReadOnly();
		}
		return result;
	}

	/** all rows of the plant */
	public static PlantContact[] getOfPlant(Plant plant) {
		// Passes no order and the plant itself, so every contact refers to this same Plant object.
		return query(null, Restrictions.eq("oidplant", plant.getObjectid()), plant);
	}

	public static long getRowCount(Criterion criterion) {
		try {
			return dao().getRowCount(criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static void fill(PlantContact bo, PlantcontactContainer c, Plant plant) {
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		bo.setVersion(c.getVersion());
		// A new AssignmentContact is built from the four columns even when all are null, so
		// getAssignmentContact is non-null after a fill.
		bo.setData(plant, new AssignmentContact(c.contactperson, c.phone, c.fax, c.email), c.typeofcontact < 0 ? null : TypeOfContactEnum.from_int(c.typeofcontact));
		bo.setContactFormOfAddress(c.contactformofaddress);
	}

	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
