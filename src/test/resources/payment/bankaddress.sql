-- the bank address of supplier PASUP1 (paymentrun.sql) with its bank; the company is under Swiss law, whose proposal
-- lists show the payees' IBAN and SWIFT
MERGE INTO PERSACCBANKADDRESS_T (objectid, version, lastuserid, oidpersonalaccount, isoneoffaddress, isdefault, accountnumber,
    oidcountry, bankname, swift, bic, otherreference) KEY (objectid)
  VALUES ('PABA1', 1, 'ADMIN', 'PASUP1', 'F', 'T', '0835-123456-1', 'CTRYCH', 'Credit Suisse', 'CRESCHZZ80A', 'CRESCHZZ80A', 'CH5604835012345678009');
UPDATE COMPANY_T SET jurisdiction = 2 WHERE objectid = 'COMPCH';
