package br.com.landalia.services

import android.net.ConnectivityManager
import android.net.Network
import app.data.AppInitializer

/**
 * Any available network sets the flag. Losing any single network clears it, even if another
 * network remains.
 */
class ConnectivityCallback internal constructor(): ConnectivityManager.NetworkCallback() {
  override fun onAvailable(network: Network) {
    AppInitializer.NetworkStateInstance.isConnected = true
  }

  override fun onLost(network: Network) {
    AppInitializer.NetworkStateInstance.isConnected = false
  }
}
