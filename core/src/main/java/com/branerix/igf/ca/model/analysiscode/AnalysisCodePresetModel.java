package com.branerix.igf.ca.model.analysiscode;


public class AnalysisCodePresetModel {

}
