package beacon.debug.ui

/**
 * Names of the beacon makers for the debug list, by Bluetooth SIG company identifier (the
 * manufacturer code a beacon advertises). Codes not listed show no name.
 */
internal object ContactHandler {
    val manufacturerCodeToName: Map<Int, String> = mapOf(
        0x004C to "Apple (iBeacon)",
        0x0118 to "Radius Networks (AltBeacon)",
        0x015D to "Estimote",
        0x00E0 to "Google",
        0x0075 to "Samsung",
        0x0059 to "Nordic Semiconductor",
        0x000D to "Texas Instruments"
    )
}
