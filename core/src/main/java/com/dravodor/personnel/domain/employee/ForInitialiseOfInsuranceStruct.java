package com.dravodor.personnel.domain.employee;

public class ForInitialiseOfInsuranceStruct {
}
