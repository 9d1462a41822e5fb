package com.branerix.igf.co.model.actcosting;

public class CostingSplitBaseModel {
}
