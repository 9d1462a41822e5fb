-- PC1 applies for short-time work allowance (Kug) at the employment agency München, loss of work
-- number 12345; EE1's Kug record for January 2022: Kug 800.00, social insurance on the fictitious pay
INSERT INTO EMPLOYMENTOFFICE_T (objectid, version, lastuserid) VALUES ('EO1', 1, 'ADMIN');
INSERT INTO EMPLOYMENTOFFICETP_T (objectid, version, lastuserid, oidemploymentoffice, effectivefrom, effectiveuntil, validfrom, validuntil, shortdescription, longdescription, street, postalcode, city)
  VALUES ('EOTP1', 1, 'ADMIN', 'EO1', '2000-01-01', '2099-12-31', '2000-01-01', '2099-12-31', 'AA München', 'Agentur für Arbeit München', 'Kapuzinerstr. 26', '80337', 'München');
UPDATE COMPANYEMPLOYMENTOFFICE_T SET oidemploymentoffice = 'EO1', workinglossnumber = '12345' WHERE objectid = 'CEO1';
INSERT INTO INSURANCEDUES_T (objectid, version, lastuserid, oidemployee, oidpcompany, oidhealthfund, typeoflistenum, typeofpaymentenum,
  effectivefrom, effectiveuntil, validfrom, validuntil, dateoflist, personnelnumber, surname, firstname, kugpayment,
  eehi1000, erhi1000, eepi0100, erpi0100, eeni0001, erni0001, additionaldecimal)
  VALUES ('IDKUG1', 1, 'ADMIN', 'EE1', 'PC1', 'HF9', 11, 1, '2022-01-01', '2099-12-31', '2022-01-01', '2022-01-31', '2022-01-31', 1001, 'Mustermann', 'Max', 800,
  50, 50, 60, 60, 10, 10, 0);
