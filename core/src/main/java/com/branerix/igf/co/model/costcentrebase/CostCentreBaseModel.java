package com.branerix.igf.co.model.costcentrebase;

public class CostCentreBaseModel {
}
