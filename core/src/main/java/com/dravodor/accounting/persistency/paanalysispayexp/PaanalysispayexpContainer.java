package com.dravodor.accounting.persistency.paanalysispayexp;

public class PaanalysispayexpContainer {
}
