package com.dravodor.personnel.servantimpl.employee.relative;

public class EERelativeServantService {
}
