/*
 * Holds one contact person of a plant: the owning plant, the contact details in an
 * AssignmentContact, a contact type and a form of address, exposed through IDeuvContact. It
 * extends PersistentObject directly, so it carries no effective or valid dates. Storage is handed
 * to PlantContactPersistencyManager, which fills the fields through setData and
 * setContactFormOfAddress.
 */
package com.dravodor.personnel.domain.plant.contacts;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;
import com.dravodor.personnel.domain.employee.contacts.AssignmentContact;
import com.dravodor.personnel.domain.companyplant.TypeOfContactEnum;
import com.dravodor.personnel.domain.deuv.IDeuvContact;

/** Betriebsstätte - Ansprechpartner of a plant (table PLANTCONTACT_T). */
public class PlantContact extends PersistentObject implements IDeuvContact {

	private static final int PRIORITY = 3;

	private Plant mPlant;
	private AssignmentContact mAssignmentContact;
	private TypeOfContactEnum mTypeOfContact;
	private String mContactFormOfAddress;

	public PlantContact(Plant plant) {
		super(PRIORITY);
		mPlant = plant;
	}

	public PlantContact(String objectid, int version, Plant plant) {
		super(PRIORITY, objectid, version);
		mPlant = plant;
	}

	/**
	 * The plant stays null here until load fills it.
	 */
	protected PlantContact(String objectid) {
		super(PRIORITY, objectid);
	}

	@Override
	protected void load() {
		PlantContactPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		PlantContactPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		PlantContactPersistencyManager.delete(this);
	}

	/**
	 * The form of address is not part of this call and must be set separately, as the persistency
	 * manager's fill does.
	 */
	public void setData(Plant plant, AssignmentContact assignmentContact, TypeOfContactEnum typeOfContact) {
		mPlant = plant;
		mAssignmentContact = assignmentContact;
		mTypeOfContact = typeOfContact;
	}

	public Plant getPlant() {
		requireLoaded();
		return mPlant;
	}

	@Override
	public AssignmentContact getAssignmentContact() {
		requireLoaded();
		return mAssignmentContact;
	}

	/** The form of address (sex key M, W, D or X) of the contact person. */
	public void setContactFormOfAddress(String contactFormOfAddress) {
		mContactFormOfAddress = contactFormOfAddress;
	}

	@Override
	public String getContactFormOfAddress() {
		requireLoaded();
		return mContactFormOfAddress;
	}

	@Override
	public TypeOfContactEnum getTypeOfContact() {
		requireLoaded();
		return mTypeOfContact;
	}
}
