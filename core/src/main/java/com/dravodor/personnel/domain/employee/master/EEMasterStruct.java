package com.dravodor.personnel.domain.employee.master;

public class EEMasterStruct {
}
