package com.dravodor.personnel.domain.employee.eequantity;

public class EmployeeQuantityStruct {
}
