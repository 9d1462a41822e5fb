package com.dravodor.accounting.persistency.paanalysispaypra;

public class PaanalysispaypraContainer {
}
