/*
 * Subclasses supply requestCode() and poll(), and start() runs both in one coroutine on the IO
 * dispatcher. It reports through three LiveData values posted from that background thread. The job
 * field makes start() run at most once per view model, so a recreated screen keeps observing the
 * same flow instead of asking for a new code. The helpers give subclasses two ways to read a
 * response: answer() returns null for a still-pending poll, and required() throws an IOException
 * for a request that must succeed.
 */
package com.dorroro.setting.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Call
import java.io.IOException

/**
 * A device-code sign-in: start() asks the service for a code and shows it ([code]), then asks
 * again every interval until the user has entered it on the service's page; the service then
 * grants the account, which is stored, and [signedIn] turns true. A code that expires or a refused
 * request ends in [error].
 */
abstract class DeviceLoginViewModel : ViewModel() {
    /** A code to enter at verificationUrl, with the service's whole answer. */
    class DeviceCode(
        val userCode: String,
        val verificationUrl: String,
        val interval: Long,
        val expiresIn: Long,
        val answer: JsonObject
    )

    val code = MutableLiveData<DeviceCode>()
    val signedIn = MutableLiveData(false)
    val error = MutableLiveData<Throwable>()
    private var job: Job? = null

    protected abstract fun requestCode(): DeviceCode

    /** Asks whether the code has been entered; once it has, stores the account and returns true. */
    protected abstract fun poll(code: DeviceCode): Boolean

    fun start() {
        if (job != null) return
        job = viewModelScope.launch(Dispatchers.IO) {
            try {
                val deviceCode = requestCode().also { code.postValue(it) }
                // expiresIn and interval are taken as seconds; for example, expiresIn 600 sets the
                // deadline ten minutes ahead, and interval 5 waits 5000 ms between polls.
                val end = System.currentTimeMillis() + deviceCode.expiresIn * 1000
                while (!poll(deviceCode)) {
                    if (System.currentTimeMillis() > end) throw IOException("The code has expired")
                    delay(deviceCode.interval * 1000)
                }
                signedIn.postValue(true)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                error.postValue(e)
            }
        }
    }

    /** The answer, or null while the service has none (pending, or refused). */
    protected fun Call<JsonObject>.answer(): JsonObject? = execute().body()

    protected fun Call<JsonObject>.required(): JsonObject =
        execute().let { it.body() ?: throw IOException("HTTP " + it.code()) }

    protected fun JsonObject.string(name: String): String = get(name).asString
}
