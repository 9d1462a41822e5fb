package com.dravodor.assetaccounting.persistency.fasingleposting;

public interface IFasinglepostingDao {
}
