package com.dravodor.personnel.domain.employee.migration;

public class MigrationEmployee {
}
