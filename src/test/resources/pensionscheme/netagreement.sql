-- on top of pensionscheme.sql: the pension value type 795010 becomes a net benefit in kind paid by the employer
-- (category 7, CE_Nettosachbezug_MKJ_AG), i.e. a net-wage agreement (error 100310).
UPDATE VALUETYPETP_T SET category = 7 WHERE objectid = 'VTP795010';
