package unnamed;

import java.util.ArrayList;

public final class Table implements BlockNode2 {
    public final ArrayList headers;
    public final ArrayList rows;

    public Table(ArrayList headers, ArrayList rows) {
        this.headers = headers;
        this.rows = rows;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Table) {
            Table table = (Table) obj;
            if (this.headers.equals(table.headers) && this.rows.equals(table.rows)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.rows.hashCode() + (this.headers.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Table(headers=" + this.headers + ", rows=" + this.rows + ")";
    }
}
