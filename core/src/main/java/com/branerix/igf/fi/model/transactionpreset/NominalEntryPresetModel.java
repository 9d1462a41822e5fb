package com.branerix.igf.fi.model.transactionpreset;


public class NominalEntryPresetModel {

}
