/*
 * Creates extras whose map is pre-filled, through putAll, with initialExtras' entries.
 */
package app.core

class MutableExtras(
    initialExtras: Extras = Extras.Default
): Extras() {
    init {
        map.putAll(initialExtras.map)
    }
}
