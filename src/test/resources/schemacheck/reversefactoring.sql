-- A supplier PA5 of company CO1 (openitem/base.sql, openitem/mappers.sql), a factoring company PA6 and a term of payment
-- for its reverse factoring
MERGE INTO PERSONALACCOUNT_T (objectid, version, code, shortaddress, oidcompany, iscustomer, oidaddress, oidcurrency, oidnominalacc, stop, oneoffaccount, anonymized) KEY (objectid)
  VALUES ('PA5', 1, '70005', 'LIEF5', 'CO1', FALSE, 'AD1', 'EUR', 'NS1400', FALSE, FALSE, FALSE);
MERGE INTO PERSONALACCOUNT_T (objectid, version, code, shortaddress, oidcompany, iscustomer, oidaddress, oidcurrency, oidnominalacc, stop, oneoffaccount, anonymized, ownnumberatpartner) KEY (objectid)
  VALUES ('PA6', 1, '79000', 'EUROFACTOR', 'CO1', FALSE, 'AD1', 'EUR', 'NS1400', FALSE, FALSE, FALSE, 'EF-4711');
MERGE INTO TERMOFPAYMENT_T (objectid, version, lastuserid, oidcompany, code, description, netdays, stop, instalment, instalmentbyamount) KEY (objectid)
  VALUES ('TOP60', 1, 'ADMIN', 'CO1', 'N60', '60 Tage netto', 60, 'F', 'F', 'F');
