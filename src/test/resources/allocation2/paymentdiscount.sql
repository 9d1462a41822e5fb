-- On the payment run data (payment/*.sql): invoice RE-3001 of supplier PASUP1 (CHF 980.00) may be paid less
-- 2 % discount (CHF 19.60) until 2027-01-10; the discount account of PASUP1 is 4900.
UPDATE OPENITEM_T SET disc1percent = 2, disc1date = DATE '2027-01-10', disc1amount = 19.60, disc1baseamount = 19.60 WHERE objectid = 'OINEW1';
MERGE INTO NOMINALLEDGERACCOUNT_T (objectid, version, lastuserid, oidnominalledger, code, shortname, controlaccount) KEY (objectid)
  VALUES ('NLDISC', 1, 'ADMIN', 'NLKMU', '4900', 'Skontoertrag', 'F');
MERGE INTO NLITEMCOMPANYSET_T (objectid, version, lastuserid, oidcompany, oidnominalledgeraccount, nominalledgeritemcode, shortname) KEY (objectid)
  VALUES ('NLSDISC', 1, 'ADMIN', 'COMPCH', 'NLDISC', '4900', 'Skontoertrag');
UPDATE PERSONALACCOUNT_T SET oiddiscountacc = 'NLSDISC' WHERE objectid = 'PASUP1';
MERGE INTO FINANCIALPERIOD_T (objectid, version, lastuserid, oidfinancialyear, code, validfrom, validuntil, iscustomersclosed, issuppliersclosed, isnominalledgerclosed, isendperiod) KEY (objectid)
  VALUES ('P2701', 1, 'ADMIN', 'FY2027', '01', DATE '2027-01-01', DATE '2027-12-31', 'F', 'F', 'F', 'F');
