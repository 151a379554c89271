/*
 * Coroutine body for five file operations on a document provider reached through DocumentsContract
 * and ContentFileSystem, chosen by kind: 0 deletes, 1 lists a directory, 2 invalidates a cached
 * path, 3 reads a file's bytes, and any other kind returns one entry's metadata. create copies
 * kind, path and provider into a new instance bound to the given continuation. invoke runs that
 * copy's invokeSuspend at once with Unit, and no branch has a suspension point. Paths become
 * document ids through findDocumentId; the pathToDocId map is filled while listing and pruned on
 * delete. An unknown path raises FileNotFoundException.
 */
package unnamed;

import android.database.Cursor;
import android.provider.DocumentsContract;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

public final class SafDocumentOperation extends ContinuationImpl3 implements Function2 {
    public final byte kind;
    public final String path;
    public final ContentFileSystem provider;

    @Override
    public final Object invokeSuspend(Object result) {
        // Each branch first passes the resumed value to AppUtils2.throwIfError before doing any
        // work.
        try {
            byte b = this.kind;
            UnitHolder unitHolder = UnitHolder.INSTANCE;
            byte[] bytes = null;
            long zero = 0L;
            String str = this.path;
            ContentFileSystem contentFileSystem = this.provider;
            switch (b) {
                case 0: {
                    AppUtils2.throwIfError(result);
                    String normalizePath = IconSourceD.normalizePath(str);
                    String findDocumentId = contentFileSystem.findDocumentId(normalizePath);
                    if (findDocumentId == null) {
                        throw new FileNotFoundException(normalizePath);
                    }
                    // Only a successful delete drops the path's cached id; a refused delete logs a
                    // warning and returns null instead of Unit.
                    if (DocumentsContract.deleteDocument(contentFileSystem.context.getContentResolver(), contentFileSystem.documentUri(findDocumentId))) {
                        contentFileSystem.pathToDocId.remove(normalizePath);
                    } else {
                        Unreachable.warn("Could not delete ".concat(normalizePath));
                        unitHolder = null;
                    }
                    return unitHolder;
                }
                case 1: {
                    AppUtils2.throwIfError(result);
                    String normalizePath2 = IconSourceD.normalizePath(str);
                    String findDocumentId2 = contentFileSystem.findDocumentId(normalizePath2);
                    if (findDocumentId2 == null) {
                        throw new FileNotFoundException(normalizePath2);
                    }
                    ArrayList arrayList = new ArrayList<>();
                    // The children cursor comes from the provider's queryChildren function, and a
                    // null cursor is treated like an unknown path.
                    Cursor cursor = (Cursor) contentFileSystem.queryChildren.invoke(findDocumentId2);
                    if (cursor == null) {
                        throw new FileNotFoundException(normalizePath2);
                    }
                    try {
                        while (cursor.moveToNext()) {
                            // Rows without a name in column 1 are skipped. Column 0 gives the
                            // document id and column 2 the MIME type, with a null MIME type read
                            // as empty.
                            String string = cursor.getString(1);
                            if (string == null) {
                                continue;
                            }
                            String string2 = cursor.getString(0);
                            String string3 = cursor.getString(2);
                            if (string3 == null) {
                                string3 = "";
                            }
                            // Only the directory MIME type marks an entry as a directory; a
                            // directory gets size 0 and an empty MIME field, while a file keeps
                            // its MIME type.
                            boolean equals = string3.equals("vnd.android.document/directory");
                            // Joining to the root avoids a double slash: "/" and "a" give "/a",
                            // while "/docs" and "a" give "/docs/a".
                            String str4 = normalizePath2.equals("/") ? "/" + string : normalizePath2 + "/" + string;
                            // Each listed child's id is cached under its full path.
                            contentFileSystem.pathToDocId.put(str4, string2);
                            // Size comes from column 3, and column 4 is divided by 1000, with a
                            // null column read as 0; for example, 12345 becomes 12.
                            arrayList.add(new SftpEntry(string, str4, equals,
                                    !equals && !cursor.isNull(3) ? cursor.getLong(3) : 0L,
                                    cursor.isNull(4) ? 0L : cursor.getLong(4) / 1000L, "", equals ? "" : string3,
                                    null, null, false, null, null, 3968));
                        }
                    } catch (Throwable th) {
                        // On failure, closeFinally receives the cursor and the failure before the
                        // failure propagates; on success the cursor is closed after the loop.
                        try {
                            throw th;
                        } finally {
                            Broadcast.closeFinally(cursor, th);
                        }
                    }
                    cursor.close();
                    return arrayList;
                }
                case 2: {
                    AppUtils2.throwIfError(result);
                    // The path is normalized before it is invalidated, and the result is Unit.
                    contentFileSystem.invalidatePath(IconSourceD.normalizePath(str));
                    return unitHolder;
                }
                case 3: {
                    AppUtils2.throwIfError(result);
                    // Unlike the other kinds, this one looks up the path exactly as given, without
                    // normalizePath.
                    String findDocumentId3 = contentFileSystem.findDocumentId(str);
                    if (findDocumentId3 == null) {
                        throw new FileNotFoundException(str);
                    }
                    InputStream openInputStream = contentFileSystem.context.getContentResolver().openInputStream(contentFileSystem.documentUri(findDocumentId3));
                    // A null stream logs a warning and yields null. Otherwise the whole stream is
                    // read and then closed, or handed to closeFinally with the failure.
                    if (openInputStream != null) {
                        try {
                            bytes = CommonUtils.readAllBytes(openInputStream);
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } finally {
                                Broadcast.closeFinally(openInputStream, th);
                            }
                        }
                        openInputStream.close();
                    } else {
                        Unreachable.warn("Cannot open ".concat(str));
                    }
                    return bytes;
                }
                default: {
                    AppUtils2.throwIfError(result);
                    String normalizePath4 = IconSourceD.normalizePath(str);
                    SftpEntry sftpEntry;
                    // The root is answered without a query, by a fixed directory entry named "/"
                    // with size and time 0.
                    if (!normalizePath4.equals("/")) {
                        String findDocumentId4 = contentFileSystem.findDocumentId(normalizePath4);
                        if (findDocumentId4 == null) {
                            throw new FileNotFoundException(normalizePath4);
                        }
                        // Columns 2, 3 and 4 of the DOCUMENT_PROJECTION row are read the same way
                        // as in the listing branch.
                        Cursor query = contentFileSystem.context.getContentResolver().query(contentFileSystem.documentUri(findDocumentId4), IconSourceD.DOCUMENT_PROJECTION, null, null, null);
                        if (query != null) {
                            found: {
                                try {
                                    // An empty cursor breaks out of the found block, which closes
                                    // the cursor and falls through to FileNotFoundException, just
                                    // as a null cursor does.
                                    if (!query.moveToFirst()) {
                                        break found;
                                    }
                                    String string4 = query.getString(2);
                                    if (string4 == null) {
                                        string4 = "";
                                    }
                                    boolean equals2 = string4.equals("vnd.android.document/directory");
                                    // The name is the text after the last '/', or the whole path
                                    // if it has none; for example, "/docs/a.txt" gives "a.txt".
                                    sftpEntry = new SftpEntry(StringUtils.substringAfterLast(normalizePath4, '/', normalizePath4), normalizePath4, equals2,
                                            !equals2 && !query.isNull(3) ? query.getLong(3) : 0L,
                                            !query.isNull(4) ? query.getLong(4) / 1000L : zero, "",
                                            equals2 ? "" : string4, null, null, false, null, null, 3968);
                                } catch (Throwable th) {
                                    try {
                                        throw th;
                                    } finally {
                                        Broadcast.closeFinally(query, th);
                                    }
                                }
                                query.close();
                                return sftpEntry;
                            }
                            query.close();
                        }
                        throw new FileNotFoundException(normalizePath4);
                    }
                    sftpEntry = new SftpEntry("/", "/", true, 0L, 0L, "", null, null, null, false, null, null, 4032);
                    return sftpEntry;
                }
            }
        } catch (Throwable undeclared) {
            // Checked exceptions such as FileNotFoundException leave unchanged, even though
            // invokeSuspend declares none.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // obj is ignored. Kinds 2 and 3 use the constructor that takes the provider first, which
        // stores the same fields.
        byte b = this.kind;
        ContentFileSystem contentFileSystem = this.provider;
        String str = this.path;
        switch (b) {
            case 0:
                return new SafDocumentOperation(str, contentFileSystem, continuation, (byte) 0);
            case 1:
                return new SafDocumentOperation(str, contentFileSystem, continuation, (byte) 1);
            case 2:
                return new SafDocumentOperation(contentFileSystem, str, continuation, (byte) 2);
            case 3:
                return new SafDocumentOperation(contentFileSystem, str, continuation, (byte) 3);
            default:
                return new SafDocumentOperation(str, contentFileSystem, continuation, (byte) 4);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        CoroutineScope coroutineScope4 = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Kinds 0 and 2 run the body and return Unit whatever it produced; the other kinds return
        // the body's value, such as the entry list or the bytes.
        switch (b) {
            case 0:
                ((SafDocumentOperation) create(coroutineScope4, continuation)).invokeSuspend(unitHolder);
                return unitHolder;
            case 1:
                return ((SafDocumentOperation) create(coroutineScope4, continuation)).invokeSuspend(unitHolder);
            case 2:
                ((SafDocumentOperation) create(coroutineScope4, continuation)).invokeSuspend(unitHolder);
                return unitHolder;
            case 3:
                return ((SafDocumentOperation) create(coroutineScope4, continuation)).invokeSuspend(unitHolder);
            default:
                return ((SafDocumentOperation) create(coroutineScope4, continuation)).invokeSuspend(unitHolder);
        }
    }

    /**
     * kind selects the operation; the two constructors differ only in parameter order.
     */
    public SafDocumentOperation(String str, ContentFileSystem contentFileSystem, Continuation continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.path = str;
        this.provider = contentFileSystem;
    }

    public SafDocumentOperation(ContentFileSystem contentFileSystem, String str, Continuation continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.provider = contentFileSystem;
        this.path = str;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
