package com.branerix.igf.co.mapper;

public class CostCentreBaseMapper {
}
