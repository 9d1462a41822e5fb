package com.dravodor.assetaccounting.persistency.transferfixedass;

public interface ITransferfixedassDao {
}
