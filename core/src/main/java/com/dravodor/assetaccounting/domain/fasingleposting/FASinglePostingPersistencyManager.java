package com.dravodor.assetaccounting.domain.fasingleposting;

public class FASinglePostingPersistencyManager {
}
