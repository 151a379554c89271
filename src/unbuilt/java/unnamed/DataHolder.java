package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.widget.AbsSeekBar;

import androidx.work.impl.WorkDatabase_Impl;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import androidx.compose.runtime.snapshots.Snapshot;

public class DataHolder implements FileOpener, ActivityRetainedComponentBuilder, CompletableOperation, Scratch {
    public Object primary;
    public Object secondary;

    public DataHolder(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public DataHolder(byte kind) {
        switch (kind) {
            case 9:
                this.primary = new FlagState(true);
                this.secondary = new FlagState(true);
                break;
            case 11:
                this.primary = new ArrayList();
                this.secondary = new ArrayList();
                break;
            case 13: {
                HashMap constructors = new HashMap();
                this.primary = constructors;
                ImplicitResolver roundTripConstructor = new ImplicitResolver();
                roundTripConstructor.resolvers = new HashMap();
                roundTripConstructor.addResolver(TypeTag.NULL, ResolverPatterns.EMPTY, null);
                roundTripConstructor.addResolver(TypeTag.BOOL, ImplicitResolver.BOOL, "tf");
                roundTripConstructor.addResolver(TypeTag.INT, ImplicitResolver.INT, "-0123456789");
                roundTripConstructor.addResolver(TypeTag.FLOAT, ImplicitResolver.FLOAT, "-0123456789.");
                roundTripConstructor.addResolver(TypeTag.NULL, ImplicitResolver.NULL, "n\u0000");
                roundTripConstructor.addResolver(TypeTag.ENV, ResolverPatterns.ENV_FORMAT, "$");
                this.secondary = roundTripConstructor;
                constructors.put(TypeTag.NULL, new NullResult());
                constructors.put(TypeTag.BOOL, new MapLookupProvider());
                constructors.put(TypeTag.INT, new YamlIntConstructor());
                constructors.put(TypeTag.FLOAT, new YamlFloatConstructor());
                constructors.put(TypeTag.STR, new YamlScalarConstructor());
                constructors.put(new TypeTag(UUID.class), new YamlUuidConstructor());
                constructors.put(new TypeTag(Optional.class), new OptionalConstructor(roundTripConstructor));
                break;
            }
            case 18:
                this.primary = new LinkedHashMap();
                this.secondary = new LinkedHashMap();
                break;
            case 22: {
                this.secondary = AttachState.Uninitialized;
            }
            break;
            case 24: {
                List empty = Collections.EMPTY_LIST;
                this.secondary = this.primary = empty;
            }
            break;
            default:
                this.primary = new int[4];
                this.secondary = new StringBuilder();
                break;
        }
    }

    public DataHolder(Object a) {
        this.primary = a;
    }

    public DataHolder() {}

    public DataHolder(ConnectionManager manager, FileOpener driver) {
        this.secondary = manager;
        this.primary = driver;
    }

    /**
     * Adds a name and a value, each canonicalized, to the two parallel lists.
     *
     * @param key name to add
     * @param value value to add
     */
    public void addParam(String key, String value) {
        ((ArrayList<String>) this.primary)
            .add(ColorScheme.canonicalize(key, 0, 0, " !\"#$&'()+,/:;<=>?@[\\]^`{|}~", false, false, false, false, 91));
        ((ArrayList<String>) this.secondary)
            .add(ColorScheme.canonicalize(value, 0, 0, " !\"#$&'()+,/:;<=>?@[\\]^`{|}~", false, false, false, false, 91));
    }

    @Override
    public Callback2 apply() {
        SessionRegistry registry = (SessionRegistry) this.primary;

        SlotState slotState = findSessionState();
        if (slotState != null) {
            registry.detach(slotState, false);
        }
        return registry.commit(this.secondary);
    }

    @Override
    public List collect(Integer key) {
        Scratch scratch = (Scratch) this.primary;

        List base = scratch.collect(null);

        Buffer2 columnFooterRow = (Buffer2) this.secondary;
        int columnFooterRowCount = columnFooterRow.position;
        if (columnFooterRowCount < 0) {
            return base;
        }
        List result =
            CollectionUtils.plus(
                base,
                ContextsKt.expand(
                    columnFooterRow,
                    key,
                    columnFooterRowCount,
                    columnFooterRow.slice(columnFooterRowCount, columnFooterRow.content)));
        return result;
    }

    @Override
    public ActivityRetainedComponent build() {
        SharedHelpers.checkBuilderRequirement(
            (SavedStateHandleHolder) secondary,
            SavedStateHandleHolder.class);
        final ActivityRetainedComponentImpl component =
            new ActivityRetainedComponentImpl((SingletonComponentImpl) this.primary);
        return component;
    }

    @Override
    public boolean isActive() {
        Scratch scratch = (Scratch) this.primary;

        return scratch.isActive();
    }

    @Override
    public void cancel() {
        SlotState slotState = findSessionState();
        final SessionHandler handler = slotState != null ? slotState.handler : null;
        if (handler != null) {
            ((SessionRegistry) this.primary).cancel(this.secondary);
        }
    }

    public boolean tryAcquire() {
        synchronized (this) {
            AtomicBoolean suspended = (AtomicBoolean) this.secondary;

            boolean isSuspended = suspended.get();
            if (!isSuspended) {
                AtomicInteger counter = (AtomicInteger) this.primary;
                counter.incrementAndGet();
                return true;
            }
            return false;
        }
    }

    public Result decodeUpcExtension(int rowNumber, BitArray row, int[] startGuardR)
        throws ReaderException {
        StringBuilder result = (StringBuilder) this.secondary;
        result.setLength(0);
        int[] a = (int[]) this.primary;
        a[0] = 0;
        a[1] = 0;
        a[2] = 0;
        a[3] = 0;
        int end = row.b;
        int rowOffset = startGuardR[1];

        int lgPatternFound = 0;

        for (int x = 0; x < 5 && rowOffset < end; x++) {
            int bestMatch = UpcEanReader.decodeDigit(row, a, rowOffset, UpcEanReader.L_AND_G_PATTERNS);
            result.append((char) ('0' + bestMatch % 10));
            for (int counter : a) {
                rowOffset += counter;
            }
            if (bestMatch >= 10) {
                lgPatternFound |= 1 << (4 - x);
            }
            if (x != 4) {
                // Read off separator if not last
                rowOffset = row.c(row.b(rowOffset));
            }
        }

        if (result.length() != 5) {
            throw ReaderException.a();
        }

        int checkDigit = determineCheckDigit(lgPatternFound);
        if (extensionChecksum(result.toString()) != checkDigit) {
            throw ReaderException.a();
        }

        String resultString = result.toString();
        EnumMap<ResultMetadataType, Object> extensionData = null;
        if (resultString.length() == 5) {
            String value = parseExtensionString(resultString);
            if (value != null) {
                extensionData = new EnumMap<>(ResultMetadataType.class);
                extensionData.put(ResultMetadataType.SUGGESTED_PRICE, value);
            }
        }

        Result extensionResult =
            new Result(
                resultString,
                null,
                new Point2D[] {
                  new Point2D((startGuardR[0] + startGuardR[1]) / 2.0f, (float) rowNumber),
                  new Point2D(rowOffset, (float) rowNumber)
                },
                BarcodeFormat.UPC_EAN_EXTENSION);
        if (extensionData != null) {
            extensionResult.a(extensionData);
        }
        return extensionResult;
    }

    public ArrayList getDependentWorkIds(String id) {
        Database db = (WorkDatabase_Impl) this.primary;

        StatementHolder statement =
            StatementHolder.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        db.assertNotSuspendingTransaction();
        Cursor query = CommonUtils.query(db, statement);
        try {
            ArrayList result = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                result.add(query.isNull(0) ? null : query.getString(0));
            }
            return result;
        } finally {
            query.close();
            statement.release();
        }
    }

    public SlotState findSessionState() {
        SessionRegistry registry = (SessionRegistry) this.primary;

        AlignmentSpec alignmentSpecLeader = (AlignmentSpec) registry.leaders.get(this.secondary);
        if (alignmentSpecLeader != null) {
            SlotState entry = (SlotState) registry.states.get(alignmentSpecLeader);
            return entry;
        }
        return null;
    }

    /** Returns the {@link AutofillManager}, looking it up from the context once and caching it. */
    public AutofillManager getAutofillManager() {
        AutofillManager tmp = (AutofillManager) this.secondary;
        if (tmp == null) {
            Object autofillService = ((Context) this.primary).getSystemService(AutofillManager.class);
            if (autofillService != null) {
                this.secondary = autofillService;
                return (AutofillManager) autofillService;
            } else {
                ErrorReporter.report(
                    "Could not locate AutofillManager from context");
            }
        }
        return tmp;
    }

    @Override
    public boolean isComplete() {
        final SlotState slotState = findSessionState();
        final SessionHandler handler = slotState != null ? slotState.handler : null;
        return handler == null || handler.isComplete();
    }

    @Override
    public boolean process(CompositeHandler event) {
        final SlotState slotState = findSessionState();
        final SessionHandler handler = slotState != null ? slotState.handler : null;
        if (handler == null || handler.isComplete()) {
            return true;
        }

        final Snapshot currentSnapshot = SharedHelpers.currentSnapshot();
        final ResultCallback3 readObserver = currentSnapshot != null ? currentSnapshot.e() : null;
        final Snapshot previousSnapshot = SharedHelpers.asWritableSnapshot(currentSnapshot);
        try {
            return handler.process(event);
        } finally {
            SharedHelpers.restoreSnapshotWrite(currentSnapshot, previousSnapshot, readObserver);
        }
    }

    public static final int[] PROGRESS_DRAWABLE_ATTRS =
            new int[] {
                android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable,
            };

    public void applyDrawableStyle(AttributeSet set, int defStyleAttr) {
        AbsSeekBar view = (AbsSeekBar) this.primary;
        Context context = view.getContext();
        final CanvasState fx = CanvasState.obtain(context, set, PROGRESS_DRAWABLE_ATTRS, defStyleAttr);
        Drawable d = fx.getDrawable(0);
        if (d != null) {
            if (d instanceof AnimationDrawable) {
                final AnimationDrawable indeterminateDrawable = (AnimationDrawable) d;
                final int numFrames = indeterminateDrawable.getNumberOfFrames();
                final AnimationDrawable animationDrawable = new AnimationDrawable();
                animationDrawable.setOneShot(indeterminateDrawable.isOneShot());
                for (int i = 0; i < numFrames; i++) {
                    Drawable frame =
                        tileDrawable(
                            indeterminateDrawable.getFrame(i), true);
                    frame.setLevel(10000);
                    animationDrawable.addFrame(frame, indeterminateDrawable.getDuration(i));
                }
                animationDrawable.setLevel(10000);
                d = animationDrawable;
            }
            view.setIndeterminateDrawable(d);
        }
        d = fx.getDrawable(1);
        if (d != null) {
            view.setProgressDrawable(tileDrawable(d, false));
        }
        fx.recycle();
    }

    public void applyAutofillFlags(View view, int importantForAutofill, boolean triggerAutofill) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            AutofillCompat.update(
                view,
                getAutofillManager(),
                importantForAutofill,
                triggerAutofill
            );
        }
    }

    public void requestUpdate() {
        if (((AttachState) this.secondary) == AttachState.Uninitialized) {
            StateChecks.fail("ToolbarRequester is not initialized.");
        }
        final ToolbarNode node = (ToolbarNode) this.primary;
        if (node == null || !node.isAttached()) {
            return;
        }
        final Connectable job = node.job;
        if (job != null && job.isActive()) {
            return;
        }
        final ForwardRule modifierLocalCallbackHolder =
            (ForwardRule) CommonUtils.readModifierLocal(node, ForwardRuleKey.LOCAL);
        if (modifierLocalCallbackHolder != null) {
            final CoroutineScope coroutineScope = node.getCoroutineScope();
            node.job =
                CoroutineLauncher.launch(
                    coroutineScope,
                    null,
                    CoroutineStart.UNDISPATCHED,
                    new ContinuationJob(
                        node, modifierLocalCallbackHolder, null, (byte) 28),
                    1);
        }
    }

    public UsbHandle copyConfiguration() {
        SocketHandle handle = (SocketHandle) this.primary;
        HashMap values = (HashMap) ((ParameterMap) this.secondary).values;
        HashMap copy = new HashMap(values);
        ParameterMap parameters = new ParameterMap(copy);
        return new UsbHandle(handle, parameters);
    }

    /** Rebuilds layer and bitmap drawables so that bitmaps are tiled horizontally. */
    public Drawable tileDrawable(Drawable drawable, boolean isFrameworkAndroid20) {
        if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            int n = layerDrawable.getNumberOfLayers();
            Drawable[] outDrawables = new Drawable[n];

            for (int i = 0; i < n; i++) {
                int id = layerDrawable.getId(i);
                outDrawables[i] =
                    tileDrawable(
                        layerDrawable.getDrawable(i),
                        (id == android.R.id.progress) || (id == android.R.id.secondaryProgress));
            }

            LayerDrawable newLayerDrawable = new LayerDrawable(outDrawables);
            for (int i = 0; i < n; i++) {
                newLayerDrawable.setId(i, layerDrawable.getId(i));
                newLayerDrawable.setLayerGravity(i, layerDrawable.getLayerGravity(i));
                newLayerDrawable.setLayerWidth(i, layerDrawable.getLayerWidth(i));
                newLayerDrawable.setLayerHeight(i, layerDrawable.getLayerHeight(i));
                newLayerDrawable.setLayerInsetLeft(i, layerDrawable.getLayerInsetLeft(i));
                newLayerDrawable.setLayerInsetRight(i, layerDrawable.getLayerInsetRight(i));
                newLayerDrawable.setLayerInsetTop(i, layerDrawable.getLayerInsetTop(i));
                newLayerDrawable.setLayerInsetBottom(i, layerDrawable.getLayerInsetBottom(i));
                newLayerDrawable.setLayerInsetStart(i, layerDrawable.getLayerInsetStart(i));
                newLayerDrawable.setLayerInsetEnd(i, layerDrawable.getLayerInsetEnd(i));
            }

            return newLayerDrawable;
        } else if (drawable instanceof BitmapDrawable) {
            BitmapDrawable mBitmapDrawable = (BitmapDrawable) drawable;
            Bitmap mSampleTile = mBitmapDrawable.getBitmap();
            if (((Bitmap) secondary) == null) {
                secondary = mSampleTile;
            }

            float[] rectangles = new float[] {5, 5, 5, 5, 5, 5, 5, 5};
            RoundRectShape roundRectShape = new RoundRectShape(rectangles, null, null);
            ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
            BitmapShader bitmapShader =
                new BitmapShader(mSampleTile, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
            shapeDrawable.getPaint().setShader(bitmapShader);
            shapeDrawable.getPaint().setColorFilter(mBitmapDrawable.getPaint().getColorFilter());
            return (isFrameworkAndroid20) ? new ClipDrawable(shapeDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL) : shapeDrawable;
        }

        return drawable;
    }

    public static final int[] CHECK_DIGIT_PATTERNS =
        {
            0x18, 0x14, 0x12, 0x11, 0x0C, 0x06, 0x03, 0x0A, 0x09, 0x05
        };

    int determineCheckDigit(int lgPatternFound) throws ReaderException {
        for (int d = 0; d < 10; d++) {
            if (lgPatternFound == CHECK_DIGIT_PATTERNS[d]) {
                return d;
            }
        }
        throw ReaderException.a();
    }

    int extensionChecksum(String s) {
        int length = s.length();
        int sum = 0;
        for (int i = length - 2; i >= 0; i -= 2) {
            sum += s.charAt(i) - '0';
        }
        sum *= 3;
        for (int i = length - 1; i >= 0; i -= 2) {
            sum += s.charAt(i) - '0';
        }
        sum *= 3;
        return sum % 10;
    }

    private String parseExtensionString(String raw) {
        if (raw.length() != 5) {
            return null;
        }

        switch (raw.charAt(0)) {
            case '0':
                return "£" + parseExtensionStringPart(raw);
            case '5':
                return "$" + parseExtensionStringPart(raw);
            case '9':
                switch (raw) {
                    case "90000":
                        // No suggested retail price
                        return null;
                    case "99991":
                        return "0.00";
                    case "99990":
                        return "Used";
                    default:
                        break;
                }
        }
        return parseExtensionStringPart(raw);
    }

    private String parseExtensionStringPart(String raw) {
        int val = Integer.parseInt(raw.substring(1));
        String a = String.valueOf(val / 100);
        int b = val % 100;
        String c = (b < 10) ? Strings.concat("0", b) : String.valueOf(b);
        return new StringBuilder(a).append('.').append(c).toString();
    }

    /**
     * Resolves the database file path, takes the in-process lock and the optional file lock,
     * then opens and configures the connection.
     */
    @Override
    public SqlDatabase open(String databaseName) {
        try {
            final ConnectionManager configuration = (ConnectionManager) secondary;

            String fileName = databaseName;
            if (!fileName.equals(":memory:")) {
                fileName = configuration.config.context.getDatabasePath(fileName).getAbsolutePath();
            }
            final NamedLock namedLock =
                new NamedLock(
                    fileName,
                    !configuration.configured
                        && !configuration.initializing
                        && !fileName.equals(":memory:")
                );
            ReentrantLock lock = namedLock.lock;
            lock.lock();
            try {
                UsbHandle processLock = namedLock.debugLogger;
                if (processLock != null) {
                    try {
                        processLock.acquire();
                    } catch (Throwable th) {
                        throw new IllegalStateException(
                            "Unable to open database '"
                                + fileName
                                + "'. Was a proper path / name used in Room's"
                                + " database builder?",
                            th);
                    }
                }
                SqlDatabase db;
                try {
                    if (configuration.initializing) {
                        throw new IllegalStateException(
                            "Recursive database initialization detected. Did you try to use the"
                                + " database instance during initialization? Maybe in one of the"
                                + " callbacks?");
                    }
                    db = ((FileOpener) this.primary).open(fileName);
                    if (configuration.configured) {
                        if (configuration.config.journalMode == JournalMode.WRITE_AHEAD_LOGGING) {
                            AppUtils2.runStatement(
                                db, "PRAGMA synchronous = NORMAL");
                        } else {
                            AppUtils2.runStatement(
                                db, "PRAGMA synchronous = FULL");
                        }
                        ConnectionManager.configureConnection(db);
                        configuration.openDelegate.onOpen(db);
                    } else {
                        configuration.initializing = true;
                        try {
                            configuration.configureDatabase(db);
                        } finally {
                            configuration.initializing = false;
                        }
                    }
                } catch (Throwable th9) {
                    if (processLock != null) {
                        try {
                            FileChannel channel = (FileChannel) (processLock.channel);
                            if (channel != null) {
                                channel.close();
                            }
                        } finally {
                            processLock.channel = null;
                        }
                    }
                    throw th9;
                }
                if (processLock != null) {
                    try {
                        FileChannel channel = (FileChannel) (processLock.channel);
                        if (channel != null) {
                            channel.close();
                        }
                    } finally {
                        processLock.channel = null;
                    }
                }
                return db;
            } finally {
                lock.unlock();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void unblock2() {
        synchronized (this) {
            AtomicInteger counter = (AtomicInteger) this.primary;
            counter.decrementAndGet();
            if (counter.get() < 0) {
                throw new IllegalStateException("Unbalanced call to unblock() detected.");
            }
        }
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
        if (savedStateHandleHolder == null) {
            throw new NullPointerException();
        }
        this.secondary = savedStateHandleHolder;
        return this;
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
