package com.dravodor.accounting.domain.batch;

public class BatchState {
}
