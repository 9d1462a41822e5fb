package com.dravodor.personnel.domain.plant.contacts;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;
import com.dravodor.personnel.domain.employee.contacts.AssignmentContact;
import com.dravodor.personnel.domain.companyplant.TypeOfContactEnum;

/** Betriebsstätte - Ansprechpartner of a plant (table PLANTCONTACT_T). */
public class PlantContact extends PersistentObject {

	private static final int PRIORITY = 3;

	private Plant mPlant;
	private AssignmentContact mAssignmentContact;
	private TypeOfContactEnum mTypeOfContact;

	public PlantContact(Plant plant) {
		super(PRIORITY);
		mPlant = plant;
	}

	public PlantContact(String objectid, int version, Plant plant) {
		super(PRIORITY, objectid, version);
		mPlant = plant;
	}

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

	public void setData(Plant plant, AssignmentContact assignmentContact, TypeOfContactEnum typeOfContact) {
		mPlant = plant;
		mAssignmentContact = assignmentContact;
		mTypeOfContact = typeOfContact;
	}

	public Plant getPlant() {
		requireLoaded();
		return mPlant;
	}

	public AssignmentContact getAssignmentContact() {
		requireLoaded();
		return mAssignmentContact;
	}

	public TypeOfContactEnum getTypeOfContact() {
		requireLoaded();
		return mTypeOfContact;
	}
}
