-- One user to sign in with on a fresh start: admin / admin
INSERT INTO s_org (organno, organname, state) VALUES ('HQ', 'Head office', '1');
INSERT INTO s_user (actorno, actorname, password, orgid, state) VALUES ('admin', 'Administrator', 'admin', 'HQ', '1');
