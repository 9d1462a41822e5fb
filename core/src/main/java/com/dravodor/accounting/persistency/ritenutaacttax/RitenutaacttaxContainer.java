package com.dravodor.accounting.persistency.ritenutaacttax;

public class RitenutaacttaxContainer {
	public Object newnetamount;
	public Object newnotforritenuta;
	public Object newtaxamount;
	public Object newtaxdate;
	public Object newtotalamount;
	public String oidacttaxation;
}
