package com.dravodor.accounting.persistency.dunningopenitemc;

public class DunningopenitemcContainer {
}
