package com.dravodor.personnel.domain.reports.certificate;

import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.plant.place.PlantPlaceTP;

import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.personnel.domain.global.healthfund.HealthFundTP;
import com.dravodor.personnel.domain.plant.foundations.PlantFoundations;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.serverbase.domain.user.User;
import java.util.Date;

public class Certificate {
	public Employee getEmployee() {
		return null;
	}

	public Date correctionFrom(Date date, Date date2, Date date3) {
		return null;
	}

	public Date correctionUntil(Date date, Date date2, Date date3) {
		return null;
	}

	public PlantPlaceTP[] queryAll(Order[] orders, Conjunction conjunction, boolean bValue) {
		return null;
	}

	public User getUser(String string) {
		return null;
	}

	public PlantPlaceTP[] queryAll(Object aobject, Conjunction conjunction, boolean bValue) {
		return null;
	}

	public boolean value() {
		return false;
	}

	public PlantFoundations getPlantFoundations(Date date, Date date2) {
		return null;
	}

	public HealthFundTP getHealthFundTP(Date date, Date date2) {
		return null;
	}

	public ValueType getValueType(int iValue) {
		return null;
	}
}
