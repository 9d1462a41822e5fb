-- company C1 asks the older BZSt interface (marker in its note)
UPDATE COMPANY_T SET note = 'deprecated_bzst-check' WHERE objectid = 'C1';
