/*
 * Groups many unrelated callbacks and helpers into one class whose instances carry an int kind and
 * an untyped payload. Each method casts the payload to the type it needs: a Context for crash
 * reports, a header builder for request headers, Resources for track labels, a byte reader for ID3
 * scanning, or an activity or fragment handle for UI callbacks. A caller must therefore build the
 * instance with the constructor or payload that matches the methods it will call. The wrong type
 * fails with a ClassCastException, and a null payload fails with a NullPointerException. The kind
 * only changes how the int constructor fills the payload and which fragment onItemPreview uses.
 */
package app.support;

import assembly.CrashAssembler;

import audio.AudioAttributesApi29;
import audio.AudioAttributesApi32;
import audio.AudioAttributesSpec;
import audio.AudioEventDispatcher;
import audio.AudioEventTask;
import audio.AudioRenderer;

import bytes.ByteReader;

import cache.OrderedMap;

import checks.ArgChecks;

import collect.CompactMap;
import collect.EntryChecks;
import collect.HeaderMultimapBuilder;

import crash.CrashGlobals;
import crash.CrashType;
import crash.CrashUtils;
import crash.DeviceParams;

import crashdata.CrashRecord;

import crashlog.CrashLogStore;

import dash.DashSource;
import dash.OffsetResolver;

import device.DeviceIdSource;

import dispatch.HandlerTask;

import drm.DrmSource;

import editor.EditListener;

import extract.ExtractHandle;

import format.Texts;
import format.TrackLabeler;

import gesture.ScaleHandler;

import headers.HeaderConsumer;

import id3.FrameFilter;
import id3.TagDecoder;

import input.PeekableInput;

import loader.LoadCallback;
import loader.LoadErrorAction;
import loader.LoadRunner;
import loader.LoadTask;

import media.MediaIds;
import media.TrackFormat;

import meta.TagMetadata;

import net.ConnectionRoute;

import output.LineWriter;

import pool.IdleConnectionPool;

import reporting.CrashHandler;

import result.ResultCallback;

import selection.ItemClickListener;

import shared.AsciiCase;
import shared.DisplayListener;
import shared.PlayerEvent;

import sink.SinkErrorListener;

import state.StateHolder;

import subtitle.CueList;

import threads.IgnoredThreads;

import trace.TraceUtils;

import util.Diagnostics;
import util.Platform;

import video.DisplayWatcher;

import zoom.ZoomController;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.stark.picselect.activity.PictureSelectActivity;
import com.stark.picselect.fragment.SelectAllFragment;
import com.stark.picselect.fragment.SelectVideoFragment;
import com.stark.ve.audio.AudioPlayerActivity;
import com.stark.ve.audio.VideoExtractAudioActivity;

import flc.ast.R;
import flc.ast.fragment.HomeFragment;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TypedHolder
        implements ScaleHandler,
        DrmSource,
        TrackLabeler,
        CrashHandler,
        EditListener,
        SinkErrorListener,
        HeaderConsumer,
        ItemClickListener,
        DeviceIdSource,
        LineWriter,
        CueList,
        ResultCallback,
        LoadCallback,
        DisplayWatcher {
    /**
     * Set by every constructor. Outside the int constructor it is read only by onItemPreview,
     * where 2 selects the all-media fragment and any other value selects the video fragment.
     */
    public int kind;
    /**
     * Holds one object whose type depends on how the instance was built. Every method that uses it
     * casts it without checking.
     */
    public Object payload;
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    public static volatile TypedHolder cacheInstance = null;

    /**
     * The flag is ignored and the payload stays null, so the caller must assign it before calling
     * any method that reads it.
     */
    public TypedHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Lazily builds the shared instance under the class lock, with a MemoryCache sized at one
     * eighth of the maximum heap. For example, a 512 MB max heap gives 67108864. The payload is
     * assigned before the volatile write, so readers never see the instance without its cache.
     */
    public static TypedHolder getInstance() {
        if (cacheInstance == null) {
            synchronized (TypedHolder.class) {
                if (cacheInstance == null) {
                    TypedHolder instance = new TypedHolder(0, false);
                    instance.payload = new MemoryCache((int) (Runtime.getRuntime().maxMemory() / 8));
                    cacheInstance = instance;
                }
            }
        }
        return cacheInstance;
    }

    // 静态工厂：创建持有单个 Handler 任务的实例
    public static TypedHolder ofHandler(Handler handler) {
        // Uses kind 14 and a list that starts with one HandlerTask bound to the given handler.
        // postAll later walks this list.
        TypedHolder t = new TypedHolder(14, false);
        ArrayList list = new ArrayList(3);
        t.payload = list;
        HandlerTask task = new HandlerTask();
        task.handler = handler;
        list.add(task);
        return t;
    }

    // 将所有收集到的 Runnable 提交到它们的 Handler
    public void postAll() {
        // Requires the payload to be a list of HandlerTask. Each task is posted to its own
        // handler, and a failure from one post is swallowed so the remaining tasks are still
        // posted.
        ArrayList tasks = (ArrayList)this.payload;
        for(int i = 0 ; i < tasks.size() ; i ++) {
            HandlerTask task = (HandlerTask)tasks.get(i);
            try {
                task.handler.post(task);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Builds a crash record from the throwable and writes it as a JSON file under the crash log
     * directory. The payload must be a Context.
     */
    public void reportJavaCrash(long crashTime, Thread thread, Throwable throwable) {
        Context context = (Context) this.payload;

        long currentTimeMillis;
        // A crashTime of zero means "now". The separate "timestamp" field always records the
        // current time, whatever argument was passed.
        if (crashTime == 0) {
            currentTimeMillis = System.currentTimeMillis();
        } else {
            currentTimeMillis = crashTime;
        }

        // 收集崩溃基础字段
        CrashRecord record = new CrashRecord();
        record.put("isJava", 1);
        record.put("event_type", "java_crash");
        record.put("timestamp", System.currentTimeMillis());
        record.put("data", TraceUtils.stackTraceOf(throwable));

        // 检测异常链中是否有 OOM
        boolean isOOM = false;
        // Walks the cause chain looking for an OutOfMemoryError. It examines the throwable and at
        // most 21 causes, 22 in all, before giving up. The cap also ends the walk on a chain that
        // loops back on itself.
        if (throwable != null) {
            Throwable currentThrowable = throwable;
            int checkCount = 0;
            while (true) {
                try {
                    if (currentThrowable instanceof OutOfMemoryError) {
                        isOOM = true;
                        break;
                    }
                    int maxDepth = 20;
                    if (checkCount > maxDepth) {
                        break;
                    }
                    checkCount++;
                    currentThrowable = currentThrowable.getCause();
                    if (currentThrowable == null) {
                        break;
                    }
                } catch (Throwable ignored) {
                    break;
                }
            }
        }
        record.put("isOOM", isOOM);

        record.put("crash_time", currentTimeMillis);
        record.put("process_name", CrashUtils.getProcessName());

        // 判断是否为远程进程（进程名含 ":"，或与包名及应用进程名都不一致）
        String processName = CrashUtils.getProcessName();
        boolean isRemoteProcess = false;
        if (processName != null && processName.contains(":")) {
            isRemoteProcess = true;
        }
        if (!isRemoteProcess) {
            if (processName == null)
                isRemoteProcess = true;
            else if (!processName.equals(context.getPackageName())
                    && !processName.equals(context.getApplicationInfo().processName))
                isRemoteProcess = true;
        }
        if (isRemoteProcess) {
            record.put("remote_process", 1);
        }

        JSONObject json = record.json;

        // 采集设备基础信息
        try {
            // Device, memory and process details are written straight into the record's JSON
            // object. Any failure here is swallowed so the report still goes on.
            CrashUtils.addDeviceInfo(json);
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) {
                CrashUtils.addMemoryInfo(json, am);
            }
            CrashUtils.addProcessInfo(json, am);
        } catch (Throwable ignored) {
        }

        // 记录崩溃线程名
        String crashThreadName = null;
        if (thread != null) {
            crashThreadName = thread.getName();
        }
        if (crashThreadName != null) {
            record.put("crash_thread_name", crashThreadName);
        }

        // 采集所有线程栈（过滤掉忽略列表中的线程及崩溃线程本身）
        JSONObject allThreadStacks;
        // "thread_all_count" counts every live thread, but the array lists only threads that
        // survive the filters below. Any failure here leaves "all_thread_stacks" null.
        try {
            Map<Thread, StackTraceElement[]> allStackTraces = Thread.getAllStackTraces();
            JSONObject stacksJson = new JSONObject();
            if (allStackTraces != null) {
                stacksJson.put("thread_all_count", allStackTraces.size());
                JSONArray threadArray = new JSONArray();
                Iterator<Map.Entry<Thread, StackTraceElement[]>> it = allStackTraces.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<Thread, StackTraceElement[]> next = it.next();
                    JSONObject threadJson = new JSONObject();
                    String name = next.getKey().getName();

                    // 过滤忽略列表中的线程（完全匹配或前缀匹配）
                    if (IgnoredThreads.names.contains(name)) {
                        continue;
                    }
                    boolean skipThread = false;
                    Iterator<String> ignoredIt = IgnoredThreads.names.iterator();
                    while (ignoredIt.hasNext()) {
                        String prefix = ignoredIt.next();
                        if (!TextUtils.isEmpty(name) && name.startsWith(prefix)) {
                            skipThread = true;
                            break;
                        }
                    }
                    if (skipThread) {
                        continue;
                    }

                    // 过滤崩溃线程本身（名称匹配）
                    if (crashThreadName != null && (crashThreadName.equals(name)
                            || name.startsWith(crashThreadName)
                            || name.endsWith(crashThreadName))) {
                        continue;
                    }

                    // 构造线程信息：thread_name（含 id）
                    Thread listedThread = next.getKey();
                    threadJson.put("thread_name",
                            listedThread.getName() + "(" + listedThread.getId() + ")");

                    StackTraceElement[] stackTraceElements = next.getValue();
                    if (stackTraceElements != null) {
                        JSONArray frames = new JSONArray();
                        for (StackTraceElement stackTraceElement : stackTraceElements) {
                            frames.put(stackTraceElement.getClassName()
                                    + "."
                                    + stackTraceElement.getMethodName()
                                    + "("
                                    + stackTraceElement.getLineNumber()
                                    + ")");
                        }
                        threadJson.put("thread_stack", frames);
                        // A thread with an empty stack is dropped after its entry is built. A
                        // thread whose stack array is null is kept without a "thread_stack" field.
                        if (frames.length() <= 0) continue;
                    }
                    threadArray.put(threadJson);
                }
                stacksJson.put("thread_stacks", threadArray);
            } else {
                stacksJson = null;
            }
            allThreadStacks = stacksJson;
        } catch (Throwable ignored) {
            allThreadStacks = null;
        }
        record.put("all_thread_stacks", allThreadStacks);

        CrashUtils.recordCrash(context, "java", Thread.currentThread().getName());

        // 经过 CrashContextAssembly 汇编完整的崩溃上下文，写入 CrashLogJava 目录
        if (CrashAssembler.instance == null) {
            throw new IllegalArgumentException("CrashContextAssembly not init");
        }
        CrashRecord assembled = CrashAssembler.instance.assemble(CrashType.JAVA, record);
        CrashLogStore store = CrashLogStore.getInstance();
        JSONObject assembledJson = assembled.json;
        // Acts only as a null check: it throws if getInstance returned null.
        store.getClass();
        // An empty assembled record produces no file.
        if (assembledJson == null || assembledJson.length() <= 0) {
            return;
        }
        try {
            // Each report gets its own file, named "java_" plus the nanosecond clock plus ".npth",
            // in the CrashLogJava folder. Write failures are swallowed.
            CrashGlobals.config.prepare();
            CrashUtils.writeJson(
                    new File(TraceUtils.crashDir(store.context), "CrashLogJava"),
                    "java_" + System.nanoTime() + ".npth",
                    assembledJson);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Requires the payload to be a PrintWriter.
     */
    public void writeLine(Serializable line) {
        ((PrintWriter)payload).println(line);
    }

    @Override
    public void onDiscontinuity(LoadTask task, long windowIndex, long defaultPositionUs, boolean shouldFinishExclusive) {
    }

    @Override
    public void configureDisplay(DisplayListener listener) {
        // Reports the current default display to the listener once, straight away. Later changes
        // are not tracked here.
        Display defaultDisplay = ((WindowManager)payload).getDefaultDisplay();
        listener.onDisplayChanged(defaultDisplay);
    }

    @Override
    public int getStatus(long elapsedRealtimeMillis) {
        // Returns -1 for every input.
        return -1;
    }

    @Override
    public void onReady() {
    }

    @Override
    public LoadErrorAction onLoadError(LoadTask task, long windowIndex, long defaultPositionUs,
                           IOException error, int errorCount) {
        // Requires the payload to be an OffsetResolver. Every error, whatever its errorCount, is
        // logged, triggers a manifest refresh, and returns DONT_RETRY, so the load is never
        // retried from here.
        OffsetResolver resolver = ((OffsetResolver) payload);
        DashSource source = resolver.source;
        Diagnostics.logError("DashMediaSource", "Failed to resolve time offset.", error);
        source.refreshManifest(true);
        return LoadRunner.DONT_RETRY;
    }

    @Override
    public long getDurationOffset(int nextReadSequenceNumber) {
        return 0L;
    }

    public void onChanged(PlayerEvent event) {
    }

    @Override
    public List getItems(long timeUs) {
        return (List)payload;
    }

    public void addHeader(String name, String value) {
        // Header names are trimmed and lowercased, and values are trimmed. For example, " CSeq "
        // with " 3 " is stored as "cseq" with "3". Values for the same name are appended in
        // arrival order, so repeated headers are all kept.
        String lowerCase = AsciiCase.toLowerCase(name.trim());
        String trim = value.trim();
        HeaderMultimapBuilder builder = (HeaderMultimapBuilder)payload;
        EntryChecks.checkEntry(lowerCase, trim);
        CompactMap entries = (CompactMap)builder.entries;
        Collection<String> collection = (Collection<String>)entries.get(lowerCase);
        if (collection == null) {
            collection = new ArrayList<String>();
            entries.put(lowerCase, collection);
        }
        collection.add(trim);
    }

    @Override
    public void refreshSource(LoadTask task, long distance, long deltaTime) {
        OffsetResolver resolver = ((OffsetResolver)payload);
        boolean synced;
        // The synced flag is read under its lock so that this thread sees the latest value.
        synchronized(Diagnostics.timeLock) {
            synced = Diagnostics.timeSynced;
        }
        // If time is not yet synced, this takes the same failure path as onLoadError, with an
        // IOException wrapping a ConcurrentModificationException as the cause. Otherwise the
        // resolver is told the offset is resolved.
        if (!synced) {
            IOException cause = new IOException(new ConcurrentModificationException());
            DashSource source = resolver.source;
            Diagnostics.logError("DashMediaSource", "Failed to resolve time offset.", cause);
            source.refreshManifest(true);
            return;
        }
        resolver.onResolved();
    }

    public void parseHeaders(List lines) {
        for (int n = 0; n < lines.size(); ++n) {
            String s = (String)lines.get(n);
            // Splits at the first colon plus at most one following whitespace character, keeping
            // the rest whole. For example, "Session: ab:12" gives "Session" and "ab:12". A line
            // with no colon is skipped. "Name:" yields an empty value, because a positive limit
            // keeps trailing empty strings.
            final String[] split = s.split(":\\s?", 2);
            if (split.length != 2) {
                continue;
            }
            this.addHeader(split[0], split[1]);
        }
    }

    @Override
    public int getType() {
        return 1;
    }

    public String getLanguageLabel(TrackFormat format) {
        final String language = format.language;
        String displayName;
        // An empty language or "und" gives no language name. The label then comes only from the
        // role flags, or failing that from format.label.
        if (TextUtils.isEmpty(language) || "und".equals(language)) {
            displayName = "";
        } else {
            final int sdkInt = Platform.SDK_INT;
            Locale locale;
            if (sdkInt >= 21) {
                locale = Locale.forLanguageTag(language);
            } else {
                locale = new Locale(language);
            }
            Locale displayLocale;
            if (sdkInt >= 24) {
                displayLocale = Locale.getDefault(Locale.Category.DISPLAY);
            } else {
                displayLocale = Locale.getDefault();
            }
            displayName = locale.getDisplayName(displayLocale);
            if (!TextUtils.isEmpty(displayName)) {
                try {
                    // Upper-cases the first code point in the display locale; for example,
                    // "français" becomes "Français". Using code points keeps a surrogate pair
                    // whole.
                    final int offset = displayName.offsetByCodePoints(0, 1);
                    displayName = displayName.substring(0, offset).toUpperCase(displayLocale) + displayName.substring(offset);
                } catch (IndexOutOfBoundsException ignored) {
                }
            }
        }
        // If both the language name and the role names are empty, falls back to the format's own
        // label, or "" when that is empty too.
        String label = this.joinNonEmpty(displayName, this.getFlagsLabel(format));
        if (TextUtils.isEmpty(label)) {
            final String trackLabel = format.label;
            label = TextUtils.isEmpty(trackLabel) ? "" : trackLabel;
        }
        return label;
    }

    public String getFlagsLabel(TrackFormat format) {
        final int roleFlags = format.roleFlags;
        // Requires the payload to be Resources. Each set bit adds one role name in a fixed order.
        // For example, roleFlags 0x6 gives "alternate" then "supplementary", joined by
        // joinNonEmpty. The 0x440 test matches when either of its two bits is set.
        final Resources resources = (Resources)payload;
        String string = "";
        if ((roleFlags & 0x2) != 0x0) {
            string = this.joinNonEmpty(string, resources.getString(R.string.track_role_alternate));
        }
        if ((roleFlags & 0x4) != 0x0) {
            string = this.joinNonEmpty(string, resources.getString(R.string.track_role_supplementary));
        }
        if ((roleFlags & 0x8) != 0x0) {
            string = this.joinNonEmpty(string, resources.getString(R.string.track_role_commentary));
        }
        if ((roleFlags & 0x440) != 0x0) {
            string = this.joinNonEmpty(string, resources.getString(R.string.track_role_closed_captions));
        }
        return string;
    }

    /**
     * Synchronized on this instance, and requires the payload to be the LinkedHashSet created for
     * kind 13.
     */
    public synchronized void removeRoute(ConnectionRoute route) {
        ArgChecks.requireNotNull(route, "route");
        ((LinkedHashSet)payload).remove(route);
    }

    public StateHolder getState() {
        return (StateHolder)payload;
    }

    @Override
    public void onFailure() {
        // Requires the payload to be an ExtractHandle whose activity is a
        // VideoExtractAudioActivity. This applies to onProgress and onSuccess as well.
        final ExtractHandle handle = (ExtractHandle) this.payload;
        VideoExtractAudioActivity activity = (VideoExtractAudioActivity) handle.activity;
        activity.dismissDialog();
        ToastUtils.showShort(activity.getString(R.string.extract_audio_fail));
    }

    @Override
    public void onProgress(int percent) {
        ExtractHandle handle = (ExtractHandle) payload;
        VideoExtractAudioActivity activity = (VideoExtractAudioActivity) handle.activity;
        // Shows the percent with a "%" suffix, so 42 becomes "42%" inside the progress string
        // resource.
        activity.showDialog(activity.getString(R.string.extract_audio_progress, Texts.concat(percent, "%")));
    }

    @Override
    public void onResult(boolean success, String msg, Object data) {
        List list = (List) data;
        // A successful result with a null or empty list leaves the adapter unchanged. A failure
        // only shows the message.
        if (success) {
            if (!CollectionUtils.isEmpty(list)) {
                HomeFragment homeFragment = (HomeFragment) payload;
                homeFragment.getAdapter().setList(list);
            }
        } else {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void onItemPreview(int position, Object item) {
        // Kind 2 previews from the all-media fragment with mode 0. Any other kind previews from
        // the video fragment with mode 1.
        switch(kind) {
            case 2:
                SelectAllFragment allFragment = (SelectAllFragment)payload;
                ((PictureSelectActivity)allFragment.getActivity()).goPreview(0, position);
                break;
            default:
                SelectVideoFragment videoFragment = (SelectVideoFragment)payload;
                ((PictureSelectActivity)videoFragment.getActivity()).goPreview(1, position);
                break;
        }
    }

    @Override
    public void onSuccess(String outputPath) {
        ExtractHandle handle = (ExtractHandle) payload;
        VideoExtractAudioActivity activity = (VideoExtractAudioActivity) handle.activity;
        // When the activity was started for a result, it stays open and launches the player with
        // request code 1. Otherwise it launches the player and finishes itself.
        if (activity.hasReqRet) {
            AudioPlayerActivity.startForRet(activity, outputPath, 1);
        } else {
            AudioPlayerActivity.start(activity, outputPath);
            activity.finish();
        }
    }

    public void onAudioSinkError(Exception e) {
        Diagnostics.logError("MediaCodecAudioRenderer", "Audio sink error", e);
        // Requires the payload to be an AudioRenderer. The error is always logged, but it reaches
        // the event dispatcher only when the dispatcher has a handler.
        AudioEventDispatcher eventDispatcher = ((AudioRenderer)this.payload).eventDispatcher;
        Handler handler = eventDispatcher.handler;
        if (handler != null) {
            handler.post(new AudioEventTask(eventDispatcher, e, 1));
        }
    }

    public void applyZoom(float scale, float posX, float posY) {
        ZoomController zoom = (ZoomController) payload;
        // Skips only when the current scale is already at or above the maximum and the request
        // would zoom in. For example, with a maximum of 3, a factor of 1.1 at scale 3 is ignored,
        // while 0.9 is applied. A zoom-in that starts below the maximum is applied in full and may
        // pass it.
        if (!(zoom.getScale() < zoom.maxScale) && !(scale < 1.0F)) {
            return;
        }
        zoom.matrix.postScale(scale, scale, posX, posY);
        zoom.applyMatrix();
    }

    public void onEvent(PlayerEvent event) {
    }

    public TagMetadata readId3Tag(PeekableInput input, FrameFilter frameFilter)
            throws IOException {
        // Requires the payload to be a 10-byte ByteReader, as built for kind 29. Consecutive tags
        // are read one after another. Only the first is decoded and later ones are skipped, and
        // the method returns null when no tag is present.
        ByteReader header = (ByteReader)payload;
        int tagsLength = 0;
        TagMetadata metadata = null;
        while (true) {
            try {
                // End of input while peeking a header simply ends the scan.
                input.peekFully(header.data, 0, 10, false);
            } catch (EOFException unused) {
                break;
            }
            header.setPosition(0);
            // 检查 "ID3" 标记
            if (header.readUnsignedInt24() != 0x494433) break;
            header.skipBytes(3);
            // The size excludes the 10-byte header, so the full tag length adds 10.
            int tagLength = header.readSyncSafeInt();
            int fullLength = tagLength + 10;
            if (metadata == null) {
                byte[] tagBytes = new byte[fullLength];
                System.arraycopy(header.data, 0, tagBytes, 0, 10);
                input.peekFully(tagBytes, 10, tagLength, false);
                metadata = new TagDecoder(frameFilter).decode(tagBytes, fullLength);
            } else {
                input.advancePeek(tagLength, false);
            }
            // Tags of 100 and 50 body bytes give tagsLength 110 + 60 = 170.
            tagsLength += fullLength;
        }
        // Rewinds the peek position and then advances past every tag found, so the next peek
        // starts right after the last tag.
        input.peekPosition = 0;
        input.advancePeek(tagsLength, false);
        return metadata;
    }

    public UUID getUuid() {
        return MediaIds.DEFAULT_UUID;
    }

    public int getCodecType() {
        return 1;
    }

    /**
     * A configured device id is preferred unless it is empty or "0". Otherwise the value stored
     * under "device_id" is used, defaulting to "0".
     */
    public String getDeviceId() {
        String deviceId = ((DeviceParams) CrashGlobals.config.params).getDeviceId();
        if (!TextUtils.isEmpty(deviceId) && !"0".equals(deviceId)) {
            return deviceId;
        }
        return ((SharedPreferences) payload).getString("device_id", "0");
    }

    /**
     * Skips empty parts. The first non-empty part is used as it stands, and each later one is
     * combined through the track_list_format resource as (joined, part). The payload must be
     * Resources.
     */
    public String joinNonEmpty(String... parts) {
        String joined = "";
        for (String part : parts) {
            if (part.length() > 0) {
                if (TextUtils.isEmpty(joined)) {
                    joined = part;
                } else {
                    joined = ((Resources) payload).getString(R.string.track_list_format, joined, part);
                }
            }
        }
        return joined;
    }

    public TypedHolder(int kind) {
        this.kind = kind;
        // Kind 5 makes a header builder, 10 an idle connection pool, 13 a route set, and 29 a
        // 10-byte reader for ID3 headers. Any other kind gets an OrderedMap with capacity 5 and
        // load factor 1.0.
        switch(kind) {
            case 5:
                payload = new HeaderMultimapBuilder();
                break;
            case 10:
                ArgChecks.requireNotNull(TimeUnit.MINUTES, "timeUnit");
                payload = new IdleConnectionPool();
                break;
            case 13:
                payload = new LinkedHashSet();
                break;
            case 29:
                payload = new ByteReader(10);
                break;
            default:
                payload = new OrderedMap(5, 1.0F, false);
                break;
        }
    }

    public TypedHolder(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Starts from a kind-5 header builder. Because addHeader lowercases names, the keys are stored
     * as "user-agent", "cseq" and "session". The session header is added only when session is not
     * null.
     */
    public TypedHolder(String userAgent, String session, int cseq) {
        this(5);
        this.addHeader("User-Agent", userAgent);
        this.addHeader("CSeq", String.valueOf(cseq));
        if (session != null) {
            this.addHeader("Session", session);
        }
    }

    public TypedHolder(Resources resources) {
        this.kind = 22;
        // Fails at once on null resources, not later inside a label method.
        resources.getClass();
        this.payload = resources;
    }

    /**
     * Kind 23 stores a built AudioAttributes. The capture policy is applied only from SDK 29, and
     * spatialization only from SDK 32. On older versions those fields of the spec are ignored.
     */
    public TypedHolder(AudioAttributesSpec audioAttributes) {
        this.kind = 23;
        AudioAttributes.Builder builder = new AudioAttributes.Builder()
                .setContentType(audioAttributes.contentType)
                .setFlags(audioAttributes.flags)
                .setUsage(audioAttributes.usage);
        int sdkInt = Platform.SDK_INT;
        if (sdkInt >= 29) {
            AudioAttributesApi29.setAllowedCapturePolicy(builder, audioAttributes.allowedCapturePolicy);
        }
        if (sdkInt >= 32) {
            AudioAttributesApi32.setSpatializationBehavior(builder, audioAttributes.spatializationBehavior);
        }
        this.payload = builder.build();
    }
}
