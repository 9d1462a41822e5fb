-- sub-account 10001-1 (PA3) of customer 10001 and supplier 70009 (PA9), each with an address of its own
INSERT INTO CUSTSUPADDRESS_T (objectid, version, lastuserid, oidcompany, shortaddress, name, street, postalcode, town, oidcountry, phone, email) VALUES
 ('AD3', 1, 'ADMIN', 'C1', 'MEIER-FIL', 'Hans Meier Filiale', 'Nebenweg 1', '80333', 'München', 'CTDE', '089 999', 'filiale@meier.de'),
 ('AD9', 1, 'ADMIN', 'C1', 'SCHMIDT', 'Eva Schmidt', 'Ufer 9', '01067', 'Dresden', 'CTDE', '0351 1', 'eva@schmidt.de');
INSERT INTO PERSONALACCOUNT_T (objectid, version, lastuserid, code, shortaddress, oidcompany, iscustomer, oidaddress, oidnominalacc, oidparentaccount) VALUES
 ('PA3', 1, 'ADMIN', '10001-1', 'MEIER-FIL', 'C1', TRUE, 'AD3', 'AC1400', 'PA1');
INSERT INTO PERSONALACCOUNT_T (objectid, version, lastuserid, code, shortaddress, oidcompany, iscustomer, oidaddress, liablefortaxation, certofexemption) VALUES
 ('PA9', 1, 'ADMIN', '70009', 'SCHMIDT', 'C1', FALSE, 'AD9', TRUE, TRUE);
UPDATE CUSTSUPADDRESS_T SET phone = '089 123', email = 'hans@meier.de' WHERE objectid = 'AD1';
