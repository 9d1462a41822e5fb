package com.dravodor.personnel.domain.employee.entry;

public class MigrationEmployeeStruct {
}
