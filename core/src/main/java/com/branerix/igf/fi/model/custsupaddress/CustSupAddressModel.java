package com.branerix.igf.fi.model.custsupaddress;


public class CustSupAddressModel {

}
