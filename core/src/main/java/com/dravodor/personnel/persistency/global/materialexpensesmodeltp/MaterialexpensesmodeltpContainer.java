/*
 * One dated period of a material-expenses model. oidmaterialexpensesmodel holds an object id
 * string, and two Date pairs bound the period. Every field below them is an oidvaluetype String,
 * one per role such as base, car benefit, workplace, power cost or e-bike.
 */
package com.dravodor.personnel.persistency.global.materialexpensesmodeltp;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/** Row of MATERIALEXPENSESMODELTP_T. */
public class MaterialexpensesmodeltpContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidmaterialexpensesmodel;
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
	/**
	 * Each oidvaluetype field holds one object id string; the period stores these references and
	 * no amounts of its own.
	 */
	public String oidvaluetypebase;
	public String oidvaluetypebenefitcar;
	public String oidvaluetypebenefithyprid;
	public String oidvaluetypebenefitelectrical;
	public String oidvaluetypebenefitpedelec;
	public String oidvaluetypebaseride;
	public String oidvaluetypeworkplace3;
	public String oidvaluetypeworkplacelumpsum;
	public String oidvaluetypeworkplace2;
	public String oidvaluetypeworkplace1;
	public String oidvaluetypepowercost;
	public String oidvaluetypevariableamountcarpedelec;
	public String oidvaluetypeownshare;
	public String oidvaluetypebaseebike;
	public String oidvaluetypeebikemandatory;
	public String oidvaluetypeemployeeleasingrate;
	public String oidvaluetypeemployerrate;
	public String oidvaluetypeebikefree;
	public String oidvaluetypeservicecost;
	public String oidvaluetypevariableamountebike;
}
