package com.zenrovio.mojitokcore

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.net.ConnectivityManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.Transformations
import com.zenrovio.mojitokcore.service.RetrofitClient
import com.zenrovio.mojitokcore.service.RetrofitClientApiCached

@Suppress("unused")
object MJTConnectivityManager : LifecycleObserver {

    // Application context used to register the BroadcastReceiver
    private var appContext: Context? = null

    private var platformConnectivityManager: ConnectivityManager? = null

    private const val TAG = "MJTConnectivityManager"

    private val _connectivityStatus = MutableLiveData<ConnectivityStatus>()

    /**
     * Online is a data class and Offline a singleton, so repeated identical statuses (frequent
     * with onCapabilitiesChanged) reach observers only once.
     */
    val mjtConnectivityStatus: LiveData<ConnectivityStatus> = Transformations.distinctUntilChanged(
        _connectivityStatus
    )

    sealed class ConnectivityStatus {
        data class Online(
            val connectivityType: ConnectivityType = ConnectivityType.NONE,
            val isMetered: Boolean = false
        ) : ConnectivityStatus()
        object Offline : ConnectivityStatus()
        fun isOffline(): Boolean = this is Offline
        fun isOnline(): Boolean = this is Online
    }

    enum class ConnectivityType {
        WIFI, MOBILE, ETHERNET, OTHER, NONE
    }

    //region Callback
    private val callback: ConnectivityManager.NetworkCallback? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            object : ConnectivityManager.NetworkCallback() {
                // Called when a network is available, this could be wifi or cellular
                // network - network of the now available connection.
                override fun onAvailable(network: Network) {
                    DLog.v("$TAG: onAvailable called with: network = [$network]")
                    super.onAvailable(network)
                    // Passing the network that just appeared makes it the one evaluated, rather
                    // than whatever activeNetwork reports at that moment.
                    updateFromNetwork(available = network)
                }

                // Capability changes may change whether a connection is metered.
                // network - for which capabilities have changed.
                // networkCapabilities - that changed.
                override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                    super.onCapabilitiesChanged(network, networkCapabilities)
                    updateFromNetwork(modified = network)
                }

                // A network connection has been removed; another available network may still be used
                override fun onLost(network: Network) {
                    DLog.v("$TAG: onLost called with: network = [$network]")
                    super.onLost(network)
                    updateFromNetwork(lost = network)
                }
            }
        } else {
            null
        }
    //endregion

    //region Special case to support API < 21
    private val receiver = object : BroadcastReceiver() {
        @Suppress("DEPRECATION")
        override fun onReceive(context: Context, intent: Intent) {
            DLog.v("$TAG: onReceive called with: intent = [$intent]")
            // Below API 21 the broadcast carries no Network, so the status is re-read from the
            // active network info.
            updateFromActiveNetworkInfo()
        }
    }
    //endregion

    // Maps the transport of the network to a connectivity type
    // <network> - network to inspect.
    // return - ConnectivityType of the network
    private fun getConnectivityType(network: Network?): ConnectivityType {
        platformConnectivityManager?.let {
            val capabilities = it.getNetworkCapabilities(network)
            return when {
                capabilities == null ->
                    ConnectivityType.NONE
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ->
                    ConnectivityType.WIFI
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ->
                    ConnectivityType.MOBILE
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ->
                    ConnectivityType.ETHERNET
                else ->
                    ConnectivityType.OTHER
            }
        }
        // Reached when setup() has not run yet.
        return ConnectivityType.NONE
    }

    // A network is metered when its capabilities lack NET_CAPABILITY_NOT_METERED
    // return - whether the network is metered or not
    private fun isMetered(network: Network?): Boolean {
        return platformConnectivityManager?.let {
            val capabilities = it.getNetworkCapabilities(network)
            // Null capabilities compare as not equal to false, so an unknown network reports not
            // metered.
            capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED) == false
        } ?: false
    }

    // Determine the status of the network and notify any one who is interested in this state
    // available, modified, lost - the network that cast the event
    // API Compatibility: API >= 23
    @RequiresApi(Build.VERSION_CODES.M)
    private fun updateFromActiveNetwork(available: Network? = null, modified: Network? = null, lost: Network? = null) {
        platformConnectivityManager?.run {
            // The order is available, then modified, then a replacement for a lost network, then
            // the default network. The lost network is filtered out because allNetworks may still
            // list it during onLost.
            val network: Network? = available ?: modified ?: if (lost != null) {
                allNetworks.filterNot { it == lost }.firstOrNull { getNetworkCapabilities(it)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true }
            } else {
                // Default Network
                activeNetwork
            }

            val status: ConnectivityStatus = if (network != null) {
                // Online if the network has internet, or it is a VPN while some network has internet
                val isOnline = getNetworkCapabilities(network)?.run {
                    hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) || (
                            hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                                    && allNetworks.any {
                                getNetworkCapabilities(it)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
                            }
                            )
                } ?: false
                if (isOnline) {
                    ConnectivityStatus.Online(getConnectivityType(network),isMetered(network))
                } else {
                    ConnectivityStatus.Offline
                }
            } else {
                ConnectivityStatus.Offline
            }

            // Posted even when unchanged; duplicates are dropped by the distinctUntilChanged view.
            updateStatus(status)
        }
    }

    // The special case to support < API 23
    @Suppress("DEPRECATION")
    private fun updateFromActiveNetworkInfo() {
        platformConnectivityManager?.run {
            val status: ConnectivityStatus = activeNetworkInfo?.let {
                if (it.isConnected) {
                    ConnectivityStatus.Online(
                            when (it.type) {
                                ConnectivityManager.TYPE_ETHERNET -> ConnectivityType.ETHERNET
                                ConnectivityManager.TYPE_MOBILE -> ConnectivityType.MOBILE
                                ConnectivityManager.TYPE_WIFI -> ConnectivityType.WIFI
                                else -> ConnectivityType.OTHER
                            },
                            ConnectivityManagerCompat.isActiveNetworkMetered(this)
                    )
                } else {
                    ConnectivityStatus.Offline
                }
            } ?: ConnectivityStatus.Offline

            updateStatus(status)
        }
    }

    // Updates the status from the network event, depending on the API level
    // available, modified, lost - the network that cast the event
    private fun updateFromNetwork(available: Network? = null, modified: Network? = null, lost: Network? = null) {
        // activeNetwork needs API 23. From 21 to 22 the callbacks still fire but the status comes
        // from the deprecated activeNetworkInfo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            updateFromActiveNetwork(available, modified, lost)
        } else {
            updateFromActiveNetworkInfo()
        }
    }

    // Status changed, notify any listener of this status
    // connectivityStatus - the status of the network
    private fun updateStatus(connectivityStatus: ConnectivityStatus) {
        // postValue since the network callbacks may arrive off the main thread
        _connectivityStatus.postValue(connectivityStatus)
    }

    fun refreshConnections() {
        DLog.d("$TAG: refreshConnections = [${mjtConnectivityStatus.value}]")
        RetrofitClientApiCached.refresh()
        RetrofitClient.refresh()
    }

    //region Application Context
    fun setup(context: Context) {
        DLog.d("$TAG: setup Connectivity Manager context=[${context}]")
        // Only the application context is kept, so an Activity passed in is not retained by this
        // singleton.
        appContext = if (context is Application) {
            context
        } else {
            context.applicationContext
        }
        platformConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Only an Application starts monitoring immediately. For other contexts, start() must be
        // called, for example through ON_START when this object observes a lifecycle.
        if (context is Application) {
            start()
        }
    }
    //endregion

    //region Lifecycle Events
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun start() {
        DLog.d("$TAG: start called")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            platformConnectivityManager?.let {
                val networkRequest = NetworkRequest.Builder()
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .build()
                // The request asks for INTERNET, so callbacks arrive only for networks that claim
                // internet access.
                it.registerNetworkCallback(networkRequest, callback!!)
            }
        } else {
            @Suppress("DEPRECATION")
            appContext?.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stop() {
        DLog.d("$TAG: stop called")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            platformConnectivityManager?.let {
                // Must be given the same callback instance that start() registered.
                it.unregisterNetworkCallback(callback!!)
            }
        } else {
            appContext?.unregisterReceiver(receiver)
        }
    }
    //endregion
}
