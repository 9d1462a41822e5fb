/*
 * Common interface of received PUEG answer records, implemented by AbstractPuegAntwort. It covers
 * setters for the header fields read from an answer, for the matched employee and for
 * makeReadOnly. It also covers getters for the message id and its reference, the note code, the
 * tax id and the answer date.
 */
package com.dravodor.personnel.domain.pueg;

import com.dravodor.personnel.domain.employee.Employee;

/** A received PUEG answer record (answer to a request or to a cancellation). */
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
	String getMessageidref();
	void makeReadOnly();
	void setEmployee(Employee employee);
	String getHinweiscode();
	String getMessageid();
	String getIdnr();
	String getDatumantwort();
}
