package com.dravodor.personnel.domain.employee.analysiscode;

public class EEPAnalysisCodeFilterStruct {
}
