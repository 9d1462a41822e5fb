/*
 * Holds one record of seventeen alphabetically ordered fields: one Date, dtga, the oid-prefixed
 * reference oiddeuvdsak, and otherwise Strings, all null until set.
 */
package com.dravodor.personnel.persistency.deuv.deuvdsakdbdl;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

public class DeuvdsakdbdlContainer extends PersistencyContainer {
	public String additionalstring;
	public Date dtga;
	public String emailap;
	public String hausnr;
	public String kennung;
	public String kennzl;
	public String ldkz;
	public String name1;
	public String name2;
	public String name3;
	public String nameap;
	public String oiddeuvdsak;
	public String ort;
	public String plz;
	public String postfach;
	public String str;
	public String telap;
}
