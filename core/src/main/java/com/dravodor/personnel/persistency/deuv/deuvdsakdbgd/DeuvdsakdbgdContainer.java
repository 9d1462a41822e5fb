/*
 * Holds one record of fifteen fields: the reference oiddeuvdsak, the Date dtga and Strings; the
 * fields match DeuvdsakdbdlContainer's except additionalstring and kennzl.
 */
package com.dravodor.personnel.persistency.deuv.deuvdsakdbgd;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

public class DeuvdsakdbgdContainer extends PersistencyContainer {
	public String oiddeuvdsak;
	public String kennung;
	public Date dtga;
	public String nameap;
	public String telap;
	public String emailap;
	public String name1;
	public String name2;
	public String name3;
	public String plz;
	public String ort;
	public String str;
	public String hausnr;
	public String postfach;
	public String ldkz;
}
