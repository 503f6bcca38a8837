package br.com.landalia.services

import android.net.ConnectivityManager
import android.net.Network
import app.data.AppInitializer

/**
 * Any available network sets the flag. Losing a network clears it only when no other network
 * remains.
 */
class ConnectivityCallback internal constructor(): ConnectivityManager.NetworkCallback() {
  private val networks = HashSet<Network>()

  override fun onAvailable(network: Network) {
    networks.add(network)
    AppInitializer.NetworkStateInstance.isConnected = true
  }

  override fun onLost(network: Network) {
    networks.remove(network)
    AppInitializer.NetworkStateInstance.isConnected = networks.isNotEmpty()
  }
}
