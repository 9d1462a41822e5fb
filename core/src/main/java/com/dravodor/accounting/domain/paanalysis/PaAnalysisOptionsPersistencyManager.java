package com.dravodor.accounting.domain.paanalysis;


public class PaAnalysisOptionsPersistencyManager {

}
