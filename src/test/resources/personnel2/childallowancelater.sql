-- the child-allowance settings only from 2023 on
UPDATE CHILDALLOWANCETP_T SET validfrom = '2023-01-01' WHERE objectid = 'CAT1';
