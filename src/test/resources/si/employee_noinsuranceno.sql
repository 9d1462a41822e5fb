-- the employee's insurance number is not known
UPDATE INSURANCE_T SET insuranceno = NULL WHERE objectid = 'SIIN1';
