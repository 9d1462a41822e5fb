package com.branerix.igf.ca.export;


public class ZIPExporter extends Exporter {

}
