package com.dravodor.personnel.framework.checkrun;

import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.master.Master;
import com.dravodor.personnel.domain.pcompany.PCompany;
import java.util.Date;

public class ResultMessageBean {
	private ModuleOfMessageEnum mArg0_0;
	private TypeOfMessageEnum mArg0_1;
	private PCompany mArg0_2;
	private Employee mArg0_3;
	private Master mArg0_4;
	private Employment mArg0_5;
	private Date mArg0_6;
	private String mArg0_7;
	private ModuleOfMessageEnum mArg1_0;
	private TypeOfMessageEnum mArg1_1;
	private PCompany mArg1_2;
	private Object mArg1_3;
	private Object mArg1_4;
	private Object mArg1_5;
	private Date mArg1_6;
	private String mArg1_7;

	public ResultMessageBean(ModuleOfMessageEnum p0, TypeOfMessageEnum p1, PCompany p2, Employee p3, Master p4, Employment p5, Date p6, String p7) {
		mArg0_0 = p0;
		mArg0_1 = p1;
		mArg0_2 = p2;
		mArg0_3 = p3;
		mArg0_4 = p4;
		mArg0_5 = p5;
		mArg0_6 = p6;
		mArg0_7 = p7;
	}

	public ResultMessageBean(ModuleOfMessageEnum p0, TypeOfMessageEnum p1, PCompany p2, Object p3, Object p4, Object p5, Date p6, String p7) {
		mArg1_0 = p0;
		mArg1_1 = p1;
		mArg1_2 = p2;
		mArg1_3 = p3;
		mArg1_4 = p4;
		mArg1_5 = p5;
		mArg1_6 = p6;
		mArg1_7 = p7;
	}
}
