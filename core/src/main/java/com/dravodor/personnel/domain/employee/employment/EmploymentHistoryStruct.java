package com.dravodor.personnel.domain.employee.employment;

/** One period of the employment history as the client sends it; same fields as EmploymentStruct. */
public class EmploymentHistoryStruct extends EmploymentStruct {
}
