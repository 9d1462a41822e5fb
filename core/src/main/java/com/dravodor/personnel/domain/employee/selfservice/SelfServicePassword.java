package com.dravodor.personnel.domain.employee.selfservice;

public class SelfServicePassword {
}
