-- CZ and ES tax codes; act taxations of ritenuta report RR1 on the input tax entry PE3 (debit) and the output tax entry IE3 (credit);
-- a PL company with a customer whose street has two lines
INSERT INTO TAXCODE_T (objectid, version, lastuserid, code, description, jurisdiction, taxtypecz, taxratetypecz, stop) VALUES
 ('TCZ1', 1, 'ADMIN', 'CZ21', 'DPH 21 %', 3, 0, 0, 'F'),
 ('TCZ2', 1, 'ADMIN', 'CZRC', 'DPH přenesení', 3, 5, 0, 'F');
INSERT INTO TAXCODE_T (objectid, version, lastuserid, code, description, jurisdiction, taxtypees, stop) VALUES
 ('TES1', 1, 'ADMIN', 'IVA21', 'IVA 21 %', 5, 0, 'F'),
 ('TES2', 1, 'ADMIN', 'ISP', 'Inversión sujeto pasivo', 5, 9, 'F'),
 ('TES3', 1, 'ADMIN', 'MAN', 'Manual', 5, 6, 'F');
INSERT INTO ACTTAXATION_T (objectid, version, lastuserid, oidtaxentry, oidritenutareport) VALUES
 ('AT1', 1, 'ADMIN', 'PE3', 'RR1'),
 ('AT2', 1, 'ADMIN', 'IE3', 'RR1');
INSERT INTO COUNTRY_T (objectid, version, lastuserid, code, isocode, description, eucodes) VALUES ('CTPL', 1, 'ADMIN', 'PL', 'PL', 'Polska', 'T');
INSERT INTO COMPANY_T (objectid, version, lastuserid, code, name, oidcountry, ectaxnumber, jurisdiction, note) VALUES ('CPL', 1, 'ADMIN', '300', 'Kowalski Sp. z o.o.', 'CTPL', '5260001246', 10, '');
INSERT INTO CUSTSUPADDRESS_T (objectid, version, lastuserid, oidcompany, shortaddress, name, street, postalcode, town, oidcountry) VALUES ('ADPL', 1, 'ADMIN', 'CPL', 'NOWAK', 'Nowak Handel', 'ul. Długa 5
lok. 3', '00-950', 'Warszawa', 'CTPL');
INSERT INTO PERSONALACCOUNT_T (objectid, version, lastuserid, code, shortaddress, oidcompany, iscustomer, oidaddress) VALUES ('PAPL', 1, 'ADMIN', '20001', 'NOWAK', 'CPL', TRUE, 'ADPL');
