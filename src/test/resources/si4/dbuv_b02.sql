-- SIEE1 is insured in the UV for a special reason (B02), not reported in the annual account
UPDATE EEACCIDENTINSURANCEFUND_T SET specialuvreason = 0 WHERE objectid = 'SIEEAIF1';
