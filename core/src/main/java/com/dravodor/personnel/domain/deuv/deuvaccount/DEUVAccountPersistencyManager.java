package com.dravodor.personnel.domain.deuv.deuvaccount;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Disjunction;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.serverbase.query.PutDataException;

public class DEUVAccountPersistencyManager {
	public static final String ADVICESTATE = "advicestate";
	public static final String CREATEDON = "createdon";
	public static final String CURRENTFILENUMBER = "currentfilenumber";
	public static final String ERRORMESSAGE = "errormessage";
	public static final String INSURANCENO = "insuranceno";
	public static final String OIDEMPLOYEE = "oidemployee";
	public static final String OIDPCOMPANY = "oidpcompany";
	public static final String OIDPCOMPANYOFDEUVACCOUNT = "oidpcompanyofdeuvaccount";
	public static final String PERSONNELNUMBER = "personnelnumber";
	public static final String REASONOFDELIVERY = "reasonofdelivery";
	public static final String SERIALNUMBER = "serialnumber";
	public static final String SPECIALACCESS = "specialaccess";
	public static final String TRANSMITTED = "transmitted";
	public static final String TYPEOFACCOUNT = "typeofaccount";

	public static boolean getRowCount(Criterion criterion) {
		return false;
	}

	public static void delete(String string) {
	}

	public static DEUVAccount[] query(Object aobject, Disjunction disjunction) throws PutDataException {
		return null;
	}

	public static DEUVAccount[] query(Order[] orders, Criterion criterion) throws PutDataException {
		return null;
	}

	public static DEUVAccount[] queryAll(Order[] orders, Criterion criterion, boolean bValue) {
		return null;
	}

	public static DEUVAccount[] query(Object aobject, Criterion criterion) {
		return null;
	}

	public static void load(DEUVAccount dEUVAccount) {
	}

	public static void save(DEUVAccount dEUVAccount) {
	}

	public static void delete(DEUVAccount dEUVAccount) {
	}

	public static DEUVAccount[] queryAll(Object aobject, Criterion criterion, boolean bValue) {
		return null;
	}
}
