package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

/**
 * The insert adapter of HavenDatabase's step_ca_configs DAO (SftpBinding builds it with kind 19):
 * stores one certificate authority, replacing the row of the same id.
 */
public final class CaConfigAdapter extends EntityInsertAdapter<CaAuthority> {
    public final byte kind;

    public CaConfigAdapter(byte kind) {
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return "INSERT OR REPLACE INTO `step_ca_configs` (`id`,`name`,`caUrl`,`oidcIssuer`,`oidcAuthUrl`,`oidcTokenUrl`,`oidcClientId`,`oidcClientSecret`,`provisioner`,`defaultPrincipals`,`rootCertPem`,`sshHostCaPublicKey`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    protected void bind(SQLiteStatement statement, CaAuthority entity) {
        statement.bindText(1, entity.id);
        statement.bindText(2, entity.name);
        statement.bindText(3, entity.caUrl);
        statement.bindText(4, entity.oidcIssuer);
        statement.bindText(5, entity.oidcAuthUrl);
        statement.bindText(6, entity.oidcTokenUrl);
        statement.bindText(7, entity.oidcClientId);
        if (entity.oidcClientSecret == null) {
            statement.bindNull(8);
        } else {
            statement.bindText(8, entity.oidcClientSecret);
        }
        statement.bindText(9, entity.provisioner);
        statement.bindText(10, entity.defaultPrincipals);
        statement.bindText(11, entity.rootCertPem);
        if (entity.sshHostCaPublicKey == null) {
            statement.bindNull(12);
        } else {
            statement.bindText(12, entity.sshHostCaPublicKey);
        }
        statement.bindLong(13, entity.createdAt);
    }
}
