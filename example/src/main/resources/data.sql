-- One user to sign in with on a fresh start: admin / admin
INSERT INTO s_org (organno, organname, state) VALUES ('HQ', 'Head office', '1');
INSERT INTO s_user (actorno, actorname, password, orgid, state) VALUES ('admin', 'Administrator', 'admin', 'HQ', '1');
-- The environment GET /api/s/env/info answers with when no profile is active
INSERT INTO s_env_info (envId, envName, envUrl) VALUES ('dev', 'Development', 'http://localhost:8080');
