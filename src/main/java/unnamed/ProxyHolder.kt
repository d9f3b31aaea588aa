/*
 * ProxyHolder is one class that implements many unrelated callback interfaces, with a type code
 * and one untyped delegate per instance. Each constructor picks the code and builds or stores the
 * delegate. Each interface method then casts the delegate to the one type that method needs, so
 * calling a method on an instance built for another purpose fails with a ClassCastException. Only
 * attach and onTimePassed read the type code, to choose a branch. The companion object holds a
 * lazily created shared instance and a static ad-loading entry point.
 */
package unnamed

import android.content.Context
import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.view.MenuItem
import android.view.Window
import android.webkit.WebView

import androidx.appcompat.widget.Toolbar

import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList
import java.util.regex.Pattern

import org.andengine.engine.handler.timer.ITimerCallback
import org.andengine.engine.handler.timer.TimerHandler
import org.andengine.opengl.font.Font
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface

import ph.quaritia.nxlauncher.ApplicationActivity
import ph.quaritia.nxlauncher.LoadingActivity
import ph.quaritia.nxlauncher.MainActivity
import ph.quaritia.nxlauncher.SettingsActivity

class ProxyHolder : FlushListener, ITimerCallback, RemoteInvocation,
    PermissionResultCallback, BillingStateListener, MenuPresenterListener, ValueSupplier,
    WebViewFactoryAdapter, VolumeListener, CueDecoder, AdFailureListener, MenuSelectionListener,
    ListenerEvent {
    /**
     * Set once by the constructor. Only attach and onTimePassed switch on it; every other method
     * depends on the delegate's runtime type alone.
     */
    @JvmField
    val `type`: Int

    /**
     * The object every method works on. Its runtime type must match the cast in whichever method
     * is called; the constructor taking a type code and a byte leaves it null for most codes.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * The type code is fixed at 9 whatever i is. i only sets the number of zeroed counters that
     * updateCounts and resumeWith later use.
     */
    constructor(i: Int) {
        `type` = 9
        val ints = IntArray(i)
        delegate = CountStateFlow(ints)
    }

    /**
     * host is not kept. Only the listener is stored, and onPurchaseUpdate reports failures to it.
     */
    constructor(host: AdServiceHost, listener: RemoteAdListener) {
        `type` = 23
        delegate = listener
    }

    constructor(session: PlaybackSession) {
        `type` = 22
        Objects.requireNonNull(session)
        delegate = session
    }

    /**
     * The graph itself is not kept. Its context, config and three providers are copied into a new
     * AdComponentFactory, with the module wrapped in a ModuleFactory.
     */
    constructor(graph: AdComponentGraph) {
        `type` = 26
        val module = graph.module
        val moduleFactory = ModuleFactory(module, 22)
        val clientContext = graph.clientContext
        val clientConfig = graph.clientConfig
        val primaryProvider = graph.primaryProvider
        val secondaryProvider = graph.secondaryProvider
        val tertiaryProvider = graph.tertiaryProvider
        delegate = AdComponentFactory(clientContext, clientConfig, moduleFactory, primaryProvider, secondaryProvider, tertiaryProvider)
    }

    /**
     * The list becomes the delegate before any remote call. If requestInfo or getImages throws a
     * RemoteException, it is logged and construction still completes, so the list may be partial
     * or empty.
     */
    constructor(loader: NativeAdLoader) {
        `type` = 24
        val list = ArrayList<Any>()
        delegate = list
        try {
            loader.requestInfo()
        } catch (e: RemoteException) {
            AdLog.error("", e)
        }
        try {
            for (o in loader.getImages()) {
                var image: NativeAdImageApi?
                if (o is IBinder) {
                    image = NativeAdImageStub.asInterface(o)
                }
                else {
                    image = null
                }

                if (image != null) {
                    list.add(DownRepeatTimer(image))
                }
            }
        } catch (e: RemoteException) {
            AdLog.error("", e)
        }
    }

    /**
     * Only codes 13, 18 and 21 get a delegate: the map used by the WorkKey methods, the reader
     * used by decodeCues, and an empty list. Any other code, including the 0 used by getInstance,
     * leaves the delegate null.
     */
    constructor(i: Int, b: Byte) {
        `type` = i
        when (i) {
            13 -> delegate = LinkedHashMap<Any, Any>()
            18 -> delegate = ByteReader()
            21 -> delegate = Collections.EMPTY_LIST
        }
    }

    constructor(obj: Any?, i: Int) {
        `type` = i
        delegate = obj
    }

    /**
     * Builds a new ContextBundle on each call from the delegate's current context. Nothing is
     * cached.
     */
    override fun get(): Any {
        return ContextBundle(
            3,
            (delegate as ContextSupplier).context as Context,
            KindFactory(5),
            KindFactory(4)
        )
    }

    override fun flush() {
        (this.delegate as PlaybackSession).output.flushPending()
    }

    fun removeEntry(key: WorkKey): RunToken? {
        return (this.delegate as LinkedHashMap<WorkKey, RunToken>).remove(key)
    }

    /**
     * Works in two passes because removing from the map while iterating its entries would throw
     * ConcurrentModificationException. For example, with entries (A,"x"), (B,"y") and (C,"x") and
     * s = "x", the tokens of A and C are returned in insertion order and only B stays.
     */
    fun removeMatching(s: String): List<*> {
        val linkedHashMap = this.delegate as LinkedHashMap<WorkKey, RunToken>
        val linkedHashMap2 = LinkedHashMap<WorkKey, RunToken>()
        for (entry in linkedHashMap.entries) {
            if (ValueChecks.areEqual(entry.key.workSpecId, s)) {
                linkedHashMap2[entry.key] = entry.value
            }
        }
        val it: MutableIterator<WorkKey> = linkedHashMap2.keys.iterator()
        while (it.hasNext()) {
            linkedHashMap.remove(it.next())
        }
        return ListHelpers.toList(linkedHashMap2.values)
    }

    /**
     * Creates at most one token per key and returns the stored one on later calls. A null key is
     * accepted, because LinkedHashMap allows one null key.
     */
    fun getOrCreate(key: WorkKey?): RunToken {
        val linkedHashMap = this.delegate as LinkedHashMap<WorkKey?, RunToken>
        var token = linkedHashMap[key]
        if (token == null) {
            token = RunToken(key)
            linkedHashMap[key] = token
        }
        return token
    }

    /**
     * Uses an optimistic retry loop. A fresh array is built from a snapshot and swapped in only if
     * the snapshot is still current; otherwise the loop rereads and tries again. For example,
     * [0,2,5] with set {0,2,7} becomes [1,2,6], and indices out of range are ignored. An empty set
     * returns without a swap, and a null set throws.
     */
    fun updateCounts(set: Set<Int>?) {
        if (set!!.isEmpty()) {
            return
        }
        val flow = this.delegate as CountStateFlow
        while (true) {
            var current: Any? = flow.getCurrent()
            val iArr = current as IntArray
            val iArr2 = IntArray(iArr.size)
            for (i in iArr2.indices) {
                iArr2[i] = if (set.contains(i)) iArr[i] + 1 else iArr[i]
            }
            // a null value is stored as a marker object
            if (current == null) {
                current = SharedStatics.NULL_VALUE
            }
            if (flow.compareAndSet(current, iArr2)) {
                return
            }
        }
    }

    /**
     * Writes a presence flag, 0 for a null request or 1 followed by the request's fields, after
     * the service's interface token.
     */
    override fun accept(obj: Any?, obj2: Any?) {
        val client: RemoteClient = obj as PlayServiceClient
        val completion = obj2 as TaskCompletion
        val service: BinderProxyBase = client.getService() as ServiceBinderProxy

        val request = this.delegate as ParcelableRequest?
        val obtain: Parcel = Parcel.obtain()
        obtain.writeInterfaceToken(service.descriptor)
        if (request == null) {
            obtain.writeInt(0)
        } else {
            obtain.writeInt(1)
            request.writeToParcel(obtain, 0)
        }
        try {
            // The call is one-way, so no reply parcel is passed. The request parcel is
            // recycled even if transact throws.
            service.remote.transact(1, obtain, null, IBinder.FLAG_ONEWAY)
        } finally {
            obtain.recycle()
        }

        // Runs as soon as transact returns. Because the call is one-way, this does not wait for
        // the remote side to handle it.
        completion.task.setResult(null)
    }

    /**
     * This is a hand-written suspend state machine. A set high bit in label marks a continuation
     * being resumed; the bit is cleared and the object reused. Otherwise a new continuation wraps
     * mg. Label 0 sets label 1 and starts collecting. Reaching label 1 without a failure throws
     * NothingValueException, and any other label reports a misuse.
     */
    fun resumeWith(obj: ValueCollector?, mg: ResumeHandle?) {
        val continuation: CollectContinuation
        if (mg is CollectContinuation && (mg.label and Int.MIN_VALUE) != 0) {
            mg.label = mg.label - Int.MIN_VALUE
            continuation = mg
        }
        else {
            continuation = CollectContinuation(this, mg)
        }
        val result = continuation.result
        val i: Int = continuation.label
        if (i != 0) {
            if (i == 1) {
                ResultChecks.throwOnFailure(result)
                throw NothingValueException()
            }
            ExceptionLogger.fail("call to 'resume' before 'invoke' with coroutine")
            return
        }
        ResultChecks.throwOnFailure(result)
        val flow = this.delegate as CountStateFlow
        continuation.label = 1
        flow.collect(obj, continuation)
    }

    /**
     * The raw provider object from the factory is adapted to the boundary interface through
     * castToBoundary. getStatics and getProfileStore adapt their results the same way.
     */
    override fun createWebView(webView: WebView?): WebViewProviderBoundaryInterface {
        return SharedStatics.castToBoundary(
            WebViewProviderBoundaryInterface::class.java,
            (this.delegate as WebViewProviderFactoryBoundaryInterface).createWebView(webView)
        ) as WebViewProviderBoundaryInterface
    }

    override fun getSupportedFeatures2(): Array<String> {
        return (this.delegate as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    override fun getStatics(): StaticsBoundaryInterface {
        return SharedStatics.castToBoundary(
            StaticsBoundaryInterface::class.java,
            (this.delegate as WebViewProviderFactoryBoundaryInterface).statics
        ) as StaticsBoundaryInterface
    }

    override fun getProfileStore(): ProfileStoreBoundaryInterface {
        return SharedStatics.castToBoundary(
            ProfileStoreBoundaryInterface::class.java,
            (this.delegate as WebViewProviderFactoryBoundaryInterface).profileStore
        ) as ProfileStoreBoundaryInterface
    }

    /**
     * Only a changed value is stored and applied. Setting the current volume again does nothing.
     */
    override fun setVolume(volume: Float) {
        val state = (this.delegate as VolumeControl).state
        if (state.volume != volume)  {
            state.volume = volume
            state.apply(false)
        }
    }

    /**
     * The reader is reset to end at offset + length and then moved to offset, so only that window
     * is parsed. All cues are sent to the output together in one list.
     */
    override fun decodeCues(data: ByteArray?, offset: Int, length: Int, output: CueOutput?) {
        val reader = this.delegate as ByteReader
        reader.reset(length + offset, data)
        reader.setPosition(offset)
        val cues = ArrayList<TextCue>()
        // Each top-level box starts with an 8-byte header: a 4-byte size that includes the header,
        // then a 4-byte type. boxRemaining is the remaining payload length.
        while (reader.bytesLeft() > 0) {
            // At least 8 bytes must remain before a box header is read.
            ParseChecks.check("Incomplete Mp4Webvtt Top Level box header found.", reader.bytesLeft() >= 8)
            var boxRemaining: Int = reader.readInt() - 8
            // "vttc" box
            if (reader.readInt() == 1987343459) {
                var charSequence: CharSequence? = null
                var cueBuilder: TextCueBuilder? = null
                // Inner boxes use the same layout. A "payl" box of size 20 carries 12 bytes of
                // text, and boxRemaining drops by 8 and then 12.
                while (boxRemaining > 0) {
                    ParseChecks.check("Incomplete vtt cue box header found.", boxRemaining >= 8)
                    val innerSize: Int = reader.readInt()
                    val innerType: Int = reader.readInt()
                    boxRemaining -= 8
                    val payloadSize = innerSize - 8
                    // The payload is decoded as UTF-8 before the type is checked, so the payload
                    // of every inner box is decoded. The reader is then moved past it.
                    val boxText = String(reader.data, reader.position, payloadSize, StandardCharsets.UTF_8)
                    reader.skipBytes(payloadSize)
                    // "sttg" holds the cue settings, "payl" the cue text
                    if (innerType == 1937011815) {
                        val settings = CueInfoBuilder()
                        CueParser.parseCueSettings(boxText, settings)
                        cueBuilder = settings.build()
                    } else if (innerType == 1885436268) {
                        charSequence = CueParser.parseCueText(null, boxText.trim { it <= ' ' }, Collections.EMPTY_LIST)
                    }
                    boxRemaining -= payloadSize
                }
                // A cue box without a text payload still yields a cue, with empty text.
                if (charSequence == null) {
                    charSequence = ""
                }
                val cue: TextCue
                // When a settings box was seen, its builder gets the text and its alignment is
                // cleared. Otherwise a cue is built from default settings.
                if (cueBuilder != null) {
                    cueBuilder.text = charSequence
                    cueBuilder.alignment = null
                    cue = cueBuilder.build()
                }
                else {
                    val regex: Pattern = CueParser.CUE_HEADER_PATTERN
                    val settings = CueInfoBuilder()
                    settings.text = charSequence
                    cue = settings.build().build()
                }
                cues.add(cue)
                continue
            }
            // Boxes of any other type are skipped whole, using the payload length from their
            // header.
            reader.skipBytes(boxRemaining)
        }
        output!!.onCues(TimedCueList(cues, -9223372036854775807L, -9223372036854775807L))
    }

    /**
     * Logs the step, then posts a new SettingsDialogTask with code 2 to the UI thread.
     * onProductQuery posts code 3 in the same way.
     */
    override fun establishConnection() {
        val activity = (this.delegate as SettingsDialogTask).activity
        SettingsActivity.logSettings("EstablishConnectionBilling")
        activity.runOnUiThread(
            SettingsDialogTask(
                activity,
                2
            )
        )
    }

    /**
     * Only status code 0 goes on; other codes are ignored. The log reads
     * "ProductQuery=<ready>=<state>", and the connection state is read while holding stateLock.
     */
    override fun onProductQuery(z: BillingStatus) {
        if (z.code == 0) {
            val l: SettingsActivity = (delegate as SettingsDialogTask).activity
            val a1: Font? = SettingsActivity.smallFont
            val sb = StringBuilder("ProductQuery=")
            val u = l.billingHelper
            sb.append(u.readyFlag || u.isReady()).append("=")
            val u1 = l.billingHelper
            val state = synchronized(u1.stateLock) {
                u1.connectionState
            }
            SettingsActivity.logSettings(sb.append(state).toString())
            l.runOnUiThread(SettingsDialogTask(l, 3))
        }
    }

    /**
     * The failure is converted to its remote form and sent to the stored listener. A
     * RemoteException is logged and not rethrown.
     */
    override fun onPurchaseUpdate(z: AdFailure) {
        try {
            (delegate as RemoteAdListener).onFailedToLoad(z.toRemote())
        } catch (e: RemoteException) {
            AdLog.error("", e)
        }
    }

    /**
     * Only the root menu is reported as opened, and only when the action bar is present and the
     * window is not destroyed. The method always returns true. A null menu throws at the !! check.
     */
    override fun onSubMenuOpened(menu: MenuModel?): Boolean {
        val windowDelegate = this.delegate as WindowDelegate
        if (menu === menu!!.getRootMenu() && windowDelegate.hasActionBar) {
            val callback: Window.Callback? = windowDelegate.window.callback
            if (callback != null && !windowDelegate.destroyed) {
                // 108: feature id of the support action bar
                callback.onMenuOpened(108, menu)
            }
        }
        return true
    }

    override fun onMenuItemSelected(v: MenuModel?, menuItem: MenuItem?): Boolean {
        return false
    }

    /**
     * Searches the panels in order for the one whose menu is the root menu; a null panel list
     * counts as empty. For a submenu, the panel is reported closed with the parent menu and then
     * closed with true. For the root, it closes with allMenusAreClosing. Nothing happens if no
     * panel matches.
     */
    override fun onMenuModeChanged(menu: MenuModel?, allMenusAreClosing: Boolean) {
        val windowDelegate = this.delegate as WindowDelegate
        var searchedMenu: MenuModel = menu!!
        val parentMenu = searchedMenu.getRootMenu()
        var i = 0
        val isSubMenu = parentMenu !== searchedMenu
        if (isSubMenu) {
            searchedMenu = parentMenu
        }
        val panels = windowDelegate.panels
        val count = panels?.size ?: 0
        var panel: MenuPanel?
        while (true) {
            if (i >= count) {
                panel = null
                break
            }
            panel = panels!![i]
            if (panel != null && panel.menu === searchedMenu) {
                break
            }
            i++
        }
        if (panel != null) {
            if (isSubMenu) {
                windowDelegate.callOnPanelClosed(panel.featureId, panel, parentMenu)
                windowDelegate.closePanel(panel, true)
                return
            }
            windowDelegate.closePanel(panel, allMenusAreClosing)
        }
    }

    /**
     * Does nothing while the overflow menu is still showing. Otherwise each menu provider's host
     * is asked to prepare its menu. Iterating the CopyOnWriteArrayList uses a snapshot, so
     * providers added during the loop are not visited.
     */
    override fun onMenuClosed(menu: MenuModel?) {
        val toolbar = delegate as Toolbar
        val presenter: OverflowPresenter? = toolbar.mMenuView.mPresenter
        if (presenter != null && presenter.isOverflowMenuShowing()) {
            return
        }
        for (entry in toolbar.mMenuHostHelper.mMenuProviders as CopyOnWriteArrayList<MenuProviderEntry>) {
            entry.host.prepareMenu()
        }
    }

    /**
     * A granted permission maps to 0 and a denied one to -1; for example, {camera: true, mic:
     * false} gives [0, -1]. Pending requests are served oldest first by pollFirst. If there is no
     * pending request, or its fragment is not active, a warning is logged and the result is
     * dropped.
     */
    override fun onPermissionsResult(obj: Any?) {
        val map = obj as Map<String, Boolean>
        val registry = delegate as FragmentRegistry
        val keys = map.keys.toTypedArray()
        val values = ArrayList(map.values)
        val results = IntArray(values.size)
        for (i in values.indices) {
            results[i] = if (values[i]) 0 else -1
        }
        val pending = registry.pendingRequests.pollFirst() as PendingLaunch?
        if (pending == null) {
            Log.w("FragmentManager", "No permissions were requested for $this")
            return
        }
        val who = pending.fragmentWho
        val fragment = registry.store.findActive(who)
        if (fragment == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment $who")
            return
        }
        fragment.onRequestPermissionsResult(pending.requestCode, keys, results)
    }

    /**
     * Type 27 delivers an impression and type 28 a response. Every other code delivers the
     * delegate as a generic event payload.
     */
    override fun attach(obj: Any?) {
        when (`type`) {
            27 -> {
                (obj as ImpressionListener).onImpression(delegate as ImpressionData?)
            }
            28 -> {
                (obj as ResponseListener).onResponse(delegate as ResponseDetails?)
            }
            else -> {
                (obj as EventSink).onEvent(delegate as EventPayload?)
            }
        }
    }

    /**
     * Each branch unregisters this timer from its scene or engine, so the handler acts once. Codes
     * 3, 6, 8 and the default unlock input. Code 7 instead moves loadIndex forward by one and
     * reveals the next application. Any code not listed must hold a SettingsKeyEventTask.
     */
    override fun onTimePassed(timerHandler: TimerHandler?) {
        when (`type`) {
            3 -> {
                val applicationActivity: ApplicationActivity = (delegate as ApplicationKeyEventTask).activity
                applicationActivity.moveLocked = false
                applicationActivity.scene.unregisterUpdateHandler(timerHandler)
            }
            6 -> {
                val loadingActivity: LoadingActivity = (delegate as LoadingKeyEventTask).activity
                loadingActivity.moveLocked = false
                loadingActivity.scene.unregisterUpdateHandler(timerHandler)
            }
            7 -> {
                val mainActivity = delegate as MainActivity
                MainActivity.engineOf(mainActivity).unregisterUpdateHandler(
                    timerHandler
                )
                mainActivity.loadIndex = mainActivity.loadIndex + 1
                mainActivity.revealNextApplication()
            }
            8 -> {
                val mainActivity: MainActivity = (delegate as MainKeyEventTask).activity
                mainActivity.keysLocked = false
                mainActivity.mainScene.unregisterUpdateHandler(timerHandler)
            }
            else -> {
                val settingsActivity: SettingsActivity = (delegate as SettingsKeyEventTask).activity
                settingsActivity.moveLocked = false
                settingsActivity.scene.unregisterUpdateHandler(timerHandler)
            }
        }
    }

    companion object {
        @JvmField
        var instance: ProxyHolder? = null

        @JvmField
        val DEFAULT_CONFIG: ConfigValues = ConfigValues(0, 0, 0, false, false)

        /**
         * Synchronized on the companion, so concurrent first calls create one instance. That
         * instance uses code 0, so its delegate is null. The instance field is public and
         * writable, so other code can replace it.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): ProxyHolder {
            if (instance == null) {
                instance = ProxyHolder(0, 0.toByte())
            }
            return instance!!
        }

        /**
         * The request is handed to the background executor only when both the background-loading
         * switch and the stored flag are true. Otherwise the loader runs on the calling thread.
         * initialize runs before either flag is read.
         */
        @JvmStatic
        fun loadAd(context: Context?, request: AdRequest, callback: AdLoadCallback?) {
            AdFlags.initialize(context)
            if (AdSwitches.backgroundLoading.getValue() as Boolean) {
                val flag = AdFlags.backgroundLoadFlag
                if (AdConfig.instance.flags.readFlag(flag) as Boolean) {
                    AdExecutors.background.execute(PurchaseLaunchTask(2, context, request, callback))
                    return
                }
            }
            AdLoaderClient(context, 0, request.payload).load(callback)
        }
    }
}
