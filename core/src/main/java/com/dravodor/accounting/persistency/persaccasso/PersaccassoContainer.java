package com.dravodor.accounting.persistency.persaccasso;

public class PersaccassoContainer {
}
