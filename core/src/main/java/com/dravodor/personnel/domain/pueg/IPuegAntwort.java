package com.dravodor.personnel.domain.pueg;

import com.dravodor.personnel.domain.employee.Employee;

public interface IPuegAntwort {
	void setMessageid(String string);
	void setMessageidref(String string);
	void setDatumanfrage(String string);
	void setDatumantwort(String string);
	void setKundennummer(String string);
	void setZuordnungsmerkmal(String string);
	void setOrdnungsbegriff(String string);
	void setIdnr(String string);
	void setHinweiscode(String string);
	Object getMessageidref();
	void makeReadOnly();
	Object setEmployee(Employee employee);
	Object getHinweiscode();
	Object getMessageid();
}
