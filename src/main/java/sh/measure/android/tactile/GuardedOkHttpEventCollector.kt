/*
 * Forwards each OkHttp network-lifecycle callback to the delegate collector, running every one
 * except register through the guard under OptionalLibrary.OKHTTP. Every callback takes the same
 * path: the override calls guarded, which hands the delegate call to guard.run with a Unit
 * fallback. Once any callback throws a LinkageError, the guard marks OKHTTP disabled. From then
 * on, every callback from every call returns without reaching the delegate.
 */
package sh.measure.android.tactile

import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Call
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import sh.measure.android.okhttp.OkHttpEventCollector

/**
 * Decorates an [OkHttpEventCollector] so that every event delivery is isolated via [guard]: a
 * [LinkageError] thrown while reporting disables OkHttp network tracing instead of killing the app.
 */
internal class GuardedOkHttpEventCollector(
    private val delegate: OkHttpEventCollector,
    private val guard: OptionalLibraryGuard = OptionalLibraries.guard,
) : OkHttpEventCollector() {

    /**
     * Passed straight through without the guard, so a LinkageError raised here reaches the caller
     * and does not set the OKHTTP flag.
     */
    override fun register() {
        delegate.register()
    }

    /**
     * The disabled flag is not tied to one call. If it is set partway through a call, that call's
     * remaining callbacks are skipped as well.
     */
    override fun callStart(call: Call) { guarded { delegate.callStart(call) } }

    override fun dnsStart(call: Call, domainName: String) {
        guarded { delegate.dnsStart(call, domainName) }
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        guarded { delegate.dnsEnd(call, domainName, inetAddressList) }
    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        guarded { delegate.connectStart(call, inetSocketAddress, proxy) }
    }

    override fun connectEnd(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?,
    ) {
        guarded { delegate.connectEnd(call, inetSocketAddress, proxy, protocol) }
    }

    override fun connectFailed(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?,
        ioe: IOException,
    ) {
        // The IOException is OkHttp's connection failure and is forwarded as data. Only a
        // LinkageError thrown while the delegate runs trips the guard.
        guarded { delegate.connectFailed(call, inetSocketAddress, proxy, protocol, ioe) }
    }

    override fun requestHeadersStart(call: Call) {
        guarded { delegate.requestHeadersStart(call) }
    }

    override fun requestHeadersEnd(call: Call, request: Request) {
        guarded { delegate.requestHeadersEnd(call, request) }
    }

    override fun requestBodyStart(call: Call) {
        guarded { delegate.requestBodyStart(call) }
    }

    override fun requestBodyEnd(call: Call, byteCount: Long) {
        guarded { delegate.requestBodyEnd(call, byteCount) }
    }

    override fun requestFailed(call: Call, ioe: IOException) {
        guarded { delegate.requestFailed(call, ioe) }
    }

    override fun responseHeadersStart(call: Call) {
        guarded { delegate.responseHeadersStart(call) }
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        guarded { delegate.responseHeadersEnd(call, response) }
    }

    override fun responseBodyStart(call: Call) {
        guarded { delegate.responseBodyStart(call) }
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        guarded { delegate.responseBodyEnd(call, byteCount) }
    }

    override fun responseFailed(call: Call, ioe: IOException) {
        guarded { delegate.responseFailed(call, ioe) }
    }

    override fun callEnd(call: Call) { guarded { delegate.callEnd(call) } }

    override fun callFailed(call: Call, ioe: IOException) {
        guarded { delegate.callFailed(call, ioe) }
    }

    /**
     * Unit is the fallback because the callbacks return nothing. With the default guard, the flag
     * is the process-wide one behind OptionalLibraries.guard.
     */
    private fun guarded(block: () -> Unit) {
        guard.run(OptionalLibrary.OKHTTP, Unit, block)
    }
}
