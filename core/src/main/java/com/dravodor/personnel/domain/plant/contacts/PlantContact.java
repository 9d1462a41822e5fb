package com.dravodor.personnel.domain.plant.contacts;

public class PlantContact {
	private Object mAssignmentContact;
	private Object mTypeOfContact;

	public Object getAssignmentContact() {
		return (Object) mAssignmentContact;
	}

	public Object getTypeOfContact() {
		return (Object) mTypeOfContact;
	}
}
