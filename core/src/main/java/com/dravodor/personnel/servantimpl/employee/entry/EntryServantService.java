package com.dravodor.personnel.servantimpl.employee.entry;

public class EntryServantService {
}
